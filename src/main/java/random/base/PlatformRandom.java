/*
 * Random2 that draws nextInt from whatever java.util.Random getImpl returns.
 */
package random.base;

import java.util.Random;

public abstract class PlatformRandom extends Random2 {
    public abstract Random getImpl();

    @Override
    public int nextInt() {
        return getImpl().nextInt();
    }
}

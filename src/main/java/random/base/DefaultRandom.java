/*
 * Random2 that forwards every nextInt call to Random2.Platform.
 */
package random.base;

public final class DefaultRandom extends Random2 {
    @Override
    public int nextInt() {
        return Random2.Platform.nextInt();
    }
}

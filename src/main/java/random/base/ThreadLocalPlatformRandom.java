/*
 * Supplies the Random held in implStorage as the platform random implementation, after passing it
 * to Globals.checkNotNullValue with the label "implStorage.get()".
 */
package random.base;

import common.Globals;

import java.util.Random;

public final class ThreadLocalPlatformRandom extends PlatformRandom {
    public final RandomStorage implStorage = new RandomStorage();

    @Override
    public final Random getImpl() {
        Object obj = this.implStorage.get();
        Globals.checkNotNullValue(obj, "implStorage.get()");
        return (Random) obj;
    }
}

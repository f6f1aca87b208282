/*
 * Supplies the calling thread's ThreadLocalRandom as the platform Random after a
 * Globals.checkNotNullValue check; the cast is an upcast, since ThreadLocalRandom extends Random.
 */
package random.jdk;

import common.Globals;

import random.base.PlatformRandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class JdkPlatformRandom extends PlatformRandom {
    @Override
    public final Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Globals.checkNotNullValue(current, "current()");
        return (Random) current;
    }
}

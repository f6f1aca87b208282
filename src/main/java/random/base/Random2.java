/*
 * Abstract int source with two static instances created at class load: Default first, then
 * Platform from Platforms.current.
 */
package random.base;

import platform.Platforms;

public abstract class Random2 {
    public static final DefaultRandom Default;
    public static final Random2 Platform;

    public abstract int nextInt();

    static {
        Default = new DefaultRandom();
        Platform = Platforms.current.defaultRandom();
    }
}

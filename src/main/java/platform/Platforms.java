/*
 * One shared instance; defaultRandom builds a new JdkPlatformRandom on each call.
 */
package platform;

import random.base.Random2;
import random.jdk.JdkPlatformRandom;

public class Platforms {
    public static final Platforms current = new Platforms();

    public Random2 defaultRandom() {
        return new JdkPlatformRandom();
    }
}

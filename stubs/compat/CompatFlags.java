// Stand-in for a core library's static flag.
package compat;

public final class CompatFlags {
    public static int level;
}

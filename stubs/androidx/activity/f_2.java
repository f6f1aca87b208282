// Stand-in for an activity library hook; it does nothing.
package androidx.activity;

public final class f_2 {
    public static void c(Object value) {
    }
}

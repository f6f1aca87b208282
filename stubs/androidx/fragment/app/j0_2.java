// Stand-in for a fragment library helper: the 0-based ordinal of a 1-based state.
package androidx.fragment.app;

public final class j0_2 {
    public static int d(int state) {
        return state - 1;
    }
}

// Stand-in for a fragment library helper: the 0-based ordinal of a 1-based state.
package androidx.fragment.app;

public final class EnumOrdinal {
    public static int ordinal(int state) {
        return state - 1;
    }
}

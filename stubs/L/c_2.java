// Stand-in for Kotlin's Intrinsics: null and equality checks, handed on to java.util.Objects.
package L;

import java.util.Objects;

public final class c_2 {
    public static void n(Object value, String parameterName) {
        Objects.requireNonNull(value, parameterName);
    }

    public static boolean j(Object first, Object second) {
        return Objects.equals(first, second);
    }
}

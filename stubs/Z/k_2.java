// Stand-in for Kotlin's Function1.
package Z;

public interface k_2 {
    Object a(Object value);
}

// Stand-in for Kotlin's Function0, as the lifecycle library passes it.
package androidx.lifecycle;

public interface F_2 {
    Object b();
}

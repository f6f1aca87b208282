// Stand-in for the lifecycle library's LifecycleEventObserver.
package androidx.lifecycle;

public interface o_2 {
    void b(LifecycleOwner source, Lifecycle.Event event);
}

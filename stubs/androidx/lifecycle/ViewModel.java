// Stand-in for the lifecycle library's ViewModel; a() is onCleared.
package androidx.lifecycle;

public abstract class ViewModel {
    public void a() {
    }
}

// Stand-in for the lifecycle library's default initializer: each call gives a new, empty ViewModel.
package androidx.lifecycle;

import Z.k_2;

public final class D_2 implements k_2 {
    public static final D_2 a = new D_2();

    @Override
    public Object a(Object extras) {
        return new ViewModel() {
        };
    }
}

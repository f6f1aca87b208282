// Stand-in for the lifecycle library's default initializer: each call gives a new, empty ViewModel.
package androidx.lifecycle;

import kotlin.jvm.functions.Function1;

public final class DefaultViewModelCreator implements Function1 {
    public static final DefaultViewModelCreator INSTANCE = new DefaultViewModelCreator();

    @Override
    public Object invoke(Object extras) {
        return new ViewModel() {
        };
    }
}

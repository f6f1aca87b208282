/*
 * Creates view models only through the create variant that takes extras. It scans the registered
 * initializers for those whose class equals the requested one and returns what the matching
 * creator builds from the extras. The one-argument create always throws.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class InitializerViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelInitializer[] viewModelInitializers;

    public InitializerViewModelFactory(ViewModelInitializer... viewModelInitializers) {
        Intrinsics.checkNotNullParameter(viewModelInitializers, "initializers");
        this.viewModelInitializers = viewModelInitializers;
    }

    @Override
    public final ViewModel create(Class aClass, CopiedExtras extras) {
        ViewModel viewModel = null;
        // The last initializer registered for the class decides the result.
        for (ViewModelInitializer it : this.viewModelInitializers) {
            if (Intrinsics.areEqual(it.viewModelClass, aClass)) {
                Object created = it.creator.invoke(extras);
                // A creator result that is not a ViewModel resets the result to null, so a later
                // matching initializer can still supply one.
                if (created instanceof ViewModel) {
                    viewModel = (ViewModel) created;
                } else {
                    viewModel = null;
                }
            }
        }
        // This is reached both when no initializer matches the class and when the last match built
        // no ViewModel.
        if (viewModel == null) {
            throw new IllegalArgumentException("No initializer set for given class ".concat(aClass.getName()));
        }
        return viewModel;
    }

    @Override
    public final ViewModel create(Class aClass) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }
}

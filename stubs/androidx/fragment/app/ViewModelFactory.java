// Stand-in for a fragment library ViewModel factory: kind 1 makes CloseableViewModel.
package androidx.fragment.app;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.store.CloseableViewModel;
import app.viewmodel.CopiedExtras;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;

    public ViewModelFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public ViewModel create(Class modelClass, CopiedExtras extras) {
        return create(modelClass);
    }

    @Override
    public ViewModel create(Class modelClass) {
        return new CloseableViewModel();
    }
}

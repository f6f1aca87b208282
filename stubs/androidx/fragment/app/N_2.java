// Stand-in for a fragment library ViewModel factory: kind 1 makes CloseableViewModel.
package androidx.fragment.app;

import androidx.lifecycle.K_2;
import androidx.lifecycle.ViewModel;

import app.store.CloseableViewModel;
import app.viewmodel.CopiedExtras;

public final class N_2 implements K_2 {
    public final int kind;

    public N_2(int kind) {
        this.kind = kind;
    }

    @Override
    public ViewModel a(Class modelClass, CopiedExtras extras) {
        return b(modelClass);
    }

    @Override
    public ViewModel b(Class modelClass) {
        return new CloseableViewModel();
    }
}

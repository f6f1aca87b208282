// Stand-in for the lifecycle library's ViewModelProvider: only its Factory.
package androidx.lifecycle;

import app.viewmodel.CopiedExtras;

public final class ViewModelProvider {
    public interface Factory {
        ViewModel create(Class modelClass, CopiedExtras extras);

        ViewModel create(Class modelClass);
    }
}

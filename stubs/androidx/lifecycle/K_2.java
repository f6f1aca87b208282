// Stand-in for the lifecycle library's ViewModelProvider.Factory.
package androidx.lifecycle;

import app.viewmodel.CopiedExtras;

public interface K_2 {
    ViewModel a(Class modelClass, CopiedExtras extras);

    ViewModel b(Class modelClass);
}

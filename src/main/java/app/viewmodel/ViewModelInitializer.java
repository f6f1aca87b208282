package app.viewmodel;

import Z.k_2;

import androidx.lifecycle.D_2;

public final class ViewModelInitializer {
    public final Class viewModelClass;
    public final k_2 creator;

    /**
     * Every initializer uses the default creator D_2.a, whatever the class.
     */
    public ViewModelInitializer(Class viewModelClass) {
        D_2 defaultCreator = D_2.a;
        this.viewModelClass = viewModelClass;
        this.creator = defaultCreator;
    }
}

package app.viewmodel;

import androidx.lifecycle.DefaultViewModelCreator;

import kotlin.jvm.functions.Function1;

public final class ViewModelInitializer {
    public final Class viewModelClass;
    public final Function1 creator;

    /**
     * Every initializer uses the default creator DefaultViewModelCreator.INSTANCE, whatever the class.
     */
    public ViewModelInitializer(Class viewModelClass) {
        this.viewModelClass = viewModelClass;
        this.creator = DefaultViewModelCreator.INSTANCE;
    }
}

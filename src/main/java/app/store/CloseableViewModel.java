package app.store;

import androidx.activity.f_2;
import androidx.fragment.app.ViewModelFactory;
import androidx.lifecycle.ViewModel;

import collection.ObjectList;

import java.io.Closeable;
import java.io.IOException;

public final class CloseableViewModel extends ViewModel {
    public final ObjectList closeables = new ObjectList();
    /**
     * One static factory is shared by every use of this class.
     */
    public static final ViewModelFactory factory = new ViewModelFactory(1);

    @Override
    public final void onCleared() {
        ObjectList closeables = this.closeables;
        // Only the first size slots of content hold entries.
        int size = closeables.size;
        // Close each stored entry before the entries are cleared.
        for (int index = 0; index < size; index++) {
            f_2.c(closeables.content[index]);
            try {
                ((Closeable) closeables.content[index]).close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        // Clear the stored entries.
        Object[] values = closeables.content;
        for (int index = 0; index < size; index++) {
            values[index] = null;
        }
        closeables.size = 0;
    }
}

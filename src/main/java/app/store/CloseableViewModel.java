package app.store;

import androidx.activity.f_2;
import androidx.fragment.app.N_2;
import androidx.lifecycle.ViewModel;

import m.l_2;

import java.io.Closeable;
import java.io.IOException;

public final class CloseableViewModel extends ViewModel {
    public final l_2 closeables = new l_2();
    /**
     * One static factory is shared by every use of this class.
     */
    public static final N_2 factory = new N_2(1);

    @Override // androidx.lifecycle.ViewModel
    public final void a() {
        l_2 closeables = this.closeables;
        // Only the first c slots of b hold entries.
        int size = closeables.c;
        // Close each stored entry before the entries are cleared.
        for (int index = 0; index < size; index++) {
            f_2.c(closeables.b[index]);
            try {
                ((Closeable) closeables.b[index]).close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        // Clear the stored entries.
        Object[] values = closeables.b;
        for (int index = 0; index < size; index++) {
            values[index] = null;
        }
        closeables.c = 0;
    }
}

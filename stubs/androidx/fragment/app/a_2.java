// Stand-in for the fragment library's back-stack transaction, over the platform's FragmentTransaction.
package androidx.fragment.app;

import android.app.FragmentTransaction;

import app.core.BaseDialogFragment;

public final class a_2 {
    public final L_2 manager;
    public final FragmentTransaction transaction;

    public a_2(L_2 manager) {
        this.manager = manager;
        this.transaction = manager.activity.getFragmentManager().beginTransaction();
    }

    public void e(int containerId, BaseDialogFragment fragment, String tag) {
        fragment.r = manager;
        transaction.add(containerId, fragment, tag);
    }

    public void d(boolean allowStateLoss) {
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }
}

// Stand-in for the fragment library's back-stack transaction, over the platform's FragmentTransaction.
package androidx.fragment.app;

import android.app.FragmentTransaction;

import app.core.BaseDialogFragment;

public final class BackStackRecord {
    public final FragmentManager manager;
    public final FragmentTransaction transaction;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
        this.transaction = manager.activity.getFragmentManager().beginTransaction();
    }

    public void add(int containerId, BaseDialogFragment fragment, String tag) {
        fragment.fragmentManager = manager;
        transaction.add(containerId, fragment, tag);
    }

    /**
     * Unlike the library's commitInternal, which returns a back-stack index, this returns nothing.
     */
    public void commitInternal(boolean allowStateLoss) {
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }
}

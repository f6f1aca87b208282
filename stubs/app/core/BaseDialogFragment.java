// Stand-in for the fragment library's DialogFragment, over the platform's android.app.DialogFragment.
package app.core;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

public abstract class BaseDialogFragment extends DialogFragment {
    public boolean retainInstance;
    public boolean retainInstanceChangedWhileDetached;
    public boolean called;
    /** False keeps Back from closing the dialog. */
    public boolean cancelable = true;
    public boolean dismissed;
    public boolean shownByMe;
    public Dialog dialog;
    public FragmentManager fragmentManager;

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        dialog = super.onCreateDialog(bundle);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = onCreateView(inflater);
        setCancelable(cancelable);
        return view;
    }

    public View onCreateView(LayoutInflater inflater) {
        return null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        onStarted();
    }

    /** Runs after the platform's onStart. */
    public void onStarted() {
    }

    /**
     * Both flags are ignored: this always calls dismiss(), while the library's version commits the
     * removal allowing state loss when allowStateLoss is true.
     */
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        dismissed = true;
        dismiss();
    }
}

// Stand-in for the fragment library's DialogFragment, over the platform's android.app.DialogFragment.
package app.core;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.L_2;

public abstract class BaseDialogFragment extends DialogFragment {
    /** Retained. */
    public boolean A;
    public boolean B;
    public boolean D;
    /** Cancelable: false keeps Back from closing the dialog. */
    public boolean Z = true;
    /** Dismissed. */
    public boolean g0;
    /** Shown. */
    public boolean h0;
    public Dialog e0;
    public L_2 r;

    @Override
    public final void onCreate(Bundle bundle) {
        p(bundle);
    }

    public void p(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        e0 = super.onCreateDialog(bundle);
        return e0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = q(inflater);
        setCancelable(Z);
        return view;
    }

    public View q(LayoutInflater inflater) {
        return null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        n();
    }

    public void n() {
    }

    @Override
    public final void onDestroyView() {
        r();
    }

    public void r() {
        super.onDestroyView();
    }

    public void y(boolean allowStateLoss, boolean fromOnDismiss) {
        g0 = true;
        dismiss();
    }
}

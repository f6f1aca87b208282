/*
 * Shows a confirmation dialog whose header and body are parsed from HTML strings, with yes and no
 * buttons wired to DialogButtonListener. The yes path runs the listener's action and then
 * dismisses; the no path only dismisses. onCreate marks the fragment as retained and registers it
 * with the fragment manager at once when attached. onDestroyView clears the dismiss message of a
 * retained dialog before the base teardown runs.
 */
package app.trainer.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;


import app.core.BaseDialogFragment;
import app.core.DialogCallback;
import app.trainer.ui.ExitTask;
import app.util.CommonUtils;

import com.bellazo.trainer.R;

public final class ConfirmDialogFragment extends BaseDialogFragment {

    /**
     * Both HTML strings must be set before the view is created, because onCreateView reads them
     * only once.
     */
    public String bodyHtml = "";

    public String headerHtml = "";

    public CommonUtils listener;

    public final DialogCallback callback;

    public ConfirmDialogFragment(DialogCallback callback) {
        // The yes button calls runAction on this listener, so replacing it changes what confirming
        // does.
        this.listener = new ExitTask(1, this);
        this.callback = callback;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater) {
        // dialog is used here without a check, so it must already exist when this runs.
        this.dialog.setTitle("Title!");
        View confirmLayout = inflater.inflate(R.layout.dialog_confirm, null);
        ((TextView) confirmLayout.findViewById(R.id.dialog_header)).setText(Html.fromHtml(headerHtml));
        ((TextView) confirmLayout.findViewById(R.id.dialog_text)).setText(Html.fromHtml(bodyHtml));
        // The flag is stored in the field and also applied to the dialog when one exists, so the
        // setting is kept either way.
        this.cancelable = false;
        if (this.dialog != null) {
            this.dialog.setCancelable(false);
        }
        ((Button) confirmLayout.findViewById(R.id.dialog_yes)).setOnClickListener(new DialogButtonListener(this, 0));
        ((Button) confirmLayout.findViewById(R.id.dialog_no)).setOnClickListener(new DialogButtonListener(this, 1));
        return confirmLayout;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Same sequence as HelpDialogFragment.onCreate; keep both in step.
        super.onCreate(bundle);
        retainInstance = true;
        if (fragmentManager != null) {
            fragmentManager.addRetainedFragment(this);
        } else {
            // When detached, only this flag records the change, and registration does not happen
            // here.
            retainInstanceChangedWhileDetached = true;
        }

    }

    @Override
    public final void onDestroyView() {
        if (dialog != null) {
            if (retainInstance) {
                // Drops any pending dismiss message before super.onDestroyView() runs.
                dialog.setDismissMessage(null);
            }
        }

        super.onDestroyView();
    }

    /**
     * Left empty and not calling super, so cancelling does not reach the base class handling.
     */
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
    }

    /**
     * Left empty and not calling super, so dismissal does not reach the base class handling
     * either.
     */
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }

    @Override
    public final void onStarted() {
        this.called = true;
        // dialog must be non-null here, because getWindow() is used without a check.
        this.dialog.getWindow().getAttributes().windowAnimations = R.style.AppTheme_Slide;
    }
}

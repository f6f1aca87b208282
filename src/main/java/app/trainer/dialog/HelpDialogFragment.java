package app.trainer.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.PlaybackTask;

import app.core.BaseDialogFragment;
import app.core.DialogCallback;
import compat.DialogClickListener;
import app.core.TitleClickListener;

import com.bellazo.trainer.R;

public final class HelpDialogFragment extends BaseDialogFragment {

    public String bodyHtml = "";

    public String headerHtml = "";

    public DismissListener listener;

    public final DialogCallback callback;
    public final int speechIndex;

    public HelpDialogFragment(DialogCallback callback) {
        this.speechIndex = -1;
        this.listener = new TitleClickListener(24, this);
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // getClass() acts as a null check, so dismissing throws if listener is null.
        this.listener.getClass();
        super.onDismiss(dialogInterface);
    }

    /**
     * Empty, so cancelling adds no behaviour of its own beyond the dismissal path.
     */
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // super.onCreate runs before the flags are set. This sequence matches
        // ConfirmDialogFragment.onCreate and should stay in step with it.
        super.onCreate(bundle);
        retainInstance = true;
        if (fragmentManager != null) {
            fragmentManager.addRetainedFragment(this);
        } else {
            retainInstanceChangedWhileDetached = true;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater) {
        // dialog is used here without a check, so it must already exist when this runs.
        dialog.setTitle("Title!");
        // Inflated with a null parent, so layout parameters on the XML root are ignored.
        View helpLayout = inflater.inflate(R.layout.dialog_help, null);
        ((TextView) helpLayout.findViewById(R.id.dialog_help_header)).setText(Html.fromHtml(headerHtml));
        ((TextView) helpLayout.findViewById(R.id.dialog_help_text)).setText(Html.fromHtml(bodyHtml));
        ((Button) helpLayout.findViewById(R.id.dialog_close)).setOnClickListener(new DialogClickListener(5, this));
        if (speechIndex >= 0) {
            new Thread(new PlaybackTask(8, this)).start();
        }
        return helpLayout;
    }

    @Override
    public final void onDestroyView() {
        if (dialog != null) {
            if (retainInstance) {
                // Clears any message the dialog would send on dismissal before
                // super.onDestroyView() runs.
                dialog.setDismissMessage(null);
            }
        }

        super.onDestroyView();
    }

    @Override
    public final void onStarted() {
        this.called = true;
        // dialog must not be null here, or getWindow() throws.
        this.dialog.getWindow().getAttributes().windowAnimations = R.style.AppTheme_Slide;
    }
}

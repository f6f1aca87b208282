/*
 * Handles clicks on the confirm dialog's two buttons. When which is 0, it runs the fragment's
 * listener action and then dismisses. Any other value dismisses without acting.
 */
package app.trainer.dialog;

import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    public final ConfirmDialogFragment dialog;
    public final int which;

    public DialogButtonListener(ConfirmDialogFragment dialog, int which) {
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View unused) {
        switch (this.which) {
            case 0:
                // "yes" button
                final ConfirmDialogFragment dialog = this.dialog;
                // getClass() throws NullPointerException on a null listener, before runAction or
                // the dismissal can run.
                dialog.listener.getClass();
                dialog.listener.runAction();
                dialog.dismissInternal(false, false);
                break;
            default:
                // "no" button
                final ConfirmDialogFragment dialog2 = this.dialog;
                dialog2.listener.getClass();
                dialog2.dismissInternal(false, false);
                break;
        }
    }
}

/*
 * Closes the app when `kind` is 0, with `target` used as the MainActivity; any other kind does
 * nothing.
 */
package app.trainer.ui;

import android.os.Build;

import com.bellazo.trainer.MainActivity;

import common.AppState;
import compat.ActivityHelper;

public final class ExitTask extends AppState {
    public final int kind;
    public final Object target;

    public ExitTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void runAction() {
        if (kind != 0) return;
        MainActivity activity = (MainActivity) target;
        // Lollipop and later finish the task and remove it from recents. Older versions finish the
        // activities through the helper and then end the process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            activity.finishAndRemoveTask();
        else {
            ActivityHelper.finishAll(activity);
            System.exit(0);
        }
    }
}

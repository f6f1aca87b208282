package compat;

import android.content.Intent;
import android.view.View;

import app.trainer.dialog.HelpDialogFragment;

import com.bellazo.trainer.MainActivity;
import com.bellazo.trainer.PhrasesActivity;
import com.bellazo.trainer.SetupActivity;
import com.bellazo.trainer.TablePattern;

/**
 * Kind 2 opens the settings from the main screen, kind 3 leaves the phrases screen, kind 4 is the
 * table's start button and kind 5 closes the help dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
                MainActivity activity = (MainActivity) target;
                activity.startActivity(new Intent(activity, SetupActivity.class));
                break;
            case 3:
                ((PhrasesActivity) target).finish();
                break;
            case 4:
                ((TablePattern) target).btnStartListener.onStartTrainer();
                break;
            case 5:
                ((HelpDialogFragment) target).dismissInternal(false, false);
                break;
        }
    }
}

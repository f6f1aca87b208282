/*
 * One listener serves several switches, and switchId chooses what it does. Id 0 closes
 * SetupActivity when the switch is turned on. Ids 1 to 4 copy the checked state into an AppState
 * flag and save it to "Grar_settings" under the flag's name. Id 4 also rebuilds the setup screen.
 * Any other id opens SetupActivity from PhrasesActivity when the switch is turned on. `target`
 * must be the activity type each case casts to, or the cast throws ClassCastException.
 */
package app.trainer.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.bellazo.trainer.PhrasesActivity;
import com.bellazo.trainer.SetupActivity;

import common.AppState;
import compat.BaseActivity;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int switchId;
    public final BaseActivity target;

    public SettingsSwitchListener(BaseActivity target, int switchId) {
        this.switchId = switchId;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // For example, switchId 2 turned off sets AppState.isRuEn to false and stores "isRuEn" as
        // false.
        switch (switchId) {
            case 0:
                if (isChecked) ((SetupActivity) target).finish();
                return;
            case 1:
                // The in-memory flag is set before saving, so AppState and the stored value match.
                AppState.isEnRu = isChecked;
                SharedPreferences settings =
                        ((SetupActivity) target).getSharedPreferences("Grar_settings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putBoolean("isEnRu", AppState.isEnRu);
                editor.apply();
                return;
            case 2:
                AppState.isRuEn = isChecked;
                // The variables declared in case 1 are reused here, because all switch cases share
                // one scope.
                settings = ((SetupActivity) target).getSharedPreferences("Grar_settings", Context.MODE_PRIVATE);
                editor = settings.edit();
                editor.putBoolean("isRuEn", AppState.isRuEn);
                editor.apply();
                return;
            case 3:
                AppState.isEn = isChecked;
                SetupActivity setupActivity = (SetupActivity) target;
                settings = setupActivity.getSharedPreferences("Grar_settings", Context.MODE_PRIVATE);
                editor = settings.edit();
                editor.putBoolean("isEn", AppState.isEn);
                editor.apply();
                return;
            case 4:
                AppState.isBlack = isChecked;
                SetupActivity setupActivity2 = (SetupActivity) target;
                settings = setupActivity2.getSharedPreferences("Grar_settings", Context.MODE_PRIVATE);
                editor = settings.edit();
                editor.putBoolean("isBlack", AppState.isBlack);
                editor.apply();
                // The screen is recreated from its own intent so that it is built again with the
                // new value. The zero transitions after finish and after start hide both
                // animations.
                setupActivity2.finish();
                setupActivity2.overridePendingTransition(0, 0);
                setupActivity2.startActivity(setupActivity2.getIntent());
                setupActivity2.overridePendingTransition(0, 0);
                return;
            default:
                // Turning this switch off does nothing.
                if (isChecked) {
                    PhrasesActivity activity = (PhrasesActivity) target;
                    Intent intent = new Intent(activity, SetupActivity.class);
                    activity.startActivity(intent);
                }

        }

    }
}

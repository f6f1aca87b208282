/*
 * Drives the delay seek bar on the setup screen. Each change shows the delay and stores it in
 * AppState at once. The value is saved to "Grar_settings" only when the user releases the bar.
 */
package app.trainer.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bellazo.trainer.R;
import com.bellazo.trainer.SetupActivity;

import common.AppState;

public final class DelaySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SetupActivity activity;

    public DelaySeekListener(SetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ((TextView) activity.findViewById(R.id.seconds)).setText(String.valueOf(seekBar.getProgress() + 1));
        AppState.delay = seekBar.getProgress() + 1;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        SharedPreferences settings = activity.getSharedPreferences("Grar_settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("delay", seekBar.getProgress() + 1);
        // apply saves in the background, and the in-memory AppState.delay is already current.
        editor.apply();
    }
}

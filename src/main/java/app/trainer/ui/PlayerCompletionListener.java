/*
 * When the activity's media player finishes, it stops and releases the player and clears the
 * activity's reference. It then starts TrainerService, using the foreground-service start from API
 * 26 on.
 */
package app.trainer.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.Log;

import app.core.TrainerReceiver;

import com.bellazo.trainer.TrainerActivity;
import com.bellazo.trainer.TrainerService;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {

    public final TrainerReceiver receiver;

    public PlayerCompletionListener(TrainerReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        // The player is stopped and released before the field is cleared, so later code sees null
        // rather than a released player.
        if (((TrainerActivity) this.receiver.owner).mediaPlayer != null) {
            ((TrainerActivity) this.receiver.owner).mediaPlayer.stop();
            ((TrainerActivity) this.receiver.owner).mediaPlayer.release();
            ((TrainerActivity) this.receiver.owner).mediaPlayer = null;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            // From API 26 a background app may not use startService for this, so the foreground
            // variant is used. TrainerService then has to call startForeground soon after.
            CompatUtils.startServiceCompat(((TrainerActivity) this.receiver.owner), new Intent((TrainerActivity) this.receiver.owner, TrainerService.class));
        } else {
            ((TrainerActivity) this.receiver.owner).startService(new Intent((TrainerActivity) this.receiver.owner, TrainerService.class));
        }

        Log.d("EngInUse", "startService");
    }
}

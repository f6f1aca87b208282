/*
 * Each trainer broadcast is turned into sound: the "file" extra names an asset, whose descriptor
 * range is passed to a MediaPlayer stored on the owning activity, which is then prepared and
 * started, with a PlayerCompletionListener built around this receiver.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import app.trainer.ui.PlayerCompletionListener;

import com.bellazo.trainer.TrainerActivity;

import java.io.IOException;

/**
 * Kind 1 is TrainerActivity's receiver: it plays the asset that the trainer's broadcast names
 * through a new player, whose completion starts the next step.
 */
public final class TrainerReceiver extends BroadcastReceiver {
    public final Object owner;

    /**
     * The kind is not kept; only the owner is used.
     */
    public TrainerReceiver(int kind, Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        TrainerActivity activity = (TrainerActivity) owner;
        // Once the activity is stopped, a late broadcast makes no player, so playback stops there.
        if (activity.stopped) {
            return;
        }
        // Any IOException from opening, setting or preparing is dropped, and nothing plays.
        try {
            AssetFileDescriptor assetFileDescriptor = activity.getAssets().openFd(intent.getStringExtra("file"));
            activity.mediaPlayer = new MediaPlayer();
            activity.mediaPlayer.setOnCompletionListener(new PlayerCompletionListener(this));
            try {
                activity.mediaPlayer.setDataSource(
                        assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            } finally {
                // Closed in finally, so the descriptor is closed even when setDataSource throws.
                assetFileDescriptor.close();
            }
            activity.mediaPlayer.prepare();
            activity.mediaPlayer.start();
        } catch (IOException unused) {
        }
    }
}

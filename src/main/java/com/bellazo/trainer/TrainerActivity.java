/*
 * Screen that runs the trainer in the background. onCreate registers a TrainerReceiver for one
 * custom action and starts TrainerService. onDestroy stops the service, unregisters the receiver
 * and frees any player.
 */
package com.bellazo.trainer;

import common.Globals;

import app.trainer.ui.CompatUtils;

import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import compat.BaseActivity;
import app.core.TrainerReceiver;

public class TrainerActivity extends BaseActivity {
    public MediaPlayer mediaPlayer = null;
    public boolean stopped = true;
    public TrainerReceiver receiver;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(Globals.isBlack ? R.layout.trainer_service_black : R.layout.trainer_service);
        this.stopped = false;
        receiver = new TrainerReceiver(1, this);
        IntentFilter intentFilter = new IntentFilter("111115785127812578125127jsjdsio");
        // Apps targeting API 34 must give an export flag when registering for non-system
        // broadcasts, so from that level the registration goes through CompatUtils.
        if (Build.VERSION.SDK_INT >= 34) {
            CompatUtils.registerReceiverCompat(this, receiver, intentFilter);
        } else {
            registerReceiver(receiver, intentFilter);
        }
        if (Build.VERSION.SDK_INT >= 26) {
            CompatUtils.startServiceCompat(this, new Intent(this, TrainerService.class));
        } else {
            startService(new Intent(this, TrainerService.class));
        }
    }

    @Override
    public final void onDestroy() {
        // Undoes onCreate; unregisterReceiver throws if the receiver is not registered, so this
        // relies on the registration made in onCreate.
        stopService(new Intent(this, TrainerService.class));
        Log.d("EngInUse", "stopService");
        unregisterReceiver(receiver);
        // Nothing in this class assigns a player. One that was set is stopped and released once,
        // then nulled so a second pass skips it.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
            this.stopped = true;
        }
        super.onDestroy();
    }

    /**
     * The public signature taking a View fits an android:onClick handler.
     */
    public void butStop_Click(View view) {
        this.stopped = true;
        finish();
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(i, keyEvent);
    }
}

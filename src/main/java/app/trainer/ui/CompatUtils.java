/*
 * Static wrappers around platform calls that only exist on newer API levels, so callers keep the
 * version check on their side.
 */
package app.trainer.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;

import app.core.TrainerReceiver;

import com.bellazo.trainer.TrainerActivity;

public abstract class CompatUtils {
    public static void setColorMode(Configuration config, int mode) {
        config.colorMode = mode;
    }

    public static void startServiceCompat(TrainerActivity ctx, Intent in) {
        ctx.startForegroundService(in);
    }

    public static void registerReceiverCompat(TrainerActivity ctx, TrainerReceiver o, IntentFilter filter) {
        // RECEIVER_EXPORTED lets broadcasts from other apps reach this receiver; newer Android
        // versions require an explicit export flag here.
        ctx.registerReceiver(o, filter, Context.RECEIVER_EXPORTED);
    }
}

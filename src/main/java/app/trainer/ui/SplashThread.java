/*
 * Background thread started from the splash screen. It creates the shared LessonParser once,
 * counts launches in "count_ad", and then opens either the ad screen or MainActivity, finishing
 * the splash in both cases.
 */
package app.trainer.ui;

import android.content.Intent;
import android.content.SharedPreferences;

import app.viewmodel.LessonParser;

import com.bellazo.trainer.AD_TellMePleaseActivity;
import com.bellazo.trainer.MainActivity;
import com.bellazo.trainer.SplashActivity;

import common.AppState;

public final class SplashThread extends Thread {
    public final SplashActivity activity;
    public final SharedPreferences prefs;

    public SplashThread(SplashActivity splashActivity, SharedPreferences sharedPreferences) {
        this.activity = splashActivity;
        this.prefs = sharedPreferences;
    }

    @Override
    public final void run() {
        // The parser is built only when AppState does not already hold one.
        if (AppState.lessonParser == null) {
            AppState.lessonParser =
                    new LessonParser(activity);
        }
        int count = prefs.getInt("count_ad", 0);
        // The old count decides the screen, so launches with counts 0, 3, 6 and so on show the ad,
        // starting with the very first launch.
        prefs.edit().putInt("count_ad", count + 1).apply();
        Intent intent;
        if (count % 3 == 0) {
            intent = new Intent(activity, AD_TellMePleaseActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}

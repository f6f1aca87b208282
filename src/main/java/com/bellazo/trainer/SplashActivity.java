/*
 * Loads the saved settings from the "Grar_settings" preferences into Globals and falls back to the
 * EnRu mode when no language flag is set. For the black theme it inverts the logo colours. It then
 * hands the preferences to a SplashThread.
 */
package com.bellazo.trainer;

import common.Globals;

import app.trainer.ui.SplashThread;

import android.content.SharedPreferences;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.widget.ImageView;

import compat.BaseActivity;

public class SplashActivity extends BaseActivity {
    /**
     * Each colour channel becomes 255 minus itself while alpha is kept, so a red value of 200
     * turns into 55.
     */
    public static final float[] invertMatrix;

    static {
        // Colour matrix that inverts the RGB channels for the dark theme.
        float[] fArr = {-1.0F, 0.0F, 0.0F, 0.0F, 255.0F, 0.0F, -1.0F, 0.0F, 0.0F, 255.0F, 0.0F, 0.0F,
                -1.0F, 0.0F, 255.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F};
        invertMatrix = fArr;
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.splash_screen);
        SharedPreferences sharedPreferences = getSharedPreferences("Grar_settings", MODE_PRIVATE);
        Globals.isEnRu = sharedPreferences.getBoolean("isEnRu", false);
        Globals.isRuEn = sharedPreferences.getBoolean("isRuEn", false);
        Globals.isEn = sharedPreferences.getBoolean("isEn", false);
        Globals.isBlack = sharedPreferences.getBoolean("isBlack", false);
        // Without stored values the delay is 6, which SetupActivity shows as seek bar progress 5.
        Globals.delay = sharedPreferences.getInt("delay", 6);
        Globals.trainerSound = sharedPreferences.getBoolean("traynerSound", true);
        if (!Globals.isEnRu && !Globals.isRuEn && !Globals.isEn) {
            Globals.isEnRu = true;
        }
        if (Globals.isBlack) {
            ((ImageView) findViewById(R.id.logolayout)).getDrawable().setColorFilter(new ColorMatrixColorFilter(invertMatrix));
        }
        // Started last, after every Globals field above has been loaded.
        new SplashThread(this, sharedPreferences).start();
    }
}

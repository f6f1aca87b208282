/*
 * Settings screen that shows the current Globals values and attaches change listeners: three radio
 * buttons for the language mode, a checkbox for the black theme and a seek bar for the delay. Each
 * value is put on its widget before that widget's listener is attached, so filling in the screen
 * fires none of them.
 */
package com.bellazo.trainer;

import common.Globals;

import app.trainer.ui.DelaySeekListener;
import app.trainer.ui.SettingsSwitchListener;

import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import compat.BaseActivity;

public class SetupActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(Globals.isBlack ? R.layout.settings_black : R.layout.settings);
        ((RadioButton) findViewById(R.id.bNext)).setChecked(true);
        ((RadioButton) findViewById(R.id.bPrev)).setOnCheckedChangeListener(new SettingsSwitchListener(this, 0));
        ((RadioButton) findViewById(R.id.rbEnRu)).setButtonDrawable(new StateListDrawable());
        ((RadioButton) findViewById(R.id.rbRuEn)).setButtonDrawable(new StateListDrawable());
        ((RadioButton) findViewById(R.id.rbEng)).setButtonDrawable(new StateListDrawable());
        // The first true flag wins, in the order EnRu, RuEn, En. SplashActivity sets isEnRu when
        // all three are stored as false, so one button normally ends up checked.
        if (Globals.isEnRu) {
            ((RadioButton) findViewById(R.id.rbEnRu)).setChecked(true);
        } else if (Globals.isRuEn) {
            ((RadioButton) findViewById(R.id.rbRuEn)).setChecked(true);
        } else if (Globals.isEn) {
            ((RadioButton) findViewById(R.id.rbEng)).setChecked(true);
        }
        ((RadioButton) findViewById(R.id.rbEnRu)).setOnCheckedChangeListener(new SettingsSwitchListener(this, 1));
        ((RadioButton) findViewById(R.id.rbRuEn)).setOnCheckedChangeListener(new SettingsSwitchListener(this, 2));
        ((RadioButton) findViewById(R.id.rbEng)).setOnCheckedChangeListener(new SettingsSwitchListener(this, 3));
        ((CheckBox) findViewById(R.id.chbxBlack)).setChecked(Globals.isBlack);
        ((CheckBox) findViewById(R.id.chbxBlack)).setOnCheckedChangeListener(new SettingsSwitchListener(this, 4));
        ((RadioButton) findViewById(R.id.bPrev)).setButtonDrawable(new StateListDrawable());
        ((RadioButton) findViewById(R.id.bNext)).setButtonDrawable(new StateListDrawable());
        ((SeekBar) findViewById(R.id.sbDelay)).setProgress(Globals.delay - 1);
        ((TextView) findViewById(R.id.seconds)).setText(String.valueOf(Globals.delay));
        ((SeekBar) findViewById(R.id.sbDelay)).setOnSeekBarChangeListener(new DelaySeekListener(this));
    }
}

/*
 * Shows the items of one section, chosen by the sect_id and subsect_id extras, as TablePattern
 * rows of question and answer, with audio and title listeners bound to that section. The activity
 * owns a MediaPlayer that is released in onDestroy. On restart it clears both radio buttons, and
 * if the theme changed it recreates itself with the same intent.
 */
package com.bellazo.trainer;

import common.Globals;

import app.trainer.ui.AudioPlayerListener;
import app.trainer.ui.SettingsSwitchListener;

import R.ExerciseItem;
import R.ExerciseSection;

import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.RadioButton;

import compat.BaseActivity;
import compat.DialogClickListener;

import widget.PhraseRowClickListener;

import handlers.PhraseTitleClickListener;

public class PhrasesActivity extends BaseActivity {
    public final boolean blackTheme = Globals.isBlack;
    /**
     * Created together with the activity; once onDestroy has released it, it can no longer be
     * used.
     */
    public final MediaPlayer player = new MediaPlayer();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.main_frame);
        // Both ids index Globals.lessonParser.lessons and its sections directly below, so the caller has to
        // supply them.
        int intExtra = getIntent().getIntExtra("sect_id", -1);
        int intExtra2 = getIntent().getIntExtra("subsect_id", -1);
        ExerciseSection exerciseSection = Globals.lessonParser.lessons.get(intExtra).sections.get(intExtra2);
        TablePattern tablePattern = (TablePattern) findViewById(R.id.tableList);
        // This is the table's first addSection call, so the section title fills the title line and
        // that line's click listener gets both ids.
        tablePattern.addSection(intExtra, intExtra2, exerciseSection.title);
        for (int i = 0; i < exerciseSection.items.size(); i++) {
            ExerciseItem exerciseItem = exerciseSection.items.get(i);
            // Item i of section 1.2 is tagged "1.2.i", for example "1.2.0" for the first item;
            // these rows use the black speaker icon.
            tablePattern.addRow(intExtra, intExtra2, i, exerciseItem.question, exerciseItem.answer, exerciseItem.state, R.drawable.speaker_black);
        }
        tablePattern.setOnRowClickListener(new PhraseRowClickListener(this, tablePattern));
        // Row buttons and the start button get separate AudioPlayerListener objects over the same
        // section.
        tablePattern.setOnRowBtnClickListener(new AudioPlayerListener(this, exerciseSection));
        tablePattern.setOnTitleClickListener(new PhraseTitleClickListener(this, intExtra2, tablePattern));
        tablePattern.setOnBtnStartClickListener(new AudioPlayerListener(this, exerciseSection));
        ((RadioButton) findViewById(R.id.bPrev)).setChecked(false);
        ((RadioButton) findViewById(R.id.bNext)).setChecked(false);
        ((RadioButton) findViewById(R.id.bPrev)).setButtonDrawable(new StateListDrawable());
        ((RadioButton) findViewById(R.id.bNext)).setButtonDrawable(new StateListDrawable());
        ((RadioButton) findViewById(R.id.bNext)).setOnCheckedChangeListener(new SettingsSwitchListener(this, 5));
        ((RadioButton) findViewById(R.id.bPrev)).setOnClickListener(new DialogClickListener(3, this));
    }

    @Override
    public final void onDestroy() {
        // Each screen's player is released with it.
        player.release();
        super.onDestroy();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        ((RadioButton) findViewById(R.id.bPrev)).setChecked(false);
        ((RadioButton) findViewById(R.id.bNext)).setChecked(false);
        if (Globals.isBlack != this.blackTheme) {
            // Restarting with getIntent() keeps both extras, so the new instance reopens the same
            // section in the new theme.
            finish();
            overridePendingTransition(0, 0);
            startActivity(getIntent());
            overridePendingTransition(0, 0);
        }
    }
}

/*
 * Lists the lessons from Globals.lessonParser in a TablePattern, with one header per exercise set
 * and one row per section, and wires the row, button and title listeners. Back opens a confirm
 * dialog instead of leaving at once. On restart the screen refreshes the row named by
 * selectedSection and selectedSubsection, then recreates itself if the theme flag changed since
 * creation.
 */
package com.bellazo.trainer;

import common.Globals;

import app.trainer.ui.ExitTask;
import app.trainer.ui.PatternSaveListener;
import app.trainer.ui.SectionClickListener;

import app.trainer.dialog.ConfirmDialogFragment;

import R.ExerciseSet;

import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import compat.BaseActivity;
import compat.DialogClickListener;

public class MainActivity extends BaseActivity {
    /**
     * Theme flag as it stood when this instance was built; onRestart compares it with the current
     * Globals.isBlack.
     */
    public final boolean blackTheme = Globals.isBlack;
    /**
     * -1 means there is nothing to refresh; onRestart acts only when both indices are
     * non-negative, and then resets them.
     */
    public int selectedSection = -1;
    public int selectedSubsection = -1;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.main_frame);
        TablePattern tablePattern = (TablePattern) findViewById(R.id.tableList);
        for (int i = 0; i < Globals.lessonParser.lessons.size(); i++) {
            ExerciseSet exerciseSet = Globals.lessonParser.lessons.get(i);
            // TablePattern puts the first title into its title line, so only the later exercise
            // sets become header rows.
            tablePattern.addSection(i, -1, exerciseSet.title);
            for (int i2 = 0; i2 < exerciseSet.sections.size(); i2++) {
                // Item index -1 marks a section row, giving tags like "2.0.-1" that updateRowState
                // in onRestart looks up again.
                tablePattern.addRow(i, i2, -1, exerciseSet.sections.get(i2).title, exerciseSet.sections.get(i2).subtitle, exerciseSet.sections.get(i2).state, R.drawable.speaker);
            }
        }
        // Row and title clicks get separate PatternSaveListener objects over the same table; row
        // buttons and the start button get SectionClickListener ones.
        tablePattern.setOnRowClickListener(new PatternSaveListener(this, tablePattern));
        tablePattern.setOnRowBtnClickListener(new SectionClickListener(this));
        tablePattern.setOnBtnStartClickListener(new SectionClickListener(this));
        tablePattern.setOnTitleClickListener(new PatternSaveListener(this, tablePattern));
        ((RadioButton) findViewById(R.id.bPrev)).setButtonDrawable(new StateListDrawable());
        ((RadioButton) findViewById(R.id.bNext)).setButtonDrawable(new StateListDrawable());
        ((RadioButton) findViewById(R.id.bPrev)).setChecked(true);
        ((TextView) findViewById(R.id.session)).setOnClickListener(new DialogClickListener(2, this));
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Every key but Back keeps the default handling.
        if (i != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(i, keyEvent);
        }
        // Back key: ask for confirmation before leaving.
        ConfirmDialogFragment exitDialog = new ConfirmDialogFragment(this);
        exitDialog.listener = new ExitTask(0, this);
        exitDialog.bodyHtml = getText(R.string.phrase_exit_msg).toString();
        exitDialog.headerHtml = getText(R.string.phrase_exit).toString();
        FragmentManager parentFragmentManager = exitDialog.callback.getSupportFragmentManager();
        // These flags and the transaction below follow what DialogFragment.show does: the dialog
        // is added under the tag "dialog" and committed without allowing state loss.
        exitDialog.dismissed = false;
        exitDialog.shownByMe = true;
        BackStackRecord transaction = new BackStackRecord(parentFragmentManager);
        transaction.add(0, exitDialog, "dialog");
        transaction.commitInternal(false);
        // super is skipped for Back, so the default Back handling does not finish the activity
        // from here.
        return false;
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        ((RadioButton) findViewById(R.id.bPrev)).setChecked(true);
        // Re-applies that row's alpha from the current state in the lesson data, then clears the
        // indices so the next restart does not repeat it.
        if (this.selectedSection >= 0 && this.selectedSubsection >= 0) {
            ((TablePattern) findViewById(R.id.tableList)).updateRowState(this.selectedSection, this.selectedSubsection, -1, Globals.lessonParser.lessons.get(this.selectedSection).sections.get(this.selectedSubsection).state);
            this.selectedSection = -1;
            this.selectedSubsection = -1;
        }
        // Recreate the screen when the theme was changed meanwhile.
        if (Globals.isBlack != this.blackTheme) {
            // Finishing and restarting with the same intent and no transition animation makes the
            // new instance, and the TablePattern it inflates, pick the layouts for the new theme.
            finish();
            overridePendingTransition(0, 0);
            startActivity(getIntent());
            overridePendingTransition(0, 0);
        }
    }
}

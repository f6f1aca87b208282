/*
 * Handles the phrases screen's title click: it picks the section from the callback's lesson index
 * and the subsection fixed at construction, and flips its state. It then redraws each row through
 * the shared TablePattern and stores each phrase's inclusion in "Grar_settings".
 */
package handlers;

import android.content.Context;
import android.content.SharedPreferences;

import app.trainer.ui.SubsectionToggleListener;

import com.bellazo.trainer.PhrasesActivity;
import com.bellazo.trainer.TablePattern;

import common.AppState;
import R.ExerciseItem;
import R.ExerciseSection;

/**
 * The title click flips every phrase of the shown section with the main screen's rule: any
 * included phrase excludes all, none included includes all.
 */
public final class PhraseTitleClickListener implements SubsectionToggleListener {
    public final PhrasesActivity activity;
    public final int subsection;
    public final TablePattern pattern;

    public PhraseTitleClickListener(PhrasesActivity activity, int subsection, TablePattern pattern) {
        this.activity = activity;
        this.subsection = subsection;
        this.pattern = pattern;
    }

    @Override
    public void onSubsectionToggled(int sect_id, int subsect_id) {
        // The subsect_id argument is not read; the subsection field chooses the section.
        ExerciseSection exerciseSection =
                AppState.lessonParser.lessons.get(sect_id).sections.get(subsection);
        // State 1 becomes 2 and any other state becomes 1, so a partly included section (state 3)
        // ends fully excluded.
        exerciseSection.applyState(exerciseSection.state != 1 ? 1 : 2);
        SharedPreferences.Editor editor =
                activity.getSharedPreferences("Grar_settings", Context.MODE_PRIVATE).edit();
        for (int i = 0; i < exerciseSection.items.size(); i++) {
            ExerciseItem phrase = exerciseSection.items.get(i);
            pattern.updateRowState(sect_id, subsection, i, phrase.state);
            editor.putBoolean(phrase.key, phrase.state == 2);
        }
        // One asynchronous apply saves all the phrase keys together.
        editor.apply();
    }
}

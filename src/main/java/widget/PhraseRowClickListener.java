/*
 * Handles a phrase row click: it looks up the phrase by lesson, section and row index, toggles its
 * state and recomputes the section's state. It then redraws that row and saves the new inclusion
 * under the phrase key.
 */
package widget;

import android.content.Context;

import app.trainer.ui.SectionToggleListener;

import com.bellazo.trainer.PhrasesActivity;
import com.bellazo.trainer.TablePattern;

import common.AppState;
import R.ExerciseItem;
import R.ExerciseSection;

/**
 * A phrase row click includes or excludes that phrase and saves it under its key, as
 * PatternSaveListener saves a section's phrases.
 */
public final class PhraseRowClickListener implements SectionToggleListener {
    public final PhrasesActivity activity;
    public final TablePattern pattern;

    public PhraseRowClickListener(PhrasesActivity activity, TablePattern pattern) {
        this.activity = activity;
        this.pattern = pattern;
    }

    @Override
    public void onSectionSelected(int sect_id, int subsect_id, int select) {
        ExerciseSection exerciseSection =
                AppState.lessonParser.lessons.get(sect_id).sections.get(subsect_id);
        ExerciseItem phrase = exerciseSection.items.get(select);
        // State 2 becomes 1 and any other state becomes 2.
        phrase.state = phrase.state == 2 ? 1 : 2;
        // Recomputing keeps the section row in step; excluding one of three included phrases
        // leaves the section partly included, state 3.
        exerciseSection.recomputeState();
        pattern.updateRowState(sect_id, subsect_id, select, phrase.state);
        activity.getSharedPreferences("Grar_settings", Context.MODE_PRIVATE).edit()
                .putBoolean(phrase.key, phrase.state == 2).apply();
    }
}

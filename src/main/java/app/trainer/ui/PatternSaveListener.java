package app.trainer.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.bellazo.trainer.MainActivity;
import com.bellazo.trainer.TablePattern;

import common.AppState;
import R.ExerciseItem;
import R.ExerciseSection;
import R.ExerciseSet;

/**
 * Both callbacks update table rows and save each phrase's trained flag under its key in
 * "Grar_settings".
 */
public final class PatternSaveListener implements SectionToggleListener, SubsectionToggleListener {
    public final MainActivity activity;
    public final TablePattern pattern;

    public PatternSaveListener(MainActivity activity, TablePattern pattern) {
        this.activity = activity;
        this.pattern = pattern;
    }

    @Override
    public void onSectionSelected(int sect_id, int subsect_id, int select) {
        // Toggle the state of the selected section
        ExerciseSection exerciseSection =
                AppState.lessonParser.lessons.get(sect_id).sections.get(subsect_id);

        // Toggle the state based on its current state
        if (exerciseSection.state != 1) {
            // Any state other than 1 becomes 1, and state 1 becomes 2.
            exerciseSection.applyState(1);
        } else {
            exerciseSection.applyState(2);
        }
        // Update the table row state
        final int newState = exerciseSection.state;
        pattern.updateRowState(sect_id, subsect_id, -1, newState);
        SharedPreferences settings = activity.getSharedPreferences("Grar_settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Save the state of all phrases in the section
        for (int i = 0; i < exerciseSection.items.size(); i++) {
            ExerciseItem phrase = exerciseSection.items.get(i);
            // Only state 2 is stored as true. Every other state is stored as false.
            boolean isTrained = (phrase.state == 2);
            editor.putBoolean(phrase.key, isTrained); // Save the state for each phrase
        }

        // Apply the changes
        editor.apply();

    }

    @Override
    public void onSubsectionToggled(int sect_id, int subsect_id) {
        // Section states are recomputed first, so both the rows and the saved flags reflect the
        // new states.
        AppState.lessonParser.lessons.get(sect_id).updateSectionStates();
        ExerciseSet section = AppState.lessonParser.lessons.get(sect_id);
        SharedPreferences settings = activity.getSharedPreferences("Grar_settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        for (int i = 0; i < section.sections.size(); i++) {
            ExerciseSection tmsSection = section.sections.get(i);
            // Update the table row state
            final int newState = tmsSection.state;
            pattern.updateRowState(sect_id, i, -1, newState);
            // Save the state of all phrases in the section
            for (int j = 0; j < tmsSection.items.size(); j++) {
                ExerciseItem phrase = tmsSection.items.get(j);
                boolean isTrained = (phrase.state == 2);
                editor.putBoolean(phrase.key, isTrained); // Save the state for each phrase
            }

        }

        // Apply the changes
        editor.apply();
    }
}

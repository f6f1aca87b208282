package app.core;

import app.trainer.dialog.DismissListener;
import app.trainer.ui.SubsectionToggleListener;
import app.viewmodel.LessonParser;

import R.ExerciseItem;
import R.ExerciseSection;
import R.ExerciseSet;

import java.util.ArrayList;

/**
 * Holds the phrases the trainer picks from: the included ones (state 2) of every lesson, or of one
 * section. Built with a kind (20, 21, 24: a dialog's dismiss listener; 22: the table's default
 * title listener), it holds none and does nothing.
 */
public final class TitleClickListener implements DismissListener, SubsectionToggleListener {
    public final ArrayList selectedPhrases = new ArrayList();

    public TitleClickListener(LessonParser lessonParser) {
        for (ExerciseSet exerciseSet : lessonParser.lessons) {
            for (ExerciseSection exerciseSection : exerciseSet.sections) {
                addIncluded(exerciseSection);
            }
        }
    }

    public TitleClickListener(ExerciseSection exerciseSection) {
        addIncluded(exerciseSection);
    }

    public TitleClickListener(int kind, Object target) {
    }

    private void addIncluded(ExerciseSection exerciseSection) {
        for (ExerciseItem item : exerciseSection.items) {
            if (item.state == 2) {
                selectedPhrases.add(item);
            }
        }
    }

    @Override
    public void onSubsectionToggled(int sectionIndex, int subsectionIndex) {
    }
}

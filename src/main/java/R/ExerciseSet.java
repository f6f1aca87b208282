package R;

import java.util.ArrayList;
import java.util.List;

public final class ExerciseSet {
    public final String title;
    public final List<ExerciseSection> sections;

    public ExerciseSet(ArrayList<ExerciseSection> sections, String title) {
        this.title = title;
        this.sections = sections;
        for (ExerciseSection section : sections) {
            final int sz = section.items.size();
        }
    }

    public final void updateSectionStates() {
        // if every section is unlearned, mark all as learned; otherwise reset all
        int targetState = 2;
        // A partly learned section (state 3) counts as not unlearned, so it triggers a reset. With
        // no sections, nothing changes.
        for (ExerciseSection section : sections) {
            if (section.state != 1) {
                targetState = 1;
                break;
            }
        }
        // second run to apply for all
        for (ExerciseSection section : sections) {
            section.applyState(targetState);
        }
    }
}

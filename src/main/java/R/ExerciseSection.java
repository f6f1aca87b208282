package R;

import androidx.fragment.app.EnumOrdinal;

import java.util.ArrayList;
import java.util.Iterator;

public final class ExerciseSection {
    public final String title;
    public final String subtitle;
    public final ArrayList<ExerciseItem> items;
    public int state;

    public ExerciseSection(ArrayList<ExerciseItem> items, String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        // Stays 2 until recomputeState or applyState runs, even for an empty or unlearned list.
        this.state = 2; // assumed all learned
    }

    public final void recomputeState() {
        int learned = 0;
        for (ExerciseItem item : items) {
            if (item.state == 2) learned++;
        }
        // Checked first, so an empty section ends as 1. For example, 1 of 3 items learned gives 3.
        if (learned == 0) state = 1;
        else if (learned == items.size()) state = 2;
        else state = 3;
    }

    public final void applyState(final int targetState) {
        // An empty section always ends as 1, whatever target is passed.
        if (this.items.size() == 0) { // special case; no inner contents
            state = 1;
            return;
        }

        Iterator iterator;
        // The switch keys on EnumOrdinal.ordinal(targetState), not on the state value itself, so
        // the case labels are not state numbers.
        switch (EnumOrdinal.ordinal(targetState)) {
            // if unlearned, reset all
            case 0 -> {
                state = 1;
                iterator = this.items.iterator();
                while (iterator.hasNext()) {
                    final ExerciseItem item = (ExerciseItem) iterator.next();
                    item.state = 1;
                }
            }
            // if learned, apply all
            case 1 -> {
                state = 2;
                iterator = this.items.iterator();
                while (iterator.hasNext()) {
                    final ExerciseItem item = (ExerciseItem) iterator.next();
                    item.state = 2;
                }
            }
            // otherwise only mark the section as partially learned
            default -> {
                state = 3;
            }
        }
    }
}

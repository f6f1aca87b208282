/*
 * Forwards a click on a PatternRow to one of the pattern's two listeners. It passes the row's
 * section, subsection and item indexes as they stand at click time.
 */
package app.trainer.ui;

import android.view.View;

public final class RowClickListener implements View.OnClickListener {
    public final int index;
    public final PatternRow row;

    public RowClickListener(PatternRow row, int index) {
        this.index = index;
        this.row = row;
    }

    @Override
    public final void onClick(View unused) {
        // Index 0 is the row body; any other value, such as the speaker button's 1, goes to
        // rowBtnListener.
        switch(this.index) {
            case 0:
                this.row.pattern.rowClickListener.onSectionSelected(this.row.sectionIndex, this.row.subsectionIndex, this.row.itemIndex);
                break;
            default:
                this.row.pattern.rowBtnListener.onSectionSelected(this.row.sectionIndex, this.row.subsectionIndex, this.row.itemIndex);
        }

    }
}

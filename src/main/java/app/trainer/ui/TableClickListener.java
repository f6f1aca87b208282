/*
 * Click handler for a table row that passes its section and subsection indices to the table's
 * titleClickListener as a subsection toggle.
 */
package app.trainer.ui;

import android.view.View;

import com.bellazo.trainer.TablePattern;

public final class TableClickListener implements View.OnClickListener {
    public final TablePattern table;
    public final int section;
    public final int subsection;

    public TableClickListener(TablePattern table, int section,
                              int subsection) {
        this.table = table;
        this.section = section;
        this.subsection = subsection;
    }

    @Override
    public final void onClick(View view) {
        table.titleClickListener.onSubsectionToggled(section, subsection);
    }
}

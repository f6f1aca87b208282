/*
 * Builds a table row that shows a pattern's title. It inflates the title layout into itself,
 * stretches the title text to the full screen width and registers a title-click listener on the
 * pattern that refers back to this row.
 */
package app.trainer.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.core.TitleClickListener;

import com.bellazo.trainer.R;
import com.bellazo.trainer.TablePattern;

public final class PatternHeaderRow extends TableRow {
    public final TablePattern pattern;

    public final TextView titleView;

    public PatternHeaderRow(TablePattern pattern, final Context context) {
        super(context);
        this.pattern = pattern;
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // With attachToRoot true, inflate returns the root, which is this row itself (a TableRow
        // is a LinearLayout). So the next line replaces the params set just above.
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.pattern_title, this, true);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        titleView = layout.findViewById(R.id.title_text);

        // This is the pixel width of the whole display, not of the parent table.
        titleView.setWidth(getResources().getDisplayMetrics().widthPixels);

        pattern.setOnTitleClickListener(new TitleClickListener(22, this));
    }
}

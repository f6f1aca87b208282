/*
 * Builds one clickable table row for a pattern entry, showing a word, its meaning and a speaker
 * button. It picks the right-button layout when CommonUtils.rightButtonRows is set. Row clicks and
 * button clicks both go to RowClickListener, told apart by index 0 and 1. That listener forwards
 * this row's three indexes to the pattern's listeners. applyStateAlpha fades or restores both
 * texts according to a state.
 */
package app.trainer.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.EnumOrdinal;

import app.util.CommonUtils;

import com.bellazo.trainer.R;
import com.bellazo.trainer.TablePattern;

public final class PatternRow extends TableRow {
    public final TablePattern pattern;
    /**
     * These three indexes are not set by the constructor; they stay 0 until the filling code
     * assigns them.
     */
    public int sectionIndex;
    public int subsectionIndex;
    public int itemIndex;

    public final TextView wordView;

    public final TextView meaningView;

    public final ImageButton speakerButton;

    public PatternRow(TablePattern pattern, final Context context) {
        super(context);
        this.pattern = pattern;
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // As with any attachToRoot inflate, the returned view is this row itself, and the child
        // views are then looked up inside it.
        LinearLayout layout = (LinearLayout) inflater.inflate(CommonUtils.rightButtonRows ? R.layout.pattern_row_right_button : R.layout.pattern_row, this, true);
        this.wordView = layout.findViewById(R.id.word_text);
        this.meaningView = layout.findViewById(R.id.meaning_text);
        this.speakerButton = layout.findViewById(R.id.right_button);

        setBackgroundResource(R.drawable.pattern_row_bg);

        // screen width minus 40dp
        int availableColumnWidth = getResources().getDisplayMetrics().widthPixels - (int) (context.getResources().getDisplayMetrics().densityDpi / 160.0F * 40.0F);
        // densityDpi / 160 is the dp-to-pixel scale. At 480 dpi, 40dp is 120 px, so on a 1080 px
        // wide screen each text gets 960 px.
        wordView.setWidth(availableColumnWidth);
        meaningView.setWidth(availableColumnWidth);

        // Index 0 routes to the pattern's rowClickListener, and index 1 routes to its
        // rowBtnListener.
        setOnClickListener(new RowClickListener(this, 0));

//	click listener for button
        speakerButton.setOnClickListener(new RowClickListener(this, 1));
    }

    public final void applyStateAlpha(int state) {
        // Alpha 50, 255 or 140 replaces the current alpha of each text colour list, so repeated
        // calls don't compound. Any other result of EnumOrdinal.ordinal leaves the colours as they are.
        switch (EnumOrdinal.ordinal(state)) {
            // Case labels are results of EnumOrdinal.ordinal, not the state numbers themselves.
            case 0:
                wordView.setTextColor(wordView.getTextColors().withAlpha(50));
                meaningView.setTextColor(meaningView.getTextColors().withAlpha(50));
                break;
            case 1:
                wordView.setTextColor(wordView.getTextColors().withAlpha(255));
                meaningView.setTextColor(meaningView.getTextColors().withAlpha(255));
                break;
            case 2:
                // An alpha of 140 sits between the faded 50 and the full 255.
                wordView.setTextColor(wordView.getTextColors().withAlpha(140));
                meaningView.setTextColor(meaningView.getTextColors().withAlpha(140));
        }

    }
}

/*
 * Custom LinearLayout that inflates a table with a title line and a body, choosing the black or
 * plain layout from Globals.isBlack once, at construction. addSection fills the title the first
 * time and adds header rows after that. addRow appends PatternRow entries tagged with their dotted
 * indices, and updateRowState uses those tags to find a row again and re-apply its state. Four
 * public listener slots start as InputConnectionHelper objects and are replaced through the
 * setters.
 */
package com.bellazo.trainer;

import common.Globals;

import app.trainer.ui.InputConnectionHelper;
import app.trainer.ui.PatternHeaderRow;
import app.trainer.ui.PatternRow;
import app.trainer.ui.SectionSelectListener;
import app.trainer.ui.SectionToggleListener;
import app.trainer.ui.StartCallback;
import app.trainer.ui.SubsectionToggleListener;
import app.trainer.ui.TableClickListener;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import compat.DialogClickListener;

public class TablePattern extends LinearLayout {
    public SectionSelectListener rowBtnListener;
    public SectionToggleListener rowClickListener;
    public SubsectionToggleListener titleClickListener;
    /**
     * True until the first addSection call has used the title line.
     */
    public boolean titlePending;

    public final Context context;
    public final View rootView;

    public TablePattern(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.titlePending = true;
        // The codes 0 to 3 give each slot its own placeholder, so none of the four fields is null
        // before a setter runs.
        this.titleClickListener = new InputConnectionHelper(0);
        this.rowClickListener = new InputConnectionHelper(1);
        this.rowBtnListener = new InputConnectionHelper(2);
        this.btnStartListener = new InputConnectionHelper(3);
        this.context = context;
        // With attachToRoot true, inflate returns the root it was given, so rootView is this view
        // itself and the next line sets this view's own layout params.
        this.rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(Globals.isBlack ? R.layout.pattern_view_black : R.layout.pattern_view, this, true);
        this.rootView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOrientation(VERTICAL);
        findViewById(R.id.table_back).setOnClickListener(new DialogClickListener(4, this));
    }

    public final void addSection(int sectionIndex, int subsectionIndex, String title) {
        // The first call fills the title line, later calls add header rows.
        if (this.titlePending) {
            ((TextView) this.rootView.findViewById(R.id.table_title)).setText(title);
            this.titlePending = false;
            ((LinearLayout) this.rootView.findViewById(R.id.table_title_row)).setOnClickListener(new TableClickListener(this, sectionIndex, subsectionIndex));
        } else {
            // Later calls ignore both indices and tag the header row with the title text itself,
            // not with a dotted index.
            TableLayout tableLayout = (TableLayout) this.rootView.findViewById(R.id.table_body);
            PatternHeaderRow headerRow = new PatternHeaderRow(this, this.context);
            tableLayout.addView(headerRow);
            headerRow.setTag(title);
            headerRow.titleView.setText(title);
        }
    }

    /**
     * Appends one item row tagged "sectionIndex.subsectionIndex.itemIndex", e.g. "0.2.-1", for
     * updateRowState to find; state is passed to applyStateAlpha and iconRes is the speaker icon.
     */
    public final void addRow(int sectionIndex, int subsectionIndex, int itemIndex, String word, String meaning, int state, int iconRes) {
        TableLayout tableLayout = (TableLayout) this.rootView.findViewById(R.id.table_body);
        PatternRow tableRow = new PatternRow(this, this.context);
        tableLayout.addView(tableRow);
        // The row keeps its three indices as fields as well as encoding them in its tag.
        tableRow.sectionIndex = sectionIndex;
        tableRow.subsectionIndex = subsectionIndex;
        tableRow.itemIndex = itemIndex;
        tableRow.speakerButton.setImageResource(iconRes);
        tableRow.applyStateAlpha(state);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(sectionIndex);
        stringBuilder.append(".");
        stringBuilder.append(subsectionIndex);
        stringBuilder.append(".");
        stringBuilder.append(itemIndex);
        tableRow.setTag(stringBuilder.toString());
        // Text before '[' is shown in bold, the bracketed rest stays plain.
        int indexOf = word.indexOf('[');
        // indexOf is -1 when there is no '[' and 0 when the word starts with one; in both cases
        // the whole word is bold.
        if (indexOf > 0) {
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("<b>");
            // Ending one character before '[' drops the character in front of it: in "cat [kat]"
            // the '[' is at 4, so "cat" goes bold and the result is "<b>cat</b> [kat]".
            int i6 = indexOf - 1;
            stringBuilder2.append(word.substring(0, i6));
            stringBuilder2.append("</b> ");
            stringBuilder2.append(word.substring(indexOf));
            // word is put into the markup without escaping, so any tags in it are rendered as HTML.
            tableRow.wordView.setText(Html.fromHtml(stringBuilder2.toString()));
        } else {
            StringBuilder stringBuilder3 = new StringBuilder();
            stringBuilder3.append("<b>");
            stringBuilder3.append(word);
            stringBuilder3.append("</b> ");
            tableRow.wordView.setText(Html.fromHtml(stringBuilder3.toString()));
        }
        // Every occurrence of the "вопрос." marker is removed from the meaning before the
        // surrounding whitespace is trimmed.
        tableRow.meaningView.setText(meaning.replace("вопрос.", "").trim());
    }

    public final void updateRowState(int sectionIndex, int subsectionIndex, int itemIndex, int state) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(sectionIndex);
        stringBuilder.append(".");
        stringBuilder.append(subsectionIndex);
        stringBuilder.append(".");
        stringBuilder.append(itemIndex);
        // findViewWithTag searches this view and its descendants; if no row matches, it returns
        // null and the call does nothing.
        PatternRow tableRow = (PatternRow) findViewWithTag(stringBuilder.toString());
        if (tableRow != null) {
            tableRow.applyStateAlpha(state);
        }
    }

    public StartCallback btnStartListener;

    /**
     * Each setter replaces its slot outright, so a later call drops the earlier listener.
     */
    public void setOnBtnStartClickListener(StartCallback startCallback) {
        this.btnStartListener = startCallback;
    }

    public void setOnRowBtnClickListener(SectionSelectListener sectionSelectListener) {
        this.rowBtnListener = sectionSelectListener;
    }

    public void setOnRowClickListener(SectionToggleListener sectionToggleListener) {
        this.rowClickListener = sectionToggleListener;
    }

    public void setOnTitleClickListener(SubsectionToggleListener subsectionToggleListener) {
        this.titleClickListener = subsectionToggleListener;
    }
}

/*
 * Chart marker that shows the highlighted entry's value; the chart calls refreshContent for each
 * new highlight, and the marker updates its single text field.
 */
package com.velritra.jianao.ui.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.velritra.jianao.R;

import java.util.Locale;

/**
 * The marker of the T31 real-time chart: the selected reading, in the layout given (tvContent).
 */
public class MyMarkerView extends MarkerView {
    private final TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Locale.ENGLISH keeps a dot as the decimal separator, so 36.57 shows as 36.6. The text is
        // set before super so that its measuring sees the new text.
        tvContent.setText(String.format(Locale.ENGLISH, "%.1f", e.getY()));
        super.refreshContent(e, highlight);
    }
}

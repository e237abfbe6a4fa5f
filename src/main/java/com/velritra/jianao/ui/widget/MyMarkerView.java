package com.velritra.jianao.ui.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.velritra.jianao.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The T31 real-time chart's marker: over the selected point it shows the reading (a Celsius value)
 * and, when the entry carries its Date, the time it was taken.
 */
public class MyMarkerView extends MarkerView {

    private final TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e) {
        String value = String.format(Locale.US, "%.1f℃", e.getY());
        if (e.getData() instanceof Date) {
            value = new SimpleDateFormat("HH:mm:ss", Locale.US).format((Date) e.getData()) + "  " + value;
        }
        tvContent.setText(value);
        super.refreshContent(e);
    }
}

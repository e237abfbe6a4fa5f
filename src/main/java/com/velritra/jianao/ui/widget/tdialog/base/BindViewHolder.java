/*
 * Wraps a TDialog's inflated layout with a per-id view cache, so repeated getView and setText
 * calls search the view tree once per id; the dialog is kept for listeners that are handed this
 * holder.
 */
package com.velritra.jianao.ui.widget.tdialog.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.velritra.jianao.ui.widget.tdialog.TDialog;

/** The views of a TDialog's layout, looked up by id once and kept. */
public class BindViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View bindView;
    private final TDialog dialog;

    public BindViewHolder(View view, TDialog dialog) {
        this.bindView = view;
        this.dialog = dialog;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = bindView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails at the caller's
        // assignment.
        return (T) view;
    }

    public BindViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public TDialog getDialog() {
        return dialog;
    }
}

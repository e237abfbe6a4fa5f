/*
 * Base RecyclerView adapter that keeps a list of data items and can put a custom header view at
 * adapter position 0. Positions and counts are shifted by one while a header is set. Subclasses
 * create the holders for normal rows through onCreateChildViewHolder.
 */
package com.velritra.jianao.ui.widget.pulltoloadview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class PullToLoadAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<T> datas = new ArrayList<T>();
    protected View customHeaderView = null;

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    /**
     * View type ids used by this adapter.
     */
    protected class VIEW_TYPES {
        /**
         * getItemViewType here returns only NORMAL or HEADER. A subclass may return the other
         * codes for its own rows.
         */
        public static final int NORMAL = 1000;
        public static final int HEADER = 1001;
        public static final int FOOTER = 1002;
        public static final int CHANGED_FOOTER = 1003;
    }

    public int getAdapterItemCount() {
        return datas.size();
    }

    /**
     * addAll notifies observers. addItem and clear do not, so callers of those two must send a
     * notify call themselves.
     */
    public void addAll(Collection<T> data) {
        datas.addAll(data);
        notifyDataSetChanged();
    }

    public void addItem(T data) {
        datas.add(data);
    }

    public void clear() {
        datas.clear();
    }

    public T getItem(int pos) {
        // With a header, adapter position p maps to list index p - 1. For example, position 3
        // reads datas.get(2). Position 0 is the header and must not be passed here.
        if (customHeaderView != null) {
            pos = pos - 1;
        }
        return datas.get(pos);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (customHeaderView != null) {
            count = 1;
        }
        // Example: 5 items plus a header gives 6 positions.
        return getAdapterItemCount() + count;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && customHeaderView != null) {
            return VIEW_TYPES.HEADER;
        }

        return VIEW_TYPES.NORMAL;

    }

    public void setCustomHeaderView(View view) {
        customHeaderView = view;
    }


    public void setItems(List<T> data) {
        // The caller's list object is kept as is, not copied, so later addItem or clear calls act
        // on that same list.
        datas = data;
        notifyDataSetChanged();
    }


    @Override
    public PullToLoadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPES.HEADER && customHeaderView != null) {
            // The header holder wraps the single view passed to setCustomHeaderView.
            return new PullToLoadViewHolder(customHeaderView);
        } else {
            return onCreateChildViewHolder(parent, viewType);
        }
    }

    public abstract PullToLoadViewHolder onCreateChildViewHolder(ViewGroup viewGroup, int viewType);
}

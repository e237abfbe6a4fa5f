/*
 * Shows items of type T in a pull-to-load list through WatchStepsHolder rows, and skips a custom
 * header at position 0.
 */
package com.velritra.jianao.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.jianao.ui.holder.WatchStepsHolder;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadAdapter;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;

import java.util.List;

public class WatchStepsAdapter<T> extends PullToLoadAdapter<T> {

    public WatchStepsAdapter(List<T> datas) {
        this.datas = datas;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // When a custom header is set, position 0 is that header, so it is left unbound here.
        if (position == 0 && customHeaderView != null) return;
        T item = getItem(position);
        WatchStepsHolder holder1 = (WatchStepsHolder)holder;
        if (customHeaderView != null) {
            // The flag is true only at position datas.size(). With 3 items plus a header, that is
            // position 3. Without a header, it is always false.
            holder1.setData(item, position == datas.size());
        } else {
            holder1.setData(item, false);
        }
    }

    @Override
    public PullToLoadViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every child row is a WatchStepsHolder, built with no contract
        // view.
        return WatchStepsHolder.build(parent);
    }
}

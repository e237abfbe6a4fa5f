/*
 * Lists watch blood records in a pull-to-load list through WatchBloodHolder, with each holder
 * given the FWatchBloodContract view. When the base adapter has a custom header view, position 0
 * is not bound here. Every other row gets its item and a flag set only at the position equal to
 * the data size.
 */
package com.velritra.jianao.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.jianao.ccmp.contract.watch.FWatchBloodContract;
import com.velritra.jianao.ui.holder.WatchBloodHolder;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadAdapter;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;

import java.util.List;

public class WatchBloodAdapter<T> extends PullToLoadAdapter<T> {
    /**
     * Handed to each holder at creation time so rows can call back into the screen.
     */
    private FWatchBloodContract.View bView;

    public WatchBloodAdapter(List<T> datas, FWatchBloodContract.View bView) {
        this.datas = datas;
        this.bView = bView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binds all rows when there is no header. With one, it leaves position 0 to the header.
        if (position != 0 || customHeaderView == null) {
            T data = getItem(position);
            WatchBloodHolder h = (WatchBloodHolder) holder;
            if (customHeaderView != null) {
                // With a header and two items, the row at position 2 gets true. Without a header,
                // the else branch always passes false.
                h.setData(data, position == datas.size() ? true : false);
            } else {
                h.setData(data, false);
            }
        }
    }

    @Override
    public PullToLoadViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, and each holder is built from the parent and the contract view.
        return WatchBloodHolder.build(parent, bView);
    }
}

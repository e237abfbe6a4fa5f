/*
 * Shows temperature records in a pull-to-load list using TempertureInfoHolder, with each holder
 * built with the host activity. If the base adapter has a custom header view, the row at position
 * 0 is not bound here. Other rows get their item and a flag set only at the position equal to the
 * data size.
 */
package com.velritra.jianao.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.jianao.ui.holder.TempertureInfoHolder;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadAdapter;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;

import java.util.List;

public class TempertureInfoAdapter<T> extends PullToLoadAdapter<T> {
    /**
     * Passed only to TempertureInfoHolder.build when rows are created.
     */
    private FragmentActivity activity;

    public TempertureInfoAdapter(List<T> datas, FragmentActivity activity) {
        this.datas = datas;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binds every row when there is no header. With a header, it skips just position 0.
        if (position != 0 || customHeaderView == null) {
            T data = getItem(position);
            TempertureInfoHolder h = (TempertureInfoHolder) holder;
            if (customHeaderView != null) {
                // With a header and four items, the row at position 4 is flagged true and
                // positions 1 to 3 false.
                h.setData(data, position == datas.size() ? true : false);
            } else {
                h.setData(data, false);
            }
        }
    }

    @Override
    public PullToLoadViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // One holder type serves every data row regardless of viewType.
        return TempertureInfoHolder.build(parent, activity);
    }
}

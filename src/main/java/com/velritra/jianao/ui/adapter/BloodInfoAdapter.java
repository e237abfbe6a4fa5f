/*
 * Lists blood records in a pull-to-load list, one BloodInfoHolder per row, each created with the
 * host activity. When the base adapter has a custom header view, the row at position 0 is left
 * unbound here. The remaining rows get their item and a flag marking the row whose position equals
 * the data size.
 */
package com.velritra.jianao.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.jianao.ui.holder.BloodInfoHolder;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadAdapter;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;

import java.util.List;

public class BloodInfoAdapter<T> extends PullToLoadAdapter<T> {
    private FragmentActivity activity;

    public BloodInfoAdapter(List<T> datas, FragmentActivity activity) {
        this.datas = datas;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Skips binding only for position 0 while a header exists. Without a header every
        // position, 0 included, is bound as data.
        if (position != 0 || customHeaderView == null) {
            T data = getItem(position);
            BloodInfoHolder h = (BloodInfoHolder) holder;
            if (customHeaderView != null) {
                // The flag is true only when position equals datas.size(). For example, with a
                // header and three items the row at position 3 gets true and positions 1 and 2 get
                // false.
                h.setData(data, position == datas.size() ? true : false);
            } else {
                h.setData(data, false);
            }
        }
    }

    @Override
    public PullToLoadViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // Every data row uses the same holder type, built with the activity passed to the
        // constructor.
        return BloodInfoHolder.build(parent, activity);
    }
}

/*
 * Shows thermometer readings in a pull-to-load list through ThermometerInfoHolder, with each
 * holder created with the host activity. When a custom header view is present, position 0 is left
 * to the header and not bound here. Every other row is bound with its item and a boolean that is
 * true only where position equals the data size.
 */
package com.velritra.jianao.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.jianao.ui.holder.ThermometerInfoHolder;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadAdapter;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;

import java.util.List;

public class ThermometerInfoAdapter<T> extends PullToLoadAdapter<T> {
    /**
     * Stored only to pass to each ThermometerInfoHolder at creation.
     */
    private FragmentActivity activity;

    public ThermometerInfoAdapter(List<T> datas, FragmentActivity activity) {
        this.datas = datas;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position 0 counts as data only while customHeaderView is null.
        if (position != 0 || customHeaderView == null) {
            T data = getItem(position);
            ThermometerInfoHolder h = (ThermometerInfoHolder) holder;
            if (customHeaderView != null) {
                // Without a header this branch is not taken, so no row is ever flagged. With a
                // header and one item, position 1 is flagged.
                h.setData(data, position == datas.size() ? true : false);
            } else {
                h.setData(data, false);
            }
        }
    }

    @Override
    public PullToLoadViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // Holders ignore viewType. Each new one is built from the parent and the stored activity.
        return ThermometerInfoHolder.build(parent, activity);
    }
}

/*
 * Lists relatives, one HomeRelativesHolder per item, with the count equal to the data size and no
 * header logic. Because the view type is the position, the holder factory receives the row index.
 * The FHomeRelativesContract view is handed to each holder so rows can reach the screen.
 */
package com.velritra.jianao.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.jianao.ccmp.contract.FHomeRelativesContract;
import com.velritra.jianao.ui.holder.HomeRelativesHolder;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadAdapter;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;

import java.util.List;

public class HomeRelativesAdapter<T> extends PullToLoadAdapter<T> {
    /**
     * Shared by every holder this adapter creates and passed at construction.
     */
    private FHomeRelativesContract.View view;

    public HomeRelativesAdapter(List<T> datas, FHomeRelativesContract.View view) {
        this.datas = datas;
        this.view = view;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes viewType equal to the row index, which
        // onCreateChildViewHolder forwards to the holder factory.
        return position;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        T data = getItem(position);
        HomeRelativesHolder h = (HomeRelativesHolder) holder;
        // setData receives only the item. The row index reaches the holder earlier, through build.
        h.setData(data);
    }

    @Override
    public PullToLoadViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // viewType here is the row position. For the third row, build is called with 2.
        return HomeRelativesHolder.build(parent, viewType, view);
    }
}

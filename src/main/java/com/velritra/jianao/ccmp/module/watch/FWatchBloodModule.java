/*
 * Declares the Dagger bindings for the watch blood fragment. An empty WatchBlood list is fed into
 * a WatchBloodAdapter together with the View, and the same View yields the layout parameters and a
 * linear layout manager built on the fragment's Context.
 */
package com.velritra.jianao.ccmp.module.watch;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.WatchBlood;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.watch.FWatchBloodContract;
import com.velritra.jianao.ui.adapter.WatchBloodAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class FWatchBloodModule {
    abstract PubContract.Model bindFWatchBlood(PubModel pubModel);

    static List<WatchBlood> provideWatchBloodList() {
        // Each call yields a new, empty, mutable ArrayList.
        return new ArrayList<>();
    }

    static WatchBloodAdapter provideWatchBloodAdapter(List<WatchBlood> datas, FWatchBloodContract.View view) {
        // The adapter receives the injected list and the View.
        return new WatchBloodAdapter(datas, view);
    }

    static RelativeLayout.LayoutParams provideLayoutParams(FWatchBloodContract.View view) {
        // WRAP_CONTENT in both directions, so the view is sized to its content.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // setMargins takes left, top, right, bottom; all are zero here, so no space is added
        // around the view.
        params.setMargins(0, 0, 0, 0);

        return params;
    }


    static BaseLinearLayoutManager provideLayoutManager(FWatchBloodContract.View view) {
        // Needs the fragment to be attached, since getContext() returns null for a detached
        // fragment.
        return new BaseLinearLayoutManager(view.getFragment().getContext());
    }
}

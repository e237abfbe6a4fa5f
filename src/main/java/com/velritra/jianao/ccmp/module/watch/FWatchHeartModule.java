/*
 * Supplies the objects a WatchHeart list screen is built from: an empty list, an adapter over that
 * list and the view, a linear layout manager, and wrap-content layout params. The abstract method
 * binds PubModel as the PubContract.Model. The static methods are the ones the factory classes in
 * this package call.
 */
package com.velritra.jianao.ccmp.module.watch;

import android.widget.RelativeLayout;

import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.WatchHeart;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.watch.FWatchHeartContract;
import com.velritra.jianao.ui.adapter.WatchHeartAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class FWatchHeartModule {

    abstract PubContract.Model bindFWatchHeart(PubModel model);

    static List<WatchHeart> provideWatchHeartList() {
        // Each call yields a new, empty, mutable list, so no two callers share one.
        return new ArrayList<>();
    }

    static WatchHeartAdapter provideWatchHeartAdapter(List<WatchHeart> datas, FWatchHeartContract.View view) {
        return new WatchHeartAdapter(datas, view);
    }

    /*注意以下两个都为static*/
    static BaseLinearLayoutManager provideLayoutManager(FWatchHeartContract.View view) {
        return new BaseLinearLayoutManager(view.getFragment().getContext());
    }

    static RelativeLayout.LayoutParams provideLayoutParams(FWatchHeartContract.View view) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        return params;
    }

}

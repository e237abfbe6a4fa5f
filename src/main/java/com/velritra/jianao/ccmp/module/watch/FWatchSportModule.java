/*
 * Supplies the objects a WatchSport list screen is built from: an empty list, an adapter over that
 * list and the view, a linear layout manager, and wrap-content layout params. The abstract method
 * binds PubModel as the PubContract.Model. The static methods are what the factory classes in this
 * package delegate to.
 */
package com.velritra.jianao.ccmp.module.watch;

import android.widget.RelativeLayout;

import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.WatchSport;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.watch.FWatchSportContract;
import com.velritra.jianao.ui.adapter.WatchSportAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class FWatchSportModule {

    abstract PubContract.Model bindFWatchSport(PubModel model);

    static List<WatchSport> provideWatchSportList() {
        // Each call yields a new, empty, mutable list, so no two callers share one.
        return new ArrayList<>();
    }

    static WatchSportAdapter provideWatchSportAdapter(List<WatchSport> datas, FWatchSportContract.View view) {
        return new WatchSportAdapter(datas, view);
    }

    /*注意以下两个都为static*/
    static BaseLinearLayoutManager provideLayoutManager(FWatchSportContract.View view) {
        return new BaseLinearLayoutManager(view.getFragment().getContext());
    }

    static RelativeLayout.LayoutParams provideLayoutParams(FWatchSportContract.View view) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        return params;
    }

}

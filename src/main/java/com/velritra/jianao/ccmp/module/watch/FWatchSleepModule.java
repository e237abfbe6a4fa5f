/*
 * Supplies the objects a WatchSleep list screen is built from: an empty list, an adapter built
 * from that list, a linear layout manager, and wrap-content layout params. The abstract method
 * binds PubModel as the PubContract.Model. The static methods are the ones the factory classes in
 * this package call.
 */
package com.velritra.jianao.ccmp.module.watch;

import android.widget.RelativeLayout;

import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.WatchSleep;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.watch.FWatchSleepContract;
import com.velritra.jianao.ui.adapter.WatchSleepAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class FWatchSleepModule {

    abstract PubContract.Model bindFWatchSleep(PubModel model);

    static List<WatchSleep> provideWatchSleepList() {
        // Every call returns a new, empty, mutable list, so callers never share one.
        return new ArrayList<>();
    }

    static WatchSleepAdapter provideWatchSleepAdapter(List<WatchSleep> datas, FWatchSleepContract.View view) {
        return new WatchSleepAdapter(datas);
    }

    /*注意以下两个都为static*/
    static BaseLinearLayoutManager provideLayoutManager(FWatchSleepContract.View view) {
        return new BaseLinearLayoutManager(view.getFragment().getContext());
    }

    static RelativeLayout.LayoutParams provideLayoutParams(FWatchSleepContract.View view) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        return params;
    }

}

/*
 * Supplies the objects a WatchOxygen list screen is built from: an empty list, an adapter over
 * that list and the view, a linear layout manager, and wrap-content layout params. The abstract
 * method binds PubModel as the PubContract.Model. The static methods are what the factory classes
 * in this package delegate to.
 */
package com.velritra.jianao.ccmp.module.watch;

import android.widget.RelativeLayout;

import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.WatchOxygen;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.watch.FWatchOxygenContract;
import com.velritra.jianao.ui.adapter.WatchOxygenAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class FWatchOxygenModule {

    abstract PubContract.Model bindFWatchOxygen(PubModel model);

    static List<WatchOxygen> provideWatchOxygenList() {
        // A fresh empty ArrayList per call; the adapter works on whichever list instance it is
        // handed.
        return new ArrayList<>();
    }

    static WatchOxygenAdapter provideWatchOxygenAdapter(List<WatchOxygen> datas, FWatchOxygenContract.View view) {
        return new WatchOxygenAdapter(datas, view);
    }

    /*注意以下两个都为static*/
    static BaseLinearLayoutManager provideLayoutManager(FWatchOxygenContract.View view) {
        return new BaseLinearLayoutManager(view.getFragment().getContext());
    }

    static RelativeLayout.LayoutParams provideLayoutParams(FWatchOxygenContract.View view) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        return params;
    }

}

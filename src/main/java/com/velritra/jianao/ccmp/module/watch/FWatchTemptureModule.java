/*
 * Describes how the watch temperature screen's objects are made: an empty WatchTempture list, an
 * adapter built from a list and the view, wrap-content layout params with no margins, and a linear
 * layout manager from the view's fragment context. The FWatchTemptureModule_* factories in this
 * package call these static methods and null-check each result. Unlike the steps module, the
 * adapter here is given the view as well as the list.
 */
package com.velritra.jianao.ccmp.module.watch;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.WatchTempture;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.watch.FWatchTemptureContract;
import com.velritra.jianao.ui.adapter.WatchTemptureAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class FWatchTemptureModule {
    /**
     * Abstract and without a body, it only ties a PubModel to the PubContract.Model type.
     */
    abstract PubContract.Model bindFWatchSport(PubModel model);

    static WatchTemptureAdapter provideWatchTemptureAdapter(List<WatchTempture> datas, FWatchTemptureContract.View view) {
        // Both the list and the view go into the adapter's constructor.
        return new WatchTemptureAdapter<>(datas, view);
    }

    static List<WatchTempture> provideWatchTemptureList() {
        // Returns a new empty ArrayList on each call, so lists are never shared between calls.
        return new ArrayList<>();
    }

    static RelativeLayout.LayoutParams provideLayoutParams(FWatchTemptureContract.View view) {
        // Width and height both wrap content, and the margins below are set to zero on all four
        // sides.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, 0);
        return lp;
    }

    static BaseLinearLayoutManager provideLayoutManager(FWatchTemptureContract.View view) {
        // The view must already hold its fragment, because the context is read through it.
        return new BaseLinearLayoutManager(view.getFragment().getContext());
    }
}

/*
 * Describes how the watch steps screen's objects are made: an empty WatchSteps list, an adapter
 * over a list, wrap-content layout params with no margins, and a linear layout manager built from
 * the view's fragment context. The FWatchStepsModule_* factories in this package call these static
 * methods and add a null check to each result. The list from provideWatchStepsList is the kind of
 * value the adapter method takes as its datas argument.
 */
package com.velritra.jianao.ccmp.module.watch;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.WatchSteps;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.watch.FWatchStepsContract;
import com.velritra.jianao.ui.adapter.WatchStepsAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class FWatchStepsModule {

    /**
     * 绑定 Model
     * */
    abstract PubContract.Model bindFWatchSport(PubModel model);

    /**
     * 提供 WatchStepsAdapter
     */
    static WatchStepsAdapter provideWatchStepsAdapter(List<WatchSteps> datas, FWatchStepsContract.View view) {
        return new WatchStepsAdapter<>(datas);
    }

    /**
     * 提供 WatchSteps List
     */
    static List<WatchSteps> provideWatchStepsList() {
        // Returns a new empty ArrayList on each call, so two calls never share a list.
        return new ArrayList<>();
    }

    /**
     * 提供 LayoutParams
     */
    static RelativeLayout.LayoutParams provideLayoutParams(FWatchStepsContract.View view) {
        // Both width and height wrap their content, so the view takes only the size it needs.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Left, top, right and bottom margins are all set explicitly to zero.
        lp.setMargins(0, 0, 0, 0);
        return lp;
    }

    /**
     * 提供 LayoutManager
     */
    static BaseLinearLayoutManager provideLayoutManager(FWatchStepsContract.View view) {
        // The context is reached through the view's fragment, so the view must already hold its
        // fragment when the layout manager is asked for.
        return new BaseLinearLayoutManager(view.getFragment().getContext());
    }
}

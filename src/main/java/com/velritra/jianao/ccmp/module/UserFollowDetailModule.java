/*
 * Describes how the follow-detail screen's temperature pieces are built. An abstract method maps
 * PubModel to PubContract.Model, and static methods create WRAP_CONTENT layout params with zero
 * margins, an empty Temperture list, a TempertureInfoAdapter over that list and the view's
 * activity, a linear layout manager and a vertical divider. Every method that uses the view calls
 * view.getActivity(), so each one needs the view attached to an activity.
 */
package com.velritra.jianao.ccmp.module;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.R;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.Temperture;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.UserFollowDetailContract;
import com.velritra.jianao.ui.adapter.TempertureInfoAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class UserFollowDetailModule {
    abstract PubContract.Model bindUserFollowDetail(PubModel model);

    static RelativeLayout.LayoutParams provideLayoutParams(UserFollowDetailContract.View view) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        return params;
    }


    /**
     * Returns a new empty list per call; the adapter method below is given this list when both are
     * resolved through the factories.
     */
    static List<Temperture> provideTempertureList() {
        return new ArrayList<>();
    }

    static TempertureInfoAdapter provideTempertureInfoAdapter(List<Temperture> tempertureList, UserFollowDetailContract.View view) {
        return new TempertureInfoAdapter(tempertureList, view.getActivity());
    }

    static BaseLinearLayoutManager provideLayoutManager(UserFollowDetailContract.View view) {
        return new BaseLinearLayoutManager(view.getActivity());
    }

    static DividerItemDecoration provideDividerItemDecoration(UserFollowDetailContract.View view) {
        // The VERTICAL orientation puts the divider drawable beneath each row of a vertical list.
        DividerItemDecoration divider = new DividerItemDecoration(view.getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(view.getActivity(), R.drawable.line_divider_10000000));
        return divider;
    }
}

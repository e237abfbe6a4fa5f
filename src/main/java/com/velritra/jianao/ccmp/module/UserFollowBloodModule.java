/*
 * Describes how the blood-follow screen's pieces are built. An abstract method maps PubModel to
 * PubContract.Model, and static methods create layout params, an empty BloodInfo list, an adapter
 * over that list, a linear layout manager and a vertical divider. Every view-dependent piece takes
 * its context from view.getActivity(), so the view must already be attached to an activity when
 * these are requested.
 */
package com.velritra.jianao.ccmp.module;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.R;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.BloodInfo;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.UserFollowBloodContract;
import com.velritra.jianao.ui.adapter.BloodInfoAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class UserFollowBloodModule {
    abstract PubContract.Model bindUserFollowBlood(PubModel model);

    static RelativeLayout.LayoutParams provideLayoutParams(UserFollowBloodContract.View view) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        return params;
    }


    static List<BloodInfo> provideBloodList() {
        return new ArrayList<>();
    }

    /**
     * Pairs whatever list is passed in with the view's activity. When this is resolved through the
     * factories, that list comes from the list provider.
     */
    static BloodInfoAdapter provideTempertureInfoAdapter(List<BloodInfo> bloodList, UserFollowBloodContract.View view) {
        return new BloodInfoAdapter(bloodList, view.getActivity());
    }

    static BaseLinearLayoutManager provideLayoutManager(UserFollowBloodContract.View view) {
        return new BaseLinearLayoutManager(view.getActivity());
    }

    /**
     * Draws a divider between the rows of a vertically stacked list, using the
     * line_divider_10000000 drawable in place of the platform default.
     */
    static DividerItemDecoration provideDividerItemDecoration(UserFollowBloodContract.View view) {
        DividerItemDecoration divider = new DividerItemDecoration(view.getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(view.getActivity(), R.drawable.line_divider_10000000));
        return divider;
    }
}

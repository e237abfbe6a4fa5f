/*
 * Describes how the blood-oxygen-follow screen's parts are built. An abstract method maps PubModel
 * to PubContract.Model, and static methods make WRAP_CONTENT layout params with no margins, an
 * empty BloodOxygenInfo list, an adapter over that list, a linear layout manager and a vertical
 * divider. The layout manager and divider read view.getActivity() for their context, so the view
 * must be attached to an activity by the time they are built.
 */
package com.velritra.jianao.ccmp.module;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.R;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.BloodOxygenInfo;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.UserFollowBloodOxyContract;
import com.velritra.jianao.ui.adapter.BloodOxygenAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class UserFollowBloodOxyModule {
    abstract PubContract.Model bindUserFollowBloodOxy(PubModel model);

    static RelativeLayout.LayoutParams provideLayoutParams(UserFollowBloodOxyContract.View view) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        return params;
    }


    /**
     * Returns a new mutable empty list on each call; the adapter factory receives it through its
     * list provider.
     */
    static List<BloodOxygenInfo> provideBloodList() {
        return new ArrayList<>();
    }

    static BloodOxygenAdapter provideTempertureInfoAdapter(List<BloodOxygenInfo> bloodList, UserFollowBloodOxyContract.View view) {
        return new BloodOxygenAdapter(bloodList);
    }

    static BaseLinearLayoutManager provideLayoutManager(UserFollowBloodOxyContract.View view) {
        return new BaseLinearLayoutManager(view.getActivity());
    }

    static DividerItemDecoration provideDividerItemDecoration(UserFollowBloodOxyContract.View view) {
        // The VERTICAL orientation places the line_divider_10000000 drawable between stacked rows
        // instead of the platform default divider.
        DividerItemDecoration divider = new DividerItemDecoration(view.getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(view.getActivity(), R.drawable.line_divider_10000000));
        return divider;
    }
}

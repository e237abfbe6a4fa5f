/*
 * Supplies the blood-oxygen fragment's list dependencies: PubModel as its PubContract.Model, a
 * vertical layout manager, an empty BloodOxygenInfo list, a divider, the adapter over that list,
 * and layout params. The layout manager and divider reach the fragment through view.getFragment().
 * Each of them therefore depends on the fragment's context or activity at the moment it is
 * requested.
 */
package com.velritra.jianao.ccmp.module;

import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.R;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.BloodOxygenInfo;
import com.velritra.jianao.ccmp.contract.FBloodOxygenContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.BloodOxygenAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class FBloodOxygenModule {

    abstract PubContract.Model bindFBloodOxygen(PubModel mFBloodOxygenModel);

    /**
     * Uses the fragment's context, whereas the divider below uses the fragment's activity.
     */
    static BaseLinearLayoutManager provideLayoutManager(FBloodOxygenContract.View view) {
        return new BaseLinearLayoutManager(view.getFragment().getContext());
    }

    static List<BloodOxygenInfo> provideBloodOxygenList() {
        return new ArrayList<>();
    }

    /**
     * Vertical orientation draws the line between rows; the default drawable is replaced by
     * line_divider_10000000, loaded through ContextCompat with the same activity.
     */
    static DividerItemDecoration provideDividerItemDecoration(FBloodOxygenContract.View view) {
        DividerItemDecoration divider = new DividerItemDecoration(view.getFragment().getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(view.getFragment().getActivity(),
                R.drawable.line_divider_10000000));
        return divider;
    }

    /**
     * The adapter receives the provided list as its data.
     */
    static BloodOxygenAdapter provideBloodOxygenAdapter(List<BloodOxygenInfo> bloodOxygenInfoList, FBloodOxygenContract.View view) {
        return new BloodOxygenAdapter<>(bloodOxygenInfoList);
    }

    static RelativeLayout.LayoutParams provideLayoutParams(FBloodOxygenContract.View view) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        return layoutParams;
    }
}

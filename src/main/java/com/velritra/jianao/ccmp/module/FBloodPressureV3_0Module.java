/*
 * Builds the objects a list screen on FBloodPressureV3_0Contract.View needs: a divider, a linear
 * layout manager, wrap-content layout params, an empty BloodInfo list and an adapter over that
 * list. It also maps PubContract.Model to PubModel. Every static method except
 * provideBloodInfoList reads the view's fragment or that fragment's activity, so the fragment must
 * be attached when they run. The generated factories in this package call these methods and
 * null-check what they return.
 */
package com.velritra.jianao.ccmp.module;

import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velritra.jianao.R;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.BloodInfo;
import com.velritra.jianao.ccmp.contract.FBloodPressureV3_0Contract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.BloodInfoAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class FBloodPressureV3_0Module {
    /**
     * Takes its context from getActivity() twice, once for the decoration and once for the
     * drawable lookup, so the fragment must be attached.
     */
    static DividerItemDecoration provideDividerItemDecoration(FBloodPressureV3_0Contract.View view) {
        DividerItemDecoration decoration = new DividerItemDecoration(view.getFragment().getActivity(), LinearLayoutManager.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(view.getFragment().getActivity(), R.drawable.line_divider_10000000));
        return decoration;
    }

    /**
     * Uses the fragment's context and returns a new manager on each call, because a layout manager
     * can be attached to only one RecyclerView.
     */
    static BaseLinearLayoutManager provideLayoutManager(FBloodPressureV3_0Contract.View view) {
        return new BaseLinearLayoutManager(view.getFragment().getContext());
    }

    /**
     * The view argument is not read; margins are zero on all four sides.
     */
    static RelativeLayout.LayoutParams provideLayoutParams(FBloodPressureV3_0Contract.View view) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        return layoutParams;
    }

    /**
     * Returns a new empty list each call; the component's scoping decides whether the adapter and
     * its callers share one instance.
     */
    static List<BloodInfo> provideBloodInfoList() {
        return new ArrayList<>();
    }

    static BloodInfoAdapter provideBloodInfoAdapter(List<BloodInfo> bloodInfos, FBloodPressureV3_0Contract.View view) {
        // The adapter keeps the given list instance, together with the fragment's activity.
        return new BloodInfoAdapter(bloodInfos, view.getFragment().getActivity());
    }

    /**
     * Has no body: it maps requests for PubContract.Model to the PubModel implementation and
     * builds nothing itself.
     */
    abstract PubContract.Model bindFBloodPressure(PubModel pubModel);
}

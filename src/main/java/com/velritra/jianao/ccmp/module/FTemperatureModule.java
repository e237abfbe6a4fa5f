/*
 * Provides the pieces for a fragment-hosted list: a vertical divider, a linear layout manager,
 * wrap-content layout params, an adapter over a Temperture list, and three empty lists. Each
 * method builds a new object on every call, and the matching generated factories call them and
 * reject null results.
 */
package com.velritra.jianao.ccmp.module;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.R;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.Temperture;
import com.velritra.jianao.ccmp.contract.FTemperatureContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.TempertureInfoAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class FTemperatureModule {

    abstract PubContract.Model bindFTemperature(PubModel model);

    /**
     * The view's fragment must be attached to an activity here, since both the decoration and its
     * drawable are created from that activity.
     */
    static DividerItemDecoration provideDividerItemDecoration(FTemperatureContract.View view) {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(view.getFragment().getActivity(), DividerItemDecoration.VERTICAL);
        // Replaces the divider drawable the decoration takes from the theme with a fixed resource.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(view.getFragment().getActivity(), R.drawable.line_divider_10000000));
        return dividerItemDecoration;
    }

    static BaseLinearLayoutManager provideLayoutManager(FTemperatureContract.View view) {
        return new BaseLinearLayoutManager(view.getFragment().getContext());
    }

    static RelativeLayout.LayoutParams provideLayoutParams(FTemperatureContract.View view) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        return layoutParams;
    }

    /**
     * The adapter gets the list instance passed in, not a copy taken here, and the fragment's
     * activity as its context.
     */
    static TempertureInfoAdapter provideTempertureInfoAdapter(List<Temperture> tempertures, FTemperatureContract.View view) {
        return new TempertureInfoAdapter<>(tempertures, view.getFragment().getActivity());
    }

    static List<Temperture> provideTempertureList() {
        return new ArrayList<>();
    }

    static List<Float> provideRealTimeTemps() {
        return new ArrayList<>();
    }

    static List<Float> provideAllTemps() {
        return new ArrayList<>();
    }
}

/*
 * Static builders for the V3_5 thermometer list: an empty Temperture list, a linear layout
 * manager, wrap-content layout params, a ThermometerInfoAdapter over the list and a vertical
 * divider decoration, plus an abstract PubModel-to-PubContract.Model binding. The matching factory
 * classes call these statics. The layout manager, adapter and divider builders go through
 * view.getFragment(), so the fragment needs its context or activity when they run.
 */
package com.velritra.jianao.ccmp.module;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.R;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.Temperture;
import com.velritra.jianao.ccmp.contract.FThermometerV3_5Contract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.ThermometerInfoAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class FThermometerV3_5Module {

    static List<Temperture> provideTempertureList() {
        // Returns a new empty ArrayList on each call, so two unscoped requests get two distinct
        // lists.
        return new ArrayList<>();
    }

    static BaseLinearLayoutManager provideLayoutManager(FThermometerV3_5Contract.View view) {
        return new BaseLinearLayoutManager(view.getFragment().getContext());
    }

    static RelativeLayout.LayoutParams provideLayoutParams(FThermometerV3_5Contract.View view) {
        // Both dimensions wrap content; the view argument is not read.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        return layoutParams;
    }

    static ThermometerInfoAdapter provideThermometerInfoAdapter(List<Temperture> tempertures, FThermometerV3_5Contract.View view) {
        return new ThermometerInfoAdapter(tempertures, view.getFragment().getActivity());
    }

    static DividerItemDecoration provideDividerItemDecoration(FThermometerV3_5Contract.View view) {
        // VERTICAL places the divider between rows of a vertically laid-out list; the drawable set
        // next replaces the default divider look.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(view.getFragment().getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(view.getFragment().getActivity(), R.drawable.line_divider_10000000));
        return itemDecoration;
    }

    abstract PubContract.Model bindFThermometer(PubModel pubModel);
}

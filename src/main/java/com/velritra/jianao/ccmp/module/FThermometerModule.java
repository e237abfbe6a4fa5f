/*
 * Provides the pieces for a thermometer list: a vertical divider, a linear layout manager,
 * wrap-content layout params, a ThermometerInfoAdapter over a Temperture list, and an empty list
 * for it. Every method builds a new object on each call, most of them from the view's fragment.
 */
package com.velritra.jianao.ccmp.module;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.R;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.Temperture;
import com.velritra.jianao.ccmp.contract.FThermometerContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.ThermometerInfoAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class FThermometerModule {

    abstract PubContract.Model bindFThermometer(PubModel model);

    /**
     * Needs the view's fragment attached to an activity, as the decoration and its drawable both
     * come from that activity.
     */
    static DividerItemDecoration provideDividerItemDecoration(FThermometerContract.View view) {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(view.getFragment().getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(view.getFragment().getActivity(), R.drawable.line_divider_10000000));
        return dividerItemDecoration;
    }

    static BaseLinearLayoutManager provideLayoutManager(FThermometerContract.View view) {
        return new BaseLinearLayoutManager(view.getFragment().getContext());
    }

    /**
     * Margins are set to zero explicitly, giving params that wrap content on both axes with no
     * offset.
     */
    static RelativeLayout.LayoutParams provideLayoutParams(FThermometerContract.View view) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        return layoutParams;
    }

    /**
     * The adapter receives the list instance given here, together with the fragment's activity as
     * its context.
     */
    static ThermometerInfoAdapter provideThermometerInfoAdapter(List<Temperture> thermometerInfos, FThermometerContract.View view) {
        return new ThermometerInfoAdapter<>(thermometerInfos, view.getFragment().getActivity());
    }

    static List<Temperture> provideTempertureList() {
        return new ArrayList<>();
    }
}

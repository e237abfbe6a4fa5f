/*
 * Static builders for the ventilator list: a new empty Ventilator list, a VentilatorAdapter given
 * that list and the View itself, a linear layout manager from the fragment's context and
 * wrap-content layout params. It also declares an abstract PubModel-to-PubContract.Model binding.
 * The factory classes call these statics to assemble the pieces.
 */
package com.velritra.jianao.ccmp.module;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.Ventilator;
import com.velritra.jianao.ccmp.contract.FVentilatorContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.VentilatorAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class FVentilatorModule {

    static List<Ventilator> provideVentilatorList() {
        return new ArrayList<>();
    }

    static VentilatorAdapter provideVentilatorAdapter(List<Ventilator> datas, FVentilatorContract.View view) {
        // The adapter receives the View itself rather than a Context, unlike the thermometer
        // adapter.
        return new VentilatorAdapter(datas, view);
    }

    static BaseLinearLayoutManager provideLayoutManager(FVentilatorContract.View view) {
        return new BaseLinearLayoutManager(view.getFragment().getContext());
    }

    static RelativeLayout.LayoutParams provideLayoutParams(FVentilatorContract.View view) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        return layoutParams;
    }

    abstract PubContract.Model bindFVentilator(PubModel pubModel);
}

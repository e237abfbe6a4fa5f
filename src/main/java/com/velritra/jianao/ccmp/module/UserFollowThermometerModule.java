/*
 * Supplies the building blocks of a vertical list screen for followed thermometers: a Temperture
 * list, an adapter over a given list, a linear layout manager, a divider decoration and
 * zero-margin layout params. The adapter, divider and layout manager take their context from the
 * contract View's getActivity(), so the view must be able to return its Activity when they are
 * called. Each static method builds a new object per call, and the abstract method maps a PubModel
 * to PubContract.Model.
 */
package com.velritra.jianao.ccmp.module;

import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.R;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.Temperture;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.UserFollowThermometerContract;
import com.velritra.jianao.ui.adapter.ThermometerInfoAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class UserFollowThermometerModule {

    static RelativeLayout.LayoutParams provideLayoutParams(UserFollowThermometerContract.View view) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // All four margins are set to zero, and both dimensions wrap content.
        params.setMargins(0, 0, 0, 0);
        return params;
    }

    static List<Temperture> provideTempertureList() {
        // Returns a fresh, empty, mutable ArrayList on every call, so callers can add items to it
        // later.
        return new ArrayList<>();
    }


    abstract PubContract.Model bindUserFollowThermometer(PubModel model);

    static ThermometerInfoAdapter provideThermometerInfoAdapter(List<Temperture> tempertureInfos, UserFollowThermometerContract.View view) {
        return new ThermometerInfoAdapter<>(tempertureInfos, view.getActivity());
    }

    static DividerItemDecoration provideDividerItemDecoration(UserFollowThermometerContract.View view) {
        // VERTICAL orientation draws the divider between the rows of a vertically scrolling list.
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(view.getActivity(), DividerItemDecoration.VERTICAL);
        dividerDecoration.setDrawable(ContextCompat.getDrawable(view.getActivity(), R.drawable.line_divider_10000000));
        return dividerDecoration;
    }

    static BaseLinearLayoutManager provideLayoutManager(UserFollowThermometerContract.View view) {
        return new BaseLinearLayoutManager(view.getActivity());
    }
}

/*
 * Supplies the pieces of a vertical list screen of user measurements: an empty UserMeasurement
 * list, an adapter over a given list, a BaseLinearLayoutManager, a divider decoration and
 * zero-margin layout params. The adapter, divider and layout manager take their context from the
 * contract View's Activity, so the view must be attached to one before they run. Each static
 * method builds a new object per call, and the abstract method maps a PubModel to
 * PubContract.Model.
 */
package com.velritra.jianao.ccmp.module;

import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.R;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.UserMeasurement;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.UserMeasureContract;
import com.velritra.jianao.ui.adapter.UserMeasureAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class UserMeasureModule {

    static RelativeLayout.LayoutParams provideLayoutParams(UserMeasureContract.View view) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        return params;
    }

    static List<UserMeasurement> provideUserMeasureList() {
        // The list is new, empty and mutable on each call.
        return new ArrayList<>();
    }


    abstract PubContract.Model bindUserMeasureModel(PubModel model);

    static UserMeasureAdapter provideUserMeasureAdapter(List<UserMeasurement> userMeasurements, UserMeasureContract.View view) {
        // The adapter receives the list itself, with the Activity as its context.
        return new UserMeasureAdapter<>(userMeasurements, view.getActivity());
    }

    static DividerItemDecoration provideDividerItemDecoration(UserMeasureContract.View view) {
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(view.getActivity(), DividerItemDecoration.VERTICAL);
        // Replaces the default divider drawable; ContextCompat resolves the resource against the
        // view's Activity.
        dividerDecoration.setDrawable(ContextCompat.getDrawable(view.getActivity(), R.drawable.line_divider_10000000));
        return dividerDecoration;
    }

    static BaseLinearLayoutManager provideLayoutManager(UserMeasureContract.View view) {
        return new BaseLinearLayoutManager(view.getActivity());
    }
}

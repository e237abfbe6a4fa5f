/*
 * Builds the user choose screen's list pieces. These are a linear layout manager and a vertical
 * divider tied to the view's activity, wrap-content layout parameters, an empty UserMeasurement
 * list, and a UserMeasureAdapter over a given list plus the activity. PubModel is bound as the
 * PubContract.Model.
 */
package com.velritra.jianao.ccmp.module;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.R;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.UserMeasurement;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.UserChooseContract;
import com.velritra.jianao.ui.adapter.UserMeasureAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class UserChooseModule {

    abstract PubContract.Model bindUserChooseModel(PubModel model);

    static BaseLinearLayoutManager provideLayoutManager(UserChooseContract.View view) {
        return new BaseLinearLayoutManager(view.getActivity());
    }

    static List<UserMeasurement> provideUserMeasureList() {
        // Returns a new, empty list on each call.
        return new ArrayList<>();
    }

    static RelativeLayout.LayoutParams provideLayoutParams(UserChooseContract.View view) {
        // Wraps content both ways, with all margins set to zero.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        return params;
    }

    static UserMeasureAdapter provideUserMeasureAdapter(List<UserMeasurement> list, UserChooseContract.View view) {
        // Unlike the target choose adapter, this one also receives the view's activity.
        return new UserMeasureAdapter(list, view.getActivity());
    }

    static DividerItemDecoration provideDividerItemDecoration(UserChooseContract.View view) {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(view.getActivity(), DividerItemDecoration.VERTICAL);
        // setDrawable rejects null with IllegalArgumentException, so the drawable must resolve for
        // the activity.
        itemDecoration.setDrawable(ContextCompat.getDrawable(view.getActivity(), R.drawable.line_divider_10000000));
        return itemDecoration;
    }
}

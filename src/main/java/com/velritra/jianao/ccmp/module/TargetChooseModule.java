/*
 * Builds the pieces of the target choose screen's list. These are a linear layout manager and a
 * divider tied to the view's activity, wrap-content layout parameters, an initially empty Index
 * list, and a TargetIndexAdapter over a list it is given. PubModel is bound as the
 * PubContract.Model.
 */
package com.velritra.jianao.ccmp.module;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.R;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.Index;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.TargetChooseContract;
import com.velritra.jianao.ui.adapter.TargetIndexAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class TargetChooseModule {

    abstract PubContract.Model bindTargetChooseModel(PubModel model);

    static BaseLinearLayoutManager provideLayoutManager(TargetChooseContract.View view) {
        return new BaseLinearLayoutManager(view.getActivity());
    }

    static RelativeLayout.LayoutParams provideLayoutParams(TargetChooseContract.View view) {
        // Wraps content in both directions, with all four margins set to zero.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        return params;
    }

    static TargetIndexAdapter provideTargetIndexAdapter(List<Index> list, TargetChooseContract.View view) {
        return new TargetIndexAdapter(list);
    }

    static DividerItemDecoration provideDividerItemDecoration(TargetChooseContract.View view) {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(view.getActivity(), DividerItemDecoration.VERTICAL);
        // setDrawable throws IllegalArgumentException on a null drawable, so this resource must
        // resolve for the activity.
        itemDecoration.setDrawable(ContextCompat.getDrawable(view.getActivity(), R.drawable.line_divider_10000000));
        return itemDecoration;
    }

    static List<Index> provideIndexList() {
        // Returns a new, empty list on every call.
        return new ArrayList<>();
    }
}

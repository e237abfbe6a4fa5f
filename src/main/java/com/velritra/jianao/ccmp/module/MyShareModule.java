/*
 * Declares the objects for the share list screen: a model binding, an empty share list, its
 * adapter, a vertical divider, a layout manager and layout params. The divider and layout manager
 * use the view's activity as their context, so that activity must exist when they are built.
 */
package com.velritra.jianao.ccmp.module;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.R;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.UserShare;
import com.velritra.jianao.ccmp.contract.MyShareContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.MyShareAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class MyShareModule {
    /**
     * Abstract and bodiless: it only maps PubContract.Model to PubModel.
     */
    abstract PubContract.Model bindMyShareModel(PubModel pubModel);

    static List<UserShare> provideMyShareList() {
        return new ArrayList<>();
    }

    static MyShareAdapter provideMyShareAdapter(List<UserShare> shares, MyShareContract.View view) {
        return new MyShareAdapter(shares);
    }

    static DividerItemDecoration provideDividerItemDecoration(MyShareContract.View view) {
        // VERTICAL orientation draws a divider between the rows of a vertically scrolling list.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(view.getActivity(), DividerItemDecoration.VERTICAL);
        // Replaces the default divider with this drawable resource; the divider's thickness
        // follows the drawable's intrinsic height.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(view.getActivity(), R.drawable.line_divider_10000000));
        return dividerItemDecoration;
    }

    static BaseLinearLayoutManager provideLayoutManager(MyShareContract.View view) {
        return new BaseLinearLayoutManager(view.getActivity());
    }

    static RelativeLayout.LayoutParams provideLayoutParams(MyShareContract.View view) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are set to zero explicitly on a new wrap-content params object.
        params.setMargins(0, 0, 0, 0);
        return params;
    }
}

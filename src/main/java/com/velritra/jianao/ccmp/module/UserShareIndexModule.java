/*
 * Supplies the parts of a vertical list screen of UserSharePermission entries: an empty permission
 * list, an adapter over a given list, a BaseLinearLayoutManager, a divider decoration and
 * zero-margin layout params. The divider and layout manager read the host Activity from the
 * contract View, while the adapter is built from the list alone. Every static method creates a new
 * object per call, and the abstract method maps a PubModel to PubContract.Model.
 */
package com.velritra.jianao.ccmp.module;

import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.R;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.UserSharePermission;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.UserShareIndexContract;
import com.velritra.jianao.ui.adapter.UserShareIndexAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class UserShareIndexModule {

    static RelativeLayout.LayoutParams provideLayoutParams(UserShareIndexContract.View view) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Margins are explicitly zero on all sides, and width and height wrap content.
        params.setMargins(0, 0, 0, 0);
        return params;
    }

    static List<UserSharePermission> provideUserShareIndexList() {
        // Returns a fresh mutable list on each call, empty until it is filled.
        return new ArrayList<>();
    }

    abstract PubContract.Model bindUserShareIndexModel(PubModel model);

    static UserShareIndexAdapter provideUserShareIndexAdapter(List<UserSharePermission> userSharePermissions, UserShareIndexContract.View view) {
        return new UserShareIndexAdapter<>(userSharePermissions);
    }

    static DividerItemDecoration provideDividerItemDecoration(UserShareIndexContract.View view) {
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(view.getActivity(), DividerItemDecoration.VERTICAL);
        // The drawable is resolved through ContextCompat with the view's Activity, so that
        // Activity must be available when this runs.
        dividerDecoration.setDrawable(ContextCompat.getDrawable(view.getActivity(), R.drawable.line_divider_10000000));
        return dividerDecoration;
    }

    static BaseLinearLayoutManager provideLayoutManager(UserShareIndexContract.View view) {
        return new BaseLinearLayoutManager(view.getActivity());
    }
}

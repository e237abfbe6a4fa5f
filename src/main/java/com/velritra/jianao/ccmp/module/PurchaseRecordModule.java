/*
 * Declares what the purchase record list screen is built from: a new empty list of PurchaseRecord,
 * a PurchaseRecordAdapter around a given list, and wrap-content layout params with zero margins.
 * It also provides a BaseLinearLayoutManager and a vertical DividerItemDecoration tied to the
 * view's activity, and binds PubModel to PubContract.Model. The factory classes in this package
 * call the static methods and null-check each result. The abstract method only maps one type to
 * the other.
 */
package com.velritra.jianao.ccmp.module;

import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.R;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.PurchaseRecord;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.PurchaseRecordContract;
import com.velritra.jianao.ui.adapter.PurchaseRecordAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class PurchaseRecordModule {
    static PurchaseRecordAdapter providePurchaseRecordAdapter(List<PurchaseRecord> datas, PurchaseRecordContract.View view) {
        // Each call builds a new adapter over the given list of records.
        return new PurchaseRecordAdapter(datas);
    }

    static List<PurchaseRecord> providePurchaseRecordList() {
        // Returns a new, empty, mutable ArrayList on every call.
        return new ArrayList<>();
    }

    abstract PubContract.Model bindPurchaseRecordModel(PubModel model);

    static RelativeLayout.LayoutParams provideLayoutParams(PurchaseRecordContract.View view) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // All four margins are zero, so the params only make the view wrap its content.
        lp.setMargins(0, 0, 0, 0);
        return lp;
    }

    static BaseLinearLayoutManager provideLayoutManager(PurchaseRecordContract.View view) {
        return new BaseLinearLayoutManager(view.getActivity());
    }

    static DividerItemDecoration provideDividerItemDecoration(PurchaseRecordContract.View view) {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(view.getActivity(), DividerItemDecoration.VERTICAL);
        // Both the decoration and the drawable lookup use view.getActivity(), so the view must
        // have an activity when this runs. The resource drawable replaces the decoration's default
        // divider.
        Drawable drawable = ContextCompat.getDrawable(view.getActivity(), R.drawable.line_divider_10000000);
        dividerItemDecoration.setDrawable(drawable);
        return dividerItemDecoration;
    }
}

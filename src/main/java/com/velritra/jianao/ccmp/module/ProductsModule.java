/*
 * Declares the objects the products list screen is built from: an empty product list, an adapter
 * around a given list, wrap-content layout params with zero margins, and a linear layout manager
 * and vertical divider tied to the view's activity. It also binds PubModel as the
 * PubContract.Model. The factory classes in this package call the static methods and null-check
 * each result. The abstract bind method has no body and only maps one type to the other.
 */
package com.velritra.jianao.ccmp.module;

import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.R;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.Product;
import com.velritra.jianao.ccmp.contract.ProductsContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.ProductsAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class ProductsModule {
    /**
     * Each call builds a new adapter over the given list of products.
     */
    static ProductsAdapter provideProductsAdapter(List<Product> datas, ProductsContract.View view) {
        return new ProductsAdapter(datas);
    }

    static List<Product> provideProductsList() {
        // Each call returns a new, empty, mutable ArrayList.
        return new ArrayList<>();
    }

    abstract PubContract.Model bindProductsModel(PubModel model);

    static RelativeLayout.LayoutParams provideLayoutParams(ProductsContract.View view) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // All four margins are set to zero, so these params only size the view to its content.
        lp.setMargins(0, 0, 0, 0);
        return lp;
    }

    static BaseLinearLayoutManager provideLayoutManager(ProductsContract.View view) {
        return new BaseLinearLayoutManager(view.getActivity());
    }

    static DividerItemDecoration provideDividerItemDecoration(ProductsContract.View view) {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(view.getActivity(), DividerItemDecoration.VERTICAL);
        // view.getActivity() is used both as the decoration's context and to resolve the drawable,
        // so the view must have an activity when this runs. The resource drawable replaces the
        // decoration's default divider.
        Drawable drawable = ContextCompat.getDrawable(view.getActivity(), R.drawable.line_divider_10000000);
        dividerItemDecoration.setDrawable(drawable);
        return dividerItemDecoration;
    }
}

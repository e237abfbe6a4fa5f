/*
 * Declares the injector for ProductsActivity, with a Builder taking an AppComponent and a
 * ProductsContract.View and build() returning the injecting component.
 */
package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.ProductsContract;
import com.velritra.jianao.ui.activity.ProductsActivity;
import com.jess.arms.di.component.AppComponent;

public interface ProductsComponent {

    void inject(ProductsActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(ProductsContract.View view);

        ProductsComponent build();
    }
}

/*
 * Injector contract for MyShareActivity, assembled from an AppComponent and a MyShareContract.View
 * on the Builder, with build() returning the component.
 */
package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.MyShareContract;
import com.velritra.jianao.ui.activity.MyShareActivity;
import com.jess.arms.di.component.AppComponent;

public interface MyShareComponent {

    void inject(MyShareActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(MyShareContract.View view);

        MyShareComponent build();
    }
}

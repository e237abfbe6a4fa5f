/*
 * Injector contract for PurchaseRecordActivity: the Builder collects an AppComponent and a
 * PurchaseRecordContract.View, and build() creates the component whose inject populates that
 * activity.
 */
package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.PurchaseRecordContract;
import com.velritra.jianao.ui.activity.PurchaseRecordActivity;
import com.jess.arms.di.component.AppComponent;

public interface PurchaseRecordComponent {

    void inject(PurchaseRecordActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(PurchaseRecordContract.View view);

        PurchaseRecordComponent build();
    }
}

/*
 * Declares the injector for PaymentActivity; the Builder takes an AppComponent and a
 * PaymentContract.View, and build() returns the component whose inject fills it.
 */
package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.PaymentContract;
import com.velritra.jianao.ui.activity.PaymentActivity;
import com.jess.arms.di.component.AppComponent;

public interface PaymentComponent {

    void inject(PaymentActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(PaymentContract.View view);

        PaymentComponent build();
    }
}

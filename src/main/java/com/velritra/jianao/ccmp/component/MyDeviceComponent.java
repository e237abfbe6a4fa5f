/*
 * Declares the injector for MyDeviceActivity: a Builder receives an AppComponent plus a
 * MyDeviceContract.View, and build() produces the component with inject.
 */
package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.MyDeviceContract;
import com.velritra.jianao.ui.activity.MyDeviceActivity;
import com.jess.arms.di.component.AppComponent;

public interface MyDeviceComponent {

    void inject(MyDeviceActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(MyDeviceContract.View view);

        MyDeviceComponent build();
    }
}

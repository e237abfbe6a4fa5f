/*
 * Declares the injector for DeviceChooseActivity: its Builder takes the AppComponent and a
 * DeviceChooseContract.View, and build() returns the component whose inject fills the activity.
 */
package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.DeviceChooseContract;
import com.velritra.jianao.ui.activity.DeviceChooseActivity;
import com.jess.arms.di.component.AppComponent;

public interface DeviceChooseComponent {

    void inject(DeviceChooseActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(DeviceChooseContract.View view);

        DeviceChooseComponent build();
    }
}

/*
 * Declares how DeviceUseGuideActivity is injected: a Builder gathers an AppComponent plus a
 * DeviceUseGuideContract.View, then build() yields a component exposing inject for that activity.
 */
package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.DeviceUseGuideContract;
import com.velritra.jianao.ui.activity.DeviceUseGuideActivity;
import com.jess.arms.di.component.AppComponent;

public interface DeviceUseGuideComponent {

    void inject(DeviceUseGuideActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(DeviceUseGuideContract.View view);

        DeviceUseGuideComponent build();
    }
}

/*
 * Declares an inject method for BoundDeviceActivity and a builder that needs the screen's view and
 * the AppComponent before build() returns that component.
 */
package com.velritra.jianao.ccmp.component;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.ccmp.contract.BoundDeviceContract;
import com.velritra.jianao.ui.activity.BoundDeviceActivity;

public interface BoundDeviceComponent {
    void inject(BoundDeviceActivity activity);
    
    interface Builder {
        Builder view(BoundDeviceContract.View view);
        Builder appComponent(AppComponent appComponent);
        BoundDeviceComponent build();
    }
}

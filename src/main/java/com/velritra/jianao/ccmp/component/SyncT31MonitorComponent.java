/*
 * Injection contract for the T31 monitor sync screen: the Builder takes the AppComponent and its
 * view, then build() returns a component injecting SyncT31MonitorActivity.
 */
package com.velritra.jianao.ccmp.component;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.ccmp.contract.SyncT31MonitorContract;
import com.velritra.jianao.ui.activity.SyncT31MonitorActivity;

public interface SyncT31MonitorComponent {

    void inject(SyncT31MonitorActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(SyncT31MonitorContract.View view);

        SyncT31MonitorComponent build();
    }
}

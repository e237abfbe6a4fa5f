/*
 * Injection contract for the watch main screen: the Builder takes the AppComponent and the view,
 * and the built component injects WatchMainActivity.
 */
package com.velritra.jianao.ccmp.component;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.ccmp.contract.WatchMainContract;
import com.velritra.jianao.ui.activity.WatchMainActivity;

public interface WatchMainComponent {

    void inject(WatchMainActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(WatchMainContract.View view);

        WatchMainComponent build();
    }
}

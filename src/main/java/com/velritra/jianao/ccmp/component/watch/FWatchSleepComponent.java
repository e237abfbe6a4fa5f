/*
 * Component contract for WatchSleepFragment; its Builder collects an FWatchSleepContract view and
 * the AppComponent, and build() returns the component that injects the fragment.
 */
package com.velritra.jianao.ccmp.component.watch;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.ccmp.contract.watch.FWatchSleepContract;
import com.velritra.jianao.ui.fragment.watch.WatchSleepFragment;

public interface FWatchSleepComponent {

    void inject(WatchSleepFragment fragment);

    interface Builder {

        Builder view(FWatchSleepContract.View view);

        Builder appComponent(AppComponent appComponent);

        FWatchSleepComponent build();
    }
}

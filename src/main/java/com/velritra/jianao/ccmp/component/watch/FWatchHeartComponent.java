/*
 * Declares the component for WatchHeartFragment, whose Builder needs an FWatchHeartContract view
 * plus the AppComponent before build() returns something that can inject the fragment.
 */
package com.velritra.jianao.ccmp.component.watch;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.ccmp.contract.watch.FWatchHeartContract;
import com.velritra.jianao.ui.fragment.watch.WatchHeartFragment;

public interface FWatchHeartComponent {

    void inject(WatchHeartFragment fragment);

    interface Builder {

        Builder view(FWatchHeartContract.View view);

        Builder appComponent(AppComponent appComponent);

        FWatchHeartComponent build();
    }
}

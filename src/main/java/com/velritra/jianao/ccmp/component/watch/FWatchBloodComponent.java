/*
 * Defines how a WatchBloodFragment is injected: a Builder takes an FWatchBloodContract view and
 * the AppComponent, build() yields the component, and inject fills the fragment.
 */
package com.velritra.jianao.ccmp.component.watch;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.ccmp.contract.watch.FWatchBloodContract;
import com.velritra.jianao.ui.fragment.watch.WatchBloodFragment;

public interface FWatchBloodComponent {

    void inject(WatchBloodFragment fragment);

    interface Builder {

        Builder view(FWatchBloodContract.View view);

        Builder appComponent(AppComponent appComponent);

        FWatchBloodComponent build();
    }
}

/*
 * Contract implemented by DaggerFWatchTemptureComponent: its Builder needs the
 * FWatchTemptureContract view and the AppComponent set before build(), after which inject fills a
 * WatchTemptureFragment.
 */
package com.velritra.jianao.ccmp.component.watch;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.ccmp.contract.watch.FWatchTemptureContract;
import com.velritra.jianao.ui.fragment.watch.WatchTemptureFragment;

public interface FWatchTemptureComponent {

    void inject(WatchTemptureFragment fragment);

    interface Builder {

        Builder view(FWatchTemptureContract.View view);

        Builder appComponent(AppComponent appComponent);

        FWatchTemptureComponent build();
    }
}

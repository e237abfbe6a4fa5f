/*
 * Injection contract for WatchSportFragment: give the Builder an FWatchSportContract view and the
 * AppComponent, build it, then call inject with the fragment.
 */
package com.velritra.jianao.ccmp.component.watch;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.ccmp.contract.watch.FWatchSportContract;
import com.velritra.jianao.ui.fragment.watch.WatchSportFragment;

public interface FWatchSportComponent {

    void inject(WatchSportFragment fragment);

    interface Builder {

        Builder view(FWatchSportContract.View view);

        Builder appComponent(AppComponent appComponent);

        FWatchSportComponent build();
    }
}

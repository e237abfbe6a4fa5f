/*
 * Contract implemented by DaggerFWatchStepsComponent: set both the FWatchStepsContract view and
 * the AppComponent on the Builder before build(), then pass a WatchStepsFragment to inject.
 */
package com.velritra.jianao.ccmp.component.watch;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.ccmp.contract.watch.FWatchStepsContract;
import com.velritra.jianao.ui.fragment.watch.WatchStepsFragment;

public interface FWatchStepsComponent {

    void inject(WatchStepsFragment fragment);

    interface Builder {

        Builder view(FWatchStepsContract.View view);

        Builder appComponent(AppComponent appComponent);

        FWatchStepsComponent build();
    }
}

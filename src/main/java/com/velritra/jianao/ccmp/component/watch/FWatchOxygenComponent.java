/*
 * Describes injecting a WatchOxygenFragment: the Builder receives an FWatchOxygenContract view and
 * the AppComponent, and the built component's inject populates the fragment.
 */
package com.velritra.jianao.ccmp.component.watch;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.ccmp.contract.watch.FWatchOxygenContract;
import com.velritra.jianao.ui.fragment.watch.WatchOxygenFragment;

public interface FWatchOxygenComponent {

    void inject(WatchOxygenFragment fragment);

    interface Builder {

        Builder view(FWatchOxygenContract.View view);

        Builder appComponent(AppComponent appComponent);

        FWatchOxygenComponent build();
    }
}

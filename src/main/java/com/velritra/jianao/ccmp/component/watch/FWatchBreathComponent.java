/*
 * Injection contract for WatchBreathFragment: supply the FWatchBreathContract view and the
 * AppComponent to the Builder, call build(), then pass the fragment to inject.
 */
package com.velritra.jianao.ccmp.component.watch;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.ccmp.contract.watch.FWatchBreathContract;
import com.velritra.jianao.ui.fragment.watch.WatchBreathFragment;

public interface FWatchBreathComponent {

    void inject(WatchBreathFragment fragment);

    interface Builder {

        Builder view(FWatchBreathContract.View view);

        Builder appComponent(AppComponent appComponent);

        FWatchBreathComponent build();
    }
}

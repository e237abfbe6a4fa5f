/*
 * Injector contract for Scene2AddDeviceFragment: the Builder receives an AppComponent and an
 * FScene2AddDeviceContract.View, and build() creates the component whose inject fills the
 * fragment.
 */
package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.FScene2AddDeviceContract;
import com.velritra.jianao.ui.fragment.Scene2AddDeviceFragment;
import com.jess.arms.di.component.AppComponent;

public interface FScene2AddDeviceComponent {

    void inject(Scene2AddDeviceFragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(FScene2AddDeviceContract.View view);

        FScene2AddDeviceComponent build();
    }
}

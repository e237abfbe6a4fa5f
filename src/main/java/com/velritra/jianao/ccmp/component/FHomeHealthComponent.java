/*
 * Declares the injector for HomeHealthFragment, assembled by a Builder from an AppComponent and an
 * FHomeHealthContract.View, with build() returning the finished component.
 */
package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.FHomeHealthContract;
import com.velritra.jianao.ui.fragment.HomeHealthFragment;
import com.jess.arms.di.component.AppComponent;

public interface FHomeHealthComponent {

    void inject(HomeHealthFragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(FHomeHealthContract.View view);

        FHomeHealthComponent build();
    }
}

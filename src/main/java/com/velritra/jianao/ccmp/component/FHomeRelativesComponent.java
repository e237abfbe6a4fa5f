/*
 * Declares how HomeRelativesFragment gets its dependencies: a Builder takes the AppComponent and
 * an FHomeRelativesContract.View, and build() returns the component offering inject.
 */
package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.FHomeRelativesContract;
import com.velritra.jianao.ui.fragment.HomeRelativesFragment;
import com.jess.arms.di.component.AppComponent;

public interface FHomeRelativesComponent {

    void inject(HomeRelativesFragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(FHomeRelativesContract.View view);

        FHomeRelativesComponent build();
    }
}

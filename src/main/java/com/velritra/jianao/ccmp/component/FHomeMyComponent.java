/*
 * Injector contract for HomeMyFragment; its Builder accepts an AppComponent and an
 * FHomeMyContract.View, and build() produces the component that performs inject.
 */
package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.FHomeMyContract;
import com.velritra.jianao.ui.fragment.HomeMyFragment;
import com.jess.arms.di.component.AppComponent;

public interface FHomeMyComponent {

    void inject(HomeMyFragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(FHomeMyContract.View view);

        FHomeMyComponent build();
    }
}

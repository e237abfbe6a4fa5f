/*
 * Declares the injector for ThermometerFragment: a Builder takes an AppComponent and an
 * FThermometerContract.View, and build() returns the component whose inject populates the
 * fragment.
 */
package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.FThermometerContract;
import com.velritra.jianao.ui.fragment.ThermometerFragment;
import com.jess.arms.di.component.AppComponent;

public interface FThermometerComponent {

    void inject(ThermometerFragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(FThermometerContract.View view);

        FThermometerComponent build();
    }
}

/*
 * Injector contract for ThermometerV3_5Fragment, whose Builder requires an AppComponent and an
 * FThermometerV3_5Contract.View, with build() returning the component that performs inject.
 */
package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.FThermometerV3_5Contract;
import com.velritra.jianao.ui.fragment.ThermometerV3_5Fragment;
import com.jess.arms.di.component.AppComponent;

public interface FThermometerV3_5Component {

    void inject(ThermometerV3_5Fragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(FThermometerV3_5Contract.View view);

        FThermometerV3_5Component build();
    }
}

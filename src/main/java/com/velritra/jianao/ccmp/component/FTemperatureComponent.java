/*
 * Injector contract for TemperatureFragment; the Builder collects an AppComponent and an
 * FTemperatureContract.View before build() returns the component that injects it.
 */
package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.FTemperatureContract;
import com.velritra.jianao.ui.fragment.TemperatureFragment;
import com.jess.arms.di.component.AppComponent;

public interface FTemperatureComponent {

    void inject(TemperatureFragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(FTemperatureContract.View view);

        FTemperatureComponent build();
    }
}

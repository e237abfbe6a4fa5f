/*
 * Declares the injector for VentilatorFragment; set an AppComponent and an
 * FVentilatorContract.View on the Builder, then build() yields the component used for inject.
 */
package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.FVentilatorContract;
import com.velritra.jianao.ui.fragment.VentilatorFragment;
import com.jess.arms.di.component.AppComponent;

public interface FVentilatorComponent {

    void inject(VentilatorFragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(FVentilatorContract.View view);

        FVentilatorComponent build();
    }
}

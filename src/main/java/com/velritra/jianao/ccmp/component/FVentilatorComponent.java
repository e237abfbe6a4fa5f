package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.FVentilatorContract;
import com.velritra.jianao.ui.fragment.VentilatorFragment;

/**
 * Injects VentilatorFragment; the builder takes the app component and its view.
 */
public interface FVentilatorComponent {

    void inject(VentilatorFragment fragment);

    interface Builder {

        Builder appComponent(k5.a_2 appComponent);

        Builder view(FVentilatorContract.View view);

        FVentilatorComponent build();
    }
}

package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.FTemperatureContract;
import com.velritra.jianao.ui.fragment.TemperatureFragment;

/**
 * Injects TemperatureFragment; its builder takes the app component and the fragment's view.
 */
public interface FTemperatureComponent {

    void inject(TemperatureFragment fragment);

    interface Builder {

        Builder appComponent(k5.a_2 appComponent);

        Builder view(FTemperatureContract.View view);

        FTemperatureComponent build();
    }
}

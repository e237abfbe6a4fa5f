package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.FBloodPressureContract;
import com.velritra.jianao.ui.fragment.BloodPressureFragment;

/**
 * Injects BloodPressureFragment; its builder takes the app component and the fragment's view.
 */
public interface FBloodPressureComponent {

    void inject(BloodPressureFragment fragment);

    interface Builder {

        Builder appComponent(k5.a_2 appComponent);

        Builder view(FBloodPressureContract.View view);

        FBloodPressureComponent build();
    }
}

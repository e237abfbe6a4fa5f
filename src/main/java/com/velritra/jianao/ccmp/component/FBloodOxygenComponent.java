package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.FBloodOxygenContract;
import com.velritra.jianao.ui.fragment.BloodOxygenFragment;

/**
 * Injects BloodOxygenFragment; its builder takes the app component and the fragment's view.
 */
public interface FBloodOxygenComponent {

    void inject(BloodOxygenFragment fragment);

    interface Builder {

        Builder appComponent(k5.a_2 appComponent);

        Builder view(FBloodOxygenContract.View view);

        FBloodOxygenComponent build();
    }
}

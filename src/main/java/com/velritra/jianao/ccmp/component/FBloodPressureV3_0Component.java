/*
 * Injector contract for BloodPressureV3_0Fragment: set an AppComponent and an
 * FBloodPressureV3_0Contract.View on the Builder, then build() returns the component whose inject
 * populates that fragment.
 */
package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.FBloodPressureV3_0Contract;
import com.velritra.jianao.ui.fragment.BloodPressureV3_0Fragment;
import com.jess.arms.di.component.AppComponent;

public interface FBloodPressureV3_0Component {

    void inject(BloodPressureV3_0Fragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(FBloodPressureV3_0Contract.View view);

        FBloodPressureV3_0Component build();
    }
}

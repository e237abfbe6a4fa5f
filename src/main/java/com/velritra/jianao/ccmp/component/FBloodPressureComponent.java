/*
 * Declares the injector for BloodPressureFragment; the Builder needs an AppComponent and an
 * FBloodPressureContract.View, and build() hands back the component used to call inject.
 */
package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.FBloodPressureContract;
import com.velritra.jianao.ui.fragment.BloodPressureFragment;
import com.jess.arms.di.component.AppComponent;

public interface FBloodPressureComponent {

    void inject(BloodPressureFragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(FBloodPressureContract.View view);

        FBloodPressureComponent build();
    }
}

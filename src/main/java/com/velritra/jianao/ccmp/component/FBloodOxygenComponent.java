/*
 * Injector contract for BloodOxygenFragment, built from an AppComponent and an
 * FBloodOxygenContract.View passed to the Builder before build() returns the component.
 */
package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.FBloodOxygenContract;
import com.velritra.jianao.ui.fragment.BloodOxygenFragment;
import com.jess.arms.di.component.AppComponent;

public interface FBloodOxygenComponent {

    void inject(BloodOxygenFragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(FBloodOxygenContract.View view);

        FBloodOxygenComponent build();
    }
}

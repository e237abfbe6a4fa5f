/*
 * Injection contract for the target choice screen: the Builder is given the AppComponent and the
 * view, and build() returns a component that injects TargetChooseActivity.
 */
package com.velritra.jianao.ccmp.component;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.ccmp.contract.TargetChooseContract;
import com.velritra.jianao.ui.activity.TargetChooseActivity;

public interface TargetChooseComponent {

    void inject(TargetChooseActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(TargetChooseContract.View view);

        TargetChooseComponent build();
    }
}

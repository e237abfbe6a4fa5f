/*
 * Declares the injector for HelpCenterActivity; its Builder accepts an AppComponent and a
 * HelpCenterContract.View, and build() returns the component that fills it.
 */
package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.HelpCenterContract;
import com.velritra.jianao.ui.activity.HelpCenterActivity;
import com.jess.arms.di.component.AppComponent;

public interface HelpCenterComponent {

    void inject(HelpCenterActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(HelpCenterContract.View view);

        HelpCenterComponent build();
    }
}

/*
 * Injection contract for the settings screen: the Builder is given the AppComponent and the view,
 * build() returns the component, and inject receives SettingActivity.
 */
package com.velritra.jianao.ccmp.component;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.ccmp.contract.SettingContract;
import com.velritra.jianao.ui.activity.SettingActivity;

public interface SettingComponent {

    void inject(SettingActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(SettingContract.View view);

        SettingComponent build();
    }
}

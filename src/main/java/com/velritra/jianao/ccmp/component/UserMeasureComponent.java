/*
 * Injection contract for the measured-user screen: the Builder takes the AppComponent and the
 * view, and build() returns a component injecting UserMeasureActivity.
 */
package com.velritra.jianao.ccmp.component;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.ccmp.contract.UserMeasureContract;
import com.velritra.jianao.ui.activity.UserMeasureActivity;

public interface UserMeasureComponent {

    void inject(UserMeasureActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(UserMeasureContract.View view);

        UserMeasureComponent build();
    }
}

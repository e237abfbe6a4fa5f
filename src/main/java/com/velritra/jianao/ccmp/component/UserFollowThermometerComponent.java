/*
 * Injection contract for the thermometer follow screen: the Builder takes the AppComponent and the
 * screen's view, and build() returns a component whose inject receives
 * UserFollowThermometerActivity.
 */
package com.velritra.jianao.ccmp.component;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.ccmp.contract.UserFollowThermometerContract;
import com.velritra.jianao.ui.activity.UserFollowThermometerActivity;

public interface UserFollowThermometerComponent {

    void inject(UserFollowThermometerActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(UserFollowThermometerContract.View view);

        UserFollowThermometerComponent build();
    }
}

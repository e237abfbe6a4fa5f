/*
 * Injection contract for the blood-oxygen follow screen: the Builder receives the AppComponent and
 * the screen's view, and build() returns a component that injects UserFollowBloodOxyActivity.
 */
package com.velritra.jianao.ccmp.component;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.ccmp.contract.UserFollowBloodOxyContract;
import com.velritra.jianao.ui.activity.UserFollowBloodOxyActivity;

public interface UserFollowBloodOxyComponent {

    void inject(UserFollowBloodOxyActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(UserFollowBloodOxyContract.View view);

        UserFollowBloodOxyComponent build();
    }
}

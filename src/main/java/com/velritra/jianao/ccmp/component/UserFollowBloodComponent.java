/*
 * Injection contract for the blood-pressure follow screen: the Builder takes the AppComponent and
 * the view, then build() returns a component injecting UserFollowBloodActivity.
 */
package com.velritra.jianao.ccmp.component;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.ccmp.contract.UserFollowBloodContract;
import com.velritra.jianao.ui.activity.UserFollowBloodActivity;

public interface UserFollowBloodComponent {

    void inject(UserFollowBloodActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(UserFollowBloodContract.View view);

        UserFollowBloodComponent build();
    }
}

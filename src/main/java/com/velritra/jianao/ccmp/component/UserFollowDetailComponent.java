/*
 * Injection contract for the follow detail screen: the Builder is given the AppComponent and the
 * view, then build() returns a component injecting UserFollowDetailActivity.
 */
package com.velritra.jianao.ccmp.component;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.ccmp.contract.UserFollowDetailContract;
import com.velritra.jianao.ui.activity.UserFollowDetailActivity;

public interface UserFollowDetailComponent {

    void inject(UserFollowDetailActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(UserFollowDetailContract.View view);

        UserFollowDetailComponent build();
    }
}

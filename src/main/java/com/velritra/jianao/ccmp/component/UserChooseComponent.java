/*
 * Injection contract for the user choice screen: the Builder receives the AppComponent and the
 * view, and the built component injects UserChooseActivity.
 */
package com.velritra.jianao.ccmp.component;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.ccmp.contract.UserChooseContract;
import com.velritra.jianao.ui.activity.UserChooseActivity;

public interface UserChooseComponent {

    void inject(UserChooseActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(UserChooseContract.View view);

        UserChooseComponent build();
    }
}

/*
 * Injection contract for the share-index screen: the Builder receives the AppComponent and the
 * screen's view, and build() returns a component that injects UserShareIndexActivity.
 */
package com.velritra.jianao.ccmp.component;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.ccmp.contract.UserShareIndexContract;
import com.velritra.jianao.ui.activity.UserShareIndexActivity;

public interface UserShareIndexComponent {

    void inject(UserShareIndexActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(UserShareIndexContract.View view);

        UserShareIndexComponent build();
    }
}

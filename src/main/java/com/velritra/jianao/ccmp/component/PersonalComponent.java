/*
 * Injector contract for PersonalActivity: give the Builder an AppComponent and a
 * PersonalContract.View, then build() returns the component that injects the activity.
 */
package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.PersonalContract;
import com.velritra.jianao.ui.activity.PersonalActivity;
import com.jess.arms.di.component.AppComponent;

public interface PersonalComponent {

    void inject(PersonalActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(PersonalContract.View view);

        PersonalComponent build();
    }
}

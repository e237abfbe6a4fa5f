/*
 * Injector contract for LoginActivity: pass an AppComponent and a LoginContract.View to the
 * Builder, then build() gives the injecting component.
 */
package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.LoginContract;
import com.velritra.jianao.ui.activity.LoginActivity;
import com.jess.arms.di.component.AppComponent;

public interface LoginComponent {

    void inject(LoginActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(LoginContract.View view);

        LoginComponent build();
    }
}

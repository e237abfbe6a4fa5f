package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.LoginContract;
import com.velritra.jianao.ui.activity.LoginActivity;

/**
 * Injects LoginActivity; the builder takes the app component and its view.
 */
public interface LoginComponent {

    void inject(LoginActivity activity);

    interface Builder {

        Builder appComponent(k5.a_2 appComponent);

        Builder view(LoginContract.View view);

        LoginComponent build();
    }
}

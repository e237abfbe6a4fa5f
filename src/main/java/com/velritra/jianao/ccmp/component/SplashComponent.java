/*
 * Injection contract for the splash screen: the Builder takes the AppComponent and the view, and
 * the built component's inject receives SplashActivity.
 */
package com.velritra.jianao.ccmp.component;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.ccmp.contract.SplashContract;
import com.velritra.jianao.ui.activity.SplashActivity;

public interface SplashComponent {

    void inject(SplashActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(SplashContract.View view);

        SplashComponent build();
    }
}

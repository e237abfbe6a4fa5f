/*
 * Declares how GoogleAuthBrowserActivity is injected: a Builder gathers the AppComponent and a
 * GoogleAuthBrowserContract.View, and build() returns the component exposing inject for it.
 */
package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.GoogleAuthBrowserContract;
import com.velritra.jianao.ui.activity.GoogleAuthBrowserActivity;
import com.jess.arms.di.component.AppComponent;

public interface GoogleAuthBrowserComponent {

    void inject(GoogleAuthBrowserActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(GoogleAuthBrowserContract.View view);

        GoogleAuthBrowserComponent build();
    }
}

package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.GoogleAuthBrowserContract;
import com.velritra.jianao.ui.activity.GoogleAuthBrowserActivity;

/**
 * Injects GoogleAuthBrowserActivity; its builder takes the app component and this screen's view.
 */
public interface GoogleAuthBrowserComponent {

    void inject(GoogleAuthBrowserActivity activity);

    interface Builder {

        Builder appComponent(k5.a_2 appComponent);

        Builder view(GoogleAuthBrowserContract.View view);

        GoogleAuthBrowserComponent build();
    }
}

package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.HelpCenterContract;
import com.velritra.jianao.ui.activity.HelpCenterActivity;

/**
 * Injects HelpCenterActivity; the builder takes the app component and its view.
 */
public interface HelpCenterComponent {

    void inject(HelpCenterActivity activity);

    interface Builder {

        Builder appComponent(k5.a_2 appComponent);

        Builder view(HelpCenterContract.View view);

        HelpCenterComponent build();
    }
}

package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.GuideContract;
import com.velritra.jianao.ui.activity.GuideActivity;

/**
 * Injects GuideActivity; the builder takes the app component and its view.
 */
public interface GuideComponent {

    void inject(GuideActivity activity);

    interface Builder {

        Builder appComponent(k5.a_2 appComponent);

        Builder view(GuideContract.View view);

        GuideComponent build();
    }
}

package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.PersonalContract;
import com.velritra.jianao.ui.activity.PersonalActivity;

/**
 * Injects PersonalActivity; the builder takes the app component and its view.
 */
public interface PersonalComponent {

    void inject(PersonalActivity activity);

    interface Builder {

        Builder appComponent(k5.a_2 appComponent);

        Builder view(PersonalContract.View view);

        PersonalComponent build();
    }
}

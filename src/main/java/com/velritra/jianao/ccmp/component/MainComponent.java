package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.MainContract;
import com.velritra.jianao.ui.activity.MainActivity;

/**
 * Injects MainActivity; the builder takes the app component and view.
 */
public interface MainComponent {

    void inject(MainActivity activity);

    interface Builder {

        Builder appComponent(k5.a_2 appComponent);

        Builder view(MainContract.View view);

        MainComponent build();
    }
}

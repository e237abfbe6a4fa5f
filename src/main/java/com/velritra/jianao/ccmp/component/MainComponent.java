/*
 * Declares the injector for MainActivity, whose Builder takes an AppComponent and a
 * MainContract.View and whose build() returns the component.
 */
package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.MainContract;
import com.velritra.jianao.ui.activity.MainActivity;
import com.jess.arms.di.component.AppComponent;

public interface MainComponent {

    void inject(MainActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(MainContract.View view);

        MainComponent build();
    }
}

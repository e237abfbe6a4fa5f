/*
 * Injection contract for the scene choice screen: the Builder receives the AppComponent and the
 * view, then build() returns a component that injects SceneChooseActivity.
 */
package com.velritra.jianao.ccmp.component;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.ccmp.contract.SceneChooseContract;
import com.velritra.jianao.ui.activity.SceneChooseActivity;

public interface SceneChooseComponent {

    void inject(SceneChooseActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(SceneChooseContract.View view);

        SceneChooseComponent build();
    }
}

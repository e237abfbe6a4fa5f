/*
 * Declares the injector for SceneContentFragment, created by passing an AppComponent and an
 * FSceneContentContract.View to the Builder and calling build().
 */
package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.FSceneContentContract;
import com.velritra.jianao.ui.fragment.SceneContentFragment;
import com.jess.arms.di.component.AppComponent;

public interface FSceneContentComponent {

    void inject(SceneContentFragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(FSceneContentContract.View view);

        FSceneContentComponent build();
    }
}

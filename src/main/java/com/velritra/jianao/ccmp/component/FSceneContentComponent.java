package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.FSceneContentContract;
import com.velritra.jianao.ui.fragment.SceneContentFragment;

/**
 * Injects SceneContentFragment; its builder takes the app component and the fragment's view.
 */
public interface FSceneContentComponent {

    void inject(SceneContentFragment fragment);

    interface Builder {

        Builder appComponent(k5.a_2 appComponent);

        Builder view(FSceneContentContract.View view);

        FSceneContentComponent build();
    }
}

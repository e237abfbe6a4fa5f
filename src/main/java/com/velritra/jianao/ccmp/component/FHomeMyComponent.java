package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.FHomeMyContract;
import com.velritra.jianao.ui.fragment.HomeMyFragment;

/**
 * Injects HomeMyFragment; the builder takes the app component and its view.
 */
public interface FHomeMyComponent {

    void inject(HomeMyFragment fragment);

    interface Builder {

        Builder appComponent(k5.a_2 appComponent);

        Builder view(FHomeMyContract.View view);

        FHomeMyComponent build();
    }
}

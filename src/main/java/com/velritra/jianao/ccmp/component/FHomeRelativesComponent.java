package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.FHomeRelativesContract;
import com.velritra.jianao.ui.fragment.HomeRelativesFragment;

/**
 * Injects HomeRelativesFragment; its builder takes the app component and the fragment's view.
 */
public interface FHomeRelativesComponent {

    void inject(HomeRelativesFragment fragment);

    interface Builder {

        Builder appComponent(k5.a_2 appComponent);

        Builder view(FHomeRelativesContract.View view);

        FHomeRelativesComponent build();
    }
}

/*
 * Declares the Dagger bindings for the watch main screen: a model binding, a fresh fragment list,
 * and a ScenePagerAdapter built over that list.
 */
package com.velritra.jianao.ccmp.module;

import androidx.fragment.app.Fragment;

import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.WatchMainContract;
import com.velritra.jianao.ui.adapter.ScenePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class WatchMainModule {
    abstract PubContract.Model bindWatchMainModel(PubModel model);

    static ScenePagerAdapter provideScenePagerAdapter(WatchMainContract.View view, List<Fragment> fragmentList) {
        // Relies on view.getActivity() returning a non-null activity, because its support
        // FragmentManager backs the adapter.
        return new ScenePagerAdapter(view.getActivity().getSupportFragmentManager(), fragmentList);
    }

    static List<Fragment> provideFragmentList() {
        // Each call yields a new, empty, mutable ArrayList.
        return new ArrayList<>();
    }
}

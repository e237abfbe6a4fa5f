/*
 * Builds the parts of a scene content pager: a fragment list holding one page made from the view's
 * type, and a SceneContentPagerAdapter over that list. The generated factories call these static
 * methods.
 */
package com.velritra.jianao.ccmp.module;

import androidx.fragment.app.Fragment;

import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.ccmp.contract.FSceneContentContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.SceneContentPagerAdapter;
import com.velritra.jianao.ui.fragment.Scene2AddDeviceFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class FSceneContentModule {

    abstract PubContract.Model bindFSceneContent(PubModel model);

    static SceneContentPagerAdapter provideSceneContentPagerAdapter(FSceneContentContract.View view, List<Fragment> fragments) {
        // Uses the host fragment's child fragment manager, so the pages are managed within that
        // fragment rather than by its activity.
        return new SceneContentPagerAdapter(view.getFragment().getChildFragmentManager(), fragments);
    }

    static List<Fragment> provideFragmentList(FSceneContentContract.View view) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(Scene2AddDeviceFragment.newInstance(view.getType()));
        return fragments;
    }
}

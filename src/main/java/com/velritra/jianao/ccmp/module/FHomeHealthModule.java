/*
 * Builds the parts of a pager screen on FHomeHealthContract.View: a SceneEnum list copied from the
 * application's scene data, an empty fragment list, and a ScenePagerAdapter over that list. The
 * adapter uses the fragment's child fragment manager. The module also maps PubModel to
 * PubContract.Model.
 */
package com.velritra.jianao.ccmp.module;

import androidx.fragment.app.Fragment;

import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.SceneEnum;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.contract.FHomeHealthContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.ScenePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class FHomeHealthModule {
    static ScenePagerAdapter provideScenePagerAdapter(FHomeHealthContract.View view, List<Fragment> fragments) {
        // Uses the child fragment manager, so the pages are managed by the host fragment rather
        // than by its activity.
        return new ScenePagerAdapter(view.getFragment().getChildFragmentManager(), fragments);
    }

    static List<SceneEnum> provideSceneEnum(FHomeHealthContract.View view) {
        List<SceneEnum> list = new ArrayList<>();
        // The scene data is iterated and copied into a new list, so the source must not be null.
        for (SceneEnum scene : VelritraApplication.getInstance().getSceneDatas(
                view.getFragment().getActivity())) {
            list.add(scene);
        }
        return list;
    }

    static List<Fragment> provideFragmentList() {
        return new ArrayList<>();
    }

    abstract PubContract.Model bindFHomeMyModel(PubModel model);
}

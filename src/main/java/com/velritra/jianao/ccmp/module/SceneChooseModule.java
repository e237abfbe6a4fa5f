/*
 * Declares the scene choose screen's Dagger bindings: PubModel is bound as PubContract.Model, and
 * the scene list comes from the application instance.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.SceneEnum;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.SceneChooseContract;

import java.util.List;

public abstract class SceneChooseModule {

    abstract PubContract.Model bindSceneChooseModel(PubModel model);

    static List<SceneEnum> provideSceneEnum(SceneChooseContract.View view) {
        // Scene data is read through the view's activity, so the view needs one here. The list
        // must not be null, because its factory rejects null.
        return VelritraApplication.getInstance().getSceneDatas(view.getActivity());
    }
}

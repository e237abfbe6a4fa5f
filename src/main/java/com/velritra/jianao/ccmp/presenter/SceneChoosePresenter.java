/*
 * Presenter that pairs the shared PubContract model with a SceneChooseContract view and holds a
 * list of SceneEnum values set by field injection after construction; its ON_CREATE hook does
 * nothing.
 */
package com.velritra.jianao.ccmp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.api.entity.pojo.SceneEnum;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.SceneChooseContract;

import java.util.List;

import javax.inject.Inject;

public class SceneChoosePresenter extends BasePresenter<PubContract.Model, SceneChooseContract.View> {

    /**
     * Package-private so the members injector in this package can assign it; it stays null until
     * that injection runs.
     */
    List<SceneEnum> sceneEnums;

    @Inject
    public SceneChoosePresenter(PubContract.Model model, SceneChooseContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

}

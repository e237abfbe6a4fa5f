/*
 * Passes a PubContract.Model and a DeviceUseGuideContract.View to BasePresenter and adds no fields
 * or logic of its own.
 */
package com.velritra.jianao.ccmp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.ccmp.contract.DeviceUseGuideContract;
import com.velritra.jianao.ccmp.contract.PubContract;

public class DeviceUseGuidePresenter extends BasePresenter<PubContract.Model, DeviceUseGuideContract.View> {

    public DeviceUseGuidePresenter(PubContract.Model model, DeviceUseGuideContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Has no body, so an ON_CREATE event reaching this observer does nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

}

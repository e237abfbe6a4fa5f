/*
 * Presenter that joins the shared PubContract model to a SyncT31MonitorContract view and receives
 * an RxErrorHandler by field injection; its ON_CREATE hook is empty and no method uses the
 * handler.
 */
package com.velritra.jianao.ccmp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.SyncT31MonitorContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SyncT31MonitorPresenter extends BasePresenter<PubContract.Model, SyncT31MonitorContract.View> {
    @Inject
    RxErrorHandler rxErrorHandler;

    @Inject
    public SyncT31MonitorPresenter(PubContract.Model model, SyncT31MonitorContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

}

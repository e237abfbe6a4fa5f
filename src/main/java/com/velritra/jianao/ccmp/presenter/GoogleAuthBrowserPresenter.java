/*
 * Holds the model, view and injected error handler for the Google auth browser screen, with
 * lifecycle hooks for create and destroy. On destroy it disposes reqDisposable if it is set and
 * still active.
 */
package com.velritra.jianao.ccmp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.ccmp.contract.GoogleAuthBrowserContract;
import com.velritra.jianao.ccmp.contract.PubContract;

import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class GoogleAuthBrowserPresenter extends BasePresenter<PubContract.Model, GoogleAuthBrowserContract.View> {

    private Disposable reqDisposable;

    RxErrorHandler rxErrorHandler;

    public GoogleAuthBrowserPresenter(PubContract.Model model, GoogleAuthBrowserContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        // The null check covers a presenter that is destroyed with reqDisposable never set, so
        // dispose is called only on a live subscription.
        if(reqDisposable != null && !reqDisposable.isDisposed()) {
            reqDisposable.dispose();
        }
    }

}

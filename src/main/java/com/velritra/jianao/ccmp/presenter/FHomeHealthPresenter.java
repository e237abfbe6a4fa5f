/*
 * Requests scene indices through the model, turns each into a SceneEnum tied to the fragment's
 * activity, publishes the list on VelritraApplication and tells the view whether loading
 * succeeded; goScene opens the scene choice screen. getSceneIndices resets isAllowShow, subscribes
 * on the IO scheduler with retries, records the Disposable and delivers results on the main
 * thread. The ON_DESTROY callback walks those recorded Disposables. rxErrorHandler is set by the
 * Dagger factory after construction, so it is still null inside the constructor.
 */
package com.velritra.jianao.ccmp.presenter;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.pojo.SceneEnum;
import com.velritra.jianao.api.entity.pojo.SceneIndices;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.api.entity.rsp.SceneIndicesResp;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.contract.FHomeHealthContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.activity.SceneChooseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.velritra.jianao.utils.LifecycleTransformers;

/**
 * Loads scene indices for the health home fragment and stores them app-wide on VelritraApplication.
 * Every request subscription is tracked so that onDestory can dispose it.
 */
public class FHomeHealthPresenter extends BasePresenter<PubContract.Model, FHomeHealthContract.View> {
    /**
     * Filled in by FHomeHealthPresenter_MembersInjector; it must be set before getSceneIndices,
     * because the ErrorHandleSubscriber is built with it.
     */
    RxErrorHandler rxErrorHandler;
    /**
     * Entries are only added, never removed, so finished subscriptions stay here and onDestory
     * skips them through isDisposed.
     */
    private List<Disposable> reqDisposables = new ArrayList<>();
    // Stays true until a response arrives; completing without one counts as an error
    private boolean isAllowShow = true;

    public FHomeHealthPresenter(PubContract.Model model, FHomeHealthContract.View rootView) {
        super(model, rootView);
    }

    public void getSceneIndices(){
        // The flag is reset on each call, so a call whose stream completes without any onNext
        // still reports an error, even if an earlier call got data.
        isAllowShow = true;
        mModel.getSceneIndices()
        .subscribeOn(Schedulers.io())
         .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
        .doOnSubscribe(disposable -> {
            reqDisposables.add(disposable);
        mRootView.showLoading();
    })
         .observeOn(AndroidSchedulers.mainThread())
         .doFinally(()->{
         })
         .compose(LifecycleTransformers.bindToLifecycle(mRootView))
         .subscribe(new ErrorHandleSubscriber<BaseResponse<SceneIndicesResp>>(rxErrorHandler) {
                @Override
                public void onComplete() {
                    super.onComplete();
                    // Still true only when onNext never ran, for example when the stream is empty,
                    // since onNext clears it first.
                    if (isAllowShow){
                        mRootView.getSceneDataError();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Errors reach here only after retryWhen stops retrying.
                    mRootView.getSceneDataError();
                }

                @Override
                public void onNext(BaseResponse<SceneIndicesResp> sceneIndicesRespBaseResponse) {
                    // Cleared before the success check, so a failed response is reported once by
                    // the else branch and not again by onComplete.
                    isAllowShow = false;
                    // Both conditions must hold: isSuccess true with errorCode 3 still goes to
                    // getSceneDataError.
                    if (sceneIndicesRespBaseResponse.isSuccess() && sceneIndicesRespBaseResponse.getErrorCode() == 0){
                        List<SceneIndices> indices = sceneIndicesRespBaseResponse.getResult().getIndices();
                        List<SceneEnum> data = new ArrayList<>();
                        for (SceneIndices indice : indices){
                            // Response order is kept; every entry gets the host activity and the
                            // flag true.
                            data.add(new SceneEnum(mRootView.getFragment().getActivity(),indice.getSceneName(),true,indice.getSceneId()));
                        }
                        // The app-wide list is replaced only on success, so other screens keep the
                        // old list after a failure.
                        VelritraApplication.getInstance().setSceneDatas(data);
                        mRootView.getSceneDataSucc();
                        // hideLoading is called only on this path.
                        mRootView.hideLoading();
                    }else{
                        mRootView.getSceneDataError();
                    }
                }
            });
    }

    public void goScene(){
        Intent intent = new Intent(mRootView.getFragment().getActivity(), SceneChooseActivity.class);
        mRootView.launchActivity(intent);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        // The list is created at declaration, so the null check never fails here.
        if (reqDisposables != null && !reqDisposables.isEmpty()){
            for (Disposable disposable : reqDisposables){
                // Already finished subscriptions are skipped, not disposed again.
                if (!disposable.isDisposed()){
                    disposable.dispose();
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }
}

/*
 * Drives a payment screen: it loads the available pay channels, checks the user's choices and
 * places an order, hands the returned payment parameters to PayHelper, and queries an order's
 * status. Each network call runs its work through Schedulers.io() with RetryWithDelay, delivers
 * results on the main thread and is bound to the view's lifecycle. Each call also stores its
 * Disposable in reqDisposable so the ON_DESTROY handler can cancel it. Results reach the view
 * through PaymentContract.View callbacks such as initPayment, paySuccess and paymentTypeQuerySucc,
 * and request failures go to rxErrorHandler plus a req_error message.
 */
package com.velritra.jianao.ccmp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BasePresenter;
import com.qinsong.qspay.wxpay.WXPayInfo;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.api.entity.rsp.PayEntityResp;
import com.velritra.jianao.api.entity.rsp.PayInfoResp;
import com.velritra.jianao.api.entity.rsp.PayResultResp;
import com.velritra.jianao.ccmp.contract.PaymentContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.activity.BrowserActivity;

import pay.PayHelper;
import pay.PayListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.qinsong.qspay.core.PAY_TYPE;

import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.utils.LifecycleTransformers;

public class PaymentPresenter extends BasePresenter<PubContract.Model, PaymentContract.View> {
    /**
     * Set by PaymentPresenter_MembersInjector after construction rather than by the constructor;
     * every ErrorHandleSubscriber below is built with it, so it has to be injected before any
     * request method runs.
     */
    RxErrorHandler rxErrorHandler;
    /**
     * Holds only the Disposable of the most recently subscribed request, because each
     * doOnSubscribe assigns over it; onDestory disposes whatever it holds at that moment.
     */
    private Disposable reqDisposable;

    public PaymentPresenter(PubContract.Model model, PaymentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the pay channels for the view. A request that still fails after the retries, and a
     * response that is not both successful and error code 0, each show a message and close the
     * activity.
     */
    public void getPayChannelEntities() {
        mModel.getPayChannelEntities()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Stores the handle for onDestory and shows the loading view that onNext or
                    // onError later hides.
                    reqDisposable = disposable;
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PayEntityResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Hides the loading view first, lets the base subscriber pass the error to
                        // the handler it was built with, then shows req_error and closes the
                        // activity.
                        mRootView.hideLoading();
                        super.onError(t);
                        mRootView.showMessage(AppContainer.getString(mRootView.getActivity(), R.string.req_error));
                        mRootView.getActivity().finish();
                    }

                    @Override
                    public void onNext(BaseResponse<PayEntityResp> response) {
                        mRootView.hideLoading();
                        // Success needs both isSuccess() and error code 0; any other response
                        // shows the server's message and closes the activity.
                        if (response.isSuccess() && response.getErrorCode() == 0) {
                            mRootView.initPayment(response.getResult().getPayChannelEntities());
                        } else {
                            mRootView.showMessage(response.getMessage());
                            mRootView.getActivity().finish();
                        }
                    }
                });
    }

    /**
     * Places an order for the chosen channel, product, index and count, then starts the client
     * payment. The checks return early with a prompt in this order, so only the first missing
     * choice is reported; userId goes to the model unchecked.
     */
    public void unifiedOrder(final String payChannelId,
                             final String userId,
                             final String productId,
                             final String index,
                             final String count) {
        if (TextUtils.isEmpty(payChannelId)) {
            mRootView.showMessage(mRootView.getActivity().getString(R.string.please_select_pay_mode));
            return;
        }
        if (TextUtils.isEmpty(productId)) {
            mRootView.showMessage(mRootView.getActivity().getString(R.string.please_select_product));
            return;
        }
        if (TextUtils.isEmpty(index)) {
            mRootView.showMessage(mRootView.getActivity().getString(R.string.please_select_index));
            return;
        }
        // count must parse to at least 1: "0" is rejected here and "2" passes.
        if (TextUtils.isEmpty(count) || Integer.parseInt(count) < 1) {
            mRootView.showMessage(mRootView.getActivity().getString(R.string.please_select_product_count));
            return;
        }
        mModel.unifiedOrder(payChannelId, userId, productId, index, count)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    reqDisposable = disposable;
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PayInfoResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Unlike getPayChannelEntities, a failed order only shows req_error and
                        // leaves the activity open.
                        mRootView.hideLoading();
                        super.onError(t);
                        mRootView.showMessage(AppContainer.getString(mRootView.getActivity(), R.string.req_error));
                    }

                    @Override
                    public void onNext(BaseResponse<PayInfoResp> rsp) {
                        mRootView.hideLoading();
                        if (rsp.isSuccess() && rsp.getErrorCode() == 0) {
                            // Copies the server's payment parameters field by field into the
                            // WXPayInfo that PayHelper consumes; timeStamp is turned into a String
                            // by concatenation with "", so 12345 becomes "12345".
                            WXPayInfo payInfo = new WXPayInfo();
                            payInfo.appId = rsp.getResult().getPayInfo().getAppId();
                            payInfo.prepayId = rsp.getResult().getPayInfo().getPrepayId();
                            payInfo.partnerId = rsp.getResult().getPayInfo().getPartnerId();
                            payInfo.nonceStr = rsp.getResult().getPayInfo().getNonceStr();
                            payInfo.timeStamp = "" + rsp.getResult().getPayInfo().getTimeStamp();
                            payInfo.packageValue = rsp.getResult().getPayInfo().getPkg();
                            payInfo.sign = rsp.getResult().getPayInfo().getSign();

                            // Exactly "ALIPAY_APP" selects ALIPAY; any other channel id keeps the
                            // WXPAY default.
                            PAY_TYPE payType = PAY_TYPE.WXPAY;
                            if ("ALIPAY_APP".equals(payChannelId)) {
                                payType = PAY_TYPE.ALIPAY;
                            }

                            // Only onComplete reports the order to the view, through paySuccess
                            // with the channel, user and the order number from this response;
                            // failure and cancel just show a message.
                            PayHelper.create(mRootView.getActivity(), payType).pay(payInfo, new PayListener() {
                                public void onComplete(PAY_TYPE pay_type, String s) {
                                    mRootView.showMessage(mRootView.getActivity().getString(R.string.pay_success));
                                    mRootView.paySuccess(payChannelId, userId, rsp.getResult().getOrderNo());
                                }

                                @Override
                                public void onFail(PAY_TYPE pay_type, String s) {
                                    mRootView.showMessage(mRootView.getActivity().getString(R.string.pay_error));
                                }

                                public void onCancel(PAY_TYPE pay_type) {
                                    mRootView.showMessage(mRootView.getActivity().getString(R.string.pay_cancel));
                                }
                            });
                        } else {
                            mRootView.showMessage(rsp.getMessage());
                        }
                    }
                });
    }

    /**
     * Checks an order's status without showing a loading view. The view hears back only when the
     * result's payStatus is 2; every other status, an unsuccessful response or an error produces
     * nothing beyond the error handler.
     */
    public void orderQuery(final String orderNo,
                           final String userId,
                           final String payId) {
        mModel.orderQuery(orderNo, userId, payId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    reqDisposable = disposable;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PayResultResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse<PayResultResp> rsp) {
                        if (rsp.isSuccess() && rsp.getErrorCode() == 0) {
                            // The null check comes first because comparing with == 2 unboxes
                            // payStatus, so a null status is skipped instead of being unboxed.
                            if (rsp.getResult().getPayStatus() != null &&
                                    rsp.getResult().getPayStatus() == 2) {
                                mRootView.paymentTypeQuerySucc();
                            }
                        }
                    }
                });
    }

    /**
     * Puts the url and title under ApiConfig.WEB_URL and WEB_TITLE and lets the view launch
     * BrowserActivity.
     */
    public void goBrowser(String url, String title) {
        Intent intent = new Intent(mRootView.getActivity(), BrowserActivity.class);
        intent.putExtra(ApiConfig.WEB_URL, url);
        intent.putExtra(ApiConfig.WEB_TITLE, title);
        mRootView.launchActivity(intent);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    /**
     * Runs on the view's ON_DESTROY through OnLifecycleEvent; disposing the stored request keeps a
     * pending result from reaching a destroyed view.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        if (reqDisposable != null && !reqDisposable.isDisposed()) {
            reqDisposable.dispose();
        }
    }
}

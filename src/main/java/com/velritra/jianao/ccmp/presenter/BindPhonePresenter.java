/*
 * Drives the phone-binding screen. checkPhone validates input and requests an SMS code,
 * getSmsAreaCode loads the area-code list into the injected datas list and adapter, and bindPhone
 * submits phone and code, stores the returned user on the application and opens the main screen.
 * Each request runs on the IO scheduler, retries with a delay, returns to the main thread and is
 * tied to the view's lifecycle. Subscriptions from sendSms and bindPhone are collected and
 * disposed at ON_DESTROY, and the injected fields must be set before these methods run.
 */
package com.velritra.jianao.ccmp.presenter;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.pojo.PhoneAreaCodeEntities;
import com.velritra.jianao.api.entity.pojo.User;
import com.velritra.jianao.api.entity.rsp.BaseCodeResp;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.api.entity.rsp.LoginResp;
import com.velritra.jianao.api.entity.rsp.SmsAreaCodeResp;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.contract.BindPhoneContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.compose.activity.MainActivity;
import com.velritra.jianao.ui.adapter.ChooseAreaCodeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.utils.LifecycleTransformers;

public class BindPhonePresenter
    extends
    BasePresenter<PubContract.Model, BindPhoneContract.View>
{
    /**
     * Passed to every ErrorHandleSubscriber so failures reach the shared error handling as well as
     * the screen-specific reaction.
     */
    @Inject
    RxErrorHandler rxErrorHandler;

    /**
     * Area-code list that getSmsAreaCode fills; once it holds entries, later calls skip the
     * network and show the picker directly.
     */
    @Inject
    List<PhoneAreaCodeEntities> datas;

    /**
     * Notified after datas grows so the area-code picker redraws.
     */
    @Inject
    ChooseAreaCodeAdapter mAdapter;

    /**
     * Holds the subscriptions from sendSms and bindPhone so onDestory can cancel those still
     * running; finished entries stay in the list and are skipped there because they are already
     * disposed.
     */
    private List<Disposable> reqDisposables = new ArrayList<>();

    public BindPhonePresenter( PubContract.Model model, BindPhoneContract.View rootView )
    {
        super( model, rootView );
    }

    @OnLifecycleEvent( Lifecycle.Event.ON_CREATE )
    void onCreate()
    {

    }

    /**
     * Cancels requests still in flight when the view's lifecycle ends so their callbacks do not
     * reach a destroyed view; getSmsAreaCode requests are not in the list and end only through the
     * lifecycle binding.
     */
    @OnLifecycleEvent( Lifecycle.Event.ON_DESTROY )
    void onDestory()
    {
        // The null and empty checks make this a no-op when no request was ever made.
        if(this.reqDisposables != null &&  !this.reqDisposables.isEmpty()){
            for(Disposable disposable : this.reqDisposables){
                if(!disposable.isDisposed()){
                    disposable.dispose();
                }
            }
        }
    }

    /**
     *      * 验证手机号
     *     
     */
    public void checkPhone( String phone, PhoneAreaCodeEntities areaEntity )
    {
        // Checks run phone first, then area code, so only the first missing value is reported and
        // no request is sent.
        if(AppContainer.isEmpty( phone ))
        {
            mRootView.showMessage( mRootView.getActivity().getString( R.string.login_phone_placeholder ) );
            return;
        }
        if(areaEntity == null)
        {
            mRootView.showMessage( mRootView.getActivity().getString( R.string.please_choose_area_code ) );
            return;
        }
        sendSms( phone, areaEntity );
    }

    /**
     * Requests a code for the phone and the chosen area code, with the second argument passed as a
     * fixed string. A response with the success flag and error code 0 shows a success message and
     * calls captureGo so the view can move on; any other response shows the server's message.
     */
    private void sendSms( String phone, PhoneAreaCodeEntities areaEntity )
    {
        // RetryWithDelay resubscribes after an error up to ApiConfig.MAX_RETRIES times, waiting
        // RETRY_DELAY_SECOND between tries, so onError runs only once the last attempt fails.
        mModel.sendSms(
                        phone,
                        "0",
                        areaEntity.getAreaCode() )
              .subscribeOn( Schedulers.io() )
              .retryWhen(
                      new RetryWithDelay(
                              ApiConfig.MAX_RETRIES,
                              ApiConfig.RETRY_DELAY_SECOND
                      )
              )
              .doOnSubscribe( disposable -> {
                  // Recorded so onDestory can dispose this request if the screen is destroyed
                  // first.
                  reqDisposables.add( disposable );
              } )
              .observeOn( AndroidSchedulers.mainThread() )
              .doFinally( () -> {

              } )
              .compose( LifecycleTransformers.bindToLifecycle( mRootView ) )
              .subscribe( new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>( rxErrorHandler )
              {
                  @Override
                  public void onError( Throwable t )
                  {
                      // Shows the send-failure message before delegating to the shared handler.
                      mRootView.showMessage( AppContainer.getString( mRootView.getActivity(),
                                                                     R.string.login_get_verification_code_request_failure ) );
                      super.onError( t );
                  }

                  @Override
                  public void onNext( BaseResponse<BaseCodeResp> resp )
                  {
                      // Success needs both the success flag and error code 0; if either fails, the
                      // server message is shown instead.
                      if(resp.isSuccess() &&
                              resp.getErrorCode() == 0)
                      {
                          mRootView.showMessage( mRootView.getActivity().getString( R.string.sms_send_succ ) );
                          mRootView.captureGo();
                      }
                      else
                      {
                          mRootView.showMessage( resp.getMessage() );
                      }
                  }
              } );
    }

    /**
     * Shows the area-code picker and loads the list from the server only while datas is null or
     * empty; for example, a second tap after a successful load returns at once without a request.
     */
    public void getSmsAreaCode()
    {
        if(datas != null &&
                datas.size() > 0)
        {
            mRootView.showAreaCodeView();
            return;
        }
        // This subscription is not added to reqDisposables, so only the lifecycle binding ends it.
        mModel.getSmsAreaCode()
              .subscribeOn( Schedulers.io() )
              .retryWhen(
                      new RetryWithDelay(
                              ApiConfig.MAX_RETRIES,
                              ApiConfig.RETRY_DELAY_SECOND
                      )
              )
              .doOnSubscribe( disposable -> {
                  // A progress dialog opens on subscribe; onNext and onError each call hideLoading
                  // to end the loading state whichever way the request finishes.
                  mRootView.showProgresDialog( mRootView.getActivity().getString( R.string.doing ) );
              } )
              .observeOn( AndroidSchedulers.mainThread() )
              .doFinally( () -> {

              } )
              .compose( LifecycleTransformers.bindToLifecycle( mRootView ) )
              .subscribe( new ErrorHandleSubscriber<BaseResponse<SmsAreaCodeResp>>( rxErrorHandler )
              {
                  @Override
                  public void onError( Throwable t )
                  {
                      // Unlike sendSms, the shared handler runs first here, then loading is hidden
                      // and a generic request-error message is shown.
                      super.onError( t );
                      mRootView.hideLoading();
                      mRootView.showMessage( AppContainer.getString( mRootView.getActivity(),
                                                                     R.string.req_error ) );

                  }

                  @Override
                  public void onNext( BaseResponse<SmsAreaCodeResp> resp )
                  {
                      mRootView.hideLoading();
                      if(resp.isSuccess() &&
                              resp.getErrorCode() == 0)
                      {
                          SmsAreaCodeResp areaEntity = resp.getResult();
                          // Appends rather than replaces; the early return at the top of this
                          // method keeps this from running once datas already has entries.
                          datas.addAll( areaEntity.getPhoneAreaCodeEntities() );
                          mAdapter.notifyDataSetChanged();
                          mRootView.showAreaCodeView();
                      }
                      else
                      {
                          mRootView.showMessage( resp.getMessage() );
                      }
                  }
              } );

    }

    /**
     * Binds the phone with the SMS code, checking phone and then code for emptiness the same way
     * checkPhone does. It retries up to MIN_RETRIES instead of MAX_RETRIES, and on success it
     * saves the user and replaces this screen with the main screen.
     */
    public void bindPhone( String phone, String code )
    {
        if(AppContainer.isEmpty( phone ))
        {
            mRootView.showMessage( AppContainer.getString(
                    mRootView.getActivity(),
                    R.string.login_phone_placeholder
            ) );
            return;
        }
        else if(AppContainer.isEmpty( code ))
        {
            mRootView.showMessage( AppContainer.getString(
                    mRootView.getActivity(),
                    R.string.login_verification_code_placeholder
            ) );
            return;
        }
        mModel.bindPhone( phone, code )
              .subscribeOn( Schedulers.io() )
              .retryWhen(
                      new RetryWithDelay(
                              ApiConfig.MIN_RETRIES,
                              ApiConfig.RETRY_DELAY_SECOND
                      )
              )
              .doOnSubscribe( disposable -> {
                  // Recorded for disposal on destroy; the loading state is shown each time the
                  // request is subscribed.
                  reqDisposables.add( disposable );
                  mRootView.showLoading();
              } )
              .observeOn( AndroidSchedulers.mainThread() )
              .doFinally( () -> {

              } )
              .compose( LifecycleTransformers.bindToLifecycle( mRootView ) )
              .subscribe( new ErrorHandleSubscriber<BaseResponse<LoginResp>>( rxErrorHandler )
              {
                  @Override
                  public void onError( Throwable t )
                  {
                      mRootView.hideLoading();
                      super.onError( t );
                  }

                  @Override
                  public void onNext( BaseResponse<LoginResp> resp )
                  {
                      mRootView.hideLoading();
                      if(resp.isSuccess() &&
                              resp.getErrorCode() == 0)
                      {
                          // The returned user is marked as bound and given the access token nested
                          // in the response, then stored as the application's current user so
                          // later screens see the bound state.
                          User user = resp.getResult()
                                          .getUserInfo();
                          user.setBindPhone( true );
                          user.setAccessToken( resp.getResult()
                                                   .getAccessToken()
                                                   .getAccessToken() );
                          VelritraApplication.getInstance()
                                          .setUser( user );
                          mRootView.showMessage(
                                  mRootView.getActivity()
                                           .getString( R.string.login_bind_phone_request_success )
                          );
                          Intent newIntent;
                          // useCompose chooses between the two MainActivity classes; this activity
                          // is finished after the launch so going back does not return to the
                          // binding screen.
                          if(VelritraApplication.getInstance()
                                             .useCompose())
                          {
                              newIntent = new Intent(
                                      mRootView.getActivity(),
                                      MainActivity.class
                              );
                          }
                          else
                          {
                              newIntent = new Intent(
                                      mRootView.getActivity(),
                                      com.velritra.jianao.ui.activity.MainActivity.class
                              );
                          }
                          mRootView.launchActivity( newIntent );
                          mRootView.getActivity()
                                   .finish();
                      }
                      else
                      {
                          mRootView.showMessage( resp.getMessage() );
                      }
                  }
              } );
    }
}

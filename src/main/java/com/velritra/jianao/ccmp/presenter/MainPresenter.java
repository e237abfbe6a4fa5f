/*
 * Presenter for the main screen. On creation it does three things in order: it signs out an
 * expired user, opens a follow dialog when the launch link carries a share code, and uploads
 * measurement rows still held in the local database. On every resume it refreshes the user info
 * and the unread-notification count. Each network call runs on an IO thread with retries and
 * delivers on the main thread. Each call also records its Disposable in reqDisposables and is
 * bound to the view's lifecycle. Static helpers check whether the app may run in the background
 * and open the matching system or vendor settings screens, falling back to the app-details page.
 */
package com.velritra.jianao.ccmp.presenter;

import android.app.AppOpsManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import cn.vonce.sql.android.helper.SqlBeanHelper;
import cn.vonce.sql.bean.Delete;

import com.blankj.utilcode.util.ThreadUtils;
import com.elbbbird.android.socialsdk.model.SocialShareScene;
import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.pojo.MeasureDatas;
import com.velritra.jianao.api.entity.rsp.BaseCodeResp;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.api.entity.rsp.NotifyTotalResp;
import com.velritra.jianao.api.entity.rsp.ShareInfoResp;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.contract.MainContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.activity.MessageActivity;
import com.velritra.jianao.ui.activity.PersonalActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import social.share.SocialShare;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import database.DbManager;

import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.utils.LifecycleTransformers;

public class MainPresenter extends BasePresenter<PubContract.Model, MainContract.View> {
    /**
     * Set by MainPresenter_MembersInjector after construction, so it is still null inside the
     * constructor. Each of the three subscribers below hands it to ErrorHandleSubscriber for
     * shared error handling.
     */
    RxErrorHandler rxErrorHandler;

    /**
     * Each request adds its Disposable here in doOnSubscribe. onDestory reads the list to dispose
     * any request still running.
     */
    private List<Disposable> reqDisposables=new ArrayList<>();

    public MainPresenter(PubContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }


    /**
     * Runs when the observed lifecycle reaches ON_CREATE. The order is the expiry check, then
     * deep-link handling, then the upload of pending measurements.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

        //检查是否有账号过期
        boolean expired=AppContainer.isUserExpired(VelritraApplication.getInstance().getUser());
        if(expired)
        {
            //用户已经过期，直接注销账号
            VelritraApplication.getInstance().logout();
        }

        //获取Schema跳转参数，如果有分享码的话，切换页面并显示关注弹窗
        Intent intent=mRootView.getActivity().getIntent();
        // getData is null when the activity was started without a URI, such as from the launcher,
        // so the share code is only read for link launches.
        if(intent!=null&&intent.getData()!=null)
        {
            String shareCode=intent.getData().getQueryParameter("shareCode");
            // isEmpty covers both a missing parameter (null) and a shareCode with no value; in
            // either case the current page is left as it is.
            if(!TextUtils.isEmpty(shareCode))
            {
                // Switches to view 0 before the dialog is shown, so the dialog appears over that
                // page.
                mRootView.setCurrentView(0);
                mRootView.showFocusDialog(shareCode);
            }
        }

        //每次进来开始上传测量未提交到服务器的数据
        uploadAllMeasureData();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory()
    {
        //页面销毁时，所有的数据请求都取消
        if(reqDisposables!=null&&!reqDisposables.isEmpty())
        {
            // The isDisposed check skips requests that already finished or were ended by the
            // lifecycle binding.
            for(Disposable disposable:reqDisposables)
            {
                if(!disposable.isDisposed())
                {
                    disposable.dispose();;
                }
            }
        }
    }

    /**
     * Runs on every return to this screen, so the user info and unread count are fetched again
     * after another activity such as MessageActivity closes.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume(){
        //设置基本用户信息
        mRootView.setUserInfo();
        //获取系统未读消息数量
        getNotificationTotal();
    }

    /**
     * 上传所有的文件到服务器
     */
    public void uploadAllMeasureData() {
        SqlBeanHelper<MeasureDatas> helper=DbManager.getInstance().getHelper(MeasureDatas.class);
        // Reads every stored measurement row. Rows that share a unikey are sent together in one
        // upload request.
        List<MeasureDatas>records=helper.selectAll();
        Map<String,List<MeasureDatas>>recordMaps=new HashMap<>();
        // Groups rows by unikey. For example, rows A1 and A2 with key a and row B1 with key b give
        // {a:[A1,A2], b:[B1]}, which leads to two uploads.
        for(MeasureDatas bean:records)
        {
            String uniKey=bean.getUnikey();
            List<MeasureDatas>beanList=recordMaps.get(uniKey);
            if(beanList==null)
            {
                beanList=new ArrayList<>();
                recordMaps.put(uniKey,beanList);
            }
            beanList.add(bean);
        }
        for(String uniKey:recordMaps.keySet())
        {
            // type and param1 come from the first row of each group, so all rows of one key are
            // sent with those values.
            MeasureDatas bean=recordMaps.get(uniKey).get(0);
            // A failing upload is retried up to ApiConfig.MAX_RETRIES times, RETRY_DELAY_SECOND
            // apart, before onError is reached.
            mModel.uploadT31File(uniKey,bean.getType(),bean.getParam1(),recordMaps.get(uniKey))
            .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                    .doOnSubscribe(disposable -> {
                        reqDisposables.add(disposable);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                    })
                    .compose(LifecycleTransformers.bindToLifecycle(mRootView))// 使 Disposable 和页面生命周期一起销毁
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler)
                    {

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }

                        @Override
                        public void onNext(BaseResponse<BaseCodeResp> baseResponse) {
                            // Local rows are removed only after success with error code 0. On any
                            // failure they stay and are sent again on the next ON_CREATE.
                            if(baseResponse.isSuccess()&&baseResponse.getErrorCode()==0)
                            {
                                ThreadUtils.runOnUiThread(()->{
                                // Deletes by key rather than by the uploaded rows, so any row
                                // stored for this unikey after selectAll is removed as well.
                                helper.delete(new Delete().where().eq("unikey",uniKey).back());
                                });
                            }
                        }
                    });
        }
    }


    /**
     * 创建分享链接
     */

    public void createShareParams(int type, Integer id, Integer type0, Integer type1, Integer type2) {
        // type selects what happens to the returned URL: 1 shares it through SocialShare, 2 copies
        // it to the clipboard, and any other value shows nothing on success. id and type0 to type2
        // are only passed on to the model.
        mModel.createShareParams(id, type0, type1, type2)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    // The loading indicator shown here is hidden in both onNext and onError, so
                    // each outcome clears it.
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))// 使 Disposable 和页面生命周期一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ShareInfoResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.req_error));
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse<ShareInfoResp> baseResponse) {
                        mRootView.hideLoading();
                        if (baseResponse.isSuccess() && baseResponse.getErrorCode() == 0) {
                            // On success the result is read without a null check, so a successful
                            // answer must carry a result.
                            String shareUrl=baseResponse.getResult().getUrl();
                            if(type==1)
                            {
                                // Builds the share scene with the app name as title, the invite
                                // text, and the returned URL as the link target.
                                SocialShareScene ss = new SocialShareScene(2,
                                        mRootView.getActivity().getResources().getString(R.string.app_name),
                                        mRootView.getActivity().getResources().getString(R.string.app_name),
                                        mRootView.getActivity().getString(R.string.invite_attention_health), "" +
                                        mRootView.getActivity().getResources().getDrawable(R.mipmap.ic_launcher),
                                        shareUrl);
                                SocialShare.shareImage(mRootView.getActivity(),
                                        Constants.WECHAT_APPID, ss);
                            }
                            else if(type==2)
                            {
                                //复制到剪贴板
                                copyContentToClipboard(shareUrl,mRootView.getActivity());
                                // The confirmation is shown only for type 2, after the URL is on
                                // the clipboard.
                                mRootView.showMessage(mRootView.getActivity().getString(R.string.copied_clipboard));
                            }
                        }
                        else
                        {
                            // A non-zero error code is turned into a user message by
                            // BaseCodeResp.getErrMsg; an answer without a result by its envelope
                            // code, through BaseResponse.getCodeErrMsg.
                            mRootView.showMessage(baseResponse.getResult() == null ? BaseResponse.getCodeErrMsg(mRootView.getActivity(),baseResponse.getCode())
                                    : BaseCodeResp.getErrMsg(mRootView.getActivity(),baseResponse.getErrorCode()));
                        }
                    }
                });
    }

    /**
     * 获取系统未读消息数量
     */
    public void getNotificationTotal() {
        // Called on each resume. Only a success with error code 0 updates the shown count;
        // failures leave the last count in place.
        mModel.getNotificationTotal().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                 .doOnSubscribe(disposable -> {
                     reqDisposables.add(disposable);
                 })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))// 使 Disposable 和页面生命周期一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResponse<NotifyTotalResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse<NotifyTotalResp> baseResponse) {
                        if (baseResponse.isSuccess() && baseResponse.getErrorCode() == 0) {
                            // The total is passed to the view as it arrives from the server.
                            mRootView.showNotificationTotal(baseResponse.getResult().getTotal());
                        }
                    }
                });
    }



    /**
     * 复制字符串到剪切板
     * @param text 要复制的文本
     */
    public void copyContentToClipboard(String text,Context context){
        // Replaces whatever the system clipboard held with a single plain-text clip. The label
        // only describes the clip, and pasting returns the text.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);//获取剪贴板管理器
        ClipData clipData = ClipData.newPlainText("Label", text);//创建普通字符型ClipData
        clipboardManager.setPrimaryClip(clipData); //将ClipData内容放到系统剪贴板里
    }

    /*下面跳转到单独的页面*/
    /*消息页面*/
    public void goMessage()
    {
        Intent intent=new Intent(mRootView.getActivity(), MessageActivity.class);
        mRootView.launchActivity(intent);
    }
    /*个人中心*/
    public void goPersonal()
    {
        Intent intent=new Intent(mRootView.getActivity(), PersonalActivity.class);
        mRootView.launchActivity(intent);
    }
    /*设置中心*/
    public void goSetting()
    {
        Intent intent=new Intent(mRootView.getActivity(), PersonalActivity.class);
        mRootView.launchActivity(intent);
    }

    /**
     * 是否可以在后台运行程序
     *
     * @param context 上下文
     * @return true, 可以在后台运行; 否则不能.
     */
    public static boolean isBackgroundRunAllowed(Context context) {
        // Returns false as soon as one check fails. The first check is the battery-optimization
        // whitelist; then, on Android 7.0 and later, two AppOps codes are read by reflection.
        int intV = Build.VERSION.SDK_INT;
        //（1）取电源管理对象， 检测是否对应用程序的白名单设置
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // If the power service is unavailable, the whitelist check is skipped rather than counted
        // as a failure.
        if (powerManager != null) {
            if (!powerManager.isIgnoringBatteryOptimizations(context.getPackageName())) {
                return false;
            }
        }
        //（2）Android 7.0及以上，在检测系统的后台运行权限
        if (intV >= Build.VERSION_CODES.N) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            if (null != appOpsManager) {
                // The op constants and checkOpNoThrow(int,int,String) are looked up by reflection.
                // If any lookup or call throws, the empty catch swallows it and the method goes on
                // to return true.
                try {
                    Class appOpsClass = AppOpsManager.class;
                    Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow",
                            new Class[]{int.class, int.class, String.class});
                    int uid = context.getApplicationInfo().uid;
                    String packageName = context.getPackageName();

                    Field field_audioMsg_background = appOpsClass.getDeclaredField("OP_RUN_ANY_IN_BACKGROUND");
                    // getInt(null) reads a static field, so no instance is needed.
                    int backgroundOp = field_audioMsg_background.getInt(null);
                    Object backgroundResult = checkOpNoThrowMethod.invoke(appOpsManager, backgroundOp, uid, packageName);
                    // Any mode other than MODE_ALLOWED, such as ignored or errored, counts as not
                    // allowed.
                    if ((int) backgroundResult != AppOpsManager.MODE_ALLOWED) {
                        return false;
                    }

                    Field field_audioMsg = appOpsClass.getDeclaredField("OP_RUN_IN_BACKGROUND");
                    int backgroundOpVal = field_audioMsg.getInt(null);
                    Object backgroundResultVal = checkOpNoThrowMethod.invoke(appOpsManager, backgroundOpVal, uid, packageName);
                    if ((int) backgroundResultVal != AppOpsManager.MODE_ALLOWED) {
                        return false;
                    }
                } catch (Exception e) {

                }
            }
        }
        // Reached when no check failed, or when the reflective checks threw.
        return true;
    }


    private static boolean isIntentAvailable(Context context, Intent intent) {
        // With flags 0, resolveActivity returns null when no installed activity matches. The
        // settings helpers below use this to probe vendor screens before starting them.
        return context.getPackageManager().resolveActivity(intent, 0) != null;
    }

    private static boolean isIntentAvailable(Context context, String action) {
        Intent intent = new Intent(action);
        return context.getPackageManager().resolveActivity(intent, 0) != null;
    }


    /**
     * Opens this app's details page. If starting it throws, it falls back to the general settings
     * screen.
     */
    private static void openAppDetailsSettings(Context context) {
        try {
            Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            mIntent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(mIntent);
        } catch (Exception ex) {
            Intent mIntent = new Intent(Settings.ACTION_SETTINGS);
            context.startActivity(mIntent);
        }
    }

    /**
     * 跳转到App开机启动管理页
     *
     * @param context 上下文
     */
    public static void openAppLaunchSettings(Context context) {
        // Matches the lowercased device maker against known vendor names. Each branch points the
        // intent at that vendor's autostart manager, and an unknown maker goes straight to the
        // app-details page.
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        Intent intent = new Intent();
        try {
            if (manufacturer.contains("huawei") || manufacturer.contains("honor")) {
                intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.normal.StartupNormalAppListActivity"));
                // The first vendor branch has two known component names; the second is used when
                // the first does not resolve on this device.
                if (!isIntentAvailable(context, intent)) {
                    intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"));
                }
            } else if (manufacturer.contains("xiaomi")) {
                intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
            } else if (manufacturer.contains("oppo")) {
                intent.setComponent(new ComponentName("com.coloros.oppoguardelf", "com.coloros.safecenter.startupapp.StartupAppListActivity"));
            } else if (manufacturer.contains("vivo")) {
                intent.setComponent(new ComponentName("com.vivo.abe", "com.vivo.applicationbehaviorengine.ui.ExcessivePowerManagerActivity"));
            } else {
                openAppDetailsSettings(context);
                return;
            }
            // A vendor component that does not resolve falls back to the app-details page, as does
            // any exception from startActivity.
            if (!isIntentAvailable(context, intent)) {
                openAppDetailsSettings(context);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            openAppDetailsSettings(context);
        }
    }

    public static void openBatteryOptimizationSettings(Context context) {
        // First asks the system to exempt this package from battery optimizations. Only if no
        // activity handles that request does it try the generic optimization list, then vendor
        // screens.
        Intent intent2 = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).setData(Uri.parse("package:" + context.getPackageName()));
        if (isIntentAvailable(context, intent2)) {
            context.startActivity(intent2);
        } else {
            String manufacturer = Build.MANUFACTURER.toLowerCase();
            Intent intent = new Intent();
            try {
                // The generic optimization list is preferred over any vendor component whenever it
                // resolves.
                if (isIntentAvailable(context, Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)) {
                    intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                } else if (manufacturer.contains("huawei")) {
                    intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.power.ui.HwPowerManagerActivity"));
                } else if (manufacturer.contains("xiaomi")) {
                    intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.powercenter.PowerSettings"));
                } else if (manufacturer.contains("oppo")) {
                    intent.setComponent(new ComponentName("com.coloros.oppoguardelf", "com.coloros.powermanager.PowerConsumptionActivity"));
                } else if (manufacturer.contains("vivo")) {
                    intent.setComponent(new ComponentName("com.vivo.abe", "com.vivo.applicationbehaviorengine.ui.ExcessivePowerManagerActivity"));
                } else {
                    openAppDetailsSettings(context);
                    return;
                }
                // Unlike openAppLaunchSettings, a vendor component is started here without a
                // resolve check. A missing activity throws, and the catch below then opens the
                // app-details page.
                context.startActivity(intent);
            } catch (Exception e) {
                openAppDetailsSettings(context);
            }
        }
    }
}

/*
 * Runs the about screen's actions: checking for an app update, sharing or copying the download
 * page link, and reporting the push device. checkAppVersion asks the model for the newest version
 * and then compares it with the installed package's versionCode and versionName to choose between
 * an update dialog and a "no updates" message. The version check's subscription is kept in
 * reqDisposable so that the ON_DESTROY handler can cancel it. Replies arrive on the main thread,
 * because each callback calls the root view.
 */
package com.velritra.jianao.ccmp.presenter;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.elbbbird.android.socialsdk.model.SocialShareScene;
import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.AppVersionInfo;
import com.velritra.jianao.api.entity.rsp.AppVersionInfoResp;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.contract.AboutAppContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.push.PushDeviceHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import social.share.SocialShare;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.velritra.jianao.utils.AppContainer;

public class AboutAppPresenter extends BasePresenter<PubContract.Model, AboutAppContract.View> {

    /**
     * Holds only the latest version-check subscription, since each checkAppVersion call overwrites
     * it.
     */
    private Disposable reqDisposable;
    /**
     * Set after construction by AboutAppPresenter_MembersInjector, so it is still null while the
     * constructor runs.
     */
    RxErrorHandler rxErrorHandler;

    public AboutAppPresenter(PubContract.Model model, AboutAppContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        // The null check covers a screen that is destroyed before any version check was started.
        if (reqDisposable != null && !reqDisposable.isDisposed()) {
            reqDisposable.dispose();
        }
    }

    @SuppressLint("CheckResult")
    public void checkAppVersion() {
        Observable<BaseResponse<AppVersionInfoResp>> responseObservable = mModel.checkAppVersion("0");
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // because both callbacks touch the view.
        reqDisposable = responseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(appVersionInfoRespBaseResponse -> {
                            // An update is only considered when the response reports success and
                            // its error code is 0; any other reply shows the request-failure
                            // message, the same one the error callback uses.
                            if (appVersionInfoRespBaseResponse.isSuccess() && appVersionInfoRespBaseResponse.getErrorCode() == 0) {
                                AppVersionInfo versionInfo = appVersionInfoRespBaseResponse.getResult().getAppVersion();
                                if (isNewVersionAvailable(versionInfo)) {
                                    mRootView.showUpdateDialog(versionInfo);
                                } else {
                                    mRootView.showMessage(AppContainer.getString(mRootView.getActivity(), R.string.no_updates));
                                }
                            } else {
                                mRootView.showMessage(AppContainer.getString(mRootView.getActivity(), R.string.mine_about_check_request_failure));
                            }
                        },
                        throwable -> mRootView.showMessage(AppContainer.getString(mRootView.getActivity(), R.string.mine_about_check_request_failure)));
    }

    public void createShareParams(int appId) {
        // The link carries the app's current language, so for a language of "en" it ends in
        // "download.html?lang=en".
        String url = ApiConfig.getBaseUrl() + "health/h5/download.html?lang=" + VelritraApplication.getInstance().getLanguage();
        // An appId of 1 shares the link through SocialShare with the WeChat app id, 2 copies it to
        // the clipboard and confirms with a message, and any other value does nothing.
        if (appId == 1) {
            SocialShareScene qrCodeScene = new SocialShareScene(2,
                    mRootView.getActivity().getResources().getString(R.string.app_name),
                    mRootView.getActivity().getResources().getString(R.string.app_name),
                    mRootView.getActivity().getString(R.string.invite_friend_health),
                    mRootView.getActivity().getResources().getDrawable(R.mipmap.ic_launcher) + "", url);
            SocialShare.shareImage(mRootView.getActivity(), Constants.WECHAT_APPID, qrCodeScene);
        } else if (appId == 2) {
            copyContentToClipboard(url, mRootView.getActivity());
            mRootView.showMessage(mRootView.getActivity().getString(R.string.copied_clipboard));
        }
    }

    @SuppressLint("CheckResult")
    public void reportPushDeviceOnLanguageChange() {
        String pushDeviceId = PushDeviceHelper.getPushDeviceId();
        // Without a push device id there is nothing to report, so no request is made.
        if (AppContainer.isEmpty(pushDeviceId)) {
            return;
        }
        int phoneType = PushDeviceHelper.getPhoneType();
        // Both the reply and any error are ignored, so this report never changes the screen.
        mModel.reportPushDevice(pushDeviceId, phoneType, null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                }, e -> {
                });
    }

    public void copyContentToClipboard(String content, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", content);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Expects the server version as "code,name". For example, with "25,1.4.2": 25 is compared with
     * the local versionCode, and a larger value means an update. Otherwise "1.4.2" is compared
     * with the local versionName, so a remote code that is not larger does not by itself rule out
     * an update.
     */
    private boolean isNewVersionAvailable(AppVersionInfo info) {
        if (info == null) {
            return false;
        }
        String infoVersionName = info.getAppVersion();
        int localVersionCode = Integer.parseInt(infoVersionName.split(",")[0]);
        if (localVersionCode > getCurrentVersionCode(mRootView.getActivity()))
            return true;
        int versionNameResult = compareVersion(infoVersionName.split(",")[1], getCurrentVersionName(mRootView.getActivity()));
        if (versionNameResult > 0)
            return true;
        return false;
    }

    private int getCurrentVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception ignored) {
            // Falling back to 0 makes any positive remote code count as newer.
            return 0;
        }
    }

    private String getCurrentVersionName(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName;
        } catch (Exception ignored) {
            // A fallback of "0" makes any remote name with a non-zero part compare as newer.
            return "0";
        }
    }

    /**
     * Compares dotted versions part by part as integers and returns 1, -1 or 0. For example,
     * "1.10" against "1.9.3" gives equal first parts, then 10 > 9, so the result is 1.
     */
    private int compareVersion(String version1, String version2) {
        String[] versionParts1 = version1.split("\\.");
        String[] versionParts2 = version2.split("\\.");

        // A missing part counts as 0, so "1.2" and "1.2.0" compare as equal (0).
        int length = Math.max(versionParts1.length, versionParts2.length);
        for (int i = 0; i < length; i++) {
            int part1 = i < versionParts1.length ? parseIntOrZero(versionParts1[i]) : 0;
            int part2 = i < versionParts2.length ? parseIntOrZero(versionParts2[i]) : 0;

            if (part1 > part2) {
                return 1;
            } else if (part1 < part2) {
                return -1;
            }
        }

        return 0;
    }

    /**
     * Lets a non-numeric part such as "beta" count as 0 instead of failing the comparison.
     */
    private int parseIntOrZero(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

}

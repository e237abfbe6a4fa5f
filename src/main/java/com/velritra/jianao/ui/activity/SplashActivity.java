/*
 * Runs the launch screen's start-up sequence: privacy consent first, then permission handling,
 * then login. startApp shows the injected PrivacyDialog unless KEY_PRIVACY is already stored as 1.
 * Accepting stores that flag and continues, while refusing shows a toast and finishes the
 * activity. Each permission outcome starts the injected CountDownTimer, and timeOver hands off to
 * the presenter's reqLogin. A permission request result can also call timeOver at once when the
 * presenter's helper reports every permission applied.
 */
package com.velritra.jianao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.MvpHelper;
import com.jess.arms.utils.MultiLanguageUtil;
import com.jess.arms.utils.SharePreUtil;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.utils.AppVersionHelper;
import com.velritra.jianao.R;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.ccmp.component.DaggerSplashComponent;
import com.velritra.jianao.ccmp.contract.SplashContract;
import com.velritra.jianao.ccmp.presenter.SplashPresenter;
import com.velritra.jianao.databinding.ActivitySplashBinding;
import com.velritra.jianao.ui.widget.PrivacyDialog;

/**
 * <pre>
 *     desc  : 启动页
 * </pre>
 */

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {

    /**
     * Package-private so SplashActivity_MembersInjector can set timer and mDialog. Both are used
     * without null checks, so injection must finish before startApp or any permission callback
     * runs.
     */
    CountDownTimer timer;
    private ActivitySplashBinding binding;
    PrivacyDialog mDialog;
    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so resources resolve in the MultiLanguageUtil locale before any
        // getString call.
        super.attachBaseContext(MultiLanguageUtil.attachBaseContext(newBase));
    }

    @Override
    public void checkPermissionClose() {
        AppContainer.showToast(SplashActivity.this,getString(R.string.permission_close_or_deny));
        // Writes 1 under KEY_PERMISSION_FIRST_CLOSE, then start-up still proceeds through the
        // timer.
        SharePreUtil.putInt(SplashActivity.this, Constants.KEY_PERMISSION_FIRST_CLOSE,1);
        timer.start();
    }

    @Override
    public void checkPermissionFinish() {
        timer.start();
    }

    @Override
    public void checkPermissionIgnore() {
        timer.start();
    }

    @Override
    public void hideLoading() {
        MvpHelper.hideLoading(SplashActivity.this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        binding.tvVersion.setText("V" + AppVersionHelper.getVersionName(this));
    }

    @Override
    public View initView(@Nullable Bundle savedInstanceState) {
        binding =  ActivitySplashBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void killMyself() {
        MvpHelper.killMyself(SplashActivity.this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        MvpHelper.launchActivity(SplashActivity.this, intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Calls timeOver directly only when three conditions all hold: the presenter's tag is set,
        // its permission helper exists, and the helper reports every permission applied. Otherwise
        // this result does nothing further here.
        if (mPresenter.tag && mPresenter.permissionHelper!=null && mPresenter.permissionHelper.isAllApply()){
            timeOver();
        }
    }

    @Override
    public void privacyDialogNo() {
        AppContainer.showToast(SplashActivity.this, getString(R.string.not_agree_privacy));
        finish();
    }

    @Override
    public void privacyDialogYes() {
        // The flag is written before continuing, so startApp on the next launch skips the dialog.
        SharePreUtil.putInt(SplashActivity.this, Constants.KEY_PRIVACY,1);
        checkPermissionFinish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSplashComponent
                .builder()
                .appComponent(appComponent)
                .view(SplashActivity.this)
                .build()
                .inject(SplashActivity.this);
    }

    @Override
    public void showLoading() {
        MvpHelper.showLoading(SplashActivity.this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        AppContainer.showToast(SplashActivity.this, message);
    }

    @Override
    public void startApp() {
        // Only the exact stored value 1 counts as accepted; any other value shows the dialog
        // again.
        if (SharePreUtil.getInt(SplashActivity.this, Constants.KEY_PRIVACY)==1){
            checkPermissionFinish();
        }else {
            mDialog.show();
        }
    }

    @Override
    public void timeOver() {
        // The login request, and whatever follows it, is left to the presenter.
        mPresenter.reqLogin();
    }
}

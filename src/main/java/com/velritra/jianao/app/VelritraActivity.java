/*
 * Base activity for the app's screens. It wraps the base context through MultiLanguageUtil. After
 * onCreate, it checks whether AppStatusManager reports the app as force-killed and, if so,
 * restarts at SplashActivity. It also keeps one reusable loading dialog per activity. Subclasses
 * supply the component setup, view and data hooks declared abstract here.
 */
package com.velritra.jianao.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;
import com.velritra.jianao.ui.activity.SplashActivity;
import com.velritra.jianao.ui.widget.base.LoadingDialog;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.MultiLanguageUtil;

public abstract class VelritraActivity<P extends IPresenter> extends BaseActivity<P> {

    /**
     * 进度条
     */
    private LoadingDialog loadingDialog;

    /**
     * Calling finish after starting SplashActivity removes this activity from the stack, so Back
     * does not return to it.
     */
    private void protectApp() {
        Intent intent = new Intent(this, SplashActivity.class);
        startActivity(intent);
        finish();
    }

    private void validateAppStatus() {
        if (AppStatusManager.getInstance().getAppStatus() == AppStatusConstant.STATUS_FORCE_KILLED) {
            protectApp();
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Every subclass inherits the context returned by MultiLanguageUtil.attachBaseContext for its resource
        // lookups.
        super.attachBaseContext(MultiLanguageUtil.attachBaseContext(newBase));
    }


    /**
     * 关掉正在显示的对话框
     *
     * @param activity
     */
    public void hideProgressLoading(Activity activity) {
        if (loadingDialog != null && loadingDialog.isShown()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 显示"加载中"对话框
     * @param title
     */
    public void showProgressLoading(String title) {
        // The dialog is built once and then reused; later calls only replace its title. A null or
        // empty title falls back to the default loading text.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder()
                    .setShowIcon(false)
                    .setTitle(TextUtils.isEmpty(title)?"加载中":title)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(false).build();
        } else {
            loadingDialog.getBuilder().setTitle(TextUtils.isEmpty(title)?"加载中":title);
        }
        // Skips show when the dialog is already visible, so repeated calls do not stack a second
        // dialog.
        if (!loadingDialog.isShown()) {
            loadingDialog.show(this);
        }
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the base class setup has already happened before a
        // force-killed status sends the user to the splash screen.
        validateAppStatus();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

    @Override
    public abstract View initView(@Nullable Bundle savedInstanceState);

    @Override
    public abstract void initData(@Nullable Bundle savedInstanceState);


}

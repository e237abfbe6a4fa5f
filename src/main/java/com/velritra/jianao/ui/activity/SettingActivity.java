/*
 * Shows the system settings screen: a toolbar whose left image finishes the activity, and three
 * rows that each ask the presenter to open a web page. Each row passes a URL constant from
 * ApiConfig and a matching title string. The view only forwards clicks, and goBrowser in
 * SettingPresenter does the opening. mPresenter is set by the Dagger injection in
 * setupActivityComponent.
 */
package com.velritra.jianao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.MvpHelper;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.app.VelritraActivity;
import com.velritra.jianao.ccmp.component.DaggerSettingComponent;
import com.velritra.jianao.ccmp.contract.SettingContract;
import com.velritra.jianao.ccmp.presenter.SettingPresenter;
import com.velritra.jianao.databinding.ActivitySettingBinding;

/**
 * <pre>
 *     desc  : 系统设置
 * </pre>
 */

public class SettingActivity extends VelritraActivity<SettingPresenter> implements SettingContract.View {
    /**
     * Created in initView and dereferenced in initData, so initView must have run first.
     */
    private ActivitySettingBinding binding;

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void hideLoading() {
        MvpHelper.hideLoading(SettingActivity.this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        binding.toolBar.setLeftImageResource(R.mipmap.ic_message_1);
        binding.toolBar.setLeftClickListener(v -> finish());
        binding.toolBar.setTitle(getString(R.string.setting));
        binding.toolBar.setTitleColor(getResources().getColor(R.color.color_303133));
        binding.toolBar.setImmersive(true);
        // The URL constant and the title string are paired per row here, as in the help centre.
        binding.rlYinsi.setOnClickListener(v -> mPresenter.goBrowser(ApiConfig.WEB_URL_YSZC, getString(R.string.mine_help_privacy_setting_title)));
        // Like the row above, this lambda reads mPresenter when the row is tapped, not when the
        // listener is set. Injection only has to be complete before the first tap.
        binding.rlYhxy.setOnClickListener(v -> mPresenter.goBrowser(ApiConfig.WEB_URL_YHFWXY, getString(R.string.mine_help_user_service_title)));
        binding.rlYszc.setOnClickListener(v -> mPresenter.goBrowser(ApiConfig.WEB_URL_YSZCTK, getString(R.string.mine_help_privacy_policy_title)));
    }

    @Override
    public View initView(@Nullable Bundle savedInstanceState) {
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void killMyself() {
        MvpHelper.killMyself(SettingActivity.this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        MvpHelper.launchActivity(SettingActivity.this, intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the screen's Dagger component from the app-wide component plus this view. inject
        // then sets mPresenter, which the row click handlers dereference.
        DaggerSettingComponent
                .builder()
                .appComponent(appComponent)
                .view(SettingActivity.this)
                .build()
                .inject(SettingActivity.this);
    }

    @Override
    public void showLoading() {
        MvpHelper.showLoading(SettingActivity.this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Messages the presenter reports through the view contract appear as toasts via
        // AppContainer.
        AppContainer.showToast(SettingActivity.this, message);
    }


}

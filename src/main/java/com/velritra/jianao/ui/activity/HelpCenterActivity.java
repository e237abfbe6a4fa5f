/*
 * Builds the help-center screen. initView inflates the layout binding. initData then sets up the
 * toolbar and links each help row to the presenter's goBrowser call, passing a fixed URL constant
 * and a localized page title. The other methods meet the view contract: MvpHelper handles loading,
 * finishing and launching, and AppContainer shows messages as toasts. The Dagger component built
 * in setupActivityComponent supplies mPresenter, which the row click handlers use.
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
import com.velritra.jianao.ccmp.component.DaggerHelpCenterComponent;
import com.velritra.jianao.ccmp.contract.HelpCenterContract;
import com.velritra.jianao.ccmp.presenter.HelpCenterPresenter;
import com.velritra.jianao.databinding.ActivityHelpCenterBinding;

public class HelpCenterActivity extends VelritraActivity<HelpCenterPresenter> implements HelpCenterContract.View {
    /**
     * Set in initView and read throughout initData, so initView has to run first or every binding
     * access there fails with a NullPointerException.
     */
    private ActivityHelpCenterBinding binding;

    @Override
    public void hideLoading() {
        MvpHelper.hideLoading(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        binding.toolBar.setLeftImageResource(R.mipmap.ic_message_1);
        // The left toolbar image acts as back: tapping it just calls finish on this activity.
        binding.toolBar.setLeftClickListener(v -> finish());
        binding.toolBar.setTitle(getString(R.string.mine_help_title));
        binding.toolBar.setTitleColor(getResources().getColor(R.color.color_303133));
        binding.toolBar.setImmersive(true);

        // Each row passes its own URL constant with the matching title string; tapping rl1, for
        // instance, sends WEB_URL_ZHWT with the account-problem title, and the presenter decides
        // how the page is shown.
        binding.rl1.setOnClickListener(v -> mPresenter.goBrowser(ApiConfig.WEB_URL_ZHWT, getString(R.string.mine_help_account_problem_title)));
        binding.rl2.setOnClickListener(v -> mPresenter.goBrowser(ApiConfig.WEB_URL_RHTJSB, getString(R.string.mine_help_bind_device_title)));
        binding.rl3.setOnClickListener(v -> mPresenter.goBrowser(ApiConfig.WEB_URL_YHBDQY, getString(R.string.mine_help_bind_friends_title)));
        binding.rlYinsi.setOnClickListener(v -> mPresenter.goBrowser(ApiConfig.WEB_URL_YSZC, getString(R.string.mine_help_privacy_setting_title)));
        binding.rlYhxy.setOnClickListener(v -> mPresenter.goBrowser(ApiConfig.WEB_URL_YHFWXY, getString(R.string.mine_help_user_service_title)));
        binding.rlYszc.setOnClickListener(v -> mPresenter.goBrowser(ApiConfig.WEB_URL_YSZCTK, getString(R.string.mine_help_privacy_policy_title)));
        binding.rlAbout.setOnClickListener(v -> mPresenter.goBrowser(ApiConfig.WEB_URL_GYY, getString(R.string.mine_help_about_title)));
    }

    @Override
    public View initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityHelpCenterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void killMyself() {
        MvpHelper.killMyself(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        MvpHelper.launchActivity(this, intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the shared AppComponent and this view, then injects
        // mPresenter; the click handlers set in initData dereference mPresenter, so this injection
        // must happen before any row is tapped.
        DaggerHelpCenterComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void showLoading() {
        MvpHelper.showLoading(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        AppContainer.showToast(this, message);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}

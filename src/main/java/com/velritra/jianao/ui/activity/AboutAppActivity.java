/*
 * "About" screen that shows the app version and offers language, share and update-check actions.
 * Dagger injection in setupActivityComponent fills mPresenter and the two dialog fields before
 * initData attaches click listeners that use them. A tap on version check goes to the presenter,
 * which reports back through showUpdateDialog. Share and push-report requests from the view are
 * passed straight to the presenter.
 */
package com.velritra.jianao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.MvpHelper;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.utils.AppVersionHelper;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.AppVersionInfo;
import com.velritra.jianao.app.VelritraActivity;
import com.velritra.jianao.ccmp.component.DaggerAboutAppComponent;
import com.velritra.jianao.ccmp.contract.AboutAppContract;
import com.velritra.jianao.ccmp.presenter.AboutAppPresenter;
import com.velritra.jianao.compose.screen.component.UpdateDialogKt;
import com.velritra.jianao.databinding.ActivityAboutAppBinding;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

/**
 * 关于app界面
 */
public class AboutAppActivity extends VelritraActivity<AboutAppPresenter> implements AboutAppContract.View {


    /**
     * Set by AboutAppActivity_MembersInjector, so this field must stay non-private. It is shown by
     * the obToWelcome row.
     */
    TDialog languageSettingDialog;
    /**
     * Injected the same way and shown by the obSendFriend row.
     */
    TDialog shareDialog;

    /**
     * Assigned in initView and read in initData, so initView has to run first.
     */
    private ActivityAboutAppBinding binding;

    @Override
    public void createShareParams(int platform) {
        mPresenter.createShareParams(platform);
    }

    @Override
    public void showUpdateDialog(AppVersionInfo appVersionInfo) {
        // A null result means there is no version info to show, so no dialog is opened.
        if (appVersionInfo == null) {
            return;
        }
        UpdateDialogKt.showUpdateDialog(this, appVersionInfo);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        binding.toolBar.setLeftImageResource(R.mipmap.ic_message_1);
        binding.toolBar.setLeftClickListener(v->finish());
        binding.toolBar.setTitle(getString(R.string.mine_about_title));
        binding.toolBar.setTitleColor(getResources().getColor(R.color.color_303133));
        binding.toolBar.setImmersive(true);
        // The version name gets a "V" prefix, so version name 2.1.0 shows as "V2.1.0".
        binding.tvVersion.setText("V"+ AppVersionHelper.getVersionName(this));
        binding.obToWelcome.setOnClickListener(v-> languageSettingDialog.show());
        binding.obSendFriend.setOnClickListener(v->shareDialog.show());
        binding.obCheckVersion.setVisibility(View.VISIBLE);
        // The result arrives asynchronously through showUpdateDialog.
        binding.obCheckVersion.setOnClickListener(v -> mPresenter.checkAppVersion());
    }

    @NonNull
    @Override
    public View initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityAboutAppBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void reportPushDeviceOnLanguageChange() {
        mPresenter.reportPushDeviceOnLanguageChange();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component for this screen and injects this activity, which sets
        // mPresenter and both TDialog fields.
        DaggerAboutAppComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        MvpHelper.showLoading(this);
    }

    @Override
    public void hideLoading() {
        MvpHelper.hideLoading(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        AppContainer.showToast(this,message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        MvpHelper.launchActivity(this,intent);
    }


    @Override
    public void killMyself() {
        MvpHelper.killMyself(this);

    }

    @Override
    public FragmentActivity getActivity() {
        // Returns the activity itself, so presenter code can use it as a context and a
        // FragmentManager owner.
        return this;
    }

}

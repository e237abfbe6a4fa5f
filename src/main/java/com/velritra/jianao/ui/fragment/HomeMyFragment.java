/*
 * Shows the "my" tab: a list of rows that each ask the presenter to open a screen, plus a hidden
 * gesture on the logo. Ten logo taps, each within 500 ms of the one before, open a confirm dialog.
 * Confirming turns on the application's compose setting and restarts the app. Loading, launching
 * and closing are passed to MvpHelper, and the presenter comes from the Dagger component built in
 * setupFragmentComponent.
 */
package com.velritra.jianao.ui.fragment;

import com.jess.arms.mvp.MvpHelper;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.app.VelritraFragment;
import com.velritra.jianao.ccmp.component.DaggerFHomeMyComponent;
import com.velritra.jianao.ccmp.contract.FHomeMyContract;
import com.velritra.jianao.ccmp.presenter.FHomeMyPresenter;
import com.velritra.jianao.databinding.FragmentHomeMyBinding;
import com.velritra.jianao.utils.AppUtils;

public class HomeMyFragment extends VelritraFragment<FHomeMyPresenter> implements FHomeMyContract.View {
    private FragmentHomeMyBinding binding;


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeMyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    // 连续点击检测
    private long firstClickTime = 0;
    /**
     * Number of logo taps in the current quick run; it returns to 0 after the dialog opens.
     */
    private int clickCount = 0;
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Every row only forwards to the presenter, which decides where to go.
        binding.rlHelpInfo.setOnClickListener(gone -> mPresenter.goHelpCenter());
        binding.rlAboutInfo.setOnClickListener(gone -> mPresenter.goAboutApp());
        binding.rlQuestionInfo.setOnClickListener(gone -> mPresenter.goQuestionCenter());
        binding.rlCloudSaveInfo.setOnClickListener(gone -> mPresenter.goCloudSaveActivity());
        binding.rlSettingInfo.setOnClickListener(gone -> mPresenter.goPersonal());
        binding.rlMyShareInfo.setOnClickListener(v -> mPresenter.goMyShare());
        binding.rlMyDeviceInfo.setOnClickListener(v -> mPresenter.goMyDevice());
        binding.rlWentiInfo.setOnClickListener(v -> mPresenter.goQuestion());
        binding.rlUserInfo.setOnClickListener(v -> mPresenter.goUserMeasure());
        binding.ivLogo.setOnClickListener(v -> {
            long clickTime = System.currentTimeMillis();
            // With taps at 0, 300 and 600 ms the count goes 1, 2, 3; a gap of 500 ms or more
            // starts a new run at 1. The first tap always starts at 1, since firstClickTime begins
            // at 0.
            if (clickTime - firstClickTime < 500) {
                clickCount++;
                if (clickCount >= 10) {
                    showSwitchToComposeDialog();
                    // Resetting the count means ten more quick taps are needed to show the dialog
                    // again.
                    clickCount = 0;
                }
            } else {
                clickCount = 1;
            }
            firstClickTime = clickTime;
        });
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void showLoading() {
        MvpHelper.showLoading(this);
    }

    @Override
    public void hideLoading() {
        MvpHelper.hideLoading(this);
    }

    /**
     * Messages from the presenter are not shown on this screen.
     */
    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        MvpHelper.launchActivity(this, intent);

    }

    @Override
    public void killMyself() {
        MvpHelper.killMyself(this);

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerFHomeMyComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the view is destroyed so the fragment does not keep the old views
        // alive.
        binding = null;
    }
    /**
     * 显示切换到新版健奥云的确认对话框
     */
    private void showSwitchToComposeDialog() {
        new AlertDialog.Builder(requireContext())
                .setTitle("提示")
                .setMessage("是否确认切换成新版本健奥云，此操作会在新版本应用中查看不到旧版本某些数据，在新版本中创造的数据可能会影响旧版本应用！！！")
                .setPositiveButton("确认", (dialog, which) -> {
                    // The setting is stored before the restart so the restarted app can read it.
                    VelritraApplication.getInstance().setUseCompose(true);
                    AppUtils.restartApplication(requireContext());
                })
                .setNegativeButton("取消", null)
                .show();
    }
    @Override
    public Fragment getFragment() {
        return this;
    }

}

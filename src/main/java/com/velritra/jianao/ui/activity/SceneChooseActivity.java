/*
 * Lets the user switch four scenes on or off and keeps the shared scene list in step with the
 * choices. The injected sceneEnums list supplies each scene's label and checked state, and initSb
 * copies them into the matching text, switch and icon views. Each switch change is mirrored onto
 * its icon, updates the first list entry of that type and saves the whole list through
 * VelritraApplication.setSceneDatas. When the screen is destroyed, the SceneChooseCallBack
 * notifier receives the scene data read back from VelritraApplication.
 */
package com.velritra.jianao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.notification.NotificationCenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.MvpHelper;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.SceneEnum;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraActivity;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.component.DaggerSceneChooseComponent;
import com.velritra.jianao.ccmp.contract.SceneChooseContract;
import com.velritra.jianao.ccmp.presenter.SceneChoosePresenter;
import com.velritra.jianao.databinding.ActivitySceneChooseBinding;

import java.util.List;

/**
 * <pre>
 *     desc  : 场景选择
 * </pre>
 */

public class SceneChooseActivity extends VelritraActivity<SceneChoosePresenter> implements SceneChooseContract.View {
    /**
     * Package-private so SceneChooseActivity_MembersInjector can assign it. initSb and
     * resetSceneEnum both iterate it, so it must be set before initData runs. Its entries are
     * changed in place by setCheck.
     */
    List<SceneEnum> sceneEnums;
    private ActivitySceneChooseBinding binding;
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and passes what VelritraApplication returns, not sceneEnums
        // itself, to every SceneChooseCallBack listener.
        NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.SceneChooseCallBack.class).sceneChooseFinish(VelritraApplication.getInstance().getSceneDatas(SceneChooseActivity.this));
    }

    /**
     * Listeners are attached before the loop below sets the initial states. Any callback those
     * setChecked calls raise only writes the entry's existing value back and saves the list again.
     */
    private void initSb() {
        binding.sbZb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.icZb.setChecked(isChecked);
            resetSceneEnum(SceneEnum.ZB, isChecked);
        });
        binding.sbYd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.icYd.setChecked(isChecked);
            resetSceneEnum(SceneEnum.YD, isChecked);
        });
        binding.sbHx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.icHx.setChecked(isChecked);
            resetSceneEnum(SceneEnum.HX, isChecked);
        });
        binding.sbSm.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.icSm.setChecked(isChecked);
            resetSceneEnum(SceneEnum.SM, isChecked);
        });
        // A type missing from the list leaves its row at the layout defaults. If a type appears
        // twice, the later entry's name and state are what show on screen.
        for (SceneEnum se : sceneEnums) {
            if (se.getType() == SceneEnum.ZB){
                binding.tvZb.setText(se.getName());
                binding.sbZb.setChecked(se.isCheck());
                binding.icZb.setChecked(se.isCheck());
            }
            if (se.getType() == SceneEnum.YD){
                binding.tvYd.setText(se.getName());
                binding.sbYd.setChecked(se.isCheck());
                binding.icYd.setChecked(se.isCheck());
            }
            if (se.getType() == SceneEnum.HX){
                binding.tvHx.setText(se.getName());
                binding.sbHx.setChecked(se.isCheck());
                binding.icHx.setChecked(se.isCheck());
            }
            if (se.getType() == SceneEnum.SM){
                binding.tvSm.setText(se.getName());
                binding.sbSm.setChecked(se.isCheck());
                binding.icSm.setChecked(se.isCheck());
            }
        }

    }

    /**
     * The linear search stops at the first entry whose type matches, so with duplicates only that
     * first entry changes. The list is still saved when nothing matches. For example, a type
     * absent from sceneEnums leaves every entry unchanged but still triggers setSceneDatas.
     */
    private void resetSceneEnum(int type, boolean isChecked) {
        for (SceneEnum se : sceneEnums) {
            if (se.getType() == type){
                se.setCheck(isChecked);
                break;
            }
        }
        VelritraApplication.getInstance().setSceneDatas(sceneEnums);
    }

    @Override
    public void hideLoading() {
        MvpHelper.hideLoading(SceneChooseActivity.this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        binding.toolBar.setLeftImageResource(R.mipmap.ic_message_1);
        // Leaving through the toolbar goes through finish, so the selection notice in onDestroy
        // still fires.
        binding.toolBar.setLeftClickListener(v -> finish());
        binding.toolBar.setTitle(getString(R.string.more_scene));
        binding.toolBar.setTitleColor(getResources().getColor(R.color.color_303133));
        binding.toolBar.setImmersive(true);
        initSb();
    }

    @Override
    public View initView(@Nullable Bundle savedInstanceState) {
        binding = ActivitySceneChooseBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void killMyself() {
        MvpHelper.killMyself(SceneChooseActivity.this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        MvpHelper.launchActivity(SceneChooseActivity.this, intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's Dagger component from the app component and this view. inject then
        // fills mPresenter and sceneEnums.
        DaggerSceneChooseComponent
                .builder()
                .appComponent(appComponent)
                .view(SceneChooseActivity.this)
                .build()
                .inject(SceneChooseActivity.this);
    }

    @Override
    public void showLoading() {
        MvpHelper.showLoading(SceneChooseActivity.this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        AppContainer.showToast(SceneChooseActivity.this, message);
    }
}

/*
 * Shows a prompt to add a target for one scene type and, when the card is tapped, asks the
 * presenter to open the target chooser with that type and its localized name. The type comes from
 * the fragment arguments that newInstance sets, so an instance created without them fails when
 * getType or initData reads getArguments(). Injection supplies only the presenter.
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
import androidx.fragment.app.Fragment;

import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.SceneEnum;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.VelritraFragment;
import com.velritra.jianao.ccmp.component.DaggerFScene2AddDeviceComponent;
import com.velritra.jianao.ccmp.contract.FScene2AddDeviceContract;
import com.velritra.jianao.ccmp.presenter.FScene2AddDevicePresenter;
import com.velritra.jianao.databinding.FragmentScene2AddDeviceBinding;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.utils.AppContainer;

public class Scene2AddDeviceFragment extends VelritraFragment<FScene2AddDevicePresenter> implements FScene2AddDeviceContract.View {
    private FragmentScene2AddDeviceBinding binding;

    /**
     * Stores operationType under Constants.SCENE_TYPE, where getType and initData read it.
     */
    public static Scene2AddDeviceFragment newInstance(int operationType) {
        Bundle args = new Bundle();
        args.putInt(Constants.SCENE_TYPE, operationType);
        Scene2AddDeviceFragment fragment = new Scene2AddDeviceFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * Localizes the type through SceneEnum using the current activity, so it needs an attached
     * fragment.
     */
    public String getName() {
        return SceneEnum.getName4Type(getType(),getActivity());
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    public int getType() {
        // Returns -1 if the key is missing, but the arguments Bundle itself must exist.
        return getArguments().getInt(Constants.SCENE_TYPE, -1);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerFScene2AddDeviceComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentScene2AddDeviceBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Reads the key without a default, so a missing key gives 0 here while getType gives -1.
        binding.tvDesc.setText(String.format(getString(R.string.health_scene_target_action_add),SceneEnum.getName4Type(getArguments().getInt(Constants.SCENE_TYPE),getActivity())));
        binding.cvInfo.setOnClickListener(v -> {
            // Type and name are read when the card is clicked, not cached.
            mPresenter.toTargetChooseActivity(getType(),getName());
        });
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
        AppContainer.showToast(getFragment().getActivity(), message);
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
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment keeps no views after the view is destroyed.
        this.binding = null;
    }
}

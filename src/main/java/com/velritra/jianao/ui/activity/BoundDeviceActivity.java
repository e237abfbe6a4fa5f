package com.velritra.jianao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.MvpHelper;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.Device;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.VelritraActivity;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.component.DaggerBoundDeviceComponent;
import com.velritra.jianao.ccmp.contract.BoundDeviceContract;
import com.velritra.jianao.ccmp.presenter.BoundDevicePresenter;
import com.velritra.jianao.databinding.ActivityBoundDeviceBinding;

/**
 * Looks up a device by serial number and binds it to the user.
 */
public class BoundDeviceActivity extends VelritraActivity<BoundDevicePresenter> implements BoundDeviceContract.View {
    private ActivityBoundDeviceBinding binding;
    private Device userDevice;
    private String seqNo;
    /**
     * Stays 0 when the intent has no USER_ID, so the boundDevice path then sends "0".
     */
    private int userId = 0;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        binding.toolBar.setLeftImageResource(R.mipmap.ic_message_1);
        binding.toolBar.setLeftClickListener(view -> {
            finish();
        });
        binding.toolBar.setTitle(getString(R.string.mine_device_add_search_by_serial_nav_title));
        binding.toolBar.setTitleColor(getResources().getColor(R.color.color_303133));
        binding.toolBar.setImmersive(true);
        userId = getIntent().getIntExtra(Constants.USER_ID, 0);
        binding.obSubmit.setOnClickListener(view -> {
            // userDevice is set only by setView and cleared at each new search, so submit needs a
            // result from the latest search.
            if (userDevice == null) {
                showMessage(getString(R.string.scan_device_by_serial_number));
                return;
            }


            // The compose path sends the index id and no user id. The other path sends userId and
            // an empty last argument.
            if (VelritraApplication.getInstance().useCompose()){
               mPresenter.newBoundDevice(userDevice.getDeviceId()+"",seqNo,binding.etRemark.getText().toString(),userDevice.getIndexId());
            }else {
                mPresenter.boundDevice(userId + "", userDevice.getDeviceId() + "", seqNo, binding.etRemark.getText().toString(), "");
            }
        });

        binding.tvSearch.setOnClickListener(view -> {
            // Clearing the old result first keeps submit hidden and blocked until this search
            // returns a device.
            userDevice = null;
            binding.llContent.setVisibility(View.GONE);
            binding.obSubmit.setVisibility(View.GONE);
            binding.etRemark.setText("");
            binding.tvDeviceName.setText("");
            binding.tvDeviceType.setText("");
            // seqNo is taken at search time, so editing the serial field afterwards does not
            // change the serial that is bound.
            seqNo = binding.etSeq.getText().toString();
            mPresenter.searchDevice(binding.etSeq.getText().toString());
        });

    }

    @Override
    public View initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityBoundDeviceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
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
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBoundDeviceComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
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
    public void hideLoading() {
        hideProgressLoading(this);
    }


    @Override
    public void setView(Device userDevice) {
        this.userDevice = userDevice;
        // The placeholder image shows until the device image has loaded.
        Glide.with(this).load(userDevice.getDeviceImgUrl())
                .centerCrop()
                .placeholder(R.mipmap.img_gift_empty)
                .into(binding.ivDevice);
        binding.llContent.setVisibility(View.VISIBLE);
        binding.obSubmit.setVisibility(View.VISIBLE);

        binding.tvDeviceName.setText(userDevice.getDeviceName());
        binding.tvDeviceType.setText(userDevice.getDeviceAlias());
    }

    @Override
    public void showLoading(String loading) {
        // Shows progress with a given label; showLoading() with no argument goes through MvpHelper
        // instead.
        showProgressLoading(loading);
    }
}

/*
 * Runs a screen that lists devices found by a scan and binds a chosen one to a user. initData sets
 * up the toolbar and a pull-to-load list using the injected adapter, layout manager and layout
 * params. It then starts a scan and reads the user id from the launching intent. Pulling to
 * refresh starts the scan again. hideLoading(boolean) ends the refresh, and bindDevice binds a
 * device using the stored user id. itemClick cancels the presenter's pending request.
 */
package com.velritra.jianao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.MvpHelper;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.GatherInfo;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.VelritraActivity;
import com.velritra.jianao.ccmp.component.DaggerBluetoothComponent;
import com.velritra.jianao.ccmp.contract.BluetoothContract;
import com.velritra.jianao.ccmp.presenter.BluetoothPresenter;
import com.velritra.jianao.databinding.ActivityBluetoothBinding;
import com.velritra.jianao.ui.adapter.BluetoothAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.pulltoloadview.PullCallback;

/**
 * Description:
 * 蓝牙
 */

public class BluetoothActivity extends VelritraActivity<BluetoothPresenter> implements BluetoothContract.View {
    private ActivityBluetoothBinding binding;

    /**
     * These three fields are package-private so BluetoothActivity_MembersInjector can set them
     * before initData uses them in initRecyclerView.
     */
    BluetoothAdapter mAdapter;
    BaseLinearLayoutManager linearLayoutManager;

    RelativeLayout.LayoutParams params;


    private GatherInfo gatherInfo;


    /**
     * Stays 0 when the intent has no USER_ID extra. In that case bindDevice sends "0" as the user
     * id.
     */
    private int userId = 0;
    private int deviceId = 0;


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        binding.toolBar.setLeftImageResource(R.mipmap.ic_message_1);
        binding.toolBar.setLeftClickListener(view -> {
            finish();
        });
        binding.toolBar.setTitle(getString(R.string.mine_device_add_search_local_nav_title));
        binding.toolBar.setTitleColor(getResources().getColor(R.color.color_303133));
        binding.toolBar.setImmersive(true);
        initRecyclerView();

        mPresenter.scanDevice();
        // The user id is read after the scan starts. bindDevice uses whatever value the field
        // holds when it is called.
        userId = getIntent().getIntExtra(Constants.USER_ID, 0);

    }

    @Override
    public View initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityBluetoothBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void showLoading() {
        binding.pullToLoadView.setLoading(true);

    }

    //----------------------- RecyclerView---------------------------------------------

    private void initRecyclerView() {
        binding.pullToLoadView.getEmptyLayout().setEmptyImg(R.mipmap.img_gift_empty);

        // Applies the injected layout params to the empty-state image, so the params must already
        // be injected when initData runs.
        binding.pullToLoadView.getEmptyLayout().findViewById(R.id.iv_empty).setLayoutParams(params);
        binding.pullToLoadView.setBackgroundResource(R.color.transparent);

        binding.pullToLoadView.getRecyclerView().setLayoutManager(linearLayoutManager);
        binding.pullToLoadView.setAdapter(mAdapter);
        binding.pullToLoadView.isLoadMoreEnabled(true);
        binding.pullToLoadView.isPullEnabled(true);
        // The first load is marked before the pull callback is attached. The scan started in
        // initData fills the list.
        binding.pullToLoadView.setFirstLoad();

        binding.pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void onLoadMore() {


            }

            @Override
            public void onRefresh() {

                // A pull-to-refresh reruns the full scan instead of updating the list in place.
                mPresenter.scanDevice();

            }
        });


    }


    @Override
    public void itemClick() {
        // Item clicks cancel the presenter's current request, for example a scan that is still
        // running.
        mPresenter.cancelRequest();
    }

    @Override
    public void hideLoading(boolean more) {
        // Passes on whether more items can load, ends the refresh, and then clears the loading
        // flag set by showLoading.
        binding.pullToLoadView.setMore(more);
        binding.pullToLoadView.setComplete();
        binding.pullToLoadView.setLoading(false);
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
        DaggerBluetoothComponent //如找不到该类,请编译一下项目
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
        // The no-argument hideLoading goes through MvpHelper. The progress dialog is shown and
        // hidden separately by showProLoad and hideProLoad.
        MvpHelper.hideLoading(this);
    }


    @Override
    public void bindDevice(GatherInfo gatherInfo) {
        // Keeps the device the user last chose to bind.
        this.gatherInfo=gatherInfo;
        // The user id is sent as a string; for example, 12 becomes "12", and a missing extra
        // becomes "0".
        mPresenter.bindDevice(userId + "",gatherInfo);
    }

    @Override
    public void hideProLoad() {
        hideProgressLoading(getActivity());
    }

    @Override
    public void showProLoad(String msg) {
        showProgressLoading(msg);
    }
}

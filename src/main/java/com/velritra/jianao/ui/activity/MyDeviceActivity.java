/*
 * Lists the user's bound devices in a pull-to-refresh view and handles unbinding and a device
 * dialog. When useCompose() is false it also adds a menu whose items lead to goBoundDevice or
 * goScanDevice. Dagger fills the dialog, adapter, layout params and layout manager through
 * setupActivityComponent; initView inflates the binding, and initData wires the toolbar and list
 * and starts the first fetch. mDevice is the one piece of changing state: showTDialog sets it,
 * showDeviceDetail clears it, and getUserDeviceId and getDevice read it. Presenter results come
 * back through refreshView and succ, which reload the list.
 */
package com.velritra.jianao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;

import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.Device;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraActivity;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.component.DaggerMyDeviceComponent;
import com.velritra.jianao.ccmp.contract.MyDeviceContract;
import com.velritra.jianao.ccmp.presenter.MyDevicePresenter;
import com.velritra.jianao.databinding.ActivityMyDeviceBinding;
import com.velritra.jianao.ui.adapter.MyDeviceAdapter;
import com.velritra.jianao.ui.widget.TitleBar;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.pulltoloadview.PullCallback;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.MvpHelper;
import com.velritra.jianao.utils.AppContainer;

public class MyDeviceActivity extends VelritraActivity<MyDevicePresenter> implements MyDeviceContract.View, NoticeCallBack.MyDeviceCallBack,NoticeCallBack.BoundDeviceCallBack{
    private ActivityMyDeviceBinding binding;

    /**
     * Injected dialog, shown by showTDialog and dismissed both by its close action and by
     * refreshView.
     */
    TDialog tDialog;

    MyDeviceAdapter mAdapter;
    RelativeLayout.LayoutParams params;

    /**
     * Device the dialog currently acts on. It is null until showTDialog runs, and null again after
     * showDeviceDetail.
     */
    private Device mDevice;
    BaseLinearLayoutManager linearLayoutManager;

    /**
     * Uses the injected layout manager, adapter and params, so it must run after injection.
     */
    private void initRecyclerView() {
        binding.pullToLoadView.getEmptyLayout().setEmptyImg(R.mipmap.img_gift_empty);
        binding.pullToLoadView.getEmptyLayout().findViewById(R.id.iv_empty).setLayoutParams(params);
        binding.pullToLoadView.setBackgroundResource(R.color.transparent);
        binding.pullToLoadView.getRecyclerView().setLayoutManager(linearLayoutManager);
        binding.pullToLoadView.setAdapter(mAdapter);
        binding.pullToLoadView.isLoadMoreEnabled(true);
        binding.pullToLoadView.isPullEnabled(true);
        binding.pullToLoadView.setFirstLoad();

        binding.pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void onLoadMore() {
                // Load-more passes the same true as refresh, so both send the same request.
                mPresenter.getDatas(true);
            }

            @Override
            public void onRefresh() {
                mPresenter.getDatas(true);
            }
        });
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        binding.toolBar.setLeftImageResource(R.mipmap.ic_message_1);

        binding.toolBar.setLeftClickListener(view1 -> finish());

        // The add button, and with it the popup menu, exists only when useCompose() returns false.
        if(! VelritraApplication.getInstance().useCompose()){
            binding.toolBar.addAction(new TitleBar.ImageAction(R.mipmap.ic_add) {
                @Override
                public void performAction(View view) {
                    launchPopupMenu(MyDeviceActivity.this, view);
                }
            });
        }

        binding.toolBar.setTitle(getString(R.string.mine_device_title));
        binding.toolBar.setTitleColor(getResources().getColor(R.color.color_303133));
        binding.toolBar.setImmersive(true);

        initRecyclerView();
        mPresenter.getDatas(true);
    }

    @Override
    public View initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityMyDeviceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void deviceUnbound(String _id) {
        // When AppContainer.isEmpty accepts the id, a failure message is shown and no delete request is sent.
        if (AppContainer.isEmpty(_id)) {
            showMessage(getString(R.string.health_target_device_info_detail_getting_deviceid_failure));
            return;
        }
        mPresenter.deleteDevice(_id);
    }

    @Override
    public void showTDialog(Device device) {
        // mDevice is set before show, so getDevice and getUserDeviceId answer for this device
        // while the dialog is open.
        mDevice = device;
        tDialog.show();
    }

    @Override
    public String getUserDeviceId() {
        // Returns an empty string when no device is held; otherwise the id as text, so id 42 gives
        // "42".
        if(mDevice == null){
            return "";
        }else {
            return "" + mDevice.getUserDeviceId();
        }
    }

    @Override
    public void dialogInitSucc(TitleBar titleBar) {
        // Adds a close icon to the title bar passed in. Tapping it only dismisses tDialog and
        // leaves mDevice as it was.
        titleBar.addAction(new TitleBar.ImageAction(R.mipmap.ic_close) {
            @Override
            public void performAction(View view) {
                tDialog.dismiss();
            }
        });
    }

    @Override
    public Device getDevice() {
        return mDevice;
    }

    @Override
    public void addTargetCard(Device device) {
    }

    @Override
    public void toUseGuide(String url) {
        mPresenter.goUserGuide(url);
    }

    @Override
    public void showDeviceDetail(Device device) {
        // Clearing mDevice first means getDevice returns null and getUserDeviceId returns an empty
        // string until showTDialog sets it again. The detail request uses the id of the device
        // passed in, not mDevice.
        mDevice = null;
        mPresenter.getDeviceDetail("" + device.getUserDeviceId());
    }

    @Override
    public void refreshView() {
        // Closes the dialog, then reloads the whole list; succ reloads the same way without
        // touching the dialog.
        tDialog.dismiss();
        binding.pullToLoadView.initLoad();
    }

    @Override
    public void succ() {
        binding.pullToLoadView.initLoad();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyDeviceComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        binding.pullToLoadView.setLoading(true);
    }

    @Override
    public void hideLoading(boolean more) {
        binding.pullToLoadView.setMore(more);
        binding.pullToLoadView.setComplete();
        binding.pullToLoadView.setLoading(false);
    }

    @Override
    public void hideLoading() {
        MvpHelper.hideLoading(this);
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void showMessage(@NonNull String message) {
        AppContainer.showToast(this, message);
    }

    @Override
    public void showLoad() {
        // Progress indicator with the doing string, separate from the list's loading state that
        // showLoading toggles.
        showProgressLoading(getString(R.string.doing));
    }

    @Override
    public void hideLoad() {
        hideProgressLoading(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        MvpHelper.launchActivity(this, intent);
    }

    @Override
    public void killMyself() {
        MvpHelper.killMyself(this);
    }


    /**
     * Static entry point called from the toolbar action; it only forwards to showPopupMenu on the
     * given activity.
     */
    static void launchPopupMenu(MyDeviceActivity activity, View anchor) {
        activity.showPopupMenu(anchor);
    }

    private void showPopupMenu(View anchor) {
        PopupMenu popupMenu = new PopupMenu(this, anchor);
        popupMenu.getMenuInflater().inflate(R.menu.bind_device_menu, popupMenu.getMenu());
        // Item menu_seq calls goBoundDevice, and every other item calls goScanDevice; both pass
        // the current user's id. Returning false reports the click as not consumed.
        popupMenu.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            if (R.id.menu_seq == id) {
                mPresenter.goBoundDevice(VelritraApplication.getInstance().getUser().getUserId());
            } else {
                mPresenter.goScanDevice(VelritraApplication.getInstance().getUser().getUserId());
            }
            return false;
        });

        popupMenu.show();
    }
}

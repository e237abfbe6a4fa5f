/*
 * Lists the user's devices so one can be attached to a target card, either added as a new card or
 * swapped onto an existing one. initData reads the user, index, scene, device-type and user-index
 * ids from the launching intent and fetches the device list with them; refresh and load-more
 * repeat that same fetch. addTargetCard confirms the choice in a dialog, then adds or updates
 * through the presenter depending on whether a user-index id was passed. The add icon opens a menu
 * that leads to the bound-device or scan screen, and succ reloads the list.
 */
package com.velritra.jianao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.MvpHelper;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.Device;
import com.velritra.jianao.api.entity.pojo.DeviceTypeEnum;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraActivity;
import com.velritra.jianao.ccmp.component.DaggerDeviceChooseComponent;
import com.velritra.jianao.ccmp.contract.DeviceChooseContract;
import com.velritra.jianao.ccmp.presenter.DeviceChoosePresenter;
import com.velritra.jianao.databinding.ActivityDeviceChooseBinding;
import com.velritra.jianao.ui.adapter.MyDeviceAdapter;
import com.velritra.jianao.ui.widget.TitleBar;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.dialog.SimpleDialog;
import com.velritra.jianao.ui.widget.pulltoloadview.PullCallback;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

public class DeviceChooseActivity extends VelritraActivity<DeviceChoosePresenter> implements DeviceChooseContract.View, NoticeCallBack.BoundDeviceCallBack, NoticeCallBack.MyDeviceCallBack {

    private ActivityDeviceChooseBinding binding;
    /**
     * These ids default to 0 when the intent lacks them. They reach the presenter as decimal
     * strings, so indexId 7 is sent as "7".
     */
    private int userId = 0;
    private int sceneId = 0;
    private int indexId = 0;
    /**
     * initData overwrites this with getStringExtra, which returns null when the extra is missing,
     * so the "" default does not survive that case.
     */
    private String deviceType = "";
    private String indexName;
    private int userMeasurementId = 0;
    /**
     * -1, also the default when USER_INDEX_ID is absent, selects add mode. Any other value selects
     * change mode for that existing user index.
     */
    private int userIndexId = -1;

    @Override
    public FragmentActivity getActivity() {
        return this;
    }
    @Override
    public View initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityDeviceChooseBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        userId = getIntent().getIntExtra(Constants.USER_ID, 0);
        indexId = getIntent().getIntExtra(Constants.INDEX_ID, 0);
        sceneId = getIntent().getIntExtra(Constants.SCENE_TYPE, 0);
        userIndexId = getIntent().getIntExtra(Constants.USER_INDEX_ID, -1);
        deviceType = getIntent().getStringExtra(Constants.DEVICE_TYPE);
        indexName = getIntent().getStringExtra(Constants.INDEX_NAME);
        userMeasurementId = getIntent().getIntExtra(Constants.USER_MEASUREMENT_ID, 0);
        binding.toolBar.setLeftImageResource(R.mipmap.ic_message_1);
        binding.toolBar.setLeftClickListener(v -> finish());
        // The add icon anchors the popup menu on the tapped view.
        binding.toolBar.addAction(new TitleBar.ImageAction(R.mipmap.ic_add) {
            @Override
            public void performAction(View view) {
                showPopupMenu(view);
            }
        });
        binding.toolBar.setTitle(getString(R.string.device_choose));
        binding.toolBar.setTitleColor(getResources().getColor(R.color.color_303133));
        binding.toolBar.setImmersive(true);

        initRecyclerView();
        // The first load uses the same arguments as refresh and load-more. For example, sceneId 2
        // with deviceType "X" is sent as "2" and "X".
        mPresenter.getDatas(true, userId, indexId+"",sceneId +"", deviceType);
    }

    /**
     * Dereferences the injected params, linearLayoutManager and mAdapter, so
     * setupActivityComponent must already have run.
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
        // Refresh and load-more send the same filters and both pass true: the devices come whole,
        // so a load-more (offered after a failed load) loads them again instead of appending them.
        binding.pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void onLoadMore() {
                mPresenter.getDatas(true, userId, indexId+"",sceneId +"", deviceType);
            }

            @Override
            public void onRefresh() {
                mPresenter.getDatas(true, userId, indexId+"", sceneId+"", deviceType);
            }
        });
    }

    private void showPopupMenu(View view) {
        // View当前PopupMenu显示的相对View的位置
        PopupMenu popupMenu = new PopupMenu(DeviceChooseActivity.this, view);
        // menu布局
        popupMenu.getMenuInflater().inflate(R.menu.bind_device_menu, popupMenu.getMenu());
        // menu的item点击事件
        popupMenu.setOnMenuItemClickListener(item -> {

            // Only menu_seq goes to the bound-device flow; any other item, including one added to
            // the menu later, opens scanning. Returning false leaves the click unconsumed.
            if (item.getItemId() == R.id.menu_seq) {
                mPresenter.goBoundDevice(userId);
            } else {
                mPresenter.goScanDevice(userId);

            }

            return false;
        });
        popupMenu.show();
    }

    /**
     * Package-private so Dagger's field injection can assign these directly, as
     * CloudSaveActivity_MembersInjector does for its activity.
     */
    MyDeviceAdapter mAdapter;

    BaseLinearLayoutManager linearLayoutManager;

    RelativeLayout.LayoutParams params;

    /**
     * Builds the component with this activity as the view and injects the presenter and fields;
     * initData depends on them.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerDeviceChooseComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        AppContainer.showToast(this, message);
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
    public void showLoading() {
        binding.pullToLoadView.setLoading(true);
    }

    @Override
    public void hideLoading() {
        MvpHelper.hideLoading(this);
    }

    /**
     * Stores whether more data can be loaded, completes the current pull and clears the loading
     * flag set by showLoading.
     */
    @Override
    public void hideLoading(boolean hasMore) {

        binding.pullToLoadView.setMore(hasMore);
        binding.pullToLoadView.setComplete();
        binding.pullToLoadView.setLoading(false);

    }

    /**
     * This progress overlay is separate from the pull view's loading state.
     */
    @Override
    public void showLoad() {

        showProgressLoading(getString(R.string.doing));
    }

    @Override
    public void hideLoad() {

        hideProgressLoading(this);
    }

    /**
     * userIndexId == -1 picks the add title and instruction; any other value picks the change
     * strings. The same test chooses the positive action, so text and action always agree.
     */
    @Override
    public void addTargetCard(Device device) {
        String setting = getString(userIndexId == -1? R.string.mine_device_add_action_title : R.string.mine_device_change_action_title);
        String settingUserWeightPrompt = getString(userIndexId == -1? R.string.mine_device_add_search_local_add_dialog_instruction : R.string.mine_device_change_search_local_add_dialog_instruction);

        new SimpleDialog.Builder().setTitle(setting)
                .setMessage(settingUserWeightPrompt)
                .setMessageTopLogo(R.mipmap.ic_warn)
                .setPositiveText(getString(R.string.common_action_ok))
                .setNegativeText(getString(R.string.common_action_cancel))
                .setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                    @Override
                    public void onPositiveButtonClicked(int which) {
                        if(userIndexId == -1) {
                            // In add mode, only devices whose type equals GT_722C_V3_0 open the
                            // bottom sheet. tv_user1 sends "0" as the last argument, tv_user2
                            // sends "1", and iv_close dismisses without adding.
                            if (device.getDeviceType().equals(DeviceTypeEnum.GT_722C_V3_0)) {
                                new TDialog.Builder(getSupportFragmentManager())
                                        .setLayoutRes(R.layout.dialog_choose_user_group)
                                        .setScreenWidthAspect(getActivity(), 1.0f)
                                        .setGravity(Gravity.BOTTOM)
                                        .setDimAmount(0.6f)
                                        .setCancelableOutside(true)
                                        .setDialogAnimationRes(R.style.animate_dialog)
                                        .setOnBindViewListener(viewHolder -> {

                                        })
                                        .addOnClickListener(R.id.tv_user1, R.id.tv_user2, R.id.iv_close)
                                        .setOnViewClickListener((viewHolder, view, tDialog) -> {
                                            // These are separate ifs, but a view has one id, so at
                                            // most one branch runs per click. Each adding branch
                                            // dismisses the sheet after calling the presenter.
                                            if (view.getId() == R.id.tv_user1) {

                                                mPresenter.addTargetCard(userId + "", userMeasurementId + "", indexId + "",
                                                        device.getUserDeviceId() + "", sceneId, "0");

                                                tDialog.dismiss();

                                            }

                                            if (view.getId() == R.id.tv_user2) {

                                                mPresenter.addTargetCard(userId + "", userMeasurementId + "", indexId + "",
                                                        device.getUserDeviceId() + "", sceneId, "1");
                                                tDialog.dismiss();

                                            }

                                            if (view.getId() == R.id.iv_close) {

                                                tDialog.dismiss();

                                            }

                                        })
                                        .setOnKeyListener((dialog, keyCode, event) -> false)
                                        .create()
                                        .show();
                            } else {
                                // Other device types add the card at once with an empty last
                                // argument.
                                mPresenter.addTargetCard(userId + "", userMeasurementId + "", indexId + "",
                                        device.getUserDeviceId() + "", sceneId, "");
                            }
                        }else {
                            // Change mode updates the card identified by userIndexId with this
                            // device's user-device id and also passes the Device itself.
                            mPresenter.updateTargetCard(userIndexId + "", device.getUserDeviceId() + "", device);
                        }
                    }

                    @Override
                    public void onNegativeButtonClicked(int which) {

                    }
                })
                .build()
                .show(this);

    }

    @Override
    public void showDeviceDetail(Device device) {
    }

    /**
     * Reloads the list through initLoad rather than calling getDatas with the filters directly.
     */
    @Override
    public void succ() {
        binding.pullToLoadView.initLoad();
    }
}

/*
 * Shows and syncs sleep data for one watch-bound card, built from the GatherInfo in the fragment
 * arguments. initData inflates a header of summary widgets into the adapter, wires the
 * connect/sync button, and schedules the first history load through the presenter. The button's
 * tag ("START" or "DISCONNECT") and BleManager's connect state together decide what a click does.
 * The presenter feeds sleep minutes back through refreshView; those values are kept in fields and
 * packed by uploadData into a JSON request. EventBus2 connection events for this card's MAC update
 * the header and the watch MAC stored in the application.
 */
package com.velritra.jianao.ui.fragment.watch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;

import com.jess.arms.base.notification.NotificationCenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.MvpHelper;
import com.jess.arms.utils.JsonUtils;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.utils.EventBus2;
import org.greenrobot.eventbus.Subscribe;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.ConnectEvent;
import com.velritra.jianao.api.entity.pojo.Device;
import com.velritra.jianao.api.entity.pojo.GatherInfo;
import com.velritra.jianao.api.entity.pojo.UserMeasurement;
import com.velritra.jianao.api.entity.pojo.WatchSleep;
import com.velritra.jianao.api.entity.req.BatchMeatureData;
import com.velritra.jianao.api.entity.req.WaitUploadMeatureReq;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.app.VelritraFragment;
import com.velritra.jianao.ccmp.component.watch.DaggerFWatchSleepComponent;
import com.velritra.jianao.ccmp.contract.watch.FWatchSleepContract;
import com.velritra.jianao.ccmp.presenter.watch.FWatchSleepPresenter;
import com.velritra.jianao.databinding.FragmentWatchSleepBinding;
import com.velritra.jianao.ui.adapter.WatchSleepAdapter;
import com.velritra.jianao.ui.widget.CircleProgressView;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.dialog.SimpleDialog;
import com.velritra.jianao.ui.widget.echart.TEChartWebView;
import com.velritra.jianao.ui.widget.pulltoloadview.PullCallback;
import com.velritra.jianao.utils.AntiShakeUtils;
import com.velritra.jianao.utils.common.DateUtil;

import ble.BleManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WatchSleepFragment extends VelritraFragment<FWatchSleepPresenter> implements FWatchSleepContract.View,
        NoticeCallBack.UserChooseClaaBack, NoticeCallBack.WatchSlepCallBack, NoticeCallBack.ClearCloudDataCallBack,
        NoticeCallBack.RebindCardCallBack, NoticeCallBack.DelDeviceCallBack {

    /**
     * View binding for the fragment's own layout; it is null after onDestroyView, so methods that
     * touch it must run only while the view exists.
     */
    private FragmentWatchSleepBinding binding;
    TextView tv_sleeps;
    TextView tv_sleep_finish;
    TextView tv_sleep_target;
    ImageView iv_device_connect_status;
    TextView tvDeviceStateTips;
    TEChartWebView lineChart;
    TextView ob_start;
    RelativeLayout rl_empty;
    CircleProgressView sleepView;
    TextView tv_sleep_deep;
    TextView tv_sleep_light;
    TextView tvName;
    ImageView ivShare;
    private TextView tvCreateTime;
    private ImageView ivMore;


    List<WatchSleep> datas;
    RelativeLayout.LayoutParams params;

    WatchSleepAdapter mAdapter;
    BaseLinearLayoutManager linearLayoutManager;


    private GatherInfo gatherInfo;
    /**
     * Sleep goal in minutes (480); it caps the circle progress in refreshView and is appended to
     * the target label.
     */
    private int targetSleepTime = 8 * 60;
    /**
     * The last values delivered by refreshView, reset by resetView; uploadData reads them to build
     * the upload request.
     */
    private Float sleepAllTmp = 0F;
    private Float deepSleepTmp = 0F;
    private Float lightSleepTmp = 0F;
    private String startTimeTmp = "";
    private String endTimeTmp = "";

    /**
     * Set once initData registers with EventBus2, so onDestroy unregisters only a fragment that
     * was actually registered.
     */
    private boolean isRegisterBus = false;

    /**
     * Needs linearLayoutManager and mAdapter to be set before it runs; it is called from initData
     * after the header view has been attached.
     */
    private void initRecyclerView() {
        binding.pullToLoadView.setBackgroundResource(R.color.transparent);
        binding.pullToLoadView.getRecyclerView().setLayoutManager(linearLayoutManager);
        binding.pullToLoadView.setAdapter(mAdapter);

        binding.pullToLoadView.isLoadMoreEnabled(true);
        binding.pullToLoadView.isPullEnabled(true);
        binding.pullToLoadView.setFirstLoad();
        binding.pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh asks for the newest data, the same as the first load.
                loadHisData(true);
            }

            @Override
            public void onLoadMore() {
            }
        });
        binding.pullToLoadView.getRecyclerView().setHasFixedSize(true);
        binding.pullToLoadView.getRecyclerView().setNestedScrollingEnabled(false);

    }


    /**
     * The presenter is null-checked because the delayed first load and the refresh callback can
     * fire asynchronously; lineChart is passed so the presenter can draw the history chart itself.
     */
    private void loadHisData(boolean isLoadNewestData) {
        if (mPresenter != null)
            mPresenter.getIndexDetail(true, isLoadNewestData, this.gatherInfo.getUserIndex().getUserIndexId(), lineChart);
    }

    /**
     * initData reads DEVICE_INFO back with getSerializable, so the GatherInfo must be
     * Serializable.
     */
    public static WatchSleepFragment newInstance(int type, GatherInfo gatherInfo) {
        Bundle args = new Bundle();
        args.putInt(Constants.SCENE_TYPE, type);
        args.putSerializable(Constants.DEVICE_INFO, gatherInfo);
        WatchSleepFragment fragment = new WatchSleepFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showPopupMenu(View view) {
        // 实例化 PopupMenu
        PopupMenu popupMenu = new PopupMenu(getActivity(), view);
        // 加载菜单资源
        popupMenu.getMenuInflater().inflate(R.menu.device_more_menu, popupMenu.getMenu());
        // Delete asks for confirmation before the presenter removes the card; rebind goes straight
        // to device selection.
        popupMenu.setOnMenuItemClickListener(item -> {
                    if (item.getItemId() == R.id.menu_del_card) {

                        new SimpleDialog.Builder().setTitle(getString(R.string.del_ard)).
                                setMessage(getString(R.string.del_ard_desc)).setMessageTopLogo(R.mipmap.ic_warn)
                                .setPositiveText(getString(R.string.common_action_ok))
                                .setNegativeText(getString(R.string.common_action_cancel)).setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                            @Override
                            public void onPositiveButtonClicked(int requestCode) {
                                mPresenter.delCard(getGatherInfo().getUserIndex().getUserIndexId());
                            }

                            @Override
                            public void onNegativeButtonClicked(int requestCode) {

                            }
                        }).build().show(WatchSleepFragment.this);

                    } else if (item.getItemId() == R.id.menu_rebind_device) {
                        mPresenter.goDeviceChoose(gatherInfo.getUserIndex());

                    }
                    // Returning false reports the menu click as not consumed.
                    return false;
                }
        );
        popupMenu.show();

    }

    @Override
    public void batchUploadData(BatchMeatureData d) {
        mPresenter.batchUploadMeatureData(d);
    }

    @Override
    public void clearHisRecord() {
        mPresenter.localClearData(lineChart);
    }

    /**
     * Puts the header into its disconnected form and tags the button DISCONNECT, so a later click
     * in state 3 starts a connect.
     */
    @Override
    public void connectDeviceError(String connectStateMsg, boolean needShowMsg) {
        this.hideProgressLoading(getActivity());
        tvDeviceStateTips.setText(getString(R.string.health_target_device_info_status_not_connected));
        ob_start.setTag("DISCONNECT");
        ob_start.setText(getString(R.string.health_target_device_info_connect_action_normal));
        tvDeviceStateTips.setTextColor(this.getResources().getColor(R.color.text_color_999999));
        iv_device_connect_status.setBackgroundResource(R.mipmap.ic_disconnect_device);
        if (needShowMsg) showMessage(connectStateMsg);
        // Clearing also reloads history without forcing the newest data, so the list stays filled
        // after the link drops.
        this.resetView();
    }

    /**
     * The START tag is what lets a click in state 10 run a sync instead of a disconnect.
     */
    @Override
    public void connectDeviceSucc(boolean needShowMsg) {
        this.hideProgressLoading(getActivity());
        tvDeviceStateTips.setText(getString(R.string.health_target_device_info_status_connect_success));
        ob_start.setText(getString(R.string.sync));
        ob_start.setTag("START");
        tvDeviceStateTips.setTextColor(this.getResources().getColor(R.color.color_36a0ef));
        iv_device_connect_status.setBackgroundResource(R.mipmap.ic_connect_device);
        if (needShowMsg)
            showMessage(getString(R.string.device_connect_succ));
    }

    /**
     * Status 1 marks the card's device as deleted; the button click checks for it and prompts a
     * rebind instead of connecting.
     */
    @Override
    public void delDeviceByUserDeviceId(int deviceHealthId) {
        if (this.gatherInfo.getUserIndex().getUserDeviceId().intValue() == deviceHealthId) {
            this.gatherInfo.getUserIndex().setStatus(1);
        }
    }

    /**
     * A confirmation dialog appears only if the record's id is found in datas; the loop stops at
     * the first match, so a duplicate id never gives a second dialog.
     */
    @Override
    public void deleteSleepRecord(WatchSleep bean) {
        for (WatchSleep item : datas) {
            if (item.getUserIndexMeasuredDataId() == bean.getUserIndexMeasuredDataId()) {
                new SimpleDialog.Builder().setTitle(getString(R.string.common_alert_tips_title)).setMessage(getString(R.string.health_record_delete_dialog_instruction))
                        .setMessageTopLogo(R.mipmap.ic_warn)
                        .setPositiveText(getString(R.string.common_action_ok)).setNegativeText(getString(R.string.common_action_cancel)).setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                    @Override
                    public void onPositiveButtonClicked(int requestCode) {
                        mPresenter.deleteIndexData(bean.getUserIndexMeasuredDataId());
                    }

                    @Override
                    public void onNegativeButtonClicked(int requestCode) {

                    }
                }).build().show(this);
                break;
            }
        }

    }

    @Override
    public GatherInfo getGatherInfo() {
        return this.gatherInfo;
    }

    @Override
    public int getUserIndexId() {
        return getGatherInfo().getUserIndex().getUserIndexId().intValue();
    }

    @Override
    public int getUserMeatureId() {
        return getGatherInfo().getUserMeasurement().getUserMeasurementId();
    }

    @Override
    public void hideLoading() {
        this.hideProgressLoading(getActivity());
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        EventBus2.getDefault().register(this);
        isRegisterBus = true;

        // Every later use of gatherInfo relies on this cast; the fragment must be created through
        // newInstance or with the same argument key.
        this.gatherInfo = (GatherInfo) getArguments().getSerializable(Constants.DEVICE_INFO);
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_watch_sleep_head, null);
        tv_sleeps = (TextView) headerView.findViewById(R.id.tv_sleeps);
        tv_sleep_finish = (TextView) headerView.findViewById(R.id.tv_sleep_finish);
        tv_sleep_target = (TextView) headerView.findViewById(R.id.tv_sleep_target);
        tv_sleep_deep = (TextView) headerView.findViewById(R.id.tv_sleep_deep);
        tv_sleep_light = (TextView) headerView.findViewById(R.id.tv_sleep_light);
        iv_device_connect_status = (ImageView) headerView.findViewById(R.id.iv_device_connect_status);
        tvCreateTime = (TextView) headerView.findViewById(R.id.tv_create_time);
        ob_start = (TextView) headerView.findViewById(R.id.ob_start);
        rl_empty = (RelativeLayout) headerView.findViewById(R.id.rl_empty);
        lineChart = (TEChartWebView) headerView.findViewById(R.id.ev_line);
        sleepView = (CircleProgressView) headerView.findViewById(R.id.cpv_progress);

        tvName = (TextView) headerView.findViewById(R.id.tv_name);
        tvDeviceStateTips = (TextView) headerView.findViewById(R.id.tv_device_state_tips);

        ivShare = (ImageView) headerView.findViewById(R.id.iv_share);
        ivMore = (ImageView) headerView.findViewById(R.id.iv_more);

        tvName.setText(gatherInfo.getUserMeasurement().getUsername());
        tvCreateTime.setText(DateUtil.format(new Date(gatherInfo.getCreateTimeStamp()), "yyyy-MM-dd HH:mm"));

        // The header widgets live inside the adapter's custom header view, not in binding, so they
        // are looked up from headerView above.
        mAdapter.setCustomHeaderView(headerView);
        // With the default goal this shows the target string followed by 480.
        tv_sleep_target.setText(getString(R.string.target) + targetSleepTime);
        // 10: connected
        if (BleManager.getConnectState() == 10
                && TextUtils.equals(this.gatherInfo.getDevice().getMac(), VelritraApplication.getInstance().getWatchMac())) {
            // The MAC check matters because a connected state alone does not mean this card's
            // device is the one connected; otherwise the button keeps the DISCONNECT tag.
            this.connectDeviceSucc(false);
        } else {
            ob_start.setTag("DISCONNECT");
        }
        // Order of checks: debounce, then a deleted device, then a connection that was never
        // recorded for this card, then the connect state itself.
        ob_start.setOnClickListener(slickView -> {
            if (AntiShakeUtils.isInvalidClick(slickView)) {
                return;
            }
            // getStatus() is unboxed with intValue(), so a null status would throw here.
            if (this.gatherInfo.getUserIndex().getStatus().intValue() == 1) {
                // 删除了设备需要重新绑定
                new SimpleDialog.Builder().setTitle(getString(R.string.common_alert_tips_title)).setMessage(getString(R.string.device_is_del))
                        .setMessageTopLogo(R.mipmap.ic_warn)
                        .setPositiveText(getString(R.string.common_action_ok)).setNegativeText(getString(R.string.common_action_cancel)).setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                    @Override
                    public void onPositiveButtonClicked(int requestCode) {
                        mPresenter.goDeviceChoose(getGatherInfo().getUserIndex());
                    }

                    @Override
                    public void onNegativeButtonClicked(int requestCode) {

                    }
                }).build().show(this);
                return;
            }

            int connectState = BleManager.getConnectState();

            // When the state is 10 but the button still carries the DISCONNECT tag while a watch
            // MAC is stored in the application, the click only shows a message.
            if (connectState == 10 && "DISCONNECT".equals(ob_start.getTag())
                    && !TextUtils.isEmpty(VelritraApplication.getInstance().getWatchMac())) {

                // The tag stays DISCONNECT when the stored watch MAC belonged to a different
                // device at setup, so this blocks acting on a connection this card never recorded.
                showMessage(getString(R.string.connect_watch_forbit));
                return;
            }
            // States 5 and 4 only show a message; any state not listed falls to the default branch
            // and disconnects.
            switch (connectState) {
                case 3:
                    // disconnected
                    showProgressLoading(getString(R.string.device_is_connecting_dialog));
                    mPresenter.connectDevice(this.gatherInfo.getDevice().getMac());
                    break;
                case 5:
                    showMessage(getString(R.string.device_is_connecting));
                    break;
                case 4:
                    showMessage(getString(R.string.device_is_disconnecting));
                    break;
                case 10:
                    // The tag is concatenated with an empty string, so a null tag becomes "null"
                    // and matches neither branch; nothing then happens.
                    if ("START".equals(ob_start.getTag() + "")) {
                        showProgressLoading(getString(R.string.syncing));
                        mPresenter.syncSleep(ob_start, this.gatherInfo.getDevice().getMac(), this.gatherInfo.getUserIndex().getUserIndexId(), this.gatherInfo.getSceneId() + "");
                    } else if ("DISCONNECT".equals(ob_start.getTag() + "")) {
                        // This branch is reached only when no watch MAC is stored, since the check
                        // above returns early when one is.
                        mPresenter.disConnnetDevice();
                    }

                    break;
                default:
                    mPresenter.disConnnetDevice();
                    break;
            }

        });
        // Only states 3 and 10 act here; a click in any other state does nothing.
        iv_device_connect_status.setOnClickListener(v -> {
            int connectState = BleManager.getConnectState();

            switch (connectState) {
                case 3:
                    showProgressLoading(getString(R.string.device_is_connecting_dialog));
                    mPresenter.connectDevice(gatherInfo.getDevice().getMac());
                    break;
                case 10:
                    new SimpleDialog.Builder().setTitle(getString(R.string.common_alert_tips_title)).setMessage(getString(R.string.is_disconnect_device))
                            .setMessageTopLogo(R.mipmap.ic_warn)
                            .setPositiveText(getString(R.string.common_action_ok)).setNegativeText(getString(R.string.common_action_cancel)).setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                        @Override
                        public void onPositiveButtonClicked(int requestCode) {
                            mPresenter.disConnnetDevice();
                        }

                        @Override
                        public void onNegativeButtonClicked(int requestCode) {

                        }
                    }).build().show(this);
                    break;
            }
        });
        // The share action goes through the CardChooseCallBack notifier, not through this
        // fragment's presenter.
        ivShare.setOnClickListener(view -> {
            NoticeCallBack.CardChooseCallBack cardChooseCallBack = NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CardChooseCallBack.class);
            cardChooseCallBack.shareCard(gatherInfo);
        });
        ivMore.setOnClickListener(view -> {
            // Delete and rebind are offered only in state 3; in every other state the menu is
            // refused with a message.
            if (BleManager.getConnectState() != 3) {
                showMessage(getString(R.string.can_not_del_or_rebind));
                return;
            }
            showPopupMenu(view);
        });
        initRecyclerView();
        Handler mHandler = new Handler();
        // The first history load runs 300 ms later on a Handler for the current thread's looper,
        // after the header and list have been set up.
        mHandler.postDelayed(() -> {
            loadHisData(true);
        }, 300);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWatchSleepBinding.inflate(inflater, container, false);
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

    @Subscribe
    public void onConnectResult(ConnectEvent result) {
        // Events for other devices are ignored; any state other than 0 or 1 also changes nothing.
        if (result.mac.equals(this.gatherInfo.getDevice().getMac())) {
            // 连接状态改变,0 表示连接失败, 1 表示连接成功，
            switch (result.state) {
                case 0:
                    // Clearing the stored MAC means a later click in state 10 with a DISCONNECT
                    // tag no longer hits the early return and goes on to disconnect.
                    VelritraApplication.getInstance().setWatchMac("");
                    this.connectDeviceError(this.getFragment().getString(R.string.device_status_disconnect), false);
                    break;
                case 1:
                    // Storing this card's MAC lets the check in initData recognise the connection
                    // when the fragment is built again.
                    VelritraApplication.getInstance().setWatchMac(this.gatherInfo.getDevice().getMac());

                    this.connectDeviceSucc(false);

                    break;
            }

        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registration in initData, so events stop once the
        // fragment is destroyed.
        if (isRegisterBus) {
            EventBus2.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void rebindCard(String tranceNo, Device deviceInfo) {
        // tranceNo must be a numeric string; Integer.parseInt throws NumberFormatException
        // otherwise.
        if (this.gatherInfo.getUserIndex().getUserIndexId() == Integer.parseInt(tranceNo)) {
            this.gatherInfo.getUserIndex().setDeviceId(deviceInfo.getDeviceId());
            this.gatherInfo.getUserIndex().setDeviceType(deviceInfo.getDeviceType());
            this.gatherInfo.getUserIndex().setMac(deviceInfo.getMac());
            this.gatherInfo.getUserIndex().setStatus(0);
            this.gatherInfo.setDevice(deviceInfo);
        }
    }

    @Override
    public void refreshRecord() {
        binding.pullToLoadView.initLoad();
    }

    @Override
    public void refreshUser(UserMeasurement user) {
        // Integer.valueOf(...).equals compares the two ids by value, not by reference.
        if (Integer.valueOf(user.getUserMeasurementId()).equals(this.gatherInfo.getUserMeasurement().getUserMeasurementId())) {
            tvName.setText(user.getUsername());
        }
    }

    @Override
    public void refreshView(String sleepAll, String sleepDeep, String sleepLight, String startTimeTmp, String endTimeTmp) {
        tv_sleep_finish.setText(sleepAll);
        tv_sleeps.setText(sleepAll);
        this.tv_sleep_deep.setText(sleepDeep);
        this.tv_sleep_light.setText(sleepLight);

        // sleepAll must be an integer string, since it is also parsed with Integer.parseInt below;
        // deep and light only need to parse as floats.
        this.sleepAllTmp = Float.parseFloat(sleepAll);
        this.deepSleepTmp = Float.parseFloat(sleepDeep);
        this.lightSleepTmp = Float.parseFloat(sleepLight);
        this.startTimeTmp = startTimeTmp;
        this.endTimeTmp = endTimeTmp;


        // The progress is capped at the goal: "540" with a goal of 480 shows 480, while "300"
        // shows 300.
        sleepView.setProgress(Integer.parseInt(sleepAll) <= targetSleepTime ? Integer.parseInt(sleepAll) : targetSleepTime);
    }

    @Override
    public void resetView() {
        // Zeroing sleepAllTmp makes a later uploadData refuse to upload until refreshView supplies
        // new values.
        this.sleepAllTmp = 0f;
        this.deepSleepTmp = 0f;
        this.lightSleepTmp = 0f;
        this.startTimeTmp = "";
        this.endTimeTmp = "";
        tv_sleep_finish.setText("--");
        tv_sleeps.setText("--");
        tv_sleep_deep.setText("--");
        tv_sleep_light.setText("--");
        sleepView.setProgress(0);
        // Reloads history without forcing the newest data; connectDeviceError reaches this reload
        // through resetView.
        this.loadHisData(false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerFWatchSleepComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showIsEmpty(int size) {
        // A size of zero or less shows the empty placeholder in the header.
        if (size > 0) {
            rl_empty.setVisibility(View.GONE);
        } else {
            rl_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoad(String syncData) {
        showProgressLoading(syncData);
    }

    @Override
    public void showLoading() {
        MvpHelper.showLoading(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        AppContainer.showToast(this.getActivity(), message);
    }

    @Override
    public void uploadData() {
        // A total of zero means no sleep data came back from the watch; the view is reset and an
        // error message is shown instead of uploading.
        if (this.sleepAllTmp > 0) {
            WaitUploadMeatureReq waitUploadMeatureReq = new WaitUploadMeatureReq();
            waitUploadMeatureReq.setTitle("睡眠数据");
            // Data is a non-static inner class, so each entry needs an enclosing
            // WaitUploadMeatureReq instance; a fresh one is made for it, not waitUploadMeatureReq.
            WaitUploadMeatureReq.Data sleepAll = new WaitUploadMeatureReq().new Data();
            sleepAll.setName("睡眠总时长");
            sleepAll.setKey("sleepTotal");
            sleepAll.setSort(1);
            // Float values become strings through concatenation, so 420f is sent as "420.0".
            sleepAll.setValue(sleepAllTmp + "");
            sleepAll.setUnit("min");
            WaitUploadMeatureReq.Data deepSleepTotal = new WaitUploadMeatureReq().new Data();
            deepSleepTotal.setName("深睡总时长");
            deepSleepTotal.setKey("deepSleepTotal");
            deepSleepTotal.setSort(2);
            deepSleepTotal.setValue(deepSleepTmp + "");
            deepSleepTotal.setUnit("min");
            WaitUploadMeatureReq.Data lightSleepTotal = new WaitUploadMeatureReq().new Data();
            lightSleepTotal.setName("浅睡总时长");
            lightSleepTotal.setKey("lightSleepTotal");
            lightSleepTotal.setSort(3);
            lightSleepTotal.setValue(lightSleepTmp + "");
            lightSleepTotal.setUnit("min");
            WaitUploadMeatureReq.Data startTime = new WaitUploadMeatureReq().new Data();
            startTime.setName("睡眠开始时间");
            startTime.setKey("startTime");
            startTime.setSort(4);
            startTime.setValue(startTimeTmp);
            startTime.setUnit("");
            WaitUploadMeatureReq.Data endTime = new WaitUploadMeatureReq().new Data();
            endTime.setName("睡眠结束时间");
            endTime.setKey("endTime");
            endTime.setSort(5);
            endTime.setValue(endTimeTmp);
            endTime.setUnit("");

            // Entries are added in the same order as their sort values 1 to 5: total, deep, light,
            // start time, end time.
            List<WaitUploadMeatureReq.Data> datas = new ArrayList<>();
            datas.add(sleepAll);
            datas.add(deepSleepTotal);
            datas.add(lightSleepTotal);
            datas.add(startTime);
            datas.add(endTime);
            waitUploadMeatureReq.setData(datas);

            // The request is sent as JSON together with the user index id and the scene id turned
            // into a string.
            mPresenter.uploadMeatureData(this.gatherInfo.getUserIndex().getUserIndexId(),
                    JsonUtils.ObjectToJson(waitUploadMeatureReq), this.gatherInfo.getSceneId() + "");
        } else {
            // Resetting also reloads history, so the list refreshes even though nothing was
            // uploaded.
            this.resetView();
            showMessage(getString(R.string.data_save_watch_error));
        }

    }

    @Override
    public void hideLoading(boolean hasNext) {
        // Ends the pull-to-refresh cycle; hasNext tells the list whether more pages exist.
        binding.pullToLoadView.setMore(hasNext);
        binding.pullToLoadView.setComplete();
        binding.pullToLoadView.setLoading(false);
        binding.pullToLoadView.getEmptyLayout().setState(4);
    }

    @Override
    public void loadHisData() {
        // The no-argument form from the contract never forces the newest data.
        this.loadHisData(false);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void userSelect(UserMeasurement user) {

    }
}

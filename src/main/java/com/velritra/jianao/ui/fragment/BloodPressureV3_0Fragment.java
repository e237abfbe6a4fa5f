/*
 * Drives one blood-pressure measurement card: it builds a header view with dials, readings and
 * action buttons, attaches it to a pull-to-refresh history list, and sends user actions to the
 * presenter. The presenter calls back through the View contract as connection, settings and
 * measurement events arrive. The Start button's tag ("START", "STOP", "DISCONNECT") and the live
 * BLE connect status together decide what each click does. Connecting resets the card, reads
 * device settings and active parameters on staggered delays, then starts sync mode. Readings
 * received live or in a device batch are turned into the same JSON record shape and uploaded in
 * batches.
 */
package com.velritra.jianao.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.blankj.utilcode.util.ThreadUtils;
import com.jess.arms.base.notification.NotificationCenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.MvpHelper;
import com.jess.arms.utils.JsonUtils;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.ble.BloodPressureSettingV3_0;
import com.velritra.jianao.api.entity.pojo.BloodInfo;
import com.velritra.jianao.api.entity.pojo.Device;
import com.velritra.jianao.api.entity.pojo.GatherInfo;
import com.velritra.jianao.api.entity.pojo.UserMeasurement;
import com.velritra.jianao.api.entity.req.BatchMeatureData;
import com.velritra.jianao.api.entity.req.MeatureData;
import com.velritra.jianao.api.entity.req.WaitUploadMeatureReq;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.app.VelritraFragment;
import com.velritra.jianao.ccmp.component.DaggerFBloodPressureV3_0Component;
import com.velritra.jianao.ccmp.contract.FBloodPressureV3_0Contract;
import com.velritra.jianao.ccmp.presenter.FBloodPressureV3_0Presenter;
import com.velritra.jianao.databinding.FragmentBloodpressureBinding;
import com.velritra.jianao.ui.adapter.BloodInfoAdapter;
import com.velritra.jianao.ui.widget.CircleProgressView;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.dialog.SimpleDialog;
import com.velritra.jianao.ui.widget.echart.TEChartWebView;
import com.velritra.jianao.ui.widget.pulltoloadview.PullCallback;
import com.velritra.jianao.utils.AntiShakeUtils;
import com.velritra.jianao.utils.MD5;
import com.velritra.jianao.utils.common.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 测量 - 血压计3.0模式
 */
public class BloodPressureV3_0Fragment extends VelritraFragment<FBloodPressureV3_0Presenter> implements FBloodPressureV3_0Contract.View, NoticeCallBack.UserChooseClaaBack, NoticeCallBack.BloodInfoCallBack, NoticeCallBack.ClearCloudDataCallBack, NoticeCallBack.RebindCardCallBack, NoticeCallBack.DelDeviceCallBack, NoticeCallBack.BloodPressureLanguageSetting {

    /**
     * View binding for the list container; set in initView and cleared in onDestroyView, so the
     * pullToLoadView callbacks below must not run after the view is destroyed.
     */
    private FragmentBloodpressureBinding binding;

    /**
     * The chart and the header widgets below come from the separately inflated view_blood_head
     * layout, not from binding, because that layout is attached as the adapter's header.
     */
    TEChartWebView lineChart;
    private ImageView ivShare, ivMore;
    private TextView tvCreateTime, tvDeviceStateTips;

    private RelativeLayout rl_empty;

    /**
     * The card's data from the arguments. Its user index supplies the status, group id, MAC and
     * ids that every action checks.
     */
    private GatherInfo gatherInfo;

    private CircleProgressView cpv_progress;

    private CircleProgressView cpv_progress_inner;
    private TextView tvName;
    private TextView tvDesc;
    private TextView tvUserGroup;
    private TextView obStart;
    private TextView tvInput;
    private TextView tvMb;
    private TextView tvMmhgH;
    private TextView tvMmhgL;

    BloodInfoAdapter mAdapter;
    BaseLinearLayoutManager linearLayoutManager;
    DividerItemDecoration decoration;
    RelativeLayout.LayoutParams params;
    List<BloodInfo> bloodInfos;

    private ImageView ivSetting;


    /**
     * Full-scale values for the two dials. A reading is shown as a percentage of these, so sbp 150
     * gives an outer progress of 75.
     */
    private float sbpMax = 200;
    private float dbpMax = 100;

    /**
     * Packs the scene type and the serializable card into the arguments. initData later reads only
     * DEVICE_INFO back, and it assumes the arguments are present.
     */
    public static BloodPressureV3_0Fragment newInstance(int sceneType, GatherInfo gatherInfo) {
        Bundle args = new Bundle();
        args.putInt(Constants.SCENE_TYPE, sceneType);
        args.putSerializable(Constants.DEVICE_INFO, gatherInfo);
        BloodPressureV3_0Fragment fragment = new BloodPressureV3_0Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Holds the settings read from the connected device. setDeviceSetting and
     * setActiveDeviceParams fill it and set its check flag, and resetView replaces it with a
     * fresh, unchecked object.
     */
    private BloodPressureSettingV3_0 bloodPressureSettingV3_0;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerFBloodPressureV3_0Component //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBloodpressureBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Everything here depends on gatherInfo, so it must be read first. Its user measurement, user
     * index and device are dereferenced without null checks.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceSate) {
        bloodPressureSettingV3_0 = new BloodPressureSettingV3_0();

        gatherInfo = (GatherInfo) getArguments().getSerializable(Constants.DEVICE_INFO);

        // Inflated with a null parent because it becomes the adapter's custom header further down,
        // rather than a child of this fragment's layout.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_blood_head, null);
        this.lineChart = (TEChartWebView) view.findViewById(R.id.ev_line);
        ivShare = view.findViewById(R.id.iv_share);
        ivMore = view.findViewById(R.id.iv_more);
        tvCreateTime = view.findViewById(R.id.tv_create_time);
        tvDeviceStateTips = view.findViewById(R.id.tv_device_state_tips);

        cpv_progress = (CircleProgressView) view.findViewById(R.id.cpv_progress);
        cpv_progress_inner = (CircleProgressView) view.findViewById(R.id.cpv_progress_inner);

        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvDesc = (TextView) view.findViewById(R.id.tv_desc);
        tvUserGroup = (TextView) view.findViewById(R.id.tv_user_group);
        obStart = (TextView) view.findViewById(R.id.ob_start);
        tvInput = (TextView) view.findViewById(R.id.tv_input);
        ivSetting = (ImageView) view.findViewById(R.id.iv_setting);
        rl_empty = (RelativeLayout) view.findViewById(R.id.rl_empty);

        tvMb = (TextView) view.findViewById(R.id.tv_mb);
        tvMmhgH = (TextView) view.findViewById(R.id.tv_mmhg_h);
        tvMmhgL = (TextView) view.findViewById(R.id.tv_mmhg_l);

        tvName.setText(gatherInfo.getUserMeasurement().getUsername());

        tvCreateTime.setText(DateUtil.format(new Date(gatherInfo.getCreateTimeStamp()), "yyyy-MM-dd HH:mm"));

        // Registers the device service for this card's MAC. rebindCard unregisters it and
        // registers it again when the card moves to a new device.
        mPresenter.registerDeviceService(gatherInfo.getDevice().getMac());

        // The group label is shown only for ids 0 and 1. Any other non-null id leaves the label as
        // the layout defines it.
        if (gatherInfo.getUserIndex().getUserGroupId() != null) {
            if (gatherInfo.getUserIndex().getUserGroupId() == 0) {
                tvUserGroup.setText("(" + getString(R.string.dialog_chose_user1) + ")");
            }
            if (gatherInfo.getUserIndex().getUserGroupId() == 1) {
                tvUserGroup.setText("(" + getString(R.string.dialog_chose_user2) + ")");
            }
        }

        //点击开始
        obStart.setOnClickListener(view1 -> {
                    // The checks run in a fixed order: debounce, deleted device, device busy with
                    // another user, missing group, then the connection state. Each failing check
                    // stops the click there.
                    if (AntiShakeUtils.isInvalidClick(view1))
                        return;

                    // Status 1 is set by delDeviceByUserDeviceId. The dialog then offers to choose
                    // a new device instead of measuring.
                    if (gatherInfo.getUserIndex().getStatus() == 1) {
                        new SimpleDialog.Builder()
                                .setTitle(getString(R.string.common_alert_tips_title))
                                .setMessage(getString(R.string.device_is_del))
                                .setMessageTopLogo(R.mipmap.ic_warn)
                                .setPositiveText(getString(R.string.common_action_ok))
                                .setNegativeText(getString(R.string.common_action_cancel))
                                .setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                                    @Override
                                    public void onPositiveButtonClicked(int requestCode) {
                                        mPresenter.goDeviceChoose(gatherInfoOf(BloodPressureV3_0Fragment.this).getUserIndex());
                                    }

                                    @Override
                                    public void onNegativeButtonClicked(int requestCode) {

                                    }
                                })
                                .build()
                                .show(BloodPressureV3_0Fragment.this);
                        return;
                    }

                    // The application keeps one measuring user per MAC. A stored id above zero
                    // that differs from this card's measurement user means another card owns the
                    // device, so this one refuses.
                    if ((VelritraApplication.getInstance().getConnectMeatureUser(gatherInfo.getDevice().getMac()) > 0) && (VelritraApplication.getInstance().getConnectMeatureUser(gatherInfo.getDevice().getMac()) != gatherInfo.getUserMeasurement().getUserMeasurementId())) {
                        showMessage(getString(R.string.device_is_using));
                        return;
                    }

                    // Sync mode and batch filtering both need the group id, so measuring cannot
                    // start without it.
                    if (gatherInfo.getUserIndex().getUserGroupId() == null) {
                        showMessage(getString(R.string.not_set_user_group));
                        return;
                    }
                    // 0:未连接 1:连接中 2:已连接 3:断开中
                    switch (VelritraApplication.getInstance().getBleClient().getConnectStatus(gatherInfo.getDevice().getMac())) {
                        // Not connected. The previous reading is cleared and this user claims the
                        // MAC before the connect request, so the busy check above sees the claim
                        // while connecting.
                        case 0: {
                            resetView();
                            VelritraApplication.getInstance().putConnectMeatureUser(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId());
                            showProgressLoading(getString(R.string.device_is_connecting_dialog));
                            mPresenter.connectDevice(gatherInfo.getDevice().getMac());
                            break;
                        }
                        case 2: {
                            // The tag works as a small state machine: connectDeviceSucc sets
                            // START, passiveStart sets STOP and connectDeviceError sets
                            // DISCONNECT. The "" + prefix turns a null tag into "null", which
                            // matches none of them.
                            if ("START".equals("" + obStart.getTag())) {
                                VelritraApplication.getInstance().putConnectMeatureUser(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId());
                                mPresenter.preGetDeviceStatus(gatherInfo.getDevice().getMac());
                            } else if ("STOP".equals("" + obStart.getTag())) {
                                // Stopping sends the stop command first and disconnects 1500 ms
                                // later, which gives the device time to act on the stop before the
                                // link drops.
                                mPresenter.stopCheck(gatherInfo.getDevice().getMac());
                                showLoad(getString(R.string.stop_check));
                                ThreadUtils.runOnUiThreadDelayed(() -> {
                                    hideLoad();
                                    mPresenter.disConnnetDevice(gatherInfo.getDevice().getMac());
                                }, 1500l);
                            } else if ("DISCONNECT".equals("" + obStart.getTag())) {
                                mPresenter.disConnnetDevice(gatherInfo.getDevice().getMac());
                            }
                            break;
                        }
                        case 3: {
                            showMessage(getString(R.string.device_is_disconnecting));
                            break;
                        }
                        case 1: {
                            showMessage(getString(R.string.device_is_connecting));
                            break;
                        }
                        // Any status outside 0–3 falls through to a disconnect request.
                        default:
                            mPresenter.disConnnetDevice(gatherInfo.getDevice().getMac());
                            break;
                    }
                }
        );

        //点击一键设置
        ivSetting.setOnClickListener(view1 -> {
            // The card gets the current settings object before the read, so whoever receives
            // gatherInfo sees the values the delayed reads fill in.
            gatherInfo.setBloodPressureSettingV30(bloodPressureSettingV3_0);
            if (VelritraApplication.getInstance().getBleClient(this).getConnectStatus(gatherInfo.getDevice().getMac()) != 2) {
                showMessage(getString(R.string.health_target_device_info_status_not_connected));
            } else {
                showProgressLoading(getString(R.string.sync_setting));
                // The two reads are spaced 300 ms apart, and the result is checked at 1000 ms. The
                // check flag is only true if one of the setter callbacks arrived in that time,
                // otherwise the sync-error toast is shown.
                ThreadUtils.runOnUiThreadDelayed(() -> mPresenter.getDeviceSetting(gatherInfo.getDevice().getMac()), 300l);
                ThreadUtils.runOnUiThreadDelayed(() -> mPresenter.getActiveDeviceParams(gatherInfo.getDevice().getMac()), 600l);
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    hideLoad();
                    if (bloodPressureSettingV3_0.isCheck()) {
                        NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CardChooseCallBack.class).xueyaV3_0SettingSelect(gatherInfo);
                    } else {
                        showMessage(getString(R.string.get_setting_error));
                    }
                }, 1000l);
            }
        });

        ivShare.setOnClickListener(view1 -> {
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CardChooseCallBack.class).shareCard(gatherInfo);
        });

        // Deleting or rebinding the card is only offered while the device is fully disconnected
        // (status 0).
        ivMore.setOnClickListener(view1 -> {
            if (VelritraApplication.getInstance().getBleClient(this).getConnectStatus(gatherInfo.getDevice().getMac()) != 0) {
                showMessage(getString(R.string.can_not_del_or_rebind));
            } else {
                showPopupMenu(view1);
            }
        });

        tvInput.setOnClickListener(view1 -> {
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CardChooseCallBack.class).xueyaInputSelect(gatherInfo);
        });

        // The header must be on the adapter before initRecyclerView attaches the adapter to the
        // list.
        mAdapter.setCustomHeaderView(view);
        initRecyclerView();
        // History loads 300 ms after setup instead of at once.
        new Handler().postDelayed(() -> {
            loadHisData(true);
        }, 300);
    }

    /**
     * Refresh reloads history from the start. The load-more callback is empty, so paging only
     * happens through whatever the presenter passes to hideLoading(boolean).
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
                loadHisData(true);
            }

            @Override
            public void onLoadMore() {
            }
        });
        // Nested scrolling is turned off so the list does not pass scroll events on to a parent.
        binding.pullToLoadView.getRecyclerView().setHasFixedSize(true);
        binding.pullToLoadView.getRecyclerView().setNestedScrollingEnabled(false);
    }

    private void showPopupMenu(View view) {
        // View当前PopupMenu显示的相对View的位置
        PopupMenu popupMenu = new PopupMenu(getActivity(), view);
        // menu布局
        popupMenu.getMenuInflater().inflate(R.menu.device_more_menu, popupMenu.getMenu());
        // menu的item点击事件
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_del_card) {
                new SimpleDialog.Builder()
                        .setTitle(getString(R.string.del_ard))
                        .setMessage(getString(R.string.del_ard_desc))
                        .setMessageTopLogo(R.mipmap.ic_warn)
                        .setPositiveText(getString(R.string.common_action_ok))
                        .setNegativeText(getString(R.string.common_action_cancel))
                        .setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                            @Override
                            public void onPositiveButtonClicked(int requestCode) {
                                // The card is read through gatherInfoOf because this code runs
                                // inside an anonymous listener class.
                                mPresenter.delCard(gatherInfoOf(BloodPressureV3_0Fragment.this).getUserIndex().getUserIndexId());
                            }

                            @Override
                            public void onNegativeButtonClicked(int requestCode) {

                            }
                        })
                        .build()
                        .show(BloodPressureV3_0Fragment.this);

            } else if (item.getItemId() == R.id.menu_rebind_device) {
                mPresenter.goDeviceChoose(gatherInfo.getUserIndex());
            }
            // Returning false reports the menu click as not consumed.
            return false;
        });

        popupMenu.show();
    }

    /**
     * Static accessor for the card field, used by the dialog listeners in this class.
     */
    static GatherInfo gatherInfoOf(BloodPressureV3_0Fragment gatherInfoActivity) {
        return gatherInfoActivity.gatherInfo;
    }

    @Override
    public void userSelect(UserMeasurement userMeasurement) {

    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void setData(@Nullable Object data) {

    }


    @Override
    public void showLoading() {
        binding.pullToLoadView.setLoading(true);
    }

    @Override
    public void hideLoading() {
        MvpHelper.hideLoading(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        AppContainer.showToast(getActivity(), message);
    }

    @Override
    public void doJob() {
        mPresenter.doJob(gatherInfo.getDevice().getMac());
    }

    /**
     * Called when measuring starts. The tag becomes STOP, so the next Start click stops the check
     * and disconnects.
     */
    @Override
    public void passiveStart() {
        hideLoad();
        obStart.setTag("STOP");
        obStart.setText(getString(R.string.health_target_device_info_connect_action_selected));
    }

    @Override
    public void showLoad(String message) {
        showProgressLoading(message);
    }

    @Override
    public void hideLoad() {
        hideProgressLoading(getActivity());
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
        binding = null;
    }

    @Override
    public GatherInfo getGatherInfo() {
        return gatherInfo;
    }

    /**
     * Both id getters go through getGatherInfo and unbox the ids, so a missing user index or
     * measurement fails here.
     */
    @Override
    public int getUserIndexId() {
        return getGatherInfo().getUserIndex().getUserIndexId();
    }

    @Override
    public int getUserMeatureId() {
        return getGatherInfo().getUserMeasurement().getUserMeasurementId();
    }

    /**
     * A count of zero or less shows the empty-state layout in the header. Any positive count hides
     * it.
     */
    @Override
    public void showIsEmpty(int count) {
        if (count > 0) {
            rl_empty.setVisibility(View.GONE);
        } else {
            rl_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The confirm dialog appears only when the record's id is found in bloodInfos. The break keeps
     * it to one dialog even if ids repeat, and an id not in the list does nothing.
     */
    @Override
    public void deleteBloodRecord(BloodInfo bloodInfo) {
        for (BloodInfo bloodInfo1 : bloodInfos) {
            if (bloodInfo1.getUserIndexMeasuredDataId() == bloodInfo.getUserIndexMeasuredDataId()) {
                //删除数据
                new SimpleDialog.Builder()
                        .setTitle(getString(R.string.common_alert_tips_title))
                        .setMessageTopLogo(R.mipmap.ic_warn)
                        .setMessage(getString(R.string.health_record_delete_dialog_instruction))
                        .setPositiveText(getString(R.string.common_action_ok))
                        .setNegativeText(getString(R.string.common_action_cancel))
                        .setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                            @Override
                            public void onPositiveButtonClicked(int requestCode) {
                                mPresenter.deleteIndexData(bloodInfo.getUserIndexMeasuredDataId());
                            }

                            @Override
                            public void onNegativeButtonClicked(int requestCode) {

                            }
                        })
                        .build()
                        .show(this);
                break;
            }
        }
    }

    /**
     * Ends a load cycle. The presenter decides through the argument whether more pages can be
     * loaded.
     */
    @Override
    public void hideLoading(boolean loadMoreEnable) {
        binding.pullToLoadView.setMore(loadMoreEnable);
        binding.pullToLoadView.setComplete();
        binding.pullToLoadView.setLoading(false);
        binding.pullToLoadView.getEmptyLayout().setState(4);
    }

    /**
     * Always requests the first-page flag as true. reload tells the presenter whether to start
     * over, and the chart is passed so the presenter can redraw it.
     */
    @Override
    public void loadHisData(boolean reload) {
        if (mPresenter != null)
            mPresenter.getIndexDetail(true, reload, this.gatherInfo.getUserIndex().getUserIndexId(), lineChart);
    }

    @Override
    public void clearHisRecord() {
        mPresenter.localClearData(lineChart);
    }

    @Override
    public void refreshRecord() {
        binding.pullToLoadView.initLoad();
    }

    @Override
    public void refreshUser(UserMeasurement userMeasurement) {
        // Only the card whose measurement user matches gets its name updated.
        if (Integer.valueOf(userMeasurement.getUserMeasurementId()).equals(gatherInfo.getUserMeasurement().getUserMeasurementId())) {
            tvName.setText(userMeasurement.getUsername());
        }
    }

    @Override
    public TextView getObStart() {
        return obStart;
    }

    /**
     * The settings reads and sync-mode start run at 300, 600 and 800 ms. Sync mode then starts
     * with whatever the settings object holds at 800 ms, even if a read has not come back yet.
     */
    @Override
    public void connectDeviceSucc() {
        hideProgressLoading(getActivity());
        tvDeviceStateTips.setText(getString(R.string.health_target_device_info_status_connect_success));
        obStart.setText(getString(R.string.start));
        obStart.setTag("START");
        tvDeviceStateTips.setTextColor(getResources().getColor(R.color.color_36a0ef));
        showLoad(getString(R.string.device_connect_succ_wait_setting));
        ThreadUtils.runOnUiThreadDelayed(() -> mPresenter.getDeviceSetting(gatherInfo.getDevice().getMac()), 300l);
        ThreadUtils.runOnUiThreadDelayed(() -> mPresenter.getActiveDeviceParams(gatherInfo.getDevice().getMac()), 600l);
        ThreadUtils.runOnUiThreadDelayed(() -> startSyncMode(), 800l);
    }

    /**
     * The DISCONNECT tag makes a later Start click, if the status is still 2, only request a
     * disconnect.
     */
    @Override
    public void connectDeviceError(String message) {
        hideProgressLoading(getActivity());
        tvDeviceStateTips.setText(getString(R.string.health_target_device_info_status_not_connected));
        obStart.setTag("DISCONNECT");
        obStart.setText(getString(R.string.health_target_device_info_connect_action_normal));
        tvDeviceStateTips.setTextColor(getResources().getColor(R.color.text_color_999999));
        showMessage(message);
    }

    @Override
    public void startSyncMode() {
        mPresenter.startSyncMode(gatherInfo.getDevice().getMac(), bloodPressureSettingV3_0, gatherInfo.getUserIndex().getUserGroupId());
    }

    /**
     * Clears the live reading and the settings object so values from an earlier session cannot
     * leak into checkEnd or startSyncMode, then reloads history without a full reset.
     */
    @Override
    public void resetView() {
        bloodPressureSettingV3_0 = new BloodPressureSettingV3_0();
        this.startCheckTime = 0;
        pulseTmp = 0;
        sbpTmp = 0;
        dbpTmp = 0;
        cpv_progress.setProgress(0);
        cpv_progress_inner.setProgress(0);

        tvMb.setText("--");
        tvMmhgH.setText("--");
        tvMmhgL.setText("--");
        tvDesc.setText("--");
        loadHisData(false);
    }

    /**
     * The id arrives as a string and is parsed, so a non-numeric id throws here before any
     * comparison.
     */
    @Override
    public void rebindCard(String userIndexId, Device device) {
        if (gatherInfo.getUserIndex().getUserIndexId() == Integer.parseInt(userIndexId)) {
            //解绑前需要先销毁服务
            mPresenter.unRegisterDeviceService(gatherInfo.getUserIndex().getMac());
            //设置必需字段：mac、id、device
            gatherInfo.getUserIndex().setDeviceId(device.getDeviceId());
            gatherInfo.getUserIndex().setDeviceType(device.getDeviceType());
            gatherInfo.getUserIndex().setMac(device.getMac());
            // Status 0 clears the deleted flag that the Start click checks.
            gatherInfo.getUserIndex().setStatus(0);
            gatherInfo.setDevice(device);

            mPresenter.registerDeviceService(device.getMac());
        }
    }

    @Override
    public void delDeviceByUserDeviceId(int userDeviceId) {
        // Only marks the card as deleted. The Start click then shows the rebind dialog instead of
        // measuring.
        if (gatherInfo.getUserIndex().getUserDeviceId() == userDeviceId) {
            gatherInfo.getUserIndex().setStatus(1);
        }
    }

    /**
     * Start time of the current check, set by refreshView and cleared by resetView. No other
     * method in this class reads it.
     */
    private long startCheckTime = 0;

    /**
     * Each record is a 40-character hex string. The first 8 characters are dropped, and the
     * remaining 32 hold byte fields at these character offsets: group 0–2, sbp 8–10, dbp 10–12,
     * pulse 12–14, then year, month, day, hour, minute and second from 16 to 28. For example, sbp
     * "78" parses to 120.
     */
    @Override
    public void batchUploadData(List<String> nums) {
        List<MeatureData> dataList = new ArrayList<>();
        List<String> infoList = new ArrayList<>();
        BatchMeatureData batchMeatureData = new BatchMeatureData();
        for (String info : nums) {
            try {
                // Records of any other length are skipped without counting as group mismatches.
                if (info.length() != 40) {
                    continue;
                }
                info = info.substring(8);
                int userGroupId = Integer.parseInt(info.substring(0, 2), 16);
                //过滤组数据
                if (userGroupId != gatherInfo.getUserIndex().getUserGroupId()) {
                    infoList.add(info);
                    continue;
                }
                String pulse = "" + Integer.parseInt(info.substring(12, 14), 16);//脉搏:bpm
                String dbp = "" + Integer.parseInt(info.substring(10, 12), 16);//舒张压
                String sbp = "" + Integer.parseInt(info.substring(8, 10), 16);//收缩压
                // The two-digit year is prefixed with "20", so a year byte of 0x18 becomes "2018".
                // Each field is padded to two digits so the date string matches the pattern
                // checked below.
                String year = "20" + String.format("%02d", Integer.parseInt(info.substring(16, 18), 16));
                String mouth = String.format("%02d", Integer.parseInt(info.substring(18, 20), 16));
                String day = String.format("%02d", Integer.parseInt(info.substring(20, 22), 16));
                String hour = String.format("%02d", Integer.parseInt(info.substring(22, 24), 16));
                String min = String.format("%02d", Integer.parseInt(info.substring(24, 26), 16));
                String second = String.format("%02d", Integer.parseInt(info.substring(26, 28), 16));
                //组装上传参数
                List<WaitUploadMeatureReq.Data> datas = new ArrayList<>();
                MeatureData meatureData = new MeatureData();
                WaitUploadMeatureReq reqData = new WaitUploadMeatureReq();
                reqData.setTitle("血压计");

                WaitUploadMeatureReq.Data pulseData = new WaitUploadMeatureReq().new Data();
                pulseData.setName("脉搏");
                pulseData.setKey("pulse");
                pulseData.setSort(1);
                pulseData.setValue("" + pulse);
                pulseData.setUnit("次/分钟");

                WaitUploadMeatureReq.Data dbpData = new WaitUploadMeatureReq().new Data();
                dbpData.setName("舒张压");
                dbpData.setKey("dbp");
                dbpData.setSort(2);
                dbpData.setValue("" + dbp);
                dbpData.setUnit("mmhg");

                WaitUploadMeatureReq.Data sbpData = new WaitUploadMeatureReq().new Data();
                sbpData.setName("收缩压");
                sbpData.setKey("sbp");
                sbpData.setSort(3);
                sbpData.setValue("" + sbp);
                sbpData.setUnit("mmhg");

                WaitUploadMeatureReq.Data bloodPressureTimeData = new WaitUploadMeatureReq().new Data();
                bloodPressureTimeData.setName("测量日期");
                bloodPressureTimeData.setKey("date");
                bloodPressureTimeData.setSort(4);
                bloodPressureTimeData.setValue(year + "-" + mouth + "-" + day + " " + hour + ":" + min + ":" + second);
                bloodPressureTimeData.setUnit("");

                // The strict parse throws on impossible values, for example month 13 or hour 25,
                // and the catch below then skips that record.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                simpleDateFormat.setLenient(false);
                simpleDateFormat.parse(bloodPressureTimeData.getValue());

                datas.add(pulseData);
                datas.add(dbpData);
                datas.add(sbpData);
                datas.add(bloodPressureTimeData);
                reqData.setData(datas);

                meatureData.setUserMeasurementResult(JsonUtils.ObjectToJson(reqData));
                meatureData.setUserIndexId(gatherInfo.getUserIndex().getUserIndexId());
                meatureData.setSceneId("" + gatherInfo.getSceneId());
                // The key hashes the user index id, the time string without its last character,
                // and the scene id. A time of "12:34:56" hashes as "12:34:5", so readings within
                // the same ten-second window share a key.
                meatureData.setKey(MD5.hexdigest(meatureData.getUserIndexId() + bloodPressureTimeData.getValue().substring(0, bloodPressureTimeData.getValue().length() - 1) + meatureData.getSceneId()));
                meatureData.setUserMeasurementTime(bloodPressureTimeData.getValue());
                dataList.add(meatureData);
            } catch (Exception e) {
                // 跳过无法解析的记录
            }
        }
        if (dataList.size() > 0) {
            batchMeatureData.setList(dataList);
            mPresenter.batchUploadMeatureData(batchMeatureData);
        }

        // Some records uploaded and some mismatched gives the partial-error toast. Only mismatches
        // gives the all-error toast. Records dropped by the catch give no message.
        if (infoList.size() > 0 && dataList.size() > 0) {
            showMessage(getString(R.string.sysn_xueya_error));
        } else if (infoList.size() > 0 && dataList.size() == 0) {
            showMessage(getString(R.string.sysn_xueya_all_error));
        }

        // The wait-mode command is sent whatever the outcome, including when nothing was uploaded.
        mPresenter.enterWaitMode(gatherInfo.getDevice().getMac());
    }

    /**
     * All three live values must be positive. This includes the case where refreshView reset them
     * to 0 after a parse failure.
     */
    @Override
    public void checkEnd(String cacheMac) {

        if (pulseTmp > 0 && sbpTmp > 0 && dbpTmp > 0) {
            // The values are sent through the notification center with upload false, and this
            // fragment itself implements that callback.
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.BloodInfoCallBack.class).uploadMeatureData(gatherInfo.getUserIndex().getUserIndexId(), "" + sbpTmp, "" + dbpTmp, "" + pulseTmp, false);
        } else {
            showMessage(getString(R.string.data_save_error));
        }
    }

    private int dbpTmp = 0;
    /**
     * Group id reported by the last refreshView. It stays -1 until the first reading, so a
     * non-forced upload before that is rejected.
     */
    private int chenkUserGroupId = -1;

    /**
     * Every card may receive this broadcast, so only the card whose user index id matches acts on
     * it. upload true skips the group check.
     */
    @Override
    public void uploadMeatureData(Integer userIndexId, String sbp, String dbp, String pulse, boolean upload) {
        if (gatherInfo.getUserIndex().getUserIndexId().intValue() == userIndexId.intValue()) {
            if (chenkUserGroupId != gatherInfo.getUserIndex().getUserGroupId() && !upload) {
                showMessage(getString(R.string.sysn_xueya_all_error));
                return;
            }
            List<MeatureData> dataList = new ArrayList<>();
            BatchMeatureData batchMeatureData = new BatchMeatureData();

            List<WaitUploadMeatureReq.Data> datas = new ArrayList<>();
            MeatureData meatureData = new MeatureData();
            WaitUploadMeatureReq reqData = new WaitUploadMeatureReq();
            reqData.setTitle("血压计");

            WaitUploadMeatureReq.Data pulseData = new WaitUploadMeatureReq().new Data();
            pulseData.setName("脉搏");
            pulseData.setKey("pulse");
            pulseData.setSort(1);
            pulseData.setValue("" + pulse);
            pulseData.setUnit("次/分钟");

            WaitUploadMeatureReq.Data dbpData = new WaitUploadMeatureReq().new Data();
            dbpData.setName("舒张压");
            dbpData.setKey("dbp");
            dbpData.setSort(2);
            dbpData.setValue("" + dbp);
            dbpData.setUnit("mmhg");

            WaitUploadMeatureReq.Data sbpData = new WaitUploadMeatureReq().new Data();
            sbpData.setName("收缩压");
            sbpData.setKey("sbp");
            sbpData.setSort(3);
            sbpData.setValue("" + sbp);
            sbpData.setUnit("mmhg");

            WaitUploadMeatureReq.Data bloodPressureTimeData = new WaitUploadMeatureReq().new Data();
            bloodPressureTimeData.setName("测量日期");
            bloodPressureTimeData.setKey("date");
            bloodPressureTimeData.setSort(4);
            // Live readings are stamped with the phone's current time, unlike batch records, which
            // carry the device's time.
            bloodPressureTimeData.setValue(DateUtil.formatDateTime(new Date()));
            bloodPressureTimeData.setUnit("");

            datas.add(pulseData);
            datas.add(dbpData);
            datas.add(sbpData);
            datas.add(bloodPressureTimeData);
            reqData.setData(datas);

            meatureData.setUserMeasurementResult(JsonUtils.ObjectToJson(reqData));
            meatureData.setUserIndexId(userIndexId);
            meatureData.setSceneId("" + gatherInfo.getSceneId());
            meatureData.setKey(MD5.hexdigest(meatureData.getUserIndexId() + bloodPressureTimeData.getValue().substring(0, bloodPressureTimeData.getValue().length() - 1) + meatureData.getSceneId()));
            meatureData.setUserMeasurementTime(bloodPressureTimeData.getValue());
            dataList.add(meatureData);
            if (dataList.size() > 0) {
                batchMeatureData.setList(dataList);
                mPresenter.batchUploadMeatureData(batchMeatureData);
            }
        }
    }

    @Override
    public void languageSetting() {
        // Pushes the settings object stored on the card, which the settings click put there,
        // rather than the fragment's current field.
        mPresenter.setDeviceParams(gatherInfo.getDevice().getMac(), gatherInfo.getBloodPressureSettingV30(), gatherInfo.getUserIndex().getUserGroupId());
    }

    /**
     * Either callback sets the check flag, so the settings click succeeds if at least one of the
     * two reads answers within its 1000 ms window.
     */
    @Override
    public void setDeviceSetting(BloodPressureSettingV3_0.TIME_MODE timeMode, String language, int languageSwitch) {
        bloodPressureSettingV3_0.setCheck(true);
        bloodPressureSettingV3_0.setTimeMode(timeMode);
        bloodPressureSettingV3_0.setLanguageMode(language);
        bloodPressureSettingV3_0.setLanguageSwitch(languageSwitch);
    }

    @Override
    public void setActiveDeviceParams(BloodPressureSettingV3_0.TIME_MODE timeMode, int language, int languageSwitch) {
        bloodPressureSettingV3_0.setCheck(true);
        bloodPressureSettingV3_0.setActiveTimeMode(timeMode);
        bloodPressureSettingV3_0.setActiveLanguage(language);
        bloodPressureSettingV3_0.setActiveLanguageSwitch(languageSwitch);
    }

    private int sbpTmp = 0;
    private int pulseTmp = 0;

    /**
     * Parse errors reset the values to 0, and the id then stays 0 because it is parsed last. The
     * dials use int / float division, so sbp 150 gives 75 rather than being cut to 0.
     */
    @Override
    public void refreshView(String sbp, String dbp, String pulse, String id, long startCheckTime_r, int userGroupId) {
        this.chenkUserGroupId = userGroupId;
        this.startCheckTime = startCheckTime_r;
        int bloodPressureSbpIdInt = 0;
        try {
            pulseTmp = (int) Float.parseFloat(pulse);
            sbpTmp = (int) Float.parseFloat(sbp);
            dbpTmp = (int) Float.parseFloat(dbp);
            bloodPressureSbpIdInt = (int) Float.parseFloat(id);
        } catch (Exception e) {
            pulseTmp = 0;
            sbpTmp = 0;
            dbpTmp = 0;
        }
        cpv_progress.setProgress((int) ((sbpTmp / sbpMax) * 100));
        cpv_progress_inner.setProgress((int) ((dbpTmp / dbpMax) * 100));
        // A positive id shows that value as the current pressure text instead of a category.
        if (bloodPressureSbpIdInt > 0) {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(getString(R.string.now_blood_pressure) + "\n" + id + " mmHg");
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            // 120/80 is normal. 85/70 is low, because sbp is below 90. 145/80 and 130/95 are both
            // hypertension, because either limit over 140/90 is enough.
            if (sbpTmp <= 140 && dbpTmp <= 90) {
                if (sbpTmp >= 90 && dbpTmp >= 60) {
                    tvDesc.setText(getString(R.string.normal_blood_pressure));
                    tvDesc.setTextColor(Color.parseColor("#6E83FF"));
                } else {
                    tvDesc.setText(getString(R.string.low_blood_pressure));
                    tvDesc.setTextColor(Color.parseColor("#1289f2"));
                }
            } else {
                tvDesc.setText(getString(R.string.hypertension));
                tvDesc.setTextColor(Color.parseColor("#ed363a"));
            }
        }
        tvMb.setText("" + pulseTmp);
        tvMmhgH.setText("" + sbpTmp);
        tvMmhgL.setText("" + dbpTmp);
    }


}

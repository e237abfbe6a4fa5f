/*
 * Shows one ventilator card: a header with the device's connection state and live readings above a
 * pull-to-refresh history list, and drives connecting and disconnecting through the presenter.
 * initData reads the GatherInfo argument and builds the header. It picks the first connected or
 * disconnected look from the BLE client's status and from the user recorded as holding the
 * device's MAC, then registers the device service that onDestroy or rebindCard later unregisters.
 * The tag on obStart ("STOP" while connected, "DISCONNECT" otherwise) and manualDisconnect form
 * the shared state that toggleConnect, connectDeviceSucc, connectDeviceError and reConnectCheck
 * read and write. refreshRealtime fills the readings and caches the respiration rate and time that
 * handleSummary packs into an upload request.
 */
package com.velritra.jianao.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.ble.VentilatorResult;
import com.velritra.jianao.api.entity.pojo.Device;
import com.velritra.jianao.api.entity.pojo.GatherInfo;
import com.velritra.jianao.api.entity.pojo.UserMeasurement;
import com.velritra.jianao.api.entity.pojo.Ventilator;
import com.velritra.jianao.api.entity.req.BatchMeatureData;
import com.velritra.jianao.api.entity.req.WaitUploadMeatureReq;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.app.VelritraFragment;
import com.velritra.jianao.ccmp.component.DaggerFVentilatorComponent;
import com.velritra.jianao.ccmp.contract.FVentilatorContract;
import com.velritra.jianao.ccmp.presenter.VentilatorPresenter;
import com.velritra.jianao.databinding.FragmentVentilatorBinding;
import com.velritra.jianao.ui.adapter.VentilatorAdapter;
import com.velritra.jianao.ui.widget.CircleProgressView;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.dialog.SimpleDialog;
import com.velritra.jianao.ui.widget.pulltoloadview.PullCallback;
import com.velritra.jianao.utils.AntiShakeUtils;
import com.velritra.jianao.utils.common.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Besides the presenter's view contract, it takes several notification callbacks, so device
 * deletion, card rebinding and user renames made elsewhere reach this card.
 */
public class VentilatorFragment extends VelritraFragment<VentilatorPresenter>
        implements FVentilatorContract.View, NoticeCallBack.VentilatorCallBack,
        NoticeCallBack.ClearCloudDataCallBack, NoticeCallBack.RebindCardCallBack, NoticeCallBack.DelDeviceCallBack,
        NoticeCallBack.UserChooseClaaBack {

    /**
     * Records searched by deleteBreathsRecord and emptied by clearHisRecord, which then notifies
     * mAdapter.
     */
    List<Ventilator> datas;
    VentilatorAdapter mAdapter;
    BaseLinearLayoutManager linearLayoutManager;
    RelativeLayout.LayoutParams params;

    private ImageView ivMore, ivShare, ivDeviceConnectStatus/*连接状态*/;
    private RelativeLayout rlEmpty;
    private TextView tvName;
    private TextView obStart;
    private LinearLayout llReconnect;
    private TextView tvDeviceStateTips;
    private TextView tvCreateTime;
    private CircleProgressView pressureProgress;
    private TextView tvPressure;
    private TextView tvCurrentMode;
    private TextView tvHumidifyLevel;
    private TextView tvRampTime;
    private TextView tvMinuteVentilation;
    private TextView tvRespRate;
    private TextView tvTidalVolume;
    private TextView tvLeakVolume;

    private FragmentVentilatorBinding binding;

    /**
     * Last respiration rate and reading time, written by refreshView and read by handleSummary;
     * resetView sets them back to 0 and "".
     */
    private float breathTmp = 0;
    private String checkDateTmp = "";

    private GatherInfo gatherInfo;
    /**
     * Set only when the user disconnects a connected card; connectDeviceError then treats the drop
     * as intended, and reConnectCheck won't reconnect while it is true.
     */
    private boolean manualDisconnect = false;
    /** 首次同步上次连接成功时避免再弹「连接成功」 */
    private boolean suppressConnectSuccToast = false;


    /**
     * The Bundle keeps the scene and GatherInfo across fragment recreation; initData reads
     * DEVICE_INFO back from it.
     */
    public static VentilatorFragment newInstance(int scene, GatherInfo gatherInfo) {
        VentilatorFragment fragment = new VentilatorFragment();
        Bundle args = new Bundle();
        args.putInt(Constants.SCENE_TYPE, scene);
        args.putSerializable(Constants.DEVICE_INFO, gatherInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Requires creation through newInstance; without arguments this line throws a
        // NullPointerException.
        gatherInfo = (GatherInfo) getArguments().getSerializable(Constants.DEVICE_INFO);

        // The header is inflated without a parent and handed to the adapter, so every view found
        // below lives in the list's header row rather than in binding.
        View vHeader = LayoutInflater.from(getActivity())
                .inflate(R.layout.view_ventilator_head, null);

        ivShare = vHeader.findViewById(R.id.iv_share);
        ivMore = vHeader.findViewById(R.id.iv_more);
        tvPressure = vHeader.findViewById(R.id.tv_temp_now);
        ivDeviceConnectStatus = vHeader.findViewById(R.id.iv_device_connect_status);
        tvCreateTime = vHeader.findViewById(R.id.tv_create_time);
        obStart = vHeader.findViewById(R.id.ob_start);
        rlEmpty = vHeader.findViewById(R.id.rl_empty);
        llReconnect = vHeader.findViewById(R.id.ll_reconnect);

        pressureProgress = vHeader.findViewById(R.id.cpv_progress);
        tvName = vHeader.findViewById(R.id.tv_name);
        tvDeviceStateTips = vHeader.findViewById(R.id.tv_device_state_tips);
        tvCurrentMode = vHeader.findViewById(R.id.tv_current_mode);
        tvHumidifyLevel = vHeader.findViewById(R.id.tv_humidify_level);
        tvRampTime = vHeader.findViewById(R.id.tv_ramp_time);
        tvMinuteVentilation = vHeader.findViewById(R.id.tv_minute_ventilation);
        tvRespRate = vHeader.findViewById(R.id.tv_resp_rate);
        tvTidalVolume = vHeader.findViewById(R.id.tv_tidal_volume);
        tvLeakVolume = vHeader.findViewById(R.id.tv_leak_volume);

        tvName.setText(gatherInfo.getUserMeasurement().getUsername());
        tvCreateTime.setText(DateUtil.format(new Date(gatherInfo.getCreateTimeStamp()), "yyyy-MM-dd HH:mm"));

        // mAdapter must already be set when initData runs, or this call throws.
        mAdapter.setCustomHeaderView(vHeader);

        String macAddress = gatherInfo.getDevice().getMac();
        // 连接状态：0 未连接，1 连接中，2 已连接，3 断开中
        int bleState = VelritraApplication.getInstance().getBleClient().getConnectStatus(macAddress);
        //正在绑定该设备的用户
        int bindingUser = VelritraApplication.getInstance().getConnectMeatureUser(macAddress);
        int currUser = gatherInfo.getUserMeasurement().getUserMeasurementId();

        //注册设备服务监听
        mPresenter.registerDeviceService(macAddress);

        // Three cases, for example: status 2 with holder 7 and current user 5 shows not connected;
        // status 2 with holder 5 restores the connected look; status 0, or status 2 with no holder
        // (0 or -1), falls to the last branch and shows disconnected.
        if (bleState == 2 && bindingUser > 0 && bindingUser != currUser) {
            //连接的不是本人，显示未连接
            obStart.setTag("DISCONNECT");
            llReconnect.setVisibility(View.GONE);
            tvDeviceStateTips.setText(getString(R.string.health_target_device_info_status_not_connected));
            tvDeviceStateTips.setTextColor(getResources().getColor(R.color.text_color_999999));
            ivDeviceConnectStatus.setBackgroundResource(R.mipmap.ic_disconnect_device);
        } else if (bleState == 2 && bindingUser == currUser) {
            //连接的是本人，显示已连接
            suppressConnectSuccToast = true;
            connectDeviceSucc();
            mPresenter.trySetupNotifyForCurrentOwner(macAddress);
        } else {
            obStart.setTag("DISCONNECT");
            llReconnect.setVisibility(View.GONE);
        }

        // AntiShakeUtils drops rapid repeat taps. A card whose status is 1 (written by
        // delDeviceByUserDeviceId when its device is deleted) offers to pick a new device instead
        // of connecting.
        obStart.setOnClickListener(v -> {
            if (AntiShakeUtils.isInvalidClick(v)) {
                return;
            }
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
                                mPresenter.goDeviceChoose(gatherInfo.getUserIndex());
                            }

                            @Override
                            public void onNegativeButtonClicked(int requestCode) {
                            }
                        })
                        .build()
                        .show(VentilatorFragment.this);
            } else {
                if (isBleHeldByOtherUser()) {
                    showMessage(getString(R.string.device_is_using));
                    return;
                }
                toggleConnect();
            }
        });

        // Same toggle as the button, but without the deleted-device prompt.
        ivDeviceConnectStatus.setOnClickListener(v -> {
            if (isBleHeldByOtherUser()) {
                showMessage(getString(R.string.device_is_using));
                return;
            }
            toggleConnect();
        });

        ivShare.setOnClickListener(v -> {
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CardChooseCallBack.class).shareCard(gatherInfo);
        });
        // Delete and rebind are offered only at status 0; any connecting, connected or
        // disconnecting status blocks them, since rebinding unregisters the service for the
        // current MAC.
        ivMore.setOnClickListener(v -> {
            int state = VelritraApplication.getInstance().getBleClient().getConnectStatus(gatherInfo.getDevice().getMac());
            if (state != 0) {
                showMessage(getString(R.string.can_not_del_or_rebind));
                return;
            }
            showPopupMenu(v);
        });

        // The list is set up after the header is attached, then the first detail fetch starts.
        initRecyclerView();
        loadHisData(true);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding lives only between initView and onDestroyView; refreshRecord and
        // hideLoading(boolean) dereference it and need the view to exist.
        binding = FragmentVentilatorBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    private void initRecyclerView() {
        binding.pullToLoadView.setBackgroundResource(R.color.transparent);
        binding.pullToLoadView.getRecyclerView().setLayoutManager(linearLayoutManager);
        binding.pullToLoadView.setAdapter(mAdapter);
        binding.pullToLoadView.isLoadMoreEnabled(true);
        binding.pullToLoadView.isPullEnabled(true);
        binding.pullToLoadView.setFirstLoad();
        // A pull to refresh re-runs loadHisData; load-more does nothing.
        binding.pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void onLoadMore() {
            }

            @Override
            public void onRefresh() {
                loadHisData(true);
            }
        });
        binding.pullToLoadView.getRecyclerView().setHasFixedSize(true);
        binding.pullToLoadView.getRecyclerView().setNestedScrollingEnabled(false);
    }

    /** 当前设备是否已被其他用户占用 */
    private boolean isBleHeldByOtherUser() {
        String mac = gatherInfo.getDevice().getMac();
        int bindingUser = VelritraApplication.getInstance().getConnectMeatureUser(mac);
        int currUser = gatherInfo.getUserMeasurement().getUserMeasurementId();
        // No holder (0, or the -1 rebindCard writes) is never "other", e.g. holder -1 gives false,
        // holder 7 with current user 5 gives true.
        return bindingUser > 0 && bindingUser != currUser;
    }

    private void loadHisData(boolean isRefresh) {
        // Does nothing before mPresenter is set; otherwise it fetches the card's detail by its
        // user index id.
        if (null != mPresenter) {
            mPresenter.getIndexDetail(true, gatherInfo.getUserIndex().getUserIndexId());
        }
    }

    private void showPopupMenu(View anchor) {
        PopupMenu popupMenu = new PopupMenu(getActivity(), anchor);
        popupMenu.getMenuInflater().inflate(R.menu.device_more_menu, popupMenu.getMenu());
        // Delete needs a confirmation dialog before delCard runs; rebind goes straight to device
        // choice.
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
                                mPresenter.delCard(gatherInfo.getUserIndex().getUserIndexId());
                            }

                            @Override
                            public void onNegativeButtonClicked(int requestCode) {
                            }
                        })
                        .build()
                        .show(VentilatorFragment.this);
            } else if (item.getItemId() == R.id.menu_rebind_device) {
                mPresenter.goDeviceChoose(gatherInfo.getUserIndex());
            }

            return false;
        });

        popupMenu.show();
    }

    /**
     * Acts on the live BLE status, not on the UI tag. Statuses 1 and 3 only inform. Status 2
     * disconnects. Status 0 starts a connection, and any other value disconnects.
     */
    private void toggleConnect() {
        int state = VelritraApplication.getInstance().getBleClient().getConnectStatus(gatherInfo.getDevice().getMac());
        switch (state) {
            case 1:
                showMessage(getString(R.string.device_is_connecting));
                break;
            case 3:
                showMessage(getString(R.string.device_is_disconnecting));
                break;
            case 2:
                if (isBleHeldByOtherUser()) {
                    showMessage(getString(R.string.device_is_using));
                    return;
                }
                if ("STOP".equals(String.valueOf(obStart.getTag()))) {
                    // Must be set before disConnnetDevice, because the resulting
                    // connectDeviceError reads it to show an idle card instead of the reconnect
                    // strip.
                    manualDisconnect = true;
                    llReconnect.setVisibility(View.GONE);
                    mPresenter.stopTm();
                    mPresenter.disConnnetDevice();
                } else if ("DISCONNECT".equals(String.valueOf(obStart.getTag()))) {
                    // Connected but showing "DISCONNECT": disconnect without marking it manual.
                    mPresenter.disConnnetDevice();
                }
                break;
            case 0:
                resetView();
                // The device is claimed for this user before connecting, so other cards'
                // isBleHeldByOtherUser returns true while the attempt runs. The progress dialog
                // shown next is hidden by connectDeviceSucc or connectDeviceError.
                VelritraApplication.getInstance().putConnectMeatureUser(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId());
                showProgressLoading(getString(R.string.device_is_connecting_dialog));
                manualDisconnect = false;
                mPresenter.connectDevice(gatherInfo.getDevice().getMac());
                break;
            default:
                mPresenter.disConnnetDevice();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void handleSummary(VentilatorResult result) {
        // Builds six entries with sort 1 to 6 and uploads them as JSON with the index id and the
        // scene id as a string.
        WaitUploadMeatureReq req = new WaitUploadMeatureReq();
        req.setTitle("呼吸机");
        List<WaitUploadMeatureReq.Data> dataList = new ArrayList<>();
        // The int cast truncates, e.g. 15.8 becomes "15".
        dataList.add(buildData("呼吸率", "rpm", 1, String.valueOf((int) breathTmp), "次/分钟"));
        // Locale.ENGLISH keeps '.' as the decimal separator whatever the device locale, e.g. 9.25
        // becomes "9.2" or "9.3" per Formatter rounding, never "9,3".
        dataList.add(buildData("平均压力", "avg_pressure", 2, String.format(Locale.ENGLISH, "%.1f", result.getAvgPressure()), "cmH2O"));
        dataList.add(buildData("平均泄露量", "avg_leak", 3, String.format(Locale.ENGLISH, "%.1f", result.getAvgLeakLpm()), "L/min"));
        dataList.add(buildData("AHI", "ahi", 4, String.valueOf(result.getAhi()), ""));
        dataList.add(buildData("治疗时长", "treat_min", 5, String.valueOf(result.getTherapyMinutes()), "min"));
        // Empty when no realtime reading arrived since the last resetView.
        dataList.add(buildData("测量日期", "date", 6, checkDateTmp, ""));
        req.setData(dataList);
        mPresenter.uploadMeatureData(gatherInfo.getUserIndex().getUserIndexId(), JsonUtils.ObjectToJson(req), "" + gatherInfo.getSceneId());
    }

    private WaitUploadMeatureReq.Data buildData(String title, String key, int sort, String value, String unit) {
        // Data is an inner class, so a throwaway outer WaitUploadMeatureReq is needed to construct
        // it.
        WaitUploadMeatureReq.Data data = new WaitUploadMeatureReq().new Data();
        data.setName(title);
        data.setKey(key);
        data.setSort(sort);
        data.setValue(value);
        data.setUnit(unit);
        return data;
    }

    @Override
    public void reConnectCheck() {
        if (isBleHeldByOtherUser()){
            return;
        }
        int state = VelritraApplication.getInstance().getBleClient().getConnectStatus(gatherInfo.getDevice().getMac());
        // Reconnects automatically only when nobody else holds the device, the user didn't
        // disconnect, the UI still shows connected ("STOP") and BLE reports status 0. Each call
        // that meets these starts another quick connect.
        if (!manualDisconnect && "STOP".equals(String.valueOf(obStart.getTag()))
            && state == 0){
            tvDeviceStateTips.setText(getString(R.string.health_target_device_info_status_not_connected));
            tvDeviceStateTips.setTextColor(getResources().getColor(R.color.text_color_999999));
            llReconnect.setVisibility(View.VISIBLE);
            mPresenter.connectDeviceQuick(gatherInfo.getDevice().getMac());
        }
    }

    @Override
    public void reConnectSuccCheck() {
        //重连成功
        int state = VelritraApplication.getInstance().getBleClient().getConnectStatus(gatherInfo.getDevice().getMac());
        // The reconnect strip is hidden only once BLE actually reports connected.
        if (2 == state) {
            llReconnect.setVisibility(View.GONE);
        }
    }

    @Override
    public void showIsEmpty(int size) {
        if (size > 0) {
            rlEmpty.setVisibility(View.GONE);
        } else {
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshUser(UserMeasurement userMeasurement) {
        // Other cards get the same notification, so only the matching measurement user renames
        // this header.
        if (Integer.valueOf(userMeasurement.getUserMeasurementId()).equals(gatherInfo.getUserMeasurement().getUserMeasurementId())) {
            tvName.setText(userMeasurement.getUsername());
        }
    }

    @Override
    public void refreshRecord() {
        // Restarts the list load; needs a live binding.
        binding.pullToLoadView.initLoad();
    }

    @Override
    public void refreshRealtime(VentilatorResult result) {
        // Any realtime packet proves the link is up, so the reconnect strip and state text switch
        // to connected.
        llReconnect.setVisibility(View.GONE);
        tvDeviceStateTips.setText(getString(R.string.health_target_device_info_status_connect_success));
        tvDeviceStateTips.setTextColor(getResources().getColor(R.color.color_36a0ef));

        tvHumidifyLevel.setText(String.valueOf(result.getHumidifyLevel()));
        tvRampTime.setText(String.valueOf(result.getRampMinutes()));
        tvRespRate.setText(String.valueOf(result.getRespRate()));
        tvTidalVolume.setText(String.valueOf(result.getRealtimeTidalVolume()));
        tvLeakVolume.setText(String.format(Locale.ENGLISH, "%.1f", result.getRealtimeLeakLpm()));
        // The value is multiplied by 1000 before display, e.g. 6.2 shows as "6200.0".
        tvMinuteVentilation.setText(String.format(Locale.ENGLISH, "%.1f", result.getRealtimeMinuteVentL() * 1000));

        float pressure = result.getRealtimePressure();
        tvPressure.setText(String.format(Locale.ENGLISH, "%.1f", pressure));
        // Pressure is clamped to 4..25 and scaled to 0..100, e.g. 14.5 gives (10.5/21)*100 = 50, 2
        // gives 0 and 30 gives 100.
        int progress = Math.round((Math.max(4f, Math.min(25f, pressure)) - 4f) / 21f * 100f);
        pressureProgress.setProgress(progress);
        tvCurrentMode.setText(getModeName(result.getMode()));

        // Caches the rate and current time for the next handleSummary.
        refreshView(result.getRespRate(), DateUtil.formatDateTime(new Date()));
    }

    /**
     * Mode codes 1 to 7 map to named modes; any other code shows "--".
     */
    private String getModeName(int mode) {
        if (mode == 1) return getString(R.string.ventilator_mode_cpap);
        if (mode == 2) return getString(R.string.ventilator_mode_apap);
        if (mode == 3) return getString(R.string.ventilator_mode_bipap);
        if (mode == 4) return getString(R.string.ventilator_mode_s);
        if (mode == 5) return getString(R.string.ventilator_mode_t);
        if (mode == 6) return getString(R.string.ventilator_mode_st);
        if (mode == 7) return getString(R.string.ventilator_mode_vgps);
        return "--";
    }

    @Override
    public void batchUploadData(BatchMeatureData dataReq) {
        mPresenter.batchUploadMeatureData(dataReq);
    }

    @Override
    public void deleteBreathsRecord(Ventilator breath) {
        // A dialog opens only if the record is still in datas, and at most once because of the
        // break.
        for (Ventilator u : datas) {
            if (u.getUserIndexMeasuredDataId() == breath.getUserIndexMeasuredDataId()) {
                new SimpleDialog.Builder()
                        .setTitle(getString(R.string.common_alert_tips_title))
                        .setMessage(getString(R.string.health_record_delete_dialog_instruction))
                        .setMessageTopLogo(R.mipmap.ic_warn)
                        .setPositiveText(getString(R.string.common_action_ok))
                        .setNegativeText(getString(R.string.common_action_cancel))
                        .setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                            @Override
                            public void onPositiveButtonClicked(int requestCode) {
                                mPresenter.deleteIndexData(breath.getUserIndexMeasuredDataId());
                            }

                            @Override
                            public void onNegativeButtonClicked(int requestCode) {
                            }
                        })
                        .build()
                        .show(VentilatorFragment.this);
                break;
            }
        }
    }

    @Override
    public void connectDeviceSucc() {
        // Read before the tag is overwritten: a success arriving while already "STOP", e.g. after
        // an automatic reconnect, shows no toast.
        boolean fromStop = obStart == null || obStart.getTag() == null
                ? false : "STOP".equals(String.valueOf(obStart.getTag()));
        hideProgressLoading(getActivity());
        tvDeviceStateTips.setText(getString(R.string.health_target_device_info_status_connect_success));
        obStart.setText(getString(R.string.health_target_device_info_connect_action_selected));
        obStart.setTag("STOP");

        tvDeviceStateTips.setTextColor(getResources().getColor(R.color.color_36a0ef));
        ivDeviceConnectStatus.setBackgroundResource(R.mipmap.ic_connect_device);
        llReconnect.setVisibility(View.GONE);
        manualDisconnect = false;
        // Re-records this user as holder, since an automatic reconnect may not have passed through
        // toggleConnect.
        VelritraApplication.getInstance().putConnectMeatureUser(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId());
        mPresenter.startTm();
        if (!fromStop && !suppressConnectSuccToast) {
            showMessage(getString(R.string.device_connect_succ));
        }
        // Cleared on every call, so the suppression covers one success only.
        suppressConnectSuccToast = false;
    }

    @Override
    public void connectDeviceError(String err) {
        hideProgressLoading(getActivity());
        // While the card still shows connected, the generic connect-failure message is ignored,
        // leaving the reconnect state unchanged.
        if ("STOP".equals(String.valueOf(obStart.getTag()))
                && err != null && err.equals(getString(R.string.health_target_device_info_status_connect_failure))) {
            return;
        }
        tvDeviceStateTips.setText(getString(R.string.health_target_device_info_status_not_connected));
        tvDeviceStateTips.setTextColor(getResources().getColor(R.color.text_color_999999));
        ivDeviceConnectStatus.setBackgroundResource(R.mipmap.ic_disconnect_device);
        // User-initiated or already idle: show the error, return to idle, call stopTm and clear
        // the manual flag.
        if (manualDisconnect || "DISCONNECT".equals(String.valueOf(obStart.getTag()))) {
            showMessage(err);
            obStart.setTag("DISCONNECT");
            obStart.setText(getString(R.string.health_target_device_info_connect_action_normal));
            resetView();
            llReconnect.setVisibility(View.GONE);
            mPresenter.stopTm();
            manualDisconnect = false;
        } else if ("STOP".equals(String.valueOf(obStart.getTag())) && obStart.getTag() != null) {
            resetView();
            llReconnect.setVisibility(View.VISIBLE);
            VelritraApplication.getInstance().putConnectMeatureUser(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId());
        } else {
            showMessage(err);
            resetView();
            obStart.setTag("DISCONNECT");
            obStart.setText(getString(R.string.health_target_device_info_connect_action_normal));
            llReconnect.setVisibility(View.GONE);
        }
    }

    @Override
    public void resetView() {
        // Clearing the cache keeps a later handleSummary from reusing readings from before the
        // reset.
        breathTmp = 0;
        checkDateTmp = "";
        tvPressure.setText("--");
        tvCurrentMode.setText("--");
        tvHumidifyLevel.setText("--");
        tvRampTime.setText("--");
        tvMinuteVentilation.setText("--");
        tvRespRate.setText("--");
        tvTidalVolume.setText("--");
        tvLeakVolume.setText("--");
        pressureProgress.setProgress(0);
    }

    @Override
    public void refreshView(float breaths, String checkDateTmp) {
        this.breathTmp = breaths;
        this.checkDateTmp = checkDateTmp;
    }

    @Override
    public int getUserMeatureId() {
        return getGatherInfo().getUserMeasurement().getUserMeasurementId();
    }

    @Override
    public int getUserIndexId() {
        return getGatherInfo().getUserIndex().getUserIndexId();
    }

    @Override
    public void clearHisRecord() {
        // The list is emptied in place and the adapter notified, so the empty view shows.
        datas.clear();
        mAdapter.notifyDataSetChanged();
        showIsEmpty(datas.size());
    }

    @Override
    public void loadHisData() {
        loadHisData(false);
    }

    @Override
    public GatherInfo getGatherInfo() {
        return gatherInfo;
    }

    @Override
    public void delDeviceByUserDeviceId(int userDeviceId) {
        // Only flags the card; the next tap on obStart offers rebinding because of status 1.
        if (gatherInfo.getUserIndex().getUserDeviceId() == userDeviceId) {
            gatherInfo.getUserIndex().setStatus(1);
        }
    }

    @Override
    public void userSelect(UserMeasurement userMeasurement) {

    }

    @Override
    public void rebindCard(String data, Device device) {
        // data is the user index id as a decimal string; a non-numeric value makes parseInt throw
        // NumberFormatException.
        if (gatherInfo.getUserIndex().getUserIndexId() == Integer.parseInt(data)) {
            String mac = gatherInfo.getDevice().getMac();
            //获取当前连接用户
            int bindingUser = VelritraApplication.getInstance().getConnectMeatureUser(mac);
            // Releases the device only if this card's user held it, so the old device isn't left
            // blocked for others.
            if (bindingUser == gatherInfo.getUserMeasurement().getUserMeasurementId()) {
                VelritraApplication.getInstance().putConnectMeatureUser(mac, -1);
            }

            // stopTm and unregistering run while gatherInfo still has the old device, so the old
            // MAC is released before setDevice swaps it.
            mPresenter.stopTm();
            mPresenter.unRegisterDeviceService(mac);

            gatherInfo.getUserIndex().setDeviceId(device.getDeviceId());
            gatherInfo.getUserIndex().setDeviceType(device.getDeviceType());
            gatherInfo.getUserIndex().setMac(device.getMac());
            gatherInfo.getUserIndex().setStatus(0);//设置正常状态
            gatherInfo.setDevice(device);

            // Registers the new device's MAC; status 0 lets obStart connect again.
            mPresenter.registerDeviceService(gatherInfo.getUserIndex().getMac());
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void uploadData() {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerFVentilatorComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        AppContainer.showToast(getActivity(), message);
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
        MvpHelper.showLoading(this);
    }

    @Override
    public void hideLoading() {
        hideProgressLoading(getActivity());
    }

    @Override
    public void hideLoading(boolean hasMore) {
        // Ends the pull-to-load animation and records whether more pages exist.
        binding.pullToLoadView.setMore(hasMore);
        binding.pullToLoadView.setComplete();
        binding.pullToLoadView.setLoading(false);
        binding.pullToLoadView.getEmptyLayout().setState(4);
    }

    @Override
    public void showLoad(String message) {
        showProgressLoading(message);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void onDestroy() {
        // Guarded so destruction before injection or initData doesn't throw; stopTm and
        // unregistering run before super.onDestroy.
        if (null != mPresenter) {
            mPresenter.stopTm();
        }
        if (null != mPresenter && null != gatherInfo) {
            mPresenter.unRegisterDeviceService(gatherInfo.getDevice().getMac());
        }
        super.onDestroy();
    }
}

/*
 * Shows one blood pressure card for a single measured user and Bluetooth device: a header with
 * live gauges and a history chart above a pull-to-refresh record list, plus buttons to connect,
 * start or stop a measurement. initData reads the GatherInfo argument, inflates the header,
 * registers the device service by MAC, wires the click handlers and schedules the first history
 * load through the presenter. While measuring, the presenter calls refreshView, which keeps the
 * latest pulse and pressure values in fields. checkEnd then hands those values to the
 * BloodInfoCallBack notifier, and uploadMeatureData, which this class also implements, builds the
 * upload request when the user index matches. The obStart tag ("START", "STOP", "DISCONNECT")
 * together with the Bluetooth connection state decides what a tap does. The other notice callbacks
 * (rebind, device delete, user rename, clear data) update the shared gatherInfo and the views.
 */
package com.velritra.jianao.ui.fragment;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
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

import com.jess.arms.base.notification.NotificationCenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.MvpHelper;
import com.jess.arms.utils.JsonUtils;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.BloodInfo;
import com.velritra.jianao.api.entity.pojo.Device;
import com.velritra.jianao.api.entity.pojo.GatherInfo;
import com.velritra.jianao.api.entity.pojo.UserMeasurement;
import com.velritra.jianao.api.entity.req.WaitUploadMeatureReq;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.app.VelritraFragment;
import com.velritra.jianao.ccmp.component.DaggerFBloodPressureComponent;
import com.velritra.jianao.ccmp.contract.FBloodPressureContract;
import com.velritra.jianao.ccmp.presenter.FBloodPressurePresenter;
import com.velritra.jianao.databinding.FragmentBloodpressureBinding;
import com.velritra.jianao.ui.adapter.BloodInfoAdapter;
import com.velritra.jianao.ui.widget.CircleProgressView;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.dialog.SimpleDialog;
import com.velritra.jianao.ui.widget.echart.TEChartWebView;
import com.velritra.jianao.ui.widget.pulltoloadview.PullCallback;
import com.velritra.jianao.utils.AntiShakeUtils;
import com.velritra.jianao.utils.common.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/****************************************************************
 * 血压计
 */
public class BloodPressureFragment extends VelritraFragment<FBloodPressurePresenter> implements FBloodPressureContract.View, NoticeCallBack.UserChooseClaaBack, NoticeCallBack.BloodInfoCallBack, NoticeCallBack.ClearCloudDataCallBack, NoticeCallBack.RebindCardCallBack, NoticeCallBack.DelDeviceCallBack {
    /**
     * Records searched by deleteBloodRecord to find the row the user asked to delete.
     */
    List<BloodInfo> bloodInfos;
    DividerItemDecoration decoration;
    RelativeLayout.LayoutParams params;
    BloodInfoAdapter mAdapter;
    BaseLinearLayoutManager linearLayoutManager;
    /**
     * Chart inside the header view; passed to the presenter so history loads and local clears can
     * redraw it.
     */
    TEChartWebView lineChart;
    /**
     * Card data from the fragment arguments; rebindCard and delDeviceByUserDeviceId change it in
     * place, and every click handler reads its current state.
     */
    private GatherInfo gatherInfo;
    private ImageView ivShare, ivMore;
    private TextView tvInput;
    private TextView tvCreateTime;
    private TextView obStart;
    private ImageView ivSetting;
    // 圆形进度条
    private CircleProgressView cpv_progress, cpv_progress_inner;
    private TextView tvName, tvDesc, tvMb, tvMmhgH, tvMmhgL, tvDeviceStateTips;
    private RelativeLayout rl_empty;
    /**
     * Full-scale systolic value for the outer gauge: a reading of 120 gives 120 / 200 * 100 = 60
     * percent.
     */
    private float sbpMax = 200;
    /**
     * Full-scale diastolic value for the inner gauge: a reading of 80 gives 80 / 100 * 100 = 80
     * percent.
     */
    private float dbpMax = 100;
    /**
     * Set on the first refreshView of a measurement and cleared to 0 by resetView.
     */
    private long startCheckTime = 0;
    /**
     * Latest readings from refreshView; 0 means no valid value, and checkEnd uploads only when all
     * three are above 0.
     */
    private int dbpTmp = 0, sbpTmp = 0, pulseTmp = 0;
    private FragmentBloodpressureBinding binding;

    /**
     * Must run after the header view has been attached to mAdapter, as initData does, so the list
     * is built with the header in place.
     */
    private void initRecyclerView() {
        binding.pullToLoadView.setBackgroundResource(R.color.transparent);
        binding.pullToLoadView.getRecyclerView().setLayoutManager(linearLayoutManager);
        binding.pullToLoadView.setAdapter(mAdapter);
        binding.pullToLoadView.isLoadMoreEnabled(true);
        binding.pullToLoadView.isPullEnabled(true);
        binding.pullToLoadView.setFirstLoad();
        // A pull-to-refresh reloads history from the first page; load-more does nothing here.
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

    /**
     * Needs gatherInfo to be set by initData first; it does nothing if the presenter has not been
     * injected.
     */
    private void loadHisData(boolean refresh) {
        if (mPresenter != null) {
            mPresenter.getIndexDetail(true, refresh, gatherInfo.getUserIndex().getUserIndexId(), lineChart);
        }
    }

    /**
     * Packs the scene type and the serializable card data into the arguments, so the fragment can
     * be recreated from the Bundle.
     */
    public static BloodPressureFragment newInstance(int sceneType, GatherInfo gatherInfo) {
        Bundle bundle = new Bundle();
        bundle.putInt(Constants.SCENE_TYPE, sceneType);
        bundle.putSerializable(Constants.DEVICE_INFO, gatherInfo);
        BloodPressureFragment fragment = new BloodPressureFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Throws if the arguments were not set by newInstance, because getArguments would then
        // return null.
        gatherInfo = (GatherInfo) getArguments().getSerializable(Constants.DEVICE_INFO);
        // Inflated without a parent because it becomes the adapter's header row instead of part of
        // the fragment layout.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_blood_head, null);
        lineChart = view.findViewById(R.id.ev_line);
        ivShare = view.findViewById(R.id.iv_share);
        ivMore = view.findViewById(R.id.iv_more);
        tvCreateTime = view.findViewById(R.id.tv_create_time);
        tvDeviceStateTips = view.findViewById(R.id.tv_device_state_tips);
        cpv_progress = view.findViewById(R.id.cpv_progress);
        cpv_progress_inner = view.findViewById(R.id.cpv_progress_inner);
        tvName = view.findViewById(R.id.tv_name);
        tvDesc = view.findViewById(R.id.tv_desc);
        obStart = view.findViewById(R.id.ob_start);
        tvInput = view.findViewById(R.id.tv_input);
        ivSetting = view.findViewById(R.id.iv_setting);
        rl_empty = view.findViewById(R.id.rl_empty);
        tvMb = view.findViewById(R.id.tv_mb);
        tvMmhgH = view.findViewById(R.id.tv_mmhg_h);
        tvMmhgL = view.findViewById(R.id.tv_mmhg_l);

        tvName.setText(gatherInfo.getUserMeasurement().getUsername());
        // The creation timestamp is in milliseconds, as java.util.Date expects.
        tvCreateTime.setText(DateUtil.format(new Date(gatherInfo.getCreateTimeStamp()), "yyyy-MM-dd HH:mm"));

        // Registered before any click handler can connect, so device events for this MAC reach the
        // presenter.
        mPresenter.registerDeviceService(gatherInfo.getDevice().getMac());
        ivSetting.setVisibility(View.INVISIBLE);
        obStart.setOnClickListener(view1 -> {
            if (AntiShakeUtils.isInvalidClick(view1))
                return;
            // Status 1 is set by delDeviceByUserDeviceId when the bound device is deleted; instead
            // of connecting, the dialog offers to pick another device.
            if (gatherInfo.getUserIndex().getStatus() == 1) {
                new SimpleDialog.Builder().setTitle(getString(R.string.common_alert_tips_title)).setMessage(getString(R.string.device_is_del)).setMessageTopLogo(R.mipmap.ic_warn).setPositiveText(getString(R.string.common_action_ok)).setNegativeText(getString(R.string.common_action_cancel)).setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                    @Override
                    public void onPositiveButtonClicked(int requestCode) {
                        mPresenter.goDeviceChoose(gatherInfo.getUserIndex());
                    }

                    @Override
                    public void onNegativeButtonClicked(int requestCode) {
                    }
                }).build().show(BloodPressureFragment.this);
                return;
            }

            // Refuses when another measured user already holds this device, for example when the
            // device is mapped to user 7 and this card belongs to user 9; 0 or a negative value
            // means no owner.
            if (VelritraApplication.getInstance().getConnectMeatureUser(gatherInfo.getDevice().getMac()) > 0 && VelritraApplication.getInstance().getConnectMeatureUser(gatherInfo.getDevice().getMac()) != gatherInfo.getUserMeasurement().getUserMeasurementId()) {
                showMessage(getString(R.string.device_is_using));
                return;
            }

            int connectStateCode = VelritraApplication.getInstance().getBleClient().getConnectStatus(gatherInfo.getDevice().getMac());
            // The tap's action depends on the current Bluetooth link state for this MAC.
            switch (connectStateCode) {
                case BluetoothProfile.STATE_DISCONNECTED:
                    // Clears the old readings and records this user as the device owner before
                    // connecting, so other cards see the device as in use while the connection is
                    // pending.
                    resetView();
                    VelritraApplication.getInstance().putConnectMeatureUser(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId());
                    showProgressLoading(getString(R.string.device_is_connecting_dialog));
                    mPresenter.connectDevice(gatherInfo.getDevice().getMac());
                    break;
                case BluetoothProfile.STATE_CONNECTING:
                    showMessage(getString(R.string.device_is_connecting));
                    break;
                case BluetoothProfile.STATE_CONNECTED:
                    // Prefixing "" turns a null tag into "null", which matches no branch, so a tap
                    // before any connect callback does nothing while connected.
                    if ("START".equals("" + obStart.getTag())) {
                        VelritraApplication.getInstance().putConnectMeatureUser(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId());
                        mPresenter.startCheck(obStart, gatherInfo.getDevice().getMac());
                    } else if ("STOP".equals("" + obStart.getTag())) {
                        mPresenter.disConnnetDevice(gatherInfo.getDevice().getMac());
                    } else if ("DISCONNECT".equals("" + obStart.getTag())) {
                        mPresenter.disConnnetDevice(gatherInfo.getDevice().getMac());
                    }
                    break;
                case BluetoothProfile.STATE_DISCONNECTING:
                    showMessage(getString(R.string.device_is_disconnecting));
                    break;
                default:
                    // Any state outside the four standard profile states is treated as a cue to
                    // disconnect.
                    mPresenter.disConnnetDevice(gatherInfo.getDevice().getMac());
                    break;
            }
        });

        ivShare.setOnClickListener(view1 ->
                NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CardChooseCallBack.class).shareCard(gatherInfo));
        ivMore.setOnClickListener(view1 -> {
            // Delete and rebind are offered only while the device is fully disconnected, so a live
            // measurement is never cut off by them.
            if (VelritraApplication.getInstance().getBleClient(this).getConnectStatus(gatherInfo.getDevice().getMac()) != BluetoothGatt.STATE_DISCONNECTED) {
                showMessage(getString(R.string.can_not_del_or_rebind));
                return;
            }
            showPopupMenu(view1);
        });
        tvInput.setOnClickListener(view1 ->
                NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CardChooseCallBack.class).xueyaInputSelect(gatherInfo));
        mAdapter.setCustomHeaderView(view);
        initRecyclerView();
        // The first history load is delayed by 300 ms instead of running inside initData.
        new Handler().postDelayed(() -> loadHisData(true), 300);
    }

    /**
     * Menu anchored to the tapped view: delete asks for confirmation and then removes the card on
     * the server side through the presenter, while rebind goes straight to device selection.
     */
    private void showPopupMenu(View view) {
        // View当前PopupMenu显示的相对View的位置
        PopupMenu popupMenu = new PopupMenu(getActivity(), view);
        // menu布局
        popupMenu.getMenuInflater().inflate(R.menu.device_more_menu, popupMenu.getMenu());
        // menu的item点击事件
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_del_card) {
                new SimpleDialog.Builder().setTitle(getString(R.string.del_ard)).setMessage(getString(R.string.del_ard_desc)).setMessageTopLogo(R.mipmap.ic_warn).setPositiveText(getString(R.string.common_action_ok)).setNegativeText(getString(R.string.common_action_cancel)).setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                    @Override
                    public void onPositiveButtonClicked(int requestCode) {
                        mPresenter.delCard(gatherInfo.getUserIndex().getUserIndexId());
                    }

                    @Override
                    public void onNegativeButtonClicked(int requestCode) {
                    }
                }).build().show(BloodPressureFragment.this);
            } else if (item.getItemId() == R.id.menu_rebind_device) {
                mPresenter.goDeviceChoose(gatherInfo.getUserIndex());
            }
            // Returning false reports the item click as not consumed.
            return false;
        });
        popupMenu.show();
    }

    @Override
    public void showLoading() {
        binding.pullToLoadView.setLoading(true);
    }

    @Override
    public void hideLoading(boolean hasMore) {
        binding.pullToLoadView.setMore(hasMore);
        binding.pullToLoadView.setComplete();
        binding.pullToLoadView.setLoading(false);
        binding.pullToLoadView.getEmptyLayout().setState(4);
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
    public void launchActivity(@NonNull Intent intent) {
        MvpHelper.launchActivity(this, intent);
    }

    @Override
    public void killMyself() {
        MvpHelper.killMyself(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBloodpressureBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerFBloodPressureComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void refreshRecord() {
        // Restarts the list load from the start, used after records change.
        binding.pullToLoadView.initLoad();
    }

    @Override
    public void checkEnd(String data) {
        // Works from the values last stored by refreshView; if any of them is 0 (none received, or
        // a parse failure) nothing is uploaded and an error toast is shown.
        if (pulseTmp > 0 && sbpTmp > 0 && dbpTmp > 0) {
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.BloodInfoCallBack.class).uploadMeatureData(gatherInfo.getUserIndex().getUserIndexId(), "" + sbpTmp, "" + dbpTmp, "" + pulseTmp, false);
        } else {
            showMessage(getString(R.string.data_save_error));
        }
    }

    @Override
    public void connectDeviceSucc() {
        // Tagging "START" makes the next tap while connected begin a measurement.
        hideProgressLoading(getActivity());
        tvDeviceStateTips.setText(getString(R.string.health_target_device_info_status_connect_success));
        obStart.setText(getString(R.string.start));
        obStart.setTag("START");
        tvDeviceStateTips.setTextColor(getResources().getColor(R.color.color_36a0ef));
        showMessage(getString(R.string.device_connect_succ));
    }

    @Override
    public void connectDeviceError(String errorDesc) {
        hideProgressLoading(getActivity());
        tvDeviceStateTips.setText(getString(R.string.health_target_device_info_status_not_connected));
        // Tagging "DISCONNECT" makes the next tap while connected drop the link instead of
        // measuring.
        obStart.setTag("DISCONNECT");
        obStart.setText(getString(R.string.health_target_device_info_connect_action_normal));
        tvDeviceStateTips.setTextColor(getResources().getColor(R.color.text_color_999999));
        showMessage(errorDesc);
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
    public void refreshView(String sbpMax, String dbpMax, String pulseMax, String sbpNow) {
        if (startCheckTime == 0) {
            startCheckTime = new Date().getTime();
        }
        int sbpNowInt = 0;
        try {
            // Values may arrive as decimals and are truncated to int, so "120.7" becomes 120;
            // sbpNow is parsed last, so a bad sbpNow also zeroes the three readings already
            // parsed.
            pulseTmp = (int) Float.parseFloat(pulseMax);
            sbpTmp = (int) Float.parseFloat(sbpMax);
            dbpTmp = (int) Float.parseFloat(dbpMax);
            sbpNowInt = (int) Float.parseFloat(sbpNow);
        } catch (Exception ignored) {
            pulseTmp = 0;
            sbpTmp = 0;
            dbpTmp = 0;
        }
        // No upper clamp is applied here: a systolic reading of 220 gives a progress of 110.
        cpv_progress.setProgress((int) (sbpTmp / this.sbpMax * 100));
        cpv_progress_inner.setProgress((int) (dbpTmp / this.dbpMax * 100));
        // A positive current pressure means the cuff is still working, so the live value is shown;
        // otherwise the final reading is classified.
        if (sbpNowInt > 0) {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(getString(R.string.now_blood_pressure) + "\n" + sbpNow + " mmHg");
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            // Hypertension is checked first, so 150/55 counts as high; 130/55 falls to low because
            // diastolic is under 60, and 120/80 is normal. Text color changes only in this branch,
            // so live text keeps the previous color.
            if (this.sbpTmp > 140 || this.dbpTmp > 90) {
                tvDesc.setText(getString(R.string.hypertension));//高血压
                tvDesc.setTextColor(Color.parseColor("#ed363a"));//高血压
            } else if (this.sbpTmp < 90 || this.dbpTmp < 60) {
                tvDesc.setText(getString(R.string.low_blood_pressure));//低血压
                tvDesc.setTextColor(Color.parseColor("#1289f2"));//低血压
            } else {
                tvDesc.setText(getString(R.string.normal_blood_pressure));//正常血压
                tvDesc.setTextColor(Color.parseColor("#6E83FF"));//正常血压
            }
        }
        tvMb.setText("" + pulseTmp);
        tvMmhgH.setText("" + this.sbpTmp);
        tvMmhgL.setText("" + this.dbpTmp);
    }

    @Override
    public void resetView() {
        // Zeroing the readings keeps checkEnd from uploading values from an earlier measurement;
        // the history reload passes refresh as false.
        startCheckTime = 0;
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

    @Override
    public void userSelect(UserMeasurement userMeasurement) {
    }

    @Override
    public void refreshUser(UserMeasurement userMeasurement) {
        // The name is updated only when the renamed measured user is the one on this card.
        if (Integer.valueOf(userMeasurement.getUserMeasurementId()).equals(gatherInfo.getUserMeasurement().getUserMeasurementId())) {
            tvName.setText(userMeasurement.getUsername());
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void deleteBloodRecord(BloodInfo bloodInfo) {
        // The confirmation dialog opens only if the record's id is found in bloodInfos, and the
        // delete request is sent only on confirm; the loop stops after the first match.
        for (BloodInfo bloodInfo1 : bloodInfos) {
            if (bloodInfo1.getUserIndexMeasuredDataId() == bloodInfo.getUserIndexMeasuredDataId()) {
                new SimpleDialog.Builder().setTitle(getString(R.string.common_alert_tips_title)).setMessageTopLogo(R.mipmap.ic_warn).setMessage(getString(R.string.health_record_delete_dialog_instruction)).setPositiveText(getString(R.string.common_action_ok)).setNegativeText(getString(R.string.common_action_cancel)).setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                    @Override
                    public void onPositiveButtonClicked(int requestCode) {
                        mPresenter.deleteIndexData(bloodInfo.getUserIndexMeasuredDataId());
                    }

                    @Override
                    public void onNegativeButtonClicked(int requestCode) {
                    }
                }).build().show(BloodPressureFragment.this);
                return;
            }
        }
    }

    @Override
    public GatherInfo getGatherInfo() {
        return gatherInfo;
    }

    @Override
    public void showIsEmpty(int size) {
        if (size > 0) {
            rl_empty.setVisibility(View.GONE);
        } else {
            rl_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void uploadMeatureData(Integer userIndexId, String sbp, String dbp, String pulse, boolean isSave) {
        // Notifications for other cards are ignored; the ids are compared as int values, not as
        // Integer references.
        if (gatherInfo.getUserIndex().getUserIndexId().intValue() == userIndexId.intValue()) {
            WaitUploadMeatureReq req = new WaitUploadMeatureReq();
            req.setTitle("血压计");
            // Data is an inner class, so each entry needs an outer WaitUploadMeatureReq instance;
            // a separate throwaway instance is created for each one.
            WaitUploadMeatureReq.Data dataItem1 = new WaitUploadMeatureReq().new Data();
            dataItem1.setName("脉搏");
            dataItem1.setKey("pulse");
            dataItem1.setSort(1);
            dataItem1.setValue("" + pulse);
            dataItem1.setUnit("次/分钟");

            WaitUploadMeatureReq.Data dataItem2 = new WaitUploadMeatureReq().new Data();
            dataItem2.setName("舒张压");
            dataItem2.setKey("dbp");
            dataItem2.setSort(2);
            dataItem2.setValue("" + dbp);
            dataItem2.setUnit("mmhg");

            WaitUploadMeatureReq.Data dataItem3 = new WaitUploadMeatureReq().new Data();
            dataItem3.setName("收缩压");
            dataItem3.setKey("sbp");
            dataItem3.setSort(3);
            dataItem3.setValue("" + sbp);
            dataItem3.setUnit("mmhg");

            // The date entry is stamped with the time of upload, not the time the measurement
            // started.
            WaitUploadMeatureReq.Data dataItem4 = new WaitUploadMeatureReq().new Data();
            dataItem4.setName("测量日期");
            dataItem4.setKey("date");
            dataItem4.setSort(4);
            dataItem4.setValue(DateUtil.formatDateTime(new Date()));
            dataItem4.setUnit("");
            // Entries are added in the same order as their sort values 1 to 4: pulse, diastolic,
            // systolic, date.
            List<WaitUploadMeatureReq.Data> list = new ArrayList<>();
            list.add(dataItem1);
            list.add(dataItem2);
            list.add(dataItem3);
            list.add(dataItem4);
            req.setData(list);
            // 上传测量数据
            mPresenter.uploadMeatureData(userIndexId, JsonUtils.ObjectToJson(req), gatherInfo.getSceneId() + "");
        }
    }

    @Override
    public int getUserMeatureId() {
        return getGatherInfo().getUserMeasurement().getUserMeasurementId();
    }

    @Override
    public void clearHisRecord() {
        // The presenter clears the locally held history and redraws the chart it is given.
        mPresenter.localClearData(lineChart);
    }

    @Override
    public TextView getObStart() {
        return obStart;
    }

    @Override
    public int getUserIndexId() {
        return getGatherInfo().getUserIndex().getUserIndexId();
    }

    @Override
    public void rebindCard(String userIndexId, Device device) {
        // The old MAC is unregistered before setMac overwrites it, then the new one is registered;
        // status 0 clears the deleted mark so the start button connects again.
        if (gatherInfo.getUserIndex().getUserIndexId() == Integer.parseInt(userIndexId)) {
            mPresenter.unRegisterDeviceService(gatherInfo.getUserIndex().getMac());
            gatherInfo.getUserIndex().setDeviceId(device.getDeviceId());
            gatherInfo.getUserIndex().setDeviceType(device.getDeviceType());
            gatherInfo.getUserIndex().setMac(device.getMac());
            gatherInfo.getUserIndex().setStatus(0);
            gatherInfo.setDevice(device);
            mPresenter.registerDeviceService(device.getMac());
        }
    }

    @Override
    public void delDeviceByUserDeviceId(int userDeviceId) {
        // Marks the card's device as deleted, which makes the next start tap show the device
        // re-choose dialog instead of connecting.
        if (gatherInfo.getUserIndex().getUserDeviceId() == userDeviceId) {
            gatherInfo.getUserIndex().setStatus(1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released with the view, so code that touches binding must not run after
        // this point.
        binding = null;
    }

}

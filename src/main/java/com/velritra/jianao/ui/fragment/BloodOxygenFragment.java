/*
 * Shows one person's blood-oxygen card: a header with live SpO2, PI and pulse-rate gauges, a
 * start/stop button for a Bluetooth oximeter, a history chart, and a pull-to-refresh list of past
 * records. initData reads the GatherInfo argument, builds the header and registers the device's
 * MAC with the presenter. The start button's text tag ("START", "DISCONNECT") and the BLE client's
 * connect state decide whether a tap connects, starts a check or disconnects. refreshView streams
 * readings into the fields spoTmp, piTmp and prTmp. checkEnd then raises an upload notice that
 * uploadMeatureData answers only for the matching card. Notification callbacks update the shared
 * gatherInfo when a card is renamed, rebound or its device deleted.
 */
package com.velritra.jianao.ui.fragment;

import static android.bluetooth.BluetoothProfile.STATE_CONNECTED;
import static android.bluetooth.BluetoothProfile.STATE_CONNECTING;
import static android.bluetooth.BluetoothProfile.STATE_DISCONNECTED;
import static android.bluetooth.BluetoothProfile.STATE_DISCONNECTING;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuInflater;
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
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.BloodOxygenInfo;
import com.velritra.jianao.api.entity.pojo.Device;
import com.velritra.jianao.api.entity.pojo.GatherInfo;
import com.velritra.jianao.api.entity.pojo.UserMeasurement;
import com.velritra.jianao.api.entity.req.WaitUploadMeatureReq;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.app.VelritraFragment;
import com.velritra.jianao.ccmp.component.DaggerFBloodOxygenComponent;
import com.velritra.jianao.ccmp.contract.FBloodOxygenContract;
import com.velritra.jianao.ccmp.presenter.FBloodOxygenPresenter;
import com.velritra.jianao.databinding.FragmentBloodoxygenBinding;
import com.velritra.jianao.ui.adapter.BloodOxygenAdapter;
import com.velritra.jianao.ui.widget.CircleProgressCusView;
import com.velritra.jianao.ui.widget.CircleProgressView;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.dialog.SimpleDialog;
import com.velritra.jianao.ui.widget.echart.TEChartWebView;
import com.velritra.jianao.ui.widget.pulltoloadview.PullCallback;
import com.velritra.jianao.utils.AntiShakeUtils;
import com.velritra.jianao.utils.common.DateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.JsonUtils;
import com.velritra.jianao.utils.AppContainer;

public class BloodOxygenFragment extends VelritraFragment<FBloodOxygenPresenter> implements FBloodOxygenContract.View, NoticeCallBack.BloodOxygenCallBack, NoticeCallBack.ClearCloudDataCallBack, NoticeCallBack.RebindCardCallBack, NoticeCallBack.DelDeviceCallBack, NoticeCallBack.UserChooseClaaBack {

    private FragmentBloodoxygenBinding binding;
    /**
     * Read from the arguments in initData; nearly every handler dereferences it, so callbacks must
     * not run before initData.
     */
    private GatherInfo gatherInfo;
    private ImageView ivShare;
    private ImageView ivMore;
    private TextView tvCreateTime;
    private TextView tvDeviceStateTips;
    private TextView tvCheckTimeLong;
    private TextView tvName;
    private CircleProgressCusView cpcv_1;
    private CircleProgressView cpcv_2;
    private CircleProgressCusView cpcv_3;
    private TextView tv_val1;
    private TextView tv_val2;
    private TextView tv_val3;
    /**
     * Latest reading, kept between refreshView and checkEnd; zero means no valid value yet, and
     * checkEnd refuses to upload then.
     */
    private int spoTmp = 0;
    /**
     * Perfusion index after the 0.1 scaling in refreshView, held to one decimal place.
     */
    private float piTmp = 0;
    private int prTmp = 0;
    /**
     * Not assigned in this class; it must be non-null by the time initData installs the header
     * view on it.
     */
    BloodOxygenAdapter mAdapter;
    TEChartWebView lineChart;
    private TextView obStart;
    private TextView tvInput;

    BaseLinearLayoutManager linearLayoutManager;

    /**
     * Only read by deleteBloodOxygenRecord to confirm a record belongs to this card.
     */
    List<BloodOxygenInfo> bloodOxygenInfos;
    DividerItemDecoration decoration;
    RelativeLayout.LayoutParams params;
    private RelativeLayout rl_empty;


    /**
     * Wires the pull-to-load list. A pull refresh reloads history through loadHisData; the
     * load-more callback does nothing.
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
            public void onLoadMore() {

            }

            @Override
            public void onRefresh() {
                loadHisData(true);
            }

        });
        binding.pullToLoadView.getRecyclerView().setHasFixedSize(true);
        // Nested scrolling is off, so the list does not hand scroll gestures to an enclosing
        // scrolling parent.
        binding.pullToLoadView.getRecyclerView().setNestedScrollingEnabled(false);
    }

    /**
     * Asks the presenter for this card's history by userIndexId, and passes the header chart so
     * the presenter can draw into it. The null check skips the call if injection has not run.
     */
    private void loadHisData(boolean isUserView) {
        if (null != mPresenter) {
            mPresenter.getIndexDetail(true, isUserView, gatherInfo.getUserIndex().getUserIndexId(), lineChart);
        }
    }

    /**
     * Packs the scene type and the GatherInfo into the arguments bundle. Only DEVICE_INFO is read
     * back in this class, in initData.
     */
    public static BloodOxygenFragment newInstance(int sceneType, GatherInfo device) {

        Bundle args = new Bundle();

        args.putInt(Constants.SCENE_TYPE, sceneType);
        args.putSerializable(Constants.DEVICE_INFO, device);
        BloodOxygenFragment fragment = new BloodOxygenFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Inflates the delete/rebind menu. Delete asks for confirmation before calling delCard with
     * this card's userIndexId. Rebind goes straight to the presenter's device chooser.
     */
    private void showPopupMenu(View v) {
        PopupMenu popupMenu = new PopupMenu(getActivity(), v);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.device_more_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_del_card) {
                new SimpleDialog.Builder().setTitle(getString(R.string.del_ard)).setMessage(getString(R.string.del_ard_desc)).setMessageTopLogo(R.mipmap.ic_warn).setPositiveText(getString(R.string.common_action_ok)).setNegativeText(getString(R.string
                        .common_action_cancel)).setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                    @Override
                    public void onPositiveButtonClicked(int requestCode) {
                        mPresenter.delCard(gatherInfo.getUserIndex().getUserIndexId());
                    }

                    @Override
                    public void onNegativeButtonClicked(int requestCode) {

                    }
                }).build().show(BloodOxygenFragment.this);
            } else if (item.getItemId() == R.id.menu_rebind_device) {
                mPresenter.goDeviceChoose(gatherInfo.getUserIndex());
            }
            // Returning false reports the click as unconsumed to PopupMenu.
            return false;
        });
        popupMenu.show();
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getArguments() is only filled by newInstance, so the fragment must be created there or
        // this line throws.
        gatherInfo = (GatherInfo) getArguments().getSerializable(Constants.DEVICE_INFO);

        // Inflated with no parent, so its root layout params are not applied here. It becomes the
        // adapter's custom header below.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_blood_oxygen_head, null);

        ivShare = headerView.findViewById(R.id.iv_share);
        ivMore = headerView.findViewById(R.id.iv_more);
        tvCreateTime = headerView.findViewById(R.id.tv_create_time);
        tvDeviceStateTips = headerView.findViewById(R.id.tv_device_state_tips);
        tvCheckTimeLong = headerView.findViewById(R.id.tv_check_time_long);
        tvName = headerView.findViewById(R.id.tv_name);
        cpcv_1 = headerView.findViewById(R.id.cpcv_1);
        cpcv_2 = headerView.findViewById(R.id.cpcv_2);
        cpcv_3 = headerView.findViewById(R.id.cpcv_3);
        tv_val1 = headerView.findViewById(R.id.tv_val1);
        tv_val2 = headerView.findViewById(R.id.tv_val2);
        tv_val3 = headerView.findViewById(R.id.tv_val3);
        lineChart = headerView.findViewById(R.id.ev_line);
        obStart = headerView.findViewById(R.id.ob_start);
        tvInput = headerView.findViewById(R.id.tv_input);
        rl_empty = headerView.findViewById(R.id.rl_empty);

        tvName.setText(gatherInfo.getUserMeasurement().getUsername());
        tvCreateTime.setText(DateUtil.format(new Date(gatherInfo.getCreateTimeStamp()), "yyyy-MM-dd HH:mm"));
        // Registers the device service for the current MAC. rebindCard unregisters it and
        // registers the new MAC when the card is rebound.
        mPresenter.registerDeviceService(gatherInfo.getDevice().getMac());


        obStart.setOnClickListener(view -> {
            // Repeated taps caught by AntiShakeUtils are dropped before any connect or start is
            // attempted.
            if (AntiShakeUtils.isInvalidClick(view)) {
                return;
            }
            // Status 1 is set by delDeviceByUserDeviceId when the bound device is deleted. Instead
            // of measuring, the user is offered the device chooser; rebindCard sets status back to
            // 0.
            if (gatherInfo.getUserIndex().getStatus() == 1) {
                new SimpleDialog.Builder().setTitle(getString(R.string.common_alert_tips_title)).setMessage(getString(R.string.device_is_del)).setMessageTopLogo(R.mipmap.ic_warn).setPositiveText(getString(R.string.common_action_ok)).setNegativeText(getString
                        (R.string.common_action_cancel)).setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                    @Override
                    public void onPositiveButtonClicked(int requestCode) {
                        mPresenter.goDeviceChoose(gatherInfo.getUserIndex());
                    }

                    @Override
                    public void onNegativeButtonClicked(int requestCode) {

                    }
                }).build().show(BloodOxygenFragment.this);
            } else {

                // The application maps each MAC to the measurement user now using it. A positive
                // id that differs from this card's user means another card holds the device, so
                // this tap is refused.
                if (VelritraApplication.getInstance().getConnectMeatureUser(gatherInfo.getDevice().getMac()) > 0 && VelritraApplication.getInstance().getConnectMeatureUser(gatherInfo.getDevice().getMac()) != gatherInfo.getUserMeasurement()
                        .getUserMeasurementId()) {
                    showMessage(getString(R.string.device_is_using));
                } else {
                    // Branches on the BLE client's connection state for this MAC, not on the
                    // button tag. The tag is consulted only once the device is connected.
                    int temperatureConnectState = VelritraApplication.getInstance().getBleClient().getConnectStatus(gatherInfo.getDevice().getMac());
                    switch (temperatureConnectState) {
                        case STATE_CONNECTED:
                            // Adding "" turns a null tag into "null", so these checks never throw.
                            // Before connectDeviceSucc or connectDeviceError has set a tag,
                            // neither branch matches and the tap does nothing.
                            if (("START").equals(obStart.getTag() + "")) {
                                // The MAC is claimed for this user before starting, so a tap on
                                // another card for the same device sees the claim. The button
                                // itself goes to the presenter with startCheck.
                                VelritraApplication.getInstance().putConnectMeatureUser(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId());
                                mPresenter.startCheck(obStart, gatherInfo.getDevice().getMac());
                            } else if (("STOP").equals(obStart.getTag() + "") || ("DISCONNECT").equals(obStart.getTag() + "")) {
                                mPresenter.disConnnetDevice(gatherInfo.getDevice().getMac());

                            }

                            break;
                        case STATE_DISCONNECTED:
                            // Clears old readings and the timer before reconnecting, so a new
                            // session starts at zero. It also reloads history.
                            resetView();
                            VelritraApplication.getInstance().putConnectMeatureUser(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId());
                            // The progress dialog shown here is hidden by connectDeviceSucc or
                            // connectDeviceError.
                            showProgressLoading(getString(R.string.device_is_connecting_dialog));
                            mPresenter.connectDevice(gatherInfo.getDevice().getMac());
                            break;
                        case STATE_CONNECTING:
                            showMessage(getString(R.string.device_is_connecting));
                            break;
                        case STATE_DISCONNECTING:
                            showMessage(getString(R.string.device_is_disconnecting));
                            break;
                        default:
                            // Any state other than the four known ones is handled by asking the
                            // presenter to disconnect.
                            mPresenter.disConnnetDevice(gatherInfo.getDevice().getMac());
                            break;
                    }
                }

            }

        });

        ivShare.setOnClickListener(view -> {
            // Sharing is not handled here; it is passed on through the notification center's
            // CardChooseCallBack notifier.
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CardChooseCallBack.class).shareCard(gatherInfo);
        });


        ivMore.setOnClickListener(view -> {
            // Delete and rebind are allowed only while the device is fully disconnected. Any other
            // state, including connecting, shows a message instead of the menu.
            if (VelritraApplication.getInstance().getBleClient(this).getConnectStatus(gatherInfo.getDevice().getMac()) != STATE_DISCONNECTED) {
                showMessage(getString(R.string.can_not_del_or_rebind));
            } else {
                showPopupMenu(view);
            }

        });

        tvInput.setOnClickListener(view -> {
            // Manual input is also passed on through CardChooseCallBack rather than handled in
            // this fragment.
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CardChooseCallBack.class).xueyangInputSelect(gatherInfo);
        });

        mAdapter.setCustomHeaderView(headerView);
        initRecyclerView();
        // The first history load is posted 300 ms later on a Handler bound to the current thread's
        // looper, not run inline.
        new Handler().postDelayed(() -> {
            loadHisData(true);

        }, 300);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is valid only between initView and here. Later calls that touch binding
        // depend on this lifecycle.
        binding = null;
    }

    @Override
    public void refreshUser(UserMeasurement userMeasurement) {

        // Renames only when the changed measurement user is the one this card shows. Other cards
        // ignore the notice.
        if ((Integer.valueOf(userMeasurement.getUserMeasurementId()).equals(gatherInfo.getUserMeasurement().getUserMeasurementId()))) {
            tvName.setText(userMeasurement.getUsername());
        }

    }

    /**
     * Confirms and deletes a history record only if its id is in bloodOxygenInfos. The break stops
     * after the first match, so at most one dialog appears.
     */
    @Override
    public void deleteBloodOxygenRecord(BloodOxygenInfo bloodOxygenInfo) {
        for (BloodOxygenInfo oxygenInfo : bloodOxygenInfos) {
            if (oxygenInfo.getUserIndexMeasuredDataId() == bloodOxygenInfo.getUserIndexMeasuredDataId()) {
                new SimpleDialog.Builder().setTitle(getString(R.string.common_alert_tips_title)).setMessageTopLogo(R.mipmap.ic_warn).setMessage(getString(R.string.health_record_delete_dialog_instruction)).setPositiveText(getString(R.string.common_action_ok))
                        .setNegativeText(getString(R.string.common_action_cancel)).setDialogListener(
                        new SimpleDialog.Builder.SimpleDialogListener() {
                            @Override
                            public void onPositiveButtonClicked(int requestCode) {
                                mPresenter.deleteIndexData(bloodOxygenInfo.getUserIndexMeasuredDataId());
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


    @Override
    public void refreshRecord() {
        // Restarts the pull-to-load list's initial load after a record change.
        binding.pullToLoadView.initLoad();
    }

    /**
     * Takes one live reading. The parameters shadow the fields, so "this." marks the stored
     * values.
     */
    @Override
    public void refreshView(int spoTmp, int piTmp, int prTmp) {

        // The first reading after resetView only sets the start time. Later readings show elapsed
        // whole seconds: a start at 10 000 ms and a current time of 75 500 ms gives 75 − 10 = 65
        // s, formatted by DateUtil.
        if ((startCheckTime) == 0) {
            startCheckTime = new Date().getTime();
        } else {
            Date currentTime = new Date();
            tvCheckTimeLong.setText(getString(R.string.meatsure_time) + DateUtil.timeStampFormat(currentTime.getTime() / 1000 - startCheckTime / 1000));
        }
        try {
            this.spoTmp = spoTmp;
            // Raw PI comes in tenths. For example, 37 × 0.1 = 3.7000000000000002 as a double,
            // which BigDecimal rounds half-up at one decimal to 3.7.
            this.piTmp = new BigDecimal(piTmp * 0.1).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            this.prTmp = prTmp;

        } catch (Exception e) {
            // If anything in the block throws, all three readings fall back to 0. checkEnd treats
            // that as no data.
            this.spoTmp = 0;
            this.piTmp = 0;
            this.prTmp = 0;
        }


        // The SpO2 gauge covers 70–100 %, shifted to 0–30. For example, 97 gives 27, anything
        // below 70 gives 0 and anything above 100 gives 30.
        if (this.spoTmp < 70) {
            cpcv_1.setProgress(0);
        } else if (this.spoTmp > 100) {
            cpcv_1.setProgress(30);
        } else {
            cpcv_1.setProgress(this.spoTmp - 70);
        }

        // PI is clamped to 0–20 and then truncated, so 3.7 shows as progress 3 while the text
        // keeps 3.7.
        if (this.piTmp < 0) {
            cpcv_2.setProgress(0);
        } else if (this.piTmp > 20) {
            cpcv_2.setProgress(20);
        } else {
            cpcv_2.setProgress((int) this.piTmp);
        }

        // Pulse rate covers 30–250, shifted to 0–220. For example, 72 gives 42.
        if (this.prTmp < 30) {
            cpcv_3.setProgress(0);
        } else if (this.prTmp > 250) {
            cpcv_3.setProgress(220);
        } else {
            cpcv_3.setProgress(this.prTmp - 30);
        }

        tv_val1.setText(this.spoTmp + "");
        tv_val2.setText(this.piTmp + "");
        tv_val3.setText(this.prTmp + "");

    }

    @Override
    public void resetView() {
        startCheckTime = 0;
        spoTmp = 0;
        piTmp = 0;
        prTmp = 0;
        tvCheckTimeLong.setText(String.format(getString(R.string.health_target_body_temperature_paste_info_temperature_duration), "0",
                "0"));
        cpcv_1.setProgress(0);
        cpcv_2.setProgress(0);
        cpcv_3.setProgress(0);
        tv_val1.setText("--");
        tv_val2.setText("--");
        tv_val3.setText("--");
        loadHisData(false);
    }

    /**
     * Zero means no session in progress; only refreshView sets a non-zero value, and only
     * resetView clears it.
     */
    private long startCheckTime = 0;

    /**
     * Hides the connect dialog and sets the button tag to "START", so the next tap while connected
     * starts a check.
     */
    @Override
    public void connectDeviceSucc() {
        hideProgressLoading(getActivity());
        tvDeviceStateTips.setText(getString(R.string.health_target_device_info_status_connect_success));
        obStart.setText(getString(R.string.start));
        obStart.setTag("START");
        tvDeviceStateTips.setTextColor(getResources().getColor(R.color.color_36a0ef));
        showMessage(getString(R.string.device_connect_succ));
    }

    /**
     * Marks the button "DISCONNECT". A later tap while the client still reports connected
     * therefore calls disConnnetDevice; otherwise the disconnected branch reconnects.
     */
    @Override
    public void connectDeviceError(String err) {
        hideProgressLoading(getActivity());
        tvDeviceStateTips.setText(getString(R.string.health_target_device_info_status_not_connected));
        obStart.setTag("DISCONNECT");
        obStart.setText(getString(R.string.health_target_device_info_connect_action_normal));
        tvDeviceStateTips.setTextColor(getResources().getColor(R.color.text_color_999999));
        showMessage(err);
    }

    /**
     * The err text is not used. The upload is raised only when both SpO2 and pulse rate are
     * positive, and PI may be zero.
     */
    @Override
    public void checkEnd(String err) {
        if (spoTmp > 0 && prTmp > 0) {
            // The upload goes through the BloodOxygenCallBack notifier, which this fragment also
            // implements. uploadMeatureData then filters by userIndexId.
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.BloodOxygenCallBack.class).uploadMeatureData(gatherInfo.getUserIndex().getUserIndexId(), spoTmp + "",
                    piTmp + "", prTmp + "");
        } else {
            showMessage(getString(R.string.data_save_error));
        }

    }

    @Override
    public void uploadMeatureData(Integer userIndexId, String spoTmp, String piTmp, String prTmp) {
        // Compares by intValue(), so two distinct Integer objects with the same id still match.
        // Other cards ignore the notice.
        if (gatherInfo.getUserIndex().getUserIndexId().intValue() == userIndexId.intValue()) {
            WaitUploadMeatureReq waitUploadMeatureReq = new WaitUploadMeatureReq();
            waitUploadMeatureReq.setTitle("血氧仪");
            // Data is an inner class, so each entry needs an enclosing WaitUploadMeatureReq
            // instance. A fresh one is created each time, separate from waitUploadMeatureReq.
            WaitUploadMeatureReq.Data spo = new WaitUploadMeatureReq().new Data();
            spo.setName("血氧饱和度");
            spo.setKey("spo");
            spo.setSort(1);
            spo.setValue(spoTmp + "");
            spo.setUnit("%");

            WaitUploadMeatureReq.Data pi = new WaitUploadMeatureReq().new Data();
            pi.setName("PI");
            pi.setKey("pi");
            pi.setSort(2);
            pi.setValue(piTmp + "");
            pi.setUnit("PI");

            WaitUploadMeatureReq.Data pr = new WaitUploadMeatureReq().new Data();
            pr.setName("脉搏波");
            pr.setKey("pr");
            pr.setSort(3);
            pr.setValue(prTmp + "");
            pr.setUnit("PR/min");

            WaitUploadMeatureReq.Data dateTime = new WaitUploadMeatureReq().new Data();
            dateTime.setName("测量日期");
            dateTime.setKey("date");
            dateTime.setSort(4);
            // The date entry is stamped when the upload notice is handled, not when the reading
            // was taken.
            dateTime.setValue(DateUtil.formatDateTime(new Date()));
            dateTime.setUnit("");


            WaitUploadMeatureReq.Data step = new WaitUploadMeatureReq().new Data();
            step.setName("测量时长");
            step.setKey("step");
            step.setSort(5);
            // The duration is recovered from the on-screen text by removing the "measure time"
            // prefix that refreshView adds.
            step.setValue(tvCheckTimeLong.getText().toString().replace(getString(R.string.meatsure_time), ""));
            step.setUnit("");


            // Entries are added in their sort order. Only what this list holds goes into the JSON
            // request.
            List<WaitUploadMeatureReq.Data> datas = new ArrayList<>();
            datas.add(spo);
            datas.add(pi);
            datas.add(pr);
            datas.add(dateTime);
            waitUploadMeatureReq.setData(datas);

            // The request is serialized with JsonUtils and sent with the card's sceneId as a
            // string.
            mPresenter.uploadMeatureData(userIndexId, JsonUtils.ObjectToJson(waitUploadMeatureReq), gatherInfo.getSceneId() + "");
        }
    }

    @Override
    public GatherInfo getGatherInfo() {
        return gatherInfo;
    }

    @Override
    public TextView getObStart() {
        return obStart;
    }

    @Override
    public void rebindCard(String userIndexId, Device device) {
        // userIndexId arrives as a string and is parsed for the comparison. A non-numeric value
        // throws NumberFormatException here.
        if (gatherInfo.getUserIndex().getUserIndexId() == Integer.parseInt(userIndexId)) {
            // The old MAC must be unregistered before setMac overwrites it, or the old service
            // registration could not be found.
            mPresenter.unRegisterDeviceService(gatherInfo.getUserIndex().getMac());
            gatherInfo.getUserIndex().setDeviceId(device.getDeviceId());
            gatherInfo.getUserIndex().setDeviceType(device.getDeviceType());
            gatherInfo.getUserIndex().setMac(device.getMac());
            // Status 0 clears the deleted mark that delDeviceByUserDeviceId sets, so the start
            // button works again.
            gatherInfo.getUserIndex().setStatus(0);
            gatherInfo.setDevice(device);
            mPresenter.registerDeviceService(device.getMac());
        }


    }

    @Override
    public void delDeviceByUserDeviceId(int userDeviceId) {
        if (gatherInfo.getUserIndex().getUserDeviceId() == userDeviceId) {
            // Marks the card's device as deleted. The start button then offers the device chooser
            // instead of connecting.
            gatherInfo.getUserIndex().setStatus(1);
        }

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerFBloodOxygenComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated without attaching to the container; the fragment framework
        // attaches the returned root.
        binding = FragmentBloodoxygenBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void showLoading() {
        // The list's own loading indicator is used here, not the progress dialog that showLoad
        // shows.
        binding.pullToLoadView.setLoading(true);
    }

    @Override
    public void hideLoading() {
        FBloodOxygenContract.View.super.hideLoading();
    }

    /**
     * Ends a list load, passes isRefresh to setMore, and sets the empty layout's state.
     */
    @Override
    public void hideLoading(boolean isRefresh) {
        binding.pullToLoadView.setMore(isRefresh);
        binding.pullToLoadView.setComplete();
        binding.pullToLoadView.setLoading(false);
        binding.pullToLoadView.getEmptyLayout().setState(4);
    }

    @Override
    public void showIsEmpty(int size) {
        // Any size of 0 or less shows the empty placeholder in the header.
        if (size > 0) {
            rl_empty.setVisibility(View.GONE);
        } else {
            rl_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoad(String msg) {
        showProgressLoading(msg);
    }

    @Override
    public void hideLoad() {
        hideProgressLoading(getActivity());
    }

    @Override
    public void showMessage(@NonNull String msg) {
        AppContainer.showToast(getActivity(), msg);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        FBloodOxygenContract.View.super.launchActivity(intent);
    }

    @Override
    public void killMyself() {
        FBloodOxygenContract.View.super.killMyself();
    }

    /**
     * Both id getters read from gatherInfo, so they reflect updates made by rebindCard.
     */
    @Override
    public int getUserIndexId() {
        return getGatherInfo().getUserIndex().getUserIndexId();
    }

    @Override
    public int getUserMeatureId() {
        return getGatherInfo().getUserMeasurement().getUserMeasurementId();
    }

    @Override
    public void userSelect(UserMeasurement userMeasurement) {

    }

    /**
     * Clears history through the presenter, which is given the chart so it can clear it too.
     */
    @Override
    public void clearHisRecord() {
        mPresenter.localClearData(lineChart);
    }
}

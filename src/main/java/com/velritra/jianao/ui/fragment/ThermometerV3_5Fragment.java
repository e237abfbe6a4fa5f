/*
 * Shows one user's thermometer card and drives its Bluetooth measurement session through the
 * injected presenter. initData builds the header, registers the device service and loads history,
 * and the start button's tag and the client's connect state choose between connecting and
 * disconnecting. Live readings reach refreshView, which keeps the latest value in averTmp;
 * checkEnd later broadcasts that value, and uploadMeatureData packs it into a batch upload. While
 * connected, a repeating timer asks the presenter for settings until syncHistorySucc sets
 * isSyncHistorySucc; batchUploadData parses hex history records into the same upload format. Card
 * rebinding, deletion, unit and name changes arrive through the NoticeCallBack interfaces and are
 * filtered against gatherInfo.
 */
package com.velritra.jianao.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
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
import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.base.notification.NotificationCenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.MvpHelper;
import com.jess.arms.utils.JsonUtils;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.ble.TWJResultV3_5;
import com.velritra.jianao.api.entity.pojo.Device;
import com.velritra.jianao.api.entity.pojo.GatherInfo;
import com.velritra.jianao.api.entity.pojo.Temperture;
import com.velritra.jianao.api.entity.pojo.TemptureJiSettingInfo;
import com.velritra.jianao.api.entity.pojo.UserMeasurement;
import com.velritra.jianao.api.entity.req.BatchMeatureData;
import com.velritra.jianao.api.entity.req.MeatureData;
import com.velritra.jianao.api.entity.req.WaitUploadMeatureReq;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.app.VelritraFragment;
import com.velritra.jianao.ccmp.component.DaggerFThermometerV3_5Component;
import com.velritra.jianao.ccmp.contract.FThermometerV3_5Contract;
import com.velritra.jianao.ccmp.presenter.FThermometerV3_5Presenter;
import com.velritra.jianao.databinding.FragmentTemperatureBinding;
import com.velritra.jianao.ui.adapter.ThermometerInfoAdapter;
import com.velritra.jianao.ui.widget.CircleProgressView;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.dialog.SimpleDialog;
import com.velritra.jianao.ui.widget.echart.TEChartWebView;
import com.velritra.jianao.ui.widget.pulltoloadview.PullCallback;
import com.velritra.jianao.utils.AntiShakeUtils;
import com.velritra.jianao.utils.MD5;
import com.velritra.jianao.utils.WarningTipsHelper;
import com.velritra.jianao.utils.common.DateUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ThermometerV3_5Fragment extends VelritraFragment<FThermometerV3_5Presenter> implements
        FThermometerV3_5Contract.View
        , NoticeCallBack.UserChooseClaaBack
        , NoticeCallBack.TempertureInfoCallBack
        , NoticeCallBack.ThermometerCallBack
        , NoticeCallBack.ClearCloudDataCallBack
        , NoticeCallBack.RebindCardCallBack
        , NoticeCallBack.DelDeviceCallBack {
    /**
     * Set by syncHistorySucc and cleared by resetView and stopCountDownTimer; while true, the
     * polling timer stops itself and batchUploadData skips its work.
     */
    private boolean isSyncHistorySucc = false;
    private TextView obStart;
    private TextView batteryPresent, batteryTips, tvName, tvCreateTime, tvDeviceStateTips, tvTempNow, tvInput;
    private GatherInfo gatherInfo;
    List<Temperture> tempertureInfos;
    CircleProgressView tempProgress;
    TEChartWebView lineChart;
    DividerItemDecoration decoration;
    BaseLinearLayoutManager linearLayoutManager;
    ThermometerInfoAdapter mAdapter;
    private RelativeLayout rl_empty;
    RelativeLayout.LayoutParams params;
    private FragmentTemperatureBinding binding;
    private CountDownTimer countDownTimer;
    /**
     * Latest live reading in Celsius, written by refreshView; checkEnd uploads it only when it is
     * above zero, and resetView puts it back to 0.
     */
    private Float averTmp = 0f;
    private ImageView ivShare, ivMore, ivSetting, ivBpTemp;
    /**
     * Start time handed to refreshView; uploadMeatureData uses it as the measurement time, falling
     * back to the current time while it is still 0.
     */
    private long startCheckTime = 0;
    /**
     * Lower clamp for the progress value in refreshView; it starts at 0 and nothing shown here
     * changes it.
     */
    private Float globalMinTmp = 0f;

    /**
     * 此方法针对此设备做测量通知
     */
    private void checkSendWarnRing(float temperature) {
        // The setting is looked up by device MAC plus the measurement user's id turned into a
        // string, the same key used in initData and refreshView.
        TemptureJiSettingInfo settingInfo = VelritraApplication.getInstance().getTwjSettingInfo(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId() + "");
        // A missing setting skips the warning; the warning fires only when getIsOpenRemind returns
        // 0, passing the setting's getDwsz and getGwsz values with WARNING07.
        if (settingInfo != null && settingInfo.getIsOpenRemind() == 0) {
            WarningTipsHelper.notifyWarningTips(temperature, settingInfo.getDwsz(), settingInfo.getGwsz(), Constants.WARNING07);
        }
    }


    /**
     * 摄氏度转华氏度
     */
    private String toFahrenheitText(float value) {
        // Example: 37.0 gives 37.0 * 1.8 + 32 = 98.6, formatted as "98.60"; Locale.ENGLISH keeps
        // the dot as the decimal separator.
        double tep = value * 1.8 + 32.00;
        return String.format(Locale.ENGLISH, "%.2f", (float) tep);
    }

    /**
     * 华氏度转摄氏度换
     */
    private String toCelsiusText(float value) {
        // Example: 98.6 gives (98.6 - 32) * 5 / 9 = 37.0. HALF_UP rounds to two places, but
        // doubleValue drops trailing zeros, so the text is "37.0" rather than "37.00".
        double tep = (value - 32f) * 5.0 / 9.00;
        BigDecimal bigDecimal = new BigDecimal(tep).setScale(2, RoundingMode.HALF_UP);
        return bigDecimal.doubleValue() + "";
    }


    private void initRecyclerView() {
        binding.pullToLoadView.setBackgroundResource(R.color.transparent);
        binding.pullToLoadView.getRecyclerView().setLayoutManager(linearLayoutManager);
        binding.pullToLoadView.setAdapter(mAdapter);
        // Load-more is switched on, but onLoadMore below is empty, so only a pull-to-refresh
        // reloads the list.
        binding.pullToLoadView.isLoadMoreEnabled(true);
        binding.pullToLoadView.isPullEnabled(true);
        binding.pullToLoadView.setFirstLoad();
        binding.pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void onLoadMore() {
            }

            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads history and also asks the presenter to refresh the
                // setting, unlike resetView, which passes false.
                loadHisData(true);
            }
        });
        binding.pullToLoadView.getRecyclerView().setHasFixedSize(true);
        binding.pullToLoadView.getRecyclerView().setNestedScrollingEnabled(false);
    }

    /**
     * Both values go into the arguments Bundle so they survive recreation; initData reads
     * DEVICE_INFO back out of it.
     */
    public static ThermometerV3_5Fragment newInstance(int sceneId, GatherInfo gatherInfo) {
        Bundle args = new Bundle();
        args.putInt(Constants.SCENE_TYPE, sceneId);
        args.putSerializable(Constants.DEVICE_INFO, gatherInfo);
        ThermometerV3_5Fragment fragment = new ThermometerV3_5Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 点击查看是否移除
     */
    private void showPopupMenu(View view) {
        // View当前PopupMenu显示的相对View的位置
        PopupMenu popupMenu = new PopupMenu(getActivity(), view);
        // menu布局
        popupMenu.getMenuInflater().inflate(R.menu.device_more_menu, popupMenu.getMenu());
        // menu的item点击事件
        popupMenu.setOnMenuItemClickListener(item -> {

            // Delete asks for confirmation first; only the positive button calls delCard with the
            // card's user index id.
            if (item.getItemId() == R.id.menu_del_card) {
                new SimpleDialog.Builder().setTitle(getString(R.string.del_ard)).setMessage(getString(R.string.del_ard_desc)).setMessageTopLogo(R.mipmap.ic_warn)
                        .setPositiveText(getString(R.string.common_action_ok)).setNegativeText(getString(R.string.common_action_cancel))
                        .setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                            @Override
                            public void onPositiveButtonClicked(int requestCode) {
                                mPresenter.delCard(gatherInfo.getUserIndex().getUserIndexId());
                            }

                            @Override
                            public void onNegativeButtonClicked(int requestCode) {
                            }
                        }).build().show(ThermometerV3_5Fragment.this);
            } else if (item.getItemId() == R.id.menu_rebind_device) {
                // Rebind goes straight to device choice with the card's user index; the result
                // comes back through rebindCard.
                mPresenter.goDeviceChoose(gatherInfo.getUserIndex());
            }
            // Returning false leaves the click unconsumed, so the menu handles it as usual.
            return false;
        });
        popupMenu.show();
    }


    private void startCountDownTimer() {
        // Any running timer is cancelled before a new one is made, so repeated connect successes
        // never leave two timers polling at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (countDownTimer == null) {
            // A 60 s countdown with 30 s ticks; onFinish starts it again, so getSetting keeps
            // being called about every 30 seconds until history sync succeeds or
            // stopCountDownTimer runs.
            countDownTimer = new CountDownTimer(60 * 1000, 30 * 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Once sync has succeeded, the timer cancels itself on its next tick; a
                    // cancelled timer does not reach onFinish, so it is not restarted.
                    if (isSyncHistorySucc) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    } else {
                        mPresenter.getSetting(gatherInfo.getDevice().getMac());
                    }
                }

                @Override
                public void onFinish() {
                    countDownTimer.start();
                }
            };
            countDownTimer.start();
        }
    }


    private void stopCountDownTimer() {
        // The sync flag is cleared too, so the next connection polls again and batchUploadData
        // accepts records again.
        isSyncHistorySucc = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void batchUploadData(Set<String> hisRecord) {
        // After a successful sync, later record sets are ignored.
        if (isSyncHistorySucc) {
            return;
        }
        List<MeatureData> meatureList = new ArrayList<>();
        BatchMeatureData batchMeatureData = new BatchMeatureData();
        // Each record is a hex string. Characters 8-10 give the type and 12-16 the raw
        // temperature; for a record of 32 characters, characters 16-28 hold six one-byte fields
        // for year, month, day, hour, minute and second.
        for (String record : hisRecord) {
            try {
                // A record too short for these substrings throws; the catch below drops it and the
                // loop goes on with the next record.
                String type = record.substring(8, 10);
                String temp = "";
                // Type "1A" decodes straight to Celsius. Type "15" decodes to a Fahrenheit value
                // that toCelsiusText converts, so every value uploaded is Celsius. Any other type
                // is skipped.
                if ("1A".equals(type)) {
                    String tempReal = record.substring(12, 16);
                    temp = TWJResultV3_5.getTempture(TWJResultV3_5.ReplyType.NOTIFY_SYNC_DATA_SSD_TWO, tempReal);
                } else if ("15".equals(type)) {
                    String tempReal = record.substring(12, 16);
                    temp = toCelsiusText(Float.parseFloat(TWJResultV3_5.getTempture(TWJResultV3_5.ReplyType.NOTIFY_SYNC_DATA_HSD_TWO, tempReal)));
                } else {
                    continue;
                }
                // The length is checked only after the temperature is decoded, so records of the
                // right type but the wrong length are dropped here.
                if (record.length() != 32) {
                    continue;
                }
                // Each byte is read as hex and zero-padded to two digits; for example, a month
                // byte "0C" becomes "12" and a minute byte "05" stays "05".
                String year = String.format("%02d", Integer.parseInt(record.substring(16, 18), 16));
                String month = String.format("%02d", Integer.parseInt(record.substring(18, 20), 16));
                String day = String.format("%02d", Integer.parseInt(record.substring(20, 22), 16));
                String hours = String.format("%02d", Integer.parseInt(record.substring(22, 24), 16));
                String minute = String.format("%02d", Integer.parseInt(record.substring(24, 26), 16));
                String sec = String.format("%02d", Integer.parseInt(record.substring(26, 28), 16));
                List<WaitUploadMeatureReq.Data> dataList = new ArrayList<>();
                MeatureData meatureData = new MeatureData();
                WaitUploadMeatureReq uploadMeatureReq = new WaitUploadMeatureReq();
                uploadMeatureReq.setTitle("体温计");

                WaitUploadMeatureReq tempReq = new WaitUploadMeatureReq();
                WaitUploadMeatureReq.Data tempMeatureData = tempReq.new Data();
                tempMeatureData.setName("测量温度");
                tempMeatureData.setKey("temp");
                tempMeatureData.setSort(1);
                tempMeatureData.setValue(temp);
                tempMeatureData.setUnit("℃");

                WaitUploadMeatureReq meatureTimeReq = new WaitUploadMeatureReq();
                WaitUploadMeatureReq.Data meatureTimeData = meatureTimeReq.new Data();
                meatureTimeData.setName("测量日期");
                meatureTimeData.setKey("date");
                meatureTimeData.setSort(2);
                // Only two year digits are stored, so "20" is put in front to build a yyyy-MM-dd
                // HH:mm:ss string.
                meatureTimeData.setValue("20" + year + "-" + month + "-" + day + " " + hours + ":" + minute + ":" + sec);
                meatureTimeData.setUnit("min");

                dataList.add(tempMeatureData);
                dataList.add(meatureTimeData);
                uploadMeatureReq.setData(dataList);

                meatureData.setUserMeasurementResult(JsonUtils.ObjectToJson(uploadMeatureReq));
                meatureData.setUserIndexId(gatherInfo.getUserIndex().getUserIndexId());
                meatureData.setSceneId(gatherInfo.getSceneId() + "");
                // The key is the MD5 of user index id, measurement time and scene id, so two
                // records with the same time for the same card get the same key.
                meatureData.setKey(MD5.hexdigest(meatureData.getUserIndexId() + meatureTimeData.getValue() + meatureData.getSceneId()));
                meatureData.setUserMeasurementTime(meatureTimeData.getValue());
                meatureList.add(meatureData);
            } catch (Exception e) {
            }
        }
        // The presenter is called only when at least one record parsed; an empty or fully rejected
        // set sends nothing.
        if (meatureList.size() > 0) {
            batchMeatureData.setList(meatureList);
            mPresenter.batchUploadMeatureData(batchMeatureData);
        }
    }

    @Override
    public void checkEnd() {
        if (averTmp > 0) {
            // Broadcasts through the ThermometerCallBack notifier, which this class implements;
            // uploadMeatureData compares the user index id before building an upload, so only the
            // matching card sends data.
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.ThermometerCallBack.class).uploadMeatureData(gatherInfo.getUserIndex().getUserIndexId(), "" + averTmp);
        } else {
            // A reading of 0 means refreshView has produced nothing since the last resetView, so
            // an error toast is shown instead.
            showMessage(getString(R.string.data_save_temp_error));
        }
    }

    @Override
    public void clearHisRecord() {
        mPresenter.localClearData(lineChart);
    }

    @Override
    public void connectDeviceError(String msg) {
        // Stopping the timer also clears the sync flag before the view falls back to the
        // disconnected state.
        stopCountDownTimer();
        this.hideLoad();
        tvDeviceStateTips.setText(getString(R.string.health_target_device_info_status_not_connected));
        obStart.setText(getString(R.string.health_target_device_info_connect_action_normal));
        // The tag is what the start button's click handler reads to decide its action.
        obStart.setTag("DISCONNECT");
        tvDeviceStateTips.setTextColor(getResources().getColor(R.color.text_color_999999));
        batteryPresent.setText("");
        batteryPresent.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_battery_0), null);
        batteryTips.setVisibility(View.GONE);
        showMessage(msg);
    }

    @Override
    public void connectDeviceSucc() {
        this.hideLoad();
        tvDeviceStateTips.setText(getString(R.string.health_target_device_info_status_connect_success));
        obStart.setText(getString(R.string.health_target_device_info_connect_action_selected));
        obStart.setTag("STOP");
        tvDeviceStateTips.setTextColor(getResources().getColor(R.color.color_36a0ef));
        showMessage(getString(R.string.device_connect_succ));
        // Marks this measurement user as the device's current user; the click handler refuses
        // other users while this entry holds a different id.
        VelritraApplication.getInstance().putConnectMeatureUser(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId());
        // History polling starts only after a successful connection.
        startCountDownTimer();
    }

    @Override
    public void delDeviceByUserDeviceId(int userDeviceId) {
        if (gatherInfo.getUserIndex().getUserDeviceId() == userDeviceId) {
            // Status 1 makes the start button show the device-deleted dialog instead of
            // connecting; rebindCard puts it back to 0.
            gatherInfo.getUserIndex().setStatus(1);
        }
    }

    @Override
    public void deleteTemptureRecord(Temperture temptureBean) {
        // The confirmation dialog is shown only if the record is in the loaded list; break stops
        // after the first match, so at most one dialog opens.
        for (Temperture temperture : tempertureInfos) {
            if (temperture.getUserIndexMeasuredDataId() == temptureBean.getUserIndexMeasuredDataId()) {
                new SimpleDialog.Builder().setTitle(getString(R.string.common_alert_tips_title)).setMessage(getString(R.string.health_record_delete_dialog_instruction))
                        .setMessageTopLogo(R.mipmap.ic_warn).setPositiveText(getString(R.string.common_action_ok)).setNegativeText(getString(R.string.common_action_cancel))
                        .setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                            @Override
                            public void onPositiveButtonClicked(int requestCode) {
                                mPresenter.deleteIndexData(temptureBean.getUserIndexMeasuredDataId());
                            }

                            @Override
                            public void onNegativeButtonClicked(int requestCode) {
                            }
                        }).build().show(ThermometerV3_5Fragment.this);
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
        return getGatherInfo().getUserIndex().getUserIndexId();
    }

    @Override
    public int getUserMeatureId() {
        return getGatherInfo().getUserMeasurement().getUserMeasurementId();
    }

    @Override
    public void hideLoad() {
        // Hides the progress dialog opened by showLoad or the connect action, separate from the
        // list's pull-to-refresh loading state.
        hideProgressLoading(getActivity());
    }

    @Override
    public void hideLoading() {
        MvpHelper.hideLoading(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The card data comes from the arguments set in newInstance; every other method depends on
        // gatherInfo being set here.
        this.gatherInfo = (GatherInfo) getArguments().getSerializable(Constants.DEVICE_INFO);
        // The header is inflated without a parent and later handed to the adapter as its custom
        // header, so all these views live inside the list.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.view_thermometer_v3_5_head, null);
        ivShare = headView.findViewById(R.id.iv_share);
        ivMore = headView.findViewById(R.id.iv_more);
        batteryPresent = headView.findViewById(R.id.tv_battery_present);
        batteryTips = headView.findViewById(R.id.tv_battery_tips);
        ivBpTemp = headView.findViewById(R.id.iv_bp_temp);
        rl_empty = headView.findViewById(R.id.rl_empty);
        tvName = headView.findViewById(R.id.tv_name);
        tvCreateTime = headView.findViewById(R.id.tv_create_time);
        tvDeviceStateTips = headView.findViewById(R.id.tv_device_state_tips);
        obStart = headView.findViewById(R.id.ob_start_v35);
        tvTempNow = headView.findViewById(R.id.tv_temp_now);
        ivSetting = headView.findViewById(R.id.iv_setting);
        tvInput = headView.findViewById(R.id.tv_input);
        tvName.setText(gatherInfo.getUserMeasurement().getUsername());
        tvCreateTime.setText(DateUtil.format(new Date(gatherInfo.getCreateTimeStamp()), "yyyy-MM-dd HH:mm"));

        // The device service is registered under the device MAC here; rebindCard unregisters and
        // re-registers it when the device changes.
        mPresenter.registerDeviceService(gatherInfo.getDevice().getMac());
        TemptureJiSettingInfo settingInfo = VelritraApplication.getInstance().getTwjSettingInfo(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId() + "");
        // Unit 0 selects the Celsius scale image and any other value the Fahrenheit one;
        // unitChange swaps it later.
        if (settingInfo.getUnit() == 0) {
            ivBpTemp.setBackgroundResource(R.mipmap.ic_tiwen_poin);
        } else {
            ivBpTemp.setBackgroundResource(R.mipmap.ic_tiwen_poin_f);
        }
        obStart.setOnClickListener(v -> {
            // Rapid repeated clicks are dropped before any check runs.
            if (AntiShakeUtils.isInvalidClick(v)) {
                return;
            }
            // Checks run in order: a deleted card, then a device held by another measurement user,
            // then the connection state.
            if (gatherInfo.getUserIndex().getStatus() == 1) {
                new SimpleDialog.Builder().setTitle(getString(R.string.common_alert_tips_title)).setMessage(getString(R.string.device_is_del)).setMessageTopLogo(R.mipmap.ic_warn)
                        .setPositiveText(getString(R.string.common_action_ok)).setNegativeText(getString(R.string.common_action_cancel))
                        .setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                            @Override
                            public void onPositiveButtonClicked(int requestCode) {
                                mPresenter.goDeviceChoose(gatherInfo.getUserIndex());
                            }

                            @Override
                            public void onNegativeButtonClicked(int requestCode) {
                            }
                        }).build().show(ThermometerV3_5Fragment.this);
                return;
            }
            // A stored user id above 0 that differs from this card's user means another card is
            // using the device.
            if (VelritraApplication.getInstance().getConnectMeatureUser(gatherInfo.getDevice().getMac()) > 0
                    && VelritraApplication.getInstance().getConnectMeatureUser(gatherInfo.getDevice().getMac()) != gatherInfo.getUserMeasurement().getUserMeasurementId()) {
                showMessage(getString(R.string.device_is_using));
                return;
            }
            // 0: disconnected, 1: connecting, 2: connected, 3: disconnecting
            int state = VelritraApplication.getInstance().getBleClient().getConnectStatus(gatherInfo.getDevice().getMac());
            switch (state) {
                case 2:
                    // When connected, either known tag leads to a disconnect; with no tag set the
                    // text is "null" and nothing happens.
                    if ("STOP".equals(obStart.getTag() + "")) {
                        mPresenter.disConnnetDevice(gatherInfo.getDevice().getMac());
                    } else if ("DISCONNECT".equals(obStart.getTag() + "")) {
                        mPresenter.disConnnetDevice(gatherInfo.getDevice().getMac());
                    }
                    break;
                case 1:
                    showMessage(getString(R.string.device_is_connecting));
                    break;
                case 3:
                    showMessage(getString(R.string.device_is_disconnecting));
                    break;
                case 0:
                    // Before connecting, the view and sync flag are reset and the device is
                    // claimed for this user, so a second card is blocked while this one connects.
                    resetView();
                    VelritraApplication.getInstance().putConnectMeatureUser(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId());
                    showProgressLoading(getString(R.string.device_is_connecting_dialog));
                    mPresenter.connectDevice(gatherInfo.getDevice().getMac());
                    break;
                default:
                    // Any state outside 0-3 is treated as a reason to disconnect.
                    mPresenter.disConnnetDevice(gatherInfo.getDevice().getMac());
                    break;
            }
        });
        ivShare.setOnClickListener(v -> NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CardChooseCallBack.class).shareCard(gatherInfo));
        ivMore.setOnClickListener(v -> {
            // Delete and rebind are offered only while the device's connect status is 0.
            if (VelritraApplication.getInstance().getBleClient(this).getConnectStatus(gatherInfo.getDevice().getMac()) != 0) {
                showMessage(getString(R.string.can_not_del_or_rebind));
            } else {
                showPopupMenu(v);
            }
        });
        tvInput.setOnClickListener(v -> NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CardChooseCallBack.class).twjInputSelect(gatherInfo));
        ivSetting.setOnClickListener(v -> NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CardChooseCallBack.class).twjSettingSelect(gatherInfo));
        lineChart = headView.findViewById(R.id.ev_line);
        tempProgress = headView.findViewById(R.id.cpv_progress);
        mAdapter.setCustomHeaderView(headView);
        initRecyclerView();
        // History is first loaded 300 ms later on the main thread's Handler, after the header and
        // list have been set up.
        new Handler().postDelayed(() -> {
            loadHisData(true);
        }, 300);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTemperatureBinding.inflate(inflater, container, false);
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

    @Override
    public void loadHisData(boolean needRefreshSetting) {
        // Guards against a call before the presenter has been injected.
        if (mPresenter != null) {
            mPresenter.getIndexDetail(true, needRefreshSetting, gatherInfo.getUserIndex().getUserIndexId(), lineChart);
        }
    }

    @Override
    public void onDestroy() {
        // Stops the polling timer so it cannot call the presenter after the fragment is gone.
        stopCountDownTimer();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped with the view; methods that use binding, such as refreshRecord,
        // showLoading and hideLoading, need the view to exist.
        binding = null;
    }

    @Override
    public void rebindCard(String userIndexId, Device device) {
        // Only the card whose user index id matches is rebound; the id arrives as a string and is
        // parsed, so non-numeric text throws.
        if (gatherInfo.getUserIndex().getUserIndexId() == Integer.parseInt(userIndexId)) {
            // The old service is unregistered using the MAC still stored on the user index, before
            // that MAC is overwritten below.
            mPresenter.unRegisterDeviceService(gatherInfo.getUserIndex().getMac());
            gatherInfo.getUserIndex().setDeviceId(device.getDeviceId());
            gatherInfo.getUserIndex().setDeviceType(device.getDeviceType());
            gatherInfo.getUserIndex().setMac(device.getMac());
            // Status 0 clears any deleted mark set by delDeviceByUserDeviceId, so the start button
            // can connect again.
            gatherInfo.getUserIndex().setStatus(0);
            gatherInfo.setDevice(device);
            mPresenter.registerDeviceService(device.getMac());
        }
    }

    @Override
    public void refreshBattery(int batteryLevel) {
        // Battery levels 0-3 map to icons 1-4; any other level leaves the previous icon but clears
        // the text.
        batteryPresent.setText("");
        switch (batteryLevel) {
            case 3:
                batteryTips.setVisibility(View.GONE);
                batteryPresent.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_battery_4), null);
                break;
            case 2:
                batteryTips.setVisibility(View.GONE);
                batteryPresent.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_battery_3), null);
                break;
            case 1:
                batteryTips.setVisibility(View.GONE);
                batteryPresent.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_battery_2), null);
                break;
            case 0:
                batteryTips.setVisibility(View.GONE);
                batteryPresent.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_battery_1), null);
                break;
        }
    }

    @Override
    public void refreshRecord() {
        binding.pullToLoadView.initLoad();
    }

    @Override
    public void refreshUser(UserMeasurement userMeasurement) {
        // The incoming id is boxed so equals can compare it with this card's measurement user id;
        // only a match updates the name.
        if (Integer.valueOf(userMeasurement.getUserMeasurementId()).equals(gatherInfo.getUserMeasurement().getUserMeasurementId())) {
            tvName.setText(userMeasurement.getUsername());
        }
    }

    @Override
    public void refreshView(float twj, long startCheckTime) {
        // The warning check uses the raw Celsius reading, before any clamping.
        checkSendWarnRing(twj);
        this.startCheckTime = startCheckTime;
        // The progress dial shows the reading minus 25, clamped to globalMinTmp..20; for example,
        // 37.5 gives 12.5, which shows as 12, and 46 is capped at 20.
        float twjTemp = twj - 25;
        if (twjTemp < globalMinTmp) {
            twjTemp = globalMinTmp;
        } else if (twjTemp > 20) {
            twjTemp = 20;
        }
        tempProgress.setProgress((int) twjTemp);
        // The unclamped Celsius value is kept for checkEnd, whatever unit is on screen.
        averTmp = twj;
        TemptureJiSettingInfo settingInfo = VelritraApplication.getInstance()
                .getTwjSettingInfo(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId() + "");
        // The setting's unit decides the display: 0 shows Celsius to two places, otherwise
        // toFahrenheitText converts it.
        if (settingInfo.getUnit() == 0) {
            tvTempNow.setText(String.format(Locale.ENGLISH, "%.2f", twj));
        } else {
            tvTempNow.setText(toFahrenheitText(twj));
        }
    }

    @Override
    public void resetView() {
        // Clears the sync flag and the stored reading so a new session starts fresh, then reloads
        // history without refreshing the setting.
        isSyncHistorySucc = false;
        averTmp = 0f;
        tempProgress.setProgress(0);
        tvTempNow.setText("--");
        batteryPresent.setText("");
        batteryPresent.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_battery_0), null);
        batteryTips.setVisibility(View.GONE);
        loadHisData(false);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerFThermometerV3_5Component.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void showIsEmpty(int size) {
        // The empty-state layout in the header is shown only when the loaded list has no rows.
        if (size > 0) {
            rl_empty.setVisibility(View.GONE);
        } else {
            rl_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoad(String loadString) {
        showProgressLoading(loadString);
    }

    @Override
    public void showLoading() {
        binding.pullToLoadView.setLoading(true);
    }

    @Override
    public void showMessage(@NonNull String message) {
        AppContainer.showToast(getActivity(), message);
    }

    @Override
    public void syncHistoryData() {
        // The MAC and the fixed argument 1 are passed to the presenter as they stand.
        mPresenter.syncHistory(gatherInfo.getDevice().getMac(), 1);
    }

    @Override
    public void syncHistorySucc() {
        // Takes effect on the timer's next tick and on any later batchUploadData call.
        isSyncHistorySucc = true;
    }

    @Override
    public void syncTime() {
        mPresenter.syncTime(gatherInfo.getDevice().getMac());
    }

    @Override
    public void unitChange(String mac, Integer userMeasurement, boolean isF) {
        // The change applies only when both the device MAC and the measurement user match this
        // card.
        if (mac.equals(gatherInfo.getDevice().getMac()) && gatherInfo.getUserMeasurement().getUserMeasurementId() == userMeasurement.intValue()) {
            if (isF) {
                ivBpTemp.setBackgroundResource(R.mipmap.ic_tiwen_poin_f);
            } else {
                ivBpTemp.setBackgroundResource(R.mipmap.ic_tiwen_poin);
            }
        }
    }

    @Override
    public void uploadMeatureData(Integer userIndexId, String twj) {
        // Uploads only for the card whose user index id matches, since the broadcast from checkEnd
        // reaches every ThermometerCallBack listener.
        if (gatherInfo.getUserIndex().getUserIndexId().intValue() == userIndexId.intValue()) {
            List<MeatureData> meatureList = new ArrayList<>();
            BatchMeatureData batchMeatureData = new BatchMeatureData();
            List<WaitUploadMeatureReq.Data> dataList = new ArrayList<>();
            MeatureData meatureData = new MeatureData();
            WaitUploadMeatureReq uploadMeatureReq = new WaitUploadMeatureReq();
            uploadMeatureReq.setTitle("体温计");

            WaitUploadMeatureReq tempReq = new WaitUploadMeatureReq();
            WaitUploadMeatureReq.Data tempMeatureData = tempReq.new Data();
            tempMeatureData.setName("测量温度");
            tempMeatureData.setKey("temp");
            tempMeatureData.setSort(1);
            // The value is sent as given, with the unit marked as ℃; checkEnd passes averTmp,
            // which is always Celsius.
            tempMeatureData.setValue(twj);
            tempMeatureData.setUnit("℃");

            WaitUploadMeatureReq meatureTimeReq = new WaitUploadMeatureReq();
            WaitUploadMeatureReq.Data meatureTimeData = meatureTimeReq.new Data();
            meatureTimeData.setName("测量日期");
            meatureTimeData.setKey("date");
            meatureTimeData.setSort(2);
            // Uses the start time from refreshView, or the current time if none has been recorded.
            meatureTimeData.setValue(DateUtil.formatDateTime(startCheckTime == 0 ? new Date() : new Date(startCheckTime)));
            meatureTimeData.setUnit("");

            dataList.add(tempMeatureData);
            dataList.add(meatureTimeData);
            uploadMeatureReq.setData(dataList);

            meatureData.setUserMeasurementResult(JsonUtils.ObjectToJson(uploadMeatureReq));
            meatureData.setUserIndexId(userIndexId);
            meatureData.setSceneId(gatherInfo.getSceneId() + "");
            // The key is built the same way as in batchUploadData, from user index id, time string
            // and scene id.
            meatureData.setKey(MD5.hexdigest(meatureData.getUserIndexId() + meatureTimeData.getValue() + meatureData.getSceneId()));
            meatureData.setUserMeasurementTime(meatureTimeData.getValue());
            meatureList.add(meatureData);
            if (meatureList.size() > 0) {
                batchMeatureData.setList(meatureList);
                mPresenter.batchUploadMeatureData(batchMeatureData);
            }
        }
    }

    @Override
    public void hideLoading(boolean havaMore) {
        // Ends the pull-to-refresh: records whether more pages exist, marks loading complete and
        // sets the empty layout's state.
        binding.pullToLoadView.setMore(havaMore);
        binding.pullToLoadView.setComplete();
        binding.pullToLoadView.setLoading(false);
        binding.pullToLoadView.getEmptyLayout().setState(4);
    }

    @Override
    public void goReport(String indexHisId) {

    }

    @Override
    public void userSelect(UserMeasurement userMeasurement) {

    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}

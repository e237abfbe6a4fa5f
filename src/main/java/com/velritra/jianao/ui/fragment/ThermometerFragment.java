/*
 * A fragment that drives one thermometer card: it connects to the card's Bluetooth device, starts
 * and stops a measurement, shows live readings, and lists the card's history with a chart.
 * initData reads the GatherInfo argument, inflates a header view that holds the controls and
 * chart, attaches it to the list adapter, and registers the device service with the presenter.
 * Presenter callbacks such as connectDeviceSucc, connectDeviceError, refreshView, checkEnd and
 * showIsEmpty update the header. Notification callbacks (unit change, delete, rebind, user rename,
 * upload) arrive for every card, so each compares ids or the MAC with this card's GatherInfo
 * before acting.
 */
package com.velritra.jianao.ui.fragment;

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
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.MvpHelper;
import com.jess.arms.utils.JsonUtils;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.Device;
import com.velritra.jianao.api.entity.pojo.GatherInfo;
import com.velritra.jianao.api.entity.pojo.Temperture;
import com.velritra.jianao.api.entity.pojo.TemptureJiSettingInfo;
import com.velritra.jianao.api.entity.pojo.UserMeasurement;
import com.velritra.jianao.api.entity.req.WaitUploadMeatureReq;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.app.VelritraFragment;
import com.velritra.jianao.ccmp.component.DaggerFThermometerComponent;
import com.velritra.jianao.ccmp.contract.FThermometerContract;
import com.velritra.jianao.ccmp.presenter.FThermometerPresenter;
import com.velritra.jianao.databinding.FragmentTemperatureBinding;
import com.velritra.jianao.ui.adapter.ThermometerInfoAdapter;
import com.velritra.jianao.ui.widget.CircleProgressView;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.dialog.SimpleDialog;
import com.velritra.jianao.ui.widget.echart.TEChartWebView;
import com.velritra.jianao.ui.widget.pulltoloadview.PullCallback;
import com.velritra.jianao.utils.AntiShakeUtils;
import com.velritra.jianao.utils.WarningTipsHelper;
import com.velritra.jianao.utils.common.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ThermometerFragment extends VelritraFragment<FThermometerPresenter> implements FThermometerContract.View, NoticeCallBack.UserChooseClaaBack
        , NoticeCallBack.TempertureInfoCallBack
        , NoticeCallBack.ThermometerCallBack, NoticeCallBack.ClearCloudDataCallBack, NoticeCallBack.RebindCardCallBack, NoticeCallBack.DelDeviceCallBack {

    /**
     * View binding, valid only between initView and onDestroyView, which sets it back to null; any
     * method that touches binding needs a live view.
     */
    private FragmentTemperatureBinding binding;
    private TextView tvName;
    private TextView tvCreateTime;
    private TextView tvDeviceStateTips;
    private TextView obStart;
    private TextView tvCheckTimeLong;
    /**
     * Card data taken from the fragment arguments in initData; rebindCard and
     * delDeviceByUserDeviceId change it in place, and most handlers read the MAC and ids from it.
     */
    private GatherInfo gatherInfo;
    CircleProgressView tempProgress;

    private TextView tvTempNow;
    private ImageView ivBpTemp;

    TEChartWebView lineChart;
    private RelativeLayout rl_empty;
    RelativeLayout.LayoutParams params;

    BaseLinearLayoutManager linearLayoutManager;
    ThermometerInfoAdapter mAdapter;
    DividerItemDecoration decoration;
    List<Temperture> tempertureInfos;

    private ImageView ivSetting;
    private TextView tvInput;
    private ImageView ivShare;
    private ImageView ivMore;

    /**
     * Wall-clock milliseconds of the first reading in the current measurement; 0 means no reading
     * yet, and resetView puts it back to 0.
     */
    private long startCheckTime = 0;
    /**
     * Holds the last temperature given to refreshView, not an average, and checkEnd decides from
     * it whether to upload.
     */
    private Float averTmp = 0f;
    /**
     * Lower bound for the progress value in refreshView; it stays 0 in this class.
     */
    private Float globalMinTmp = 0f;

    /**
     * 判断 温警
     */
    private void checkSendWarnRing(float tmp) {
        // Looks up the settings for this device MAC and measurement user, with the user id turned
        // into a string key. When none are found, no warning is raised.
        TemptureJiSettingInfo settingInfo = VelritraApplication.getInstance().getTwjSettingInfo(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId() + "");
        if (settingInfo != null && settingInfo.getIsOpenRemind() == 0) {
            // Passes the reading with the two thresholds from the settings and the WARNING07 code;
            // the helper decides whether a tip is shown.
            WarningTipsHelper.notifyWarningTips(tmp, settingInfo.getDwsz(), settingInfo.getGwsz(), Constants.WARNING07);
        }
    }

    /**
     * Converts Celsius to Fahrenheit as c × 1.8 + 32 and formats it to two decimals, for example
     * 37.0 gives "98.60". The English locale keeps the decimal separator a dot.
     */
    private String getF(float c) {
        double f = (double) c * 1.8 + 32;
        return String.format(Locale.ENGLISH, "%.2f", (float) f);
    }

    /**
     * Sets up the pull-to-load list that shows history below the custom header; a pull-to-refresh
     * reloads the history with a loading indicator.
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
                /**加载历史数据*/
                loadHisData(true);
            }
        });

        // Fixed size and no nested scrolling are set after the adapter is attached.
        binding.pullToLoadView.getRecyclerView().setHasFixedSize(true);
        binding.pullToLoadView.getRecyclerView().setNestedScrollingEnabled(false);
    }

    /**
     * 加载历史档案数据(曲线图)
     */
    private void loadHisData(boolean isShowLoading) {
        // The presenter is injected through setupFragmentComponent, so this guard skips the load
        // until injection has happened. The presenter gets the chart view so it can draw the
        // loaded data.
        if (mPresenter != null) {
            mPresenter.getIndexDetail(true, isShowLoading, gatherInfo.getUserIndex().getUserIndexId(), lineChart);
        }
    }

    /**
     * Builds the fragment with the scene type and the serializable GatherInfo as arguments;
     * initData later reads GatherInfo back under DEVICE_INFO.
     */
    public static ThermometerFragment newInstance(int sourceType, GatherInfo gatherInfo) {
        Bundle data = new Bundle();
        data.putInt(Constants.SCENE_TYPE, sourceType);
        data.putSerializable(Constants.DEVICE_INFO, gatherInfo);
        ThermometerFragment fragment = new ThermometerFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getArguments() is expected to hold DEVICE_INFO, so the fragment must be created through
        // newInstance.
        gatherInfo = (GatherInfo) getArguments().getSerializable(Constants.DEVICE_INFO);
        // The header is inflated with no parent and later given to the adapter as its custom
        // header, so all header views are looked up on this view and not on binding.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.view_thermometer_head, null);
        ivShare = inflate.findViewById(R.id.iv_share);
        ivMore = inflate.findViewById(R.id.iv_more);
        ivBpTemp = inflate.findViewById(R.id.iv_bp_temp);
        rl_empty = inflate.findViewById(R.id.rl_empty);
        tvName = inflate.findViewById(R.id.tv_name);
        tvCreateTime = inflate.findViewById(R.id.tv_create_time);
        tvDeviceStateTips = inflate.findViewById(R.id.tv_device_state_tips);
        tvCheckTimeLong = inflate.findViewById(R.id.tv_check_time_long);
        obStart = inflate.findViewById(R.id.ob_start);
        tvTempNow = inflate.findViewById(R.id.tv_temp_now);
        ivSetting = inflate.findViewById(R.id.iv_setting);
        tvInput = inflate.findViewById(R.id.tv_input);

        tvName.setText(gatherInfo.getUserMeasurement().getUsername());
        tvCreateTime.setText(DateUtil.format(new Date(gatherInfo.getCreateTimeStamp()), "yyyy-MM-dd HH:mm"));

        // Registers for events from this card's device MAC; rebindCard unregisters this MAC and
        // registers the new one.
        mPresenter.registerDeviceService(gatherInfo.getDevice().getMac());

        TemptureJiSettingInfo temptureJiSettingInfo = VelritraApplication.getInstance().getTwjSettingInfo(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId() + "");
        // Unit 0 picks the Celsius pointer icon, and any other value picks the Fahrenheit one;
        // unitChange later swaps it the same way.
        if (temptureJiSettingInfo.getUnit() == 0) {
            ivBpTemp.setBackgroundResource(R.mipmap.ic_tiwen_poin);
        } else {
            ivBpTemp.setBackgroundResource(R.mipmap.ic_tiwen_poin_f);
        }

        // The start button checks in order: debounce, a deleted card (status 1), the device in use
        // by another measurement user, then the connection state.
        obStart.setOnClickListener(v -> {
            if (AntiShakeUtils.isInvalidClick(v)) {
                return;
            }
            // Status 1 is set by delDeviceByUserDeviceId and cleared to 0 by rebindCard. In that
            // state, confirming the dialog opens device selection for this card, and nothing is
            // connected.
            if (gatherInfo.getUserIndex().getStatus() == 1) {
                new SimpleDialog.Builder()
                        .setTitle(getString(R.string.common_alert_tips_title))
                        .setMessage(getString(R.string.device_is_del))
                        .setMessageTopLogo(R.mipmap.ic_warn)
                        .setPositiveText(getString(R.string.common_action_ok))
                        .setNegativeText(getString(R.string.common_action_cancel))
                        .setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                            @Override
                            public void onPositiveButtonClicked(int which) {
                                mPresenter.goDeviceChoose(gatherInfo.getUserIndex());
                            }

                            @Override
                            public void onNegativeButtonClicked(int which) {

                            }
                        })
                        .build()
                        .show(this);
                return;
            }
            // A stored user id above 0 that differs from this card's measurement user means
            // another user holds the device, so the click is refused.
            if (VelritraApplication.getInstance().getConnectMeatureUser(gatherInfo.getDevice().getMac()) > 0 && (VelritraApplication.getInstance().getConnectMeatureUser(gatherInfo.getDevice().getMac()) != gatherInfo.getUserMeasurement().getUserMeasurementId())) {
                showMessage(getString(R.string.device_is_using));
                return;
            }
            // 0 未连接, 1 连接中, 2 已连接, 3 断开中
            int diviceStatus = VelritraApplication.getInstance().getBleClient().getConnectStatus(gatherInfo.getDevice().getMac());
            switch (diviceStatus) {
                case 3:
                    showMessage(getString(R.string.device_is_disconnecting));
                    break;
                case 1:
                    showMessage(getString(R.string.device_is_connecting));
                    break;
                case 2:
                    // The button tag holds the state set by the connect callbacks. "START" claims
                    // the device for this user and begins a measurement, "STOP" and "DISCONNECT"
                    // both disconnect, and any other tag, including none (which becomes "null"
                    // here), does nothing.
                    if (("" + obStart.getTag()).equals("START")) {
                        VelritraApplication.getInstance().putConnectMeatureUser(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId());
                        mPresenter.startCheck(obStart, gatherInfo.getDevice().getMac());
                    } else if (("" + obStart.getTag()).equals("STOP")) {
                        mPresenter.disConnnetDevice(gatherInfo.getDevice().getMac());
                    } else if (("" + obStart.getTag()).equals("DISCONNECT")) {
                        mPresenter.disConnnetDevice(gatherInfo.getDevice().getMac());
                    }
                    break;
                case 0:
                    // Clears the old progress and duration before a new connection. The device is
                    // claimed for this user before connecting, and the loading dialog stays up
                    // until connectDeviceSucc or connectDeviceError hides it.
                    resetView();
                    VelritraApplication.getInstance().putConnectMeatureUser(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId());
                    showProgressLoading(getString(R.string.device_is_connecting_dialog));
                    mPresenter.connectDevice(gatherInfo.getDevice().getMac());
                    break;
                default:
                    // Any status outside 0 to 3 is treated as a request to disconnect.
                    mPresenter.disConnnetDevice(gatherInfo.getDevice().getMac());
                    break;
            }
        });

        ivShare.setOnClickListener(view -> {
            // Share, input and setting clicks are only broadcast through the notification center
            // with this card's GatherInfo, and listeners elsewhere handle them.
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CardChooseCallBack.class).shareCard(gatherInfo);
        });

        ivMore.setOnClickListener(view -> {
            int diviceStatusFroDel = VelritraApplication.getInstance().getBleClient(this).getConnectStatus(gatherInfo.getDevice().getMac());
            // Delete and rebind are only offered while the device is not connected (status 0); any
            // other status shows a message instead of the menu.
            if (diviceStatusFroDel != 0) {
                showMessage(getString(R.string.can_not_del_or_rebind));
                return;
            }
            showPopupMenu(view);
        });

        tvInput.setOnClickListener(v -> {
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CardChooseCallBack.class).twjInputSelect(gatherInfo);
        });
        ivSetting.setOnClickListener(v -> {
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CardChooseCallBack.class).twjSettingSelect(gatherInfo);
        });

        // The chart and progress views are bound before the delayed history load, which passes
        // lineChart to the presenter.
        lineChart = inflate.findViewById(R.id.ev_line);
        tempProgress = inflate.findViewById(R.id.cpv_progress);
        mAdapter.setCustomHeaderView(inflate);
        initRecyclerView();

        // The first history load is delayed 300 ms on a Handler created on the current thread,
        // after the header and list are in place.
        new Handler().postDelayed(() -> loadHisData(true), 300);
    }

    private void showPopupMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(getActivity(), view);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.device_more_menu, popupMenu.getMenu());
        // The delete entry asks for confirmation and then deletes the whole card by its user index
        // id, while rebind opens device selection directly. The listener returns false in both
        // cases.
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
                            public void onPositiveButtonClicked(int which) {
                                mPresenter.delCard(gatherInfo.getUserIndex().getUserIndexId());
                            }

                            @Override
                            public void onNegativeButtonClicked(int which) {

                            }
                        })
                        .build()
                        .show(this);
            } else if (item.getItemId() == R.id.menu_rebind_device) {
                mPresenter.goDeviceChoose(gatherInfo.getUserIndex());
            }
            return false;
        });
        popupMenu.show();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment framework attaches the
        // returned root.
        binding = FragmentTemperatureBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void connectDeviceError(String errorInfo) {
        // On failure the button tag becomes "DISCONNECT", so a later click while the device
        // reports connected runs a disconnect.
        hideProgressLoading(getActivity());
        tvDeviceStateTips.setText(getString(R.string.health_target_device_info_status_not_connected));
        obStart.setTag("DISCONNECT");
        obStart.setText(getString(R.string.health_target_device_info_connect_action_normal));
        tvDeviceStateTips.setTextColor(getResources().getColor(R.color.text_color_999999));
        showMessage(errorInfo);
    }

    @Override
    public void connectDeviceSucc() {
        hideProgressLoading(getActivity());
        tvDeviceStateTips.setText(getString(R.string.health_target_device_info_status_connect_success));
        obStart.setText(getString(R.string.start));
        // After a connection the tag is "START", so the next click on a connected device begins
        // measuring.
        obStart.setTag("START");
        tvDeviceStateTips.setTextColor(getResources().getColor(R.color.color_36a0ef));
        showMessage(getString(R.string.device_connect_succ));
    }

    @Override
    public int getUserMeatureId() {
        // Reads through getGatherInfo, so the id follows any in-place change to the GatherInfo.
        return getGatherInfo().getUserMeasurement().getUserMeasurementId();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        binding.pullToLoadView.setLoading(true);
    }

    @Override
    public void hideLoading(boolean isMore) {
        binding.pullToLoadView.setMore(isMore);
        binding.pullToLoadView.setComplete();
        binding.pullToLoadView.setLoading(false);
        // After each load the list stops its loading state and sets the empty layout to state 4,
        // with isMore telling it whether more pages exist.
        binding.pullToLoadView.getEmptyLayout().setState(4);
    }

    @Override
    public void resetView() {
        // Resetting startCheckTime makes the next refreshView record a new start time instead of
        // showing a duration.
        startCheckTime = 0;
        tempProgress.setProgress(0);
        tvCheckTimeLong.setText(String.format(getString(R.string.health_target_body_temperature_paste_info_temperature_duration), "0", "0"));
        tvTempNow.setText("--");
        // Reloads the history chart without a loading indicator.
        loadHisData(false);
    }

    @Override
    public void refreshView(float temp) {
        // Each reading is checked against the warning settings first.
        checkSendWarnRing(temp);
        if (startCheckTime == 0) {
            startCheckTime = new Date().getTime();
        } else {
            // Elapsed time is whole seconds: a start at 1,000,000 ms and a reading at 1,065,000 ms
            // give 1065 − 1000 = 65 seconds, which timeStampFormat turns into text. The first
            // reading only records the start.
            tvCheckTimeLong.setText(getString(R.string.meatsure_time) + DateUtil.timeStampFormat(new Date().getTime() / 1000 - (startCheckTime) / 1000));
        }
        // The progress value is temp − 25 clamped to the range globalMinTmp (0) to 20 and then
        // truncated. For example, 37.4 gives 12, 46 gives 20, and 20 gives 0.
        float v = temp - 25;
        if (v < globalMinTmp) {
            v = globalMinTmp;
        } else if (v > 20) {
            v = 20f;
        }
        tempProgress.setProgress((int) v);
        averTmp = temp;
        TemptureJiSettingInfo temptureJiSettingInfo = VelritraApplication.getInstance().getTwjSettingInfo(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId() + "");
        // The unit is read from the settings on every reading, so a unit change takes effect with
        // the next value; unit 0 shows Celsius and any other value shows Fahrenheit through getF.
        if (temptureJiSettingInfo.getUnit() == 0) {
            tvTempNow.setText(String.format(Locale.ENGLISH, "%.2f", temp));
        } else {
            tvTempNow.setText(getF(temp));
        }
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
    public void showLoad(String msg) {
        showProgressLoading(msg);
    }

    @Override
    public void hideLoad() {
        hideProgressLoading(getActivity());
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerFThermometerComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void hideLoading() {
        MvpHelper.hideLoading(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void refreshUser(UserMeasurement user) {
        // Other cards get the same rename broadcast, so the name changes only when the measurement
        // user id matches this card.
        if (Integer.valueOf(user.getUserMeasurementId()).equals(gatherInfo.getUserMeasurement().getUserMeasurementId())) {
            tvName.setText(user.getUsername());
        }
    }

    @Override
    public void userSelect(UserMeasurement user) {

    }

    @Override
    public void refreshRecord() {
        // Restarts the list's load for a record refresh.
        binding.pullToLoadView.initLoad();
    }

    @Override
    public void goReport(String uids) {

    }

    @Override
    public void clearHisRecord() {
        // The presenter clears the locally held data and gets the chart view so it can redraw it.
        mPresenter.localClearData(lineChart);
    }

    @Override
    public void deleteTemptureRecord(Temperture bean) {
        // The confirmation dialog appears only if a record with the same measured-data id is in
        // tempertureInfos, and the loop stops at the first match. Confirming deletes the record by
        // that id through the presenter.
        for (Temperture temperture : tempertureInfos) {
            if (temperture.getUserIndexMeasuredDataId() == bean.getUserIndexMeasuredDataId()) {
                new SimpleDialog.Builder()
                        .setTitle(getString(R.string.common_alert_tips_title))
                        .setMessage(getString(R.string.health_record_delete_dialog_instruction))
                        .setMessageTopLogo(R.mipmap.ic_warn)
                        .setPositiveText(getString(R.string.common_action_ok))
                        .setNegativeText(getString(R.string.common_action_cancel))
                        .setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                            @Override
                            public void onPositiveButtonClicked(int which) {
                                mPresenter.deleteIndexData(bean.getUserIndexMeasuredDataId());
                            }

                            @Override
                            public void onNegativeButtonClicked(int which) {

                            }
                        })
                        .build()
                        .show(this);
                break;
            }
        }
    }

    @Override
    public void checkEnd() {
        // Readings of 35 or less are not saved and a message is shown instead. A higher value is
        // broadcast to every ThermometerCallBack listener with this card's user index id, and
        // uploadMeatureData on the matching card builds the request.
        if (averTmp > 35) {
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.ThermometerCallBack.class).uploadMeatureData(getGatherInfo().getUserIndex().getUserIndexId(), averTmp + "");
        } else {
            showMessage(getString(R.string.data_save_temp_error));
        }
    }

    @Override
    public GatherInfo getGatherInfo() {
        return gatherInfo;
    }

    @Override
    public int getUserIndexId() {
        return getGatherInfo().getUserIndex().getUserIndexId();
    }

    /**
     * 记录当前温度
     */
    @Override
    public void uploadMeatureData(Integer userIndexId, String value) {
        // Broadcast to every thermometer card, so only the card whose user index id matches
        // handles the call; intValue() compares the two ids by value.
        if (gatherInfo.getUserIndex().getUserIndexId().intValue() == userIndexId.intValue()) {
            WaitUploadMeatureReq req = new WaitUploadMeatureReq();
            req.setTitle("体温计");
            List<WaitUploadMeatureReq.Data> datas = new ArrayList<>();
            // Each entry is an inner-class Data and needs an enclosing WaitUploadMeatureReq
            // instance; a fresh one is made for each entry, and the entries go into req.
            WaitUploadMeatureReq.Data data = new WaitUploadMeatureReq().new Data();

            data.setName("测量温度");
            data.setKey("temp");
            data.setSort(1);
            // The value is the string passed from checkEnd, that is, the last reading in Celsius,
            // whatever unit is on screen.
            data.setValue(value);
            data.setUnit("℃");

            WaitUploadMeatureReq.Data data0 = new WaitUploadMeatureReq().new Data();
            data0.setName("测量日期");
            data0.setKey("date");
            data0.setSort(4);
            data0.setValue(DateUtil.formatDateTime(new Date())); //当前时间
            data0.setUnit("");

            WaitUploadMeatureReq.Data data1 = new WaitUploadMeatureReq().new Data();
            data1.setName("测量时长");
            data1.setKey("step");
            data1.setSort(5);
            // The duration is the text refreshView wrote, with its label prefix removed. If the
            // measurement got only one reading, this is still the text resetView set.
            data1.setValue(tvCheckTimeLong.getText().toString().replace(getString(R.string.meatsure_time), ""));//此界面测量的时间
            data1.setUnit("");

            datas.add(data);
            datas.add(data0);
            datas.add(data1);
            req.setData(datas);

            // The request is sent as JSON with the scene id turned into a string.
            mPresenter.uploadMeatureData(userIndexId, JsonUtils.ObjectToJson(req), gatherInfo.getSceneId() + "");

        }
    }

    @Override
    public void showIsEmpty(int recordsTotal) {
        // A total of zero or less shows the empty placeholder in the header.
        if (recordsTotal > 0) {
            rl_empty.setVisibility(View.GONE);
        } else {
            rl_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void unitChange(String devicemac, Integer userindex, boolean unit) {
        // Acts only when both the MAC and the measurement user id match this card; true picks the
        // Fahrenheit icon.
        if (devicemac.equals(gatherInfo.getDevice().getMac()) && (gatherInfo.getUserMeasurement().getUserMeasurementId() == userindex)) {
            if (unit) {
                ivBpTemp.setBackgroundResource(R.mipmap.ic_tiwen_poin_f);
            } else {
                ivBpTemp.setBackgroundResource(R.mipmap.ic_tiwen_poin);
            }
        }
    }

    @Override
    public void delDeviceByUserDeviceId(int userDeviceMapId) {
        // Marks the card as status 1 when its user-device id is the one deleted, so later start
        // clicks go to the rebind dialog.
        if (gatherInfo.getUserIndex().getUserDeviceId().intValue() == userDeviceMapId) {
            gatherInfo.getUserIndex().setStatus(1);
        }
    }

    @Override
    public void rebindCard(String userIndexId, Device bindDevice) {
        // Integer.parseInt throws NumberFormatException if the id string is not numeric.
        if (gatherInfo.getUserIndex().getUserIndexId().intValue() != Integer.parseInt(userIndexId)) {
            return;
        }
        // The old MAC must be unregistered before it is overwritten. Then the user index and the
        // device take the new device's id, type and MAC, status goes back to 0, and the service is
        // registered for the new MAC.
        mPresenter.unRegisterDeviceService(gatherInfo.getUserIndex().getMac());
        gatherInfo.getUserIndex().setDeviceId(bindDevice.getDeviceId());
        gatherInfo.getUserIndex().setDeviceType(bindDevice.getDeviceType());
        gatherInfo.getUserIndex().setMac(bindDevice.getMac());
        gatherInfo.getUserIndex().setStatus(0);
        gatherInfo.setDevice(bindDevice);

        mPresenter.registerDeviceService(gatherInfo.getUserIndex().getMac());
    }
}

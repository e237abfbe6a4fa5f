/*
 * Drives one temperature-patch card: it shows the wearer's live and historical readings and runs
 * the device's connect, measure and stop cycle through the presenter. The start button's tag
 * (START, STOP or DISCONNECT) and the Bluetooth connect status together choose each action.
 * Connection and measurement outcomes then come back through the contract callbacks below. Each
 * reading passes through refreshView, which updates running statistics, the gauge, the live chart,
 * local storage and a socket message. When a stop has been requested (isStopCheck), checkEnd packs
 * those statistics into an upload. initView must create the binding before initData, since
 * initData reads the arguments and attaches the header to the list inside that binding.
 */
package com.velritra.jianao.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.jess.arms.base.notification.NotificationCenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.pojo.Device;
import com.velritra.jianao.api.entity.pojo.GatherInfo;
import com.velritra.jianao.api.entity.pojo.Temperture;
import com.velritra.jianao.api.entity.pojo.TemptureTieSettingInfo;
import com.velritra.jianao.api.entity.pojo.UserMeasurement;
import com.velritra.jianao.api.entity.req.BusinessParams;
import com.velritra.jianao.api.entity.req.SocketReq;
import com.velritra.jianao.api.entity.req.T31;
import com.velritra.jianao.api.entity.req.WaitUploadMeatureReq;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.app.VelritraFragment;
import com.velritra.jianao.ccmp.component.DaggerFTemperatureComponent;
import com.velritra.jianao.ccmp.contract.FTemperatureContract;
import com.velritra.jianao.ccmp.presenter.FTemperaturePresenter;
import com.velritra.jianao.databinding.FragmentTemperatureBinding;
import com.velritra.jianao.ui.activity.BrowserActivity;
import com.velritra.jianao.ui.adapter.TempertureInfoAdapter;
import com.velritra.jianao.ui.widget.CircleProgressView;
import com.velritra.jianao.ui.widget.MyMarkerView;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.dialog.SimpleDialog;
import com.velritra.jianao.ui.widget.echart.TEChartWebView;
import com.velritra.jianao.ui.widget.pulltoloadview.PullCallback;
import com.velritra.jianao.utils.AntiShakeUtils;
import com.velritra.jianao.utils.WarningTipsHelper;
import com.velritra.jianao.utils.common.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.MvpHelper;
import com.jess.arms.utils.JsonUtils;
import com.velritra.jianao.utils.AppContainer;

import lib.kingja.switchbutton.SwitchMultiButton;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Besides the view contract, the class implements several notification callbacks, so code outside
 * it can rename the user, change the unit, rebind or delete the device, or clear data for the card
 * it shows.
 */
@SuppressLint({"CheckResult", "SetTextI18n"})
@SuppressWarnings("all")
public class TemperatureFragment extends VelritraFragment<FTemperaturePresenter> implements FTemperatureContract.View, NoticeCallBack.UserChooseClaaBack, NoticeCallBack.TempertureInfoCallBack , NoticeCallBack.ClearCloudDataCallBack , NoticeCallBack.RebindCardCallBack, NoticeCallBack.DelDeviceCallBack {

    DividerItemDecoration decoration;
    BaseLinearLayoutManager linearLayoutManager;
    // Gets the inflated header view as its custom header, so the gauge, charts and buttons scroll
    // with the history list.
    TempertureInfoAdapter mAdapter;
    // Searched by deleteTemptureRecord, which only offers to delete a record whose id appears
    // here.
    List<Temperture> tempertureInfos;
    private View head;
    private SwitchMultiButton smbSelector;
    private LinearLayout mode2;
    private LinearLayout llReconnect;
    private ImageView ivBpTemp;
    private LinearLayoutCompat mode1;
    private RelativeLayout rl_empty;
    RelativeLayout.LayoutParams params;
    private ImageView ivShare;
    private ImageView ivTips;
    private ImageView ivMore;
    private RelativeLayout ivChartBack;
    private TextView tvName;
    private TextView tvToggleTmp;
    private TextView tvDeviceStateTips;
    private TextView tvCheckTimeLong;
    private TextView tvSsy;
    private TextView tvSzy;
    private TextView tvMbWz;
    private TextView tvTempNow;
    private TextView obStart;
    private ImageView ivSetting;
    private TextView batteryPresent;
    private TextView batteryTips;
    // History chart; the presenter fills it when history loads and empties it in clearHisRecord.
    TEChartWebView lineChart;
    // Live chart, configured in initRealTimeLineChat; refreshView adds a point to it at most about
    // every ten seconds.
    LineChart lineChartOnline;
    // Gauge whose progress refreshView sets to the reading minus 25, clamped at the top to 20.
    CircleProgressView temperatureView;
    // Timer created by the presenter's startTm when measuring starts and passed back to stopTm on
    // stop; onDestroy cancels it if it exists.
    private CountDownTimer reConnTm;
    // Set in initView and cleared in onDestroyView, so it is only valid while the fragment's view
    // exists.
    private FragmentTemperatureBinding binding;


    /*设备信息*/
    private GatherInfo gatherInfo;

    // Stores the scene type and the device info in the arguments bundle; initData reads back only
    // the device info, which must be present.
    public static TemperatureFragment newInstance(int sceneType, GatherInfo gatherInfo) {
        Bundle args = new Bundle();
        args.putInt(Constants.SCENE_TYPE, sceneType);
        args.putSerializable(Constants.DEVICE_INFO, gatherInfo);
        TemperatureFragment fragment = new TemperatureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Reads the card's device info, binds every header view and wires its buttons, then attaches
    // the header to the list and sets up the live chart, and finally schedules the first history
    // load.
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //初始化view
        gatherInfo = (GatherInfo) getArguments().getSerializable(Constants.DEVICE_INFO);
        // Inflated with no parent because it is handed to the adapter as the list header further
        // down, not added to the layout directly.
        head = LayoutInflater.from(getActivity()).inflate(R.layout.view_temperture_head, null);
        smbSelector = head.findViewById(R.id.smb_selector);
        llReconnect = head.findViewById(R.id.ll_reconnect);
        ivBpTemp = head.findViewById(R.id.iv_bp_temp);
        mode1 = head.findViewById(R.id.ll_two);
        mode2 = head.findViewById(R.id.rl_mode_2);
        ivShare = head.findViewById(R.id.iv_share);
        ivTips = head.findViewById(R.id.iv_tips);
        ivMore = head.findViewById(R.id.iv_more);
        batteryPresent = head.findViewById(R.id.tv_battery_present);
        batteryTips = head.findViewById(R.id.tv_battery_tips);
        ivChartBack = head.findViewById(R.id.cv_back);
        rl_empty = head.findViewById(R.id.rl_empty);
        tvName = head.findViewById(R.id.tv_name);
        tvToggleTmp = head.findViewById(R.id.tv_toggle_tmp);
        tvDeviceStateTips = head.findViewById(R.id.tv_device_state_tips);
        tvCheckTimeLong = head.findViewById(R.id.tv_check_time_long);
        tvSsy = head.findViewById(R.id.tv_ssy);
        tvSzy = head.findViewById(R.id.tv_szy);
        tvMbWz = head.findViewById(R.id.tv_mb);
        obStart = head.findViewById(R.id.ob_start);
        tvTempNow = head.findViewById(R.id.tv_temp_now);
        ivSetting = head.findViewById(R.id.iv_setting);
        //用户名
        tvName.setText(gatherInfo.getUserMeasurement().getUsername());
        /*初始化设备的临听器*/
        mPresenter.registerDeviceService(gatherInfo.getDevice().getMac());

        // 初始化温度单位
        TemptureTieSettingInfo tinfo = VelritraApplication.getInstance().getTwtSettingInfo(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId()+"");

        // Unit 0 is Celsius (checkEnd maps 0 to ℃), so it gets the Celsius icon; any other unit
        // gets the Fahrenheit icon, and unitChange swaps it later.
        if (tinfo.getUnit().intValue() == 0){
            ivBpTemp.setBackgroundResource(R.mipmap.ic_tiwen_poin);
        }else {
            ivBpTemp.setBackgroundResource(R.mipmap.ic_tiwen_poin_f);
        }
        /*开始测量*/
        obStart.setOnClickListener(v -> {
            // Debounced, so rapid repeated taps do not start a connect or stop twice.
            if (AntiShakeUtils.isInvalidClick(v)) {
                return;
            }
            // Status 1 is what delDeviceByUserDeviceId sets when this card's device is removed;
            // instead of measuring, the user is offered a device choice.
            if(gatherInfo.getUserIndex().getStatus() == 1) {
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
                        .show(this);
                return;
            }

            // The application records one measuring user per MAC. A positive id belonging to
            // another user blocks this card, while zero or a negative id (stop writes -1) leaves
            // the device free.
            if(VelritraApplication.getInstance().getConnectMeatureUser(gatherInfo.getDevice().getMac()) > 0 && VelritraApplication.getInstance().getConnectMeatureUser(gatherInfo.getDevice().getMac()) != gatherInfo.getUserMeasurement().getUserMeasurementId()) {
                showMessage(getString(R.string.device_is_using));
                return;
            }
            // Both buffers are cleared before any action, so a new or resumed measurement never
            // averages readings left from an earlier one.
            checkTmps.clear();
            realTimeFloat.clear();
            // 2 已连接，1 连接中，3 断开中，0 未连接
            switch (VelritraApplication.getInstance().getBleClient().getConnectStatus(gatherInfo.getDevice().getMac())) {
                // Status 2 is connected; here the button tag decides whether to start measuring,
                // stop, or just disconnect.
                case 2:
                    // Starting claims the device for this user, starts the reconnect timer and
                    // keeps the screen on before telling the presenter to measure.
                    if ("START".equals(String.valueOf(obStart.getTag()))) {
                        isStopCheck = false;
                        llReconnect.setVisibility(View.GONE);
                        reConnTm = mPresenter.startTm(reConnTm);
                        VelritraApplication.getInstance().putConnectMeatureUser(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId());
                        head.setKeepScreenOn(true);
                        //有效，开始测量
                        mPresenter.startCheck(obStart, gatherInfo.getDevice().getMac());
                    } else if ("STOP".equals(String.valueOf(obStart.getTag()))) {
                        //开有连接断开，界面回退成初始状态
                        isStopCheck = true;
                        // isStopCheck is raised before disconnecting, so the disconnect that
                        // follows is handled as a finished measurement: connectDeviceError resets
                        // the button and checkEnd no longer returns early.
                        llReconnect.setVisibility(View.GONE);
                        mPresenter.stopTm(reConnTm);
                        //结束测量
                        mPresenter.disConnnetDevice(gatherInfo.getDevice().getMac());
                    } else if ("DISCONNECT".equals(String.valueOf(obStart.getTag()))) {
                        //断开连接
                        mPresenter.disConnnetDevice(gatherInfo.getDevice().getMac());
                    }
                    break;
                // Connecting and disconnecting states only show a message; the tap does nothing
                // else until the state settles.
                case 1:
                    showMessage(getString(R.string.device_is_connecting));
                    break;
                case 3:
                    showMessage(getString(R.string.device_is_disconnecting));
                    break;

                case 0:
                    // A stop pressed while the device has dropped (during auto-reconnect) gets no
                    // disconnect event (it came at the drop), so it ends the measurement here as
                    // that event does after a normal stop: the result is uploaded.
                    if ("STOP".equals(String.valueOf(obStart.getTag()))) {
                        //开有连接断开，界面回退成初始状态
                        isStopCheck = true;
                        llReconnect.setVisibility(View.GONE);
                        mPresenter.stopTm(reConnTm);
                        //结束测量
                        mPresenter.disConnnetDevice(gatherInfo.getDevice().getMac());
                        // Writing -1 releases this device for other users, which the busy check
                        // above relies on.
                        VelritraApplication.getInstance().putConnectMeatureUser(gatherInfo.getDevice().getMac(), -1);
                        // isStopCheck is already true, so this takes connectDeviceError's first
                        // branch and turns the button back into a connect button.
                        connectDeviceError(getString(R.string.device_status_disconnect));
                        // With isStopCheck true, checkEnd builds and uploads the summary instead
                        // of returning.
                        checkEnd(gatherInfo.getDevice().getMac());
                        return;
                    }
                    // A fresh connection: resetView clears the statistics and charts and reloads
                    // history, then ownership is claimed before connecting. connectDeviceSucc
                    // later sets the tag to START.
                    resetView();
                    //开始有效测量
                    VelritraApplication.getInstance().putConnectMeatureUser(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId());
                    showProgressLoading(getString(R.string.device_is_connecting_dialog));
                    mPresenter.connectDevice(gatherInfo.getDevice().getMac());

                    break;
                // Any status outside 0 to 3 is treated by requesting a disconnect.
                default:
                    mPresenter.disConnnetDevice(gatherInfo.getDevice().getMac());
                    break;
            }
        });
        //操作帮助
        ivTips.setOnClickListener(v -> {
            // Opens the fixed help page for this device type in the in-app browser.
            Intent intent = new Intent(getActivity(), BrowserActivity.class);
            intent.putExtra(ApiConfig.WEB_URL, ApiConfig.APP_GUIDE_T31);
            intent.putExtra(ApiConfig.WEB_TITLE, getString(R.string.health_target_device_info_help));
            launchActivity(intent);
        });

        ivShare.setOnClickListener(v -> {
            // Sharing is not done here; the card is handed to whoever listens for the card-choice
            // notification.
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CardChooseCallBack.class).shareCard(gatherInfo);
        });

        ivMore.setOnClickListener(v -> {
            // Deleting or rebinding is allowed only while the device is fully disconnected (status
            // 0); any other status just shows a message.
            if (VelritraApplication.getInstance().getBleClient(this).getConnectStatus(gatherInfo.getDevice().getMac()) != 0) {
                showMessage(getString(R.string.can_not_del_or_rebind));
                return;
            }
            showPopupMenu(v);
        });
        //温度反转
        ivChartBack.setOnClickListener(v -> {
            // Leaves the chart-back state by restoring the first layout and the settings button.
            mode1.setVisibility(View.VISIBLE);
            mode2.setVisibility(View.GONE);
            ivSetting.setVisibility(View.VISIBLE);
            ivChartBack.setVisibility(View.GONE);
        });
        tvToggleTmp.setOnClickListener(v -> {
            // Switches between the two header layouts. The settings icon shows only with the
            // first, and the toggle label changes to name the other layout.
            if (mode2.getVisibility() == View.VISIBLE) {
                mode1.setVisibility(View.VISIBLE);
                mode2.setVisibility(View.GONE);
                ivSetting.setVisibility(View.VISIBLE);
                ivChartBack.setVisibility(View.GONE);
                tvToggleTmp.setText(getString(R.string.health_target_device_info_line_chart));
            } else {
                mode1.setVisibility(View.GONE);
                mode2.setVisibility(View.VISIBLE);
                ivSetting.setVisibility(View.GONE);
                ivChartBack.setVisibility(View.GONE);
                tvToggleTmp.setText(getString(R.string.health_target_device_info_line_chart_back));
            }
        });
        ivSetting.setOnClickListener(v -> {
            // The settings screen is opened by the card-choice notification listener, which
            // receives this card's info.
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CardChooseCallBack.class).twtSettingSelect(gatherInfo);
        });

        //selector
        smbSelector.setText("15m", "30m", "2h", "6h", "12h").setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String s) {
                // Shows as many x positions as the tab's interval. Each interval is the tab's
                // duration divided by 10 s, for example 30m gives 1800 / 10 = 180 points, which
                // roughly matches how often refreshView adds points.
                lineChartOnline.setVisibleXRange(getInteral().get("interal"), getInteral().get("interal"));
                lineChartOnline.notifyDataSetChanged();
                lineChartOnline.invalidate();
            }
        });

        // The charts must be bound before initRealTimeLineChat below and before any selector
        // switch touches lineChartOnline.
        lineChart = head.findViewById(R.id.ev_line);
        lineChartOnline = head.findViewById(R.id.ev_line_online);
        temperatureView = head.findViewById(R.id.cpv_progress);
        // The header goes to the adapter before initRecyclerView attaches that adapter to the
        // list.
        mAdapter.setCustomHeaderView(head);
        initRecyclerView();
        initRealTimeLineChat();
        // The first history load is posted with a 300 ms delay instead of running inside initData;
        // it passes first = true.
        new Handler().postDelayed(() -> loadHisData(true), 300);
    }

    /**
     * 弹出更多设置
     *
     * @param anchorView 锚点
     */
    private void showPopupMenu(View anchorView) {
        // Offers delete-card and rebind-device. Deleting asks for confirmation first; rebinding
        // goes straight to device choice.
        PopupMenu popupMenu = new PopupMenu(getActivity(), anchorView);
        popupMenu.getMenuInflater().inflate(R.menu.device_more_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_del_card) {
                //删除健康卡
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
                        .show(this);

            } else if (item.getItemId() == R.id.menu_rebind_device) {
                //重新绑定设备
                mPresenter.goDeviceChoose(gatherInfo.getUserIndex());
            }

            // Returning false reports the click as not consumed to the popup menu.
            return false;
        });

        popupMenu.show();
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // Pull-to-refresh reloads history as a first load, and the load-more callback is left
        // empty, so paging does nothing here.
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
        binding.pullToLoadView.getRecyclerView().setHasFixedSize(true);
        // Nested scrolling is turned off on the inner list.
        binding.pullToLoadView.getRecyclerView().setNestedScrollingEnabled(false);
    }

    /**
     * 加载历史数据
     */
    private void loadHisData(boolean first) {
        // Skips the load when no presenter is set. first is true from the initial load and from
        // pull-to-refresh, and false from resetView.
        if (mPresenter != null) {
            mPresenter.getIndexDetail(true, first, gatherInfo.getUserIndex().getUserIndexId(), lineChart);
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment framework adds the returned
        // root.
        binding = FragmentTemperatureBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component, which injects the presenter and binds this fragment as its
        // view.
        DaggerFTemperatureComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showIsEmpty(int count) {
        // Any positive count hides the empty placeholder; zero or a negative count shows it.
        if (count > 0) {
            rl_empty.setVisibility(View.GONE);
        } else {
            rl_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        binding.pullToLoadView.setLoading(true);
    }

    @Override
    public void hideLoading(boolean hashMore) {
        // Records whether more pages exist, ends the refresh animation and clears the loading
        // flag, in that order.
        binding.pullToLoadView.setMore(hashMore);
        binding.pullToLoadView.setComplete();
        binding.pullToLoadView.setLoading(false);
        binding.pullToLoadView.getEmptyLayout().setState(4);
    }

    @Override
    public void refreshRecord() {
        binding.pullToLoadView.initLoad();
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
    public void hideLoading() {
        MvpHelper.hideLoading(this);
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
    public void connectDeviceSucc() {
        llReconnect.setVisibility(View.GONE);
        hideProgressLoading(getActivity());
        tvDeviceStateTips.setText(getString(R.string.health_target_device_info_status_connect_success));
        tvDeviceStateTips.setTextColor(getResources().getColor(R.color.color_6E83FF));
        //提示设备连接成功
        showMessage(getString(R.string.device_connect_succ));
        if ("STOP".equals(String.valueOf(obStart.getTag()))) {
            //自动测量
            mPresenter.startCheck(obStart, gatherInfo.getDevice().getMac());
        } else {
            obStart.setText(getString(R.string.start));
            obStart.setTag("START");
        }
    }

    @Override
    public void connectDeviceError(String msg) {
        hideProgressLoading(getActivity());
        tvDeviceStateTips.setText(getString(R.string.health_target_device_info_status_not_connected));
        tvDeviceStateTips.setTextColor(getResources().getColor(R.color.text_color_999999));
        if (isStopCheck || "START".equals(String.valueOf(obStart.getTag()))) {
            showMessage(msg);
            head.setKeepScreenOn(false);
            obStart.setTag("DISCONNECT");
            obStart.setText(getString(R.string.health_target_device_info_connect_action_normal));
            batteryPresent.setText("");
            batteryPresent.setVisibility(View.GONE);
            batteryPresent.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null
                    , getResources().getDrawable(R.mipmap.ic_battery_0), null);
            batteryTips.setVisibility(View.GONE);
        } else if (
                "DISCONNECT".equals(String.valueOf(obStart.getTag()))
                        ||
                        obStart.getTag() == null) {
            showMessage(msg);
            head.setKeepScreenOn(false);
        } else {
            llReconnect.setVisibility(View.VISIBLE);
            // Keeping the claim during a drop stops other cards on this device from starting while
            // reconnectCheck retries.
            VelritraApplication.getInstance().putConnectMeatureUser(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId());
        }
    }

    @Override
    public void refreshBattery(int quantity, String desc) {
        batteryPresent.setVisibility(View.VISIBLE);
        switch (quantity) {
            case 0:
                batteryTips.setVisibility(View.VISIBLE);
                batteryPresent.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null
                        , getResources().getDrawable(R.mipmap.ic_battery_0), null);
                break;
            case 1:
                batteryTips.setVisibility(View.GONE);
                batteryPresent.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null
                        , getResources().getDrawable(R.mipmap.ic_battery_1), null);
                break;
            case 2:
                batteryTips.setVisibility(View.GONE);
                batteryPresent.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null
                        , getResources().getDrawable(R.mipmap.ic_battery_2), null);
                break;
            case 3:
                batteryTips.setVisibility(View.GONE);
                batteryPresent.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null
                        , getResources().getDrawable(R.mipmap.ic_battery_3), null);
                break;
            case 4:
                batteryTips.setVisibility(View.GONE);
                batteryPresent.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null
                        , getResources().getDrawable(R.mipmap.ic_battery_4), null);
                break;
        }
    }


    // Epoch milliseconds of the first reading since the last reset; 0 means no reading yet.
    // Elapsed time is measured from here.
    private long startCheckTime = 0;
    // Epoch milliseconds when a point was last added to the live chart; also 0 after a reset.
    private long shishiCheckTime = 0;

    @SuppressLint("DefaultLocale")
    @Override
    public void refreshView(float localTmp, float min) {
        this.llReconnect.setVisibility(View.GONE);
        tvDeviceStateTips.setText(getString(R.string.health_target_device_info_status_connect_success));
        tvDeviceStateTips.setTextColor(getResources().getColor(R.color.color_6E83FF));
        // The first reading only sets both timestamps, so the duration label starts changing from
        // the second reading.
        if (this.shishiCheckTime == 0)
            this.shishiCheckTime = new Date().getTime();
        if (this.startCheckTime == 0) {
            this.startCheckTime = new Date().getTime();
        } else {
            // Both times are cut to whole seconds before subtracting; e.g. start 100.9 s and now
            // 165.2 s give 165 − 100 = 65 s.
            this.tvCheckTimeLong.setText(getString(R.string.meatsure_time) + DateUtil.timeStampFormat(new Date().getTime() / 1000 - startCheckTime / 1000));
        }
        checkSendWarnRing(localTmp, new Date().getTime() / 1000 - startCheckTime / 1000);

        // checkTmps is a sliding window: once it holds more than 10 values it is cut to the newest
        // 5. An 11th value removes the first 6, so the average always covers the last 5 to 10
        // readings.
        this.checkTmps.add(localTmp);

        // 保存温度数据
        mPresenter.saveMeasureData2BD(localTmp + "");

        SocketReq req = new SocketReq();
        req.setVal("" + localTmp);
        req.setType("T31");
        req.setUserMeasurementId(gatherInfo.getUserMeasurement().getUserMeasurementId() + "");
        // Every reading is also pushed over the socket, tagged with the device type and this
        // measurement user's id.
        mPresenter.socketSend(req);

        if (this.checkTmps != null && this.checkTmps.size() > 10) {
            this.checkTmps.subList(0, this.checkTmps.size() - 5).clear();
        }
        // The minimum comes from the caller, not from this window. The maximum starts at 0 after
        // resetView, so the first reading always replaces it.
        this.minTmp = min;
        if (this.maxTmp < localTmp)
            this.maxTmp = localTmp;
        float f = 0;
        for (Float _sf : checkTmps)
            f += _sf;
        // The window cannot be empty here because a value was just added, so the division never
        // uses a zero count.
        this.averTmp = f / checkTmps.size();
        // The gauge shows the reading minus 25, clamped between globalMinTmp (0 and never
        // reassigned here) and 20. For example, 36.6 gives 11.6, shown as 11 after the int cast,
        // and 46 gives 21, clamped to 20.
        float pro = localTmp - 25;
        if (pro < this.globalMinTmp)
            pro = this.globalMinTmp;
        else if (pro > 20)
            pro = 20;
        temperatureView.setProgress((int) pro);
        //每10秒录入一次实时数据
        if (new Date().getTime() / 1000 - this.shishiCheckTime / 1000 > 10) {
            mPresenter.addRealTimeLineChartData(lineChartOnline, localTmp);
            this.shishiCheckTime = new Date().getTime();
        }

        // The unit setting is read again on every reading, so a unit change affects the very next
        // update without other handling.
        TemptureTieSettingInfo tinfo = VelritraApplication.getInstance().getTwtSettingInfo(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId()+"");
        if (tinfo.getUnit().intValue() == 0){
            this.tvTempNow.setText(String.format(Locale.ENGLISH, "%.2f", localTmp));
            this.tvSsy.setText(String.format(Locale.ENGLISH, "%.2f", this.maxTmp));
            this.tvSzy.setText(String.format(Locale.ENGLISH, "%.2f", this.minTmp));
            this.tvMbWz.setText(String.format(Locale.ENGLISH, "%.2f", this.averTmp));
        }else {
            // Fahrenheit labels are converted from the stored Celsius values on display; the
            // statistics themselves stay in Celsius.
            this.tvTempNow.setText(getF(localTmp));
            this.tvSsy.setText(getF(this.maxTmp));
            this.tvSzy.setText(getF(this.minTmp));
            this.tvMbWz.setText(getF(this.averTmp));
        }

        // Below 20 or above 45 °C (raw Celsius, whatever the display unit), the current value
        // shows Lo or Hi, while the max, min and average labels keep their numbers.
        if (localTmp < 20) {
            this.tvTempNow.setText("Lo");
        } if (localTmp > 45) {
            this.tvTempNow.setText("Hi");
        }
    }

    @Override
    public void resetView() {
        startCheckTime = 0;
        shishiCheckTime = 0;
        minTmp = Float.valueOf(0);
        maxTmp = Float.valueOf(0);
        averTmp = Float.valueOf(0);
        dwRingValid = false;
        isStopCheck = false;
        temperatureView.setProgress(0);
        checkTmps.clear();
        realTimeFloat.clear();
        // 清空实时的温度曲线
        mPresenter.initRealTimeLineChartData(lineChartOnline);
        // The duration label is set without the meatsure_time prefix that refreshView adds, so its
        // text depends on which of the two last wrote it.
        tvCheckTimeLong.setText(String.format(getString(R.string.health_target_body_temperature_paste_info_temperature_duration), "00", "00"));
        tvSsy.setText("--");
        tvSzy.setText("--");
        tvMbWz.setText("--");
        tvTempNow.setText("--");
        batteryPresent.setText("");
        batteryPresent.setVisibility(View.GONE);
        batteryPresent.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null
                , getResources().getDrawable(R.mipmap.ic_battery_0), null);
        batteryTips.setVisibility(View.GONE);
        loadHisData(false);
    }

    @Override
    public void clearHisRecord() {
        // 记录被删除 更新图标
        mPresenter.localClearData(lineChart);
    }

    // Running statistics in Celsius; resetView zeroes them and checkEnd uploads them.
    private Float minTmp = 0F, maxTmp = 0F, averTmp = 0F, globalMinTmp = 0F;
    // Window of recent readings used for the average; cleared on every start-button action, in
    // resetView and in checkEnd.
    List<Float> checkTmps;
    List<Float> realTimeFloat;
    // Latches true once any reading reaches the low alarm threshold, and stays true until
    // resetView.
    private boolean dwRingValid = false;
    // True once the user has asked to stop. It lets checkEnd upload, sends connectDeviceError down
    // its reset branch and makes reConnectCheck skip reconnecting.
    private boolean isStopCheck = false;

    // Alerts while reminders are on, which is IsOpenRemind 0 (checkEnd maps 0 to a prompt switch
    // of 1). Because of the latch, once one reading reaches the low threshold every later reading
    // is passed on. With a threshold of 37.5, readings 37.6 then 37.0 both reach the notifier.
    private void checkSendWarnRing(float checkNumber, long mIntervalTime) {
        TemptureTieSettingInfo info = VelritraApplication.getInstance().getTwtSettingInfo(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId()+"");
        if (checkNumber >= info.getDwsz()) {
            this.dwRingValid = true;
        }
        if (info.getIsOpenRemind().intValue() == 0 && this.dwRingValid) {
            WarningTipsHelper.notifyWarningTips(checkNumber, info.getDwsz(), info.getGwsz(), Constants.WARNING07);
        }
    }

    /**
     * 档位不同，展示不同的数字
     */
    @Override
    public Map<String, Integer> getInteral() {
        // Maps the selected tab to the live chart's visible point count and label count under the
        // keys "interal" and "labalCount". Unknown tabs keep 12 and 12, and the method is also
        // exposed through the view contract.
        Map<String, Integer> map = new HashMap<String, Integer>();
        int internal = 12;
        int labalCount = 12;
        switch (smbSelector.getSelectedTab()) {
            case 0:
                //15m
                internal = 90;
                labalCount = 12;
                break;
            case 1:
                // 30m
                internal = 180;
                labalCount = 10;
                break;
            case 2:
                //2h
                internal = 720;
                labalCount = 8;
                break;
            case 3:
                //6h
                internal = 2160;
                labalCount = 6;
                break;
            case 4:
                //12h
                internal = 4320;
                labalCount = 6;
                break;
        }


        map.put("interal", internal);
        map.put("labalCount", labalCount);
        return map;
    }

    /**
     * 实时检测曲线，设置
     */
    private void initRealTimeLineChat() {
        // Sets up the live chart: touch and drag are on, scaling is off, the legend and the right
        // axis are hidden, x labels are not drawn, and the left axis is fixed at 34 to 44. The
        // presenter then fills in default data.
        lineChartOnline.getDescription().setEnabled(false);
        // enable touch gestures
        lineChartOnline.setTouchEnabled(true);
        // enable scaling and dragging
        lineChartOnline.setDragDecelerationFrictionCoef(0.9f);
        lineChartOnline.setDragEnabled(true);
        lineChartOnline.setScaleEnabled(false);
        lineChartOnline.setDrawGridBackground(false);
        lineChartOnline.setHighlightPerDragEnabled(true);
        lineChartOnline.setBackgroundColor(Color.WHITE);
        lineChartOnline.animateX(200);
        // Tapping a point shows the custom marker for it.
        MarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view);
        mv.setChartView(lineChartOnline);
        lineChartOnline.setMarker(mv);
        Legend l = lineChartOnline.getLegend();
        //获取标签
        l.setEnabled(false);
        XAxis xl = lineChartOnline.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setTextSize(8f);
        xl.setLabelRotationAngle(30f);
        xl.setTextColor(Color.BLACK);
        xl.setDrawGridLines(false);
        xl.setDrawLabels(false);
        xl.setLabelCount(12);
        xl.setDrawAxisLine(true);
        //设置最小单位
        xl.setGranularity(1f);
        //设置格式化类
        xl.setValueFormatter(new ValueFormatter() {
            // Gives an empty label and, each time the chart calls it, publishes startCheckTime to
            // the application.
            @Override
            public String getFormattedValue(float value) {
                //记录开始测量的时间
                VelritraApplication.getInstance().setTemptureRealTime(startCheckTime);
                return "";
            }
        });
        YAxis leftAxis = lineChartOnline.getAxisLeft();
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setDrawLabels(true);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setAxisMinimum(34f);
        leftAxis.setAxisMaximum(44f);
        leftAxis.setYOffset(-9f);
        YAxis rightAxis = lineChartOnline.getAxisRight();
        rightAxis.setEnabled(false);
        /*展示默认数据*/
        mPresenter.initRealTimeLineChartData(lineChartOnline);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void checkEnd(String val) {
        if (!isStopCheck) {
            return;
        }
        checkTmps.clear();
        realTimeFloat.clear();
        WaitUploadMeatureReq waitUploadMeatureReq = new WaitUploadMeatureReq();
        waitUploadMeatureReq.setTitle("体温贴");
        WaitUploadMeatureReq.Data avg = new WaitUploadMeatureReq().new Data();
        avg.setName("平均温度");
        avg.setKey("avg");
        avg.setSort(1);
        // The average, minimum and maximum are always written in Celsius with a ℃ unit, even when
        // the card displays Fahrenheit.
        avg.setValue(averTmp + "");
        avg.setUnit("℃");
        WaitUploadMeatureReq.Data min = new WaitUploadMeatureReq().new Data();
        min.setName("传感温度");
        min.setKey("min");
        min.setSort(2);
        min.setValue(minTmp + "");
        min.setUnit("℃");
        WaitUploadMeatureReq.Data max = new WaitUploadMeatureReq().new Data();
        max.setName("最高温度");
        max.setKey("max");
        max.setSort(3);
        max.setValue(maxTmp + "");
        max.setUnit("℃");
        WaitUploadMeatureReq.Data dd = new WaitUploadMeatureReq().new Data();
        dd.setName("测量日期");
        dd.setKey("date");
        dd.setSort(4);
        dd.setValue(DateUtil.formatDateTime(new Date()));
        dd.setUnit("");
        WaitUploadMeatureReq.Data st = new WaitUploadMeatureReq().new Data();
        st.setName("测量时长");
        st.setKey("step");
        st.setSort(5);
        // The duration is taken from the label text with the meatsure_time prefix removed; if the
        // label still holds the reset text, replace leaves it unchanged.
        st.setValue(tvCheckTimeLong.getText().toString().replace(getString(R.string.meatsure_time), ""));
        st.setUnit("");
        List<WaitUploadMeatureReq.Data> list = new ArrayList<>();
        list.add(avg);
        list.add(min);
        list.add(max);
        list.add(dd);
        list.add(st);
        waitUploadMeatureReq.setData(list);
        BusinessParams businessParams = new BusinessParams();
        T31 ringSettings = new T31();
        TemptureTieSettingInfo info = VelritraApplication.getInstance().getTwtSettingInfo(val, getGatherInfo().getUserMeasurement().getUserMeasurementId() + "");
        // The alarm thresholds are stored in Celsius and converted with getF when the unit is
        // Fahrenheit, so for example a threshold of 38 is sent as 100.40.
        if (info.getUnit() == 0) {
            ringSettings.sethRingV(info.getGwsz() + "");
            ringSettings.setlRingV(info.getDwsz() + "");
        } else {
            ringSettings.sethRingV(getF(info.getGwsz()) + "");
            ringSettings.setlRingV(getF(info.getDwsz()) + "");
        }
        ringSettings.setUnit(info.getUnit() == 0 ? "℃" : "℉");
        // The prompt switch is the inverse of IsOpenRemind: 0, which means reminders are on, is
        // sent as 1.
        ringSettings.setPromptSoundSwitch(info.getIsOpenRemind() == 0 ? 1 : 0);
        businessParams.setT31(ringSettings);
        mPresenter.uploadMeatureData(gatherInfo.getUserIndex().getUserIndexId(), businessParams, JsonUtils.ObjectToJson(waitUploadMeatureReq), gatherInfo.getSceneId() + "");
        //上传全部数据
        mPresenter.uploadAllMeasureData(null, null);
    }

    @Override
    public void socketConn() {
        BusinessParams businessParams = new BusinessParams();
        T31 ringSettings = new T31();
        TemptureTieSettingInfo info = VelritraApplication.getInstance().getTwtSettingInfo(gatherInfo.getDevice().getMac(), getGatherInfo().getUserMeasurement().getUserMeasurementId() + "");
        ringSettings.setUnit(info.getUnit() == 0 ? "℃" : "℉");
        if (info.getUnit() == 0) {
            ringSettings.sethRingV(info.getGwsz() + "");
            ringSettings.setlRingV(info.getDwsz() + "");
        } else {
            ringSettings.sethRingV(getF(info.getGwsz()) + "");
            ringSettings.setlRingV(getF(info.getDwsz()) + "");
        }
        ringSettings.setPromptSoundSwitch(info.getIsOpenRemind() == 0 ? 1 : 0);
        businessParams.setT31(ringSettings);
        mPresenter.uploadMeatureData2(gatherInfo.getUserIndex().getUserIndexId(), businessParams, "", gatherInfo.getSceneId() + "");
    }

    @Override
    public void socketOnMessage(String val) {

    }

    @Override
    public void socketOnError(String val) {

    }

    @Override
    public void socketDisconn() {
    }

    @Override
    public void reConnectCheck() {
        switch (VelritraApplication.getInstance().getBleClient().getConnectStatus(gatherInfo.getDevice().getMac())) {
            case 0:
                if (isStopCheck || !"STOP".equals(String.valueOf(obStart.getTag()))) {
                    return;
                }
                tvDeviceStateTips.setText(getString(R.string.health_target_device_info_status_not_connected));
                tvDeviceStateTips.setTextColor(getResources().getColor(R.color.text_color_999999));
                llReconnect.setVisibility(View.VISIBLE);
                mPresenter.connectDeviceQuick(gatherInfo.getDevice().getMac());
                break;
        }
    }

    @Override
    public void reConnectSuccCheck() {
        switch (VelritraApplication.getInstance().getBleClient().getConnectStatus(gatherInfo.getDevice().getMac())) {
            case 2:
                this.llReconnect.setVisibility(View.GONE);
                break;
        }
    }

    //单位变化时
    @Override
    public void unitChange(String mac, Integer userMeasurementId, boolean isF) {
        // Reacts only when both the MAC and the measurement id match this card. It swaps just the
        // icon; the numbers switch unit on the next reading.
        if (mac.equals(gatherInfo.getDevice().getMac()) && gatherInfo.getUserMeasurement().getUserMeasurementId() == userMeasurementId.intValue()) {
            if (isF) {
                //转换成F
                ivBpTemp.setBackgroundResource(R.mipmap.ic_tiwen_poin_f);
            } else {
                ivBpTemp.setBackgroundResource(R.mipmap.ic_tiwen_poin);
            }
        }

    }


    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public GatherInfo getGatherInfo() {
        return gatherInfo;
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
    public void goReport(String url) {
        if (!TextUtils.isEmpty(url)) {
            int connectStatus = VelritraApplication.getInstance().getBleClient().getConnectStatus(gatherInfo.getDevice().getMac());
            if (url.contains("uniKey=") && connectStatus != 2 && connectStatus != 1) {
                String val = url.substring(url.indexOf("uniKey=") + 7);
                //数据全部上传
                mPresenter.uploadAllMeasureData(val, url);
            } else {
                Intent intent = new Intent(VelritraApplication.getInstance(), BrowserActivity.class);
                intent.putExtra(ApiConfig.WEB_URL, url);
                intent.putExtra(ApiConfig.WEB_TITLE, getString(R.string.check_report));
                AppContainer.startActivity(intent);
            }
        }

    }

    /**
     * 删除体温记录，弹窗确认后删除
     *
     * @param info 要删除的记录
     */
    @Override
    public void deleteTemptureRecord(Temperture info) {
        // Opens the confirmation only when the record's id is found in the current list; on
        // confirm the presenter deletes it by id.
        for (Temperture v : tempertureInfos) {
            if (v.getUserIndexMeasuredDataId() == info.getUserIndexMeasuredDataId()) {
                //开始删除
                new SimpleDialog.Builder()
                        .setTitle(getString(R.string.common_alert_tips_title))
                        .setMessage(getString(R.string.health_record_delete_dialog_instruction))
                        .setMessageTopLogo(R.mipmap.ic_warn)
                        .setPositiveText(getString(R.string.common_action_ok))
                        .setNegativeText(getString(R.string.common_action_cancel))
                        .setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                            @Override
                            public void onPositiveButtonClicked(int requestCode) {
                                mPresenter.deleteIndexData(info.getUserIndexMeasuredDataId());
                            }

                            @Override
                            public void onNegativeButtonClicked(int requestCode) {

                            }
                        })
                        .build()
                        .show(this);
                return;
            }
        }
    }

    @Override
    public void rebindCard(String userIndexId, Device device) {
        // userIndexId must parse as an int, or Integer.parseInt throws NumberFormatException. For
        // this card, the old MAC's listener is removed before the device fields change, the status
        // goes back to 0 so the start button works again, and a listener is registered for the new
        // MAC.
        if(gatherInfo.getUserIndex().getUserIndexId() == Integer.parseInt(userIndexId)) {
            mPresenter.unRegisterDeviceService(gatherInfo.getUserIndex().getMac());
            gatherInfo.getUserIndex().setDeviceId(device.getDeviceId());
            gatherInfo.getUserIndex().setDeviceType(device.getDeviceType());
            gatherInfo.getUserIndex().setMac(device.getMac());
            gatherInfo.getUserIndex().setStatus(0);
            gatherInfo.setDevice(device);
            // 初始化设备的临听器
            mPresenter.registerDeviceService(gatherInfo.getUserIndex().getMac());
        }
    }

    @Override
    public void userSelect(UserMeasurement userMeasurement) {

    }

    @Override
    public void refreshUser(UserMeasurement userMeasurement) {
        // Renames the header only when the id matches this card's measurement user.
        if (Integer.valueOf(userMeasurement.getUserMeasurementId()).equals(gatherInfo.getUserMeasurement().getUserMeasurementId())) {
            tvName.setText(userMeasurement.getUsername());
        }
    }

    @Override
    public void delDeviceByUserDeviceId(int userDeviceId) {
        // Marks this card's device as deleted (status 1), so the start button shows the
        // device-deleted dialog.
        if(gatherInfo.getUserIndex().getUserDeviceId() == userDeviceId) {
            gatherInfo.getUserIndex().setStatus(1);
        }
    }

    @Override
    public void onDestroy() {
        // The reconnect timer exists only once a measurement has been started, hence the null
        // check.
        if (reConnTm != null) {
            reConnTm.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding so it does not outlive the view; every use of binding must happen
        // while the view exists.
        binding = null;
    }

    // Converts Celsius to Fahrenheit with two decimals and English digits, e.g. 37 × 1.8 + 32 =
    // 98.60.
    private String getF(float _t) {
        return String.format(Locale.ENGLISH, "%.2f", (float) (_t * 1.8 + 32));
    }

}

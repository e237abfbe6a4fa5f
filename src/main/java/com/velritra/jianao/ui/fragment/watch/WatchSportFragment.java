/*
 * Shows one watch sport card: a list header with the bound user's name, a live heart-rate and
 * calorie readout, the connect status, a line chart and the history list. It drives the Bluetooth
 * connect, start, stop and upload cycle through the injected presenter. initData reads the
 * GatherInfo and WatchSportEnum that newInstance put in the arguments, builds the header, wires
 * the click handlers and schedules the first history load. The start button's tag (START, STOP or
 * DISCONNECT) is the shared state that the click handler, the bus callbacks and connectDeviceError
 * branch on. Bus events and NoticeCallBack hooks act only when their MAC, user index id,
 * measurement id or user device id matches this card.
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
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.ConnectEvent;
import com.velritra.jianao.api.entity.SportRealEv;
import com.velritra.jianao.api.entity.pojo.Device;
import com.velritra.jianao.api.entity.pojo.GatherInfo;
import com.velritra.jianao.api.entity.pojo.UserMeasurement;
import com.velritra.jianao.api.entity.pojo.WatchSport;
import com.velritra.jianao.api.entity.pojo.WatchSportEnum;
import com.velritra.jianao.api.entity.req.WaitUploadMeatureReq;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.app.VelritraFragment;
import com.velritra.jianao.ccmp.component.watch.DaggerFWatchSportComponent;
import com.velritra.jianao.ccmp.contract.watch.FWatchSportContract;
import com.velritra.jianao.ccmp.presenter.watch.FWatchSportPresenter;
import com.velritra.jianao.databinding.FragmentWatchSportBinding;
import com.velritra.jianao.ui.adapter.WatchSportAdapter;
import com.velritra.jianao.ui.widget.CircleProgressView;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.dialog.SimpleDialog;
import com.velritra.jianao.ui.widget.echart.TEChartWebView;
import com.velritra.jianao.ui.widget.pulltoloadview.PullCallback;
import com.velritra.jianao.utils.AntiShakeUtils;
import com.velritra.jianao.utils.common.DateUtil;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.JsonUtils;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.utils.EventBus2;
import org.greenrobot.eventbus.Subscribe;

import ble.BleManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Besides the presenter's view contract it implements five NoticeCallBack interfaces, so code
 * outside the presenter can push user, record, cloud-data, rebind and device-delete changes into
 * this card.
 */
public class WatchSportFragment extends VelritraFragment<FWatchSportPresenter> implements FWatchSportContract.View, NoticeCallBack.UserChooseClaaBack, NoticeCallBack.WatchSportCallBack, NoticeCallBack.ClearCloudDataCallBack, NoticeCallBack.RebindCardCallBack, NoticeCallBack.DelDeviceCallBack {

    /**
     * Both are read from the arguments in initData and stay null until then; almost every handler
     * dereferences gatherInfo.
     */
    private WatchSportEnum watchSportEnum;
    private GatherInfo gatherInfo;
    /**
     * Set by the members injector; deleteSportsRecord searches it for the record to confirm.
     */
    List<WatchSport> datas;
    /**
     * Receives the inflated header through setCustomHeaderView, so the header widgets scroll with
     * the list rather than living in the binding.
     */
    @Inject
    WatchSportAdapter mAdapter;
    @Inject
    BaseLinearLayoutManager linearLayoutManager;
    /**
     * Null after onDestroyView, and hideLoading(boolean) and refreshRecord dereference it.
     */
    private FragmentWatchSportBinding binding;
    ImageView ivShare, iv_device_connect_status, iv_icon;
    TextView tvName;
    private ImageView ivMore;
    TextView tv_sport, tv_unit, ob_start, tvDeviceStateTips;
    TEChartWebView lineChart;
    CircleProgressView tempProgress;
    /**
     * Last readings passed to refreshView, zeroed by resetView; uploadData sends a record only
     * while heartRateTmp is above zero.
     */
    private Float heartRateTmp = 0f,realCaloriesTmp=0f;
    RelativeLayout rl_empty;
    /**
     * Set only after registering, so onDestroy unregisters only a fragment that initData actually
     * registered.
     */
    private boolean isRegisterBus = false;
    private TextView tvCreateTime;

    /**
     * Pull-to-refresh reloads history with the spinner, and the other pull state is finished later
     * by hideLoading(boolean).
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
        // The list sits inside a scrolling parent, so it hands no nested scroll to it.
        binding.pullToLoadView.getRecyclerView().setNestedScrollingEnabled(false);

    }

    /**
     * Filled by the members injector.
     */
    RelativeLayout.LayoutParams params;

    /**
     * Asks the presenter for this card's history by user index id and passes the chart so the
     * presenter can draw it; this does nothing before the presenter is injected.
     */
    private void loadHisData(boolean showLoading) {
        if (null != mPresenter)
            mPresenter.getIndexDetail(true, showLoading, gatherInfo.getUserIndex().getUserIndexId(), lineChart);


    }

    /**
     * The three values are read back by key in initData, so fragments must be built here rather
     * than with the bare constructor.
     */
    public static WatchSportFragment newInstance(int sceneType, GatherInfo gatherInfo, WatchSportEnum watchSportEnum) {
        Bundle args = new Bundle();
        args.putInt(Constants.SCENE_TYPE, sceneType);
        args.putSerializable(Constants.DEVICE_INFO, gatherInfo);
        args.putSerializable(Constants.WATCH_SPORT_ENUM, watchSportEnum);
        WatchSportFragment fragment = new WatchSportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = FragmentWatchSportBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registers first so onConnectResult and onSportRealEv receive events, and records the
        // registration for onDestroy.
        EventBus2.getDefault().register(this);
        isRegisterBus = true;
        // Assumes newInstance was used; without arguments, getArguments() returns null and this
        // line throws.
        gatherInfo = (GatherInfo) getArguments().getSerializable(Constants.DEVICE_INFO);
        watchSportEnum = (WatchSportEnum) getArguments().getSerializable(Constants.WATCH_SPORT_ENUM);

        // Inflated with no parent because the adapter, not a ViewGroup here, takes the header at
        // the setCustomHeaderView call.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.view_watch_sport_head, null);

        ivShare = headView.findViewById(R.id.iv_share);
        tv_sport = headView.findViewById(R.id.tv_temp_now);
        iv_device_connect_status = headView.findViewById(R.id.iv_device_connect_status);
        tvCreateTime = headView.findViewById(R.id.tv_create_time);
        ob_start = headView.findViewById(R.id.ob_start);
        iv_icon = headView.findViewById(R.id.iv_icon);
        tv_unit = headView.findViewById(R.id.tv_unit);
        rl_empty = headView.findViewById(R.id.rl_empty);
        lineChart = headView.findViewById(R.id.ev_line);
        tempProgress = headView.findViewById(R.id.cpv_progress);
        tvName = headView.findViewById(R.id.tv_name);
        tvDeviceStateTips = headView.findViewById(R.id.tv_device_state_tips);
        ivMore = headView.findViewById(R.id.iv_more);

        tvName.setText(gatherInfo.getUserMeasurement().getUsername());
        iv_icon.setBackgroundResource(watchSportEnum.getIcon());

        tv_unit.setText(watchSportEnum.getUnit());

        // Creation time shown to the minute in the local time zone.
        tvCreateTime.setText(DateUtil.format(new Date(gatherInfo.getCreateTimeStamp()), "yyyy-MM-dd HH:mm"));

        mAdapter.setCustomHeaderView(headView);

        // 连接状态：3 未连接，4 断开中，5 连接中，10 已连接
        if (BleManager.getConnectState() == 10
                && TextUtils.equals(gatherInfo.getDevice().getMac(), VelritraApplication.getInstance().getWatchMac())) {
            // If the link is already up with this card's device, show the START state without a toast.
            connectDeviceSucc(false);
        }else{
            // Any other case starts the card as DISCONNECT, which the already-connected guard in
            // the click handler relies on.
            ob_start.setTag("DISCONNECT");

        }

        // Order: drop repeated taps, block a card whose device was deleted, refuse a second watch,
        // then act on the current connect state.
        ob_start.setOnClickListener(view -> {
            if (AntiShakeUtils.isInvalidClick(view)) {
                return;
            }
            // Status 1 is set by delDeviceByUserDeviceId; confirming opens device choice so the
            // card can be rebound, and rebindCard later sets status back to 0.
            if(gatherInfo.getUserIndex().getStatus()==1){
                new SimpleDialog.Builder()
                        .setTitle(getString(R.string.common_alert_tips_title))
                        .setMessage(getString(R.string.device_is_del))
                        .setMessageTopLogo(R.mipmap.ic_warn)
                        .setPositiveText(getString(R.string.common_action_ok))
                        .setNegativeText(getString(R.string.common_action_cancel))
                        .setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                            @Override
                            public void onPositiveButtonClicked(int requestCode) {
                                //重新选卡
                                mPresenter.goDeviceChoose(gatherInfo.getUserIndex());
                            }

                            @Override
                            public void onNegativeButtonClicked(int requestCode) {
                            }
                        })
                        .build()
                        .show(WatchSportFragment.this);
                return;
            }

            // Read once so the guard and the switch see the same state even if the link changes
            // meanwhile.
            int state = BleManager.getConnectState();
            // The global link is up, but this card never took its own connect event. While a
            // watch MAC is recorded app-wide, the click only shows a notice.
            if (state == 10 && "DISCONNECT".equals(ob_start.getTag())
                    && !TextUtils.isEmpty(VelritraApplication.getInstance().getWatchMac())){
                showMessage(getString(R.string.connect_watch_forbit));
                return;
            }
            // Example: state 3 shows the progress dialog and connects to this card's MAC, and the
            // result comes back through onConnectResult; state 10 with tag START syncs the sport,
            // with STOP stops it.
            switch (state) {
                case 3:
                    showProgressLoading(getString(R.string.device_is_connecting_dialog));
                    mPresenter.connectDevice(gatherInfo.getDevice().getMac());
                    break;
                case 5:
                    showMessage(getString(R.string.device_is_connecting));
                    break;
                case 4:
                    showMessage(getString(R.string.device_is_disconnecting));
                    break;
                case 10:
                    // Adding "" turns a null tag into the text "null", so a missing tag falls
                    // through every branch.
                    if ("START".equals(ob_start.getTag() + "")) {//当前处于连接上可以同步状态
                        mPresenter.syncSport(ob_start, watchSportEnum);
                    } else if ("STOP".equals(ob_start.getTag() + "")) {//当前处于停止状态
                        mPresenter.stopSport(watchSportEnum);

                    } else if ("DISCONNECT".equals(ob_start.getTag() + "")) {//当前处于关闭状态
                        mPresenter.disConnnetDevice();

                    }
                    break;
                // Any state other than 3, 4, 5 or 10 asks for a disconnect.
                default:
                    mPresenter.disConnnetDevice();
                    break;
            }

        });

        ivShare.setOnClickListener(v -> {
            // Sharing is delegated to whichever CardChooseCallBack the NotificationCenter returns.
            NoticeCallBack.CardChooseCallBack noticeCallBack = NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CardChooseCallBack.class);
            noticeCallBack.shareCard(gatherInfo);

        });

        ivMore.setOnClickListener(view -> {
            // Delete and rebind are offered only while the link is in state 3, so a connected
            // device is never removed under a running sport.
            if (BleManager.getConnectState() != 3) {
                showMessage(getString(R.string.can_not_del_or_rebind));
                return;
            }
            showPopupMenu(view);
        });

        iv_device_connect_status.setOnClickListener(view -> {
            // Only states 3 (connect) and 10 (confirm, then disconnect) react; in the others,
            // tapping the status icon does nothing.
            int stateRssi = BleManager.getConnectState();
            if (stateRssi == 3) {
                showProgressLoading(getString(R.string.device_is_connecting_dialog));
                mPresenter.connectDevice(gatherInfo.getDevice().getMac());
            } else if (stateRssi == 10) {
                new SimpleDialog.Builder()
                        .setTitle(getString(R.string.common_alert_tips_title))
                        .setMessage(getString(R.string.is_disconnect_device))
                        .setMessageTopLogo(R.mipmap.ic_warn)
                        .setPositiveText(getString(R.string.common_action_ok))
                        .setNegativeText(getString(R.string.common_action_cancel))
                        .setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                            @Override
                            public void onPositiveButtonClicked(int requestCode) {
                                mPresenter.disConnnetDevice();
                            }

                            @Override
                            public void onNegativeButtonClicked(int requestCode) {
                            }
                        })
                        .build()
                        .show(WatchSportFragment.this);
            }
        });

        initRecyclerView();
        // Posted 300 ms later on the calling thread's looper; it goes through loadHisData, which
        // skips the request if there is no presenter.
        new Handler().postDelayed(() -> loadHisData(true), 300);
    }

    /**
     * Delete asks for confirmation and then deletes by user index id; rebind goes straight to
     * device choice without a dialog.
     */
    private void showPopupMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(getActivity(), view);
        popupMenu.getMenuInflater().inflate(R.menu.device_more_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> {
            // 处理菜单项点击事件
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
                                mPresenter.delCard(getGatherInfo().getUserIndex().getUserIndexId());
                            }

                            @Override
                            public void onNegativeButtonClicked(int requestCode) {
                            }
                        })
                        .build()
                        .show(WatchSportFragment.this);

            } else if (item.getItemId() == R.id.menu_rebind_device) {
                mPresenter.goDeviceChoose(gatherInfo.getUserIndex());
            }
            // Returning false leaves the click unconsumed by this listener.
            return false;
        });
        popupMenu.show();
    }


    /**
     * These overrides only forward to the contract's default methods.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        FWatchSportContract.View.super.launchActivity(intent);
    }

    @Override
    public void killMyself() {
        FWatchSportContract.View.super.killMyself();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects the presenter
        // and the fields through WatchSportFragment_MembersInjector.
        DaggerFWatchSportComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        FWatchSportContract.View.super.showLoading();
    }

    @Override
    public void userSelect(UserMeasurement bean) {

    }

    @Override
    public void refreshUser(UserMeasurement bean) {
        // The name changes only when the pushed measurement id equals this card's; the int is
        // boxed so equals compares values.
        if (Integer.valueOf(bean.getUserMeasurementId()).equals(gatherInfo.getUserMeasurement().getUserMeasurementId()))
            tvName.setText(bean.getUsername());

    }

    @Override
    public void showLoad(String msg) {
        showProgressLoading(msg);

    }

    @Override
    public void showIsEmpty(int type) {
        // A positive type hides the empty placeholder; zero or a negative value shows it.
        if (type > 0) rl_empty.setVisibility(View.GONE);
        else rl_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading(boolean more) {
        // Ends the pull-to-refresh cycle and records whether more pages exist.
        binding.pullToLoadView.setMore(more);
        binding.pullToLoadView.setComplete();
        binding.pullToLoadView.setLoading(false);
        binding.pullToLoadView.getEmptyLayout().setState(4);
    }


    @Override
    public void hideLoading() {
        hideProgressLoading(getActivity());
    }

    @Override
    public void showMessage(@NonNull String message) {
        AppContainer.showToast(getActivity(), message);
    }

    // 监听蓝牙连接回调
    @Subscribe
    public void onConnectResult(ConnectEvent connectEvent) {
        // Events for other MACs are ignored. State 1 records this MAC app-wide, which other cards'
        // start guard checks, and shows START; state 0 clears it and shows the disconnected look,
        // both without a toast. Any other state is ignored.
        if (connectEvent.mac.equals(gatherInfo.getDevice().getMac())) {
            switch (connectEvent.state) {
                case 1:
                    VelritraApplication.getInstance().setWatchMac(gatherInfo.getDevice().getMac());
                    connectDeviceSucc(false);
                    break;
                case 0:
                    VelritraApplication.getInstance().setWatchMac("");
                    connectDeviceError(getFragment().getString(R.string.device_status_disconnect), false);
                    break;
            }
        }
    }

    // 监听运动状态回调
    @Subscribe
    public void onSportRealEv(SportRealEv sportRealEv) {
        // When a sport event arrives for this MAC while the button shows STOP, the sport is
        // stopped through the presenter.
        if (sportRealEv.mac.equals(gatherInfo.getDevice().getMac())) {
            if ("STOP".equals(ob_start.getTag())) {//当前处于停止状态
                mPresenter.stopSport(watchSportEnum);

            }
        }
    }

    @Override
    public void onDestroy() {
        if (isRegisterBus) {
            EventBus2.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the view tree is not held after it is destroyed; the fragment itself may
        // outlive it.
        binding = null;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void refreshView(float heartRateTmp, float calorie) {
        // Float concatenation prints one decimal at least, e.g. 72 and 3.5 give "72.0Bpm /
        // 3.5Kcal".
        tv_sport.setText(heartRateTmp + "Bpm" + " / " + calorie + "Kcal");
        this.heartRateTmp = heartRateTmp;
        this.realCaloriesTmp = calorie;
        // Progress is capped at 100 and truncated: 130 gives 100, 72.9 gives 72.
        tempProgress.setProgress(this.heartRateTmp > 100 ? 100 : (int) this.heartRateTmp.floatValue());

    }

    @Override
    public void resetView() {
        // Clears both readings before the history reload, so a later uploadData sees zero and
        // sends nothing.
        realCaloriesTmp= heartRateTmp = 0f;
        tv_sport.setText("--");
        tempProgress.setProgress(0);
        loadHisData(false);
    }

    @Override
    public void connectDeviceSucc(boolean showTip) {
        // Dismisses the progress dialog that the connect click opened, then puts the button in
        // START so the next tap syncs.
        hideProgressLoading(getActivity());
        tvDeviceStateTips.setText(getString(R.string.health_target_device_info_status_connect_success));
        ob_start.setText(getString(R.string.start));
        ob_start.setTag("START");
        tvDeviceStateTips.setTextColor(getResources().getColor(R.color.color_36a0ef));
        iv_device_connect_status.setBackgroundResource(R.mipmap.ic_connect_device);
        if(showTip)showMessage(getString(R.string.device_connect_succ));

    }

    @Override
    public void connectDeviceError(String errorMsg, boolean showTip) {

        // Upload runs before resetView below zeroes the readings; run in the other order, the
        // upload would always see zero and fail.
        if ("STOP".equals(ob_start.getTag() + "")) {//当前处于连接上可以关闭状态,断开连接，保存数据
            uploadData();
        }
        hideProgressLoading(getActivity());
        tvDeviceStateTips.setText(getString(R.string.health_target_device_info_status_not_connected));
        ob_start.setTag("DISCONNECT");
        ob_start.setText(getString(R.string.health_target_device_info_connect_action_normal));
        tvDeviceStateTips.setTextColor(getResources().getColor(R.color.text_color_999999));
        iv_device_connect_status.setBackgroundResource(R.mipmap.ic_disconnect_device);
        if(showTip)showMessage(errorMsg);

        // When uploadData took its error branch, resetView has already run once and runs again
        // here.
        resetView();
    }

    @Override
    public void uploadData() {
        // The button returns to START whether or not anything is uploaded.
        ob_start.setText(getString(R.string.start));
        ob_start.setTag("START");
        // Only the heart rate gates the upload; a calorie value of zero is still sent.
        if (heartRateTmp > 0) {
            WaitUploadMeatureReq waitUploadMeatureReq = new WaitUploadMeatureReq();
            waitUploadMeatureReq.setTitle("运动");
            // Data is an inner class, so each entry is created through a new outer
            // WaitUploadMeatureReq instance.
            WaitUploadMeatureReq.Data beat = new WaitUploadMeatureReq().new Data();
            beat.setName("心率");
            beat.setKey("bpm");
            beat.setSort(1);
            beat.setValue(heartRateTmp + "");
            beat.setUnit("bpm");

            WaitUploadMeatureReq.Data calories = new WaitUploadMeatureReq().new Data();
            calories.setName("卡路里");
            calories.setKey("calories");
            calories.setSort(2);
            calories.setValue(realCaloriesTmp + "");
            calories.setUnit("Kcal");


            WaitUploadMeatureReq.Data date = new WaitUploadMeatureReq().new Data();
            date.setName("测量日期");
            date.setKey("date");
            date.setSort(4);
            // The date entry holds the moment of upload, not the moment the sport ran.
            date.setValue(DateUtil.formatDateTime(new Date()));
            date.setUnit("");
            // The list holds the heart rate (sort 1), calories (sort 2) and date (sort 4) entries, in
            // that order.
            List<WaitUploadMeatureReq.Data> list = new ArrayList<>();
            list.add(beat);
            list.add(calories);
            list.add(date);
            waitUploadMeatureReq.setData(list);
            // The request is sent as a JSON string with the scene id as text.
            mPresenter.uploadMeatureData(gatherInfo.getUserIndex().getUserIndexId(), JsonUtils.ObjectToJson(waitUploadMeatureReq), gatherInfo.getSceneId() + "");
        } else {
            // With no heart rate recorded, the readout is reset and an error toast explains that
            // nothing was saved.
            resetView();
            showMessage(getString(R.string.data_save_watch_error));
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
    public void refreshRecord() {
        // Restarts the list's first load.
        binding.pullToLoadView.initLoad();
    }

    @Override
    public void deleteSportsRecord(WatchSport watchSport) {
        // Looks for a record with the same id and shows a single confirmation for the first match;
        // if none matches, nothing happens.
        for (WatchSport watchSport1 : datas) {
            if (watchSport1.getUserIndexMeasuredDataId() == watchSport.getUserIndexMeasuredDataId()) {
                new SimpleDialog.Builder()
                        .setTitle(getString(R.string.common_alert_tips_title))
                        .setMessage(getString(R.string.health_record_delete_dialog_instruction))
                        .setMessageTopLogo(R.mipmap.ic_warn)
                        .setPositiveText(getString(R.string.common_action_ok))
                        .setNegativeText(getString(R.string.common_action_cancel))
                        .setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                            @Override
                            public void onPositiveButtonClicked(int requestCode) {
                                // Deletes using the id of the record passed in, which equals the
                                // matched one.
                                mPresenter.deleteIndexData(watchSport.getUserIndexMeasuredDataId());
                            }

                            @Override
                            public void onNegativeButtonClicked(int requestCode) {
                            }
                        })
                        .build()
                        .show(WatchSportFragment.this);

                break;
            }
        }


    }

    @Override
    public void clearHisRecord() {
        // The chart is passed so the presenter can clear it together with the local data.
        mPresenter.localClearData(lineChart);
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
    public void loadHisData() {
        loadHisData(false);
    }

    @Override
    public void rebindCard(String userIndexId, Device device) {
        // The id comes as text and Integer.parseInt throws on a non-numeric value. On a match the
        // user index takes the new device's fields and status 0, so the start button works again.
        if (gatherInfo.getUserIndex().getUserIndexId() == Integer.parseInt(userIndexId)) {
            gatherInfo.getUserIndex().setDeviceId(device.getDeviceId());
            gatherInfo.getUserIndex().setDeviceType(device.getDeviceType());
            gatherInfo.getUserIndex().setMac(device.getMac());
            gatherInfo.getUserIndex().setStatus(0);
            gatherInfo.setDevice(device);
        }
    }

    @Override
    public void delDeviceByUserDeviceId(int userDeviceId) {
        // Marks only the card whose user device id matches; the start click then shows the rebind
        // dialog.
        if (gatherInfo.getUserIndex().getUserDeviceId() == userDeviceId) {
            gatherInfo.getUserIndex().setStatus(1);//屏蔽开始测量，必须重新绑定设备
        }
    }

}

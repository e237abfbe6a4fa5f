/*
 * Shows one blood-oxygen card for a watch: a header with the latest reading, a progress ring, a
 * chart and the device connection state, above a pull-to-refresh list of past records. The card's
 * GatherInfo comes in through the newInstance arguments and is read in initData. initData also
 * registers for ConnectEvent on EventBus2, builds the header and schedules the first history load.
 * Taps read BleManager's connection state and hand connect, sync, disconnect, delete and rebind
 * requests to the presenter, which answers through the View callbacks here. The start button's
 * tag, "START" or "DISCONNECT", records whether this card holds the live link, and the last
 * reading is kept in oxygenTmp and checkDateTmp for uploadData.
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
import com.velritra.jianao.api.entity.pojo.WatchOxygen;
import com.velritra.jianao.api.entity.req.BatchMeatureData;
import com.velritra.jianao.api.entity.req.WaitUploadMeatureReq;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.app.VelritraFragment;
import com.velritra.jianao.ccmp.component.watch.DaggerFWatchOxygenComponent;
import com.velritra.jianao.ccmp.contract.watch.FWatchOxygenContract;
import com.velritra.jianao.ccmp.presenter.watch.FWatchOxygenPresenter;
import com.velritra.jianao.databinding.FragmentWatchOxygenBinding;
import com.velritra.jianao.ui.adapter.WatchOxygenAdapter;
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

import javax.inject.Inject;

/**
 * Besides the MVP view contract, it implements several NoticeCallBack listeners, so card-wide
 * events such as device deletion, rebinding and cloud clearing reach this instance and change its
 * gatherInfo or its history.
 */
public class WatchOxygenFragment extends VelritraFragment<FWatchOxygenPresenter>
        implements FWatchOxygenContract.View, NoticeCallBack.UserChooseClaaBack,
        NoticeCallBack.WatchOxygenCallBack, NoticeCallBack.ClearCloudDataCallBack, NoticeCallBack.RebindCardCallBack, NoticeCallBack.DelDeviceCallBack {

    /**
     * Valid only between initView and onDestroyView, which sets it back to null.
     */
    private FragmentWatchOxygenBinding binding;


    /**
     * Read once from the arguments in initData. Every button handler and callback here reads it,
     * and rebindCard and delDeviceByUserDeviceId change it in place.
     */
    private GatherInfo gatherInfo;
    /**
     * Filled by setupFragmentComponent; deleteOxygenRecord searches this list to confirm that a
     * record is still shown before asking to delete it.
     */
    @Inject
    List<WatchOxygen> datas;
    @Inject
    WatchOxygenAdapter mAdapter;
    @Inject
    BaseLinearLayoutManager linearLayoutManager;
    @Inject
    RelativeLayout.LayoutParams params;


    /** 顶部头部view开始 */
    TextView tvName;
    /**
     * These header views come from view_watch_oxygen_head, inflated in initData, not from binding;
     * they are set only after initData runs.
     */
    ImageView iv_device_connect_status;
    TextView tv_oxygen;
    TEChartWebView lineChart;
    TextView ob_start;
    private TextView tvCreateTime;
    RelativeLayout rl_empty;
    CircleProgressView tempProgress;
    TextView tvDeviceStateTips;
    ImageView ivShare;
    private ImageView ivMore;
    /** 顶部头部view结束 */

    private Float globalMinTmp = 0f;
    /**
     * Last reading passed to refreshView, or 0 after resetView; uploadData treats 0 as "nothing to
     * save".
     */
    private int oxygenTmp = 0;
    /**
     * Measurement time that goes with oxygenTmp, sent as the "date" entry on upload and cleared
     * together with it.
     */
    private String checkDateTmp = "";

    /**
     * Set once registration succeeds in initData, so onDestroy unregisters only what was
     * registered.
     */
    private boolean isRegisterBus = false;

    /**
     * Pulling down reloads history with the spinner. Load-more is enabled, but its callback does
     * nothing, so paging past the first load is left to the presenter's setMore and setComplete
     * calls through hideLoading(boolean).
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
        binding.pullToLoadView.getRecyclerView().setHasFixedSize(true);
        binding.pullToLoadView.getRecyclerView().setNestedScrollingEnabled(false);
    }

    /**
     * Skipped while mPresenter is still null. The chart view is passed along so the presenter can
     * draw the history into it; gatherInfo must already be set.
     */
    private void loadHisData(boolean showLoading) {
        if (mPresenter != null) {
            mPresenter.getIndexDetail(true, showLoading, gatherInfo.getUserIndex().getUserIndexId(), lineChart);
        }
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    /**
     * The card goes in under DEVICE_INFO, and initData reads it back. A fragment made any other
     * way has no arguments, so initData would fail on getArguments.
     */
    public static WatchOxygenFragment newInstance(int sceneType, GatherInfo info) {
        Bundle args = new Bundle();
        args.putInt(Constants.SCENE_TYPE, sceneType);
        args.putSerializable(Constants.DEVICE_INFO, info);
        WatchOxygenFragment fragment = new WatchOxygenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWatchOxygenBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        EventBus2.getDefault().register(this);
        isRegisterBus = true;
        // Must run before the header is filled, because every line after this reads gatherInfo.
        gatherInfo = (GatherInfo) getArguments().getSerializable(Constants.DEVICE_INFO);

        //初始化头部View
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.view_watch_oxygen_head, null);
        tv_oxygen = headView.findViewById(R.id.tv_temp_now);
        iv_device_connect_status = headView.findViewById(R.id.iv_device_connect_status);
        tvCreateTime = headView.findViewById(R.id.tv_create_time);
        ob_start = headView.findViewById(R.id.ob_start);
        rl_empty = headView.findViewById(R.id.rl_empty);
        lineChart = headView.findViewById(R.id.ev_line);
        tempProgress = headView.findViewById(R.id.cpv_progress);
        tvName = headView.findViewById(R.id.tv_name);
        tvDeviceStateTips = headView.findViewById(R.id.tv_device_state_tips);
        ivShare = headView.findViewById(R.id.iv_share);
        ivMore = headView.findViewById(R.id.iv_more);

        // The header shows the measured user's name and the card creation time, formatted from its
        // epoch-millisecond timestamp, for example 2024-03-05 14:07.
        tvName.setText(this.gatherInfo.getUserMeasurement().getUsername());

        tvCreateTime.setText(DateUtil.format(new Date(this.gatherInfo.getCreateTimeStamp()), "yyyy-MM-dd HH:mm"));

        // The header becomes the adapter's first row; initRecyclerView later attaches that adapter
        // to the list.
        mAdapter.setCustomHeaderView(headView);

        // Connection states: 3 disconnected, 4 disconnecting, 5 connecting, 10 connected
        if (BleManager.getConnectState() == 10
                && TextUtils.equals(gatherInfo.getDevice().getMac(), VelritraApplication.getInstance().getWatchMac())) {
            // The link counts as this card's only when it is connected and its MAC equals the
            // watch MAC recorded in the application. Then the button starts as "START" (sync); any
            // other case leaves it as "DISCONNECT".
            connectDeviceSucc(false);
        } else {
            ob_start.setTag("DISCONNECT");
        }

        ob_start.setOnClickListener(v -> {
            // Rapid repeated taps are dropped before any state is read.
            if (AntiShakeUtils.isInvalidClick(v))
                return;

            // A status of 1 is set by delDeviceByUserDeviceId when the bound device is deleted. In
            // that case no connection work is attempted, and the dialog offers to pick a new
            // device.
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
                        }).build().show(WatchOxygenFragment.this);
                return;
            }

            int state = BleManager.getConnectState();

            // The link is up but this card still holds "DISCONNECT", because only a matching-MAC
            // ConnectEvent or the start-up check switches it. While a watch MAC is recorded, the
            // tap is refused instead of syncing or disconnecting that link.
            if (state == 10) {
                if ("DISCONNECT".equals(ob_start.getTag()) && !TextUtils.isEmpty(VelritraApplication.getInstance().getWatchMac())) {
                    showMessage(getString(R.string.connect_watch_forbit));
                    return;
                }
            }

            // Only state 10 splits on the tag. "START" begins a sync behind a loading spinner.
            // "DISCONNECT" with no recorded watch MAC asks the presenter to disconnect. A missing
            // tag becomes the string "null" and matches neither, so nothing happens.
            switch (state) {
                case 5:
                    showMessage(getString(R.string.device_is_connecting));
                    break;
                case 4:
                    showMessage(getString(R.string.device_is_disconnecting));
                    break;
                case 10:
                    if ("START".equals("" + ob_start.getTag())) {
                        showProgressLoading(getString(R.string.syncing));
                        mPresenter.syncOxygen(ob_start, gatherInfo.getDevice().getMac(), gatherInfo.getUserIndex().getUserIndexId(), "" + gatherInfo.getSceneId());
                    } else if ("DISCONNECT".equals("" + ob_start.getTag())) {
                        mPresenter.disConnnetDevice();
                    }
                    break;
                // Disconnected: show the spinner and connect to the card's own device MAC. The
                // result comes back through connectDeviceSucc/connectDeviceError or a
                // ConnectEvent.
                case 3:
                    showProgressLoading(getString(R.string.device_is_connecting_dialog));
                    mPresenter.connectDevice(gatherInfo.getDevice().getMac());
                    break;
                // Any state outside 3, 4, 5 and 10 is treated as stuck, and a disconnect is
                // requested.
                default:
                    mPresenter.disConnnetDevice();
                    break;
            }
        });
        // The status icon reacts only when the link is connected (confirm, then disconnect) or
        // disconnected (connect). Taps in any other state do nothing.
        iv_device_connect_status.setOnClickListener(v -> {
            int state = BleManager.getConnectState();
            switch (state) {
                case 10:
                    new SimpleDialog.Builder()
                            .setTitle(getString(R.string.common_alert_tips_title))
                            .setMessage(getString(R.string.is_disconnect_device))
                            .setMessageTopLogo(R.mipmap.ic_warn)
                            .setPositiveText(getString(R.string.common_action_ok))
                            .setNegativeText(getString(R.string.common_action_cancel))
                            .setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                                @Override
                                public void onPositiveButtonClicked(int which) {
                                    mPresenter.disConnnetDevice();
                                }

                                @Override
                                public void onNegativeButtonClicked(int which) {

                                }
                            }).build().show(WatchOxygenFragment.this);
                    break;
                case 3:
                    showProgressLoading(getString(R.string.device_is_connecting_dialog));
                    mPresenter.connectDevice(gatherInfo.getDevice().getMac());
                    break;
            }
        });
        // Sharing is not done here; the card is passed to whichever CardChooseCallBack listener is
        // registered with NotificationCenter.
        ivShare.setOnClickListener(v -> {
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CardChooseCallBack.class)
                    .shareCard(gatherInfo);
        });
        ivMore.setOnClickListener(v -> {
            // Delete and rebind are offered only while the link is disconnected (state 3), so the
            // bound device cannot change under an open connection.
            if (BleManager.getConnectState() != 3) {
                showMessage(getString(R.string.can_not_del_or_rebind));
                return;
            }

            showPopupMenu(v);
        });


        initRecyclerView();

        // The first history load runs 300 ms later on this thread's looper, with the spinner,
        // rather than inside initData.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                loadHisData(true);
            }
        }, 300);
    }

    private void showPopupMenu(View v) {
        PopupMenu popupMenu = new PopupMenu(getActivity(), v);
        popupMenu.getMenuInflater().inflate(R.menu.device_more_menu, popupMenu.getMenu());

        // 设置菜单项的点击监听器
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == R.id.menu_del_card) {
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
                        }).build().show(this);

            } else if (menuItem.getItemId() == R.id.menu_rebind_device) {
                mPresenter.goDeviceChoose(gatherInfo.getUserIndex());
            }
            return false;
        });

        // 显示弹出式菜单
        popupMenu.show();
    }

    @Override
    public void userSelect(UserMeasurement bean) {
    }

    @Override
    public void hideLoading() {
        hideProgressLoading(getActivity());
    }

    @Override
    public void showLoad(String content) {
        showProgressLoading(content);
    }

    /**
     * Puts the card back to "DISCONNECT" with the grey status. It then calls resetView, which
     * clears the reading and reloads history without a spinner. The message is shown only when the
     * caller asks for it.
     */
    @Override
    public void connectDeviceError(String message, boolean isShowMessage) {
        hideLoading();
        tvDeviceStateTips.setText(getString(R.string.health_target_device_info_status_not_connected));
        ob_start.setTag("DISCONNECT");
        ob_start.setText(getString(R.string.health_target_device_info_connect_action_normal));
        tvDeviceStateTips.setTextColor(getResources().getColor(R.color.text_color_999999));
        iv_device_connect_status.setBackgroundResource(R.mipmap.ic_disconnect_device);
        if (isShowMessage)
            showMessage(message);
        resetView();
    }

    @Override
    public void connectDeviceSucc(boolean isShowMessage) {
        hideLoading();
        tvDeviceStateTips.setText(getString(R.string.health_target_device_info_status_connect_success));
        ob_start.setText(getString(R.string.sync));
        ob_start.setTag("START");
        tvDeviceStateTips.setTextColor(getResources().getColor(R.color.color_36a0ef));
        iv_device_connect_status.setBackgroundResource(R.mipmap.ic_connect_device);
        if (isShowMessage)
            showMessage(getString(R.string.device_connect_succ));
    }

    @Override
    public void refreshUser(UserMeasurement userMeasurement) {
        // The new user's id is boxed and compared with equals, so the name changes only on the
        // card that belongs to that measured user.
        if (Integer.valueOf(userMeasurement.getUserMeasurementId()).equals(gatherInfo.getUserMeasurement().getUserMeasurementId())) {
            tvName.setText(userMeasurement.getUsername());
        }
    }

    @Override
    public void showLoading() {
        MvpHelper.showLoading(this);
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
    public Fragment getFragment() {
        return this;
    }

    @Subscribe
    public void onConnectResult(ConnectEvent event) {
        // Events for other MACs are ignored. State 1 records this device as the application's
        // watch MAC, which the start-button check relies on. State 0 clears that MAC and resets
        // the card without a toast. Other states change nothing.
        if (event.mac.equals(gatherInfo.getDevice().getMac())) {
            switch (event.state) {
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

    @Override
    public void refreshView(int temp, String checkDate) {
        tv_oxygen.setText("" + temp);
        this.oxygenTmp = temp;
        this.checkDateTmp = checkDate;
        // The ring is capped at 100 while the text shows the raw value: 104 shows "104" with a
        // full ring, and 97 shows 97 on both.
        int progressValue = temp > 100 ? 100 : temp;
        tempProgress.setProgress(progressValue);
    }

    @Override
    public void resetView() {
        // Clearing oxygenTmp to 0 is what makes a later uploadData refuse to save.
        this.oxygenTmp = 0;
        tv_oxygen.setText("--");
        this.checkDateTmp = "";
        tempProgress.setProgress(0);
        // 刷新一下数据
        loadHisData(false);
    }

    @Override
    public GatherInfo getGatherInfo() {
        return gatherInfo;
    }

    @Override
    public void hideLoading(boolean showMore) {
        // Ends both the refresh and the load-more indicators, and tells the list whether more
        // pages exist.
        binding.pullToLoadView.setMore(showMore);
        binding.pullToLoadView.setComplete();
        binding.pullToLoadView.setLoading(false);
        binding.pullToLoadView.getEmptyLayout().setState(4);
    }

    @Override
    public void refreshRecord() {
        binding.pullToLoadView.initLoad();
    }

    @Override
    public void showIsEmpty(int count) {
        // Only the header's empty-state layout is toggled, so any count of 0 or below shows it.
        if (count > 0)
            rl_empty.setVisibility(View.GONE);
        else
            rl_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void deleteOxygenRecord(WatchOxygen bean) {
        // The confirmation dialog appears only if a record with the same id is still in datas. The
        // loop stops at the first match, so one dialog at most is shown per call.
        for (WatchOxygen item : datas) {
            if (item.getUserIndexMeasuredDataId() == bean.getUserIndexMeasuredDataId()) {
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
                        }).build().show(this);
                break;
            }
        }
    }

    @Override
    public void loadHisData() {
        loadHisData(false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Fills the @Inject fields and mPresenter; it has to run before initData, which uses
        // mAdapter and linearLayoutManager.
        DaggerFWatchOxygenComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering here, rather than in onDestroyView, keeps ConnectEvent delivery across
        // view re-creation. The event handler, however, writes to header views.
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
    public int getUserIndexId() {
        // Both id getters go through getGatherInfo, so they reflect any rebind applied to
        // gatherInfo.
        return getGatherInfo().getUserIndex().getUserIndexId();
    }

    @Override
    public void batchUploadData(BatchMeatureData batchMeatureData) {
        this.mPresenter.batchUploadMeatureData(batchMeatureData);
    }

    @Override
    public int getUserMeatureId() {
        return getGatherInfo().getUserMeasurement().getUserMeasurementId();
    }

    @Override
    public void uploadData() {
        // oxygenTmp is widened to float for the compare. Any reading of 1 or more is uploaded, and
        // 0 (never read, or reset) takes the error branch.
        if (oxygenTmp > 0.0f) {
            WaitUploadMeatureReq waitUploadMeatureReq = new WaitUploadMeatureReq();
            waitUploadMeatureReq.setTitle("血氧");

            // Data is an inner class, so each entry is built on a new outer request instance
            // rather than on waitUploadMeatureReq. Only the list set on waitUploadMeatureReq is
            // sent.
            WaitUploadMeatureReq.Data data1 = new WaitUploadMeatureReq().new Data();
            data1.setName("血氧值");
            data1.setKey("oxygen");
            data1.setSort(1);
            data1.setValue("" + oxygenTmp);
            data1.setUnit("%");

            WaitUploadMeatureReq.Data data4 = new WaitUploadMeatureReq().new Data();
            data4.setName("测量日期");
            data4.setKey("date");
            // Sort values 1 and 4 are fixed for the two entries sent; sorts 2 and 3 are not used
            // here.
            data4.setSort(4);
            data4.setValue(checkDateTmp);
            data4.setUnit("");

            List<WaitUploadMeatureReq.Data> datas = new ArrayList<>();
            datas.add(data1);
            datas.add(data4);

            waitUploadMeatureReq.setData(datas);

            // The request is turned into JSON and sent with the card's index id and its scene id
            // as a string.
            mPresenter.uploadMeatureData(gatherInfo.getUserIndex().getUserIndexId(), JsonUtils.ObjectToJson(waitUploadMeatureReq), "" + gatherInfo.getSceneId());
        } else {
            // With no reading, the card is reset (which also reloads history) and the save-failed
            // message is shown.
            resetView();
            showMessage(getString(R.string.data_save_watch_error));
        }
    }

    @Override
    public void clearHisRecord() {
        // Clearing is left to the presenter, which gets the chart so it can empty it as well.
        mPresenter.localClearData(lineChart);
    }

    @Override
    public void delDeviceByUserDeviceId(int userDeviceId) {
        // Only a card whose index uses the deleted device is affected. Its status becomes 1, and
        // from then on a tap on the start button shows the device-deleted dialog.
        if (gatherInfo.getUserIndex().getUserDeviceId() == userDeviceId) {
            gatherInfo.getUserIndex().setStatus(1);
        }
    }

    @Override
    public void rebindCard(String userIndexId, Device bean) {
        // userIndexId arrives as text and is parsed, so a non-numeric value throws
        // NumberFormatException. On a match the index takes the new device's id, type and MAC,
        // status returns to 0, and the card's device is replaced, so the next connect targets the
        // new MAC.
        if (gatherInfo.getUserIndex().getUserIndexId() == Integer.parseInt(userIndexId)) {
            gatherInfo.getUserIndex().setDeviceId(bean.getDeviceId());
            gatherInfo.getUserIndex().setDeviceType(bean.getDeviceType());
            gatherInfo.getUserIndex().setMac(bean.getMac());
            gatherInfo.getUserIndex().setStatus(0);
            gatherInfo.setDevice(bean);
        }
    }
}

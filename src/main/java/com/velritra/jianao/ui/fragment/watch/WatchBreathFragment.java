/*
 * Shows one breathing-rate card for a watch: the latest reading in a header with a progress ring
 * and chart, plus a pull-to-refresh list of past records. initView inflates the binding,
 * setupFragmentComponent injects the list, adapter and layout objects, and initData reads the
 * GatherInfo passed by newInstance, wires the header and loads history after a short delay. Click
 * handlers branch on BleManager's connect state and on the ob_start tag ("START" or "DISCONNECT")
 * and call the presenter. Results come back through view callbacks such as connectDeviceSucc,
 * connectDeviceError, refreshView and resetView. Connect events from EventBus2 keep the
 * application's recorded watch MAC and the header in step.
 */
package com.velritra.jianao.ui.fragment.watch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import com.velritra.jianao.api.entity.pojo.WatchBreath;
import com.velritra.jianao.api.entity.req.BatchMeatureData;
import com.velritra.jianao.api.entity.req.WaitUploadMeatureReq;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.app.VelritraFragment;
import com.velritra.jianao.ccmp.component.watch.DaggerFWatchBreathComponent;
import com.velritra.jianao.ccmp.contract.watch.FWatchBreathContract;
import com.velritra.jianao.ccmp.presenter.watch.FWatchBreathPresenter;
import com.velritra.jianao.databinding.FragmentWatchBreathBinding;
import com.velritra.jianao.ui.adapter.WatchBreathAdapter;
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

public class WatchBreathFragment extends VelritraFragment<FWatchBreathPresenter> implements FWatchBreathContract.View, NoticeCallBack.WatchBreathCallBack, NoticeCallBack.ClearCloudDataCallBack, NoticeCallBack.RebindCardCallBack, NoticeCallBack.DelDeviceCallBack, NoticeCallBack.UserChooseClaaBack {
    private ImageView ivMore;
    @Inject
    List<WatchBreath> datas;
    @Inject
    WatchBreathAdapter mAdapter;
    @Inject
    BaseLinearLayoutManager linearLayoutManager;
    @Inject
    RelativeLayout.LayoutParams params;
    ImageView ivShare;
    /**
     * The card's data, taken from the arguments. delDeviceByUserDeviceId sets its user index
     * status to 1 and rebindCard sets it back to 0, and the ob_start click reads that status.
     */
    private GatherInfo gatherInfo;
    RelativeLayout rl_empty;
    CircleProgressView tempProgress;
    TEChartWebView lineChart;
    TextView tv_breath;
    /**
     * Latest reading kept for uploadData: refreshView sets both values, resetView returns them to
     * 0 and an empty string, and uploadData only sends when breathTmp is above 0.
     */
    private Float breathTmp = 0f;
    private String checkDateTmp = "";
    TextView ob_start;
    ImageView iv_device_connect_status;
    TextView tvDeviceStateTips;
    private TextView tvCreateTime;
    TextView tvName;
    private FragmentWatchBreathBinding binding;

    public WatchBreathFragment() {
    }

    /**
     * Set once initData registers with EventBus2, so onDestroy only unregisters a fragment that
     * actually registered.
     */
    private boolean isRegisterBus = false;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        EventBus2.getDefault().register(this);
        isRegisterBus = true;
        // Requires arguments holding a GatherInfo under DEVICE_INFO, as newInstance supplies. The
        // lines below use it without a null check.
        this.gatherInfo = (GatherInfo) getArguments().getSerializable(Constants.DEVICE_INFO);

        // The header is inflated without a parent and handed to the adapter, so these views live
        // in the list's header, not in the binding.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.view_watch_breath_head, null);

        ivShare = (ImageView) headView.findViewById(R.id.iv_share);
        ivMore = (ImageView) headView.findViewById(R.id.iv_more);

        tv_breath = (TextView) headView.findViewById(R.id.tv_temp_now);
        iv_device_connect_status = (ImageView) headView.findViewById(R.id.iv_device_connect_status);
        tvCreateTime = (TextView) headView.findViewById(R.id.tv_create_time);

        ob_start = (TextView) headView.findViewById(R.id.ob_start);
        rl_empty = (RelativeLayout) headView.findViewById(R.id.rl_empty);
        lineChart = (TEChartWebView) headView.findViewById(R.id.ev_line);
        tempProgress = (CircleProgressView) headView.findViewById(R.id.cpv_progress);
        tvName = (TextView) headView.findViewById(R.id.tv_name);
        tvDeviceStateTips = (TextView) headView.findViewById(R.id.tv_device_state_tips);

        tvName.setText(gatherInfo.getUserMeasurement().getUsername());
        tvCreateTime.setText(DateUtil.format(new Date(gatherInfo.getCreateTimeStamp()), "yyyy-MM-dd HH:mm"));

        mAdapter.setCustomHeaderView(headView);

        // 10: 已连接
        if (BleManager.getConnectState() == 10
                && TextUtils.equals(gatherInfo.getDevice().getMac(), VelritraApplication.getInstance().getWatchMac())) {
            // Reached only when BleManager is connected and the app's recorded watch MAC equals
            // this card's device MAC. A connection to another watch leaves the button tagged
            // DISCONNECT.
            connectDeviceSucc(false);
        } else {
            ob_start.setTag("DISCONNECT");
        }

        // Runs its checks in order: debounce, the deleted-device prompt, the guard against another
        // watch's connection, then a switch on the connect state.
        ob_start.setOnClickListener(v -> {
            if (AntiShakeUtils.isInvalidClick(v)) {
                return;
            }

            // Status 1 is what delDeviceByUserDeviceId writes when this card's device is removed.
            // The dialog sends the user to pick a device, and rebindCard puts the status back to
            // 0.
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
                                // 前往绑定设备页面
                                mPresenter.goDeviceChoose(gatherInfo.getUserIndex());
                            }

                            @Override
                            public void onNegativeButtonClicked(int requestCode) {
                            }
                        }).build().show(this);
                return;
            }

            int mConnectState = BleManager.getConnectState();
            // When a connection is up but the button is still tagged DISCONNECT and a watch MAC is
            // recorded, the connection belongs to a different watch, so this card refuses to act.
            if (mConnectState == 10 && "DISCONNECT".equals(ob_start.getTag())
                    && !TextUtils.isEmpty(VelritraApplication.getInstance().getWatchMac())) {
                showMessage(getString(R.string.connect_watch_forbit));
                return;
            }

            switch (mConnectState) {
                // 已连接
                case 10:
                    // Appending "" turns a null tag into the string "null", so the comparisons
                    // cannot throw. A START tag means connectDeviceSucc ran, so the click starts a
                    // sync for this card's MAC, index and scene.
                    if ("START".equals(ob_start.getTag() + "")) {
                        showProgressLoading(getString(R.string.syncing));
                        mPresenter.syncBreath(ob_start, gatherInfo.getDevice().getMac(), gatherInfo.getUserIndex().getUserIndexId(), gatherInfo.getSceneId() + "");
                    } else if ("DISCONNECT".equals(ob_start.getTag() + "")) {
                        mPresenter.disConnnetDevice();
                    }

                    break;

                // Of states 3, 5 and 4, only 3 starts a connection, while 5 and 4 only show a
                // message. Any other state falls to the default, which asks the presenter to
                // disconnect.
                case 3:
                    // 连接 设备
                    showProgressLoading(getString(R.string.device_is_connecting_dialog));
                    mPresenter.connectDevice(gatherInfo.getDevice().getMac());
                    break;

                case 5:
                    showMessage(getString(R.string.device_is_connecting));
                    break;

                case 4:
                    showMessage(getString(R.string.device_is_disconnecting));
                    break;

                default:
                    // 断开连接
                    mPresenter.disConnnetDevice();
                    break;
            }
        });

        // The status icon acts only in state 10, where it asks for confirmation before
        // disconnecting, and in state 3, where it connects. All other states are ignored.
        iv_device_connect_status.setOnClickListener(v -> {
            int mConnectState = BleManager.getConnectState();

            switch (mConnectState) {
                case 10:
                    new SimpleDialog.Builder()
                            .setTitle(getString(R.string.common_alert_tips_title))
                            .setMessage(getString(R.string.is_disconnect_device))
                            .setMessageTopLogo(R.mipmap.ic_warn)
                            .setPositiveText(getString(R.string.common_action_ok))
                            .setNegativeText(getString(R.string.common_action_cancel))
                            .setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                                @Override
                                public void onPositiveButtonClicked(int requestCode) {
                                    // 断开 设备
                                    mPresenter.disConnnetDevice();
                                }

                                @Override
                                public void onNegativeButtonClicked(int requestCode) {
                                }
                            }).build().show(this);
                    break;

                case 3:
                    // 连接 设备
                    showProgressLoading(getString(R.string.device_is_connecting_dialog));
                    mPresenter.connectDevice(gatherInfo.getDevice().getMac());
                    break;

                default:
                    break;
            }
        });

        ivShare.setOnClickListener((view) -> {
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CardChooseCallBack.class).shareCard(gatherInfo);
        });

        // Delete and rebind are offered only while BleManager reports state 3; in any other state
        // a message is shown instead of the menu.
        ivMore.setOnClickListener((view) -> {
            if (BleManager.getConnectState() != 3) {
                showMessage(getString(R.string.can_not_del_or_rebind));
            } else {
                showPopupMenu(view);
            }
        });

        initRecyclerView();
        // new Handler() binds to the calling thread's looper, so the first history load runs on
        // that thread 300 ms after being posted.
        new Handler().postDelayed(() -> {
            loadHisData(true);
        }, 300);
    }

    /**
     * Uses binding, so it relies on initView having run first. Pull-to-refresh reloads with clear
     * set to true, while load-more does nothing.
     */
    private void initRecyclerView() {
        binding.pullToLoadView.setBackgroundResource(R.color.transparent);
        binding.pullToLoadView.getRecyclerView().setLayoutManager(this.linearLayoutManager);
        binding.pullToLoadView.setAdapter(this.mAdapter);
        binding.pullToLoadView.isLoadMoreEnabled(true);
        binding.pullToLoadView.isPullEnabled(true);
        binding.pullToLoadView.setFirstLoad();
        binding.pullToLoadView.setPullCallback(new PullCallback() {
            public void onLoadMore() {
            }
            public void onRefresh() {
                loadHisData(true);
            }
        });
        binding.pullToLoadView.getRecyclerView().setHasFixedSize(true);
        binding.pullToLoadView.getRecyclerView().setNestedScrollingEnabled(false);
    }

    /**
     * Passes clear to the presenter with the card's user index id and the chart. The initial load
     * and pull-to-refresh pass true, while resetView and loadHisData() pass false. The load is
     * skipped when no presenter is present.
     */
    private void loadHisData(boolean clear) {
        if(this.mPresenter != null) {
            this.mPresenter.getIndexDetail(true, clear, this.gatherInfo.getUserIndex().getUserIndexId(), this.lineChart);
        }

    }

    /**
     * Stores sceneId under SCENE_TYPE and the card under DEVICE_INFO. initData reads only
     * DEVICE_INFO, and the scene id sent to the presenter comes from gatherInfo.getSceneId().
     */
    public static WatchBreathFragment newInstance(int sceneId, GatherInfo gatherInfo) {
        Bundle transBundle = new Bundle();
        transBundle.putInt(Constants.SCENE_TYPE, sceneId);
        transBundle.putSerializable(Constants.DEVICE_INFO, gatherInfo);

        WatchBreathFragment fragment = new WatchBreathFragment();
        fragment.setArguments(transBundle);
        return fragment;
    }

    @Override
    public int getUserIndexId() {
        return this.getGatherInfo().getUserIndex().getUserIndexId();
    }

    @Override
    public int getUserMeatureId() {
        return this.getGatherInfo().getUserMeasurement().getUserMeasurementId();
    }

    // 更多菜单：删除卡片或重新绑定设备
    private void showPopupMenu(View anchor) {
        PopupMenu popupMenu = new PopupMenu(getActivity(), anchor);
        popupMenu.getMenuInflater().inflate(R.menu.device_more_menu, popupMenu.getMenu());
        // The listener returns false for both items. Deleting asks for confirmation first, while
        // rebinding goes straight to device selection.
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
                        }).build().show(this);

            } else if (item.getItemId() == R.id.menu_rebind_device) {
                mPresenter.goDeviceChoose(gatherInfo.getUserIndex());
            }

            return false;
        });

        popupMenu.show();
    }

    @Override
    public void batchUploadData(BatchMeatureData data) {
        mPresenter.batchUploadMeatureData(data);
    }

    @Override
    public void clearHisRecord() {
        mPresenter.localClearData(this.lineChart);
    }

    /**
     * Puts the header back in the disconnected state with the DISCONNECT tag, which the ob_start
     * click reads. resetView then clears the reading and reloads history without clearing.
     */
    @Override
    public void connectDeviceError(String errorTip, boolean isTips) {
        hideProgressLoading(getActivity());

        tvDeviceStateTips.setText(getString(R.string.health_target_device_info_status_not_connected));
        ob_start.setTag("DISCONNECT");
        ob_start.setText(getString(R.string.health_target_device_info_connect_action_normal));

        tvDeviceStateTips.setTextColor(getResources().getColor(R.color.text_color_999999));
        iv_device_connect_status.setBackgroundResource(R.mipmap.ic_disconnect_device);
        if (isTips) {
            showMessage(errorTip);
        }

        resetView();
    }

    /**
     * Sets the START tag so the next ob_start click syncs instead of connecting. isTips decides
     * whether a toast appears; initData and onConnectResult pass false.
     */
    @Override
    public void connectDeviceSucc(boolean isTips) {
        hideProgressLoading(getActivity());

        tvDeviceStateTips.setText(getString(R.string.health_target_device_info_status_connect_success));
        ob_start.setText(getString(R.string.sync));
        ob_start.setTag("START");

        tvDeviceStateTips.setTextColor(getResources().getColor(R.color.color_36a0ef));
        iv_device_connect_status.setBackgroundResource(R.mipmap.ic_connect_device);
        if (isTips) {
            showMessage(getString(R.string.device_connect_succ));
        }
    }

    @Override
    public GatherInfo getGatherInfo() {
        return this.gatherInfo;
    }

    /**
     * Only flags the card when the removed device is the one this card's user index points to.
     * Nothing on screen changes until the user next clicks ob_start.
     */
    @Override
    public void delDeviceByUserDeviceId(int userDeviceId) {
        if (gatherInfo.getUserIndex().getUserDeviceId() == userDeviceId) {
            gatherInfo.getUserIndex().setStatus(1);
        }
    }

    @Override
    public void deleteBreathsRecord(WatchBreath bean) {
        // Confirms only when the record's id is present in the injected list. The break stops at
        // the first match, so duplicate ids still produce one dialog.
        for (WatchBreath dataBean : datas) {
            if (dataBean.getUserIndexMeasuredDataId() == bean.getUserIndexMeasuredDataId()) {
                new SimpleDialog.Builder()
                        .setTitle(getString(R.string.common_alert_tips_title))
                        .setMessage(getString(R.string.health_record_delete_dialog_instruction))
                        .setMessageTopLogo(R.mipmap.ic_warn)
                        .setPositiveText(getString(R.string.common_action_ok))
                        .setNegativeText(getString(R.string.common_action_cancel))
                        .setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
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
    public void refreshRecord() {
        binding.pullToLoadView.initLoad();
    }

    @Override
    public void rebindCard(String indexId, Device device) {
        // Integer.parseInt throws NumberFormatException on a non-numeric indexId. On a match, the
        // user index and device take the new device's id, type and MAC, and status 0 lifts the
        // deleted-device prompt.
        if (gatherInfo.getUserIndex().getUserIndexId() == Integer.parseInt(indexId)) {
            gatherInfo.getUserIndex().setDeviceId(device.getDeviceId());
            gatherInfo.getUserIndex().setDeviceType(device.getDeviceType());
            gatherInfo.getUserIndex().setMac(device.getMac());
            gatherInfo.getUserIndex().setStatus(0);
            gatherInfo.setDevice(device);
        }
    }

    @Override
    public void refreshView(float breathRate, String checkDate) {
        tv_breath.setText(breathRate + "");
        breathTmp = breathRate;
        checkDateTmp = checkDate;
        // The ring is capped at 100 and truncated to an int: 18.6 gives 18 and 130 gives 100. The
        // text still shows the full float.
        tempProgress.setProgress(breathRate > 100 ? 100 : (int) breathRate);
    }

    @Override
    public void resetView() {
        breathTmp = 0f;
        checkDateTmp = "";
        tv_breath.setText("--");
        tempProgress.setProgress(0);
        loadHisData(false);
    }

    /**
     * A size of 0 or less shows the empty layout, and any positive count hides it.
     */
    @Override
    public void showIsEmpty(int size) {
        if (size > 0) {
            rl_empty.setVisibility(View.GONE);
        } else {
            rl_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void uploadData() {
        // Builds a two-entry request, with the rate at sort 1 and the date at sort 4, serialises
        // it to JSON and uploads it for this card's index and scene. For example, breathTmp 16.0
        // becomes the value "16.0". Without a positive reading, it clears the view and shows an
        // error instead.
        if (breathTmp > 0) {
            WaitUploadMeatureReq req = new WaitUploadMeatureReq();
            req.setTitle("呼吸");

            // Data is an inner class, so each entry is created through its own enclosing request
            // instance rather than through req.
            WaitUploadMeatureReq.Data dataX = new WaitUploadMeatureReq().new Data();
            dataX.setName("呼吸率");
            dataX.setKey("rpm");
            dataX.setSort(1);
            dataX.setValue(breathTmp + "");
            dataX.setUnit("次/分钟");

            WaitUploadMeatureReq.Data data4 = new WaitUploadMeatureReq().new Data();
            data4.setName("测量日期");
            data4.setKey("date");
            data4.setSort(4);
            data4.setValue(checkDateTmp);
            data4.setUnit("");

            List<WaitUploadMeatureReq.Data> dataList = new ArrayList();
            dataList.add(dataX);
            dataList.add(data4);

            req.setData(dataList);

            mPresenter.uploadMeatureData(gatherInfo.getUserIndex().getUserIndexId(), JsonUtils.ObjectToJson(req), gatherInfo.getSceneId() + "");
        } else {
            resetView();
            showMessage(getString(R.string.data_save_watch_error));
        }
    }

    @Override
    public void userSelect(UserMeasurement user) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void refreshUser(UserMeasurement user) {
        // Updates the name only when the changed user is this card's measurement user.
        if (Integer.valueOf(user.getUserMeasurementId()).equals(gatherInfo.getUserMeasurement().getUserMeasurementId())) {
            tvName.setText(user.getUsername());
        }
    }

    @Override
    public void hideLoading(boolean isEnd) {
        // isEnd is forwarded to setMore, and then the refresh indicator is stopped.
        binding.pullToLoadView.setMore(isEnd);
        binding.pullToLoadView.setComplete();
        binding.pullToLoadView.setLoading(false);
        binding.pullToLoadView.getEmptyLayout().setState(4);
    }

    @Override
    public void loadHisData() {
        loadHisData(false);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public View initView( @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept until onDestroyView, so initRecyclerView, refreshRecord and
        // hideLoading can reach pullToLoadView.
        this.binding = FragmentWatchBreathBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Fills datas, mAdapter, linearLayoutManager and params, which initData and
        // initRecyclerView then use.
        DaggerFWatchBreathComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Subscribe
    public void onConnectResult(ConnectEvent event) {
        // Events for other MACs are ignored. State 0 clears the recorded watch MAC and state 1
        // records this card's MAC, which is the value initData and the ob_start click compare
        // against.
        if (event.mac.equals(gatherInfo.getDevice().getMac())) {
            // 0: 已断开, 1: 已连接
            switch (event.state) {
                case 0:
                    VelritraApplication.getInstance().setWatchMac("");
                    // Passing false means no toast is shown for the disconnect.
                    connectDeviceError(getFragment().getString(R.string.device_status_disconnect), false);
                    break;

                case 1:
                    VelritraApplication.getInstance().setWatchMac(gatherInfo.getDevice().getMac());
                    connectDeviceSucc(false);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void hideLoading() {
        hideProgressLoading(getActivity());
    }

    @Override
    public void showMessage(@NonNull String message) {
        AppContainer.showToast(getActivity(), message);
    }

    @Override
    public void showLoad(String content) {
        showProgressLoading(content);
    }

    @Override
    public void showLoading() {
        MvpHelper.showLoading(this);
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
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped together with the view so the fragment no longer holds the destroyed view
        // hierarchy.
        this.binding = null;
    }

    @Override
    public void onDestroy() {
        if (isRegisterBus) {
            EventBus2.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}

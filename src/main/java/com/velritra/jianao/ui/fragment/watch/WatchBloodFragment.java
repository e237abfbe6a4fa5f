/*
 * Shows one watch blood-pressure card: a header with the latest systolic and diastolic readings
 * drawn as two circular gauges, the watch connection state and a connect/sync button, placed above
 * a pull-to-refresh history list and a line chart that the presenter fills. initView creates the
 * binding, then initData reads the GatherInfo argument, builds the header, registers on the event
 * bus, wires the click handlers and schedules the first history load. Connection changes arrive
 * through onConnectResult and the presenter's connectDeviceSucc/connectDeviceError, which set the
 * button tag to "START" or "DISCONNECT"; the button handler reads that tag to choose between sync
 * and disconnect. refreshView stores the latest reading in shared fields that uploadData later
 * packs into JSON. Notification callbacks such as rebindCard and delDeviceByUserDeviceId change
 * the shared gatherInfo, so later clicks see the new device and status.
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
import com.velritra.jianao.api.entity.pojo.WatchBlood;
import com.velritra.jianao.api.entity.req.BatchMeatureData;
import com.velritra.jianao.api.entity.req.WaitUploadMeatureReq;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.app.VelritraFragment;
import com.velritra.jianao.ccmp.component.watch.DaggerFWatchBloodComponent;
import com.velritra.jianao.ccmp.contract.watch.FWatchBloodContract;
import com.velritra.jianao.ccmp.presenter.watch.FWatchBloodPresenter;
import com.velritra.jianao.databinding.FragmentWatchBloodBinding;
import com.velritra.jianao.ui.adapter.WatchBloodAdapter;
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

public class WatchBloodFragment extends VelritraFragment<FWatchBloodPresenter> implements FWatchBloodContract.View,
        NoticeCallBack.WatchBloodCallBack, NoticeCallBack.ClearCloudDataCallBack, NoticeCallBack.RebindCardCallBack, NoticeCallBack.DelDeviceCallBack, NoticeCallBack.UserChooseClaaBack {

    /**
     * Only the card whose measurement id matches the changed user updates its name label;
     * notifications about other users leave this card untouched.
     */
    @Override
    public void refreshUser(UserMeasurement userMeasurement) {
        if (Integer.valueOf(userMeasurement.getUserMeasurementId()).equals(gatherInfo.getUserMeasurement().getUserMeasurementId()))
            tvName.setText(userMeasurement.getUsername());
    }

    @Override
    public void userSelect(UserMeasurement userMeasurement) {

    }

    /**
     * Restarts the pull view's initial load sequence, so the history list is requested again from
     * scratch.
     */
    @Override
    public void refreshRecord() {
        binding.pullToLoadView.initLoad();
    }

    /**
     * Reads from gatherInfo, which is only set in initData, so this must not be called before
     * initData has run.
     */
    @Override
    public int getUserIndexId() {
        return getGatherInfo().getUserIndex().getUserIndexId();
    }

    @Override
    public int getUserMeatureId() {
        return getGatherInfo().getUserMeasurement().getUserMeasurementId();
    }

    // 数据初始值
    private int maxBlood = 20000;
    /**
     * Full-scale values for the two gauges: progress = value / max * 100, so a systolic of 120
     * gives 60 and a diastolic of 80 gives 80; readings above the maximum give progress above 100.
     */
    private float sbpMax = 200, dbpMax = 100;
    // view 组件
    ImageView ivShare;
    private ImageView ivMore;
    TextView tv_blood_sbp, tv_blood_dbp;
    ImageView iv_device_connect_status;
    private TextView tvCreateTime;
    TextView ob_start, tvName, tvDeviceStateTips;
    RelativeLayout rl_empty;
    TEChartWebView lineChart;
    WatchBloodAdapter mAdapter;
    BaseLinearLayoutManager linearLayoutManager;
    List<WatchBlood> datas;
    CircleProgressView cpv_progress, cpv_progress_inner;
    RelativeLayout.LayoutParams params;
    /**
     * Latest parsed reading. 0 means there is no reading or it could not be parsed, and uploadData
     * only sends data when both values are above 0.
     */
    private Float bloodSBPTmp = 0f, bloodDBPTmp = 0f;
    // 基础数据
    private GatherInfo gatherInfo;
    private FragmentWatchBloodBinding binding;
    // 借口上传时间
    private String checkDateTmp = "";
    /**
     * Set once initData registers on the bus, so onDestroy only unregisters an instance that was
     * actually registered.
     */
    private boolean isRegisterBus = false;

    /**
     * Needs linearLayoutManager and mAdapter to be set first. Load-more is switched on, but
     * onLoadMore does nothing, so only a pull-to-refresh asks for data, always with isRefresh
     * true.
     */
    private void initRecyclerView() {
        // 设置背景颜色
        binding.pullToLoadView.setBackgroundResource(R.color.transparent);

        binding.pullToLoadView
                .getRecyclerView()
                .setLayoutManager(linearLayoutManager);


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
        // The list sits inside the pull view's own scrolling, so nested scrolling is turned off to
        // keep scroll gestures with the outer container.
        binding.pullToLoadView.getRecyclerView().setNestedScrollingEnabled(false);

    }

    public WatchBloodFragment() {
    }

    /**
     * initData reads back only the GatherInfo stored under DEVICE_INFO; the scene value travels in
     * the same bundle under SCENE_TYPE.
     */
    public static WatchBloodFragment newInstance(int scene, GatherInfo gatherInfo) {
        Bundle args = new Bundle();
        args.putInt(Constants.SCENE_TYPE, scene);
        args.putSerializable(Constants.DEVICE_INFO, gatherInfo);
        WatchBloodFragment fragment = new WatchBloodFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Any parse failure, including null or non-numeric strings, sets both values to 0. The
     * progress cast truncates: 135 / 200 * 100 = 67.5 becomes 67. The text is built with "" +
     * Float, so 120 is shown as "120.0".
     */
    @Override
    public void refreshView(String bloodSBP, String bloodDBP, String checkTime) {
        try {
            bloodSBPTmp = Float.parseFloat(bloodSBP);
            bloodDBPTmp = Float.parseFloat(bloodDBP);
        } catch (Exception ex) {
            // 解析出错位0
            bloodSBPTmp = 0f;
            bloodDBPTmp = 0f;
        }
        checkDateTmp = checkTime;
        //收缩压
        int progressSBP = (int) ((bloodSBPTmp / sbpMax) * 100);
        cpv_progress.setProgress(progressSBP);
        //舒张压
        int progressDBP = (int) ((bloodDBPTmp / dbpMax) * 100);
        cpv_progress_inner.setProgress(progressDBP);
        tv_blood_sbp.setText("" + bloodSBPTmp);
        tv_blood_dbp.setText("" + bloodDBPTmp);
    }

    /**
     * Clears the stored reading so a later uploadData cannot send stale values, then reloads the
     * history without the refresh flag.
     */
    @Override
    public void resetView() {
        bloodDBPTmp = bloodSBPTmp = 0f;
        checkDateTmp = "";
        tv_blood_sbp.setText("--");
        tv_blood_dbp.setText("--");
        cpv_progress.setProgress(0);
        cpv_progress_inner.setProgress(0);
        loadHisData(false);
    }

    /**
     * Does nothing while the presenter is not yet injected. lineChart is passed along so the
     * presenter can draw the fetched history into the header chart.
     */
    private void loadHisData(boolean isRefresh) {
        if (mPresenter != null) {
            mPresenter.getIndexDetail(true, isRefresh, gatherInfo.getUserIndex().getUserIndexId(), lineChart);
        }
    }

    /**
     * "Delete card" asks for confirmation before the presenter deletes it by user index id, while
     * "rebind device" opens the device chooser at once. The listener returns false for both items.
     */
    private void showPopupMenu(View view) {
        // 传入Activity和锚点视图
        PopupMenu popup = new PopupMenu(getActivity(), view);
        // 加载菜单资源
        popup.getMenuInflater().inflate(R.menu.device_more_menu, popup.getMenu());
        // 设置菜单项点击监听器
        popup.setOnMenuItemClickListener(item -> {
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
                        }).
                        build().show(WatchBloodFragment.this);


            } else if (item.getItemId() == R.id.menu_rebind_device) {
                mPresenter.goDeviceChoose(gatherInfo.getUserIndex());
            }
            return false;
        });

        // 显示菜单
        popup.show();
    }

    /**
     * The order matters here: gatherInfo must be read before the header uses it, the header views
     * must be found before connectDeviceSucc writes to them, and the header must be given to the
     * adapter before initRecyclerView attaches that adapter.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        EventBus2.getDefault().register(this);
        isRegisterBus = true;
        // 初始化数据
        gatherInfo = (GatherInfo) getArguments().getSerializable(Constants.DEVICE_INFO);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated with no parent because the adapter attaches the view as its custom header.
        View headCard = inflater.inflate(R.layout.view_watch_blood_head, null);
        ivShare = headCard.findViewById(R.id.iv_share);
        ivMore = headCard.findViewById(R.id.iv_more);
        tv_blood_sbp = headCard.findViewById(R.id.tv_blood_sbp);
        tv_blood_dbp = headCard.findViewById(R.id.tv_blood_dbp);
        iv_device_connect_status = headCard.findViewById(R.id.iv_device_connect_status);
        tvCreateTime = headCard.findViewById(R.id.tv_create_time);
        ob_start = headCard.findViewById(R.id.ob_start);
        rl_empty = headCard.findViewById(R.id.rl_empty);
        lineChart = headCard.findViewById(R.id.ev_line);
        cpv_progress = headCard.findViewById(R.id.cpv_progress);
        cpv_progress_inner = headCard.findViewById(R.id.cpv_progress_inner);
        tvName = headCard.findViewById(R.id.tv_name);
        tvDeviceStateTips = headCard.findViewById(R.id.tv_device_state_tips);
        tvName.setText(gatherInfo.getUserMeasurement().getUsername());
        // The card's creation timestamp is formatted to minute precision, for example "2024-05-01
        // 08:30"-style text in the yyyy-MM-dd HH:mm pattern.
        tvCreateTime.setText(DateUtil.format(new Date(gatherInfo.getCreateTimeStamp()), "yyyy-MM-dd HH:mm"));
        // 设置头部view
        mAdapter.setCustomHeaderView(headCard);
        // 连接状态: 3 未连接, 4 断开中, 5 连接中, 10 已连接
        if (BleManager.getState() == 10
                && TextUtils.equals(gatherInfo.getDevice().getMac(), VelritraApplication.getInstance().getWatchMac())) {
            // The card starts out shown as connected only when the link is up and the globally
            // recorded watch address is this card's device. Otherwise only the tag is set to
            // "DISCONNECT" and the button keeps its layout text.
            connectDeviceSucc(false);
        } else ob_start.setTag("DISCONNECT");
        // Repeated taps are dropped by AntiShakeUtils before any state is checked.
        ob_start.setOnClickListener(v -> {
            if (AntiShakeUtils.isInvalidClick(v)) {
                return;
            }
            // A status of 1 is set by delDeviceByUserDeviceId when the device is unbound, and
            // rebindCard sets it back to 0. While it is 1, the only action offered is to choose a
            // device.
            if(gatherInfo.getUserIndex().getStatus()==1)
            {
                // 设备已经解绑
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
                        .show(WatchBloodFragment.this);
                return;
            }
            int state = BleManager.getState();
            // The link is up (state 10) but this card still carries the DISCONNECT tag, so it
            // never got a connect success. While a watch address is recorded globally, that link
            // belongs to another card: it must not sync or disconnect here.
            if (state == 10 && "DISCONNECT".equals(ob_start.getTag())
                    && !TextUtils.isEmpty(VelritraApplication.getInstance().getWatchMac())) {
                showMessage(getString(R.string.connect_watch_forbit));
                return;
            }
            // State 3 starts a connection behind a loading dialog, states 5 and 4 only show a
            // message, and in state 10 the button tag decides. Any other state triggers a
            // disconnect.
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
                    // 同步作为一致的tag 但是文字不一致 判断tag
                    if ("START".equals("" + ob_start.getTag())) {
                        showProgressLoading(getString(R.string.syncing));
                        mPresenter.syncBlood(ob_start, gatherInfo.getDevice().getMac(), gatherInfo.getUserIndex().getUserIndexId(), "" + gatherInfo.getSceneId());
                    } else if ("DISCONNECT".equals("" + ob_start.getTag())) {
                        mPresenter.disConnnetDevice();
                    }
                    break;
                default:
                    mPresenter.disConnnetDevice();
            }
        });

        // Unlike ob_start, this icon has no unbound-status or tag checks. State 3 connects, and
        // state 10 asks for confirmation before disconnecting. Case 10 falls through into default,
        // which only breaks.
        iv_device_connect_status.setOnClickListener(v -> {
            int state = BleManager.getState();
            switch (state) {
                case 3:
                    showProgressLoading(getString(R.string.device_is_connecting_dialog));
                    mPresenter.connectDevice(gatherInfo.getDevice().getMac());
                    break;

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
                                    mPresenter.disConnnetDevice();
                                }

                                @Override
                                public void onNegativeButtonClicked(int requestCode) {

                                }
                            })
                            .build()
                            .show(WatchBloodFragment.this);
                default:
                    break;
            }
        });

        ivShare.setOnClickListener(v -> {
            // Sends this card's gatherInfo to every registered CardChooseCallBack listener, which
            // handles the sharing itself.
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CardChooseCallBack.class).shareCard(gatherInfo);

        });

        ivMore.setOnClickListener(v -> {
            // Deleting or rebinding is only offered while the watch is in state 3; any other state
            // shows a message instead of the menu.
            if (BleManager.getState() != 3) {
                showMessage(getString(R.string.can_not_del_or_rebind));
                return;
            }
            showPopupMenu(v);
        });
        initRecyclerView();
        // 避免请求太过于频繁
        new Handler().postDelayed(() -> {
            loadHisData(true);
        }, 300);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is used by initRecyclerView, refreshRecord and hideLoading. onDestroyView
        // sets it to null, so those methods cannot run after the view is destroyed.
        binding = FragmentWatchBloodBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view, and inject fills the
        // presenter that loadHisData checks for null.
        DaggerFWatchBloodComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void loadHisData() {
        loadHisData(false);
    }


    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * Ends both the pull and the load indicators and records from hasMore whether more pages
     * exist, before setting the empty layout's state.
     */
    @Override
    public void hideLoading(boolean hasMore) {
        binding.pullToLoadView.setMore(hasMore);
        binding.pullToLoadView.setComplete();
        binding.pullToLoadView.setLoading(false);
        binding.pullToLoadView.getEmptyLayout().setState(4);
    }


    @Override
    public void showIsEmpty(int length) {
        // Zero or negative lengths show the empty placeholder inside the header; any positive
        // count hides it.
        if (length > 0) {
            rl_empty.setVisibility(View.GONE);
        } else {
            rl_empty.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showMessage(@NonNull String message) {
        AppContainer.showToast(getActivity(), message);
    }

    @Override
    public GatherInfo getGatherInfo() {
        return gatherInfo;
    }

    @Override
    public void clearHisRecord() {
        mPresenter.localClearData(lineChart);
    }

    @Subscribe
    public void onConnectResult(ConnectEvent event) {
        if (event.mac.equals(gatherInfo.getDevice().getMac())) {
            switch (event.state) {
                case 0:
                    // 链接断开成功
                    VelritraApplication.getInstance().setWatchMac("");
                    connectDeviceError(getFragment().getString(R.string.device_status_disconnect), false);
                    break;
                case 1:
                    // 链接成功
                    VelritraApplication.getInstance().setWatchMac(gatherInfo.getDevice().getMac());
                    connectDeviceSucc(false);
                    break;
            }
        }
    }

    /**
     * Setting the tag to "DISCONNECT" makes the next ob_start click in state 10 disconnect.
     * resetView also clears the reading and reloads the history.
     */
    @Override
    public void connectDeviceError(String message, boolean isShowMsg) {
        hideProgressLoading(getActivity());
        tvDeviceStateTips.setText(getString(R.string.health_target_device_info_status_not_connected));
        ob_start.setTag("DISCONNECT");
        ob_start.setText(getString(R.string.health_target_device_info_connect_action_normal));
        tvDeviceStateTips.setTextColor(getResources().getColor(R.color.text_color_999999));
        iv_device_connect_status.setBackgroundResource(R.mipmap.ic_disconnect_device);
        if (isShowMsg) {
            showMessage(message);
        }
        resetView();
    }

    /**
     * The "START" tag makes the next ob_start click in state 10 run syncBlood. This method does
     * not reload the history.
     */
    @Override
    public void connectDeviceSucc(boolean isShowMsg) {
        hideProgressLoading(getActivity());
        tvDeviceStateTips.setText(getString(R.string.health_target_device_info_status_connect_success));
        ob_start.setText(getString(R.string.sync));
        ob_start.setTag("START");
        tvDeviceStateTips.setTextColor(getResources().getColor(R.color.color_36a0ef));
        iv_device_connect_status.setBackgroundResource(R.mipmap.ic_connect_device);
        if (isShowMsg) {
            showMessage(getString(R.string.device_connect_succ));
        }
    }

    @Override
    public void deleteBloodsRecord(WatchBlood bean) {
        // Scans datas for a record with the same measured-data id. The break means at most one
        // confirmation dialog opens, even when ids repeat, and no dialog opens when nothing
        // matches.
        for (WatchBlood data : datas) {
            if (data.getUserIndexMeasuredDataId() == bean.getUserIndexMeasuredDataId()) {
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
                        })
                        .build()
                        .show(WatchBloodFragment.this);
                break;
            }
        }
    }


    @Override
    public void uploadData() {
        if (bloodSBPTmp > 0 && bloodDBPTmp > 0) {
            WaitUploadMeatureReq waitUploadMeatureReq = new WaitUploadMeatureReq();
            waitUploadMeatureReq.setTitle("血压");
            // Data is an inner class and needs an enclosing instance, so each entry is built from
            // its own new WaitUploadMeatureReq rather than from waitUploadMeatureReq.
            WaitUploadMeatureReq.Data sbpData = new WaitUploadMeatureReq().new Data();
            sbpData.setName("收缩压");
            sbpData.setKey("sbp");
            sbpData.setSort(1);
            sbpData.setValue("" + bloodSBPTmp);
            sbpData.setUnit("mmHg");
            WaitUploadMeatureReq.Data dbpData = new WaitUploadMeatureReq().new Data();
            dbpData.setName("舒张压");
            dbpData.setKey("dbp");
            dbpData.setSort(2);
            dbpData.setValue("" + bloodDBPTmp);
            dbpData.setUnit("mmHg");
            WaitUploadMeatureReq.Data date = new WaitUploadMeatureReq().new Data();
            date.setName("测量日期");
            date.setKey("date");
            date.setSort(4);
            date.setValue(checkDateTmp);
            date.setUnit("");
            List<WaitUploadMeatureReq.Data> waitUploadMeatureReqs = new ArrayList<>();
            waitUploadMeatureReqs.add(sbpData);
            waitUploadMeatureReqs.add(dbpData);
            waitUploadMeatureReqs.add(date);
            waitUploadMeatureReq.setData(waitUploadMeatureReqs);
            mPresenter.uploadMeatureData(gatherInfo.getUserIndex().getUserIndexId(), JsonUtils.ObjectToJson(waitUploadMeatureReq), "" + gatherInfo.getSceneId());

        } else {
            // 表示没数据 直接重置
            resetView();
            showMessage(getString(R.string.data_save_watch_error));
        }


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
    public void onDestroy() {
        if (isRegisterBus)
            EventBus2.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void setData(@Nullable Object data) {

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
    public void showLoad(String str) {
        showProgressLoading(str);
    }

    @Override
    public void batchUploadData(BatchMeatureData batchMeatureData) {
        // Hands the batch straight to the presenter, which uploads it.
        mPresenter.batchUploadMeatureData(batchMeatureData);
    }

    @Override
    public void rebindCard(String indexId, Device device) {
        if (gatherInfo.getUserIndex().getUserIndexId() == Integer.parseInt(indexId)) {
            gatherInfo.getUserIndex().setDeviceId(device.getDeviceId());
            gatherInfo.getUserIndex().setDeviceType(device.getDeviceType());
            gatherInfo.getUserIndex().setMac(device.getMac());
            gatherInfo.getUserIndex().setStatus(0);
            // 绑定的是个新的设备
            gatherInfo.setDevice(device);
        }
    }

    @Override
    public void delDeviceByUserDeviceId(int deviceId) {
        if (gatherInfo.getUserIndex().getUserDeviceId() == deviceId) {
            gatherInfo.getUserIndex().setStatus(1);
        }
    }
}

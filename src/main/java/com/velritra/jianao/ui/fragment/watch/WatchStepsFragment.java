/*
 * Shows the step-count card for one watch device: a header with the day's steps, distance,
 * calories, a progress ring and a chart, above a pull-to-refresh history list. initData reads the
 * GatherInfo argument, builds the header, wires the clicks and starts the first history load. The
 * presenter does the Bluetooth and network work and calls back through the view methods below. The
 * button ob_start carries a string tag, START or DISCONNECT, and together with BleManager's
 * connect state and the app-wide watch MAC that tag decides whether a tap syncs, connects,
 * disconnects or is refused. Connect events from EventBus2, and notifier callbacks for card
 * deletion, rebinding and user renames, update gatherInfo and the header in place.
 */
package com.velritra.jianao.ui.fragment.watch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import com.velritra.jianao.api.entity.pojo.WatchSteps;
import com.velritra.jianao.api.entity.req.WaitUploadMeatureReq;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.app.VelritraFragment;
import com.velritra.jianao.ccmp.component.watch.DaggerFWatchStepsComponent;
import com.velritra.jianao.ccmp.contract.watch.FWatchStepsContract;
import com.velritra.jianao.ccmp.presenter.watch.FWatchStepsPresenter;
import com.velritra.jianao.databinding.FragmentWatchStepsBinding;
import com.velritra.jianao.ui.adapter.WatchStepsAdapter;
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
 * Description:步数主页面
 */
public class WatchStepsFragment extends VelritraFragment<FWatchStepsPresenter> implements FWatchStepsContract.View, NoticeCallBack.UserChooseClaaBack, NoticeCallBack.WatchStepsCallBack, NoticeCallBack.ClearCloudDataCallBack, NoticeCallBack.RebindCardCallBack, NoticeCallBack.DelDeviceCallBack {

    /**
     * Both are injected by the Dagger component built in setupFragmentComponent, so they stay null
     * until that injection has run.
     */
    @Inject
    BaseLinearLayoutManager linearLayoutManager;
    @Inject
    WatchStepsAdapter mAdapter;

    TextView tv_steps;
    TextView tv_step_finish;
    TextView ob_start;
    TextView tv_steps_target;
    TextView tv_step_distance;
    TextView tv_step_calories;
    private TextView tvCreateTime;
    ImageView iv_device_connect_status;
    RelativeLayout rl_empty;
    TEChartWebView lineChart;
    CircleProgressView stepsView;
    TextView tvName;
    TextView tvDeviceStateTips;
    ImageView ivShare;
    private ImageView ivMore;

    RelativeLayout.LayoutParams params;
    /**
     * History records that deleteStepsRecord searches by measured-data id before it offers to
     * delete one.
     */
    List<WatchSteps> datas;
    /**
     * Daily step goal, shown in the target label and used as the progress ring's ceiling; readings
     * above it are clamped to it in onlyShowView.
     */
    private int maxStep = 20000;
    private GatherInfo gatherInfo;//此卡片信息

    private FragmentWatchStepsBinding binding;
    /**
     * Set only after initData registers with EventBus2, so onDestroy unregisters only a fragment
     * that actually registered.
     */
    private boolean isRegisterBus = false;

    /**
     * Attaches the injected layout manager and adapter to the pull-to-load list; binding must
     * already be inflated by initView, or every line here fails.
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
                // A pull-down refresh reloads the history and shows the loading indicator.
                loadHisData(true);
            }
        });
        binding.pullToLoadView.getRecyclerView().setHasFixedSize(true);
        // With nested scrolling off, the list does not run its own nested scroll inside the parent
        // layout.
        binding.pullToLoadView.getRecyclerView().setNestedScrollingEnabled(false);
    }

    /**
     * 刷新最新数据
     *
     * @param showLoading 是否显示loading
     */
    private void loadHisData(boolean showLoading) {
        // mPresenter is null until injection, so the guard skips the request early in the
        // lifecycle; gatherInfo, however, must already be set, and lineChart is handed over so the
        // presenter can draw into the header chart.
        if (mPresenter != null) {
            mPresenter.getIndexDetail(true, showLoading, gatherInfo.getUserIndex().getUserIndexId(), lineChart);
        }
    }

    /**
     * The scene type and the card's GatherInfo travel as fragment arguments; initData reads back
     * only the GatherInfo, and it must not be null, because initData dereferences it right away.
     */
    public static WatchStepsFragment newInstance(int scene_type, GatherInfo gatherInfo) {
        Bundle bundle = new Bundle();
        bundle.putInt(Constants.SCENE_TYPE, scene_type);
        bundle.putSerializable(Constants.DEVICE_INFO, gatherInfo);
        WatchStepsFragment fragment = new WatchStepsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registration comes first so that ConnectEvents posted while the header is being built
        // still reach onConnectResult; the flag below pairs it with onDestroy.
        EventBus2.getDefault().register(WatchStepsFragment.this);
        isRegisterBus = true;
        gatherInfo = (GatherInfo) getArguments().getSerializable(Constants.DEVICE_INFO);
        // The header is inflated with no parent, so it is not attached anywhere until
        // setCustomHeaderView hands it to the adapter, which shows it above the records.
        View head = LayoutInflater.from(getActivity()).inflate(R.layout.view_watch_steps_head, null);
        tv_steps = head.findViewById(R.id.tv_steps);
        tv_step_finish = head.findViewById(R.id.tv_step_finish);
        tv_steps_target = head.findViewById(R.id.tv_steps_target);
        tv_step_distance = head.findViewById(R.id.tv_step_distance);
        tv_step_calories = head.findViewById(R.id.tv_step_calories);
        iv_device_connect_status = head.findViewById(R.id.iv_device_connect_status);
        tvCreateTime = head.findViewById(R.id.tv_create_time);
        ob_start = head.findViewById(R.id.ob_start);
        rl_empty = head.findViewById(R.id.rl_empty);
        lineChart = head.findViewById(R.id.ev_line);
        stepsView = head.findViewById(R.id.cpv_progress);
        tvName = head.findViewById(R.id.tv_name);
        tvDeviceStateTips = head.findViewById(R.id.tv_device_state_tips);
        ivShare = head.findViewById(R.id.iv_share);
        ivMore = head.findViewById(R.id.iv_more);
        tvName.setText(gatherInfo.getUserMeasurement().getUsername());
        tvCreateTime.setText(DateUtil.format(new Date(gatherInfo.getCreateTimeStamp()), "yyyy-MM-dd HH:mm"));
        mAdapter.setCustomHeaderView(head);

        // With the default goal the label reads the target string followed by 20000.
        tv_steps_target.setText(getString(R.string.target) + maxStep);
        //连接状态: 10 已连接, 3 未连接, 5 连接中, 4 断开中
        if (BleManager.getConnectState() == 10
                && TextUtils.equals(gatherInfo.getDevice().getMac(), VelritraApplication.getInstance().getWatchMac())) {
            // Opening while already connected to this card's device marks the button for syncing, without a toast.
            connectDeviceSucc(false);
        } else {
            // DISCONNECT here means the current link, if any, is not marked as this card's device;
            // the button keeps its layout text until connectDeviceSucc or connectDeviceError sets
            // it.
            ob_start.setTag("DISCONNECT");
        }
        // Taps on the main button are debounced by AntiShakeUtils, then routed by card status,
        // connect state and the button tag.
        ob_start.setOnClickListener(v -> {
            if (AntiShakeUtils.isInvalidClick(v)) return;
            //卡片已被删除
            if (gatherInfo.getUserIndex().getStatus() == 1) {
                // Status 1 is what delDeviceByUserDeviceId sets, so a deleted card offers to
                // rebind through goDeviceChoose instead of touching Bluetooth.
                new SimpleDialog.Builder().
                        setTitle(getString(R.string.common_alert_tips_title)).
                        setMessage(getString(R.string.device_is_del)).
                        setMessageTopLogo(R.mipmap.ic_warn).
                        setPositiveText(getString(R.string.common_action_ok)).
                        setNegativeText(getString(R.string.common_action_cancel))
                        .setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                                               @Override
                                               public void onPositiveButtonClicked(int requestCode) {
                                                   mPresenter.goDeviceChoose(gatherInfo.getUserIndex());
                                               }

                                               @Override
                                               public void onNegativeButtonClicked(int requestCode) {
                                               }
                                           }
                        ).
                        build().show(WatchStepsFragment.this);
            } else {
                // The state is read once, so the guard below and the switch both act on the same
                // value.
                int state = BleManager.getConnectState();
                // A connected state while the button is still tagged DISCONNECT means the current
                // link was never marked as this card's device. While a watch MAC is recorded
                // app-wide, the tap is refused with a warning instead of syncing or disconnecting.
                if (state == 10 && "DISCONNECT".equals(ob_start.getTag())
                        && !TextUtils.isEmpty(VelritraApplication.getInstance().getWatchMac())) {
                    showMessage(getString(R.string.connect_watch_forbit));
                    return;
                }
                switch (state) {
                    case 10:
                        // Prefixing an empty string turns a null tag into the text "null", so
                        // these comparisons never throw and simply fall through.
                        if ("START".equals("" + ob_start.getTag())) {
                            showProgressLoading(getString(R.string.syncing));
                            mPresenter.syncStep(ob_start, gatherInfo.getDevice().getMac());
                        } else if ("DISCONNECT".equals("" + ob_start.getTag())) {
                            //连接状态下点击按钮,断开连接
                            mPresenter.disConnnetDevice();
                        }
                        break;
                    case 3:
                        // The progress dialog stays up until connectDeviceSucc or
                        // connectDeviceError hides it.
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
                        // Any state other than the four listed is answered with a disconnect
                        // request.
                        mPresenter.disConnnetDevice();
                        break;
                }
            }
        });
        // The status icon acts only when connected, asking before it disconnects, or when
        // disconnected, starting a connect to this card's MAC; the connecting and disconnecting
        // states are ignored.
        iv_device_connect_status.setOnClickListener(v -> {
            switch (BleManager.getConnectState()) {
                case 10:
                    new SimpleDialog.Builder().
                            setTitle(getString(R.string.common_alert_tips_title)).
                            setMessage(getString(R.string.is_disconnect_device)).
                            setMessageTopLogo(R.mipmap.ic_warn).
                            setPositiveText(getString(R.string.common_action_ok)).
                            setNegativeText(getString(R.string.common_action_cancel))
                            .setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                                                   @Override
                                                   public void onPositiveButtonClicked(int requestCode) {
                                                       mPresenter.disConnnetDevice();
                                                   }

                                                   @Override
                                                   public void onNegativeButtonClicked(int requestCode) {
                                                   }
                                               }
                            ).
                            build().show(WatchStepsFragment.this);
                    break;
                case 3:
                    showProgressLoading(getString(R.string.device_is_connecting_dialog));

                    mPresenter.connectDevice(gatherInfo.getDevice().getMac());
                    break;
            }
        });
        ivShare.setOnClickListener(v -> {
            // Sharing is handed to whatever CardChooseCallBack listener NotificationCenter holds,
            // with this card's GatherInfo.
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CardChooseCallBack.class).shareCard(gatherInfo);
        });
        ivMore.setOnClickListener(v -> {
            // Delete and rebind are offered only in state 3, the not-connected state, so a card
            // cannot be removed or rebound while a link exists.
            if (BleManager.getConnectState() == 3) {
                showPopupMenu(v);
            } else {
                showMessage(getString(R.string.can_not_del_or_rebind));
            }
        });

        initRecyclerView();
        // The Handler binds to the looper of the calling thread, and the first history load runs
        // 300 ms later with the loading indicator shown.
        new Handler().postDelayed(() -> {
            loadHisData(true);
        }, 300);

    }

    /**
     * Builds the delete-card and rebind-device menu anchored to the tapped view; deleting asks for
     * confirmation first, while rebinding goes straight to device choice.
     */
    private void showPopupMenu(View v) {
        PopupMenu popupMenu = new PopupMenu(getActivity(), v);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.device_more_menu, popupMenu.getMenu());
        //应用于这个menu显示菜单界面
        popupMenu.setOnMenuItemClickListener(item -> {
            //根据每个菜单的ID来判断
            if (item.getItemId() == R.id.menu_del_card) {
                new SimpleDialog.Builder().
                        setTitle(getString(R.string.del_ard)).
                        setMessage(getString(R.string.del_ard_desc)).
                        setMessageTopLogo(R.mipmap.ic_warn).
                        setPositiveText(getString(R.string.common_action_ok)).
                        setNegativeText(getString(R.string.common_action_cancel))
                        .setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                                               @Override
                                               public void onPositiveButtonClicked(int requestCode) {
                                                   mPresenter.delCard(gatherInfo.getUserIndex().getUserIndexId());
                                               }

                                               @Override
                                               public void onNegativeButtonClicked(int requestCode) {
                                               }
                                           }
                        ).
                        build().show(WatchStepsFragment.this);
            } else if (item.getItemId() == R.id.menu_rebind_device) {
                mPresenter.goDeviceChoose(gatherInfo.getUserIndex());
            }
            // Returning false reports the item click as not consumed; the actions above have
            // already been started either way.
            return false;
        });
        popupMenu.show();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept for the list methods and cleared in onDestroyView, so they are valid
        // only between these two calls.
        binding = FragmentWatchStepsBinding.inflate(inflater, container, false);
        return binding.getRoot();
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
    public void showLoad(String loadTxt) {
        showProgressLoading(loadTxt);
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

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerFWatchStepsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * 静态显示历史数据
     *
     * @param step
     * @param distance
     * @param calories
     */
    @Override
    public void onlyShowView(String step, String distance, String calories) {
        // Both step labels get the same text. The step string must be a plain integer, because
        // Integer.parseInt below throws on anything else, the placeholder "--" included.
        tv_step_finish.setText(step);
        tv_steps.setText(step);
        tv_step_distance.setText(distance);
        tv_step_calories.setText(calories);
        // The ring is capped at maxStep: "25000" draws 20000, while "1234" draws 1234.
        stepsView.setProgress(Integer.parseInt(step) <= maxStep ? Integer.parseInt(step) : maxStep);
    }

    @Override
    public void showIsEmpty(int size) {
        // The empty layout in the header shows only when the presenter reports zero records; any
        // positive size hides it.
        if (size > 0) {
            rl_empty.setVisibility(View.GONE);
        } else {
            rl_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void resetView() {
        // Restores the placeholders and an empty ring, then reloads the history without a loading
        // indicator so the chart and list reflect the server.
        tv_step_finish.setText("--");
        tv_steps.setText("--");
        tv_step_distance.setText("--");
        tv_step_calories.setText("--");
        stepsView.setProgress(0);
        loadHisData(false);
    }

    @Override
    public void connectDeviceSucc(boolean show) {
        // Hides the dialog raised by a connect tap, then tags the button START so that the next
        // tap in state 10 syncs steps instead of disconnecting.
        hideProgressLoading(getActivity());
        tvDeviceStateTips.setText(getString(R.string.health_target_device_info_status_connect_success));
        ob_start.setText(getString(R.string.sync));
        ob_start.setTag("START");
        tvDeviceStateTips.setTextColor(getResources().getColor(R.color.color_36a0ef));
        iv_device_connect_status.setBackgroundResource(R.mipmap.ic_connect_device);
        if (show)
            showMessage(getString(R.string.device_connect_succ));
    }

    @Override
    public void connectDeviceError(String msg, boolean show) {
        hideProgressLoading(getActivity());
        tvDeviceStateTips.setText(getString(R.string.health_target_device_info_status_not_connected));
        // Going back to DISCONNECT makes the next tap in state 3 connect again; resetView
        // afterwards clears the live figures and reloads the history.
        ob_start.setTag("DISCONNECT");
        ob_start.setText(getString(R.string.health_target_device_info_connect_action_normal));
        tvDeviceStateTips.setTextColor(getResources().getColor(R.color.text_color_999999));
        iv_device_connect_status.setBackgroundResource(R.mipmap.ic_disconnect_device);
        if (show)
            showMessage(msg);
        resetView();
    }

    @Override
    public void uploadData(String mStep, String distance, String calories, String starttime, String endtime) {
        // Only positive step counts are uploaded, so a reading of "0" sends nothing; a non-numeric
        // mStep makes parseInt throw.
        if (Integer.parseInt(mStep) > 0) {
            WaitUploadMeatureReq waitUploadMeatureReq = new WaitUploadMeatureReq();
            waitUploadMeatureReq.setTitle("运动数据");

            // Data is an inner class, so each entry needs an enclosing WaitUploadMeatureReq
            // instance; a throwaway one is created for each item, while the list is set on
            // waitUploadMeatureReq.
            WaitUploadMeatureReq.Data data1 = new WaitUploadMeatureReq().new Data();
            data1.setName("步数");
            data1.setKey("steps");
            data1.setSort(1);
            data1.setValue("" + mStep);
            data1.setUnit("步");

            WaitUploadMeatureReq.Data data2 = new WaitUploadMeatureReq().new Data();
            data2.setName("距离");
            data2.setKey("distance");
            data2.setSort(2);
            data2.setValue("" + distance);
            data2.setUnit("KM");

            WaitUploadMeatureReq.Data data3 = new WaitUploadMeatureReq().new Data();
            data3.setName("卡路里");
            data3.setKey("calories");
            data3.setSort(3);
            data3.setValue("" + calories);
            data3.setUnit("cal");

            WaitUploadMeatureReq.Data data4 = new WaitUploadMeatureReq().new Data();
            data4.setName("开始时间");
            data4.setKey("startTime");
            data4.setSort(4);
            data4.setValue(starttime);
            data4.setUnit("");

            WaitUploadMeatureReq.Data data5 = new WaitUploadMeatureReq().new Data();
            data5.setName("结束时间");
            data5.setKey("endTime");
            data5.setSort(5);
            data5.setValue(endtime);
            data5.setUnit("");

            List<WaitUploadMeatureReq.Data> list = new ArrayList<>();
            list.add(data1);
            list.add(data2);
            list.add(data3);
            list.add(data4);
            list.add(data5);
            waitUploadMeatureReq.setData(list);

            // The five entries, sorted 1 to 5 as steps, distance, calories, start time and end
            // time, are serialized to JSON and sent with this card's user index id and its scene
            // id as a string.
            mPresenter.uploadMeatureData(gatherInfo.getUserIndex().getUserIndexId(), JsonUtils.ObjectToJson(waitUploadMeatureReq), "" + gatherInfo.getSceneId());
        }
    }

    @Override
    public void clearHisRecord() {
        // Local clearing is left to the presenter, which also gets the chart so it can redraw it.
        mPresenter.localClearData(lineChart);
    }

    @Override
    public void refreshRecord() {
        // Restarts the list's own load cycle; binding must still be set, so this is unsafe to call
        // after onDestroyView.
        binding.pullToLoadView.initLoad();
    }

    @Override
    public void hideLoading(boolean hasNext) {
        // Records whether more pages exist, ends the refresh and loading states, and hides the
        // list's empty page.
        binding.pullToLoadView.setMore(hasNext);
        binding.pullToLoadView.setComplete();
        binding.pullToLoadView.setLoading(false);
        binding.pullToLoadView.getEmptyLayout().setState(4);//有可能下拉刷新有数据了，隐藏空页面
    }

    @Override
    public void delDeviceByUserDeviceId(int userDeviceId) {
        // Only a matching device id marks this card as deleted; the next tap on the main button
        // then shows the rebind dialog instead of connecting.
        if (gatherInfo.getUserIndex().getUserDeviceId() == userDeviceId)
            gatherInfo.getUserIndex().setStatus(1);
    }

    @Override
    public void refreshUser(UserMeasurement userMeasurement) {
        // The incoming id is boxed and compared by value with this card's measurement id, so a
        // rename for another user leaves the header alone.
        if (Integer.valueOf(userMeasurement.getUserMeasurementId()).equals(gatherInfo.getUserMeasurement().getUserMeasurementId()))
            tvName.setText(userMeasurement.getUsername());
    }

    @Override
    public void deleteStepsRecord(WatchSteps watchSteps) {
        // The confirmation dialog appears only if a record with the same measured-data id is in
        // datas; the break stops after the first match, so duplicates raise just one dialog.
        for (WatchSteps item : datas) {
            if (item.getUserIndexMeasuredDataId() == watchSteps.getUserIndexMeasuredDataId()) {
                new SimpleDialog.Builder().
                        setTitle(getString(R.string.common_alert_tips_title)).
                        setMessage(getString(R.string.health_record_delete_dialog_instruction)).
                        setMessageTopLogo(R.mipmap.ic_warn).
                        setPositiveText(getString(R.string.common_action_ok)).
                        setNegativeText(getString(R.string.common_action_cancel))
                        .setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                                               @Override
                                               public void onPositiveButtonClicked(int requestCode) {
                                                   mPresenter.deleteIndexData(watchSteps.getUserIndexMeasuredDataId());
                                               }

                                               @Override
                                               public void onNegativeButtonClicked(int requestCode) {
                                               }
                                           }
                        ).
                        build().show(WatchStepsFragment.this);
                break;
            }
        }
    }

    @Override
    public void loadHisData() {
        // No-argument form called by the presenter; it reloads without a loading indicator.
        loadHisData(false);
    }

    @Override
    public void userSelect(UserMeasurement userMeasurement) {

    }

    @Override
    public GatherInfo getGatherInfo() {
        return gatherInfo;
    }

    @Override
    public int getUserIndexId() {
        // Both ids are read through getGatherInfo, so they reflect any changes made in place by
        // rebindCard or delDeviceByUserDeviceId.
        return getGatherInfo().getUserIndex().getUserIndexId();
    }

    @Override
    public int getUserMeatureId() {
        return getGatherInfo().getUserMeasurement().getUserMeasurementId();
    }

    @Override
    public void rebindCard(String userIndexId, Device device) {
        // userIndexId arrives as a string and is parsed before comparing, so a non-numeric value
        // throws NumberFormatException; only this card's own index is updated.
        if (gatherInfo.getUserIndex().getUserIndexId() == Integer.parseInt(userIndexId)) {
            gatherInfo.getUserIndex().setDeviceId(device.getDeviceId());
            gatherInfo.getUserIndex().setDeviceType(device.getDeviceType());
            gatherInfo.getUserIndex().setMac(device.getMac());
            // Status 0 clears the deleted mark that delDeviceByUserDeviceId may have set, and the
            // card's Device object is replaced so later connects and syncs use the new MAC.
            gatherInfo.getUserIndex().setStatus(0);
            gatherInfo.setDevice(device);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters only if initData registered, which keeps the subscriber calls balanced.
        if (isRegisterBus)
            EventBus2.getDefault().unregister(WatchStepsFragment.this);
        super.onDestroy();
    }

    @Subscribe
    public void onConnectResult(ConnectEvent event) {
        // Events for other MACs are ignored. Beyond updating this card's header, the handler
        // records or clears the app-wide watch MAC, which initData and the main button's guard
        // read.
        if (event.mac.equals(gatherInfo.getDevice().getMac())) {
            //1 已连接, 0 已断开
            switch (event.state) {
                case 1:
                    // Recording this MAC lets a later initData recognize the existing link as this
                    // card's, and makes other cards refuse their sync button while it is
                    // connected.
                    VelritraApplication.getInstance().setWatchMac(gatherInfo.getDevice().getMac());
                    connectDeviceSucc(false);
                    break;
                case 0:
                    // Clearing the shared MAC lifts the refusal on other cards, and
                    // connectDeviceError then resets this header without showing a toast.
                    VelritraApplication.getInstance().setWatchMac("");
                    connectDeviceError(getFragment().getString(R.string.device_status_disconnect), false);
                    break;
            }
        }
    }
}

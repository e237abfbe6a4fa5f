/*
 * Shows one watch "card" for a body-temperature measurement: the user name, the card's creation
 * time, the device connection state, the current reading on a circular progress view, and history
 * in a pull-to-refresh list with a line chart. Dagger injects the adapter, list and layout
 * objects; the presenter does the Bluetooth connect, sync, upload, delete and history loading, and
 * calls back into the view methods here. `gatherInfo` comes from the arguments set by
 * `newInstance` and is shared state that the rebind and delete callbacks change in place.
 * Connection changes arrive either as presenter callbacks or as `ConnectEvent` posts on
 * `EventBus2`. Both paths end in `connectDeviceSucc` or `connectDeviceError`, which switch the
 * start button's tag between "START" and "DISCONNECT".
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
import com.velritra.jianao.api.entity.pojo.WatchTempture;
import com.velritra.jianao.api.entity.req.WaitUploadMeatureReq;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.app.VelritraFragment;
import com.velritra.jianao.ccmp.component.watch.DaggerFWatchTemptureComponent;
import com.velritra.jianao.ccmp.contract.watch.FWatchTemptureContract;
import com.velritra.jianao.ccmp.presenter.watch.FWatchTempturePresenter;
import com.velritra.jianao.databinding.FragmentWatchTemptureBinding;
import com.velritra.jianao.ui.adapter.WatchTemptureAdapter;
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

public class WatchTemptureFragment
        extends VelritraFragment<FWatchTempturePresenter>
        implements FWatchTemptureContract.View, NoticeCallBack.UserChooseClaaBack, NoticeCallBack.WatchTemptureCallBack, NoticeCallBack.ClearCloudDataCallBack, NoticeCallBack.RebindCardCallBack, NoticeCallBack.DelDeviceCallBack {
    /**
     * Injected through `setupFragmentComponent`. The adapter receives the custom header view in
     * `initData` and is then attached to the pull-to-load list.
     */
    @Inject
    WatchTemptureAdapter mAdapter;
    @Inject
    List<WatchTempture> datas;

    /**
     * Read from the arguments in `initData`. Nearly every handler reaches its device, user index
     * and user measurement, so `initData` must run before any of them.
     */
    private GatherInfo gatherInfo;

    @Inject
    RelativeLayout.LayoutParams params;

    @Inject
    BaseLinearLayoutManager linearLayoutManager;

    private FragmentWatchTemptureBinding binding;

    CircleProgressView tempProgress;
    TEChartWebView lineChart;

    /**
     * Lower clamp for the progress value in `refreshView`.
     */
    private Float globalMinTmp = 0f;
    /**
     * Last reading shown. A value of 0 means "no reading": `uploadData` refuses to send it, and
     * `resetView` sets it back to 0.
     */
    private Float temptureTmp = globalMinTmp;
    TextView ob_start;
    TextView tv_tempture,tvName;
    RelativeLayout rl_empty;
    private TextView tvCreateTime;
    ImageView iv_device_connect_status,ivShare;
    private ImageView ivMore;

    TextView tvDeviceStateTips;

    /**
     * Set only after a successful register, so `onDestroy` unregisters only a fragment that
     * actually registered.
     */
    private boolean isRegisterBus = false;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        // `binding` is valid from here until `onDestroyView` sets it to null.
        binding = FragmentWatchTemptureBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //注册一个角色回调
        EventBus2.getDefault().register(this);
        // Registration comes first so that `ConnectEvent` posts are delivered from here on.
        isRegisterBus = true;
        gatherInfo = (GatherInfo) getArguments().getSerializable(Constants.DEVICE_INFO);
        //初始化体温头部视图
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_watch_tempture_head, null);
        tv_tempture = view.findViewById(R.id.tv_temp_now);
        tempProgress = view.findViewById(R.id.cpv_progress);
        iv_device_connect_status = view.findViewById(R.id.iv_device_connect_status);
        tvCreateTime = view.findViewById(R.id.tv_create_time);
        ob_start = view.findViewById(R.id.ob_start);
        rl_empty = view.findViewById(R.id.rl_empty);
        lineChart = view.findViewById(R.id.ev_line);
        tvName = view.findViewById(R.id.tv_name);
        tvDeviceStateTips = view.findViewById(R.id.tv_device_state_tips);
        ivShare = view.findViewById(R.id.iv_share);
        ivMore = view.findViewById(R.id.iv_more);

        tvName.setText(gatherInfo.getUserMeasurement().getUsername());
        tvCreateTime.setText(DateUtil.format(new Date(gatherInfo.getCreateTimeStamp()), "yyyy-MM-dd HH:mm"));


        mAdapter.setCustomHeaderView(view);

        // If the Bluetooth state is 10 and this card's device MAC equals the MAC the application
        // holds as the current watch, the card opens in the connected look without a toast.
        // Otherwise the tag is set to "DISCONNECT", so the start button begins in the disconnected
        // branch.
        if(BleManager.getConnectState() == 10
                && TextUtils.equals(gatherInfo.getDevice().getMac(), VelritraApplication.getInstance().getWatchMac())){
            connectDeviceSucc(false);
        }else{
            ob_start.setTag("DISCONNECT");
        }

        ob_start.setOnClickListener(v -> {
            if (AntiShakeUtils.isInvalidClick(v)) {
                return;
            }

            // A status of 1 is what `delDeviceByUserDeviceId` sets. The user is then only offered
            // rebinding through `goDeviceChoose`, and no Bluetooth action runs.
            if(gatherInfo.getUserIndex().getStatus() == 1){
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

            int BleState = BleManager.getConnectState();
            //蓝牙已经连上了
            if(BleState == 10 && "DISCONNECT".equals(ob_start.getTag())
                    && !TextUtils.isEmpty(VelritraApplication.getInstance().getWatchMac())){
                showMessage(getString(R.string.connect_watch_forbit));
                return;
            }

            // In state 3 a connect to this card's MAC starts. States 5 and 4 only show a message.
            // In state 10 the tag decides between syncing and disconnecting. Any other state falls
            // back to a disconnect.
            switch (BleState){
                //未连接
                case 3:
                    showProgressLoading(getString(R.string.device_is_connecting_dialog));
                    mPresenter.connectDevice(gatherInfo.getDevice().getMac());
                    break;
                //连接中
                case 5:
                    showMessage(getString(R.string.device_is_connecting));
                    break;
                //已连接
                case 10:
                    // The `"" +` prefix turns a null tag into the text "null", so the `equals`
                    // calls cannot throw.
                    if(("" + ob_start.getTag()).equals("START")) {
                        showProgressLoading(getString(R.string.syncing));
                        // The button itself goes to the presenter together with the MAC for the
                        // sync.
                        mPresenter.syncTempture(ob_start,gatherInfo.getDevice().getMac());
                    }else if(("" + ob_start.getTag()).equals("DISCONNECT")){
                        //手表没连上的话，直接断开
                        mPresenter.disConnnetDevice();
                    }
                    break;
                //断开中
                case 4:
                    showMessage(getString(R.string.device_is_disconnecting));
                    break;
                default:
                    mPresenter.disConnnetDevice();
                    break;
            }
        });

        // The status icon offers only two actions: connect in state 3, or disconnect after a
        // confirmation dialog in state 10. All other states do nothing.
        iv_device_connect_status.setOnClickListener(v -> {
            int BleState = BleManager.getConnectState();
            switch (BleState){
                //未连接
                case 3:
                    showProgressLoading(getString(R.string.device_is_connecting_dialog));
                    mPresenter.connectDevice(gatherInfo.getDevice().getMac());
                    break;
                //已连接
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
                            .show(this);
                    break;
                default:
                    break;
            }
        });

        ivShare.setOnClickListener(v -> {
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CardChooseCallBack.class).shareCard(gatherInfo);
        });

        ivMore.setOnClickListener(v -> {
            // Deleting or rebinding the card is allowed only in state 3; any other state shows a
            // message and no menu.
            if(BleManager.getConnectState() != 3) {
                showMessage(getString(R.string.can_not_del_or_rebind));
                return;
            }
            showPopupMenu(v);
        });


        initRecyclerView();

        // History is first loaded with `isRefresh` true, 300 ms later, through a `Handler` on the
        // calling thread's looper.
        new Handler().postDelayed(() -> {
            loadHisData(true);
        },300);
    }

    private void initRecyclerView() {
        binding.pullToLoadView.setBackgroundResource(R.color.transparent);
        binding.pullToLoadView
                .getRecyclerView()
                .setLayoutManager(linearLayoutManager);
        binding.pullToLoadView.setAdapter(mAdapter);
        // Load-more is switched on, but `onLoadMore` below does nothing; only pull-to-refresh
        // reloads, through `loadHisData(true)`.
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

    private void loadHisData(boolean isRefresh){
        // The null check keeps a call from failing while the presenter is not set. The chart view
        // is passed so the presenter can draw the history into it.
        if(mPresenter != null){
            mPresenter.getIndexDetail(true,isRefresh,gatherInfo.getUserIndex().getUserIndexId(),lineChart);
        }
    }

    /**
     * Factory to use: `initData` reads `Constants.DEVICE_INFO` from these arguments without a null
     * check, so a fragment built without them fails there.
     */
    public static WatchTemptureFragment newInstance(int sceneType, GatherInfo info) {
        final Bundle args = new Bundle();
        args.putInt(Constants.SCENE_TYPE, sceneType);
        args.putSerializable(Constants.DEVICE_INFO,info);
        final WatchTemptureFragment fragment = new WatchTemptureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showPopupMenu(View view) {
        // View当前PopupMenu显示的相对View的位置
        PopupMenu popupMenu = new PopupMenu(getActivity(), view);
        // menu布局
        popupMenu.getMenuInflater().inflate(R.menu.device_more_menu, popupMenu.getMenu());
        // menu的item点击事件
        popupMenu.setOnMenuItemClickListener((MenuItem item) -> {
            if(item.getItemId() == R.id.menu_del_card){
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
                        .show(this);
            }else if(item.getItemId() == R.id.menu_rebind_device){
                mPresenter.goDeviceChoose(gatherInfo.getUserIndex());
            }

            return false;
        });
        popupMenu.show();
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void userSelect(UserMeasurement userMeasurement) {
    }

    /**
     * The displayed text is the raw reading. The progress value is the reading minus 25, clamped
     * to the range 0..20 and then truncated to an int. For example, 36.6 gives 11.6 and then 11;
     * 22.0 gives -3.0, clamped to 0; 48.0 gives 23.0, clamped to 20.
     */
    @Override
    public void refreshView(float current) {
        tv_tempture.setText("" + current);
        temptureTmp = current;

        float val = current - 25;
        if(val < globalMinTmp){
            val = globalMinTmp;
        }

        if(val > 20f){
            val = 20f;
        }

        // The `(int)` cast drops the fraction and does not round.
        tempProgress.setProgress((int)val);
    }

    @Override
    public void refreshRecord() {
        binding.pullToLoadView.initLoad();
    }

    @Override
    public void uploadData() {
        // No reading since the last reset, or at all, means `temptureTmp` is 0. The view is then
        // reset and an error message shown instead of uploading.
        if(temptureTmp > 0){
            // The request holds two entries: the reading under key "temp" with sort 1 and unit
            // "℃", and the current time under key "date" with sort 4. It is serialised to JSON and
            // sent with the user index id and the scene id as a string.
            WaitUploadMeatureReq waitUploadMeatureReq = new WaitUploadMeatureReq();
            waitUploadMeatureReq.setTitle("体温");

            // `Data` is an inner class, so each entry needs an enclosing `WaitUploadMeatureReq`
            // instance. Here a fresh throwaway instance fills that role, not
            // `waitUploadMeatureReq`.
            WaitUploadMeatureReq.Data temp = new WaitUploadMeatureReq().new Data();
            temp.setName("测量温度");
            temp.setKey("temp");
            temp.setSort(1);
            temp.setValue("" + temptureTmp);
            temp.setUnit("℃");

            WaitUploadMeatureReq.Data date = new WaitUploadMeatureReq().new Data();
            date.setName("测量日期");
            date.setKey("date");
            date.setSort(4);
            date.setValue(DateUtil.formatDateTime(new Date()));
            date.setUnit("");

            List<WaitUploadMeatureReq.Data> list = new ArrayList<>();
            list.add(temp);
            list.add(date);

            waitUploadMeatureReq.setData(list);
            mPresenter.uploadMeatureData(
                   gatherInfo.getUserIndex().getUserIndexId(),
                    JsonUtils.ObjectToJson(waitUploadMeatureReq),
                    "" + gatherInfo.getSceneId()
            );
        }else{
            resetView();
            showMessage(getString(R.string.data_save_watch_error));
        }

    }
    @Override
    public void showIsEmpty(int totalSize) {
        // A total size of zero or below shows the empty-state layout in the header.
        if(totalSize > 0){
            rl_empty.setVisibility(View.GONE);
        }else{
            rl_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void connectDeviceSucc(boolean t) {
        hideProgressLoading(getActivity());
        tvDeviceStateTips.setText(getString(R.string.health_target_device_info_status_connect_success));
        ob_start.setText(getString(R.string.sync));
        ob_start.setTag("START");


        tvDeviceStateTips.setTextColor(getResources().getColor(R.color.color_36a0ef));
        iv_device_connect_status.setBackgroundResource(R.mipmap.ic_connect_device);
        if(t)
            showMessage(getString(R.string.device_connect_succ));
    }

    @Override
    public void connectDeviceError(String msg,boolean t) {
        hideProgressLoading(getActivity());

        tvDeviceStateTips.setText(getString(R.string.health_target_device_info_status_not_connected));
        ob_start.setTag("DISCONNECT");
        ob_start.setText(getString(R.string.health_target_device_info_connect_action_normal));


        tvDeviceStateTips.setTextColor(getResources().getColor(R.color.text_color_999999));
        iv_device_connect_status.setBackgroundResource(R.mipmap.ic_disconnect_device);
        if(t){
            showMessage(msg);
        }
        resetView();
    }

    @Override
    public void resetView() {
        // Clearing the value to 0 blocks `uploadData` until `refreshView` supplies a new reading.
        temptureTmp = 0f;
        tv_tempture.setText("--");
        tempProgress.setProgress(0);
        loadHisData(false);
    }

    @Override
    public void clearHisRecord() {
        mPresenter.localClearData(lineChart);
    }

    @Override
    public void loadHisData() {
        loadHisData(false);
    }

    @Override
    public void deleteTemptureRecord(WatchTempture bean) {
        // The confirmation dialog appears only if a record with the same measured-data id is in
        // the injected list. The loop stops at the first match, so at most one dialog is shown.
        for (WatchTempture measuredDataDTO : datas) {
            if (measuredDataDTO.getUserIndexMeasuredDataId() == bean.getUserIndexMeasuredDataId()) {
                //显示逐一删除弹窗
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
                        .show(this);
                break;
            }
        }
    }

    @Override
    public GatherInfo getGatherInfo() {
        return gatherInfo;
    }

    @Override
    public void refreshUser(UserMeasurement userMeasurement) {
        // `Integer.valueOf` boxes the incoming id, so `equals` compares by value with this card's
        // user measurement id.
        if (Integer.valueOf(userMeasurement.getUserMeasurementId()).equals(gatherInfo.getUserMeasurement().getUserMeasurementId())) {
            //更改用户
            tvName.setText(userMeasurement.getUsername());
        }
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
    public void rebindCard(String cardArdId,Device device) {
        // `Integer.parseInt` throws `NumberFormatException` if `cardArdId` is not a decimal
        // integer. When the ids match, the user index gets the new device's id, type and MAC, and
        // its status is reset to 0. That clears the status-1 block in the start button, and the
        // new device replaces the old one.
        if (gatherInfo.getUserIndex().getUserIndexId().intValue() == Integer.parseInt(cardArdId)) {
            //更改设备Id
            gatherInfo.getUserIndex().setDeviceId(device.getDeviceId());
            gatherInfo.getUserIndex().setDeviceType(device.getDeviceType());
            gatherInfo.getUserIndex().setMac(device.getMac());
            gatherInfo.getUserIndex().setStatus(0);
            gatherInfo.setDevice(device);
        }
    }

    @Subscribe
    public void onConnectResult(ConnectEvent event) {
        // Events for other MACs are ignored. State 0 clears the app-wide watch MAC and shows the
        // disconnected look without a toast. State 1 records this card's MAC as the watch MAC and
        // shows the connected look. Other states do nothing.
        if(event.mac.equals(gatherInfo.getDevice().getMac())){
            switch (event.state){
                case 0:
                    VelritraApplication.getInstance().setWatchMac("");
                    connectDeviceError(getFragment().getString(R.string.device_status_disconnect),false);
                    break;
                case 1:
                    VelritraApplication.getInstance().setWatchMac(gatherInfo.getDevice().getMac());
                    connectDeviceSucc(false);
                    break;
            }
        }
    }
    @Override
    public void delDeviceByUserDeviceId(int cardId) {
        // Sets the status that the start button checks, so this card only offers rebinding from
        // then on.
        if(gatherInfo.getUserIndex().getUserDeviceId() == cardId){
            gatherInfo.getUserIndex().setStatus(1);
        }
    }

    @Override
    public void showLoading() {
        MvpHelper.showLoading(this);
    }

    @Override
    public void hideLoading() {
        hideProgressLoading(getActivity());
    }

    /**
     * Stops the refresh and load-more indicators, records whether more pages exist, and sets the
     * empty layout to state 4.
     */
    @Override
    public void hideLoading(boolean hasMore) {
        binding.pullToLoadView.setMore(hasMore);
        binding.pullToLoadView.setComplete();
        binding.pullToLoadView.setLoading(false);
        binding.pullToLoadView.getEmptyLayout().setState(4);
    }

    @Override
    public void showLoad(String message) {
        showProgressLoading(message);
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
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDestroy() {
        // Unregisters only when `initData` registered, so a fragment destroyed before `initData`
        // does not unregister an unknown subscriber.
        if(isRegisterBus)
            EventBus2.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then fills every `@Inject`
        // field of this fragment.
        DaggerFWatchTemptureComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}

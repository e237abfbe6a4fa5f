/*
 * Shows one watch heart-rate card: a header with the current reading, a progress ring, a connect
 * or sync button and a history chart, above a pull-to-refresh record list. The GatherInfo in the
 * arguments supplies the device mac for connecting and syncing and the user index id for loading,
 * uploading and deleting data. A click result comes from BleManager's connection state together
 * with the tag on ob_start, "START" or "DISCONNECT". ConnectEvent bus events and the presenter
 * callbacks connectDeviceSucc and connectDeviceError switch that tag. refreshView caches the
 * latest reading, which uploadData later sends and resetView clears.
 */
package com.velritra.jianao.ui.fragment.watch;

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
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.ConnectEvent;
import com.velritra.jianao.api.entity.pojo.Device;
import com.velritra.jianao.api.entity.pojo.GatherInfo;
import com.velritra.jianao.api.entity.pojo.UserMeasurement;
import com.velritra.jianao.api.entity.pojo.WatchHeart;
import com.velritra.jianao.api.entity.req.BatchMeatureData;
import com.velritra.jianao.api.entity.req.WaitUploadMeatureReq;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.app.VelritraFragment;
import com.velritra.jianao.ccmp.component.watch.DaggerFWatchHeartComponent;
import com.velritra.jianao.ccmp.contract.watch.FWatchHeartContract;
import com.velritra.jianao.ccmp.presenter.watch.FWatchHeartPresenter;
import com.velritra.jianao.databinding.FragmentWatchHeartBinding;
import com.velritra.jianao.ui.adapter.WatchHeartAdapter;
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

public class WatchHeartFragment extends
    VelritraFragment<FWatchHeartPresenter> implements FWatchHeartContract.View,
    NoticeCallBack.WatchHeartCallBack, NoticeCallBack.ClearCloudDataCallBack, NoticeCallBack.RebindCardCallBack,
    NoticeCallBack.DelDeviceCallBack, NoticeCallBack.UserChooseClaaBack {

  /**
   * Filled by the injection in setupFragmentComponent; initData and initRecyclerView read these
   * fields, so injection must come first.
   */
  WatchHeartAdapter mAdapter;
  List<WatchHeart> datas;
  BaseLinearLayoutManager linearLayoutManager;
  RelativeLayout.LayoutParams params;
  private ImageView ivMore;
  ImageView iv_device_connect_status;
  TextView tv_heart;
  RelativeLayout rl_empty;
  TEChartWebView lineChart;
  CircleProgressView tempProgress;
  ImageView ivShare;
  TextView tvName;
  TextView ob_start;
  TextView tvDeviceStateTips;
  private FragmentWatchHeartBinding binding;

  /**
   * Read from the arguments in initData and null before that; every presenter call that needs an
   * id or mac goes through it.
   */
  private GatherInfo gatherInfo;
  private TextView tvCreateTime;
  /**
   * Latest reading from refreshView; resetView puts both back to empty. uploadData sends only
   * while heartTmp is above zero.
   */
  private String checkDateTmp = "";
  private int heartTmp = 0;
  /**
   * Lets onDestroy unregister only when initData actually registered with the bus.
   */
  private boolean isRegisterBus = false;

  /**
   * Connects the list to the pull view. Only pull-to-refresh does work here: onLoadMore is empty
   * even though load-more is switched on.
   */
  private void initRecyclerView() {
    binding.pullToLoadView.setBackgroundResource(R.color.transparent);
    binding.pullToLoadView.getRecyclerView().setLayoutManager(linearLayoutManager);
    //设置Adapter
    binding.pullToLoadView.setAdapter(mAdapter);
    //加载更多
    binding.pullToLoadView.isLoadMoreEnabled(true);
    //下拉刷新
    binding.pullToLoadView.isPullEnabled(true);
    binding.pullToLoadView.setFirstLoad();
    //设置下拉刷新监听
    binding.pullToLoadView.setPullCallback(new PullCallback() {

      @Override
      public void onLoadMore() {

      }

      @Override
      public void onRefresh() {
        // A pull asks the presenter for history with refresh set to true.
        loadHisData(true);
      }
    });
    // The adapter's changes will not resize the RecyclerView, and it stays out of the parent's
    // nested scrolling.
    binding.pullToLoadView.getRecyclerView().setHasFixedSize(true);
    binding.pullToLoadView.getRecyclerView().setNestedScrollingEnabled(false);
  }

  /**
   * Loads history for this card's user index id and passes the chart so the presenter can draw
   * into it. Nothing happens if no presenter is injected. The public no-argument loadHisData calls
   * this with refresh false.
   */
  private void loadHisData(boolean refresh) {
    if (mPresenter != null) {
      mPresenter.getIndexDetail(true, refresh, gatherInfo.getUserIndex().getUserIndexId(),
          lineChart);
    }
  }


  /**
   * The card is stored in the arguments bundle, so a recreated fragment gets the same index and
   * GatherInfo back.
   */
  public static WatchHeartFragment newInstance(int cardIndex, GatherInfo gatherInfo) {
    Bundle args = new Bundle();
    args.putInt(Constants.SCENE_TYPE, cardIndex);
    args.putSerializable(Constants.DEVICE_INFO, gatherInfo);
    WatchHeartFragment fragment = new WatchHeartFragment();
    fragment.setArguments(args);
    return fragment;
  }


  @Override
  public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = FragmentWatchHeartBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {

    // Registered before anything else so onConnectResult can receive events; onDestroy undoes
    // this.
    EventBus2.getDefault().register(this);
    isRegisterBus = true;

    gatherInfo = (GatherInfo) getArguments().getSerializable(Constants.DEVICE_INFO);
    // The header is inflated without a parent and handed to the adapter as the list's header row.
    // Every widget looked up below lives there, not in the binding.
    View headView = LayoutInflater.from(getActivity()).inflate(R.layout.view_watch_heart_head, null);
    tv_heart = headView.findViewById(R.id.tv_temp_now);
    ivMore = headView.findViewById(R.id.iv_more);
    iv_device_connect_status = headView.findViewById(R.id.iv_device_connect_status);
    tvCreateTime = headView.findViewById(R.id.tv_create_time);
    ob_start = headView.findViewById(R.id.ob_start);
    rl_empty = headView.findViewById(R.id.rl_empty);
    lineChart = headView.findViewById(R.id.ev_line);
    tempProgress = headView.findViewById(R.id.cpv_progress);
    tvName = headView.findViewById(R.id.tv_name);
    tvDeviceStateTips = headView.findViewById(R.id.tv_device_state_tips);
    ivShare = headView.findViewById(R.id.iv_share);

    tvName.setText(gatherInfo.getUserMeasurement().getUsername());
    tvCreateTime.setText(DateUtil.format(new Date(gatherInfo.getCreateTimeStamp()),"yyyy-MM-dd HH:mm"));

    mAdapter.setCustomHeaderView(headView);

    // 连接状态：3 未连接，4 断开中，5 连接中，10 已连接
    if (BleManager.getConnectState() == 10
        && TextUtils.equals(gatherInfo.getDevice().getMac(), VelritraApplication.getInstance().getWatchMac())) {
      connectDeviceSucc(false);
    } else {
      ob_start.setTag("DISCONNECT");
    }

    // Checks run in a fixed order: debounce, then deleted device, then connection owned by another
    // card, then the action for the current state.
    ob_start.setOnClickListener(v -> {
      if (AntiShakeUtils.isInvalidClick(v)) {
        return;
      }

      // Status 1 is set by delDeviceByUserDeviceId and reset to 0 by rebindCard. While it is 1,
      // the only way on is confirming the dialog, which opens device choice for rebinding.
      if (gatherInfo.getUserIndex().getStatus() == 1) {
        new SimpleDialog.Builder().setTitle(getString(R.string.common_alert_tips_title))
            .setMessage(getString(R.string.device_is_del)).setMessageTopLogo(R.mipmap.ic_warn)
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
            }).build().show(WatchHeartFragment.this);

        return;
      }

      int connectState = BleManager.getConnectState();
      // The link is up but this card never switched to "START". Only a success event for its own
      // mac does that, so while a watch mac is recorded the click only shows a message.
      if (connectState == 10 && "DISCONNECT".equals(ob_start.getTag())
          && !TextUtils.isEmpty(VelritraApplication.getInstance().getWatchMac())) {
        showMessage(getString(R.string.connect_watch_forbit));
        return;
      }
      // State 10 syncs or disconnects depending on the tag, 3 starts connecting behind a progress
      // dialog, and 5 and 4 only show a message. Any other state disconnects.
      switch (connectState) {
        case 10:
          if ("START".equals("" + ob_start.getTag())) {
            showProgressLoading(getString(R.string.syncing));
            mPresenter
                .syncHeart(ob_start, gatherInfo.getDevice().getMac(), gatherInfo.getUserIndex().getUserIndexId(), gatherInfo.getSceneId() + "");

          } else if ("DISCONNECT".equals("" + ob_start.getTag())) {
            mPresenter.disConnnetDevice();

          }

          break;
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
        default:
          mPresenter.disConnnetDevice();
          break;


      }
    });

    // Sends the card to whichever CardChooseCallBack is registered with the notification center.
    ivShare.setOnClickListener(v -> {
      NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CardChooseCallBack.class).shareCard( gatherInfo);
    });

    ivMore.setOnClickListener(v -> {
      // Deleting or rebinding is offered only in state 3 (not connected); connecting, connected
      // and disconnecting all block it.
      if (BleManager.getConnectState() != 3) {
        showMessage(getString(R.string.can_not_del_or_rebind));
        return;
      }
      showPopupMenu(v);

    });

    // The status icon asks for confirmation before disconnecting in state 10, connects in state 3
    // and ignores every other state.
    iv_device_connect_status.setOnClickListener(v -> {
      int connectState = BleManager.getConnectState();
      switch (connectState) {
        case 10:
          new SimpleDialog.Builder().setTitle(getString(R.string.common_alert_tips_title))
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
              }).build().show(this);

          break;
        case 3:
          showProgressLoading(getString(R.string.device_is_connecting_dialog));
          mPresenter.connectDevice(gatherInfo.getDevice().getMac());

          break;

        default:
          break;

      }
    });

    initRecyclerView();

    // History is loaded 300 ms later on the current thread's looper rather than straight away.
    new Handler().postDelayed(() -> {
      loadHisData(true);
    },300);

  }

  /**
   * Anchors the device menu to the tapped view. Deleting the card needs confirmation, while
   * rebinding opens device choice at once. Returning false leaves the click unconsumed.
   */
  private void showPopupMenu(View view) {
    // View当前PopupMenu显示的相对View的位置
    PopupMenu popupMenu = new PopupMenu(getActivity(), view);
    // menu布局
    popupMenu.getMenuInflater().inflate(R.menu.device_more_menu, popupMenu.getMenu());
    // menu的item点击事件
    popupMenu.setOnMenuItemClickListener(item -> {
      if (item.getItemId() == R.id.menu_del_card) {
        new SimpleDialog.Builder().setTitle(getString(R.string.del_ard))
            .setMessage(getString(R.string.del_ard_desc)).setMessageTopLogo(R.mipmap.ic_warn)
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



  /**
   * Events for any other mac are ignored. State 1 records this mac app-wide and marks the card
   * connected; state 0 clears the record and resets the card; other states do nothing. The
   * recorded mac is what initData and the sync click compare against.
   */
  @Subscribe
  public void onConnectResult(ConnectEvent event) {
    if (event.mac.equals(gatherInfo.getDevice().getMac())) {
      switch (event.state) {
        case 1:
          VelritraApplication.getInstance().setWatchMac(gatherInfo.getDevice().getMac());
          connectDeviceSucc(false);

          break;
        case 0:
          VelritraApplication.getInstance().setWatchMac("");
          connectDeviceError(WatchHeartFragment.this.getString(R.string.device_status_disconnect),false);

          break;
        default:
          break;
      }
    }
  }


  /**
   * The id arrives as a string, so Integer.parseInt throws on a non-numeric value. Only a matching
   * card is updated. Putting status back to 0 makes the sync click work again instead of showing
   * the deleted-device dialog.
   */
  @Override
  public void rebindCard(String userIndexId, Device device) {
    if (gatherInfo.getUserIndex().getUserIndexId() == Integer.parseInt(userIndexId)) {
      gatherInfo.getUserIndex().setDeviceId(device.getDeviceId());
      gatherInfo.getUserIndex().setDeviceType(device.getDeviceType());
      gatherInfo.getUserIndex().setMac(device.getMac());
      gatherInfo.getUserIndex().setStatus(0);
      gatherInfo.setDevice(device);
    }
  }

  /**
   * Marks the card's device as deleted so the next tap on ob_start shows the rebind dialog.
   */
  @Override
  public void delDeviceByUserDeviceId(int userDeviceId) {
    if (gatherInfo.getUserIndex().getUserDeviceId() == userDeviceId) {
      gatherInfo.getUserIndex().setStatus(1);
    }
  }

  @Override
  public void setData(@Nullable Object data) {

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
  public Fragment getFragment() {
    return this;
  }

  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    DaggerFWatchHeartComponent
        .builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }


  @Override
  public void userSelect(UserMeasurement userMeasurement) {

  }

  /**
   * Changes the displayed name only when the measurement id matches this card's user.
   */
  @Override
  public void refreshUser(UserMeasurement userMeasurement) {
    if (Integer.valueOf(userMeasurement.getUserMeasurementId())
        .equals(gatherInfo.getUserMeasurement().getUserMeasurementId())) {
      tvName.setText(userMeasurement.getUsername());
    }
  }

  @Override
  public void showIsEmpty(int dataSize) {
    // Any size of zero or below shows the empty placeholder.
    if (dataSize > 0) {
      rl_empty.setVisibility(View.GONE);
    } else {
      rl_empty.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void refreshRecord() {
    binding.pullToLoadView.initLoad();
  }


  /**
   * The text shows the raw value but the ring is capped at 160. For example, 175 reads "175" while
   * the ring sits at 160. The value and time are kept for uploadData.
   */
  @Override
  public void refreshView(int heart, String formatTime) {
    tv_heart.setText(""+heart);
    heartTmp = heart;
    checkDateTmp = formatTime;
    tempProgress.setProgress(heart>160?160:heart);
  }

  /**
   * Clears the cached reading, so a later uploadData refuses to send, and reloads history without
   * the refresh flag.
   */
  @Override
  public void resetView() {

    heartTmp = 0;
    checkDateTmp = "";
    tv_heart.setText("--");
    tempProgress.setProgress(0);
    loadHisData(false);
  }


  @Override
  public void batchUploadData(BatchMeatureData batchMeatureData) {
    mPresenter.batchUploadMeatureData(batchMeatureData);
  }

  @Override
  public void clearHisRecord() {
    mPresenter.localClearData(lineChart);
  }

  @Override
  public void loadHisData() {
    loadHisData(false);
  }

  /**
   * Builds a request with two entries: the heart value (sort 1, unit "Bpm") and the measured time
   * (sort 4). It sends the request as JSON with the user index id and the scene id as a string.
   * For example, heartTmp 72 gives the value "72". With no cached reading, it resets the card and
   * shows an error instead.
   */
  @Override
  public void uploadData() {
    if (heartTmp>0){
      WaitUploadMeatureReq reqData = new WaitUploadMeatureReq();
      reqData.setTitle("心率");

      // Data is an inner class, so creating it needs an outer instance; a new throwaway request
      // serves as that instance, not reqData.
      WaitUploadMeatureReq.Data heartDataData = new WaitUploadMeatureReq().new Data();
      heartDataData.setName("心率值");
      heartDataData.setKey("heart");
      heartDataData.setSort(1);
      heartDataData.setValue(heartTmp+"");
      heartDataData.setUnit("Bpm");

      WaitUploadMeatureReq.Data checkDateData = new WaitUploadMeatureReq().new Data();
      checkDateData.setName("测量日期");
      checkDateData.setKey("date");
      checkDateData.setSort(4);
      checkDateData.setValue(checkDateTmp);
      checkDateData.setUnit("");


      List<WaitUploadMeatureReq.Data> dataList = new ArrayList();
      dataList.add(heartDataData );
      dataList.add(checkDateData);

      reqData.setData(dataList);

      mPresenter.uploadMeatureData(gatherInfo.getUserIndex().getUserIndexId(), JsonUtils.ObjectToJson(
          reqData), gatherInfo.getSceneId() + "");
    }else {
      resetView();
      showMessage(getString(R.string.data_save_watch_error));
    }
  }

  @Override
  public GatherInfo getGatherInfo() {
    return gatherInfo;
  }

  /**
   * Ends the pull view's refresh and loading states and records whether more pages can load.
   */
  @Override
  public void hideLoading(boolean isCanLoadMore) {
    binding.pullToLoadView.setMore(isCanLoadMore);
    binding.pullToLoadView.setComplete();
    binding.pullToLoadView.setLoading(false);
    binding.pullToLoadView.getEmptyLayout().setState(4);
  }

  /**
   * The confirmation appears only if the record's id is found in the current list. The loop stops
   * at the first match, and deletion runs only on confirmation.
   */
  @Override
  public void deleteHeartRecord(WatchHeart watchHeart) {
    for (WatchHeart heart :datas){
      if (heart.getUserIndexMeasuredDataId()==watchHeart.getUserIndexMeasuredDataId()){
        new SimpleDialog.Builder().setTitle(getString(R.string.common_alert_tips_title))
            .setMessage(getString(R.string.health_record_delete_dialog_instruction)).setMessageTopLogo(R.mipmap.ic_warn)
            .setPositiveText(getString(R.string.common_action_ok))
            .setNegativeText(getString(R.string.common_action_cancel))
            .setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {

              @Override
              public void onPositiveButtonClicked(int requestCode) {
                mPresenter.deleteIndexData(watchHeart.getUserIndexMeasuredDataId());
              }

              @Override
              public void onNegativeButtonClicked(int requestCode) {

              }
            }).build().show(WatchHeartFragment.this);
        break;
      }
    }
  }

  /**
   * Tag "START" lets the next state-10 click sync. The toast appears only when show is true;
   * initData and connection events pass false.
   */
  @Override
  public void connectDeviceSucc(boolean show) {
    hideProgressLoading(getActivity());

    tvDeviceStateTips.setText(getString(R.string.health_target_device_info_status_connect_success));
    ob_start.setText(getString( R.string.sync));
    ob_start.setTag("START");
    tvDeviceStateTips.setTextColor(getResources().getColor(R.color.color_36a0ef));
    iv_device_connect_status.setBackgroundResource(R.mipmap.ic_connect_device);
    if (show){

      showMessage(getString(R.string.device_connect_succ));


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

  /**
   * Tag "DISCONNECT" sends the next click down the connect or disconnect path. resetView then
   * drops the cached reading and reloads history.
   */
  @Override
  public void connectDeviceError(String content, boolean show) {
    hideProgressLoading(getActivity());
    tvDeviceStateTips.setText(getString(R.string.health_target_device_info_status_not_connected));
    ob_start.setTag("DISCONNECT");
    ob_start.setText(getString(R.string.health_target_device_info_connect_action_normal));

    tvDeviceStateTips.setTextColor(getResources().getColor(R.color.text_color_999999));
    iv_device_connect_status.setBackgroundResource(R.mipmap.ic_disconnect_device);

    if (show){
      showMessage(content);


    }
    resetView();
  }

  @Override
  public void onDestroy() {
    // Unregisters before super.onDestroy, and only when initData registered.
    if (isRegisterBus){
      EventBus2.getDefault().unregister(this);
    }
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops the binding after the view is destroyed; initView creates a new one if the view is
    // rebuilt.
    binding = null;
  }
}

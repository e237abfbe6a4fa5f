/*
 * The home screen, with a three-page ViewPager and a bottom tab group, serving as the view for
 * MainPresenter and for a WatchMainPresenter. Card callbacks such as the *Select methods and
 * shareCard store the tapped card's GatherInfo in one shared field and then open one of many
 * TDialogs. The *InitSucc callbacks give each dialog's title bar a button that closes it. The
 * show* methods dismiss a parent dialog and post the child dialog's show 200 ms later on a handler
 * that exists only between initData and onDestroy. Manual-entry commits read the stored GatherInfo
 * and broadcast the values through NotificationCenter; share-code deep links, double-back exit and
 * EventBus share results are handled here too.
 */
package com.velritra.jianao.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.jess.arms.base.notification.NotificationCenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.MvpHelper;
import com.velritra.jianao.app.AppManager;
import com.velritra.jianao.utils.AppContainer;
import org.greenrobot.eventbus.Subscribe;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.Device;
import com.velritra.jianao.api.entity.pojo.GatherInfo;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraActivity;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.component.DaggerMainComponent;
import com.velritra.jianao.ccmp.contract.MainContract;
import com.velritra.jianao.ccmp.contract.WatchMainContract;
import com.velritra.jianao.ccmp.presenter.MainPresenter;
import com.velritra.jianao.ccmp.presenter.WatchMainPresenter;
import com.velritra.jianao.databinding.ActivityMainBinding;
import com.velritra.jianao.ui.adapter.MainPagerAdapter;
import com.velritra.jianao.ui.widget.TitleBar;
import com.velritra.jianao.ui.widget.dialog.SimpleDialog;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;

import ble.BleManager;

import share.ShareResultEvent;

/**
 * Description: 首页
 */
public class MainActivity extends VelritraActivity<MainPresenter>
    implements MainContract.View, WatchMainContract.View, NoticeCallBack.CardChooseCallBack {
  private ActivityMainBinding binding;
  /**
   * Window in milliseconds within which a second back press exits the app instead of showing the
   * hint toast.
   */
  long waitTime = 2000;
  /**
   * Time of the last back press that showed the hint. Starting at 0 makes the first press always
   * fall outside the window.
   */
  long touchTime = 0;
  MainPagerAdapter adapter;
  private BluetoothStateListener stateListener;
  TDialog dwSettingDialog;
  TDialog gwSettingDialog;
  TDialog twjSettingDialog;
  TDialog twjDwSettingDialog;
  TDialog twjGwSettingDialog;
  TDialog shareDialog;
  TDialog twtSettingDialog;
  TDialog wdbcSettingDialog;
  TDialog xueyaInputDialog;
  TDialog xueyangInputDialog;
  TDialog xueyaV3_0SettingDialog;
  TDialog xueyaLanguageSelectDialog;
  TDialog twjInputDialog;
  private Device device;
  /**
   * The card most recently chosen. Every *Select call and shareCard overwrites it, and the commit
   * methods and getGatherInfo read it, so a commit reports against whichever card was picked last.
   */
  private GatherInfo gatherInfo;

  /** 血压数据录入数据 */
  @Override
  public void commitXueyaRecord(String peakPressure, String systolicBloodPressure, String pulse) {
    // Takes the user index id from the stored card, so xueyaInputSelect must have stored a
    // GatherInfo with a user index before this runs. The three readings are passed on as the
    // strings the dialog produced, with a trailing true.
    NotificationCenter.INSTANCE
        .getNotifier(NoticeCallBack.BloodInfoCallBack.class)
        .uploadMeatureData(
            gatherInfo.getUserIndex().getUserIndexId(),
            peakPressure,
            systolicBloodPressure,
            pulse,
            true);
  }

  /** 血氧录入数据 */
  @Override
  public void commitXueyangRecord(String bloodoxygen, String pluseRate, String signal) {
    // Sends the reading only to BloodOxygenCallBack listeners, keyed by the card stored in
    // xueyangInputSelect.
    NotificationCenter.INSTANCE
        .getNotifier(NoticeCallBack.BloodOxygenCallBack.class)
        .uploadMeatureData(
            gatherInfo.getUserIndex().getUserIndexId(), bloodoxygen, pluseRate, signal);
  }

  /** 蓝牙37°蓝牙录入 */
  @Override
  public void commitTwjTempture(String tempture) {
    // Sends the single temperature string to ThermometerCallBack listeners, keyed by the card
    // stored in twjInputSelect.
    NotificationCenter.INSTANCE
        .getNotifier(NoticeCallBack.ThermometerCallBack.class)
        .uploadMeatureData(gatherInfo.getUserIndex().getUserIndexId(), tempture);
  }

  @Override
  public void gwDialogInitSucc(TitleBar gwTitleBar) {
    // Uses the left icon as the close control, unlike the xueya and twj dialogs, which add a
    // right-hand ImageAction.
    gwTitleBar.setLeftImageResource(R.mipmap.ic_message_1);
    gwTitleBar.setLeftClickListener(item -> gwSettingDialog.dismiss());
  }

  @Override
  public void xueyaV3_0DialogInitSucc(TitleBar xueyaTitleBar) {
    xueyaTitleBar.addAction(
        new TitleBar.ImageAction(R.mipmap.ic_close) {
          @Override
          public void performAction(View view) {
            xueyaV3_0SettingDialog.dismiss();
          }
        });
  }

  @Override
  public void xueyaV3_0SettingSelect(GatherInfo gatherInfo) {
    // Stores the card and shows the dialog at once. showXueyaV3_0SettingDialog instead posts the
    // show with a delay.
    this.gatherInfo = gatherInfo;
    xueyaV3_0SettingDialog.show();
  }

  @Override
  public void showXueyaV3_0SettingDialog() {
    // The handler is null before initData and after onDestroy. In those states the request is
    // dropped without showing anything.
    if (handler != null) {
      handler.postDelayed(
          new Runnable() {
            @Override
            public void run() {
              if (xueyaV3_0SettingDialog != null) {
                xueyaV3_0SettingDialog.show();
              }
            }
          },
          200);
    }
  }

  @Override
  public void xueyaLanguageSelectInitSucc(TitleBar xueyaLanguageTitleBar) {
    xueyaLanguageTitleBar.addAction(
        new TitleBar.ImageAction(R.mipmap.ic_close) {
          @Override
          public void performAction(View view) {
            xueyaLanguageSelectDialog.dismiss();
          }
        });
  }

  @Override
  public void showXueyaLanguageSelectDialog() {
    // The parent dialog is dismissed first and the child is shown on a later message 200 ms
    // afterwards, so the two are never on screen together.
    xueyaV3_0SettingDialog.dismiss();
    if (handler != null) {
      handler.postDelayed(
          new Runnable() {
            @Override
            public void run() {
              if (xueyaLanguageSelectDialog != null) {
                xueyaLanguageSelectDialog.show();
              }
            }
          },
          200);
    }
  }

  @Override
  public void xueyaInputSelect(GatherInfo info) {
    this.gatherInfo = info;
    xueyaInputDialog.show();
  }

  @Override
  public void xueyaInputDialogInitSucc(TitleBar xueyaInputTitleBar) {
    xueyaInputTitleBar.addAction(
        new TitleBar.ImageAction(R.mipmap.ic_close) {
          @Override
          public void performAction(View view) {
            xueyaInputDialog.dismiss();
          }
        });
  }

  @Override
  public void xueyangInputDialogInitSucc(TitleBar xueyangInputTitleBar) {
    xueyangInputTitleBar.addAction(
        new TitleBar.ImageAction(R.mipmap.ic_close) {
          @Override
          public void performAction(View view) {
            xueyangInputDialog.dismiss();
          }
        });
  }

  @Override
  public void xueyangInputSelect(GatherInfo bpInfo) {
    this.gatherInfo = bpInfo;
    xueyangInputDialog.show();
  }

  @Override
  public void twjDialogInitSucc(TitleBar twjTitleBar) {
    twjTitleBar.addAction(
        new TitleBar.ImageAction(R.mipmap.ic_close) {
          @Override
          public void performAction(View view) {
            twjSettingDialog.dismiss();
          }
        });
  }

  @Override
  public void twjSettingSelect(GatherInfo gatherInfo) {
    this.gatherInfo = gatherInfo;
    twjSettingDialog.show();
  }

  @Override
  public void showTwjSettingDialog() {
    if (handler != null) {
      handler.postDelayed(
          new Runnable() {
            @Override
            public void run() {
              if (twjSettingDialog != null) {
                twjSettingDialog.show();
              }
            }
          },
          200);
    }
  }

  @Override
  public void twjInputDialogInitSucc(TitleBar twjInputTitleBar) {
    twjInputTitleBar.addAction(
        new TitleBar.ImageAction(R.mipmap.ic_close) {
          @Override
          public void performAction(View view) {
            twjInputDialog.dismiss();
          }
        });
  }

  @Override
  public void twjInputSelect(GatherInfo gatherInfo) {
    this.gatherInfo = gatherInfo;
    twjInputDialog.show();
  }

  @Override
  public void showTwjDwSettingDialog() {
    // Both twj sub-dialogs (dw and gw) close the twj settings dialog first, the same way.
    twjSettingDialog.dismiss();
    if (handler != null) {
      handler.postDelayed(
          new Runnable() {
            @Override
            public void run() {
              if (twjDwSettingDialog != null) {
                twjDwSettingDialog.show();
              }
            }
          },
          200);
    }
  }

  @Override
  public void showTwjGwSettingDialog() {
    twjSettingDialog.dismiss();
    if (handler != null) {
      handler.postDelayed(
          new Runnable() {
            @Override
            public void run() {
              if (twjGwSettingDialog != null) {
                twjGwSettingDialog.show();
              }
            }
          },
          200);
    }
  }

  @Override
  public void twtDialogInitSucc(TitleBar twtTitleBar) {
    twtTitleBar.addAction(
        new TitleBar.ImageAction(R.mipmap.ic_close) {
          @Override
          public void performAction(View view) {
            twtSettingDialog.dismiss();
          }
        });
  }

  @Override
  public void twtSettingSelect(GatherInfo gatherInfo) {
    this.gatherInfo = gatherInfo;
    twtSettingDialog.show();
  }

  @Override
  public void showTwtSettingDialog() {
    if (handler != null) {
      handler.postDelayed(
          new Runnable() {
            @Override
            public void run() {
              if (twtSettingDialog != null) {
                twtSettingDialog.show();
              }
            }
          },
          200);
    }
  }

  @Override
  public void twjGwDialogInitSucc(TitleBar twjGwTitleBar) {
    twjGwTitleBar.setLeftImageResource(R.mipmap.ic_message_1);
    twjGwTitleBar.setLeftClickListener(item -> twjGwSettingDialog.dismiss());
  }

  @Override
  public void twjDwDialogInitSucc(TitleBar twjDwTitleBar) {
    twjDwTitleBar.setLeftImageResource(R.mipmap.ic_message_1);
    twjDwTitleBar.setLeftClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            twjDwSettingDialog.dismiss();
          }
        });
  }

  @Override
  public void showDwSettingDialog() {
    // The dw, wdbc and gw sub-dialogs all come from the twt settings dialog, so each of them
    // dismisses that dialog before posting its own show.
    twtSettingDialog.dismiss();
    if (handler != null) {
      handler.postDelayed(
          new Runnable() {
            @Override
            public void run() {
              if (dwSettingDialog != null) {
                dwSettingDialog.show();
              }
            }
          },
          200);
    }
  }

  @Override
  public void wdbcDialogInitSucc(TitleBar wdbcTitleBar) {
    wdbcTitleBar.setLeftImageResource(R.mipmap.ic_message_1);
    wdbcTitleBar.setLeftClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            wdbcSettingDialog.dismiss();
          }
        });
  }

  @Override
  public void showWdbcSettingDialog() {
    twtSettingDialog.dismiss();
    if (handler != null) {
      handler.postDelayed(
          new Runnable() {
            @Override
            public void run() {
              if (wdbcSettingDialog != null) {
                wdbcSettingDialog.show();
              }
            }
          },
          200);
    }
  }

  @Override
  public void dwDialogInitSucc(TitleBar dwTitleBar) {
    dwTitleBar.setLeftImageResource(R.mipmap.ic_message_1);
    dwTitleBar.setLeftClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dwSettingDialog.dismiss();
          }
        });
  }

  @Override
  public void setCurrentView(int type) {
    // Jumps without animation. The valid indices are 0 (relatives), 1 (health) and 2 (my), as
    // wired in initData.
    binding.vpMain.setCurrentItem(type, false);
  }

  @Override
  public void showGwSettingDialog() {
    twtSettingDialog.dismiss();
    if (handler != null) {
      handler.postDelayed(
          new Runnable() {
            @Override
            public void run() {
              if (gwSettingDialog != null) {
                gwSettingDialog.show();
              }
            }
          },
          200);
    }
  }

  @Override
  public void goBatterySetting() {
    // The presenter opens the settings from this activity, and then the twt dialog is closed so it
    // does not remain when the user returns.
    mPresenter.openBatteryOptimizationSettings(getActivity());
    twtSettingDialog.dismiss();
  }

  private Handler handler;

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // Created here, so every delayed dialog show posted before initData is dropped by the null
    // checks.
    handler = new Handler();

    binding.vpMain.setAdapter(adapter);
    // The pager has three pages, so a limit of 3 keeps every page alive while the user switches
    // tabs.
    binding.vpMain.setOffscreenPageLimit(3);
    // Opens on the health page, the middle one, which has no radio button of its own.
    binding.vpMain.setCurrentItem(1);
    stateListener =
        new BluetoothStateListener() {
          @Override
          public void onBluetoothStateChanged(boolean openOrClosed) {}
        };
    // A closed Bluetooth adapter only produces a toast. The stateListener above ignores every
    // change.
    if (!VelritraApplication.getInstance().getBleClient().isBluetoothOpened()) {
      showMessage(getString(R.string.please_open_ble));
    }
    if (!VelritraApplication.getInstance().isOpenLocService(getActivity())) {
      // With location services off, a dialog offers the system location settings. Cancelling only
      // repeats the hint as a toast.
      new SimpleDialog.Builder()
          .setTitle(
              AppContainer.getString(getActivity(), R.string.common_alert_tips_title))
          .setMessage(getString(R.string.please_open_gps))
          .setMessageTopLogo(R.mipmap.ic_warn)
          .setPositiveText(
              AppContainer.getString(getActivity(), R.string.common_action_ok))
          .setNegativeText(
              AppContainer.getString(getActivity(), R.string.common_action_cancel))
          .setDialogListener(
              new SimpleDialog.Builder.SimpleDialogListener() {
                @Override
                public void onPositiveButtonClicked(int requestCode) {
                  Intent intent =
                      new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                  getActivity().startActivity(intent);
                }

                @Override
                public void onNegativeButtonClicked(int requestCode) {
                  showMessage(getString(R.string.please_open_gps));
                }
              })
          .build()
          .show(getActivity());
    }

    binding.llNameInfos.setOnClickListener(v -> mPresenter.goPersonal());
    binding.cvAvatar.setOnClickListener(v -> mPresenter.goPersonal());
    binding.ivMsg.setOnClickListener(v -> mPresenter.goMessage());
    binding.rbRelatives.setOnClickListener(v -> binding.vpMain.setCurrentItem(0, false));
    binding.rbMy.setOnClickListener(v -> binding.vpMain.setCurrentItem(2, false));
    binding.ivHealth.setOnClickListener(v -> binding.vpMain.setCurrentItem(1, false));
    // Tabs are synced in onPageScrolled, which fires on every scroll frame with i as the leftmost
    // visible page. For example, a swipe from health toward relatives reports i = 0 as soon as it
    // starts, while a swipe toward my keeps i = 1 until page 2 settles.
    binding.vpMain.addOnPageChangeListener(
        new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageScrolled(int i, float v, int i1) {
            switch (i) {
              case 0:
                binding.rgTab.check(R.id.rb_relatives);
                binding.ivHealth.setImageResource(R.mipmap.ic_home_btn);
                break;
              case 2:
                binding.rgTab.check(R.id.rb_my);
                binding.ivHealth.setImageResource(R.mipmap.ic_home_btn);
                break;
              case 1:
                binding.ivHealth.setImageResource(R.mipmap.ic_home_btn);
                // The health page has no entry in the radio group, so both tab buttons are cleared
                // explicitly.
                binding.rgTab.clearCheck();
                binding.rbRelatives.setChecked(false);
                binding.rbMy.setChecked(false);
                break;
            }
          }

          @Override
          public void onPageSelected(int i) {}

          @Override
          public void onPageScrollStateChanged(int i) {}
        });
  }

  @Override
  public View initView(@Nullable Bundle savedInstanceState) {
    binding = ActivityMainBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases the BLE manager together with this screen.
    BleManager.release();
    if (handler != null) {
      // Removes any pending delayed dialog shows so they cannot run on a destroyed activity.
      // Nulling the handler also makes later show* calls skip posting.
      handler.removeCallbacksAndMessages(null);
      handler = null;
    }
  }

  @Override
  public void setUserInfo() {

    // Reads the current user twice from the application. The avatar is loaded at 200×200 with a
    // placeholder while it loads or when no image arrives.
    binding.tvName.setText(VelritraApplication.getInstance().getUser().getUsername());
    Glide.with(this)
        .load(VelritraApplication.getInstance().getUser().getAvatarUrl())
        .override(200, 200)
        .centerCrop()
        .placeholder(R.mipmap.ic_avatar)
        .into(binding.ivAvatar);
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // Dagger supplies mPresenter with this activity as its view.
    DaggerMainComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    // The watch SDK's init and its connection listener, which tells the watch cards, live with
    // this screen.
    new WatchMainPresenter(null, this);
  }

  @Override
  public void shareCard(GatherInfo gatherInfo) {
    // Stores the card so the share dialog and createShareParams can work from it.
    this.gatherInfo = gatherInfo;
    shareDialog.show();
  }

  @Override
  public void showMessage(@NonNull String message) {
    // Every presenter message reaches the user as a toast through AppContainer.
    AppContainer.showToast(this, message);
  }

  @Override
  public void showLoading() {
    showProgressLoading(getString(R.string.doing));
  }

  @Override
  public void hideLoading() {
    hideProgressLoading(this);
  }

  /**
   * Presenters and the dialogs here use this method as their Activity and context.
   */
  @Override
  public FragmentActivity getActivity() {
    return this;
  }

  @Override
  public Device getDevice() {
    return device;
  }

  @Override
  public GatherInfo getGatherInfo() {
    return gatherInfo;
  }

  @Override
  public void createShareParams(int measureType, GatherInfo info) {
    // Builds share parameters from the card's user index (user, index and scene ids) and its
    // measurement id, so info must carry both objects.
    mPresenter.createShareParams(
        measureType,
        info.getUserIndex().getUserId(),
        info.getUserMeasurement().getUserMeasurementId(),
        info.getUserIndex().getIndexId(),
        info.getUserIndex().getSceneId());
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
  public void showFocusDialog(String shareCode) {
    // Confirming passes the share code to every FromH5ShareLinkCallBack listener. Cancelling does
    // nothing, and the code is discarded.
    new SimpleDialog.Builder()
        .setTitle(getActivity().getString(R.string.friends_follow_input_title))
        .setMessage(getActivity().getString(R.string.friends_follow_share))
        .setMessageTopLogo(R.mipmap.ic_focus)
        .setPositiveText(getActivity().getString(R.string.common_action_ok))
        .setNegativeText(getActivity().getString(R.string.common_action_cancel))
        .setDialogListener(
            new SimpleDialog.Builder.SimpleDialogListener() {
              @Override
              public void onPositiveButtonClicked(int requestCode) {
                {
                  NotificationCenter.INSTANCE
                      .getNotifier(NoticeCallBack.FromH5ShareLinkCallBack.class)
                      .fromH5ShareLink(shareCode);
                }
              }

              @Override
              public void onNegativeButtonClicked(int requestCode) {}
            })
        .build()
        .show(getActivity());
  }

  @Override
  public void showNotificationTotal(int totalNum) {
    // A zero count hides the badge and resets its text. Any other value is shown as is, for
    // example 5 becomes "5".
    if(totalNum==0){
      binding.tvMsgCount.setVisibility(View.GONE);
      binding.tvMsgCount.setText("0");
    }else {
      binding.tvMsgCount.setVisibility(View.VISIBLE);
      binding.tvMsgCount.setText("" + totalNum);
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Double-press exit: a press at 10000 ms shows the hint and records 10000. A press at 11500 ms
    // (1500 < 2000) exits the app, while a press at 12500 ms (2500 ≥ 2000) shows the hint again
    // and restarts the window.
    if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
      long curTime = System.currentTimeMillis();
      if ((curTime - touchTime) >= waitTime) {
        showMessage(getString(R.string.exit_app));
        touchTime = curTime;
      } else {
        AppManager.getInstance().exitApp();
      }
      // Consumes the back key in both branches, so the default back handling never finishes this
      // activity.
      return true;
    }

    return super.onKeyDown(keyCode, event);
  }

  /**
   * Only intents delivered to an existing instance pass through here. initData does not read the
   * launch intent's data.
   */
  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if (intent == null) return;
    Uri uri = intent.getData();
    if (uri == null) return;
    String shareCode = uri.getQueryParameter("shareCode");
    // A missing or empty shareCode query parameter is ignored. Otherwise the relatives page is
    // shown beneath the follow dialog.
    if (!TextUtils.isEmpty(shareCode)) {
      setCurrentView(0);
      showFocusDialog(shareCode);
    }
  }

  /**
   * Receives ShareResultEvent posts through EventBus and leaves the handling to the event itself.
   */
  @Subscribe
  public void onShareResult(ShareResultEvent shareResultEvent) {
    shareResultEvent.handle();
  }
}

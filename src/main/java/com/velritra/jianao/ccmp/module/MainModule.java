/*
 * Wires the main screen's Dagger dependencies: it binds PubModel as the screen's model, supplies a
 * MainPagerAdapter, and builds the bottom-sheet TDialogs the screen shows. Each dialog builder
 * takes the screen's MainContract.View. It uses the view for the activity and its FragmentManager
 * and, depending on the dialog, for the current GatherInfo or Device and for the callbacks the
 * dialog fires. The temperature setting dialogs load a TemptureTieSettingInfo or
 * TemptureJiSettingInfo from VelritraApplication, keyed by device MAC plus measurement id as a
 * string, edit that object and store it back under the same key. Child setting dialogs reopen
 * their parent sheet from their dismiss listener, so finishing a child edit lands back on the
 * parent.
 */
package com.velritra.jianao.ccmp.module;

import android.content.Context;
import android.content.DialogInterface;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.base.notification.NotificationCenter;
import com.jess.arms.di.scope.ActivityScope;
import com.velritra.jianao.R;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.ble.BloodPressureSettingV3_0;
import com.velritra.jianao.api.entity.pojo.Device;
import com.velritra.jianao.api.entity.pojo.GatherInfo;
import com.velritra.jianao.api.entity.pojo.TemptureJiSettingInfo;
import com.velritra.jianao.api.entity.pojo.TemptureTieSettingInfo;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.contract.MainContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.MainPagerAdapter;
import com.velritra.jianao.ui.widget.DrEditText;
import com.velritra.jianao.ui.widget.SwitchButton;
import com.velritra.jianao.ui.widget.TitleBar;
import com.velritra.jianao.ui.widget.loopview.LoopView;
import com.velritra.jianao.ui.widget.loopview.OnItemScrollListener;
import com.velritra.jianao.ui.widget.loopview.OnItemSelectedListener;
import com.velritra.jianao.ui.widget.tdialog.TDialog;
import com.velritra.jianao.ui.widget.tdialog.base.BindViewHolder;
import com.velritra.jianao.ui.widget.tdialog.listener.OnBindViewListener;
import com.velritra.jianao.ui.widget.tdialog.listener.OnViewClickListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import com.velritra.jianao.utils.AppContainer;

@Module
public abstract class MainModule {

    @ActivityScope
    @Binds
    abstract PubContract.Model bindMainModel(PubModel model);


    /**
     * The adapter is given the activity's support FragmentManager, the same manager passed to each
     * TDialog.Builder below.
     */
    @ActivityScope
    @Provides
    static MainPagerAdapter provideMainPagerAdapter(MainContract.View view) {
        return new MainPagerAdapter(view.getActivity().getSupportFragmentManager());
    }

    /**
     * Full-width sheet pinned to the bottom with 0.6 dim; setCancelableOutside(false) means a tap
     * outside does not close it, while the close button and both share actions dismiss it
     * explicitly. The click listener only receives the three ids registered with
     * addOnClickListener.
     */
    @ActivityScope
    @Provides
    static TDialog provideShareDialog(MainContract.View view) {
        return new TDialog.Builder(view.getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_share)
                .setScreenWidthAspect(view.getActivity(), 1.0f)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setDialogAnimationRes(R.style.animate_dialog)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tvTitle = viewHolder.getView(R.id.tv_title);
                        tvTitle.setText(view.getActivity().getString(R.string.dialog_share_title));

                    }
                })
                .addOnClickListener(R.id.tv_wechat, R.id.tv_copy_link,R.id.iv_close)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view1, TDialog tDialog) {
                        // R.id's fields are not constants, so these switches go by the id's name.
                        switch (view1.getResources().getResourceEntryName(view1.getId())) {
                            case "iv_close":
                                tDialog.dismiss();
                                break;
                            // The first argument to createShareParams selects the share kind: 1
                            // for the tv_wechat row, 2 for tv_copy_link. Both pass the screen's
                            // current GatherInfo and then dismiss, so a second tap cannot trigger
                            // a second share from the same sheet.
                            case "tv_wechat":
                                //分享到微信
                                view.createShareParams(1, view.getGatherInfo());
                                tDialog.dismiss();
                                break;
                            case "tv_copy_link":
                                view.createShareParams(2, view.getGatherInfo());
                                tDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                        // Returning false leaves the key event unconsumed, so the dialog's normal
                        // key handling, such as Back, still applies.
                        return false;
                    }
                })
                .create();
    }

    /**
     * Settings sheet at 48% of screen height. bindView fills it from the stored
     * TemptureTieSettingInfo and wires switches that write straight back to the store on every
     * toggle, while the three value rows open child dialogs that call showTwtSettingDialog when
     * they close.
     */
    @ActivityScope
    @Provides
    static TDialog provideTwtSettingDialog(MainContract.View view) {
        return new TDialog.Builder(view.getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_twt_setting)
                .setScreenWidthAspect(view.getActivity(), 1.0f)
                .setScreenHeightAspect(view.getActivity(), 0.48f)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.6f)
                .setCancelableOutside(true)
                .setDialogAnimationRes(R.style.animate_dialog)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder bindViewHolder) {
                        TitleBar title_bar= bindViewHolder.getView(R.id.tool_bar);
                        TextView tv_tips=  bindViewHolder.getView(R.id.tv_tips);
                        SwitchButton sb_tx = bindViewHolder.getView(R.id.sb_tx);
                        SwitchButton sb_mode = bindViewHolder.getView(R.id.sb_mode);
                        SwitchButton sb_tips=  bindViewHolder.getView(R.id.sb_tips);

                        TextView tv_wdbc_val = bindViewHolder.getView(R.id.tv_wdbc_val);
                        TextView tv_gw_val = bindViewHolder.getView(R.id.tv_gw_val);
                        TextView tv_dw_val = bindViewHolder.getView(R.id.tv_dw_val);
                        TextView tv_battery_tips = bindViewHolder.getView(R.id.tv_battery_tips);
                        ImageView tv_alert_count = bindViewHolder.getView(R.id.tv_alert_count);
                        LinearLayout llBatteryContailer = bindViewHolder.getView(R.id.ll_battery_contailer);

                        // 判断忽略电池选项状态
                        boolean ignoringPowerOptimization = isIgnoringBatteryOption(view.getActivity());
                        // Exempt from battery optimization: the on text is shown and the alert
                        // icon hidden; not exempt: the off text and the visible icon. The check
                        // runs at bind time, so the state reflects the moment the sheet was bound.
                        if (ignoringPowerOptimization) {
                            tv_battery_tips.setText(view.getActivity().getString(R.string.battery_opt_status_on));
                            tv_alert_count.setVisibility(View.GONE);
                        } else {
                            tv_battery_tips.setText(view.getActivity().getString(R.string.battery_opt_status_off));
                            tv_alert_count.setVisibility(View.VISIBLE);
                        }

                        title_bar.setTitle( view.getActivity().getString(R.string.health_target_device_info_setting));
                        title_bar.setTitleColor(view.getActivity().getResources().getColor(R.color.black));
                        // The view receives the title bar only after its title and colour are set.
                        view.twtDialogInitSucc(title_bar);
                        GatherInfo gatherInfo = view.getGatherInfo();
                        // The key is the device MAC plus the measurement id turned into a String
                        // by concatenating it with an empty string; every save in this sheet uses
                        // the same two-part key, so the lookup and the saves must stay in step.
                        // This object is captured by the listeners below and mutated in place
                        // before each save.
                        TemptureTieSettingInfo twtSettingInfo = VelritraApplication.getInstance().getTwtSettingInfo(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId() + "");
                        // For unit and mode 0 maps to unchecked and any other value to checked; the
                        // reminder is on at 0, so 0 shows checked. The listeners only store 1 or 0.
                        if (twtSettingInfo.getUnit() == 0) {
                            sb_tx.setChecked(false);
                        } else {
                            sb_tx.setChecked(true);
                        }
                        if (twtSettingInfo.getMode() == 0) {
                            sb_mode.setChecked(false);
                        } else {
                            sb_mode.setChecked(true);
                        }
                        if (twtSettingInfo.getIsOpenRemind() != 0) {
                            sb_tips.setChecked(false);
                        } else {
                            sb_tips.setChecked(true);
                        }

                        // the unit switch is locked while the device is connected (2) or connecting (1)
                        int status = VelritraApplication.getInstance().getBleClient().getConnectStatus(gatherInfo.getDevice().getMac());
                        if(status == 2 || status == 1){
                            sb_tx.setEnabled(false);
                            // tv_tips is visible exactly when the unit switch is locked, so the
                            // two states cannot drift apart.
                            tv_tips.setVisibility(View.VISIBLE);
                        }else{
                            sb_tx.setEnabled(true);
                            tv_tips.setVisibility(View.GONE);
                        }

                        // The battery row delegates to view.goBatterySetting(); the sheet itself
                        // is not dismissed here.
                        llBatteryContailer.setOnClickListener(v -> {
                            view.goBatterySetting();
                        });
                        // Listeners are attached after the initial setChecked calls, so loading
                        // the starting state neither saves nor broadcasts anything. A unit toggle
                        // stores 1 or 0, saves under the MAC and measurement-id key, then tells
                        // TempertureInfoCallBack observers the MAC, the numeric measurement id and
                        // the new checked state.
                        sb_tx.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                                if (isChecked) {
                                    twtSettingInfo.setUnit(1);
                                } else {
                                    twtSettingInfo.setUnit(0);
                                }
                                VelritraApplication.getInstance().setTwtSettingInfo(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId() + "", twtSettingInfo);
                                NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.TempertureInfoCallBack.class).unitChange(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId(), isChecked);
                            }
                        });
                        // Mode toggles are saved but, unlike unit toggles, not broadcast to any
                        // observer.
                        sb_mode.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                                if (isChecked) {
                                    twtSettingInfo.setMode(1);
                                } else {
                                    twtSettingInfo.setMode(0);
                                }
                                VelritraApplication.getInstance().setTwtSettingInfo(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId() + "", twtSettingInfo);
                            }
                        });
                        // Inverted like the load above: checked stores 0 and unchecked stores 1.
                        // Round trip: turning the switch on saves 0, and the next bind sees
                        // getIsOpenRemind() == 0 and shows it checked again.
                        sb_tips.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                                if (!isChecked) {
                                    twtSettingInfo.setIsOpenRemind(1);
                                } else {
                                    twtSettingInfo.setIsOpenRemind(0);
                                }
                                VelritraApplication.getInstance().setTwtSettingInfo(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId() + "", twtSettingInfo);
                            }
                        });
                        // isOpenWdbc 1 is what the wdbc dialog stores when its switch is
                        // unchecked, so in that case a fixed label replaces the number; otherwise
                        // the stored value is printed with a degree-Celsius suffix, e.g. 0.5 shows
                        // as 0.5℃.
                        tv_wdbc_val.setText(twtSettingInfo.getIsOpenWdbc()==1?"关":twtSettingInfo.getWdbc() + "℃");
                        // gwsz and dwsz are printed with the same suffix and no rounding, so a
                        // stored 38.5 shows as 38.5℃.
                        tv_gw_val.setText(twtSettingInfo.getGwsz() + "℃");
                        tv_dw_val.setText(twtSettingInfo.getDwsz() + "℃");

                    }
                })
                .addOnClickListener(R.id.rl_wdbc, R.id.rl_gwsz, R.id.rl_dwsz)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder bindViewHolder, View view1, TDialog tDialog) {
                        // Each row opens its own child dialog through the view; those dialogs call
                        // showTwtSettingDialog when dismissed, which brings this sheet back after
                        // the child edit.
                        switch (view1.getResources().getResourceEntryName(view1.getId())) {
                            case "rl_wdbc":
                                view.showWdbcSettingDialog();
                                break;
                            case "rl_gwsz":
                                view.showGwSettingDialog();
                                break;
                            case "rl_dwsz":
                                view.showDwSettingDialog();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                        // Unconsumed key events keep the default dialog key handling.
                        return false;
                    }
                })
                .create();
    }

    // 判断是否已经加入忽略电池优化
    private static boolean isIgnoringBatteryOption(Context context) {
        String packageName = context.getPackageName();
        // Both getSystemService(Class) and isIgnoringBatteryOptimizations are platform calls from
        // API level 23 onward; the result answers for this app's own package name.
        PowerManager pm = context.getSystemService(PowerManager.class);
        return pm.isIgnoringBatteryOptimizations(packageName);
    }

    /**
     * Sheet at 60% height that edits the wdbc value and its switch. Nothing is stored until
     * submit, and any dismissal, with or without a save, reopens the twt settings sheet through
     * the dismiss listener.
     */
    @ActivityScope
    @Provides
    static TDialog provideWdbcSettingDialog(MainContract.View view) {
        return new TDialog.Builder(view.getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_wdbc_setting)
                .setScreenWidthAspect(view.getActivity(), 1.0f)
                .setScreenHeightAspect(view.getActivity(), 0.6f)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.6f)
                .setCancelableOutside(true)
                .setDialogAnimationRes(R.style.animate_dialog)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        view.showTwtSettingDialog();
                    }
                })
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder bindViewHolder) {
                        TitleBar title_bar = bindViewHolder.getView(R.id.tool_bar);
                        SwitchButton sb_wdbc = bindViewHolder.getView(R.id.sb_wdbc);
                        DrEditText et_value = bindViewHolder.getView(R.id.et_value);

                        title_bar.setTitle(view.getActivity().getString(R.string.health_target_body_temperature_paste_setting_temperature_compensation_title));
                        title_bar.setTitleColor(view.getActivity().getResources().getColor(R.color.black));
                        view.wdbcDialogInitSucc(title_bar);
                        GatherInfo gatherInfo = view.getGatherInfo();
                        // Loaded under the same MAC and measurement-id key the twt settings sheet
                        // uses, so the field starts from the value that sheet displays.
                        TemptureTieSettingInfo twtSettingInfo = VelritraApplication.getInstance().getTwtSettingInfo(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId() + "");
                        // setSaveEnabled(false) stops Android from saving and restoring this
                        // field's state, so restored text cannot overwrite the stored value set on
                        // the next line.
                        et_value.setSaveEnabled(false);
                        et_value.setText(twtSettingInfo.getWdbc() + "");
                        // Same inversion as the reminder switch: stored 0 shows checked, any other
                        // value unchecked.
                        if (twtSettingInfo.getIsOpenWdbc() != 0) {
                            sb_wdbc.setChecked(false);
                        } else {
                            sb_wdbc.setChecked(true);
                        }

                    }
                })
                .addOnClickListener(R.id.ob_submit)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder bindViewHolder, View view1, TDialog tDialog) {
                        switch (view1.getResources().getResourceEntryName(view1.getId())) {
                            case "ob_submit":
                                // Only emptiness is checked; Float.parseFloat further down throws
                                // NumberFormatException for text that does not parse as a number.
                                String value = bindViewHolder.<DrEditText>getView(R.id.et_value).getText().toString();
                                if (AppContainer.isEmpty(value)) {
                                    view.showMessage(view.getActivity().getString(R.string.health_target_thermometer_info_input_instruction));
                                    // Returning without dismissing keeps the sheet open with the
                                    // message shown, so the user can correct the field.
                                    return;
                                }
                                SwitchButton sbWdbc = bindViewHolder.getView(R.id.sb_wdbc);
                                GatherInfo gatherInfo = view.getGatherInfo();
                                // Fetched again from the store at submit time instead of reused
                                // from bindView, then changed and saved under the same key.
                                TemptureTieSettingInfo twtSettingInfo = VelritraApplication.getInstance().getTwtSettingInfo(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId() + "");
                                // Switch state and value are written together: unchecked stores
                                // isOpenWdbc 1, checked stores 0, and typed text such as 0.3
                                // becomes 0.3f.
                                if (!sbWdbc.isChecked()) {
                                    twtSettingInfo.setIsOpenWdbc(1);
                                } else {
                                    twtSettingInfo.setIsOpenWdbc(0);
                                }
                                twtSettingInfo.setWdbc(Float.parseFloat(value));
                                VelritraApplication.getInstance().setTwtSettingInfo(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId() + "", twtSettingInfo);
                                // Dismissing fires the dismiss listener, which reopens the twt
                                // settings sheet.
                                tDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                        return false;
                    }
                })
                .create();
    }

    /**
     * Sheet at 43% height with two wheels for gwsz: the first lists whole numbers 36 to 50, the
     * second the digit after the point, 0 to 9. The stored float is split at its decimal point to
     * pick the starting rows, and submit joins the two rows back into a float.
     */
    @ActivityScope
    @Provides
    static TDialog provideGwSettingDialog(MainContract.View view) {
        return new TDialog.Builder(view.getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_gw_setting)
                .setScreenWidthAspect(view.getActivity(), 1.0f)
                .setScreenHeightAspect(view.getActivity(), 0.43f)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.6f)
                .setCancelableOutside(true)
                .setDialogAnimationRes(R.style.animate_dialog)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        view.showTwtSettingDialog();
                    }
                })
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder bindViewHolder) {
                        TitleBar title_bar = bindViewHolder.getView(R.id.tool_bar);
                        title_bar.setTitle(view.getActivity().getString(R.string.health_target_body_temperature_paste_setting_high_temperature_title));
                        title_bar.setTitleColor(view.getActivity().getResources().getColor(R.color.black));
                        view.gwDialogInitSucc(title_bar);
                        GatherInfo gatherInfo = view.getGatherInfo();
                        TemptureTieSettingInfo twtSettingInfo = VelritraApplication.getInstance().getTwtSettingInfo(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId() + "");
                        // Splits the float's text form at the point; 38.5 gives the parts 38 and
                        // 5.
                        String[] GW = twtSettingInfo.getGwsz().toString().split("\\.");
                        int iGW, dGW;
                        // The whole part is capped at 50, the last entry of the first wheel, so
                        // 55.3 starts that wheel on 50.
                        if (Integer.parseInt(GW[0]) >= 50) {
                            iGW = 50;
                        } else {
                            iGW = Integer.parseInt(GW[0]);
                        }

                        // The text after the point is read as one integer, so only single-digit
                        // fractions map exactly: 5 from 38.5 gives 5, while 25 from 38.25 is 10 or
                        // more and is capped at 9, the last entry of the second wheel.
                        if (Integer.parseInt(GW[1]) >= 10) {
                            dGW = 9;
                        } else {
                            dGW = Integer.parseInt(GW[1]);
                        }
                        // A whole part of zero or less falls back to 38, which becomes wheel index
                        // 38 - 36 = 2.
                        if (iGW <= 0) {
                            iGW = 38;
                        }
                        LoopView lv1 = bindViewHolder.getView(R.id.loopView1);
                        int finalIGW = iGW;
                        // Setup runs when the wheel's view tree reports a global layout pass. The
                        // index is the value minus the first entry, so 38 becomes index 2 of the
                        // 15-entry list 36..50.
                        lv1.getViewTreeObserver().addOnGlobalLayoutListener(() -> initLoopView(lv1, 36, 51, finalIGW - 36));
                        LoopView lv2 = bindViewHolder.getView(R.id.loopView2);
                        int finalDGW = dGW;
                        // The second wheel lists 0..9, so the digit itself is the index.
                        lv2.getViewTreeObserver().addOnGlobalLayoutListener(() -> initLoopView(lv2, 0, 10, finalDGW));
                    }
                })
                .addOnClickListener(R.id.ob_submit)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder bindViewHolder, View view1, TDialog tDialog) {
                        switch (view1.getResources().getResourceEntryName(view1.getId())) {
                            case "ob_submit":
                                LoopView lv1 = bindViewHolder.getView(R.id.loopView1);
                                LoopView lv2 = bindViewHolder.getView(R.id.loopView2);
                                GatherInfo gatherInfo = view.getGatherInfo();
                                TemptureTieSettingInfo twtSettingInfo = VelritraApplication.getInstance().getTwtSettingInfo(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId() + "");
                                // getSelectedItem() + 36 is integer addition done before any
                                // string joining, because Java evaluates + left to right; index 2
                                // and digit 5 build 38.5 as text, which parses to 38.5f.
                                float setInt = Float.parseFloat(lv1.getSelectedItem() + 36 + "." + lv2.getSelectedItem());
                                twtSettingInfo.setGwsz(setInt);
                                // Saved under the key the sheet loaded from; the dismiss that
                                // follows reopens the twt settings sheet.
                                VelritraApplication.getInstance().setTwtSettingInfo(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId() + "", twtSettingInfo);
                                tDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                        return false;
                    }
                })
                .create();
    }

    /**
     * Same two-wheel layout as the gw sheet, but the first wheel lists 30 to 36 and the result
     * goes to dwsz.
     */
    @ActivityScope
    @Provides
    static TDialog provideDwSettingDialog(MainContract.View view) {
        return new TDialog.Builder(view.getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_dw_setting)
                .setScreenWidthAspect(view.getActivity(), 1.0f)
                .setScreenHeightAspect(view.getActivity(), 0.43f)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.6f)
                .setCancelableOutside(true)
                .setDialogAnimationRes(R.style.animate_dialog)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        view.showTwtSettingDialog();
                    }
                })
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder bindViewHolder) {
                        TitleBar title_bar = bindViewHolder.getView(R.id.tool_bar);
                        title_bar.setTitle(view.getActivity().getString(R.string.health_target_body_temperature_paste_setting_low_temperature_title));
                        title_bar.setTitleColor(view.getActivity().getResources().getColor(R.color.black));
                        view.dwDialogInitSucc(title_bar);
                        GatherInfo gatherInfo = view.getGatherInfo();
                        TemptureTieSettingInfo twtSettingInfo = VelritraApplication.getInstance().getTwtSettingInfo(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId() + "");
                        String[] DW = twtSettingInfo.getDwsz().toString().split("\\.");
                        int iDW, dDW;
                        // The whole part is capped at 36, the last of the seven entries 30..36;
                        // 37.1 therefore starts on 36, index 6.
                        if (Integer.parseInt(DW[0]) >= 36) {
                            iDW = 36;
                        } else {
                            iDW = Integer.parseInt(DW[0]);
                        }
                        if (Integer.parseInt(DW[1]) >= 10) {
                            dDW = 9;
                        } else {
                            dDW = Integer.parseInt(DW[1]);
                        }
                        // A whole part of zero or less falls back to 34, index 34 - 30 = 4.
                        if (iDW <= 0) {
                            iDW = 34;
                        }
                        LoopView lv1 = bindViewHolder.getView(R.id.loopView1);
                        int finalIDW = iDW;
                        // The index is the whole part minus 30, so 35 becomes index 5.
                        lv1.getViewTreeObserver().addOnGlobalLayoutListener(() -> initLoopView(lv1, 30, 37, finalIDW - 30));
                        LoopView lv2 = bindViewHolder.getView(R.id.loopView2);
                        int finalDDW = dDW;
                        lv2.getViewTreeObserver().addOnGlobalLayoutListener(() -> initLoopView(lv2, 0, 10, finalDDW));
                    }
                })
                .addOnClickListener(R.id.ob_submit)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder bindViewHolder, View view1, TDialog tDialog) {
                        switch (view1.getResources().getResourceEntryName(view1.getId())) {
                            case "ob_submit":
                                LoopView lv1 = bindViewHolder.getView(R.id.loopView1);
                                LoopView lv2 = bindViewHolder.getView(R.id.loopView2);
                                GatherInfo gatherInfo = view.getGatherInfo();
                                TemptureTieSettingInfo twtSettingInfo = VelritraApplication.getInstance().getTwtSettingInfo(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId() + "");
                                // Index 5 plus 30 gives 35; with digit 2 the text 35.2 is stored
                                // as dwsz 35.2f.
                                float setInt = Float.parseFloat(lv1.getSelectedItem() + 30 + "." + lv2.getSelectedItem());
                                twtSettingInfo.setDwsz(setInt);
                                VelritraApplication.getInstance().setTwtSettingInfo(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId() + "", twtSettingInfo);
                                tDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                        return false;
                    }
                })
                .create();
    }

    /**
     * Fills the wheel with the integers from `from` up to but not including `to`, as strings, so
     * (36, 51) yields the 15 entries 36 to 50 and (0, 10) the digits 0 to 9. The item and scroll
     * listeners do nothing; callers read the choice later with getSelectedItem(). The items are
     * set first, and initPostion is an index into this list.
     */
    private static void initLoopView(LoopView loopView, int from, int to, int initPostion) {
        final List<String> list = new ArrayList<>();
        for (int i = from; i < to; i++) {
            list.add("" + i);
        }
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
            }
        });
        loopView.setOnItemScrollListener(new OnItemScrollListener() {
            @Override
            public void onItemScrollStateChanged(LoopView loopView, int scrollDirection, int itemPosition,
                                                 int selectItem, int distance) {
            }

            @Override
            public void onItemScrolling(LoopView loopView, int scrollDirection, int itemPosition, int distance) {
            }
        });

        loopView.setItems(list);
        loopView.setInitPosition(initPostion);
    }

    /**
     * Blank three-field entry sheet at 43% height; all three fields must be non-empty before
     * commitXueyaRecord receives the raw text.
     */
    @ActivityScope
    @Provides
    static TDialog provideXueyaInputDialog(MainContract.View view) {
        return new TDialog.Builder(view.getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_xueya_input)
                .setScreenWidthAspect(view.getActivity(), 1.0f)
                .setScreenHeightAspect(view.getActivity(), 0.43f)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.6f)
                .setCancelableOutside(true)
                .setDialogAnimationRes(R.style.animate_dialog)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder bindViewHolder) {
                        TitleBar title_bar = bindViewHolder.getView(R.id.tool_bar);
                        title_bar.setTitle(view.getActivity().getString(R.string.health_target_sphygmomanometer_info_input_title));
                        title_bar.setTitleColor(view.getActivity().getResources().getColor(R.color.black));

                        EditText et_sbp = bindViewHolder.getView(R.id.et_sbp);
                        EditText et_pulse = bindViewHolder.getView(R.id.et_pulse);
                        EditText et_dbp = bindViewHolder.getView(R.id.et_dbp);

                        // Each field has state saving turned off and is emptied on bind, so a
                        // reopened sheet starts blank rather than showing the previous entry or
                        // restored view state.
                        et_sbp.setSaveEnabled(false);
                        et_sbp.setText("");
                        et_pulse.setSaveEnabled(false);
                        et_pulse.setText("");
                        et_dbp.setSaveEnabled(false);
                        et_dbp.setText("");


                        view.xueyaInputDialogInitSucc(title_bar);
                    }
                })
                .addOnClickListener(R.id.ob_submit)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder bindViewHolder, View view1, TDialog tDialog) {
                        switch (view1.getResources().getResourceEntryName(view1.getId())) {
                            case "ob_submit":
                                String sbp = bindViewHolder.<EditText>getView(R.id.et_sbp).getText().toString();
                                String dbp = bindViewHolder.<EditText>getView(R.id.et_dbp).getText().toString();
                                String pulse = bindViewHolder.<EditText>getView(R.id.et_pulse).getText().toString();
                                // Fields are checked in the order sbp, dbp, pulse; the first empty
                                // one shows its own prompt and the return keeps the sheet open, so
                                // later fields are not checked until it is filled.
                                if (AppContainer.isEmpty(sbp)) {
                                    view.showMessage(view.getActivity().getString(R.string.health_target_sphygmomanometer_info_input_systolic_placeholder));
                                    return;
                                }
                                if (AppContainer.isEmpty(dbp)) {
                                    view.showMessage(view.getActivity().getString(R.string.health_target_sphygmomanometer_info_input_diastolic_placeholder));
                                    return;
                                }
                                if (AppContainer.isEmpty(pulse)) {
                                    view.showMessage(view.getActivity().getString(R.string.health_target_sphygmomanometer_info_input_heart_placeholder));
                                    return;
                                }
                                // The values go on as entered text; no number parsing happens in
                                // this listener.
                                view.commitXueyaRecord(sbp, dbp, pulse);
                                tDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                        return false;
                    }
                })
                .create();
    }

    /**
     * Sheet at 36% height with one wheel listing the languages whose character in languageMode is
     * 1. Submit writes the chosen code into the BloodPressureSettingV3_0 held by GatherInfo, and
     * any dismissal reopens the V3_0 settings sheet.
     */
    @ActivityScope
    @Provides
    static TDialog provideXueyaLanguageSelectDialog(MainContract.View view) {
        return new TDialog.Builder(view.getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_language_select)
                .setScreenWidthAspect(view.getActivity(), 1.0f)
                .setScreenHeightAspect(view.getActivity(), 0.36f)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.6f)
                .setCancelableOutside(true)
                .setDialogAnimationRes(R.style.animate_dialog)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        view.showXueyaV3_0SettingDialog();
                    }
                })
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder bindViewHolder) {
                        TitleBar title_bar = bindViewHolder.getView(R.id.tool_bar);
                        title_bar.setTitle(view.getActivity().getString(R.string.language_setting));
                        title_bar.setTitleColor(view.getActivity().getResources().getColor(R.color.black));

                        view.xueyaLanguageSelectInitSucc(title_bar);
                        GatherInfo gatherInfo = view.getGatherInfo();
                        BloodPressureSettingV3_0 bloodPressureSettingV3_0 = gatherInfo.getBloodPressureSettingV30();
                        String languageMode = bloodPressureSettingV3_0.getLanguageMode();
                        // Only the last three characters count; languageMode must be at least
                        // three characters long, otherwise substring throws
                        // StringIndexOutOfBoundsException.
                        languageMode = languageMode.substring(languageMode.length() - 3);
                        LinkedList langList = new LinkedList();
                        // The last character enables entry 0 of language_list, the middle one
                        // entry 1 and the first one entry 2. For 111 the list holds entries 0, 1,
                        // 2 in that order; for 001 it holds entry 0 alone.
                        boolean chinese = "1".equals(languageMode.substring(2, 3));
                        if (chinese) {
                            String str = view.getActivity().getResources().getStringArray(R.array.language_list)[0];
                            langList.add(str);
                        }
                        boolean english = "1".equals(languageMode.substring(1, 2));
                        if (english) {
                            String str = view.getActivity().getResources().getStringArray(R.array.language_list)[1];
                            langList.add(str);
                        }
                        boolean japan = "1".equals(languageMode.substring(0, 1));
                        if (japan) {
                            String str = view.getActivity().getResources().getStringArray(R.array.language_list)[2];
                            langList.add(str);
                        }

                        int activeLanguage = bloodPressureSettingV3_0.getActiveLanguage();
                        int c_position = 0;
                        // Start row from activeLanguage: 2 gives row 1, 4 gives row 2, and 1 or
                        // any other value leaves row 0.
                        c_position = bloodPressureSettingV3_0.getActiveLanguage()==2?1:c_position;
                        c_position = bloodPressureSettingV3_0.getActiveLanguage()==4?2:c_position;
                        LoopView lv1 = bindViewHolder.getView(R.id.loopView1);
                        lv1.setNotLoop();
                        int finalC_position = c_position;
                        // The list built above is handed to the wheel once a layout pass runs.
                        lv1.getViewTreeObserver().addOnGlobalLayoutListener(() -> initLanguageLoopView(lv1, langList, finalC_position));
                    }
                })
                .addOnClickListener(R.id.ob_submit)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder bindViewHolder, View view1, TDialog tDialog) {
                        switch (view1.getResources().getResourceEntryName(view1.getId())) {
                            case "ob_submit":
                                LoopView lv1 = bindViewHolder.getView(R.id.loopView1);
                                // Row index maps back to a code: 0 to 1, 1 to 2, 2 to 4, the
                                // inverse of the start-row mapping above. Only the object in
                                // GatherInfo changes; nothing is saved to VelritraApplication
                                // here.
                                int position = lv1.getSelectedItem();
                                GatherInfo gatherInfo = view.getGatherInfo();
                                BloodPressureSettingV3_0 bloodPressureSettingV3_0 = gatherInfo.getBloodPressureSettingV30();
                                if(position==0)
                                    bloodPressureSettingV3_0.setActiveLanguage(1);
                                if(position==1)
                                    bloodPressureSettingV3_0.setActiveLanguage(2);
                                if(position==2)
                                    bloodPressureSettingV3_0.setActiveLanguage(4);
                                // Dismissing reopens the V3_0 settings sheet, whose submit posts
                                // the BloodPressureLanguageSetting notification.
                                tDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                        return false;
                    }
                })
                .create();
    }


    /**
     * Like initLoopView but takes a prepared list instead of building numbers; the list object
     * itself is handed to setItems.
     */
    private static void initLanguageLoopView(LoopView loopView, LinkedList<String> langList, int initPostion) {
        final List<String> list = langList;
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
            }
        });
        loopView.setOnItemScrollListener(new OnItemScrollListener() {
            @Override
            public void onItemScrollStateChanged(LoopView loopView, int scrollDirection, int itemPosition,
                                                 int selectItem, int distance) {
            }

            @Override
            public void onItemScrolling(LoopView loopView, int scrollDirection, int itemPosition, int distance) {
            }
        });

        loopView.setItems(list);
        loopView.setInitPosition(initPostion);
    }

    /**
     * Sheet at 38% height showing the voice switch and the active language of the
     * BloodPressureSettingV3_0 in GatherInfo. Edits change that object in memory, the language row
     * opens the selector, and submit only posts a languageSetting notification.
     */
    @ActivityScope
    @Provides
    static TDialog providexueyaV3_0SettingDialog(MainContract.View view) {
        return new TDialog.Builder(view.getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_blood_pressure_v3_0_setting)
                .setScreenWidthAspect(view.getActivity(), 1.0f)
                .setScreenHeightAspect(view.getActivity(), 0.38f)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.6f)
                .setCancelableOutside(true)
                .setDialogAnimationRes(R.style.animate_dialog)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder bindViewHolder) {
                        TitleBar title_bar = bindViewHolder.getView(R.id.tool_bar);
                        SwitchButton sb_voice = bindViewHolder.getView(R.id.sb_voice);
                        LinearLayout ll_voice = bindViewHolder.getView(R.id.ll_voice);
                        TextView tv_language_val = bindViewHolder.getView(R.id.tv_language_val);

                        TextView tv_voice_tips = bindViewHolder.getView(R.id.tv_voice_tips);
                        title_bar.setTitle(view.getActivity().getString(R.string.health_target_device_info_setting));
                        title_bar.setTitleColor(view.getActivity().getResources().getColor(R.color.black));
                        view.xueyaV3_0DialogInitSucc(title_bar);
                        GatherInfo gatherInfo = view.getGatherInfo();
                        BloodPressureSettingV3_0 bloodPressureSettingV3_0 = gatherInfo.getBloodPressureSettingV30();

                        int languageSwitch = bloodPressureSettingV3_0.getLanguageSwitch();

                        // languageSwitch 1 shows the switch, checked when activeLanguageSwitch is
                        // 1. Any other value hides it with INVISIBLE, which keeps its space in the
                        // layout, and shows tv_voice_tips instead.
                        if(languageSwitch==1){
                            sb_voice.setVisibility(View.VISIBLE);
                            tv_voice_tips.setVisibility(View.GONE);
                            int activeLanguageSwitch = bloodPressureSettingV3_0.getActiveLanguageSwitch();
                            if(activeLanguageSwitch == 1){
                                sb_voice.setChecked(true);
                            }else{
                                sb_voice.setChecked(false);
                            }
                        }else{
                            sb_voice.setVisibility(View.INVISIBLE);
                            tv_voice_tips.setVisibility(View.VISIBLE);
                        }
                        // activeLanguage 1, 2 and 4 pick entries 0, 1 and 2 of language_list, the
                        // same entries the language wheel uses; another value leaves
                        // tv_language_val with whatever text it already had.
                        if(bloodPressureSettingV3_0.getActiveLanguage()==1) {
                            tv_language_val.setText(view.getActivity().getResources().getStringArray(R.array.language_list)[0]);
                        }else if(bloodPressureSettingV3_0.getActiveLanguage()==2)  {
                            tv_language_val.setText(view.getActivity().getResources().getStringArray(R.array.language_list)[1]);
                        }else if(bloodPressureSettingV3_0.getActiveLanguage()==4)  {
                            tv_language_val.setText(view.getActivity().getResources().getStringArray(R.array.language_list)[2]);
                        }
                        // The switch writes 1 or 0 straight into the shared settings object;
                        // nothing is persisted here and nothing is announced until submit.
                        sb_voice.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                                bloodPressureSettingV3_0.setActiveLanguageSwitch(isChecked?1:0);
                            }
                        });
                    }
                })
                .addOnClickListener(R.id.rl_language,R.id.ob_submit)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder bindViewHolder, View view1, TDialog tDialog) {
                        switch (view1.getResources().getResourceEntryName(view1.getId())) {
                            case "ob_submit":
                                // The notification carries no arguments, so it reports only that
                                // the language settings were submitted.
                                NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.BloodPressureLanguageSetting.class).languageSetting();
                                tDialog.dismiss();
                                break;
                            case "rl_language":
                                GatherInfo gatherInfo = view.getGatherInfo();
                                BloodPressureSettingV3_0 bloodPressureSettingV3_0 = gatherInfo.getBloodPressureSettingV30();
                                String languageMode = bloodPressureSettingV3_0.getLanguageMode();
                                languageMode = languageMode.substring(languageMode.length() - 3);
                                // With all three characters 0 the selector would get an empty
                                // list, so a message is shown instead of opening it.
                                if("000".equals(languageMode)){
                                    view.showMessage(view.getActivity().getString(R.string.not_support_language));
                                }else{
                                    view.showXueyaLanguageSelectDialog();
                                }

                                break;
                            default:
                                break;
                        }


                    }

                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                        return false;
                    }
                })
                .create();
    }

    /**
     * Blank three-field entry sheet at 43% height; spo, pi and pr must all be non-empty before
     * commitXueyangRecord receives the raw text.
     */
    @ActivityScope
    @Provides
    static TDialog provideXueyangInputDialog(MainContract.View view) {
        return new TDialog.Builder(view.getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_xueyang_input)
                .setScreenWidthAspect(view.getActivity(), 1.0f)
                .setScreenHeightAspect(view.getActivity(), 0.43f)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.6f)
                .setCancelableOutside(true)
                .setDialogAnimationRes(R.style.animate_dialog)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder bindViewHolder) {
                        TitleBar title_bar = bindViewHolder.getView(R.id.tool_bar);
                        title_bar.setTitle(view.getActivity().getString(R.string.health_target_oximeter_info_input_title));
                        title_bar.setTitleColor(view.getActivity().getResources().getColor(R.color.black));

                        EditText et_spo = bindViewHolder.getView(R.id.et_spo);
                        EditText et_pi = bindViewHolder.getView(R.id.et_pi);
                        EditText et_pr = bindViewHolder.getView(R.id.et_pr);

                        // State saving off and text cleared on bind, so each opening starts with
                        // empty fields.
                        et_spo.setSaveEnabled(false);
                        et_spo.setText("");
                        et_pi.setSaveEnabled(false);
                        et_pi.setText("");
                        et_pr.setSaveEnabled(false);
                        et_pr.setText("");

                        view.xueyangInputDialogInitSucc(title_bar);
                    }
                })
                .addOnClickListener(R.id.ob_submit)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder bindViewHolder, View view1, TDialog tDialog) {
                        switch (view1.getResources().getResourceEntryName(view1.getId())) {
                            case "ob_submit":
                                String spo = bindViewHolder.<EditText>getView(R.id.et_spo).getText().toString();
                                String pi = bindViewHolder.<EditText>getView(R.id.et_pi).getText().toString();
                                String pr = bindViewHolder.<EditText>getView(R.id.et_pr).getText().toString();
                                // Checked in the order spo, pi, pr; the first empty field shows
                                // its prompt and the return keeps the sheet open.
                                if (AppContainer.isEmpty(spo)) {
                                    view.showMessage(view.getActivity().getString(R.string.health_target_oximeter_info_input_saturation_instruction));
                                    return;
                                }
                                if (AppContainer.isEmpty(pi)) {
                                    view.showMessage(view.getActivity().getString(R.string.health_target_oximeter_info_input_pi_instruction));
                                    return;
                                }
                                if (AppContainer.isEmpty(pr)) {
                                    view.showMessage(view.getActivity().getString(R.string.health_target_oximeter_info_input_heart_instruction));
                                    return;
                                }
                                // Passed on unparsed, as the user typed them.
                                view.commitXueyangRecord(spo, pi, pr);
                                tDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                        return false;
                    }
                })
                .create();
    }

    /**
     * Sheet at 40% height for the TemptureJiSettingInfo: unit and reminder switches save
     * immediately, and the two value rows open child wheel dialogs that reopen this sheet when
     * dismissed. Unlike the twt sheet it has no mode switch, battery row, wdbc row or connection
     * lock on the unit switch.
     */
    @ActivityScope
    @Provides
    static TDialog provideTwjSettingDialog(MainContract.View view) {
        return new TDialog.Builder(view.getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_twj_setting)
                .setScreenWidthAspect(view.getActivity(), 1.0f)
                .setScreenHeightAspect(view.getActivity(), 0.4f)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.6f)
                .setCancelableOutside(true)
                .setDialogAnimationRes(R.style.animate_dialog)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder bindViewHolder) {
                        TitleBar title_bar = bindViewHolder.getView(R.id.tool_bar);
                        SwitchButton sb_tx = bindViewHolder.getView(R.id.sb_tx);
                        SwitchButton sb_tips = bindViewHolder.getView(R.id.sb_tips);

                        TextView tv_gw_val = bindViewHolder.getView(R.id.tv_gw_val);
                        TextView tv_dw_val = bindViewHolder.getView(R.id.tv_dw_val);

                        title_bar.setTitle(view.getActivity().getString(R.string.health_target_device_info_setting));
                        title_bar.setTitleColor(view.getActivity().getResources().getColor(R.color.black));
                        view.twjDialogInitSucc(title_bar);
                        GatherInfo gatherInfo = view.getGatherInfo();
                        // Same MAC plus string measurement-id key as the twt sheet, but read from
                        // the separate twj store.
                        TemptureJiSettingInfo twjSettingInfo = VelritraApplication.getInstance().getTwjSettingInfo(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId() + "");
                        // Same mappings as the twt sheet: unit 0 shows unchecked, and reminder 0
                        // shows checked.
                        if (twjSettingInfo.getUnit() == 0) {
                            sb_tx.setChecked(false);
                        } else {
                            sb_tx.setChecked(true);
                        }

                        if (twjSettingInfo.getIsOpenRemind() != 0) {
                            sb_tips.setChecked(false);
                        } else {
                            sb_tips.setChecked(true);
                        }
                        // Attached after the initial state is set. A unit toggle saves and then
                        // broadcasts through TempertureInfoCallBack exactly as the twt sheet does,
                        // so observers get the same unitChange call for both stores.
                        sb_tx.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                                if (isChecked) {
                                    twjSettingInfo.setUnit(1);
                                } else {
                                    twjSettingInfo.setUnit(0);
                                }
                                VelritraApplication.getInstance().setTwjSettingInfo(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId() + "", twjSettingInfo);
                                NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.TempertureInfoCallBack.class).unitChange(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId(), isChecked);
                            }
                        });
                        // Inverted mapping: checked stores 0, unchecked stores 1, saved at once.
                        sb_tips.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                                if (!isChecked) {
                                    twjSettingInfo.setIsOpenRemind(1);
                                } else {
                                    twjSettingInfo.setIsOpenRemind(0);
                                }
                                VelritraApplication.getInstance().setTwjSettingInfo(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId() + "", twjSettingInfo);
                            }
                        });
                        // Printed as stored with a degree-Celsius suffix, e.g. 37.5 shows as
                        // 37.5℃.
                        tv_gw_val.setText(twjSettingInfo.getGwsz() + "℃");
                        tv_dw_val.setText(twjSettingInfo.getDwsz() + "℃");
                    }
                })
                .addOnClickListener(R.id.rl_gwsz, R.id.rl_dwsz)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder bindViewHolder, View view1, TDialog tDialog) {
                        // rl_gwsz and rl_dwsz open the twj-specific wheel dialogs, not the twt
                        // ones.
                        switch (view1.getResources().getResourceEntryName(view1.getId())) {
                            case "rl_gwsz":
                                view.showTwjGwSettingDialog();
                                break;
                            case "rl_dwsz":
                                view.showTwjDwSettingDialog();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                        return false;
                    }
                })
                .create();
    }

    /**
     * Reuses the gw layout and wheel ranges, 36..50 and 0..9, but reads and writes the
     * TemptureJiSettingInfo store and returns to the twj sheet on dismiss.
     */
    @ActivityScope
    @Provides
    static TDialog provideTwjGwSettingDialog(MainContract.View view) {
        return new TDialog.Builder(view.getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_gw_setting)
                .setScreenWidthAspect(view.getActivity(), 1.0f)
                .setScreenHeightAspect(view.getActivity(), 0.43f)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.6f)
                .setCancelableOutside(true)
                .setDialogAnimationRes(R.style.animate_dialog)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        view.showTwjSettingDialog();
                    }
                })
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder bindViewHolder) {
                        TitleBar title_bar = bindViewHolder.getView(R.id.tool_bar);
                        title_bar.setTitle(view.getActivity().getString(R.string.health_target_body_temperature_paste_setting_high_temperature_title));
                        title_bar.setTitleColor(view.getActivity().getResources().getColor(R.color.black));
                        view.twjGwDialogInitSucc(title_bar);
                        GatherInfo gatherInfo = view.getGatherInfo();
                        TemptureJiSettingInfo twjSettingInfo = VelritraApplication.getInstance().getTwjSettingInfo(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId() + "");
                        // 39.7 splits into 39 and 7, giving start indexes 3 and 7.
                        String[] GW = twjSettingInfo.getGwsz().toString().split("\\.");
                        int iGW, dGW;
                        if (Integer.parseInt(GW[0]) >= 50) {
                            iGW = 50;
                        } else {
                            iGW = Integer.parseInt(GW[0]);
                        }

                        // Fractions written with two or more digits read as 10 or more and are
                        // capped at 9.
                        if (Integer.parseInt(GW[1]) >= 10) {
                            dGW = 9;
                        } else {
                            dGW = Integer.parseInt(GW[1]);
                        }
                        // A whole part of zero or less falls back to 38, index 2.
                        if (iGW <= 0) {
                            iGW = 38;
                        }
                        LoopView lv1 = bindViewHolder.getView(R.id.loopView1);
                        int finalIGW = iGW;
                        // The first wheel index is the whole part minus 36.
                        lv1.getViewTreeObserver().addOnGlobalLayoutListener(() -> initLoopView(lv1, 36, 51, finalIGW - 36));
                        LoopView lv2 = bindViewHolder.getView(R.id.loopView2);
                        int finalDGW = dGW;
                        lv2.getViewTreeObserver().addOnGlobalLayoutListener(() -> initLoopView(lv2, 0, 10, finalDGW));
                    }
                })
                .addOnClickListener(R.id.ob_submit)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder bindViewHolder, View view1, TDialog tDialog) {
                        switch (view1.getResources().getResourceEntryName(view1.getId())) {
                            case "ob_submit":
                                LoopView lv1 = bindViewHolder.getView(R.id.loopView1);
                                LoopView lv2 = bindViewHolder.getView(R.id.loopView2);
                                GatherInfo gatherInfo = view.getGatherInfo();
                                TemptureJiSettingInfo twjSettingInfo = VelritraApplication.getInstance().getTwjSettingInfo(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId() + "");
                                // Index 3 plus 36 gives 39; with digit 7 the text 39.7 is stored
                                // as gwsz 39.7f.
                                float setInt = Float.parseFloat(lv1.getSelectedItem() + 36 + "." + lv2.getSelectedItem());
                                twjSettingInfo.setGwsz(setInt);
                                // Saved to the twj store; the dismiss that follows reopens the twj
                                // settings sheet.
                                VelritraApplication.getInstance().setTwjSettingInfo(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId() + "", twjSettingInfo);
                                tDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                        return false;
                    }
                })
                .create();
    }

    @ActivityScope
    @Provides
    static TDialog providetwjDwSettingDialog(MainContract.View view) {
        // Reuses the dw layout and the 30..36 wheel, but against the twj store, returning to the
        // twj sheet on dismiss.
        return new TDialog.Builder(view.getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_dw_setting)
                .setScreenWidthAspect(view.getActivity(), 1.0f)
                .setScreenHeightAspect(view.getActivity(), 0.43f)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.6f)
                .setCancelableOutside(true)
                .setDialogAnimationRes(R.style.animate_dialog)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        view.showTwjSettingDialog();
                    }
                })
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder bindViewHolder) {
                        TitleBar title_bar = bindViewHolder.getView(R.id.tool_bar);
                        title_bar.setTitle(view.getActivity().getString(R.string.health_target_body_temperature_paste_setting_low_temperature_title));
                        title_bar.setTitleColor(view.getActivity().getResources().getColor(R.color.black));
                        view.twjDwDialogInitSucc(title_bar);
                        GatherInfo gatherInfo = view.getGatherInfo();
                        TemptureJiSettingInfo twjSettingInfo = VelritraApplication.getInstance().getTwjSettingInfo(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId() + "");
                        String[] DW = twjSettingInfo.getDwsz().toString().split("\\.");
                        int iDW, dDW;
                        // Whole part capped at 36, the last entry of 30..36.
                        if (Integer.parseInt(DW[0]) >= 36) {
                            iDW = 36;
                        } else {
                            iDW = Integer.parseInt(DW[0]);
                        }
                        if (Integer.parseInt(DW[1]) >= 10) {
                            dDW = 9;
                        } else {
                            dDW = Integer.parseInt(DW[1]);
                        }
                        // Zero or less falls back to 34, index 4.
                        if (iDW <= 0) {
                            iDW = 34;
                        }
                        LoopView lv1 = bindViewHolder.getView(R.id.loopView1);
                        int finalIDW = iDW;
                        // Index is the whole part minus 30, so 33 becomes index 3.
                        lv1.getViewTreeObserver().addOnGlobalLayoutListener(() -> initLoopView(lv1, 30, 37, finalIDW - 30));
                        LoopView lv2 = bindViewHolder.getView(R.id.loopView2);
                        int finalDDW = dDW;
                        lv2.getViewTreeObserver().addOnGlobalLayoutListener(() -> initLoopView(lv2, 0, 10, finalDDW));
                    }
                })
                .addOnClickListener(R.id.ob_submit)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder bindViewHolder, View view1, TDialog tDialog) {
                        switch (view1.getResources().getResourceEntryName(view1.getId())) {
                            case "ob_submit":
                                LoopView lv1 = bindViewHolder.getView(R.id.loopView1);
                                LoopView lv2 = bindViewHolder.getView(R.id.loopView2);
                                GatherInfo gatherInfo = view.getGatherInfo();
                                TemptureJiSettingInfo twjSettingInfo = VelritraApplication.getInstance().getTwjSettingInfo(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId() + "");
                                // Index 3 plus 30 gives 33; with digit 9 the text 33.9 is stored
                                // as dwsz 33.9f.
                                float setInt = Float.parseFloat(lv1.getSelectedItem() + 30 + "." + lv2.getSelectedItem());
                                twjSettingInfo.setDwsz(setInt);
                                VelritraApplication.getInstance().setTwjSettingInfo(gatherInfo.getDevice().getMac(), gatherInfo.getUserMeasurement().getUserMeasurementId() + "", twjSettingInfo);
                                tDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                        return false;
                    }
                })
                .create();
    }

    /**
     * Wheel entry for a single reading at 43% height: both wheels start at row 0, so an untouched
     * submit gives 36.0. The value is not written to any settings store; it goes to
     * commitTwjTempture as text.
     */
    @ActivityScope
    @Provides
    static TDialog provideTwjInputDialog(MainContract.View view) {
        return new TDialog.Builder(view.getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_twj_input)
                .setScreenWidthAspect(view.getActivity(), 1.0f)
                .setScreenHeightAspect(view.getActivity(), 0.43f)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.6f)
                .setCancelableOutside(true)
                .setDialogAnimationRes(R.style.animate_dialog)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder bindViewHolder) {
                        TitleBar title_bar = bindViewHolder.getView(R.id.tool_bar);
                        title_bar.setTitle(view.getActivity().getString(R.string.health_target_thermometer_info_input_title));
                        title_bar.setTitleColor(view.getActivity().getResources().getColor(R.color.black));

                        view.twjInputDialogInitSucc(title_bar);
                        LoopView lv1 = bindViewHolder.getView(R.id.loopView1);
                        // Start index 0 selects 36 on the first wheel and 0 on the second.
                        lv1.getViewTreeObserver().addOnGlobalLayoutListener(() -> initLoopView(lv1, 36, 51, 0));
                        LoopView lv2 = bindViewHolder.getView(R.id.loopView2);
                        lv2.getViewTreeObserver().addOnGlobalLayoutListener(() -> initLoopView(lv2, 0, 10, 0));
                    }
                })
                .addOnClickListener(R.id.ob_submit)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder bindViewHolder, View view1, TDialog tDialog) {
                        switch (view1.getResources().getResourceEntryName(view1.getId())) {
                            case "ob_submit":
                                LoopView lv1 = bindViewHolder.getView(R.id.loopView1);
                                LoopView lv2 = bindViewHolder.getView(R.id.loopView2);
                                // Index 1 and digit 8 give 37.8; the float is turned back into a
                                // string, so an untouched submit passes 36.0.
                                float temptrue = Float.parseFloat(lv1.getSelectedItem() + 36 + "." + lv2.getSelectedItem());
                                view.commitTwjTempture(temptrue + "");
                                tDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                        return false;
                    }
                })
                .create();
    }

    /**
     * Bottom sheet with the current device's detail text (its HTML) in a web view. Main has no
     * unbind or guide action, so the bottom row stays hidden.
     */
    static TDialog provideDeviceDetailDialog(MainContract.View view) {
        return deviceHtmlDialog(view, R.layout.dialog_device_detail_1,
                R.string.health_target_device_info_detail_nav_title, true);
    }

    /** Bottom sheet with the current device's guide text (its HTML) in a web view. */
    static TDialog provideQuestionDialog(MainContract.View view) {
        return deviceHtmlDialog(view, R.layout.dialog_device_question,
                R.string.health_target_device_info_help, false);
    }

    /**
     * Shared builder for both web-view sheets: 80% height, closes on an outside tap, no click or
     * key listeners. The detail flag picks getDetailText over getGuideText and also hides
     * ll_bottom.
     */
    private static TDialog deviceHtmlDialog(MainContract.View view, int layoutRes, int titleRes, boolean detail) {
        return new TDialog.Builder(view.getActivity().getSupportFragmentManager())
                .setLayoutRes(layoutRes)
                .setScreenWidthAspect(view.getActivity(), 1.0f)
                .setScreenHeightAspect(view.getActivity(), 0.8f)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.6f)
                .setCancelableOutside(true)
                .setDialogAnimationRes(R.style.animate_dialog)
                .setOnBindViewListener(viewHolder -> {
                    TitleBar toolBar = viewHolder.getView(R.id.tool_bar);
                    toolBar.setTitle(view.getActivity().getString(titleRes));
                    if (detail) {
                        viewHolder.getView(R.id.ll_bottom).setVisibility(View.GONE);
                    }
                    // The progress bar is hidden before loading; nothing in this builder shows it
                    // again.
                    viewHolder.getView(R.id.progressBar).setVisibility(View.GONE);
                    Device device = view.getDevice();
                    // A null device gives null html, and null or empty html loads an empty page
                    // instead of failing.
                    String html = device == null ? null : detail ? device.getDetailText() : device.getGuideText();
                    WebView webView = viewHolder.getView(R.id.webView);
                    // With a null base URL the WebView uses about:blank as the base, so relative
                    // links in the HTML have no origin to resolve against.
                    webView.loadDataWithBaseURL(null, AppContainer.isEmpty(html) ? "" : html,
                            "text/html", "utf-8", null);
                })
                .create();
    }
}

/*
 * Declares the objects for the device list screen: a model binding, an empty device list, its
 * adapter, a layout manager, layout params and a bottom-anchored TDialog showing one device's
 * details. The dialog stores no device. Its bind listener and click handlers each ask the view for
 * the current device, so the view must have one set before the dialog shows or a button is tapped.
 * Unbinding goes through a nested confirmation SimpleDialog and is refused when the device's MAC
 * is in BLE status 2 or matches the watch MAC.
 */
package com.velritra.jianao.ccmp.module;

import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velritra.jianao.R;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.Device;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.contract.MyDeviceContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.MyDeviceAdapter;
import com.velritra.jianao.ui.widget.TitleBar;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.dialog.SimpleDialog;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

import java.util.ArrayList;
import java.util.List;

import com.velritra.jianao.utils.AppContainer;

public abstract class MyDeviceModule {
    /**
     * Abstract and bodiless: it only maps PubContract.Model to PubModel.
     */
    abstract PubContract.Model bindMyDeviceModel(PubModel pubModel);

    static List<Device> provideMyDeviceList() {
        return new ArrayList<>();
    }

    /**
     * Unlike the message adapter, this one also receives the activity.
     */
    static MyDeviceAdapter provideMyDeviceAdapter(List<Device> devices, MyDeviceContract.View view) {
        return new MyDeviceAdapter(devices, view.getActivity());
    }

    static BaseLinearLayoutManager provideLayoutManager(MyDeviceContract.View view) {
        return new BaseLinearLayoutManager(view.getActivity());
    }

    static TDialog provideTDialog(MyDeviceContract.View view) {
        // Inflates dialog_device_detail with width and height factors 1.0 and 0.8 against the
        // activity's screen. It sits at the bottom over a 0.6 dim and closes on outside taps.
        TDialog tDialog = new TDialog.Builder(view.getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_device_detail)
                .setScreenWidthAspect(view.getActivity(), 1.0f)
                .setScreenHeightAspect(view.getActivity(), 0.8f)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.6f)
                .setCancelableOutside(true)
                .setDialogAnimationRes(R.style.animate_dialog)
                .setOnBindViewListener(viewHolder -> {
                    // Views are looked up by id in the inflated layout each time the dialog binds,
                    // so these ids must exist in dialog_device_detail.
                    TitleBar toolBar = viewHolder.getView(R.id.tool_bar);
                    ImageView imgDevice = viewHolder.getView(R.id.iv_device);
                    TextView tvDeviceName = viewHolder.getView(R.id.tv_device_name);
                    TextView tvDeviceType = viewHolder.getView(R.id.tv_device_type);
                    TextView tvConnectType = viewHolder.getView(R.id.tv_connect_type);
                    TextView tvDetailParams = viewHolder.getView(R.id.tv_detail_params);
                    TextView tvRemark = viewHolder.getView(R.id.tv_remark);

                    toolBar.setTitle(view.getActivity().getString(R.string.health_target_device_info_detail_nav_title));
                    toolBar.setTitleColor(view.getActivity().getResources().getColor(R.color.black));
                    // The title bar is handed to the view only after its title and black colour
                    // are set.
                    view.dialogInitSucc(toolBar);

                    Device device = view.getDevice();
                    // With no current device the fields keep whatever the layout defines.
                    if (device != null) {
                        // Glide is tied to the application rather than the activity and shows the
                        // placeholder until the device image loads.
                        Glide.with(VelritraApplication.getInstance()).load(device.getDeviceImgUrl())
                                .centerCrop()
                                .placeholder(R.mipmap.img_gift_empty).into(imgDevice);
                        tvDeviceName.setText(device.getDeviceName());
                        tvDeviceType.setText(device.getDeviceAlias());
                        tvConnectType.setText(device.getConnectionTypeName());
                        // When AppContainer.isEmpty reports no detail text, an empty string is
                        // parsed instead and the field shows nothing; otherwise the text is
                        // rendered from HTML markup.
                        tvDetailParams.setText(Html.fromHtml(AppContainer.
                                isEmpty(device.getDetailText()) ? "" : device.getDetailText()));
                        tvRemark.setText(device.getRemark());
                    }

                })
                //添加点击
                .addOnClickListener(R.id.tv_unbound, R.id.tv_use_guide)
                //设置点击
                .setOnViewClickListener((viewHolder, view1, tDialog1) -> {
                    // On an unbind tap, a fresh confirmation dialog is built and shown every time.
                    if (view1.getId() == R.id.tv_unbound) {
                        SimpleDialog simpleDialog = new SimpleDialog.Builder()
                                .setTitle(view.getActivity().getString(R.string.health_target_device_info_detail_action_unbind))
                                .setMessage(view.getActivity().getString(R.string.health_target_device_info_detail_unbind_dialog_instruction))
                                .setMessageTopLogo(R.mipmap.ic_warn)
                                .setPositiveText(view.getActivity().getString(R.string.common_action_ok))
                                .setNegativeText(view.getActivity().getString(R.string.common_action_cancel)).setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                                    @Override
                                    public void onPositiveButtonClicked(int requestCode) {

                                        // The device is read again at confirmation time, so it
                                        // reflects the view's state when OK is pressed rather than
                                        // when the dialog opened.
                                        Device device = view.getDevice();
                                        if (null!=device){
                                            // Unbinding is blocked only for a device with a
                                            // non-empty MAC that the BLE client reports in status
                                            // 2 or that equals the app's watch MAC. For example,
                                            // an empty MAC skips both checks and goes straight to
                                            // deviceUnbound.
                                            if (!TextUtils.isEmpty(device.getMac()) && (VelritraApplication.getInstance().getBleClient()
                                                    .getConnectStatus(device.getMac()) == 2 ||
                                                    VelritraApplication.getInstance().getWatchMac().equals(device.getMac()))) {
                                                AppContainer.showToast(view.getActivity(), view.getActivity().getString(R.string.can_not_del_or_rebind));
                                            } else {
                                                // The id sent comes from view.getUserDeviceId(), not
                                                // from the Device object checked above.
                                                view.deviceUnbound(view.getUserDeviceId());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNegativeButtonClicked(int requestCode) {

                                    }
                                }).build();

                        simpleDialog.show(view.getActivity());
                    }

                    // This check is separate from the unbind branch; a click id can match at most
                    // one of them.
                    if (view1.getId() == R.id.tv_use_guide) {
                        Device device = view.getDevice();
                        if (device != null) {
                            // Passes only the device's guide text; nothing happens without a
                            // current device.
                            view.toUseGuide(device.getGuideText());
                        }
                    }
                })
                .setOnKeyListener((dialog, keyCode, event) -> false)
                .create();
        return tDialog;
    }

    static RelativeLayout.LayoutParams provideLayoutParams(MyDeviceContract.View view) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are set to zero explicitly on a new wrap-content params object per call.
        params.setMargins(0, 0, 0, 0);
        return params;
    }
}

/*
 * Declares how the device-choosing screen's objects are built. PubModel is mapped to its
 * PubContract.Model, and static methods create the list layout manager, an empty device list, the
 * adapter over that list, and layout params. The layout manager and the adapter both take the
 * view's getActivity() result as their context.
 */
package com.velritra.jianao.ccmp.module;

import android.widget.RelativeLayout;

import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.Device;
import com.velritra.jianao.ccmp.contract.DeviceChooseContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.MyDeviceAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class DeviceChooseModule {

    abstract PubContract.Model bindDeviceChooseModel(PubModel deviceChooseModel);

    static BaseLinearLayoutManager provideLayoutManager(DeviceChooseContract.View view) {
        return new BaseLinearLayoutManager(view.getActivity());
    }

    /**
     * Returns a fresh, empty ArrayList on each call; the matching factory wraps this same method.
     */
    static List<Device> provideMyDeviceList() {
        return new ArrayList<>();
    }

    static MyDeviceAdapter provideDeviceChooseAdapter(List<Device> deviceList, DeviceChooseContract.View view) {
        return new MyDeviceAdapter<>(deviceList, view.getActivity());
    }


    static RelativeLayout.LayoutParams provideLayoutParams(DeviceChooseContract.View view) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        return layoutParams;
    }

}

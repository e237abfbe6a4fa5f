package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.MyDeviceContract;
import com.velritra.jianao.ui.activity.MyDeviceActivity;

/**
 * Injects MyDeviceActivity; the builder takes the app component and its view.
 */
public interface MyDeviceComponent {

    void inject(MyDeviceActivity activity);

    interface Builder {

        Builder appComponent(k5.a_2 appComponent);

        Builder view(MyDeviceContract.View view);

        MyDeviceComponent build();
    }
}

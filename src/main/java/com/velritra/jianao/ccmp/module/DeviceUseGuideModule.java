/*
 * Maps PubModel to the PubContract.Model used by the device use guide screen.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.ccmp.contract.PubContract;

public abstract class DeviceUseGuideModule {
    abstract PubContract.Model bindDeviceUseGuideModel(PubModel deviceUseGuideModel);
}

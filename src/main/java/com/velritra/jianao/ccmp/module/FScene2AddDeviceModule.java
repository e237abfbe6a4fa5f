/*
 * Declares one abstract method mapping a PubModel to PubContract.Model, with no provider methods
 * of its own.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.ccmp.contract.PubContract;

public abstract class FScene2AddDeviceModule {

    abstract PubContract.Model bindFScene2AddDeviceModel(PubModel model);
}

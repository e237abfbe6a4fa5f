/*
 * Declares the Dagger module for the SyncT31Monitor screen, binding PubModel as its
 * PubContract.Model.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.ccmp.contract.PubContract;

public abstract class SyncT31MonitorModule {

    abstract PubContract.Model bindSyncT31MonitorModel(PubModel model);
}

/*
 * Declares the setting screen's Dagger module, binding PubModel as its PubContract.Model.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.ccmp.contract.PubContract;

public abstract class SettingModule {

    abstract PubContract.Model bindSettingModel(PubModel model);
}

/*
 * Dagger module for the bound-device screen; its only binding serves PubContract.Model requests
 * with PubModel.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.ccmp.contract.PubContract;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BoundDeviceModule {

    @Binds
    abstract PubContract.Model bindBoundDeviceModel(PubModel pubModel);
}

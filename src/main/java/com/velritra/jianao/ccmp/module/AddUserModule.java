/*
 * Binds the shared PubModel as the PubContract.Model implementation, and has no other members.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.ccmp.contract.PubContract;

public abstract class AddUserModule {
    abstract PubContract.Model bindAddUserModel(PubModel model);

}

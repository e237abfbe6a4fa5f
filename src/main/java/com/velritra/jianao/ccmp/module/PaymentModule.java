/*
 * One abstract method maps a PubModel argument to the PubContract.Model type; the class has no
 * state.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.ccmp.contract.PubContract;

public abstract class PaymentModule {

    abstract PubContract.Model bindPaymentModel(PubModel model);
}

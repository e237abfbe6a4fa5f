/*
 * One abstract method maps a PubModel to a PubContract.Model; it has no body.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.ccmp.contract.PubContract;

public abstract class FeedbackModule {

    abstract PubContract.Model bindFeedbackModel(PubModel pubModel);

}

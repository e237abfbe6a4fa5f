/*
 * Only maps PubContract.Model to PubModel; it supplies no other objects.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.ccmp.contract.PubContract;

/**
* @features 负责模块相关的对象注入
*/

public abstract class FHomeMyModule {
  abstract PubContract.Model bindFHomeMyModel(PubModel model);
}

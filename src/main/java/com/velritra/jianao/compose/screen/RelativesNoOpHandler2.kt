/*
 * Callback object that accepts a UserFollows, ignores it, and does nothing else.
 */
package com.velritra.jianao.compose.screen

import com.velritra.jianao.api.entity.pojo.newPojo.UserFollows

/** 忽略关联用户参数的空操作回调。 */
internal object RelativesNoOpHandler2 : (UserFollows) -> Unit {
    override fun invoke(value: UserFollows) = Unit
}

/*
 * Wraps the follow-detail callback as a two-argument function object; each call passes the
 * UserFollows and FollowIndices straight through in the same order.
 */
package com.velritra.jianao.compose.screen

import com.velritra.jianao.api.entity.pojo.newPojo.FollowIndices
import com.velritra.jianao.api.entity.pojo.newPojo.UserFollows

/**
 * 关注设备详情处理类
 */
internal class FollowDeviceDetailAction(private val onFollowDeviceDetail: (UserFollows, FollowIndices) -> Unit) :
    (UserFollows, FollowIndices) -> Unit {
    override fun invoke(userFollows: UserFollows, followIndices: FollowIndices) {
        onFollowDeviceDetail(userFollows, followIndices)
    }
}

/*
 * Callback that binds one fixed UserIndex item to a shared more-click handler, passing that item
 * on each call.
 */
package com.velritra.jianao.compose.screen

import com.velritra.jianao.api.entity.pojo.UserIndex

internal class IndexCardMoreClick(
    private val onMoreClick: (UserIndex) -> Unit,
    private val item: UserIndex
) : Function0<Unit> {
    override fun invoke() {
        onMoreClick(item)
    }
}

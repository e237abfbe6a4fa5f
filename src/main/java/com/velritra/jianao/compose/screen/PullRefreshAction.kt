/*
 * Pull-to-refresh callback that always asks the view model to refresh the notification count, but
 * sets the shared refreshing flag only on tabs 0 and 1.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.velritra.jianao.compose.model.MainViewModel

/**
 * 下拉刷新时刷新通知数量，并在前两个标签页时标记为刷新中的回调。
 */
internal class PullRefreshAction(
    private val mainViewModel: MainViewModel,
    private val selectedTab: MutableIntState,
    private val isRefreshing: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        mainViewModel.refreshNotificationCount()
        // For any other tab index, such as 2, isRefreshing is left as it was, so only the count
        // refresh happens.
        if (selectedTab.intValue == 0 || selectedTab.intValue == 1) {
            isRefreshing.value = true
        }
    }
}

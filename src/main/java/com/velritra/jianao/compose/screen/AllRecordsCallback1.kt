/*
 * Singleton no-op callback that accepts a RecentRecordInfo and ignores it.
 */
package com.velritra.jianao.compose.screen

import com.velritra.jianao.compose.constant.RecentRecordInfo

object AllRecordsCallback1 : (RecentRecordInfo) -> Unit {
    override fun invoke(it: RecentRecordInfo) {
    }

}

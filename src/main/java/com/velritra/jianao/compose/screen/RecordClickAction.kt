/*
 * Wraps the record-click callback as a function object that takes the clicked record and its index
 * and forwards both unchanged.
 */
package com.velritra.jianao.compose.screen

import com.velritra.jianao.compose.constant.RecentRecordInfo

/**
 * 记录点击处理类
 */
internal class RecordClickAction(private val onRecordClick: (RecentRecordInfo, Int) -> Unit) :
    (RecentRecordInfo, Int) -> Unit {
    override fun invoke(record: RecentRecordInfo, index: Int) {
        onRecordClick(record, index)
    }
}

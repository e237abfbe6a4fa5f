/*
 * Supplies a lazy grid span callback that makes every item span two grid cells.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

object SearchAddDeviceScreenItemSpan: (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(item: LazyGridItemSpanScope) = GridItemSpan(2)
}

/*
 * Shows a dimmed full-screen overlay with a bottom panel that holds two scroll wheels: one for
 * whole degrees in minInt..maxInt and one for the tenths digit 0..9. The result is reported
 * through onConfirm. currentValue is split into a whole part and a tenths digit, and each wheel is
 * scrolled to its part once, on first composition. While the wheels scroll, each row restyles
 * itself by comparing its midpoint with its viewport centre. On confirm, centerItemIndex picks the
 * row nearest each centre, and the two digits are joined as text and parsed into a Float.
 */
package com.velritra.jianao.compose.screen.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velritra.jianao.R
import kotlin.math.abs
import kotlin.math.round

/**
 * 两列滚轮选择器：第一列整数部分，第二列小数部分（单位默认 ℃）。
 * 实现精确到 0.1℃ 的自由输入。
 */
@Composable
fun TemperaturePickerBottomSheet(
    title: String,
    minInt: Int,
    maxInt: Int,
    currentValue: Float,
    unitSymbol: String = "℃",
    onDismiss: () -> Unit,
    onConfirm: (Float) -> Unit
) {
    // toInt() truncates toward zero and the digit comes from what is left. For 36.7f, 36.7f - 36
    // is 0.6999…, times 10 is 6.999…, and round() gives 7. A negative remainder gives its size as
    // the digit, and a digit of 10 or more after clamping is forced into 0..9.
    val initialInt = currentValue.toInt().coerceIn(minInt, maxInt)
    val initialDec = round(abs(currentValue - initialInt) * 10).toInt().coerceIn(0, 9)

    // Index i holds minInt + i, so a list position equals the wheel's item index; for minInt 35
    // and maxInt 42 there are 8 entries and 36 sits at index 1.
    val intRangeList = (minInt..maxInt).toList()
    val decRangeList = (0..9).toList()

    // These states are remembered, so scroll position survives recomposition, while initialInt and
    // initialDec are recomputed from currentValue on every pass.
    val intListState = rememberLazyListState()
    val decListState = rememberLazyListState()

    // 初始居中
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs only on first entry and a later currentValue does not
        // rescroll. indexOf gives -1 for an absent value, and coerceAtLeast turns that into the
        // first row. scrollToItem puts the row at the top of the content, and the 86dp vertical
        // padding (220/2 − 48/2) then places a 48dp row across the 110dp midline.
        val intIdx = intRangeList.indexOf(initialInt).coerceAtLeast(0)
        val decIdx = decRangeList.indexOf(initialDec).coerceAtLeast(0)
        intListState.scrollToItem(intIdx)
        decListState.scrollToItem(decIdx)
    }

    // The outer layer fills the screen, and a tap anywhere on it, with no ripple, calls onDismiss.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { onDismiss() }
    ) {
        // The empty clickable swallows taps inside the panel so they never reach the overlay's
        // dismiss handler; background comes before padding so the white fill covers the padded
        // area.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                )
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
                .padding(vertical = 16.dp)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            ) {
                Text(
                    text = title,
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                // Same effect as tapping outside, but with the default ripple.
                Text(
                    text = "✕",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable { onDismiss() },
                    color = Color.Gray,
                    fontSize = 18.sp
                )
            }

            Divider(color = Color(0xFFEEEEEE), thickness = 0.5.dp)

            // 滚轮区域
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(220.dp)
                    .padding(vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                // 居中高亮条
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .padding(horizontal = 16.dp)
                        .background(Color(0xFFF5F5F5), RoundedCornerShape(8.dp))
                )

                // Declared after the grey strip in the same Box, so the wheels draw on top of it
                // and the strip marks the centred row.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 整数列
                    LazyColumn(
                        modifier = Modifier.width(80.dp).height(220.dp),
                        state = intListState,
                        contentPadding = PaddingValues(vertical = (220 / 2 - 48 / 2).dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Rows are created by position; the displayed number is looked up through
                        // the list.
                        items(intRangeList.size) { idx ->
                            val isSel = remember {
                                // derivedStateOf re-reads layoutInfo on every scroll but lets the
                                // row recompose only when the Boolean flips. With a viewport
                                // centre c of 110 and a 48-tall row at offset 90, the midpoint is
                                // 114 and |114 − 110| = 4 < 24, so the row is selected. Rows are
                                // contiguous and equal-sized, so their midpoints are 48 apart and
                                // at most one row passes at a time; when a wheel rests exactly
                                // between two rows, both give 24 and neither is bold.
                                derivedStateOf {
                                    val c = (intListState.layoutInfo.viewportStartOffset + intListState.layoutInfo.viewportEndOffset) / 2f
                                    // A row outside the visible set gets null here, which compares
                                    // unequal to true and reads as not selected.
                                    intListState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == idx }
                                        ?.let { abs(it.offset + it.size / 2f - c) < it.size / 2f } == true
                                }
                            }
                            Box(
                                modifier = Modifier.height(48.dp).width(80.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = intRangeList[idx].toString(),
                                    color = if (isSel.value) Color.Black else Color.Gray,
                                    fontSize = if (isSel.value) 22.sp else 18.sp,
                                    fontWeight = if (isSel.value) FontWeight.Bold else FontWeight.Normal
                                )
                            }
                        }
                    }

                    // 点
                    Text(
                        text = ".",
                        modifier = Modifier.padding(horizontal = 4.dp),
                        color = Color.Black,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold
                    )

                    // 小数列
                    LazyColumn(
                        modifier = Modifier.width(80.dp).height(220.dp),
                        state = decListState,
                        contentPadding = PaddingValues(vertical = (220 / 2 - 48 / 2).dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        items(decRangeList.size) { idx ->
                            val isSel = remember {
                                derivedStateOf {
                                    // Same midpoint test as the whole-degree column, read from
                                    // decListState.
                                    val c = (decListState.layoutInfo.viewportStartOffset + decListState.layoutInfo.viewportEndOffset) / 2f
                                    decListState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == idx }
                                        ?.let { abs(it.offset + it.size / 2f - c) < it.size / 2f } == true
                                }
                            }
                            Box(
                                modifier = Modifier.height(48.dp).width(80.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = decRangeList[idx].toString(),
                                    color = if (isSel.value) Color.Black else Color.Gray,
                                    fontSize = if (isSel.value) 22.sp else 18.sp,
                                    fontWeight = if (isSel.value) FontWeight.Bold else FontWeight.Normal
                                )
                            }
                        }
                    }

                    // 单位
                        Text(
                            text = unitSymbol,
                        modifier = Modifier.padding(start = 8.dp),
                            color = Color.Gray,
                            fontSize = 18.sp
                        )
                    }
                }

            Spacer(modifier = Modifier.height(16.dp))

            // 确定按钮
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .height(48.dp)
                    .clip(RoundedCornerShape(24.dp))
                    .background(colorResource(id = R.color.new_theme_purple_light))
                    .clickable {
                        // Unlike the highlight test, this always picks a row when any are visible,
                        // so a wheel left between two rows still yields a value. The initial index
                        // is used only when nothing is visible.
                        val intCenterIdx = centerItemIndex(intListState, intRangeList.indexOf(initialInt))
                        val decCenterIdx = centerItemIndex(decListState, decRangeList.indexOf(initialDec))
                        // getOrElse keeps an out-of-range index, such as -1 from a fallback that
                        // indexOf could not find, from throwing.
                        val newInt = intRangeList.getOrElse(intCenterIdx) { initialInt }
                        val newDec = decRangeList.getOrElse(decCenterIdx) { initialDec }
                        // Joining as text places the digit after the point. 36 and 7 give "36.7",
                        // parsed as 36.7f; -2 and 5 give -2.5, the same split the initial values
                        // make of -2.5f.
                        val newValue = "$newInt.$newDec".toFloat()
                        // Nothing here hides the sheet after confirming; only the value is handed
                        // on.
                        onConfirm(newValue)
                    },
                contentAlignment = Alignment.Center
            ) {
                // The label comes from string resources, while the other texts in the panel are
                // fixed or passed in.
                Text(
                    text = stringResource(id = R.string.common_action_ok),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/** 返回可见项中最靠近视口中心的下标；没有可见项时返回 fallback。 */
private fun centerItemIndex(state: LazyListState, fallback: Int): Int {
    // c is the midpoint of the viewport in the same pixel space as item offsets, matching the
    // highlight test used by the rows.
    val layoutInfo = state.layoutInfo
    val c = (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2f
    // minByOrNull keeps the first of equal minima, so on an exact half-way stop (centres at 86 and
    // 134 around c = 110) the upper row wins. With no visible items, fallback is returned
    // unchanged.
    return layoutInfo.visibleItemsInfo.minByOrNull { abs(it.offset + it.size / 2f - c) }?.index ?: fallback
}

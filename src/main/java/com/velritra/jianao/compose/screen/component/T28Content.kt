/*
 * Shows a temperature-measuring device's state: the measuring time, connection state, a
 * half-circle progress arc, thermometer and scale images, and the current temperature. The arc,
 * the thermometer tint, the number and a warning icon all take the warning color when
 * isTempWarning is set; otherwise they use the theme color. onRefresh is called whenever a new
 * nonzero temperature arrives.
 */
package com.velritra.jianao.compose.screen.component

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velritra.jianao.R
import com.velritra.jianao.api.entity.pojo.TemptureTieSettingInfo
import com.velritra.jianao.compose.constant.getNameByConnectionState
import com.velritra.jianao.compose.state.T28State
import com.velritra.jianao.compose.t31helper.TemperatureUnitHelper

/**
 * T28类型内容组件
 * 显示测量时长、连接状态、带动画的温度进度弧和当前温度
 */
@SuppressLint("DefaultLocale")
@Composable
fun T28Content(
    context: Context,
    state: T28State,
    settingInfo: TemptureTieSettingInfo,
    onRefresh: () -> Unit,
) {
    // Eases from the current drawn value to state.progress over 1000 ms, restarting on each
    // change; 1 fills the half circle, so 0.5 sweeps 90 degrees.
    val animatedProgress by animateFloatAsState(
        targetValue = state.progress,
        animationSpec = tween(durationMillis = 1000)
    )

    // 温度异常检测（20-45°C范围内，且达到高温或低温阈值）
    val isTempWarning = state.currentTemperature > 0 &&
            state.currentTemperature >= 20f && state.currentTemperature <= 45f &&
            (state.currentTemperature >= (settingInfo.gwsz ?: 38f) ||
                    state.currentTemperature <= (settingInfo.dwsz ?: 34f))

    // 温度变化时触发刷新
    val temperature = state.currentTemperature
    // Keyed on the temperature value, so the effect runs again only when the reading changes. For
    // example, with gwsz and dwsz null, 39 warns (at least 38), 36 does not, and 50 does not
    // because it lies outside 20 to 45.
    LaunchedEffect(temperature) {
        // A zero reading means no data yet, so it does not trigger a refresh.
        if (state.currentTemperature != 0f) {
            onRefresh()
        }
    }

    Text(
        text = " " + stringResource(R.string.meatsure_time) + state.measurementDuration,
        modifier = Modifier.fillMaxWidth(),
        color = Color.Gray,
        fontSize = 13.sp,
        textAlign = TextAlign.Center
    )
    // 连接状态文字
    val typeStr = getNameByConnectionState(context, state.connectionState)
    // The label comes from getNameByConnectionState for the current connection state.
    Text(
        text = typeStr,
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth(),
        color = Color.Gray,
        fontSize = 13.sp,
        textAlign = TextAlign.Center
    )


    // Used both as the arc stroke width and in the arc's vertical offset below.
    val stroke = 16.dp
    // Colors are resolved here because colorResource is composable and cannot be called inside the
    // Canvas draw lambda.
    val themeColor = colorResource(R.color.new_theme_purple)
    val errorColor = colorResource(R.color.new_waring_orange)
    val backgroundColor = colorResource(R.color.new_main_bg)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp),
        contentAlignment = Alignment.Center
    ) {
        // 绘制彩色进度弧形
        Canvas(modifier = Modifier.fillMaxSize()) {
            // Pixel size of the Canvas, which fills the 200dp-tall Box.
            val canvasWidth = size.width
            val canvasHeight = size.height
            // 弧形直径固定为画布较短边的88%
            val arcSize = minOf(canvasWidth, canvasHeight) * 0.88f
            // For a 1000 x 600 px canvas, arcSize is 600 * 0.88 = 528 and the radius is 264.
            val circleRadius = arcSize / 2f
            // In drawArc, 0 degrees is 3 o'clock and angles grow clockwise, so -180 starts at 9
            // o'clock.
            val startAngle = -180f  // 从左侧开始
            val sweepAngle = 180f  // 只绘制上半圆（180度）

            // 计算弧形的位置（水平居中）
            val centerX = canvasWidth / 2f
            // Places the top of the circle one stroke width plus 21dp below the canvas top. This
            // leaves room for the half of the stroke that lies outside the path. At density 2.5
            // with radius 264, centerY is 264 + 40 + 52.5 = 356.5 px.
            val centerY =
                circleRadius + stroke.toPx() + 21.dp.toPx()  // 垂直中心位置，补偿stroke宽度
            // Top-left corner of the full circle's bounding square; drawArc draws only the part of
            // that oval given by the angles.
            val arcLeft = centerX - circleRadius
            val arcTop = centerY - circleRadius

            // 绘制背景弧（上半圆）
            drawArc(
                color = backgroundColor,
                startAngle = startAngle,
                sweepAngle = 180f,  // 上半圆
                useCenter = false,
                topLeft = Offset(arcLeft, arcTop),
                size = Size(arcSize, arcSize),
                style = Stroke(width = stroke.toPx(), cap = StrokeCap.Round)
            )

            // 根据温度异常状态选择颜色
            val progressColor = when {
                // The same warning test also tints the thermometer, the number and the icon, so
                // they change color together.
                isTempWarning -> errorColor  // 温度异常状态
                else -> themeColor  // 正常状态
            }

            // 绘制进度弧（上半圆）
            drawArc(
                color = progressColor,
                startAngle = startAngle,
                sweepAngle = sweepAngle * animatedProgress,
                useCenter = false,
                topLeft = Offset(arcLeft, arcTop),
                size = Size(arcSize, arcSize),
                style = Stroke(width = stroke.toPx(), cap = StrokeCap.Round)
            )
        }
        // A unit of 1 selects the alternate scale image; any other value, including null, selects
        // the default one.
        Image(
            painter = painterResource(
                if (settingInfo.unit == 1) R.mipmap.ic_tiwen_poin_f else R.mipmap.ic_tiwen_poin
            ),
            contentDescription = "温度刻度",
            modifier = Modifier.size(
                150.dp
            )
        )
        // The top padding inside the 70dp box moves the thermometer drawing down within the arc.
        Image(
            painter = painterResource(
                R.mipmap.ic_watch_tiwen_5
            ),
            contentDescription = "温度计",
            modifier = Modifier
                .size(70.dp)
                .padding(top = 20.dp),
            colorFilter = ColorFilter.tint(if (isTempWarning) errorColor else themeColor)
        )
        // The Box centers its children, so the top padding pushes the readout below the arc's
        // center.
        Column(
            modifier = Modifier.padding(top = 100.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(16.dp))

            // A reading of zero or below shows "--". Otherwise the float's string form is passed
            // to TemperatureUnitHelper together with the unit setting.
            Text(
                text = if (state.currentTemperature > 0) {
                    // 按设置的温度单位格式化
                    TemperatureUnitHelper.formatTempString(
                        state.currentTemperature.toString(),
                        settingInfo.unit
                    )
                } else "--",
                color = when {
                    // Checked first so that a missing reading stays gray.
                    state.currentTemperature <= 0 -> Color.Gray
                    isTempWarning -> errorColor
                    else -> themeColor
                },
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )

            // 温度异常预警图标
            if (isTempWarning) {
                Spacer(modifier = Modifier.width(4.dp))
                // Shown under the number only while the warning condition holds.
                Icon(
                    imageVector = Icons.Default.Warning,
                    contentDescription = "温度预警",
                    modifier = Modifier.size(20.dp),
                    tint = errorColor
                )
            }
        }
    }
}

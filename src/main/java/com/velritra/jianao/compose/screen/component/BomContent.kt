/*
 * Shows one blood-oxygen reading from a BomState. A header gives the measurement duration and the
 * connection status. Below it, OximeterGauges draws a semicircular SpO2 gauge with icons and fixed
 * scale labels, and next to it a column lists SpO2, pulse rate and PI. Nothing here changes the
 * state, so each new BomState simply recomposes the view and retargets the arc animation. Every
 * reading that equals zero is shown as "--" rather than a number.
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
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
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
import com.velritra.jianao.compose.constant.getNameByConnectionState
import com.velritra.jianao.compose.state.BomState

/**
 * Context is used only to resolve the connection-state text through getNameByConnectionState,
 * while the other strings come from stringResource.
 */
@Composable
fun BomContent(context: Context, state: BomState) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The text starts with a leading space and joins the resource label directly to the
            // duration value. It fills the width and is centred, so the Row's Start arrangement
            // has no visible effect.
            Text(
                text = " ${stringResource(R.string.meatsure_time)}${state.measurementDuration}",
                modifier = Modifier.fillMaxWidth(),
                color = Color.Gray,
                fontSize = 13.sp,
                textAlign = TextAlign.Center
            )
        }
        // 连接状态
        Text(
            text = getNameByConnectionState(context, state.connectionState),
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            color = Color.Gray,
            fontSize = 13.sp,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(16.dp))

        // 半圆仪表盘
        OximeterGauges(state)
    }
}

@SuppressLint("DefaultLocale")
@Composable
fun OximeterGauges(state: BomState) {
    // These colours are read on each recomposition. The arc's progress colour and the large SpO2
    // number both use the theme purple resource.
    val themeColor = colorResource(R.color.new_theme_purple)
    val ringBgColor = Color(0xFFF0F0F0) // 浅灰轨道
    val ringSpo2Color = themeColor // 进度弧
    val labelGrayColor = Color(0xFF999999) // 灰色
    val labelDarkColor = Color(0xFF333333) // 深灰色

    // A zero reading counts as "no data" and is replaced with 70, the bottom of the gauge range,
    // so the arc is drawn empty. The number texts below still test state.spo directly and show
    // "--".
    val spo2 = if(state.spo == 0) 70 else state.spo
    // The gauge covers 70 to 100, which is 30 points. For example, 85 gives (85 − 70) / 30 = 0.5.
    // The subtraction is done on integers and the division in float. A value under 70 gives a
    // negative result and one over 100 gives more than 1, and both are clamped at the next call.
    val spo2Progress = (spo2.minus(70)) / 30f // 血氧值在70-100%范围内，计算进度条的比例
    // On first composition the value starts at its target. After that, each new target is reached
    // by a 1000 ms tween from the current animated value, so the arc moves smoothly between
    // readings.
    val animatedSpo2Progress by animateFloatAsState(
        targetValue = spo2Progress.coerceIn(0f, 1f),
        animationSpec = tween(durationMillis = 1000)
    )

    // The 140 dp square sets the size of both the Canvas and the overlay Box, and every label
    // offset below is measured against it.
    val boxSize = 1.dp * 140

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 2. 圆环和数据显示
        Box(
            modifier = Modifier.size(boxSize),
            contentAlignment = Alignment.Center
        ) {
            // 绘制SpO2半圆仪表盘
            Canvas(modifier = Modifier.fillMaxSize()) {
                // The arc stroke is 12 dp wide with round caps. The caps extend past the ends of
                // the arc by half the stroke width.
                val strokeWidth = 12.dp.toPx() // 线条粗细

                // 计算半圆的半径和位置
                val semicircleRadius = size.width - strokeWidth * 2 + 10.dp.toPx()
                // semicircleRadius is really the side of the arc's square bounding box. For a 140
                // dp canvas it is 140 − 24 + 10 = 126 dp, which leaves a 7 dp margin on each side,
                // enough for the 6 dp half-stroke. Both arcs start at 180°, the left point, and
                // sweep clockwise over the top. The background track sweeps a fixed 180°, and the
                // progress arc sweeps progress × 180°, so 0.5 reaches the top centre.
                val topLeft = Offset(
                    x = (size.width / 2) - (semicircleRadius / 2),
                    y = (size.height / 2) - (semicircleRadius / 2)
                )

                // 绘制背景的半圆
                drawArc(
                    color = ringBgColor,
                    startAngle = 180f,
                    sweepAngle = 180f,
                    useCenter = false,
                    topLeft = topLeft,
                    size = Size(semicircleRadius, semicircleRadius),
                    style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
                )

                // 绘制血氧进度的半圆
                drawArc(
                    color = ringSpo2Color,
                    startAngle = 180f,
                    sweepAngle = animatedSpo2Progress * 180f,
                    useCenter = false,
                    topLeft = topLeft,
                    size = Size(semicircleRadius, semicircleRadius),
                    style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
                )
            }

            // 中心图标和文字
            Box(
                modifier = Modifier.size(boxSize),
                contentAlignment = Alignment.Center
            ) {
                // 中心图片，向上偏移
                Image(
                    painter = painterResource(id = R.mipmap.ic_poin),
                    contentDescription = null,
                    modifier = Modifier
                        .size(105.dp)
                        .align(Alignment.Center)
                        .offset(y = (-20).dp)
                )
                // 添加血氧图标
                Image(
                    painter = painterResource(id = R.mipmap.ic_xueyang),
                    contentDescription = null,
                    modifier = Modifier
                        .size(45.dp)
                        .offset(y = (-5).dp) // 上移适当距离
                )
            }

            // 底部标签
            Text(
                text = "0",
                modifier = Modifier.align(Alignment.BottomStart).offset(x = 18.dp, y = (-65).dp),
                color = Color.Gray,
                fontSize = 10.sp
            )
            // The "0", "50" and "100" labels are fixed text placed with hand-set offsets. Their
            // positions are not computed from the arc geometry, so changing boxSize or the stroke
            // width means moving them by hand.
            Text(
                text = "50",
                modifier = Modifier.align(Alignment.TopCenter).offset(y = 15.dp),
                color = Color.Gray,
                fontSize = 10.sp
            )
            // This label mirrors the "0" label: same vertical offset, with the horizontal offset
            // flipped toward the end edge.
            Text(
                text = "100",
                modifier = Modifier.align(Alignment.BottomEnd).offset(x = (-18).dp, y = (-65).dp),
                color = Color.Gray,
                fontSize = 10.sp
            )

            // 数值显示
            Text(
                text = if (state.spo == 0) "--" else state.spo.toString(),
                modifier = Modifier.align(Alignment.Center).offset(y = 30.dp),
                color = colorResource(R.color.new_theme_purple),
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold
            )
            // The percent sign sits at a fixed offset from the centre, so it does not move with
            // the width of the number. A two-digit and a three-digit value both put it at the same
            // place.
            Text(
                text = "%",
                modifier = Modifier.align(Alignment.Center).offset(x = 30.dp, y = 32.dp),
                color = labelGrayColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // 3. 右侧数据显示
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives this column whatever width is left after the 140 dp gauge, the 16 dp
        // spacer and the padding. Each BpmDataRow receives labelGrayColor as valueColor and
        // labelDarkColor as grayColor. The PI value is tested against 0f and otherwise printed
        // with Float.toString, so 1.5 shows as "1.5".
        Column(
            modifier = Modifier.weight(1f).padding(start = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // 血氧饱和度（SpO2）
            BpmDataRow(
                label = stringResource(R.string.SpO2),
                value = if (state.spo == 0) "--" else state.spo.toString(),
                unit = "%",
                valueColor = labelGrayColor,
                grayColor = labelDarkColor
            )

            // 心率（PulseRate）
            BpmDataRow(
                label = stringResource(R.string.health_target_sphygmomanometer_info_heart),
                value = if (state.pr == 0) "--" else state.pr.toString(),
                unit = stringResource(R.string.health_target_sphygmomanometer_info_heart_unit),
                valueColor = labelGrayColor,
                grayColor = labelDarkColor
            )

            // 灌注指数（Pi）
            BpmDataRow(
                label = "PI",
                value = if(state.pi == 0f) "--" else state.pi.toString(),
                unit = "%",
                valueColor = labelGrayColor,
                grayColor = labelDarkColor
            )
        }
    }
}

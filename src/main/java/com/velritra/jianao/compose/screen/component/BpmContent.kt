/*
 * Draws a blood-pressure panel from a BpmState: a header with the measurement time, connection
 * state and active user group, two concentric animated arcs for systolic and diastolic readings, a
 * legend, and a column of value rows. BpmContent passes the state's readings to the private
 * BpmArcProgress, BpmDataRow and LegendItem, which share no state of their own. A zero sbp, dbp or
 * pulse is treated as "no reading": the rows show "--" and the arcs draw a tiny stub instead. Once
 * both pressures are non-zero, the caller's onRefresh callback fires.
 */
package com.velritra.jianao.compose.screen.component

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import com.velritra.jianao.compose.state.BpmState

@Composable
private fun BpmArcProgress(
    value: Int,
    maxValue: Int,
    color: Color,
    strokeWidth: Float,
    modifier: Modifier = Modifier
) {
    // Fraction of the arc to fill, clamped so values above maxValue stop at a full arc and
    // negative values at none; e.g. 120 / 200 gives 0.6.
    val progress = (value.toFloat() / maxValue).coerceIn(0f, 1f)
    // Eases from the previous fraction to the new one over 1500 ms, so a changed reading sweeps
    // the arc instead of jumping.
    val animated by animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(1500),
        label = "arc_progress"
    )
    // The arc spans at most 270 degrees, not a full circle; 0.6 becomes a 162-degree sweep.
    val sweepAngle = animated * 270f
    Canvas(modifier = modifier) {
        // Uses the smaller side so the ring stays circular; it is anchored at the top-left, so it
        // only looks centred when the caller gives a square size, as BpmContent does.
        val arcSize = minOf(size.width, size.height)
        // strokeWidth is in pixels; insetting by half of it keeps the whole stroke, which is
        // centred on the path, inside the canvas.
        val inset = strokeWidth / 2
        // Full background ring, then the progress arc on top
        drawArc(
            color = androidx.compose.ui.graphics.Color(0xFFE8E8E8),
            startAngle = 270f,
            sweepAngle = 360f,
            useCenter = false,
            topLeft = androidx.compose.ui.geometry.Offset(inset, inset),
            size = androidx.compose.ui.geometry.Size(arcSize - strokeWidth, arcSize - strokeWidth),
            style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
        )
        // Starting at 270 degrees puts the arc's start at 12 o'clock, and a positive sweep runs
        // clockwise from there.
        drawArc(
            color = color,
            startAngle = 270f,
            sweepAngle = sweepAngle,
            useCenter = false,
            topLeft = androidx.compose.ui.geometry.Offset(inset, inset),
            size = androidx.compose.ui.geometry.Size(arcSize - strokeWidth, arcSize - strokeWidth),
            style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
        )
    }
}

@Composable
fun BpmContent(
    context: Context,
    state: BpmState,
    onRefresh: () -> Unit
) {
    // Fixed greys used for labels, scale text and units (grayColor) and for the numeric readings
    // (valueColor).
    val grayColor = Color(0xFF999999)
    val valueColor = Color(0xFF333333)

    // Refresh once both readings are available
    LaunchedEffect(state.dbp, state.sbp) {
        // The effect reruns only when dbp or sbp changes, so onRefresh runs once per new pair of
        // non-zero readings. A repeat of the same values does not trigger it, and neither does a
        // reading where one side is still 0.
        if (state.dbp != 0 && state.sbp != 0) {
            onRefresh()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The leading space and the measurementDuration value are joined directly onto the
        // localized label.
        Text(
            text = " ${stringResource(R.string.meatsure_time)}${state.measurementDuration}",
            modifier = Modifier.fillMaxWidth(),
            color = Color.Gray,
            fontSize = 13.sp,
            textAlign = TextAlign.Center
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = getNameByConnectionState(context, state.connectionState),
                color = grayColor,
                fontSize = 13.sp
            )
            // A negative id hides the user segment; id 0 maps to the first user string and any
            // other non-negative id to the second.
            if (state.activeUserGroupId >= 0) {
                val userlable = stringResource(R.string.current_device_user_group)
                val usersex = if (state.activeUserGroupId + 1 == 1) stringResource(R.string.dialog_chose_user1) else stringResource(R.string.dialog_chose_user2)
                val user = "  ·  $userlable:$usersex"
                Text(
                    text = user,
                    color = colorResource(R.color.new_theme_purple),
                    fontSize = 13.sp
                )
            }
        }

        // Separates the status header from the gauge and readings row.
        Spacer(modifier = Modifier.height(20.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The gauge column and the readings column each take half the row's width through
            // equal weights.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Box children stack in order, so the outer arc, inner arc, two images and scale
                // labels are layered from bottom to top, all centred on one point.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // A zero reading still draws a minimal arc
                    BpmArcProgress(
                        value = if (state.sbp == 0) 1 else state.sbp,
                        maxValue = 200,
                        color = colorResource(R.color.new_theme_purple),
                        strokeWidth = 28f,
                        modifier = Modifier
                            .size(140.dp)
                            .align(Alignment.Center)
                    )
                    // Its 115 dp size sits inside the 140 dp systolic ring; with both strokes 28
                    // px wide, the two rings read as separate bands on typical densities.
                    BpmArcProgress(
                        value = if (state.dbp == 0) 1 else state.dbp,
                        maxValue = 150,
                        color = colorResource(R.color.new_low_temp).copy(alpha = 0.7f),
                        strokeWidth = 28f,
                        modifier = Modifier
                            .size(115.dp)
                            .align(Alignment.Center)
                    )
                    // Decorative images are drawn over the arcs' centre and carry no content
                    // description.
                    Image(
                        painter = painterResource(id = R.mipmap.ic_point_4),
                        contentDescription = null,
                        modifier = Modifier.size(80.dp)
                    )
                    Image(
                        painter = painterResource(id = R.mipmap.ic_xueya_2),
                        contentDescription = null,
                        modifier = Modifier.size(40.dp)
                    )
                    // These four scale labels are fixed text at the top, bottom, start and end of
                    // the gauge and do not change with the readings.
                    Text(
                        text = "0",
                        modifier = Modifier.align(Alignment.TopCenter).padding(top = 25.dp),
                        color = grayColor,
                        fontSize = 11.sp
                    )
                    Text(
                        text = "100",
                        modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 25.dp),
                        color = grayColor,
                        fontSize = 11.sp
                    )
                    Text(
                        text = "150",
                        modifier = Modifier.align(Alignment.CenterStart).padding(start = 30.dp),
                        color = grayColor,
                        fontSize = 11.sp
                    )
                    Text(
                        text = "50",
                        modifier = Modifier.align(Alignment.CenterEnd).padding(end = 30.dp),
                        color = grayColor,
                        fontSize = 11.sp
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))

                // Two equal-weight legend items split the width, with the systolic label pushed
                // toward the centre from the left and the diastolic one from the right.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    LegendItem(
                        color = colorResource(R.color.new_theme_purple),
                        label = stringResource(id = R.string.health_target_sphygmomanometer_info_systolic),
                        textAlign = TextAlign.End,
                        modifier = Modifier.weight(1f)
                    )
                    LegendItem(
                        color = colorResource(R.color.new_low_temp).copy(alpha = 0.7f),
                        label = stringResource(id = R.string.health_target_sphygmomanometer_info_diastolic),
                        textAlign = TextAlign.Start,
                        modifier = Modifier.weight(1f)
                    )
                }
            }

            // The 24 dp start padding comes out of this column's half, leaving the rows narrower
            // than the gauge column.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Each row shows "--" for a zero reading, in step with the minimal arc drawn for
                // the same value.
                BpmDataRow(
                    label = stringResource(id = R.string.health_target_sphygmomanometer_info_systolic),
                    value = if (state.sbp == 0) "--" else "${state.sbp}",
                    unit = "mmHg",
                    grayColor = grayColor,
                    valueColor = valueColor
                )
                BpmDataRow(
                    label = stringResource(id = R.string.health_target_sphygmomanometer_info_diastolic),
                    value = if (state.dbp == 0) "--" else "${state.dbp}",
                    unit = "mmHg",
                    grayColor = grayColor,
                    valueColor = valueColor
                )
                BpmDataRow(
                    label = stringResource(id = R.string.health_target_sphygmomanometer_info_heart),
                    value = if (state.pulse == 0) "--" else "${state.pulse}",
                    unit = stringResource(id = R.string.health_target_sphygmomanometer_info_heart_unit),
                    grayColor = grayColor,
                    valueColor = valueColor
                )

                Spacer(modifier = Modifier.height(16.dp))

                // While a measurement runs, the live cuff pressure is shown even when it is 0;
                // outside a measurement it appears only for a positive value.
                if (state.pressure > 0 || state.isMeasuring) {
                    val pressureLabel = "${stringResource(R.string.now_blood_pressure)}:"
                    Text(
                        text = pressureLabel + "${state.pressure} mmHg",
                        color = colorResource(R.color.new_theme_purple),
                        fontSize = 12.sp
                    )
                }
            }
        }
    }
}

/**
 * Lays out a label, a bold value and a unit on one line. weight(1f, fill = false) lets a long
 * label shrink and wrap to two lines without claiming the space the value needs. The row aligns
 * children to the bottom, so the large value sits on the baseline side while the label and unit
 * are centred vertically.
 */
@Composable
fun BpmDataRow(
    label: String,
    value: String,
    unit: String,
    grayColor: Color,
    valueColor: Color
) {
    Row(
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f, fill = false).align(Alignment.CenterVertically),
            color = grayColor,
            fontSize = 13.sp,
            maxLines = 2
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = value,
            color = valueColor,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = unit,
            modifier = Modifier.align(Alignment.CenterVertically),
            color = grayColor,
            fontSize = 12.sp,
            maxLines = 2
        )
    }
}

/**
 * Draws a coloured dot followed by a label. When textAlign is End, the content is aligned to the
 * box's end edge; for any other value it is aligned to the start edge.
 */
@Composable
private fun LegendItem(
    modifier: Modifier = Modifier,
    textAlign: TextAlign,
    color: Color,
    label: String
) {
    Box(
        modifier = modifier,
        contentAlignment = if (textAlign == TextAlign.End) Alignment.CenterEnd else Alignment.CenterStart
    ) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The 4 dp end padding shrinks the dot's canvas to 9 × 13 dp, and drawCircle's default
            // radius of half the smaller side gives a 4.5 dp dot, centred, with a 4 dp gap before
            // the text.
            Box(
                modifier = Modifier
                    .size(13.dp)
                    .padding(end = 4.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Canvas(modifier = Modifier.fillMaxSize()) {
                    drawCircle(color = color)
                }
            }
            // fill = false lets a short label take only its own width, so the alignment chosen
            // above decides where the dot-and-label pair sits.
            Text(
                text = label,
                modifier = Modifier.weight(1f, fill = false),
                color = Color(0xFF666666),
                fontSize = 11.sp,
                textAlign = textAlign,
                maxLines = 2
            )
        }
    }
}

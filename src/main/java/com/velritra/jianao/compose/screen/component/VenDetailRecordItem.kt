/*
 * Draws one record card: the measurement time with an optional delete icon, a divider, then four
 * ventilator metrics from the record's venResult in two centered rows of two. Tapping the card
 * runs viewReport, and tapping the icon runs deleteRecord; both callbacks default to doing
 * nothing. The public composable lays out the card and passes each metric to the private
 * VenRecordItem, which shows a label, the value in the theme color, and a unit. An empty value
 * shows as "--" with no unit.
 */
package com.velritra.jianao.compose.screen.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velritra.jianao.compose.constant.RecentRecordInfo
import com.velritra.jianao.R

@Composable
fun VenDetailRecordItem(
    isDelete: Boolean = true,
    record: RecentRecordInfo,
    deleteRecord: () -> Unit = {},
    viewReport: () -> Unit = {},
) {

    // The four metric values are read from this object and passed on as strings, so any formatting
    // has to happen before the record reaches the card.
    val venResult = record.venResult
    val themePurple = colorResource(R.color.new_theme_purple)
    // Padding comes before shadow, background and clickable, so the 16dp side and 6dp top and
    // bottom margins sit outside the card. Taps in that margin do not open the report, and the
    // shadow is drawn around the rounded card only.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .shadow(elevation = 3.dp, shape = RoundedCornerShape(16.dp), spotColor = Color.Black.copy(alpha = 0.3f), ambientColor = Color.Black.copy(alpha = 0.3f))
            .background(
                color = colorResource(R.color.new_card_bg),
                shape = RoundedCornerShape(16.dp)
            )
            .clickable {
                viewReport()
            }
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // time and delete image
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The time string is shown exactly as stored in the record, with no formatting
                // here.
                Text(
                    text = record.userMeasurementTime,
                    color = Color.Gray,
                    fontSize = 12.sp,
                )

                // Because this spacer has weight, the row stretches to the full width, and the
                // spacer takes the leftover room so the delete icon sits at the far end.
                Spacer(Modifier.weight(1f))

                // When isDelete is false, no icon is drawn and there is no way to call
                // deleteRecord from this card.
                if (isDelete) {
                    // delete image
                    Image(
                        painter = painterResource(R.mipmap.ic_close),
                        contentDescription = "删除记录",
                        modifier = Modifier
                            .size(20.dp)
                            .clickable(
                                MutableInteractionSource(),
                                null,
                                onClick = { deleteRecord() }
                            )
                    )
                }
            }

            Spacer(Modifier.height(8.dp))

            Divider(
                modifier = Modifier.height(1.dp),
            )

            Spacer(Modifier.height(8.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Center
            ) {
                // The three equal-weight spacers split the leftover width evenly around the two
                // items. For example, in a 300dp row with items 80dp and 100dp wide, the remaining
                // 120dp becomes three gaps of 40dp each.
                Spacer(Modifier.weight(1f))

                // average pressure
                VenRecordItem(
                    stringResource(R.string.ventilator_item_avg_pressure),
                    venResult.avgPressure,
                    "cmH2O",
                    themePurple
                )

                Spacer(Modifier.weight(1f))

                // average leak
                VenRecordItem(
                    stringResource(R.string.nAvg_leak),
                    venResult.avgLeak,
                    "L/min",
                    themePurple
                )

                Spacer(Modifier.weight(1f))
            }

            Spacer(Modifier.height(8.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Center
            ) {
                Spacer(Modifier.weight(1f))

                // therapy minutes
                VenRecordItem(
                    stringResource(R.string.ventilator_item_therapy_minutes),
                    venResult.therapyMinutes,
                    stringResource(R.string.ventilator_head_minute_unit),
                    themePurple
                )

                Spacer(Modifier.weight(1f))

                // ahi
                VenRecordItem(
                    "AHI",
                    venResult.ahi,
                    "",
                    themePurple
                )

                Spacer(Modifier.weight(1f))
            }
        }
    }
}

/**
 * Draws a gray label above a bold value in themeColor. The unit follows the value only when both
 * are non-empty, so an empty value shows "--" alone. Bottom alignment and a 1dp bottom pad keep
 * the smaller unit text close to the value's baseline.
 */
@Composable
private fun VenRecordItem(label: String, value: String, unit: String, themeColor: Color) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = label,
            color = Color.Gray,
            fontSize = 12.sp,
        )

        Row(
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.Start,
        ) {

            Text(
                text = if(value.isEmpty()) "--" else value,
                color = themeColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )

            if (unit.isNotEmpty() && value.isNotEmpty()) {

                Spacer(Modifier.width(2.dp))

                Text(
                    text = unit,
                    modifier = Modifier.padding(bottom = 1.dp),
                    color = Color.Gray,
                    fontSize = 10.sp,
                )
            }
        }
    }
}

/*
 * Renders one temperature record as a rounded card with three parts: a header row, a divider, and
 * a centered block showing a label and the temperature. The header shows the measurement time and,
 * when isDelete is true, a close icon whose click calls deleteRecord; the function holds no delete
 * state of its own. The unit code from settingInfo.unit is converted once per use with toInt and
 * drives both the number formatting and the suffix, so the value and its symbol always follow the
 * same setting.
 */
package com.velritra.jianao.compose.screen.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velritra.jianao.R
import com.velritra.jianao.api.entity.pojo.TemptureTieSettingInfo
import com.velritra.jianao.compose.constant.RecentRecordInfo
import com.velritra.jianao.compose.t31helper.TemperatureUnitHelper

@Composable
fun T28DetailRecordItem(
    isDelete: Boolean = true,
    settingInfo: TemptureTieSettingInfo,
    record: RecentRecordInfo,
    deleteRecord: () -> Unit = {},

    ) {
    // The symbol is computed once here and appended directly after the formatted value in the
    // second Text, with no separator.
    val unit = TemperatureUnitHelper.getUnitSymbol(settingInfo.unit.toInt())
    // Padding comes before background, so the 16dp/8dp margin stays outside the colored rounded
    // card; swapping the order would paint the margin too.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(
                colorResource(id = R.color.new_card_bg),
                shape = RoundedCornerShape(16.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 8.dp
            )
        ) {
            Text(
                text = record.userMeasurementTime,
                fontSize = 12.sp,
                color = Color.Gray,
            )
            // The weighted spacer takes all leftover width, pushing the close icon to the right
            // edge while the time stays left.
            Spacer(modifier = Modifier.weight(1f))

            // Defaults to true, so callers must pass false explicitly to get a read-only card with
            // only the time in the header.
            if (isDelete) {
                val interactionSource = MutableInteractionSource()
                // indication = null means tapping the icon shows no ripple or press feedback; only
                // deleteRecord runs.
                Image(
                    painter = painterResource(id = R.mipmap.ic_close),
                    contentDescription = "删除记录",
                    modifier = Modifier
                        .size(20.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { deleteRecord() }
                        )
                )
            }
        }

        Divider(
            modifier = Modifier
                .height(1.dp)
                .padding(horizontal = 16.dp)
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Paired with the weighted spacer after the inner Column, equal weights split the free
            // width evenly and center the block.
            Spacer(modifier = Modifier.weight(1f))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Centering within the Column keeps this label aligned over the value text
                // whichever of the two is wider.
                Text(
                    text = stringResource(R.string.measuring_temperature),
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .align(Alignment.CenterHorizontally),
                    color = Color.Gray,
                    fontSize = 14.sp
                )
                Text(
                    text = TemperatureUnitHelper.formatTempString(
                        record.t28Result.temperature,
                        settingInfo.unit.toInt()
                    )
                            + unit,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .align(Alignment.CenterHorizontally),
                    color = colorResource(R.color.new_theme_purple),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )

                // Adds bottom space inside the card, since the value Text has only horizontal
                // padding.
                Spacer(Modifier.height(8.dp))
            }
            Spacer(modifier = Modifier.weight(1f))
        }
    }

}

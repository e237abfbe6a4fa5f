/*
 * Renders one recent-record card: the measurement time, an optional delete icon, a divider, then
 * the average and maximum temperatures with a view-report button. The temperature unit comes from
 * settingInfo; the same integer selects both the symbol and the formatting of both temperature
 * values, so the numbers and symbol always match. The card does not delete records or open reports
 * itself. It only forwards taps to deleteRecord and viewReport.
 */
package com.velritra.jianao.compose.screen.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velritra.jianao.R
import com.velritra.jianao.api.entity.pojo.TemptureTieSettingInfo
import com.velritra.jianao.compose.constant.RecentRecordInfo
import com.velritra.jianao.compose.t31helper.TemperatureUnitHelper

/**
 * Both callbacks default to no-ops, so a caller can leave either out and the tap does nothing.
 * isDelete defaults to true, so the close icon is shown unless a caller passes false.
 */
@Composable
fun T31DetailRecordItem(
    isDelete: Boolean = true,
    record: RecentRecordInfo,
    settingInfo: TemptureTieSettingInfo,
    deleteRecord: () -> Unit = {},
    viewReport: () -> Unit = {}
) {
    // The unit is converted to an Int once and reused by the symbol lookup and both
    // formatTempString calls below. This keeps all three in the same unit.
    val unit = settingInfo.unit.toInt()
    val unitSymbol = TemperatureUnitHelper.getUnitSymbol(unit) // 获取对应单位符号
    
    // Padding comes before background in the modifier chain. The 16dp/8dp padding therefore acts
    // as an outer margin, and the rounded background is drawn only inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(
                color = colorResource(id = R.color.new_card_bg), 
                shape = RoundedCornerShape(16.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 头部区域：时间和删除按钮
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // 显示测量时间
            Text(
                text = record.userMeasurementTime,
                color = Color.Gray,
                fontSize = 12.sp
            )
            // The weighted spacer takes the leftover width of the header row. This pushes the
            // delete icon to the far end, opposite the timestamp.
            Spacer(modifier = Modifier.weight(1f))
            // 删除图标
            if (isDelete) {
                // Shown only when isDelete is true. Setting indication to null means a tap gives
                // no ripple or press feedback; it only calls deleteRecord.
                Image(
                    painter = painterResource(id = R.mipmap.ic_close),
                    contentDescription = "删除记录",
                    modifier = Modifier
                        .size(20.dp)
                        .clickable(
                            interactionSource = MutableInteractionSource(),
                            indication = null
                        ) { deleteRecord() }
                )
            }
        }
        
        // The 1dp height is set before the horizontal padding, so the line is inset 16dp from each
        // side of the card instead of spanning its full width.
        Divider(
            modifier = Modifier
                .height(1.dp)
                .padding(horizontal = 16.dp, vertical = 0.dp)
        )
        // 温度信息区域
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // 平均温度区域
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top, 
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // maxLines = 2 lets a long translated label wrap onto a second line rather than
                // being cut off after one.
                Text(
                    text = stringResource(R.string.health_target_body_temperature_paste_info_average_temp1),
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = Color.Gray,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    maxLines = 2
                )
                
                // 获取平均温度并转换
                val avgTemperature = record.t31Result.avgTemperature
                // The formatted number and the unit symbol are joined with no space between them.
                // Because this column and the maximum column both have weight 1f, they split
                // equally the width left after the report column.
                Text(
                    text = "${TemperatureUnitHelper.formatTempString(avgTemperature, unit)}$unitSymbol",
                    color = colorResource(id = R.color.new_theme_purple),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            
            // 最大温度区域
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.health_target_body_temperature_paste_info_max_temperature),
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = Color.Gray,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    maxLines = 2
                )
                
                // 获取最大温度并转换
                val maxTemperature = record.t31Result.maxTemperature
                // Mirrors the average block: the same unit and symbol are applied to
                // maxTemperature, so both readings are formatted identically.
                Text(
                    text = "${TemperatureUnitHelper.formatTempString(maxTemperature, unit)}$unitSymbol",
                    color = colorResource(id = R.color.new_theme_purple),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // 报告按钮区域
            Column(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .clickable { viewReport() },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The tint replaces the icon's own colours with the light purple theme colour.
                Image(
                    painter = painterResource(id = R.mipmap.ic_check_report),
                    contentDescription = "报告",
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .size(25.dp),
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.new_theme_purple_light))
                )
                
                // The whole report column, icon and label together, is the tap target that
                // triggers viewReport. It has no weight, so it is measured at its natural width
                // before the two temperature columns share the rest.
                Text(
                    text = stringResource(id = R.string.check_report),
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = Color.Gray,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    maxLines = 2
                )
            }
        }
    }
}

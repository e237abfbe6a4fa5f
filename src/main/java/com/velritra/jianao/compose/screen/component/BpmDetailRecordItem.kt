/*
 * Draws one blood-pressure record as a rounded card for a record list. The card has three parts in
 * order: a header row, a divider and a row of three values. The header shows the measurement time,
 * a user label chosen from the record's group id and, optionally, a close icon that calls back to
 * the caller to delete the record. The value row splits its width equally between systolic,
 * diastolic and pulse columns. The composable keeps no state, so every value it shows comes from
 * the record passed in.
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velritra.jianao.R
import com.velritra.jianao.compose.constant.RecentRecordInfo

/**
 * Renders straight from the record, and deletion is left to the caller through deleteRecord. With
 * the defaults, isDelete is true and deleteRecord does nothing, so the close icon appears but a
 * tap on it has no effect unless the caller passes a handler.
 */
@Composable
fun BpmDetailRecordItem(
    isDelete: Boolean = true,
    record: RecentRecordInfo,
    deleteRecord: () -> Unit = {},
) {
    // Padding comes before background, so the background is drawn inside the 16dp and 8dp insets
    // and the padding works as an outer margin around the card.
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
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = record.userMeasurementTime,
                color = Color.Gray,
                fontSize = 12.sp
            )
            // The weighted spacer takes the width left in the header row, which pushes the user
            // label and close icon to the far end while the time stays at the start.
            Spacer(modifier = Modifier.weight(1f))
            // Label of the user group the record belongs to
            val userText = if (record.userGroupId > 0)
                stringResource(id = R.string.dialog_chose_user1)
            else stringResource(id = R.string.dialog_chose_user2)
            // stringResource returns the resource text, and the label Text is skipped when that
            // text is empty, so no padded blank space is left before the icon.
            if (userText.isNotEmpty()) {
                Text(
                    text = userText,
                    modifier = Modifier.padding(end = 8.dp),
                    color = colorResource(
                        id = R.color.new_theme_purple
                    ),
                    fontSize = 12.sp
                )
            }
            // Only when isDelete is true is the icon composed, so list screens that pass false get
            // a header with no way to delete.
            if (isDelete) {
                Image(
                    painter = painterResource(id = R.mipmap.ic_close),
                    contentDescription = "\u5220\u9664\u8bb0\u5f55",
                    modifier = Modifier
                        .size(20.dp)
                        .clickable(
                            interactionSource = MutableInteractionSource(),
                            indication = null
                        ) { deleteRecord() }
                )
            }
        }
        // The height is set first and the horizontal padding then insets the 1dp line, so it stops
        // 16dp short of each card edge.
        Divider(
            modifier = Modifier
                .height(1.dp)
                .padding(horizontal = 16.dp)
        )
        // Each of the three child columns has weight 1f, so they share the row equally; in a 330dp
        // wide row each gets 110dp.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Long label translations wrap to at most two lines and then end in an ellipsis,
                // so columns with different label lengths still keep a bounded height.
                Text(
                    text = stringResource(id = R.string.health_target_sphygmomanometer_info_systolic),
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = Color.Gray,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // The systolic value is shown exactly as the string in bpmResult, with no
                // formatting or unit added here.
                Text(
                    text = record.bpmResult.sbp,
                    color = colorResource(
                        id = R.color.new_theme_purple
                    ),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                // The bottom spacer keeps the values 8dp clear of the card's rounded bottom edge.
                // The same spacer closes each of the three columns.
                Spacer(modifier = Modifier.height(8.dp))
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.health_target_sphygmomanometer_info_diastolic),
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = Color.Gray,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // The diastolic value, like the systolic one, is passed through unchanged from
                // bpmResult.
                Text(
                    text = record.bpmResult.dbp,
                    color = colorResource(
                        id = R.color.new_theme_purple
                    ),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.health_target_sphygmomanometer_info_heart),
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = Color.Gray,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // The pulse value is also shown as the raw string from bpmResult, under the heart
                // label.
                Text(
                    text = record.bpmResult.pulse,
                    color = colorResource(
                        id = R.color.new_theme_purple
                    ),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}

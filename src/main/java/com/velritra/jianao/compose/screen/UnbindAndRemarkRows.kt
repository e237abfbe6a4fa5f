/*
 * Composable menu content made of two tappable text rows with a thin divider between them. Each
 * row closes the menu by clearing expanded and opens its own dialog by setting one of the two
 * dialog flags. The caller owns all three MutableState values and decides from them whether the
 * menu and each dialog are shown. Invoking an instance must happen inside a composition, because
 * the rows read their labels with stringResource.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velritra.jianao.R

class UnbindAndRemarkRows(
    private val expanded: MutableState<Boolean>,
    private val showUnbindDialog: MutableState<Boolean>,
    private val showRemarkDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Clickable comes before padding in the modifier chain, so the full-width padded row,
            // not just the glyphs, responds to taps.
            Text(
                text = stringResource(R.string.unbind_device),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Clearing expanded together with raising the dialog flag keeps the menu
                        // from staying open behind the unbind dialog.
                        expanded.value = false
                        showUnbindDialog.value = true
                    }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                color = Color.Black,
                fontSize = 13.sp,
            )

            // The divider is inset 16 dp on each side to line up with the rows' horizontal
            // padding.
            androidx.compose.material.Divider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = Color.Gray.copy(alpha = 0.2f),
                thickness = 0.6.dp,
                startIndent = 0.dp
            )

            Text(
                text = stringResource(R.string.set_remark),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Same pattern as the unbind row, but it raises the remark dialog flag
                        // instead.
                        expanded.value = false
                        showRemarkDialog.value = true
                    }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                color = Color.Black,
                fontSize = 13.sp,

                )
        }
    }

}

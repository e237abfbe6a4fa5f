/*
 * Shows a placeholder when there is no data to list: a fixed-size image above a gray message,
 * centered in the space the parent gives.
 */
package com.velritra.jianao.compose.screen.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velritra.jianao.R

@Composable
fun EmptyState() {
    // fillMaxSize, together with centered arrangement and alignment, puts the image and text as
    // one group in the middle of the available area.
    Column(
        Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is always drawn at 150dp square, whatever its source size, and its content
        // description is a literal string, not a resource.
        Image(
            painter = painterResource(id = R.mipmap.img_gift_empty),
            contentDescription = "暂无数据",
            modifier = Modifier.size(150.dp)
        )
        // The 16dp top padding keeps the message apart from the image, and the text comes from a
        // string resource.
        Text(
            text = stringResource(id = R.string.empty_data),
            modifier = Modifier.padding(top = 16.dp),
            color = Color.Gray,
            fontSize = 14.sp
        )
    }
}

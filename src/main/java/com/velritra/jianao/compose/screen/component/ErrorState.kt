/*
 * Shows a centered error panel with an image, a headline message and a detail line, where the
 * detail text is first mapped from known network failure phrases to localized messages, in one
 * composable.
 */
package com.velritra.jianao.compose.screen.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velritra.jianao.R

/**
 * The default headline comes from a string resource, so it is resolved inside composition; callers
 * can pass any text, and the same text also serves as the image's content description.
 */
@Composable
fun ErrorState(
    message:String = stringResource(id = R.string.error_code_message),
    errorMsg:String="",
    modifier: Modifier=Modifier) {
  // Replace low-level network failure texts with user-facing messages
  val errorMsg=if (errorMsg.contains("Network unavailable",true)||
      errorMsg.contains("Unable to resolve host",true)||
      errorMsg.contains("No address associated with hostname", ignoreCase = true)
  ){
    // Phrases are matched case-insensitively and this branch is tested first, so a text holding
    // both "Unable to resolve host" and "timeout" gets the network-unavailable message.
    stringResource(id = R.string.common_request_network_error)
  }else if (errorMsg.contains("timeout", ignoreCase = true)||
      errorMsg.contains("failed to connect", ignoreCase = true)||
      errorMsg.contains("Connection refused", ignoreCase = true)||
      errorMsg.contains("ContentCatcherService", ignoreCase = true)
  ){
    // This branch is reached only when no phrase from the first group matched.
    stringResource(id = R.string.common_request_network_timeout)
  }else{
    // Any other text, including the default empty string, is shown unchanged, so an empty detail
    // line still takes up its 16.dp top padding.
    errorMsg
  }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.mipmap.img_gift_empty),
            contentDescription = message,
            modifier = Modifier.size(80.dp)
        )
        Text(
            text = message,
            modifier = Modifier.padding(top = 8.dp),
            color = Color.Gray,
            fontSize = 16.sp
        )
        Text(
            text = errorMsg,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(top = 16.dp)
                .align(Alignment.CenterHorizontally),
            color = Color.Gray,
            fontSize = 12.sp
        )
    }
}

/*
 * Reads the model's loading, error and guide-text flows as Compose state, and asks the model for
 * the device's text once per device id; a null id sends no request. Below a back-arrow header, a
 * scrolling area shows the product picture and then exactly one of a spinner, the error, or the
 * text. The next-step button stays below that area, and the screen hands onBack and onNext to its
 * caller.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.velritra.jianao.R
import com.velritra.jianao.api.entity.pojo.newPojo.NewDevice
import com.velritra.jianao.compose.model.AddDeviceGuideModel
import com.velritra.jianao.compose.screen.component.ErrorState
import com.velritra.jianao.compose.screen.component.GradientButton
import com.velritra.jianao.compose.screen.component.LoadingState

/**
 * How to get a product ready for pairing: its picture and the guide text the server holds for it,
 * then the next step (searching for it).
 */
@Composable
fun AddDeviceGuide(
    device: NewDevice,
    model: AddDeviceGuideModel,
    onBack: () -> Unit,
    onNext: () -> Unit,
) {
    val isLoading by model.isLoading.collectAsState()
    val error by model.error.collectAsState()
    val linkText by model.linkText.collectAsState()
    // Keyed on deviceId, so recomposition does not fetch again, while a different device restarts
    // the effect and fetches its text.
    LaunchedEffect(device.deviceId) { device.deviceId?.let { model.getSingleDeviceTextDetail(it) } }

    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().padding(8.dp)) {
            IconButton(onClick = onBack) { Icon(Icons.Default.ArrowBack, contentDescription = null) }
            // A null device name shows as an empty title instead of failing.
            Text(device.deviceName ?: "", fontSize = 17.sp, fontWeight = FontWeight.Bold)
        }
        // weight(1f) gives the scrolling area the height left over by the header and button, which
        // keeps the button pinned at the bottom.
        Column(
            modifier = Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Uses deviceImgUrl, or iconUrl when that is null; the grey logo shows while loading
            // and if the load fails.
            AsyncImage(
                model = device.deviceImgUrl ?: device.iconUrl,
                contentDescription = device.deviceName,
                placeholder = painterResource(R.mipmap.ic_logo_grey),
                error = painterResource(R.mipmap.ic_logo_grey),
                modifier = Modifier.size(160.dp)
            )
            Spacer(Modifier.height(16.dp))
            // Loading is checked before the error, so a request in progress shows the spinner even
            // when an old error remains; with neither, the text shows, or an empty string if it is
            // null.
            when {
                isLoading -> LoadingState()
                error != null -> ErrorState(errorMsg = error ?: "", modifier = Modifier.fillMaxWidth())
                else -> Text(linkText ?: "", fontSize = 14.sp, color = Color.DarkGray, lineHeight = 22.sp)
            }
        }
        // onNext does not depend on the loading or error state, so the user can continue even when
        // the guide text failed to load.
        GradientButton(onClick = onNext, modifier = Modifier.fillMaxWidth().padding(24.dp).height(48.dp), content = { Row(content = addDeviceGuideNextStepContent) })
    }
}

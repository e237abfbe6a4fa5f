/*
 * Builds a device-sharing panel that shows a QR code and a copy-code button. ShareContent starts a
 * single load of share data through DeviceDetailModel and collects its loading, error, QR and code
 * flows as state. It passes those values to QrCode and CopyPWD. Both children resolve state in the
 * same order, loading first, then error, then content. The QR image is decoded from base64 text,
 * and the code is copied to the clipboard and also stored through ShareCodeUtils.
 */
package com.velritra.jianao.compose.screen.component

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velritra.jianao.R
import com.velritra.jianao.compose.constant.DeviceInfo
import com.velritra.jianao.compose.model.DeviceDetailModel
import com.velritra.jianao.utils.ShareCodeUtils

/**
 * Only the button's label reacts to loading and error. The click handler checks nothing but
 * psCode, so a tap before the code arrives, while it is still empty, shows the failure toast.
 */
@Composable
fun CopyPWD(context: Context, isGscLoading: Boolean, gscError: String?, psCode: String){
    GradientButton(
        onClick = {
            if (psCode.isEmpty()) {
                Toast.makeText(context, context.getString(R.string.share_code_copy_fail), Toast.LENGTH_SHORT).show()
            }else{
                val clipboard =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The code is stored as a plain-text clip labelled "pwd".
                val clip = ClipData.newPlainText("pwd", psCode)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context, context.getString(R.string.share_code_copy_success), Toast.LENGTH_SHORT).show()

                // The code is saved only on the non-empty branch, after the clip has been set and
                // the success toast shown.
                ShareCodeUtils.saveMySharedCode(context, psCode)
            }


        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(50.dp)
    ){
        // Loading wins over an error, so a stale error stays hidden while a new load runs.
        if (isGscLoading){
            LoadingState(spinnerSize = 30.dp)
        }else if (gscError != null){
            Text("Error", color = Color.White)
        }else{
            Text(
                stringResource(R.string.share_code_copy)
                , color = Color.White)
        }
    }
}

@Composable
fun QrCode(isGscLoading: Boolean, gscError: String?, qrCodeBase64: String ){
    if (isGscLoading){
        LoadingState()
    }else if (gscError != null){
        ErrorState(message = gscError)
    }else{
        // Keying remember on qrCodeBase64 means decoding runs again only when the string changes,
        // not on every recomposition.
        var imageBitmap  = remember(qrCodeBase64) {
            try {
                // Accepts either raw base64 or a data URI. For example,
                // "data:image/png;base64,AAAA" becomes "AAAA", the text after the first comma.
                val base64Data =  if (qrCodeBase64.contains(",")) {
                    qrCodeBase64.substringAfter(",")
                } else {
                    qrCodeBase64
                }

                // Malformed base64 throws and is caught below. Bytes that are not an image make
                // decodeByteArray return null, so both cases give a null bitmap.
                val imageBytes = Base64.decode(base64Data, Base64.DEFAULT)
                BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            } catch (e: Exception) {
                null
            }
        }
        // When the bitmap is null nothing is drawn, with no placeholder or message.
        imageBitmap?.let{
            Image(
                bitmap = it.asImageBitmap(),
                contentDescription = "qrcode",
                modifier = Modifier
                    .fillMaxWidth()
                    .size(190.dp)  // 设置图片大小
            )
        }
    }
}

@Composable
fun ShareContent(
    device: DeviceInfo, deviceDetailModel: DeviceDetailModel, userMeasurementId: Int ) {
    val context = LocalContext.current
    // Each collectAsState recomposes this screen whenever the model emits a new value.
    val isGscLoading by deviceDetailModel.isGscLoading.collectAsState()
    val gscError by deviceDetailModel.gscError.collectAsState()
    val gscQrCode by deviceDetailModel.gscQrCode.collectAsState()
    val gscPsCode by deviceDetailModel.gscPsCode.collectAsState()

    // The Unit key runs the load once per entry into composition. It does not rerun if device or
    // userMeasurementId change later.
    LaunchedEffect(Unit) {
        deviceDetailModel.loadDeviceShareQROrPsCode(
            device.sceneId.toInt(),
            device.userIndexId,
            userMeasurementId
        )
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 提示文字
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            MarqueeText(
                stringResource(R.string.open_app_scan_share_qr_code),
                textAlign = TextAlign.Center
            )
        }

        // 二维码图片
        QrCode(isGscLoading, gscError, gscQrCode)

        Spacer(modifier = Modifier.height(8.dp))
        // Receives the same loading and error values as QrCode, so both widgets switch state
        // together.
        CopyPWD(context, isGscLoading, gscError, gscPsCode)
    }
}

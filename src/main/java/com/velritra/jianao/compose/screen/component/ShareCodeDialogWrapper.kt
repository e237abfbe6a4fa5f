/*
 * Shows a confirm dialog for following a user by share code, which comes either from a clipboard
 * check or from a code the caller passes in. Both sources put the core code in shareCode and the
 * full text in fullShareCode, then set showDialog; the dialog renders only while showDialog is
 * true and shareCode is non-empty. Confirming calls mainViewModel.followUser and sets
 * hasFollowRequest, and the isFuLoading effect closes the dialog once loading ends without
 * fuError. Ignoring closes it and passes both code forms to ShareCodeUtils.ignoreCode.
 */
package com.velritra.jianao.compose.screen.component

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velritra.jianao.R
import com.velritra.jianao.compose.model.MainViewModel
import com.velritra.jianao.utils.ShareCodeUtils

@Composable
fun ShareCodeDialogWrapper(
    shareType: Int = 0,
    mainViewModel: MainViewModel,
    selectedTab: MutableIntState,
    clipboardCheckTrigger: Int = 0,
    verifiedShareCode: String? = null,
    onDismiss: () -> Unit = {},
    onSuccess: () -> Unit = {}
) {
    val context: Context = LocalContext.current
    val isFuLoading by mainViewModel.isFuLoading.collectAsState()
    val fuError by mainViewModel.fuError.collectAsState()

    // Set only by the confirm button, so a loading cycle the user didn't start from this dialog
    // never closes it or switches tabs.
    val hasFollowRequest = remember { mutableStateOf(false) }
    val shareCode = remember { mutableStateOf("") }
    val fullShareCode = remember { mutableStateOf("") }
    val showDialog = remember { mutableStateOf(false) }

    // 关注成功后刷新对应界面
    LaunchedEffect(isFuLoading) {
        // The effect is keyed only on isFuLoading and reads fuError as it is at that moment. If
        // loading ends with fuError non-null, the flag stays true and the dialog stays open for a
        // retry.
        if (hasFollowRequest.value && !isFuLoading && fuError == null) {
            hasFollowRequest.value = false
            showDialog.value = false
            // Guarded so an unchanged tab index is not written again; any other tab is reset to
            // index 0 before onSuccess runs.
            if (selectedTab.intValue != 0) {
                selectedTab.intValue = 0
            }
            onSuccess()
        }
    }

    // 剪贴板检测
    LaunchedEffect(clipboardCheckTrigger) {
        // The default of 0 skips the check on first composition. Each new positive value runs the
        // check once, so the caller must change the number to check again.
        if (clipboardCheckTrigger > 0) {
            val info = ShareCodeUtils.checkClipboardFull(context)
            if (info != null) {
                // A code that is already showing is not set again, while a different code replaces
                // the one on screen.
                if (!showDialog.value || shareCode.value != info.coreCode) {
                    shareCode.value = info.coreCode
                    fullShareCode.value = info.fullText
                    showDialog.value = true
                }
            }
        }
    }

    // 外部传入的分享码
    LaunchedEffect(verifiedShareCode) {
        // Null or empty input is ignored and onDismiss is not called. The core code is extracted
        // from the input, while the trimmed full text is kept for the follow call.
        if (verifiedShareCode != null && verifiedShareCode.isNotEmpty()) {
            val core = ShareCodeUtils.extractCoreCode(verifiedShareCode)
            if (!showDialog.value || shareCode.value != core) {
                shareCode.value = core
                fullShareCode.value = verifiedShareCode.trim()
                showDialog.value = true
            }
            // Runs even when the same code is already showing, so the caller can clear verifiedShareCode.
            // Because the effect is keyed on verifiedShareCode, passing the same value again would not
            // re-run it until it changes.
            onDismiss()
        }
    }

    // 弹窗显示
    if (showDialog.value && shareCode.value.isNotEmpty()) {
        val followTitle = stringResource(id = R.string.friends_follow_input_title)
        val followText = stringResource(id = R.string.following)
        val ignoreCodeText = stringResource(id = R.string.ignore)
        // Confirm leaves the dialog open; the isFuLoading effect closes it. The full text is sent
        // when present, else the core code. On success the core code goes to
        // ShareCodeUtils.confirmCode; failure is not handled here. Ignoring or tapping outside
        // also clears hasFollowRequest.
        ConfirmDialog(
            showDialog = true,
            cancelText = ignoreCodeText,
            onDismiss = {
                showDialog.value = false
                hasFollowRequest.value = false
                ShareCodeUtils.ignoreCode(shareCode.value, fullShareCode.value)
            },
            confirmText = followText,
            onConfirm = {
                hasFollowRequest.value = true
                mainViewModel.followUser(
                    if (fullShareCode.value.isNotEmpty()) fullShareCode.value else shareCode.value,
                    onSuccess = { ShareCodeUtils.confirmCode(context, shareCode.value) },
                    onFailure = { }
                )
            },
            title = followTitle,
            dismissOnClickOutside = true,
            isContent = true
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Image(
                    painter = painterResource(R.mipmap.ic_qinyou_1),
                    contentDescription = null,
                    modifier = Modifier
                        .size(55.dp)
                        .align(Alignment.CenterHorizontally)
                )
                Spacer(modifier = Modifier.height(8.dp))
                // shareType 0 shows the link-detected text, and any other value shows the
                // QR-scanned text.
                val detectedText = if (shareType == 0) stringResource(R.string.share_link_detected) else stringResource(R.string.share_qr_code_scanned)
                Text(
                    text = detectedText,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(4.dp))
                val hintText = stringResource(R.string.friends_follow_share)
                Text(
                    text = hintText,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

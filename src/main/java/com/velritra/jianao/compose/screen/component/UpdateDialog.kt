/*
 * Shows an app-update prompt as a full-screen overlay on top of an activity's content.
 * showUpdateDialog turns a nullable AppVersionInfo into an AppUpdateInfo with fallback values,
 * renders UpdateDialog inside a new ComposeView and attaches it with addContentView. Closing the
 * dialog means removing that ComposeView from its parent, not changing the showDialog flag. When
 * isUpdate is 0 the user can close the prompt; any other value leaves the update button as the
 * only action.
 */
package com.velritra.jianao.compose.screen.component

import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.fragment.app.FragmentActivity
import com.velritra.jianao.R
import com.velritra.jianao.api.entity.pojo.AppVersionInfo
import com.velritra.jianao.compose.constant.AppUpdateInfo
import com.velritra.jianao.compose.utils.AppUpdateLauncher

@Composable
fun UpdateDialog(showDialog: Boolean, updateInfo: AppUpdateInfo, onDismiss: () -> Unit) {
    // showUpdateDialog always passes true, so there the dialog is hidden by detaching the host
    // view, not by this flag.
    if (!showDialog) return
    // The empty handler consumes back presses while the dialog is composed, so back never closes
    // it, even when isUpdate is 0.
    BackHandler(enabled = true) { }
    val context = LocalContext.current
    val clickableWithoutIndication = remember { MutableInteractionSource() }
    // Max zIndex draws the 50% black scrim above sibling composables, and the scrim's clickable
    // has no ripple because indication is null.
    Box(
        modifier = Modifier.fillMaxSize().zIndex(Float.MAX_VALUE).background(Color.Black.copy(alpha = 0.5f)).clickable(
            interactionSource = clickableWithoutIndication, indication = null, enabled = false, onClick = { },
        ), contentAlignment = Alignment.Center
    ) {
        Column(modifier = Modifier.padding(horizontal = 32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Column(
                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(Color.White),
                horizontalAlignment = Alignment.Start
            ) {
                Image(
                    painter = painterResource(R.mipmap.bg_card_2), contentDescription = null, modifier = Modifier.fillMaxWidth()
                        .height(130.dp).clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)), contentScale = ContentScale.Crop
                )
                Text(
                    text = updateInfo.title,
                    modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, top = 20.dp),
                    color = Color.Black,
                    fontWeight = FontWeight.Bold,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Start,
                )
                // The version gets a "V" prefix, with the notes on the next line: versionName
                // "2.1.0" gives "V2.1.0" followed by the content text. An empty versionName shows
                // just "V".
                Text(
                    text = "V" + updateInfo.versionName + "\n" + updateInfo.content,
                    modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, top = 12.dp, bottom = 24.dp),
                    color = Color(0xFF666666),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start,
                    lineHeight = 20.sp
                )
                GradientButton(
                    onClick = {
                        if (updateInfo.isUpdate == 0) {
                            onDismiss()
                        }
                        if (updateInfo.url.isNotEmpty()) {
                            AppUpdateLauncher.launchUpdate(context, updateInfo.url)
                        } else {
                            // An empty url happens when AppVersionInfo.url was null. Only a toast
                            // is shown, and the dialog stays unless isUpdate is 0.
                            Toast.makeText(context, R.string.mine_about_check_request_failure, Toast.LENGTH_SHORT).show()
                        }
                    },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).height(48.dp),
                    shape = RoundedCornerShape(16.dp)
                ) {
                    Text(text = "立即更新", color = Color.White)
                }
                Spacer(modifier = Modifier.height(20.dp))

            }
            // The close icon appears only when isUpdate is 0, so any other value gives no way to
            // close the dialog.
            if (updateInfo.isUpdate == 0) {
                Spacer(modifier = Modifier.height(20.dp))
                // This interaction source is remembered only while the branch is composed, and it
                // shadows the outer one of the same name.
                val clickableWithoutIndication = remember { MutableInteractionSource() }
                Image(
                    painter = painterResource(R.mipmap.ic_close), contentDescription = stringResource(R.string.common_action_cancel), modifier = Modifier.size(44.dp).clickable(
                        interactionSource = clickableWithoutIndication,
                        indication = null,
                    ) { onDismiss() }
                )
            }
        }
    }
}

/**
 * @param activity Context（用于添加 View 到视图树）
 * @param appVersionInfo 版本信息
 */
fun showUpdateDialog(
    activity: FragmentActivity, appVersionInfo: AppVersionInfo,
) {
    val composeView = ComposeView(activity)
    val title = activity.getString(R.string.mine_about_check_title)
    // Null fields fall back as follows: missing alertContent uses the no_updates string, a missing
    // url becomes "" (which leads to the toast branch), and a missing isUpdate becomes 0 (which
    // makes the dialog closable).
    val description = appVersionInfo.alertContent ?: activity. getString(R.string.no_updates)
    val downloadUrl = appVersionInfo.url ?: ""
    val versionName = appVersionInfo.verisonName ?: ""
    val isUpdateCode = appVersionInfo.isUpdate ?: 0

    val updateInfo = AppUpdateInfo(
        title = title,
        content = description,
        url = downloadUrl,
        versionName = versionName,
        isUpdate = isUpdateCode
    )

    // onDismiss looks up the current parent when it runs. Once the view has been removed, the
    // parent is null and later calls do nothing.
    composeView.setContent {
        UpdateDialog(
            showDialog = true,
            updateInfo = updateInfo,
            onDismiss = {
                // 移除 View 关闭弹窗
                (composeView.parent as? ViewGroup)?.removeView(composeView)
            }
        )
    }

    // 将 ComposeView 添加到 DecorView 中
    activity.addContentView(
        composeView, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
    )


}

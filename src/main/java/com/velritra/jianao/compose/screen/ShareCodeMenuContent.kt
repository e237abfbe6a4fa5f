/*
 * Composable popup menu body with two entries: one opens the share-code input and the other starts
 * a camera scan. Both entries first close the dropdown through the shared showDropdown state. The
 * first then raises showInputShareCode. The second checks the camera permission: it calls
 * startScan directly when CAMERA is already granted, and otherwise asks through the supplied
 * launcher, whose result is handled where that launcher was registered.
 */
package com.velritra.jianao.compose.screen

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.velritra.jianao.R

/**
 * 分享码菜单内容处理类
 */
class ShareCodeMenuContent(
    private val showDropdown: MutableState<Boolean>,
    private val showInputShareCode: MutableState<Boolean>,
    private val context: Context,
    private val startScan: () -> Unit,
    private val cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The same 12dp rounded shape is given to the Surface, so its background and 4dp shadow
        // share that outline.
        val popupShape = RoundedCornerShape(12.dp)
        // Fixed 130dp width; each entry uses fillMaxWidth, so the whole row is tappable, not only
        // the text.
        Surface(
            modifier = Modifier.width(130.dp),
            shape = popupShape,
            color = Color.White,
            elevation = 4.dp
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // clickable comes before padding, so the 16dp by 12dp padding lies inside the
                // touch area.
                Text(
                    text = stringResource(R.string.friends_follow_input_share_code_placeholder),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Hide the menu first, then raise the flag that shows the share-code
                            // input.
                            showDropdown.value = false
                            showInputShareCode.value = true
                        }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    color = Color.Black,
                    fontSize = 13.sp
                )
                // Thin, faint divider inset 16dp on both sides to line up with the entry text.
                Divider(modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp), color = Color.Gray.copy(alpha = 0.2f), thickness = 0.6.dp, startIndent = 0.dp)
                Text(
                    text = stringResource(R.string.scan_to_add),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            showDropdown.value = false
                            // Checked on every tap, so a permission revoked in system settings is
                            // noticed on the next scan attempt.
                            val granted = ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.CAMERA
                            ) == PackageManager.PERMISSION_GRANTED
                            if (granted) {
                                startScan()
                            } else {
                                // On this path startScan is not called here; the launcher's
                                // Boolean result goes to the callback registered where it was
                                // created.
                                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                            }
                        }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    color = Color.Black,
                    fontSize = 13.sp
                )
            }
        }
    }
}

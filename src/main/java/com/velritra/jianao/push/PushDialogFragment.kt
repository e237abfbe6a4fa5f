/*
 * Shows a push message as a full-screen transparent dialog that hosts a Compose ConfirmDialog with
 * a title, a message and a confirm button. showIfNotExists is the entry point: it uses a fixed
 * fragment tag so only one instance is on screen, drops messages whose title and content are both
 * empty, and passes both strings through the arguments Bundle via newInstance. onCreateDialog
 * stretches the window edge to edge, and onCreateView reads the arguments back and renders them.
 */
package com.velritra.jianao.push

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import com.velritra.jianao.R
import com.velritra.jianao.compose.screen.component.ConfirmDialog

/**
 * 推送展示弹窗
 *     1. 页面只有一个dialog
 *     2. 弹窗可手动关闭
 *
 */
class PushDialogFragment: AppCompatDialogFragment() {

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_CONTENT = "content"
        private const val TAG = "PushDialogFragment"
        /**
         * Keeping the strings in arguments rather than fields lets the framework restore them when
         * the fragment is recreated.
         */
        fun newInstance(title: String?, content: String?): PushDialogFragment {
            val fragment = PushDialogFragment()
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putString(ARG_CONTENT, content)
            fragment.arguments = args
            return fragment
        }
        fun showIfNotExists(activity: FragmentActivity, title: String?, content: String?) {
            val fragmentManager = activity.supportFragmentManager
            // While one instance is attached, a second call is ignored, so the newer message is
            // dropped rather than queued.
            val existingFragment = fragmentManager.findFragmentByTag(TAG)
            if (existingFragment != null) {
                return
            }
            // The message is skipped only when both fields are null or empty. One non-empty field
            // is enough, and the other is shown as an empty string.
            if ((title.isNullOrEmpty() && content.isNullOrEmpty())) {
                return
            }
            newInstance(title, content).show(fragmentManager, TAG)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The translucent fullscreen theme, the transparent background and the cleared dim flag
        // remove the platform dialog's frame and scrim, leaving all visuals to ConfirmDialog.
        return Dialog(requireContext(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or
                    WindowManager.LayoutParams.FLAG_FULLSCREEN or
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                window?.attributes?.let {
                    it.layoutInDisplayCutoutMode = 1
                }
            }
            // On Android R and later, the window opts out of fitting system windows. Older
            // versions get the same edge-to-edge layout through systemUiVisibility flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window?.setDecorFitsSystemWindows(false)
            } else {
                window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                Box(modifier = Modifier.fillMaxSize()) {
                    val title = arguments?.getString(ARG_TITLE) ?: ""
                    val content = arguments?.getString(ARG_CONTENT) ?: ""
                    // showDialog is fixed to true because the fragment itself controls visibility.
                    // Both callbacks call dismiss(), which removes the fragment and frees the tag
                    // for the next showIfNotExists.
                    ConfirmDialog(
                        showDialog = true,
                        title = title,
                        message = content,
                        confirmText = stringResource(R.string.got_it),
                        isCancel = false,
                        onDismiss = { dismiss() },
                        onConfirm = { dismiss() }
                    )
                }
            }
        }
    }
}

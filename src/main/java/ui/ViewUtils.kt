package ui

import android.app.Dialog
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * View helpers of the camera module's screens.
 */
object ViewUtils {

    /** Pads the view by the display cutout's safe insets once they are known. */
    @JvmStatic
    fun padWithDisplayCutout(view: View) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
        view.setOnApplyWindowInsetsListener { v, insets ->
            insets.displayCutout?.let {
                v.setPadding(it.safeInsetLeft, it.safeInsetTop, it.safeInsetRight, it.safeInsetBottom)
            }
            insets
        }
        view.requestApplyInsets()
    }

    /** Shows the dialog without taking the screen out of full-screen mode. */
    @JvmStatic
    fun showDialog(dialog: Dialog) {
        val window = dialog.window
        // Not focusable while showing, so the system bars stay hidden behind it.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        dialog.show()
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }
}

package app.media

import android.content.Context
import android.content.pm.PackageManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

object MediaFiles {
    /**
     * Media file extensions.
     */
    val extensions = arrayOf("JPG")

    /**
     * Creates a new file in [baseFolder] with a timestamped name using [format] and [extension].
     */
    fun createTimestampedFile(baseFolder: File, format: String, extension: String): File {
        return File(
            baseFolder,
            SimpleDateFormat(format, Locale.US).format(System.currentTimeMillis()) + extension
        )
    }

    /**
     * Returns a directory in that applications media storage, or the files directory if no media
     * storage is available.
     */
    fun getOutputDirectory(context: Context): File {

        val contextNow = context.applicationContext
        // The app label names the subfolder, so a changed label puts new files in another folder.
        val appName = contextNow.packageManager
            .getApplicationInfo(contextNow.packageName, PackageManager.GET_META_DATA)
            .loadLabel(contextNow.packageManager)
            .toString()

        val mediaDir = context.externalMediaDirs.firstOrNull()?.let {
            File(it, appName)
                .apply {
                    // The mkdirs result is ignored; the exists() check below decides.
                    mkdirs()
                }
        }
        val directory =
            if (mediaDir != null && mediaDir.exists()) mediaDir else contextNow.filesDir
        return directory
    }
}

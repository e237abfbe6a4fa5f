package c0

import android.content.ContentResolver
import android.net.Uri
import coil.request.i_2
import java.io.File

class b_2 : d_2 {
    // Accepts uris with no scheme or the file scheme and an absolute path.
    private fun isLocalFile(uri: Uri) = !h0.i_2.q(uri) && (with(uri) {
        (scheme == null || scheme == ContentResolver.SCHEME_FILE) &&
            path.orEmpty().startsWith('/') && h0.i_2.h(uri) != null
    })

    override fun a(data: Any, options: i_2): Any? {
        // Data that is not a Uri throws ClassCastException.
        return toFile(data as Uri, options)
    }

    fun toFile(uri: Uri, options: i_2): File? {
        // Null means this uri is not mapped: it has another scheme, a relative path, or fails the
        // h0.i_2 checks.
        if (!isLocalFile(uri)) return null

        return if (uri.scheme == ContentResolver.SCHEME_FILE) {
            uri.path?.let { File(it) }
        } else {
            // A uri without a scheme is used as the path itself.
            File(uri.toString())
        }
    }
}

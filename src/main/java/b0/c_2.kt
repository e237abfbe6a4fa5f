package b0

import android.content.ContentResolver
import android.net.Uri
import coil.request.i_2

/** Maps [Uri] data to a string key. */
class c_2 : b_2 {
    /**
     * Data that is not a Uri throws ClassCastException.
     */
    override fun a(data: Any, options: i_2): String = toKey(data as Uri, options)

    // android.resource URIs get the configuration key as a suffix.
    fun toKey(uri: Uri, options: i_2) = when {
        // The same resource URI gets a different key under each configuration.
        uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE ->
            "$uri-${h0.i_2.k(options.g().resources.configuration)}"
        else -> uri.toString()
    }
}

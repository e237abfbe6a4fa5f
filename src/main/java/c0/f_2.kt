/*
 * Accepts only android.resource Uris with a non-blank authority and exactly two path segments,
 * looks up the resource id in that package's resources, and rebuilds the Uri around the id; any
 * other Uri gives null.
 */
package c0

import android.content.ContentResolver
import android.net.Uri
import coil.request.i_2

class f_2 : d_2 {
    private fun isAndroidResourceUri(uri: Uri): Boolean {
        return uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
            !uri.authority.isNullOrBlank() &&
            uri.pathSegments.size == 2
    }

    // Maps 'android.resource://[package]/[res type]/[res name]'
    // to 'android.resource://[package]/[resource id]'.
    override fun a(data: Any, options: i_2): Any? {
        return resolveResourceUri(data as Uri, options)
    }

    fun resolveResourceUri(uri: Uri, options: i_2): Uri? {
        if (!isAndroidResourceUri(uri)) return null

        val authority = uri.authority.orEmpty()
        val resources = options.g().packageManager.getResourcesForApplication(authority)
        val resId = resources.getIdentifier(
            /* name = */ uri.pathSegments[1],
            /* defType = */ uri.pathSegments[0],
            /* defPackage = */ authority
        )
        // getIdentifier returns 0 when no resource matches, so an unknown type or name throws
        // IllegalStateException rather than returning null.
        if (resId == 0) error("Invalid android.resource URI: $uri")

        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$resId")
    }
}

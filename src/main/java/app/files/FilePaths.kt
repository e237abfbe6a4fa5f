/*
 * Measures a path's root prefix and treats the path as absolute when that prefix is non-empty,
 * covering leading-separator, double-separator and drive-colon forms.
 */
package app.files

import java.io.File

/**
 * Returns the length of the root part of [path], or 0 if it has none.
 */
private fun getRootLength(path: String): Int {
    val sep = File.separatorChar
    val index = path.indexOf(sep)
    if (index == 0) {
        if (path.length > 1 && path[1] == sep) {
            // With '/' as separator, "//srv/share/x" gives 12, counting through the share's
            // separator, while "//srv" gives 1.
            val endIndex = path.indexOf(sep, 2)
            if (endIndex < 0) return 1
            return path.indexOf(sep, endIndex + 1)
                .takeUnless { it < 0 }
                ?.inc()
                ?: path.length
        }
        return 1
    } else if (index > 0 && path[index - 1] == ':') {
        return index + 1
    } else if (index == -1 && path.endsWith(':')) {
        return path.length
    }
    return 0
}

internal fun File.isAbsoluteFile()  = getRootLength(path) > 0

/*
 * Resolves a relative path against this File and returns an absolute one unchanged.
 */
package app.files

import java.io.File

internal fun File.resolveFile(relative: File): File {
    if (relative.isAbsoluteFile()) return relative

    val base = toString()
    // An empty base, or one already ending in a separator, gets no separator added, so "a/" plus
    // "b" gives "a/b", the same result as "a" plus "b".
    return if (base.isEmpty() || base.endsWith(File.separatorChar)) {
        File(base + relative)
    } else {
        File(base + File.separatorChar + relative)
    }
}

internal fun File.resolve(relative: String): File {
    return resolveFile(File(relative))
}

/** Return this file's extension. */
internal val File.extension: String get() = name.substringAfterLast('.', "")

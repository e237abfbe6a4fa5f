package androidx.compose.ui.modifier

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier

/**
 * Provides the [value] for a modifier local named [key].
 *
 * @param T The type of value being provided.
 */
@Stable
interface ModifierLocalProvider<T> : Modifier.Element {
    /**
     * The key used to provide the local.
     */
    val key: ProvidableModifierLocal<T>

    /**
     * The value to use for the [key].
     */
    val value: T
}

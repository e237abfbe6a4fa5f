/*
 * Two static handlers in a companion object take a LayoutAwareModifierNode plus either coordinates
 * or a size, and both do nothing.
 */
package androidx.compose.ui.node

import androidx.compose.ui.layout.LayoutCoordinates

/**
 * No-op handlers that take a [LayoutAwareModifierNode].
 */
abstract class c_2 {
    companion object {
        @JvmStatic
        fun a(node: LayoutAwareModifierNode, coordinates: LayoutCoordinates) {}

        @JvmStatic
        fun b(node: LayoutAwareModifierNode, size: Long) {

        }
    }
}

/*
 * Serves as a Compose DisposableEffectResult whose dispose removes the stored observer from the
 * owner's lifecycle, so it stops receiving lifecycle events.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {

    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}

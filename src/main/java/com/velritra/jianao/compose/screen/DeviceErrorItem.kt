/*
 * Shows an error panel that fills the grid cell's width at a fixed 150dp height, with text taken
 * from an observable message state.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.velritra.jianao.compose.screen.component.ErrorState

internal class DeviceErrorItem(
    private val deviceErrorMsg: State<String?>
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        // Reading .value inside invoke makes this item recompose when the message changes, and
        // toString on a null message yields the literal text "null".
        ErrorState(
            message = deviceErrorMsg.value.toString(),
            modifier = Modifier.fillMaxWidth().height(150.dp)
        )
    }
}

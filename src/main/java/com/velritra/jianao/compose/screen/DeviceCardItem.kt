/*
 * Wraps one device and an add handler as grid item content, rendering that device's product card.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.velritra.jianao.api.entity.pojo.newPojo.NewDevice

internal class DeviceCardItem
    (
    private val device: NewDevice,
    private val onAddDevice: (NewDevice) -> Unit
) : @Composable (LazyGridItemScope) -> Unit
{
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        // The card's add callback takes no argument, so this lambda supplies the bound device and
        // the outer handler learns which device was picked.
        DeviceProductCard(
            device = device,
            onAddDevice = { onAddDevice(device) }
        )
    }

}

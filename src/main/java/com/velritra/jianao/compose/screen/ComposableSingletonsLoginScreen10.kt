package com.velritra.jianao.compose.screen

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.velritra.jianao.R

/**
 * Only the size is set, so the color comes from the surrounding content color.
 */
internal val searchCountryRegionCodeText: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.search_country_region_code),
        fontSize = 12.sp
    )
}

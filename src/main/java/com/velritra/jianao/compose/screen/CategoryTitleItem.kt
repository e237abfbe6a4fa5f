/*
 * Draws a category heading in a lazy grid cell as gray 14sp text, and an instance can be passed
 * directly as grid item content.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

internal class CategoryTitleItem (
    private val categoryName: String
) : @Composable (LazyGridItemScope) -> Unit {
    /**
     * The grid scope is accepted to match the item-content signature, and only the stored category
     * name is rendered.
     */
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        Text(
            text = categoryName,
            fontSize = 14.sp,
            color = Color.Gray
        )
    }
}

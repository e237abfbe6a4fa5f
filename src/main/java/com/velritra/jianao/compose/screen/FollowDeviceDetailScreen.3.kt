package com.velritra.jianao.compose.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.velritra.jianao.R

/**
 * 页面圆点指示器，当前页显示为加宽的圆角条
 */
@Composable
fun PageIndicator(
    pageCount: Int,
    currentPage: Int,
    modifier: Modifier = Modifier,
    activeColor: Color = colorResource(R.color.new_theme_purple),
    inactiveColor: Color = colorResource(R.color.new_text_gray_2)
) {
    // Corner radius 3dp is half the 6dp height, so every dot is round and the active one is a
    // pill. Three pages give 6+16+6 plus two 6dp gaps, 40dp wide. pageCount ≤ 0 draws nothing, and
    // an out-of-range currentPage highlights no dot.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        (0 until pageCount).forEach { index ->
            Box(
                modifier = Modifier
                    .size(if (index == currentPage) 16.dp else 6.dp, 6.dp)
                    .background(
                        color = if (index == currentPage) activeColor else inactiveColor,
                        shape = RoundedCornerShape(3.dp)
                    )
            )
        }
    }
}

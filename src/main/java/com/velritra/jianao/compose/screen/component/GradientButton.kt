/*
 * Wraps a Material Button so its face is a horizontal gradient clipped to the given shape, dimmed
 * to half opacity when disabled, in one composable.
 */
package com.velritra.jianao.compose.screen.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

@Composable
fun GradientButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(16.dp),
    content: @Composable () -> Unit
) {
  val gradientBrush =
      Brush.horizontalGradient(colors = listOf(Color(0xFF6E83FF), Color(0xFFA58CFA)))

  // Both background colors are transparent and contentPadding is zero so the Button paints no fill
  // of its own and the inner Box can fill it edge to edge with the gradient.
  Button(
      onClick = onClick,
      modifier = modifier,
      enabled = enabled,
      shape = shape,
      colors =
          ButtonDefaults.buttonColors(
              backgroundColor = Color.Transparent,
              disabledBackgroundColor = Color.Transparent,
          ),
      contentPadding = PaddingValues(0.dp),
  ) {
    // Alpha is applied before the background, so when disabled the gradient and the content are
    // both at half opacity. Padding comes after the background, so the gradient also covers the
    // padded area while the content keeps the default button insets.
    Box(
        modifier =
            Modifier.fillMaxSize()
                .then(if (!enabled) Modifier.alpha(0.5f) else Modifier)
                .background(brush = gradientBrush, shape = shape)
                .padding(ButtonDefaults.ContentPadding),
        contentAlignment = Alignment.Center,
    ) {
      content()
    }
  }
}

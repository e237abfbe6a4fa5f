/*
 * Renders a slider verification challenge: an instruction line, a background image with a slot, a
 * piece that moves sideways with the slider, a drag track with a thumb, and a failure hint. The
 * caller owns all changing data and passes it in as state holders. Reading their values here makes
 * the UI recompose when detectSliderDrag writes to them. verifyResult has three states: null means
 * idle or in progress, true means passed and false means failed. That one value picks the thumb
 * colour, the icon and which messages show. Drag tracking and the position check both happen in
 * detectSliderDrag, which gets the target coordinates, the tolerance and the success callback.
 */
package com.velritra.jianao.compose.screen

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velritra.jianao.R
import kotlinx.coroutines.CoroutineScope

/**
 * 滑块验证码内容区域（图片背景和拼图）
 * 包括：滑块说明、验证码背景图、拼图块、滑块条
 */
@Composable
internal fun SliderCaptchaContent(
    imageHeight: Dp,
    verifyResult: MutableState<Boolean?>,
    context: Context,
    density: Density,
    sliderPositionDp: MutableFloatState,
    targetYDp: MutableFloatState,
    puzzleSizeDp: Dp,
    targetXDp: MutableFloatState,
    isVerifying: MutableState<Boolean>,
    scope: CoroutineScope,
    tolerance: Float,
    onVerifySuccess: () -> Unit,
    maxSlideWidthDp: Float
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 滑动说明文字
        Text(
            text = stringResource(id = R.string.drag_the_slider),
            color = colorResource(id = R.color.new_text_gray),
            fontSize = 14.sp,
            modifier = Modifier.padding(bottom = 12.dp)
        )
        
        // 带拼图的验证码背景（比例保持原图不变，不足部分靠上对齐）
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(imageHeight)
                .clip(RoundedCornerShape(8.dp))
                .background(colorResource(id = R.color.new_border_gray)),
            contentAlignment = Alignment.TopStart
        ) {
            // 随机选择验证码图片（只在首次组合时选择）
            val captchaImageRes = remember {
                // remember has no keys, so one of the eight images is picked at random once.
                // Recomposing during a drag keeps the same image. Only leaving and re-entering
                // composition picks a new one.
                listOf(
                    R.mipmap.bg_vcode_1,
                    R.mipmap.bg_vcode_2,
                    R.mipmap.bg_vcode_3,
                    R.mipmap.bg_vcode_4,
                    R.mipmap.bg_vcode_5,
                    R.mipmap.bg_vcode_6,
                    R.mipmap.bg_vcode_7,
                    R.mipmap.bg_vcode_8
                ).random()
            }
            // The background canvas and the piece canvas both draw from this same bitmap, so the
            // piece can show the pixels of the slot region.
            val imageBitmap = ImageBitmap.imageResource(context.resources, captchaImageRes)
            
            // 计算容器宽度（像素）
            val containerWidthPx = with(density) { (LocalConfiguration.current.screenWidthDp - 48).dp.toPx() }
            // containerWidthPx above assumes the box spans the screen width minus 48 dp. For
            // example, a 360 dp screen at density 3 gives 312 dp, which is 936 px.
            val imageHeightPx = with(density) { imageHeight.toPx() }
            
            // 计算图片缩放比例（保持原图比例，高度填满容器）
            val scale = imageHeightPx / imageBitmap.height
            // The scale is chosen so the image height fills the box height, and the width follows
            // the same ratio. For example, a 620×310 bitmap in a 155 dp box at density 3 has
            // imageHeightPx 465, so scale is 1.5 and scaledImageWidth is 930.
            val scaledImageWidth = imageBitmap.width * scale
            
            // 计算拼图块在容器中的位置（像素）
            val targetXPx = with(density) { targetXDp.value.dp.toPx() }
            // pieceX below subtracts the centring margin from targetXPx. With container 936 and
            // scaled width 930 the margin is 3 px, so a targetXPx of 300 gives a pieceX of 297.
            val targetYPx = with(density) { targetYDp.value.dp.toPx() }
            
            // 拼图块在图片坐标中的横向位置（图片在容器中水平居中）
            val pieceX = targetXPx - (containerWidthPx - scaledImageWidth) / 2
            
            // 绘制验证码背景
            Canvas(modifier = Modifier.fillMaxSize()) {
                // Target coordinates go in as dp along with density, so the drawing helper does
                // its own pixel conversion.
                drawCaptchaBackground(
                    imageBitmap = imageBitmap,
                    density = density,
                    targetXDp = targetXDp.value,
                    targetYDp = targetYDp.value,
                    puzzleSize = puzzleSizeDp
                )
            }
            
            // 拼图块 - 跟随滑块移动
            Box(
                modifier = Modifier
                    .offset(x = sliderPositionDp.value.dp, y = targetYDp.value.dp)
                    .size(puzzleSizeDp),
                contentAlignment = Alignment.TopStart
            ) {
                // The surrounding Box is offset by the slider position and targetYDp, so this
                // canvas's origin is the piece's own top-left corner. Horizontal movement
                // therefore comes from the offset, not from the values passed to drawCaptchaPiece.
                Canvas(modifier = Modifier.fillMaxSize()) {
                    drawCaptchaPiece(
                        imageBitmap = imageBitmap,
                        pieceX = pieceX,
                        targetYPx = targetYPx,
                        puzzleSizePx = scaledImageWidth,
                        strokeWidth = imageHeightPx
                    )
                }
            }
        }
        
        Spacer(modifier = Modifier.height(16.dp))
        
        // 滑块条
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .background(
                    colorResource(id = R.color.new_border_gray),
                    RoundedCornerShape(22.dp)
                ),
            contentAlignment = Alignment.CenterStart
        ) {
            // 提示文字 - 在整个滑块条中居中显示
            if (sliderPositionDp.value < 20f && verifyResult.value == null) {
                // The hint shows only while the thumb is within 20 dp of the start and no result
                // exists. Any real drag or any outcome hides it. The 35 dp start padding shifts
                // the centred text right, away from the thumb resting at the left.
                Text(
                    text = stringResource(id = R.string.press_and_hold_the_slider),
                    color = colorResource(id = R.color.new_text_gray),
                    fontSize = 11.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 35.dp)
                )
            }
            
            // 验证成功时显示的文字
            verifyResult.value?.let { success ->
                if (success) {
                    // The success text spans the whole track. The thumb Box is declared later, so
                    // it paints over the text where the two overlap.
                    Text(
                        text = stringResource(id = R.string.verification_successful),
                        color = colorResource(id = R.color.new_success_green),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
            
            // 滑块按钮
            val sliderColor = when (verifyResult.value) {
                // true gives green and false gives red. null, meaning not yet checked, falls to
                // the theme colour.
                true -> colorResource(id = R.color.new_success_green)
                false -> colorResource(id = R.color.new_error_red)
                else -> colorResource(id = R.color.new_theme_purple)
            }
            
            // The thumb uses the same sliderPositionDp offset as the puzzle piece, so both move in
            // step. A size of 44 dp with a 22 dp corner radius matches the track height and makes
            // a circle.
            Box(
                modifier = Modifier
                    .offset(x = sliderPositionDp.value.dp)
                    .size(44.dp)
                    .background(
                        sliderColor,
                        RoundedCornerShape(22.dp)
                    )
                    .pointerInput(Unit) {
                        // The key is Unit, so this gesture coroutine starts once and is not
                        // restarted on recomposition. State holders passed here are read live
                        // through their value. Plain arguments such as tolerance, maxSlideWidthDp
                        // and onVerifySuccess stay as they were on first composition.
                        detectSliderDrag(
                            isVerifying = isVerifying,
                            verifyResult = verifyResult,
                            scope = scope,
                            sliderPositionDp = sliderPositionDp,
                            puzzleSize = puzzleSizeDp,
                            targetXDp = targetXDp,
                            tolerance = tolerance,
                            onVerifySuccess = onVerifySuccess,
                            targetYDp = targetYDp,
                            density = density,
                            maxSlideWidthDp = maxSlideWidthDp
                        )
                    },
                contentAlignment = Alignment.Center
            ) {
                // The icon follows the same three-way mapping as the colour: Check for success,
                // Close for failure and ArrowForward while idle.
                Icon(
                    imageVector = when (verifyResult.value) {
                        true -> Icons.Default.Check
                        false -> Icons.Default.Close
                        else -> Icons.Default.ArrowForward
                    },
                    contentDescription = "滑动",
                    tint = Color.White,
                    modifier = Modifier.size(20.dp)
                )
            }
        }
        
        // 显示重试提示
        if (verifyResult.value == false) {
            // The retry hint and its spacer appear below the track only when verifyResult is
            // false. Both null and true hide them.
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.verification_failed),
                color = colorResource(id = R.color.new_error_red),
                fontSize = 12.sp
            )
        }
    }
}

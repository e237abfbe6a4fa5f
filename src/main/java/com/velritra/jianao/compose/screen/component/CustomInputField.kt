/*
 * Renders a rounded, bordered text input on BasicTextField, with validation that only shows after
 * the user has focused the field and then left it. The caller owns the text: value comes in, and
 * each edit goes back out through onValueChange. Focus is read from one interaction source shared
 * with the field. Two effects record the first focus and report validity to the caller whenever
 * the error state flips. The decoration box lays a placeholder over the text area and can add a
 * unit label to its right.
 */
package com.velritra.jianao.compose.screen.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velritra.jianao.R

// 通用自定义输入框
@Composable
fun CustomInputField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    required: Boolean = false, // 是否必填
    isNumberOnly: Boolean = false, // 是否只能输入数字
    backgroundColor: Color = Color.White,
    cursorColor: Color = colorResource(R.color.new_theme_purple_light),
    borderColor: Color = Color.Gray,
    focusedBorderColor: Color = colorResource(R.color.new_theme_purple_light),
    errorBorderColor: Color = Color.Red,
    borderWidth: Dp = 1.dp,
    borderRadius: Dp = 16.dp,
    fontSize: TextUnit = 14.sp,
    textColor: Color = Color.Black,
    placeholder: String = "",
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValidChange: ((Boolean) -> Unit)? = null, // 返回是否合法
    unit: String = "", // 单位
    showUnit: Boolean = false, // 是否在输入框中显示单位
    height: Dp = Dp.Unspecified // 输入框高度，默认自适应
) {
    // The same source is passed to BasicTextField below, so the field's focus events drive
    // isFocused.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // 只有获得过焦点之后才显示错误
    var wasFocused by remember { mutableStateOf(false) }
    // isBlank treats whitespace-only text as empty, so "  " fails a required field.
    val isEmptyError = required && value.isBlank()
    val isNumberError = isNumberOnly && !value.isBlank() && value.toDoubleOrNull() == null
    // The error shows only once focus has been gained and then lost. For example, a required field
    // left untouched and empty shows no error, but focusing it and then leaving it empty does.
    // While the field is focused, hasError stays false.
    val hasError = wasFocused && !isFocused && (isEmptyError || isNumberError)
    // Restarts on every focus change. It only ever sets wasFocused to true and never resets it
    // while this composable stays in composition.
    LaunchedEffect(isFocused) {
        if (isFocused) {
            wasFocused = true
        }
    }
    // Fires on first composition with true, because hasError starts false. After that it fires
    // only when hasError flips, not on every keystroke.
    LaunchedEffect(hasError) {
        onValidChange?.invoke(!hasError)
    }
    // Error takes priority, then focus, then the default color. Since hasError requires the field
    // to be unfocused, the first two cases never overlap.
    val actualBorderColor = when {
        hasError -> errorBorderColor
        isFocused -> focusedBorderColor
        else -> borderColor
    }
    // Number mode replaces the caller's keyboardOptions entirely, including any imeAction they
    // set. The caller's keyboardActions are still used.
    val actualKeyboardOptions = if (isNumberOnly) {
        KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done)
    } else {
        keyboardOptions
    }
    // Height is applied only when given. Border and background share one rounded shape, and the
    // padding comes last so the text sits 12dp and 8dp inside the border.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .then(if (height != Dp.Unspecified) Modifier.height(height) else Modifier)
            .border(borderWidth, actualBorderColor, RoundedCornerShape(borderRadius))
            .background(backgroundColor, RoundedCornerShape(borderRadius))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        enabled = true,
        textStyle = TextStyle(color = textColor, fontSize = fontSize),
        keyboardOptions = actualKeyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(cursorColor),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 内容和placeholder区域
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // Uses isEmpty rather than isBlank, so a single space hides the placeholder
                    // even though the required check still counts it as empty.
                    if (value.isEmpty() && placeholder.isNotEmpty()) {
                        Text(
                            text = placeholder,
                            color = Color.Gray,
                            fontSize = fontSize
                        )
                    }
                    // Drawn after the placeholder so the text layers on top of it. The Box takes
                    // the remaining row width through weight.
                    innerTextField()
                }
                // 单位区域
                if (showUnit && unit.isNotEmpty()) {
                    // Sits outside the weighted Box, so long input is confined to its own area and
                    // does not run into the unit label.
                    Text(
                        text = unit,
                        modifier = Modifier.padding(start = 8.dp),
                        color = Color.Gray,
                        fontSize = fontSize
                    )
                }
            }
        }
    )

}

/*
 * Builds the login screen over a remembered LoginState holding field text, the phone/e-mail tab
 * flag, the agreement tick, dialog flags and two countdowns, while the LoginViewModel's flows
 * supply loading, toast messages, navigation events, area codes, the Google toggle and update
 * info. A code request checks its field, opens the slider captcha, and only on a pass sends the
 * code and starts that channel's 60-second countdown. The login buttons hand trimmed text to the
 * view model, and a navigation event starts the next activity and finishes this one. The captcha
 * geometry, check, reset, drawing and drag helpers are top-level functions so the captcha content
 * can share them.
 */
package com.velritra.jianao.compose.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velritra.jianao.R
import com.velritra.jianao.api.ApiConfig
import com.velritra.jianao.api.entity.pojo.PhoneAreaCodeEntities
import com.velritra.jianao.compose.activity.BindPhoneActivity
import com.velritra.jianao.compose.activity.MainActivity
import com.velritra.jianao.compose.model.LoginNavEvent
import com.velritra.jianao.compose.model.LoginViewModel
import com.velritra.jianao.compose.screen.component.GradientButton
import com.velritra.jianao.compose.screen.component.UpdateDialog
import com.velritra.jianao.compose.state.LoginState
import com.velritra.jianao.compose.state.validateEmail
import com.velritra.jianao.compose.state.validatePhoneNumber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.math.abs
import kotlin.random.Random

/**
 * Compose login: phone (area code, SMS code) or e-mail code login, each code request behind a
 * slider captcha; the agreement must be ticked before any login; WeChat and, when the server
 * enables it, Google. A WeChat code handed in by the activity is sent once and then consumed.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LoginScreen(
    viewmodel: LoginViewModel,
    isZh: Boolean,
    context: Context,
    wechatCode: String?,
    onWechatCodeConsumed: () -> Unit,
) {
    // The fields, dialog flags and countdowns read below are MutableStates on this object; writing
    // their value recomposes the screen.
    val state = LoginState.rememberLoginState(isZh)
    val isLoading by viewmodel.isLoading.collectAsState()
    val message by viewmodel.message.collectAsState()
    val navEvent by viewmodel.navEvent.collectAsState()
    val areaCodeList by viewmodel.areaCodeList.collectAsState()
    val showGoogleLogin by viewmodel.showGoogleLogin.collectAsState()
    val appUpdateInfo by viewmodel.appUpdateInfo.collectAsState()

    // Checks the app version once on entry; a non-null update info then shows the update dialog at
    // the bottom.
    LaunchedEffect(Unit) { viewmodel.checkAppVersion() }
    // Shows each message once and resets it, so the same text can appear again later; the reset to
    // null reruns the effect, which then does nothing.
    LaunchedEffect(message) {
        message?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            viewmodel.resetMessage()
        }
    }
    // Null or empty codes are ignored; reporting the code consumed right after the call lets the
    // caller clear it so the same code is not sent twice.
    LaunchedEffect(wechatCode) {
        if (!wechatCode.isNullOrEmpty()) {
            viewmodel.wechatLogin(wechatCode)
            onWechatCodeConsumed()
        }
    }
    // Null means no pending event. The event is consumed before the activity starts, so a rerun of
    // this effect does not start it a second time.
    LaunchedEffect(navEvent) {
        val target = when (navEvent) {
            LoginNavEvent.ToMain -> MainActivity::class.java
            LoginNavEvent.ToBindPhone -> BindPhoneActivity::class.java
            null -> return@LaunchedEffect
        }
        viewmodel.consumeNavEvent()
        context.startActivity(Intent(context, target))
        (context as? Activity)?.finish()
    }
    // Phone and e-mail have separate countdowns, so one channel counting down does not block the
    // other.
    CountDownEffect(state.isPhoneCountingDown, state.phoneCountDownSeconds)
    CountDownEffect(state.isEmailCountingDown, state.emailCountDownSeconds)

    // Resolved here because the click lambdas below are not composable and cannot call
    // stringResource.
    val agreementHint = stringResource(R.string.login_terms_and_privacy_agreement_instruction)
    val purple = colorResource(R.color.new_theme_purple)

    Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(48.dp))
            Image(painterResource(R.mipmap.ic_logo), contentDescription = null, modifier = Modifier.size(72.dp))
            Spacer(Modifier.height(24.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                // Both tabs toggle one flag; switching keeps the text typed in the other tab.
                LoginTab(stringResource(R.string.login_phone), !state.isEmailLogin.value) { state.isEmailLogin.value = false }
                LoginTab(stringResource(R.string.login_email_nav_title), state.isEmailLogin.value) { state.isEmailLogin.value = true }
            }
            Spacer(Modifier.height(16.dp))
            if (!state.isEmailLogin.value) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = "+" + state.selectedAreaCode.value.areaCode,
                        color = purple,
                        modifier = Modifier
                            .clickable {
                                // Requests the area code list on each tap and opens the dialog at
                                // once; the dialog shows a spinner while the list is empty.
                                viewmodel.getSmsAreaCode()
                                state.showAreaCodeDialog.value = true
                            }
                            .padding(end = 8.dp)
                    )
                    LoginField(state.mobileNumber, phonePlaceholderText, KeyboardType.Phone, Modifier.weight(1f))
                }
                Spacer(Modifier.height(12.dp))
                CodeRow(
                    code = state.phoneVerificationCode,
                    countingDown = state.isPhoneCountingDown.value,
                    seconds = state.phoneCountDownSeconds.intValue,
                ) {
                    // Checks run in order: empty number, then a number not valid for the selected
                    // area code, each with its own toast. Only a valid number opens the captcha,
                    // and the SMS is sent only after the captcha passes.
                    val phone = state.mobileNumber.value.text.trim()
                    when {
                        phone.isEmpty() -> Toast.makeText(context, R.string.login_phone_placeholder, Toast.LENGTH_SHORT).show()
                        !validatePhoneNumber(phone, state.selectedAreaCode.value.areaCode) ->
                            Toast.makeText(context, R.string.login_phone_correct_instruction, Toast.LENGTH_SHORT).show()
                        else -> {
                            // The type tells the captcha's success handler which channel to send
                            // the code on.
                            state.sliderCaptchaType.value = "phone"
                            state.showSliderCaptcha.value = true
                        }
                    }
                }
            } else {
                LoginField(state.emailAddress, emailPlaceholderText, KeyboardType.Email, Modifier.fillMaxWidth())
                Spacer(Modifier.height(12.dp))
                CodeRow(
                    code = state.emailVerificationCode,
                    countingDown = state.isEmailCountingDown.value,
                    seconds = state.emailCountDownSeconds.intValue,
                ) {
                    // Same order as the phone branch: empty address, then format check, then the
                    // captcha marked as e-mail.
                    val email = state.emailAddress.value.text.trim()
                    when {
                        email.isEmpty() -> Toast.makeText(context, R.string.login_email_placeholder, Toast.LENGTH_SHORT).show()
                        !validateEmail(email) -> Toast.makeText(context, R.string.login_email_correct_instruction, Toast.LENGTH_SHORT).show()
                        else -> {
                            state.sliderCaptchaType.value = "email"
                            state.showSliderCaptcha.value = true
                        }
                    }
                }
            }
            Spacer(Modifier.height(16.dp))
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                // The tick gates every login below, code and third-party alike.
                Checkbox(
                    checked = state.isAgreed.value,
                    onCheckedChange = { state.isAgreed.value = it },
                    colors = CheckboxDefaults.colors(checkedColor = purple)
                )
                val userServiceTitle = stringResource(R.string.mine_help_user_service_title)
                val privacyTitle = stringResource(R.string.mine_help_privacy_policy_title)
                FlowRow(modifier = Modifier.weight(1f)) {
                    Text(stringResource(R.string.login_agreement_read) + " ", fontSize = 12.sp, color = Color.Gray)
                    Text(
                        stringResource(R.string.login_agreement_user_services),
                        fontSize = 12.sp, color = purple,
                        modifier = Modifier.clickable { viewmodel.goBrowser(ApiConfig.WEB_URL_YHSQXY, userServiceTitle, context) }
                    )
                    Text(" " + stringResource(R.string.login_agreement_and) + " ", fontSize = 12.sp, color = Color.Gray)
                    Text(
                        stringResource(R.string.login_agreement_privacy_policy),
                        fontSize = 12.sp, color = purple,
                        modifier = Modifier.clickable { viewmodel.goBrowser(ApiConfig.WEB_URL_YSZCTK, privacyTitle, context) }
                    )
                }
            }
            Spacer(Modifier.height(16.dp))
            GradientButton(
                onClick = {
                    if (!state.isAgreed.value) {
                        Toast.makeText(context, agreementHint, Toast.LENGTH_SHORT).show()
                    } else if (state.isEmailLogin.value) {
                        viewmodel.emailLogin(state.emailAddress.value.text.trim(), state.emailVerificationCode.value.text.trim())
                    } else {
                        viewmodel.phoneLogin(state.mobileNumber.value.text.trim(), state.phoneVerificationCode.value.text.trim())
                    }
                },
                modifier = Modifier.fillMaxWidth().height(48.dp),
                enabled = !isLoading
            ) {
                Text(stringResource(R.string.login_action), color = Color.White, fontSize = 16.sp)
            }
            Spacer(Modifier.height(32.dp))
            Text(stringResource(R.string.login_third_title), color = Color.Gray, fontSize = 12.sp)
            Spacer(Modifier.height(12.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(32.dp)) {
                Image(
                    painterResource(R.mipmap.ic_wechat),
                    contentDescription = stringResource(R.string.mine_personal_info_wechat),
                    modifier = Modifier.size(44.dp).clickable {
                        // WeChat sign-in needs the tick just like the code login.
                        if (state.isAgreed.value) viewmodel.oauthWechat(context)
                        else Toast.makeText(context, agreementHint, Toast.LENGTH_SHORT).show()
                    }
                )
                // The Google button exists only while the view model's flag is true.
                if (showGoogleLogin) {
                    Image(
                        painterResource(R.mipmap.google_color),
                        contentDescription = stringResource(R.string.mine_personal_info_google_action),
                        modifier = Modifier.size(44.dp).clickable {
                            if (state.isAgreed.value) viewmodel.oauthGoogle(context)
                            else Toast.makeText(context, agreementHint, Toast.LENGTH_SHORT).show()
                        }
                    )
                }
            }
            Spacer(Modifier.height(32.dp))
        }
        // Drawn last in the Box, so the spinner sits on top of the scrolling content.
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = purple)
        }
    }

    if (state.showAreaCodeDialog.value) {
        // Picking an entry sets the area code and closes the dialog; dismissing closes it without
        // changing the code.
        LoginAreaCodeDialog(
            areaCodeList = areaCodeList,
            onSelected = {
                state.selectedAreaCode.value = it
                state.showAreaCodeDialog.value = false
            },
            onDismiss = { state.showAreaCodeDialog.value = false }
        )
    }
    if (state.showSliderCaptcha.value) {
        // On a pass the dialog closes and the stored type picks the channel; any value other than
        // "email" sends an SMS. Setting the countdown flag starts CountDownEffect and disables
        // that channel's send button.
        SliderCaptchaDialog(
            context = context,
            onDismiss = { state.showSliderCaptcha.value = false },
            onVerifySuccess = {
                state.showSliderCaptcha.value = false
                if (state.sliderCaptchaType.value == "email") {
                    viewmodel.sendEmailCode(state.emailAddress.value.text.trim())
                    state.isEmailCountingDown.value = true
                } else {
                    viewmodel.sendSms(state.mobileNumber.value.text.trim(), state.selectedAreaCode.value)
                    state.isPhoneCountingDown.value = true
                }
            }
        )
    }
    // The dialog stays as long as the update info is non-null; dismissing it is left to the view
    // model.
    appUpdateInfo?.let { info ->
        UpdateDialog(showDialog = true, updateInfo = info, onDismiss = { viewmodel.dismissAppUpdate() })
    }
}

/** Counts a started countdown from 60 to 0 once a second, then ends it. */
@Composable
private fun CountDownEffect(counting: MutableState<Boolean>, seconds: androidx.compose.runtime.MutableIntState) {
    // Keyed on the flag, so setting it true starts the loop and setting it false cancels a running
    // one, leaving seconds at its last value.
    LaunchedEffect(counting.value) {
        if (!counting.value) return@LaunchedEffect
        // 60 down to 0 takes 60 one-second delays; then the flag is cleared and seconds is set
        // back to 60 for the next run.
        seconds.intValue = 60
        while (seconds.intValue > 0) {
            delay(1000)
            seconds.intValue -= 1
        }
        counting.value = false
        seconds.intValue = 60
    }
}

@Composable
private fun LoginTab(text: String, selected: Boolean, onClick: () -> Unit) {
    Text(
        text = text,
        fontSize = if (selected) 18.sp else 15.sp,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        color = if (selected) Color.Black else colorResource(R.color.new_text_gray),
        modifier = Modifier.clickable(onClick = onClick).padding(8.dp)
    )
}

@Composable
private fun LoginField(
    value: MutableState<TextFieldValue>,
    placeholder: @Composable () -> Unit,
    keyboardType: KeyboardType,
    modifier: Modifier,
    maxLength: Int = Int.MAX_VALUE,
) {
    TextField(
        value = value.value,
        onValueChange = { if (it.text.length <= maxLength) value.value = it },
        placeholder = placeholder,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = colorResource(R.color.new_border_gray),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            cursorColor = colorResource(R.color.new_theme_purple)
        )
    )
}

@Composable
private fun CodeRow(code: MutableState<TextFieldValue>, countingDown: Boolean, seconds: Int, onSend: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The code field accepts at most 6 characters.
        LoginField(code, verificationCodePlaceholderText, KeyboardType.Number, Modifier.weight(1f), maxLength = 6)
        Spacer(Modifier.width(8.dp))
        // While counting, the button is disabled and shows the remaining seconds, such as "42s".
        TextButton(onClick = onSend, enabled = !countingDown) {
            Text(
                text = if (countingDown) "${seconds}s" else stringResource(R.string.login_get_verification_code),
                color = if (countingDown) Color.Gray else colorResource(R.color.new_theme_purple)
            )
        }
    }
}

@Composable
private fun LoginAreaCodeDialog(
    areaCodeList: List<PhoneAreaCodeEntities>,
    onSelected: (PhoneAreaCodeEntities) -> Unit,
    onDismiss: () -> Unit,
) {
    var query by remember { mutableStateOf("") }
    // An empty query keeps every entry. Otherwise country and countryEn match as case-insensitive
    // substrings and areaCode as a plain substring, null fields never matching; "86" keeps both 86
    // and 886.
    val filtered = areaCodeList.filter {
        query.isEmpty() || it.country?.contains(query, true) == true ||
            it.countryEn?.contains(query, true) == true || it.areaCode?.contains(query) == true
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = searchCountryRegionCodeText,
        text = {
            Column {
                TextField(value = query, onValueChange = { query = it }, singleLine = true, modifier = Modifier.fillMaxWidth())
                // An empty list is taken as still loading and shows a spinner; a query with no
                // matches shows an empty list instead.
                if (areaCodeList.isEmpty()) {
                    Box(Modifier.fillMaxWidth().height(120.dp), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(color = colorResource(R.color.new_theme_purple))
                    }
                } else {
                    // The list is capped at 320 dp and scrolls beyond that.
                    LazyColumn(modifier = Modifier.fillMaxWidth().heightIn(max = 320.dp)) {
                        items(filtered) { entity ->
                            Text(
                                text = "${entity.country} +${entity.areaCode}",
                                modifier = Modifier.fillMaxWidth().clickable { onSelected(entity) }.padding(vertical = 10.dp)
                            )
                        }
                    }
                }
            }
        },
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss, content = cancelButtonText) },
        shape = RoundedCornerShape(16.dp)
    )
}

/** Slider captcha: drag the piece into its gap; a miss refreshes the puzzle. */
@Composable
private fun SliderCaptchaDialog(context: Context, onDismiss: () -> Unit, onVerifySuccess: () -> Unit) {
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    // Content width is the screen width less 48 dp; on a 360 dp screen that is 312 dp.
    val contentWidthDp = (LocalConfiguration.current.screenWidthDp - 48).toFloat()
    val imageHeight = 160.dp
    val puzzleSizeDp = 44.dp
    // The slider may travel the content width less the 44 dp piece, so 268 dp on a 360 dp screen,
    // keeping the piece inside the image.
    val maxSlideWidthDp = contentWidthDp - 44f
    // All captcha state is remembered here and passed down; refreshCaptcha resets it for each new
    // puzzle.
    val targetXDp = remember { mutableFloatStateOf(0f) }
    val targetYDp = remember { mutableFloatStateOf(0f) }
    val sliderPositionDp = remember { mutableFloatStateOf(0f) }
    val verifyResult = remember { mutableStateOf<Boolean?>(null) }
    val isVerifying = remember { mutableStateOf(false) }
    // The first puzzle is set when the dialog opens; the refresh icon runs the same reset.
    LaunchedEffect(Unit) { refreshCaptcha(targetXDp, targetYDp, sliderPositionDp, verifyResult, isVerifying) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.security_verification), fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                Box(Modifier.clickable { refreshCaptcha(targetXDp, targetYDp, sliderPositionDp, verifyResult, isVerifying) }) {
                    refreshIcon()
                }
            }
        },
        text = {
            SliderCaptchaContent(
                imageHeight = imageHeight,
                verifyResult = verifyResult,
                context = context,
                density = density,
                sliderPositionDp = sliderPositionDp,
                targetYDp = targetYDp,
                puzzleSizeDp = puzzleSizeDp,
                targetXDp = targetXDp,
                isVerifying = isVerifying,
                scope = scope,
                tolerance = CAPTCHA_TOLERANCE_DP,
                onVerifySuccess = onVerifySuccess,
                maxSlideWidthDp = maxSlideWidthDp
            )
        },
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss, content = cancelButtonText) },
        shape = RoundedCornerShape(16.dp)
    )
}

/** How far, in dp, the piece may stop from its gap and still pass. */
private const val CAPTCHA_TOLERANCE_DP = 6f

/**
 * A puzzle piece outline at (targetX, targetY): a square of puzzleSize with a round knob on its top
 * and right edges.
 */
internal fun createPuzzlePath(targetX: Float, targetY: Float, puzzleSize: Float): Path {
    // The knob is a fifth of the piece and the body the rest. For a size of 44 the knob is 8.8 and
    // the body 35.2, so the body spans targetX to targetX+35.2 and targetY+8.8 to targetY+44, and
    // with both knobs the outline fills a 44 by 44 box at (targetX, targetY).
    val knob = puzzleSize / 5f
    val body = puzzleSize - knob
    val left = targetX
    val top = targetY + knob
    return Path().apply {
        moveTo(left, top)
        lineTo(left + body / 2 - knob / 2, top)
        // The half circle starts at its left point and sweeps 180 degrees across the top, so the
        // top knob bulges upward, centred on the top edge.
        arcTo(androidx.compose.ui.geometry.Rect(left + body / 2 - knob / 2, top - knob, left + body / 2 + knob / 2, top), 180f, 180f, false)
        lineTo(left + body, top)
        lineTo(left + body, top + body / 2 - knob / 2)
        // Starting at the top point and sweeping 180 degrees through the right, this knob bulges
        // outward from the middle of the right edge.
        arcTo(androidx.compose.ui.geometry.Rect(left + body, top + body / 2 - knob / 2, left + body + knob, top + body / 2 + knob / 2), 270f, 180f, false)
        lineTo(left + body, top + body)
        lineTo(left, top + body)
        close()
    }
}

/** The piece starts at 0; it passes when its left edge is within [tolerance] dp of the gap. */
internal fun checkVerify(sliderPositionDp: MutableFloatState, puzzleSizeDp: Float, targetXDp: MutableFloatState, tolerance: Float): Boolean =
    abs(sliderPositionDp.floatValue - targetXDp.floatValue) <= tolerance && puzzleSizeDp > 0f

/** A new gap at random, away from the start so the piece must be moved, and the slider reset. */
internal fun refreshCaptcha(
    targetXDp: MutableFloatState,
    targetYDp: MutableFloatState,
    sliderPositionDp: MutableFloatState,
    verifyResult: MutableState<Boolean?>,
    isVerifying: MutableState<Boolean>,
) {
    // nextInt's upper bound is exclusive, so the gap's left edge falls in 90 to 239 dp and its top
    // in 20 to 99 dp. With a 44 dp piece the lowest bottom is 143 dp, inside the 160 dp image.
    targetXDp.floatValue = 90f + Random.nextInt(0, 150)
    targetYDp.floatValue = 20f + Random.nextInt(0, 80)
    // Putting the slider back at 0 and clearing the result and verifying flag makes the next drag
    // a fresh attempt.
    sliderPositionDp.floatValue = 0f
    verifyResult.value = null
    isVerifying.value = false
}

/** The background fitted to the box height, centred, with the gap cut out and outlined. */
internal fun DrawScope.drawCaptchaBackground(
    imageBitmap: ImageBitmap,
    density: Density,
    targetXDp: Float,
    targetYDp: Float,
    puzzleSize: Dp,
) {
    // The image is scaled to the box height and its width by the same factor; a 600x300 bitmap in
    // a 160 px tall box scales by 0.533 to 320 px wide, and in a 312 px wide box its x offset is
    // -4, cropping both sides.
    val scale = size.height / imageBitmap.height
    val scaledWidth = imageBitmap.width * scale
    // The dp gap position and piece size are converted to pixels, the unit the draw scope uses.
    val path = with(density) { createPuzzlePath(targetXDp.dp.toPx(), targetYDp.dp.toPx(), puzzleSize.toPx()) }
    // Difference clipping draws the image everywhere except inside the piece outline, which leaves
    // the gap empty.
    clipPath(path = path, clipOp = ClipOp.Difference) {
        drawImage(
            image = imageBitmap,
            srcOffset = IntOffset.Zero,
            srcSize = IntSize(imageBitmap.width, imageBitmap.height),
            dstOffset = IntOffset(((size.width - scaledWidth) / 2).toInt(), 0),
            dstSize = IntSize(scaledWidth.toInt(), size.height.toInt()),
        )
    }
    // The gap outline is a 2 px stroke in 40 % black drawn over the image.
    drawPath(path, Color.Black.copy(alpha = 0.4f), style = Stroke(2f))
}

/** The piece: the first commit's CaptchaPuzzleDrawer draws it (the Canvas lambda of the piece). */
internal fun DrawScope.drawCaptchaPiece(
    imageBitmap: ImageBitmap,
    pieceX: Float,
    targetYPx: Float,
    puzzleSizePx: Float,
    strokeWidth: Float,
) = CaptchaPuzzleDrawer(imageBitmap, pieceX, targetYPx, puzzleSizePx, strokeWidth)(this)

/**
 * Moves the slider with a horizontal drag and checks the position once on release; the first
 * commit's SliderDragGestureScope holds the gesture (a pass calls onVerifySuccess after 500 ms, a
 * miss shows the failure for 800 ms and then refreshes the puzzle).
 */
internal suspend fun PointerInputScope.detectSliderDrag(
    isVerifying: MutableState<Boolean>,
    verifyResult: MutableState<Boolean?>,
    scope: CoroutineScope,
    sliderPositionDp: MutableFloatState,
    puzzleSize: Dp,
    targetXDp: MutableFloatState,
    tolerance: Float,
    onVerifySuccess: () -> Unit,
    targetYDp: MutableFloatState,
    density: Density,
    maxSlideWidthDp: Float,
) {
    // The arguments go into the gesture scope in the order it takes them; puzzleSize goes in as
    // its plain dp number, the unit the slider position and gap use.
    with(
        SliderDragGestureScope(
            isVerifying, verifyResult, scope, sliderPositionDp, puzzleSize.value, targetXDp, tolerance,
            onVerifySuccess, targetYDp, density, maxSlideWidthDp
        )
    ) { detect() }
}

/*
 * Holds the state of a Compose login screen that offers phone and email sign-in, and checks the
 * phone numbers and email addresses typed into it. LoginState groups separate observable holders
 * for each input, countdown, dialog flag and captcha setting, so each piece can be read and
 * written on its own. rememberLoginState creates every holder inside remember, so the values
 * survive recomposition, and it picks defaults from the isChinese flag. The two top-level
 * validators are pure functions on raw strings and do not touch the state object.
 */
@file:JvmName("LoginStateKt")

package com.velritra.jianao.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue

import com.velritra.jianao.api.entity.pojo.PhoneAreaCodeEntities

/**
 * 登录状态类
 * 统一管理登录过程中的所有状态
 */
class LoginState(
    val isChinese: Boolean, // 是否为中文

    val isEmailLogin: MutableState<Boolean>,

    // 手机登录相关状态
    val mobileNumber: MutableState<TextFieldValue>,
    val phoneVerificationCode: MutableState<TextFieldValue>,
    val isPhoneCountingDown: MutableState<Boolean>,
    val phoneCountDownSeconds: MutableIntState,

    // 邮箱登录相关状态
    val emailAddress: MutableState<TextFieldValue>,
    val emailVerificationCode: MutableState<TextFieldValue>,
    val isEmailCountingDown: MutableState<Boolean>,
    val emailCountDownSeconds: MutableIntState,

    // 通用状态
    val isAgreed: MutableState<Boolean>,
    val selectedAreaCode: MutableState<PhoneAreaCodeEntities>,
    val showAreaCodeDialog: MutableState<Boolean>,
    val showSliderCaptcha: MutableState<Boolean>,
    val sliderCaptchaType: MutableState<String>,
) {
    companion object {
        /**
         * This must be called from a composable. isChinese is not passed as a remember key, so if
         * the flag changes later, the remembered holders keep their old values and only the
         * returned isChinese field changes.
         */
        @Composable
        fun rememberLoginState(isChinese: Boolean): LoginState {
            // Email login is the default exactly when isChinese is false. Both countdowns start at
            // 60, and the captcha type starts as "phone".
            return LoginState(
                isChinese = isChinese,
                isEmailLogin = remember { mutableStateOf(!isChinese) },
                mobileNumber =
                    remember { mutableStateOf(TextFieldValue("")) },
                phoneVerificationCode =
                    remember { mutableStateOf(TextFieldValue("")) },
                isPhoneCountingDown = remember { mutableStateOf(false) },
                phoneCountDownSeconds =
                    remember { mutableIntStateOf(60) },
                emailAddress = remember { mutableStateOf(TextFieldValue("")) },
                emailVerificationCode =
                    remember { mutableStateOf(TextFieldValue("")) },
                isEmailCountingDown = remember { mutableStateOf(false) },
                emailCountDownSeconds =
                    remember { mutableIntStateOf(60) },
                isAgreed = remember { mutableStateOf(false) },
                selectedAreaCode = remember {
                    mutableStateOf(
                        PhoneAreaCodeEntities().apply {
                            id = "1"
                            // The default area code follows the language: a Chinese user gets "86"
                            // in Asia and China, and anyone else gets "1" in North America and the
                            // United States. The id is "1" in both cases.
                            areaCode = if (isChinese) "86" else "1"
                            continent = if (isChinese) "亚洲" else "North America"
                            country = if (isChinese) "中国" else "United States"
                        },
                    )
                },
                showAreaCodeDialog = remember { mutableStateOf(false) },
                showSliderCaptcha = remember { mutableStateOf(false) },
                sliderCaptchaType = remember { mutableStateOf("phone") },
            )
        }
    }
}

/**
 * 验证手机号码格式
 * @param phone 手机号码
 * @param areaCode 区号
 * @return 是否为有效的手机号码
 */
fun validatePhoneNumber(
    phone: String,
    areaCode: String,
): Boolean {
    // An empty number is rejected before any area code is checked.
    if (phone.isEmpty()) return false

    // The area code is compared as an exact string without a plus sign. For example, "13812345678"
    // with "86" passes: it is 1, then 3, then nine more digits. With "+86" the same number would
    // reach the else branch, which only checks for 5 to 15 digits.
    return when (areaCode) {
        "86" -> {
            // 中国大陆手机号格式验证
            // 支持所有运营商号段，包括新增号段（如 192、195、196、197 等）
            // 格式：1[3-9]开头的11位数字
            phone.matches(Regex("^1[3-9]\\d{9}$"))
        }

        "852" -> {
            // 中国香港手机号格式验证 (8位数字)
            phone.matches(Regex("^[569]\\d{7}$"))
        }

        "886" -> {
            // 中国台湾手机号格式验证 (9位数字)
            phone.matches(Regex("^9\\d{8}$"))
        }

        "853" -> {
            // 中国澳门手机号格式验证 (8位数字)
            phone.matches(Regex("^6\\d{7}$"))
        }

        else -> {
            // 其他国家通用验证 (简单的数字长度验证)
            phone.matches(Regex("^\\d{5,15}$"))
        }
    }
}

/**
 * 验证邮箱格式
 * @param email 邮箱地址
 * @return 是否为有效的邮箱
 */
fun validateEmail(email: String): Boolean {
    // An empty address is rejected before the pattern is applied.
    if (email.isEmpty()) return false

    val emailPattern = "^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$"
    return email.matches(Regex(emailPattern))
}

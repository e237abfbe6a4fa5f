@file:JvmName("LoginStateKt")

package com.velritra.jianao.compose.state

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
    if (phone.isEmpty()) return false

    // Area codes match exactly, with no "+", so "+86" falls to the generic 5–15 digit rule. For
    // example, "13812345678" passes under "86" and "12812345678" fails.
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
    if (email.isEmpty()) return false

    val emailPattern = "^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$"
    return email.matches(Regex(emailPattern))
}

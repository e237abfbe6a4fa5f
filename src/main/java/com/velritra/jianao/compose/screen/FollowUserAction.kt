/*
 * Submits a share code: a non-empty inputShareCodeValue goes to mainViewModel.followUser with two
 * callbacks that both close the input by clearing showInputShareCode, while an empty value only
 * shows a short toast and leaves the input open.
 */
package com.velritra.jianao.compose.screen

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.velritra.jianao.R
import com.velritra.jianao.compose.model.MainViewModel

/**
 * 关注用户处理类
 */
internal class FollowUserAction(
    private val mainViewModel: MainViewModel,
    private val context: Context,
    private val inputShareCodeValue: MutableState<String>,
    private val showInputShareCode: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Only the empty string is rejected, so a code made only of spaces is still submitted.
        if (inputShareCodeValue.value.isNotEmpty()) {
            mainViewModel.followUser(
                inputShareCodeValue.value,
                {
                    showInputShareCode.value = false
                    // Only the first callback also reloads the followed-user list, passing 10.
                    mainViewModel.loadFollowUserList(10)
                },
                {
                    showInputShareCode.value = false
                }
            )
        } else {
            Toast.makeText(
                context,
                context.getString(R.string.input_cannot_empty),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}

/*
 * Decides whether to show the phone-binding screen. Users who are not logged in go to
 * LoginActivity, and users with a bound phone or email go to MainActivity. Each redirect finishes
 * this activity and returns before any content is set. Only users with neither bound see
 * BindPhoneScreen.
 */
package com.velritra.jianao.compose.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.velritra.jianao.app.VelritraApplication
import com.velritra.jianao.compose.screen.BindPhoneScreen
import com.velritra.jianao.utils.StatusBarConfig

class BindPhoneActivity : ComposeBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarConfig.with(this).darkFont(true).init()


        //验证用户状态
        val user = VelritraApplication.getInstance().user
        //未登陆 背景之登录界面
        if (user == null) {
            startActivity(Intent(this@BindPhoneActivity, LoginActivity::class.java))
            finish()
            return
        }

        // These locals are inverted, so they are true when the item is not bound. For example,
        // user.bindEmail true gives bindEmail false, and the check below then redirects.
        val bindPhone =  user.bindPhone.not()
        val bindEmail = user.bindEmail.not()

        //已绑定手机或邮箱的用户
        if (!bindPhone || !bindEmail){
            startActivity(Intent(this@BindPhoneActivity, MainActivity::class.java))
            finish()
            return
        }


        setContent {
            // Logging out calls finishAffinity, which closes this activity and the activities
            // below it in the task that share its affinity.
            BindPhoneScreen(this,{
                VelritraApplication.getInstance().logout()
                finishAffinity()
                finish()
            })
        }


    }

    override fun onDestroy() {
        StatusBarConfig.with(this).destroy()
        super.onDestroy()
    }

}

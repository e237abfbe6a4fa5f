/*
 * Base for Compose activities that wraps each base context with
 * MultiLanguageUtil.attachBaseContext before any resources load.
 */
package com.velritra.jianao.compose.activity

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.jess.arms.utils.MultiLanguageUtil

open class ComposeBaseActivity : FragmentActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            MultiLanguageUtil.attachBaseContext(newBase)
        )
    }
}

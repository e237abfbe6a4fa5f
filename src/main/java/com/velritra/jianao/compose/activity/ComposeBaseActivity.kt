package com.velritra.jianao.compose.activity

import android.content.Context
import androidx.fragment.app.FragmentActivity
import common.LocaleHelper

open class ComposeBaseActivity : FragmentActivity() {

    /**
     * The locale-wrapped context must be attached here so resources resolve in the chosen
     * language.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            LocaleHelper.attachBaseContext(newBase)
        )
    }
}

/*
 * Starts a Google sign-in and reads its outcome. goLogin builds a sign-in client that asks for the
 * email, id, ID token and profile, and launches its intent through the caller's launcher. The
 * caller then hands the completed task to handleSignInResult. That method logs the account fields
 * and passes the id and email to googleLoginSuccess, or, on an ApiException, picks a toast message
 * from the status code. The object keeps no state besides mGoogleIdToken.
 */
package com.velritra.jianao.utils

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity

import com.azhon.appupdate.utils.LogUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.jess.arms.utils.ArmsUtils

object GoogleLoginUtils {
    /**
     * Passed to requestIdToken each time a client is built, so a change takes effect on the next
     * goLogin call.
     */
    var mGoogleIdToken: String = "xxxx"

    fun goLogin(
        activity: Activity,
        result: ActivityResultLauncher<Intent>
    ) {
        val mGoogleSignInClient: GoogleSignInClient = GoogleSignIn.getClient(
            activity,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestId()
                .requestIdToken(mGoogleIdToken)
                .requestProfile()
                .build()
        )
        // Only launches the intent; the result arrives later in the launcher's callback, not here.
        result.launch(mGoogleSignInClient.signInIntent)
    }


    fun handleSignInResult(activity: AppCompatActivity, completedTask: Task<GoogleSignInAccount>) {
        try {
            // Throws ApiException when sign-in failed; other exception types are not caught here.
            val account = completedTask.getResult(
                ApiException::class.java
            )
            val googleDisplayName = account?.displayName
            val googleEmail = account?.email
            val googleId = account?.id
            LogUtil.e(
                this.javaClass.name,
                "google-displayName:$googleDisplayName,googleEmail:$googleEmail,googleId:$googleId"
            )

            googleLoginSuccess(activity, googleId, googleEmail)
        } catch (e: ApiException) {
            // Status codes not matched below keep this text, which is the prefix followed directly
            // by the number with no separator.
            var msg = "google-LoginFailed" + e.statusCode
            LogUtil.e(
                this.javaClass.name,
                msg
            )
            when (e.statusCode) {
                GoogleSignInStatusCodes.DEVELOPER_ERROR -> {
                    LogUtil.e(
                        this.javaClass.name,
                        "环境配置步错误，请稍后再试"
                    )
                    msg = "环境配置步错误，请稍后再试"
                }
                GoogleSignInStatusCodes.NETWORK_ERROR -> {
                    LogUtil.e(
                        this.javaClass.name,
                        "网络不给力，请再试一次"
                    )
                    msg = "网络不给力，请再试一次"
                }
                GoogleSignInStatusCodes.SIGN_IN_FAILED -> {
                    LogUtil.e(
                        this.javaClass.name,
                        "当前设备不支持"
                    )
                    msg = "当前设备不支持"
                }
            }
            // Shown once per failure, after the when has picked the message.
            ArmsUtils.makeText(activity, msg)
        }
    }

    fun googleLoginSuccess(
        activity: AppCompatActivity,
        googleId: String?,
        googleEmail: String?
    ) {
        // Keys are added only for non-null values, so a null email leaves only "id" in the map.
        val hashMap = HashMap<String, String>()
        if (googleId != null) {
            hashMap["id"] = googleId
        }
        if (googleEmail != null) {
            hashMap["email"] = googleEmail
        }
    }
}

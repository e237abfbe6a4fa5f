/*
 * Full-screen barcode scanner that decodes continuously and returns the first result containing
 * "psCode" through setResult. The result carries the extras SCAN_RESULT and SCAN_RESULT_FORMAT. A
 * main-looper handler shows a toast 5000 ms after onCreate if no match has arrived. That timeout
 * is removed on a match, on pause and on destroy. The context built in attachBaseContext is kept
 * so the toast text uses it. Key presses go to the scanner view first.
 */
package com.velritra.jianao.compose.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.velritra.jianao.R
import com.jess.arms.utils.MultiLanguageUtil

class CustomCaptureActivity: Activity() {
    private lateinit var barcodeScannerView: DecoratedBarcodeView
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var localContext:Context
    /**
     * The timeout only shows a message and does not stop decoding. For example, if no matching
     * code appears within 5 s, one toast appears and scanning continues.
     */
    private val timeoutRunnable = Runnable {
        Toast.makeText(this, localContext?.getString(R.string.qr_code_not_recognized_message), Toast.LENGTH_SHORT).show()
    }

    override fun attachBaseContext(newBase: Context) {
        // This is set before onCreate, so localContext is initialized before the runnable can be
        // posted.
        localContext =  MultiLanguageUtil.attachBaseContext(newBase)
        super.attachBaseContext(localContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        setContentView(R.layout.activity_custom_capture)

        barcodeScannerView = findViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scanner)!!
        barcodeScannerView.decodeContinuous(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult) {
                val scanResult = result.text ?: return
                // Results without "psCode" are ignored and decoding goes on, so the timeout toast
                // can still appear.
                if (scanResult.isNotEmpty() && scanResult.contains("psCode")) {
                    handler.removeCallbacks(timeoutRunnable)

                    val intent = Intent().apply {
                        putExtra("SCAN_RESULT", scanResult)
                        putExtra("SCAN_RESULT_FORMAT", result.barcodeFormat.toString())
                    }
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }

            override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
                // 可选：处理可能的结果点
            }
        })
        // The timeout is posted only here. onResume does not post it again, so once onPause has
        // removed it, the toast no longer appears.
        handler.postDelayed(timeoutRunnable, 5000)
        findViewById<ImageView>(R.id.btn_back)!!.setOnClickListener { finish() }
    }
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(timeoutRunnable)
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The scanner view gets the key first. If it does not handle the key, normal activity
        // handling applies, such as back.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        barcodeScannerView.pause()
        handler.removeCallbacks(timeoutRunnable)
    }

    override fun onResume() {
        super.onResume()
        barcodeScannerView.resume()
    }
}

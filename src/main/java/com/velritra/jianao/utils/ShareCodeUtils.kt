/*
 * Finds a share code in the clipboard's first item, in either a domestic or an international text
 * format, and decides whether to offer it. checkClipboardFull rejects codes in the persisted list
 * of the user's own shares, the persisted confirmed code, and an in-memory ignored code, ignored
 * clipboard text and last shown code. confirmCode and ignoreCode record the user's answer so the
 * same content is not offered again, and saveMySharedCode records outgoing codes. The in-memory
 * fields live only as long as this object.
 */
package com.velritra.jianao.utils

import android.content.ClipboardManager
import android.content.Context

import com.jess.arms.utils.SharePreUtil

object ShareCodeUtils {


    private const val PREFIX = "【星桥专属口令】"
    private const val SUFFIX = "复制口令打开App，即刻参与分享"
    private const val SEPARATOR = "|##|" // 使用特定分隔符

    private const val KEY_CONFIRMED_CODE = "confirmed_share_code"
    private const val KEY_MY_SHARED_CODES = "my_shared_codes"


    private const val INTL_PREFIX = "【Starbridge】"

    /**
     * Takes the first run of non-whitespace after the prefix, allowing whitespace between them.
     */
    private val CODE_REGEX = Regex("$PREFIX\\s*(\\S+)")
    /**
     * Lazily skips text after the prefix up to the first 8–24 character alphanumeric run, and the
     * lookahead requires a digit somewhere in the alphanumeric run starting there.
     */
    private val INTL_CODE_REGEX = Regex("$INTL_PREFIX.*?((?=[A-Za-z0-9]*\\d)[A-Za-z0-9]{8,24})")

    /**
     * Set by both confirmCode and ignoreCode, so either answer stops the same code from being
     * offered again.
     */
    private var lastShownCode: String? = null

    private var lastIgnoredCode: String? = null
    /**
     * The trimmed full clipboard text at the time of ignoring, used to tell whether the clipboard
     * has changed since then.
     */
    private var lastIgnoredClipboardSignature: String? = null

    data class ShareCodeInfo(
        val coreCode: String,  // 核心口令
        val fullText: String   // 完整剪切板文本
    )

    private fun extractShareCode(text: String): String? {
        val cleanText = text.trim()

        /**
         * The domestic format needs both prefix and suffix. Text with only the prefix falls
         * through to the international check and then returns null.
         */
        if (cleanText.contains(PREFIX) && cleanText.contains(SUFFIX)) {
            return CODE_REGEX.find(cleanText)?.groupValues?.get(1)
        }

        if (cleanText.contains(INTL_PREFIX)) {
            return INTL_CODE_REGEX.find(cleanText)?.groupValues?.get(1)
        }

        return null
    }

    fun extractCoreCode(text: String): String {
        // Falls back to the whole trimmed input when neither format matches.
        return extractShareCode(text) ?: text.trim()
    }


    private fun getConfirmedCode(context: Context): String {
        return SharePreUtil.getString(context, KEY_CONFIRMED_CODE, "")
    }

    fun checkClipboard(context: Context): String? {
        return checkClipboardFull(context)?.coreCode
    }

    fun checkClipboardFull(context: Context): ShareCodeInfo? {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        if (clipboard == null) return null
        val clip = clipboard.primaryClip ?: return null
        if (clip.itemCount == 0) return null

        val item = clip.getItemAt(0)
        val text = item?.text?.toString() ?: return null
        val rawCode = extractShareCode(text) ?: return null
        val clipboardSignature = text.trim()

        // If the clipboard text is unchanged since ignoring, nothing is offered. Changed text
        // clears both ignore fields.
        if (lastIgnoredClipboardSignature != null && clipboardSignature == lastIgnoredClipboardSignature) {
            return null
        } else if (lastIgnoredClipboardSignature != null && clipboardSignature != lastIgnoredClipboardSignature) {

            lastIgnoredClipboardSignature = null
            lastIgnoredCode = null
        }

        if (isMySharedCode(context, rawCode)) return null

        val confirmedCode = getConfirmedCode(context)
        if (rawCode == confirmedCode) return null
        val ignoredCode = lastIgnoredCode
        if (ignoredCode != null && rawCode == ignoredCode) return null
        if (rawCode == lastShownCode) return null

        // Pass fullText to ignoreCode so the check above recognizes this same clipboard text.
        return ShareCodeInfo(coreCode = rawCode, fullText = clipboardSignature)
    }


    fun confirmCode(context: Context, code: String) {
        val trimmed = code.trim()
        lastShownCode = trimmed
        SharePreUtil.putString(context, KEY_CONFIRMED_CODE, trimmed)
    }

    fun ignoreCode(code: String, fullText: String = code) {
        val trimmedCode = code.trim()
        lastIgnoredCode = trimmedCode
        lastShownCode = trimmedCode
        lastIgnoredClipboardSignature = fullText.trim()
    }

    fun removeConfirmedCode(context: Context) {
        SharePreUtil.remove(context, KEY_CONFIRMED_CODE)
    }

    fun saveMySharedCode(context: Context, code: String) {
        // Accepts either full share text or a bare code.
        val coreCode = extractShareCode(code) ?: code.trim()
        if (coreCode.isEmpty()) return


        val existing = SharePreUtil.getString(context, KEY_MY_SHARED_CODES, "")
        val list = if (existing.isEmpty()) mutableListOf() else existing.split(SEPARATOR).toMutableList()

        if (!list.contains(coreCode)) {
            list.add(coreCode)
            // Caps the list at 50 entries, dropping the oldest. Adding a 51st code removes index
            // 0.
            if (list.size > 50) list.removeAt(0)

            SharePreUtil.putString(context, KEY_MY_SHARED_CODES, list.joinToString(SEPARATOR))
        }
    }

    fun isMySharedCode(context: Context, code: String): Boolean {
        val existing = SharePreUtil.getString(context, KEY_MY_SHARED_CODES, "")
        if (existing.isEmpty()) return false
        // Matching is exact against the trimmed input, so pass the extracted code, not the full
        // share text.
        return existing.split(SEPARATOR).contains(code.trim())
    }


    fun clearSessionCache() {

    }
}

/*
 * Shows the media files from the app output directory in a swipeable pager and lets the user share
 * or delete the one on screen. init loads and sorts the file list, binds it to a MediaPagerAdapter
 * and wires the buttons. The share and delete handlers both take the file at the pager's current
 * position from that same list. Deleting removes the file from disk and from the list, refreshes
 * the pager, and closes the screen once nothing is left.
 */
package com.ixteren.module_jo_s.cameraxbasic

import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.viewpager2.widget.ViewPager2
import com.ixteren.module_jo_s.R
import com.ixteren.module_jo_s.cameraxbasic.adapter.MediaPagerAdapter
import app.media.MediaFiles
import ui.ViewUtils
import java.io.File
import java.util.Locale

    class GalleryActivity : AppCompatActivity() {
        private val activity = this
        /**
         * Views are looked up on first use, so they must not be touched before setContentView. The
         * !! turns a missing id into an immediate exception.
         */
        private val photoViewPager: ViewPager2 by lazy { findViewById<ViewPager2>(R.id.photo_view_pager)!! }
        private val cutoutSafeArea: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.cutout_safe_area)!! }
        private val backButton: ImageButton by lazy { findViewById<ImageButton>(R.id.back_button)!! }
        private val shareButton: ImageButton by lazy { findViewById<ImageButton>(R.id.share_button)!! }
        private val deleteButton: ImageButton by lazy { findViewById<ImageButton>(R.id.delete_button)!! }
        /**
         * Filled by init, which must run before any button handler reads it. It is also the list
         * given to the pager and shrunk by deleteMedia.
         */
        private lateinit var mediaList: MutableList<File>

        private fun init() {
            // 填充 mediaList，按文件路径对项目进行排序
            mediaList = MediaFiles.getOutputDirectory(activity)
                .listFiles { file -> isMediaFile(file) }
                ?.sorted()?.toMutableList() ?: mutableListOf()
            if (mediaList.isEmpty()) {
                deleteButton.isEnabled = false
                shareButton.isEnabled = false
            }
            photoViewPager.apply {
                // Keeps two pages on each side of the current one built ahead of time.
                offscreenPageLimit = 2
                adapter = MediaPagerAdapter(mediaList)
                // 在视图寻呼机中选择项目时的事件处理程序
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        (adapter as MediaPagerAdapter).apply {
                            resetScales()
                        }
                    }
                })
            }
            // Android P 及以上处理显示屏挖孔区域
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ViewUtils.padWithDisplayCutout(cutoutSafeArea)
            }
            // 按钮
            backButton.setOnClickListener { onBackClicked(this, it) }
            shareButton.setOnClickListener { onShareClicked(this, it) }
            deleteButton.setOnClickListener { onDeleteClicked(this, it) }
        }

        // 检查文件扩展名是否在允许的扩展名列表中
        private fun isMediaFile(file: File): Boolean =
            file.extension.uppercase(Locale.ROOT) in MediaFiles.extensions

        // 当后退按钮被点击时
        private fun onBackClicked(activity: GalleryActivity, view: View) {
            activity.finish() // 关闭这个活动，并返回到前一个活动
        }

        // 当分享按钮被点击时
        private fun onShareClicked(activity: GalleryActivity, view: View) {
            // 获取当前文件并从 FileProvider 获取 URI
            mediaList.getOrNull(photoViewPager.currentItem)?.let { file ->
                Intent().apply {
                    // The MIME type comes from the extension and can be null for an unknown one.
                    // The content URI is issued under the provider authority string, and the
                    // read-grant flag lets the chosen app open it.
                    val mediaMimeType = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(file.extension)
                    val mediaUri = FileProvider.getUriForFile(
                        activity.activity,
                        "com.ixteren.module_jo_s.provider",
                        file
                    )
                    putExtra(Intent.EXTRA_STREAM, mediaUri)
                    type = mediaMimeType
                    action = Intent.ACTION_SEND
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                }.also {
                    // 启动一个可以共享图像的应用程序
                    activity.startActivity(
                        Intent.createChooser(
                            it,
                            activity.getString(R.string.share_hint)
                        )
                    )
                }
            }
        }

        // 当点击删除按钮时
        private fun onDeleteClicked(activity: GalleryActivity, view: View) {
            // The file is captured when the dialog opens, and a yes answer passes that file to
            // deleteMedia.
            mediaList.getOrNull(activity.photoViewPager.currentItem)?.let { mediaFile ->
                AlertDialog.Builder(activity.activity, android.R.style.Theme_Material_Dialog)
                    .setTitle(activity.getString(R.string.delete_title))
                    .setMessage(activity.getString(R.string.delete_dialog))
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setPositiveButton(android.R.string.yes) { _, _ -> deleteMedia(mediaFile,activity) }
                    .setNegativeButton(android.R.string.no, null)
                    .create().apply { ViewUtils.showDialog(this) }
            }
        }

        // 点击 "yes" 时删除媒体文件
        private fun deleteMedia(mediaFile: File,activity: GalleryActivity) {
            // Scanning the same path afterwards lets the media store catch up with the deletion.
            mediaFile.delete()
            MediaScannerConnection.scanFile(
                activity.activity,
                arrayOf(mediaFile.absolutePath),
                null,
                null
            )
            // The list entry removed is the one at the pager's current position when yes is
            // pressed. After that, the adapter is told to rebind every page.
            mediaList.removeAt(activity.photoViewPager.currentItem)
            activity.photoViewPager.adapter?.notifyDataSetChanged()
            // 如果所有媒体都已删除，则返回上一级
            if (mediaList.isEmpty()) activity.finish()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The layout must be set before init, since init's lazy view lookups call
            // findViewById.
            setContentView(R.layout.fragment_gallery)
            init()
        }
    }

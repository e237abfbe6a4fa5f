/*
 * Shows a list of image files as full-size zoomable pages in a RecyclerView-backed pager, loading
 * each file with Glide when its page is bound. Every holder that has been bound is remembered, so
 * resetScales can set each of those pages back to scale 1.
 */
package com.ixteren.module_jo_s.cameraxbasic.adapter

import android.util.ArrayMap
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import java.io.File

class MediaPagerAdapter(mediaList: List<File>) :RecyclerView.Adapter<MediaPagerAdapter.MediaPagerHolder>(){

    class MediaPagerHolder(val photoView: PhotoView):RecyclerView.ViewHolder(photoView)

    private val files = mediaList

    /**
     * Keyed by holder hashCode, so a recycled holder that is bound again replaces its own entry
     * instead of adding another; nothing here removes entries.
     */
    private val holders=ArrayMap<Int,MediaPagerHolder>()

    override fun onBindViewHolder(holder: MediaPagerHolder, position: Int) {
        val photoView  = holder.photoView
        val file = files[position]
        holders.put(holder.hashCode(),holder)
        Glide.with(photoView).load(file).into(photoView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaPagerHolder {
        return MediaPagerHolder(PhotoView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        })
    }

    fun resetScales(){
        holders.values.forEach {
            it.photoView.setScale(1f)
        }
    }

    override fun getItemCount() = files.size
}

package com.alvabex.feature.comment.image

import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.image.Image
import com.alvabex.mediachooser.protocol.Attachment
import com.alvabex.utility.dpInt

/**
 * The write dialog's row of chosen pictures (attachments from the media chooser, or images), shown
 * before they are posted with the comment.
 */
class PreViewAdapter : RecyclerView.Adapter<PreViewAdapter.Holder>() {
    private val items = ArrayList<Any>()
    private var video = false

    class Holder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    /** Replaces the row; isVideo marks the chosen item as a video. */
    fun setData(data: List<*>?, isVideo: Boolean) {
        items.clear()
        data?.filterNotNullTo(items)
        video = isVideo
        notifyDataSetChanged()
    }

    fun clearData() {
        items.clear()
        notifyDataSetChanged()
    }

    /** The chosen attachments, in the row's order, as the comment sends them. */
    fun getImageData(): List<Attachment> = items.filterIsInstance<Attachment>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(64.dpInt, 64.dpInt)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return Holder(imageView)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val item = items[position]) {
            is Attachment -> holder.imageView.setImageURI(item.attachmentPath)
            is Image -> holder.imageView.setImageURI(Uri.parse(item.url ?: item.local_uri ?: ""))
        }
    }
}

/*
 * Creates the view holders for mid-video items. It inflates layout ip, preferring ViewInflater
 * when the setting allows it and an activity is found, then wraps the view in a MidVideoViewHolder
 * and hands it the adapter's container context.
 */
package com.alvabex.landscape_baselist.specific.midvideo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallaro.ViewInflater
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.landscape_baselist.protocol.entity.MidVideoModel
import com.alvabex.landscape_baselist.specific.base.view.BaseLandscapeAdapter
import com.alvabex.utility.safeCastActivity
import com.ss.android.article.video.landscape.R

class MidVideoAdapter : BaseLandscapeAdapter<RecyclerView.ViewHolder, MidVideoModel>() {

    /**
     * Returns the MidVideoModel class object itself, not an instance, as the adapter's data type.
     */
    override fun getDataType(): Any {
        return MidVideoModel::class.java
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): MidVideoViewHolder {
        // Without an activity, only LayoutInflater is used, because ViewInflater is given the
        // activity.
        val activity = parent.context.safeCastActivity()
        val view: View?
        if (activity != null) {
            // Use the precompiled inflater when enabled, otherwise fall back to LayoutInflater
            var inflated: View? = null
            if (LandscapeSettings.getInstance().viewPreloadSettings.inflateLibSetting.enable()) {
                inflated = ViewInflater.inflate(activity, R.layout.ip, parent, false)
            }
            view = inflated ?: LayoutInflater.from(parent.context).inflate(R.layout.ip, parent, false)
        } else {
            view = LayoutInflater.from(parent.context).inflate(R.layout.ip, parent, false)
        }
        // The cast assumes the root of layout ip is a ViewGroup; any other root type throws
        // ClassCastException.
        return MidVideoViewHolder(view as ViewGroup, parent.context).apply {
            bindContainerContext(this@MidVideoAdapter.containerContext)
        }
    }
}

/*
 * Adds an overlay view to an image viewer whose button collects the currently shown image as an
 * emoticon. The viewer reports each displayed image through onImageChange, and the click handler
 * later reads that image along with logData. Both should be set before a tap. The save hooks do
 * nothing, bottomBarHeight reports 0, and onSaveSuccessToast returns false.
 */
package com.alvabex.feature.comment.uiwidget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alvabex.emoticon.protocol.EmoticonLogData
import com.alvabex.emoticon.protocol.IEmoticonService
import com.alvabex.image.Image
import com.alvabex.imageview.protocol.AdditionalViewCallback
import com.alvabex.imageview.protocol.ViewWrapper
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.article.video.landscape.R
import org.json.JSONObject

class BigPictureViewCallback : AdditionalViewCallback {

    /**
     * Replaced on every onImageChange. If it is still null at tap time, collectEmoticon receives a
     * null uri.
     */
    var currentImage: Image? = null

    var logData: EmoticonLogData? = null

    override fun bottomBarHeight(): Int {
        return 0
    }

    override fun getAdditionalView(activity: Activity, container: ViewGroup): ViewWrapper {
        val view = LayoutInflater.from(activity).inflate(R.layout.c6, container, false)
        view.findViewById<TextView>(R.id.hm).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // Tags the log data with its section before the collect call. When logData is
                // null, this step is skipped and null log data is passed on.
                logData?.setSaveSection("big_picture")
                ServiceManager.getService(IEmoticonService::class.java).collectEmoticonViewModel.collectEmoticon(currentImage?.uri, null, logData)
            }

        })
        return ViewWrapper(view)
    }

    override fun onImageChange(image: Image?) {
        currentImage = image
    }


    override fun onSaveButtonClick(jsonObj: JSONObject?) {
    }

    override fun onSaveSuccessToast(success: Boolean): Boolean {
        return false
    }

    override fun onSaveResult(success: Boolean, jsonObj: JSONObject?) {
    }

}

/*
 * Builds a BaseAd from a JSON object. parseFromJson first reads the JSON into an ExtensionInfo,
 * and then setBaseAd creates the ad. When the type is 16, it fills the title, label, button
 * targets, image and tracking data. The BaseAd and the tracking fields stay private.
 */
package com.alvabex.framework.entity.ad

import android.text.TextUtils
import com.alvabex.ad.model.BaseAd
import com.alvabex.framework.entity.extension.ExtensionInfo
import com.alvabex.image.model.ImageInfo
import org.json.JSONObject

class ExtensionAd {

    private var baseAd: BaseAd? = null
    private var isXingtu: Boolean = false
    private var extensionInfo: ExtensionInfo? = null
    private var groupId: Long = 0L
    private var impressionId: String = ""

    private fun setBaseAd() {
        baseAd = BaseAd()
        // Only extensionType 16 sets the flag. Any other type, including the default -1, leaves
        // the BaseAd with nothing set except this flag.
        isXingtu = extensionInfo?.extensionType == 16
        baseAd?.isXingtu = isXingtu
        if (isXingtu) {
            resetXingtuInfo()
        }
    }

    private fun resetXingtuInfo() {
        baseAd?.apply {
            mTitle = extensionInfo?.title
            // The label falls back to "作者推荐" when the text is empty or is the literal string
            // "null".
            mLabel = if (!TextUtils.isEmpty(extensionInfo?.text) && (!(extensionInfo?.text).equals("null"))) extensionInfo?.text else "作者推荐"
        }
        // setButton must run before setImage, because setImage copies mOpenUrl into the image.
        setButton()
        setImage()
        baseAd?.mId = -1
        // A missing Extra object or a missing impr_id gives an empty impression id.
        impressionId = extensionInfo?.extra?.optString("impr_id") ?: ""
        groupId = extensionInfo?.groupId ?: 0L
    }

    private fun setButton() {
        baseAd?.apply {
            mButtonText = extensionInfo?.button?.text
            mOpenUrlButtonText = extensionInfo?.button?.text
            // Null or malformed actionData falls back to an empty object, so the URLs and the
            // button type become empty strings and mDownloadMode becomes 4.
            val impObject = try {
                JSONObject(extensionInfo?.button?.actionData)
            } catch (e: Exception) {
                JSONObject()
            }
            mOpenUrl = impObject.optString("open_url") ?: ""
            mWebUrl = impObject.optString("web_url") ?: ""
            mDownloadUrl = impObject.optString("download_url") ?: ""
            mBtnType = impObject.optString("type") ?: ""
            mDownloadMode = impObject.optInt("download_mode", 4)
            // The button type maps "app" to 1, "web" to 2 and "action" to 3. Any other type leaves
            // mType unset.
            if (mBtnType == "app") {
                mType = 1
                mDownloadUrl = impObject.optString("download_url") ?: ""
            } else if (mBtnType == "web") {
                mType = 2
            } else if (mBtnType == "action") {
                mType = 3
            } else {
                return
            }
        }
    }

    private fun setImage() {
        val imageInfoList = ArrayList<ImageInfo>()
        // The image URL is wrapped in a one-element JSON array string. A null imageUrl would
        // appear here as the text "null".
        val imageInfoString = "[{\"url\":\"${extensionInfo?.imageUrl}\"}]"
        val imageInfo = ImageInfo("", imageInfoString, 1280, 720)
        imageInfo.mOpenUrl = baseAd?.mOpenUrl ?: ""
        imageInfo.mImage = ImageInfo.createImage(imageInfo)
        imageInfoList.add(imageInfo)
        baseAd?.mImgInfoList = imageInfoList
        baseAd?.mAvatarUrl = extensionInfo?.imageUrl ?: ""
        baseAd?.mImgInfo = imageInfoList[0]
    }

    fun parseFromJson(json: JSONObject?) {
        // A null json leaves extensionInfo and baseAd null.
        if (json != null) {
            extensionInfo = ExtensionInfo()
            extensionInfo?.parseData(json)
            setBaseAd()
        }
    }

    companion object {
    }
}

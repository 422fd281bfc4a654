/*
 * Supplies Lottie with bitmaps read from the downloaded package instead of app assets, picking the
 * main-body or head image directory by isMainBody. A null asset returns null; a file that cannot
 * be opened is logged and also returns null.
 */
package com.alvabex.commonui.view.digg

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.DisplayMetrics
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieImageAsset
import com.bytedance.common.utility.io.FileUtils

class SuperDiggImageDelegate(private val config: SuperAnimDiggConfig, private val isMainBody: Boolean) : ImageAssetDelegate {
    override fun fetchBitmap(asset: LottieImageAsset?): Bitmap? {
        if (asset == null) {
            return null
        }

        val posInPkg = "${config.downloadLottieResPath}${if (isMainBody) config.mainBodyImagePath else config.headImagePath}"
        val inputStream = FileUtils.getInputStream("$posInPkg/${asset.fileName}")
        if (inputStream == null) {
            SuperDiggAnimHelper.logger?.onResult("superdigg_animation_play", "Gecko资源可用，但是本地找不到图片资源: $posInPkg")
            return null
        }

        val opt: BitmapFactory.Options = BitmapFactory.Options()
        opt.inScaled = true
        // The source density is declared as DisplayMetrics.DENSITY_DEFAULT. The use call closes
        // the stream after decoding.
        opt.inDensity = DisplayMetrics.DENSITY_DEFAULT

        return inputStream.use { BitmapFactory.decodeStream(it, null, opt) }
    }
}

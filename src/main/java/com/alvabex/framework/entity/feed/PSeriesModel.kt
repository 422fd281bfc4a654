/*
 * A series model stored under the DBData annotation, holding a series' id, title, images, type and
 * flags plus its play list. transform copies fields from a Series, and isAwemeSeries classifies a
 * model by its type.
 */
package com.alvabex.framework.entity.feed

import com.alvabex.image.model.ImageInfo
import com.alvabex.storage.database.DBData

@DBData
class PSeriesModel {

    var mOrder: String? = null

    var mHasMore = false

    var mIsFavourite = false

    var mIsBanFavourite = false

    var mId: Long = 0

    var mTotal = 0

    var mPlayList: ArrayList<Article> = ArrayList()

    var mTitle: String? = null

    var mLargeImageList: ImageInfo? = null

    var mMiddleImageList: ImageInfo? = null

    var mPseriesType: Int = 0

    var mIslatest = false

    companion object {
        // Series types 2 and 3 are the Aweme series types.
        @JvmStatic
        fun isAwemeSeries(model: PSeriesModel?): Boolean {
            // A null model makes both safe-call comparisons false, so the result is false.
            return if (model?.mPseriesType == 2 || model?.mPseriesType == 3) {
                true
            } else {
                false
            }
        }
    }

    /**
     * A null series leaves every field unchanged, and mOrder, mHasMore and mPlayList are never set
     * here.
     */
    fun transform(series: Series?) {

        if (series != null) {
            mId = series.seriesId
            mTotal = series.total
            mTitle = series.title
            mIslatest = series.isLatest
            mIsFavourite = series.isFavourite
            mLargeImageList = series.largeImage
            mMiddleImageList = series.middleImage
            mPseriesType = series.pseriesType
            mIsBanFavourite = series.banFavourite
        }
    }

}

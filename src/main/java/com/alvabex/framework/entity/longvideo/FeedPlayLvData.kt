/*
 * Holds one long-video feed item and exposes it through the IFeedData.FeedDataBase overrides. The
 * item is an album and an episode plus feed bookkeeping: an id, a behot time, a dislike flag and a
 * category. Every accessor and setter first reads the shared static fixer. If the fixer is set and
 * returns a non-null result, a getter returns that value cast to its declared type and a setter
 * skips its write. Otherwise getters return the backing fields, both type queries return the
 * constant 352, and the key is derived from the id.
 */
package com.alvabex.framework.entity.longvideo

import com.alvabex.framework.entity.common.IFeedData
import com.alvabex.longvideo.entity.Album
import com.alvabex.longvideo.entity.Episode
import com.alvabex.storage.database.DBData
import com.veldavia.builddependencies.fixer.IFixer

/**
 * Feed流的长视频信息
 */
@DBData
class FeedPlayLvData : IFeedData.FeedDataBase() {

    /**
     * The getter can return something other than the stored field when the fixer answers, so a set
     * followed by a get need not round-trip.
     */
    var album: Album? = null
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("getAlbum", "()Lcom/alvabex/longvideo/entity/Album;", this, emptyArray<Any?>())
                if (result != null) return result.value as Album?
            }
            return field
        }
        set(value) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setAlbum", "(Lcom/alvabex/longvideo/entity/Album;)V", this, arrayOf<Any?>(value)) != null) {
                return
            }
            field = value
        }

    var episode: Episode? = null
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("getEpisode", "()Lcom/alvabex/longvideo/entity/Episode;", this, emptyArray<Any?>())
                if (result != null) return result.value as Episode?
            }
            return field
        }
        set(value) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setEpisode", "(Lcom/alvabex/longvideo/entity/Episode;)V", this, arrayOf<Any?>(value)) != null) {
                return
            }
            field = value
        }

    /**
     * mId feeds both getId and getKey; at its default of 0 the key is "0".
     */
    private var mId: Long = 0
    private var mBehotTime: Long = 0
    private var mDislike: Boolean = false
    private var mCategory: String? = null

    /**
     * Returns the constant boxed as an Int; getCellType returns the same number, so type and cell
     * type match unless the fixer answers for one of them.
     */
    override fun getDataType(): Any? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getDataType", "()Ljava/lang/Object;", this, emptyArray<Any?>())
            if (result != null) return result.value
        }
        return DATA_TYPE_ALBUM
    }

    override fun getCellType(): Int {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getCellType", "()I", this, emptyArray<Any?>())
            // The cast throws if the fixer's value is null or not an Int, because the return type
            // is non-null; the same applies to the Boolean, Long and String casts below.
            if (result != null) return result.value as Int
        }
        return DATA_TYPE_ALBUM
    }

    override fun dislike(): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("dislike", "()Z", this, emptyArray<Any?>())
            if (result != null) return result.value as Boolean
        }
        return mDislike
    }

    override fun getBehotTime(): Long {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getBehotTime", "()J", this, emptyArray<Any?>())
            if (result != null) return result.value as Long
        }
        return mBehotTime
    }

    override fun getCategory(): String? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getCategory", "()Ljava/lang/String;", this, emptyArray<Any?>())
            if (result != null) return result.value as String?
        }
        return mCategory
    }

    fun getId(): Long {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getId", "()J", this, emptyArray<Any?>())
            if (result != null) return result.value as Long
        }
        return mId
    }

    /**
     * Reads mId directly rather than through getId, so a fixer answer for getId does not change
     * the key; an id of 42 gives "42".
     */
    override fun getKey(): String {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getKey", "()Ljava/lang/String;", this, emptyArray<Any?>())
            if (result != null) return result.value as String
        }
        return mId.toString()
    }

    /**
     * The this. qualifier is required because the parameter shares the field's name and Kotlin
     * parameters cannot be assigned; the same holds for the two setters below.
     */
    override fun setBehotTime(mBehotTime: Long) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("setBehotTime", "(J)V", this, arrayOf<Any?>(mBehotTime)) != null) {
            return
        }
        this.mBehotTime = mBehotTime
    }

    override fun setCategory(mCategory: String?) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("setCategory", "(Ljava/lang/String;)V", this, arrayOf<Any?>(mCategory)) != null) {
            return
        }
        this.mCategory = mCategory
    }

    override fun setDislike(mDislike: Boolean) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("setDislike", "(Z)V", this, arrayOf<Any?>(mDislike)) != null) {
            return
        }
        this.mDislike = mDislike
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null

        /**
         * Returned by both getDataType and getCellType.
         */
        private const val DATA_TYPE_ALBUM = 352
    }
}

/*
 * Describes a hot-search tag through a remote tag URL, a word type, and an optional Gecko channel
 * and file name that can point at a locally stored copy. tagUrlOpt decides which address to use
 * and prefers the local file when it exists. Instances are built from JSON by extractFromJson or
 * restored from a Parcel through CREATOR. writeToParcel and createFromParcel move the four strings
 * in the same order. Every accessor and method first offers its call to a __fixer_ly06__ field and
 * uses a non-null result instead of its own logic.
 */
package com.alvabex.landscape.search.specific.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.bytedance.gecko.GeckoManager
import com.alvabex.base.extension.error.ErrorReporter
import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONObject
import java.io.File

class SearchHotTagMode() : Parcelable {
    /**
     * Remote tag address; tagUrlOpt falls back to it whenever no local copy is found, so it may be
     * returned as null.
     */
    var tagUrl: String? = null
        get() {
            val iFixer: FixerResult? = __fixer_ly06__?.fix("getTagUrl", "()Ljava/lang/String;", this, arrayOf<Any?>())
            return if (iFixer != null) iFixer.value as String? else field
        }
        set(value) {
            if (__fixer_ly06__?.fix("setTagUrl", "(Ljava/lang/String;)V", this, arrayOf<Any?>(value)) == null) {
                field = value
            }
        }
    /**
     * Starts as "default", but createFromParcel may replace it with null if the parcel held null.
     */
    var wordType: String? = "default"
        get() {
            val iFixer: FixerResult? = __fixer_ly06__?.fix("getWordType", "()Ljava/lang/String;", this, arrayOf<Any?>())
            return if (iFixer != null) iFixer.value as String? else field
        }
        set(value) {
            if (__fixer_ly06__?.fix("setWordType", "(Ljava/lang/String;)V", this, arrayOf<Any?>(value)) == null) {
                field = value
            }
        }
    /**
     * Both this and tagGeckoFileName must be non-empty for tagUrlOpt to look for a local file;
     * extractFromJson sets neither of them.
     */
    var tagGeckoChannel: String? = null
        get() {
            val iFixer: FixerResult? = __fixer_ly06__?.fix("getTagGeckoChannel", "()Ljava/lang/String;", this, arrayOf<Any?>())
            return if (iFixer != null) iFixer.value as String? else field
        }
        set(value) {
            if (__fixer_ly06__?.fix("setTagGeckoChannel", "(Ljava/lang/String;)V", this, arrayOf<Any?>(value)) == null) {
                field = value
            }
        }
    var tagGeckoFileName: String? = null
        get() {
            val iFixer: FixerResult? = __fixer_ly06__?.fix("getTagGeckoFileName", "()Ljava/lang/String;", this, arrayOf<Any?>())
            return if (iFixer != null) iFixer.value as String? else field
        }
        set(value) {
            if (__fixer_ly06__?.fix("setTagGeckoFileName", "(Ljava/lang/String;)V", this, arrayOf<Any?>(value)) == null) {
                field = value
            }
        }
    val tagUrlOpt: String?
        get() {
            val iFixer: FixerResult? = __fixer_ly06__?.fix("getTagUrlOpt", "()Ljava/lang/String;", this, arrayOf<Any?>())
            if (iFixer != null) {
                return iFixer.value as String?
            }
            return if (!TextUtils.isEmpty(tagGeckoChannel) && !TextUtils.isEmpty(tagGeckoFileName)) {
                if (File(GeckoManager.getGeckoChannelDir(
                                tagGeckoChannel
                        ) + tagGeckoFileName).exists()) {
                    ("file://" + GeckoManager.getGeckoChannelDir(tagGeckoChannel)
                            + tagGeckoFileName)
                } else tagUrl
            } else tagUrl
        }

    override fun describeContents(): Int {
        val iFixer: FixerResult? = __fixer_ly06__?.fix("describeContents", "()I", this, arrayOf<Any?>())
        // 0 tells the Parcelable framework that no special objects such as file descriptors are
        // written.
        return if (iFixer != null) iFixer.value as Int else 0
    }

    /**
     * A null parcel makes every write a no-op. The order tagUrl, wordType, tagGeckoChannel,
     * tagGeckoFileName must match the reads in createFromParcel, or values land in the wrong
     * properties.
     */
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        if (__fixer_ly06__?.fix("writeToParcel", "(Landroid/os/Parcel;I)V", this, arrayOf<Any?>(parcel, flags)) == null) {
            parcel?.writeString(tagUrl)
            parcel?.writeString(wordType)
            parcel?.writeString(tagGeckoChannel)
            parcel?.writeString(tagGeckoFileName)
        }
    }

    companion object {
        // Hotfix hook: when set, calls are redirected to the patch
        @Volatile
        private var __fixer_ly06__: IFixer? = null

        /**
         * The __fixer_ly06__ declared inside this object is separate from the companion's, so
         * setting one does not affect the other.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SearchHotTagMode?> = object : Parcelable.Creator<SearchHotTagMode?> {
            @Volatile
            private var __fixer_ly06__: IFixer? = null

            override fun createFromParcel(parcel: Parcel): SearchHotTagMode? {
                val iFixer: FixerResult? = __fixer_ly06__?.fix(
                                "createFromParcel", "(Landroid/os/Parcel;)Lcom/alvabex/landscape/search/specific/model/SearchHotTagMode;",
                                this,
                                arrayOf<Any?>(parcel))
                if (iFixer != null) {
                    return iFixer.value as SearchHotTagMode?
                }
                // Assignments go through the property setters, so a setter whose fixer answers
                // non-null leaves that property at its default.
                val model = SearchHotTagMode()
                model.tagUrl = parcel.readString()
                model.wordType = parcel.readString()
                model.tagGeckoChannel = parcel.readString()
                model.tagGeckoFileName = parcel.readString()
                return model
            }

            // Without a fixer result this returns an array of nulls of the requested size, as the
            // Creator contract expects.
            override fun newArray(size: Int): Array<SearchHotTagMode?> {
                val iFixer: FixerResult? = __fixer_ly06__?.fix(
                                "newArray", "(I)[Lcom/alvabex/landscape/search/specific/model/SearchHotTagMode;",
                                this,
                                arrayOf<Any?>(size))
                return if (iFixer != null) iFixer.value as Array<SearchHotTagMode?> else arrayOfNulls(
                        size)
            }
        }

        /**
         * A null object yields a mode with tagUrl null and wordType "default". For a non-null
         * object, a missing tag_url becomes an empty string and a missing word_type becomes
         * "default". Any exception goes to ErrorReporter, and the mode is still returned, so the
         * result is null only when the fixer supplies null.
         */
        @JvmStatic
        fun extractFromJson(`object`: JSONObject?): SearchHotTagMode? {
            val iFixer: FixerResult? = __fixer_ly06__?.fix(
                            "extractFromJson", "(Lorg/json/JSONObject;)Lcom/alvabex/landscape/search/specific/model/SearchHotTagMode;",
                            this,
                            arrayOf<Any?>(`object`))
            if (iFixer != null) {
                return iFixer.value as SearchHotTagMode?
            }
            val mode = SearchHotTagMode()
            try {
                `object`?.let {
                    mode.apply {
                        tagUrl = it.optString("tag_url")
                        wordType = it.optString("word_type", "default")
                    }
                }
            } catch (e: Exception) {
                ErrorReporter.report(e)
            }
            return mode
        }
    }
}

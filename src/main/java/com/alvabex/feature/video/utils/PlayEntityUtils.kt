/*
 * Reads and writes entries in the Map business model attached to a PlayEntity, under string keys
 * such as "play_session_id", "category" and "play_params", and turns a VideoStateInquirer's
 * playback speed into a percentage. Every method first consults fixerInstance; when it is set and
 * its fix call returns a result, that result is returned, or for the Unit methods the body is
 * skipped. Getters read getBusinessModel(Map::class.java) and cast the value they look up, so a
 * missing entity, a missing model or a value of another type gives null, false or 0. Writers
 * either rebuild the map and set it back (saveModelParam) or go through ensureBusinessModel, which
 * attaches a map before the put. getCategoryName combines isLocalPlay, isAd, getRelatedLabel,
 * getCategory and isListPlay into one label.
 */
package com.alvabex.feature.video.utils

import android.text.TextUtils
import com.bytedance.common.utility.StringUtils
import com.alvabex.feature.video.entity.VideoEntity
import com.alvabex.landscape.video.protocol.VideoPlayParams
import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.ttm.player.PlaybackParams
import org.json.JSONObject
import java.util.HashMap

/**
 * Helpers that read and write the app data hung on a PlayEntity.
 */
object PlayEntityUtils {
    @Volatile
    private var fixerInstance: IFixer? =
        null

    // Playback speed in percent, 100 when it is unknown.
    @JvmStatic
    fun getVideoSpeed(videoStateInquirer: VideoStateInquirer?): Int {
        val fixer: IFixer? =
            fixerInstance
        // A non-null FixerResult replaces the computed value; a null result falls through to the
        // normal path, as in every method below.
        if(fixer != null) {
            val __fixReturn: FixerResult? =
                fixer.fix("getVideoSpeed", "(Lcom/ss/android/videoshop/api/VideoStateInquirer;)I", null, arrayOf(videoStateInquirer))
            if(__fixReturn != null) {
                return __fixReturn.value as Int
            }
        }
        // Default returned when there is no inquirer or it has no PlaybackParams.
        var value: Int = 100
        if(videoStateInquirer != null) {
            val playbackParams: PlaybackParams? =
                videoStateInquirer.getPlaybackParams()
            if(playbackParams != null) {
                // speed is a float multiplier, so 1.5f gives 150 and 0.75f gives 75; toInt
                // truncates any fraction.
                value = (playbackParams.speed * 100).toInt()
            }
        }
        return value
    }

    @JvmStatic
    fun getModelParam(playEntity: PlayEntity, key: String): Any? {
        // with(playEntity) makes this the entity, so it is passed to the fixer as the first
        // argument and to getModelAsHashMap.
        return with(playEntity) {
        val fixer: IFixer? =
            fixerInstance
        if(fixer != null) {
            val __fixReturn: FixerResult? =
                fixer.fix("getModelParam", "(Lcom/ss/android/videoshop/entity/PlayEntity;Ljava/lang/String;)Ljava/lang/Object;", null, arrayOf(this, key))
            if(__fixReturn != null) {
                return __fixReturn.value
            }
        }
        // Null when the model is absent, is not a HashMap or lacks the key; a key mapped to null
        // also gives null.
        return getModelAsHashMap(this)?.get(key)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> getModelParam(playEntity: PlayEntity, key: String, tClass: Class<T>): T? {
        return with(playEntity) {
        val fixer: IFixer? =
            fixerInstance
        if(fixer != null) {
            val __fixReturn: FixerResult? =
                fixer.fix("getModelParam", "(Lcom/ss/android/videoshop/entity/PlayEntity;Ljava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;", null, arrayOf(this, key, tClass))
            if(__fixReturn != null) {
                return __fixReturn.value as T?
            }
        }
        var result: T? = null
        var map: HashMap<String, Any?>? = getModelAsHashMap(this)
        if (map != null) {
            // Only hand out the value when it has the requested type.
            if (!tClass.isInstance(map.get(key))) {
                // Clearing map is what skips the cast; isInstance is false for null, so a key
                // stored as null returns null instead of reaching cast.
                map = null
            }
            if (map != null) {
                // cast cannot throw here because isInstance has just passed for the same value.
                result = tClass.cast(map.get(key))
            }
        }
        return result
        }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun getModelAsHashMap(playEntity: PlayEntity): HashMap<String, Any?>? {
        return with(playEntity) {
        val fixer: IFixer? =
            fixerInstance
        if(fixer != null) {
            val __fixReturn: FixerResult? =
                fixer.fix("getModelAsHashMap", "(Lcom/ss/android/videoshop/entity/PlayEntity;)Ljava/util/HashMap;", null, arrayOf(this))
            if(__fixReturn != null) {
                return __fixReturn.value as HashMap<String, Any?>?
            }
        }
        // getBusinessModel is asked for a Map, but as? keeps the result only when it is a HashMap:
        // a LinkedHashMap passes because it extends HashMap, a TreeMap gives null. Key and value
        // types are not checked.
        val businessModel: Any? = getBusinessModel(Map::class.java)
        return businessModel as? HashMap<String, Any?>
        }
    }

    @JvmStatic
    fun saveModelParam(playEntity: PlayEntity, key: String, value: Any?) {
        with(playEntity) {
        val fixer: IFixer? =
            fixerInstance
        if(fixer != null && fixer.fix("saveModelParam", "(Lcom/ss/android/videoshop/entity/PlayEntity;Ljava/lang/String;Ljava/lang/Object;)V", null, arrayOf(this, key, value)) != null) {
            return
        }
        // A null value is dropped entirely; it neither stores null nor removes an existing key.
        if (value != null) {
            // When the model is missing or not a HashMap, a new empty map is used, and setting it
            // back replaces any model that was there.
            val hashMap: HashMap<String, Any?> = getModelAsHashMap(this) ?: HashMap()
            hashMap.put(key, value)
            // Set back even when the existing map was changed in place, so a newly created map is
            // attached as well.
            setBusinessModel(hashMap)
        }
        }
    }

    @JvmStatic
    fun setVideoSupportSmartScreen(playEntity: PlayEntity?, videoSupportSmartScreen: Boolean) {
        val fixer: IFixer? =
            fixerInstance
        if(fixer != null && fixer.fix("setVideoSupportSmartScreen", "(Lcom/ss/android/videoshop/entity/PlayEntity;Z)V", null, arrayOf(playEntity, videoSupportSmartScreen)) != null) {
            return
        }
        // Does nothing when there is no entity, no model or no VideoPlayParams under
        // "play_params"; in that case the flag is not stored anywhere.
        getVideoPlayParams(playEntity)?.setVideoSupportSmartScreen(videoSupportSmartScreen)
    }

    @JvmStatic
    fun getVideoEntity(playEntity: PlayEntity?): VideoEntity? {
        val fixer: IFixer? =
            fixerInstance
        if(fixer != null) {
            val __fixReturn: FixerResult? =
                fixer.fix("getVideoEntity", "(Lcom/ss/android/videoshop/entity/PlayEntity;)Lcom/alvabex/feature/video/entity/VideoEntity;", null, arrayOf(playEntity))
            if(__fixReturn != null) {
                return __fixReturn.value as VideoEntity?
            }
        }
        // Kept only when the value under "video_entity_model" is a VideoEntity; anything else
        // gives null.
        val value: Any? = playEntity?.getBusinessModel(Map::class.java)?.get("video_entity_model")
        return value as? VideoEntity
    }

    @JvmStatic
    fun putPlaySessionId(playEntity: PlayEntity?, playSessionId: String?) {
        val fixer: IFixer? =
            fixerInstance
        if(fixer != null && fixer.fix("putPlaySessionId", "(Lcom/ss/android/videoshop/entity/PlayEntity;Ljava/lang/String;)V", null, arrayOf(playEntity, playSessionId)) != null) {
            return
        }
        // ensureBusinessModel runs before the null check, so even a null playSessionId attaches an
        // empty map to an entity that had no model.
        val businessModel: HashMap<String, Any?>? = ensureBusinessModel(playEntity)
        if (playSessionId != null && businessModel != null) {
            businessModel.put("play_session_id", playSessionId)
        }
    }

    @JvmStatic
    fun setApplySmartScreen(playEntity: PlayEntity?, applySmartScreen: Boolean) {
        val fixer: IFixer? =
            fixerInstance
        if(fixer != null && fixer.fix("setApplySmartScreen", "(Lcom/ss/android/videoshop/entity/PlayEntity;Z)V", null, arrayOf(playEntity, applySmartScreen)) != null) {
            return
        }
        getVideoPlayParams(playEntity)?.setApplySmartScreen(applySmartScreen)
    }

    @JvmStatic
    fun putPauseSection(playEntity: PlayEntity?, pauseSection: String?) {
        val fixer: IFixer? =
            fixerInstance
        if(fixer != null && fixer.fix("putPauseSection", "(Lcom/ss/android/videoshop/entity/PlayEntity;Ljava/lang/String;)V", null, arrayOf(playEntity, pauseSection)) != null) {
            return
        }
        // Same ensure-then-put order as putPlaySessionId, under "pause_section".
        val businessModel: HashMap<String, Any?>? = ensureBusinessModel(playEntity)
        if (pauseSection != null && businessModel != null) {
            businessModel.put("pause_section", pauseSection)
        }
    }

    @JvmStatic
    fun isListPlay(playEntity: PlayEntity?): Boolean {
        val fixer: IFixer? =
            fixerInstance
        if(fixer != null) {
            val __fixReturn: FixerResult? =
                fixer.fix("isListPlay", "(Lcom/ss/android/videoshop/entity/PlayEntity;)Z", null, arrayOf(playEntity))
            if(__fixReturn != null) {
                return __fixReturn.value as Boolean
            }
        }
        // Comparing with == true makes an absent key, a null value or a non-Boolean value such as
        // the string "true" read as false.
        return playEntity?.getBusinessModel(Map::class.java)?.get("list_play") == true
    }

    @JvmStatic
    fun putPlaySection(playEntity: PlayEntity?, playSection: String?) {
        val fixer: IFixer? =
            fixerInstance
        if(fixer != null && fixer.fix("putPlaySection", "(Lcom/ss/android/videoshop/entity/PlayEntity;Ljava/lang/String;)V", null, arrayOf(playEntity, playSection)) != null) {
            return
        }
        val businessModel: HashMap<String, Any?>? = ensureBusinessModel(playEntity)
        if (playSection != null && businessModel != null) {
            businessModel.put("play_section", playSection)
        }
    }

    @JvmStatic
    fun isLocalPlay(playEntity: PlayEntity?): Boolean {
        val fixer: IFixer? =
            fixerInstance
        if(fixer != null) {
            val __fixReturn: FixerResult? =
                fixer.fix("isLocalPlay", "(Lcom/ss/android/videoshop/entity/PlayEntity;)Z", null, arrayOf(playEntity))
            if(__fixReturn != null) {
                return __fixReturn.value as Boolean
            }
        }
        return playEntity?.getBusinessModel(Map::class.java)?.get("local_play") == true
    }

    @JvmStatic
    fun getAdId(playEntity: PlayEntity?): Long {
        val fixer: IFixer? =
            fixerInstance
        if(fixer != null) {
            val __fixReturn: FixerResult? =
                fixer.fix("getAdId", "(Lcom/ss/android/videoshop/entity/PlayEntity;)J", null, arrayOf(playEntity))
            if(__fixReturn != null) {
                return __fixReturn.value as Long
            }
        }
        val value: Any? = playEntity?.getBusinessModel(Map::class.java)?.get("adid")
        // Only a boxed Long counts: an Int 5 stored under "adid" fails as? Long and reads as 0.
        return (value as? Long) ?: 0L
    }

    @JvmStatic
    fun isAd(playEntity: PlayEntity?): Boolean {
        val fixer: IFixer? =
            fixerInstance
        if(fixer != null) {
            val __fixReturn: FixerResult? =
                fixer.fix("isAd", "(Lcom/ss/android/videoshop/entity/PlayEntity;)Z", null, arrayOf(playEntity))
            if(__fixReturn != null) {
                return __fixReturn.value as Boolean
            }
        }
        // Any id of 0 or below, including the 0 given for a missing or non-Long id, means not an
        // ad.
        return getAdId(playEntity) > 0L
    }

    @JvmStatic
    fun getCategory(playEntity: PlayEntity?): String? {
        val fixer: IFixer? =
            fixerInstance
        if(fixer != null) {
            val __fixReturn: FixerResult? =
                fixer.fix("getCategory", "(Lcom/ss/android/videoshop/entity/PlayEntity;)Ljava/lang/String;", null, arrayOf(playEntity))
            if(__fixReturn != null) {
                return __fixReturn.value as String?
            }
        }
        val value: Any? = playEntity?.getBusinessModel(Map::class.java)?.get("category")
        val category: String? = value as? String
        // A local, non-ad entity with a missing or empty category reads as "video_cache";
        // otherwise the stored category is returned, even if it is null or empty.
        return if(isLocalPlay(playEntity) && TextUtils.isEmpty(category) && !isAd(playEntity)){
            "video_cache"
        }else{
            category
        }
    }

    @JvmStatic
    fun getRelatedLabel(playEntity: PlayEntity?): String? {
        val fixer: IFixer? =
            fixerInstance
        if(fixer != null) {
            val __fixReturn: FixerResult? =
                fixer.fix("getRelatedLabel", "(Lcom/ss/android/videoshop/entity/PlayEntity;)Ljava/lang/String;", null, arrayOf(playEntity))
            if(__fixReturn != null) {
                return __fixReturn.value as String?
            }
        }
        val value: Any? = playEntity?.getBusinessModel(Map::class.java)?.get("related_label")
        return value as? String
    }

    @JvmStatic
    fun getLogPb(playEntity: PlayEntity?): JSONObject? {
        val fixer: IFixer? =
            fixerInstance
        if(fixer != null) {
            val __fixReturn: FixerResult? =
                fixer.fix("getLogPb", "(Lcom/ss/android/videoshop/entity/PlayEntity;)Lorg/json/JSONObject;", null, arrayOf(playEntity))
            if(__fixReturn != null) {
                return __fixReturn.value as JSONObject?
            }
        }
        val value: Any? = playEntity?.getBusinessModel(Map::class.java)?.get("log_pb")
        return value as? JSONObject
    }

    @JvmStatic
    fun getVideoPlayParams(playEntity: PlayEntity?): VideoPlayParams? {
        val fixer: IFixer? =
            fixerInstance
        if(fixer != null) {
            val __fixReturn: FixerResult? =
                fixer.fix("getVideoPlayParams", "(Lcom/ss/android/videoshop/entity/PlayEntity;)Lcom/alvabex/video/protocol/model/VideoPlayParams;", null, arrayOf(playEntity))
            if(__fixReturn != null) {
                return __fixReturn.value as VideoPlayParams?
            }
        }
        // Returns null unless the value under "play_params" is a VideoPlayParams; the setters
        // above depend on this object being present.
        val value: Any? = playEntity?.getBusinessModel(Map::class.java)?.get("play_params")
        return value as? VideoPlayParams
    }

    @JvmStatic
    fun getCategoryName(playEntity: PlayEntity?): String? {
        val fixer: IFixer? =
            fixerInstance
        if(fixer != null) {
            val __fixReturn: FixerResult? =
                fixer.fix("getCategoryName", "(Lcom/ss/android/videoshop/entity/PlayEntity;)Ljava/lang/String;", null, arrayOf(playEntity))
            if(__fixReturn != null) {
                return __fixReturn.value as String?
            }
        }
        // Local non-ad plays return before the label is read, so the related label never affects
        // them.
        if (isLocalPlay(playEntity) && !isAd(playEntity)) {
            return "video_cache"
        }
        var relatedLabel: String? = getRelatedLabel(playEntity)
        val category: String? = getCategory(playEntity)
        val listPlay: Boolean =
            isListPlay(playEntity)
        // Checked before listPlay, so "click_author_related" maps to "related" even in list play.
        if ("click_author_related" == relatedLabel) {
            return "related"
        }
        if ("click_author_category" == relatedLabel) {
            // Returned as stored, which can be null or empty.
            return category
        }
        // In list play, or when the label is empty, the label is discarded so that the category
        // decides.
        if (!listPlay && !StringUtils.isEmpty(relatedLabel)) {
            // Strip the "click_" prefix from the label.
            if (relatedLabel != null && relatedLabel.startsWith("click_")) {
                // 6 is the length of "click_", so "click_search" becomes "search".
                relatedLabel = relatedLabel.substring(6)
            }
        } else {
            relatedLabel = ""
        }

        // An empty label, including plain "click_", which strips to "", falls back to the
        // category; when both are empty the result is "", never null.
        if (TextUtils.isEmpty(relatedLabel)) {
            if (!TextUtils.isEmpty(category)) {
                relatedLabel = category
            } else {
                relatedLabel = ""
            }
        }
        return relatedLabel
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun ensureBusinessModel(playEntity: PlayEntity?): HashMap<String, Any?>? {
        val fixer: IFixer? =
            fixerInstance
        if(fixer != null) {
            val __fixReturn: FixerResult? =
                fixer.fix("ensureBusinessModel", "(Lcom/ss/android/videoshop/entity/PlayEntity;)Ljava/util/HashMap;", null, arrayOf(playEntity))
            if(__fixReturn != null) {
                return __fixReturn.value as HashMap<String, Any?>?
            }
        }
        // This is a hard cast, so a model that is a Map but not a HashMap throws
        // ClassCastException instead of being replaced.
        var businessModel: HashMap<String, Any?>? =
            playEntity?.getBusinessModel(Map::class.java) as HashMap<String, Any?>?
        if (businessModel == null) {
            businessModel = HashMap()
        }
        // Setting the model back makes the returned map the one held by the entity, so callers can
        // put into it directly; with a null entity a new map is returned but attached nowhere.
        playEntity?.setBusinessModel(businessModel)
        return businessModel
    }

    @JvmStatic
    fun getPlaySessionId(playEntity: PlayEntity?): String? {
        val fixer: IFixer? =
            fixerInstance
        if(fixer != null) {
            val __fixReturn: FixerResult? =
                fixer.fix("getPlaySessionId", "(Lcom/ss/android/videoshop/entity/PlayEntity;)Ljava/lang/String;", null, arrayOf(playEntity))
            if(__fixReturn != null) {
                return __fixReturn.value as String?
            }
        }
        // Hard casts: a model that is not a HashMap, or a value under the key that is not a
        // String, throws instead of giving null.
        val businessModel: HashMap<*, *>? = playEntity?.getBusinessModel(Map::class.java) as HashMap<*, *>?
        return businessModel?.get("play_session_id") as String?
    }

    @JvmStatic
    fun getDeviceId(playEntity: PlayEntity?): String? {
        val fixer: IFixer? =
            fixerInstance
        if(fixer != null) {
            val __fixReturn: FixerResult? =
                fixer.fix("getDeviceId", "(Lcom/ss/android/videoshop/entity/PlayEntity;)Ljava/lang/String;", null, arrayOf(playEntity))
            if(__fixReturn != null) {
                return __fixReturn.value as String?
            }
        }
        // Same lookup and casts as getPlaySessionId, under "device_id".
        val businessModel: HashMap<*, *>? = playEntity?.getBusinessModel(Map::class.java) as HashMap<*, *>?
        return businessModel?.get("device_id") as String?
    }

    @JvmStatic
    fun getPauseSection(playEntity: PlayEntity?): String? {
        val fixer: IFixer? =
            fixerInstance
        if(fixer != null) {
            val __fixReturn: FixerResult? =
                fixer.fix("getPauseSection", "(Lcom/ss/android/videoshop/entity/PlayEntity;)Ljava/lang/String;", null, arrayOf(playEntity))
            if(__fixReturn != null) {
                return __fixReturn.value as String?
            }
        }
        val businessModel: HashMap<*, *>? = playEntity?.getBusinessModel(Map::class.java) as HashMap<*, *>?
        return businessModel?.get("pause_section") as String?
    }

    @JvmStatic
    fun getPlaySection(playEntity: PlayEntity?): String? {
        val fixer: IFixer? =
            fixerInstance
        if(fixer != null) {
            val __fixReturn: FixerResult? =
                fixer.fix("getPlaySection", "(Lcom/ss/android/videoshop/entity/PlayEntity;)Ljava/lang/String;", null, arrayOf(playEntity))
            if(__fixReturn != null) {
                return __fixReturn.value as String?
            }
        }
        // Same lookup and casts as getPlaySessionId, under "play_section".
        val businessModel: HashMap<*, *>? = playEntity?.getBusinessModel(Map::class.java) as HashMap<*, *>?
        return businessModel?.get("play_section") as String?
    }
}

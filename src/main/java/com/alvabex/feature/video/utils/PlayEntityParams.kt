/*
 * Reads and writes entries in a PlayEntity's business model map. Three pairs of accessors cover
 * fixed keys, and setParams/getParams work with any key. Setters go through
 * PlayEntityUtils.ensureBusinessModel or write the map back, while the typed getters read the map
 * directly and fall back to 0L. Each method first offers its call to __fixer_ly06__ and skips its
 * body when the fixer returns non-null.
 */
package com.alvabex.feature.video.utils

import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.videoshop.entity.PlayEntity

object PlayEntityParams {

    @Volatile
    private var __fixer_ly06__: IFixer? = null

    /**
     * A null entity, or a null map from ensureBusinessModel, makes this a no-op. The value is
     * boxed as a Long, which is what getHitCacheSize expects.
     */
    @JvmStatic
    fun setHitCacheSize(playEntity: PlayEntity?, size: Long) {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("setHitCacheSize", "(Lcom/ss/android/videoshop/entity/PlayEntity;J)V", null, arrayOf(playEntity, size))
            if (fixValue != null) {
                return
            }
        }
        val hashMap = PlayEntityUtils.ensureBusinessModel(playEntity)
        hashMap?.put("video_hit_cache_size", size)
    }

    @JvmStatic
    fun getHitCacheSize(playEntity: PlayEntity?): Long {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("getHitCacheSize", "(Lcom/ss/android/videoshop/entity/PlayEntity;)J", null, arrayOf(playEntity))
            if (fixValue != null) {
                return fixValue.value as Long
            }
        }
        val params = playEntity?.getBusinessModel(Map::class.java)
        return params?.get("video_hit_cache_size") as? Long ?: 0L
    }

    @JvmStatic
    fun getQoeFirstFrame(playEntity: PlayEntity?): Long {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("getQoeFirstFrame", "(Lcom/ss/android/videoshop/entity/PlayEntity;)J", null, arrayOf(playEntity))
            if (fixValue != null) {
                return fixValue.value as Long
            }
        }
        val params = playEntity?.getBusinessModel(Map::class.java)
        return params?.get("qoe_first_frame") as? Long ?: 0L
    }

    @JvmStatic
    fun setQoeFirstFrame(playEntity: PlayEntity?, size: Long) {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("setQoeFirstFrame", "(Lcom/ss/android/videoshop/entity/PlayEntity;J)V", null, arrayOf(playEntity, size))
            if (fixValue != null) {
                return
            }
        }
        val hashMap = PlayEntityUtils.ensureBusinessModel(playEntity)
        hashMap?.put("qoe_first_frame", size)
    }

    @JvmStatic
    fun getQosFirstFrame(playEntity: PlayEntity?): Long {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("getQosFirstFrame", "(Lcom/ss/android/videoshop/entity/PlayEntity;)J", null, arrayOf(playEntity))
            if (fixValue != null) {
                return fixValue.value as Long
            }
        }
        val params = playEntity?.getBusinessModel(Map::class.java)
        return params?.get("qos_first_frame") as? Long ?: 0L
    }

    @JvmStatic
    fun setQosFirstFrame(playEntity: PlayEntity?, size: Long) {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("setQosFirstFrame", "(Lcom/ss/android/videoshop/entity/PlayEntity;J)V", null, arrayOf(playEntity, size))
            if (fixValue != null) {
                return
            }
        }
        val hashMap = PlayEntityUtils.ensureBusinessModel(playEntity)
        hashMap?.put("qos_first_frame", size)
    }

    /**
     * A null value removes the key instead of storing null. When the entity has no map, a new
     * HashMap is created. The map is passed to setBusinessModel on every call, so the new map is
     * attached as well.
     */
    @JvmStatic
    fun setParams(playEntity: PlayEntity?, key: String, value: Any?) {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("setParams", "(Lcom/ss/android/videoshop/entity/PlayEntity;Ljava/lang/String;Ljava/lang/Object;)V", null, arrayOf(playEntity, key, value))
            if (fixValue != null) {
                return
            }
        }
        playEntity?.apply {
            var map = getBusinessModel(Map::class.java) as HashMap<String, Any?>?
            if (map == null) {
                map = HashMap<String, Any?>()
            }
            if (value == null) {
                map.remove(key)
            } else {
                map.put(key, value)
            }
            setBusinessModel(map)
        }
    }

    /**
     * Because T is erased here, the as? T cast does not check the value's type. A value of the
     * wrong type only fails where the caller uses it, unlike the reified getEntity below.
     */
    @JvmStatic
    fun <T> getParams(playEntity: PlayEntity, key: String): T? {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("getParams", "(Lcom/ss/android/videoshop/entity/PlayEntity;Ljava/lang/String;)Ljava/lang/Object;", null, arrayOf(playEntity, key))
            if (fixValue != null) {
                return fixValue.value as T?
            }
        }
        val params = PlayEntityUtils.getModelAsHashMap(playEntity)
        return params?.get(key) as? T
    }

}

/**
 * The value stored under key in this entity's business model map, if it is a T; null when the
 * entity has no map, the key is missing or the value has another type.
 */
inline fun <reified T> PlayEntity?.getEntity(key: String): T? {
    val params = this?.getBusinessModel(Map::class.java) ?: return null
    return params[key] as? T
}

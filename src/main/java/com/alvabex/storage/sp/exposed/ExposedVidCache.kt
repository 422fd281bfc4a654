/*
 * Tracks which settings items have been read, and which vid each item's root key had at that time.
 * Vid info is a JSON object mapping root keys to numeric vids; it is loaded once from a
 * preferences file at startup. updateVidInfo replaces it, persists it and prunes stale entries.
 * expose records a per-item timestamp in memory and writes the cached vid for the item's root key
 * to the exposed preferences when that vid is positive and differs from the stored one.
 * getExposedVid merges those stored vids with a comma-separated input.
 */
package com.alvabex.storage.sp.exposed

import android.content.SharedPreferences
import android.text.TextUtils
import com.alvabex.storage.sp.SettingsRegistry
import com.alvabex.storage.sp.item.BaseItem
import com.alvabex.storage.sp.item.IItem
import com.alvabex.storage.sp.util.SpProvider
import com.alvabex.storage.sp.util.editSp
import com.alvabex.storage.sp.util.editSpByName
import com.alvabex.storage.sp.util.getFlatKey
import com.alvabex.storage.sp.util.getRootKey
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.JvmStatic
import org.json.JSONObject

object ExposedVidCache {
    // Opened on first use; retried while the provider returns null
    private var exposedSp: SharedPreferences? = null
        get() {
            if (field == null) {
                field = SpProvider.getSp("settings_exposed_key_sp")
            }
            return field
        }
    /**
     * Held in memory only: maps each flat key to its last exposure time in milliseconds, so the
     * map is empty again after a process restart.
     */
    private val exposeTimes = ConcurrentHashMap<String, Long>()
    private var vidInfo: JSONObject? = null

    init {
        val cacheSp = SpProvider.getSp("settings_vid_info_sp")
        val vidInfoString = cacheSp?.getString("vid_info", "")
        if (!TextUtils.isEmpty(vidInfoString)) {
            vidInfo = runCatching { JSONObject(vidInfoString) }.getOrNull()
        }
    }

    @JvmStatic
    internal fun getExposedVid(const: String?): String? {
        val keys = HashSet<String>()
        // Duplicates between the input list and the stored vids collapse in the set, so "1,2" plus
        // a stored "2" yields "1" and "2" once each, in no fixed order.
        const?.split(",")?.let { keys.addAll(it) }
        val oldKeys = exposedSp?.all?.values
        if (oldKeys != null) {
            for (value in oldKeys) {
                if (value is String) {
                    keys.add(value)
                }
            }
        }
        if (keys.isEmpty()) return null
        return keys.joinToString(",")
    }

    @JvmStatic
    fun getExposedKeyAndTimes(version: Int): Map<String, Long> {
        return exposeTimes.toMap()
    }

    internal fun getOldVid(rootKey: String): Long {
        // A missing or non-numeric value reads as 0, and expose never stores 0 because it writes
        // only positive vids.
        return exposedSp?.getString(rootKey, "0")?.toLongOrNull() ?: 0L
    }

    @Synchronized
    internal fun updateVidInfo(vidInfo: JSONObject) {
        this.vidInfo = vidInfo
        // Cache newest vid info
        editSpByName("settings_vid_info_sp", VidInfoWriter(vidInfo))
        // Remove detached vid from exposed sp
        exposedSp?.let { editSp(it, VidInfoPruner(vidInfo)) }
    }

    internal fun exposeAsync(item: IItem<*>) {
        runCatching {
            SettingsRegistry.getExecutor().submit(
                ExposeRunnable(this, item)
            )
        }
    }

    internal fun expose(item: IItem<*>) {
        if (item is BaseItem<*>) {
            val time = System.currentTimeMillis()
            exposeTimes[item.getFlatKey()] = time
        }
        // 采集settings vid
        val cacheVidInfo = vidInfo
        if (cacheVidInfo != null) {
            val exposedSp = this.exposedSp
            if (exposedSp != null) {
                val rootKey = item.getRootKey()
                val newVid = cacheVidInfo.optLong(rootKey)
                // optLong gives 0 for absent or non-numeric keys, so those are skipped; a key
                // already stored with the same vid is not rewritten.
                if (newVid > (0)) {
                    if (exposedSp.contains(rootKey)) {
                        val oldVid = getOldVid(rootKey)
                        if (newVid != oldVid) this.exposedSp?.let { editSp(it, ExposeWriter(rootKey, newVid)) }
                    } else this.exposedSp?.let { editSp(it, ExposeWriter(rootKey, newVid)) }
                }
            }
        }
    }
}

/*
 * Keeps a process-wide ordered list of ResolutionInfo entries and answers lookups on it. The list
 * comes from two settings strings (a JSON config and a bracketed order list), or from a default
 * list when either is empty. Two maps index it: key to entry, and entry name back to key, so
 * getResolutionInfoByName resolves in two steps. Category checks (1080p, 2k, 4k, HDR, auto) lazily
 * fill small caches by matching entry names against fixed name lists, then compare qualityDesc
 * ignoring case. updateResolutionOrderList rebuilds the list and maps and empties every cache, so
 * each cache refills from the new list on its next query.
 */
package com.alvabex.feature.video.player.resolution

import android.text.TextUtils
import com.alvabex.feature.video.VideoConfig
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object ResolutionManager {

    /**
     * Null until checkAutoResolution finds an entry, and again after each rebuild.
     */
    private var autoResolutionInfo: ResolutionInfo? = null
    /**
     * Keyed by the name from the order setting, or by qualityDesc for default entries, so the key
     * matches each entry's quality description.
     */
    private val resolutionInfoByName = ConcurrentHashMap<String, ResolutionInfo>()
    /**
     * Maps an entry's name to its key in resolutionInfoByName; getQualityDescByName and
     * getResolutionInfoByName read it.
     */
    private val qualityDescByName = ConcurrentHashMap<String, String>()

    /**
     * Matched exactly, case-sensitive, against ResolutionInfo.name when hdrResolutionInfos is
     * filled.
     */
    private val HDR_LEVEL_NAME_LIST = listOf(
        "hdr", "720p HDR", "720p+ HDR", "720p+ 50fps HDR", "720p+ 60fps HDR", "1080p HDR",
        "1080p 50fps HDR", "1080p 60fps HDR", "1080p 120fps HDR", "2k HDR",  "2k 50fps HDR",
        "2k 60fps HDR", "2k 120fps HDR", "4k HDR", "4k 50fps HDR", "4k 60fps HDR",
        "4k 120fps HDR")


    /**
     * These two lists are only handed out by getters; no cache is built from them.
     */
    private val superHigh_LEVEL_NAME_LIST = listOf("720p", "720p HDR")
    private val superHighPlus_LEVEL_NAME_LIST = listOf("720p+", "720p+ HDR",
        "720p+ 50fps", "720p+ 50fps HDR", "720p+ 60fps", "720p+ 60fps HDR")
    private val extremelyHigh_LEVEL_NAME_LIST = listOf("1080p", "1080p 50fps", "1080p 60fps",
        "1080p 120fps", "1080p HDR", "1080p 50fps HDR", "1080p 60fps HDR", "1080p 120fps HDR")
    private val twoK_LEVEL_NAME_LIST = listOf("2k", "2k 50fps", "2k 60fps",
        "2k 120fps", "2k HDR", "2k 50fps HDR", "2k 60fps HDR", "2k 120fps HDR")
    private val fourK_LEVEL_NAME_LIST = listOf("4k", "4k 50fps", "4k 60fps",
        "4k 120fps", "4k HDR", "4k 50fps HDR", "4k 60fps HDR", "4k 120fps HDR")
    /**
     * An empty cache means it was never built or nothing matched; both cases trigger a full rescan
     * on the next query.
     */
    private val extremelyHighResolutionInfos = mutableListOf<ResolutionInfo>()
    private val twoKResolutionInfos = mutableListOf<ResolutionInfo>()
    private val fourKResolutionInfos = mutableListOf<ResolutionInfo>()
    private val hdrResolutionInfos = CopyOnWriteArrayList<ResolutionInfo>()

    /**
     * Fills the 1080p cache once, keeping list order; a name must equal a list entry exactly. The
     * 2k, 4k and HDR fillers below work the same way.
     */
    private fun checkExtremelyHighResolutionList() {
        if (extremelyHighResolutionInfos.isEmpty()) {
            resolutionOrderList.forEach {
                if (it != null && extremelyHigh_LEVEL_NAME_LIST.contains(it.name)) {
                    extremelyHighResolutionInfos.add(it)
                }
            }
        }
    }

    private fun checkTwoKResolutionInfoList() {
        if (twoKResolutionInfos.isEmpty()) {
            resolutionOrderList.forEach {
                if (it != null && twoK_LEVEL_NAME_LIST.contains(it.name)) {
                    twoKResolutionInfos.add(it)
                }
            }
        }
    }

    private fun checkFourKResolutionInfoList() {
        if (fourKResolutionInfos.isEmpty()) {
            resolutionOrderList.forEach {
                if (it != null && fourK_LEVEL_NAME_LIST.contains(it.name)) {
                    fourKResolutionInfos.add(it)
                }
            }
        }
    }

    /**
     * Matches "auto" ignoring case; if no entry matches, the field stays null and the next call
     * scans again.
     */
    private fun checkAutoResolution() {
        if (autoResolutionInfo == null) {
            // the first entry named "auto" wins
            for (info in resolutionOrderList) {
                if (info != null && "auto".equals(info.name, true)) {
                    autoResolutionInfo = info
                    break
                }
            }
        }
    }

    private fun checkHDRResolution() {
        if (hdrResolutionInfos.isEmpty()) {
            resolutionOrderList.forEach {
                if (it != null && HDR_LEVEL_NAME_LIST.contains(it.name)) {
                    hdrResolutionInfos.add(it)
                }
            }
        }
    }

    /**
     * Declared after the maps and caches, so object initialization has already created them when
     * generateResolutionOrderList runs here.
     */
    private var resolutionOrderList: CopyOnWriteArrayList<ResolutionInfo?> = generateResolutionOrderList()

    /**
     * Builds the ordered resolution list from the settings; falls back to the
     * default list when the settings are empty. A parse error leaves everything empty.
     */
    private fun generateResolutionOrderList(): CopyOnWriteArrayList<ResolutionInfo?> {
        val resolutionInfos = CopyOnWriteArrayList<ResolutionInfo?>()
        resolutionInfoByName.clear()
        qualityDescByName.clear()
        // The config is parsed as a JSON object whose keys are the names listed in the order
        // setting.
        val config = VideoConfig.getSettingDepend().getResolutionConfig()
        var description = VideoConfig.getSettingDepend().getResolutionOrder()
        // If either setting is empty, the default list is used instead.
        if (config.isNotEmpty() && description.isNotEmpty()) {
            description = description.replace("[", "")
            description = description.replace("]", "")
            // Brackets are stripped and items are not trimmed: "[a, b]" yields "a" and " b", and "
            // b" matches only a JSON key with that leading space.
            val quality = description.split(",")
            try {
                val jsonObj = JSONObject(config)
                quality.forEach { name ->
                    val item = jsonObj.optString(name)
                    if (item.isNotEmpty()) {
                        ResolutionInfoHelper.genResolutionInfo(name, jsonObj.getString(name)).let {
                            resolutionInfos.add(it)
                            resolutionInfoByName[name] = it
                            // The entry's own name points back to the order-list name used as its
                            // key.
                            qualityDescByName[it.name] = name
                        }
                    }
                }
            } catch (e: Exception) {
                resolutionInfos.clear()
                resolutionInfoByName.clear()
                qualityDescByName.clear()
            }
        } else {
            ResolutionInfoHelper.genDefaultResolutionInfoList().forEach {
                resolutionInfos.add(it)
                resolutionInfoByName[it.qualityDesc] = it
                qualityDescByName[it.name] = it.qualityDesc
            }
        }
        return resolutionInfos
    }

    /**
     * Walks down from the given resolution and returns the first entry accepted by [isValid].
     */
    fun getLowerResolution(resolution: Int?, isValid: (Int?) -> Boolean): ResolutionInfo? {
        // indexOfFirst returns -1 when no entry has this index, so the loop is skipped and null is
        // returned.
        var index = resolutionOrderList.indexOfFirst { it?.index == resolution }
        var result: ResolutionInfo? = null
        while (index >= 0) {
            // The starting entry is tested first. For example, if the match sits at position 2, a
            // rejection there moves the test to position 1; a null element passes null to isValid.
            if (isValid(resolutionOrderList[index]?.index)) {
                result = resolutionOrderList[index]
                break
            }
            index--
        }
        return result
    }

    /**
     * Each short getter returns the same list instance as its underscore-named counterpart below.
     */
    fun getFourKLevelNameList(): List<String> = fourK_LEVEL_NAME_LIST

    fun getTwoKLevelNameList(): List<String> = twoK_LEVEL_NAME_LIST

    fun getExtremelyHighLevelNameList(): List<String> = extremelyHigh_LEVEL_NAME_LIST

    fun getSuperHighPlusLevelNameList(): List<String> = superHighPlus_LEVEL_NAME_LIST

    fun getSuperHighLevelNameList(): List<String> = superHigh_LEVEL_NAME_LIST

    fun getResolutionInfo(qualityDesc: String?): ResolutionInfo? {
        return qualityDesc?.let { resolutionInfoByName[it] }
    }

    fun getSuperHigh_LEVEL_NAME_LIST(): List<String> {
        return superHigh_LEVEL_NAME_LIST
    }

    /**
     * Output follows the order of qualityDescList; an input repeated twice adds its matches twice,
     * and empty strings are skipped.
     */
    fun getResolutionInfoList(qualityDescList: List<String>): List<ResolutionInfo> {
        val resultList = mutableListOf<ResolutionInfo>()
        qualityDescList.forEach {
            if (!TextUtils.isEmpty(it)) {
                resolutionOrderList.forEach { resolution ->
                    if (resolution != null && resolution.qualityDesc == it) {
                        resultList.add(resolution)
                    }
                }
            }
        }
        return resultList
    }

    fun isQiHaoResolution(resolutionInfo: ResolutionInfo?): Boolean {
        return isQiHaoResolutionByName(resolutionInfo?.qualityDesc)
    }

    fun isQiHaoResolutionByCode(resolution: Int?): Boolean {
        // A null code is converted to the text "null" before the lookup.
        return QihaoConfig.getQihaoValues().contains(resolution.toString())
    }

    fun getResolutionInfoByName(name: String?): ResolutionInfo? {
        // Two lookups: the name gives the key through qualityDescByName, and the key gives the
        // entry.
        return name?.let { getResolutionInfo(qualityDescByName[it]) }
    }

    fun getSuperHighPlus_LEVEL_NAME_LIST(): List<String> {
        return superHighPlus_LEVEL_NAME_LIST
    }

    fun getExtremelyHigh_LEVEL_NAME_LIST(): List<String> {
        return extremelyHigh_LEVEL_NAME_LIST
    }

    fun isQuality1080P(qualityDesc: String?): Boolean {
        var ret = false
        qualityDesc?.let {
            checkExtremelyHighResolutionList()
            // The 1080p cache was filled by matching name, but this compares qualityDesc ignoring
            // case. return@forEach only ends the current iteration; the scan goes on, and ret can
            // only turn true.
            extremelyHighResolutionInfos.forEach { resolutionInfo ->
                if (resolutionInfo.qualityDesc.equals(qualityDesc, true)) {
                    ret = true
                    return@forEach
                }
            }
        }
        return ret
    }

    fun getTwoK_LEVEL_NAME_LIST(): List<String> {
        return twoK_LEVEL_NAME_LIST
    }

    fun isQuality2K(qualityDesc: String?): Boolean {
        var ret = false
        qualityDesc?.let {
            checkTwoKResolutionInfoList()
            twoKResolutionInfos.forEach { resolutionInfo ->
                if (resolutionInfo.qualityDesc.equals(qualityDesc, true)) {
                    ret = true
                    return@forEach
                }
            }
        }
        return ret
    }

    fun getFourK_LEVEL_NAME_LIST(): List<String> {
        return fourK_LEVEL_NAME_LIST
    }

    fun isQuality4K(qualityDesc: String?): Boolean {
        var ret = false
        qualityDesc?.let {
            checkFourKResolutionInfoList()
            fourKResolutionInfos.forEach { resolutionInfo ->
                if (resolutionInfo.qualityDesc.equals(qualityDesc, true)) {
                    ret = true
                    return@forEach
                }
            }
        }
        return ret
    }

    /**
     * Builds a new list without null elements on every read.
     */
    val allResolutionInfoOrderList: List<ResolutionInfo>
        get() = resolutionOrderList.filterNotNull()

    fun isAutoResolution(qualityDesc: String?): Boolean {
        checkAutoResolution()
        // With no auto entry the comparison target is null, and equals with ignoreCase then
        // returns false.
        return qualityDesc != null && qualityDesc.equals(autoResolutionInfo?.qualityDesc, true)
    }

    fun getAllQualityList(): List<String> {
        val qualityList = mutableListOf<String>()
        resolutionOrderList.forEach {
            // Entries with an empty qualityDesc are left out of the result.
            if (it != null && !TextUtils.isEmpty(it.qualityDesc)) {
                qualityList.add(it.qualityDesc)
            }
        }
        return qualityList
    }

    fun isHDRResolution(qualityDesc: String?): Boolean {
        var ret = false
        qualityDesc?.let {
            checkHDRResolution()
            hdrResolutionInfos.forEach { resolutionInfo ->
                if (resolutionInfo.qualityDesc.equals(qualityDesc, true)) {
                    ret = true
                    return@forEach
                }
            }
        }
        return ret
    }

    fun getAutoResolutionInfo(): ResolutionInfo? {
        checkAutoResolution()
        return autoResolutionInfo
    }

    fun isQiHaoResolutionByName(qualityDesc: String?): Boolean {
        return QihaoConfig.getQihaoValues().contains(qualityDesc)
    }

    fun updateResolutionOrderList() {
        // The new list is assigned first; clearing the caches afterwards makes each one rebuild
        // from this list on its next query.
        resolutionOrderList = generateResolutionOrderList()
        extremelyHighResolutionInfos.clear()
        twoKResolutionInfos.clear()
        fourKResolutionInfos.clear()
        hdrResolutionInfos.clear()
        autoResolutionInfo = null
    }

    fun isUndefinedResolutionByName(name: String?): Boolean {
        // Null, the empty string and the literal "undefine" all count as undefined.
        return name == null || name == "" || name == "undefine"
    }

    fun getQualityDescByName(name: String?): String {
        if (isUndefinedResolutionByName(name)) {
            return "0"
        } else {
            // Unknown names and undefined names both give "0".
            return qualityDescByName[name] ?: "0"
        }
    }
}

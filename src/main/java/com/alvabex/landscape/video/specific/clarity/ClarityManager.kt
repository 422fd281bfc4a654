/*
 * Chooses which VideoInfo stream to play from the set a video offers. It uses a remembered clarity
 * choice, settings defaults that differ for Wi-Fi and mobile, and several fallbacks.
 * getVideoInfoWithClarity builds a map from index to name and asks resolveDefaultDefinition for a
 * definition name. getClarity turns that name back into an index, and if that fails the standard
 * index and then findSuiteVideoInfoByArray are tried. State lives in this singleton:
 * onClarityChanged stores a chosen index and turns autoMode off, so later picks use
 * ResolutionSelector.getTargetDefinition instead of the settings default.
 */
package com.alvabex.landscape.video.specific.clarity

import android.util.SparseArray
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.base.utils.NumberParser
import com.alvabex.feature.video.clarity.ClaritySelector.DefaultClaritySelector
import com.alvabex.feature.video.clarity.ClaritySelector.OnSetListLowVideoSize
import com.alvabex.feature.video.player.resolution.ResolutionIndex
import com.alvabex.feature.video.player.resolution.ResolutionInfo
import com.alvabex.feature.video.player.resolution.ResolutionManager
import com.alvabex.feature.video.player.resolution.ResolutionSelector
import com.ss.android.videoshop.context.VideoContext
import com.ss.ttvideoengine.model.VideoInfo
import com.ss.ttvideoengine.model.VideoRef

object ClarityManager : DefaultClaritySelector() {

    /**
     * A value of -1 means no in-memory choice, so getVideoClarity reads the persisted VideoSp
     * value instead.
     */
    private var defaultClarity = -1
    /**
     * A value of -1 means nothing is pending. getUserSelectClarity reads this value and resets it,
     * so each choice is reported once.
     */
    private var userChooseClarity = -1
    /**
     * getPreloadVideoInfo takes the downgrade path only when this value is 0 or more.
     */
    private var downgradeClarityIndex = -1
    private var fallbackClarity = -1
    private var pendingClarity = -1
    /**
     * Holds the result of the last getVideoInfoWithClarity call.
     */
    private var selectedVideoInfo: VideoInfo? = null
    /**
     * Starts true. In the shown code only onClarityChanged sets it, and only to false.
     */
    private var autoMode = true
    private var defaultClarityId = ResolutionIndex.superHighIndex

    fun setUserChooseClarity(resolutionId: Int) {
        userChooseClarity = resolutionId
    }

    fun getUserChooseClarity(): Int {
        return userChooseClarity
    }

    /**
     * Returns false whatever the private autoMode field holds.
     */
    override fun isAutoMode(): Boolean {
        return false
    }

    /**
     * An index of -1 is ignored, so it never clears a real choice. For example,
     * onClarityChanged(5) sets defaultClarity to 5, and getVideoClarity then returns 5 into
     * userChooseClarity.
     */
    override fun onClarityChanged(clarityIndex: Int) {
        if (clarityIndex == -1) {
            return
        }
        defaultClarity = clarityIndex
        userChooseClarity = getVideoClarity()
        autoMode = false
    }

    override fun getDefaultDefinition(originClaritySet: SparseArray<String>?): String? {
        return null
    }

    /**
     * Returns null on an empty map. With a single entry, that entry is used as it is. Any null or
     * empty pick falls back to the name at the standard index, which may itself be null.
     */
    private fun resolveDefaultDefinition(
        videoInfoMap: SparseArray<String>?,
        videoInfoSparseArray: SparseArray<VideoInfo>?,
    ): String? {
        var result: String? = null
        if (videoInfoMap == null || videoInfoMap.size() == 0) {
            return null
        }
        val videoClarity = getVideoClarity()
        result = if (autoMode) {
            resolveAutoDefinition(videoInfoMap)
        } else {
            if (videoInfoMap.size() == 1) {
                videoInfoMap.valueAt(0)
            } else {
                videoInfoSparseArray?.let { ResolutionSelector.getTargetDefinition(it, videoClarity) }
            }
        }
        return if (result.isNullOrEmpty()) videoInfoMap.get(ResolutionIndex.standardIndex) else result
    }

    /**
     * Scans from the end for the entry whose index equals the target and returns its name. If none
     * matches, it returns the last entry's name. For example, with indices [1,2,3], target 2 gives
     * the second name and target 9 gives the third. Entries must be non-null and the list
     * non-empty.
     */
    private fun findTargetResolutionName(resolutionList: List<ResolutionInfo?>, targetDefinitionIndex: Int): String? {
        var name: String?
        var i = resolutionList.size
        do {
            i -= 1
            if (i < 0) {
                return resolutionList[resolutionList.size - 1]!!.name
            }
            name = resolutionList[i]!!.name
        } while (resolutionList[i]?.index != targetDefinitionIndex)
        return name
    }

    /**
     * Works like findTargetResolutionName but returns the position, or size-1 when no entry
     * matches. An empty list gives -1, so the caller's backward loop never runs.
     */
    private fun findTargetPosition(resolutionList: List<ResolutionInfo?>, targetDefinitionIndex: Int): Int {
        var i = resolutionList.size
        do {
            i -= 1
            if (i < 0) {
                return resolutionList.size - 1
            }
        } while (resolutionList[i]?.index != targetDefinitionIndex)
        return i
    }

    private fun resolveAutoDefinition(originClaritySet: SparseArray<String>?): String? {
        if (originClaritySet == null || originClaritySet.size() == 0) {
            return null
        }
        if (originClaritySet.size() == 1) {
            return originClaritySet.valueAt(0)
        }
        val resolutionList = ResolutionManager.allResolutionInfoOrderList
        // The default is stored as a string. If it cannot be parsed it becomes -1, which matches
        // nothing unless an entry has index -1, so the search starts from the last list entry.
        val targetDefinitionIndex = NumberParser.parseInt((if (VideoContext.isWifiOn()) {
            LandscapeSettings.getInstance().videoClarityConfig.wifiDefaultClarity()
        } else {
            LandscapeSettings.getInstance().videoClarityConfig.mobileDefaultClarity()
        }).get(), -1)
        val definitionValues = ArrayList<String?>(originClaritySet.size())
        for (i in 0 until originClaritySet.size()) {
            definitionValues.add(originClaritySet.valueAt(i))
        }
        // Try a name match first. Otherwise step from the target position toward the front of the
        // list and take the first entry whose resolution index is present.
        var result = ResolutionSelector.findSSRDefinition(findTargetResolutionName(resolutionList, targetDefinitionIndex) ?: "", definitionValues.filterNotNull())
        if (result != null) return result
        var i = findTargetPosition(resolutionList, targetDefinitionIndex)
        while (i >= 0) {
            result = originClaritySet.get(resolutionList[i]!!.index)
            if (result != null) return result
            i--
        }
        // Reached only when no index in the resolution list is a key of the set.
        return findLowestDefinition(originClaritySet)
    }

    /**
     * Returns the name stored at the smallest key. For example, keys {3,1,5} give the value at key
     * 1.
     */
    private fun findLowestDefinition(originClaritySet: SparseArray<String>?): String? {
        if (originClaritySet == null || originClaritySet.size() == 0) {
            return null
        }

        var lowestClarity = Int.MAX_VALUE
        for (i in 0 until originClaritySet.size()) {
            val clarity = originClaritySet.keyAt(i)
            if (clarity < lowestClarity) {
                lowestClarity = clarity
            }
        }
        return originClaritySet.get(lowestClarity)
    }

    /**
     * An in-memory choice takes priority over the persisted one.
     */
    fun getVideoClarity(): Int {
        return if (defaultClarity == -1) VideoSp.SP.getVideoClarity() else defaultClarity
    }

    /**
     * Returns the index of the first resolution whose name equals the given string. 0 marks an
     * unknown or empty name, and a lookup at key 0 then usually finds nothing, which starts the
     * caller's fallbacks.
     */
    override fun getClarity(clarity: String): Int {
        if (clarity.isNullOrEmpty()) {
            return 0 // as invalid value
        }
        val kvs = ResolutionManager.allResolutionInfoOrderList
        for (i in kvs.indices) {
            if (clarity == kvs[i]?.name) {
                return kvs[i]?.index ?: 0
            }
        }
        return 0 // as invalid value
    }

    override fun getVideoInfoWithClarity(videoInfoSparseArray: SparseArray<VideoInfo>): VideoInfo? {
        val videoInfoMap = SparseArray<String>()
        for (i in 0 until videoInfoSparseArray.size()) {
            val key = videoInfoSparseArray.keyAt(i)
            val info = videoInfoSparseArray.get(key)
            if (info == null) {
                continue
            }
            // Field 7 is the string that getClarity later compares with resolution names. The
            // selection can only map back to a stream when the two agree.
            videoInfoMap.put(key, info.getValueStr(7))
        }
        val definition = resolveDefaultDefinition(videoInfoMap, videoInfoSparseArray)
        selectedVideoInfo = if (definition == null) null else videoInfoSparseArray[getClarity(definition)]

        // The standard index is tried here first, so when the setting-gated fallback runs it
        // effectively starts from highIndex.
        if (selectedVideoInfo == null) {
            selectedVideoInfo = videoInfoSparseArray[ResolutionIndex.standardIndex]
            if (selectedVideoInfo == null && AppSettings.inst().mClarityFallbackEnable.enable()) {
                selectedVideoInfo = findSuiteVideoInfoByArray(videoInfoSparseArray)
            }
        }

        return selectedVideoInfo
    }

    /**
     * Takes the first index present, in the order standard, high, superHigh, extremelyHigh, twoK,
     * fourK. An empty set or no match gives null.
     */
    override fun findSuiteVideoInfoByArray(videoInfoSparseArray: SparseArray<VideoInfo>): VideoInfo? {
        var videoInfo: VideoInfo?
        var clarityIndex = ResolutionIndex.standardIndex
        if (videoInfoSparseArray.size() > 0) {
            when {
                (videoInfoSparseArray.get(ResolutionIndex.standardIndex)) != null -> {
                    clarityIndex = ResolutionIndex.standardIndex
                }
                (videoInfoSparseArray.get(ResolutionIndex.highIndex)) != null -> {
                    clarityIndex = ResolutionIndex.highIndex
                }
                (videoInfoSparseArray.get(ResolutionIndex.superHighIndex)) != null -> {
                    clarityIndex = ResolutionIndex.superHighIndex
                }
                (videoInfoSparseArray.get(ResolutionIndex.extremelyHighIndex)) != null -> {
                    clarityIndex = ResolutionIndex.extremelyHighIndex
                }
                (videoInfoSparseArray.get(ResolutionIndex.twoKIndex)) != null -> {
                    clarityIndex = ResolutionIndex.twoKIndex
                }
                (videoInfoSparseArray.get(ResolutionIndex.fourKIndex)) != null -> {
                    clarityIndex = ResolutionIndex.fourKIndex
                }
                else -> {
                    return null
                }
            }
            videoInfo = videoInfoSparseArray.get(clarityIndex)
        } else {
            videoInfo = null
        }
        return videoInfo
    }

    /**
     * Tries the named clarities from lowest to highest in this list and stops at the first stream
     * the VideoRef returns. It returns null if none exists.
     */
    override fun findSuiteVideoInfo(videoRef: VideoRef): VideoInfo? {
        var videoInfo: VideoInfo? = null
        val it = listOf("360p", "480p", "720p", "1080p").iterator()
        while (true) {
            if (it.hasNext()) {
                videoInfo = videoRef.getVideoInfoWithClarity(it.next())
                if (videoInfo != null) {
                    break
                }
            } else {
                break
            }
        }
        return videoInfo
    }

    override fun getPreloadVideoInfo(
        videoRef: VideoRef?,
        bFrame: Boolean,
        playNow: Boolean,
        byAuto: Boolean,
        lowVideoSize: OnSetListLowVideoSize?,
    ): VideoInfo? {
        val videoInfoList = ResolutionSelector.getSupportVideoInfos(videoRef)
        // The downgrade index is used only when both settings are on and an index has been set.
        // Otherwise normal selection applies.
        return if (AppSettings.inst().mEnableVideoDowngradeResolution.enable()
            && AppSettings.inst().mInitUseDowngradeResolution.enable()
            && downgradeClarityIndex >= 0
        ) {
            ResolutionSelector.getTargetVideoInfo(videoInfoList, downgradeClarityIndex)
        } else {
            getVideoInfoWithClarity(videoInfoList)
        }
    }

    /**
     * Looks the choice up by its index written as a string, then resets it. A second call without
     * a new choice therefore looks up "-1". An unknown name gives "".
     */
    override fun getUserSelectClarity(): String {
        val resolutionInfo = ResolutionManager.getResolutionInfo("" + userChooseClarity)
        userChooseClarity = -1
        return if (resolutionInfo?.name != null) resolutionInfo.name!! else ""
    }
}

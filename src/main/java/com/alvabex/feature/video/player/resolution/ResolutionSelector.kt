/*
 * Chooses which of a video's playable streams to use for a requested resolution.
 * getSupportVideoInfos turns the stream list into a SparseArray keyed by each stream's
 * ResolutionManager index. getTargetDefinition picks a name from those streams in three stages: an
 * exact match, then a match inside the same quality tier (the helpers at the bottom), then the
 * nearest lower entry in ResolutionManager's ordered list. getTargetVideoInfo maps that name back
 * to a stream. Every method first offers its call to __fixer_ly06__ and runs its own body only
 * when there is no fixer or the fixer returns null.
 */
package com.alvabex.feature.video.player.resolution

import android.text.TextUtils
import android.util.SparseArray
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.videoshop.resolution.ResolutionNames
import com.ss.ttvideoengine.model.VideoInfo
import com.ss.ttvideoengine.model.VideoRef

object ResolutionSelector {

    /**
     * Shared by every method below. When set and its fix call returns non-null, that value is
     * returned (cast to the method's type) instead of running the body.
     */
    @Volatile
    private var __fixer_ly06__: IFixer? = null

    /**
     * A null videoRef or null stream list gives an empty array. A stream is kept only if its key-7
     * string is non-empty and a definition name for it resolves to a ResolutionInfo.
     */
    @JvmStatic
    fun getSupportVideoInfos(videoRef: VideoRef?): SparseArray<VideoInfo> {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("getSupportVideoInfos", "(Lcom/ss/ttvideoengine/model/VideoRef;)Landroid/util/SparseArray;", null, arrayOf(videoRef))
            if (fixValue != null) {
                return fixValue.value as SparseArray<VideoInfo>
            }
        }
        val result = SparseArray<VideoInfo>()
        (videoRef?.videoInfoList)?.let { list ->
            list.forEach { videoInfo ->
                if (!TextUtils.isEmpty(videoInfo.getValueStr(7))) {
                    // The stream's own key-32 string is preferred; the shared resolutionNames
                    // table is used only when that string is empty and the table has an entry for
                    // this stream's resolution.
                    var definition = videoInfo.getValueStr(32)
                    if (TextUtils.isEmpty(definition)) {
                        if (ResolutionNames.resolutionNames.isNotEmpty()) {
                            val resolution = videoInfo.resolution
                            if (!TextUtils.isEmpty(ResolutionNames.resolutionNames.get(resolution))) {
                                definition = ResolutionNames.resolutionNames.get(resolution)
                            }
                        }
                    }
                    // SparseArray.put replaces an existing key, so if two streams resolve to the
                    // same index, the later one in the list is the one kept.
                    ResolutionManager.getResolutionInfo(definition)?.also {
                        result.put(it.index, videoInfo)
                    }
                }
            }
        }
        return result
    }

    /**
     * Null when no definition is chosen, when the name has no ResolutionInfo, or when that info's
     * index has no entry in supportVideoInfos.
     */
    @JvmStatic
    fun getTargetVideoInfo(supportVideoInfos: SparseArray<VideoInfo>, targetIndex: Int): VideoInfo? {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("getTargetVideoInfo", "(Landroid/util/SparseArray;I)Lcom/ss/ttvideoengine/model/VideoInfo;", null, arrayOf(supportVideoInfos, targetIndex))
            if (fixValue != null) {
                return fixValue.value as VideoInfo?
            }
        }
        val targetDefinition = getTargetDefinition(supportVideoInfos, targetIndex)
        ResolutionManager.getResolutionInfoByName(targetDefinition)?.also {
            return supportVideoInfos.get(it.index)
        }
        return null
    }

    /**
     * The returned name comes from the streams' key-7 strings, not from the keys used by
     * getSupportVideoInfos.
     */
    @JvmStatic
    fun getTargetDefinition(supportVideoInfos: SparseArray<VideoInfo>, targetIndex: Int): String? {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("getTargetDefinition", "(Landroid/util/SparseArray;I)Ljava/lang/String;", null, arrayOf(supportVideoInfos, targetIndex))
            if (fixValue != null) {
                return fixValue.value as String?
            }
        }
        // With exactly one stream the target is ignored and that stream's name is returned as is.
        if (supportVideoInfos.size() == 1) {
            return supportVideoInfos.valueAt(0)?.getValueStr(7)
        }
        val resolutionInfoOrderList = ResolutionManager.allResolutionInfoOrderList
        var targetDefinition = ""
        // The first entry whose switchIndex equals targetIndex supplies the wanted text;
        // return@run stops the scan there. If nothing matches, targetDefinition stays empty, so
        // the exact-match step is skipped.
        run {
            resolutionInfoOrderList.forEach {
                if (it.switchIndex == targetIndex) {
                    targetDefinition = it.switchText
                    return@run
                }
            }
        }
        val definitionList = ArrayList<String>()
        val size = supportVideoInfos.size()
        for (i in 0 until size) {
            supportVideoInfos.valueAt(i)?.also {
                definitionList.add(it.getValueStr(7))
            }
        }
        //如果能匹配到当前清理，则使用当前清晰度
        var resultDefinition: String? = if (!TextUtils.isEmpty(targetDefinition) && definitionList.contains(targetDefinition)) targetDefinition else null
        if (resultDefinition == null) {
            //匹配SSR
            resultDefinition = findSSRDefinition(targetDefinition, definitionList)
        }
        //当前清晰度找不到，则从当前清晰度位置往前找，找到匹配清晰度即返回
        if (resultDefinition == null) {
            // Example: the ordered list has five entries, the target sits at position 2, and only
            // the name at position 0 is offered; the loop checks 2, 1 and 0 and returns that name.
            // With an empty ordered list the index is -1 and the loop does not run.
            val index = findTargetResolutionIndex(resolutionInfoOrderList, targetIndex)
            for (i in index downTo 0) {
                resolutionInfoOrderList[i].also {
                    if (definitionList.contains(it.name)) {
                        return it.name
                    }
                }
            }
        }
        return resultDefinition
    }

    /**
     * Scans from the end, so with duplicate indexes the last matching position wins. When no
     * entry's index equals targetIndex, the last position is returned, so the fallback walk starts
     * from the top of the list.
     */
    private fun findTargetResolutionIndex(resolutionInfoOrderList: List<ResolutionInfo>, targetIndex: Int): Int {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("findTargetResolutionIndex", "(Ljava/util/List;I)I", this, arrayOf(resolutionInfoOrderList, targetIndex))
            if (fixValue != null) {
                return fixValue.value as Int
            }
        }
        var resultIndex = resolutionInfoOrderList.count() - 1
        var i = resultIndex
        while (i >= 0) {
            if (resolutionInfoOrderList[i].index == targetIndex) {
                resultIndex = i
                break
            }
            i--
        }
        return resultIndex
    }

    /**
     * The tiers are tested in the order 4K, 2K, 1080P, 720P+, 720P, and the first tier whose name
     * list contains targetDefinition decides. If none of that tier's names are offered, the result
     * is null even if a lower tier has one.
     */
    fun findSSRDefinition(targetDefinition: String, definitionList: List<String>): String? {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("findSSRDefinition", "(Ljava/lang/String;Ljava/util/List;)Ljava/lang/String;", this, arrayOf(targetDefinition, definitionList))
            if (fixValue != null) {
                return fixValue.value as String?
            }
        }
        return when {
            isTarget4K(targetDefinition) -> {
                get4KDefinition(definitionList)
            }
            //匹配2k
            isTarget2K(targetDefinition) -> {
                get2KDefinition(definitionList)
            }
            //匹配1080p
            isTarget1080P(targetDefinition) -> {
                get1080PDefinition(definitionList)
            }
            //匹配720p+
            isTarget720Plus(targetDefinition) -> {
                get720PlusDefinition(definitionList)
            }
            //匹配720p
            isTarget720P(targetDefinition) -> {
                get720PDefinition(definitionList)
            }
            else -> null
        }
    }

    /**
     * True when the name is in ResolutionManager's 4K list. The four checks below follow the same
     * pattern, each with its own list.
     */
    private fun isTarget4K(targetDefinition: String?): Boolean {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("isTarget4K", "(Ljava/lang/String;)Z", this, arrayOf(targetDefinition))
            if (fixValue != null) {
                return fixValue.value as Boolean
            }
        }
        return (ResolutionManager.getFourKLevelNameList().contains(targetDefinition))
    }

    private fun isTarget2K(targetDefinition: String?): Boolean {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("isTarget2K", "(Ljava/lang/String;)Z", this, arrayOf(targetDefinition))
            if (fixValue != null) {
                return fixValue.value as Boolean
            }
        }
        return (ResolutionManager.getTwoKLevelNameList().contains(targetDefinition))
    }

    private fun isTarget1080P(targetDefinition: String?): Boolean {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("isTarget1080P", "(Ljava/lang/String;)Z", this, arrayOf(targetDefinition))
            if (fixValue != null) {
                return fixValue.value as Boolean
            }
        }
        return (ResolutionManager.getExtremelyHighLevelNameList().contains(targetDefinition))
    }

    private fun isTarget720Plus(targetDefinition: String?): Boolean {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("isTarget720Plus", "(Ljava/lang/String;)Z", this, arrayOf(targetDefinition))
            if (fixValue != null) {
                return fixValue.value as Boolean
            }
        }
        return (ResolutionManager.getSuperHighPlusLevelNameList().contains(targetDefinition))
    }

    private fun isTarget720P(targetDefinition: String?): Boolean {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("isTarget720P", "(Ljava/lang/String;)Z", this, arrayOf(targetDefinition))
            if (fixValue != null) {
                return fixValue.value as Boolean
            }
        }
        return (ResolutionManager.getSuperHighLevelNameList().contains(targetDefinition))
    }

    /**
     * intersect keeps the receiver's order, so the result is the first name in the 4K list that is
     * also offered. The next four methods do the same for the other tiers.
     */
    private fun get4KDefinition(definitionList: List<String>): String? {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("get4KDefinition", "(Ljava/util/List;)Ljava/lang/String;", this, arrayOf(definitionList))
            if (fixValue != null) {
                return fixValue.value as String?
            }
        }
        return ResolutionManager
                .getFourKLevelNameList()
                .intersect(definitionList)
                .firstOrNull()
    }

    private fun get2KDefinition(definitionList: List<String>): String? {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("get2KDefinition", "(Ljava/util/List;)Ljava/lang/String;", this, arrayOf(definitionList))
            if (fixValue != null) {
                return fixValue.value as String?
            }
        }
        return ResolutionManager
                .getTwoKLevelNameList()
                .intersect(definitionList)
                .firstOrNull()
    }

    private fun get1080PDefinition(definitionList: List<String>): String? {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("get1080PDefinition", "(Ljava/util/List;)Ljava/lang/String;", this, arrayOf(definitionList))
            if (fixValue != null) {
                return fixValue.value as String?
            }
        }
        return ResolutionManager
                .getExtremelyHighLevelNameList()
                .intersect(definitionList)
                .firstOrNull()
    }

    private fun get720PlusDefinition(definitionList: List<String>): String? {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("get720PlusDefinition", "(Ljava/util/List;)Ljava/lang/String;", this, arrayOf(definitionList))
            if (fixValue != null) {
                return fixValue.value as String?
            }
        }
        return ResolutionManager
                .getSuperHighPlusLevelNameList()
                .intersect(definitionList)
                .firstOrNull()
    }

    private fun get720PDefinition(definitionList: List<String>): String? {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("get720PDefinition", "(Ljava/util/List;)Ljava/lang/String;", this, arrayOf(definitionList))
            if (fixValue != null) {
                return fixValue.value as String?
            }
        }
        return ResolutionManager
                .getSuperHighLevelNameList()
                .intersect(definitionList)
                .firstOrNull()
    }
}

/*
 * Chooses which clarity (resolution) of a video to play, from the clarity the user last saved for
 * the current network type, the current episode's HDR and QiHao flags, and fixed fallback orders.
 * Callers hand in the episode through setEpisode and save a choice through setDefaultVideoClarity,
 * which writes it to the Wi-Fi or mobile setting. Later, getVideoInfoWithClarity reads that
 * setting back through getDefaultDefinition and selectAutoDefinition and maps the chosen name to a
 * VideoInfo. Each method first offers its call to iFixer, and a non-null fix result is returned
 * instead of the method's own work.
 */
package com.alvabex.landscape.video.specific.clarity

import android.util.SparseArray

import com.alvabex.longvideo.entity.Episode
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.ttvideoengine.model.VideoInfo
import com.ss.ttvideoengine.model.VideoRef

/**
 * A single shared instance, so currentEpisode and the two indices are the same for every caller.
 */
object ClaritySelector : com.alvabex.feature.video.clarity.ClaritySelector.DefaultClaritySelector() {
    /**
     * Each method reads this once into a local; when it is null, or its fix call returns null, the
     * method runs its own body.
     */
    @Volatile
    private var iFixer: IFixer? = null
    /**
     * Set only by setEpisode. While it is null, isHDREnabled, isMember and isOpenQiHaoVision all
     * return false unless the fixer answers, so selectAutoDefinition rejects HDR and QiHao
     * clarities.
     */
    private var currentEpisode: Episode? = null
    /**
     * Index of the clarity last picked, written by selectAutoDefinition and
     * setDefaultVideoClarity; it stays -1 until one of them assigns it.
     */
    private var currentClarityIndex = -1
    /**
     * Written only by setDefaultVideoClarity, with the same value it saves to the network setting.
     */
    private var defaultClarityIndex = -1
    private val isHDREnabled: Boolean
        get() {
            val fix = iFixer
            if (fix != null) {
                val fixResult = fix.fix("isHDREnabled", "()Z", this, arrayOf<Any?>())
                if (fixResult != null) return fixResult.value as Boolean
            }
            return currentEpisode?.isHDREnable() ?: false
        }

    /**
     * Picks a name string from playInfoList, which maps clarity index to the string built in
     * getVideoInfoWithClarity, and records the index it used in currentClarityIndex. Returns null
     * for a null list. Otherwise the highIndex entry is the last resort and may itself be null or
     * empty, which getDefaultDefinition then replaces.
     */
    private fun selectAutoDefinition(playInfoList: SparseArray<String?>?): String? {
        val fix = iFixer
        if (fix != null) {
            val fixResult = fix.fix("getAutoModeVideoInfo", "(Landroid/util/SparseArray;)Ljava/lang/String;", this, arrayOf<Any?>(playInfoList))
            if (fixResult != null) return fixResult.value as String?
        }
        if (playInfoList == null) {
            return null
        }
        // Accepts an index only if its entry is non-empty and the user may play it. An HDR index
        // depends only on isHDREnabled, a non-QiHao index is always accepted, and a QiHao index
        // needs both isMember and isOpenQiHaoVision.
        val containVideoInfo = fun(targetClar: Int?): Boolean {
            if (targetClar != null && !android.text.TextUtils.isEmpty(playInfoList.get(targetClar))) {
                 // video info is not null
                if (com.alvabex.feature.video.player.resolution.ResolutionManager.isHDRResolution(targetClar.toString())) {
                    // target clarity is hdr clar
                    return isHDREnabled
                } else if (!com.alvabex.feature.video.player.resolution.ResolutionManager.isQiHaoResolutionByCode(targetClar)) {
                    // target clarity is not qihao clar
                    return true
                } else if (isMember && isOpenQiHaoVision) {
                    // target clarity is qihao and vip user do open qihao
                    return true
                }
            }
            return false
        }
        // The saved choice is kept separately for Wi-Fi and mobile, and the network at call time
        // decides which one is read; setDefaultVideoClarity writes to the same pair.
        if (com.bytedance.common.utility.NetworkUtils.isWifi(com.ss.android.article.base.app.BaseApplication.getAppContext())) {
            val  wifiLastSetting = com.alvabex.base.utils.NumberParser.parseInt(com.alvabex.base.appsetting.LandscapeSettings.instance.videoClarityConfig.wifiClaritySetting.get(), -1)
            if (wifiLastSetting >= 0) {
                // On Wi-Fi the saved index itself need not pass the check. getLowerResolution
                // receives it together with the predicate, and a non-null result supplies both the
                // recorded index and the returned name.
                val lowerClarResolution = com.alvabex.feature.video.player.resolution.ResolutionManager.getLowerResolution(wifiLastSetting, containVideoInfo)
                if (lowerClarResolution != null) {
                    // do find lower clarity info than last clarity.
                    currentClarityIndex = lowerClarResolution.index
                    return lowerClarResolution.name
                }
            }
        } else {
            // A negative value, including the -1 fallback given to the parser, means no saved
            // mobile choice. Example: a saved "2" whose key 2 passes the predicate sets
            // currentClarityIndex to 2 and returns playInfoList[2].
            val last4GNetSetting = com.alvabex.base.utils.NumberParser.parseInt(com.alvabex.base.appsetting.LandscapeSettings.instance.videoClarityConfig.mobileClaritySetting.get(), -1)
            if (last4GNetSetting >= 0 && containVideoInfo(last4GNetSetting)) {
                currentClarityIndex = com.alvabex.base.utils.NumberParser.parseInt(com.alvabex.base.appsetting.LandscapeSettings.instance.videoClarityConfig.mobileClaritySetting.get(), -1)
                return playInfoList[currentClarityIndex]
            }
        }
        // Reached when neither saved choice applied.
        currentClarityIndex = com.alvabex.feature.video.player.resolution.ResolutionIndex.highIndex
        return playInfoList.get(com.alvabex.feature.video.player.resolution.ResolutionIndex.highIndex)
    }
    /**
     * QiHao clarities need both this and isOpenQiHaoVision. They read different flags on the
     * episode's qiHaoControl (userEnabled here, enabled there), and each is false when there is no
     * episode or no qiHaoControl.
     */
    private val isMember: Boolean
        get() {
            val fix = iFixer
            if (fix != null) {
                val fixResult = fix.fix("isMember", "()Z", this, arrayOf<Any?>())
                if (fixResult != null) return fixResult.value as Boolean
            }
            return currentEpisode != null && currentEpisode?.qiHaoControl != null && currentEpisode?.qiHaoControl?.userEnabled == true
        }

    private val isOpenQiHaoVision: Boolean
        get() {
            val fix = iFixer
            if (fix != null) {
                val fixResult = fix.fix("isOpenQiHaoVision", "()Z", this, arrayOf<Any?>())
                if (fixResult != null) return fixResult.value as Boolean
            }
            return currentEpisode != null && currentEpisode?.qiHaoControl != null && currentEpisode!!.qiHaoControl?.enabled == true
        }

    /**
     * Flattens videoInfoList into index-to-string pairs using each info's getValueStr(7), skipping
     * null entries. getDefaultDefinition then picks a name, which is mapped back to a key. If that
     * key has no entry, the standardIndex entry is used, and after that findSuiteVideoInfoByArray.
     */
    override fun getVideoInfoWithClarity(videoInfoList: SparseArray<VideoInfo>): VideoInfo? {
        val fix = iFixer
        if (fix != null) {
            val fixResult = fix.fix("getVideoInfoWithClarity", "(Landroid/util/SparseArray;)Lcom/ss/ttvideoengine/model/VideoInfo;", this, arrayOf<Any?>(videoInfoList))
            if (fixResult != null) return fixResult.value as VideoInfo?
        }
        val playInfo = SparseArray<String?>()
        val N = videoInfoList.size()
        for (i in 0 until N) {
            val key = videoInfoList.keyAt(i)
            val `val` = videoInfoList.get(key)
            if (`val` != null) {
                playInfo.put(key, `val`.getValueStr(7))
            }
        }
        val bestQualityStr = getDefaultDefinition(playInfo)
        // The chosen name is turned into a quality description that Integer.parseInt must accept
        // as the SparseArray key; a non-numeric description throws NumberFormatException.
        var videoInfo = videoInfoList.get(java.lang.Integer.parseInt(com.alvabex.feature.video.player.resolution.ResolutionManager.getQualityDescByName(bestQualityStr)))
        if (videoInfo == null) {
            videoInfo = videoInfoList.get(com.alvabex.feature.video.player.resolution.ResolutionIndex.standardIndex)
        }
        return videoInfo ?: findSuiteVideoInfoByArray(videoInfoList)
    }

    /**
     * Tries the four named qualities from 360p upward and returns the first one videoRef has.
     * Returns null when videoRef is null or none of the four exists.
     */
    override fun findSuiteVideoInfo(videoRef: VideoRef?): VideoInfo? {
        var videoInfo: VideoInfo? = null
        val fix = iFixer
        if (fix != null) {
            val fixResult = fix.fix("findSuiteVideoInfo", "(Lcom/ss/ttvideoengine/model/VideoRef;)Lcom/ss/ttvideoengine/model/VideoInfo;", this, arrayOf<Any?>(videoRef))
            if (fixResult != null) return fixResult.value as VideoInfo?
        }
        if (videoRef != null) {
            val clarityListSize = 4
            val mSuiteQualities = listOf("360p", "480p", "720p", "1080p")
            var qualityListIndex = 0
            do {
               // The loop stops after clarityListSize tries, so that count must equal the length
               // of mSuiteQualities.
               if (!(qualityListIndex < clarityListSize)) break
               videoInfo = videoRef.getVideoInfoWithClarity(mSuiteQualities.get(qualityListIndex))
               if (videoInfo == null) {
                   qualityListIndex++
                   continue
               } else {
                  return videoInfo
               }
            } while (true);
        }
        return videoInfo;
    }

    /**
     * Uses the same three-step chain as ClarityStrategy.selectVideoInfoWithClarity: the saved or
     * automatic choice over the supported infos, then the superHighIndex info, then the first
     * named quality found. The network and dash flags and the listener are passed only to the
     * fixer.
     */
    override fun getPreloadVideoInfo(videoRef: VideoRef?, isNetwork1080p: Boolean, isDashP1080: Boolean, isDashP720: Boolean, onSetListLowVideoSize: com.alvabex.feature.video.clarity.ClaritySelector.OnSetListLowVideoSize?): VideoInfo? {
        val fix = iFixer
        if (fix != null) {
            val fixResult = fix.fix("getPreloadVideoInfo", "(Lcom/ss/ttvideoengine/model/VideoRef;ZZZLcom/alvabex/feature/video/clarity/IClarityManager\$OnSetListLowVideoSize;)Lcom/ss/ttvideoengine/model/VideoInfo;", this, arrayOf<Any?>(videoRef, isNetwork1080p, isDashP1080, isDashP720, onSetListLowVideoSize))
            if (fixResult != null) return fixResult.value as VideoInfo?
        }
        var bestQualityVideoInfo = getVideoInfoWithClarity(com.alvabex.feature.video.player.resolution.ResolutionSelector.getSupportVideoInfos(videoRef))
        if (bestQualityVideoInfo == null) {
            bestQualityVideoInfo = com.ss.android.videoshop.utils.VideoClarityUtils.getVideoInfo(videoRef, com.alvabex.feature.video.player.resolution.ResolutionIndex.superHighIndex)
        }
        return bestQualityVideoInfo ?: findSuiteVideoInfo(videoRef)
    }

    /**
     * Builds a resolution lookup from the clarity the user chose on ClarityManager, then resets
     * that choice to -1, so the choice is reported once. Returns an empty string when no
     * resolution info matches.
     */
    override fun getUserSelectClarity(): String? {
        val fix = iFixer
        if (fix != null) {
            val fixResult = fix.fix("getUserSelectClarity", "()Ljava/lang/String;", this, arrayOf<Any?>())
            if (fixResult != null) return fixResult.value as String?
        }
        val resolutionInfo = com.alvabex.feature.video.player.resolution.ResolutionManager.getResolutionInfo("" + ClarityManager.getUserChooseClarity().toString())
        ClarityManager.setUserChooseClarity(-1)
        return resolutionInfo?.name ?: ""
    }

    /**
     * Saves a user-picked clarity index; -1 is ignored. Any other value becomes the current and
     * default index and is stored as text in the setting for whichever network is active now,
     * which is where selectAutoDefinition reads it next time. Example: calling with 3 on mobile
     * stores "3" in mobileClaritySetting only.
     */
    fun setDefaultVideoClarity(clarity: Int) {
        val fix = iFixer
        if (fix != null && fix.fix("setDefaultVideoClarity", "(I)V", this, arrayOf<Any?>(clarity)) != null) {
            return
        }
        if (clarity == -1) {
            return
        }
        currentClarityIndex = clarity
        val videoClaritySetting = if (com.bytedance.common.utility.NetworkUtils.isWifi(com.ss.android.article.base.app.BaseApplication.getAppContext())) com.alvabex.base.appsetting.LandscapeSettings.instance.videoClarityConfig.wifiClaritySetting else com.alvabex.base.appsetting.LandscapeSettings.instance.videoClarityConfig.mobileClaritySetting
        videoClaritySetting.set(clarity.toString())
        defaultClarityIndex = clarity
    }

    /**
     * Must be called for each episode before clarity is chosen, because the HDR and QiHao checks
     * read it; it stays in place until the next call replaces it.
     */
    fun setEpisode(episode: Episode) {
        val fix = iFixer
        if (fix != null && fix.fix("setEpisode", "(Lcom/alvabex/longvideo/entity/Episode;)V", this, arrayOf<Any?>(episode)) != null) {
            return
        }
        currentEpisode = episode
    }

    /**
     * Checks the standard, high, super-high and extremely-high indices in that order and returns
     * the first one present. Returns null for an empty list, or when none of those four keys
     * exists even if other keys do.
     */
    override fun findSuiteVideoInfoByArray(videoInfoList: SparseArray<VideoInfo>): VideoInfo? {
        var videoInfo: VideoInfo? = null
        val fix = iFixer
        if (fix != null) {
            val fixResult = fix.fix("findSuiteVideoInfo", "(Landroid/util/SparseArray;)Lcom/ss/ttvideoengine/model/VideoInfo;", this, arrayOf<Any?>(videoInfoList))
            if (fixResult != null) return fixResult.value as VideoInfo?
        }
        if (videoInfoList.size() <= 0) {
            return videoInfo
        }
        val index = (if (videoInfoList.get(com.alvabex.feature.video.player.resolution.ResolutionIndex.standardIndex) != null) {
            com.alvabex.feature.video.player.resolution.ResolutionIndex.standardIndex
        } else if (videoInfoList.get(com.alvabex.feature.video.player.resolution.ResolutionIndex.highIndex) != null) {
            com.alvabex.feature.video.player.resolution.ResolutionIndex.highIndex
        } else if (videoInfoList.get(com.alvabex.feature.video.player.resolution.ResolutionIndex.superHighIndex) != null) {
            com.alvabex.feature.video.player.resolution.ResolutionIndex.superHighIndex
        } else if (videoInfoList.get(com.alvabex.feature.video.player.resolution.ResolutionIndex.extremelyHighIndex) != null) {
            com.alvabex.feature.video.player.resolution.ResolutionIndex.extremelyHighIndex
        } else {
            return videoInfo
        })
        videoInfo = videoInfoList.get(index)
        return videoInfo
    }

    /**
     * A null or empty result from selectAutoDefinition is replaced by the standardIndex entry,
     * which may itself be null.
     */
    override fun getDefaultDefinition(playInfo: SparseArray<String?>): String? {
        val fix = iFixer
        if (fix != null) {
            val fixResult = fix.fix("getDefaultDefinition", "(Landroid/util/SparseArray;)Ljava/lang/String;", this, arrayOf<Any?>(playInfo))
            if (fixResult != null) return fixResult.value as String?
        }
        val autoDefinition: String? = selectAutoDefinition(playInfo)
        return if (android.text.TextUtils.isEmpty(autoDefinition)) playInfo.get(com.alvabex.feature.video.player.resolution.ResolutionIndex.standardIndex) else autoDefinition
    }
}

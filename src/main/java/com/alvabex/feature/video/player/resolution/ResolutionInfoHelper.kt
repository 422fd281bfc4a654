/*
 * Builds ResolutionInfo records in two ways: genResolutionInfo parses one from a JSON string
 * paired with an index string, and genDefaultResolutionInfoList returns a fixed table of twenty
 * entries. Both methods first read the object's __fixer_ly06__ and, when it returns a non-null
 * result, cast and return its value instead. Apart from that field, the object holds no state.
 * Each call builds fresh ResolutionInfo objects, so the two methods can be called in any order.
 */
package com.alvabex.feature.video.player.resolution

import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONObject

object ResolutionInfoHelper {
    @Volatile
    private var __fixer_ly06__: IFixer? = null

    /**
     * The index string feeds two fields: parsed with toInt it becomes index, and kept as text it
     * becomes qualityDesc. For index "3" and {"name":"720p"}, the result has name "720p", index 3,
     * qualityDesc "3" and every other field "". A non-numeric index throws NumberFormatException,
     * and malformed JSON throws JSONException.
     */
    fun genResolutionInfo(index: String, string: String): ResolutionInfo {
        // Hotfix hook: a patched implementation takes over when present
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix(
                "genResolutionInfo",
                "(Ljava/lang/String;Ljava/lang/String;)Lcom/alvabex/feature/video/player/resolution/ResolutionInfo;",
                this,
                arrayOf<Any?>(index, string)
            )
            // A value that is not a ResolutionInfo throws ClassCastException here instead of
            // falling back to parsing.
            if (result != null) {
                return result.value as ResolutionInfo
            }
        }
        // The JSON is parsed before the index, so a call with both inputs bad fails on the JSON
        // first.
        val jo = JSONObject(string)
        val indexValue = index.toInt()
        // Each key is optional: a missing key yields the empty string, matching the constructor
        // defaults.
        val name = jo.optString("name", "")
        val title = jo.optString("title", "")
        val hdrTitle = jo.optString("hdr_title", "")
        // The bottom_mark keys land in the bottomText, bottomImage and bottomFps properties. Only
        // here do the JSON names differ from the property names by more than snake versus camel
        // case.
        val bottomMark = jo.optString("bottom_mark", "")
        val bottomMarkImage = jo.optString("bottom_mark_image", "")
        val bottomMarkFps = jo.optString("bottom_mark_fps", "")
        val switchText = jo.optString("switch_text", "")
        val normalImage = jo.optString("normal_image", "")
        val selectImage = jo.optString("select_image", "")
        val fpsImage = jo.optString("fps_image", "")
        val selectFpsImage = jo.optString("select_fps_image", "")
        val autoTitle = jo.optString("auto_title", "")
        // Arguments are positional and nearly all Strings, so their order must follow the
        // constructor exactly; a swap would still compile and silently misplace text. The third
        // argument is the raw index string, stored as qualityDesc.
        return ResolutionInfo(
            name,
            indexValue,
            index,
            title,
            hdrTitle,
            bottomMark,
            bottomMarkImage,
            bottomMarkFps,
            switchText,
            normalImage,
            selectImage,
            fpsImage,
            selectFpsImage,
            autoTitle
        )
    }

    /**
     * The cast to List<ResolutionInfo> checks only the outer List at runtime. A list holding other
     * types would fail later, where an element is used. The annotation silences that warning.
     */
    @Suppress("UNCHECKED_CAST")
    fun genDefaultResolutionInfoList(): List<ResolutionInfo> {
        // Hotfix hook: a patched implementation takes over when present
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("genDefaultResolutionInfoList", "()Ljava/util/List;", this, arrayOf<Any?>())
            if (result != null) {
                return result.value as List<ResolutionInfo>
            }
        }
        // Builds a new list on each call. Each entry's qualityDesc is the decimal text of its
        // index, the same pairing genResolutionInfo produces. Indexes 0 through 19 each occur
        // exactly once, but the list is not ordered by index (auto is 7, then 0, 8, 1), so finding
        // an entry by index needs a search, not list position. The 1080p frame-rate variants share
        // title and bottomText with plain 1080p and differ by bottomFps and fps images. The 2k and
        // 4k families set bottomImage instead of bottomText, which stays "". Unset fields take ""
        // defaults.
        return mutableListOf(
            ResolutionInfo(name = "auto", index = 7, qualityDesc = "7", title = "自动", bottomText = "自动", switchText = "自动", autoTitle = ""),
            ResolutionInfo(name = "undefine", index = 0, qualityDesc = "0", title = "未知", bottomText = "未知", switchText = ""),
            ResolutionInfo(name = "240p", index = 8, qualityDesc = "8", title = "省流 240P", bottomText = "240P", switchText = "省流 240P", autoTitle = "240P"),
            ResolutionInfo(name = "360p", index = 1, qualityDesc = "1", title = "标清 360P", bottomText = "360P", switchText = "标清360P", autoTitle = "360P"),
            ResolutionInfo(name = "480p", index = 2, qualityDesc = "2", title = "标清 480P", bottomText = "480P", switchText = "标清480P", autoTitle = "480P"),
            ResolutionInfo(name = "540p", index = 9, qualityDesc = "9", title = "标清 540P", bottomText = "540P", switchText = "标清 540P", autoTitle = "540P"),
            ResolutionInfo(name = "720p", index = 3, qualityDesc = "3", title = "高清 720P", bottomText = "720P", switchText = "高清720P", autoTitle = "720P"),
            ResolutionInfo(name = "1080p", index = 4, qualityDesc = "4", title = "高清 1080P", bottomText = "1080P", switchText = "高清1080P", autoTitle = "1080P"),
            ResolutionInfo(
                name = "1080p 50fps",
                index = 11,
                qualityDesc = "11",
                title = "高清 1080P",
                bottomText = "1080P",
                bottomFps = "50",
                switchText = "高清1080P 50帧",
                fpsImage = "fps_50_unselected",
                selectFpsImage = "fps_50_selected",
                autoTitle = "1080P 50帧"
            ),
            ResolutionInfo(
                name = "1080p 60fps",
                index = 14,
                qualityDesc = "14",
                title = "高清 1080P",
                bottomText = "1080P",
                bottomFps = "60",
                switchText = "高清1080P 60帧",
                fpsImage = "fps_60_unselected",
                selectFpsImage = "fps_60_selected",
                autoTitle = "1080P 60帧"
            ),
            ResolutionInfo(
                name = "1080p 120fps",
                index = 17,
                qualityDesc = "17",
                title = "高清 1080P",
                bottomText = "1080P",
                bottomFps = "120",
                switchText = "高清1080P 120帧",
                fpsImage = "fps_120_unselected",
                selectFpsImage = "fps_120_selected",
                autoTitle = "1080P 120帧"
            ),
            ResolutionInfo(name = "hdr", index = 6, qualityDesc = "6", title = "高清 HDR", bottomText = "HDR", switchText = "HDR"),
            ResolutionInfo(
                name = "2k",
                index = 10,
                qualityDesc = "10",
                title = "2k",
                bottomImage = "resolution_2K",
                switchText = "超清2K",
                normalImage = "resolution_2K_unselected",
                selectImage = "resolution_2K_selected",
                autoTitle = "2K"
            ),
            ResolutionInfo(
                name = "2k 50fps",
                index = 12,
                qualityDesc = "12",
                bottomImage = "resolution_2K",
                bottomFps = "50",
                switchText = "超清2K 50帧",
                normalImage = "resolution_2K_unselected",
                selectImage = "resolution_2K_selected",
                fpsImage = "fps_50_unselected",
                selectFpsImage = "fps_50_selected",
                autoTitle = "2K 50帧"
            ),
            ResolutionInfo(
                name = "2k 60fps",
                index = 15,
                qualityDesc = "15",
                bottomImage = "resolution_2K",
                bottomFps = "60",
                switchText = "超清2K 60帧",
                normalImage = "resolution_2K_unselected",
                selectImage = "resolution_2K_selected",
                fpsImage = "fps_60_unselected",
                selectFpsImage = "fps_60_selected",
                autoTitle = "2K 60帧"
            ),
            ResolutionInfo(
                name = "2k 120fps",
                index = 18,
                qualityDesc = "18",
                bottomImage = "resolution_2K",
                bottomFps = "120",
                switchText = "超清2K 120帧",
                normalImage = "resolution_2K_unselected",
                selectImage = "resolution_2K_selected",
                fpsImage = "fps_120_unselected",
                selectFpsImage = "fps_120_selected",
                autoTitle = "2K 120帧"
            ),
            ResolutionInfo(
                name = "4k",
                index = 5,
                qualityDesc = "5",
                title = "4k",
                bottomImage = "resolution_4K",
                switchText = "超清4K",
                normalImage = "resolution_4K_unselected",
                selectImage = "resolution_4K_selected",
                autoTitle = "4K"
            ),
            ResolutionInfo(
                name = "4k 50fps",
                index = 13,
                qualityDesc = "13",
                bottomImage = "resolution_4K",
                bottomFps = "50",
                switchText = "超清4K 50帧",
                normalImage = "resolution_4K_unselected",
                selectImage = "resolution_4K_selected",
                fpsImage = "fps_50_unselected",
                selectFpsImage = "fps_50_selected",
                autoTitle = "4K 50帧"
            ),
            ResolutionInfo(
                name = "4k 60fps",
                index = 16,
                qualityDesc = "16",
                bottomImage = "resolution_4K",
                bottomFps = "60",
                switchText = "超清4K 60帧",
                normalImage = "resolution_4K_unselected",
                selectImage = "resolution_4K_selected",
                fpsImage = "fps_60_unselected",
                selectFpsImage = "fps_60_selected",
                autoTitle = "4K 60帧"
            ),
            ResolutionInfo(
                name = "4k 120fps",
                index = 19,
                qualityDesc = "19",
                bottomImage = "resolution_4K",
                bottomFps = "120",
                switchText = "超清4K 120帧",
                normalImage = "resolution_4K_unselected",
                selectImage = "resolution_4K_selected",
                fpsImage = "fps_120_unselected",
                selectFpsImage = "fps_120_selected",
                autoTitle = "4K 120帧"
            )
        )
    }
}

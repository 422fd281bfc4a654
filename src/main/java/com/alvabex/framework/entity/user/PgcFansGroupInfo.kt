/*
 * Holds fans-group state that parseFromJSON fills in place from a JSON object: creation status,
 * membership flag, member count, title, and a list of members with user ids and avatar URLs. The
 * object starts with zero, false and empty defaults, and each parse overwrites them. A null json
 * or a handled fixer call therefore leaves the earlier values intact.
 */
package com.alvabex.framework.entity.user

import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONObject

/**
 * 作者主页粉丝团信息
 */
class PgcFansGroupInfo {

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    /**
     * 创建状态
     */
    private var createStatus: Int = 0

    /**
     * 是否是团员
     */
    private var isMember: Boolean = false

    /**
     * 粉丝团人数 即徒弟人数
     */
    private var discipulusCount: Long = 0

    /**
     * 默认为空字符串
     */
    private var discipulusTitle: String = ""

    /**
     * 团员头像列表
     */
    private var rankList: List<Discipulus> = emptyList()

    fun parseFromJSON(json: JSONObject?) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("parseFromJSON", "(Lorg/json/JSONObject;)V", this, arrayOf<Any?>(json)) != null) {
            return
        }
        json ?: return
        createStatus = json.optInt("create_status", 0)
        isMember = json.optBoolean("is_member", false)
        discipulusCount = json.optLong("discipulus_count", 0L)
        discipulusTitle = json.optString("discipulus_title", "")
        // If rank_list is absent, the previous list is kept. Non-object entries are dropped by
        // mapNotNull, so [{"user_id":5},3] gives one Discipulus(5, "").
        json.optJSONArray("rank_list")?.run {
            rankList =
                (0 until length()).mapNotNull {
                    this.optJSONObject(it)?.let { info ->
                        Discipulus(
                            info.optLong("user_id", 0L),
                            info.optString("avatar_url", "")
                        )
                    }
                }
        }
    }

    /**
     * As a data class, it compares and hashes by userId and avatarUrl.
     */
    data class Discipulus(
        val userId: Long,
        val avatarUrl: String
    )
}

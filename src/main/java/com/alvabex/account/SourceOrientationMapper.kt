/*
 * Converts a login Source to its portrait or fullscreen variant to match the current screen
 * orientation. toRealSourceByOrientation reads the orientation from the application context and
 * picks one of two private when-tables. The two tables are inverses over the same seven pairs, and
 * any other source passes through unchanged.
 */
package com.alvabex.account

import com.alvabex.account.constants.LoginParams
import com.alvabex.utility.GlobalContext
import com.alvabex.utility.XGUIUtils

/**
 * 方向相关mapper
 */
object SourceOrientationMapper {

    /**
     * 全屏Source转竖屏Source
     */
    private fun toPortraitSource(source: LoginParams.Source): LoginParams.Source {
        // A value that is already a portrait variant falls to else, so DIGG stays DIGG and
        // repeated mapping gives the same result.
        return when (source) {
            LoginParams.Source.DIGG_FULLSCREEN -> LoginParams.Source.DIGG
            LoginParams.Source.SUPER_DIGG_FULLSCREEN -> LoginParams.Source.SUPER_DIGG
            LoginParams.Source.FAVORITE_ADD_FULLSCREEN -> LoginParams.Source.FAVORITE_ADD
            LoginParams.Source.FOLLOW_FULLSCREEN -> LoginParams.Source.FOLLOW
            LoginParams.Source.COMMENT_FULLSCREEN -> LoginParams.Source.COMMENT
            LoginParams.Source.INTERACT_VOTE_FULLSCREEN -> LoginParams.Source.INTERACT_VOTE
            LoginParams.Source.DANMAKU_FULLSCREEN -> LoginParams.Source.DANMAKU
            else -> source
        }
    }

    /**
     * 竖屏Source转全屏Source
     */
    private fun toFullscreenSource(source: LoginParams.Source): LoginParams.Source {
        return when (source) {
            LoginParams.Source.DIGG -> LoginParams.Source.DIGG_FULLSCREEN
            LoginParams.Source.SUPER_DIGG -> LoginParams.Source.SUPER_DIGG_FULLSCREEN
            LoginParams.Source.FAVORITE_ADD -> LoginParams.Source.FAVORITE_ADD_FULLSCREEN
            LoginParams.Source.FOLLOW -> LoginParams.Source.FOLLOW_FULLSCREEN
            LoginParams.Source.COMMENT -> LoginParams.Source.COMMENT_FULLSCREEN
            LoginParams.Source.INTERACT_VOTE -> LoginParams.Source.INTERACT_VOTE_FULLSCREEN
            LoginParams.Source.DANMAKU -> LoginParams.Source.DANMAKU_FULLSCREEN
            else -> source
        }
    }

    fun toRealSourceByOrientation(source: LoginParams.Source): LoginParams.Source {
        // The orientation is read on every call, so the same source can map differently after a
        // rotation. For example, DIGG becomes DIGG_FULLSCREEN in landscape, and DIGG_FULLSCREEN
        // becomes DIGG in portrait.
        val isPortrait = !XGUIUtils.isScreenHorizontal(GlobalContext.getApplication())

        return if (isPortrait) {
            toPortraitSource(source)
        } else {
            toFullscreenSource(source)
        }
    }
}

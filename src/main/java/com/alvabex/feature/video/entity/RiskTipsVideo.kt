package com.alvabex.feature.video.entity

/**
 * The risk notice shown on a video: its code, level, icon colour and text.
 */
class RiskTipsVideo {
    var code: Int = 0
    var iconColor: String? = null
    var level: Int = 0
    var tipsStr: String? = null
}

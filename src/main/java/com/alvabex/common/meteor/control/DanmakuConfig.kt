package com.alvabex.common.meteor.control

/**
 * The danmaku engine's settings. The controller reads [common] and [draw] each frame; the
 * render items read the [ControllerConfig] part.
 */
class DanmakuConfig : ControllerConfig() {
    val common = CommonConfig()
    val draw = DrawConfig()
    val debug = DebugConfig()
    val digg = DiggConfig()

    class CommonConfig {
        var isEnabled = true
        /** New items are only taken while fewer than this many are being laid out. */
        var maxTypesettingCount = 100
        /** Redraw only while items move, or shortly before the next one is due. */
        var invalidateOnDemand = true
        var isTopEnabled = true
        var isBottomEnabled = true
        var isColorfulEnabled = true
    }

    class DrawConfig {
        var alwaysInvalidate = false
    }

    class DebugConfig {
        var enabled = false
    }

    class DiggConfig {
        var sprayEnabled = false
    }
}

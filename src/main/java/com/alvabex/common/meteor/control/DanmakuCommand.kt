package com.alvabex.common.meteor.control

import com.alvabex.common.meteor.data.DanmakuData

/**
 * A command to the engine: 1000 sets whether touches are handled (param Boolean), 1001 pauses
 * the item of [data], 1002 resumes it, 1003 measures it again after its content changed.
 */
class DanmakuCommand(val what: Int, val data: DanmakuData?, val param: Any?)

package com.alvabex.common.meteor.control

interface ICommandMonitor {
    fun onCommand(cmd: DanmakuCommand)
}

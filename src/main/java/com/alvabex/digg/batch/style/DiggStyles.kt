package com.alvabex.digg.batch.style

/** The styles the like view reads are the ones VideoDiggData builds. */
typealias DiggStyle = com.alvabex.digg.batch.config.DiggStyle

typealias DiggTextStyle = com.alvabex.digg.batch.config.DiggTextStyle

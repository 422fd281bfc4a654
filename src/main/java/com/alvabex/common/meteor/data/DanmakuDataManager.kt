package com.alvabex.common.meteor.data

import android.os.SystemClock

/**
 * Holds the danmaku of the current video sorted by show time and hands out, frame by frame, those
 * whose time has come. The play position runs on its own clock from the last [seekTo], stands
 * still while the player is paused and is set again when the player's position drifts away.
 */
class DanmakuDataManager {
    private val dataList = ArrayList<DanmakuData>()
    private val fakeList = ArrayList<DanmakuData>()
    /** Index of the first item in [dataList] not handed out yet. */
    private var cursor = 0
    private var basePlayTime = 0L
    private var baseClock = SystemClock.uptimeMillis()
    private var playing = true

    @Synchronized
    fun queryPlayTime(): Long =
        if (playing) basePlayTime + (SystemClock.uptimeMillis() - baseClock) else basePlayTime

    /**
     * Follows the player: a position more than [MAX_DRIFT] ms off the clock is a seek; a change of
     * play state starts or stops the clock at the player's position.
     */
    @Synchronized
    fun syncPlayTime(position: Long, isPlaying: Boolean) {
        if (Math.abs(position - queryPlayTime()) > MAX_DRIFT) {
            seekTo(position)
        } else if (isPlaying != playing) {
            basePlayTime = position
            baseClock = SystemClock.uptimeMillis()
        }
        playing = isPlaying
    }

    /** Items due at the current play time, fake (just sent) items first. */
    @Synchronized
    fun queryDanmaku(): List<DanmakuData> {
        val now = queryPlayTime()
        val result = ArrayList<DanmakuData>(fakeList)
        fakeList.clear()
        while (cursor < dataList.size && dataList[cursor].showAtTime <= now) {
            result.add(dataList[cursor])
            cursor++
        }
        return result
    }

    @Synchronized
    fun remainCount(): Int = dataList.size - cursor + fakeList.size

    /** Milliseconds until the next item is due: 0 when one is due now, -1 when none is left. */
    @Synchronized
    fun nextDanmakuDelay(): Long {
        if (fakeList.isNotEmpty()) return 0
        if (cursor >= dataList.size) return -1
        return (dataList[cursor].showAtTime - queryPlayTime()).coerceAtLeast(0)
    }

    @Synchronized
    fun addFakeData(data: DanmakuData) {
        data.setOneselfSend(true)
        fakeList.add(data)
    }

    /** Adds items after those held; the list is merged by show time. */
    @Synchronized
    fun appendData(list: List<DanmakuData>) {
        val now = queryPlayTime()
        for (data in list) {
            if (data.showAtTime < now) continue
            var index = dataList.size
            while (index > cursor && dataList[index - 1].showAtTime > data.showAtTime) index--
            dataList.add(index, data)
        }
    }

    /** Replaces the items held; play time restarts at 0 until [seekTo]. */
    @Synchronized
    fun setData(list: List<DanmakuData>) {
        dataList.clear()
        dataList.addAll(list.sortedBy { it.showAtTime })
        fakeList.clear()
        seekTo(0)
    }

    @Synchronized
    fun seekTo(time: Long) {
        basePlayTime = time
        baseClock = SystemClock.uptimeMillis()
        cursor = 0
        while (cursor < dataList.size && dataList[cursor].showAtTime < time) cursor++
    }

    companion object {
        const val MAX_DRIFT = 1000L
    }
}

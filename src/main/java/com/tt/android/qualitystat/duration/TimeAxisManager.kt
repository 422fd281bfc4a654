/*
 * Measures how long a user scene stays open by recording START, PAUSE, CONTINUE and END events in
 * a bounded in-memory queue and reporting the duration when an END arrives. The public calls
 * start, pause, resume and end first filter out-of-scene and repeated calls. Each call that passes
 * builds an event stamped with a rising index and the wall-clock time, and hands it to
 * TaskExecutor to be appended. Appending a PAUSE or END runs matching, which pairs the end with an
 * earlier start, subtracts background time and reports the result. After an END, expired or
 * surplus events are pruned, and currentScene (set by start and resume) gates pause and end.
 */
package com.tt.android.qualitystat.duration

import com.tt.android.qualitystat.base.ExtraBuilder
import com.tt.android.qualitystat.base.Logger2.Companion.logger
import com.tt.android.qualitystat.base.MonitorReporter
import com.tt.android.qualitystat.base.RepeatFilter
import com.tt.android.qualitystat.config.ConfigHolder
import com.tt.android.qualitystat.constants.IUserScene
import com.tt.android.qualitystat.constants.SystemScene
import com.tt.android.qualitystat.executor.TaskExecutor
import org.json.JSONObject
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max
import kotlin.math.min

object TimeAxisManager {

    /**
     * Holds recorded events in index order; the capacity of 500 stays above the 498 trim in
     * enqueueEvent and the 490 cap in cleanExpiredEvents, so a single enqueue does not find the
     * deque full.
     */
    private val eventQueue = LinkedBlockingDeque<Event2>(500)
    /**
     * Scene of the latest start or resume; pause and end compare against it, and it begins as
     * SystemScene.App.
     */
    private var currentScene: IUserScene = SystemScene.App
    /**
     * Source of Event2 indexes, starting at 1; matching, pruning and sorting all rely on these
     * indexes rising in creation order.
     */
    private val eventIndexCounter = AtomicInteger(1)

    /**
     * 记录总时长模型事件类型
     * START: 页面快开始打开，开始时间记录
     * PAUSE: 页面在切后台时开始，切后台时间记录
     * CONTINUE: 页面从后台切回前台开始，回前台时间记录
     * END: 页面快结束时开始，结束时间记录
     */
    enum class EventType {
        START, PAUSE, CONTINUE, END
    }

    /**
     * Init marks an event still free to be matched; matching sets Used only on the anchors it
     * reports.
     */
    private enum class EventStatus {
        // 未用
        Init,
        // 已使用
        Used,
        // 待删除
        Delete
    }

    /**
     * 记录事件的状态
     * @property type 事件类型
     * @property scene 事件场景
     * @property status 事件状态，默认 [EventStatus.Init], 匹配上报后被设置为 [EventStatus.Used]
     * @property index 事件的 id
     * @property timestamp 事件发生的时间戳, 默认是创建时间
     */
    private class Event2(
            val type: EventType
            , val scene: IUserScene
            , val extra: JSONObject?
            , val index: Int = eventIndexCounter.getAndIncrement()
            , var status: EventStatus = EventStatus.Init
            , val timestamp: Long = now()) {

        /**
         * Equality covers all fields; since every event here takes its index from the counter, two
         * separately created events never compare equal, so removeAll in cleanExpiredEvents
         * removes just the selected events.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Event2) return false

            if (type != other.type) return false
            if (scene != other.scene) return false
            if (extra != other.extra) return false
            if (index != other.index) return false
            if (status != other.status) return false
            if (timestamp != other.timestamp) return false

            return true
        }

        /**
         * Mixes the same fields as equals, including the mutable status.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + scene.hashCode()
            result = 31 * result + (extra?.hashCode() ?: 0)
            result = 31 * result + index
            result = 31 * result + status.hashCode()
            result = 31 * result + timestamp.hashCode()
            return result
        }

        /**
         * Used by the queue dump and the matching log lines.
         */
        override fun toString(): String {
            return "UserTimeEvent(" +
                    "index=$index" +
                    ", type=$type" +
                    ", scene=${scene.getScene()}" +
                    ", status=$status" +
                    ", extra=$extra" +
                    ", timestamp=$timestamp" +
                    ")"
        }
    }

    /**
     * Wall-clock milliseconds, used both for event timestamps and for expiry, so every duration is
     * a difference of this clock.
     */
    private fun now() = System.currentTimeMillis()

    /**
     * 清理过期或超出容量的事件, 其中未匹配的开始/结束事件上报为异常场景
     */
    @Synchronized
    private fun cleanExpiredEvents() {
        // One time reading is taken so every event is judged against the same moment.
        val now = now()
        val expire = ConfigHolder.instance.config().cacheExpireMs()
        val timeUp: (Event2) -> Boolean = {
            now - it.timestamp > expire
        }

        // The size limit is capped at 490, below the 498 trim in enqueueEvent, so pruning here can
        // act before that trim drops events with no abnormal report.
        val max = min(ConfigHolder.instance.config().maxCacheSize(), 490)

        if (eventQueue.any { timeUp(it) } || eventQueue.size > max) {
            // Example: max 100, 120 events, first index 50 gives half 60 and headIndex 110, so
            // events indexed below 110 go; gaps left by earlier removals can make that fewer than
            // 60.
            val half = max(eventQueue.size, max) / 2
            val headIndex = eventQueue.first.index + half

            val toRemoved = eventQueue.filter {
                val timeUp = timeUp(it)
                // 删除的不能删除刚写入队列中未匹配的事件
                (eventQueue.size > max && it.index < headIndex) || timeUp
            }

            // Only START or END events never matched are reported as abnormal; PAUSE and CONTINUE
            // events, and anything already Used, are dropped quietly.
            toRemoved.filter {
                (it.type == EventType.START || it.type == EventType.END)
                        && it.status == EventStatus.Init
            }.forEach {
                MonitorReporter.reportAbnormalEvent(it.scene.getMainScene(), it.scene.getScene(),
                        it.type.name, it.status.name, it.extra)
            }

            logger.debug("开始清理过期的时间记录, index list = " + toRemoved.map { it.index })

            eventQueue.removeAll(toRemoved)
        } else {
            logger.debug("没有需要清理的时间记录, current queue size: ${eventQueue.size}")
        }
    }

    /**
     * Logs the whole queue with each event's position; header and footer go at info level, the
     * events at debug level.
     */
    private object PrintEventList : () -> Unit {
        override fun invoke() {
            logger.info("")
            logger.info("--> start print eventlist:")
            eventQueue.forEachIndexed { i, event ->
                logger.debug("$i. $event")
            }
            logger.info("--> end")
        }
    }

    /**
     * Pairs the newest unmatched END or PAUSE with a start event and reports the time between
     * them; synchronized on this object together with cleanExpiredEvents, so the two never run at
     * once.
     */
    @Synchronized
    private fun matchEventAndReport() {

        val unusedEvents = eventQueue.filter {
            it.status == EventStatus.Init
        }

        // Only the most recent unmatched END or PAUSE is tried per call; without one nothing
        // happens.
        val eventEnd = unusedEvents.lastOrNull {
            it.type == EventType.END || it.type == EventType.PAUSE
        } ?: return

        // Nearest earlier event of any status or scene, used as the start for an END with no
        // unmatched same-scene START.
        val eventBefore = eventQueue.filter {
            it.index < eventEnd.index
        }.lastOrNull()

        val eventStart = when (eventEnd.type) {
            EventType.END -> {
                // END 优先匹配同场景的前一个 START, 否则取前一个事件
                unusedEvents.lastOrNull {
                    it.index < eventEnd.index && it.type == EventType.START
                         && it.scene == eventEnd.scene
                } ?: eventBefore
            }
            // A PAUSE only looks for an unmatched START of any scene, and the checks below return
            // when that start is a START or null, so a PAUSE never reaches reporting.
            EventType.PAUSE -> {
                unusedEvents.lastOrNull {
                    it.index < eventEnd.index && it.type == EventType.START
                }
            }
            else -> {
                null
            }
        }

        // Past these checks the end is always an END and the start is a START or an END.
        if (eventStart == null) {
            return
        } else if (eventStart.type == EventType.PAUSE) {
            //如果是 pause 则跳过
            return
        } else if (eventStart.type == EventType.START && eventEnd.type == EventType.PAUSE) {
            //start 后直接来个 pause 则跳过
            return
        } else if (eventStart.type == EventType.CONTINUE && eventEnd.type == EventType.END) {
            //continue 后直接来个 end 则跳过
            return
        }

        logger.info("开始进行埋点匹配:$eventEnd")

        // If another same-scene END lies between this END and the latest same-scene START, whether
        // Used or not, this END counts as a repeat and is dropped without marking anything.
        if (eventEnd.type == EventType.END) {
            val lastStartBeforeEndEvent = eventQueue.lastOrNull {
                it.index < eventEnd.index && it.type == EventType.START
                     && it.scene == eventEnd.scene
            }
            if (lastStartBeforeEndEvent != null && eventQueue.any {
                        //查看开始结束之间是否已经有end event, 如果有就是end被重复上报
                        (it.index > lastStartBeforeEndEvent.index && it.index < eventEnd.index
                         && it.type == EventType.END && it.scene == eventEnd.scene)
                    }) {
                logger.warn("结束匹配，重复的结束事件 : $eventEnd")
                return
            }
        }

        //匹配及上报
        val matchAnchors = unusedEvents.filter {
            it.index >= eventStart.index && it.index <= eventEnd.index
        }

        // Fewer than two unmatched events in the span, such as a span holding only this END, means
        // no usable start was found.
        if (matchAnchors.size <= 1) {
            logger.warn("匹配失败：没有匹配到正确的开始")
            return
        } else {
            // The first PAUSE and the last CONTINUE bound the background time; when either is
            // missing, the END takes its place.
            val eventPause = matchAnchors.firstOrNull {
                it.type == EventType.PAUSE
            } ?: eventEnd

            val eventResume = matchAnchors.lastOrNull {
                it.type == EventType.CONTINUE
            } ?: eventEnd


            // A set, so an END standing in as pause or resume appears once; it is sorted by index
            // for the log and for marking.
            val reportAnchors = setOf(eventStart, eventPause, eventResume, eventEnd).sortedWith(EventIndexComparator())
            // Each anchor is tagged with one or more of S, P, C and E and shows its offset from
            // the start time.
            val log = """${reportAnchors.joinToString(prefix = " --*--> ", separator = " ----> ", postfix = " --*--> ") {
                val prefix = StringBuilder().apply {
                    if (eventStart.index == it.index) {
                        append("S=")
                    }
                    if (eventPause.index == it.index) {
                        append("P=")
                    }
                    if (eventResume.index == it.index) {
                        append("C=")
                    }
                    if (eventEnd.index == it.index) {
                        append("E=")
                    }
                    append("(${it.index},${it.type},${it.scene.getScene()},diff=${it.timestamp - eventStart.timestamp})")
                }
                prefix
            }}"""
            logger.debug(log)


            /**
             * SP: start和pause之间差值
             * CE: continue和end之间的差值
             * 如果pause 在 continue前面，则总时长被切割成2份，用SP+CE, 否则用SP
             */
            val sp = eventPause.timestamp - eventStart.timestamp
            val ce = eventEnd.timestamp - eventResume.timestamp
            // Example: start 1000, pause 3000, continue 8000, end 9000 gives SP 2000 plus CE 1000,
            // total 3000. With neither pause nor continue both stand in as the END, the timestamps
            // are equal and total is END minus START. Foreground time between an inner CONTINUE
            // and a later PAUSE is not added.
            val total = if (eventPause.timestamp < eventResume.timestamp) {
                val total = sp + ce
                logger.debug("SP=${sp}, CE=${ce}, total= SP + CE =$total")
                total
            } else {
                logger.debug("SP=${sp}, CE=${ce}, total= SP = $sp")
                sp
            }

            // Spans that are too short return before marking, so their events stay Init and can
            // still be matched, or later pruned and reported as abnormal.
            if (total < ConfigHolder.instance.config().minStatDuration()) {
                logger.debug("DO NOT report : total($total) < minStatDuration(${ConfigHolder.instance.config().minStatDuration()})")
                return
            }

            // When the start is an earlier END picked as fallback, the span is reported under the
            // closing END's scene.
            val scene = if (eventStart.type == EventType.START) {
                eventStart
            } else {
                eventEnd
            }.scene

            val extra = ExtraBuilder(2)
                    .add(eventStart.extra)
                    .add(eventEnd.extra)
                    .build()

            //匹配了的事件, 标记已用
            reportAnchors.forEach {
                // Only these anchors become Used; other unmatched events inside the span stay
                // Init.
                it.status = EventStatus.Used
            }

            // total is narrowed to Int for the report.
            TimeCostReporter.reportTimeCost(scene, total.toInt(), eventStart.type, eventEnd.type, extra)
        }
    }

    /**
     * Orders events by index, which is creation order.
     */
    private class EventIndexComparator : Comparator<Event2> {
        override fun compare(o1: Event2, o2: Event2): Int {
            return compareValues(o1.index, o2.index)
        }
    }

    private fun enqueueEvent(event: Event2) {
        // Queue changes and matching happen inside the TaskExecutor task, not on the caller's
        // thread.
        TaskExecutor.execute {
            // At 498 entries the oldest event is dropped with no abnormal report, keeping the
            // deque below its capacity.
            if (eventQueue.size >= 498) {
                eventQueue.removeFirst()
            }
            eventQueue.addLast(event)

            when (event.type) {
                EventType.PAUSE -> {
                    matchEventAndReport()
                }
                EventType.END -> {
                    // Matching runs before pruning so the new END can still find its start.
                    matchEventAndReport()
                    cleanExpiredEvents()
                }
                else -> {
                    // ignore
                }
            }
        }
    }

    private fun recordEvent(type: EventType, scene: IUserScene, extra: JSONObject? = null) {
        // The event, with its index and timestamp, is built on the calling thread before the
        // queued task runs, so durations reflect call time.
        val event = Event2(type, scene, extra)
        enqueueEvent(event)
    }

    fun clear() {
        // Empties the queue directly on the caller's thread; the index counter and currentScene
        // are kept.
        eventQueue.clear()
    }

    /**
     * 采集到后台事件
     * 当前场景与 scene 不同, 且二者都不是系统场景时, 不添加
     */
    fun pause(scene: IUserScene, uuid:String? = null) {
        if (currentScene != scene) {
            if (!SystemScene.values().contains(scene) && !SystemScene.values().contains(currentScene)) {
                logger.debug("* currentScene[${currentScene.getScene()}] != [${scene.getScene()}] , do not add pause process !")
                return
            }
        }
        // The uuid goes into the extra under customerScene; appending a PAUSE triggers matching.
        recordEvent(EventType.PAUSE, scene, JSONObject().apply {
            put("customerScene", uuid)
        })
    }


    fun start(scene: IUserScene, extra: JSONObject?) {
        val key = scene.getScene() + "_" + extra
        val interval = ConfigHolder.instance.config().startIntervalMs()
        // A START with the same scene and extra string within startIntervalMs is skipped, though
        // currentScene still moves to the scene.
        if (RepeatFilter.instance.isRepeated(EventType.START.name, key, interval)) {
            currentScene = scene
            logger.warn("START event interval less than $interval ms ,and it's same as last event: $key")
            return
        }
        // Clearing the END filter lets the next end through even if its key matches an earlier
        // end.
        RepeatFilter.instance.reset(EventType.END.name)
        // 这里在START 事件前, 添加一个固定场景的 PAUSE 事件
        recordEvent(EventType.PAUSE, SystemScene.Event)

        currentScene = scene

        // The PAUSE recorded just before has the lower index: after START A, starting B, then END
        // A, matching uses that PAUSE as eventPause, so A's time stops where B began.
        recordEvent(EventType.START, scene, extra)
    }

    /**
     * 是否有未匹配END的START
     */
    fun hasPendingStart(scene: IUserScene): Boolean {
        // Only the newest START of any scene is checked: after START A then START B this returns
        // false for A even if A has no END yet.
        return eventQueue.lastOrNull {
            it.type == EventType.START
        }?.let {
            it.scene == scene && it.status == EventStatus.Init
        } ?: false
    }

    /**
     * 查找获取指定场景START事件至现在的时间差值
     * @param lastScene 如果为null, 则以最后一次start的scene为准
     * @return 时间毫秒数，未获取到则返回-1
     */
    fun getElapsedTime(lastScene: IUserScene?): Long {
        val event = when {
            lastScene != null -> {
                eventQueue.lastOrNull {
                    it.type == EventType.START && it.scene == lastScene
                }
            }
            else -> {
                eventQueue.lastOrNull {
                    it.type == EventType.START
                }
            }
        }
        // A newest START that is already matched gives -1 even if an older unmatched START of the
        // same scene exists.
        return if (event == null || event.status == EventStatus.Used) {
            -1L
        } else {
            now() - event.timestamp
        }
    }

    /**
     * 采集从后台唤醒事件
     * 同时把当前场景设为 scene
     */
    fun resume(scene: IUserScene, uuid:String? = null) {
        // No scene check applies here, and appending a CONTINUE triggers no matching; it only
        // serves as an anchor for a later END.
        currentScene = scene
        recordEvent(EventType.CONTINUE, scene, JSONObject().apply {
            put("customerScene", uuid)
        })
    }

    /**
     * 采集结束事件
     * 当前场景与 scene 不同, 且二者都不是系统场景时, 不添加
     */
    fun end(scene: IUserScene, extra: JSONObject?) {
        if (currentScene != scene) {
            if (!SystemScene.values().contains(scene) && !SystemScene.values().contains(currentScene)) {
                logger.debug("* currentScene[${currentScene.getScene()}] != [${scene.getScene()}] , do not add end process !")
                return
            }
        }

        val key = scene.getScene() + "_" + extra
        val interval = ConfigHolder.instance.config().endIntervalMs()
        // Same repeat rule as start but with endIntervalMs; afterwards the START filter is cleared
        // so a new start with the same key passes.
        if (RepeatFilter.instance.isRepeated(EventType.END.name, key, interval)) {
            logger.warn("END event interval less than $interval ms ,and it's same as last event: $key")
            return
        }
        RepeatFilter.instance.reset(EventType.START.name)
        // The CONTINUE recorded next gets a higher index, so it lies outside this END's span; a
        // scene still open from earlier can use it as its resume point, which leaves out this
        // scene's time.
        recordEvent(EventType.END, scene, extra)
        // 这里在END 事件后, 添加一个固定场景的 CONTINUE 事件
        recordEvent(EventType.CONTINUE, SystemScene.Event)
    }

}

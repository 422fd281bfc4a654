package com.alvabex.eventbridge

import com.alvabex.eventbridge.core.EventBridge
import com.alvabex.eventbridge.event.TopLevelEvent
import com.alvabex.eventbridge.process.AbsEventProcessor
import com.alvabex.eventbridge.process.ProcessCallback
import com.alvabex.eventbridge.process.Processor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventBridgeTest {

    class Request(val value: Int)

    class Doubler : Processor<Request, Int>("double") {
        override fun process(msg: Request, handler: ProcessCallback<Int>) {
            handler.onResult(msg.value * 2)
        }
    }

    class Watcher : AbsEventProcessor<Any?, Any?>("watcher") {
        val seen = mutableListOf<String>()

        override fun process(msg: TopLevelEvent<Any?>, handler: ProcessCallback<Any?>) {
            seen.add("${msg.topic}=${msg.data}")
        }
    }

    @Test
    fun aProcessorsResultReachesTheTopLevelProcessorsUnderItsTopic() {
        val watcher = Watcher()
        EventBridge.registerProcessor(watcher)
        EventBridge.registerProcessor(Doubler())
        EventBridge.sendMsg(Request(21))
        assertEquals(listOf("double=42"), watcher.seen)
    }
}

/*
 * Handles EventBridge events registered under the name "xgViewModel" by passing each event's data
 * to ModelMappingCenter.deal. ActionServiceImpl registers an instance of this processor each time
 * it is created. A non-null result from classFixer's fix call replaces this handling.
 */
package com.alvabex.landscape.action.specific

import com.alvabex.eventbridge.event.TopLevelEvent
import com.alvabex.eventbridge.process.ProcessCallback
import com.alvabex.eventbridge.process.AbsEventProcessor
import com.veldavia.builddependencies.fixer.IFixer

class ViewModelEventProcessor :
    AbsEventProcessor<Any?, Any?>("xgViewModel") {

    override fun process(
        requestEvent: TopLevelEvent<Any?>,
        callback: ProcessCallback<Any?>
    ) {
        val fixer = classFixer
        if (fixer == null || fixer.fix(
                "process",
                "(Lcom/alvabex/eventbridge/event/TopLevelEvent;Lcom/alvabex/eventbridge/process/ProcessCallback;)V",
                this,
                arrayOf<Any?>(
                    requestEvent,
                    callback
                )
            ) == null
        ) {
            // Only the event data is passed on; an event without data does nothing. The callback is
            // never invoked on this path.
            requestEvent.data?.let { com.alvabex.vmmapping.ModelMappingCenter.deal(it) }
        }
    }

    companion object {
        /**
         * This value is shared by all instances. While it is null, process forwards any non-null
         * event data.
         */
        @Volatile
        private var classFixer: IFixer? = null
    }
}

/*
 * Handles digg and super-digg requests: it predicts the item's new like state, logs click events
 * and sends the request. The predicted DiggEvent reaches the ProcessCallback only when the
 * callback receives code 10. generateDiggEvent computes the new count and flags from the request's
 * spipeItem before anything is sent, so the click logs describe the state the user is moving to.
 * processDiggEvent wraps the handler in a DiggCallback that also logs result events and shows
 * reward dialogs. It keeps that callback in a field, because DiggActionHelper receives it only
 * through a WeakReference. Requests marked onlyReportClick just log clicks and never reach the
 * handler.
 */
package com.alvabex.landscape.action.specific.digg

import com.alvabex.base.extension.addCommonParams
import com.alvabex.base.extension.merge
import com.alvabex.base.log.AppLogCompat
import com.alvabex.digg.repository.entity.VideoDiggResponse
import com.alvabex.digg.view.DiggRewardHelper
import com.alvabex.eventbridge.process.ProcessCallback
import com.alvabex.eventbridge.process.Processor
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.landscape.action.protocol.digg.DiggCallback
import com.alvabex.landscape.action.protocol.digg.DiggEvent
import com.alvabex.landscape.action.protocol.digg.DiggRequest
import com.alvabex.landscape.action.specific.DiggActionHelper
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference

class DiggEventProcessor : Processor<DiggRequest, DiggEvent>("digg") {

    /**
     * Strong reference that keeps the weakly passed callback reachable until onDiggResult clears
     * it; a newer request replaces it.
     */
    private var callback: DiggCallback? = null

    /**
     * Works on local copies of the item's fields, so spipeItem itself is not changed here.
     * Example: a superDigg request on an item with count 5, not liked and not super-digged, gives
     * 6, liked and super-digged. Undoing a super digg on a liked item with count 1 gives 0 and
     * clears both flags.
     */
    private fun generateDiggEvent(request: DiggRequest): DiggEvent {
        var userDigg = request.spipeItem.mUserDigg
        var diggCount = request.spipeItem.mDiggCount
        var userSuperDigg = request.spipeItem.mUserSuperDigg
        if (request.superDigg) {
            if (!userSuperDigg) {
                // superDigg false -> true, check digg status, +1 if it was not digg before
                if (!userDigg) {
                    diggCount++
                    userDigg = true
                }
            } else {
                // superDigg true -> false, check digg status, -1 if it was digg before
                if (userDigg) {
                    // Clamped, so a count that was already 0 stays 0 instead of going to -1.
                    diggCount--
                    if (diggCount <= 0) {
                        diggCount = 0
                    }
                    userDigg = false
                }
            }
            // When a super digg is undone on an item that is not liked, the count and like flag
            // stay unchanged and only the super flag flips.
            userSuperDigg = !userSuperDigg
        } else {
            if (userDigg) {
                // digg true -> false
                diggCount--
                if (diggCount <= 0) {
                    diggCount = 0
                }
            } else {
                // digg false -> true
                diggCount++
            }
            // Example: a plain unlike on an item with count 3, liked and super-digged, yields 2,
            // not liked and not super-digged. A plain like never sets the super flag.
            userDigg = !userDigg
            if (!userDigg) {
                // new digg status is false, turn superDigg status to false
                userSuperDigg = false
            }
        }
        return DiggEvent(request.spipeItem.mGroupId, diggCount, userDigg, userSuperDigg)
    }

    private fun reportDiggClickLog(digg: Boolean, params: JSONObject) {
        addCommonParams(params)
        AppLogCompat.onEventV3(if (digg) "rt_like_click" else "rt_unlike_click", params)
    }

    private fun reportSuperDiggClickLog(superDigg: Boolean, alsoDigg: Boolean, params: JSONObject) {
        addCommonParams(params)
        AppLogCompat.onEventV3(
            if (superDigg) "rt_superdigg_click" else "rt_unsuperdigg_click",
            params
        )
        // The same params are logged a second time as a like or unlike click, in the super digg's
        // direction.
        if (alsoDigg) {
            AppLogCompat.onEventV3(
                if (superDigg) "rt_like_click" else "rt_unlike_click",
                params
            )
        }
    }

    private fun processDiggEvent(
        requestEvent: DiggRequest,
        handler: ProcessCallback<DiggEvent>
    ) {
        // save original superDigg status.
        val originSuperDigg = requestEvent.spipeItem.mUserSuperDigg

        // when request is superDigg request and origin superDigg/digg is false,
        // we also report rt_like event.
        val needReportDigg =
            (!requestEvent.spipeItem.mUserSuperDigg && !requestEvent.spipeItem.mUserDigg)

        // generate new digg event and report click log.
        val event = generateDiggEvent(requestEvent)
        // skipClick suppresses only the click events; the result events in onDiggResult still
        // fire. alsoDigg is true when going from neither liked nor super-digged to a super digg,
        // or when undoing a super digg. A super digg on an item that is already liked logs no
        // extra like.
        if (!requestEvent.skipClick) {
            requestEvent.logParam?.let {
                if (requestEvent.superDigg) {
                    reportSuperDiggClickLog(event.userSuperDigg, needReportDigg || originSuperDigg, it)
                } else {
                    reportDiggClickLog(event.userDigg, it)
                }
            }
        }

        val callback = object : DiggCallback {
            override fun onDiggResult(code: Int) {
                // Cleared first, for every code, which releases the strong reference.
                this@DiggEventProcessor.callback = null
                // Only code 10 delivers the predicted event and logs the result events, using the
                // same alsoDigg rule as the click logs. Any other code drops the event, so the
                // handler is never called.
                when (code) {
                    10 -> {
                        handler.onResult(event)
                        requestEvent.logParam?.let {
                            if (requestEvent.superDigg) {
                                reportSuperDiggLog(
                                    event.userSuperDigg,
                                    needReportDigg || originSuperDigg,
                                    it
                                )
                            } else {
                                reportDiggLog(event.userDigg, it)
                            }
                        }
                    }
                    else -> {
                        // do nothing
                    }
                }
            }

            // Runs for both digg and cancel responses. The reward dialog is shown, with the
            // request's requestTime, only for a successful VideoDiggResponse that carries
            // rewardResult.
            override fun onDiggRequestFinish(
                success: Boolean,
                response: Any?
            ) {
                when (success) {
                    true -> {
                        (response as? VideoDiggResponse)?.let { response ->
                            response.rewardResult?.let { rewardInfo ->
                                DiggRewardHelper.showDiggRewardDialog(rewardInfo,
                                    requestEvent.requestTime) {
                                        // Logs the reward's logEvent, if present, with params
                                        // parsed from logExtra. Blank or malformed JSON falls back
                                        // to an empty object, and the request's logParam is merged
                                        // in.
                                        rewardInfo.logEvent?.let { logEvent ->
                                            val params = try {
                                                val logExtra = rewardInfo.logExtra
                                                if (logExtra.isNullOrBlank()) {
                                                    JSONObject()
                                                } else {
                                                    JSONObject(logExtra)
                                                }
                                            } catch (e: JSONException) {
                                                JSONObject()
                                            }
                                            requestEvent.logParam?.let {
                                                params.merge(it)
                                            }
                                            AppLogCompat.onEventV3(logEvent, params)
                                        }
                                    }
                            }
                        }
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
        }
        this.callback = callback
        // The field, not this local, keeps the callback alive after processDiggEvent returns,
        // since the helper gets only a WeakReference.
        DiggActionHelper(AbsApplication.getAppContext()).sendItemDigg(requestEvent, event, WeakReference(callback))
    }

    /**
     * Result-stage counterparts of the click logs, called only from onDiggResult with code 10.
     */
    private fun reportDiggLog(digg: Boolean, params: JSONObject) {
        addCommonParams(params)
        AppLogCompat.onEventV3(if (digg) "rt_like" else "rt_unlike", params)
    }

    private fun reportSuperDiggLog(superDigg: Boolean, alsoDigg: Boolean, params: JSONObject) {
        addCommonParams(params)
        AppLogCompat.onEventV3(if (superDigg) "rt_superdigg" else "rt_unsuperdigg", params)
        if (alsoDigg) {
            AppLogCompat.onEventV3(if (superDigg) "rt_like" else "rt_unlike", params)
        }
    }

    /**
     * With onlyReportClick, the new state is taken as the negation of the current flag, and a
     * super digg always adds the like event. No request is sent and callback is never invoked.
     */
    override fun process(requestEvent: DiggRequest, callback: ProcessCallback<DiggEvent>) {
        // if onlyReport -> report click log only, no real digg request.
        if (requestEvent.onlyReportClick) {
            requestEvent.logParam?.let {
                if (requestEvent.superDigg) {
                    reportSuperDiggClickLog(!requestEvent.spipeItem.mUserSuperDigg, true, it)
                } else {
                    reportDiggClickLog(!requestEvent.spipeItem.mUserDigg, it)
                }
            }
            return
        }

        processDiggEvent(requestEvent, callback)

    }

}

/*
 * Wraps the danmaku HTTP endpoints. Each public method builds a request on the shared api service
 * and hands it to execute, along with an empty protobuf message to fill and a lambda that pulls
 * out its baseResp. execute parses the reply off the main thread, checks baseResp for success, and
 * passes either the filled message or a Throwable to the optional callbacks on the UI thread. Only
 * queryDanmaku and queryDanmakuMenu return the Call, so callers can cancel those requests.
 */
package com.alvabex.danmaku

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.mime.TypedInput
import com.bytedance.ttnet.utils.RetrofitUtils
import com.google.protobuf.nano.MessageNano
import com.alvabex.danmaku.network.IDanmakuApi
import com.alvabex.danmaku.pb.BaseResponse
import com.alvabex.danmaku.pb.VideoDanmaku
import com.alvabex.danmaku.utils.DanmakuUtils
import com.alvabex.utility.doAsync
import com.alvabex.utility.uiThread
import org.json.JSONObject

class DanmakuApiHelper {
    /**
     * Created once per helper instance and shared by every request method below.
     */
    private val api: IDanmakuApi =
            RetrofitUtils.createSsService("https://api.danmaku.example", IDanmakuApi::class.java)

    fun queryDanmaku(
            id: Long,
            groupId: Long,
            publishStyleAb: JSONObject,
            onSuccess: ((resp: VideoDanmaku.GetDanmakuResponse) -> Unit)?,
            onFailed: ((e: Throwable) -> Unit)?
    ): Call<TypedInput> {
        // The third argument is fixed at 0, and the JSON options are sent in their string form.
        val call = api.queryDanmaku(id, groupId, 0, publishStyleAb.toString(), "pb")
        execute(call, VideoDanmaku.GetDanmakuResponse(), { it.baseResp }, onSuccess, onFailed)
        // Returned as soon as execute has queued the background work, so the caller holds the call
        // before any callback runs.
        return call
    }

    fun actionDanmaku(
            id: Long,
            groupId: Long,
            itemId: Long,
            danmakuId: Long,
            isRemove: Boolean,
            onSuccess: ((resp: VideoDanmaku.DanmakuActionResponse)-> Unit)? = null,
            onFailed: ((e: Throwable) -> Unit)? = null
    ) {
        // id fills both of the first two parameters; isRemove true sends 1 and false sends 2.
        execute(
                api.actionDanmaku(id, id, groupId, itemId, danmakuId,
                        if (isRemove) {
                            1
                        } else {
                            2
                        }, "pb"),
                VideoDanmaku.DanmakuActionResponse(), { it.baseResp }, onSuccess, onFailed)
    }

    fun sendDanmaku(
            id: Long,
            text: String,
            groupId: Long,
            fontSize: Int,
            color: Int,
            timeOffset: Int,
            publishStyleAb: JSONObject,
            onSuccess: ((resp: VideoDanmaku.SendDanmakuResponse)-> Unit)?,
            onFailed: ((e: Throwable) -> Unit)?
    ) {
        // id again fills both of the first two slots, groupId is sent as a string, and the fifth
        // argument is fixed at "0".
        execute(
                api.sendDanmaku(id, id, text, groupId.toString(), "0", fontSize, color,
                        publishStyleAb.toString(), "pb", timeOffset),
                VideoDanmaku.SendDanmakuResponse(), {it.baseResp}, onSuccess, onFailed)
    }

    fun deleteDanmaku(
            id: Long,
            onSuccess: ((resp: VideoDanmaku.DanmakuDeleteResponse)-> Unit)?,
            onFailed: ((e: Throwable) -> Unit)?
    ) {
        execute(api.deleteDanmaku(id, "pb"), VideoDanmaku.DanmakuDeleteResponse(), { it.baseResp }, onSuccess, onFailed)
    }

    fun queryDanmakuList(
            id: Long,
            groupId: Long,
            publishStyleAb: JSONObject,
            onSuccess: ((resp: VideoDanmaku.DanmakuPageListResponse)-> Unit)?,
            onFailed: ((e: Throwable) -> Unit)?
    ) {
        execute(api.queryDanmakuList(id, groupId, publishStyleAb.toString(), "pb"), VideoDanmaku.DanmakuPageListResponse(), { it.baseResp}, onSuccess, onFailed)
    }

    fun queryDanmakuMenu(
            id: Long,
            groupId: Long,
            publishStyleAb: JSONObject,
            onSuccess: ((resp: VideoDanmaku.MenuResponse)-> Unit)?,
            onFailed: ((e: Throwable) -> Unit)?
    ): Call<TypedInput> {
        val call = api.queryDanmakuMenu(id, groupId, publishStyleAb.toString(), "pb")
        execute(call, VideoDanmaku.MenuResponse(), { it.baseResp}, onSuccess, onFailed)
        return call
    }

    // Runs the call in the background and reports the parsed result on the UI thread.
    private fun <T : MessageNano>  execute(
            call: Call<TypedInput>,
            pbResponse: T,
            baseResp: ((t:T)-> BaseResponse?),
            successAction: ((resp: T)-> Unit)?,
            failedAction: ((e: Throwable) -> Unit)?
    ) {

        doAsync {

            try {
                // Fills pbResponse from the call's body; a null result is treated as a failure
                // below.
                val response = DanmakuUtils.executePb(call, pbResponse)
                uiThread {
                    // Success needs both a parsed message and a baseResp whose isSuccess() is
                    // true; a missing baseResp counts as a failure.
                    if (response != null && baseResp(response)?.isSuccess() == true) {
                        successAction?.invoke(response)
                    } else {
                        // The Throwable's message is the status code when baseResp carries one; if
                        // parsing returned null, the message is null.
                        failedAction?.invoke(Throwable(response?.let { baseResp(it)?.statusCode?.toString() ?: "" }))
                    }
                }
            } catch (t:Throwable) {
                // Exceptions thrown while executing or parsing reach failedAction unchanged, also
                // on the UI thread.
                uiThread {
                    failedAction?.invoke(t)
                }
            } finally {
                // Runs after either branch has posted its callback, so the call is cancelled
                // whether parsing succeeded or threw.
                call.cancel()
            }
        }

    }

}

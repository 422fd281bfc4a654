/*
 * Sends digg, super-digg and cancel requests for a video article. Both public request methods
 * build a form map with digg_type 0 or 1 and the article's group_id. They add the optional extra
 * and reward_enabled fields from the request params. They then pass the map to innerRequest.
 * innerRequest picks the cancel or do endpoint and routes the response to onSuccess or the error
 * to onFail. For both digg types, the cancel choice comes from the article's mUserDigg flag.
 */
package com.alvabex.digg.repository

import com.alvabex.digg.batch.VideoDiggData
import com.alvabex.digg.batch.VideoDiggReqParams
import com.alvabex.digg.repository.response.DiggResponse
import com.alvabex.soraka.SorakaClient
import com.alvabex.soraka.build
import com.veldavia.builddependencies.fixer.IFixer

class VideoDiggRepository: DiggRepository<VideoDiggData, DiggResponse> {

    /**
     * Writes into the caller's map in place. A null params object, or a null field inside it, adds
     * nothing, so that key is left out of the request.
     */
    private fun putVideoDiggDataParams(params: MutableMap<String, String>, diggReqParams: VideoDiggReqParams?) {
        val fix = ipFixer?.fix("putVideoDiggDataParams", "(Ljava/util/Map;Lcom/alvabex/digg/data/VideoDiggReqParams;)V", this, arrayOf(params, diggReqParams))
        if (fix != null) return
        if (diggReqParams != null) {
            diggReqParams.getExtra()?.let {
                // extra is sent as its toString form.
                params.put("extra", it.toString())
            }
            diggReqParams.isRewardEnable()?.let {
                // The flag goes out as text: true becomes 1 and false becomes 0.
                params.put("reward_enabled", if (it) "1" else "0")
            }
        }
    }

    private fun innerRequest(
            isCancelDigg: Boolean,
            params: Map<String, String>,
            onSuccess: (DiggResponse) -> Unit,
            onFail: (Throwable) -> Unit
    ) {
        val fix = ipFixer?.fix("innerRequest", "(ZLjava/util/Map;Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function1;)V", this, arrayOf(isCancelDigg, params, onSuccess, onFail))
        if (fix != null) return
        val service = SorakaClient.getService2("https://api.example", IVideoDiggService::class.java)
        // The same params map goes to whichever endpoint isCancelDigg selects.
        val call = if (isCancelDigg) service.postCancelDiggRequest(params) else service.postDoDiggRequest(params)
        call.build()
            .onError(onFail)
            .onResult { onSuccess(it) }
    }

    override fun requestDigg(diggData: VideoDiggData, onSuccess: (DiggResponse) -> Unit, onFail: (Throwable) -> Unit) {
        val fix = ipFixer?.fix("requestDigg", "(Lcom/alvabex/digg/data/VideoDiggData;Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function1;)V", this, arrayOf(diggData, onSuccess, onFail))
        if (fix != null) return
        val params = mutableMapOf<String, String>().apply {
            put("digg_type", "0")
            put("group_id", diggData.article.mGroupId.toString())
        }
        putVideoDiggDataParams(params, diggData.diggReqParams)
        // An article already digged is sent to the cancel endpoint, so a repeated tap undoes the
        // digg.
        innerRequest(!diggData.article.mUserDigg, params, onSuccess, onFail)
    }

    override fun requestSuperDigg(diggData: VideoDiggData, onSuccess: (DiggResponse) -> Unit, onFail: (Throwable) -> Unit) {
        val fix = ipFixer?.fix("requestSuperDigg", "(Lcom/alvabex/digg/data/VideoDiggData;Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function1;)V", this, arrayOf(diggData, onSuccess, onFail))
        if (fix != null) return
        val params = mutableMapOf<String, String>().apply {
            put("digg_type", "1")
            put("group_id", diggData.article.mGroupId.toString())
        }
        putVideoDiggDataParams(params, diggData.diggReqParams)
        // The cancel choice here also reads mUserDigg, the same flag requestDigg uses, while
        // digg_type 1 is what marks the request as a super-digg.
        innerRequest(!diggData.article.mUserDigg, params, onSuccess, onFail)
    }

    companion object {
        @Volatile
        private var ipFixer: IFixer? = null
    }
}

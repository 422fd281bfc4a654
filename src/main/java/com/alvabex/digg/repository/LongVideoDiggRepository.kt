/*
 * Sends digg or undigg requests for a long-video episode. requestDigg encodes the episode,
 * together with its parent when it has one, as a JSON batch_data list. innerRequest then chooses
 * the cancel or do endpoint from the episode's current userDigg flag. It passes the network result
 * to onSuccess or the error to onFail. Whenever ipFixer returns a non-null result for a method,
 * that method returns early without sending anything.
 */
package com.alvabex.digg.repository

import com.alvabex.digg.batch.data.BatchData
import com.alvabex.digg.batch.data.LongVideoDiggData
import com.alvabex.digg.repository.response.DiggResponse
import com.alvabex.soraka.SorakaClient
import com.alvabex.soraka.build
import com.alvabex.utility.GsonManager
import com.veldavia.builddependencies.fixer.IFixer

class LongVideoDiggRepository: DiggRepository<LongVideoDiggData, DiggResponse> {

    private fun innerRequest(
            isCancelDigg: Boolean,
            params: Map<String, String>,
            onSuccess: (DiggResponse) -> Unit,
            onFail: (Throwable) -> Unit
    ) {
        val fix = ipFixer?.fix("innerRequest", "(ZLjava/util/Map;Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function1;)V", this, arrayOf(isCancelDigg, params, onSuccess, onFail))
        if (fix != null) return
        val service = SorakaClient.getService2("https://api.example", IVideoDiggService::class.java)
        // Both endpoints receive the same params map; only the chosen service method differs.
        val call = if (isCancelDigg) service.postCancelDiggRequest(params) else service.postDoDiggRequest(params)
        call.build()
            .onError(onFail)
            .onResult { onSuccess(it) }
    }

    override fun requestDigg(diggData: LongVideoDiggData, onSuccess: (DiggResponse) -> Unit, onFail: (Throwable) -> Unit) {
        val fix = ipFixer?.fix("requestDigg", "(Lcom/alvabex/digg/data/longvideo/LongVideoDiggData;Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function1;)V", this, arrayOf(diggData, onSuccess, onFail))
        if (fix != null) return
        val data = mutableListOf<BatchData>().apply {
            // When parentEpisodeId is 0, only the episode is sent, with type 2. Otherwise the
            // parent is sent with type 2 and the episode with type 17. For example, parent 50 and
            // episode 51 give two entries.
            if (diggData.episode.parentEpisodeId == 0L) {
                add(BatchData(diggData.episode.episodeId, 2))
            } else {
                add(BatchData(diggData.episode.parentEpisodeId, 2))
                add(BatchData(diggData.episode.episodeId, 17))
            }
        }
        val params = mutableMapOf<String, String>().apply {
            put("digg_type", "0")
            // params holds only strings, so the whole list is serialized with the shared Gson into
            // one JSON text value.
            put("batch_data", GsonManager.getGson().toJson(data))
        }
        // userDigg true means the episode is already digged, so the request becomes a cancel;
        // false sends a new digg.
        innerRequest(!diggData.episode.userDigg, params, onSuccess, onFail)
    }

    override fun requestSuperDigg(diggData: LongVideoDiggData, onSuccess: (DiggResponse) -> Unit, onFail: (Throwable) -> Unit) {
        val fix = ipFixer?.fix("requestSuperDigg", "(Lcom/alvabex/digg/data/longvideo/LongVideoDiggData;Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function1;)V", this, arrayOf(diggData, onSuccess, onFail))
        if (fix != null) return
    }

    companion object {
        @Volatile
        private var ipFixer: IFixer? = null
    }
}

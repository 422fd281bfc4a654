/*
 * Holds the views and paging cursor for a list of danmaku items, fetches further pages through a
 * repository, and handles the like, report and delete actions coming from list rows. loadMore uses
 * loadingMore as a guard so only one page request runs at a time, and offsetTime moves forward
 * from each response's nextOffsetTime so the next request continues after the last page.
 * PageLoadSuccessAction and PageLoadFailureAction handle the first page and read and write these
 * same internal fields. The lateinit views, adapter and context must be assigned before any method
 * here runs.
 */
package com.alvabex.danmaku

import android.content.Context
import android.view.View
import com.alvabex.commonui.view.NoDataView
import com.alvabex.commonui.view.paging.PagingRecyclerView
import com.alvabex.danmaku.action.DanmakuConfig
import com.alvabex.danmaku.action.DanmakuCountChangeEvent
import com.alvabex.danmaku.list.DanmakuActionListener
import com.alvabex.danmaku.list.DanmakuListAdapter
import com.alvabex.danmaku.pb.VideoDanmaku
import com.alvabex.danmaku.utils.DanmakuUtils
import com.alvabex.utility.safeCastActivity
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.ss.android.messagebus.BusProvider
import org.json.JSONObject
import java.util.HashMap

class DanmakuListPresenter : DanmakuActionListener {

    internal lateinit var containerView: View
    internal lateinit var recyclerView: PagingRecyclerView
    internal lateinit var loadingView: View
    internal lateinit var noDataView: NoDataView
    internal lateinit var adapter: DanmakuListAdapter
    private val repository = DanmakuApiHelper()
    private var settings: DanmakuConfig? = null
    internal var groupId: Long = 0
    internal var offsetTime: Long = 0
    internal var loadingMore = false
    private var logPb: String? = null
    private var categoryName: String? = null

    private lateinit var context: Context

    internal fun loadMore() {
        // Returns early while a request is pending; both the success and the error callback clear
        // the flag, so a failed request can be retried.
        if (loadingMore) return
        loadingMore = true
        repository.queryDanmakuList(groupId, offsetTime, getPublishStyleAbParams(),
            { response: VideoDanmaku.DanmakuPageListResponse ->
                loadingMore = false
                recyclerView.setVisibilityVisible()
                noDataView.setVisibilityGone()
                loadingView.setVisibilityGone()
                offsetTime = response.nextOffsetTime
                // Null or empty data appends nothing, but the footer is still updated from hasMore
                // below.
                response.data?.takeIf { it.isNotEmpty() }?.let { list ->
                    adapter.appendData(list)
                }
                if (response.hasMore) {
                    recyclerView.showLoadMoreFooter(2)
                } else {
                    recyclerView.showNoMoreFooter(2)
                }
            },
            { _: Throwable ->
                loadingMore = false
                // Only the footer shows the error; rows already loaded stay visible and offsetTime
                // is unchanged, so a retry asks for the same page again.
                recyclerView.showLoadMoreError(2)
            })
    }

    private fun sendReportSuccessEvent(danmakuId: Long, contentId: String?) {
        DanmakuUtils.onEvent("danmaku_report", JSONObject().apply {
            put("category_name", categoryName)
            // With null settings this puts null, and org.json's put removes the key instead of
            // storing a value; the same applies to a null categoryName or logPb.
            put("user_id", settings?.getUserId()?.toString())
            put("position", "detail")
            put("section", "player")
            put("log_pb", logPb)
            put("danmaku_id", danmakuId.toString())
            if (contentId != null) {
                put("context", contentId)
            }
        })
    }

    private fun getPublishStyleAbParams(): JSONObject {
        return JSONObject().apply {
            // Each flag is true only when settings exists and the value equals 1, so with null
            // settings both flags are false.
            put("need_new_color", settings?.getDanmakuOpacity(false) == 1)
            put("need_hot_words", settings?.getDanmakuSpeedLevel(false) == 1)
        }
    }

    override fun onDigg(danmaku: VideoDanmaku.Danmaku) {
        // A danmaku without user info is sent with user id 0.
        val userId = danmaku.userInfo?.userId ?: 0L
        repository.actionDanmaku(groupId, danmaku.danmakuId, userId, danmaku.deviceId, true)
    }

    override fun onReport(danmaku: VideoDanmaku.Danmaku) {
        // The report only proceeds when the context resolves to an activity; otherwise the tap
        // does nothing.
        context.safeCastActivity()?.let { activity ->
            val params = HashMap<String, String>()
            // toString on a null categoryName gives the string "null" rather than leaving the
            // entry out.
            params["category"] = categoryName.toString()
            params["groupId"] = groupId.toString()
            params["position"] = "detail"
            settings?.report(
                activity,
                params,
                danmaku.danmakuId,
                { contentId: String? -> sendReportSuccessEvent(danmaku.danmakuId, contentId) },
                null
            )
        }
    }

    override fun onDelete(danmaku: VideoDanmaku.Danmaku) {
        // The delete request runs only from the dialog's confirm action, so null settings means no
        // dialog and no delete.
        settings?.showDialog(context, null, "确认删除该条弹幕？", "确认", "取消", {
            repository.deleteDanmaku(danmaku.danmakuId, {
                settings?.showToast(context, "删除成功")
                // The row is removed locally and the count change is posted only after the server
                // confirms the delete.
                adapter.deleteData(danmaku.danmakuId)
                BusProvider.post(DanmakuCountChangeEvent(groupId, 1, 2))
            }, {
                settings?.showToast(context, "删除失败")
            })
        }, null, null)
    }
}

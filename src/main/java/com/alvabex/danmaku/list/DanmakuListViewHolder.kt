/*
 * Renders one danmaku row: its text, with a reserved badge slot when the record carries discipulus
 * data, the offset as a timer string, a net digg count, and either a report or a delete button.
 * bind fills the views and installs three click listeners. The digg listener needs a single tap,
 * an open danmaku state and an undigged row, then calls fetchEmojiSettings; when its callback
 * reports true, it updates the record and views on the UI thread and notifies listAction. The
 * digged field is shared by bind and that listener.
 */
package com.alvabex.danmaku.list

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.commonui.utils.OnSingleTapUtils
import com.alvabex.commonui.view.FansGroupBadgeView
import com.alvabex.commonui.view.textview.IPraseEmojiText
import com.alvabex.commonui.view.textview.SpanableTextView
import com.alvabex.danmaku.api.IDanmakuDepend
import com.alvabex.danmaku.pb.VideoDanmaku.Danmaku
import com.alvabex.danmaku.utils.FixedWidthSpan
import com.alvabex.danmaku.utils.DanmakuUtils.buildImageByUrl
import com.alvabex.danmaku.utils.DanmakuUtils.milliSecondsToTimer
import com.alvabex.emoticon.protocol.IEmoticonService
import com.alvabex.image.AsyncImageView
import com.alvabex.utility.XGUIUtils
import com.alvabex.utility.dpInt
import com.alvabex.utility.toColor
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.article.video.landscape.R
import kotlin.math.max

class DanmakuListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val contentText: SpanableTextView = itemView.findViewById(R.id.o_)
    private val fansGroupLayout: View = itemView.findViewById(R.id.t7)
    private val fansGroupAvatar: AsyncImageView = itemView.findViewById(R.id.t6)
    private val fansGroupView: FansGroupBadgeView = itemView.findViewById(R.id.t8)

    private val diggLayout: View = itemView.findViewById(R.id.r4)
    private val diggIcon: ImageView = itemView.findViewById(R.id.r3)
    private val diggCount: TextView = itemView.findViewById(R.id.w5)

    private val postTime: TextView = itemView.findViewById(R.id.a55)
    private val reportView: TextView = itemView.findViewById(R.id.amf)
    private val deleteView: TextView = itemView.findViewById(R.id.pe)
    /**
     * Mirrors actionStatus == 1 for the bound record; the digg listener reads it to refuse a
     * repeat digg and sets it after a successful one.
     */
    private var digged: Boolean = false

    /**
     * Forwards emoji parsing to the IEmoticonService obtained from ServiceManager on every call.
     */
    private class EmojiParser : IPraseEmojiText {
        override fun parseEmoJi(
                mContext: Context,
                text: CharSequence,
                textSize: Float,
                type: Boolean
        ) = ServiceManager.getService(IEmoticonService::class.java).parseEmoJi(mContext, text, textSize, type)
    }

    private fun bindTextContent(danmaku: Danmaku) {
        val discipulus = danmaku.discipulus
        if (discipulus == null) {
            contentText.text = danmaku.text
            setVisibilityGone(fansGroupLayout)
        } else {
            // The prefix is 11 characters long, matching the span range 0..11 set below.
            val builder = SpannableStringBuilder("[FansGroup]" + danmaku.text)
            // The leading placeholder reserves room for the fans group badge drawn over it
            builder.setSpan(FixedWidthSpan(82.dpInt), 0, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            contentText.text = builder
            setVisibilityVisible(fansGroupLayout)
            // The avatar is loaded only when the url is present and not blank.
            danmaku.userInfo?.avatarUrl?.takeIf { it.isNotBlank() }?.let { fansGroupAvatar.setImage(buildImageByUrl(it)) }
            fansGroupView.bindBadge(discipulus.brandUrl, discipulus.title)
        }
    }

    fun bind(danmaku: Danmaku, danmakuDepend: IDanmakuDepend?, listAction: IDanmakuListAction?) {
        if ((danmakuDepend?.getDanmakuEmojiEnableSettings(false) ?: 0) > 0) {
            contentText.setParseEmojiTextCallback(EmojiParser())
        }
        // Only the row at adapter position 0 gets an 8 dp top padding; all other rows get 0, so a
        // recycled view loses padding from an earlier position.
        itemView.setPadding(itemView.paddingLeft, if (adapterPosition == 0) 8.dpInt else 0, itemView.paddingRight, itemView.paddingBottom)
        // A row counts as the author's when the user id equals getStartTime() and is positive;
        // missing userInfo means false.
        val isAuthorDanmaku = danmaku.userInfo?.let { it.userId == danmakuDepend?.getStartTime() && it.userId > 0 } ?: false
        // The net count is diggs minus buries, floored at 0; for example, 3 diggs and 5 buries
        // show 0.
        val diggNum = max(0L, danmaku.diggCount - danmaku.buryCount)
        diggCount.text = diggNum.toString()
        postTime.text = milliSecondsToTimer(danmaku.offsetTime)
        digged = danmaku.actionStatus == 1
        if (digged) {
            this.diggCount.setTextColor(Color.RED)
            diggIcon.setImageResource(R.drawable.g0)
        } else {
            this.diggCount.setTextColor(R.color.ax.toColor)
            diggIcon.setImageResource(R.drawable.n7)
        }
        bindTextContent(danmaku)
        // Author rows show delete instead of report, so exactly one of the two is visible.
        if (isAuthorDanmaku) {
            setVisibilityGone(reportView)
            setVisibilityVisible(deleteView)
        } else {
            setVisibilityVisible(reportView)
            setVisibilityGone(deleteView)
        }
        // Listeners are rebuilt on each bind so they capture this row's current record; diggNum is
        // passed so a successful digg can show it plus one.
        diggLayout.setOnClickListener(DiggClickListener(this, danmakuDepend, danmaku, diggCount = diggNum, listAction = listAction))
        reportView.setOnClickListener(ReportClickListener(listAction, danmaku))
        deleteView.setOnClickListener(DeleteClickListener(listAction, danmaku))
    }

    class DiggClickListener(private val holder: DanmakuListViewHolder, private val danmakuDepend: IDanmakuDepend?, private val danmaku: Danmaku, private val diggCount: Long, private val listAction: IDanmakuListAction?) : View.OnClickListener {

        override fun onClick(view: View) {
            if (OnSingleTapUtils.isSingleTap().not()) {
                return
            }
            // With a depend present but danmaku closed, only a toast is shown; a null depend skips
            // this check.
            if (danmakuDepend != null && !danmakuDepend.isDanmakuOpen()) {
                danmakuDepend.showToast(holder.itemView.context, holder.itemView.context.getString(R.string.w7))
                return
            }
            if (holder.digged) {
                danmakuDepend?.showToast(holder.itemView.context, holder.itemView.context.getString(R.string.w5))
                return
            }
            val extMap: MutableMap<String, String> = mutableMapOf("source" to "digg", "sub_source" to "danmaku_digg", "position" to "digg")
            // requestType is 3 in landscape and 2 in portrait, and is sent with extMap.
            val requestType: Int = if (XGUIUtils.isScreenHorizontal(holder.itemView.context)) {
                3
            } else {
                2
            }
            // With a null depend no request is made and the row stays unchanged.
            danmakuDepend?.fetchEmojiSettings(holder.itemView.context, requestType, extMap) { digged ->
                holder.itemView.post {
                    if (digged.not()) {
                        return@post
                    }
                    holder.digged = true
                    // The record itself is updated as well, so a later bind shows the digged state
                    // and the raised count.
                    danmaku.actionStatus = 1
                    danmaku.diggCount += 1
                    holder.diggCount.setTextColor(Color.RED)
                    // Uses the net count captured at bind time plus one; for example, a net count
                    // of 4 becomes 5.
                    holder.diggCount.text = (diggCount + 1).toString()
                    holder.diggIcon.setImageResource(R.drawable.g0)
                    listAction?.onDigg(danmaku)
                }
            }
        }
    }

    /**
     * Only forwards the record to onReport; with no listAction the click does nothing.
     */
    class ReportClickListener(private val listAction: IDanmakuListAction?, private val danmaku: Danmaku) : View.OnClickListener {

        override fun onClick(view: View) {
            listAction?.onReport(danmaku)
        }
    }

    /**
     * Only forwards the record to onDelete; with no listAction the click does nothing.
     */
    class DeleteClickListener(private val listAction: IDanmakuListAction?, private val danmaku: Danmaku) : View.OnClickListener {

        override fun onClick(view: View) {
            listAction?.onDelete(danmaku)
        }
    }
}

package com.alvabex.comment.protocol.comment2.system

import com.alvabex.comment.protocol.ICommentWriteDialogListener
import com.alvabex.comment.protocol.OnCommentBusinessListener
import com.alvabex.comment.protocol.comment2.CommentEntryInfo
import com.alvabex.comment.protocol.comment2.CommentParam
import com.alvabex.comment.protocol.preload.style.CommentAwemeStyle
import com.alvabex.comment.protocol.preload.style.CommentStyle
import com.alvabex.commonui.view.pullrefresh.SkeletonFlashContainerView
import com.alvabex.commonui.view.recyclerview.ExtendRecyclerView
import org.json.JSONObject

/**
 * One comment list: it is given its list view and settings, then loads the comments of an item,
 * opens the write dialog and reports its events to the listeners.
 */
interface ICommentSystem {
    fun init()

    fun tryWriteComment(listener: ICommentWriteDialogListener?)

    fun setAppearanceConfig(appearanceConfig: CommentStyle)

    fun setCommonConfig(commonConfig: CommentAwemeStyle)

    fun loadComment(param: CommentParam, entryInfo: CommentEntryInfo)

    fun addCommentListener(listener: ICommentListener?)

    fun setBusinessListener(businessListener: OnCommentBusinessListener?)

    fun setSkeletonView(skeletonEmptyViewWrapper: SkeletonFlashContainerView)

    fun setRecyclerView(recyclerView: ExtendRecyclerView)

    fun addCommonEvent(gid: String, common: JSONObject)

    fun setUserVisibleHint(check: Boolean)

    fun resetComment()

    fun setCommentWriteDialogListener(listener: ICommentWriteDialogListener?)

    fun setShowEmotion(showEmotion: Boolean)

    fun onResume()

    fun setBanFace(banFace: Boolean)

    fun onPause()

    fun setBanPic(banPic: Boolean)

    fun tryCheckBanCommentAuth()

    fun getLastVisibleCommentFloor(): Int

    fun getLastVisibleCommentId(): Long
}

package com.alvabex.comment.protocol.comment2.ui

import com.alvabex.comment.protocol.comment2.BusinessParam
import com.alvabex.comment.protocol.comment2.CommentParam
import com.alvabex.comment.protocol.comment2.ManageData

/** Hears the comment list's events: the count changed, the manage data arrived. */
interface CommentEventListener {
    fun onCommentCountChange(commentParam: CommentParam, businessParam: BusinessParam, oldCount: Int, newCount: Int)

    fun onUpdateManageData(commentParam: CommentParam, businessParam: BusinessParam, manageData: ManageData)

    /** A listener that hears only what it overrides. */
    interface Adapter : CommentEventListener {
        override fun onCommentCountChange(commentParam: CommentParam, businessParam: BusinessParam, oldCount: Int, newCount: Int) {}

        override fun onUpdateManageData(commentParam: CommentParam, businessParam: BusinessParam, manageData: ManageData) {}
    }
}

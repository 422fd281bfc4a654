/*
 * Holds one comment as a list cell with type code 1, caching its id and vote info at construction
 * and keeping per-cell display flags. Every accessor first passes its name, JVM descriptor,
 * receiver and arguments to the companion's shared fixer, and a non-null result decides the
 * outcome: getters return its value and setters skip the store. Flags start as not added, folded,
 * not highlighted and no show event sent, and change only through their setters.
 */
package com.alvabex.comment.protocol.cell

import com.alvabex.comment.protocol.ICommentRePerform
import com.alvabex.framework.entity.comment.CommentItem
import com.alvabex.framework.entity.vote.InteractVote
import com.veldavia.builddependencies.fixer.IFixer

class CommentItemCell(private val commentItem: CommentItem) : CellData {
    override fun getCellType(): Int {
        val fix = __fixer_ly06__?.fix("getCellType", "()I", this, arrayOf<Any>())
        return if (fix != null) fix.value as Int else 1
    }

    /**
     * Assigned from commentItem.mId in init, so a later change to the item's mId does not change
     * getId().
     */
    private val commentId: Long
    private var reperform: ICommentRePerform? = null
    private var added = false
    private var folded = true
    private var highLightAtFirst = false
    private var hasSendShowEvent = false
    /**
     * Set once in init from commentItem.voteInfo and has no setter, so a later reassignment of the
     * item's voteInfo is not seen here.
     */
    private var voteInfo: InteractVote?

    fun getCommentItem(): CommentItem? {
        val fix = __fixer_ly06__?.fix("getCommentItem", "()Lcom/alvabex/framework/entity/comment/CommentItem;", this, arrayOf<Any>())
        // Never null on the default path, since the constructor requires a non-null CommentItem;
        // the nullable type only lets a fix return null.
        return if (fix != null) fix.value as CommentItem? else commentItem
    }

    fun getId(): Long {
        val fix = __fixer_ly06__?.fix("getId", "()J", this, arrayOf<Any>())
        return if (fix != null) fix.value as Long else commentId
    }

    fun setReperform(reperform: ICommentRePerform?) {
        val fix = __fixer_ly06__?.fix("setReperform", "(Lcom/alvabex/comment/protocol/ICommentRePerform;)V", this, arrayOf<Any?>(reperform))
        if (fix != null) {
            return
        }
        this.reperform = reperform
    }

    fun getReperform(): ICommentRePerform? {
        val fix = __fixer_ly06__?.fix("getReperform", "()Lcom/alvabex/comment/protocol/ICommentRePerform;", this, arrayOf<Any>())
        return if (fix != null) fix.value as ICommentRePerform? else reperform
    }

    fun setAdded(added: Boolean) {
        val fix = __fixer_ly06__?.fix("setAdded", "(Z)V", this, arrayOf<Any?>(added))
        if (fix != null) {
            return
        }
        this.added = added
    }

    fun isAdded(): Boolean {
        val fix = __fixer_ly06__?.fix("isAdded", "()Z", this, arrayOf<Any>())
        // A fix value that is not a Boolean makes this cast throw ClassCastException.
        return if (fix != null) fix.value as Boolean else added
    }

    fun setFolded(folded: Boolean) {
        val fix = __fixer_ly06__?.fix("setFolded", "(Z)V", this, arrayOf<Any?>(folded))
        if (fix != null) {
            return
        }
        this.folded = folded
    }

    fun getFolded(): Boolean {
        val fix = __fixer_ly06__?.fix("getFolded", "()Z", this, arrayOf<Any>())
        return if (fix != null) fix.value as Boolean else folded
    }

    fun setHighLightAtFirst(highLightAtFirst: Boolean) {
        val fix = __fixer_ly06__?.fix("setHighLightAtFirst", "(Z)V", this, arrayOf<Any?>(highLightAtFirst))
        if (fix != null) {
            return
        }
        this.highLightAtFirst = highLightAtFirst
    }

    fun getHighLightAtFirst(): Boolean {
        val fix = __fixer_ly06__?.fix("getHighLightAtFirst", "()Z", this, arrayOf<Any>())
        return if (fix != null) fix.value as Boolean else highLightAtFirst
    }

    fun setHasSendShowEvent(hasSendShowEvent: Boolean) {
        val fix = __fixer_ly06__?.fix("setHasSendShowEvent", "(Z)V", this, arrayOf<Any?>(hasSendShowEvent))
        if (fix != null) {
            return
        }
        this.hasSendShowEvent = hasSendShowEvent
    }

    fun getHasSendShowEvent(): Boolean {
        val fix = __fixer_ly06__?.fix("getHasSendShowEvent", "()Z", this, arrayOf<Any>())
        return if (fix != null) fix.value as Boolean else hasSendShowEvent
    }

    fun getVoteInfo(): InteractVote? {
        val fix = __fixer_ly06__?.fix("getVoteInfo", "()Lcom/alvabex/framework/entity/vote/InteractVote;", this, arrayOf<Any>())
        return if (fix != null) fix.value as InteractVote? else voteInfo
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    /**
     * commentId and voteInfo have no initializers, so this block gives them their only values;
     * commentId is a val and cannot change afterwards.
     */
    init {
        commentId = commentItem.mId
        voteInfo = commentItem.voteInfo
    }
}

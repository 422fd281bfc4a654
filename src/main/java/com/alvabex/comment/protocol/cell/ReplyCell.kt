/*
 * Holds one reply as a list cell with type code 2, together with the id of the comment it belongs
 * to. The reply id is read once in init, while fake status, publish state, added, folded,
 * highlight and sent-show-event flags, a fake id and a reperform callback are kept as mutable
 * fields. Every accessor first asks the companion's shared fixer; a non-null result becomes the
 * return value or makes a setter skip its store.
 */
package com.alvabex.comment.protocol.cell

import com.alvabex.comment.protocol.ICommentRePerform
import com.alvabex.comment.protocol.reply.Reply
import com.veldavia.builddependencies.fixer.IFixer

/**
 * commentId is taken as given; nothing here checks it against the reply.
 */
class ReplyCell(private val reply: Reply, private val commentId: Long) : CellData {
    override fun getCellType(): Int {
        val fix = __fixer_ly06__?.fix("getCellType", "()I", this, arrayOf<Any>())
        return if (fix != null) fix.value as Int else 2
    }

    /**
     * Assigned from reply.id in init; getId() keeps returning this value even if reply.id changes
     * later.
     */
    private val replyId: Long
    private var fake = false
    /**
     * Defaults to 0 and is kept apart from replyId; getId() never returns it.
     */
    private var fakeId: Long = 0
    /**
     * Starts at 0; any Int passed to setPublishState is stored without validation.
     */
    private var publishState = 0
    private var reperform: ICommentRePerform? = null
    private var added = false
    /**
     * Starts true, so a new reply cell reports folded until setFolded(false) is called.
     */
    private var folded = true
    private var highLightAtFirst = false
    private var hasSendShowEvent = false

    fun setPublishState(publishState: Int) {
        val fix = __fixer_ly06__?.fix("setPublishState", "(I)V", this, arrayOf<Any?>(publishState))
        if (fix != null) {
            return
        }
        this.publishState = publishState
    }

    fun getPublishState(): Int {
        val fix = __fixer_ly06__?.fix("getPublishState", "()I", this, arrayOf<Any>())
        return if (fix != null) fix.value as Int else publishState
    }

    fun setFakeId(fakeId: Long) {
        val fix = __fixer_ly06__?.fix("setFakeId", "(J)V", this, arrayOf<Any?>(fakeId))
        if (fix != null) {
            return
        }
        this.fakeId = fakeId
    }

    fun getFakeId(): Long {
        val fix = __fixer_ly06__?.fix("getFakeId", "()J", this, arrayOf<Any>())
        return if (fix != null) fix.value as Long else fakeId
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

    fun getReply(): Reply? {
        val fix = __fixer_ly06__?.fix("getReply", "()Lcom/alvabex/comment/protocol/reply/Reply;", this, arrayOf<Any>())
        // Never null on the default path, because the constructor requires a non-null Reply; the
        // nullable type only admits a null fix value.
        return if (fix != null) fix.value as Reply? else reply
    }

    fun setFake(fake: Boolean) {
        val fix = __fixer_ly06__?.fix("setFake", "(Z)V", this, arrayOf<Any?>(fake))
        if (fix != null) {
            return
        }
        this.fake = fake
    }

    fun isFake(): Boolean {
        val fix = __fixer_ly06__?.fix("isFake", "()Z", this, arrayOf<Any>())
        // A fix value that is not a Boolean makes this cast throw ClassCastException.
        return if (fix != null) fix.value as Boolean else fake
    }

    fun getId(): Long {
        val fix = __fixer_ly06__?.fix("getId", "()J", this, arrayOf<Any>())
        return if (fix != null) fix.value as Long else replyId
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

    fun getCommentId(): Long {
        val fix = __fixer_ly06__?.fix("getCommentId", "()J", this, arrayOf<Any>())
        return if (fix != null) fix.value as Long else commentId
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

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    /**
     * Runs during construction after the fields above get their defaults, so replyId is set
     * exactly once and never reassigned.
     */
    init {
        replyId = reply.id
    }
}

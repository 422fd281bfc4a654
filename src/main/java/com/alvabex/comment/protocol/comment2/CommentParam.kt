/*
 * Holds the identifiers that pick out one item's comment list: group id, item, episode, source,
 * author and service id. It also holds comment, reply, ref-reply and stick-comment ids that start
 * at 0, plus player and first-load flags. Every getter and setter first asks the shared fixer
 * hook. If the hook gives a non-null result, a getter returns its value and a setter skips the
 * write; otherwise the backing field is used. isEqualForPreload reads the fields directly, so it
 * compares stored values and ignores whatever the hook would return.
 */
package com.alvabex.comment.protocol.comment2

import com.alvabex.framework.entity.common.SpipeItem
import com.alvabex.longvideo.entity.Episode
import com.veldavia.builddependencies.fixer.IFixer

/**
 * Of the constructor values, only episode is a var; the other five are fixed once the instance is
 * built.
 */
class CommentParam(private val gid: Long, private val spipeItem: SpipeItem?, private var episode: Episode?, private val groupSource: Int, private val authorId: Long, private val serviceId: String?) {
    private var commentId: Long = 0
    private var replyId: Long = 0
    private var refReplyId: Long = 0
    private var stickCommentId: Long = 0
    private var player: Boolean = false
    /**
     * Starts true, so a new instance reports a first load until setFirstLoad(false) is called.
     */
    private var firstLoad: Boolean = true

    val isFirstLoad: Boolean
        get() {
            // The volatile hook is read once into a local, so the null check and the call use the
            // same instance even if another thread swaps it.
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("isFirstLoad", "()Z", this, arrayOf<Any?>())
                if (result != null) {
                    // A non-null result means the hook handled the call. Its value is cast to the
                    // getter's type, and a value of another type would throw ClassCastException.
                    return result.value as Boolean
                }
            }
            return firstLoad
        }

    /** Test channels only: puts the item's ids in the debug log. */
    fun showDebugFloating() {
        // Reads the fields directly and skips the hook check, so the log shows stored values even
        // when getters are overridden.
        com.bytedance.common.utility.Logger.d("CommentParam", "gid=$gid author=$authorId comment=$commentId reply=$replyId source=$groupSource")
    }

    fun getGid(): Long {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            // The second argument is the JVM descriptor of this method (()J means no arguments and
            // a long result), so it must change along with the signature.
            val result = fixer.fix("getGid", "()J", this, arrayOf<Any?>())
            if (result != null) {
                return result.value as Long
            }
        }
        return gid
    }

    fun getSpipeItem(): SpipeItem? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getSpipeItem", "()Lcom/alvabex/framework/entity/common/SpipeItem;", this, arrayOf<Any?>())
            if (result != null) {
                return result.value as SpipeItem?
            }
        }
        return spipeItem
    }

    fun getEpisode(): Episode? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getEpisode", "()Lcom/alvabex/longvideo/entity/Episode;", this, arrayOf<Any?>())
            if (result != null) {
                return result.value as Episode?
            }
        }
        return episode
    }

    fun getGroupSource(): Int {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getGroupSource", "()I", this, arrayOf<Any?>())
            if (result != null) {
                return result.value as Int
            }
        }
        return groupSource
    }

    fun getAuthorId(): Long {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getAuthorId", "()J", this, arrayOf<Any?>())
            if (result != null) {
                return result.value as Long
            }
        }
        return authorId
    }

    fun getServiceId(): String? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getServiceId", "()Ljava/lang/String;", this, arrayOf<Any?>())
            if (result != null) {
                return result.value as String?
            }
        }
        return serviceId
    }

    fun getCommentId(): Long {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getCommentId", "()J", this, arrayOf<Any?>())
            if (result != null) {
                return result.value as Long
            }
        }
        return commentId
    }

    fun getReplyId(): Long {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getReplyId", "()J", this, arrayOf<Any?>())
            if (result != null) {
                return result.value as Long
            }
        }
        return replyId
    }

    fun getRefReplyId(): Long {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getRefReplyId", "()J", this, arrayOf<Any?>())
            if (result != null) {
                return result.value as Long
            }
        }
        return refReplyId
    }

    fun getStickCommentId(): Long {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getStickCommentId", "()J", this, arrayOf<Any?>())
            if (result != null) {
                return result.value as Long
            }
        }
        return stickCommentId
    }

    fun isPlayer(): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("isPlayer", "()Z", this, arrayOf<Any?>())
            if (result != null) {
                return result.value as Boolean
            }
        }
        return player
    }

    fun setPlayer(player: Boolean) {
        val fixer = __fixer_ly06__
        // When the hook returns any non-null result, the assignment is skipped and the result's
        // value is ignored.
        if (fixer != null && fixer.fix("setPlayer", "(Z)V", this, arrayOf<Any?>(player)) != null) {
            return
        }
        this.player = player
    }

    fun setFirstLoad(firstLoad: Boolean) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("setFirstLoad", "(Z)V", this, arrayOf<Any?>(firstLoad)) != null) {
            return
        }
        this.firstLoad = firstLoad
    }

    // Episode and player flag are not part of the comparison; the first-load flag only when requested.
    fun isEqualForPreload(other: CommentParam, compareFirstLoad: Boolean = true): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("isEqualForPreload", "(Lcom/alvabex/comment/protocol/comment2/CommentParam;Z)Z", this, arrayOf<Any?>(other, compareFirstLoad))
            if (result != null) {
                return result.value as Boolean
            }
        }
        // Fast path when both references point to the same object.
        if (other == this) {
            return true
        }
        // Compares fields rather than getter results, so a hook override cannot change the
        // outcome. Example: two params with identical ids whose firstLoad is true and false give
        // false by default, and true with compareFirstLoad = false.
        return other.gid == gid && other.spipeItem == this.spipeItem
                && other.groupSource == this.groupSource && other.authorId == this.authorId
                && other.serviceId == this.serviceId && other.commentId == this.commentId
                && other.replyId == this.replyId && other.refReplyId == this.refReplyId
                && other.stickCommentId == this.stickCommentId
                && (!compareFirstLoad || other.firstLoad == this.firstLoad)
    }

    companion object {
        // Hot-fix hook; when set, it may take over any method call of this class.
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}

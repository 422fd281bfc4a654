/*
 * Holds a comment draft's id and text in two mutable nullable fields, with hand-written accessors,
 * equality, hash and string form. Each of these methods first calls the shared companion
 * fixerRef.fix. When that returns non-null, the getters and overrides hand back its value, and the
 * setters skip their assignment.
 */
package com.alvabex.comment.protocol

import com.veldavia.builddependencies.fixer.IFixer

/**
 * Only the two constructor fields take part in equals and hashCode, so two distinct instances with
 * the same id and text are equal.
 */
data class CommentDraft(
    private var draftId: String?,
    private var draftText: String?
) {
    fun getDraftId(): String? {
        val ifixer = fixerRef
        if (ifixer != null) {
            val obj = ifixer.fix("getDraftId", "()Ljava/lang/String;", this, arrayOfNulls<Any>(0))
            if (obj != null) {
                return obj.value as String?
            }
        }
        return draftId
    }

    fun setDraftId(draftId: String?) {
        val ifixer = fixerRef
        if (ifixer != null && ifixer.fix(
                "setDraftId",
                "(Ljava/lang/String;)V",
                this, arrayOf<Any?>(draftId)) != null
        ) return
        // Changing the id or the text changes hashCode, so a draft must not be mutated while it is
        // a key in a hash-based set or map.
        this.draftId = draftId
    }

    fun getDraftText(): String? {
        val ifixer = fixerRef
        if (ifixer != null) {
            val obj = ifixer.fix("getDraftText", "()Ljava/lang/String;", this, arrayOfNulls<Any>(0))
            if (obj != null) {
                return obj.value as String?
            }
        }
        return draftText
    }

    fun setDraftText(draftText: String?) {
        val ifixer = fixerRef
        if (ifixer != null && ifixer.fix(
                "setDraftText",
                "(Ljava/lang/String;)V",
                this, arrayOf<Any?>(draftText)) != null
        ) return
        this.draftText = draftText
    }

    override fun equals(other: Any?): Boolean {
        val ifixer = fixerRef
        if (ifixer != null) {
            val obj = ifixer.fix(
                "equals",
                "(Ljava/lang/Object;)Z",
                this, arrayOf<Any?>(other))
            if (obj != null) {
                return obj.value as Boolean
            }
        }
        if (this === other) return true
        if (other !is CommentDraft) return false
        if (draftId != other.draftId) return false
        if (draftText != other.draftText) return false
        return true
    }

    override fun hashCode(): Int {
        val ifixer = fixerRef
        if (ifixer != null) {
            val obj = ifixer.fix(
                "hashCode",
                "()I",
                this, arrayOfNulls<Any>(0))
            if (obj != null) {
                return obj.value as Int
            }
        }
        // Kotlin's hashCode on a null receiver returns 0, so a draft with both fields null hashes
        // to 0, and one with a null id and text "a" hashes to 31*0 + 97 = 97.
        var result = draftId.hashCode()
        result = 31 * result + draftText.hashCode()
        return result
    }

    override fun toString(): String {
        val ifixer = fixerRef
        if (ifixer != null) {
            val obj = ifixer.fix(
                "toString",
                "()Ljava/lang/String;",
                this, arrayOfNulls<Any>(0))
            if (obj != null) {
                return obj.value as String
            }
        }
        return "CommentDraft(draftId=$draftId, draftText=$draftText)"
    }

    companion object {
        @Volatile
        private var fixerRef: IFixer? = null
    }
}

/*
 * Keeps one frequent-search entry in six private fields, which are filled through setters. Each
 * setter skips the assignment when the companion's __fixer_ly06__ returns a non-null result for
 * that call. equals, hashCode and toString are written out over the same six fields in the same
 * order. Each of them also returns the fixer's value, cast to its own return type, when one is
 * given. No getters are declared here, so callers set fields and then compare, hash or print the
 * object.
 */
package com.alvabex.landscape.search.specific.model

import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer

/**
 * Defaults describe an empty entry with id 0 and show type 0, matching what
 * parseFrequentSearchInfo produces for an empty JSON object.
 */
data class FrequentSearchWord(private var mType: String = "",
                              private var mWord: String = "",
                              private var mIcon: String = "",
                              private var mIconType: String = "",
                              private var mId: Long = 0,
                              private var mShowType: Int = 0) {

    /**
     * The fixer is asked under the name setMShowType, not setShowType, and the field changes only
     * when it answers null; the other setters follow the same setM-prefixed naming.
     */
    fun setShowType(showType: Int) {
        if (__fixer_ly06__?.fix("setMShowType", "(I)V", this, arrayOf<Any?>(showType)) == null
        ) {
            mShowType = showType
        }
    }

    fun setId(id: Long) {
        if (__fixer_ly06__?.fix("setMId", "(J)V", this, arrayOf<Any?>(id)) == null
        ) {
            mId = id
        }
    }

    fun setType(type: String) {
        if (__fixer_ly06__?.fix("setMType", "(Ljava/lang/String;)V", this, arrayOf<Any?>(type)) == null
        ) {
            mType = type
        }
    }

    fun setWord(word: String) {
        if (__fixer_ly06__?.fix("setMWord", "(Ljava/lang/String;)V", this, arrayOf<Any?>(word)) == null
        ) {
            mWord = word
        }
    }

    fun setIcon(icon: String) {
        if (__fixer_ly06__?.fix("setMIcon", "(Ljava/lang/String;)V", this, arrayOf<Any?>(icon)) == null
        ) {
            mIcon = icon
        }
    }

    fun setIconType(iconType: String) {
        if (__fixer_ly06__?.fix("setMIconType", "(Ljava/lang/String;)V", this, arrayOf<Any?>(iconType)) == null
        ) {
            mIconType = iconType
        }
    }

    /**
     * Identity short-circuits first, then fields are compared one by one and the first mismatch
     * returns false, so equality needs all six fields to match.
     */
    override fun equals(other: Any?): Boolean {
        val iFixer: FixerResult? = __fixer_ly06__?.fix("equals", "(Ljava/lang/Object;)Z", this, arrayOf<Any?>(other))
        if (iFixer != null) {
            return iFixer.value as Boolean
        }
        if (this === other) return true
        if (other !is FrequentSearchWord) return false

        if (mType != other.mType) return false
        if (mWord != other.mWord) return false
        if (mIcon != other.mIcon) return false
        if (mIconType != other.mIconType) return false
        if (mId != other.mId) return false
        if (mShowType != other.mShowType) return false

        return true
    }

    override fun hashCode(): Int {
        val iFixer: FixerResult? = __fixer_ly06__?.fix("hashCode", "()I", this, arrayOf<Any?>())
        if (iFixer != null) {
            return iFixer.value as Int
        }
        // A 31-multiplier fold over the fields in equals order, so equal objects hash equally;
        // with all defaults each term is 0 ("".hashCode() and 0L.hashCode() are 0), giving 0.
        var result = mType.hashCode()
        result = 31 * result + mWord.hashCode()
        result = 31 * result + mIcon.hashCode()
        result = 31 * result + mIconType.hashCode()
        result = 31 * result + mId.hashCode()
        result = 31 * result + mShowType
        return result
    }

    override fun toString(): String {
        val iFixer: FixerResult? = __fixer_ly06__?.fix("toString", "()Ljava/lang/String;", this, arrayOf<Any?>())
        if (iFixer != null) {
            return iFixer.value as String
        }
        // Prints the raw field values, including empty strings, in the same field order as equals
        // and hashCode.
        return "FrequentSearchWord(mType=$mType, mWord=$mWord, mIcon=$mIcon, mIconType=$mIconType, mId=$mId, mShowType=$mShowType)"
    }

    companion object {
        // Hotfix hook: when set, calls are redirected to the patch
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}

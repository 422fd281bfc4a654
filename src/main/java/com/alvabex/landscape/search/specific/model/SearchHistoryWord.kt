/*
 * Holds one search history entry as six public JVM fields, with explicit getters for five of them
 * and a setter only for word. Every accessor, and each of equals, hashCode and toString, first
 * consults the companion's __fixer_ly06__. When that result is non-null, the method returns it
 * cast to its declared type; otherwise it falls back to the field. equals and hashCode cover all
 * six fields, including status, which has no accessor here.
 */
package com.alvabex.landscape.search.specific.model

import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer

data class SearchHistoryWord(@JvmField var word: String = "",
                             @JvmField var id: Long = 0,
                             @JvmField var showType: Int = 0,
                             @JvmField var type: String = "",
                             @JvmField var icon: String = "",
                             @JvmField var status: Int = -1) {

    /**
     * Java callers can also read the public word field directly, which skips this fixer check.
     */
    fun getWord(): String {
        val iFixer: FixerResult? = __fixer_ly06__?.fix("getWord", "()Ljava/lang/String;", this, arrayOf<Any?>())
        return if (iFixer != null) iFixer.value as String else word
    }

    fun setWord(word: String) {
        if (__fixer_ly06__?.fix("setWord", "(Ljava/lang/String;)V", this, arrayOf<Any?>(word)) == null
        ) {
            this.word = word
        }
    }

    fun getId(): Long {
        val iFixer: FixerResult? = __fixer_ly06__?.fix("getId", "()J", this, arrayOf<Any?>())
        // The fixer's value must be a Long here; any other type makes the cast throw
        // ClassCastException, and the same holds for the other getters with their own types.
        return if (iFixer != null) iFixer.value as Long else id
    }

    fun getShowType(): Int {
        val iFixer: FixerResult? = __fixer_ly06__?.fix("getShowType", "()I", this, arrayOf<Any?>())
        return if (iFixer != null) iFixer.value as Int else showType
    }

    fun getType(): String {
        val iFixer: FixerResult? = __fixer_ly06__?.fix("getType", "()Ljava/lang/String;", this, arrayOf<Any?>())
        return if (iFixer != null) iFixer.value as String else type
    }

    fun getIcon(): String {
        val iFixer: FixerResult? = __fixer_ly06__?.fix("getIcon", "()Ljava/lang/String;", this, arrayOf<Any?>())
        return if (iFixer != null) iFixer.value as String else icon
    }

    /**
     * Two entries with the same word, id, type and icon but status -1 versus 0 are not equal,
     * since status is compared last.
     */
    override fun equals(other: Any?): Boolean {
        val iFixer: FixerResult? = __fixer_ly06__?.fix("equals", "(Ljava/lang/Object;)Z", this, arrayOf<Any?>(other))
        if (iFixer != null) {
            return iFixer.value as Boolean
        }
        if (this === other) return true
        if (other !is SearchHistoryWord) return false

        if (word != other.word) return false
        if (id != other.id) return false
        if (showType != other.showType) return false
        if (type != other.type) return false
        return icon == other.icon && status == other.status
    }

    override fun hashCode(): Int {
        val iFixer: FixerResult? = __fixer_ly06__?.fix("hashCode", "()I", this, arrayOf<Any?>())
        if (iFixer != null) {
            return iFixer.value as Int
        }
        // With all defaults every term is 0 until the last step, so the result is 31*0 + (-1) =
        // -1.
        var result = word.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + showType
        result = 31 * result + type.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + status
        return result
    }

    override fun toString(): String {
        val iFixer: FixerResult? = __fixer_ly06__?.fix("toString", "()Ljava/lang/String;", this, arrayOf<Any?>())
        if (iFixer != null) {
            return iFixer.value as String
        }
        // Prints all six fields, including status, which has no getter.
        return "SearchHistoryWord(word=$word, id=$id, showType=$showType, type=$type, icon=$icon, status=$status)"
    }

    companion object {
        // Hotfix hook: when set, calls are redirected to the patch
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}

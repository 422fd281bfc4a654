/*
 * Describes one recommended search word: its text, id, type labels, hot-tag display mode, reason
 * and an optional recommendType. All fields are public via @JvmField and have non-null defaults
 * except recommendType, so the string fields of a freshly built instance need no null checks. Only
 * some fields have getters or setters. Each of these, like equals, hashCode and toString, asks the
 * hotfix hook first, and a setter whose hook answers leaves its field untouched. Value semantics
 * cover all seven fields, so two words with the same text but different ids are distinct.
 */
package com.alvabex.landscape.search.specific.model.recommend

import com.alvabex.landscape.search.specific.model.SearchHotTagMode
import com.veldavia.builddependencies.fixer.IFixer

class RecommendWord(
    @JvmField var type: String = "",
    @JvmField var word: String = "", //词条内容
    @JvmField var id: String = "", //词条ID
    @JvmField var keyWordType: String = "",
    @JvmField var hotTagMode: SearchHotTagMode = SearchHotTagMode(),
    @JvmField var recommendReason: String = "",
    @JvmField var recommendType: String? = null) {

    companion object {
        // Hotfix hook; a non-null result replaces the method's own work
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    fun getWord(): String {
        val fixer = __fixer_ly06__?.fix("getWord", "()Ljava/lang/String;", this, arrayOf())
        return if (fixer == null) word else fixer.value as String

    }

    fun setHotTagMode(hotTagMode: SearchHotTagMode) {
        val fixer = __fixer_ly06__?.fix("setHotTagMode", "(Lcom/alvabex/landscape/search/specific/model/SearchHotTagMode;)V", this, arrayOf(hotTagMode))
        if (fixer != null) {
            return
        }
        this.hotTagMode = hotTagMode
    }

    fun setType(type: String) {
        val fixer = __fixer_ly06__?.fix("setType", "(Ljava/lang/String;)V", this, arrayOf(type))
        if (fixer != null) {
            return
        }
        this.type = type
    }

    fun getId(): String {
        val fixer = __fixer_ly06__?.fix("getId", "()Ljava/lang/String;", this, arrayOf())
        return if (fixer == null) id else fixer.value as String

    }

    fun setWord(word: String) {
        val fixer = __fixer_ly06__?.fix("setWord", "(Ljava/lang/String;)V", this, arrayOf(word))
        if (fixer != null) {
            return
        }
        this.word = word
    }

    fun getRecommendType(): String? {
        val fixer = __fixer_ly06__?.fix("getRecommendType", "()Ljava/lang/String;", this, arrayOf())
        return if (fixer == null) recommendType else fixer.value as String?

    }

    fun setId(id: String) {
        val fixer = __fixer_ly06__?.fix("setId", "(Ljava/lang/String;)V", this, arrayOf(id))
        if (fixer != null) {
            return
        }
        this.id = id
    }

    fun setKeyWordType(keyWordType: String) {
        val fixer = __fixer_ly06__?.fix("setKeyWordType", "(Ljava/lang/String;)V", this, arrayOf(keyWordType))
        if (fixer != null) {
            return
        }
        this.keyWordType = keyWordType
    }

    /**
     * Checks fields in declaration order and stops at the first difference; for hotTagMode the
     * check is only as strict as SearchHotTagMode's equals.
     */
    override fun equals(other: Any?): Boolean {
        val fixer = __fixer_ly06__?.fix("equals", "(Ljava/lang/Object;)Z", this, arrayOf(other))
        if (fixer != null) {
            return (fixer.value as Boolean)
        }

        if (this === other) return true
        if (other !is RecommendWord) return false

        if (type != other.type) return false
        if (word != other.word) return false
        if (id != other.id) return false
        if (keyWordType != other.keyWordType) return false
        if (hotTagMode != other.hotTagMode) return false
        if (recommendReason != other.recommendReason) return false
        if (recommendType != other.recommendType) return false

        return true
    }

    fun setRecommendReason(recommendReason: String) {
        val fixer = __fixer_ly06__?.fix("setRecommendReason", "(Ljava/lang/String;)V", this, arrayOf(recommendReason))
        if (fixer != null) {
            return
        }
        this.recommendReason = recommendReason
    }

    fun setRecommendType(recommendType: String?) {
        val fixer = __fixer_ly06__?.fix("setRecommendType", "(Ljava/lang/String;)V", this, arrayOf(recommendType))
        if (fixer != null) {
            return
        }
        this.recommendType = recommendType
    }

    /**
     * Folds the seven fields in the same order as equals, computing 31 * previous + next field
     * hash at each step, with a null recommendType adding 0 in the last step.
     */
    override fun hashCode(): Int {
        val fixer = __fixer_ly06__?.fix("hashCode", "()I", this, arrayOf())
        if (fixer != null) {
            return (fixer.value as Int)
        }
        var result = type.hashCode()
        result = 31 * result + word.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + keyWordType.hashCode()
        result = 31 * result + hotTagMode.hashCode()
        result = 31 * result + recommendReason.hashCode()
        result = 31 * result + (recommendType?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists all seven fields, rendering hotTagMode through its own toString.
     */
    override fun toString(): String {
        val fixer = __fixer_ly06__?.fix("toString", "()Ljava/lang/String;", this, arrayOf())
        if (fixer != null) {
            return (fixer.value as String)
        }
        return "RecommendWord(type=$type, word=$word, id=$id, keyWordType=$keyWordType, " +
                "hotTagMode=$hotTagMode, recommendReason=$recommendReason, recommendType=$recommendType)"
    }
}

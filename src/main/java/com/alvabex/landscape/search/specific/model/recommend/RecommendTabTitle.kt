/*
 * A value object that names one recommendation tab by its recommendType and display title, both
 * nullable. Equality, hashing and the string form use exactly these two fields, so two tabs with
 * the same type and title are interchangeable in sets and as map keys. Each accessor consults the
 * hotfix hook first.
 */
package com.alvabex.landscape.search.specific.model.recommend

import com.veldavia.builddependencies.fixer.IFixer

class RecommendTabTitle(@JvmField var recommendType: String? = null, @JvmField var title: String? = null) {

    companion object {
        // Hotfix hook; a non-null result replaces the method's own work
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    fun getRecommendType(): String? {
        val fixer = __fixer_ly06__?.fix("getRecommendType", "()Ljava/lang/String;", this, arrayOf())
        return if (fixer == null) recommendType else fixer.value as String?

    }

    fun setRecommendType(recommendType: String?) {
        val fixer = __fixer_ly06__?.fix("setRecommendType", "(Ljava/lang/String;)V", this, arrayOf(recommendType))
        if (fixer != null) {
            return
        }
        this.recommendType = recommendType
    }

    fun getTitle(): String? {
        val fixer = __fixer_ly06__?.fix("getTitle", "()Ljava/lang/String;", this, arrayOf())
        return if (fixer == null) title else fixer.value as String?

    }

    fun setTitle(title: String?) {
        val fixer = __fixer_ly06__?.fix("setTitle", "(Ljava/lang/String;)V", this, arrayOf(title))
        if (fixer != null) {
            return
        }
        this.title = title
    }

    /**
     * Compares recommendType first, then title; in either field, null equals only null.
     */
    override fun equals(other: Any?): Boolean {
        val fixer = __fixer_ly06__?.fix("equals", "(Ljava/lang/Object;)Z", this, arrayOf(other))
        if (fixer != null) {
            return (fixer.value as Boolean)
        }

        if (this === other) return true
        if (other !is RecommendTabTitle) return false

        if (recommendType != other.recommendType) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        val fixer = __fixer_ly06__?.fix("hashCode", "()I", this, arrayOf())
        if (fixer != null) {
            return (fixer.value as Int)
        }
        // Example: with recommendType null and title null the result is 31 * 0 + 0 = 0; with only
        // title null it is 31 * recommendType.hashCode().
        var result = recommendType?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val fixer = __fixer_ly06__?.fix("toString", "()Ljava/lang/String;", this, arrayOf())
        if (fixer != null) {
            return (fixer.value as String)
        }
        return "RecommendTabTitle(recommendType=$recommendType, title=$title)"
    }
}

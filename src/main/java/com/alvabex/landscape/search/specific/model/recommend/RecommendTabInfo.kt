/*
 * Holds a recommendation panel's tab titles together with a map from string keys to word lists,
 * and compares and hashes them by value. Both fields are public through @JvmField and also
 * reachable through the getM and setM accessors. Each accessor goes through the hotfix hook first,
 * and a setter whose hook returns a result leaves its field unchanged.
 */
package com.alvabex.landscape.search.specific.model.recommend

import com.veldavia.builddependencies.fixer.IFixer

class RecommendTabInfo(@JvmField var recommendTabTitleList: List<RecommendTabTitle>? = null, @JvmField var recommendTabMap: Map<String, List<RecommendWord>>? = null) {

    companion object {
        // Hotfix hook; a non-null result replaces the method's own work
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    fun getMRecommendTabTitleList(): List<RecommendTabTitle>? {
        val fixer = __fixer_ly06__?.fix("getMRecommendTabTitleList", "()Ljava/util/List;", this, arrayOf())
        return if (fixer == null) recommendTabTitleList else fixer.value as List<RecommendTabTitle>?
    }

    fun setMRecommendTabTitleList(recommendTabTitleList: List<RecommendTabTitle>?) {
        val fixer = __fixer_ly06__?.fix("setMRecommendTabTitleList", "(Ljava/util/List;)V", this, arrayOf(recommendTabTitleList))
        if (fixer != null) {
            return
        }
        this.recommendTabTitleList = recommendTabTitleList
    }

    fun setMRecommendTabMap(recommendTabMap: Map<String, List<RecommendWord>>?) {
        val fixer = __fixer_ly06__?.fix("setMRecommendTabMap", "(Ljava/util/Map;)V", this, arrayOf(recommendTabMap))
        if (fixer != null) {
            return
        }
        this.recommendTabMap = recommendTabMap
    }

    fun getMRecommendTabMap(): Map<String, List<RecommendWord>>? {
        val fixer = __fixer_ly06__?.fix("getMRecommendTabMap", "()Ljava/util/Map;", this, arrayOf())
        return if (fixer == null) recommendTabMap else fixer.value as Map<String, List<RecommendWord>>?

    }

    /**
     * Two instances are equal when both lists and both maps are equal by List and Map equality.
     * Element order matters for the title list but not for map entries, and two nulls count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        val fixer = __fixer_ly06__?.fix("equals", "(Ljava/lang/Object;)Z", this, arrayOf(other))
        if (fixer != null) {
            return (fixer.value as Boolean)
        }
        if (this === other) return true
        if (other !is RecommendTabInfo) return false

        if (recommendTabTitleList != other.recommendTabTitleList) return false
        if (recommendTabMap != other.recommendTabMap) return false

        return true
    }

    override fun hashCode(): Int {
        val fixer = __fixer_ly06__?.fix("hashCode", "()I", this, arrayOf())
        if (fixer != null) {
            return (fixer.value as Int)
        }
        // A null field contributes 0, which matches equals treating two nulls as equal; with both
        // fields null the result is 31 * 0 + 0 = 0.
        var result = recommendTabTitleList?.hashCode() ?: 0
        result = 31 * result + (recommendTabMap?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val fixer = __fixer_ly06__?.fix("toString", "()Ljava/lang/String;", this, arrayOf())
        if (fixer != null) {
            return (fixer.value as String)
        }
        return "RecommendTabInfo(mRecommendTabTitleList=$recommendTabTitleList, mRecommendTabMap=$recommendTabMap)"
    }
}

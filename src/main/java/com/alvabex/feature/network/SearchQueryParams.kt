/*
 * Holds the parameters of one search request: the outer SearchQueryParams keeps the request id,
 * search id, offset and two query flags, and wraps a mutable CommonParams that owns ExtraParams,
 * FilterParams and PerformanceExtraParams objects. Every method first reads its own class's
 * volatile __fixer_ly06__. When that is non-null and its fix call returns a non-null result, a
 * getter returns that result's value and a setter skips its assignment, so the field is left
 * untouched. CommonParams.copyNecessary carries the request fields into a fresh object, and
 * PerformanceExtraParams gathers timestamps and a network snapshot written through its setters and
 * recordNetworkParams.
 */
package com.alvabex.feature.network

import com.bytedance.catower.NetworkSituation
import com.bytedance.catower.SituationDispatcher
import com.bytedance.common.utility.NetworkUtils
import com.alvabex.landscape.search.specific.result.SearchServerParams
import com.alvabex.utility.GlobalContext
import com.veldavia.builddependencies.fixer.IFixer

/**
 * Only offset is a private var; requestId, commonParams and firstQuery are fixed after
 * construction, and multiStream is a public var that callers may change at any time.
 */
class SearchQueryParams(
    @JvmField val requestId: Int,
    private val searchId: String?,
    private var offset: Int,
    @JvmField val commonParams: CommonParams,
    @JvmField val firstQuery: Boolean,
    @JvmField var multiStream: Boolean,
) {
    /**
     * Each nested class declares its own private __fixer_ly06__, so setting this one affects only
     * the outer class's methods, not those of CommonParams or the other nested classes.
     */
    companion object {
        // Hotfix hook, resolved by name
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    fun getRequestId(): Int {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            // fix is given the method name, its JVM descriptor, the receiver and an empty argument
            // array; a null result means the normal field value is returned.
            val result = fixer.fix("getRequestId", "()I", this, arrayOf<Any?>())
            if (result != null) {
                // The cast expects a boxed Int; a value of any other type throws
                // ClassCastException here instead of falling back to the field.
                return result.value as Int
            }
        }
        return requestId
    }

    /**
     * searchId is private, so this getter is the only way to read it from outside; it may be null.
     */
    fun getSearchId(): String? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getSearchId", "()Ljava/lang/String;", this, arrayOf<Any?>())
            if (result != null) {
                return result.value as String?
            }
        }
        return searchId
    }

    /**
     * No method in this class assigns offset, so this returns the constructor value unless the
     * fixer answers.
     */
    fun getOffset(): Int {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getOffset", "()I", this, arrayOf<Any?>())
            if (result != null) {
                return result.value as Int
            }
        }
        return offset
    }

    /**
     * Returns the live, mutable instance rather than a copy, so changes made through it are seen
     * by every holder of this SearchQueryParams.
     */
    fun getCommonParams(): CommonParams {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix(
                "getCommonParams",
                "()Lcom/alvabex/feature/search/network/SearchQueryParams\$CommonParams;",
                this,
                arrayOf<Any?>()
            )
            if (result != null) {
                return result.value as CommonParams
            }
        }
        return commonParams
    }

    fun isFirstQuery(): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("isFirstQuery", "()Z", this, arrayOf<Any?>())
            if (result != null) {
                return result.value as Boolean
            }
        }
        return firstQuery
    }

    /**
     * multiStream feeds hashCode and equals, so flipping it changes the hash of an instance
     * already stored in a hash-based collection.
     */
    fun isMultiStream(): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("isMultiStream", "()Z", this, arrayOf<Any?>())
            if (result != null) {
                return result.value as Boolean
            }
        }
        return multiStream
    }

    /**
     * keyword is fixed at construction and everything else is mutable with the defaults below;
     * CommonParams does not override equals or hashCode, so two instances are equal only when they
     * are the same object.
     */
    class CommonParams(@JvmField val keyword: String) {
        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }

        @JvmField var groupId: Long = 0
        @JvmField var itemId: Long = 0
        @JvmField var aggrType: Int = 0
        @JvmField var forceParams: Map<String, Any>? = null
        @JvmField var firstSearchOfPage: Boolean = false
        @JvmField var recomTab: String? = null
        @JvmField var keywordType: String = "input" //关键词来源
        /**
         * Default page size is 10; setCount stores any value without a range check, including 0 or
         * negative numbers.
         */
        @JvmField var count: Int = 10
        /**
         * Starts at 1, and copyNecessary does not carry it over, so a copy always restarts at 1.
         */
        @JvmField var nativeAutoPlay: Int = 1
        @JvmField var pd: String = "synthesis"
        /**
         * Each CommonParams gets its own FilterParams; copyNecessary leaves the copy with a fresh
         * default one.
         */
        @JvmField var filterParams: FilterParams = FilterParams()
        @JvmField var from: String = ""
        @JvmField var schemeExtra: String = ""
        @JvmField var extraParams: ExtraParams = ExtraParams()
        /**
         * Replaced, not cleared, by resetPerformanceExtraParams, and a copy made by copyNecessary
         * always starts with a new instance.
         */
        @JvmField var performanceExtraParams: PerformanceExtraParams = PerformanceExtraParams()

        fun setCount(count: Int) {
            val fixer = __fixer_ly06__
            // The fixer also receives the new value boxed in the argument array; a non-null result
            // means count keeps its previous value.
            if (fixer != null && fixer.fix("setCount", "(I)V", this, arrayOf<Any?>(count)) != null) {
                return
            }
            this.count = count
        }

        fun setGroupId(groupId: Long) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setGroupId", "(J)V", this, arrayOf<Any?>(groupId)) != null) {
                return
            }
            this.groupId = groupId
        }

        /**
         * Replaces the whole ExtraParams reference; copyNecessary later keeps only its tabName, so
         * enterFrom and subTabName set here are not carried into copies.
         */
        fun setExtraParams(extraParams: ExtraParams) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix(
                    "setExtraParams",
                    "(Lcom/alvabex/feature/search/network/SearchQueryParams\$ExtraParams;)V",
                    this,
                    arrayOf<Any?>(extraParams)
                ) != null
            ) {
                return
            }
            this.extraParams = extraParams
        }

        fun setKeywordType(keywordType: String) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setKeywordType", "(Ljava/lang/String;)V", this, arrayOf<Any?>(keywordType)) != null) {
                return
            }
            this.keywordType = keywordType
        }

        /**
         * Stores the map reference as given, and null is allowed; copies made by copyNecessary
         * share this same map object.
         */
        fun setForceParams(forceParams: Map<String, Any>?) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setForceParams", "(Ljava/util/Map;)V", this, arrayOf<Any?>(forceParams)) != null) {
                return
            }
            this.forceParams = forceParams
        }

        /**
         * Not carried by copyNecessary, so a copy starts with false whatever is set here.
         */
        fun setFirstSearchOfPage(firstSearchOfPage: Boolean) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setFirstSearchOfPage", "(Z)V", this, arrayOf<Any?>(firstSearchOfPage)) != null) {
                return
            }
            this.firstSearchOfPage = firstSearchOfPage
        }

        fun getCount(): Int {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("getCount", "()I", this, arrayOf<Any?>())
                if (result != null) {
                    return result.value as Int
                }
            }
            return count
        }

        fun setNativeAutoPlay(nativeAutoPlay: Int) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setNativeAutoPlay", "(I)V", this, arrayOf<Any?>(nativeAutoPlay)) != null) {
                return
            }
            this.nativeAutoPlay = nativeAutoPlay
        }

        fun setItemId(itemId: Long) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setItemId", "(J)V", this, arrayOf<Any?>(itemId)) != null) {
                return
            }
            this.itemId = itemId
        }

        fun setPd(pd: String) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setPd", "(Ljava/lang/String;)V", this, arrayOf<Any?>(pd)) != null) {
                return
            }
            this.pd = pd
        }

        fun getNativeAutoPlay(): Int {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("getNativeAutoPlay", "()I", this, arrayOf<Any?>())
                if (result != null) {
                    return result.value as Int
                }
            }
            return nativeAutoPlay
        }

        fun setAggrType(aggrType: Int) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setAggrType", "(I)V", this, arrayOf<Any?>(aggrType)) != null) {
                return
            }
            this.aggrType = aggrType
        }

        fun setFrom(from: String) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setFrom", "(Ljava/lang/String;)V", this, arrayOf<Any?>(from)) != null) {
                return
            }
            this.from = from
        }

        fun getPd(): String {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("getPd", "()Ljava/lang/String;", this, arrayOf<Any?>())
                if (result != null) {
                    return result.value as String
                }
            }
            return pd
        }

        fun setSchemeExtra(schemeExtra: String) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setSchemeExtra", "(Ljava/lang/String;)V", this, arrayOf<Any?>(schemeExtra)) != null) {
                return
            }
            this.schemeExtra = schemeExtra
        }

        /**
         * Returns the live FilterParams; it has no setters of its own, so its public fields are
         * changed through this reference.
         */
        fun getFilterParams(): FilterParams {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix(
                    "getFilterParams",
                    "()Lcom/alvabex/feature/search/network/SearchQueryParams\$FilterParams;",
                    this,
                    arrayOf<Any?>()
                )
                if (result != null) {
                    return result.value as FilterParams
                }
            }
            return filterParams
        }

        fun setRecomTab(recomTab: String?) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setRecomTab", "(Ljava/lang/String;)V", this, arrayOf<Any?>(recomTab)) != null) {
                return
            }
            this.recomTab = recomTab
        }

        fun getFrom(): String {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("getFrom", "()Ljava/lang/String;", this, arrayOf<Any?>())
                if (result != null) {
                    return result.value as String
                }
            }
            return from
        }

        fun getGroupId(): Long {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("getGroupId", "()J", this, arrayOf<Any?>())
                if (result != null) {
                    return result.value as Long
                }
            }
            return groupId
        }

        fun getItemId(): Long {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("getItemId", "()J", this, arrayOf<Any?>())
                if (result != null) {
                    return result.value as Long
                }
            }
            return itemId
        }

        fun getAggrType(): Int {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("getAggrType", "()I", this, arrayOf<Any?>())
                if (result != null) {
                    return result.value as Int
                }
            }
            return aggrType
        }

        fun getSchemeExtra(): String {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("getSchemeExtra", "()Ljava/lang/String;", this, arrayOf<Any?>())
                if (result != null) {
                    return result.value as String
                }
            }
            return schemeExtra
        }

        fun getExtraParams(): ExtraParams {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix(
                    "getExtraParams",
                    "()Lcom/alvabex/feature/search/network/SearchQueryParams\$ExtraParams;",
                    this,
                    arrayOf<Any?>()
                )
                if (result != null) {
                    return result.value as ExtraParams
                }
            }
            return extraParams
        }

        /**
         * The returned object is swapped by resetPerformanceExtraParams, so a reference kept
         * across a reset goes on writing to the old object.
         */
        fun getPerformanceExtraParams(): PerformanceExtraParams {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix(
                    "getPerformanceExtraParams",
                    "()Lcom/alvabex/feature/search/network/SearchQueryParams\$PerformanceExtraParams;",
                    this,
                    arrayOf<Any?>()
                )
                if (result != null) {
                    return result.value as PerformanceExtraParams
                }
            }
            return performanceExtraParams
        }

        @Suppress("UNCHECKED_CAST")
        fun getForceParams(): Map<String, Any>? {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("getForceParams", "()Ljava/util/Map;", this, arrayOf<Any?>())
                if (result != null) {
                    return result.value as Map<String, Any>?
                }
            }
            return forceParams
        }

        fun getRecomTab(): String? {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("getRecomTab", "()Ljava/lang/String;", this, arrayOf<Any?>())
                if (result != null) {
                    return result.value as String?
                }
            }
            return recomTab
        }

        fun getKeywordType(): String {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("getKeywordType", "()Ljava/lang/String;", this, arrayOf<Any?>())
                if (result != null) {
                    return result.value as String
                }
            }
            return keywordType
        }

        /**
         * keyword is a constructor val, so this is the only value in CommonParams that cannot be
         * changed after construction except through the fixer.
         */
        fun getKeyword(): String {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("getKeyword", "()Ljava/lang/String;", this, arrayOf<Any?>())
                if (result != null) {
                    return result.value as String
                }
            }
            return keyword
        }

        /**
         * A new object puts every timing field back to its initial value; any holder of the
         * previous instance still sees the old values.
         */
        fun resetPerformanceExtraParams() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("resetPerformanceExtraParams", "()V", this, arrayOf<Any?>()) != null) {
                return
            }
            performanceExtraParams = PerformanceExtraParams()
        }

        // Maps the keyword source to the value reported as "fss"
        fun getFss(): String {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("getFss", "()Ljava/lang/String;", this, arrayOf<Any?>())
                if (result != null) {
                    return result.value as String
                }
            }
            // Examples: keywordType "suggest" gives "sug", "video" gives "input", "hist" gives
            // "search_history", and an unlisted value such as "abc" is returned unchanged by the
            // else branch.
            return when (keywordType) {
                "related_search" -> "related_search"
                "suggest" -> "sug"
                "hist" -> "search_history"
                "input" -> "input"
                "recom" -> "recom_search"
                "video" -> "input"
                "hotlist" -> "default_search"
                else -> keywordType
            }
        }

        // Copies the request-relevant fields; filter, performance and auto-play settings start fresh
        fun copyNecessary(): CommonParams {
            // Used to build params for a follow-up request from the current ones without carrying
            // over per-request state.
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix(
                    "copyNecessary",
                    "()Lcom/alvabex/feature/search/network/SearchQueryParams\$CommonParams;",
                    this,
                    arrayOf<Any?>()
                )
                if (result != null) {
                    return result.value as CommonParams
                }
            }
            // The copy gets keyword, keywordType, count, pd, from, groupId, itemId, aggrType,
            // schemeExtra, forceParams and recomTab from this object; firstSearchOfPage,
            // nativeAutoPlay, filterParams and performanceExtraParams keep their defaults of
            // false, 1 and new instances.
            return CommonParams(
                keyword
            ).apply {
                // Inside apply the bare names refer to the new copy, so this@CommonParams is
                // needed to read from the source object.
                keywordType = this@CommonParams.keywordType
                count = this@CommonParams.count
                pd = this@CommonParams.pd
                from = this@CommonParams.from
                groupId = this@CommonParams.groupId
                itemId = this@CommonParams.itemId
                aggrType = this@CommonParams.aggrType
                schemeExtra = this@CommonParams.schemeExtra
                // Only tabName survives; the new ExtraParams has enterFrom "click_search", an
                // empty subTabName and "search" for both category names.
                extraParams = ExtraParams(this@CommonParams.extraParams.getTabName())
                // A reference assignment, so the source and the copy share one map and a change to
                // its contents shows in both.
                forceParams = this@CommonParams.forceParams
                recomTab = this@CommonParams.recomTab
            }
        }
    }

    /**
     * tabName is fixed at construction; categoryName and firstCategoryName are private with no
     * method assigning them, so their getters return "search" unless the fixer answers.
     */
    class ExtraParams(tabName: String? = null) {
        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }

        @JvmField val tabName: String? = tabName

        /**
         * 搜索的实际跳转类别
         */
        private var categoryName: String = "search"

        /**
         * 搜索的逻辑 tab 类别
         */
        private var firstCategoryName: String = "search"

        /**
         * 从搜索的哪个位置跳转进来
         */
        @JvmField var enterFrom: String = "click_search"

        /**
         * Public and settable both directly and through setSubTabName, and it starts empty.
         */
        @JvmField var subTabName: String = ""

        /**
         * Read by copyNecessary to seed the copy's ExtraParams, so a fixer answer here also
         * changes what copies receive.
         */
        fun getTabName(): String? {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("getTabName", "()Ljava/lang/String;", this, arrayOf<Any?>())
                if (result != null) {
                    return result.value as String?
                }
            }
            return tabName
        }

        fun getFirstCategoryName(): String {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("getFirstCategoryName", "()Ljava/lang/String;", this, arrayOf<Any?>())
                if (result != null) {
                    return result.value as String
                }
            }
            return firstCategoryName
        }

        fun getCategoryName(): String {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("getCategoryName", "()Ljava/lang/String;", this, arrayOf<Any?>())
                if (result != null) {
                    return result.value as String
                }
            }
            return categoryName
        }

        /**
         * enterFrom is a public var starting at "click_search", so the result depends on whatever
         * caller last assigned it.
         */
        fun getEnterFrom(): String {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("getEnterFrom", "()Ljava/lang/String;", this, arrayOf<Any?>())
                if (result != null) {
                    return result.value as String
                }
            }
            return enterFrom
        }

        fun getSubTabName(): String {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("getSubTabName", "()Ljava/lang/String;", this, arrayOf<Any?>())
                if (result != null) {
                    return result.value as String
                }
            }
            return subTabName
        }

        fun setSubTabName(subTabName: String) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setSubTabName", "(Ljava/lang/String;)V", this, arrayOf<Any?>(subTabName)) != null) {
                return
            }
            this.subTabName = subTabName
        }
    }

    /**
     * orderType, durationType and the guide fields are public vars, while filterInfo is private
     * with only a getter, so changing orderType does not update the JSON held in filterInfo.
     */
    class FilterParams {
        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }

        /**
         * Both guide fields start null, and nothing in this class assigns them.
         */
        @JvmField var guideKeyword: String? = null
        @JvmField var guideStr: String? = null

        /**
         * 排序方式
         */
        @JvmField var orderType: String = "default"

        /**
         * 视频时长
         */
        @JvmField var durationType: String = "default"

        /**
         * 筛选参数
         */
        private var filterInfo: String = "{\"order_type\":\"default\"}"

        /**
         * Defaults to "default", the same value written inside the initial filterInfo JSON.
         */
        fun getOrderType(): String {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("getOrderType", "()Ljava/lang/String;", this, arrayOf<Any?>())
                if (result != null) {
                    return result.value as String
                }
            }
            return orderType
        }

        fun getDurationType(): String {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("getDurationType", "()Ljava/lang/String;", this, arrayOf<Any?>())
                if (result != null) {
                    return result.value as String
                }
            }
            return durationType
        }

        /**
         * No method here changes filterInfo, so it returns the initial JSON string unless the
         * fixer answers.
         */
        fun getFilterInfo(): String {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("getFilterInfo", "()Ljava/lang/String;", this, arrayOf<Any?>())
                if (result != null) {
                    return result.value as String
                }
            }
            return filterInfo
        }

        fun getGuideKeyword(): String? {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("getGuideKeyword", "()Ljava/lang/String;", this, arrayOf<Any?>())
                if (result != null) {
                    return result.value as String?
                }
            }
            return guideKeyword
        }

        fun getGuideStr(): String? {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("getGuideStr", "()Ljava/lang/String;", this, arrayOf<Any?>())
                if (result != null) {
                    return result.value as String?
                }
            }
            return guideStr
        }
    }

    /**
     * Uses the usual multiply-by-31 scheme over the same six values equals compares; with
     * requestId 2, a null searchId and offset 20 the running value goes 2, then 62, then 31 * 62 +
     * 20 = 1942 before commonParams and the two flags are folded in.
     */
    override fun hashCode(): Int {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("hashCode", "()I", this, arrayOf<Any?>())
            if (result != null) {
                return result.value as Int
            }
        }
        var result = requestId
        // A null searchId adds 0, so null and a string whose hashCode is 0 hash alike; equals
        // still tells them apart.
        result = 31 * result + (searchId?.hashCode() ?: 0)
        result = 31 * result + offset
        // CommonParams keeps the default Object hashCode, so this term depends on object identity,
        // not on the keyword or other fields.
        result = 31 * result + commonParams.hashCode()
        // Each boolean adds 1 for true and 0 for false at its position.
        result = 31 * result + if (firstQuery) 1 else 0
        result = 31 * result + if (multiStream) 1 else 0
        return result
    }

    /**
     * Compares exactly the fields used by hashCode, so equal objects also have equal hashes,
     * unless the fixer answers only one of the two methods.
     */
    override fun equals(other: Any?): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("equals", "(Ljava/lang/Object;)Z", this, arrayOf(other))
            if (result != null) {
                return result.value as Boolean
            }
        }
        if (this === other) return true
        if (other !is SearchQueryParams) return false
        // The commonParams comparison is reference equality, so two requests built with separate
        // but identical CommonParams objects are not equal.
        return requestId == other.requestId
                && searchId == other.searchId
                && offset == other.offset
                && commonParams == other.commonParams
                && firstQuery == other.firstQuery
                && multiStream == other.multiStream
    }

    /**
     * commonParams prints with the default Object toString, the class name and a hash, not its
     * field values.
     */
    override fun toString(): String {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("toString", "()Ljava/lang/String;", this, arrayOf<Any?>())
            if (result != null) {
                return result.value as String
            }
        }
        return "SearchQueryParams(requestId=$requestId, searchId=$searchId, offset=$offset, commonParams=$commonParams, isFirstQuery=$firstQuery, isMultiStream=$multiStream)"
    }

    /**
     * Collects per-request timing and network data; most timestamps start at -1 and are filled in
     * through the setters or public fields, and recordNetworkParams takes a network snapshot.
     */
    class PerformanceExtraParams {
        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }

        /**
         * Starts at 0 while the other timestamps start at -1, so a check for an unset value must
         * use 0 here and -1 for the rest.
         */
        @JvmField var renderStartTs: Long = 0
        @JvmField var firstScreenReqEnd: Boolean = false
        @JvmField var serverParams: SearchServerParams? = null
        /**
         * Null until a PredictParams is assigned through the public field; getPredictParams may
         * return null.
         */
        @JvmField var predictParams: PredictParams? = null
        @JvmField var version: Int = 1
        @JvmField var keywordConfirmTs: Long = -1
        private var clickSearchTs: Long = -1
        @JvmField var reqStartTs: Long = -1
        private var reqSendTs: Long = -1
        private var respHeaderTs: Long = -1
        private var respBodyTs: Long = -1
        @JvmField var reqReceiveTs: Long = -1
        @JvmField var toStringParsedTs: Long = -1
        @JvmField var reqDataParsedTs: Long = -1
        private var renderEndTs: Long = -1
        private var dataCachedTs: Long = -1
        private var firstResultTs: Long = -1
        /**
         * Both noResult and nextOffset start at -1 and take any value later passed to their
         * setters.
         */
        @JvmField var noResult: Int = -1
        @JvmField var nextOffset: Int = -1
        /**
         * Stays UNKNOWN until recordNetworkParams stores the type reported by NetworkUtils.
         */
        private var networkType: NetworkUtils.NetworkType =
            NetworkUtils.NetworkType.UNKNOWN

        // -1 when the network situation is unknown
        private var networkStatus: Int = -1
        private var dispatchCost: Long = -1

        /**
         * Private and called only from recordNetworkParams, so the status is refreshed only when
         * the network type is.
         */
        private fun recordNetworkStatus() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("recordNetworkStatus", "()V", this, arrayOf<Any?>()) != null) {
                return
            }
            // Reads the situation at the moment of the call; a later change in network quality is
            // not reflected until this runs again.
            val situation = SituationDispatcher.situation.networkSituation
            // Maps the five known situations to 0 through 4, for example Slow gives 3 and OFFLINE
            // gives 4; any other situation falls to -1.
            networkStatus = when (situation) {
                NetworkSituation.Excellent -> 0
                NetworkSituation.Good -> 1
                NetworkSituation.General -> 2
                NetworkSituation.Slow -> 3
                NetworkSituation.OFFLINE -> 4
                else -> -1
            }
        }

        fun getPredictParams(): PredictParams? {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix(
                    "getPredictParams",
                    "()Lcom/alvabex/feature/search/network/SearchQueryParams\$PerformanceExtraParams\$PredictParams;",
                    this,
                    arrayOf<Any?>()
                )
                if (result != null) {
                    return result.value as PredictParams?
                }
            }
            return predictParams
        }

        /**
         * Stores the value without checking it; -1 stays the initial value until this runs.
         */
        fun setNoResult(noResult: Int) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setNoResult", "(I)V", this, arrayOf<Any?>(noResult)) != null) {
                return
            }
            this.noResult = noResult
        }

        fun setReqStartTs(reqStartTs: Long) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setReqStartTs", "(J)V", this, arrayOf<Any?>(reqStartTs)) != null) {
                return
            }
            this.reqStartTs = reqStartTs
        }

        fun setServerParams(serverParams: SearchServerParams?) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix(
                    "setServerParams",
                    "(Lcom/alvabex/landscape/search/specific/result/SearchServerParams;)V",
                    this,
                    arrayOf<Any?>(serverParams)
                ) != null
            ) {
                return
            }
            this.serverParams = serverParams
        }

        fun setFirstScreenReqEnd(firstScreenReqEnd: Boolean) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setFirstScreenReqEnd", "(Z)V", this, arrayOf<Any?>(firstScreenReqEnd)) != null) {
                return
            }
            this.firstScreenReqEnd = firstScreenReqEnd
        }

        /**
         * The status is taken first and the network type second; calling this again overwrites
         * both with new readings.
         */
        fun recordNetworkParams() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("recordNetworkParams", "()V", this, arrayOf<Any?>()) != null) {
                return
            }
            recordNetworkStatus()
            // Uses the application context from GlobalContext, so it does not depend on any
            // activity being alive.
            networkType = NetworkUtils.getNetworkTypeFast(GlobalContext.getApplication())
        }

        fun setNextOffset(nextOffset: Int) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setNextOffset", "(I)V", this, arrayOf<Any?>(nextOffset)) != null) {
                return
            }
            this.nextOffset = nextOffset
        }

        /**
         * Like the other timestamp setters, this stores the caller's value as is; no ordering
         * between timestamps is checked.
         */
        fun setReqReceiveTs(reqReceiveTs: Long) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setReqReceiveTs", "(J)V", this, arrayOf<Any?>(reqReceiveTs)) != null) {
                return
            }
            this.reqReceiveTs = reqReceiveTs
        }

        fun setToStringParsedTs(toStringParsedTs: Long) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setToStringParsedTs", "(J)V", this, arrayOf<Any?>(toStringParsedTs)) != null) {
                return
            }
            this.toStringParsedTs = toStringParsedTs
        }

        fun setReqDataParsedTs(reqDataParsedTs: Long) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setReqDataParsedTs", "(J)V", this, arrayOf<Any?>(reqDataParsedTs)) != null) {
                return
            }
            this.reqDataParsedTs = reqDataParsedTs
        }

        fun setRenderStartTs(renderStartTs: Long) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setRenderStartTs", "(J)V", this, arrayOf<Any?>(renderStartTs)) != null) {
                return
            }
            this.renderStartTs = renderStartTs
        }

        /**
         * Holds prediction timing; unlike the outer timestamps these fields start at 0, and
         * version starts at 1.
         */
        class PredictParams {
            companion object {
                @Volatile
                private var __fixer_ly06__: IFixer? = null
            }

            /**
             * Set only through the public field or setHitPredict; any int is accepted.
             */
            @JvmField var hitPredict: Int = 0
            @JvmField var predictRespRecvedTs: Long = 0

            // 解析(byte->string)耗时
            @JvmField var byte2StrCost: Long = 0
            @JvmField var str2ModelCost: Long = 0
            @JvmField var version: Int = 1

            fun setHitPredict(hitPredict: Int) {
                val fixer = __fixer_ly06__
                // The name passed to fix differs from the Kotlin method name, so a fixer has to
                // match on "set_hit_predict" to intercept this setter.
                if (fixer != null && fixer.fix("set_hit_predict", "(I)V", this, arrayOf<Any?>(hitPredict)) != null) {
                    return
                }
                this.hitPredict = hitPredict
            }

            fun setPredictRespRecvedTs(predictRespRecvedTs: Long) {
                val fixer = __fixer_ly06__
                // The name passed here is "setTick_predict_resp_recved_e", not the method name; a
                // fixer keyed on the method name does not match it.
                if (fixer != null && fixer.fix("setTick_predict_resp_recved_e", "(J)V", this, arrayOf<Any?>(predictRespRecvedTs)) != null) {
                    return
                }
                this.predictRespRecvedTs = predictRespRecvedTs
            }

            fun setByte2StrCost(byte2StrCost: Long) {
                val fixer = __fixer_ly06__
                if (fixer != null && fixer.fix("setByte2StrCost", "(J)V", this, arrayOf<Any?>(byte2StrCost)) != null) {
                    return
                }
                this.byte2StrCost = byte2StrCost
            }

            /**
             * Stores the cost value as given, with no unit conversion or range check.
             */
            fun setStr2ModelCost(str2ModelCost: Long) {
                val fixer = __fixer_ly06__
                if (fixer != null && fixer.fix("setStr2ModelCost", "(J)V", this, arrayOf<Any?>(str2ModelCost)) != null) {
                    return
                }
                this.str2ModelCost = str2ModelCost
            }
        }
    }
}

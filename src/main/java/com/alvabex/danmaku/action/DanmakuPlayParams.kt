/*
 * Holds the fixed parameters of one danmaku play: group and author ids, a category, a JSON log
 * payload, list-play and fullscreen flags, and a section. Every getter, and equals, hashCode and
 * toString, first reads the companion's volatile fixer; if that returns a result, its value is
 * cast to the declared type and returned, otherwise the stored field is used. equals, hashCode and
 * toString read the properties through their custom getters, so a fixer result for a getter also
 * changes how instances compare, hash and print.
 */
package com.alvabex.danmaku.action

import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONObject

/**
 * Plain constructor parameters, not properties; each is copied into the property of the same name
 * below.
 */
class DanmakuPlayParams(
    groupId: Long,
    authorId: Long,
    category: String?,
    logPb: JSONObject?,
    isListPlay: Boolean,
    isFullscreen: Boolean,
    section: String?
) {
    /**
     * The fixer key is the getter name getGroupId with descriptor ()J, so renaming the property
     * means changing this string too.
     */
    val groupId: Long = groupId
        get() {
            // Reading the volatile field once into a local keeps the null check and the fix call
            // on the same instance even if another thread replaces it.
            val fixer: IFixer? = __fixer_ly06__
            if (fixer != null) {
                val result: FixerResult? = fixer.fix("getGroupId", "()J", this, arrayOfNulls<Any>(0))
                if (result != null) {
                    // The cast throws ClassCastException if the fixer's value is not a Long, for
                    // example a boxed Integer.
                    return result.value as Long
                }
            }
            return field
        }
    val authorId: Long = authorId
        get() {
            val fixer: IFixer? = __fixer_ly06__
            if (fixer != null) {
                val result: FixerResult? = fixer.fix("getAuthorId", "()J", this, arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as Long
                }
            }
            return field
        }
    val category: String? = category
        get() {
            val fixer: IFixer? = __fixer_ly06__
            if (fixer != null) {
                val result: FixerResult? = fixer.fix("getCategory", "()Ljava/lang/String;", this, arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as String?
                }
            }
            return field
        }
    val logPb: JSONObject? = logPb
        get() {
            val fixer: IFixer? = __fixer_ly06__
            if (fixer != null) {
                val result: FixerResult? = fixer.fix("getLogPb", "()Lorg/json/JSONObject;", this, arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as JSONObject?
                }
            }
            return field
        }

    val isListPlay: Boolean = isListPlay
        get() {
            val fixer: IFixer? = __fixer_ly06__
            if (fixer != null) {
                // Boolean properties use the key isListPlay, matching their is-prefixed JVM
                // getter, unlike the get-prefixed keys above.
                val result: FixerResult? = fixer.fix("isListPlay", "()Z", this, arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as Boolean
                }
            }
            return field
        }

    val isFullscreen: Boolean = isFullscreen
        get() {
            val fixer: IFixer? = __fixer_ly06__
            if (fixer != null) {
                val result: FixerResult? = fixer.fix("isFullscreen", "()Z", this, arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as Boolean
                }
            }
            return field
        }

    val section: String? = section
        get() {
            val fixer: IFixer? = __fixer_ly06__
            if (fixer != null) {
                val result: FixerResult? = fixer.fix("getSection", "()Ljava/lang/String;", this, arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as String?
                }
            }
            return field
        }

    /**
     * Starts at 0 and has no setter, so only a fixer result can make it differ; it takes no part
     * in equals, hashCode or toString.
     */
    val videoDanmakuCount: Int = 0
        get() {
            val fixer: IFixer? = __fixer_ly06__
            if (fixer != null) {
                val result: FixerResult? = fixer.fix("getVideoDanmakuCount", "()I", this, arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as Int
                }
            }
            return field
        }

    override fun equals(o: Any?): Boolean {
        val fixer: IFixer? = __fixer_ly06__
        if (fixer != null) {
            val result: FixerResult? = fixer.fix(
                "equals",
                "(Ljava/lang/Object;)Z",
                this,
                arrayOf(o)
            )
            if (result != null) {
                return result.value as Boolean
            }
        }
        // The order is identity, then type, then fields; nullable fields compare with ==, so two
        // nulls count as equal.
        return if (this === o)
            true
        else if (o !is DanmakuPlayParams)
            false
        else
            groupId == o.groupId && authorId == o.authorId && category == o.category && logPb == o.logPb && isListPlay == o.isListPlay && isFullscreen == o.isFullscreen && section == o.section
    }

    override fun hashCode(): Int {
        val fixer: IFixer? = __fixer_ly06__
        if (fixer != null) {
            val fixerResult: FixerResult? = fixer.fix("hashCode", "()I", this, arrayOfNulls<Any>(0))
            if (fixerResult != null) {
                return fixerResult.value as Int
            }
        }
        // With groupId=1, authorId=2 and nulls or false elsewhere, the steps give 1, 33, 1023,
        // 31713, 983103, 30476193 and then 944761983; null adds 0, true adds 1, and larger inputs
        // wrap around as Int arithmetic does.
        var result: Int = groupId.hashCode()
        result = 31 * result + authorId.hashCode()
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (logPb?.hashCode() ?: 0)
        result = 31 * result + (if (isListPlay) 1 else 0)
        result = 31 * result + (if (isFullscreen) 1 else 0)
        result = 31 * result + (section?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val fixer: IFixer? = __fixer_ly06__
        if (fixer != null) {
            val result: FixerResult? = fixer.fix(
                "toString",
                "()Ljava/lang/String;",
                this,
                arrayOfNulls<Any>(0)
            )
            if (result != null) {
                return result.value as String
            }
        }
        // Lists the seven constructor values; a null category, logPb or section prints as "null".
        return "DanmakuPlayParams(groupId=" + this.groupId + ", authorId=" + this.authorId + ", category=" + this.category + ", logPb=" + this.logPb + ", isListPlay=" + this.isListPlay + ", isFullscreen=" + this.isFullscreen + ", section=" + this.section + ")"
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}

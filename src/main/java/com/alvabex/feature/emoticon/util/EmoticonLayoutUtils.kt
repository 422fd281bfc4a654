/*
 * Helpers for the emoticon panel: picking how many columns fit the screen, mapping format names to
 * integer codes and back, reading URLs from an Image, finding a LifecycleOwner behind a Context,
 * and spotting tall or concave screens. Each function first passes its arguments to __fixer_ly06__
 * and returns that result's value when it is non-null; otherwise it runs its own body.
 * getBestEmoticonColumns starts the recursive bestEmoticonColumns at four columns.
 * safeCastLifecycleOwner asks getLifecycleOwner at each level of a ContextWrapper chain.
 */
package com.alvabex.feature.emoticon.util

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner
import com.bytedance.common.utility.UIUtils
import com.bytedance.scene.Scene
import com.alvabex.emoticon.protocol.Image
import com.alvabex.image.Image.UrlItem
import com.alvabex.utility.GlobalContext
import com.alvabex.utility.XGUIUtils
import com.alvabex.utility.dpInt
import com.veldavia.builddependencies.fixer.IFixer

object EmoticonLayoutUtils {
@Volatile
private var __fixer_ly06__: IFixer? = null
/**
 * Side margin, subtracted twice from the screen width when fitting columns.
 */
private val itemSpacing = 16.dpInt
private val itemWidth = 76.dpInt
fun getBestEmoticonColumns(): Int {
        val fix = __fixer_ly06__
        if (fix != null) {
            val result = fix.fix(
                "getBestEmoticonColumns", "()I", null, arrayOfNulls<Any>(
                    0
                )
            )
            if (result != null) {
                return result.value as Int
            }
        }
        return bestEmoticonColumns(
            GlobalContext.getApplication(),
            4,
            itemWidth,
            itemSpacing,
            true
        )
    }

/**
 * Adds one column at a time while the gap between columns stays at least 36dp, then keeps the last
 * count whose gap is above 10dp. Example: a 480dp-wide screen with 76dp items and 16dp margins,
 * starting at 4: 480 − 32 − 304 = 144, and 144/3 = 48 ≥ 36, so it tries 5. Then 480 − 32 − 380 =
 * 68, and 68/4 = 17, which is between 10 and 36, so the result is 5.
 */
fun bestEmoticonColumns(
    context: Context,
    columns: Int,
    itemWidth: Int,
    margin: Int,
    isInitial: Boolean
): Int {
    val fix = __fixer_ly06__
    if (fix != null) {
        val result = fix.fix(
            "getBestEmoticonColumns",
            "(Landroid/content/Context;IIIZ)I",
            null,
            arrayOf<Any>(context, Integer.valueOf(columns), Integer.valueOf(itemWidth), Integer.valueOf(margin), java.lang.Boolean.valueOf(isInitial))
        )
        if (result != null) {
            return result.value as Int
        }
    }
    var res = columns
    val containerWidth =
        UIUtils.getScreenWidth(context) - 2 * margin - res * itemWidth
    // Integer division of the leftover width by the number of gaps, so res must be greater than 1
    // here.
    val interval = containerWidth / (res - 1)
    if (interval >= (36).dpInt) {
        res += 1
        res = bestEmoticonColumns(context, res, itemWidth, margin, false)
        return res
    }
    // Only a count reached through recursion is stepped back; the starting count is kept even when
    // its gap is 10dp or less.
    if (!isInitial && interval <= (10).dpInt) {
        return res - 1
    }
    return res
}

fun getFormat(format: String): Int {
    val fix = __fixer_ly06__
    if (fix != null) {
        val result = fix.fix(
            "getFormat",
            "(Ljava/lang/String;)I",
            null,
            arrayOf<Any?>(format)
        )
        if (result != null) {
            return result.value as Int
        }
    }
    // Only the exact lowercase "gif" maps to 2; every other string maps to 1.
    return if ((format == "gif")) 2 else 1
}

/**
 * 安全转换为 LifecycleOwner
 */
fun safeCastLifecycleOwner(context: Context?): LifecycleOwner? {
    val fix = __fixer_ly06__
    if (fix != null) {
        val result = fix.fix(
            "safeCastLifecycleOwner",
            "(Landroid/content/Context;)Landroidx/lifecycle/LifecycleOwner;",
            null,
            arrayOf<Any?>(context)
        )
        if (result != null) {
            return result.value as LifecycleOwner?
        }
    }

    // 先尝试直接获取
    var lifecycleOwner = context?.let { getLifecycleOwner(it) }

    // 如果失败，尝试从 ContextWrapper 中获取
    if (lifecycleOwner !is LifecycleOwner) {
        // With no direct owner, it unwraps one wrapper level and retries. The search ends at the
        // first owner or at a context that is not a wrapper; a null context ends here with null.
        if (context is ContextWrapper) {
            // 递归查找更深层的 ContextWrapper
            return safeCastLifecycleOwner(context.baseContext)
        }
        return null
    }

    // 验证并返回
    return lifecycleOwner
}

fun getFormat(formatCode: Int): String {
    val fix = __fixer_ly06__
    if (fix != null) {
        val result = fix.fix(
            "getFormat",
            "(I)Ljava/lang/String;",
            null,
            arrayOf<Any?>(formatCode)
        )
        if (result != null) {
            return result.value as String
        }
    }
    // Reverses getFormat(String) for code 2; any other code returns the non-gif name.
    return if ((formatCode == 2)) "gif" else "jepg"
}

/** getUrl in function form, for callers that pass the image. */
@JvmName("urlOf")
fun getUrl(image: Image): String = image.getUrl()

fun Image.getUrl(): String {
        val fix = __fixer_ly06__
        if (fix != null) {
            val result = fix.fix(
                "getUrl",
                "(Lcom/alvabex/emoticon/protocol/Image;)Ljava/lang/String;",
                null,
                arrayOf<Any?>(this)
            )
            if (result != null) {
                return result.value as String
            }
        }
        // Returns the empty string when urlList is null or empty.
        return this.urlList?.firstOrNull() ?: ""
    }

/**
 * 获取 LifecycleOwner 的核心方法
 */
fun getLifecycleOwner(context: Context?): LifecycleOwner? {
    val fix = __fixer_ly06__
    if (fix != null) {
        val result = fix.fix(
            "getLifecycleOwner",
            "(Landroid/content/Context;)Landroidx/lifecycle/LifecycleOwner;",
            null,
            arrayOf<Any?>(context)
        )
        if (result != null) {
            return result.value as LifecycleOwner?
        }
    }
    // 1. Activity 直接实现
    if (context is LifecycleOwner) {
        return context
    }

    // 2. Scene 支持
    if (context !is com.bytedance.scene.c.d) {
        return null
    }
    // For a context of type d, the owner is the system service registered as "scene", cast to
    // Scene.
    return context.getSystemService("scene") as Scene
}

@JvmName("urlItemListOf")
fun getUrlItemList(image: Image): List<UrlItem> = image.getUrlItemList()

fun Image.getUrlItemList(): List<UrlItem> {
        val fix = __fixer_ly06__
        if (fix != null) {
            val result = fix.fix(
                "getUrlItemList",
                "(Lcom/alvabex/emoticon/protocol/Image;)Ljava/util/List;",
                null,
                arrayOf<Any?>(this)
            )
            if (result != null) {
                @Suppress("UNCHECKED_CAST")
                return result.value as List<UrlItem>
            }
        }
        // Builds a new list with one UrlItem per URL, in urlList order; it is empty when urlList
        // is null.
        return ArrayList<UrlItem>().apply {
            this@getUrlItemList.urlList?.forEach { i ->
                this.add(UrlItem().apply { this.url = i })
            }
        }
    }

@JvmStatic
fun isFullDisPlayScreen(context: Context?): Boolean {
    val fix = __fixer_ly06__
    if (fix != null) {
        val result = fix.fix(
            "isFullDisPlayScreen",
            "(Landroid/content/Context;)Z",
            null,
            arrayOf<Any?>(context)
        )
        if (result != null) {
            return result.value as Boolean
        }
    }
    // Returns true when height/width is above 16.1/9 (about 1.79) or the screen is concave.
    // 2400×1080 gives 21600 > 17388, so true; 1920×1080 gives 17280, not above 17388, so false
    // unless concave. A null context returns false.
    return (context ?: return false).let {
        (XGUIUtils.getScreenRealHeight(it) * 9 > XGUIUtils.getScreenRealWidth(it) * 16.1
                || XGUIUtils.isConcaveScreen(it))
    }
}
}

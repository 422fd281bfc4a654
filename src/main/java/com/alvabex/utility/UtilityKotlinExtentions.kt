/*
 * Helpers for background work, weak references, list search, view visibility, JSON iteration,
 * resources and unit conversion. Most functions first offer the call to the file-level fixer with
 * their name, signature and arguments, return its value when it gives a non-null result, and
 * otherwise run the plain code. doAsync and uiThread form a pair: doAsync runs a block on a new
 * thread with an AsyncContext that holds the receiver only weakly, and uiThread inside that block
 * returns to the main thread if the receiver still exists.
 */
package com.alvabex.utility

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Looper
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.UIUtils
import com.bytedance.common.utility.concurrent.ThreadPlus
import com.veldavia.builddependencies.fixer.IFixer
import java.lang.ref.WeakReference
import org.json.JSONArray
import org.json.JSONObject

// Hotfix hook: when set, each call below is first offered to it.
@Volatile
private var iFixer: IFixer? = null

fun <T> T.doAsync(task: AsyncContext<T>.() -> Unit) {
    // Reading the volatile hook into a local once keeps the null check and the call on the same
    // value even if the hook changes meanwhile.
    val fixer = iFixer
    if (fixer != null && fixer.fix("doAsync", "(Ljava/lang/Object;Lkotlin/jvm/functions/Function1;)V", null, arrayOf(this, task)) != null) {
        return
    }
    // The AsyncContext holds the receiver only weakly; the block reaches it through uiThread or
    // getWeakRef.
    val asyncContext = AsyncContext(WeakReference(this@doAsync))
    // Each call starts a new ThreadPlus, so blocks from separate doAsync calls may run
    // concurrently; the inner run checks the fixer again with the thread object as receiver.
    object : ThreadPlus() {
        override fun run() {
            val fixer = iFixer
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf()) != null) {
                return
            }
            task(asyncContext)
        }
    }.start()
}

fun <R> AsyncContext<R>.uiThread(task: R.() -> Unit): Boolean {
    val fixer = iFixer
    if (fixer != null) {
        val result = fixer.fix("uiThread", "(Lcom/alvabex/utility/AsyncContext;Lkotlin/jvm/functions/Function1;)Z", null, arrayOf(this, task))
        if (result != null) {
            return result.value as Boolean
        }
    }
    var result: Boolean = false
    // A null referent means the receiver was collected; then nothing runs and the result stays
    // false.
    val target = this@uiThread.getWeakRef().get()
    if (target != null) {
        // On the main thread the block runs at once, before uiThread returns; on any other thread
        // it is posted and runs later.
        if (Looper.getMainLooper() === Looper.myLooper()) {
            target.task()
        } else {
            // The runnable holds target strongly, so the receiver stays reachable until the posted
            // block has run.
            GlobalHandler.getMainHandler().post(object : Runnable {
                override fun run() {
                    val fixer = iFixer
                    if (fixer != null && fixer.fix("run", "()V", this, arrayOf()) != null) {
                        return
                    }
                    target.task()
                }
            })
        }
        // True only means the target was alive and the block was run or queued, not that a posted
        // block has finished.
        result = true
    }
    return result
}

fun <T> T.weakRef(): WeakReference<T> {
    val fixer = iFixer
    if (fixer != null) {
        val result = fixer.fix("weakRef", "(Ljava/lang/Object;)Ljava/lang/ref/WeakReference;", null, arrayOf<Any?>(this))
        if (result != null) {
            return result.value as WeakReference<T>
        }
    }
    return WeakReference<T>(this)
}

fun <T> T.weakWrapper(): T {
    val fixer = iFixer
    if (fixer != null) {
        val result = fixer.fix("weakWrapper", "(Ljava/lang/Object;)Ljava/lang/Object;", null, arrayOf<Any?>(this))
        if (result != null) {
            return result.value as T
        }
    }
    return if (this != null) WeakReferenceWrapper.wrap<T>(this) else this
}

fun <T> List<T>.findFromIndex(fromIndex: Int, condition: (T) -> Boolean): Int {
    val fixer = iFixer
    if (fixer != null) {
        val result = fixer.fix("findFromIndex", "(Ljava/util/List;ILkotlin/jvm/functions/Function1;)I", null, arrayOf(this, fromIndex, condition))
        if (result != null) {
            return result.value as Int
        }
    }
    var result: Int = -1
    // An empty list or a fromIndex at or past size yields -1; fromIndex must not be negative since
    // it is used directly as an index. Example: for [4, 7, 9], fromIndex 1 and condition it > 5,
    // index 1 matches and 1 is returned.
    if (!this.isEmpty() && fromIndex < this.size) {
        for (i in fromIndex..(this.size - 1)) {
            if (condition(this.get(i))) {
                result = i
                break
            }
        }
    }
    return result
}

fun View.setVisibilityGone() {
    val fixer = iFixer
    if (fixer != null && fixer.fix("setVisibilityGone", "(Landroid/view/View;)V", null, arrayOf(this)) != null) {
        return
    }
    UIUtils.setViewVisibility(this, 8)
}

fun View.setVisibilityInVisible() {
    val fixer = iFixer
    if (fixer != null && fixer.fix("setVisibilityInVisible", "(Landroid/view/View;)V", null, arrayOf(this)) != null) {
        return
    }
    UIUtils.setViewVisibility(this, 4)
}

fun View.setVisibilityVisible() {
    val fixer = iFixer
    if (fixer != null && fixer.fix("setVisibilityVisible", "(Landroid/view/View;)V", null, arrayOf(this)) != null) {
        return
    }
    UIUtils.setViewVisibility(this, 0)
}

/**
 * JvmName keeps this nullable overload from clashing on the JVM with the extension, which also
 * compiles to a static method taking a View; a null view is ignored.
 */
@JvmName("setVisibilityVisibleOf")
fun setVisibilityVisible(view: View?) {
    view?.setVisibilityVisible()
}

@JvmName("setVisibilityGoneOf")
fun setVisibilityGone(view: View?) {
    view?.setVisibilityGone()
}

fun JSONArray.forEach(action: (obj: JSONObject?) -> Unit) {
    val fixer = iFixer
    if (fixer != null && fixer.fix("forEach", "(Lorg/json/JSONArray;Lkotlin/jvm/functions/Function1;)V", null, arrayOf(this, action)) != null) {
        return
    }
    // Length is read once before the loop; optJSONObject yields null for entries that are not JSON
    // objects, so action must accept null.
    var i = 0
    val length = this.length()
    while (i < length) {
        action(this.optJSONObject(i))
        ++i
    }
}

fun JSONArray?.isNullOrEmpty(): Boolean {
    val fixer = iFixer
    if (fixer != null) {
        val result = fixer.fix("isNullOrEmpty", "(Lorg/json/JSONArray;)Z", null, arrayOf(this))
        if (result != null) {
            return result.value as Boolean
        }
    }
    return this == null || this!!.length() <= 0
}

fun Context.getDrawableCompat(resId: Int): Drawable? {
    val fixer = iFixer
    if (fixer != null) {
        val result = fixer.fix("getDrawableCompat", "(Landroid/content/Context;I)Landroid/graphics/drawable/Drawable;", null, arrayOf(this, resId))
        if (result != null) {
            return result.value as Drawable?
        }
    }
    return ContextCompat.getDrawable(this, resId)
}

/**
 * Logs through Logger.e under the given tag, passing the possibly null message and the throwable
 * itself.
 */
fun Throwable.log(tag: String = "XGError") {
    val fixer = iFixer
    if (fixer != null && fixer.fix("log", "(Ljava/lang/Throwable;Ljava/lang/String;)V", null, arrayOf(this, tag)) != null) {
        return
    }
    Logger.e(tag, this.message, this)
}

fun Context.safeCastActivity(): Activity? {
    val fixer = iFixer
    if (fixer != null) {
        val result = fixer.fix("safeCastActivity", "(Landroid/content/Context;)Landroid/app/Activity;", null, arrayOf(this))
        if (result != null) {
            return result.value as Activity?
        }
    }
    return XGUIUtils.safeCastActivity(this)
}

fun getDp(size: Float): Float {
    val fixer = iFixer
    if (fixer != null) {
        val result = fixer.fix("getDp", "(F)F", null, arrayOf(size))
        if (result != null) {
            return result.value as Float
        }
    }
    // Multiplies by the application's display density and adds 0.5 so that truncating with toInt
    // rounds to nearest. Example: density 2.75 and size 10 give 27.5 + 0.5 = 28.0, which getDpInt
    // turns into 28; the returned Float itself carries the extra 0.5.
    return size * GlobalContext.getApplication().resources.displayMetrics.density + 0.5f
}

fun getDp(size: Int): Float {
    val fixer = iFixer
    if (fixer != null) {
        val result = fixer.fix("getDp", "(I)F", null, arrayOf(size))
        if (result != null) {
            return result.value as Float
        }
    }
    return getDp(size.toFloat())
}

fun getDpInt(size: Float): Int {
    val fixer = iFixer
    if (fixer != null) {
        val result = fixer.fix("getDpInt", "(F)I", null, arrayOf(size))
        if (result != null) {
            return result.value as Int
        }
    }
    return getDp(size).toInt()
}

fun getDpInt(size: Int): Int {
    val fixer = iFixer
    if (fixer != null) {
        val result = fixer.fix("getDpInt", "(I)I", null, arrayOf(size))
        if (result != null) {
            return result.value as Int
        }
    }
    // Passes the Int to the getDp(Int) overload, so the call meets two more fixer checks before
    // the density math.
    return getDp(size).toInt()
}

fun getSp(size: Float): Float {
    val fixer = iFixer
    if (fixer != null) {
        val result = fixer.fix("getSp", "(F)F", null, arrayOf(size))
        if (result != null) {
            return result.value as Float
        }
    }
    // Scales by TypedValue.applyDimension with the application's display metrics; unlike getDp no
    // 0.5 is added, so getSpInt truncates, turning 20.9 into 20.
    return TypedValue.applyDimension(2, size, GlobalContext.getApplication().resources.displayMetrics)
}

fun getSp(size: Int): Float {
    val fixer = iFixer
    if (fixer != null) {
        val result = fixer.fix("getSp", "(I)F", null, arrayOf(size))
        if (result != null) {
            return result.value as Float
        }
    }
    return getSp(size.toFloat())
}

fun getSpInt(size: Float): Int {
    val fixer = iFixer
    if (fixer != null) {
        val result = fixer.fix("getSpInt", "(F)I", null, arrayOf(size))
        if (result != null) {
            return result.value as Int
        }
    }
    return getSp(size).toInt()
}

fun getSpInt(size: Int): Int {
    val fixer = iFixer
    if (fixer != null) {
        val result = fixer.fix("getSpInt", "(I)I", null, arrayOf(size))
        if (result != null) {
            return result.value as Int
        }
    }
    // Calls getSp(Float) directly, skipping the getSp(Int) overload and its fixer check.
    return getSp(size.toFloat()).toInt()
}

fun getToColor(colorId: Int): Int {
    val fixer = iFixer
    if (fixer != null) {
        val result = fixer.fix("getToColor", "(I)I", null, arrayOf(colorId))
        if (result != null) {
            return result.value as Int
        }
    }
    // Resolves the color against the application context, not an activity.
    return ContextCompat.getColor(GlobalContext.getApplication() as Context, colorId)
}

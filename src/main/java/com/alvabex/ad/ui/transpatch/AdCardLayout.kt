/*
 * Holds an ad card's child views and how long the card has been shown. Each child view is found on
 * its first read through a small lookup object. Every getter and onDraw first ask this class's
 * hot-fix hook, passing the member name, its JVM descriptor, the receiver and the arguments. The
 * default path runs only when the hook is absent or returns null. The card-root lookup reads
 * contentView, and four of the other lookups search inside mCardRoot, so the root is always found
 * before them.
 */
package com.alvabex.ad.ui.transpatch

import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alvabex.ad.ui.AdProgressTextView
import com.alvabex.image.AsyncImageView
import com.veldavia.builddependencies.fixer.IFixer

/**
 * Views resolve on first use through the Lazy fields, not at construction. contentView must be
 * assigned before any getter below is read, or it throws UninitializedPropertyAccessException.
 */
class AdCardLayout protected constructor(): ConstraintLayout(null) {
    /**
     * Epoch milliseconds, taken when the card is constructed.
     */
    private var watchedStart: Long = System.currentTimeMillis()

    /**
     * Root of the inflated card. Only CardRootLookup and CloseLookup read it, and only on their
     * first run, because each Lazy keeps its first result.
     */
    internal lateinit var contentView: View

    /**
     * These use the default synchronized lazy mode, so each lookup runs at most once. Later reads
     * return the cached view, even if contentView is assigned again afterwards.
     */
    private val cardRootLazy: Lazy<ConstraintLayout> = lazy(CardRootLookup(this)::invoke)
    private val iconLazy: Lazy<AsyncImageView> = lazy(IconLookup(this)::invoke)
    private val closeLazy: Lazy<ImageView> = lazy(CloseLookup(this)::invoke)
    private val titleLazy: Lazy<TextView> = lazy(TitleLookup(this)::invoke)
    private val introduceLazy: Lazy<TextView> = lazy(IntroduceLookup(this)::invoke)
    private val buttonLazy: Lazy<AdProgressTextView> = lazy(ButtonLookup(this)::invoke)

    internal val mCardRoot: ConstraintLayout
        get() {
            // The volatile field is copied once, so the null check and the call use the same hook
            // even if it is swapped meanwhile.
            val fixer = fixer
            if (fixer != null) {
                // The descriptor is the JVM signature of this getter. A non-null result skips
                // cardRootLazy, so its lookup does not run on this read.
                val result = fixer.fix("getMCardRoot", "()Landroidx/constraintlayout/widget/ConstraintLayout;", this, arrayOf())
                if (result != null) {
                    return result.value as androidx.constraintlayout.widget.ConstraintLayout
                }
            }
            // The icon, title, introduce and button lookups call this getter to get their parent,
            // so this hook also decides where they search.
            return cardRootLazy.value
        }

    private val mIconIv: AsyncImageView
        get() {
            val fixer = fixer
            if (fixer != null) {
                val result = fixer.fix("getMIconIv", "()Lcom/alvabex/image/AsyncImageView;", this, arrayOf())
                if (result != null) {
                    return result.value as com.alvabex.image.AsyncImageView
                }
            }
            return iconLazy.value
        }

    private val mCloseIv: ImageView
        get() {
            val fixer = fixer
            if (fixer != null) {
                val result = fixer.fix("getMCloseIv", "()Landroid/widget/ImageView;", this, arrayOf())
                if (result != null) {
                    return result.value as android.widget.ImageView
                }
            }
            return closeLazy.value
        }

    private val mTitle: TextView
        get() {
            val fixer = fixer
            if (fixer != null) {
                val result = fixer.fix("getMTitle", "()Landroid/widget/TextView;", this, arrayOf())
                if (result != null) {
                    return result.value as android.widget.TextView
                }
            }
            return titleLazy.value
        }

    private val mIntroduce: TextView
        get() {
            val fixer = fixer
            if (fixer != null) {
                val result = fixer.fix("getMIntroduce", "()Landroid/widget/TextView;", this, arrayOf())
                if (result != null) {
                    return result.value as android.widget.TextView
                }
            }
            return introduceLazy.value
        }

    private val mButton: AdProgressTextView
        get() {
            val fixer = fixer
            if (fixer != null) {
                val result = fixer.fix("getMButton", "()Lcom/alvabex/ad/ui/AdProgressTextView;", this, arrayOf())
                if (result != null) {
                    return result.value as com.alvabex.ad.ui.AdProgressTextView
                }
            }
            return buttonLazy.value
        }

    val watchedDuration: Long
        get() {
            val fixer = fixer
            if (fixer != null) {
                // "()J" declares a long return, so the hook's value must be a boxed Long or the
                // cast throws ClassCastException.
                val result = fixer.fix("getWatchedDuration", "()J", this, arrayOf())
                if (result != null) {
                    return result.value as Long
                }
            }
            // Elapsed milliseconds since construction: built at 1,000 and read at 4,500, it gives
            // 3,500. The value follows the wall clock, so a clock change shifts it.
            return System.currentTimeMillis() - watchedStart
        }

    override fun onDraw(canvas: Canvas) {
        val fixer = fixer
        if (fixer != null) {
            // A non-null result means the hook handled drawing, so super.onDraw is skipped. A null
            // result falls through to normal ConstraintLayout drawing.
            if (fixer.fix("onDraw", "(Landroid/graphics/Canvas;)V", this, arrayOf(canvas)) != null) return
        }
        super.onDraw(canvas)
    }

    companion object {
        // Hot-fix hook: a non-null result from it replaces the original behaviour.
        @Volatile
        private var fixer: IFixer? = null
    }
}

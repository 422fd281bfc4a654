/*
 * Drives one tab of a category strip held in a RecyclerView. The tab shows its title as scaled
 * text or, when the tab style supplies a selection image, as a lazily inflated image, and it can
 * add a lazily inflated badge for counts. Sizes and scales come from styleProvider, while colors
 * and image settings come from CategoryTabStyle, which is refreshed from each TabData.
 * refreshTabStyle measures and caches three widths and must run before applyScale or the click
 * animations, because those interpolate between the cached widths and between normalScale and
 * selectedScale. The selected flag marks the image form and chooses which cached width is the
 * target; a failed or cancelled image load puts the tab back into text form.
 */
package com.alvabex.commonui.view.cetegorytab.newtab

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.text.Layout
import android.text.TextPaint
import android.view.View
import android.view.ViewStub
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.common.utility.UIUtils
import com.alvabex.commonui.utils.ScaleUtils
import com.alvabex.commonui.view.XGBadgeView
import com.alvabex.commonui.view.cetegorytab.TabData
import com.alvabex.commonui.view.cetegorytab.TabItem
import com.alvabex.commonui.view.cetegorytab.theme.CategoryTabStyle
import com.alvabex.commonui.view.textview.CustomScaleSimpleTextView
import com.alvabex.image.AsyncImageView
import com.alvabex.image.FrescoUtils
import com.alvabex.utility.XGUIUtils
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

@Suppress("DEPRECATION")
class CategoryTabViewHolder(itemView: View, private val styleProvider: TabClickListener) :
    RecyclerView.ViewHolder(itemView), TabItem {
    /**
     * The title view is always present. Its text size stays at normalSize, and the selected look
     * comes only from scaleX and scaleY.
     */
    private val textView: CustomScaleSimpleTextView = itemView.findViewById(R.id.n)
    /**
     * Both views stay null until their ViewStub is inflated through getImageView(true) or
     * getBadgeView(true); later calls reuse the stored view.
     */
    private var imageView: AsyncImageView? = null
    private var badgeView: XGBadgeView? = null

    /**
     * Cached pixel widths, filled by refreshTabStyle. normalTextWidth is the title measured at
     * normalSize plus padding. unselectedWidth is the title measured at selectedSize plus padding.
     * selectedWidth is the image width plus padding.
     */
    private var normalTextWidth = 0
    private var unselectedWidth = 0
    private var selectedWidth = 0

    /**
     * Holds the last click animation, so that each animateClick call can cancel it before starting
     * another and two animators never set the width at once.
     */
    private var animator: ValueAnimator? = null
    /**
     * True while the tab is in image form, which makes currentMaxContainerWidth return
     * selectedWidth instead of unselectedWidth. It is separate from itemView.isSelected.
     */
    private var selected = false

    private val context: Context = itemView.context
    private val tabStateHelper = CategoryTabStyle(context)

    /**
     * Click animation length in milliseconds, as ValueAnimator.duration expects.
     */
    private val animationDuration: Long = 200

    /**
     * The holder tags itemView with itself and pads the top by tabMargin converted from dp. A
     * positive tabHeight is used unchanged as pixels; otherwise tabHeightDefault is converted from
     * dp. For example, tabHeight 0 and tabHeightDefault 40 at density 3 give 120 px.
     */
    init {
        itemView.tag = this@CategoryTabViewHolder
        val tabMargin = XGUIUtils.dp2Px(itemView.context, styleProvider.tabMargin)
        XGUIUtils.updatePadding(itemView, 0, tabMargin, 0, 0)
        val height =
            styleProvider.tabHeight?.takeIf { it > 0 } ?: itemView.context?.let {
                UIUtils.dip2Px(
                    it,
                    styleProvider.tabHeightDefault.toFloat()
                ).toInt()
            }
        UIUtils.updateLayout(itemView, -3, height ?: -3)
        // The same maxTextScale is applied again in measureTextWidth, so the measured widths
        // follow the view's font-scale setting.
        styleProvider.maxTextScale?.let { textView.setMaxFontScale(it) }
    }

    /**
     * Builds a fresh TextPaint and returns the pixel width of the current title at textSize, plus
     * textPadding converted from dp; it returns 0 when the text is null. With maxTextScale, the
     * size is the dp value times the smaller of maxTextScale and ScaleUtils.getFontScale. For
     * example, size 16 at density 3, a font scale of 1.3 and a cap of 1.15 give 1.15 × 48 = 55.2
     * px. Without a cap, sp2px converts the size.
     */
    private fun measureTextWidth(textSize: Float): Int {
        // Each method first asks the companion's sFixer, when one is set. A non-null result
        // replaces the method body and, where the method returns something, supplies the return
        // value.
        val fix = sFixer?.fix("getTextWidthBySize", "(F)I", this, arrayOf(textSize))
        if (fix != null) {
            return fix.value as Int
        }
        val textContent: String = textView.text?.toString() ?: return 0
        val material = TextPaint()
        val maxTextScale = styleProvider.maxTextScale
        val textWidth = (if (maxTextScale != null) {
            val max = maxTextScale.coerceAtMost(ScaleUtils.getFontScale(context))
            max * UIUtils.dip2Px(context, textSize)
        } else {
            UIUtils.sp2px(context, textSize)
        })
        material.textSize = textWidth
        val textPadding: Float = UIUtils.dip2Px(context, styleProvider.textPadding.toFloat())
        return (Layout.getDesiredWidth(textContent, material) + textPadding).toInt()
    }

    /**
     * With needCreate the method inflates the image stub once; otherwise it only returns the
     * stored view, which is null until then. The null check matters because an inflated ViewStub
     * leaves the hierarchy, so a second findViewById and inflate would not find it.
     */
    private fun getImageView(needCreate: Boolean = false): AsyncImageView? {
        val fix = sFixer?.fix("getImageView", "(Z)Lcom/alvabex/image/AsyncImageView;", this, arrayOf(needCreate))
        if (fix != null) {
            return fix.value as AsyncImageView?
        }
        if (needCreate && imageView == null) {
            imageView = itemView.findViewById<ViewStub>(R.id.lx).inflate() as? AsyncImageView
        }
        return imageView
    }

    // 获取当前tab的最大宽度
    private val currentMaxContainerWidth: Int
        get() {
            val fix = sFixer?.fix("getCurrentMaxContainerWidth", "()I", this, NO_ARG)
            return if (fix != null) {
                fix.value as Int
            } else {
                (if (selected) {
                    selectedWidth
                } else {
                    unselectedWidth
                })
            }
        }

    /**
     * Follows the same lazy-inflation rule as getImageView, applied to the badge stub.
     */
    private fun getBadgeView(needCreate: Boolean = false): XGBadgeView? {
        val fix = sFixer?.fix("getBadgeView", "(Z)Lcom/alvabex/commonui/view/XGBadgeView;", this, arrayOf(needCreate))
        if (fix != null) {
            return fix.value as XGBadgeView?
        }
        if (needCreate && badgeView == null) {
            badgeView = itemView.findViewById<ViewStub>(R.id.lu).inflate() as? XGBadgeView
        }
        return badgeView
    }


    /**
     * Places the tab between normal (progress 0) and selected (progress 1). The scale is
     * normalScale + (selectedScale − normalScale) × progress, so 1.0, 1.2 and 0.5 give 1.1 for
     * both text and image. The width moves from normalTextWidth to currentMaxContainerWidth in the
     * same way, so 100 px and 140 px at 0.5 give 120 px.
     */
    override fun applyScale(progress: Float) {
        val fix = sFixer?.fix("scaleTextAndTab", "(F)V", this, arrayOf(progress))
        if (fix != null) {
            return
        }
        val selectedScale = styleProvider.selectedScale
        val normalScale = styleProvider.normalScale
        val targetScale = (selectedScale - normalScale) * progress + normalScale
        textView.scaleX = targetScale
        textView.scaleY = targetScale
        getImageView()?.scaleX = targetScale
        getImageView()?.scaleY = targetScale
        val start = normalTextWidth
        val end = currentMaxContainerWidth
        val targetWidth: Float
        if (selectedScale == styleProvider.selectedScale) {
            targetWidth = (end - start) * progress + start
        } else {
            targetWidth = end - (end - normalTextWidth) * progress
        }
        UIUtils.updateLayout(itemView, targetWidth.toInt(), -3)
    }

    /**
     * Styling comes from the selected parameter, which shadows the field, and not from tab;
     * nothing happens when selected is null. A positive tab.badgeCount inflates the badge if
     * needed and shows the number. Otherwise an already inflated badge is hidden.
     */
    override fun refreshTabAndStyle(
            tab: TabData?, selected: TabData?, isRecommend: Boolean,
            hasSelectColorChanged:Boolean) {
        val fix = sFixer?.fix("refreshTabAndStyle", "(Lcom/alvabex/commonui/view/cetegorytab/ICategoryTabData;Lcom/alvabex/commonui/view/cetegorytab/ICategoryTabData;ZZ)V", this, arrayOf(tab, selected, isRecommend, hasSelectColorChanged))
        if (fix != null) {
            return
        }
        selected ?: return

        refreshTabStyle(selected, isRecommend, hasSelectColorChanged)
        if (tab != null && tab.badgeCount > 0) {
            getBadgeView(true)?.let {
                UIUtils.setViewVisibility(it, View.VISIBLE)
                it.setBackgroundDrawable(context.resources.getDrawable(R.color.f4))
                it.showNumber(tab.badgeCount)
            }
        } else {
            getBadgeView()?.let {
                UIUtils.setViewVisibility(it, View.GONE)
            }
        }
    }

    /**
     * Loads data into tabStateHelper, chooses image or text form, and recomputes the cached
     * widths. layoutChanged becomes true when the color flag is set, when the image must change
     * visibility, or when either width changed. It is then passed to setSelectedStyle when
     * isRecommend is set, or to setNormalStyle otherwise, so that resizing happens only when
     * needed.
     */
    override fun refreshTabStyle(data: TabData?, isRecommend: Boolean, hasSelectColorChanged: Boolean) {
        val fix = sFixer?.fix("refreshTabStyle", "(Lcom/alvabex/commonui/view/cetegorytab/ICategoryTabData;ZZ)V", this, arrayOf(data, isRecommend, hasSelectColorChanged))
        if (fix != null) {
            return
        }
        data ?: return
        tabStateHelper.refreshTabData(data)
        var layoutChanged = hasSelectColorChanged
        var _unselectedWidth = unselectedWidth
        var _selectedWidth = selectedWidth

        if (tabStateHelper.isTabSupportImg(isRecommend)) {
            textView.visibility = View.GONE
            selected = true
            //需要重新布局
            if (getImageView(true)?.visibility != View.VISIBLE) {
                layoutChanged = true
            }
            // The image width is selectImgWidth × dip2Px(30) / 90. For example, 180 at density 3
            // gives 180 × 90 / 90 = 180 px, and a zero result falls back to 65 dp.
            val imgWidth = tabStateHelper.selectImgWidth * UIUtils.dip2Px(context, 30f) / 90f
            val imgCalculatedWidth =
                if (imgWidth == 0f) {
                    UIUtils.dip2Px(context, 65f)
                } else {
                    imgWidth
                }
            val textPadding: Float = UIUtils.dip2Px(context, styleProvider.textPadding.toFloat())
            // Padding is added to the image width; 180 px plus 12 dp at density 3 (36 px) gives a
            // selectedWidth of 216.
            _selectedWidth = (imgCalculatedWidth + textPadding).toInt()
        } else {
            selected = false
            textView.visibility = View.VISIBLE
            //需要重新布局
            if (getImageView() != null) {
                if (getImageView()?.visibility != View.GONE) {
                    layoutChanged = true
                }
            }
            getImageView()?.visibility = View.GONE
            // In text form the full width is measured at selectedSize, and selectedWidth keeps
            // whatever the last image branch stored.
            _unselectedWidth = measureTextWidth(styleProvider.selectedSize) // 缓存测量
        }
        // The new widths are stored only after this comparison, so a change such as a longer title
        // still forces a relayout.
        if (unselectedWidth != _unselectedWidth || selectedWidth != _selectedWidth) {
            unselectedWidth = _unselectedWidth
            selectedWidth = _selectedWidth
            layoutChanged = true
        }

        // 缓存测量
        normalTextWidth = measureTextWidth(styleProvider.normalSize)
        textView.textSize = styleProvider.normalSize
        if (isRecommend) {
            setSelectedStyle(layoutChanged)
        } else {
            setNormalStyle(layoutChanged)
        }
    }

    /**
     * Changes only the text. The cached widths stay stale until refreshTabStyle measures again.
     */
    fun setTabText(text: CharSequence?) {
        val fix = sFixer?.fix("setTabText", "(Ljava/lang/CharSequence;)V", this, arrayOf(text))
        if (fix != null) {
            return
        }
        textView.text = text
    }

    /**
     * Always applies the selected color and fake bold. With needLayout, it also jumps the scales
     * to selectedScale and sizes the container: selectedWidth when the style has a select image,
     * otherwise unselectedWidth.
     */
    override fun setSelectedStyle(needLayout: Boolean) {
        val fix = sFixer?.fix("setTabWithSelected", "(Z)V", this, arrayOf(needLayout))
        if (fix != null) {
            return
        }
        itemView.isSelected = true
        textView.setTextColor(tabStateHelper.selectColor)
        val paint = textView.paint
        paint.isFakeBoldText = true
        if (needLayout) {
            textView.scaleX = styleProvider.selectedScale
            textView.scaleY = styleProvider.selectedScale
            val image = getImageView()
            if (image != null) {
                // The image gets the container width minus padding, so a selectedWidth of 216
                // minus 36 px gives 180 px.
                val cutPadding =
                    (selectedWidth - UIUtils.dip2Px(context, styleProvider.textPadding.toFloat()))
                UIUtils.updateLayout(image, cutPadding.toInt(), -3)
                image.scaleX = styleProvider.selectedScale
                image.scaleY = styleProvider.selectedScale
            }
            val containerWidth = if (tabStateHelper.hasSelectImg()) {
                     selectedWidth
                 } else {
                     unselectedWidth
                 }
            UIUtils.updateLayout(itemView, containerWidth, -3)
        }
        // The bitmap loads only when the style has a select image and refreshTabStyle chose image
        // form. The result arrives later, through one of the three callbacks below.
        if (tabStateHelper.hasSelectImg() && selected) {
            FrescoUtils.loadImageBitmap(
                tabStateHelper.selectImg, null,
                object : FrescoUtils.FrescoBitmapCallback<Bitmap?>() {
                    // Hides the text and shows the bitmap, fitted inside the image view with
                    // FIT_CENTER.
                    override fun onSuccess(uri: Uri, bitmap: Bitmap?) {
                        val fix = sFixer?.fix("onSuccess", "(Landroid/net/Uri;Landroid/graphics/Bitmap;)V", this, arrayOf(uri, bitmap))
                        if (fix != null) {
                            return
                        }
                        textView.visibility = View.GONE
                        @Suppress("DEPRECATION")
                        val drawable = BitmapDrawable(bitmap)
                        getImageView()?.visibility = View.VISIBLE
                        getImageView()?.setImageDrawable(drawable)
                        getImageView()?.scaleType = ImageView.ScaleType.FIT_CENTER
                    }

                    // Falls back to text form at unselectedWidth. Clearing selected also makes
                    // later animations target unselectedWidth.
                    override fun onFailure(uri: Uri, throwable: Throwable) {
                        val fix = sFixer?.fix("onFailure", "(Landroid/net/Uri;Ljava/lang/Throwable;)V", this, arrayOf(uri, throwable))
                        if (fix != null) {
                            return
                        }
                        selected = false
                        getImageView()?.setVisibility(View.GONE)
                        textView.visibility = View.VISIBLE
                        UIUtils.updateLayout(itemView, unselectedWidth, -3)
                    }

                    // Uses the same fallback as onFailure.
                    override fun onCancel(uri: Uri) {
                        val fix = sFixer?.fix("onCancel", "(Landroid/net/Uri;)V", this, arrayOf(uri))
                        if (fix != null) {
                            return
                        }
                        selected = false
                        getImageView()?.setVisibility(View.GONE)
                        textView.visibility = View.VISIBLE
                        UIUtils.updateLayout(itemView, unselectedWidth, -3)
                    }
                })
        }
    }

    /**
     * Checks whether the visible element sits exactly at normalScale. With a select image in the
     * style, it reads the image's scaleX, or normalScale if the image is not inflated, which gives
     * true. Otherwise it reads the text's scaleX.
     */
    override val isNormalScale: Boolean
        get() {
            val fix = sFixer?.fix("isNormalScale", "()Z", this, NO_ARG)
            return if (fix != null) {
                fix.value as Boolean
            } else {
                val v = if (tabStateHelper.hasSelectImg()) {
                    getImageView()?.scaleX ?: styleProvider.normalScale
                } else {
                    textView.scaleX
                }
                v.compareTo(styleProvider.normalScale) == 0
            }
        }

    /**
     * Switches to the selected color and bold at once. It then animates over 200 ms from
     * normalScale to selectedScale, and from normalTextWidth to currentMaxContainerWidth, always
     * starting from the normal values. It returns early when the view already has its target
     * width: selectedWidth while the image is showing, otherwise unselectedWidth.
     */
    fun animateClickScaleSelected() {
        val fix = sFixer?.fix("animateClickScaleSelected", "()V", this, NO_ARG)
        if (fix != null) {
            return
        }
        animator?.cancel()
        textView.setTextColor(tabStateHelper.selectColor)
        val paint = textView.paint
        paint.isFakeBoldText = true
        if (getImageView()?.visibility == View.VISIBLE) {
            if (itemView.width == selectedWidth) {
                return
            }
        } else {
            if (itemView.width == unselectedWidth) {
                return
            }
        }
        val _animator = ValueAnimator.ofFloat(0f, 1f)
        _animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val fix = sFixer?.fix("onAnimationUpdate", "(Landroid/animation/ValueAnimator;)V", this, arrayOf(animation))
                if (fix != null) {
                    return
                }
                val value = animation.animatedValue as Float
                val targetScale =
                    styleProvider.normalScale + (styleProvider.selectedScale - styleProvider.normalScale) * value
                textView.scaleY = targetScale
                textView.scaleX = targetScale
                val image = getImageView()
                if (image != null) {
                    image.scaleY = targetScale
                    image.scaleX = targetScale
                }
                // For example, with a normal width of 100 and a maximum of 140, a value of 0.25
                // gives 110 px.
                val targetWidth =
                    (currentMaxContainerWidth - normalTextWidth) * value + normalTextWidth
                UIUtils.updateLayout(itemView, targetWidth.toInt(), -3)
            }
        })
        _animator.duration = animationDuration
        _animator.start()
        // The animator is stored so that the next click can cancel it.
        animator = _animator
    }

    /**
     * Returns the tab to text form with the normal color and regular weight. With needLayout, it
     * resets the text scale and sets the width to normalTextWidth; the hidden image keeps its
     * scale.
     */
    override fun setNormalStyle(needLayout: Boolean) {
        val fix = sFixer?.fix("setTabWithNormal","(Z)V", this, arrayOf(needLayout))
        if (fix != null) {
            return
        }
        selected = false
        itemView.isSelected = false
        textView.visibility = View.VISIBLE
        getImageView()?.visibility = View.GONE
        textView.setTextColor(tabStateHelper.normalColor)
        val paint = textView.paint
        paint.isFakeBoldText = false
        if (needLayout) {
            textView.scaleX = styleProvider.normalScale
            textView.scaleY = styleProvider.normalScale
            UIUtils.updateLayout(itemView, normalTextWidth, -3)
        }
    }

    /**
     * Mirrors animateClickScaleSelected. It first restores text form if the image was showing;
     * because that clears selected, the shrink then starts from unselectedWidth. It animates
     * selectedScale down to normalScale and the width down to normalTextWidth, and it returns
     * early when the view is already at normalTextWidth.
     */
    fun animateClickScaleNormal() {
        val fix = sFixer?.fix("animateClickScaleNormal", "()V", this, NO_ARG)
        if (fix != null) {
            return
        }
        animator?.cancel()
        if (textView.visibility == View.GONE) {
            textView.visibility = View.VISIBLE
            getImageView()?.visibility = View.GONE
            selected = false
        }
        textView.setTextColor(tabStateHelper.normalColor)
        val paint = textView.paint
        paint.isFakeBoldText = false
        if (itemView.width == normalTextWidth) {
            return
        }
        val _animator = ValueAnimator.ofFloat(0f, 1f)
        _animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val fix = sFixer?.fix("onAnimationUpdate", "(Landroid/animation/ValueAnimator;)V", this, arrayOf(animation))
                if (fix != null) {
                    return
                }
                val value = animation.animatedValue as Float
                val targetScale = styleProvider.selectedScale - (styleProvider.selectedScale - styleProvider.normalScale) * value
                textView.scaleY = targetScale
                textView.scaleX = targetScale
                val image = getImageView()
                if (image != null) {
                    image.scaleX = targetScale
                    image.scaleY = targetScale
                }
                val maxWidth = currentMaxContainerWidth
                val targetWidth =
                        maxWidth - (maxWidth - normalTextWidth) * value
                UIUtils.updateLayout(itemView, targetWidth.toInt(), -3)
            }
        })
        _animator.duration = animationDuration
        _animator.start()
        animator = _animator
    }

    companion object {
        @Volatile
        private var sFixer: IFixer? = null
        private val NO_ARG = emptyArray<Any?>()
    }
}

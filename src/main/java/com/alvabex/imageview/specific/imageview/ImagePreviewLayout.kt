/*
 * Shows a full-screen FrameLayout that pages through the images of a PreviewConfig, with a page
 * counter, a save button and an optional extra view supplied by the config's
 * AdditionalViewCallback. initConfig must be called once after construction: it builds the
 * ImagePagerAdapter, lets PageChangeListener keep currentIndex in step with the pager, and routes
 * the back key to the adapter. The PreviewContainer overrides are the layout's side of its
 * contract with the adapter, which receives this layout. onBackgroundAlpha fades the controls
 * together with the backdrop, updateFooterView refreshes the counter and save state for the shown
 * page, and onFinish detaches the layout and notifies the finish listener.
 */
package com.alvabex.imageview.specific.imageview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.bytedance.common.utility.DigestUtils
import com.bytedance.common.utility.UIUtils
import com.bytedance.common.utility.collection.CollectionUtils
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.utils.VUIUtils
import com.alvabex.image.Image
import com.alvabex.imageview.protocol.AdditionalViewCallback
import com.alvabex.imageview.protocol.OnImageChangeListener
import com.alvabex.jupiter.WeakViewHolder
import com.alvabex.touchtileimageview.FixScrollJumpViewPager
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.XGUIUtils
import com.ss.android.article.video.landscape.R
import com.ss.android.common.lib.MobClickCombiner
import org.json.JSONObject
import java.lang.ref.WeakReference

class ImagePreviewLayout @JvmOverloads constructor(context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PreviewContainer {
    private val counterView: TextView
    private val saveButton: View
    private val viewPager: FixScrollJumpViewPager
    private var previewConfig: PreviewConfig? = null
    private var adapter: ImagePagerAdapter? = null
    private var finishListener: OnFinishListener? = null
    /**
     * Selected page; set from the config and then by PageChangeListener. updateFooterView ignores
     * calls for any other index.
     */
    private var currentIndex = 0
    /**
     * Screen size is read once in init and handed to the adapter.
     */
    private var screenWidth: Int
    private var screenHeight: Int
    /**
     * Only set when the callback's view had no parent. It is faded and hidden together with the
     * counter and save button.
     */
    private var extraView: View? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.hb, this)
        counterView = findViewById<View>(R.id.a3r) as TextView
        saveButton = findViewById<View>(R.id.a8k) as TextView
        viewPager = findViewById<View>(R.id.a8r) as FixScrollJumpViewPager

        // 背景
        ViewCompat.setBackground(this, XGContextCompat.getDrawable(context, R.drawable.kb))
        // Starts fully transparent, so the controls and backdrop stay invisible until an alpha
        // arrives through onBackgroundAlpha.
        onBackgroundAlpha(0f)

        XGUIUtils.setOnTouchBackground(saveButton)
        screenWidth = UIUtils.getScreenWidth(context)
        screenHeight = UIUtils.getScreenHeight(context)
    }

    /**
     * The controls take alpha as given, while the background takes it scaled to an int: alpha 0.5
     * gives (254 * 0.5).toInt() = 127, and alpha 1 gives 254.
     */
    override fun onBackgroundAlpha(alpha: Float) {
        val fAlpha =  (254 * alpha).toInt()
        saveButton.alpha = alpha
        counterView.alpha= alpha
        extraView?.alpha  = alpha
        VUIUtils.setBackgroundAlpha(this, fAlpha)
    }

    override fun updateFooterView(index: Int, isLoadingDone: Boolean) {
        // Drops calls for a page other than the selected one, so a neighbouring page cannot
        // overwrite the footer of the shown one.
        if (currentIndex != index) {
            return
        }
        // The counter is 1-based: index 2 of 5 images shows "3/5".
        counterView.text = String.format(
            "%d/%d", index + 1, previewConfig?.getImages()?.size
        )
        // The click handler reads this tag back to pick which image to save.
        saveButton.tag = index
        // Save stays disabled until the page reports that loading is done.
        saveButton.isEnabled = isLoadingDone
    }

    fun initConfig(previewConfig: PreviewConfig) {
        // With no images the layout finishes before anything is wired, so previewConfig and
        // adapter stay null.
        if (CollectionUtils.isEmpty(previewConfig.getImages())) {
            // finish automatically if empty
            onFinish()
            return
        }
        this.previewConfig = previewConfig
        currentIndex = previewConfig.getIndex()

        // init adapter
        adapter = ImagePagerAdapter(
            context, this, previewConfig.getViewWidth(), previewConfig.getViewHeight(),
            screenWidth, screenHeight, previewConfig.getPreImages(),
            previewConfig.getImages(), previewConfig.getIndex(), previewConfig.getViewRectCallback(),
            previewConfig.getAdditionalViewCallback(), previewConfig.getFrom()
        )
        adapter?.setDisappearAnimationOptimizeEnable(previewConfig.isDisappearAnimationOptimizeEnable())
        viewPager.adapter = adapter
        viewPager.setOnPageChangeListener(PageChangeListener(previewConfig, this, previewConfig))
        viewPager.setCurrentItem(currentIndex)

        // configure views
        saveButton.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                val from = previewConfig.getFrom()
                // Picks the tagged index, or 0 if nothing was tagged yet. Local images and images
                // with an empty url are not saved, and the click then does nothing.
                val images = previewConfig.getImages() ?: return
                val url =
                    images[(v.tag as? Int) ?: 0]?.takeIf { !it.isLocal() }?.url?.takeIf { !TextUtils.isEmpty(it) } ?: return
                // The MD5 hex of the url is passed as the cache key.
                val cacheKey = DigestUtils.md5Hex(url)
                ThumbPreviewActivity.saveFrescoCacheToSdcard(context, cacheKey, url, true)
                if (!TextUtils.isEmpty(from)) {
                    MobClickCombiner.onEvent(context, from, "save")
                }
                val callback = previewConfig.getAdditionalViewCallback()
                callback?.onSaveButtonClick(JSONObject())
            }
        })
        // A single image hides the counter.
        if (previewConfig.getImages()?.size == 1) {
            UIUtils.setViewVisibility(counterView, GONE)
        }

        // additional view
        previewConfig.getAdditionalViewCallback()?.let { callback ->
            XGUIUtils.safeCastActivity(context)?.let { activity ->
                callback.getAdditionalView(activity, this)?.also {
                    // A view that already has a parent is neither stored nor added, but the image
                    // change listener is still set on the returned item.
                    if (it.view.parent == null) {
                        extraView = it.view
                        addView(it.view)
                    }
                }?.setOnImageChangeListener(ImageChangeListener(callback, this, previewConfig))
            }
        }

        // enable back key
        isFocusableInTouchMode = true
        requestFocus()
        setOnKeyListener(object : OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                // Only the key-up of Back is consumed and passed to the adapter. Every other
                // event, including the key-down of Back, returns false.
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    adapter?.onBackPressed(false)
                    return true
                }
                return false
            }
        })

        AppLogCompat.onEventV3("xg_image_preview", JSONObject().apply {
            put("from", previewConfig.getFrom())
        })
    }

    /**
     * 表示当前Container是否仍那好
     */
    override fun isContainerAlive() = ViewCompat.isAttachedToWindow(this)
    /**
     * Removes the layout from its parent if it has one, then notifies the finish listener if one
     * was set.
     */
    override fun onFinish() {
        (this.parent as? ViewGroup)?.run { removeFromParent(this, this@ImagePreviewLayout) }
        finishListener?.onFinish()
    }

    /**
     * Hides the overlay controls but leaves the pager and backdrop visible.
     */
    override fun onViewWillFinish() {
        saveButton.visibility = GONE
        counterView.visibility = GONE
        extraView?.visibility = GONE
    }

    fun setOnFinishListener(onFinishListener: OnFinishListener) {
        finishListener = onFinishListener
    }

    interface OnFinishListener {
        fun onFinish()
    }

    class ImageChangeListener(
        private val callback: AdditionalViewCallback, private val layout: ImagePreviewLayout,
        private val config: PreviewConfig
    ) : OnImageChangeListener

    class PageChangeListener(
        private val config: PreviewConfig,
        private val layout: ImagePreviewLayout,
        private val otherConfig: PreviewConfig
    ) : FixScrollJumpViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {
            // Keeps currentIndex in step with the pager, so updateFooterView accepts calls for the
            // new page.
            layout.currentIndex = position
            // The callback gets the newly selected image, or null when images is null or the
            // position is outside the list.
            config.getAdditionalViewCallback()?.onImageChange(otherConfig.getImages()?.getOrNull(position))
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    companion object {

        /**
         * Stores a weak reference to the child in WeakViewHolder before removing it, so the holder
         * does not keep the layout from being collected.
         */
        private fun removeFromParent(viewGroup: ViewGroup, child: View) {
            WeakViewHolder.viewRef = WeakReference(child)
            viewGroup.removeView(child)
        }
    }
}

/*
 * Builds and shows a full-width dialog anchored to the bottom of a landscape screen. It can hold a
 * title, a message that scrolls when long, a row or column of styled buttons, an optional close
 * button and a header image or animation. Callers set everything on a Builder and call create.
 * onCreate then reads those settings, applies the cancel and dismiss behavior and inflates a
 * vertical or horizontal layout. setupView fills in the views, and setContentView triggers
 * onContentChanged, which sizes the window and sets immersive system UI flags. The status bar
 * height is read through a cache in FrequentFunctionCache, which other code can also share.
 */
package com.alvabex.commonui.uikit.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.UIUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.imagepipeline.image.ImageInfo
import com.alvabex.commonui.uikit.basic.XGTextView
import com.alvabex.commonui.view.dialog.SSDialog
import com.alvabex.commonui.view.lottie.AsyncLottieAnimationView
import com.alvabex.image.AsyncImageView
import com.alvabex.jupiter.FrequentFunctionCache
import com.alvabex.utility.ImmersedStatusBarUtils
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.XGUIUtils
import com.alvabex.utility.getDpInt
import com.alvabex.utility.safeCastActivity
import com.alvabex.utility.setVisibilityGone
import com.ss.android.article.base.app.BaseApplication
import com.ss.android.article.video.landscape.R

/**
 * Only Builder.create can build this, since the constructor is private; the theme and context
 * passed to SSDialog come from the builder.
 */
class LandscapeDialog private constructor(builder: Builder) : SSDialog(builder.context, builder.theme) {
    private val builderRef: Builder
    /**
     * Holds the header view that setupView places in the image container, or stays null when no
     * header is shown.
     */
    private var lottieContainer: View? = null
    /**
     * This is the builder's own list object, not a copy, so buttons added to the builder before
     * onCreate runs still appear.
     */
    private val buttons: ArrayList<Builder.ButtonInfo>

    init {
        builderRef = builder
        buttons = builderRef.list
    }

    /**
     * Must run after setContentView, because every lookup here is by id in the inflated layout;
     * the non-null assertions throw if a layout lacks one of these views.
     */
    private fun setupView() {
        val q = builderRef.canceledOnTouchOutside
        val mContentView = findViewById<View>(R.id.landscape_dialog_container)!!
        val mButtonLayout = findViewById<View>(R.id.dialog_button_container) as LinearLayout
        val mRootView = findViewById<View>(R.id.landscape_dialog_parent)!!
        val title = builderRef.titleText
        val titleFont = builderRef.titleFontType
        val titleBoldStyle = if (builderRef.isBold) Typeface.BOLD else Typeface.NORMAL
        val titleGravity = builderRef.titleGravity
        val message = builderRef.contentText
        val messageFont = builderRef.contentFontType
        val messageGravity = builderRef.contentGravity
        val messageClickable = builderRef.contentClickable
        val messageMaxLine = builderRef.maxLine
        val buttonOrientation = builderRef.buttonOrientation
        val needCloseButton = builderRef.needCloseButton
        val onCloseButtonClickListener = builderRef.onCloseButtonClickListener
        val backgroundRes = builderRef.backgroundRes
        val lottieLayout = findViewById<View>(R.id.image_container) as ViewGroup
        val headerImageRes = builderRef.headerImageRes
        var headerImageUrl = builderRef.headerImageUrl
        val assetName = builderRef.assetName
        val imageAssetsPath = builderRef.imageAssetsPath
        var placeHolderImageRes = builderRef.placeHolderImageRes
        var lottieView = builderRef.lottieView
        val isLoop = builderRef.isLoop
        // Used below only to shift the close button in from the edge.
        val statusBarHeight = getStatusBarHeight(getContext())
        // These taps call dismiss, not cancel, so an onCancelListener set on the builder is not
        // called for them.
        if (q) {
            mRootView.setOnClickListener { dismiss() }
            lottieLayout.setOnClickListener { dismiss() }
        }
        val titleView = findViewById<View>(R.id.dialog_title) as XGTextView
        // TextUtils.isEmpty treats both null and "" as empty, and either one hides the title with
        // GONE.
        if (!TextUtils.isEmpty(title)) {
            UIUtils.setViewVisibility(titleView, View.VISIBLE)
            titleView.text = title
            titleView.setFontType(titleFont)
            titleView.typeface = Typeface.defaultFromStyle(titleBoldStyle)
            titleView.gravity = titleGravity
            // Only the CharSequence setTitle overload sets titleMaxLine, so the resource overload
            // leaves it at its previous value, Int.MAX_VALUE by default.
            titleView.maxLines = builderRef.titleMaxLine
        } else {
            titleView.setVisibilityGone()
        }
        if (!TextUtils.isEmpty(message)) {
            val messageView = findViewById<View>(R.id.dialog_text) as XGTextView
            UIUtils.setViewVisibility(messageView, View.VISIBLE)
            messageView.maxLines = messageMaxLine
            messageView.text = message
            messageView.setFontType(messageFont)
            messageView.gravity = messageGravity
            // LinkMovementMethod makes ClickableSpans in the message respond to taps; it extends
            // ScrollingMovementMethod, so the check inside the posted runnable keeps it.
            if (messageClickable) {
                messageView.movementMethod = LinkMovementMethod.getInstance()
                messageView.highlightColor =
                    XGContextCompat.getColor(context, R.color.landscape_dialog_link_highlight)
            }
            if (TextUtils.isEmpty(title)) {
                UIUtils.updateLayoutMargin(messageView, -3, 0, -3, -3)
            }
            // Posting defers the check until after layout, because lineCount is 0 before the text
            // has been laid out.
            messageView.post(object : Runnable {
                override fun run() {
                    // Reaching exactly maxLine also counts: with the default maxLine of 3, a
                    // message of three or more lines becomes scrollable and shows the mask view.
                    if (messageView.lineCount >= messageMaxLine) {
                        if (messageView.movementMethod == null) {
                            messageView.movementMethod = ScrollingMovementMethod.getInstance()
                        }
                        val indicatorView = findViewById<View>(R.id.dialog_text_mask)!!
                        UIUtils.setViewVisibility(indicatorView, View.VISIBLE)
                        // Wrapping in SpannableStringBuilder keeps any spans in the message, and
                        // the trailing newline adds one more line to scroll through.
                        messageView.text = SpannableStringBuilder(message).append("\n")
                    }
                }
            })
        }
        // An expand view (e.g. a link under the reward message) goes right below the message.
        builderRef.expandView?.let { expand ->
            val messageView = findViewById<View>(R.id.dialog_text)
            // If the message view or its parent is missing, the expand view is not added anywhere.
            val parent = messageView?.parent as? ViewGroup
            if (parent != null) {
                // Detaching first is required, because addView throws IllegalStateException for a
                // view that already has a parent.
                UIUtils.detachFromParent(expand)
                // Insertion happens whether or not the message itself is visible, so an empty
                // message still leaves the expand view in place.
                parent.addView(expand, parent.indexOfChild(messageView) + 1)
            }
        }
        if (needCloseButton) {
            val closeButton = findViewById<View>(R.id.dialog_close_button)!!
            UIUtils.setViewVisibility(closeButton, View.VISIBLE)
            // Negative translation moves the button left. For example, a status bar of 72 px plus
            // 8dp (24 px at density 3) gives -96 px.
            closeButton.translationX = -(statusBarHeight + getDpInt(8)).toFloat()
            // The caller's close listener runs first; cancel then calls any onCancelListener and
            // dismisses the dialog.
            closeButton.setOnClickListener { v ->
                if (onCloseButtonClickListener != null) {
                    onCloseButtonClickListener.onClick(v)
                }
                this@LandscapeDialog.cancel()
            }
        }
        // Horizontal layouts use this 8dp gap as a left margin; vertical layouts use the 12dp
        // value below as a top margin. All four sizes are converted to pixels once.
        val btnMarginSpace = UIUtils.dip2Px(context, 8f).toInt()
        val btnMarginZongSpace = UIUtils.dip2Px(context, 12f).toInt()
        val btnHeight = UIUtils.dip2Px(context, 44f).toInt()
        val btnWidth = UIUtils.dip2Px(context, 209f).toInt()
        var index = 0
        // Buttons are laid out in list order, which the index argument of Builder.addButton
        // controls.
        for (buttonInfo in buttons) {
            when (buttonInfo.which) {
                // primary style button (101: the single button its callers add)
                2, 101 -> {
                    val button = XGTextView(context)
                    val params = LinearLayout.LayoutParams(btnWidth, btnHeight)
                    button.gravity = Gravity.CENTER
                    button.setFontType(4)
                    button.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    button.background = XGContextCompat.getDrawable(context, R.drawable.landscape_dialog_primary_button_bg)
                    button.setTextColor(XGContextCompat.getColor(context, R.color.landscape_dialog_primary_button_text))
                    button.text = buttonInfo.text
                    // The container's orientation is set again for every created button, so if no
                    // button is created it keeps the orientation from the layout XML.
                    if (buttonOrientation == LinearLayout.VERTICAL) {
                        if (index > 0) {
                            params.topMargin = btnMarginZongSpace
                        }
                        mButtonLayout.orientation = LinearLayout.VERTICAL
                    } else {
                        if (index > 0) {
                            params.leftMargin = btnMarginSpace
                        }
                        mButtonLayout.orientation = LinearLayout.HORIZONTAL
                    }
                    mButtonLayout.addView(button, params)
                    buttonInfo.buttonView = button
                }
                // secondary style button
                3 -> {
                    val button = XGTextView(context)
                    val params = LinearLayout.LayoutParams(btnWidth, btnHeight)
                    button.gravity = Gravity.CENTER
                    button.setFontType(7)
                    button.setTextColor(XGContextCompat.getColor(context, R.color.landscape_dialog_secondary_button_text))
                    button.text = buttonInfo.text
                    button.background = XGContextCompat.getDrawable(context, R.drawable.landscape_dialog_secondary_button_bg)
                    if (buttonOrientation == LinearLayout.VERTICAL) {
                        mButtonLayout.orientation = LinearLayout.VERTICAL
                        if (index > 0) {
                            params.topMargin = btnMarginZongSpace
                        }
                    } else {
                        mButtonLayout.orientation = LinearLayout.HORIZONTAL
                        if (index > 0) {
                            params.leftMargin = btnMarginSpace
                        }
                    }
                    mButtonLayout.addView(button, params)
                    buttonInfo.buttonView = button
                }
            }
            // Every created button gets the same handling: the builder's listener gets this dialog
            // and the button's which value, and then the dialog is dismissed. Entries whose which
            // is none of 2, 3 and 101 get no view and no listener, but they still advance index. A
            // later button can therefore get a leading margin even if it is the first one shown.
            val btn = buttonInfo
            if (btn.buttonView != null) {
                btn.buttonView!!.setOnClickListener { v ->
                    val listener = btn.listener
                    listener?.onClick(this@LandscapeDialog, btn.which)
                    // dismiss is used rather than cancel, so a button click never reaches
                    // onCancelListener.
                    if (btn.dismissOnClick) dismiss()
                }
            }
            index++
        }
        // imageAssetsPath, backgroundRes and expandView alone do not make the header area visible.
        val hasLottieLayout = headerImageRes != 0 ||
                !TextUtils.isEmpty(headerImageUrl) ||
                placeHolderImageRes != 0 ||
                !TextUtils.isEmpty(assetName) ||
                lottieView != null

        if (hasLottieLayout) {
            UIUtils.setViewVisibility(lottieLayout, View.VISIBLE)
        }

        val background = findViewById<View>(R.id.landscape_dialog_background) as ImageView
        // Measuring with UNSPECIFIED gives the root's natural height before layout. It runs before
        // the header view is added further down, so that view is not part of the measured height.
        mRootView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        background.layoutParams.height = mRootView.measuredHeight
        // The width takes whatever XGUIUtils.getScreenRealHeight returns.
        background.layoutParams.width = XGUIUtils.getScreenRealHeight(context)
        // With no backgroundRes, the background image keeps whatever the layout XML gave it.
        if (backgroundRes != null) {
            background.scaleType = ImageView.ScaleType.FIT_XY
            background.setImageResource(backgroundRes)
        }

        if (hasLottieLayout) {
            // Without a placeholder, a plain color resource stands in while the Lottie animation
            // or the image loads.
            placeHolderImageRes = if (placeHolderImageRes == 0) R.color.landscape_dialog_image_placeholder else placeHolderImageRes

            // Both bounds are in pixels, from 280dp and 140dp; only the Fresco image path uses
            // them.
            val maxWidth = getDpInt(280)
            val maxHeight = getDpInt(140)

            // Sources are tried in this order: a view from the builder is used as it is; otherwise
            // assetName gives a Lottie animation; otherwise a Fresco image is loaded from
            // headerImageRes or headerImageUrl.
            if (lottieView == null) {
                if (!TextUtils.isEmpty(assetName)) {
                    val lottie = AsyncLottieAnimationView(context)
                    lottieView = lottie
                    if (!TextUtils.isEmpty(imageAssetsPath)) {
                        lottie.imageAssetsFolder = imageAssetsPath
                    }
                    lottie.loop(isLoop)
                    lottie.setAnimationAsync(assetName, placeHolderImageRes)
                } else {
                    val asyncImage = AsyncImageView(context)
                    lottieView = asyncImage
                    asyncImage.setPlaceHolderImage(placeHolderImageRes)
                    val hierarchy = asyncImage.hierarchy
                    hierarchy?.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
                    val listener = object : BaseControllerListener<ImageInfo>() {
                        override fun onFinalImageSet(
                            id: String?,
                            imageInfo: ImageInfo?,
                            anim: Animatable?
                        ) {
                            super.onFinalImageSet(id, imageInfo, anim)
                            // Without image info there is no size to fit, so the height is left
                            // unchanged.
                            if (imageInfo == null) return
                            val params = asyncImage.layoutParams
                            if (params != null) {
                                // Once the height has reached the cap, later final-image callbacks
                                // leave it alone.
                                if (params.height == maxHeight) {
                                    return
                                }
                                // Keeps the image's aspect ratio at maxWidth, capped at
                                // maxHeight. For example, an 800x400 image gives 400 * 280dp /
                                // 800 = 140dp, in pixels. This uses integer division, and a zero
                                // image width would throw ArithmeticException.
                                params.height = minOf(imageInfo.height * maxWidth / imageInfo.width, maxHeight)
                                asyncImage.layoutParams = params
                            }
                        }
                    }
                    var uri = headerImageUrl
                    if (headerImageRes != 0) {
                        uri = "res://" + context.packageName + "/" + headerImageRes
                    }
                    val controller = Fresco.newDraweeControllerBuilder()
                        .setUri(uri)
                        .setControllerListener(listener)
                        .setAutoPlayAnimations(true)
                    // Passing the old controller lets Fresco reuse it instead of building a new
                    // one for this view.
                    asyncImage.controller = (controller as PipelineDraweeControllerBuilder)
                        .setOldController(asyncImage.controller)
                        .build()
                }
            }

            lottieContainer = lottieView
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            // A view from the builder may already sit in another parent, and detaching it keeps
            // addView from throwing.
            UIUtils.detachFromParent(lottieView)
            lottieLayout.addView(lottieView, params)
        }
    }

    /**
     * cancel also ends up here, because Dialog.cancel calls dismiss. The full-screen mode with
     * hidden navigation comes back after every close while the flag keeps its default of true.
     */
    override fun dismiss() {
        super.dismiss()
        if (builderRef.hideStatusBarWhenDialogDismiss) {
            ImmersedStatusBarUtils.enterFullScreenHideNavigation(context.safeCastActivity())
        }
    }

    /**
     * setContentView triggers this, so the window's size, bottom gravity and system UI flags are
     * set before setupView fills the views.
     */
    public override fun onContentChanged() {
        val window = window
        if (window != null) {
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window.setGravity(Gravity.BOTTOM)
            var uiOptions: Int
            // From KitKat on, sticky immersive mode is used; older versions get low-profile mode
            // with a stable full-screen layout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                uiOptions =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            } else {
                uiOptions =
                    View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            val decorView = window.decorView
            decorView.systemUiVisibility = uiOptions
        }
        super.onContentChanged()
    }

    /**
     * Behavior flags and listeners are applied before the content is inflated, and setupView must
     * follow setContentView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        builderRef.dimAlpha
        val onCancelListener = builderRef.onCancelListener
        val onDismissListener = builderRef.onDismissListener
        val canceledOnTouchOutside = builderRef.canceledOnTouchOutside
        val buttonOrientation = builderRef.buttonOrientation
        setCanceledOnTouchOutside(canceledOnTouchOutside)
        // Only false is applied here, so by default the dialog stays cancelable.
        if (!builderRef.canBackDismiss) {
            setCancelable(false)
        }
        if (onCancelListener != null) {
            setOnCancelListener(onCancelListener)
        }
        if (onDismissListener != null) {
            setOnDismissListener(onDismissListener)
        }
        // Only LinearLayout.VERTICAL (1) selects the vertical layout; any other value, including
        // the default 0, uses the horizontal one.
        if (buttonOrientation == LinearLayout.VERTICAL) {
            setContentView(R.layout.landscape_dialog_vertical)
        } else {
            setContentView(R.layout.landscape_dialog_horizontal)
        }
        setupView()
    }

    /**
     * Collects all settings as chainable setters that return this. The dialog reads them only in
     * onCreate, so changes made after create but before the dialog is first shown still take
     * effect.
     */
    class Builder @JvmOverloads constructor(context: Context, theme: Int = R.style.landscape_dialog) {
        internal val context: Context
        internal val theme: Int
        internal var titleText: CharSequence? = null
            private set
        internal var titleFontType = 3
            private set
        internal var isBold = true
            private set
        internal var titleGravity = Gravity.LEFT
            private set
        internal var contentText: CharSequence? = null
            private set
        internal var contentFontType = 5
            private set
        internal var contentGravity = Gravity.LEFT
            private set
        internal var contentClickable = false
            private set
        internal var maxLine = 3
            private set
        internal var titleMaxLine = Int.MAX_VALUE
            private set
        /**
         * 0 equals LinearLayout.HORIZONTAL.
         */
        internal var buttonOrientation = 0
            private set
        /**
         * The initial capacity of 4 is only a starting size; the list grows as more buttons are
         * added.
         */
        internal var list = ArrayList<ButtonInfo>(4)
            private set
        internal var needCloseButton = false
            private set
        internal var onCloseButtonClickListener: View.OnClickListener? = null
            private set
        internal var dimAlpha = 0.7f
            private set
        internal var onCancelListener: DialogInterface.OnCancelListener? = null
            private set
        internal var onDismissListener: DialogInterface.OnDismissListener? = null
            private set
        internal var canceledOnTouchOutside = true
            private set
        internal var canBackDismiss = true
            private set
        /**
         * null means no background is set, so the layout's own background stays.
         */
        internal var backgroundRes: Int? = null
            private set
        internal var headerImageRes = 0 //资源ID
            private set
        internal var placeHolderImageRes = 0 //占位图的ID
            private set
        internal var headerImageUrl: String? = null
            private set
        internal var assetName: String? = null
            private set
        internal var isLoop = true
            private set
        internal var imageAssetsPath: String? = null
            private set
        internal var lottieView: View? = null
            private set
        internal var expandView: View? = null
            private set
        internal var hideStatusBarWhenDialogDismiss = true
            private set

        init {
            this.context = context
            this.theme = theme
        }

        /**
         * Passing null or "" as text hides the title.
         */
        @JvmOverloads
        fun setTitle(
            text: CharSequence?,
            isBold: Boolean = true,
            gravity: Int = Gravity.LEFT,
            type: Int = 3,
            maxLines: Int = Int.MAX_VALUE
        ): Builder {
            titleMaxLine = maxLines
            titleText = text
            this.isBold = isBold
            titleGravity = gravity
            titleFontType = type
            return this
        }

        @JvmOverloads
        fun setTitle(
            resId: Int,
            isBold: Boolean = true,
            gravity: Int = Gravity.LEFT,
            type: Int = 3
        ): Builder {
            // A resId of 0 leaves every title setting unchanged, and this overload never touches
            // titleMaxLine.
            if (resId != 0) {
                titleText = context.getString(resId)
                this.isBold = isBold
                titleGravity = gravity
                titleFontType = type
            }
            return this
        }

        /**
         * The maxLines default is the current maxLine, so leaving it out keeps a value set earlier
         * by setMessageMaxLine.
         */
        @JvmOverloads
        fun setMessage(
            text: CharSequence?,
            gravity: Int = Gravity.LEFT,
            clickable: Boolean = false,
            type: Int = 5,
            maxLines: Int = maxLine
        ): Builder {
            maxLine = maxLines
            contentText = text
            contentGravity = gravity
            contentClickable = clickable
            contentFontType = type
            return this
        }

        @JvmOverloads
        fun setMessage(
            resId: Int,
            gravity: Int = Gravity.LEFT,
            clickable: Boolean = false,
            type: Int = 5
        ): Builder {
            // A resId of 0 changes nothing, and this overload never changes maxLine.
            if (resId != 0) {
                contentText = context.getString(resId)
                contentGravity = gravity
                contentClickable = clickable
                contentFontType = type
            }
            return this
        }

        /**
         * Resolves the string resource and appends the button, using font size 4 and index -1.
         */
        fun addButton(which: Int, btnText: Int, listener: DialogInterface.OnClickListener? = null): Builder {
            return addButton(
                which,
                context.getString(btnText),
                4,
                -1,
                listener
            )
        }

        /** dismissOnClick false: the dialog stays open after this button is clicked. */
        fun addButton(
            which: Int,
            btnText: Int,
            dismissOnClick: Boolean,
            listener: DialogInterface.OnClickListener?
        ): Builder {
            // This works because that overload appends with index -1, which makes the new button
            // the last element.
            addButton(which, btnText, listener)
            list[list.size - 1].dismissOnClick = dismissOnClick
            return this
        }

        fun addButton(
            which: Int,
            text: CharSequence?,
            listener: DialogInterface.OnClickListener?
        ): Builder {
            return addButton(which, text, 4, -1, listener)
        }

        /**
         * A negative index appends the button. Indexes 0 to size-1 insert it before the existing
         * entry. Any larger index throws, including index equal to size. For example, with two
         * buttons, index 1 inserts before the second one and index 2 throws.
         */
        fun addButton(
            which: Int,
            text: CharSequence?,
            fontSize: Int,
            index: Int,
            listener: DialogInterface.OnClickListener?
        ): Builder {
            if (index > list.size - 1) {
                throw IndexOutOfBoundsException(index.toString())
            }
            val buttonInfo = ButtonInfo()
            buttonInfo.which = which
            buttonInfo.index = index
            buttonInfo.text = text
            buttonInfo.listener = listener
            buttonInfo.fontSize = fontSize
            if (index < 0) {
                list.add(buttonInfo)
            } else {
                list.add(index, buttonInfo)
            }
            return this
        }

        fun setOnCancelListener(listener: DialogInterface.OnCancelListener?): Builder {
            onCancelListener = listener
            return this
        }

        fun setOnDismissListener(listener: DialogInterface.OnDismissListener?): Builder {
            onDismissListener = listener
            return this
        }

        /** false keeps the dialog open on the back key (and on touches outside it). */
        fun setCanBackDismiss(canBackDismiss: Boolean): Builder {
            this.canBackDismiss = canBackDismiss
            return this
        }

        fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): Builder {
            this.canceledOnTouchOutside = canceledOnTouchOutside
            return this
        }

        /**
         * The listener runs before the dialog cancels itself, and null is allowed.
         */
        fun setNeedCloseButton(
            needCloseButton: Boolean,
            closeButtonClickListener: View.OnClickListener? = null
        ): Builder {
            this.needCloseButton = needCloseButton
            onCloseButtonClickListener = closeButtonClickListener
            return this
        }

        fun setButtonOrientation(buttonOrientation: Int): Builder {
            this.buttonOrientation = buttonOrientation
            return this
        }

        /** The callers' other name for setButtonOrientation (0 horizontal, 1 vertical). */
        fun setButtonStyle(buttonStyle: Int): Builder {
            return setButtonOrientation(buttonStyle)
        }

        fun setMessageMaxLine(maxLine: Int): Builder {
            this.maxLine = maxLine
            return this
        }

        /**
         * The argument is a drawable resource id, shown with FIT_XY scaling behind the dialog.
         */
        fun setBackGround(backgroundRes: Int): Builder {
            this.backgroundRes = backgroundRes
            return this
        }

        /**
         * A header resource set with setHeaderImage takes priority over this URL.
         */
        fun setHeaderImageUrl(url: String?): Builder {
            headerImageUrl = url
            return this
        }

        /** A view shown below the message. */
        fun setExpandView(view: View?): Builder {
            expandView = view
            return this
        }

        /**
         * A nonzero id is enough to show the header area, and it takes priority over any header
         * URL.
         */
        fun setHeaderImage(resId: Int): Builder {
            headerImageRes = resId
            return this
        }

        /**
         * Only builds the dialog; the caller must still show it.
         */
        fun create(): LandscapeDialog {
            return LandscapeDialog(this)
        }

        /**
         * An inner class, so each instance keeps a reference to its Builder. buttonView stays null
         * until setupView creates a view for a which value of 2, 3 or 101.
         */
        inner class ButtonInfo {
            var which = 2
            var index = -1
            var listener: DialogInterface.OnClickListener? = null
            var text: CharSequence? = null
            var fontSize = -1
            var buttonView: XGTextView? = null
            var dismissOnClick = true
        }
    }

    companion object {
        /**
         * The call counter in FrequentFunctionCache goes up on every call, logged or not. A cached
         * value is returned only when the optimization flag is on and the cached height is
         * nonzero, so a measured 0 is always fetched again.
         */
        private fun getStatusBarHeight(context: Context): Int {
            Logger.v(
                "immersive_fps_opt",
                "getStatusBarHeight count" + FrequentFunctionCache.statusBarHeightCallCount++
            )
            if (BaseApplication.sFrequentFunctionOptEnable && FrequentFunctionCache.statusBarHeight != 0) {
                return FrequentFunctionCache.statusBarHeight
            }
            // The cache is written even when the flag is off, so a later call made with the flag
            // on can reuse this value.
            FrequentFunctionCache.statusBarHeight = UIUtils.getStatusBarHeight(context)
            return FrequentFunctionCache.statusBarHeight
        }
    }
}

/*
 * Builds a title bar as a RelativeLayout in code: a back view and a left LinearLayout on the left,
 * a centred single-line title, a right LinearLayout that holds a right text button, and a
 * one-pixel bottom divider, all driven by XML attributes read in the constructor. The constructor
 * runs initAttrs and then initView. initView reads pixel sizes, sets the background, which also
 * adjusts the status bar text colour through setStatusBarMode, and creates the children in a fixed
 * order. Extra buttons come from generateButton, which inserts them into the left or right layout
 * and schedules a one-shot layout pass that narrows the title so it stays clear of both sides.
 * Clicks on the back view, title and right text go through onClick to an IXGTitleBarClickListener
 * unless a caller replaces their click listener. Every method first offers its call to a static
 * IFixer and skips its own body when that call returns a result.
 */
package com.alvabex.commonui.uikit.bar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.DrawableUtils;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.UIUtils;
import com.alvabex.commonui.uikit.basic.XGButton;
import com.alvabex.commonui.uikit.basic.XGTextView;
import com.alvabex.commonui.uikit.theme.ThemeResMapper;
import com.alvabex.jupiter.FrequentFunctionCache;
import com.alvabex.utility.ImmersedStatusBarUtils;
import com.alvabex.utility.XGContextCompat;
import com.alvabex.utility.XGUIUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.base.app.BaseApplication;
import com.ss.android.article.video.landscape.R;

/**
 * Implements OnClickListener itself so the back view, the title and the right text can share one
 * handler; see onClick.
 */
public class XGTitleBar extends RelativeLayout implements View.OnClickListener {

    /**
     * Static IFixer read at the start of every method. Each method copies it into a local. When it
     * is non-null and its call returns a non-null FixerResult, the method returns that result's
     * value, or a void method skips its body. When it is null, the normal body runs. Because the
     * field is volatile, a value set from another thread is seen on the next call.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * Style of a generated button. PRIMARY builds a plain TextView and BUTTON builds an XGButton.
     * The int code is what the right-button-style attribute stores.
     */
    public enum BUTTON_STYLE {
        PRIMARY(0), BUTTON(1);

        /**
         * The enum has its own IFixer field, checked in the same way as the outer class's field.
         */
        private static volatile IFixer __fixer_ly06__;
        private int code;

        BUTTON_STYLE(int c) {
            code = c;
        }

        /**
         * Maps an attribute code to a style. 1 gives BUTTON, and any other value falls back to
         * PRIMARY, including 0 and unknown codes such as 7.
         */
        public static BUTTON_STYLE getByCode(int code) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("getByCode", "(I)Lcom/alvabex/commonui/uikit/bar/XGTitleBar$BUTTON_STYLE;", null, new Object[]{Integer.valueOf(code)});
                if (fix != null) {
                    return (BUTTON_STYLE) fix.value;
                }
            }
            switch (code) {
                case 1:
                    return BUTTON;
                default:
                    return PRIMARY;
            }
        }

        /**
         * Returns the code the style was built with, which getByCode maps back to the same
         * constant.
         */
        public int getCode() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("getCode", "()I", this, new Object[0]);
                if (fix != null) {
                    return ((Integer) fix.value).intValue();
                }
            }
            return this.code;
        }
    }

    /**
     * The defaults below are resource ids. Colour ids go through ThemeResMapper with xgTheme
     * before they are resolved, so the colour shown depends on the theme.
     */
    public static final int DEFAULT_BACKGROUND_COLOR = R.color.p;
    public static final int DEFAULT_BACK_ICON = R.drawable.uc;
    public static final int DEFAULT_BOTTOM_DIVIDER_COLOR = R.color.q;
    public static final int DEFAULT_RIGHT_TEXT_COLOR = R.color.e;
    /**
     * Passed to TextView.setTextSize(float), which reads the value in scaled pixels.
     */
    public static final float DEFAULT_RIGHT_TEXT_SIZE = 15.0f;
    public static final int DEFAULT_TITLE_COLOR = R.color.e;
    /**
     * Values of the flip attribute. generateButton compares mRightTextDrawableFlip against 1 and 2
     * directly.
     */
    private static final int FLIP_RIGHT_TEXT_NONE = 0;
    private static final int FLIP_RIGHT_TEXT_X = 1;
    private static final int FLIP_RIGHT_TEXT_Y = 2;
    /**
     * Ids given to the created children. The left layout is placed with a rule that names
     * ID_BACK_TEXT, and the divider is found again later through ID_BOTTOM_DIVIDER.
     */
    private static final int ID_BACK_TEXT = R.id.dz;
    private static final int ID_BOTTOM_DIVIDER = R.id.ae9;
    private static final int ID_RIGHT_TEXT = R.id.o;
    private static final int ID_TITLE_TEXT = R.id.amt;
    /**
     * Fallback colour ids for the right text and the title, mapped by theme wherever they are
     * used.
     */
    private int mDefaultRightTextColor = DEFAULT_RIGHT_TEXT_COLOR;
    private int mDefaultTitleColor = DEFAULT_TITLE_COLOR;
    /**
     * Pixel sizes read from dimension resources in initView before any child is created. Each is
     * read when a child is built, so a later change to one of these public fields affects only
     * views created afterwards.
     */
    public int defaultBackPadding;
    public int defaultRightGeneratePadding;
    public int defaultRightmostPadding;
    public int defaultTitleMaxWidth;
    public int defaultTitlePadding;
    /**
     * Set once adjustStatusBar has grown the bar for a transparent status bar, so repeat calls do
     * not add the status bar height again.
     */
    private boolean isChangeHeight;
    /**
     * Most fields from here to mTitleStr hold attribute values read in initAttrs, and resource-id
     * fields use 0 to mean unset.
     */
    private int mBackDrawable;
    XGTextView mBackText;
    private int mBackTextStr;
    private int mBackgroundColor;
    private int mBottomDividerColor;
    /**
     * Field initialisers run after the RelativeLayout constructor returns and before initAttrs, so
     * getContext() is already valid here and mContext can be used throughout initView.
     */
    private Context mContext = getContext();
    protected boolean mHasBackView;
    /**
     * Last colour passed to setStatusBarMode. It is null until the first call, so the first colour
     * is always applied.
     */
    private Integer mLastBgColor;
    LinearLayout mLeftLayout;
    private IXGTitleBarClickListener mListener;
    private int mRightButtonStyle;
    private LinearLayout mRightLayout;
    private TextView mRightText;
    private int mRightTextDrawableFlip;
    private int mRightTextDrawableRes;
    private int mRightTextStr;
    private boolean mShowBackDrawable;
    private boolean mShowBottomDivider;
    private boolean mStatusBarShowMode;
    protected boolean mTitleClickable;
    private int mTitleColor;
    private int mTitleMaxLength;
    private int mTitleMaxWidth;
    private int mTitleStr;
    XGTextView mTitleText;
    private int primaryButtonMargin;
    /**
     * Theme value handed to ThemeResMapper and XGButton. initAttrs overwrites it with the
     * attribute, whose fallback is the same 43690.
     */
    private int xgTheme = 43690;

    public XGTitleBar(Context context) {
        this(context, null, 0);
    }

    public XGTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: initAttrs fills the fields that initView reads for colours, text, visibility
     * and the content of each child.
     */
    public XGTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initView();
    }

    /**
     * Builds the back view once and does nothing when mBackText already exists. It creates the
     * left layout first, so that layout is the earlier child. The left layout's rule names
     * ID_BACK_TEXT, and RelativeLayout resolves rules at layout time, so setting the back view's
     * id afterwards still works.
     */
    private void createBackText() {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("createBackText", "()V", this, new Object[0]) == null) && this.mBackText == null) {
            createLeftLayout();
            this.mBackText = new XGTextView(this.mContext);
            // The icon goes through setDrawable, which tints it only under one theme value.
            if (this.mShowBackDrawable) {
                this.mBackText.setCompoundDrawablesWithIntrinsicBounds(setDrawable(XGContextCompat.getDrawable(this.mContext, this.mBackDrawable)), null, null, null);
            }
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            // Text, centring and bold apply only when a back text string resource was given;
            // otherwise the view shows just its icon.
            if (this.mBackTextStr > 0) {
                this.mBackText.setText(this.mBackTextStr);
                this.mBackText.setGravity(Gravity.CENTER);
                this.mBackText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            this.mBackText.setLayoutParams(params);
            // Left padding is defaultBackPadding, and the right padding reuses
            // defaultRightGeneratePadding.
            this.mBackText.setPadding(this.defaultBackPadding, 0, this.defaultRightGeneratePadding, 0);
            this.mBackText.setId(ID_BACK_TEXT);
            this.mBackText.setFontType(4);
            this.mBackText.setTextColor(ContextCompat.getColor(this.mContext, ThemeResMapper.getColorResByTheme(this.xgTheme, this.mDefaultRightTextColor)));
            // With the bar as its listener, a click on the back view makes onClick report
            // onBackTextClick. setBackClickListener replaces this listener and stops that report.
            this.mBackText.setOnClickListener(this);
            this.mBackText.setContentDescription(getResources().getString(R.string.ap));
            addView(this.mBackText);
        }
    }

    /**
     * Creates the left LinearLayout once. Rule 1 is RelativeLayout.RIGHT_OF, so the layout sits to
     * the right of the back view. It holds the views added by generateLeftButton and
     * addViewInLeftLayout.
     */
    private void createLeftLayout() {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("createLeftLayout", "()V", this, new Object[0]) == null) && this.mLeftLayout == null) {
            this.mLeftLayout = new LinearLayout(this.mContext);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            params.addRule(1, ID_BACK_TEXT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.setMargins(0, 0, 0, 0);
            this.mLeftLayout.setLayoutParams(params);
            this.mLeftLayout.setPadding(0, 0, 0, 0);
            this.mLeftLayout.setOrientation(LinearLayout.HORIZONTAL);
            addView(this.mLeftLayout, params);
        }
    }

    /**
     * Creates the right LinearLayout once, pinned to the right and bottom edges, with
     * defaultRightmostPadding at its right end. generateRightButton and addViewInRightLayout put
     * their views in it.
     */
    private void createRightLayout() {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("createRightLayout", "()V", this, new Object[0]) == null) && this.mRightLayout == null) {
            this.mRightLayout = new LinearLayout(this.mContext);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.setMargins(0, 0, 0, 0);
            this.mRightLayout.setLayoutParams(params);
            this.mRightLayout.setPadding(0, 0, this.defaultRightmostPadding, 0);
            this.mRightLayout.setOrientation(LinearLayout.HORIZONTAL);
            addView(this.mRightLayout, params);
        }
    }

    /**
     * Builds the right text as the first generated button of the right layout, using the
     * attribute's icon, text and style. The five-argument public generateRightButton passes index
     * -1, so the view is inserted at position 0. Padding is then reset to
     * defaultRightGeneratePadding on both sides, which for the BUTTON style replaces whatever
     * padding XGButton had set.
     */
    private void createRightText() {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("createRightText", "()V", this, new Object[0]) == null) && this.mRightText == null) {
            createRightLayout();
            // A text resource id of 0 means no text. It is passed on as null, so generateButton
            // leaves the text unset.
            this.mRightText = generateRightButton(ID_RIGHT_TEXT, this.mRightTextDrawableRes, this.mRightTextStr > 0 ? getResources().getString(this.mRightTextStr) : null, BUTTON_STYLE.getByCode(this.mRightButtonStyle), this);
            this.mRightText.setIncludeFontPadding(false);
            this.mRightText.setPadding(this.defaultRightGeneratePadding, 0, this.defaultRightGeneratePadding, 0);
        }
    }

    /**
     * Builds the centred title once. Its colour comes from the title colour attribute when one is
     * set, or else from the default title colour; both are mapped by theme.
     */
    private void createTitleText() {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("createTitleText", "()V", this, new Object[0]) == null) && this.mTitleText == null) {
            this.mTitleText = new XGTextView(this.mContext);
            this.mTitleText.setVisibility(View.VISIBLE);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            this.mTitleText.setLayoutParams(params);
            this.mTitleText.setPadding(this.defaultTitlePadding, 0, this.defaultTitlePadding, 0);
            this.mTitleText.setId(ID_TITLE_TEXT);
            this.mTitleText.setGravity(Gravity.CENTER_VERTICAL);
            this.mTitleText.setFontType(3);
            // Starting width limit. An explicit max-width dimension below replaces it, and
            // setTitleMaxWidth may narrow it again after layout.
            this.mTitleText.setMaxWidth(this.defaultTitleMaxWidth);
            this.mTitleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            int titleColor = this.mTitleColor;
            if (titleColor != 0) {
                this.mTitleText.setTextColor(ContextCompat.getColor(this.mContext, ThemeResMapper.getColorResByTheme(this.xgTheme, titleColor)));
            } else {
                this.mTitleText.setTextColor(ContextCompat.getColor(this.mContext, ThemeResMapper.getColorResByTheme(this.xgTheme, this.mDefaultTitleColor)));
            }
            // Single line with END ellipsis: text wider than the max width is cut and ends in an
            // ellipsis.
            this.mTitleText.setSingleLine(true);
            this.mTitleText.setEllipsize(TextUtils.TruncateAt.END);
            this.mTitleText.setMaxLines(1);
            int titleMaxWidth = this.mTitleMaxWidth;
            if (titleMaxWidth > 0) {
                this.mTitleText.setMaxWidth(getResources().getDimensionPixelOffset(titleMaxWidth));
            }
            int titleRes = this.mTitleStr;
            if (titleRes > 0) {
                this.mTitleText.setText(titleRes);
            }
            // Only a clickable title reports onTextClick. setTitleClickListener is also ignored
            // when this flag is false.
            if (this.mTitleClickable) {
                this.mTitleText.setOnClickListener(this);
            }
            // The length filter is set after the initial setText, and TextView applies filters on
            // setText. Later calls such as setTitle therefore keep only the first titleMaxLength
            // characters: with a limit of 10, a 15-character title shows its first 10.
            int titleMaxLength = this.mTitleMaxLength;
            if (titleMaxLength > 0) {
                this.mTitleText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(titleMaxLength)});
            }
            addView(this.mTitleText);
        }
    }

    /**
     * Creates one button view, inserts it into container and returns it. BUTTON builds an XGButton
     * with side margins of primaryButtonMargin and gravity 16, which is Gravity.CENTER_VERTICAL.
     * Any other style builds a plain TextView in the right-text size and colour. A null or empty
     * text leaves the view without text, and a newViewId of -1 leaves its id unset.
     */
    private TextView generateButton(int newViewId, int drawableRes, CharSequence text, BUTTON_STYLE style, View.OnClickListener listener, int index, LinearLayout container) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("generateButton", "(IILjava/lang/CharSequence;Lcom/alvabex/commonui/uikit/bar/XGTitleBar$BUTTON_STYLE;Landroid/view/View$OnClickListener;ILandroid/widget/LinearLayout;)Landroid/widget/TextView;", this, new Object[]{Integer.valueOf(newViewId), Integer.valueOf(drawableRes), text, style, listener, Integer.valueOf(index), container});
            if (fix != null) {
                return (TextView) fix.value;
            }
        }
        TextView view = null;
        // style must be non-null, because switching on a null enum throws NullPointerException.
        switch (style) {
            case BUTTON:
                XGButton button = new XGButton(this.mContext);
                view = button;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = 16;
                int i = this.primaryButtonMargin;
                params.setMargins(i, 0, i, 0);
                button.setLayoutParams(params);
                button.setIconLeft(drawableRes);
                button.setButtonSize(1);
                button.setButtonStyle(101, this.xgTheme);
                button.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            default:
                view = new TextView(this.mContext);
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                view.setTextSize(DEFAULT_RIGHT_TEXT_SIZE);
                // Two-state colour list: the disabled state gets the
                // default right colour at alpha 127 of 255, roughly half opacity. Every other
                // state gets it fully opaque.
                view.setTextColor(new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, new int[0]}, new int[]{UIUtils.setColorAlpha(ContextCompat.getColor(this.mContext, ThemeResMapper.getColorResByTheme(this.xgTheme, this.mDefaultRightTextColor)), 127), ContextCompat.getColor(this.mContext, ThemeResMapper.getColorResByTheme(this.xgTheme, this.mDefaultRightTextColor))}));
                view.setGravity(Gravity.CENTER_VERTICAL);
                int padding = this.defaultRightGeneratePadding;
                view.setPadding(padding, 0, padding, 0);
                // A drawableRes of 0 means no icon. Otherwise the drawable is set as the left
                // compound drawable after setDrawable's theme tint.
                if (drawableRes != 0) {
                    view.setCompoundDrawablesWithIntrinsicBounds(setDrawable(XGContextCompat.getDrawable(this.mContext, drawableRes)), null, null, null);
                    break;
                }
                break;
        }
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
        }
        if (newViewId != -1) {
            view.setId(newViewId);
        }
        // The flip value is read from the bar, so every view built here is mirrored the same way,
        // on either side. 1 sets scaleX to -1 and flips icon and text left to right. 2 flips them
        // top to bottom. Any other value leaves the view as it is.
        int flip = this.mRightTextDrawableFlip;
        if (flip == 1) {
            view.setScaleX(-1.0f);
        } else if (flip == 2) {
            view.setScaleY(-1.0f);
        }
        view.setOnClickListener(listener);
        // Positive indices are clamped to the child count, so index 5 with 2 children appends at
        // position 2. Zero and negative indices, such as the -1 the public overloads pass, put the
        // view first.
        if (index > 0) {
            container.addView(view, Math.min(index, container.getChildCount()));
        } else {
            container.addView(view, 0);
        }
        // Each insertion schedules a fresh title-width check, because the container's width
        // changes.
        setTitleMaxWidth(container);
        return view;
    }

    /**
     * Puts the generated button in the right layout. mRightLayout must already exist, which
     * createRightLayout ensures during construction.
     */
    private TextView generateRightButton(int newViewId, int drawableRes, CharSequence text, BUTTON_STYLE style, View.OnClickListener listener, int index) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("generateRightButton", "(IILjava/lang/CharSequence;Lcom/alvabex/commonui/uikit/bar/XGTitleBar$BUTTON_STYLE;Landroid/view/View$OnClickListener;I)Landroid/widget/TextView;", this, new Object[]{Integer.valueOf(newViewId), Integer.valueOf(drawableRes), text, style, listener, Integer.valueOf(index)});
            if (fix != null) {
                return (TextView) fix.value;
            }
        }
        return generateButton(newViewId, drawableRes, text, style, listener, index, this.mRightLayout);
    }

    /**
     * Returns the status bar height after logging a running call count under the immersive_fps_opt
     * tag. The logged count is the value before the increment, so the first call logs 0. When the
     * optimisation flag is on and a non-zero height is cached, the cached value is returned.
     * Otherwise the height is measured and stored in the shared cache, even when the flag is off.
     */
    private static int getStatusBarHeight$$sedna$redirect$$133(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append("getStatusBarHeight count");
        int i = FrequentFunctionCache.statusBarHeightCount;
        FrequentFunctionCache.statusBarHeightCount = i + 1;
        sb.append(i);
        Logger.v("immersive_fps_opt", sb.toString());
        if (BaseApplication.sFrequentFunctionOptEnable && FrequentFunctionCache.cachedStatusBarHeight != 0) {
            return FrequentFunctionCache.cachedStatusBarHeight;
        }
        FrequentFunctionCache.cachedStatusBarHeight = Integer.valueOf(UIUtils.getStatusBarHeight(context));
        return FrequentFunctionCache.cachedStatusBarHeight.intValue();
    }

    /**
     * Attribute reads with their fallbacks. Note that title_max_length is read as an int and
     * title_max_width as a resource id; createTitleText consumes them as a length and a dimension
     * id respectively.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        // Styleable indices are read with fallbacks. The back view, the back icon and the
        // status-bar colour adjustment default to on, and a clickable title defaults to off.
        // Resource ids default to 0 unless a default constant is given. The bottom divider shows
        // by default only below Lollipop.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("initAttrs", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", this, new Object[]{context, attrs}) == null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.XGTitleBar);
            // If obtainStyledAttributes yields null, every field keeps its initialiser or Java
            // default; for example, mHasBackView stays false.
            if (ta != null) {
                this.xgTheme = ta.getInt(17, 43690);
                this.mHasBackView = ta.getBoolean(10, true);
                this.mTitleClickable = ta.getBoolean(14, false);
                this.mBackDrawable = ta.getResourceId(5, DEFAULT_BACK_ICON);
                this.mBackTextStr = ta.getResourceId(6, 0);
                this.mShowBackDrawable = ta.getBoolean(11, true);
                this.mTitleStr = ta.getResourceId(13, 0);
                this.mTitleColor = ta.getResourceId(3, 0);
                this.mRightTextStr = ta.getResourceId(8, 0);
                this.mRightTextDrawableRes = ta.getResourceId(0, 0);
                this.mRightButtonStyle = ta.getInt(1, 0);
                this.mBackgroundColor = ta.getResourceId(2, DEFAULT_BACKGROUND_COLOR);
                this.mTitleMaxLength = ta.getInt(15, 0);
                this.mTitleMaxWidth = ta.getResourceId(16, 0);
                this.mRightTextDrawableFlip = ta.getInt(9, 0);
                this.mShowBottomDivider = ta.getBoolean(12, !XGUIUtils.isLollipopOrAbove());
                this.mBottomDividerColor = ta.getResourceId(7, DEFAULT_BOTTOM_DIVIDER_COLOR);
                this.mStatusBarShowMode = ta.getBoolean(4, true);
                // Recycling returns the TypedArray for reuse, so it must not be read after this.
                ta.recycle();
            }
        }
    }

    /**
     * Reads pixel sizes first, because every create method uses them. Children are then added in
     * order: left layout, back view, title, right layout with right text, divider. Back view
     * visibility is applied last: 0 (VISIBLE) when the has-back-view attribute is true, or else 8
     * (GONE). The back view and left layout are built in both cases.
     */
    private void initView() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("initView", "()V", this, new Object[0]) == null) {
            this.defaultTitleMaxWidth = this.mContext.getResources().getDimensionPixelSize(R.dimen.e2);
            this.defaultTitlePadding = this.mContext.getResources().getDimensionPixelSize(R.dimen.iw);
            this.defaultBackPadding = this.mContext.getResources().getDimensionPixelSize(R.dimen.iw);
            this.defaultRightGeneratePadding = this.mContext.getResources().getDimensionPixelSize(R.dimen.dx);
            this.primaryButtonMargin = this.mContext.getResources().getDimensionPixelSize(R.dimen.dw);
            this.defaultRightmostPadding = this.mContext.getResources().getDimensionPixelSize(R.dimen.ir);
            // Calls this class's setBackgroundColor override, so the first status-bar adjustment
            // happens during construction when the show mode attribute is true.
            setBackgroundColor(ContextCompat.getColor(this.mContext, ThemeResMapper.getColorResByTheme(this.xgTheme, this.mBackgroundColor)));
            createBackText();
            createTitleText();
            createRightText();
            showBottomDivider();
            UIUtils.setViewVisibility(this.mBackText, this.mHasBackView ? 0 : 8);
        }
    }

    /**
     * Returns d unchanged unless xgTheme is 56797; in that case d is wrapped and tinted with
     * R.color.fq. Drawables loaded from the same resource share state, so mutating first, when
     * allowed, gives this drawable its own state. Without that, the tint would show on every other
     * user of that resource.
     */
    private Drawable setDrawable(Drawable d) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("setDrawable", "(Landroid/graphics/drawable/Drawable;)Landroid/graphics/drawable/Drawable;", this, new Object[]{d});
            if (fix != null) {
                return (Drawable) fix.value;
            }
        }
        if (this.xgTheme == 56797) {
            if (DrawableUtils.canSafelyMutateDrawable(d)) {
                d = d.mutate();
            }
            d = XGUIUtils.tintDrawable(DrawableCompat.wrap(d), R.color.fq);
        }
        return d;
    }

    /**
     * Skips a colour equal to the last one seen, so the same colour arriving from both background
     * overrides is applied once. mLastBgColor is updated even when show mode is off, so enabling
     * show mode later does not reapply an unchanged colour.
     */
    private void setStatusBarMode(int color) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("setStatusBarMode", "(I)V", this, new Object[]{Integer.valueOf(color)}) == null) && (this.mLastBgColor == null || color != this.mLastBgColor.intValue())) {
            this.mLastBgColor = Integer.valueOf(color);
            if (this.mStatusBarShowMode) {
                // Sets the status bar text colour of the Activity that mContext resolves to, based
                // on the bar's colour.
                ImmersedStatusBarUtils.adjustStatusBarTextColorBasedOnStatusColor(XGUIUtils.safeCastActivity(this.mContext), color);
            }
        }
    }

    /**
     * Defers the width calculation to the next global layout, when measured sizes exist. The
     * listener removes itself after one run once both the back view and the title exist. While
     * either is null, it stays registered and runs again on each layout.
     */
    private void setTitleMaxWidth(final LinearLayout buttonContainer) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setTitleMaxWidth", "(Landroid/widget/LinearLayout;)V", this, new Object[]{buttonContainer}) == null) {
            buttonContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                private static volatile IFixer __fixer_ly06__;
                private int lastMaxWidth = 0;

                @Override
                public void onGlobalLayout() {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onGlobalLayout", "()V", this, new Object[0]) == null) {
                        if (XGTitleBar.this.mBackText != null && XGTitleBar.this.mTitleText != null) {
                            int containerWidth = XGTitleBar.this.getWidth();
                            // The title is centred, so its room is the bar width minus twice the
                            // wider side, which is either the button container or the left layout
                            // plus the back view. Example: bar 1080, container 200, left layout
                            // 100 and back view 150. max(200, 250) is 250, which leaves 1080 - 500
                            // = 580 pixels. mLeftLayout needs no null check, because
                            // createBackText creates it before mBackText.
                            int availableWidth = containerWidth - (Math.max(buttonContainer.getMeasuredWidth(), XGTitleBar.this.mLeftLayout.getMeasuredWidth() + XGTitleBar.this.mBackText.getMeasuredWidth()) * 2);
                            // A result of zero or less leaves the current max width in place.
                            if (availableWidth > 0) {
                                int previousMaxWidth = this.lastMaxWidth;
                                // Skips setMaxWidth when the width matches the one this listener
                                // last set.
                                if (previousMaxWidth != availableWidth) {
                                    XGTitleBar.this.mTitleText.setMaxWidth(availableWidth);
                                    this.lastMaxWidth = availableWidth;
                                }
                            }
                            // Removal happens whether or not a width was applied. Later changes
                            // need another setTitleMaxWidth call, for example through
                            // setTitleMaxWidthForLeftLayout.
                            buttonContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                }
            });
        }
    }

    /**
     * Always adds a full-width, one-pixel view at the bottom, visible only when the show-divider
     * attribute is true. Later calls find it through ID_BOTTOM_DIVIDER.
     */
    private void showBottomDivider() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("showBottomDivider", "()V", this, new Object[0]) == null) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            View bottomDivider = new View(this.mContext);
            // The colour id is mapped by theme here. setBottomDividerColor, by contrast, resolves
            // its argument directly.
            bottomDivider.setBackgroundColor(ContextCompat.getColor(this.mContext, ThemeResMapper.getColorResByTheme(this.xgTheme, this.mBottomDividerColor)));
            bottomDivider.setLayoutParams(params);
            bottomDivider.setId(ID_BOTTOM_DIVIDER);
            bottomDivider.setVisibility(this.mShowBottomDivider ? 0 : 8);
            addView(bottomDivider);
        }
    }

    /**
     * Uses the same index rule as generateButton: positive indices clamp to the child count, and
     * zero or negative indices insert first. It relies on mLeftLayout, which construction creates
     * through createBackText, and then rechecks the title width against the left side.
     */
    public void addViewInLeftLayout(View v, int index) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("addViewInLeftLayout", "(Landroid/view/View;I)V", this, new Object[]{v, Integer.valueOf(index)}) == null) {
            if (index > 0) {
                LinearLayout linearLayout = this.mLeftLayout;
                linearLayout.addView(v, Math.min(index, linearLayout.getChildCount()));
            } else {
                this.mLeftLayout.addView(v, 0);
            }
            setTitleMaxWidthForLeftLayout();
        }
    }

    /**
     * Uses the same index rule as addViewInLeftLayout, but for the right layout, and then rechecks
     * the title width against the right side.
     */
    public void addViewInRightLayout(View v, int index) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("addViewInRightLayout", "(Landroid/view/View;I)V", this, new Object[]{v, Integer.valueOf(index)}) == null) {
            if (index > 0) {
                LinearLayout linearLayout = this.mRightLayout;
                linearLayout.addView(v, Math.min(index, linearLayout.getChildCount()));
            } else {
                this.mRightLayout.addView(v, 0);
            }
            setTitleMaxWidthForRightLayout();
        }
    }

    /**
     * Uses the dimension R.dimen.e1 as the base height.
     */
    public void adjustStatusBar() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("adjustStatusBar", "()V", this, new Object[0]) == null) {
            adjustStatusBar(getResources().getDimensionPixelSize(R.dimen.e1));
        }
    }

    /**
     * Sets the bar height, and a base of zero or less falls back to R.dimen.e1. When a transparent
     * status bar can be used, the bar grows by the status bar height, gravity moves content to the
     * bottom, and the top padding equals the status bar height; with base 132 and status bar 72,
     * the height becomes 204 with top padding 72. This happens only once per bar, and later calls
     * return without change even with a new base. Otherwise the height is set to the base on every
     * call.
     */
    public void adjustStatusBar(int basePaddingTop) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("adjustStatusBar", "(I)V", this, new Object[]{Integer.valueOf(basePaddingTop)}) == null) {
            if (basePaddingTop <= 0) {
                basePaddingTop = getResources().getDimensionPixelSize(R.dimen.e1);
            }
            if (ImmersedStatusBarUtils.canUseTransparentStateBar()) {
                if (!this.isChangeHeight) {
                    int statusBarHeight = getStatusBarHeight$$sedna$redirect$$133(this.mContext);
                    UIUtils.updateLayout(this, -3, basePaddingTop + statusBarHeight);
                    setGravity(Gravity.BOTTOM);
                    XGUIUtils.updatePadding(this, -3, statusBarHeight, -3, -3);
                    this.isChangeHeight = true;
                    return;
                }
                return;
            }
            UIUtils.updateLayout(this, -3, basePaddingTop);
        }
    }

    /**
     * Looks up viewId only inside the right layout and returns it when it is a TextView. If
     * nothing matches, or the match is another kind of view, a new PRIMARY button with that id is
     * inserted at the front of the right layout.
     */
    public TextView findRightButtonOrCreate(int viewId, int drawableRes, CharSequence defaultTitle, View.OnClickListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("findRightButtonOrCreate", "(IILjava/lang/CharSequence;Landroid/view/View$OnClickListener;)Landroid/widget/TextView;", this, new Object[]{Integer.valueOf(viewId), Integer.valueOf(drawableRes), defaultTitle, listener});
            if (fix != null) {
                return (TextView) fix.value;
            }
        }
        View existView = this.mRightLayout.findViewById(viewId);
        if (existView instanceof TextView) {
            return (TextView) existView;
        }
        return generateRightButton(viewId, drawableRes, defaultTitle, listener);
    }

    /**
     * Defaults to index -1, so the new button goes first in the left layout.
     */
    public TextView generateLeftButton(int viewId, int drawableRes, CharSequence defaultTitle, View.OnClickListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("generateLeftButton", "(IILjava/lang/CharSequence;Landroid/view/View$OnClickListener;)Landroid/widget/TextView;", this, new Object[]{Integer.valueOf(viewId), Integer.valueOf(drawableRes), defaultTitle, listener});
            if (fix != null) {
                return (TextView) fix.value;
            }
        }
        return generateLeftButton(viewId, drawableRes, defaultTitle, listener, -1);
    }

    /**
     * Left buttons are always PRIMARY-style TextViews.
     */
    public TextView generateLeftButton(int viewId, int drawableRes, CharSequence defaultTitle, View.OnClickListener listener, int index) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("generateLeftButton", "(IILjava/lang/CharSequence;Landroid/view/View$OnClickListener;I)Landroid/widget/TextView;", this, new Object[]{Integer.valueOf(viewId), Integer.valueOf(drawableRes), defaultTitle, listener, Integer.valueOf(index)});
            if (fix != null) {
                return (TextView) fix.value;
            }
        }
        return generateButton(viewId, drawableRes, defaultTitle, BUTTON_STYLE.PRIMARY, listener, index, this.mLeftLayout);
    }

    /**
     * PRIMARY style, inserted first in the right layout.
     */
    public TextView generateRightButton(int viewId, int drawableRes, CharSequence defaultTitle, View.OnClickListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("generateRightButton", "(IILjava/lang/CharSequence;Landroid/view/View$OnClickListener;)Landroid/widget/TextView;", this, new Object[]{Integer.valueOf(viewId), Integer.valueOf(drawableRes), defaultTitle, listener});
            if (fix != null) {
                return (TextView) fix.value;
            }
        }
        return generateRightButton(viewId, drawableRes, defaultTitle, BUTTON_STYLE.PRIMARY, listener, -1);
    }

    /**
     * Index -1, so the button goes first in the right layout whatever its style.
     */
    public TextView generateRightButton(int viewId, int drawableRes, CharSequence defaultTitle, BUTTON_STYLE style, View.OnClickListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("generateRightButton", "(IILjava/lang/CharSequence;Lcom/alvabex/commonui/uikit/bar/XGTitleBar$BUTTON_STYLE;Landroid/view/View$OnClickListener;)Landroid/widget/TextView;", this, new Object[]{Integer.valueOf(viewId), Integer.valueOf(drawableRes), defaultTitle, style, listener});
            if (fix != null) {
                return (TextView) fix.value;
            }
        }
        return generateRightButton(viewId, drawableRes, defaultTitle, style, listener, -1);
    }

    public TextView getBackText() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getBackText", "()Landroid/widget/TextView;", this, new Object[0]);
            if (fix != null) {
                return (TextView) fix.value;
            }
        }
        return this.mBackText;
    }

    /**
     * Each call builds and inserts a new button with id R.id.jv and icon R.drawable.eq. It does
     * not look for an existing one, so repeat calls add more views.
     */
    public TextView getLeftCloseButton(View.OnClickListener clickListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getLeftCloseButton", "(Landroid/view/View$OnClickListener;)Landroid/widget/TextView;", this, new Object[]{clickListener});
            if (fix != null) {
                return (TextView) fix.value;
            }
        }
        return generateLeftButton(R.id.jv, R.drawable.eq, null, clickListener, -1);
    }

    /**
     * Each call adds another button with id R.id.a6d, icon R.drawable.gq and text from
     * R.string.pl. There is no lookup by id, unlike findRightButtonOrCreate.
     */
    public TextView getRightScanButton(View.OnClickListener clickListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getRightScanButton", "(Landroid/view/View$OnClickListener;)Landroid/widget/TextView;", this, new Object[]{clickListener});
            if (fix != null) {
                return (TextView) fix.value;
            }
        }
        return generateRightButton(R.id.a6d, R.drawable.gq, getContext().getString(R.string.pl), BUTTON_STYLE.PRIMARY, clickListener, -1);
    }

    public TextView getRightText() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getRightText", "()Landroid/widget/TextView;", this, new Object[0]);
            if (fix != null) {
                return (TextView) fix.value;
            }
        }
        return this.mRightText;
    }

    /**
     * Reports 8 (GONE) when no right text exists.
     */
    public int getRightTextVisibility() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getRightTextVisibility", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        TextView textView = this.mRightText;
        if (textView != null) {
            return textView.getVisibility();
        }
        return 8;
    }

    public TextView getTitleText() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getTitleText", "()Landroid/widget/TextView;", this, new Object[0]);
            if (fix != null) {
                return (TextView) fix.value;
            }
        }
        return this.mTitleText;
    }

    /**
     * Dispatches by identity to the three built-in views and ignores any other view that reaches
     * it. Clicks arrive here only from views whose listener is still this bar. Nothing happens
     * while no listener is set.
     */
    @Override
    public void onClick(View v) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("onClick", "(Landroid/view/View;)V", this, new Object[]{v}) == null) && this.mListener != null) {
            if (v == this.mBackText) {
                this.mListener.onBackTextClick();
            } else if (v == this.mTitleText) {
                this.mListener.onTextClick();
            } else if (v == this.mRightText) {
                this.mListener.onRightTextClick();
            }
        }
    }

    public void setBackButtonVisibility(int visibility) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setBackButtonVisibility", "(I)V", this, new Object[]{Integer.valueOf(visibility)}) == null) {
            UIUtils.setViewVisibility(this.mBackText, visibility);
        }
    }

    /**
     * Replaces the bar as the back view's listener, so onBackTextClick is no longer reported. The
     * call is ignored when the has-back-view attribute was false.
     */
    public void setBackClickListener(View.OnClickListener clickListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setBackClickListener", "(Landroid/view/View$OnClickListener;)V", this, new Object[]{clickListener}) == null) {
            if (this.mHasBackView) {
                XGTextView xGTextView = this.mBackText;
                if (xGTextView != null) {
                    xGTextView.setOnClickListener(clickListener);
                }
            }
        }
    }

    /**
     * A 0 id clears that side. Each non-zero id is loaded and passed through setDrawable for theme
     * tinting. The call has no effect when the has-back-view attribute was false.
     */
    public void setBackViewDrawable(int leftDrawable, int topDrawable, int rightDrawable, int bottomDrawable) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("setBackViewDrawable", "(IIII)V", this, new Object[]{Integer.valueOf(leftDrawable), Integer.valueOf(topDrawable), Integer.valueOf(rightDrawable), Integer.valueOf(bottomDrawable)}) == null) && this.mHasBackView && this.mBackText != null) {
            this.mBackText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable != 0 ? setDrawable(XGContextCompat.getDrawable(this.mContext, leftDrawable)) : null, topDrawable != 0 ? setDrawable(XGContextCompat.getDrawable(this.mContext, topDrawable)) : null, rightDrawable != 0 ? setDrawable(XGContextCompat.getDrawable(this.mContext, rightDrawable)) : null, bottomDrawable != 0 ? setDrawable(XGContextCompat.getDrawable(this.mContext, bottomDrawable)) : null);
        }
    }

    /**
     * A disabled back view does not deliver clicks.
     */
    public void setBackViewEnable(boolean enable) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("setBackViewEnable", "(Z)V", this, new Object[]{Boolean.valueOf(enable)}) == null) && this.mHasBackView && this.mBackText != null) {
            this.mBackText.setEnabled(enable);
        }
    }

    /**
     * Every solid background colour also goes to setStatusBarMode, so the status bar text follows
     * the bar's colour.
     */
    @Override
    public void setBackgroundColor(int color) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setBackgroundColor", "(I)V", this, new Object[]{Integer.valueOf(color)}) == null) {
            super.setBackgroundColor(color);
            setStatusBarMode(color);
        }
    }

    /**
     * Only a ColorDrawable has a single colour to pass on. Other drawables change the background
     * without touching the status bar.
     */
    @Override
    public void setBackgroundDrawable(Drawable background) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setBackgroundDrawable", "(Landroid/graphics/drawable/Drawable;)V", this, new Object[]{background}) == null) {
            super.setBackgroundDrawable(background);
            if (background instanceof ColorDrawable) {
                setStatusBarMode(((ColorDrawable) background).getColor());
            }
        }
    }

    /**
     * The argument is a colour resource id, resolved without the theme mapping. Nothing happens if
     * the divider is not found.
     */
    public void setBottomDividerColor(int colorId) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setBottomDividerColor", "(I)V", this, new Object[]{Integer.valueOf(colorId)}) == null) {
            View bottomDivider = findViewById(ID_BOTTOM_DIVIDER);
            if (bottomDivider == null) {
                return;
            }
            bottomDivider.setBackgroundColor(ContextCompat.getColor(this.mContext, colorId));
        }
    }

    /**
     * true shows the divider, and false sets it to GONE.
     */
    public void setDividerVisibility(boolean visibility) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setDividerVisibility", "(Z)V", this, new Object[]{Boolean.valueOf(visibility)}) == null) {
            UIUtils.setViewVisibility(findViewById(ID_BOTTOM_DIVIDER), visibility ? 0 : 8);
        }
    }

    /**
     * A null listener is ignored, so an existing listener cannot be cleared this way.
     */
    public void setListener(IXGTitleBarClickListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("setListener", "(Lcom/alvabex/commonui/uikit/bar/IXGTitleBarClickListener;)V", this, new Object[]{listener}) == null) && listener != null) {
            this.mListener = listener;
        }
    }

    /**
     * Replaces the bar as the right text's listener, so onRightTextClick is no longer reported.
     */
    public void setRightClickListener(View.OnClickListener clickListener) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("setRightClickListener", "(Landroid/view/View$OnClickListener;)V", this, new Object[]{clickListener}) == null) && this.mRightText != null) {
            this.mRightText.setOnClickListener(clickListener);
        }
    }

    public void setRightLayoutVisibility(int visibility) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setRightLayoutVisibility", "(I)V", this, new Object[]{Integer.valueOf(visibility)}) == null) {
            UIUtils.setViewVisibility(this.mRightLayout, visibility);
        }
    }

    /**
     * The new icon replaces all four compound drawables and leaves only the left one. It goes
     * through setDrawable for theme tinting.
     */
    public void setRightTextDrawableRes(int iconRes) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setRightTextDrawableRes", "(I)V", this, new Object[]{Integer.valueOf(iconRes)}) == null) {
            TextView textView = this.mRightText;
            if (textView != null) {
                textView.setCompoundDrawablesWithIntrinsicBounds(setDrawable(XGContextCompat.getDrawable(this.mContext, iconRes)), null, null, null);
            }
        }
    }

    public void setRightTextVisibility(int visibility) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setRightTextVisibility", "(I)V", this, new Object[]{Integer.valueOf(visibility)}) == null) {
            UIUtils.setViewVisibility(this.mRightText, visibility);
        }
    }

    /**
     * For a PRIMARY-style right text, disabling also switches it to the half-opacity colour set in
     * generateButton.
     */
    public void setRightViewEnable(boolean enable) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("setRightViewEnable", "(Z)V", this, new Object[]{Boolean.valueOf(enable)}) == null) && this.mRightText != null) {
            this.mRightText.setEnabled(enable);
        }
    }

    /**
     * Affects only later setStatusBarMode calls; a colour that was already applied is not sent
     * again.
     */
    public void setStatusBarShowMode(boolean show) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setStatusBarShowMode", "(Z)V", this, new Object[]{Boolean.valueOf(show)}) == null) {
            this.mStatusBarShowMode = show;
        }
    }

    /**
     * The title length filter applies here when one was set.
     */
    public void setTitle(CharSequence title) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("setTitle", "(Ljava/lang/CharSequence;)V", this, new Object[]{title}) == null) && this.mTitleText != null) {
            this.mTitleText.setText(title);
        }
    }

    /**
     * Ignored unless the title was made clickable by attribute. When it applies, it replaces the
     * onTextClick reporting.
     */
    public void setTitleClickListener(View.OnClickListener clickListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setTitleClickListener", "(Landroid/view/View$OnClickListener;)V", this, new Object[]{clickListener}) == null) {
            if (this.mTitleClickable) {
                XGTextView xGTextView = this.mTitleText;
                if (xGTextView != null) {
                    xGTextView.setOnClickListener(clickListener);
                }
            }
        }
    }

    /**
     * The value goes to setTextColor(int) as a colour value, not as a resource id, and bypasses
     * the theme mapping.
     */
    public void setTitleColor(int colorId) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setTitleColor", "(I)V", this, new Object[]{Integer.valueOf(colorId)}) == null) {
            this.mTitleText.setTextColor(colorId);
        }
    }

    /**
     * Lets callers that changed the left layout some other way ask for the title width to be
     * recomputed after the next layout.
     */
    public void setTitleMaxWidthForLeftLayout() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setTitleMaxWidthForLeftLayout", "()V", this, new Object[0]) == null) {
            setTitleMaxWidth(this.mLeftLayout);
        }
    }

    /**
     * The same as setTitleMaxWidthForLeftLayout, measured against the right layout.
     */
    public void setTitleMaxWidthForRightLayout() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setTitleMaxWidthForRightLayout", "()V", this, new Object[0]) == null) {
            setTitleMaxWidth(this.mRightLayout);
        }
    }
}

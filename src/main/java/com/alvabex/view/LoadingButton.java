/*
 * A button-like FrameLayout that shows one of three views at a time: the normal label, a loading
 * row of progress bar and text, or a success icon. Construction reads the LoadingButton attributes
 * into fields, inflates the layout, applies those values to the child views, and then posts a task
 * that sizes the progress bar and icon to the label's laid-out height. The show methods switch
 * which view is visible and whether the button is clickable, and clicks are disabled only while
 * loading. Each method first offers the call to __fixer_ly06__ and skips its body, or returns that
 * value, when it supplies a result.
 */
package com.alvabex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.common.utility.UIUtils;
import com.alvabex.commonui.utils.ScaleUtils;
import com.alvabex.commonui.view.XGProgressBar;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class LoadingButton extends FrameLayout {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Label height in pixels, captured after the first layout; it stays 0 until the posted task
     * runs.
     */
    int buttonHeight;
    private int iconResId;
    private String loadingText;
    private LinearLayout loadingLayout;
    private TextView loadingTextView;
    TextView normalText;
    XGProgressBar progressBar;
    /**
     * Holds a color resource id rather than a resolved color, unlike textColor.
     */
    private int progressColor;
    ImageView successIcon;
    private String text;
    private int textColor;
    /**
     * Stored in pixels, after any compatibility scaling.
     */
    private float textSize;

    public LoadingButton(Context context) {
        this(context, null, 0);
    }

    public LoadingButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The shorter constructors pass defStyleAttr 0, so only the attributes and the theme supply
     * values.
     */
    public LoadingButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(attributeSet, defStyleAttr);
    }

    private void init(AttributeSet attributeSet, int defStyleAttr) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("init", "(Landroid/util/AttributeSet;I)V", this, new Object[]{attributeSet, Integer.valueOf(defStyleAttr)}) == null) {
            // Attributes must be read before inflating, because the steps below copy them into the
            // new child views.
            loadAttributes(attributeSet, defStyleAttr);
            LayoutInflater.from(getContext()).inflate(R.layout.hs, (ViewGroup) this, true);
            this.progressBar = (XGProgressBar) findViewById(R.id.ami);
            this.loadingTextView = (TextView) findViewById(R.id.a0t);
            this.successIcon = (ImageView) findViewById(R.id.a0q);
            this.normalText = (TextView) findViewById(R.id.lj);
            this.loadingLayout = (LinearLayout) findViewById(R.id.a09);
            int iconResId = this.iconResId;
            // 0 is the attribute default and keeps the layout's own image.
            if (iconResId != 0) {
                this.successIcon.setImageResource(iconResId);
            }
            this.normalText.setText(this.text);
            // Pixels, matching the pixel value getDimension returns.
            this.normalText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
            this.normalText.setTextColor(this.textColor);
            // progressColor is passed as the resource id, not as a resolved color.
            this.progressBar.bindProgressBarColor(this.progressColor);
            this.loadingTextView.setText(this.loadingText);
            this.loadingTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
            this.loadingTextView.setTextColor(this.textColor);
            // Size the progress bar and icon to the text height once laid out
            this.normalText.post(new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void run() {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                        LoadingButton loadingButton = LoadingButton.this;
                        loadingButton.buttonHeight = loadingButton.normalText.getHeight();
                        // If the label laid out with zero height, the progress bar and icon keep
                        // their inflated sizes.
                        if (LoadingButton.this.buttonHeight != 0) {
                            UIUtils.setLayoutParams(LoadingButton.this.progressBar, LoadingButton.this.buttonHeight, LoadingButton.this.buttonHeight);
                            UIUtils.setLayoutParams(LoadingButton.this.successIcon, LoadingButton.this.buttonHeight, LoadingButton.this.buttonHeight);
                        }
                    }
                }
            });
        }
    }

    private void loadAttributes(AttributeSet attributeSet, int defStyleAttr) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("loadAttributes", "(Landroid/util/AttributeSet;I)V", this, new Object[]{attributeSet, Integer.valueOf(defStyleAttr)}) == null) {
            // Reads the LoadingButton styleable, using defStyleAttr for defaults and no default
            // style resource.
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.LoadingButton, defStyleAttr, 0);
            // Null when the attribute is absent, in which case the label shows empty text.
            this.text = obtainStyledAttributes.getString(R.styleable.LoadingButton_lbText);
            this.loadingText = obtainStyledAttributes.getString(R.styleable.LoadingButton_lbLoadingText);
            // Both colors fall back to the same resource, R.color.i, so by default the text and
            // the progress bar match.
            this.textColor = obtainStyledAttributes.getColor(R.styleable.LoadingButton_lbTextColor, getResources().getColor(R.color.i));
            this.progressColor = obtainStyledAttributes.getResourceId(R.styleable.LoadingButton_lbProgressColor, R.color.i);
            // getDimension returns pixels whatever unit the XML used; the default of 13sp becomes
            // 39px when scaledDensity is 3.
            this.textSize = obtainStyledAttributes.getDimension(R.styleable.LoadingButton_lbTextSize, (float) UIUtils.sp2px(getContext(), 13.0f));
            if (ScaleUtils.isCompatEnable()) {
                // When compatibility scaling is on, the size passes through textSizeConvertLimited
                // before use.
                this.textSize = ScaleUtils.textSizeConvertLimited(getContext(), this.textSize);
            }
            this.iconResId = obtainStyledAttributes.getResourceId(R.styleable.LoadingButton_lbIcon, 0);
            // Recycled only after every value has been copied out.
            obtainStyledAttributes.recycle();
        }
    }

    public void showLoading() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("showLoading", "()V", this, new Object[0]) == null) {
            this.normalText.setVisibility(View.GONE);
            this.successIcon.setVisibility(View.GONE);
            this.loadingLayout.setVisibility(View.VISIBLE);
            // Taps are ignored while loading, so the action cannot be started twice.
            setClickable(false);
        }
    }

    /**
     * Gives the same visible result as showNormalState.
     */
    public void showLoginFail() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("showLoginFail", "()V", this, new Object[0]) == null) {
            this.successIcon.setVisibility(View.GONE);
            this.loadingLayout.setVisibility(View.GONE);
            this.normalText.setVisibility(View.VISIBLE);
            setClickable(true);
        }
    }

    public void showLoginSuccess() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("showLoginSuccess", "()V", this, new Object[0]) == null) {
            this.normalText.setVisibility(View.GONE);
            this.loadingLayout.setVisibility(View.GONE);
            this.successIcon.setVisibility(View.VISIBLE);
            setClickable(true);
        }
    }

    public void showNormalState() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("showNormalState", "()V", this, new Object[0]) == null) {
            this.successIcon.setVisibility(View.GONE);
            this.loadingLayout.setVisibility(View.GONE);
            this.normalText.setVisibility(View.VISIBLE);
            setClickable(true);
        }
    }

    /**
     * Reports Button's class name, so accessibility services announce the view as a button.
     */
    @Override // android.view.View
    public CharSequence getAccessibilityClassName() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getAccessibilityClassName", "()Ljava/lang/CharSequence;", this, new Object[0]);
            if (fix != null) {
                return (CharSequence) fix.value;
            }
        }
        return Button.class.getName();
    }

    /**
     * A positive fixed height becomes the minimum height and the height is set to -2
     * (WRAP_CONTENT), so the view can grow but never shrinks below it. The caller's params object
     * is changed in place: a height of 48 gives a minimum of 48 and wrap content.
     */
    @Override // android.view.View
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setLayoutParams", "(Landroid/view/ViewGroup$LayoutParams;)V", this, new Object[]{layoutParams}) == null) {
            if (layoutParams != null && layoutParams.height > 0) {
                setMinimumHeight(layoutParams.height);
                layoutParams.height = -2;
                TextView textView = this.normalText;
                // normalText is null until init has inflated the layout.
                if (textView != null) {
                    // When a fixed height is requested, the label is kept to one line.
                    textView.setMaxLines(1);
                }
            }
            super.setLayoutParams(layoutParams);
        }
    }

    public void setLoadingText(String loadingText) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setLoadingText", "(Ljava/lang/String;)V", this, new Object[]{loadingText}) == null) {
            this.loadingText = loadingText;
            // Changes only the loading label, not the normal one.
            this.loadingTextView.setText(this.loadingText);
        }
    }

    public void setText(String text) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setText", "(Ljava/lang/String;)V", this, new Object[]{text}) == null) {
            this.text = text;
            this.normalText.setText(this.text);
        }
    }

    /**
     * Applies to both labels but leaves the textColor field unchanged.
     */
    public void setTextColor(int color) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setTextColor", "(I)V", this, new Object[]{Integer.valueOf(color)}) == null) {
            this.normalText.setTextColor(color);
            this.loadingTextView.setTextColor(color);
        }
    }
}

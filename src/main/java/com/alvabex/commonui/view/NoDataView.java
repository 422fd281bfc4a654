/*
 * Shows an empty-state panel built from an image, a main text, a secondary text and an action
 * button, all inflated as children of this LinearLayout. Both constructors inflate the layout and
 * look up the four children. initView then applies a button option, an image option and a text
 * option in that order, reading the fields of the option classes in NoDataViewFactory directly.
 * The option setters change only what an option asks for, so a null option or an unset field keeps
 * the earlier state; the one exception is a null button option, which hides the button. Every
 * method first offers the call to the static fixer and skips its own body when that call returns a
 * non-null result.
 */
package com.alvabex.commonui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.common.utility.UIUtils;
import com.alvabex.utility.XGContextCompat;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class NoDataView extends LinearLayout {
    /**
     * Shared by all instances. When set, each method passes it the method name, JVM descriptor,
     * this and the arguments, and a non-null result makes the method return at once.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Child views are found once in init. They stay null only if the inflated layout has no child
     * with the matching id, and the single-value setters below check for that.
     */
    private ImageView mImage;
    private TextView mTipBig;
    private TextView mTipSmall;
    private TextView mBtnAction;
    /**
     * Holds the drawable chosen by the last setImgOption call. It starts at 0 and stays unchanged
     * when the switch reaches its default branch, so that call reapplies the previous drawable.
     */
    private int mImageResId;

    public NoDataView(Context context) {
        super(context);
        init(context);
    }

    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("init", "(Landroid/content/Context;)V", this, new Object[]{context}) != null) {
            return;
        }
        // Inflating with this as the root attaches the layout's children to this view. The
        // returned view is therefore this, and the lookups below search its subtree.
        View view = LayoutInflater.from(context).inflate(R.layout.dl, this);
        mImage = view.findViewById(R.id.y_);
        mTipBig = view.findViewById(R.id.ag7);
        mTipSmall = view.findViewById(R.id.ag8);
        mBtnAction = view.findViewById(R.id.lf);
    }

    public void initView(NoDataViewFactory.ButtonOption buttonOption, NoDataViewFactory.ImgOption imgOption, NoDataViewFactory.TextOption textOption) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("initView", "(Lcom/alvabex/commonui/view/NoDataViewFactory$ButtonOption;Lcom/alvabex/commonui/view/NoDataViewFactory$ImgOption;Lcom/alvabex/commonui/view/NoDataViewFactory$TextOption;)V", this, new Object[]{buttonOption, imgOption, textOption}) != null) {
            return;
        }
        setButtonOption(buttonOption);
        setImgOption(imgOption);
        setTextOption(textOption);
    }

    public void onActivityStop() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onActivityStop", "()V", this, new Object[0]) != null) {
            return;
        }
        // Passing 0 removes the image view's background. The image drawable set by setImgOption is
        // not touched.
        mImage.setBackgroundResource(0);
    }

    /**
     * 设置按钮的背景
     */
    public void setBtnActionBackground(int resId) {
        // Returns silently when init found no button child. Otherwise resId replaces any
        // background, including the one setButtonOption applies in dark mode.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setBtnActionBackground", "(I)V", this, new Object[]{Integer.valueOf(resId)}) != null) {
            return;
        }
        if (null == mBtnAction) {
            return;
        }
        mBtnAction.setBackgroundResource(resId);
    }

    /**
     * 设置按钮文本的颜色
     */
    public void setBtnActionColor(int color) {
        // color is a packed ARGB value, not a resource id, and it overrides any color
        // setButtonOption set earlier.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setBtnActionColor", "(I)V", this, new Object[]{Integer.valueOf(color)}) != null) {
            return;
        }
        if (null == mBtnAction) {
            return;
        }
        mBtnAction.setTextColor(color);
    }

    /**
     * 配置Button
     */
    public void setButtonOption(NoDataViewFactory.ButtonOption button) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setButtonOption", "(Lcom/alvabex/commonui/view/NoDataViewFactory$ButtonOption;)V", this, new Object[]{button}) != null) {
            return;
        }
        // A null option hides the button. An option whose mButton is null changes nothing, so the
        // button keeps its inflated visibility.
        if (button == null) {
            mBtnAction.setVisibility(GONE);
            return;
        }
        NoDataViewFactory.ButtonBuilder btn = button.mButton;
        if (null != btn) {
            mBtnAction.setOnClickListener(btn.mListener);
            mBtnAction.setText(btn.mText);
            // Only DARK_MODE swaps the text color and the background. LIGHT_MODE keeps the
            // inflated look.
            if (btn.mBtnColor == NoDataViewFactory.ButtonBuilder.DARK_MODE) {
                mBtnAction.setTextColor(XGContextCompat.getColor(getContext(), R.color.fq));
                UIUtils.setViewBackgroundWithPadding(mBtnAction, R.drawable.hy);
            }
            mBtnAction.setVisibility(View.VISIBLE);
            // The default of -1 skips this step, while 0 or more is applied. For example,
            // ButtonOption.build(btn, 24) gives a top margin of 24 px.
            if (button.mBtnTopMargin >= 0) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mBtnAction.getLayoutParams();
                params.topMargin = button.mBtnTopMargin;
                mBtnAction.setLayoutParams(params);
            }
        }
    }

    /**
     * 配置图片
     */
    public void setImgOption(NoDataViewFactory.ImgOption imgOption) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setImgOption", "(Lcom/alvabex/commonui/view/NoDataViewFactory$ImgOption;)V", this, new Object[]{imgOption}) != null) {
            return;
        }
        // A null option leaves the image, its drawable and its size untouched.
        if (imgOption == null) {
            return;
        }

        // NOT_ARTICLE, DELETE_ARTICLE, NOT_HISTORY, NOT_DIGG and NOT_FOUND all map to the same
        // drawable. Each dark variant has its own drawable.
        switch (imgOption.mImgType) {
            case NOT_NETWORK:
                mImageResId = R.drawable.a2p;
                break;
            case NOT_NETWORK_DARK:
                mImageResId = R.drawable.a2q;
                break;
            case NOT_ARTICLE:
                mImageResId = R.drawable.a2n;
                break;
            case NOT_ARTICLE_DARK:
                mImageResId = R.drawable.a2o;
                break;
            case DELETE_ARTICLE:
                mImageResId = R.drawable.a2n;
                break;
            case NOT_HISTORY:
                mImageResId = R.drawable.a2n;
                break;
            case NOT_DIGG:
                mImageResId = R.drawable.a2n;
                break;
            case NOT_FOUND:
                mImageResId = R.drawable.a2n;
                break;
            default:
                break;
        }
        mImage.setImageResource(mImageResId);
        LayoutParams params = (LinearLayout.LayoutParams) mImage.getLayoutParams();
        // setMargins also sets the left, right and bottom margins to 0. The default of -1 skips
        // this step, so the inflated margins stay. For example, build(NOT_NETWORK, 40) gives
        // margins of (0, 40, 0, 0).
        if (imgOption.mMarginTop >= 0) {
            params.setMargins(0, imgOption.mMarginTop, 0, 0);
        }
        // Size is applied only when both sides are positive, so build(type, 0, 200, 0) keeps the
        // inflated size but still sets a top margin of 0.
        if (imgOption.mHeight > 0 && imgOption.mWidth > 0) {
            params.height = imgOption.mHeight;
            params.width = imgOption.mWidth;
        }
        // Setting the params again makes the view lay itself out with the changed margin and size.
        mImage.setLayoutParams(params);
    }

    /**
     * 设置副文本的颜色
     */
    public void setSubTitleColor(int color) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setSubTitleColor", "(I)V", this, new Object[]{Integer.valueOf(color)}) != null) {
            return;
        }
        // Returns silently if init found no secondary text child. The color overrides the one the
        // inflated layout gave.
        if (null == mTipSmall) {
            return;
        }
        mTipSmall.setTextColor(color);
    }

    /**
     * 设置点击副文本
     */
    public void setSubTitleListener(OnClickListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setSubTitleListener", "(Landroid/view/View$OnClickListener;)V", this, new Object[]{listener}) != null) {
            return;
        }
        if (null == mTipSmall) {
            return;
        }
        mTipSmall.setOnClickListener(listener);
    }

    /**
     * 配置文本
     */
    public void setTextOption(NoDataViewFactory.TextOption option) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setTextOption", "(Lcom/alvabex/commonui/view/NoDataViewFactory$TextOption;)V", this, new Object[]{option}) != null) {
            return;
        }
        // A null option leaves both texts as they were inflated.
        if (option == null) {
            return;
        }

        // A null or empty title hides the main text and skips its color, listener and size.
        if (!TextUtils.isEmpty(option.mTitle)) {
            // LinkMovementMethod lets clickable spans in a CharSequence title, such as one passed
            // to buildWithCharSequence, react to touches.
            mTipBig.setMovementMethod(LinkMovementMethod.getInstance());
            mTipBig.setText(option.mTitle);
            // Only DARK_MODE changes the color. LIGHT_MODE, the default, keeps the current color.
            if (option.mTitleColor == NoDataViewFactory.TextOption.DARK_MODE) {
                mTipBig.setTextColor(Color.parseColor("#6B6D70"));
            }
            mTipBig.setVisibility(View.VISIBLE);
            // A null listener leaves in place any listener set earlier, for example by
            // setTitleListener.
            if (option.mTitleListener != null) {
                mTipBig.setOnClickListener(option.mTitleListener);
            }
            // TextOption's defaults of 13 and 11 are positive, so the size is always set unless a
            // caller writes 0 or less into the public field. With one argument, setTextSize reads
            // the value as scaled pixels.
            if (option.mTitleSize > 0) {
                mTipBig.setTextSize(option.mTitleSize);
            }
        } else {
            mTipBig.setVisibility(GONE);
        }

        // The secondary text follows the same rules as the title, but it gets no movement method
        // and no dark-mode color.
        if (!TextUtils.isEmpty(option.mSubTitle)) {
            mTipSmall.setText(option.mSubTitle);
            mTipSmall.setVisibility(View.VISIBLE);
            if (option.mSubTitleListener != null) {
                mTipSmall.setOnClickListener(option.mSubTitleListener);
            }
            if (option.mSubTitleSize > 0) {
                mTipSmall.setTextSize(option.mSubTitleSize);
            }
        } else {
            mTipSmall.setVisibility(GONE);
        }
    }

    /**
     * 设置主文本的颜色
     */
    public void setTitleColor(int color) {
        // Overrides any dark-mode color from setTextOption. Skipped if init found no main text
        // child.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setTitleColor", "(I)V", this, new Object[]{Integer.valueOf(color)}) != null) {
            return;
        }
        if (null == mTipBig) {
            return;
        }
        mTipBig.setTextColor(color);
    }

    /**
     * 设置点击主文本
     */
    public void setTitleListener(OnClickListener listener) {
        // Replaces the listener set by setTextOption. Passing null removes it.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setTitleListener", "(Landroid/view/View$OnClickListener;)V", this, new Object[]{listener}) != null) {
            return;
        }
        if (null == mTipBig) {
            return;
        }
        mTipBig.setOnClickListener(listener);
    }

}

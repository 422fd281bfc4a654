/*
 * Creates NoDataView empty-state panels, configures them from small option objects and attaches
 * them to a container view. Callers make an ImgOption, TextOption and ButtonOption through their
 * static build methods. NoDataView reads the package-private fields of these objects directly, and
 * -1 or LIGHT_MODE mark a field as not set. The shorter createView overloads pass into the
 * seven-argument form, which makes a view, applies the options, picks layout params by container
 * type and returns the view hidden, so the caller must show it. createNoNetView builds a fixed
 * no-network panel and shows it at once above its siblings.
 */
package com.alvabex.commonui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class NoDataViewFactory {
    /**
     * When set and its fix call returns a non-null result, each factory method returns that
     * result's value, cast to its own return type, instead of running its body.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * 创建无网络View，默认会设置bringToFront()，确保浮在其他视图上
     *
     * @param container        容器
     * @param retryListener    重试的点击事件
     */
    public static NoDataView createNoNetView(View container, View.OnClickListener retryListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("createNoNetView", "(Landroid/view/View;Landroid/view/View$OnClickListener;)Lcom/alvabex/commonui/view/NoDataView;", null, new Object[]{container, retryListener});
            if (fixerResult != null) {
                return (NoDataView) fixerResult.value;
            }
        }
        // Without a container there is no context to read the strings from, so null is returned.
        if (container == null) {
            return null;
        }
        final Context context = container.getContext();
        // Uses the NOT_NETWORK image, takes the title and button text from string resources, and
        // makes the button run retryListener. No subtitle is given, so the secondary text is
        // hidden.
        NoDataView noDataView = createView(context, container, ImgOption.build(ImgType.NOT_NETWORK), TextOption.build(context.getString(R.string.pm)), ButtonOption.build(new ButtonBuilder(context.getString(R.string.pa), retryListener)));
        // createView puts the view at index 0 of a FrameLayout and hides it. bringToFront moves it
        // to the end of its parent's child list so it draws above its siblings, and the next line
        // undoes the GONE.
        noDataView.bringToFront();
        noDataView.setVisibility(View.VISIBLE);
        return noDataView;
    }

    /**
     * 加载没有详情数据页面
     *
     * @param context Activity or View may not be null
     * @param container View may not be null
     * @return NoDataView
     */
    public static NoDataView createView(Context context, View container, ImgOption imgOption, TextOption textOption, ButtonOption buttonOption) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("createView", "(Landroid/content/Context;Landroid/view/View;Lcom/alvabex/commonui/view/NoDataViewFactory$ImgOption;Lcom/alvabex/commonui/view/NoDataViewFactory$TextOption;Lcom/alvabex/commonui/view/NoDataViewFactory$ButtonOption;)Lcom/alvabex/commonui/view/NoDataView;", null, new Object[]{context, container, imgOption, textOption, buttonOption});
            if (fixerResult != null) {
                return (NoDataView) fixerResult.value;
            }
        }
        // Appends the view rather than inserting it first, and uses the full-size, horizontally
        // centered placement.
        return createView(context, container, imgOption, textOption, buttonOption, false, false);
    }

    /**
     * 加载没有详情数据页面，可使其居中
     *
     * @param context Activity or View may not be null
     * @param container View may not be null
     * @param centerVertical 是否居中
     * @return NoDataView
     */
    public static NoDataView createView(Context context, View container, ImgOption imgOption, TextOption textOption, ButtonOption buttonOption, boolean centerVertical) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("createView", "(Landroid/content/Context;Landroid/view/View;Lcom/alvabex/commonui/view/NoDataViewFactory$ImgOption;Lcom/alvabex/commonui/view/NoDataViewFactory$TextOption;Lcom/alvabex/commonui/view/NoDataViewFactory$ButtonOption;Z)Lcom/alvabex/commonui/view/NoDataView;", null, new Object[]{context, container, imgOption, textOption, buttonOption, Boolean.valueOf(centerVertical)});
            if (fixerResult != null) {
                return (NoDataView) fixerResult.value;
            }
        }
        // Same as the overload above, but the caller can choose to center the view both ways.
        return createView(context, container, imgOption, textOption, buttonOption, false, centerVertical);
    }

    /**
     * 创建全屏展示的"没有数据提示"
     *
     * @param context       Activity or View may not be null
     * @param container     View may not be null
     * @param imgOption     图片配置项
     * @param textOption    文本配置项
     * @param buttonOption  按钮配置项
     * @param addToTop      加在最前面
     * @param centerVertical 是否居中
     */
    public static NoDataView createView(Context context, View container, ImgOption imgOption, TextOption textOption, ButtonOption buttonOption, boolean addToTop, boolean centerVertical) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("createView", "(Landroid/content/Context;Landroid/view/View;Lcom/alvabex/commonui/view/NoDataViewFactory$ImgOption;Lcom/alvabex/commonui/view/NoDataViewFactory$TextOption;Lcom/alvabex/commonui/view/NoDataViewFactory$ButtonOption;ZZ)Lcom/alvabex/commonui/view/NoDataView;", null, new Object[]{context, container, imgOption, textOption, buttonOption, Boolean.valueOf(addToTop), Boolean.valueOf(centerVertical)});
            if (fixerResult != null) {
                return (NoDataView) fixerResult.value;
            }
        }
        // A new view is made on every call. The options are applied before the view is attached,
        // so it is configured even when it is never attached.
        NoDataView noDataView = new NoDataView(context);
        noDataView.initView(buttonOption, imgOption, textOption);

        // A null container, or one that is not a ViewGroup, leaves the view detached, and it is
        // still returned. A FrameLayout always gets the view at index 0 with default params and
        // ignores both flags. Any other ViewGroup gets it appended at MATCH_PARENT and also
        // ignores both flags.
        if (container != null) {
            if (container instanceof RelativeLayout) {
                // When centered, the view uses WRAP_CONTENT both ways plus CENTER_IN_PARENT.
                // Otherwise it uses MATCH_PARENT both ways plus CENTER_HORIZONTAL.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(centerVertical ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT, !centerVertical ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(centerVertical ? RelativeLayout.CENTER_IN_PARENT : RelativeLayout.CENTER_HORIZONTAL);
                // Index 0 makes the view the first child, so later siblings draw over it.
                if (addToTop) {
                    ((RelativeLayout) container).addView(noDataView, 0, params);
                } else {
                    ((RelativeLayout) container).addView(noDataView, params);
                }
            } else if (container instanceof LinearLayout) {
                // The view is added without params, so the LinearLayout supplies its defaults.
                // Those params are cast back below to set the gravity.
                if (addToTop) {
                    ((LinearLayout) container).addView(noDataView, 0);
                } else {
                    ((LinearLayout) container).addView(noDataView);
                }
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) noDataView.getLayoutParams();
                // This is the child's layout gravity inside the container: CENTER when
                // centerVertical is true, otherwise CENTER_HORIZONTAL.
                params.gravity = centerVertical ? Gravity.CENTER : Gravity.CENTER_HORIZONTAL;
                noDataView.setLayoutParams(params);
            } else if (container instanceof FrameLayout) {
                ((FrameLayout) container).addView(noDataView, 0);
            } else if (container instanceof ViewGroup) {
                ((ViewGroup) container).addView(noDataView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        // The view is always returned hidden. Callers such as createNoNetView make it visible when
        // there is no data to show.
        noDataView.setVisibility(View.GONE);
        return noDataView;
    }

    /**
     * Each constant selects a drawable in NoDataView.setImgOption. The DARK variants select
     * separate drawables from their plain ones.
     */
    public enum ImgType {
        NOT_NETWORK,
        NOT_NETWORK_DARK,
        NOT_ARTICLE,
        NOT_ARTICLE_DARK,
        DELETE_ARTICLE,
        NOT_HISTORY,
        NOT_DIGG,
        NOT_FOUND;

        private static volatile IFixer __fixer_ly06__;
    }

    /**
     * 图片选项参数
     */
    public static class ImgOption {
        private static volatile IFixer __fixer_ly06__;
        /**
         * Read directly by NoDataView.setImgOption.
         */
        ImgType mImgType;
        int mHeight;
        int mWidth;
        int mMarginTop;

        /**
         * -1 marks the margin and size as not set. setImgOption applies the margin only when it is
         * 0 or more, and the size only when both sides are positive.
         */
        private ImgOption(){
            this.mMarginTop = -1;
            this.mHeight = -1;
            this.mWidth = -1;
        }

        /**
         * 创建ImgOption，默认不指定大小和偏移
         *
         * @param imgType 图片参数
         */
        public static ImgOption build(ImgType imgType){
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fixerResult = iFixer.fix("build", "(Lcom/alvabex/commonui/view/NoDataViewFactory$ImgType;)Lcom/alvabex/commonui/view/NoDataViewFactory$ImgOption;", null, new Object[]{imgType});
                if (fixerResult != null) {
                    return (ImgOption) fixerResult.value;
                }
            }
            // Leaves the margin and size at -1, so the inflated layout decides both.
            ImgOption option = new ImgOption();
            option.mImgType = imgType;
            return option;
        }

        /**
         * 创建ImgOption
         *
         * @param imgType 图片样式
         * @param marginTop 图片顶部偏移 {@link android.widget.LinearLayout.LayoutParams#setMargins(int, int, int, int)}
         */
        public static ImgOption build(ImgType imgType, int marginTop){
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fixerResult = iFixer.fix("build", "(Lcom/alvabex/commonui/view/NoDataViewFactory$ImgType;I)Lcom/alvabex/commonui/view/NoDataViewFactory$ImgOption;", null, new Object[]{imgType, Integer.valueOf(marginTop)});
                if (fixerResult != null) {
                    return (ImgOption) fixerResult.value;
                }
            }
            // Sets only the top margin; the size stays at -1. A marginTop of 0 still counts as set
            // and clears the other three margins.
            ImgOption option = new ImgOption();
            option.mImgType = imgType;
            option.mMarginTop = marginTop;
            return option;
        }

        /**
         * 创建ImgOption
         *
         * @param imgType 图片样式
         * @param marginTop 图片顶部偏移 {@link android.widget.LinearLayout.LayoutParams#setMargins(int, int, int, int)}
         * @param height 图片高度 {@link android.widget.LinearLayout.LayoutParams#height}
         * @param width 图片宽度 {@link android.widget.LinearLayout.LayoutParams#width}
         */
        public static ImgOption build(ImgType imgType, int marginTop, int height, int width){
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fixerResult = iFixer.fix("build", "(Lcom/alvabex/commonui/view/NoDataViewFactory$ImgType;III)Lcom/alvabex/commonui/view/NoDataViewFactory$ImgOption;", null, new Object[]{imgType, Integer.valueOf(marginTop), Integer.valueOf(height), Integer.valueOf(width)});
                if (fixerResult != null) {
                    return (ImgOption) fixerResult.value;
                }
            }
            // Note that the parameters come as height, then width. Both must be positive, or
            // neither is applied, while the margin applies from 0 up.
            ImgOption option = new ImgOption();
            option.mImgType = imgType;
            option.mMarginTop = marginTop;
            option.mHeight = height;
            option.mWidth = width;
            return option;
        }
    }

    /**
     * 文本参数 {@link TextOption#mTitle} and {@link TextOption#mSubTitle}
     */
    public static class TextOption {
        private static volatile IFixer __fixer_ly06__;

        /**
         * These are flags compared in setTextOption, not color values. Only DARK_MODE has an
         * effect.
         */
        public static final int DARK_MODE = 1;
        public static final int LIGHT_MODE = 2;

        CharSequence mTitle;
        CharSequence mSubTitle;
        /**
         * Holds DARK_MODE or LIGHT_MODE, not a color.
         */
        int mTitleColor;
        View.OnClickListener mTitleListener;
        View.OnClickListener mSubTitleListener;
        /**
         * Public so callers can resize after building. A value of 0 or less keeps the TextView's
         * current size.
         */
        public int mTitleSize;
        public int mSubTitleSize;

        /**
         * Every builder starts from LIGHT_MODE and sizes of 13 and 11, which setTextOption applies
         * because they are positive.
         */
        private TextOption() {
            this.mTitleColor = LIGHT_MODE;
            this.mTitleSize = 13;
            this.mSubTitleSize = 11;
        }

        /**
         * 创建文本配置项
         *
         * @param title 主文本
         */
        public static TextOption build(String title) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fixerResult = iFixer.fix("build", "(Ljava/lang/String;)Lcom/alvabex/commonui/view/NoDataViewFactory$TextOption;", null, new Object[]{title});
                if (fixerResult != null) {
                    return (TextOption) fixerResult.value;
                }
            }
            // No subtitle is set, so setTextOption hides the secondary text.
            TextOption option = new TextOption();
            option.mTitle = title;
            return option;
        }

        /**
         * 创建文本配置项
         *
         * @param title 主文本
         * @param titleColor 主文本颜色
         */
        public static TextOption build(String title, int titleColor) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fixerResult = iFixer.fix("build", "(Ljava/lang/String;I)Lcom/alvabex/commonui/view/NoDataViewFactory$TextOption;", null, new Object[]{title, Integer.valueOf(titleColor)});
                if (fixerResult != null) {
                    return (TextOption) fixerResult.value;
                }
            }
            TextOption option = new TextOption();
            option.mTitle = title;
            // titleColor is compared with DARK_MODE. Any other value leaves the title color
            // unchanged.
            option.mTitleColor = titleColor;
            return option;
        }

        /**
         * 创建文本配置项
         *
         * @param title 主文本
         * @param subTitle 副文本
         */
        public static TextOption build(String title, String subTitle) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fixerResult = iFixer.fix("build", "(Ljava/lang/String;Ljava/lang/String;)Lcom/alvabex/commonui/view/NoDataViewFactory$TextOption;", null, new Object[]{title, subTitle});
                if (fixerResult != null) {
                    return (TextOption) fixerResult.value;
                }
            }
            TextOption option = new TextOption();
            option.mTitle = title;
            // Both texts are shown only when non-empty. An empty title hides the main text even if
            // a subtitle is given.
            option.mSubTitle = subTitle;
            return option;
        }

        /**
         * 创建文本配置项，可以为文本设置事件监听
         *
         * @param title 主文本
         * @param subTitle 副文本
         * @param titleListener 主文本的点击事件监听器
         * @param subTitleListener 副文本的点击事件监听器
         */
        public static TextOption build(String title, String subTitle, View.OnClickListener titleListener, View.OnClickListener subTitleListener) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fixerResult = iFixer.fix("build", "(Ljava/lang/String;Ljava/lang/String;Landroid/view/View$OnClickListener;Landroid/view/View$OnClickListener;)Lcom/alvabex/commonui/view/NoDataViewFactory$TextOption;", null, new Object[]{title, subTitle, titleListener, subTitleListener});
                if (fixerResult != null) {
                    return (TextOption) fixerResult.value;
                }
            }
            TextOption option = new TextOption();
            option.mTitle = title;
            option.mSubTitle = subTitle;
            // Null listeners are allowed, and setTextOption then keeps any listener set earlier.
            option.mTitleListener = titleListener;
            option.mSubTitleListener = subTitleListener;
            return option;
        }

        /**
         * 创建文本配置项, 支持CharSequence类型的str
         *
         * @param title 主文本
         */
        public static TextOption buildWithCharSequence(CharSequence title) {
            // Takes a CharSequence so that spans are kept, which setTextOption's
            // LinkMovementMethod can then make clickable.
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fixerResult = iFixer.fix("buildWithCharSequence", "(Ljava/lang/CharSequence;)Lcom/alvabex/commonui/view/NoDataViewFactory$TextOption;", null, new Object[]{title});
                if (fixerResult != null) {
                    return (TextOption) fixerResult.value;
                }
            }
            TextOption option = new TextOption();
            option.mTitle = title;
            return option;
        }
    }

    /**
     * 按钮参数 {@link ButtonBuilder}
     */
    public static class ButtonOption {
        private static volatile IFixer __fixer_ly06__;
        /**
         * A null mButton makes setButtonOption leave the button untouched, unlike a null
         * ButtonOption, which hides it.
         */
        ButtonBuilder mButton;
        int mBtnTopMargin;

        private ButtonOption() {
            // -1 means no margin change. A value of 0 or more is written to the button's top
            // margin.
            this.mBtnTopMargin = -1;
        }

        /**
         * 创建按钮配置项
         *
         * @param button 配置项
         */
        public static ButtonOption build(ButtonBuilder button){
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fixerResult = iFixer.fix("build", "(Lcom/alvabex/commonui/view/NoDataViewFactory$ButtonBuilder;)Lcom/alvabex/commonui/view/NoDataViewFactory$ButtonOption;", null, new Object[]{button});
                if (fixerResult != null) {
                    return (ButtonOption) fixerResult.value;
                }
            }
            ButtonOption option = new ButtonOption();
            // Keeps the -1 top margin, so the inflated spacing is used.
            option.mButton = button;
            return option;
        }

        /**
         * 创建按钮配置项
         *
         * @param button 配置项
         * @param btnTopMargin 按钮离顶部的距离
         */
        public static ButtonOption build(ButtonBuilder button, int btnTopMargin){
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fixerResult = iFixer.fix("build", "(Lcom/alvabex/commonui/view/NoDataViewFactory$ButtonBuilder;I)Lcom/alvabex/commonui/view/NoDataViewFactory$ButtonOption;", null, new Object[]{button, Integer.valueOf(btnTopMargin)});
                if (fixerResult != null) {
                    return (ButtonOption) fixerResult.value;
                }
            }
            ButtonOption option = new ButtonOption();
            option.mButton = button;
            option.mBtnTopMargin = btnTopMargin;
            return option;
        }
    }

    /**
     * 按钮配置项 {@link ButtonBuilder#mListener}
     */
    public static class ButtonBuilder {
        /**
         * Only DARK_MODE changes the button, giving it a fixed text color and background.
         * LIGHT_MODE keeps the inflated look.
         */
        public static final int DARK_MODE = 1;
        public static final int LIGHT_MODE = 2;

        String mText;
        /**
         * May be null; setButtonOption passes it to setOnClickListener as it is.
         */
        View.OnClickListener mListener;
        int mBtnColor;

        public ButtonBuilder(String text) {
            this.mBtnColor = LIGHT_MODE;
            this.mText = text;
        }

        public ButtonBuilder(String text, View.OnClickListener listener) {
            this.mBtnColor = LIGHT_MODE;
            this.mText = text;
            this.mListener = listener;
        }

        public ButtonBuilder(String text, View.OnClickListener listener, int btnColor) {
            // The LIGHT_MODE default is overwritten by btnColor a few lines below, so the value
            // passed in wins.
            this.mBtnColor = LIGHT_MODE;
            this.mText = text;
            this.mListener = listener;
            this.mBtnColor = btnColor;
        }
    }

}

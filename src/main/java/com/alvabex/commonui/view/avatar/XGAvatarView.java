/*
 * Builds an avatar widget as a RelativeLayout that stacks three children: an AsyncImageView
 * avatar, an optional pendant image a quarter larger than the avatar, and an approve badge placed
 * near the avatar's bottom-right corner. Every constructor runs init, which reads sizes, colors
 * and flags from XML attributes (or falls back to defaults), creates the children in drawing order
 * and places the badge. Later setters mostly forward to the avatar image or to the badge view. The
 * size and border updaters store their new values and then recompute the badge margins through
 * setApproveLayoutParams. Every method first asks the static __fixer_ly06__ field; when it is set
 * and returns a non-null result, that result is used and the method body is skipped.
 */
package com.alvabex.commonui.view.avatar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import com.bytedance.common.utility.UIUtils;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.request.Postprocessor;
import com.alvabex.commonui.utils.AvatarDrawableLoader;
import com.alvabex.image.AsyncImageView;
import com.alvabex.image.Image;
import com.alvabex.utility.XGContextCompat;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class XGAvatarView extends RelativeLayout {
    private static volatile IFixer __fixer_ly06__;
    private AsyncImageView avatarPendantView;
    private XGAvatarApproveView mAvatarApproveView;
    private int mAvatarBorderColor;
    private int mAvatarBorderPadding;
    private int mAvatarBorderWidth;
    protected int mAvatarHeight;
    private AsyncImageView mAvatarImageView;
    protected int mAvatarWidth;
    private Context mContext;
    /**
     * These initializers run after the super constructor and before init, so getContext() is
     * already valid here and init can use the defaults. For example, 36dp becomes 108 px at
     * density 3.
     */
    private final int DEFAULT_BORDER_COLOR = XGContextCompat.getColor(getContext(), R.color.avatar_border_default);
    private final int DEFAULT_HEIGHT = ((int) UIUtils.dip2Px(getContext(), 36.0f));
    private final int DEFAULT_WIDTH = ((int) UIUtils.dip2Px(getContext(), 36.0f));
    private Drawable mPlaceholderImage;
    private int mShiningBorderWidth;
    protected int mShiningHeight;
    /**
     * The shining, circle and mask flags start on and the pendant flag starts off; init replaces
     * them only when XML attributes are present.
     */
    private boolean mShiningEnable = true;
    protected int mShiningWidth;
    private boolean mCircleAvatarEnable = true;
    private boolean mMaskViewVisible = true;
    private boolean avatarPendantEnable = false;
    /**
     * Nothing else assigns this field, so every instance asks the factory for the same default
     * kind of badge view.
     */
    private int approveType = XGAvatarApproveView.Factory.getTypeDefault();
    private TagLogger tagLogger = TagLogger.create(XGAvatarApproveView.Factory.getTAG());

    public XGAvatarView(Context context) {
        super(context);
        init(context, (AttributeSet) null);
    }

    public XGAvatarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    public XGAvatarView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context, attributeSet);
    }

    /**
     * Creates the pendant at 1.25 times the avatar size, so a 36x36 px avatar gets a 45x45 px
     * pendant. The pendant has no position rules, so it sits at the layout's top-left, and since
     * it is added after the avatar it draws over it. It builds from mContext, so it can only run
     * after init has stored that context.
     */
    private void addAvatarPendant() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("addAvatarPendant", "()V", this, new Object[0]) != null) {
            return;
        }
        this.avatarPendantView = new AsyncImageView(this.mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (((double) this.mAvatarWidth) * 1.25d), (int) (((double) this.mAvatarHeight) * 1.25d));
        addView(this.avatarPendantView, layoutParams);
    }

    /**
     * Runs once from each constructor. Order matters here: the avatar image must exist and carry
     * its id before the pendant is added and before the badge's align rules refer to that id.
     */
    private void init(Context context, AttributeSet attributeSet) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("init", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", this, new Object[]{context, attributeSet}) != null) {
            return;
        }
        if (attributeSet != null) {
            // Dimensions are read as floats and truncated to whole pixels, while the shining
            // border width is rounded to a pixel size. Missing attributes keep the 36dp defaults
            // or zero.
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.XGAvatarView);
            this.mAvatarWidth = (int) obtainStyledAttributes.getDimension(R.styleable.XGAvatarView_xavWidth, (float) this.DEFAULT_WIDTH);
            this.mAvatarHeight = (int) obtainStyledAttributes.getDimension(R.styleable.XGAvatarView_xavHeight, (float) this.DEFAULT_HEIGHT);
            this.mShiningWidth = (int) obtainStyledAttributes.getDimension(R.styleable.XGAvatarView_xavShiningWidth, 0.0f);
            this.mShiningHeight = (int) obtainStyledAttributes.getDimension(R.styleable.XGAvatarView_xavShiningHeight, 0.0f);
            this.mAvatarBorderWidth = (int) obtainStyledAttributes.getDimension(R.styleable.XGAvatarView_xavBorderWidth, 0.0f);
            this.mAvatarBorderColor = obtainStyledAttributes.getColor(R.styleable.XGAvatarView_xavBorderColor, this.DEFAULT_BORDER_COLOR);
            this.mAvatarBorderPadding = (int) obtainStyledAttributes.getDimension(R.styleable.XGAvatarView_xavBorderPadding, 0.0f);
            this.mShiningEnable = obtainStyledAttributes.getBoolean(R.styleable.XGAvatarView_xavShiningEnable, true);
            this.mCircleAvatarEnable = obtainStyledAttributes.getBoolean(R.styleable.XGAvatarView_xavCircleAvatar, true);
            this.mShiningBorderWidth = obtainStyledAttributes.getDimensionPixelSize(R.styleable.XGAvatarView_xavShiningBorderWidth, 0);
            // The placeholder is resolved from this same typed array, so it has to be read before
            // the array is recycled below.
            this.mPlaceholderImage = AvatarDrawableLoader.getPlaceholderDrawable(context, obtainStyledAttributes, 5);
            this.mMaskViewVisible = obtainStyledAttributes.getBoolean(R.styleable.XGAvatarView_xavMaskVisible, true);
            this.avatarPendantEnable = obtainStyledAttributes.getBoolean(R.styleable.XGAvatarView_xavPendantEnable, false);
            // Negative widths are clamped to zero because they feed pixel offsets in the badge
            // margins and the rounding border.
            if (this.mAvatarBorderWidth < 0) {
                this.mAvatarBorderWidth = 0;
            }
            if (this.mShiningBorderWidth < 0) {
                this.mShiningBorderWidth = 0;
            }
            // Recycling hands the typed array back to the system, so no attribute may be read from
            // it after this point.
            obtainStyledAttributes.recycle();
        } else {
            // Without attributes only the size and border color are set. Shining sizes and border
            // widths stay zero, so the badge is laid out at 0x0 until updateShiningSize gives it a
            // size.
            this.mAvatarWidth = this.DEFAULT_WIDTH;
            this.mAvatarHeight = this.DEFAULT_HEIGHT;
            this.mAvatarBorderColor = this.DEFAULT_BORDER_COLOR;
        }
        // Stored before any child is created, because the children below, addAvatarPendant and
        // updateMaskView all build views from this context.
        this.mContext = context;
        this.mAvatarApproveView = XGAvatarApproveView.Factory.createView(this.approveType, this.mContext);
        this.mAvatarApproveView.setShiningHeight(this.mShiningHeight);
        this.mAvatarApproveView.setShiningWidth(this.mShiningWidth);
        // The badge starts hidden; setApproveVisible shows it later through the same setter.
        this.mAvatarApproveView.setViewVisibleMainThread(false);
        this.mAvatarApproveView.setBorderWidth(this.mShiningBorderWidth);
        this.mAvatarApproveView.setShiningEnabled(this.mShiningEnable);
        this.mAvatarImageView = new AsyncImageView(this.mContext);
        // The badge's align rules in setApproveLayoutParams point at this id, so it must be set
        // before that method runs.
        this.mAvatarImageView.setId(R.id.avatar_image);
        Drawable drawable = this.mPlaceholderImage;
        if (drawable != null) {
            this.mAvatarImageView.setPlaceHolderImage(drawable);
        }
        // In circle mode the Fresco hierarchy rounds the image as a circle, insets it by the
        // border padding and scales it down inside the border. setViewOutlineProvider also clips
        // the view itself on API 21 and above.
        if (this.mCircleAvatarEnable) {
            RoundingParams roundingParams = new RoundingParams();
            roundingParams.setRoundAsCircle(true);
            roundingParams.setPadding((float) this.mAvatarBorderPadding);
            roundingParams.setScaleDownInsideBorders(true);
            roundingParams.setBorder(this.mAvatarBorderColor, (float) this.mAvatarBorderWidth);
            GenericDraweeHierarchy build = new GenericDraweeHierarchyBuilder(context.getResources()).build();
            build.setRoundingParams(roundingParams);
            if (this.mPlaceholderImage != null) {
                build.setPlaceholderImage(this.mPlaceholderImage);
            }
            this.mAvatarImageView.setHierarchy(build);
            setViewOutlineProvider();
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.mAvatarWidth, this.mAvatarHeight);
        // The avatar is centred so the larger pendant can
        // surround it.
        if (this.avatarPendantEnable) {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        // Adding the avatar first puts it beneath the pendant and the mask in drawing order.
        addView(this.mAvatarImageView, layoutParams);
        if (this.avatarPendantEnable) {
            addAvatarPendant();
        }
        setApproveLayoutParams();
    }

    /**
     * The placeholder is shown as the final image at full progress, with immediate set to true so
     * it appears at once. When there is no placeholder, the image is cleared to an empty drawable.
     */
    public void clearAvatarImage() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("clearAvatarImage", "()V", this, new Object[0]) != null) {
            return;
        }
        if (this.mPlaceholderImage != null) {
            this.mAvatarImageView.getHierarchy().setImage(this.mPlaceholderImage, 1.0f, true);
        } else {
            this.mAvatarImageView.setImageDrawable((Drawable) null);
        }
    }

    /**
     * Returns 0 when the XML flag left the pendant off or no pendant view exists, so callers need
     * no null check.
     */
    public float getPendantViewAlpha() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getPendantViewAlpha", "()F", this, new Object[0]);
            if (fix != null) {
                return ((Float) fix.value).floatValue();
            }
        }
        if (!this.avatarPendantEnable || this.avatarPendantView == null) {
            return 0.0f;
        }
        return this.avatarPendantView.getAlpha();
    }

    /**
     * Hands out the inner image view itself, so any change a caller makes to it acts on the
     * displayed avatar.
     */
    public AsyncImageView getTransitionAvatarView() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getTransitionAvatarView", "()Lcom/alvabex/image/AsyncImageView;", this, new Object[0]);
            if (fix != null) {
                return (AsyncImageView) fix.value;
            }
        }
        return this.mAvatarImageView;
    }

    /**
     * Sizes the badge to the shining width and height and pins its top-left corner to the avatar's
     * top-left corner. It then shifts the badge by margins so that its inner part ends at the
     * avatar's bottom-right edge.
     */
    void setApproveLayoutParams() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setApproveLayoutParams", "()V", this, new Object[0]) != null) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.mShiningWidth, this.mShiningHeight);
        // RelativeLayout rule 5 is ALIGN_LEFT and rule 6 is ALIGN_TOP, both anchored to the avatar
        // image by its id.
        layoutParams.addRule(5, R.id.avatar_image);
        layoutParams.addRule(6, R.id.avatar_image);
        // Worked example: avatar 36, shining 12, shining border 2 and avatar border 1 give 36 -
        // (12 - 2) - 1 = 25. The badge then spans 25 to 37, and its inner 10 px end at 35, the
        // inner edge of the 1 px avatar border.
        int marginLeft = (this.mAvatarWidth - (this.mShiningWidth - this.mShiningBorderWidth)) - this.mAvatarBorderWidth;
        int marginTop = (this.mAvatarHeight - (this.mShiningHeight - this.mShiningBorderWidth)) - this.mAvatarBorderWidth;
        if (this.avatarPendantEnable) {
            // With a pendant the avatar size is scaled by 1.125 first: 36 * 1.125 = 40.5 truncates
            // to 40, so the left margin becomes 40 - 10 - 1 = 29.
            marginLeft = ((int) (((double) this.mAvatarWidth) * 1.125d) - (this.mShiningWidth - this.mShiningBorderWidth)) - this.mAvatarBorderWidth;
            marginTop = ((int) (((double) this.mAvatarHeight) * 1.125d) - (this.mShiningHeight - this.mShiningBorderWidth)) - this.mAvatarBorderWidth;
        }
        // A badge wider or taller than the avatar gives a negative margin, which is clamped to
        // zero so the badge starts at the avatar's edge.
        if (marginLeft < 0) {
            marginLeft = 0;
        }
        if (marginTop < 0) {
            marginTop = 0;
        }
        layoutParams.setMargins(marginLeft, marginTop, this.mShiningBorderWidth, this.mShiningBorderWidth);
        this.mAvatarApproveView.setLayoutParams(this, layoutParams);
    }

    public void setApproveUrl(String approveUrl) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setApproveUrl", "(Ljava/lang/String;)V", this, new Object[]{approveUrl}) != null) {
            return;
        }
        if (this.mAvatarApproveView != null) {
            this.mAvatarApproveView.setApproveUrl(approveUrl);
        }
    }

    /**
     * Visibility goes through the badge's main-thread setter, the same one init uses to hide the
     * badge.
     */
    public void setApproveVisible(boolean visible) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setApproveVisible", "(Z)V", this, new Object[]{Boolean.valueOf(visible)}) != null) {
            return;
        }
        if (this.mAvatarApproveView != null) {
            this.mAvatarApproveView.setViewVisibleMainThread(visible);
        }
    }

    /**
     * Only the avatar image is tinted; the pendant and the badge keep their own colors.
     */
    public void setAvatarColorFilter(ColorFilter colorFilter) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setAvatarColorFilter", "(Landroid/graphics/ColorFilter;)V", this, new Object[]{colorFilter}) != null) {
            return;
        }
        this.mAvatarImageView.setColorFilter(colorFilter);
    }

    /**
     * image must not be null, because its url is read for the log line after loading starts. The
     * load attaches no request listener or postprocessor.
     */
    public void setAvatarImage(Image image, BaseControllerListener baseControllerListener) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setAvatarImage", "(Lcom/alvabex/image/Image;Lcom/facebook/drawee/controller/BaseControllerListener;)V", this, new Object[]{image, baseControllerListener}) != null) {
            return;
        }
        this.mAvatarImageView.setImage(image, baseControllerListener, (RequestListener) null, (Postprocessor) null, false);
        this.tagLogger.info("头像显示的url:" + image.url);
    }

    /**
     * A null info changes nothing. Otherwise the approve and avatar URLs are applied only when
     * their show flags are set, while the auth status is always forwarded, even when the badge URL
     * was skipped.
     */
    public void setAvatarInfoAchieve(AvatarInfo avatarInfo) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setAvatarInfoAchieve", "(Lcom/alvabex/commonui/view/avatar/AvatarInfo;)V", this, new Object[]{avatarInfo}) != null) {
            return;
        }
        if (avatarInfo != null) {
            if (avatarInfo.getShowApproveView()) {
                setApproveUrl(avatarInfo.getApproveUrl());
            }
            if (avatarInfo.getShowAvatarView()) {
                setAvatarUrl(avatarInfo.getAvatarUrl());
            }
            setNewShiningStatusByAuthV(avatarInfo.getAuthV());
        }
    }

    /**
     * clearAvatarImage and updateCircleProcess reuse the stored placeholder, so changing it here
     * also changes what those later calls show. Nothing changes while the image view is absent.
     */
    public void setAvatarPlaceHolderImage(Drawable drawable) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setAvatarPlaceHolderImage", "(Landroid/graphics/drawable/Drawable;)V", this, new Object[]{drawable}) != null) {
            return;
        }
        if (this.mAvatarImageView != null) {
            this.mPlaceholderImage = drawable;
            this.mAvatarImageView.setPlaceHolderImage(this.mPlaceholderImage);
        }
    }

    /**
     * String concatenation turns a null URL into the text "null" in the log line.
     */
    public void setAvatarUrl(String avatarUrl) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setAvatarUrl", "(Ljava/lang/String;)V", this, new Object[]{avatarUrl}) != null) {
            return;
        }
        this.mAvatarImageView.setUrl(avatarUrl);
        this.tagLogger.info("头像的url:" + avatarUrl);
    }

    /**
     * The drawable goes in as the image view's background rather than its image, so it sits behind
     * whatever image or placeholder is drawn.
     */
    public void setDefaultAvatarImage(int resId) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setDefaultAvatarImage", "(I)V", this, new Object[]{Integer.valueOf(resId)}) != null) {
            return;
        }
        this.mAvatarImageView.setBackgroundDrawable(XGContextCompat.getDrawable(this.mContext, resId));
    }

    public void setLiveShiningStatus(boolean live) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setLiveShiningStatus", "(Z)V", this, new Object[]{Boolean.valueOf(live)}) != null) {
            return;
        }
        if (this.mAvatarApproveView != null) {
            this.mAvatarApproveView.setLiveShiningStatus(live);
        }
    }

    /**
     * setAvatarInfoAchieve also routes the auth status through this method.
     */
    public void setNewShiningStatusByAuthV(String authV) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setNewShiningStatusByAuthV", "(Ljava/lang/String;)V", this, new Object[]{authV}) != null) {
            return;
        }
        if (this.mAvatarApproveView != null) {
            this.mAvatarApproveView.setNewShiningStatusByAuthV(authV);
        }
    }

    /**
     * Acts only when the XML flag enabled the pendant and the pendant view exists. updatePendant
     * leaves that flag as it was, so a pendant it adds does not turn this setter on.
     */
    public void setPendantUrl(String pendantUrl) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setPendantUrl", "(Ljava/lang/String;)V", this, new Object[]{pendantUrl}) != null) {
            return;
        }
        if (this.avatarPendantEnable && this.avatarPendantView != null) {
            this.avatarPendantView.setUrl(pendantUrl);
        }
    }

    public void setPendantViewAlpha(float alpha) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setPendantViewAlpha", "(F)V", this, new Object[]{Float.valueOf(alpha)}) != null) {
            return;
        }
        if (this.avatarPendantEnable && this.avatarPendantView != null) {
            this.avatarPendantView.setAlpha(alpha);
        }
    }

    public void setShiningBorderColor(int color) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setShiningBorderColor", "(I)V", this, new Object[]{Integer.valueOf(color)}) != null) {
            return;
        }
        if (this.mAvatarApproveView != null) {
            this.mAvatarApproveView.setRoundBorderColor(color);
        }
    }

    public void setShiningEnable(boolean enable) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setShiningEnable", "(Z)V", this, new Object[]{Boolean.valueOf(enable)}) != null) {
            return;
        }
        if (this.mAvatarApproveView != null) {
            this.mAvatarApproveView.setShiningEnabled(enable);
        }
    }

    @Deprecated
    public void setShiningStatusByType(String type) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setShiningStatusByType", "(Ljava/lang/String;)V", this, new Object[]{type}) != null) {
            return;
        }
        if (this.mAvatarApproveView != null) {
            this.mAvatarApproveView.setShiningStatusByType(type);
        }
    }

    /**
     * Clips the image view to a rounded rectangle whose corner radius is half its height, which
     * makes a circle for a square view: a 36x36 view gets radius 18. Below API 21 nothing happens,
     * and each call installs a new provider.
     */
    public void setViewOutlineProvider() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setViewOutlineProvider", "()V", this, new Object[0]) != null) {
            return;
        }
        if (this.mAvatarImageView != null && Build.VERSION.SDK_INT >= 21) {
            ViewOutlineProvider provider = new ViewOutlineProvider() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void getOutline(View view, Outline outline) {
                    IFixer fixer = __fixer_ly06__;
                    if (fixer != null && fixer.fix("getOutline", "(Landroid/view/View;Landroid/graphics/Outline;)V", this, new Object[]{view, outline}) != null) {
                        return;
                    }
                    if (!(view == null || outline == null)) {
                        // The size is read each time the outline is built, so later size changes
                        // are followed. Integer division means an odd height such as 37 gives
                        // radius 18.
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), (float) (view.getHeight() / 2));
                    }
                }
            };
            this.mAvatarImageView.setOutlineProvider(provider);
            this.mAvatarImageView.setClipToOutline(true);
        }
    }

    /**
     * Non-positive sizes are ignored. Badge margins are not recomputed here, so they keep values
     * from the old size until updateShiningSize or updateShiningBorderWidth calls
     * setApproveLayoutParams.
     */
    public void updateAvatarSize(int width, int height) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("updateAvatarSize", "(II)V", this, new Object[]{Integer.valueOf(width), Integer.valueOf(height)}) != null) {
            return;
        }
        if (width > 0 && height > 0) {
            this.mAvatarWidth = width;
            this.mAvatarHeight = height;
            UIUtils.updateLayout(this.mAvatarImageView, width, height);
            if (this.avatarPendantEnable) {
                // The pendant keeps its 1.25 ratio, so a 40x40 avatar gets a 50x50 pendant.
                UIUtils.updateLayout(this.avatarPendantView, (int) (((double) width) * 1.25d), (int) (((double) height) * 1.25d));
            }
        }
    }

    /**
     * Rebuilds the circle rounding with a new padding, color and border width, and carries the
     * stored placeholder into the new hierarchy. These values are not stored in fields, so
     * setApproveLayoutParams keeps using the border width read from XML.
     */
    public void updateCircleProcess(Context context, int padding, int borderColor, int borderWidth) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("updateCircleProcess", "(Landroid/content/Context;III)V", this, new Object[]{context, Integer.valueOf(padding), Integer.valueOf(borderColor), Integer.valueOf(borderWidth)}) != null) {
            return;
        }
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        roundingParams.setPadding((float) padding);
        roundingParams.setScaleDownInsideBorders(true);
        roundingParams.setBorder(borderColor, (float) borderWidth);
        GenericDraweeHierarchy build = new GenericDraweeHierarchyBuilder(context.getResources()).build();
        build.setRoundingParams(roundingParams);
        if (this.mPlaceholderImage != null) {
            build.setPlaceholderImage(this.mPlaceholderImage);
        }
        this.mAvatarImageView.setHierarchy(build);
        setViewOutlineProvider();
    }

    /**
     * Each true call adds another mask view that shares the avatar's own LayoutParams object, so
     * it lies exactly over the avatar and draws above it. Passing false removes nothing.
     */
    public void updateMaskView(boolean showMask) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("updateMaskView", "(Z)V", this, new Object[]{Boolean.valueOf(showMask)}) != null) {
            return;
        }
        if (showMask) {
            View view = new View(this.mContext);
            view.setBackgroundResource(R.drawable.avatar_mask);
            addView(view, this.mAvatarImageView.getLayoutParams());
        }
    }

    /**
     * Enabling centers the avatar and adds a pendant; each enabling call adds another one. Passing
     * false leaves existing pendants in place. avatarPendantEnable is not touched, so badge
     * margins, updateAvatarSize and the pendant setters still follow the XML flag.
     */
    public void updatePendant(boolean enable) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("updatePendant", "(Z)V", this, new Object[]{Boolean.valueOf(enable)}) != null) {
            return;
        }
        if (enable) {
            ((RelativeLayout.LayoutParams) this.mAvatarImageView.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
            addAvatarPendant();
        }
    }

    /**
     * Accepts only a positive width that differs from the current one, so this method cannot set
     * the border back to zero. On a change it updates the badge and then recomputes the margins,
     * which depend on this width.
     */
    public void updateShiningBorderWidth(int borderWidth) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("updateShiningBorderWidth", "(I)V", this, new Object[]{Integer.valueOf(borderWidth)}) != null) {
            return;
        }
        if (borderWidth > 0 && this.mAvatarApproveView != null && borderWidth != this.mShiningBorderWidth) {
            this.mShiningBorderWidth = borderWidth;
            this.mAvatarApproveView.setBorderWidth(borderWidth);
            setApproveLayoutParams();
        }
    }

    /**
     * The margins go straight to the badge view, without the corner math or the zero clamping done
     * in setApproveLayoutParams.
     */
    public void updateShiningMargin(int left, int top, int right, int bottom) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("updateShiningMargin", "(IIII)V", this, new Object[]{Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)}) != null) {
            return;
        }
        if (this.mAvatarApproveView != null) {
            this.mAvatarApproveView.updateLayoutMargin(left, top, right, bottom);
        }
    }

    /**
     * Both sides must be positive. The stored sizes are updated before setApproveLayoutParams
     * runs, because it reads them: 16x16 with border 2 on a 36 px avatar without a border gives
     * margins of 36 - 14 = 22.
     */
    public void updateShiningSize(int width, int height) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("updateShiningSize", "(II)V", this, new Object[]{Integer.valueOf(width), Integer.valueOf(height)}) != null) {
            return;
        }
        if (width > 0 && height > 0 && this.mAvatarApproveView != null) {
            this.mShiningWidth = width;
            this.mShiningHeight = height;
            this.mAvatarApproveView.setShiningWidth(width);
            this.mAvatarApproveView.setShiningHeight(height);
            setApproveLayoutParams();
        }
    }

    /**
     * Delegates entirely to the badge view; none of this class's stored sizes change.
     */
    public void updateShiningViewForLongVideo() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("updateShiningViewForLongVideo", "()V", this, new Object[0]) != null) {
            return;
        }
        if (this.mAvatarApproveView != null) {
            this.mAvatarApproveView.updateShiningViewForLongVideo();
        }
    }
}

/*
 * A toggleable like button that stacks an image view able to play Lottie animations over a circle
 * view and a dots view, all inflated from one layout. init reads the styled attributes to choose
 * drawables, colors, sizes and the starting state. A click flips the liked state, swaps the image,
 * notifies the listener and, when the state becomes liked, plays a burst that grows the circles,
 * spreads the dots and pops the icon back to full size. setLikedWithAnimation plays a Lottie asset
 * for the "thumb" and "star" names and the same burst otherwise. A static flag shared by every
 * instance turns all of these animations off, and an optional font-compat mode enlarges the layout
 * size to fit a scaled icon.
 */
package com.alvabex.commonui.view.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bytedance.common.utility.StringUtils;
import com.alvabex.commonui.utils.AccessibilityUtils;
import com.alvabex.commonui.utils.ScaleUtils;
import com.alvabex.commonui.view.lottie.ResetWhenDetachedLottieAnimationView;
import com.alvabex.utility.XGUIUtils;
import com.ss.android.article.video.landscape.R;

public class LikeButton extends FrameLayout implements View.OnClickListener {
    private static final DecelerateInterpolator DECELERATE_INTERPOLATOR =
            new DecelerateInterpolator();
    private static final AccelerateDecelerateInterpolator ACCELERATE_DECELERATE_INTERPOLATOR =
            new AccelerateDecelerateInterpolator();
    /**
     * Tension 4 makes the icon scale past 1 before it settles, which gives the pop at the end of
     * the burst.
     */
    private static final OvershootInterpolator OVERSHOOT_INTERPOLATOR =
            new OvershootInterpolator(4);

    /**
     * Pixel size used to resize both drawables and to size the circle view; the dots view gets
     * this times animationScaleFactor. A value of 0 skips all of that sizing.
     */
    int iconSize;

    CircleView circleView;

    DotsView dotsView;

    ResetWhenDetachedLottieAnimationView lottieView;

    Drawable unlikeDrawable;

    Drawable likeDrawable;

    private Icon icon;

    private OnLikeListener onLikeListener;

    /**
     * Current state: onClick flips it, and setLiked and setLikedWithAnimation set it. It picks
     * which drawable is shown after any change.
     */
    boolean liked;

    /**
     * The burst that is running or was last started. Each new burst replaces it, and cancelling it
     * runs the listener that resets the effect views.
     */
    private AnimatorSet animatorSet;

    private int circleStartColor;

    private int circleEndColor;

    private int primaryColor;

    private int secondaryColor;

    /**
     * Chooses heart or star timing for the burst and whether setLikedWithAnimation plays a Lottie
     * asset. Only the attribute and setIcon(String) set it.
     */
    private String iconName;

    /**
     * Overrides the default Lottie asset names used by setLikedWithAnimation; empty or null keeps
     * the defaults.
     */
    private String lottieAssetName;

    /**
     * Read only by onClick. The overridden setEnabled stores the flag here and does not pass it to
     * the superclass.
     */
    private boolean enabled;

    private float animationScaleFactor;

    /**
     * Static, so a single setAnimateEnable call applies to every LikeButton, including ones
     * already created.
     */
    private static boolean animateEnabled = true;

    private boolean fontCompatEnabled = false;

    /**
     * Upper bound for the font scale; it applies only when above 1.
     */
    private float maxFontCompatScale;

    /**
     * Sizes the caller asked for before font-compat growth. setMaxFontCompatScale restores them to
     * recompute the growth.
     */
    private int originalWidth;
    private int originalHeight;
    /**
     * The sizes setLayoutParams last set, so params that come back still holding them keep their
     * originals.
     */
    private int grownWidth;
    private int grownHeight;

    /**
     * Passed to every IconUtils.resizeDrawable call.
     */
    private boolean tinted = false;
    /**
     * Drawable resource handed to playLottieAnimation. It starts as a fixed resource and is
     * replaced by the like-drawable attribute's resource when that attribute gives a drawable.
     */
    private int animationResId;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Returns null when the attribute is absent; -1 is the "no resource" sentinel passed to
     * getResourceId.
     */
    private Drawable getDrawableFromResource(TypedArray a, int index) {
        Drawable drawable = null;
        int resId = a.getResourceId(index, -1);

        if (-1 != resId) {
            drawable = ContextCompat.getDrawable(getContext(), resId);
        }

        return drawable;
    }

    /**
     * If the Lottie view is attached again while it was animating during detachment, the static
     * drawable for the current state is put back.
     */
    private void initListener() {
        if (lottieView != null) {
            lottieView.setResetWhenDetachedListener(new ResetWhenDetachedLottieAnimationView.ResetWhenDetachedListener() {
                @Override
                public void onAttachedWhenDetachedAnimating() {
                    lottieView.setImageDrawable(liked ? likeDrawable : unlikeDrawable);
                }
            });
        }
    }

    /**
     * Order matters here: the child views must be found before any setter touches them, and
     * iconSize must be read before the drawables so they are resized. setAnimationScaleFactor
     * sizes the effect views using iconSize, and setLiked runs last so the shown image matches the
     * initial state.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.hq, this, true);

        lottieView = (ResetWhenDetachedLottieAnimationView) findViewById(R.id.zh);
        dotsView = (DotsView) findViewById(R.id.zg);
        circleView = (CircleView) findViewById(R.id.zf);
        animationResId = R.drawable.t4;

        TypedArray typedArray
                = context.obtainStyledAttributes(attrs, R.styleable.LikeButton, defStyleAttr, 0);

        iconSize = typedArray.getDimensionPixelSize(6, -1);
        // A missing size attribute yields -1, which falls back to 40 pixels.
        if (iconSize == -1) {
            iconSize = 40;
        }

        iconName = typedArray.getString(7);

        fontCompatEnabled = typedArray.getBoolean(5, false);
        if (fontCompatEnabled) {
            lottieView.setFontCompatEnabled(ScaleUtils.isCompatEnable());
        }

        tinted = typedArray.getBoolean(12, false);

        float lottieScale = typedArray.getFloat(11, 1F);
        if (lottieView != null && fontCompatEnabled) {
            lottieView.setScale(lottieScale);
        }

        // This local shadows the field; the field takes it only when the like drawable actually
        // resolves below.
        int animationResId = typedArray.getResourceId(9, -1);

        likeDrawable = getDrawableFromResource(typedArray, 9);
        if (likeDrawable != null) {
            // setLikeDrawable displays the like drawable at once. A later unlike drawable or the
            // final setLiked replaces what is shown.
            setLikeDrawable(likeDrawable);
            this.animationResId = animationResId;
        }

        unlikeDrawable = getDrawableFromResource(typedArray, 13);
        if (unlikeDrawable != null) {
            setUnlikeDrawable(unlikeDrawable);
        }

        if (iconName != null && !iconName.isEmpty()) {
            icon = parseIconType(iconName);
        }

        circleStartColor = typedArray.getColor(2, 0);
        // A color of 0 counts as unset, so fully transparent black from attributes leaves the
        // circle view's own color in place.
        if (circleStartColor != 0) {
            circleView.setStartColor(circleStartColor);
        }

        circleEndColor = typedArray.getColor(1, 0);
        if (circleEndColor != 0) {
            circleView.setEndColor(circleEndColor);
        }

        primaryColor = typedArray.getColor(3, 0);
        secondaryColor = typedArray.getColor(4, 0);

        // The dots get new colors only when both are given; one color alone is ignored.
        if (primaryColor != 0 && secondaryColor != 0) {
            dotsView.setColors(primaryColor, secondaryColor);
        }

        // Icon drawables are loaded only when neither drawable attribute was given. If only one
        // was given, the other stays null, and the state that uses it shows no image.
        if (likeDrawable == null && unlikeDrawable == null) {
            if (icon == null) {
                icon = parseIconType(IconType.Star);
            }
            setLikeDrawableRes(icon.getLikeIconResId());
            setUnlikeDrawableRes(icon.getUnlikeIconResId());
        }

        setEnabled(typedArray.getBoolean(8, true));

        Boolean isLiked = typedArray.getBoolean(10, false);
        // The default of 3 draws the dots at three times the icon size, for example 40 px icon →
        // 120 px dots.
        float animationScaleFactor = typedArray.getFloat(0, 3F);
        setAnimationScaleFactor(animationScaleFactor);
        setLiked(isLiked);
        setOnClickListener(this);

        typedArray.recycle();
        AccessibilityUtils.setContentDescriptionWithButtonType(this, (String) null);
        initListener();
    }

    /**
     * Adds its animators to animatorSet, which the caller must create first. Timeline: outer
     * circle 0–250 ms, inner circle 200–400 ms, icon scale 250–600 ms with overshoot, dots 50–950
     * ms.
     */
    private void handleStarAnimation() {
        ObjectAnimator bigCircleAnimatorX = ObjectAnimator.ofFloat(circleView,
                CircleView.OUTER_CIRCLE_RADIUS_PROGRESS, 0.1f, 1f);
        bigCircleAnimatorX.setDuration(250);
        bigCircleAnimatorX.setInterpolator(DECELERATE_INTERPOLATOR);

        ObjectAnimator smallCircleAnimatorX = ObjectAnimator.ofFloat(circleView,
                CircleView.INNER_CIRCLE_RADIUS_PROGRESS, 0.1f, 1f);
        smallCircleAnimatorX.setDuration(200);
        smallCircleAnimatorX.setStartDelay(200);
        smallCircleAnimatorX.setInterpolator(DECELERATE_INTERPOLATOR);

        ObjectAnimator starScaleYAnimator = ObjectAnimator.ofFloat(lottieView,
                ImageView.SCALE_Y, 0.2f, 1f);
        starScaleYAnimator.setDuration(350);
        starScaleYAnimator.setStartDelay(250);
        starScaleYAnimator.setInterpolator(OVERSHOOT_INTERPOLATOR);

        ObjectAnimator starScaleXAnimator = ObjectAnimator.ofFloat(lottieView,
                ImageView.SCALE_X, 0.2f, 1f);
        starScaleXAnimator.setDuration(350);
        starScaleXAnimator.setStartDelay(250);
        starScaleXAnimator.setInterpolator(OVERSHOOT_INTERPOLATOR);

        ObjectAnimator dotsAnimatorX = ObjectAnimator.ofFloat(dotsView, DotsView.DOTS_PROGRESS,
                0, 1f);
        dotsAnimatorX.setDuration(900);
        dotsAnimatorX.setStartDelay(50);
        dotsAnimatorX.setInterpolator(ACCELERATE_DECELERATE_INTERPOLATOR);

        animatorSet.playTogether(bigCircleAnimatorX, smallCircleAnimatorX, starScaleYAnimator,
                starScaleXAnimator, dotsAnimatorX);
    }

    /**
     * Same shape as the star burst, only faster: outer circle 0–150 ms, inner 100–200 ms, icon
     * scale 150–350 ms, dots 0–600 ms.
     */
    private void handleHeartAnimation() {
        ObjectAnimator bigCircleAnimatorX = ObjectAnimator.ofFloat(circleView,
                CircleView.OUTER_CIRCLE_RADIUS_PROGRESS, 0.1f, 1f);
        bigCircleAnimatorX.setDuration(150);
        bigCircleAnimatorX.setInterpolator(DECELERATE_INTERPOLATOR);


        ObjectAnimator smallCircleAnimatorX = ObjectAnimator.ofFloat(circleView,
                CircleView.INNER_CIRCLE_RADIUS_PROGRESS, 0.1f, 1f);
        smallCircleAnimatorX.setDuration(100);
        smallCircleAnimatorX.setStartDelay(100);
        smallCircleAnimatorX.setInterpolator(DECELERATE_INTERPOLATOR);

        ObjectAnimator starScaleYAnimator = ObjectAnimator.ofFloat(lottieView,
                ImageView.SCALE_Y, 0.2f, 1f);
        starScaleYAnimator.setDuration(200);
        starScaleYAnimator.setStartDelay(150);
        starScaleYAnimator.setInterpolator(OVERSHOOT_INTERPOLATOR);

        ObjectAnimator starScaleXAnimator = ObjectAnimator.ofFloat(lottieView,
                ImageView.SCALE_X, 0.2f, 1f);
        starScaleXAnimator.setDuration(200);
        starScaleXAnimator.setStartDelay(150);
        starScaleXAnimator.setInterpolator(OVERSHOOT_INTERPOLATOR);

        ObjectAnimator dotsAnimatorX = ObjectAnimator.ofFloat(dotsView, DotsView.DOTS_PROGRESS,
                0, 1f);
        dotsAnimatorX.setDuration(600);
        dotsAnimatorX.setInterpolator(ACCELERATE_DECELERATE_INTERPOLATOR);


        animatorSet.playTogether(bigCircleAnimatorX, smallCircleAnimatorX, starScaleYAnimator,
                starScaleXAnimator, dotsAnimatorX);
    }

    /**
     * The dots view is scaled by animationScaleFactor while the circle view stays at icon size. A
     * size of 0 leaves both untouched.
     */
    private void setEffectsViewSize() {
        if (iconSize != 0) {
            dotsView.setSize(
                    (int) (iconSize * animationScaleFactor),
                    (int) (iconSize * animationScaleFactor));
            circleView.setSize(iconSize, iconSize);
        }
    }

    /**
     * For example, a font scale of 1.3 with a cap of 1.2 returns 1.2. A cap of 1 or less,
     * including the default 0, leaves the scale uncapped.
     */
    private float getFontCompatScale() {
        float scale = ScaleUtils.getFontScale(getContext());
        if (maxFontCompatScale > 1F) {
            scale = Math.min(scale, maxFontCompatScale);
        }
        return scale;
    }

    public static void setAnimateEnable(boolean enable) {
        LikeButton.animateEnabled = enable;
    }

    /**
     * Linear scan of the default icon set; it throws when no icon has the given type.
     */
    Icon parseIconType(IconType iconType) {
        Icon[] icons = IconUtils.getIcons();

        for (Icon icon : icons) {
            if (icon.getIconType().equals(iconType)) {
                return icon;
            }
        }

        throw new IllegalArgumentException("Correct icon type not specified.");
    }

    /**
     * The exact names "heart" and "thumb" pick their own icon sets; anything else, such as
     * "Heart", searches the default set. The match against enum names ignores case, so iconName
     * must be non-null.
     */
    Icon parseIconType(String iconName) {
        Icon[] icons;
        if ("heart".equals(iconName)) {
            icons = IconUtils.getHeartIcons();
        } else if ("thumb".equals(iconName)) {
            icons = IconUtils.getThumbIcons();
        } else {
            icons = IconUtils.getIcons();
        }

        for (Icon icon : icons) {
            if (icon.getIconType().name().toLowerCase().equals(iconName.toLowerCase())) {
                return icon;
            }
        }

        throw new IllegalArgumentException("Correct icon type not specified.");
    }

    public Drawable getUnLikeDrawable() {
        return unlikeDrawable;
    }

    /**
     * The listener is told before any animation starts. Cancelling the previous burst fires its
     * reset listener. A new burst runs only when the state becomes liked with animations on, so
     * unliking just stops any burst and shows the unlike drawable.
     */
    @Override
    public void onClick(View v) {
        if (!enabled) {
            return;
        }
        liked = !liked;

        lottieView.setImageDrawable(liked ? likeDrawable : unlikeDrawable);

        if (onLikeListener != null) {
            if (liked) {
                onLikeListener.onLiked(this);
            } else {
                onLikeListener.onUnliked(this);
            }
        }

        if (animatorSet != null) {
            animatorSet.cancel();
        }

        final boolean heart = "heart".equals(iconName);

        if (liked && animateEnabled) {
            // Everything starts from zero so the burst grows from nothing. The icon stays
            // invisible at scale 0 until its start delay passes.
            lottieView.animate().cancel();
            lottieView.setScaleX(0);
            lottieView.setScaleY(0);
            circleView.setInnerCircleRadiusProgress(0);
            circleView.setOuterCircleRadiusProgress(0);
            dotsView.setCurrentProgress(0);

            animatorSet = new AnimatorSet();

            if (heart) {
                handleHeartAnimation();
            } else {
                handleStarAnimation();
            }

            // An interrupted burst would otherwise leave the icon shrunk and the circles or dots
            // half drawn. Cancel puts the icon back to full scale and hides the effects.
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    circleView.setInnerCircleRadiusProgress(0);
                    circleView.setOuterCircleRadiusProgress(0);
                    dotsView.setCurrentProgress(0);
                    lottieView.setScaleX(1);
                    lottieView.setScaleY(1);
                }
            });

            animatorSet.start();
        }
    }

    /**
     * Applies at once by resizing the effect views with the current iconSize.
     */
    public void setAnimationScaleFactor(float animationScaleFactor) {
        this.animationScaleFactor = animationScaleFactor;
        setEffectsViewSize();
    }

    /**
     * Takes a color resource id, resolved through IconUtils.getColor before it reaches the circle
     * view.
     */
    public void setCircleEndColorRes(int circleEndColor) {
        this.circleEndColor = circleEndColor;
        circleView.setEndColor(IconUtils.getColor(getContext(), circleEndColor));
    }

    public void setCircleStartColorRes(int circleStartColor) {
        this.circleStartColor = circleStartColor;
        circleView.setStartColor(IconUtils.getColor(getContext(), circleStartColor));
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * iconName is left as it was, so the burst timing and the Lottie asset choice still follow the
     * previous name.
     */
    public void setIcon(IconType iconType) {
        icon = parseIconType(iconType);
        setLikeDrawableRes(icon.getLikeIconResId());
        setUnlikeDrawableRes(icon.getUnlikeIconResId());
    }

    /**
     * Updates iconName as well, so later animations follow the new icon.
     */
    public void setIcon(String iconName) {
        this.iconName = iconName;
        icon = parseIconType(iconName);
        setLikeDrawableRes(icon.getLikeIconResId());
        setUnlikeDrawableRes(icon.getUnlikeIconResId());
    }

    public void setIconSizeDp(int iconSizeDp) {
        setIconSizePx((int) IconUtils.dpToPx(getContext(), (float) iconSizeDp));
    }

    /**
     * Resizes the stored drawables but does not push them to the image view. The new size shows at
     * the next state change, such as a click or setLiked.
     */
    public void setIconSizePx(int iconSizePx) {
        iconSize = iconSizePx;
        setEffectsViewSize();
        unlikeDrawable = IconUtils.resizeDrawable(getContext(), unlikeDrawable, iconSizePx, iconSizePx, tinted);
        likeDrawable = IconUtils.resizeDrawable(getContext(), likeDrawable, iconSizePx, iconSizePx, tinted);
    }

    /**
     * In font-compat mode each dimension is the original plus the icon's intrinsic width times
     * (scale - 1), truncated. For example, width 48 at scale 1.25 reserves 12, so 100×100 params
     * become 112×112. Non-positive sizes such as MATCH_PARENT or WRAP_CONTENT are recorded as
     * originals but not grown, and a scale below 1 gives a negative reserve.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        if (fontCompatEnabled
            && ScaleUtils.isCompatEnable()
            && params != null
            && unlikeDrawable != null) {

            float scale = getFontCompatScale();
            // The view's own params set back (after a margin edit, or by addView) still hold the
            // grown sizes; a size left as grown keeps its original.
            boolean own = params == getLayoutParams();
            originalWidth = own && params.width == grownWidth ? originalWidth : params.width;
            originalHeight = own && params.height == grownHeight ? originalHeight : params.height;
            int reserveWeight = (int) (unlikeDrawable.getIntrinsicWidth() * (scale - 1F));

            if (params.width > 0) {
                params.width = originalWidth + reserveWeight;
            }
            if (params.height > 0) {
                params.height = originalHeight + reserveWeight;
            }
            // Remembered so the same params set back later can be told apart from a new size from
            // the caller.
            grownWidth = params.width;
            grownHeight = params.height;
        }
        super.setLayoutParams(params);
    }

    /**
     * Shows the like drawable immediately whatever the liked state, resized when iconSize is
     * non-zero.
     */
    public void setLikeDrawable(Drawable likeDrawable) {
        this.likeDrawable = likeDrawable;
        if (iconSize != 0) {
            this.likeDrawable = IconUtils.resizeDrawable(
                    getContext(), likeDrawable, iconSize, iconSize, tinted);
        }
        lottieView.setImageDrawable(this.likeDrawable);
    }

    public void setLikeDrawableRes(int drawableResId) {
        this.likeDrawable = ContextCompat.getDrawable(getContext(), drawableResId);
        if (iconSize != 0) {
            this.likeDrawable = IconUtils.resizeDrawable(
                    getContext(), likeDrawable, iconSize, iconSize, tinted);
        }
        lottieView.setImageDrawable(this.likeDrawable);
    }

    /**
     * Cancelling only happens with animations on; the burst's cancel listener then restores full
     * icon scale. The argument is unboxed, so it must be non-null. setSelected lets selector-based
     * drawables and colors follow the state.
     */
    public void setLiked(Boolean liked) {
        if (animateEnabled) {
            if (animatorSet != null) {
                animatorSet.cancel();
                animatorSet = null;
            }
            lottieView.animate().cancel();
        }

        if (liked) {
            this.liked = true;
            lottieView.setImageDrawable(likeDrawable);
        } else {
            this.liked = false;
            lottieView.setImageDrawable(unlikeDrawable);
        }
        setSelected(liked);
    }

    /**
     * Sets the state without calling the listener. The "thumb" and "star" names play a Lottie
     * asset and return before the burst. Any other name, an unlike, or animations turned off go
     * through setLikedWithAnimationInner.
     */
    public void setLikedWithAnimation(boolean like) {
        this.liked = like;
        setSelected(like);
        if (like && animateEnabled) {
            String assetName = "";
            if ("thumb".equals(iconName)) {
                // For example, iconName "thumb" with no asset name set plays "like.json".
                assetName = StringUtils.isEmpty(lottieAssetName) ? "like.json" : lottieAssetName;
            } else if ("star".equals(iconName)) {
                assetName = StringUtils.isEmpty(lottieAssetName) ? "collect.json" : lottieAssetName;
            }
            if (!StringUtils.isEmpty(assetName)) {
                lottieView.playLottieAnimation(assetName, animationResId);
                return;
            }
        }
        setLikedWithAnimationInner(like);
    }

    /**
     * The same burst as onClick, but it neither flips liked nor notifies the listener. The
     * previous set is cancelled first so its reset runs before the views are zeroed.
     */
    public void setLikedWithAnimationInner(boolean like) {
        lottieView.setImageDrawable(like ? likeDrawable : unlikeDrawable);
        if (like && animateEnabled) {
            if (animatorSet != null) {
                animatorSet.cancel();
                animatorSet = null;
            }
            lottieView.animate().cancel();
            lottieView.setScaleX(0);
            lottieView.setScaleY(0);
            circleView.setInnerCircleRadiusProgress(0);
            circleView.setOuterCircleRadiusProgress(0);
            dotsView.setCurrentProgress(0);
            animatorSet = new AnimatorSet();
            if ("heart".equals(iconName)) {
                handleHeartAnimation();
            } else {
                handleStarAnimation();
            }
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    circleView.setInnerCircleRadiusProgress(0);
                    circleView.setOuterCircleRadiusProgress(0);
                    dotsView.setCurrentProgress(0);
                    lottieView.setScaleX(1);
                    lottieView.setScaleY(1);
                }
            });
            animatorSet.start();
        }
    }

    public void setLottieAnimationScale(float scale) {
        if (lottieView != null) {
            lottieView.setScale(scale);
        }
    }

    public void setLottieAssetName(String assetName) {
        this.lottieAssetName = assetName;
    }

    /**
     * Turns on font-compat mode. If original sizes were recorded, they are restored and set again
     * so setLayoutParams recomputes the growth under the new cap. For example, a 100 px original
     * at a capped scale 1.1 with a 48 px icon becomes 104 px.
     */
    public void setMaxFontCompatScale(float scale) {
        maxFontCompatScale = scale;
        fontCompatEnabled = true;
        lottieView.setFontCompatEnabled(ScaleUtils.isCompatEnable());
        lottieView.setMaxFontCompatScale(scale);

        if (originalWidth > 0 || originalHeight > 0) {
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params != null) {
                params.width = originalWidth;
                params.height = originalHeight;
                setLayoutParams(params);
            }
        }
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        this.onLikeListener = onLikeListener;
    }

    /**
     * Resized when iconSize is non-zero and shown at once, even when the state is liked.
     */
    public void setUnlikeDrawable(Drawable unlikeDrawable) {
        this.unlikeDrawable = unlikeDrawable;

        if (iconSize != 0) {
            this.unlikeDrawable = IconUtils.resizeDrawable(
                    getContext(), unlikeDrawable, iconSize, iconSize, tinted);
        }
        lottieView.setImageDrawable(this.unlikeDrawable);
    }

    public void setUnlikeDrawableRes(int drawableResId) {
        this.unlikeDrawable = ContextCompat.getDrawable(getContext(), drawableResId);
        if (iconSize != 0) {
            this.unlikeDrawable = IconUtils.resizeDrawable(
                    getContext(), unlikeDrawable, iconSize, iconSize, tinted);
        }
        lottieView.setImageDrawable(this.unlikeDrawable);
    }

    /**
     * mutate keeps the tint from reaching other drawables that share the same state. The tinted
     * result is only displayed, so the next state change shows the untinted unlikeDrawable again.
     */
    public void setUnlikeDrawableTint(int clr) {
        Drawable color = XGUIUtils.tintDrawable(unlikeDrawable.mutate(), ColorStateList.valueOf(clr));
        lottieView.setImageDrawable(color);
    }
}

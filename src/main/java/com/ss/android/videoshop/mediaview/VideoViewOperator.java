/*
 * Keeps a video view's scale, rotation and translation, and the size it measures to, in step with
 * the video size, the parent size, a chosen texture layout and an optional crop rectangle.
 * measureVideoView is the entry from layout: it records the parent size and clears the view
 * translation and the cached crop offset. With zooming enabled it sizes the view to the
 * centre-inside size and then scales it to the layout's factor; otherwise it sizes the view to the
 * layout's own dimension at scale 1. Gesture calls (scale, rotate, translate) are gated by
 * per-kind flags, change the view and tell the resize listener. Fields such as parentWidth,
 * textureLayout, cropTranslation and lastNoBlackSide are shared across calls, so the scale-factor
 * and crop helpers give fallback results until a measure pass has set the parent size, and every
 * method that consults __fixer_ly06__ returns its result instead of running its own body when one
 * is given.
 */
package com.ss.android.videoshop.mediaview;

import android.graphics.RectF;
import android.os.Build;
import android.util.Pair;
import android.view.View;

import com.bytedance.common.utility.Logger;
import com.alvabex.jupiter.EnabledFlag;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.videoshop.effect.NormalizedRect;
import com.ss.android.videoshop.effect.VideoViewAnimator;
import com.ss.android.videoshop.log.VideoLog;
import com.ss.android.videoshop.utils.FloatUtils;

import java.lang.reflect.Field;

/**
 * One instance serves one target view and its owner; the fixer, the dummy-dimension switch, the
 * wide-screen ratio and the log tag are static and so shared by all instances.
 */
public class VideoViewOperator {

    /**
     * When set and its fix call returns a non-null result, each method that consults it stops
     * there: void methods return at once and value methods return the result's value cast to their
     * return type.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * When true, a measure pass on a DummyView whose computed size equals the stored one returns
     * that size grown by one pixel each way instead of repeating it.
     */
    public static boolean enableDummyDimension = true;
    //视频帧宽比例
    public static float wideScreenRatio = 1.6777778F;
    /**
     * The view whose transform is changed, and whose current frame, scale and translation feed the
     * real-bounds getters.
     */
    View targetView;
    private static String logTag = "VideoViewOperator";
    /**
     * Normalized part of the video frame; its width and height fractions shrink the video size in
     * every dimension helper, e.g. a 0.5 height span on a 1920x1080 video gives 1920x540. The
     * default spans the whole frame and null means no shrinking.
     */
    public RectF sandwichRect = new RectF(0f, 0f, 1f, 1f);
    /**
     * videoWidth and videoHeight come from setVideoSize; measuredWidth and measuredHeight hold the
     * last measured result and are zeroed by onAttachedToWindow and by a video size change, so the
     * next pass stores and logs afresh.
     */
    private int videoWidth, videoHeight, measuredWidth, measuredHeight;
    //最近一次noBlackSide()的结果
    private boolean lastNoBlackSide;
    //裁剪策略
    private NormalizedRect cropStrategy;
    //对应cropStragegy的translation
    private float[] cropTranslation;
    /**
     * Passed to the resize listener and to the animator so they act on the owning video view.
     */
    private final IGestureVideoView owner;
    /**
     * Space the view may occupy, resolved from the measure specs in measureVideoView; zero until
     * then, which the scale-factor and crop helpers treat as unknown.
     */
    public int parentWidth, parentHeight;
    /**
     * Clamping bounds for getCheckedScaleFactor; the default range lets every non-negative factor
     * through.
     */
    private float maxScaleFactor = Float.MAX_VALUE;
    private float minScaleFactor = 0f;
    //纹理布局：-1 自定义，0 centerInside，2 centerCrop，3 matchWidth，4 matchHeight
    private int textureLayout = 0;
    /**
     * When true, a freshly computed crop offset that leaves a vertical gap is replaced by an
     * upward shift of half the extra scaled height.
     */
    private boolean optimizeBlackSide = true;
    private IGestureResizeListener resizeListener;

    //标注当前是否支持手势变换
    private boolean rotatable = false;
    private boolean scalable = false;
    /**
     * All three start false, so the public rotate, scale and translate calls do nothing until the
     * matching setter enables them.
     */
    private boolean translatable = false;

    /**
     * When true every layout is measured to the centre-inside size and realised through view
     * scale; when false the view is measured to the layout's own size at scale 1. It also gates
     * applyRotation, animated layout changes and the switch to custom layout after a gesture
     * scale.
     */
    private boolean zoomingEnabled = true;
    /**
     * Read only when no crop strategy is set: for video at least wideScreenRatio wide,
     * getCropStrategyTranslation then adds an upward shift.
     */
    private boolean optimizeNormalFillScreen = false;

    /**
     * Neither argument is checked; contentView must be non-null since its class is read here.
     */
    public VideoViewOperator(View contentView, IGestureVideoView owner) {
        this.targetView = contentView;
        this.owner = owner;

        // logTag is static, so this replaces the tag for every instance with the newest target
        // view's simple class name.
        logTag = this.targetView.getClass().getSimpleName();
    }

    /**
     * Sets EnabledFlag.enabled before trying the reflection, so the View switch is only attempted
     * once per process even if that attempt fails; any failure is swallowed and the scale is
     * applied regardless.
     */
    private static void setScaleXSafely(View view, float value) {
        // 从P开始，首次调用时关闭View对非法浮点属性抛异常的开关
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || EnabledFlag.enabled) {
            view.setScaleX(value);
            return;
        } else {
            EnabledFlag.enabled = true;
        }

        try {
            Class cls = View.class;
            Field field = cls.getDeclaredField("sThrowOnInvalidFloatProperties");
            field.setAccessible(true);
            Logger.d("ViewHelper",
                    "FixThrowOnInvalidFloatProperties before " + field.get(null));
            field.set(null, false);
            Logger.d("ViewHelper", "FixThrowOnInvalidFloatProperties after " + field.get(null));
        } catch (Throwable e) {
            // ignore
        }
        view.setScaleX(value);
    }

    /**
     * The three rotations are applied together only while zooming is enabled; otherwise nothing
     * changes and the listener is not told.
     */
    private void applyRotation(float rotation, float rotationX, float rotationY) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("_rotate", "(FFF)V", this, new Object[]{Float.valueOf(rotation), Float.valueOf(rotationX), Float.valueOf(rotationY)}) != null) {
            return;
        }

        if(zoomingEnabled) {
            targetView.setRotation(rotation);
            targetView.setRotationX(rotationX);
            targetView.setRotationY(rotationY);

            notifyResizeChanged();
        }
    }


    /**
     * Both factors are clamped first, so NaN becomes minScaleFactor and out-of-range values are
     * pinned, e.g. with a maximum of 3 a request of 5 is applied as 3.
     */
    private void applyScale(float scaleX, float scaleY) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("_scale", "(FF)V", this, new Object[]{Float.valueOf(scaleX), Float.valueOf(scaleY)}) != null) {
            return;
        }

        scaleX = getCheckedScaleFactor(scaleX);
        scaleY = getCheckedScaleFactor(scaleY);

        setScaleXSafely(targetView, scaleX);
        targetView.setScaleY(scaleY);
        notifyResizeChanged();
    }

    /**
     * Stores the new layout before telling the listener and reports even when old and new are
     * equal; it does not request layout, so callers needing a re-measure do that themselves.
     */
    private void notifyTextureLayoutChanged(int newTextureLayout) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("updateTextureLayout", "(I)V", this, new Object[]{Integer.valueOf(newTextureLayout)}) != null) {
            return;
        }

        int oldTextureLayout = textureLayout;
        textureLayout = newTextureLayout;
        if (resizeListener != null) {
            resizeListener.onTextureLayoutChanged(oldTextureLayout, newTextureLayout);
        }
    }

    /**
     * The deltas are subtracted from the current translation, so a positive transX moves the view
     * left, e.g. translationX 30 with transX 10 gives 20.
     */
    private void applyTranslation(float transX, float transY) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("_translate", "(FF)V", this, new Object[]{Float.valueOf(transX), Float.valueOf(transY)}) != null) {
            return;
        }
        targetView.setTranslationX(targetView.getTranslationX() - transX);
        targetView.setTranslationY(targetView.getTranslationY() - transY);

        notifyResizeChanged();
    }

    /**
     * Same bounds as getRealViewRectF: the layout frame scaled about its centre and offset by
     * translation, with rotation not taken into account.
     */
    public RectF getViewRect() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getViewRect", "()Landroid/graphics/RectF;", this, new Object[0]);
            if (fixerResult != null) {
                return (RectF) fixerResult.value;
            }
        }

        return new RectF(getRealLeft(), getRealTop(), getRealRight(), getRealBottom());
    }

    public int getVideoWidth() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getVideoWidth", "()I", this, new Object[0]);
            if (fixerResult != null) {
                return ((Integer) fixerResult.value).intValue();
            }
        }

        return videoWidth;
    }

    public int getVideoHeight() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getVideoHeight", "()I", this, new Object[0]);
            if (fixerResult != null) {
                return ((Integer) fixerResult.value).intValue();
            }
        }

        return videoHeight;
    }

    /**
     * Zeroing the stored size makes the next measure pass treat its result as a change, so it is
     * stored and logged and the dummy increment is skipped.
     */
    public void onAttachedToWindow() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onAttachedToWindow", "()V", this, new Object[0]) != null) {
            return;
        }

        measuredWidth = measuredHeight = 0;
    }

    //返回一个纠正过的newScaleFactor
    public float getCheckedScaleFactor(float newScaleFactor) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getCheckedScaleFactor", "(F)F", this, new Object[]{Float.valueOf(newScaleFactor)});
            if (fixerResult != null) {
                return ((Float) fixerResult.value).floatValue();
            }
        }

        // Math.min and Math.max return NaN for a NaN argument, so NaN is mapped to the lower bound
        // explicitly.
        if (Float.isNaN(newScaleFactor)) {
            return minScaleFactor;
        }
        // E.g. with bounds 0.5 and 3, a request of 0.2 becomes 0.5 and 4 becomes 3.
        return Math.max(Math.min(newScaleFactor, maxScaleFactor), minScaleFactor);
    }

    /**
     * Returns the size that covers the parent while keeping the trimmed video's aspect: a
     * relatively taller video takes the parent width and overflows vertically, otherwise it takes
     * the parent height. E.g. 1920x1080 video in a 1080x1920 parent: 0.5625 is not above 1.78, so
     * width 1920*1920/1080 = 3413 and height 1920. Returns 0x0 when either video side is not
     * positive.
     */
    public Pair<Integer, Integer> getCenterCropDimension() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getCenterCropDimension", "()Landroid/util/Pair;", this, new Object[0]);
            if (fixerResult != null) {
                return (Pair) fixerResult.value;
            }
        }

        int dimensionWidth = 0;
        int dimensionHeight = 0;
        if (videoWidth > 0 && videoHeight > 0) {
            dimensionWidth = videoWidth;
            dimensionHeight = videoHeight;
            if (sandwichRect != null) {
                dimensionWidth *= Math.abs(sandwichRect.right - sandwichRect.left);
                dimensionHeight *= Math.abs(sandwichRect.bottom - sandwichRect.top);
            }
            if (dimensionHeight / (float) dimensionWidth > (float) parentHeight / parentWidth) {
                dimensionHeight = (int) (dimensionHeight * ((parentWidth * 1.0f) / dimensionWidth));
                dimensionWidth = parentWidth;
            } else {
                dimensionWidth = (int) (dimensionWidth * ((parentHeight * 1.0f) / dimensionHeight));
                dimensionHeight = parentHeight;
            }
        }
        return new Pair(dimensionWidth, dimensionHeight);
    }

    /**
     * Takes the view's measure specs and a preferred size and returns the size the view should
     * measure to, adjusting the view's scale and translation on the way.
     */
    protected Pair<Integer, Integer> measureVideoView(int widthSpec, int heightSpec, int defaultWidth, int defaultHeight) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("measureVideoView", "(IIII)Landroid/util/Pair;", this, new Object[]{Integer.valueOf(widthSpec), Integer.valueOf(heightSpec), Integer.valueOf(defaultWidth), Integer.valueOf(defaultHeight)});
            if (fixerResult != null) {
                return (Pair) fixerResult.value;
            }
        }

        VideoLog.debug(logTag, "widthMeasureSpec:" + View.MeasureSpec.toString(widthSpec));
        VideoLog.debug(logTag, "heightMeasureSpec:" + View.MeasureSpec.toString(heightSpec));
        int measureWidth, measureHeight;
        float scale = 0f;

        int widthSpecMode = View.MeasureSpec.getMode(widthSpec);
        int widthSpecSize = View.MeasureSpec.getSize(widthSpec);
        int heightSpecMode = View.MeasureSpec.getMode(heightSpec);
        int heightSpecSize = View.MeasureSpec.getSize(heightSpec);

        // EXACTLY takes the spec size, AT_MOST caps the default at it and UNSPECIFIED keeps the
        // default, e.g. default 1920 with AT_MOST 1080 gives 1080.
        if (widthSpecMode == View.MeasureSpec.EXACTLY) {
            defaultWidth = widthSpecSize; // Use parent size.
        } else if (widthSpecMode == View.MeasureSpec.AT_MOST) {
            defaultWidth = Math.min(defaultWidth, widthSpecSize);
        }
        if (heightSpecMode == View.MeasureSpec.EXACTLY) {
            defaultHeight = heightSpecSize;
        } else if (heightSpecMode == View.MeasureSpec.AT_MOST) {
            defaultHeight = Math.min(defaultHeight, heightSpecSize);
        }

        // Stored before any helper runs, since the dimension and scale-factor helpers below all
        // read the parent size.
        parentWidth = defaultWidth;
        parentHeight = defaultHeight;


        // Clearing the cached crop offset and the view translation makes each pass recompute the
        // offset for the current parent size; this also drops any gesture pan.
        resetCropStrategyTranslation();
        resetTranslation();

        // Current scale, compared with the layout's factor below so the view is only rescaled on a
        // real difference.
        scale = targetView.getScaleX();

        // 找出满足textureLayout的matchParent测量尺寸
        if (textureLayout == 1 || videoWidth <= 0 || videoHeight <= 0) {
            // Layout 1, or an unknown video size, takes the parent-derived size and leaves the
            // scale as it is.
            measureWidth = defaultWidth;
            measureHeight = defaultHeight;
        } else if (textureLayout == -1 ||
                textureLayout == 0 ||
                textureLayout == 2 ||
                textureLayout == 3 ||
                textureLayout == 4) {
            Pair<Integer, Integer> dimen = null;

            // With zooming each listed layout measures to the centre-inside size and differs only
            // in view scale, e.g. centre-crop of 1920x1080 video in a 1080x1920 parent measures
            // 1080x607 and scales by 1920/607, about 3.16.
            if (zoomingEnabled) {
                dimen = getCenterInsideDimension();
                float layoutScale = getLayoutScaleFactor();
                // Rescaling only on a difference keeps repeated measure passes from firing
                // onResizeChanged each time; a custom layout (-1) maps to factor 1 here, so a
                // re-measure undoes a gesture scale.
                if (!FloatUtils.isEqual(scale, layoutScale)) {
                    applyScale(layoutScale, layoutScale);
                    scale = layoutScale;
                }
                // Centre-crop also places the crop offset, but only when noBlackSide accepts it;
                // otherwise translation stays at the zero set above. This call also updates
                // lastNoBlackSide.
                if (textureLayout == 2) {
                    float[] trans = getCropStrategyTranslation(scale);
                    if (noBlackSide(trans, scale)) {
                        targetView.setTranslationX(trans[0]);
                        targetView.setTranslationY(trans[1]);
                    }
                }
            } else {
                // Without zooming the view itself takes the layout's size; -1 and 0 both use the
                // centre-inside size.
                switch (textureLayout) {
                    case 2: {
                        dimen = getCenterCropDimension();
                        break;
                    }
                    case 3: {
                        dimen = getMatchWidthDimension();
                        break;
                    }
                    case 4: {
                        dimen = getMatchHeightDimension();
                        break;
                    }
                    default:
                        dimen = getCenterInsideDimension();
                        break;
                }
                // Goes through the clamp, so bounds that exclude 1 change the applied value.
                applyScale(1.0f, 1.0f);
            }

            measureWidth = dimen.first;
            measureHeight = dimen.second;
        } else {
            // Any layout value other than -1 to 4 measures 0x0 when the video size is known.
            measureWidth = 0;
            measureHeight = 0;
        }


        float finalScale = scale;
        String extraInfo = "sv_size_Measure:" + measureWidth + "*" + measureHeight + " Parent:" + defaultWidth + "*" + defaultHeight
                + " textureLayout:" + textureLayout + " Video:" + videoWidth + "*" + videoHeight
                + " " + "scaleFactor:" + finalScale + " scaled_size:" + measureWidth * finalScale + "*" + measureHeight * finalScale;

        //记录尺寸
        if (measuredWidth != measureWidth || measuredHeight != measureHeight) {
            // A changed size is stored and logged.
            measuredWidth = measureWidth;
            measuredHeight = measureHeight;
            VideoLog.info(logTag, extraInfo);
        } else if (targetView instanceof DummyView && enableDummyDimension) {
            //尺寸未变时宽高各加1
            measuredWidth++;
            // For an unchanged size on a DummyView the stored size grows by one and is returned,
            // which makes the next computed size differ from it, so identical passes on a 1080x607
            // result alternate between returning 1081x608 and 1080x607.
            measuredHeight++;
            VideoLog.info(logTag, "set dummy dimension:" + measuredWidth + "*" + measuredHeight);
            return new Pair<Integer, Integer>(measuredWidth, measuredHeight);

        }


        // Returns the computed size, not the stored one.
        return new Pair<Integer, Integer>(measureWidth, measureHeight);
    }

    /**
     * Two-factor gesture scale that also marks the layout custom (-1).
     */
    public void scale(float newScaleX, float newScaleY) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("scale", "(FF)V", this, new Object[]{Float.valueOf(newScaleX), Float.valueOf(newScaleY)}) != null) {
            return;
        }

        scale(newScaleX, newScaleY, true);
    }

    /**
     * Ignored unless rotatable; applyRotation further requires zooming to be enabled.
     */
    public void rotate(float angle, float rotationX, float rotationY) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("rotate", "(FFF)V", this, new Object[]{Float.valueOf(angle), Float.valueOf(rotationX), Float.valueOf(rotationY)}) != null) {
            return;
        }

        if (rotatable) {
            applyRotation(angle, rotationX, rotationY);
        }
    }

    /**
     * Ignored unless isScalable(); after scaling, the layout becomes custom (-1) only when asked
     * and zooming is on, so with zooming off the stored layout is kept.
     */
    public void scale(float newScaleX, float newScaleY, boolean changeToCustomTextureMode) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("scale", "(FFZ)V", this, new Object[]{Float.valueOf(newScaleX), Float.valueOf(newScaleY), Boolean.valueOf(changeToCustomTextureMode)}) != null) {
            return;
        }

        if (isScalable()) {
            applyScale(newScaleX, newScaleY);
            if (changeToCustomTextureMode && zoomingEnabled) {
                notifyTextureLayoutChanged(-1);
            }
        }
    }

    /**
     * Uniform scale with the same gating as the two-factor form.
     */
    public void scale(float newScale, boolean changeToCustomTextureMode) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("scale", "(FZ)V", this, new Object[]{Float.valueOf(newScale), Boolean.valueOf(changeToCustomTextureMode)}) != null) {
            return;
        }

        scale(newScale, newScale, changeToCustomTextureMode);
    }

    /**
     * Only a real change stores the size, zeroes the stored measure and requests layout; the
     * layout pass that follows clears the cached crop offset in measureVideoView.
     */
    public void setVideoSize(int videoWidth, int videoHeight) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setVideoSize", "(II)V", this, new Object[]{Integer.valueOf(videoWidth), Integer.valueOf(videoHeight)}) != null) {
            return;
        }

        if (this.videoWidth != videoWidth || this.videoHeight != videoHeight) {
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            measuredWidth = measuredHeight = 0;
            VideoLog.info(logTag, "setVideoSize videoWidth:" + videoWidth + " videoHeight:" + videoHeight);
            targetView.requestLayout();
        }


    }


    /**
     * With an animator and zooming on, the new layout's scale and crop offset are set on the
     * animator, which resizes the owner with or without animation; otherwise this falls back to
     * setTextureLayout and a re-measure.
     */
    public void setTextureLayoutAnimated(int textureLayout, VideoViewAnimator executor) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setTextureLayout", "(ILcom/ss/android/videoshop/widget/VideoViewAnimator;)V", this, new Object[]{Integer.valueOf(textureLayout), executor}) != null) {
            return;
        }

        VideoLog.info(logTag, "Set TextureLayout. oldTextureLayout=" + this.textureLayout + ", newTextureLayout=" + textureLayout);
        String logMsg = "";
        if (executor != null && zoomingEnabled) {
            // The layout is stored before the parent-size check and whatever the same-layout
            // result, so it changes even when no resize follows. getLayoutScaleFactor below
            // depends on the new value.
            boolean sameLayout = isSameLayout(textureLayout);
            notifyTextureLayoutChanged(textureLayout);
            // A zero parent size means no measure pass has run, so nothing is resized.
            if (parentWidth == 0 || parentHeight == 0) {
                logMsg = "Set TextureLayout failed. Parent size error!";
            } else if (sameLayout) {
                logMsg = "Set TextureLayout failed. Same layout!";
            } else {
                // Reads the layout just stored, e.g. 3 gives the parent width over the
                // centre-inside width.
                float layoutScaleFactor = getLayoutScaleFactor();
                executor.setScaleX(layoutScaleFactor).setScaleY(layoutScaleFactor);

                // Same crop-offset rule as in measureVideoView; the noBlackSide call updates
                // lastNoBlackSide.
                if (textureLayout == 2) {
                    float[] translation = getCropStrategyTranslation(layoutScaleFactor);
                    if (noBlackSide(translation, layoutScaleFactor)) {
                        executor.setTranslationX(translation[0]).setTranslationY(translation[1]);
                    }
                }

                // Only the animated branch calls notifyResizeChanged here.
                if (executor.isShowAnimation()) {
                    executor.resizeWithAnimation(this.owner);
                    notifyResizeChanged();
                    logMsg = "Set TextureLayout with animation. ScaleFactor=" + layoutScaleFactor;
                } else {
                    executor.resizeWithoutAnimation(this.owner);
                    logMsg = "Set TextureLayout without animation. ScaleFactor=" + layoutScaleFactor;
                }
            }
        } else {
            setTextureLayout(textureLayout);
            logMsg = "Set TextureLayout and requestLayout.";
        }
        VideoLog.info(logTag, logMsg);
        // Recomputed for the summary log from the layout now stored.
        final float layoutScaleFactor = getLayoutScaleFactor();
        VideoLog.info(logTag, "Set TextureLayout over. parentSize:" + parentWidth + "*" + parentHeight + ", videoSize:" + videoWidth + "*" + videoHeight + ", newScaleFactor:" + layoutScaleFactor + ", newScaledSize:" + measuredWidth * layoutScaleFactor + "*" + measuredHeight * layoutScaleFactor);
    }

    /**
     * Stored by reference and may be null, which makes the dimension helpers use the full video
     * size; the layout request re-measures with it.
     */
    public void setSandwich(RectF sandwich) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setSandwich", "(Landroid/graphics/RectF;)V", this, new Object[]{sandwich}) != null) {
            return;
        }

        this.sandwichRect = sandwich;
        targetView.requestLayout();
    }

    /**
     * Compared by identity, so passing the same object again does not clear the cached offset even
     * if its bounds were changed.
     */
    public void setCropStrategy(NormalizedRect cropStrategy) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setCropStrategy", "(Lcom/ss/android/videoshop/widget/CropStrategy;)V", this, new Object[]{cropStrategy}) != null) {
            return;
        }

        if (cropStrategy != this.cropStrategy) {
            this.cropStrategy = cropStrategy;
            resetCropStrategyTranslation();
        }
    }

    /**
     * One listener is held; a new one replaces the old and null stops notifications.
     */
    public void setResizeListener(IGestureResizeListener resizeListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setResizeListener", "(Lcom/ss/android/videoshop/mediaview/IGestureResizeListener;)V", this, new Object[]{resizeListener}) != null) {
            return;
        }

        this.resizeListener = resizeListener;
    }

    /**
     * For 0 and 2 the answer comes from the view's actual scale and offset, not the stored layout,
     * so a view scaled to the centre-crop factor counts as centre-crop whatever textureLayout
     * holds; other values compare with the stored layout.
     */
    public boolean isSameLayout(int newTextureLayout) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("isSameLayout", "(I)Z", this, new Object[]{Integer.valueOf(newTextureLayout)});
            if (fixerResult != null) {
                return ((Boolean) fixerResult.value).booleanValue();
            }
        }

        switch (newTextureLayout) {
            case 0:
                return isCenterInside();
            case 2:
                return isCenterCrop();
        }
        return textureLayout == newTextureLayout;

    }

    /**
     * With the flag it is centre-inside when X and Y scales agree within 0.01 and X matches
     * getCenterInsideScaleFactor; without it only the stored layout is checked.
     */
    public boolean isCenterInside(boolean consideredScaleFactor) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("isCenterInside", "(Z)Z", this, new Object[]{Boolean.valueOf(consideredScaleFactor)});
            if (fixerResult != null) {
                return ((Boolean) fixerResult.value).booleanValue();
            }
        }

        if (consideredScaleFactor) {
            //CenterInside时，x,y值不一定等于scaleFactor，两边请保持对称，x=y=scaleFactor
            float scaleFactor = targetView.getScaleX();
            return (FloatUtils.isEqual(scaleFactor, targetView.getScaleY(), 0.01f)) && FloatUtils.isEqual(scaleFactor, getCenterInsideScaleFactor());

        }
        return textureLayout == 0;

    }

    //会改变lastNoBlackSide值
    public boolean noBlackSide(float[] trans, float scaleFactor) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("noBlackSide", "([FF)Z", this, new Object[]{trans, Float.valueOf(scaleFactor)});
            if (fixerResult != null) {
                return ((Boolean) fixerResult.value).booleanValue();
            }
        }

        // Models the view as parentHeight tall and scaled about its centre, so its top sits
        // (scaleFactor-1)/2*parentHeight above the parent top before trans[1]. It passes with a
        // 2-pixel tolerance, e.g. scale 1.5, height 1000, trans[1] 0: top -250, bottom 1250, true;
        // trans[1] 300: top 50, false. Only trans[1] is read, so horizontal gaps are not checked.
        float top = -(scaleFactor - 1) / 2 * parentHeight + trans[1];
        // isCenterCrop(true) reads the stored result later.
        lastNoBlackSide = top < 2 && top + parentHeight * scaleFactor > parentHeight - 2;
        return lastNoBlackSide;
    }

    //获取符合图层的等比缩放宽高
    public Pair<Integer, Integer> getCenterInsideDimension() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getCenterInsideDimension", "()Landroid/util/Pair;", this, new Object[0]);
            if (fixerResult != null) {
                return (Pair) fixerResult.value;
            }
        }

        int dimensionWidth = 0;
        int dimensionHeight = 0;
        if (videoWidth > 0 && videoHeight > 0) {
            dimensionWidth = videoWidth;
            dimensionHeight = videoHeight;
            if (sandwichRect != null) {
                dimensionWidth *= Math.abs(sandwichRect.right - sandwichRect.left);
                dimensionHeight *= Math.abs(sandwichRect.bottom - sandwichRect.top);
            }
            // The int cast truncates, e.g. 607.5 becomes 607.
            int temp_height = (int) (1.0f * parentWidth / dimensionWidth * dimensionHeight);
            if (temp_height > parentHeight) {
                dimensionWidth = (int) (dimensionWidth * ((parentHeight * 1.0f) / dimensionHeight));
                dimensionHeight = parentHeight;
            } else {
                dimensionHeight = temp_height;
                dimensionWidth = parentWidth;
            }
        }
        return new Pair(dimensionWidth, dimensionHeight);
    }

    /**
     * NaN or negative values leave the bound unchanged; a new bound affects only later scale
     * calls, not the current view scale.
     */
    public void setMaxScaleFactor(float maxScaleFactor) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setMaxScaleFactor", "(F)V", this, new Object[]{Float.valueOf(maxScaleFactor)}) != null) {
            return;
        }

        if (!Float.isNaN(maxScaleFactor) && maxScaleFactor >= 0 && maxScaleFactor <= Float.MAX_VALUE) {
            this.maxScaleFactor = maxScaleFactor;
        }
    }

    /**
     * Ignored unless translatable; the deltas are subtracted by applyTranslation.
     */
    public void translate(float transX, float transY) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("translate", "(FF)V", this, new Object[]{Float.valueOf(transX), Float.valueOf(transY)}) != null) {
            return;
        }

        if (translatable) {
            applyTranslation(transX, transY);
        }
    }

    /**
     * Stores and reports the layout, then requests layout so measureVideoView applies it.
     */
    public void setTextureLayout(int textureLayout) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setTextureLayout", "(I)V", this, new Object[]{Integer.valueOf(textureLayout)}) != null) {
            return;
        }

        notifyTextureLayoutChanged(textureLayout);
        targetView.requestLayout();
    }

    /**
     * With the flag a centre-inside view is never centre-crop; otherwise scales must agree within
     * 0.01 and match getCenterCropScaleFactor. With a crop strategy and a passing last noBlackSide
     * check, the translation must also match the crop offset, so the answer depends on whichever
     * noBlackSide call ran last.
     */
    public boolean isCenterCrop(boolean consideredScaleFactor) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("isCenterCrop", "(Z)Z", this, new Object[]{Boolean.valueOf(consideredScaleFactor)});
            if (fixerResult != null) {
                return ((Boolean) fixerResult.value).booleanValue();
            }
        }

        if (consideredScaleFactor) {
            if (isCenterInside()) {
                return false;
            }
            float scaleFactor = targetView.getScaleX();
            boolean isCenterCrop = FloatUtils.isEqual(scaleFactor, targetView.getScaleY(), 0.01f) && FloatUtils.isEqual(scaleFactor, getCenterCropScaleFactor());
            if (isCenterCrop && cropStrategy != null && lastNoBlackSide) {
                // The cached offset is returned when present, so the scale argument matters only
                // after the cache was cleared.
                float[] temp = getCropStrategyTranslation(scaleFactor);
                return FloatUtils.isEqual(temp[0], targetView.getTranslationX()) && FloatUtils.isEqual(temp[1], targetView.getTranslationY());
            }
            return isCenterCrop;
        }
        return textureLayout == 2;
    }

    //获取适配宽的等比缩放宽高
    public Pair<Integer, Integer> getMatchWidthDimension() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getMatchWidthDimension", "()Landroid/util/Pair;", this, new Object[0]);
            if (fixerResult != null) {
                return (Pair) fixerResult.value;
            }
        }

        int dimensionWidth = 0;
        int dimensionHeight = 0;
        if (videoWidth > 0 && videoHeight > 0) {
            dimensionWidth = videoWidth;
            dimensionHeight = videoHeight;
            if (sandwichRect != null) {
                dimensionWidth *= Math.abs(sandwichRect.right - sandwichRect.left);
                dimensionHeight *= Math.abs(sandwichRect.bottom - sandwichRect.top);
            }
            int temp_height = (int) (dimensionHeight * ((parentWidth * 1.0f) / dimensionWidth));
            return new Pair(parentWidth, temp_height);
        }
        return new Pair(dimensionWidth, dimensionHeight);
    }

    /**
     * Same validation as setMaxScaleFactor; only later scale calls see the new bound.
     */
    public void setMinScaleFactor(float minScaleFactor) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setMinScaleFactor", "(F)V", this, new Object[]{Float.valueOf(minScaleFactor)}) != null) {
            return;
        }

        if (!Float.isNaN(minScaleFactor) && minScaleFactor >= 0 && minScaleFactor <= Float.MAX_VALUE) {
            this.minScaleFactor = minScaleFactor;
        }
    }

    public void setScalable(boolean scalable) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setScalable", "(Z)V", this, new Object[]{Boolean.valueOf(scalable)}) != null) {
            return;
        }

        this.scalable = scalable;
    }

    //获取适配高的等比缩放宽高
    public Pair<Integer, Integer> getMatchHeightDimension() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getMatchHeightDimension", "()Landroid/util/Pair;", this, new Object[0]);
            if (fixerResult != null) {
                return (Pair) fixerResult.value;
            }
        }

        int dimensionWidth = 0;
        int dimensionHeight = 0;
        if (videoWidth > 0 && videoHeight > 0) {
            dimensionWidth = videoWidth;
            dimensionHeight = videoHeight;
            if (sandwichRect != null) {
                dimensionWidth *= Math.abs(sandwichRect.right - sandwichRect.left);
                dimensionHeight *= Math.abs(sandwichRect.bottom - sandwichRect.top);
            }
            int temp_width = (int) (dimensionWidth * ((parentHeight * 1.0f) / dimensionHeight));
            return new Pair(temp_width, parentHeight);
        }
        return new Pair(dimensionWidth, dimensionHeight);
    }

    /**
     * Only stored; takes effect on the next measure pass or layout change, and the current scale
     * is kept.
     */
    public void setZoomingEnabled(boolean enabled) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setZoomingEnabled", "(Z)V", this, new Object[]{Boolean.valueOf(enabled)}) != null) {
            return;
        }

        zoomingEnabled = enabled;
    }

    /**
     * With a crop strategy the offset is computed once and cached until
     * resetCropStrategyTranslation or a new strategy clears it; without one it is recomputed on
     * every call from scaleFactor. The cached array itself is returned, so writing into it changes
     * the cache.
     */
    public float[] getCropStrategyTranslation(float scaleFactor) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getCropStrategyTranslation", "(F)[F", this, new Object[]{Float.valueOf(scaleFactor)});
            if (fixerResult != null) {
                return (float[]) fixerResult.value;
            }
        }

        float[] trans = new float[]{
                0.0f, 0.0f
        };

        if (cropStrategy != null) {
            if (cropTranslation == null) {
                //将裁剪区域的中心平移到视图中心
                if (parentWidth == 0 || parentHeight == 0 || videoWidth == 0) {
                    return trans;
                }
                // Factor that makes the cropped video width fill the parent, e.g. video width
                // 1920, crop x 0.5 to 1.0, parent 1080: crop width 960, factor 1.125.
                float videoCropWidth = videoWidth * (cropStrategy.getMaxX() - cropStrategy.getMinX());
                float scaleFactor1 = 1f * parentWidth / videoCropWidth;
                // Moves the crop centre onto the video centre in parent pixels; for the same crop,
                // (960 - 0.75*1920)*1.125 = -540. A full-width span leaves 0.
                if (!FloatUtils.isEqual(cropStrategy.getMaxX() - cropStrategy.getMinX(), 1.0f)) {
                    trans[0] = (videoWidth / 2.0f - (cropStrategy.getMaxX() + cropStrategy.getMinX()) / 2.0f * videoWidth) * scaleFactor1;
                }
                if (!FloatUtils.isEqual(cropStrategy.getMaxY() - cropStrategy.getMinY(), 1.0f)) {
                    // The vertical offset reuses the horizontal factor.
                    trans[1] = (videoHeight / 2.0f - (cropStrategy.getMaxY() + cropStrategy.getMinY()) / 2.0f * videoHeight) * scaleFactor1;
                }
                cropTranslation = trans;
                //内容居中后产生黑边则优化
                if (optimizeBlackSide && !noBlackSide(cropTranslation, targetView.getScaleX())) {
                    cropTranslation[1] = -(targetView.getScaleX() - 1) / 2 * parentHeight;
                }
            }
        } else {
            // 优化宽屏显示
            if (optimizeNormalFillScreen
                    && videoWidth > 0 && videoHeight > 0 && (videoWidth * 1.0f / videoHeight) >= wideScreenRatio) {
                // E.g. scale 1.2 with parentHeight 1000 gives -100.
                trans[1] = -(scaleFactor - 1) / 2 * parentHeight;
            }
            cropTranslation = trans;
        }

        return cropTranslation;
    }

    /**
     * Rotates about Z only and zeroes any X and Y rotation.
     */
    public void rotate(float angle) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("rotate", "(F)V", this, new Object[]{Float.valueOf(angle)}) != null) {
            return;
        }

        rotate(angle, 0, 0);
    }

    /**
     * Read only when a crop offset is freshly computed, so a cached offset is not redone.
     */
    public void setOptimizeBlackSide(boolean optimizeBlackSide) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setOptimizeBlackSide", "(Z)V", this, new Object[]{Boolean.valueOf(optimizeBlackSide)}) != null) {
            return;
        }

        this.optimizeBlackSide = optimizeBlackSide;
    }

    /**
     * Uses the scale-based check, not the stored layout.
     */
    public boolean isCenterInside() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("isCenterInside", "()Z", this, new Object[0]);
            if (fixerResult != null) {
                return ((Boolean) fixerResult.value).booleanValue();
            }
        }

        return isCenterInside(true);
    }

    /**
     * Uniform gesture scale that switches to custom layout when zooming is on.
     */
    public void scale(float newScaleFactor) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("scale", "(F)V", this, new Object[]{Float.valueOf(newScaleFactor)}) != null) {
            return;
        }

        scale(newScaleFactor, true);
    }

    /**
     * Read on each getCropStrategyTranslation call made without a crop strategy.
     */
    public void setOptimizeNormalFillScreen(boolean optimizeNormalFillScreen) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setOptimizeNormalFillScreen", "(Z)V", this, new Object[]{Boolean.valueOf(optimizeNormalFillScreen)}) != null) {
            return;
        }

        this.optimizeNormalFillScreen = optimizeNormalFillScreen;
    }

    /**
     * Uses the scale-and-offset check, not the stored layout.
     */
    public boolean isCenterCrop() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("isCenterCrop", "()Z", this, new Object[0]);
            if (fixerResult != null) {
                return ((Boolean) fixerResult.value).booleanValue();
            }
        }

        return isCenterCrop(true);
    }

    /**
     * Called after each applied rotation, scale and translation and after an animated layout
     * change; does nothing without a listener.
     */
    public void notifyResizeChanged() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("notifyResizeChanged", "()V", this, new Object[0]) != null) {
            return;
        }

        if (resizeListener != null) {
            resizeListener.onResizeChanged(this.owner);
        }
    }

    public void setTranslatable(boolean translatable) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setTranslatable", "(Z)V", this, new Object[]{Boolean.valueOf(translatable)}) != null) {
            return;
        }

        this.translatable = translatable;
    }

    //获取适配画面的最佳等比缩放系数，一般x==y,且为1.0f
    public float getCenterInsideScaleFactor() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getCenterInsideScaleFactor", "()F", this, new Object[0]);
            if (fixerResult != null) {
                return ((Float) fixerResult.value).floatValue();
            }
        }

        // Fixed at 1 because the zooming measure path already sizes the view to the centre-inside
        // dimension.
        return 1f;
    }

    public void setRotatable(boolean rotatable) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setRotatable", "(Z)V", this, new Object[]{Boolean.valueOf(rotatable)}) != null) {
            return;
        }

        this.rotatable = rotatable;
    }

    /**
     * Enlarges the centre-inside size until it covers the parent. With a crop strategy it fills
     * the parent width with the cropped part of the centre-inside width, e.g. width 1080 and crop
     * 0.25 to 0.75 give 1080/540 = 2. Otherwise a relatively taller video scales to the parent
     * width and a wider one to the parent height, e.g. 1920/607 for 1920x1080 in 1080x1920.
     * Returns 0 while the parent or video width is 0.
     */
    public float getCenterCropScaleFactor() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getCenterCropScaleFactor", "()F", this, new Object[0]);
            if (fixerResult != null) {
                return ((Float) fixerResult.value).floatValue();
            }
        }

        if (parentWidth != 0 && videoWidth != 0) {
            if (cropStrategy != null) {
                int width = getCenterInsideDimension().first;
                float videoCropWidth = width * (cropStrategy.getMaxX() - cropStrategy.getMinX());
                return parentWidth / videoCropWidth;
            }
            float videoRatio = videoHeight / (float) videoWidth;
            float parentRatio = parentHeight / (float) parentWidth;
            Pair<Integer, Integer> pair = getCenterInsideDimension();
            int width = pair.first;
            int height = pair.second;
            if (videoRatio > parentRatio) { //视频的高宽比更大，按宽度来算
                return 1.0f * parentWidth / width;
            } else {
                return 1.0f * parentHeight / height;
            }
        }
        return 0;
    }

    /**
     * Parent width over centre-inside width, so it is about 1 whenever centre-inside already fills
     * the width; 1 when either size is unknown or zero.
     */
    public float getMatchWidthScaleFactor() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getMatchWidthScaleFactor", "()F", this, new Object[0]);
            if (fixerResult != null) {
                return ((Float) fixerResult.value).floatValue();
            }
        }

        if (parentWidth != 0 && videoWidth != 0) {
            Pair<Integer, Integer> pair = getCenterInsideDimension();
            int width = pair.first;
            if (width != 0) {
                return 1.0f * parentWidth / width;
            }
        }
        return 1.0f;
    }

    /**
     * Parent height over centre-inside height, e.g. 1080x607 in a 1080x1920 parent gives 1920/607,
     * about 3.16; 1 when either size is unknown or zero.
     */
    public float getMatchHeightScaleFactor() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getMatchHeightScaleFactor", "()F", this, new Object[0]);
            if (fixerResult != null) {
                return ((Float) fixerResult.value).floatValue();
            }
        }

        if (parentWidth != 0 && videoWidth != 0) {
            Pair<Integer, Integer> pair = getCenterInsideDimension();
            int height = pair.second;
            if (height != 0) {
                return 1.0f * parentHeight / height;
            }
        }
        return 1.0f;
    }

    /**
     * Maps the stored layout to its factor; custom (-1) shares centre-inside's 1, and layout 1 or
     * any unknown value gives 1.
     */
    public float getLayoutScaleFactor() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getLayoutScaleFactor", "()F", this, new Object[0]);
            if (fixerResult != null) {
                return ((Float) fixerResult.value).floatValue();
            }
        }

        switch (textureLayout) {
            case -1:
            case 0:
                return getCenterInsideScaleFactor();
            case 2:
                return getCenterCropScaleFactor();
            case 3:
                return getMatchWidthScaleFactor();
            case 4:
                return getMatchHeightScaleFactor();
            default:
                return 1.0f;
        }
    }

    public boolean isScalable() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("isScalable", "()Z", this, new Object[0]);
            if (fixerResult != null) {
                return ((Boolean) fixerResult.value).booleanValue();
            }
        }

        return scalable;
    }

    /**
     * Forces the next getCropStrategyTranslation to recompute with current sizes and strategy.
     */
    public void resetCropStrategyTranslation() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("resetCropStrategyTranslation", "()V", this, new Object[0]) != null) {
            return;
        }

        cropTranslation = null;
    }

    public int getTextureLayout() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getTextureLayout", "()I", this, new Object[0]);
            if (fixerResult != null) {
                return ((Integer) fixerResult.value).intValue();
            }
        }

        return textureLayout;
    }

    public boolean isZoomingEnabled() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("isZoomingEnabled", "()Z", this, new Object[0]);
            if (fixerResult != null) {
                return ((Boolean) fixerResult.value).booleanValue();
            }
        }

        return zoomingEnabled;
    }

    public boolean isTranslatable() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("isTranslatable", "()Z", this, new Object[0]);
            if (fixerResult != null) {
                return ((Boolean) fixerResult.value).booleanValue();
            }
        }

        return translatable;
    }

    /**
     * Zeroes both translations, dropping gesture pans as well as crop offsets, without notifying
     * the listener.
     */
    public void resetTranslation() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("resetTranslation", "()V", this, new Object[0]) != null) {
            return;
        }

        targetView.setTranslationX(0.0f);
        targetView.setTranslationY(0.0f);
    }

    public boolean isRotatable() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("isRotatable", "()Z", this, new Object[0]);
            if (fixerResult != null) {
                return ((Boolean) fixerResult.value).booleanValue();
            }
        }

        return rotatable;
    }

    /**
     * Layout width times X scale; rotation is ignored.
     */
    public float getRealWidth() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getRealWidth", "()F", this, new Object[0]);
            if (fixerResult != null) {
                return ((Float) fixerResult.value).floatValue();
            }
        }

        return targetView.getWidth() * targetView.getScaleX();
    }

    public float getRealHeight() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getRealHeight", "()F", this, new Object[0]);
            if (fixerResult != null) {
                return ((Float) fixerResult.value).floatValue();
            }
        }

        // Layout height times Y scale; rotation is ignored.
        return targetView.getHeight() * targetView.getScaleY();
    }

    public float getRealRight() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getRealRight", "()F", this, new Object[0]);
            if (fixerResult != null) {
                return ((Float) fixerResult.value).floatValue();
            }
        }

        // Built from left plus width so left and right stay consistent.
        return getRealLeft() + getRealWidth();
    }

    public float getRealBottom() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getRealBottom", "()F", this, new Object[0]);
            if (fixerResult != null) {
                return ((Float) fixerResult.value).floatValue();
            }
        }

        // Built from top plus height so top and bottom stay consistent.
        return getRealTop() + getRealHeight();
    }

    public float getRealLeft() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getRealLeft", "()F", this, new Object[0]);
            if (fixerResult != null) {
                return ((Float) fixerResult.value).floatValue();
            }
        }

        // Takes scaling as about the view centre, so the left edge moves by half the width change
        // before translation is added, e.g. left 0, width 1080, scale 2, translationX -100: 0 +
        // (1080-2160)/2 - 100 = -640.
        return targetView.getLeft() + (targetView.getWidth() - getRealWidth()) / 2 + targetView.getTranslationX();
    }

    public RectF getRealViewRectF() { // 由于视图缩放等原因有可能大于或者小于左上角位置，坐标也有可能为负数
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getRealViewRectF", "()Landroid/graphics/RectF;", this, new Object[0]);
            if (fixerResult != null) {
                return (RectF) fixerResult.value;
            }
        }

        return new RectF(getRealLeft(), getRealTop(), getRealRight(), getRealBottom());
    }

    public float getRealTop() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getRealTop", "()F", this, new Object[0]);
            if (fixerResult != null) {
                return ((Float) fixerResult.value).floatValue();
            }
        }

        // Vertical counterpart of getRealLeft, e.g. top 0, height 607, scale 2, translationY 0
        // gives -303.5.
        return targetView.getTop() + (targetView.getHeight() - getRealHeight()) / 2 + targetView.getTranslationY();
    }
}

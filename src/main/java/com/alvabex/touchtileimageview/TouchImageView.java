package com.alvabex.touchtileimageview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import com.alvabex.touchtileimageview.drawable.PictureRegionDecoder;
import com.alvabex.touchtileimageview.drawable.TouchTileDrawable;
import com.alvabex.touchtileimageview.listitemscaletype.DefaultListItemScaleType;
import com.alvabex.touchtileimageview.listitemscaletype.ListItemScaleType;
import com.alvabex.touchtileimageview.matrix.BaseMatrixCalculator;
import com.alvabex.touchtileimageview.matrix.MatrixCalculator;
import com.alvabex.touchtileimageview.matrix.MatrixOptions;
import com.alvabex.touchtileimageview.utils.GestureDismissPolicy;
import com.alvabex.touchtileimageview.utils.MatrixScale;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A view that shows one image to be zoomed and moved with the fingers: pinch and double tap zoom,
 * drag and fling move, pulling down or pinching small closes (through its callback). The picture
 * is one or more drawables over the image's bounds (a thumbnail first, the full one after); a full
 * image file given by setImageFile is then decoded in tiles at the zoom shown. It grows out of and
 * shrinks back into the place the image had on the page it opened from.
 */
public class TouchImageView extends View {
    private static final long ANIMATION_DURATION = 300;
    /** Width of the image's bounds while only its aspect ratio is known. */
    private static final int DEFAULT_IMAGE_WIDTH = 1080;
    private static final ExecutorService FILE_EXECUTOR = Executors.newSingleThreadExecutor();
    private static final ExecutorService DECODE_EXECUTOR = Executors.newCachedThreadPool();

    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_DRAG = 1;
    private static final int TOUCH_PULL_DOWN = 2;
    private static final int TOUCH_SCALE = 3;

    private final List<Drawable> imageDrawables = new ArrayList<>();
    private final Map<Drawable, ThumbnailRelativePositionType> positionTypes = new HashMap<>();
    private final Matrix displayMatrix = new Matrix();
    private final Matrix tileBaseMatrix = new Matrix();
    private final RectF imageRect = new RectF();
    private final RectF viewRect = new RectF();
    private final RectF clipRect = new RectF();
    private final Paint placeHolderPaint = new Paint();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private MatrixCalculator configuration = new BaseMatrixCalculator();
    private ImageRotateDegrees rotateDegrees = ImageRotateDegrees.ZERO;
    private float imageAspectRatio = -1f;
    private boolean explicitImageSize;
    private boolean configured;
    private boolean clipping;
    private int imageAlpha = 255;
    private TouchTileDrawable tileDrawable;
    private boolean hideTiles;
    private int fileGeneration;

    private TouchTileImageViewCallback callback;
    private PullDownToDismissStyle pullDownToDismissStyle = PullDownToDismissStyle.None;
    private boolean scaleToDismissEnabled;
    private boolean multiThreadDecodeEnabled;

    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private final OverScroller scroller;
    private int touchState = TOUCH_NONE;
    private final Matrix gestureStartMatrix = new Matrix();
    private final RectF gestureStartRect = new RectF();
    private float pullStartX;
    private float pullStartY;
    private GestureDismissPolicy scalePolicy;
    private int lastFlingX;
    private int lastFlingY;

    private ValueAnimator animator;
    private Matrix animFrom;
    private Matrix animTo;
    private boolean exiting;
    private Runnable pendingAnimation;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureListener());
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        placeHolderPaint.setStyle(Paint.Style.FILL);
    }

    // ---- configuration ----

    public void setCallback(TouchTileImageViewCallback callback) {
        this.callback = callback;
    }

    public MatrixCalculator getConfiguration() {
        return configuration;
    }

    public void setConfiguration(MatrixCalculator calculator) {
        if (calculator == null) {
            return;
        }
        configuration = calculator;
        configured = false;
        updateConfiguration(true);
    }

    public ImageRotateDegrees getImageRotateDegrees() {
        return rotateDegrees;
    }

    public void setImageMatrix(Matrix matrix) {
        displayMatrix.set(matrix);
        invalidate();
    }

    public void setPullDownToDismissStyle(PullDownToDismissStyle style) {
        pullDownToDismissStyle = style != null ? style : PullDownToDismissStyle.None;
    }

    public void setScaleToDismissEnabled(boolean enabled) {
        scaleToDismissEnabled = enabled;
    }

    public void setMultiThreadDecodeEnabled(boolean enabled) {
        multiThreadDecodeEnabled = enabled;
    }

    public void setPlaceHolderBackgroundColor(int color) {
        placeHolderPaint.setColor(color);
        invalidate();
    }

    public float getImageAspectRatio() {
        return imageAspectRatio;
    }

    /** Sets the image's proportions while its size is not known yet. */
    public void setImageAspectRatio(float ratio) {
        if (ratio <= 0 || Float.isNaN(ratio) || Float.isInfinite(ratio)) {
            return;
        }
        imageAspectRatio = ratio;
        // Bounds of these proportions already known (the decoded image's own size) are kept.
        boolean sameShape = imageRect.height() > 0 && Math.abs(imageRect.width() / imageRect.height() - ratio) < 0.01f;
        if (!explicitImageSize && !sameShape) {
            setImageRect(DEFAULT_IMAGE_WIDTH, Math.max(1, Math.round(DEFAULT_IMAGE_WIDTH / ratio)), true);
        }
    }

    /** Sets the image's size in pixels; its drawables are stretched over it. */
    public void setImageSize(int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        explicitImageSize = true;
        imageAspectRatio = (float) width / height;
        setImageRect(width, height, true);
    }

    private void setImageRect(int width, int height, boolean resetMatrix) {
        if (imageRect.width() == width && imageRect.height() == height) {
            return;
        }
        if (!resetMatrix && imageRect.width() > 0) {
            // Keeps the picture where it is on screen while its bounds change unit.
            float factor = imageRect.width() / width;
            displayMatrix.preScale(factor, factor);
            if (animFrom != null) {
                animFrom.preScale(factor, factor);
                animTo.preScale(factor, factor);
            }
        }
        imageRect.set(0, 0, width, height);
        updateTileBaseMatrix();
        if (!resetMatrix) {
            configuration.updateConfiguration(imageRect, viewRect);
            invalidate();
            return;
        }
        configured = false;
        updateConfiguration(true);
    }

    private void updateConfiguration(boolean resetMatrix) {
        if (imageRect.isEmpty() || viewRect.isEmpty()) {
            return;
        }
        configuration.updateConfiguration(imageRect, viewRect);
        configured = true;
        if (resetMatrix && !isAnimating()) {
            displayMatrix.set(configuration.getDefaultMatrix(rotateDegrees));
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewRect.set(0, 0, w, h);
        updateConfiguration(true);
        if (pendingAnimation != null && configured) {
            Runnable r = pendingAnimation;
            pendingAnimation = null;
            r.run();
        }
    }

    // ---- drawables ----

    public void setImage(Drawable drawable) {
        clearImageDrawables();
        addImageDrawable(drawable, ThumbnailRelativePositionType.NONE);
    }

    public void addImageDrawable(Drawable drawable, ThumbnailRelativePositionType type) {
        if (drawable == null || imageDrawables.contains(drawable)) {
            return;
        }
        imageDrawables.add(drawable);
        positionTypes.put(drawable, type != null ? type : ThumbnailRelativePositionType.NONE);
        drawable.setCallback(this);
        invalidate();
    }

    public void removeImageDrawable(Drawable drawable) {
        if (imageDrawables.remove(drawable)) {
            positionTypes.remove(drawable);
            drawable.setCallback(null);
            invalidate();
        }
    }

    public void clearImageDrawables() {
        for (Drawable d : new ArrayList<>(imageDrawables)) {
            removeImageDrawable(d);
        }
    }

    /** A copy of the drawables shown, so callers may remove them while going through it. */
    public List<Drawable> getImageDrawables() {
        return new ArrayList<>(imageDrawables);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return imageDrawables.contains(who) || who == tileDrawable || super.verifyDrawable(who);
    }

    /**
     * Decodes the full image in tiles from the file: read on a worker, one region decoder per
     * decoding thread, shown once ready. The file is released after reading.
     */
    public void setImageFile(final ImageFile file) {
        if (file == null) {
            return;
        }
        final int generation = ++fileGeneration;
        final int decoderCount = multiThreadDecodeEnabled ? 2 : 1;
        FILE_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final List<PictureRegionDecoder> decoders = new ArrayList<>();
                try {
                    byte[] data = readAll(file.getInputStream());
                    for (int i = 0; i < decoderCount; i++) {
                        decoders.add(PictureRegionDecoder.create(data));
                    }
                } catch (Throwable e) {
                    for (PictureRegionDecoder d : decoders) {
                        d.recycle();
                    }
                    decoders.clear();
                } finally {
                    file.release();
                }
                if (decoders.isEmpty()) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (generation != fileGeneration || exiting || decoders.get(0).getWidth() <= 0) {
                            for (PictureRegionDecoder d : decoders) {
                                d.recycle();
                            }
                            return;
                        }
                        showTiles(new TouchTileDrawable(decoders, 0, Bitmap.Config.ARGB_8888, DECODE_EXECUTOR));
                    }
                });
            }
        });
    }

    private void showTiles(TouchTileDrawable drawable) {
        recycleTiles();
        tileDrawable = drawable;
        tileDrawable.setCallback(this);
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        if (imageRect.isEmpty()) {
            imageAspectRatio = (float) width / height;
            setImageRect(width, height, true);
        } else if (!explicitImageSize) {
            setImageRect(width, height, false);
        }
        updateTileBaseMatrix();
        invalidate();
    }

    private void updateTileBaseMatrix() {
        tileBaseMatrix.reset();
        if (tileDrawable != null && tileDrawable.getIntrinsicWidth() > 0 && tileDrawable.getIntrinsicHeight() > 0) {
            tileBaseMatrix.setScale(imageRect.width() / tileDrawable.getIntrinsicWidth(), imageRect.height() / tileDrawable.getIntrinsicHeight());
        }
    }

    private void recycleTiles() {
        if (tileDrawable != null) {
            tileDrawable.setCallback(null);
            tileDrawable.recycle();
            tileDrawable = null;
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        fileGeneration++;
        if (animator != null) {
            animator.cancel();
        }
        recycleTiles();
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!configured) {
            return;
        }
        int save = canvas.save();
        if (clipping) {
            canvas.clipRect(clipRect);
        }
        if (imageAlpha < 255) {
            canvas.saveLayerAlpha(viewRect, imageAlpha);
        }
        canvas.concat(displayMatrix);
        if (imageDrawables.isEmpty() && placeHolderPaint.getColor() != 0) {
            canvas.drawRect(imageRect, placeHolderPaint);
        }
        for (Drawable d : imageDrawables) {
            d.setBounds(drawableBounds(d));
            d.draw(canvas);
        }
        if (tileDrawable != null && !hideTiles) {
            tileDrawable.updateVisibleAreaIfNeeded(tileBaseMatrix, displayMatrix, viewRect, clipping ? clipRect : null);
            canvas.concat(tileBaseMatrix);
            tileDrawable.draw(canvas);
        }
        canvas.restoreToCount(save);
    }

    private Rect drawableBounds(Drawable d) {
        ThumbnailRelativePositionType type = positionTypes.get(d);
        int w = d.getIntrinsicWidth();
        int h = d.getIntrinsicHeight();
        if (type == null || type == ThumbnailRelativePositionType.NONE || w <= 0 || h <= 0) {
            return new Rect(0, 0, Math.round(imageRect.width()), Math.round(imageRect.height()));
        }
        float height = h * imageRect.width() / w;
        float top = type == ThumbnailRelativePositionType.CENTER ? (imageRect.height() - height) / 2 : 0;
        return new Rect(0, Math.round(top), Math.round(imageRect.width()), Math.round(top + height));
    }

    private RectF mappedImageRect(Matrix matrix) {
        RectF rect = new RectF();
        matrix.mapRect(rect, imageRect);
        return rect;
    }

    // ---- gestures ----

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (!configured) {
            return false;
        }
        RectF rect = mappedImageRect(displayMatrix);
        return direction < 0 ? rect.left < viewRect.left - 1 : rect.right > viewRect.right + 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!configured || exiting) {
            return true;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            if (animator != null) {
                animator.cancel();
            }
            scroller.forceFinished(true);
            touchState = TOUCH_NONE;
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            onTouchEnd();
        }
        return true;
    }

    private void disallowParentIntercept(boolean disallow) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    private void onTouchEnd() {
        int state = touchState;
        touchState = TOUCH_NONE;
        disallowParentIntercept(false);
        if (state == TOUCH_PULL_DOWN) {
            GestureDismissPolicy[] policies = configuration.getPullToDismissPolicy();
            RectF now = mappedImageRect(displayMatrix);
            float scale = MatrixScale.getScale(displayMatrix);
            for (GestureDismissPolicy policy : policies) {
                if (policy.canExit(pullDownToDismissStyle, scale, gestureStartRect, now, viewRect.height())
                        && callback != null && callback.onExit()) {
                    return;
                }
            }
            animateTo(new Matrix(gestureStartMatrix), currentAlpha(), 1f, null, ANIMATION_DURATION, null);
            if (callback != null) {
                callback.onPullDownCancel();
            }
        } else if (state != TOUCH_SCALE && scroller.isFinished()) {
            settle();
        }
    }

    private float alpha = 1f;

    private float currentAlpha() {
        return alpha;
    }

    private void dispatchAlpha(float value) {
        alpha = Math.max(0f, Math.min(1f, value));
        if (callback != null) {
            callback.onAlpha(alpha);
        }
    }

    /** Brings the image back inside the zoom limits and the view's edges. */
    private void settle() {
        Matrix target = boundedMatrix(displayMatrix);
        if (!target.equals(displayMatrix) || alpha < 1f) {
            animateTo(target, alpha, 1f, null, ANIMATION_DURATION, null);
        }
    }

    private Matrix boundedMatrix(Matrix matrix) {
        Matrix result = new Matrix(matrix);
        float scale = MatrixScale.getScale(result);
        float min = MatrixScale.getScale(configuration.getMiniMatrix(rotateDegrees));
        float max = MatrixScale.getScale(configuration.getMaxMatrix(rotateDegrees));
        if (scale < min) {
            result.postScale(min / scale, min / scale, viewRect.centerX(), viewRect.centerY());
        } else if (scale > max) {
            result.postScale(max / scale, max / scale, viewRect.centerX(), viewRect.centerY());
        }
        RectF rect = mappedImageRect(result);
        float dx = 0;
        float dy = 0;
        if (rect.width() <= viewRect.width()) {
            dx = viewRect.centerX() - rect.centerX();
        } else if (rect.left > viewRect.left) {
            dx = viewRect.left - rect.left;
        } else if (rect.right < viewRect.right) {
            dx = viewRect.right - rect.right;
        }
        if (rect.height() <= viewRect.height()) {
            dy = viewRect.centerY() - rect.centerY();
        } else if (rect.top > viewRect.top) {
            dy = viewRect.top - rect.top;
        } else if (rect.bottom < viewRect.bottom) {
            dy = viewRect.bottom - rect.bottom;
        }
        result.postTranslate(dx, dy);
        return result;
    }

    /** Moves the image by dx, dy as far as its edges allow; returns whether it moved sideways. */
    private boolean scrollBy(float dx, float dy) {
        RectF rect = mappedImageRect(displayMatrix);
        float allowedX = 0;
        if (rect.width() > viewRect.width()) {
            allowedX = dx > 0 ? Math.min(dx, viewRect.left - rect.left) : Math.max(dx, viewRect.right - rect.right);
            allowedX = dx > 0 ? Math.max(0, allowedX) : Math.min(0, allowedX);
        }
        float allowedY = 0;
        if (rect.height() > viewRect.height()) {
            allowedY = dy > 0 ? Math.min(dy, viewRect.top - rect.top) : Math.max(dy, viewRect.bottom - rect.bottom);
            allowedY = dy > 0 ? Math.max(0, allowedY) : Math.min(0, allowedY);
        }
        displayMatrix.postTranslate(allowedX, allowedY);
        invalidate();
        return allowedX != 0;
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            performClick();
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            animateTo(configuration.getNextMatrix(displayMatrix, rotateDegrees), alpha, 1f, null, ANIMATION_DURATION, null);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (touchState == TOUCH_SCALE || scaleDetector.isInProgress()) {
                return true;
            }
            if (touchState == TOUCH_PULL_DOWN) {
                pullTo(e2.getX(), e2.getY());
                return true;
            }
            if (touchState == TOUCH_NONE && startsPullDown(distanceX, distanceY)) {
                touchState = TOUCH_PULL_DOWN;
                gestureStartMatrix.set(displayMatrix);
                gestureStartRect.set(mappedImageRect(displayMatrix));
                pullStartX = e2.getX() + distanceX;
                pullStartY = e2.getY() + distanceY;
                disallowParentIntercept(true);
                if (callback != null) {
                    callback.onPullDownStart();
                }
                pullTo(e2.getX(), e2.getY());
                return true;
            }
            touchState = TOUCH_DRAG;
            boolean movedSideways = scrollBy(-distanceX, -distanceY);
            disallowParentIntercept(movedSideways || Math.abs(distanceY) > Math.abs(distanceX));
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (touchState != TOUCH_DRAG) {
                return false;
            }
            RectF rect = mappedImageRect(displayMatrix);
            int minX = (int) Math.min(0, viewRect.right - rect.right);
            int maxX = (int) Math.max(0, viewRect.left - rect.left);
            int minY = (int) Math.min(0, viewRect.bottom - rect.bottom);
            int maxY = (int) Math.max(0, viewRect.top - rect.top);
            lastFlingX = 0;
            lastFlingY = 0;
            scroller.fling(0, 0, (int) velocityX, (int) velocityY, minX, maxX, minY, maxY);
            postInvalidateOnAnimation();
            return true;
        }
    }

    /** A downward drag of the whole image from its top, at no more than its resting zoom. */
    private boolean startsPullDown(float distanceX, float distanceY) {
        if (pullDownToDismissStyle == PullDownToDismissStyle.None || distanceY >= 0
                || Math.abs(distanceY) <= Math.abs(distanceX)) {
            return false;
        }
        float scale = MatrixScale.getScale(displayMatrix);
        float rest = MatrixScale.getScale(configuration.getMiniMatrix(rotateDegrees));
        if (scale > rest * 1.01f) {
            return false;
        }
        return mappedImageRect(displayMatrix).top >= viewRect.top - 1;
    }

    private void pullTo(float x, float y) {
        float dx = x - pullStartX;
        float dy = y - pullStartY;
        Matrix m = new Matrix(gestureStartMatrix);
        if (pullDownToDismissStyle == PullDownToDismissStyle.TransitionAndScale && viewRect.height() > 0) {
            float s = Math.max(0.5f, 1f - Math.max(0, dy) / viewRect.height());
            m.postScale(s, s, pullStartX, pullStartY);
        }
        m.postTranslate(dx, dy);
        displayMatrix.set(m);
        RectF now = mappedImageRect(displayMatrix);
        float scale = MatrixScale.getScale(displayMatrix);
        float minAlpha = 1f;
        for (GestureDismissPolicy policy : configuration.getPullToDismissPolicy()) {
            minAlpha = Math.min(minAlpha, policy.getAlphaValue(scale, scale, gestureStartRect, now, viewRect.height()));
        }
        dispatchAlpha(minAlpha);
        invalidate();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            displayMatrix.postTranslate(x - lastFlingX, y - lastFlingY);
            lastFlingX = x;
            lastFlingY = y;
            postInvalidateOnAnimation();
        }
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            if (touchState == TOUCH_PULL_DOWN) {
                return false;
            }
            touchState = TOUCH_SCALE;
            gestureStartMatrix.set(displayMatrix);
            gestureStartRect.set(mappedImageRect(displayMatrix));
            scalePolicy = configuration.getScaleToDismissPolicy(rotateDegrees);
            disallowParentIntercept(true);
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float factor = detector.getScaleFactor();
            float scale = MatrixScale.getScale(displayMatrix);
            float min = MatrixScale.getScale(configuration.getMiniMatrix(rotateDegrees));
            float max = MatrixScale.getScale(configuration.getMaxMatrix(rotateDegrees));
            float lower = scaleToDismissEnabled ? min * 0.3f : min * 0.7f;
            float target = Math.max(lower, Math.min(max * 1.5f, scale * factor));
            displayMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
            if (scaleToDismissEnabled && scalePolicy != null) {
                dispatchAlpha(scalePolicy.getAlphaValue(target, min, gestureStartRect, mappedImageRect(displayMatrix), viewRect.height()));
            }
            invalidate();
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            float scale = MatrixScale.getScale(displayMatrix);
            if (scaleToDismissEnabled && scalePolicy != null
                    && scalePolicy.canExit(pullDownToDismissStyle, scale, gestureStartRect, mappedImageRect(displayMatrix), viewRect.height())
                    && callback != null && callback.onExit()) {
                return;
            }
            settle();
        }
    }

    // ---- animations ----

    private boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    private void animateTo(final Matrix to, final float alphaFrom, final float alphaTo, final RectF[] clip,
                           long duration, final Runnable end) {
        if (animator != null) {
            animator.cancel();
        }
        animFrom = new Matrix(displayMatrix);
        animTo = new Matrix(to);
        // Rescaled in place when the image's bounds change unit during the animation.
        final Matrix endMatrix = animTo;
        final float[] from = new float[9];
        final float[] target = new float[9];
        final float[] now = new float[9];
        final ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
        va.setDuration(duration);
        va.setInterpolator(new DecelerateInterpolator());
        clipping = clip != null;
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float p = (float) animation.getAnimatedValue();
                animFrom.getValues(from);
                animTo.getValues(target);
                for (int i = 0; i < 9; i++) {
                    now[i] = from[i] + (target[i] - from[i]) * p;
                }
                displayMatrix.setValues(now);
                if (clip != null) {
                    clipRect.set(clip[0].left + (clip[1].left - clip[0].left) * p,
                            clip[0].top + (clip[1].top - clip[0].top) * p,
                            clip[0].right + (clip[1].right - clip[0].right) * p,
                            clip[0].bottom + (clip[1].bottom - clip[0].bottom) * p);
                }
                dispatchAlpha(alphaFrom + (alphaTo - alphaFrom) * p);
                invalidate();
            }
        });
        va.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator == va) {
                    animator = null;
                    animFrom = null;
                    animTo = null;
                }
                clipping = false;
                if (!cancelled) {
                    displayMatrix.set(endMatrix);
                    dispatchAlpha(alphaTo);
                }
                invalidate();
                if (end != null) {
                    end.run();
                }
            }
        });
        animator = va;
        va.start();
    }

    private RectF toLocal(Rect screenRect, int inset) {
        if (screenRect == null) {
            return null;
        }
        int[] location = new int[2];
        getLocationOnScreen(location);
        RectF rect = new RectF(screenRect);
        rect.offset(-location[0], -location[1]);
        rect.inset(inset, inset);
        return rect;
    }

    private void runWhenLaidOut(Runnable r) {
        if (configured) {
            r.run();
        } else {
            pendingAnimation = r;
        }
    }

    /**
     * Grows the image out of its place on the page (viewRect on screen, shown as scaleType there;
     * only visibleRect of it visible) to its resting place, fading the background in.
     */
    public void playEnterAnimation(final Rect viewRectOnScreen, final Rect unused, final Rect visibleRect, final boolean circle,
                                   final int overlayInset, final float cornerRadius, final ListItemScaleType scaleType,
                                   final MatrixOptions options) {
        runWhenLaidOut(new Runnable() {
            @Override
            public void run() {
                RectF thumb = toLocal(viewRectOnScreen, overlayInset);
                if (thumb == null || thumb.isEmpty()) {
                    playDefaultEnterAnimation(null, null, false, null);
                    return;
                }
                ListItemScaleType type = scaleType != null ? scaleType : DefaultListItemScaleType.INSTANCE;
                RectF visible = toLocal(visibleRect, overlayInset);
                Matrix rest = configuration.getDefaultMatrix(rotateDegrees);
                displayMatrix.set(type.getMatrix(imageRect, thumb));
                RectF[] clip = {visible != null ? visible : thumb, new RectF(viewRect)};
                animateTo(rest, 0f, 1f, clip, ANIMATION_DURATION, null);
            }
        });
    }

    /** Fades the background in while the image grows slightly to its resting place. */
    public void playDefaultEnterAnimation(Rect unused1, Rect unused2, boolean unused3, ListItemScaleType unused4) {
        runWhenLaidOut(new Runnable() {
            @Override
            public void run() {
                Matrix rest = configuration.getDefaultMatrix(rotateDegrees);
                Matrix start = new Matrix(rest);
                start.postScale(0.9f, 0.9f, viewRect.centerX(), viewRect.centerY());
                displayMatrix.set(start);
                animateTo(rest, 0f, 1f, null, ANIMATION_DURATION, null);
            }
        });
    }

    /**
     * Shrinks the image back into its place on the page, fading the background out, then runs
     * end. Falls back to the default exit when the place is not shown.
     */
    public void playExitAnimation(Rect viewRectOnScreen, Rect unused, Rect visibleRect, boolean circle, int overlayInset,
                                  float cornerRadius, ListItemScaleType scaleType, MatrixOptions options, final Runnable end) {
        RectF thumb = configured ? toLocal(viewRectOnScreen, overlayInset) : null;
        if (thumb == null || thumb.isEmpty()) {
            playDefaultExitAnimation(null, null, false, null, end);
            return;
        }
        prepareExit(options);
        ListItemScaleType type = scaleType != null ? scaleType : DefaultListItemScaleType.INSTANCE;
        RectF visible = toLocal(visibleRect, overlayInset);
        RectF[] clip = {new RectF(viewRect), visible != null ? visible : thumb};
        animateTo(type.getMatrix(imageRect, thumb), alpha, 0f, clip, ANIMATION_DURATION, end);
    }

    /** Fades the image and the background out while the image shrinks slightly, then runs end. */
    public void playDefaultExitAnimation(Rect unused1, Rect unused2, boolean unused3, ListItemScaleType unused4, final Runnable end) {
        prepareExit(null);
        if (!configured) {
            if (end != null) {
                end.run();
            }
            return;
        }
        Matrix target = new Matrix(displayMatrix);
        target.postScale(0.8f, 0.8f, viewRect.centerX(), viewRect.centerY());
        final ValueAnimator fade = ValueAnimator.ofInt(255, 0);
        fade.setDuration(ANIMATION_DURATION);
        fade.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                imageAlpha = (int) animation.getAnimatedValue();
            }
        });
        fade.start();
        animateTo(target, alpha, 0f, null, ANIMATION_DURATION, end);
    }

    private void prepareExit(MatrixOptions options) {
        exiting = true;
        scroller.forceFinished(true);
        if (tileDrawable != null) {
            tileDrawable.prepareToDisappear();
        }
        if (options != null && options.isDrawableReplaced()) {
            hideTiles = true;
        }
    }
}

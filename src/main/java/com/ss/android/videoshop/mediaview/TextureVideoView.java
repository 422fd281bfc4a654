package com.ss.android.videoshop.mediaview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.Pair;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.ss.android.videoshop.effect.VideoViewAnimator;

/**
 * The view the video renders into. Its size follows the video and the texture layout (fit,
 * crop, match width or height) through a VideoViewOperator, which also applies gestures.
 */
public class TextureVideoView extends TextureView implements IGestureVideoView, TextureView.SurfaceTextureListener {
    /** Told when the surface to render into appears or goes. */
    public interface SurfaceListener {
        void onSurfaceChanged(Surface surface);
    }

    private final VideoViewOperator operator;
    private SurfaceListener surfaceListener;
    private Surface surface;

    public TextureVideoView(Context context) {
        super(context);
        operator = new VideoViewOperator(this, this);
        setSurfaceTextureListener(this);
    }

    public VideoViewOperator getOperator() {
        return operator;
    }

    public void setSurfaceListener(SurfaceListener listener) {
        this.surfaceListener = listener;
    }

    public Surface getSurface() {
        return surface;
    }

    public void setVideoSize(int width, int height) {
        operator.setVideoSize(width, height);
        requestLayout();
    }

    public void setTextureLayout(int textureLayout) {
        operator.setTextureLayout(textureLayout);
        requestLayout();
    }

    public void setTextureLayout(int textureLayout, VideoViewAnimator animator) {
        if (animator == null) {
            setTextureLayout(textureLayout);
        } else {
            operator.setTextureLayoutAnimated(textureLayout, animator);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        operator.onAttachedToWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Pair<Integer, Integer> size = operator.measureVideoView(widthMeasureSpec, heightMeasureSpec,
                getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        if (size != null) {
            setMeasuredDimension(size.first, size.second);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public View getGestureView() {
        return this;
    }

    @Override
    public void setRotation(float rotation, float rotationX, float rotationY) {
        operator.rotate(rotation, rotationX, rotationY);
    }

    @Override
    public void setScale(float scaleX, float scaleY, boolean changeToCustomTextureMode) {
        operator.scale(scaleX, scaleY, changeToCustomTextureMode);
    }

    @Override
    public void setTranslation(float translationX, float translationY) {
        setTranslationX(translationX);
        setTranslationY(translationY);
        operator.notifyResizeChanged();
    }

    @Override
    public void setMaxScaleFactor(float maxScaleFactor) {
        operator.setMaxScaleFactor(maxScaleFactor);
    }

    @Override
    public void setMinScaleFactor(float minScaleFactor) {
        operator.setMinScaleFactor(minScaleFactor);
    }

    @Override
    public void setRotatable(boolean rotatable) {
        operator.setRotatable(rotatable);
    }

    @Override
    public void setScalable(boolean scalable) {
        operator.setScalable(scalable);
    }

    @Override
    public void setTranslatable(boolean translatable) {
        operator.setTranslatable(translatable);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (surfaceListener != null) {
            surfaceListener.onSurfaceChanged(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (surface != null) {
            surface.release();
        }
        surface = null;
        if (surfaceListener != null) {
            surfaceListener.onSurfaceChanged(null);
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}

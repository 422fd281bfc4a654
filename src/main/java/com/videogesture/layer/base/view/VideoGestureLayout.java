// Stands in for the video gesture SDK's VideoGestureLayout: a full-size view over the video that
// turns touches into gesture callbacks (tap, double tap, long press, scroll, pinch) and scales the
// video view it is given while pinching.
package com.videogesture.layer.base.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import com.ss.android.videoshop.mediaview.IGestureVideoView;

public class VideoGestureLayout extends FrameLayout {
    /** Receives what the layout recognises. */
    public interface GestureListener extends GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
        void setPointerCount(int pointerCount);

        void onActionUpCancel();

        boolean isResizable();

        void onResizeBegin();

        void onResizeChanged();

        void onResizeEnd();
    }

    private final GestureListener listener;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private IGestureVideoView videoView;
    private boolean resizing;

    public VideoGestureLayout(Context context, GestureListener listener) {
        super(context);
        this.listener = listener;
        gestureDetector = new GestureDetector(context, listener);
        gestureDetector.setOnDoubleTapListener(listener);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                if (videoView == null || !listener.isResizable()) {
                    return false;
                }
                resizing = true;
                listener.onResizeBegin();
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (videoView == null) {
                    return false;
                }
                float scale = videoView.getScaleX() * detector.getScaleFactor();
                videoView.setScale(scale, scale, true);
                listener.onResizeChanged();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                resizing = false;
                listener.onResizeEnd();
            }
        });
    }

    /** The view pinches scale; null turns pinching off. */
    public void setVideoView(IGestureVideoView videoView) {
        this.videoView = videoView;
    }

    public IGestureVideoView getVideoView() {
        return videoView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        listener.setPointerCount(event.getPointerCount());
        scaleDetector.onTouchEvent(event);
        if (!resizing) {
            gestureDetector.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            listener.onActionUpCancel();
        }
        return true;
    }
}

// Stands in for the video gesture SDK's BaseGestureLayer: a player layer whose full-size view
// reads gestures. A single tap sends layer event 1050 (toggle the controls), a double tap plays or
// pauses, a horizontal drag is a progress gesture, a vertical drag on the left half is brightness
// and on the right half volume. Subclasses handle the gestures through the handle* methods.
package com.videogesture.layer.base;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.ss.android.videoshop.api.VideoStateInquirer;
import com.ss.android.videoshop.command.BaseLayerCommand;
import com.ss.android.videoshop.event.CommonLayerEvent;
import com.ss.android.videoshop.layer.stub.BaseVideoLayer;
import com.videogesture.layer.base.view.VideoGestureLayout;

import java.util.ArrayList;

public abstract class BaseGestureLayer extends BaseVideoLayer implements VideoGestureLayout.GestureListener {
    public static final int GESTURE_NONE = 0;
    public static final int GESTURE_PROGRESS = 1;
    public static final int GESTURE_BRIGHTNESS = 2;
    public static final int GESTURE_VOLUME = 3;

    protected View rootView;
    protected int gestureState = GESTURE_NONE;
    private float startValue;

    /** The gesture view of this layer. */
    public View applyLayerConfig(Context context) {
        return new VideoGestureLayout(context, this);
    }

    @Override
    public ArrayList<Integer> getSupportEvents() {
        return new ArrayList<>();
    }

    public boolean isFullScreen() {
        VideoStateInquirer inquirer = getVideoStateInquirer();
        return inquirer != null && inquirer.isFullScreen();
    }

    @Override
    public boolean isResizable() {
        return true;
    }

    @Override
    public void setPointerCount(int pointerCount) {
    }

    @Override
    public boolean onDown(MotionEvent e) {
        gestureState = GESTURE_NONE;
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (e1 == null || e2 == null || rootView == null) {
            return false;
        }
        if (gestureState == GESTURE_NONE) {
            if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                gestureState = GESTURE_PROGRESS;
            } else {
                gestureState = e1.getX() < rootView.getWidth() / 2f ? GESTURE_BRIGHTNESS : GESTURE_VOLUME;
                startValue = e1.getY();
            }
        }
        VideoStateInquirer inquirer = getVideoStateInquirer();
        switch (gestureState) {
            case GESTURE_PROGRESS:
                // distanceX is the step since the last call; a move to the right is forward
                handleProgressGesture(distanceX < 0, Math.abs(distanceX), 0f,
                        inquirer != null ? inquirer.getDuration() : 0, e2.getX(), e1.getX());
                break;
            case GESTURE_BRIGHTNESS:
                handleBrightnessGesture(distanceY, GESTURE_BRIGHTNESS, startValue, e2.getY());
                break;
            case GESTURE_VOLUME:
                handleVolumeGesture(distanceY, GESTURE_VOLUME, startValue, distanceY > 0 ? 1 : -1);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        notifyEvent(new CommonLayerEvent(1050));
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        VideoStateInquirer inquirer = getVideoStateInquirer();
        if (inquirer != null) {
            execCommand(new BaseLayerCommand(inquirer.isPlaying() ? 208 : 207));
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public void onActionUpCancel() {
        gestureState = GESTURE_NONE;
    }

    @Override
    public void onResizeBegin() {
    }

    @Override
    public void onResizeChanged() {
    }

    @Override
    public void onResizeEnd() {
    }

    /** A horizontal drag step: forward or back by distance pixels. */
    public void handleProgressGesture(boolean forward, float distance, float velocity, int duration, float actionUp, float actionDown) {
    }

    /** How many milliseconds a drag step moves the position. */
    public long getProgressGestureForwardTime(boolean forward, float distance, float actionDown, float velocity) {
        return 0L;
    }

    public void handleBrightnessGesture(float distance, int gestureType, float startValue, float endValue) {
    }

    public void handleVolumeGesture(float distance, int gestureType, float startValue, int step) {
    }
}

/*
 * Shows the camera preview on a surface and turns touches into camera commands: one finger moves
 * the focus and metering area to the touch point, and two fingers pinch-zoom one step per move
 * event. setCamera builds a CameraDisplayHelper from the camera, registers the view for surface
 * callbacks and starts the preview. showCameraPreview and stopCameraPreview are the only places
 * that start and stop it, and a surface change restarts it through a posted task. onMeasure sizes
 * the view to the helper's preview resolution so the picture keeps its aspect ratio. Each method
 * other than the constructor first offers its call to the static __fixer_ly06__ hook, and runs its
 * own body only when the hook is unset or returns null.
 */
package com.ss.android.scan.fastqrcode.widget;

import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.common.detector.MathUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.scan.fastqrcode.Logger;
import com.ss.android.scan.fastqrcode.PlayListViewContext;
import com.ss.android.scan.fastqrcode.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Shared hook checked at the top of each method; a non-null FixerResult replaces the method's
     * own work and, for methods that return, supplies the return value.
     */
    private static volatile IFixer __fixer_ly06__;
    private static final String LOG_TAG = "b";
    /**
     * Assigned only by setCamera; while it is null, focus, zoom, show and stop all do nothing.
     */
    Camera camera;
    boolean focusOnStart;
    Camera.AutoFocusCallback autoFocusCallback;
    /**
     * Set when showCameraPreview starts and cleared by stopCameraPreview; setCamera reads it to
     * choose between relayout and starting the preview.
     */
    boolean previewing;
    /**
     * Removed from the view's message queue before a tap focus and when the preview stops, so a
     * pending reset cannot act on the camera afterwards.
     */
    Runnable autoFocusReset;
    /**
     * Distance between the first two pointers at the previous pinch event; it is the baseline that
     * decides whether the next move zooms in or out.
     */
    private float lastFingerSpacing;
    private CameraDisplayHelper cameraHelper;
    private GestureDetector gestureDetector;
    /**
     * Tracks whether the surface exists, between surfaceCreated and surfaceDestroyed.
     */
    boolean surfaceReady;
    /**
     * True from a second finger going down until a finger lifts, as reported by isFingerTouching.
     */
    private boolean fingerTouching;

    private static float getFingerSpacing(MotionEvent motionEvent) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getFingerSpacing", "(Landroid/view/MotionEvent;)F", null, new Object[]{motionEvent});
            if (fix != null) {
                return ((Float) fix.value).floatValue();
            }
        }
        // With fewer than two pointers there is no spacing, so -1 is returned; onTouchEvent only
        // calls this with two or more pointers.
        if (motionEvent.getPointerCount() >= 2) {
            return MathUtils.distance(motionEvent.getX(0), motionEvent.getY(0), motionEvent.getX(1), motionEvent.getY(1));
        }
        return -1.0f;
    }

    // Maps a tap position to the camera's area coordinates (-1000..1000) around the touch point.
    private Rect calculateTapArea(float x, float y, int width, int height) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("calculateTapArea", "(FFII)Landroid/graphics/Rect;", this, new Object[]{Float.valueOf(x), Float.valueOf(y), Integer.valueOf(width), Integer.valueOf(height)});
            if (fix != null) {
                return (Rect) fix.value;
            }
        }
        // Example: a tap at x=540 on a 1080-wide view gives 540/1080*2000-1000 = 0, the centre of
        // the camera's coordinate range.
        int centerX = (int) ((x / ((float) width)) * 2000.0f - 1000.0f);
        int centerY = (int) ((y / ((float) height)) * 2000.0f - 1000.0f);
        // The area is 300 units square around the centre, clipped to the range; a tap at x=0 gives
        // centre -1000, so left clamps from -1150 to -1000 and right is -850.
        return new Rect(MathUtils.clamp(centerX - 150, -1000, 1000), MathUtils.clamp(centerY - 150, -1000, 1000), MathUtils.clamp(centerX + 150, -1000, 1000), MathUtils.clamp(centerY + 150, -1000, 1000));
    }

    /**
     * Points focus and metering at the touch, prefers auto focus mode over macro, and starts one
     * autofocus pass. If neither mode is supported the current mode is kept. A failed
     * setParameters is logged and no autofocus is started.
     */
    private void handleFocus(float x, float y, Camera.AutoFocusCallback callback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("handleFocus", "(FFLandroid/hardware/Camera$AutoFocusCallback;)V", this, new Object[]{Float.valueOf(x), Float.valueOf(y), callback}) == null) {
            Camera currentCamera = this.camera;
            if (currentCamera != null) {
                // The touch point is relative to the view and is normalised against the view's
                // size.
                Rect tapArea = calculateTapArea(x, y, getWidth(), getHeight());
                // Any focus pass already running is cancelled before the parameters change.
                currentCamera.cancelAutoFocus();
                Camera.Parameters parameters = currentCamera.getParameters();
                if (parameters != null) {
                    if (parameters.getMaxNumFocusAreas() > 0) {
                        ArrayList arrayList = new ArrayList();
                        // The area weight is the device's maximum area count capped at 800, e.g. a
                        // maximum of 1 gives weight 1.
                        arrayList.add(new Camera.Area(tapArea, parameters.getMaxNumFocusAreas() > 800 ? 800 : parameters.getMaxNumFocusAreas()));
                        parameters.setFocusAreas(arrayList);
                    }
                    if (parameters.getMaxNumMeteringAreas() > 0) {
                        ArrayList arrayList2 = new ArrayList();
                        arrayList2.add(new Camera.Area(tapArea, parameters.getMaxNumMeteringAreas() > 800 ? 800 : parameters.getMaxNumMeteringAreas()));
                        parameters.setMeteringAreas(arrayList2);
                    }
                    List<String> supportedFocusModes = parameters.getSupportedFocusModes();
                    if (supportedFocusModes.contains("auto")) {
                        parameters.setFocusMode("auto");
                    } else if (supportedFocusModes.contains("macro")) {
                        parameters.setFocusMode("macro");
                    }
                    try {
                        currentCamera.setParameters(parameters);
                        // Only reached when the new parameters were accepted; the pending reset is
                        // dropped so it cannot undo this focus.
                        removeCallbacks(this.autoFocusReset);
                        // A null callback is replaced by one that ignores the result.
                        if (callback == null) {
                            currentCamera.autoFocus(new Camera.AutoFocusCallback() {
                                @Override
                                public void onAutoFocus(boolean success, Camera camera) {
                                }
                            });
                        } else {
                            currentCamera.autoFocus(callback);
                        }
                    } catch (Exception e) {
                        Logger.error(LOG_TAG, "set parameter error");
                    }
                }
            }
        }
    }

    /**
     * Moves zoom one step per call, clamped to 0..getMaxZoom(), e.g. zoom 5 of max 5 stays 5 on
     * zoom in. Cameras without zoom support are left alone, and any camera exception is swallowed.
     */
    private void handleZoom(boolean zoomIn) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("handleZoom", "(Z)V", this, new Object[]{Boolean.valueOf(zoomIn)}) == null) {
            Camera currentCamera = this.camera;
            if (currentCamera != null) {
                try {
                    Camera.Parameters parameters = currentCamera.getParameters();
                    if (parameters.isZoomSupported()) {
                        int maxZoom = parameters.getMaxZoom();
                        int zoom = parameters.getZoom();
                        if (zoomIn) {
                            if (zoom < maxZoom) {
                                zoom++;
                            }
                        } else if (zoom > 0) {
                            zoom--;
                        }
                        parameters.setZoom(zoom);
                        this.camera.setParameters(parameters);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    protected CameraPreview() {
        super(null);
    }

    public boolean isFingerTouching() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isFingerTouching", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Lets callers tell whether a two-finger gesture is in progress.
        return this.fingerTouching;
    }

    public void showCameraPreview() {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("showCameraPreview", "()V", this, new Object[0]) == null) && this.camera != null) {
            try {
                // Set before the camera calls, so it is already true if one of them throws.
                this.previewing = true;
                // The surface is attached and parameters applied before startPreview, since frames
                // need a display target.
                this.camera.setPreviewDisplay(getHolder());
                this.cameraHelper.applyCameraParameters(this.camera);
                this.camera.startPreview();
                // With focusOnStart, one autofocus pass runs as soon as the preview starts,
                // reporting to autoFocusCallback.
                if (this.focusOnStart) {
                    this.camera.autoFocus(this.autoFocusCallback);
                }
            } catch (Exception e) {
                Logger.error(LOG_TAG, e.toString());
            }
        }
    }

    public void stopCameraPreview() {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("stopCameraPreview", "()V", this, new Object[0]) == null) && this.camera != null) {
            try {
                removeCallbacks(this.autoFocusReset);
                this.previewing = false;
                this.camera.cancelAutoFocus();
                // Clearing the one-shot callback stops a pending frame from being delivered after
                // the preview ends.
                this.camera.setOneShotPreviewCallback(null);
                this.camera.stopPreview();
            } catch (Exception e) {
                Logger.error(LOG_TAG, e.toString());
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onMeasure", "(II)V", this, new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}) == null) {
            int width = View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
            int height = View.getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
            CameraDisplayHelper cameraDisplayHelper = this.cameraHelper;
            // Without a helper or preview resolution the default measured size is kept.
            if (!(cameraDisplayHelper == null || cameraDisplayHelper.getPreviewResolution() == null)) {
                // Keep the view's aspect ratio in line with the camera preview (x and y swapped for portrait).
                Point point = this.cameraHelper.getPreviewResolution();
                // Example: a 1920x1080 preview gives previewRatio 0.5625; a 1080x2000 view has
                // viewRatio 0.54, which is smaller, so width becomes 2000/(1920/1080)+0.5 ≈ 1125.
                float previewRatio = ((float) point.y) / ((float) point.x);
                float viewRatio = ((float) width) / ((float) height);
                if (viewRatio < previewRatio) {
                    width = (int) ((((float) height) / (((float) point.x) / ((float) point.y))) + 0.5f);
                } else {
                    // Otherwise width is kept and height grows to match, e.g. width 1080 gives
                    // 1080/0.5625 = 1920.
                    height = (int) ((((float) width) / previewRatio) + 0.5f);
                }
            }
            // 1073741824 is MeasureSpec.EXACTLY, forcing the computed size on the surface.
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, 1073741824), MeasureSpec.makeMeasureSpec(height, 1073741824));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("onTouchEvent", "(Landroid/view/MotionEvent;)Z", this, new Object[]{motionEvent});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // The gesture detector sees every event before focus and zoom handling.
        if (this.gestureDetector != null) {
            this.gestureDetector.onTouchEvent(motionEvent);
        }
        int pointerCount = motionEvent.getPointerCount();
        // Every single-pointer event, moves and lifts included, refocuses at the touch point;
        // focus errors are swallowed so the touch is still consumed.
        if (pointerCount == 1) {
            try {
                handleFocus(motionEvent.getX(), motionEvent.getY(), null);
            } catch (Exception e) {
            }
        } else if (pointerCount >= 2) {
            // 2: ACTION_MOVE, 5: ACTION_POINTER_DOWN, 6: ACTION_POINTER_UP
            int action = motionEvent.getAction() & 255;
            float fingerSpacing;
            if (action != 2) {
                if (action != 5) {
                    if (action != 6) {
                        // Other multi-pointer actions leave the spacing baseline unchanged.
                        return true;
                    }
                    // A lift ends the gesture but keeps the old spacing; the next pointer-down
                    // sets a fresh one.
                    this.fingerTouching = false;
                    return true;
                }
                this.fingerTouching = true;
                // A second finger going down only records the starting spacing, without zooming.
                fingerSpacing = getFingerSpacing(motionEvent);
            } else {
                fingerSpacing = getFingerSpacing(motionEvent);
                float lastSpacing = this.lastFingerSpacing;
                // Equal spacing leaves the zoom unchanged.
                if (fingerSpacing > lastSpacing) {
                    handleZoom(true);
                } else if (fingerSpacing < lastSpacing) {
                    handleZoom(false);
                }
            }
            this.lastFingerSpacing = fingerSpacing;
        }
        // Every event is consumed so the view keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * A null camera only clears the field; otherwise a fresh helper is built from the camera each
     * time.
     */
    public void setCamera(Camera newCamera) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setCamera", "(Landroid/hardware/Camera;)V", this, new Object[]{newCamera}) == null) {
            this.camera = newCamera;
            if (this.camera != null) {
                this.cameraHelper = new CameraDisplayHelper(getContext());
                this.cameraHelper.initFromCamera(this.camera);
                getHolder().addCallback(this);
                // If already previewing, a relayout lets onMeasure use the new preview resolution;
                // otherwise the preview starts now.
                if (this.previewing) {
                    requestLayout();
                } else {
                    showCameraPreview();
                }
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        IFixer iFixer = __fixer_ly06__;
        // The preview is stopped now and restarted in a task posted to the view's queue, so the
        // restart runs after this callback returns.
        if ((iFixer == null || iFixer.fix("surfaceChanged", "(Landroid/view/SurfaceHolder;III)V", this, new Object[]{surfaceHolder, Integer.valueOf(format), Integer.valueOf(width), Integer.valueOf(height)}) == null) && surfaceHolder.getSurface() != null) {
            stopCameraPreview();
            post(new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void run() {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                        CameraPreview.this.showCameraPreview();
                    }
                }
            });
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("surfaceCreated", "(Landroid/view/SurfaceHolder;)V", this, new Object[]{surfaceHolder}) == null) {
            this.surfaceReady = true;
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("surfaceDestroyed", "(Landroid/view/SurfaceHolder;)V", this, new Object[]{surfaceHolder}) == null) {
            this.surfaceReady = false;
            // The preview must stop once the surface is gone, since it can no longer draw there.
            stopCameraPreview();
        }
    }
}

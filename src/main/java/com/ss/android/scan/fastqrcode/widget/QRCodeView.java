/*
 * Decodes camera preview frames in the background and reports non-empty results to a delegate. For
 * each frame it reads the preview size, asks the finder view for a framing rectangle, and submits
 * a DecodeCallable wrapped in FrameDecodeTask to DecodeExecutor. It then asks for the next frame
 * with another one-shot callback unless decodeBusy is set, so frames arrive one per callback. The
 * task's done() delivers the result through a weak reference to the delegate. The setters
 * configure the delegate, barcode formats and zoom handler that later frames use.
 */
package com.ss.android.scan.fastqrcode.widget;

import android.graphics.Rect;
import android.hardware.Camera;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.qrcode.AutoZoomHandler;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.scan.fastqrcode.PlayListViewContext;
import com.ss.android.scan.fastqrcode.decode.DecodeCallable;
import com.ss.android.scan.fastqrcode.decode.DecodeExecutor;
import com.ss.android.scan.fastqrcode.model.ScanResult;
import com.ss.android.scan.fastqrcode.util.DisplayUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Receives preview frames one at a time through one-shot callbacks. Each frame is decoded on
 * DecodeExecutor, and results are reported to delegate.
 */
public class QRCodeView extends RelativeLayout implements Camera.PreviewCallback {
    private static volatile IFixer __fixer_ly06__;
    protected Delegate delegate;
    /**
     * Read before asking for the next frame; while true, no further one-shot callback is requested
     * here.
     */
    AtomicBoolean decodeBusy;
    /**
     * When false, arriving frames are ignored and no next frame is requested, which ends the
     * callback chain.
     */
    protected boolean decodeEnabled;
    private Delegate decodeDelegate;
    protected BarcodeFormat[] formats;
    protected Camera camera;
    protected CameraPreview cameraPreview;
    protected FinderView finderView;
    private AutoZoomHandler zoomHandler;

    public interface Delegate {
        void onResult(ScanResult result);
    }

    /**
     * A weak reference lets a pending decode finish without keeping the delegate alive.
     */
    private static class FrameDecodeTask extends FutureTask<ScanResult> {
        private static volatile IFixer __fixer_ly06__;
        private WeakReference<Delegate> delegateRef;

        public FrameDecodeTask(Callable<ScanResult> callable, Delegate delegate) {
            super(callable);
            this.delegateRef = new WeakReference<>(delegate);
        }

        @Override
        protected void done() {
            IFixer iFixer = __fixer_ly06__;
            // FutureTask calls done() on the thread that completes or cancels the task, so
            // onResult is not guaranteed to run on the main thread.
            if (iFixer == null || iFixer.fix("done", "()V", this, new Object[0]) == null) {
                WeakReference<Delegate> weakReference = this.delegateRef;
                if (weakReference != null && weakReference.get() != null) {
                    Delegate delegate = this.delegateRef.get();
                    try {
                        ScanResult result = get();
                        // A null or empty text is dropped; a cancelled or failed decode throws
                        // from get() and is swallowed.
                        if (!TextUtils.isEmpty(result.text)) {
                            delegate.onResult(result);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    public Camera getCamera() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getCamera", "()Landroid/hardware/Camera;", this, new Object[0]);
            if (fix != null) {
                return (Camera) fix.value;
            }
        }
        return this.camera;
    }

    public CameraPreview getCameraPreview() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getCameraPreview", "()Lcom/ss/android/lark/fastqrcode/widget/CameraPreview;", this, new Object[0]);
            if (fix != null) {
                return (CameraPreview) fix.value;
            }
        }
        return this.cameraPreview;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onPreviewFrame", "([BLandroid/hardware/Camera;)V", this, new Object[]{data, camera}) == null) {
            if (this.decodeEnabled) {
                Camera.Size size = null;
                // Screen size is the fallback when the camera parameters cannot be read.
                int width = DisplayUtils.getScreenWidth(PlayListViewContext.getContext());
                int height = DisplayUtils.getScreenHeight(PlayListViewContext.getContext());
                try {
                    size = camera.getParameters().getPreviewSize();
                } catch (Exception e) {
                }
                if (size != null) {
                    width = size.width;
                    height = size.height;
                }
                // The framing rectangle is computed from the preview width, not the view width.
                Rect framingRect = this.finderView.getFramingRect(width);
                // Each frame is submitted as its own task; results go to delegate.
                DecodeExecutor.submit(new FrameDecodeTask(new DecodeCallable(data, width, height, framingRect, this.zoomHandler, this.formats), this.delegate));
                // setOneShotPreviewCallback fires once, so it must be set again here to receive
                // the next frame.
                if (!this.decodeBusy.get()) {
                    this.camera.setOneShotPreviewCallback(this);
                }
            }
        }
    }

    public void setAutoZoomHandler(AutoZoomHandler zoomHandler) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setAutoZoomHandler", "(Lcom/google/zxing/qrcode/AutoZoomHandler;)V", this, new Object[]{zoomHandler}) == null) {
            this.zoomHandler = zoomHandler;
        }
    }

    public void setDelegate(Delegate delegate) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setDelegate", "(Lcom/ss/android/lark/fastqrcode/widget/QRCodeView$Delegate;)V", this, new Object[]{delegate}) == null) {
            this.delegate = delegate;
        }
    }

    public void setFormats(BarcodeFormat[] formats) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setFormats", "([Lcom/google/zxing/BarcodeFormat;)V", this, new Object[]{formats}) == null) {
            this.formats = formats;
        }
    }

    protected QRCodeView() {
        super(null);
    }
}

/*
 * Catches the back key before the input method sees it and reports it as a keyboard hide through
 * OnImeStatusChangedListener. A first back down starts tracking and is consumed. The matching up,
 * if it was not cancelled, is also consumed and posts a Runnable to a main-looper WeakHandler,
 * which calls onImeHide. Other keys, and back when there is no dispatcher state, go to super.
 */
package com.alvabex.commonui.view;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.bytedance.common.utility.collection.WeakHandler;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * 这个组件用于监听虚拟键盘状态
 */
public class ImeRelativeLayout extends RelativeLayout implements WeakHandler.IHandler{

    public ImeRelativeLayout(Context context) {
        super(context);
    }

    public ImeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private static volatile IFixer __fixer_ly06__;
    /**
     * Bound to the main looper, so the posted callbacks run on the main thread.
     */
    private WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);

    @Override
    public boolean dispatchKeyEventPreIme(final KeyEvent event) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult value = fixer.fix("dispatchKeyEventPreIme", "(Landroid/view/KeyEvent;)Z", this, new Object[]{event});
                if (value != null) {
                    return ((Boolean) value.value).booleanValue();
                }
            }

            if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            KeyEvent.DispatcherState state = this.getKeyDispatcherState();
            if (state != null) {
                // Tracking starts on the first down only, not on repeats, and returning true
                // consumes it so that the up can later be matched through isTracking.
                if (event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getRepeatCount() == 0) {
                    state.startTracking(event, this);
                    return true;
                } else if (event.getAction() == KeyEvent.ACTION_UP
                        && !event.isCanceled() && state.isTracking(event)) {
                    //返回键抬起后，通过主线程handler回调键盘收起
                    handler.post(new Runnable() {
                        private static volatile IFixer __fixer_ly06__;

                        @Override
                        public void run() {
                            IFixer fixer = __fixer_ly06__;
                            if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                                return;
                            }
                            if (imeStatusChangedListener != null) {
                                imeStatusChangedListener.onImeHide();
                            }
                        }
                    });
                    // The up is consumed too; onImeHide runs later from the posted Runnable, which
                    // reads the listener at that time, so a null listener is simply skipped.
                    return true;
                }
            }
        }
        return super.dispatchKeyEventPreIme(event);
    }

    /**
     * Package-private and read inside the posted Runnable; when it is null, no one is notified.
     */
    OnImeStatusChangedListener imeStatusChangedListener;
    public interface OnImeStatusChangedListener {
        void onImeHide();
    }

    public void setImeStatusChangedListener(OnImeStatusChangedListener listener) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setImeStatusChangedListener", "(Lcom/alvabex/commonui/view/ImeRelativeLayout$OnImeStatusChangedListener;)V", this, new Object[]{listener}) == null) {
            this.imeStatusChangedListener = listener;
        }
    }

    /**
     * Empty because this handler is used only to post Runnables.
     */
    @Override
    public void handleMsg(Message msg) {
    }
}

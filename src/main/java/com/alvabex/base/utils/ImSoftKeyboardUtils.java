package com.alvabex.base.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches a view's visible frame to tell when the soft keyboard opens or closes, and how tall it
 * is (the part of the root view the keyboard covers).
 */
public class ImSoftKeyboardUtils {
    public interface InputShowListener {
        void inputShow(boolean shown, int imHeight);
    }

    private final View view;
    private final InputShowListener listener;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private int lastKeyboardHeight = -1;

    private ImSoftKeyboardUtils(View view, InputShowListener listener) {
        this.view = view;
        this.listener = listener;
        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                check();
            }
        };
        view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Starts watching view; null when there is no activity or view.
     */
    public static ImSoftKeyboardUtils assistActivity(Activity activity, View view, InputShowListener listener) {
        if (activity == null || view == null || listener == null) {
            return null;
        }
        return new ImSoftKeyboardUtils(view, listener);
    }

    private void check() {
        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);
        int rootHeight = view.getRootView().getHeight();
        int keyboardHeight = Math.max(0, rootHeight - frame.bottom);
        // A covered part of less than a sixth of the screen is a navigation bar, not a keyboard.
        if (keyboardHeight < rootHeight / 6) {
            keyboardHeight = 0;
        }
        if (keyboardHeight != lastKeyboardHeight) {
            lastKeyboardHeight = keyboardHeight;
            listener.inputShow(keyboardHeight > 0, keyboardHeight);
        }
    }

    public void removeListener() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }
}

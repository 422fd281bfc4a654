package com.alvabex.commonui.uikit.bar;

/**
 * Taps on a title bar's back text, title and right text.
 */
public interface IXGTitleBarClickListener {
    void onBackTextClick();

    void onTextClick();

    void onRightTextClick();

    /** For screens that only handle the back text. */
    abstract class BackTextClickListener implements IXGTitleBarClickListener {
        @Override
        public void onTextClick() {
        }

        @Override
        public void onRightTextClick() {
        }
    }
}

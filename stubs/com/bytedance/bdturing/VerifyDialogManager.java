// Stand-in for the captcha SDK (com.bytedance.bdturing, outside code no registry serves); keeps the captcha dialog that is showing.
// The check client of this stand-in never shows one (see a_2), so there is never a dialog to close.
package com.bytedance.bdturing;

public class VerifyDialogManager {
    private static final VerifyDialogManager INSTANCE = new VerifyDialogManager();

    public static VerifyDialogManager getInstance() {
        return INSTANCE;
    }

    /** Closes the captcha dialog that is showing, if any. */
    public void dismissVerifyDialog() {
    }
}

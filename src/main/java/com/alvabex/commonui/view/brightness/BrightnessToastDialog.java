/*
 * Shows a small brightness indicator at the top of an Activity that does not respond to input: a
 * progress bar plus one of three icons, chosen by how far the current brightness is through the
 * maximum. buildBrightnessToasDialog stores the starting values, and onCreate inflates a landscape
 * or portrait layout and sizes the window. setCurrentBrightness then drives each update: it
 * re-inflates if the orientation changed, moves the bar, swaps the icon only when the level band
 * changes, and shows the dialog if it is hidden. Every method but the constructor first offers its
 * call to the static __fixer_ly06__ hook and skips its own body when that hook returns a non-null
 * result. Showing and dismissing are guarded so that a finishing Activity or a failing window call
 * does not reach the caller.
 */
package com.alvabex.commonui.view.brightness;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.UIUtils;
import com.alvabex.utility.GlobalHandler;
import com.alvabex.utility.XGContextCompat;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class BrightnessToastDialog extends Dialog {
    private static volatile IFixer __fixer_ly06__;
    private static final int BRIGHTNESS_LEVEL_1 = 1;
    private static final int BRIGHTNESS_LEVEL_2 = 2;
    private static final int BRIGHTNESS_LEVEL_3 = 3;
    public static final int MAX_BRIGHTNESS_INT_VALUE = 255;
    /**
     * Last band picked by checkBrightnessLevel: 1, 2 or 3, or 0 before the first check. Because 0
     * matches no band, the first check always reports a change.
     */
    private int mBrightnessLevel;
    protected Activity mContext;
    private ImageView mDialogIcon;
    /**
     * Orientation the current layout was inflated for; checkScreenOritention compares it with the
     * live screen shape to decide whether to re-inflate.
     */
    private boolean mIsLandScapeScreen;
    /**
     * Divisor for the percent in checkBrightnessLevel and the maximum of the bar; onCreate
     * replaces 0 with 255.
     */
    private int mMaxBrightness;
    private int mCurrentBrightness;

    private ProgressBar mProgressBar;

    public BrightnessToastDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.mContext = activity;
    }

    /**
     * Writes the starting values straight into the fields rather than through
     * setCurrentBrightness, because that method does nothing until onCreate has found the progress
     * bar.
     */
    public static BrightnessToastDialog buildBrightnessToasDialog(Activity activity, int currentBrightness, int maxBrightness) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("buildBrightnessToasDialog", "(Landroid/app/Activity;II)Lcom/alvabex/commonui/view/brightness/BrightnessToastDialog;", null, new Object[]{activity, Integer.valueOf(currentBrightness), Integer.valueOf(maxBrightness)});
            if (fix != null) {
                return (BrightnessToastDialog) fix.value;
            }
        }
        BrightnessToastDialog brightnessToastDialog = new BrightnessToastDialog(activity, R.style.ox);
        brightnessToastDialog.mCurrentBrightness = currentBrightness;
        brightnessToastDialog.mMaxBrightness = maxBrightness;
        return brightnessToastDialog;
    }

    private boolean checkBrightnessLevel() {
        int targetLevel;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("checkBrightnessLevel", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Integer percent, rounded down. With a maximum of 255, a brightness of 200 gives 78 (band
        // 3), 100 gives 39 (band 2) and 80 gives 31 (band 1).
        int percent = (this.mCurrentBrightness * 100) / this.mMaxBrightness;
        int level = 3;
        // Bands are 66 and up for 3, 33 to 65 for 2, and below 33 for 1. Each branch returns false
        // when the stored level already matches, so callers skip an icon swap that would change
        // nothing.
        if (percent >= 66) {
            int currentLevel = this.mBrightnessLevel;
            if (currentLevel == 3) {
                return false;
            }
            targetLevel = 3;
        } else {
            if (percent < 33) {
                if (this.mBrightnessLevel == 1) {
                    return false;
                }
                level = 1;
                this.mBrightnessLevel = level;
                return true;
            }
            int currentLevel = this.mBrightnessLevel;
            if (currentLevel == 2) {
                return false;
            }
            targetLevel = 2;
        }
        level = targetLevel;
        this.mBrightnessLevel = level;
        return true;
    }

    private void checkScreenOritention() {
        IFixer iFixer = __fixer_ly06__;
        // Rebuilds only when the screen shape no longer matches the inflated layout.
        // setContentView discards the old views, so the window params, both view references, the
        // bar maximum and the icon must all be set again. Progress is not restored here because
        // setCurrentBrightness sets it right after this call.
        if ((iFixer == null || iFixer.fix("checkScreenOritention", "()V", this, new Object[0]) == null) && this.mIsLandScapeScreen != isLandScapeScreen()) {
            boolean isLandScapeScreen = isLandScapeScreen();
            this.mIsLandScapeScreen = isLandScapeScreen;
            setContentView(isLandScapeScreen ? R.layout.d6 : R.layout.d7);
            initWindowParams();
            this.mDialogIcon = (ImageView) findViewById(R.id.o1);
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.o0);
            this.mProgressBar = progressBar;
            progressBar.setMax(this.mMaxBrightness);
            setBrightnessDialogIcon();
        }
    }

    private void initWindowParams() {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("initWindowParams", "()V", this, new Object[0]) == null) && getWindow() != null) {
            // Flags 8, 32 and 16 are FLAG_NOT_FOCUSABLE, FLAG_NOT_TOUCH_MODAL and
            // FLAG_NOT_TOUCHABLE, so the toast takes neither focus nor touches from the Activity
            // beneath it.
            getWindow().addFlags(8);
            getWindow().addFlags(32);
            getWindow().addFlags(16);
            // -2 is WRAP_CONTENT for both width and height.
            getWindow().setLayout(-2, -2);
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            // 48 is Gravity.TOP; y then moves the toast down by 26 dp in landscape or 28 dp in
            // portrait, converted to pixels.
            attributes.gravity = 48;
            attributes.y = (int) UIUtils.dip2Px(this.mIsLandScapeScreen ? this.mContext : this.mContext, this.mIsLandScapeScreen ? 26.0f : 28.0f);
            getWindow().setAttributes(attributes);
        }
    }

    private boolean isLandScapeScreen() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isLandScapeScreen", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Landscape here means the screen is wider than it is tall; a square screen counts as
        // portrait.
        return UIUtils.getScreenHeight(getContext()) < UIUtils.getScreenWidth(getContext());
    }

    private void setBrightnessDialogIcon() {
        int iconRes;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setBrightnessDialogIcon", "()V", this, new Object[0]) == null) {
            // Any level other than 1 or 2 uses the third icon, including 0 before the first check.
            int level = this.mBrightnessLevel;
            if (level == 1) {
                iconRes = R.drawable.ef;
            } else if (level == 2) {
                iconRes = R.drawable.eg;
            } else {
                iconRes = R.drawable.eh;
            }
            this.mDialogIcon.setImageDrawable(XGContextCompat.getDrawable(this.mContext, iconRes));
        }
    }

    @Override // android.app.Dialog, android.content.DialogInterface
    public void dismiss() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("dismiss", "()V", this, new Object[0]) == null) {
            try {
                // Exceptions from the window on dismiss are swallowed and passed to
                // Logger.throwException only when Logger.debug() is true.
                super.dismiss();
            } catch (Throwable throwable) {
                if (Logger.debug()) {
                    Logger.throwException(throwable);
                }
            }
        }
    }

    public void dismissBrightnessToastDialog() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("dismissBrightnessToastDialog", "()V", this, new Object[0]) == null) {
            // Posting to the main handler lets this be called from any thread. The isShowing check
            // runs when the Runnable executes, so a dialog that was already dismissed by then is
            // left alone, and any exception is dropped.
            GlobalHandler.getMainHandler().post(new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                @Override // java.lang.Runnable
                public void run() {
                    IFixer fixer = __fixer_ly06__;
                    if (fixer == null || fixer.fix("run", "()V", this, new Object[0]) == null) {
                        try {
                            if (BrightnessToastDialog.this.isShowing()) {
                                BrightnessToastDialog.this.dismiss();
                            }
                        } catch (Exception ex) {
                            /* do nothing */
                        }
                    }
                }
            });
        }
    }

    public boolean isViewValid() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isViewValid", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        Activity activity = this.mContext;
        // The dialog may only be shown while its Activity is set and is not finishing; show relies
        // on this check.
        return (activity == null || activity.isFinishing()) ? false : true;
    }

    @Override // android.app.Dialog
    protected void onCreate(Bundle bundle) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onCreate", "(Landroid/os/Bundle;)V", this, new Object[]{bundle}) == null) {
            super.onCreate(bundle);
            boolean isLandScapeScreen = isLandScapeScreen();
            this.mIsLandScapeScreen = isLandScapeScreen;
            setContentView(isLandScapeScreen ? R.layout.d6 : R.layout.d7);
            // Same window setup as initWindowParams, using the orientation that was just stored.
            if (getWindow() != null) {
                getWindow().addFlags(8);
                getWindow().addFlags(32);
                getWindow().addFlags(16);
                getWindow().setLayout(-2, -2);
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.gravity = 48;
                attributes.y = (int) UIUtils.dip2Px(this.mIsLandScapeScreen ? this.mContext : this.mContext, this.mIsLandScapeScreen ? 26.0f : 28.0f);
                getWindow().setAttributes(attributes);
            }
            this.mDialogIcon = (ImageView) findViewById(R.id.o1);
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.o0);
            this.mProgressBar = progressBar;
            // A zero maximum becomes 255, so the percent division in checkBrightnessLevel has a
            // nonzero divisor and the bar has a range.
            if (this.mMaxBrightness == 0) {
                this.mMaxBrightness = 255;
            }
            progressBar.setMax(this.mMaxBrightness);
            this.mProgressBar.setProgress(this.mCurrentBrightness);
            // The result is ignored because the icon is set next in any case, since the views were
            // just inflated.
            checkBrightnessLevel();
            setBrightnessDialogIcon();
        }
    }

    public void setCurrentBrightness(int brightness) {
        IFixer iFixer = __fixer_ly06__;
        // Does nothing, and does not even store the value, until onCreate has run and found the
        // progress bar.
        if ((iFixer == null || iFixer.fix("setCurrentBrightness", "(I)V", this, new Object[]{Integer.valueOf(brightness)}) == null) && this.mProgressBar != null) {
            this.mCurrentBrightness = brightness;
            // Orientation is checked first because re-inflating replaces mProgressBar, and
            // progress must be set on the new bar.
            checkScreenOritention();
            this.mProgressBar.setProgress(brightness);
            if (checkBrightnessLevel()) {
                setBrightnessDialogIcon();
            }
            // Showing last means the first visible frame already has the new progress and icon.
            if (!isShowing()) {
                show();
            }
        }
    }

    @Override // android.app.Dialog, android.content.DialogInterface
    public void show() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("show", "()V", this, new Object[0]) == null) {
            // Skips showing while the Activity is missing or finishing, so no window is attached
            // to an Activity that is closing.
            if (!isViewValid()) {
                return;
            }
            try {
                super.show();
            } catch (Throwable throwable) {
                // Failures from super.show are rethrown only in debug builds and dropped
                // otherwise.
                if (Logger.debug()) {
                    throw throwable;
                }
            }
        }
    }
}

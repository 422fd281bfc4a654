/*
 * Shows a small non-focusable, non-touchable volume indicator near the top of the host activity's
 * window, with a progress bar for the current volume and an icon chosen from four volume levels.
 * buildVolumeToasDialog seeds the current and maximum volume, and onCreate fills any value still 0
 * from the music stream, sets the content for the present orientation and draws the bar and icon.
 * Later updates go through showCurrentVolumeByTouchEvent, which re-sets the content when the
 * orientation has changed. showCurrentVolumeByKeyDown makes the same update and also schedules a
 * WeakHandler message that hides the dialog 800 ms later. Showing and message handling are skipped
 * once the host activity is null or finishing, and each method first defers to an installed
 * IFixer.
 */
package com.alvabex.commonui.view.volume;

import android.app.Activity;
import android.app.Dialog;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.UIUtils;
import com.bytedance.common.utility.collection.WeakHandler;
import com.alvabex.utility.XGContextCompat;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class VolumeToastDialog extends Dialog implements WeakHandler.IHandler {
    private static volatile IFixer __fixer_ly06__;
    private static final int VOLUME_LEVEL_0 = 0;
    private static final int VOLUME_LEVEL_1 = 1;
    private static final int VOLUME_LEVEL_2 = 2;
    private static final int VOLUME_LEVEL_3 = 3;
    private static final int DELAY_HIDE_PERIOD = 800;
    private static final int MSG_HIDE_TOAST = 1000;
    private WeakHandler mHandler;
    /**
     * Bucket from 0 to 3 derived by checkVolumeLevel; it picks the icon and tells whether the
     * bucket changed.
     */
    private int mVolumeLevel;
    /**
     * A value of 0 at onCreate is treated as unknown and replaced by the system stream volume.
     */
    private int mCurrentVolume;
    private int mMaxVolume;
    private ImageView mDialogIcon;
    private ProgressBar mProgressBar;
    private Activity mHostActivity;
    /**
     * Orientation whose content is currently set; it is compared with the live orientation to
     * decide whether to re-set the content.
     */
    private boolean mIsLandScapeScreen;

    public VolumeToastDialog(Activity activity, int i) {
        super(activity, i);
        this.mHostActivity = activity;
        // The WeakHandler delivers the delayed hide message back to handleMsg.
        this.mHandler = new WeakHandler(this);
    }

    public static VolumeToastDialog buildVolumeToasDialog(Activity activity, int i, int i2) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("buildVolumeToasDialog", "(Landroid/app/Activity;II)Lcom/alvabex/commonui/view/volume/VolumeToastDialog;", null, new Object[]{activity, Integer.valueOf(i), Integer.valueOf(i2)});
            if (result != null) {
                return (VolumeToastDialog) result.value;
            }
        }
        // The values are stored before the dialog is created, so onCreate sees them; passing 0 for
        // either lets onCreate read it from AudioManager.
        VolumeToastDialog volumeToastDialog = new VolumeToastDialog(activity, R.style.ox);
        volumeToastDialog.mCurrentVolume = i;
        volumeToastDialog.mMaxVolume = i2;
        return volumeToastDialog;
    }

    private void checkScreenOritention() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("checkScreenOritention", "()V", this, new Object[0]) != null) {
            return;
        }
        // This runs only when the orientation differs from the one last applied. It then sets the
        // matching content, re-applies the window parameters, finds the icon and progress bar
        // views again because the old ones were replaced, and redraws the icon.
        if (this.mIsLandScapeScreen != isLandScapeScreen()) {
            this.mIsLandScapeScreen = isLandScapeScreen();
            setContentView(this.mIsLandScapeScreen ? R.layout.d6 : R.layout.d7);
            initWindowParams();
            this.mDialogIcon = (ImageView) findViewById(R.id.o1);
            this.mProgressBar = (ProgressBar) findViewById(R.id.o0);
            setVolumeDialogIcon();
        }
    }

    private boolean checkVolumeLevel() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("checkVolumeLevel", "()Z", this, new Object[0]);
            if (result != null) {
                return ((Boolean) result.value).booleanValue();
            }
        }
        // Integer percentage of max: at least 66 is level 3, at least 33 is level 2, above 0 is
        // level 1, otherwise 0. Example: 5 of 15 gives 33, level 2, and 10 of 15 gives 66, level
        // 3. Returns true only when the level changed, so callers redraw the icon only then.
        if ((this.mCurrentVolume * 100) / this.mMaxVolume >= 66) {
            if (this.mVolumeLevel == 3) {
                return false;
            }
            this.mVolumeLevel = 3;
            return true;
        } else if ((this.mCurrentVolume * 100) / this.mMaxVolume >= 33) {
            if (this.mVolumeLevel == 2) {
                return false;
            }
            this.mVolumeLevel = 2;
            return true;
        } else if ((this.mCurrentVolume * 100) / this.mMaxVolume > 0) {
            if (this.mVolumeLevel == 1) {
                return false;
            }
            this.mVolumeLevel = 1;
            return true;
        } else if (this.mVolumeLevel == 0) {
            return false;
        } else {
            this.mVolumeLevel = 0;
            return true;
        }
    }

    private void initWindowParams() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("initWindowParams", "()V", this, new Object[0]) != null) {
            return;
        }
        Window window = getWindow();
        if (window != null) {
            // Flags 8, 32 and 16 are FLAG_NOT_FOCUSABLE, FLAG_NOT_TOUCH_MODAL and
            // FLAG_NOT_TOUCHABLE, so key and touch events keep reaching the activity beneath.
            window.addFlags(8);
            window.addFlags(32);
            window.addFlags(16);
            // -2 is WRAP_CONTENT for both dimensions. Gravity 48 is Gravity.TOP, offset down by 26
            // dp in landscape or 28 dp in portrait, converted to pixels.
            window.setLayout(-2, -2);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = 48;
            attributes.y = (int) UIUtils.dip2Px(this.mIsLandScapeScreen ? this.mHostActivity : this.mHostActivity, this.mIsLandScapeScreen ? 26.0f : 28.0f);
            window.setAttributes(attributes);
        }
    }

    private boolean isLandScapeScreen() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isLandScapeScreen", "()Z", this, new Object[0]);
            if (result != null) {
                return ((Boolean) result.value).booleanValue();
            }
        }
        // Landscape only when height is strictly less than width; a square screen counts as
        // portrait.
        return UIUtils.getScreenHeight(this.mHostActivity) < UIUtils.getScreenWidth(this.mHostActivity);
    }

    private void setVolumeDialogIcon() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setVolumeDialogIcon", "()V", this, new Object[0]) != null) {
            return;
        }
        // Level 0, and any value outside 1 to 3, keeps the default drawable.
        int i = this.mVolumeLevel;
        int i2 = R.drawable.hr;
        switch (i) {
            case 1:
                i2 = R.drawable.ho;
                break;
            case 2:
                i2 = R.drawable.hp;
                break;
            case 3:
                i2 = R.drawable.hq;
                break;
        }
        ImageView imageView = this.mDialogIcon;
        // The icon view exists only after onCreate or an orientation change has set the content.
        if (imageView != null) {
            imageView.setImageDrawable(XGContextCompat.getDrawable(this.mHostActivity, i2));
        }
    }

    @Override // android.app.Dialog
    public void dismiss() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("dismiss", "()V", this, new Object[0]) != null) {
            return;
        }
        try {
            // The pending hide message is removed first so a queued message does not act after
            // dismissal. Any Throwable from dismissing is swallowed and passed to
            // Logger.throwException only in debug builds.
            this.mHandler.removeMessages(1000);
            super.dismiss();
        } catch (Throwable th) {
            if (Logger.debug()) {
                Logger.throwException(th);
            }
        }
    }

    public void dismissVolumeToastDialog() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("dismissVolumeToastDialog", "()V", this, new Object[0]) != null) {
            return;
        }
        // Cancels the timer even when the dialog is hidden, and dismisses only if it is showing.
        this.mHandler.removeMessages(1000);
        if (isShowing()) {
            dismiss();
        }
    }

    public int getCurrentVolumeValue() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getCurrentVolumeValue", "()I", this, new Object[0]);
            if (result != null) {
                return ((Integer) result.value).intValue();
            }
        }
        return this.mCurrentVolume;
    }

    @Override // com.bytedance.common.utility.collection.WeakHandler.IHandler
    public void handleMsg(Message message) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("handleMsg", "(Landroid/os/Message;)V", this, new Object[]{message}) != null) {
            return;
        }
        // Acts only on the hide message, and only while the host activity is valid.
        if (message != null && isViewValid() && message.what == 1000) {
            dismissVolumeToastDialog();
        }
    }

    public boolean isViewValid() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isViewValid", "()Z", this, new Object[0]);
            if (result != null) {
                return ((Boolean) result.value).booleanValue();
            }
        }
        Activity activity = this.mHostActivity;
        // Invalid when there is no host activity or it is finishing; show and the volume updates
        // then do nothing.
        return (activity == null || activity.isFinishing()) ? false : true;
    }

    @Override // android.app.Dialog
    protected void onCreate(Bundle bundle) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onCreate", "(Landroid/os/Bundle;)V", this, new Object[]{bundle}) != null) {
            return;
        }
        super.onCreate(bundle);
        this.mIsLandScapeScreen = isLandScapeScreen();
        setContentView(this.mIsLandScapeScreen ? R.layout.d6 : R.layout.d7);
        initWindowParams();
        this.mDialogIcon = (ImageView) findViewById(R.id.o1);
        this.mProgressBar = (ProgressBar) findViewById(R.id.o0);
        // Stream 3 is AudioManager.STREAM_MUSIC. Max and current are read only where they are
        // still 0, so values given to the builder take precedence.
        AudioManager audioManager = (AudioManager) this.mHostActivity.getSystemService("audio");
        if (this.mMaxVolume == 0 && audioManager != null) {
            this.mMaxVolume = audioManager.getStreamMaxVolume(3);
        }
        if (this.mCurrentVolume == 0 && audioManager != null) {
            this.mCurrentVolume = audioManager.getStreamVolume(3);
        }
        // The result of checkVolumeLevel is not used here because the icon is set unconditionally
        // on creation.
        this.mProgressBar.setMax(this.mMaxVolume);
        this.mProgressBar.setProgress(this.mCurrentVolume);
        checkVolumeLevel();
        setVolumeDialogIcon();
    }

    @Override // android.app.Dialog
    public void show() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("show", "()V", this, new Object[0]) != null) {
            return;
        }
        // A failure in super.show is rethrown in debug builds and swallowed otherwise.
        if (isViewValid()) {
            try {
                super.show();
            } catch (Throwable th) {
                if (Logger.debug()) {
                    throw th;
                }
            }
        }
    }

    public void showCurrentVolumeByKeyDown(int i) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("showCurrentVolumeByKeyDown", "(I)V", this, new Object[]{Integer.valueOf(i)}) != null) {
            return;
        }
        if (isViewValid()) {
            // Restarts the 800 ms hide timer on each key press. Because the old message is removed
            // first, presses at 0 and 500 ms hide the dialog at 1300 ms, not 800 ms.
            showCurrentVolumeByTouchEvent(i);
            this.mHandler.removeMessages(1000);
            this.mHandler.sendEmptyMessageDelayed(1000, 800);
        }
    }

    public void showCurrentVolumeByTouchEvent(int i) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("showCurrentVolumeByTouchEvent", "(I)V", this, new Object[]{Integer.valueOf(i)}) != null) {
            return;
        }
        // Sets no hide timer itself, so after a touch update the caller must dismiss the dialog.
        if (isViewValid()) {
            this.mCurrentVolume = i;
            // Runs before the bar update because it may replace mProgressBar with a view from new
            // content.
            checkScreenOritention();
            ProgressBar progressBar = this.mProgressBar;
            if (progressBar != null) {
                progressBar.setMax(this.mMaxVolume);
                this.mProgressBar.setProgress(this.mCurrentVolume);
            }
            // The non-zero check comes first, so on this path checkVolumeLevel's division never
            // runs with a max of 0. The icon is redrawn only when the level bucket changed.
            if (this.mMaxVolume != 0 && checkVolumeLevel()) {
                setVolumeDialogIcon();
            }
            // Shows only if hidden, so repeated updates just refresh the visible dialog.
            if (!isShowing()) {
                show();
            }
        }
    }
}

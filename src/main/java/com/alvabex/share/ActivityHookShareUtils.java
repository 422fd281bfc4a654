/*
 * Starts share-token recognition on whichever activity ShareUtils reports as top, and reports the
 * outcome through IShareJumpCallback. doShare answers false at once when there is no top activity
 * or the platform is below API 23. Otherwise it hands the activity to
 * DownloadShareHelper.tryHandleShareToken and relays that helper's TokenResultCallback result
 * unchanged. A non-null result from the static fixer skips the whole body.
 */
package com.alvabex.share;

import android.app.Activity;
import android.os.Build;

import com.bytedance.common.utility.Logger;
import com.alvabex.share.utils.DownloadShareHelper;
import com.alvabex.share.utils.ShareUtils;
import com.veldavia.builddependencies.fixer.IFixer;

public class ActivityHookShareUtils {
    private static volatile IFixer __fixer_ly06__;

    public static void doShare(IShareJumpCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("doShare", "(Lcom/alvabex/share/ActivityHookShareUtils$IShareJumpCallback;)V", null, new Object[]{callback}) == null) {
            // The top activity is looked up here and again below, so the activity passed on is
            // whatever is on top at the second lookup.
            if (ShareUtils.getTopActivity() == null) {
                if (callback != null) {
                    callback.onJumpResult(false);
                }
            } else if (Build.VERSION.SDK_INT < 23) {
                if (callback != null) {
                    callback.onJumpResult(false);
                }
            } else {
                Activity activity = ShareUtils.getTopActivity();
                Logger.d("syk", "start token recognize\uff0c timestamp =" + System.currentTimeMillis());
                // The anonymous callback checks callback for null itself, so callers may pass null
                // and simply get no answer.
                DownloadShareHelper.tryHandleShareToken(activity, new TokenResultCallback() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    // com.alvabex.share.ActivityHookShareUtils.TokenResultCallback
                    public void onResult(boolean success) {
                        IFixer innerFixer = __fixer_ly06__;
                        if (innerFixer == null || innerFixer.fix("onResult", "(Z)V", this, new Object[]{Boolean.valueOf(success)}) == null) {
                            if (callback != null) {
                                callback.onJumpResult(success);
                            }
                        }
                    }
                });
            }
        }
    }

    public interface TokenResultCallback {
        void onResult(boolean success);
    }

    public interface IShareJumpCallback {
        void onJumpResult(boolean success);
    }
}

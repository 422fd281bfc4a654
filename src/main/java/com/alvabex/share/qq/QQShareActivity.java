/*
 * Bridges a QQ share round trip to a static listener. onCreate reads the integer "type" extra and
 * passes the activity to sListener.onActivityReady, so the listener has to be set before the
 * activity starts. onActivityResult feeds the result into QQShareUtils.checkShareResult together
 * with mCallback, which turns the outcome into sListener.onShareFinished, and then finishes the
 * activity; onDestroy clears sListener. Every method first asks the static IFixer and runs its own
 * body only when no fixer is set or fix returns null.
 */
package com.alvabex.share.qq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alvabex.framework.ui.AbsActivity;
import com.alvabex.intent.SafeIntentUtils;
import com.alvabex.share.utils.QQShareUtils;
import com.veldavia.builddependencies.fixer.IFixer;

public class QQShareActivity extends AbsActivity {

    private static volatile IFixer __fixer_ly06__;
    /**
     * Set once in onCreate; 0 and 1 are the only values that lead to a result check, and any other
     * value just finishes the activity.
     */
    private int mShareType;
    /**
     * Static and shared with the inner callback, which reads it through the class name; it may be
     * null, so every use checks it first.
     */
    static ShareActivityListener sListener;

    public interface ShareActivityListener {
        void onActivityReady(Activity activity);

        void onShareFinished(boolean success);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onCreate", "(Landroid/os/Bundle;)V", this, new Object[]{savedInstanceState}) == null) {
            super.onCreate(savedInstanceState);
            // A missing extra reads as 0, the same as an explicit type 0.
            this.mShareType = SafeIntentUtils.getIntExtraSafe(getIntent(), "type", 0);
            if (sListener != null) {
                sListener.onActivityReady(this);
            }
        }
    }

    @Override // com.alvabex.framework.ui.AbsActivity
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onActivityResult", "(IILandroid/content/Intent;)V", this, new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent}) == null) {
            super.onActivityResult(requestCode, resultCode, intent);
            if (this.mShareType == 0) {
                QQShareUtils.checkShareResult(requestCode, resultCode, intent, this.mCallback, false);
            }
            // The last argument to checkShareResult is true only for type 1 and false for type 0.
            if (this.mShareType == 1) {
                QQShareUtils.checkShareResult(requestCode, resultCode, intent, this.mCallback, true);
            }
            // Runs for every share type, so the activity closes after a single result.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onDestroy", "()V", this, new Object[0]) == null) {
            super.onDestroy();
            // Drops the static reference so the listener is not held after this activity is gone.
            sListener = null;
        }
    }

    /**
     * Handed to checkShareResult; onError reports a failed share, and each method does nothing
     * when sListener is null.
     */
    private IQQShareListener mCallback = new IQQShareListener() {
        private static volatile IFixer __fixer_ly06__;

        @Override // com.alvabex.share.qq.IQQShareListener
        public void onError(int errorCode, String errDesc, String extraData) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("onError", "(ILjava/lang/String;Ljava/lang/String;)V", this, new Object[]{Integer.valueOf(errorCode), errDesc, extraData}) == null) {
                if (QQShareActivity.sListener != null) {
                    QQShareActivity.sListener.onShareFinished(false);
                }
            }
        }

        @Override // com.alvabex.share.qq.IQQShareListener
        public void onComplete() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("onComplete", "()V", this, new Object[0]) == null) {
                if (QQShareActivity.sListener != null) {
                    QQShareActivity.sListener.onShareFinished(true);
                }
            }
        }

        @Override // com.alvabex.share.qq.IQQShareListener
        public void onCancel() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("onCancel", "()V", this, new Object[0]) == null) {
                if (QQShareActivity.sListener != null) {
                    QQShareActivity.sListener.onShareFinished(true);
                }
            }
        }
    };
}

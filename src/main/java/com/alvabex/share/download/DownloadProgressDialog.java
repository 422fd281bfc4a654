/*
 * Shows download progress in a full-screen dialog with a circular progress bar and a status line.
 * a(int) records the latest percentage, and syncUi draws it only while the dialog is showing.
 * onCreate schedules two checks on the main looper. After 10 seconds a snackbar appears if
 * progress is still under 20, and after 20 seconds the dialog is cancelled unless progress has
 * reached 100. When the share dependency enables it, a visible cancel button cancels the dialog
 * and logs the time the download took.
 */
package com.alvabex.share.download;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.ug.sdk.share.api.b.b;
import com.alvabex.commonui.view.CircleProcessBar;
import com.alvabex.commonui.view.dialog.SSDialog;
import com.alvabex.share.IXGShareSDKDepend;
import com.alvabex.share.XGShareSDK;
import com.alvabex.share.utils.ShareToastUtils;
import com.alvabex.share.utils.ShareUtils;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadProgressDialog extends SSDialog implements WeakHandler.IHandler, b {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Not assigned in this class; sendEventEndShortVideo measures download_time from whatever
     * value other code stores here.
     */
    public static long startTime;
    private CircleProcessBar progressBar;
    private ImageView cancelButton;
    private TextView statusText;
    /**
     * A percentage where exactly 100 counts as finished; syncUi and the 20-second check both
     * compare against 100.
     */
    int progress = 0;
    private WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);

    public DownloadProgressDialog(Activity activity) {
        super(activity, R.style.f1);
        setCancelable(com.bytedance.ug.sdk.share.impl.d.a.a().p());
        setCanceledOnTouchOutside(com.bytedance.ug.sdk.share.impl.d.a.a().q());
    }

    private void syncUi() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("syncUi", "()V", this, new Object[0]) == null) {
            // Before onCreate has looked up the views, progressBar and statusText are null; the
            // dialog is not showing then, so this check keeps a(int) from touching them.
            if (isShowing()) {
                int progress = this.progress;
                // At 100 the bar animates over 200 ms and the status text changes, and the early
                // return skips the plain setProgress below.
                if (progress == 100) {
                    this.progressBar.setProgress(progress, true, 200L);
                    this.statusText.setText(getContext().getText(R.string.rl));
                    return;
                }
                this.progressBar.setProgress(progress);
            }
        }
    }

    void sendEventEndShortVideo() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("sendEventEndShortVideo", "()V", this, new Object[0]) == null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("download_time", System.currentTimeMillis() - startTime);
                ShareUtils.logEventV3("download_end_short_video", jsonObject);
            } catch (JSONException unused) {
            }
        }
    }

    @Override // com.bytedance.ug.sdk.share.api.b.b
    public void a(int progress) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setProgress", "(I)V", this, new Object[]{Integer.valueOf(progress)}) == null) {
            // The guard only avoids writing the same value again; syncUi still runs on every call.
            if (this.progress != progress) {
                this.progress = progress;
            }
            syncUi();
        }
    }

    @Override // com.bytedance.common.utility.collection.WeakHandler.IHandler
    public void handleMsg(Message message) {
    }

    /**
     * Left empty, so the back key never closes the dialog, whatever setCancelable was given.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle bundle) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onCreate", "(Landroid/os/Bundle;)V", this, new Object[]{bundle}) == null) {
            super.onCreate(bundle);
            setContentView(R.layout.fe);
            this.progressBar = (CircleProcessBar) findViewById(R.id.rk);
            Window window = getWindow();
            if (window != null) {
                // The window fills the screen in both directions.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            this.statusText = (TextView) findViewById(R.id.a2j);
            // WeakHandler posts to the main looper; the isShowing check leaves a dialog that has
            // already closed alone.
            this.handler.postDelayed(new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void run() {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                        if (DownloadProgressDialog.this.progress != 100 && DownloadProgressDialog.this.isShowing()) {
                            DownloadProgressDialog.this.cancel();
                        }
                    }
                }
            }, 20000);
            this.handler.postDelayed(new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void run() {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                        // The window null check protects the decor view used to anchor the
                        // snackbar.
                        if (DownloadProgressDialog.this.progress < 20 && DownloadProgressDialog.this.isShowing() && DownloadProgressDialog.this.getWindow() != null) {
                            ShareToastUtils.showSnackBar(DownloadProgressDialog.this.getWindow().getDecorView(), R.string.rm);
                        }
                    }
                }
            }, 10000);
            IXGShareSDKDepend shareDepend = XGShareSDK.getShareDepend();
            // The cancel button and its status text appear only when a share dependency exists and
            // its setting is on; otherwise the dialog has no cancel control here.
            if (shareDepend != null && shareDepend.getShortVideoDownloadCancelSetting()) {
                this.cancelButton = (ImageView) findViewById(R.id.y3);
                this.cancelButton.setVisibility(View.VISIBLE);
                this.cancelButton.setOnClickListener(new View.OnClickListener() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void onClick(View view) {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer == null || iFixer.fix("onClick", "(Landroid/view/View;)V", this, new Object[]{view}) == null) {
                            // Cancel comes before the log event; download_time is then the time
                            // elapsed since startTime.
                            DownloadProgressDialog.this.cancel();
                            DownloadProgressDialog.this.sendEventEndShortVideo();
                        }
                    }
                });
                this.statusText.setText(R.string.rj);
            }
            syncUi();
        }
    }
}

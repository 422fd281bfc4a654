package com.alvabex.landscape.update.dialog;

import android.app.Activity;
import android.os.Bundle;

/**
 * Opened from the "new version" notification: shows the update dialog for the version found by
 * the last check (checking again first when there is none) and closes with it.
 */
public class UpdateActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final UpdateDialogHelper helper = UpdateDialogHelper.getInstance();
        if (helper.hasNewVersion()) {
            showDialog(helper);
            return;
        }
        new Thread("UpdateActivityCheck") {
            @Override
            public void run() {
                final boolean hasNew = helper.checkUpdate();
                runOnUiThread(() -> {
                    if (hasNew) {
                        showDialog(helper);
                    } else {
                        finish();
                    }
                });
            }
        }.start();
    }

    private void showDialog(UpdateDialogHelper helper) {
        if (isFinishing()) {
            return;
        }
        UpdateDialog dialog = new UpdateDialog(this, true);
        dialog.setOnDismissListener(d -> finish());
        dialog.show();
        helper.recordShown();
    }
}

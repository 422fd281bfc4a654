package com.bytedance.urgent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ss.android.article.video.landscape.R;

/**
 * Shown instead of the app after repeated failed starts (in the ":urgent" process). It asks the
 * recovery server for orders, runs them, then starts the app's launch activity again.
 */
public class UrgentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_urgent_activity);
        ((TextView) findViewById(R.id.update_urgent_message)).setText(R.string.update_urgent_fixing);
        OrderHelper.runOrderRequestAsync(this, true, "act_onCreate", new OrderHelper.OrderCallBack() {
            @Override
            public void onFailure() {
                relaunch();
            }

            @Override
            public void onSuccess() {
                relaunch();
            }
        });
    }

    private void relaunch() {
        runOnUiThread(() -> {
            if (isFinishing()) {
                return;
            }
            LayoutCarrier config = AppInfoHolder.urgentConfig;
            if (config != null && config.getLaunchActivity() != null) {
                Intent intent = new Intent(this, config.getLaunchActivity());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
            finish();
        });
    }
}

/*
 * Merges the four DialogInterface callbacks (cancel, click, dismiss, show) into one listener type,
 * so a single object can be registered for all of them.
 */
package com.alvabex.utility;

import android.content.DialogInterface;

public interface DialogListener extends DialogInterface.OnCancelListener,
        DialogInterface.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnShowListener {

    /**
     * Implements every callback as a no-op; subclass it and override only the events you handle.
     */
    public class NoOpDialogListener implements DialogListener {

        @Override
        public void onCancel(DialogInterface dialog) {

        }

        @Override
        public void onDismiss(DialogInterface dialog) {

        }

        @Override
        public void onClick(DialogInterface dialog, int which) {

        }

        @Override
        public void onShow(DialogInterface dialog) {

        }

    }
}

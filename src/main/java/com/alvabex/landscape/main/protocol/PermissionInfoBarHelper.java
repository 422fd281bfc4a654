package com.alvabex.landscape.main.protocol;

import android.content.Context;

import com.alvabex.commonui.uikit.snackbar.XGSnackBar;

/**
 * Builds a permission snackbar for the given permissions and dismisses it.
 */
public interface PermissionInfoBarHelper {
    XGSnackBar createInfoBar(Context context, String[] permissions);

    void dismissInfoBar(XGSnackBar snackBar);
}

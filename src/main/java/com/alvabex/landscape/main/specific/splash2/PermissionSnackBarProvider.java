/*
 * Builds and dismisses the XGSnackBar that explains a requested permission, serving as the
 * PermissionInfoBarHelper implementation through one shared INSTANCE. Both methods first pass
 * their arguments to the static __fixer_ly06__ when it is set. Whenever that call returns a
 * non-null result, its value stands in for the method's own work; otherwise the body below runs.
 */
package com.alvabex.landscape.main.specific.splash2;

import android.content.Context;

import com.alvabex.commonui.uikit.snackbar.XGSnackBar;
import com.alvabex.landscape.main.protocol.PermissionInfoBarHelper;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public final class PermissionSnackBarProvider implements PermissionInfoBarHelper {
    /**
     * Each method reads this into a local once, so a concurrent change cannot swap the object
     * between the null check and the fix call.
     */
    private static volatile IFixer __fixer_ly06__;
    public static final PermissionSnackBarProvider INSTANCE = new PermissionSnackBarProvider();

    private PermissionSnackBarProvider() {
    }

    @Override // com.alvabex.landscape.main.protocol.PermissionInfoBarHelper
    public XGSnackBar createInfoBar(Context context, String[] permissions) {
        String message;
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("generateSnackBar", "(Landroid/content/Context;[Ljava/lang/String;)Lcom/alvabex/commonui/uikit/snackbar/XGSnackBar;", this, new Object[]{context, permissions});
            if (result != null) {
                return (XGSnackBar) result.value;
            }
        }
        // A null context, a null array and an empty array all return null. Only the first entry of
        // a non-empty array is examined, so later permissions never affect the text.
        if (context != null) {
            boolean isEmpty = true;
            if (permissions != null) {
                isEmpty = permissions.length == 0;
            }
            if (!isEmpty) {
                String permission = permissions[0];
                // The hash comparison only narrows the branch, and equals then confirms the exact
                // string. Any other permission, or a matching hash with a different string, leaves
                // the message empty.
                int hashCode = permission.hashCode();
                if (hashCode != -5573545) {
                    if (hashCode == -1888586689 && permission.equals("android.permission.ACCESS_FINE_LOCATION")) {
                        // A title resource and a body resource are joined by a single fixed
                        // separator character.
                        message = context.getString(R.string.a1p) + (char) 65306 + context.getString(R.string.a1o);
                    } else {
                        message = "";
                    }
                } else if (!permission.equals("android.permission.READ_PHONE_STATE")) {
                    message = "";
                } else {
                    message = context.getString(R.string.a1q) + (char) 65306 + context.getString(R.string.a1n);
                }
                // An empty message still produces a snack bar. Because auto-dismiss is off, it
                // stays until something such as dismissInfoBar removes it.
                return XGSnackBar.make(context, message, null, null).setAutoDismiss(false).setGravity(0).setHideArrow(true);
            }
        }
        return null;
    }

    @Override // com.alvabex.landscape.main.protocol.PermissionInfoBarHelper
    public void dismissInfoBar(XGSnackBar snackBar) {
        IFixer fixer = __fixer_ly06__;
        // A null snack bar is ignored. dismiss runs only when no fixer is set or the fixer returns
        // null.
        if ((fixer == null || fixer.fix("dismissSnackBar", "(Lcom/alvabex/commonui/uikit/snackbar/XGSnackBar;)V", this, new Object[]{snackBar}) == null) && snackBar != null) {
            snackBar.dismiss();
        }
    }
}

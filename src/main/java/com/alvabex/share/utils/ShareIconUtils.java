/*
 * Produces a mutable ARGB_8888 copy of the host app's icon from the context and resource id
 * supplied by the registered share depend, or null when a step fails.
 */
package com.alvabex.share.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bytedance.common.utility.Logger;
import com.alvabex.share.IXGShareSDKDepend;
import com.alvabex.share.XGShareSDK;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class ShareIconUtils {
    private static volatile IFixer __fixer_ly06__;

    public static Bitmap getShareIconBitmap() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            // The fixer key here is "getIconBitmap", not this method's name.
            FixerResult fix = fixer.fix("getIconBitmap", "()Landroid/graphics/Bitmap;", null, new Object[0]);
            if (fix != null) {
                return (Bitmap) fix.value;
            }
        }
        Bitmap bitmap = null;
        try {
            IXGShareSDKDepend depend = XGShareSDK.getShareDepend();
            if (depend == null || depend.getApplicationContext() == null) {
                return null;
            }
            // decodeResource returns null for a resource it cannot decode, which leaves bitmap
            // null.
            Bitmap b = BitmapFactory.decodeResource(depend.getApplicationContext().getResources(), depend.getAppIconResourceId());
            if (b != null) {
                // Only the mutable copy is kept and the decoded original is recycled; the caller
                // owns the returned bitmap.
                bitmap = b.copy(Bitmap.Config.ARGB_8888, true);
                b.recycle();
            }
        } catch (Exception e) {
            // Exceptions are logged, and the method then returns bitmap as it stands.
            Logger.throwException(e);
        }
        return bitmap;
    }

}

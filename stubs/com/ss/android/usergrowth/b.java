// Stands in for the user-growth SDK's URL helper (com.ss.android.usergrowth.b): a(context, url)
// gives back the URL with the SDK's install-tracking query parameters added; this stand-in has no
// install-tracking data, so it adds the package name only.
package com.ss.android.usergrowth;

import android.content.Context;
import android.net.Uri;

public final class b {
    public static String a(Context context, String url) {
        if (url == null || context == null) {
            return url;
        }
        return Uri.parse(url).buildUpon().appendQueryParameter("package", context.getPackageName()).build().toString();
    }
}

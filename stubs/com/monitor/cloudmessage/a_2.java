// Stands in for the cloud message SDK's entry (com.monitor.cloudmessage.a_2): a(context) gives the
// SDK the app context its command handlers work in.
package com.monitor.cloudmessage;

import android.content.Context;

public class a_2 {
    public static void a(Context context) {
        CloudMessageHelper.init(context == null ? null : context.getApplicationContext());
    }
}

// Stands in for the cloud message SDK's entry (com.monitor.cloudmessage.a_2): a(context) starts the
// SDK; its command dispatch (CloudMessageHelper) needs no context, so there is nothing to keep.
package com.monitor.cloudmessage;

import android.content.Context;

public class a_2 {
    public static void a(Context context) {
    }
}

// Stands in for the vendor router library (SmartRouter): a route target that is not an activity
// but an action, run with the opening context, the URL and the extras.
package com.bytedance.router.e;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.router.RouteResult;

public interface f {
    RouteResult open(Context context, String url, Bundle bundle);
}

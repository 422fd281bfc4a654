// Stands in for the vendor router library (SmartRouter): a listener told of each stage of opening
// a route.
package com.bytedance.router;

import android.content.Intent;

import java.io.IOException;

public interface g {
    void onStart(String url);

    void onIntercept(String url);

    void onMatched(String url);

    void onMissed(String url);

    void onFail(String url, String exception);

    void onOpen(Intent intent);

    void onSuccess(Intent intent);

    void onActionResult(String url, RouteResult routeResult) throws IOException;
}

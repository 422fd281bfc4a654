// Stands in for the vendor router library (SmartRouter): a route listener whose stages all default
// to doing nothing.
package com.bytedance.router;

import android.content.Intent;

import java.io.IOException;

public abstract class AbsOpenResultCallback implements g {
    @Override
    public void onStart(String url) {
    }

    @Override
    public void onIntercept(String url) {
    }

    @Override
    public void onMatched(String url) {
    }

    @Override
    public void onMissed(String url) {
    }

    @Override
    public void onFail(String url, String exception) {
    }

    @Override
    public void onOpen(Intent intent) {
    }

    @Override
    public void onSuccess(Intent intent) {
    }

    @Override
    public void onActionResult(String url, RouteResult routeResult) throws IOException {
    }
}

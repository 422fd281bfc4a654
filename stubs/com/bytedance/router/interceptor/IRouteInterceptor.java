// Stands in for the vendor router library (SmartRouter): an interceptor asked about every route
// before it is resolved; true from onInterceptRoute stops the route.
package com.bytedance.router.interceptor;

import android.content.Context;

import com.bytedance.router.RouteIntent;

public interface IRouteInterceptor {
    boolean matchInterceptRules(RouteIntent routeIntent);

    boolean onInterceptRoute(Context context, RouteIntent routeIntent);
}

/*
 * Reports login state; XGCookieManager then requires session cookies before it uses native
 * cookies.
 */
package com.alvabex.network;

public interface LoginStateProvider {
    boolean isLoggedIn();
}

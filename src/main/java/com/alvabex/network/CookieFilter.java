/*
 * Decides for each URI whether XGCookieManager reads cookies from its native store.
 */
package com.alvabex.network;

import java.net.URI;

public interface CookieFilter {
    boolean accepts(URI uri);
}

package com.bytedance.ug.sdk.deeplink;

/** How the app was opened: not yet by a link, by an http(s) app link, or by a zlink uri scheme. */
enum UriType {
    ILLEGAL,
    APP_LINKS,
    URI_SCHEME
}

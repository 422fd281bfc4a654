/*
 * Declares no members; initialization registers an instance as the webview service.
 */
package com.alvabex.appinfo;

public class TTWebViewServiceImpl implements com.bytedance.services.ttwebview.api.WebviewService {
}

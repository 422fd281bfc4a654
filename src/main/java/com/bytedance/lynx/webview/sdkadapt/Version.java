package com.bytedance.lynx.webview.sdkadapt;

/**
 * The TTWebView SDK's version, as registered with the crash reporter.
 */
public class Version {
    public static final String d = "0.0.0";
}

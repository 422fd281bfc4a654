package com.bytedance.ug.sdk.deeplink;

import android.content.ClipData;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ug.sdk.deeplink.callback.CallbackNotifier;
import com.bytedance.ug.sdk.deeplink.fission.FissionClipboardHandler;
import com.bytedance.ug.sdk.deeplink.fission.FissionManager;
import com.bytedance.ug.sdk.deeplink.util.JsonUtils;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Looks in the clipboard for a link the app was shared with: first the handlers (the fission
 * invitation text), then an app scheme (one of the depend's getSchemeList), given directly or as
 * the "scheme" parameter of a zlink. A found scheme goes to the host's dealWithClipboard, and
 * when the host took it the clipboard is cleared; a scheme that already opened the app (the same
 * zlink and click time) is only cleared.
 */
public class ClipboardChecker {
    private static final ClipboardChecker INSTANCE = new ClipboardChecker();
    private final Map<String, ClipDataHandler> handlers = new LinkedHashMap<>();

    private ClipboardChecker() {
        handlers.put("fission", new FissionClipboardHandler());
    }

    public static ClipboardChecker getInstance() {
        return INSTANCE;
    }

    public ClipDataHandler getHandler(String name) {
        return handlers.get(name);
    }

    public void checkClipboardAsync() {
        DeepLinkGlobals.executeAsync(new Runnable() {
            @Override
            public void run() {
                checkClipboard(new ClipboardTrace());
            }
        });
    }

    public void checkClipboardDelayed() {
        checkClipboardAsync();
    }

    public void checkClipboard(ClipboardTrace trace) {
        checkClipboard(trace, AttributionHelper.getClipData(DeepLinkApi.getApplication(), trace));
    }

    public void checkClipboard(ClipboardTrace trace, ClipData clipData) {
        String text = AttributionHelper.getText(clipData);
        if (TextUtils.isEmpty(text)) {
            CallbackNotifier.notifyClipboardResult(trace, "", "", clipData);
            return;
        }
        for (ClipDataHandler handler : handlers.values()) {
            if (handler.handleClipDataByText(trace, text, clipData)) {
                return;
            }
        }
        Uri[] found = findScheme(text);
        if (found == null) {
            CallbackNotifier.notifyClipboardResult(trace, "", text, clipData);
            return;
        }
        String scheme = found[1].toString();
        if (DeepLinkCache.isRepeatedScheme(clipData, text, found[0])) {
            CallbackNotifier.notifyClipboardResult(trace, scheme, text, clipData);
            return;
        }
        IDeepLinkDepend depend = DeepLinkGlobals.getDeepLinkDepend();
        if (depend != null && depend.dealWithClipboard(true, scheme)) {
            AttributionHelper.clearClipboard(DeepLinkApi.getApplication(), text, clipData);
        }
        CallbackNotifier.notifyClipboardResult(trace, scheme, text, clipData);
    }

    /** {the link found, the app scheme it opens}, or null when the text holds none. */
    static Uri[] findScheme(String text) {
        IDeepLinkDepend depend = DeepLinkGlobals.getDeepLinkDepend();
        List<String> schemes = depend == null ? null : depend.getSchemeList();
        if (schemes == null || schemes.isEmpty() || TextUtils.isEmpty(text)) {
            return null;
        }
        for (String token : text.split("\\s+")) {
            try {
                Uri uri = Uri.parse(token);
                if (schemes.contains(uri.getScheme())) {
                    return new Uri[]{uri, uri};
                }
                if (!uri.isOpaque() && !TextUtils.isEmpty(uri.getQueryParameter("scheme"))) {
                    Uri target = Uri.parse(uri.getQueryParameter("scheme"));
                    if (schemes.contains(target.getScheme())) {
                        return new Uri[]{uri, target};
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /** Hands the clip to the handlers; true when one took it. */
    public boolean processClipData(ClipboardTrace trace, long id, ClipData clipData) {
        String text = AttributionHelper.getText(clipData);
        for (ClipDataHandler handler : handlers.values()) {
            if (handler.handleClipData(DeepLinkApi.getApplication(), trace, text, clipData)) {
                return true;
            }
        }
        return false;
    }

    /** Gives the code (a scheme) to the host; when it took it, the clipboard text is cleared. */
    public boolean isHandled(ClipData clipData, String originalText, String code) {
        IDeepLinkDepend depend = DeepLinkGlobals.getDeepLinkDepend();
        boolean handled = depend != null && depend.dealWithClipboard(true, code);
        if (handled) {
            AttributionHelper.clearClipboard(DeepLinkApi.getApplication(), originalText, clipData);
        }
        return handled;
    }

    /** {"ug_code": code, "extra": {}} */
    public JSONObject buildAttributionData(String code) {
        JSONObject data = new JSONObject();
        JsonUtils.put(data, "ug_code", code);
        JsonUtils.put(data, "extra", new JSONObject());
        return data;
    }

    public void checkFission(final String token, final String ticket) {
        DeepLinkGlobals.executeAsync(new Runnable() {
            @Override
            public void run() {
                FissionManager.getInstance().bindFissionShip(token, ticket);
            }
        });
    }
}

// Stands in for the hotfix SDK's remote patch source: the patch list fetched by
// com.bytedance.frameworks.a (from the patch config server, here the local server) is handed to
// the one callback the app set.
package com.bytedance.frameworks;

import org.json.JSONArray;

public class RemotePatchProvider {
    public interface Callback {
        void remotePatchInfos(JSONArray patchJa);
    }

    private static volatile Callback sCallback;
    private static volatile JSONArray sPending;

    /** A list fetched before the callback was set is delivered to it at once. */
    public static void setCallback(Callback callback) {
        sCallback = callback;
        JSONArray pending = sPending;
        if (callback != null && pending != null) {
            sPending = null;
            callback.remotePatchInfos(pending);
        }
    }

    static void onPatchInfos(JSONArray patches) {
        Callback callback = sCallback;
        if (callback != null) {
            callback.remotePatchInfos(patches);
        } else {
            sPending = patches;
        }
    }
}

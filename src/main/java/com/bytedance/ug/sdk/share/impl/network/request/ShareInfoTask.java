/*
 * Background job that POSTs a panel id, a resource id and optional extra data to the
 * share-strategy endpoint, then hands the parsed share-info list to a listener on the main thread.
 * The URL is the session's setting for the panel or the default path, with common parameters added
 * before the request. Results, errors and exceptions all reach the listener through a main-looper
 * Handler.
 */
package com.bytedance.ug.sdk.share.impl.network.request;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.ug.sdk.share.impl.config.ShareManager;
import com.bytedance.ug.sdk.share.impl.network.model.GetShareInfoResponse;
import com.bytedance.ug.sdk.share.impl.network.model.ShareInfo;
import com.bytedance.ug.sdk.share.impl.network.util.NetworkUtils;
import com.bytedance.ug.sdk.share.impl.session.ShareSessionManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.List;

import org.json.JSONObject;

public class ShareInfoTask implements Runnable {
    private static volatile IFixer __fixer_ly06__;
    private String panelId;
    private String resourceId;
    private JSONObject data;
    ShareInfoListener listener;

    public ShareInfoTask(String panelId, String resourceId, JSONObject data, ShareInfoListener listener) {
        this.listener = listener;
        this.panelId = panelId;
        this.resourceId = resourceId;
        this.data = data;
    }

    @Override
    public void run() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
            return;
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        try {
            // A panel-specific URL from the session wins over the default path.
            String basePath = ShareSessionManager.getInstance().getShareInfoUrl(panelId);
            if (TextUtils.isEmpty(basePath)) {
                basePath = NetworkUtils.buildUrl("/share_strategy/v1/info/");
            }

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("share_panel_id", panelId);
            jsonObject.put("resource_id", resourceId);
            if (data != null) {
                // The extra data goes in the body as a JSON string, not an object: {"k":1} is sent
                // as "data":"{\"k\":1}".
                jsonObject.put("data", data.toString());
            }

            basePath = NetworkUtils.addCommonParams(basePath);

            // Synchronous POST that returns the response body as a string.
            String ret = ShareManager.getInstance().executePost(20480, basePath, jsonObject);
            Gson gson = new GsonBuilder().create();
            final GetShareInfoResponse getShareInfoResponse = gson.fromJson(ret, GetShareInfoResponse.class);
            // Status and tips are fixed here, so the posted callback sees -1 and "unknown" when
            // parsing gave null.
            final int status = getShareInfoResponse != null ? getShareInfoResponse.getStatus() : -1;
            final String tips = getShareInfoResponse != null ? getShareInfoResponse.getTips() : "unknown";
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        // Status 0 can only come from a non-null response, so the getter here
                        // never runs on null; a zero status with a null list still goes to
                        // onShareInfoError.
                        if (status == 0
                                && getShareInfoResponse.getShareInfoList() != null) {
                            listener.onShareInfoLoaded(getShareInfoResponse.getShareInfoList());
                        } else {
                            listener.onShareInfoError(status, tips);
                        }
                    }
                }
            });
        } catch (Throwable throwable) {
            // Exceptions report -1 with tips "exception", so only the tips tell them apart from a
            // null parse.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onShareInfoError(-1, "exception");
                    }
                }
            });
            ShareManager.getInstance().reportException(throwable);
        }
    }

    /**
     * Both methods are called on the main thread, and neither is called when the listener is null.
     */
    public interface ShareInfoListener {
        void onShareInfoLoaded(List<ShareInfo> shareInfoList);

        void onShareInfoError(int status, String tips);
    }
}

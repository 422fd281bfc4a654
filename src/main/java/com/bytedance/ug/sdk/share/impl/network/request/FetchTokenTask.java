/*
 * Background job that looks up a share token with the server and hands the result to a listener on
 * the main thread. run gets a source-specific endpoint from getTokenRefluxUrl, or the default
 * token-info path if there is none, sends a GET, parses the JSON with Gson and posts
 * onTokenFetched or onTokenError through a main-looper Handler. Error codes are the server status,
 * -1 for a null parse or a thrown exception, or -2 when the data check fails inside the posted
 * callback.
 */
package com.bytedance.ug.sdk.share.impl.network.request;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.ug.sdk.share.impl.config.ShareManager;
import com.bytedance.ug.sdk.share.impl.network.model.FetchTokenResponse;
import com.bytedance.ug.sdk.share.impl.network.model.TokenRefluxInfo;
import com.bytedance.ug.sdk.share.impl.network.util.NetworkUtils;
import com.bytedance.ug.sdk.share.impl.network.util.TokenParser;
import com.bytedance.ug.sdk.share.impl.session.ShareSessionManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.List;

public class FetchTokenTask implements Runnable {
    private static volatile IFixer __fixer_ly06__;
    private String token;
    /**
     * Gets the outcome; when null, results are dropped without error.
     */
    PlayListViewContext listener;
    /**
     * Token source: "clipboard", "image" and "video" choose a reflux list, and the value is also
     * sent as the from parameter.
     */
    private String from;

    public FetchTokenTask(String token, String from, PlayListViewContext listener) {
        this.token = token;
        this.listener = listener;
        this.from = from;
    }

    private String getTokenRefluxUrl() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getTokenRefluxUrl", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        // Any other from value leaves the list null, so null is returned and run falls back to the
        // default path.
        List<TokenRefluxInfo> refluxInfoList = null;
        if ("clipboard".equals(from)) {
            refluxInfoList = ShareSessionManager.getInstance().getClipboardTokenRefluxInfo();
        } else if ("image".equals(from)) {
            refluxInfoList = ShareSessionManager.getInstance().getImageTokenRefluxInfo();
        } else if ("video".equals(from)) {
            refluxInfoList = ShareSessionManager.getInstance().getVideoTokenRefluxInfo();
        }
        if (refluxInfoList != null && refluxInfoList.size() > 0) {
            for (TokenRefluxInfo refluxInfo : refluxInfoList) {
                // The first entry whose token pattern gives a non-empty match supplies the URL, so
                // the list order decides when several match.
                String recognizeReflux = TokenParser.getInstance().match(token, refluxInfo.getToken());
                if (!TextUtils.isEmpty(recognizeReflux)) {
                    return refluxInfo.getReflexUrl();
                }
            }
        }
        return null;
    }

    @Override
    public void run() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
            return;
        }
        // Made before the try so both the normal and exception paths can post to the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        try {
            String basePath = getTokenRefluxUrl();
            if (TextUtils.isEmpty(basePath)) {
                basePath = NetworkUtils.buildUrl("/ug_token/info/v1/");
            }
            StringBuilder api = new StringBuilder(basePath);
            api.append("?");
            // Only the token is URL-encoded; for token abc and from video the string becomes
            // basePath?&token=abc&from=video, followed by the common parameters.
            api.append("&token=").append(Uri.encode(token));
            api.append("&from=").append(from);

            NetworkUtils.appendCommonParams(api);

            // Synchronous request that returns the response body as a string.
            String ret = ShareManager.getInstance().executeGet(20480, api.toString());
            Gson gson = new GsonBuilder().create();
            final FetchTokenResponse fetchTokenResponse = gson.fromJson(ret, FetchTokenResponse.class);
            // Success needs a parsed response, status 0 and non-null data, and the data is passed
            // on in its toString form.
            if (fetchTokenResponse != null && fetchTokenResponse.getStatus() == 0 && fetchTokenResponse.getData() != null) {
                //成功
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null && fetchTokenResponse != null && fetchTokenResponse.getData() != null) {
                            listener.onTokenFetched(fetchTokenResponse.getData().toString());
                        } else {
                            if (listener != null) {
                                listener.onTokenError(-2);
                            }

                        }
                    }
                });
            } else {
                //失败
                int status = -1;
                // A null parse, such as from an empty body, reports -1; otherwise the server
                // status is passed on, and it can be 0 when only the data was missing.
                if (fetchTokenResponse != null) {
                    status = fetchTokenResponse.getStatus();
                }
                final int finalStatus = status;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onTokenError(finalStatus);
                        }
                    }
                });
            }
        } catch (Throwable throwable) {
            // Any throwable, parse errors included, gives -1 to the listener and is also sent to
            // ShareManager's exception reporting.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onTokenError(-1);
                    }
                }
            });
            ShareManager.getInstance().reportException(throwable);
        }
    }

    /**
     * Callbacks run on the main thread, and at most one of them is posted for each run.
     */
    public interface PlayListViewContext {
        void onTokenFetched(String data);

        void onTokenError(int error);
    }

}

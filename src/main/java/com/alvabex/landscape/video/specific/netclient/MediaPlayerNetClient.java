/*
 * A network client for the video engine that runs each request on its own ThreadPlus. startTask
 * copies the url, headers and listener into a RequestThread and starts it. The thread splits the
 * URL into a base, a path and a query map, builds an INetworkApi for the base, runs a blocking GET
 * and passes a JSONObject or an Error to the listener. The running Call is stored in the client's
 * volatile field so that cancel, called from another thread, can abort it and clear the field. The
 * public methods and run all let an installed fixer take over first.
 */
package com.alvabex.landscape.video.specific.netclient;

import android.util.Pair;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.concurrent.ThreadPlus;
import com.bytedance.frameworks.baselib.network.http.util.UrlUtils;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.ttnet.INetworkApi;
import com.alvabex.base.network.ServiceFactory;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.ttvideoengine.net.TTVNetClient;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONObject;

public class MediaPlayerNetClient extends TTVNetClient {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Written by the request thread and read and cleared by cancel. When tasks overlap, it holds
     * only the Call stored last.
     */
    volatile Call<String> call;

    @Override
    public void cancel() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("cancel", "()V", this, new Object[0]) == null) {
            // Nothing is cancelled when no call has been stored yet or it is already cancelled,
            // and the field is cleared in every case.
            Call<String> currentCall = this.call;
            if (currentCall != null && !currentCall.isCanceled()) {
                this.call.cancel();
            }
            this.call = null;
        }
    }

    @Override
    public void startTask(String url, TTVNetClient.CompletionListener completionListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("startTask", "(Ljava/lang/String;Lcom/ss/ttvideoengine/net/TTVNetClient$CompletionListener;)V", this, new Object[]{url, completionListener}) == null) {
            // Forwards with null headers, which the three-argument form treats the same as an
            // empty map.
            startTask(url, null, completionListener);
        }
    }

    @Override
    public void startTask(String url, Map<String, String> map, TTVNetClient.CompletionListener completionListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("startTask", "(Ljava/lang/String;Ljava/util/Map;Lcom/ss/ttvideoengine/net/TTVNetClient$CompletionListener;)V", this, new Object[]{url, map, completionListener}) == null) {
            // Each request gets a new thread, so the listener is called on that worker thread and
            // not on the caller's thread.
            RequestThread requestThread = new RequestThread("MediaPlayer-NetClient");
            requestThread.url = url;
            requestThread.headers = map;
            requestThread.listener = completionListener;
            // The back-reference lets the thread store its Call on the client so cancel can reach
            // it.
            requestThread.client = this;
            requestThread.start();
        }
    }

    private static class RequestThread extends ThreadPlus {
        private static volatile IFixer __fixer_ly06__;
        Call<String> call;
        MediaPlayerNetClient client;
        Map<String, String> headers;
        TTVNetClient.CompletionListener listener;
        String url;

        RequestThread(String name) {
            super(name);
        }

        @Override
        public void run() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                // Filled by parseUrl with the query parameters taken from the url, then sent as
                // the GET's query map.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                JSONObject jsonObject = null;
                try {
                    // The returned pair carries the base URL first and the path second. A
                    // malformed url throws into the outer catch.
                    Pair<String, String> urlParts = UrlUtils.parseUrl(this.url, linkedHashMap);
                    String baseUrl = (String) urlParts.first;
                    String path = (String) urlParts.second;
                    INetworkApi iNetworkApi = (INetworkApi) ServiceFactory.createService(baseUrl, INetworkApi.class);
                    LinkedList linkedList = new LinkedList();
                    // Null or empty headers leave the header list empty.
                    if (!(this.headers == null || this.headers.isEmpty())) {
                        for (Map.Entry<String, String> entry : this.headers.entrySet()) {
                            linkedList.add(new Header(entry.getKey(), entry.getValue()));
                        }
                    }
                    // If createService gives null, no request is sent and the listener is never
                    // called.
                    if (iNetworkApi != null) {
                        this.call = iNetworkApi.doGet(true, 20480, path, linkedHashMap, linkedList, null);
                        // The Call is stored before execute, so a cancel during the blocking
                        // execute can reach it.
                        this.client.call = this.call;
                        // execute blocks this thread. A cancel or a network failure throws and is
                        // reported by the outer catch.
                        SsResponse<String> response = this.call.execute();
                        String body = response.body();
                        Exception error = null;
                        // -9994 marks an unparsable body; -1 is used once the body parsed.
                        int errorCode = -9994;
                        // Worked cases: a 200 response with a non-JSON body reports code -9994
                        // with the parse exception. A 404 replaces both the error and the code
                        // with "http fail" and 404, even when the body parsed.
                        try {
                            jsonObject = new JSONObject(body);
                            errorCode = -1;
                        } catch (Exception parseError) {
                            error = parseError;
                        }
                        if (!response.isSuccessful()) {
                            error = new Exception("http fail");
                            errorCode = response.code();
                        }
                        // The error stays null only when parsing succeeded and the status was
                        // successful.
                        if (error == null) {
                            if (this.listener != null) {
                                if (jsonObject != null) {
                                    this.listener.onCompletion(jsonObject, (com.ss.ttvideoengine.utils.Error) null);
                                } else {
                                    this.listener.onCompletion(jsonObject, new com.ss.ttvideoengine.utils.Error("", errorCode, "null json"));
                                }
                            }
                        } else if (this.listener != null) {
                            // jsonObject may be non-null here when the body parsed but the HTTP
                            // status failed.
                            this.listener.onCompletion(jsonObject, new com.ss.ttvideoengine.utils.Error("", errorCode, error.toString()));
                        }
                    }
                } catch (Exception e) {
                    // Any exception in URL parsing, service creation or execution is reported with
                    // code -1 and the exception text, and is then passed to Logger.throwException.
                    if (this.listener != null) {
                        this.listener.onCompletion(jsonObject, new com.ss.ttvideoengine.utils.Error("", -1, e.toString()));
                    }
                    Logger.throwException(e);
                }
            }
        }
    }
}

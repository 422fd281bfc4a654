// Stands in for the vendor network library's StreamTrafficObservable (no registry serves it):
// observers get, for every finished response, a HashMap with url, sent_bytes, received_bytes and
// content_type.
package com.bytedance.frameworks.baselib.network.http.cronet.impl;

import java.util.HashMap;
import java.util.Observable;

public class StreamTrafficObservable extends Observable {
    private static final StreamTrafficObservable INSTANCE = new StreamTrafficObservable();

    public static StreamTrafficObservable inst() {
        return INSTANCE;
    }

    public void onStreamTraffic(String url, long sentBytes, long receivedBytes, String contentType) {
        if (countObservers() == 0) {
            return;
        }
        HashMap<String, Object> info = new HashMap<>();
        info.put("url", url);
        info.put("sent_bytes", sentBytes);
        info.put("received_bytes", receivedBytes);
        info.put("content_type", contentType);
        setChanged();
        notifyObservers(info);
    }
}

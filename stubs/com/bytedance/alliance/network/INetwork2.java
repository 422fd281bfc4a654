// Stands in for the alliance SDK's HTTP client interface (outside code that the alliance files call).
package com.bytedance.alliance.network;

import java.util.Map;

/** The alliance's HTTP client. */
public interface INetwork2 {
    String get(String url) throws Throwable;

    String post(String url, byte[] content, Map<String, String> headers) throws Throwable;
}

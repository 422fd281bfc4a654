// Stands in for the vendor retrofit's client.Client (no registry serves it): what carries a request over the wire.
package com.bytedance.retrofit2.client;

import java.io.IOException;

public interface Client {
    SsCall newSsCall(Request request) throws IOException;

    interface Provider {
        Client get();
    }
}

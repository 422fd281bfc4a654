// Stands in for the vendor retrofit's client.SsCall (no registry serves it): one request in flight on a Client.
package com.bytedance.retrofit2.client;

import java.io.IOException;

public interface SsCall {
    Response execute() throws IOException;

    void cancel();
}

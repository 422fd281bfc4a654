// Stands in for the vendor A/B SDK's network adapter: runs a GET and returns the body (null on
// failure).
package com.bytedance.dataplatform;

public interface INetworkService {
    String request(String url);
}

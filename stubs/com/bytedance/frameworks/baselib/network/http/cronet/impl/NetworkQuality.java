// Stands in for the vendor network library's NetworkQuality (no registry serves it): the last
// measured round trips and downstream throughput (-1 while unknown).
package com.bytedance.frameworks.baselib.network.http.cronet.impl;

public class NetworkQuality {
    public int httpRttMs = -1;
    public int transportRttMs = -1;
    public int downstreamThroughputKbps = -1;
}

package com.alvabex.quality.protocol.network;

/**
 * Service id 34: logs the steps and exceptions of data flows.
 */
public interface INetworkEventService {
    void logNetWorkEvent(DataFlowEvent event);
}

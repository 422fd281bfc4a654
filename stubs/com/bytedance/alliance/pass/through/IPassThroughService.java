// Stands in for the alliance SDK's pass-through service interface (outside code that the alliance files call).
package com.bytedance.alliance.pass.through;

/** Fetches the alliance server's pass-through configs for partner apps and hands them on. */
public interface IPassThroughService {
    void init();

    void startRequestConfigOnPushProcess();
}

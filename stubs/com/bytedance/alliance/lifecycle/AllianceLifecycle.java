// Stands in for the push SDK's hook for its alliance plug-in (com.bytedance.alliance.lifecycle):
// the push SDK calls onAllianceInit when it initialises in a process, onAllianceStart when it starts.
package com.bytedance.alliance.lifecycle;

public interface AllianceLifecycle {
    void onAllianceInit();

    void onAllianceStart();
}

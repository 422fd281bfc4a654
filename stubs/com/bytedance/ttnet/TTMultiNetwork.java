// Stands in for the vendor TTNet TTMultiNetwork (no registry serves it): whether requests may use
// Wi-Fi and cellular together. This stand-in has one transport, so the choice changes nothing.
package com.bytedance.ttnet;

public class TTMultiNetwork {
    public static void notifySwitchToMultiNetwork(boolean enable) {
    }
}

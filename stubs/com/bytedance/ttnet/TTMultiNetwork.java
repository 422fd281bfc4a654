// Stands in for the vendor TTNet TTMultiNetwork (no registry serves it): whether requests may use
// Wi-Fi and cellular together. This stand-in has one transport, so it only keeps the choice.
package com.bytedance.ttnet;

public class TTMultiNetwork {
    private static volatile boolean sMultiNetwork;

    public static void notifySwitchToMultiNetwork(boolean enable) {
        sMultiNetwork = enable;
    }
}

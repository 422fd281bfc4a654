// Stands in for the vendor Cronet WebSocket channel's traffic observable (obfuscated name "a", no
// registry serves it). This stack opens no WebSocket channels, so it never has traffic to report.
package org.chromium.wschannel;

import java.util.Observable;

public class a extends Observable {
    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }
}

/*
 * Layer event of type 500 carrying the NetworkUtils network type it was built with, in a
 * package-private field.
 */
package com.ss.android.videoshop.event;

import com.bytedance.common.utility.NetworkUtils;

public class NetworkChangeEvent extends CommonLayerEvent {
    NetworkUtils.NetworkType networkType;

    public NetworkChangeEvent(NetworkUtils.NetworkType networkType) {
        super(500);
        this.networkType = networkType;
    }
}

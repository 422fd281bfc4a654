/*
 * Callback that is handed a NetworkUtils network type.
 */
package com.alvabex.base.network;

import com.bytedance.common.utility.NetworkUtils;

public interface NetworkStateListener {

    void onReceive(NetworkUtils.NetworkType networkType);
}

package com.alvabex.base.network;

import com.bytedance.common.utility.NetworkUtils;

public interface NetworkStateListener {

    void onNetworkChanged(NetworkUtils.NetworkType networkType);
}

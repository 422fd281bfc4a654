package com.alvabex.downloader;

interface INetworkChangeListener {
    void onNetworkChange();
}

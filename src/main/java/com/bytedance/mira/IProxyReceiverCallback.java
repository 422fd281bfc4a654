package com.bytedance.mira;

public interface IProxyReceiverCallback {
}

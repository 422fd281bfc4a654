package com.bytedance.mira;

public interface IProxyActivityCallback {
}

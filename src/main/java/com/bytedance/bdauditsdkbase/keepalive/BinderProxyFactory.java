/*
 * Contract for turning an original binder object into a replacement proxy.
 */
package com.bytedance.bdauditsdkbase.keepalive;

public interface BinderProxyFactory {
    Object createBinderProxy(Object origin);
}

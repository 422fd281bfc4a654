// Stands in for the share SDK's per-platform extras (com.bytedance.ug.sdk.share.api.entity.a): the
// WeChat mini-program and Weibo extras (taken, not kept: neither app is here) and a host object
// carried along.
package com.bytedance.ug.sdk.share.api.entity;

public class a {
    private Object hostExtra;

    public void b(Object miniAppExtra) { }

    public void d(Object hostExtra) {
        this.hostExtra = hostExtra;
    }

    public Object d() {
        return hostExtra;
    }

    public void e(Object weiboExtra) { }
}

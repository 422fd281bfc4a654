// Stands in for the share SDK's per-platform extras (com.bytedance.ug.sdk.share.api.entity.a): the
// WeChat mini-program extra, the Weibo extra and a host object carried along.
package com.bytedance.ug.sdk.share.api.entity;

public class a {
    private Object miniAppExtra;
    private Object hostExtra;
    private Object weiboExtra;

    public void b(Object miniAppExtra) {
        this.miniAppExtra = miniAppExtra;
    }

    public Object b() {
        return miniAppExtra;
    }

    public void d(Object hostExtra) {
        this.hostExtra = hostExtra;
    }

    public Object d() {
        return hostExtra;
    }

    public void e(Object weiboExtra) {
        this.weiboExtra = weiboExtra;
    }

    public Object e() {
        return weiboExtra;
    }
}

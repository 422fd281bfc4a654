// Stands in for the share SDK's configuration (com.bytedance.ug.sdk.share.api.spi.s) and its builder
// s.a: the host bridges the SDK works through, and two switches (debug, and whether the SDK reads
// the clipboard itself).
package com.bytedance.ug.sdk.share.api.spi;

import com.bytedance.ug.sdk.share.api.a.b;
import com.bytedance.ug.sdk.share.api.a.d;
import com.bytedance.ug.sdk.share.api.a.e;
import com.bytedance.ug.sdk.share.api.a.f;
import com.bytedance.ug.sdk.share.api.a.i;
import com.bytedance.ug.sdk.share.api.a.j;
import com.bytedance.ug.sdk.share.api.a.k;
import com.bytedance.ug.sdk.share.api.a.l;

public class s {
    public com.bytedance.ug.sdk.share.api.a.a appInfo;
    public d download;
    public e monitor;
    public f imageLoader;
    public j topActivity;
    public l permission;
    public i keys;
    public k network;
    public m qrCode;
    public p ui;
    public b executor;
    public o token;
    public c clipboard;
    public boolean debug;
    public boolean readClipboard;

    public static class a {
        private final s config = new s();

        public a a(com.bytedance.ug.sdk.share.api.a.a appInfo) {
            config.appInfo = appInfo;
            return this;
        }

        public a a(d download) {
            config.download = download;
            return this;
        }

        public a a(e monitor) {
            config.monitor = monitor;
            return this;
        }

        public a a(f imageLoader) {
            config.imageLoader = imageLoader;
            return this;
        }

        public a a(j topActivity) {
            config.topActivity = topActivity;
            return this;
        }

        public a a(l permission) {
            config.permission = permission;
            return this;
        }

        public a a(i keys) {
            config.keys = keys;
            return this;
        }

        public a a(k network) {
            config.network = network;
            return this;
        }

        public a a(m qrCode) {
            config.qrCode = qrCode;
            return this;
        }

        public a a(p ui) {
            config.ui = ui;
            return this;
        }

        public a a(b executor) {
            config.executor = executor;
            return this;
        }

        public a a(o token) {
            config.token = token;
            return this;
        }

        public a a(c clipboard) {
            config.clipboard = clipboard;
            return this;
        }

        public a a(boolean debug) {
            config.debug = debug;
            return this;
        }

        public a b(boolean readClipboard) {
            config.readClipboard = readClipboard;
            return this;
        }

        public s a() {
            return config;
        }
    }
}

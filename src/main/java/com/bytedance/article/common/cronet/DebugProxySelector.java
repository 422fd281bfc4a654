/*
 * Acts as the process-wide ProxySelector: in debug builds it routes connections through an HTTP
 * proxy whose host and port are kept in the xg_http_proxy preferences, and otherwise it defers to
 * the selector that was the default before it. Creating the instance installs it as the default,
 * and select() consults an enabled flag that is loaded lazily from preferences. saveProxy() writes
 * new values, reloads that cache and shows a toast, and registerProxyReceiver() lets a broadcast
 * with host and port extras drive saveProxy().
 */
package com.bytedance.article.common.cronet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.alvabex.base.utils.ToastUtils;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.intent.SafeIntentUtils;
import com.alvabex.utility.LazyValue;
import com.ralvovio.Pluto;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

public class DebugProxySelector extends ProxySelector {
    /**
     * Field initialisers run before the constructor body, so this holds the previous default
     * selector, not this instance; the delegate != this checks keep calls from looping back here.
     */
    private ProxySelector delegate = ProxySelector.getDefault();
    /**
     * Null means not loaded yet; isProxyEnabled() fills it in together with host and port.
     */
    private volatile Boolean enabled;
    private String host;
    private int port;

    private  static LazyValue<DebugProxySelector> sHolder = new LazyValue<DebugProxySelector>() {
        @Override
        protected DebugProxySelector create(Object... param) {
            return new DebugProxySelector();
        }
    };

    private DebugProxySelector() {
        // Replacing the JVM default means any code that later calls ProxySelector.getDefault()
        // goes through select() below.
        ProxySelector.setDefault(this);
    }

    public static DebugProxySelector getInstance() {
        return sHolder.get();
    }

    @Override
    public void connectFailed(URI uri, SocketAddress address, IOException exception) {
        if (this.delegate != null && this.delegate != this) {
            this.delegate.connectFailed(uri, address, exception);
        }
    }

    private SharedPreferences getPrefs() {
        return Pluto.openPreferences(AbsApplication.getInst(), "xg_http_proxy", Context.MODE_PRIVATE);
    }

    // The proxy is only read in debug builds; the result is cached until resetCache().
    private boolean isProxyEnabled() {
        if (enabled == null) {
            if (!AbsApplication.getInst().isBuildDebug()) {
                enabled = false;
            } else {
                SharedPreferences prefs = getPrefs();
                host = prefs.getString("host", "");
                port = prefs.getInt("port", -1);
                // A missing or non-positive port falls back to 8888, so a stored -1 yields port
                // 8888.
                port = port <= 0 ? 8888 : port;
                enabled = !TextUtils.isEmpty(host);
                if (Logger.debug()) {
                    Logger.d("XGProxySelector", "XGProxySelector.setProxy: host = " + host + ", port = " + port + ", enabled = " + enabled);
                }
            }
        }
        return enabled;
    }

    public String getProxyAddress() {
        SharedPreferences prefs = getPrefs();
        String host = prefs.getString("host", "");
        int port = prefs.getInt("port", -1);
        // Reads preferences directly rather than the cached fields; e.g. host "proxy" with port 0
        // gives "proxy:8888", and an empty host gives "" whatever the port.
        return TextUtils.isEmpty(host) ? "" : host + ":" + (port <= 0 ? 8888 : port);
    }

    @Override
    public List<Proxy> select(URI uri) {
        Proxy proxy;
        // Order matters: the debug proxy wins, then the previous default, and the connection goes
        // direct only when neither applies.
        if (isProxyEnabled()) {
            proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, port));
        } else if (this.delegate != null && this.delegate != this) {
            return this.delegate.select(uri);
        } else {
            proxy = Proxy.NO_PROXY;
        }

        return Collections.singletonList(proxy);
    }

    public void saveProxy(String host, int port) {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        // A null or blank host is stored as an empty string, which isProxyEnabled() treats as
        // disabled; the port is stored as given and is defaulted only when read.
        editor.putString("host", host == null ? "" : host.trim());
        editor.putInt("port", port);
        editor.apply();

        // Without this, the cached flag, host and port would keep serving the old proxy to
        // select().
        resetCache();

        String address = getProxyAddress();
        if (TextUtils.isEmpty(address)) {
            address = "清空代理成功";
        } else {
            address = "设置代理：" + getProxyAddress() + " 成功";
        }

        ToastUtils.showToast(AbsApplication.getInst(), address);
    }

    void resetCache() {
        enabled = null;
        isProxyEnabled();
    }

    public void registerProxyReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alvabex.video.android.net_proxy");
        // Each call registers another receiver; a broadcast without a port extra arrives as -1 and
        // so ends up on port 8888.
        AbsApplication.getInst().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                String host = SafeIntentUtils.getStringExtraSafe(intent, "host");
                int port = SafeIntentUtils.getIntExtraSafe(intent, "port", -1);
                DebugProxySelector.this.saveProxy(host, port);
            }
        }, filter);
    }
}

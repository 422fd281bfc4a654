/*
 * Part of the local replacement server: sends the JDK's own http(s) connections (URL.openConnection,
 * which the app uses for app links and the deep-link SDK for their redirects) for app hosts to the
 * local server, as SsOkHttp3Client does for the OkHttp stack, with the forwarded host and scheme
 * in X-Forwarded-Host / X-Forwarded-Proto. Other hosts keep the JDK's own handlers. Installed once
 * per process by LocalServer.start(); if another URL handler factory is already set, JDK
 * connections stay as they are.
 */
package localserver;

import com.bytedance.frameworks.baselib.network.http.ok3.impl.SsOkHttp3Client;

import java.io.IOException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

final class AppHostUrlHandlers implements URLStreamHandlerFactory {
    private static boolean sInstalled;
    // URLs made before the factory is set: they carry the JDK's default handlers, which a URL
    // made against them as context inherits.
    private final URL httpContext;
    private final URL httpsContext;

    private AppHostUrlHandlers(URL httpContext, URL httpsContext) {
        this.httpContext = httpContext;
        this.httpsContext = httpsContext;
    }

    static synchronized void install() {
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        try {
            URL.setURLStreamHandlerFactory(new AppHostUrlHandlers(new URL("http://localhost/"), new URL("https://localhost/")));
        } catch (Throwable alreadySet) {
            // One factory per process: keep the one that is there.
        }
    }

    @Override
    public URLStreamHandler createURLStreamHandler(String protocol) {
        if ("http".equalsIgnoreCase(protocol)) {
            return new Handler(httpContext);
        }
        if ("https".equalsIgnoreCase(protocol)) {
            return new Handler(httpsContext);
        }
        return null;
    }

    private final class Handler extends URLStreamHandler {
        private final URL context;

        Handler(URL context) {
            this.context = context;
        }

        @Override
        protected URLConnection openConnection(URL u) throws IOException {
            return openConnection(u, null);
        }

        @Override
        protected URLConnection openConnection(URL u, Proxy proxy) throws IOException {
            String server = System.getProperty(LocalServer.URL_PROPERTY);
            if (SsOkHttp3Client.isAppHost(u.getHost()) && server != null && !server.isEmpty()) {
                URLConnection connection = new URL(httpContext, server + u.getFile()).openConnection();
                connection.setRequestProperty("X-Forwarded-Host", u.getAuthority());
                connection.setRequestProperty("X-Forwarded-Proto", u.getProtocol());
                return connection;
            }
            URL same = new URL(context, u.toExternalForm());
            return proxy == null ? same.openConnection() : same.openConnection(proxy);
        }
    }
}

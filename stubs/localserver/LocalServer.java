/*
 * The local replacement server for the app's servers (hosts under ".example" and the fixed test
 * IPs of the DNS code), which can't be had. A small HTTP server on this machine (JDK
 * com.sun.net.httpserver); the network stand-in (SsOkHttp3Client) sends every app host to the
 * address in the system property "local.server.url", which start() sets.
 *
 * Start it: LocalServer.start() (the README launcher and tests do). The port comes from the system
 * property "local.server.port" (0 or unset: any free port). stop() ends it. start() also routes
 * the JDK's own URL connections for app hosts here (AppHostUrlHandlers).
 *
 * How a part adds a handler (one per endpoint, no shared file to edit):
 *   1. Write a class in package localserver.handlers (stubs/localserver/handlers/<Name>.java) with a
 *      public no-argument constructor, implementing localserver.Endpoint:
 *        path()   the URL path it answers, e.g. "/vapp/settings/custom/get/"; a path ending in "*"
 *                 answers every path with that prefix (the longest prefix wins; exact paths first);
 *        handle() computes the Reply from the Exchange (method, host, query and form parameters,
 *                 body, headers, cookies). Answers are computed from the request and the data
 *                 file, never fixed.
 *   2. Keep its data in stubs/localserver/data/<file> (JSON or text) and read it with
 *      Data.json("<file>") / Data.text("<file>"); keep what requests add (posted comments, …) in the
 *      handler instance, which lives as long as the server.
 *   The server finds every Endpoint class in localserver.handlers when it starts.
 * A path no handler answers gets 404 with {"message":"error"}.
 */
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class LocalServer {
    public static final String PORT_PROPERTY = "local.server.port";
    public static final String URL_PROPERTY = "local.server.url";
    private static final String HANDLER_PACKAGE = "localserver.handlers";
    private static LocalServer sRunning;

    private final HttpServer server;
    private final ExecutorService executor;
    private final List<Endpoint> endpoints;
    private final AtomicLong logIds = new AtomicLong();

    private LocalServer(int port, List<Endpoint> endpoints) throws IOException {
        this.endpoints = endpoints;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts the server once per process and publishes its address; returns that address. */
    public static synchronized String start() throws IOException {
        if (sRunning == null) {
            int port = Integer.parseInt(System.getProperty(PORT_PROPERTY, "0"));
            sRunning = new LocalServer(port, findEndpoints());
            AppHostUrlHandlers.install();
        }
        InetSocketAddress address = sRunning.server.getAddress();
        System.setProperty(URL_PROPERTY, "http://" + address.getAddress().getHostAddress() + ":" + address.getPort());
        return System.getProperty(URL_PROPERTY);
    }

    public static synchronized void stop() {
        if (sRunning != null) {
            sRunning.server.stop(0);
            sRunning.executor.shutdownNow();
            sRunning = null;
            System.clearProperty(URL_PROPERTY);
        }
    }

    private void serve(HttpExchange http) throws IOException {
        Reply reply;
        Exchange exchange = null;
        try {
            exchange = Exchange.read(http);
            Endpoint endpoint = match(exchange.path());
            reply = endpoint == null
                    ? Reply.json(404, "{\"message\":\"error\",\"reason\":\"no handler for " + exchange.path().replace("\"", "") + "\"}")
                    : endpoint.handle(exchange);
            if (reply == null) {
                reply = Reply.status(204);
            }
        } catch (Exception e) {
            reply = Reply.json(500, "{\"message\":\"error\",\"reason\":" + org.json.JSONObject.quote(String.valueOf(e)) + "}");
        }
        String ticket = http.getRequestHeaders().getFirst("X-SS-REQ-TICKET");
        if (ticket != null) {
            http.getResponseHeaders().add("X-SS-REQ-TICKET", ticket);
        }
        http.getResponseHeaders().add("X-TT-LOGID", "local-" + logIds.incrementAndGet());
        for (Map.Entry<String, List<String>> h : reply.headers().entrySet()) {
            for (String v : h.getValue()) {
                http.getResponseHeaders().add(h.getKey(), v);
            }
        }
        byte[] body = reply.body();
        boolean empty = body.length == 0 || "HEAD".equals(http.getRequestMethod());
        http.sendResponseHeaders(reply.status(), empty ? -1 : body.length);
        if (!empty) {
            try (OutputStream out = http.getResponseBody()) {
                out.write(body);
            }
        }
        http.close();
    }

    private Endpoint match(String path) {
        Endpoint best = null;
        int bestLength = -1;
        for (Endpoint e : endpoints) {
            String p = e.path();
            if (p.equals(path)) {
                return e;
            }
            if (p.endsWith("*") && path.startsWith(p.substring(0, p.length() - 1)) && p.length() > bestLength) {
                best = e;
                bestLength = p.length();
            }
        }
        return best;
    }

    /** Every concrete Endpoint class of localserver.handlers on the class path. */
    static List<Endpoint> findEndpoints() throws IOException {
        ClassLoader loader = LocalServer.class.getClassLoader();
        String dir = HANDLER_PACKAGE.replace('.', '/');
        java.util.Set<String> names = new java.util.TreeSet<>();
        Enumeration<URL> roots = loader.getResources(dir);
        while (roots.hasMoreElements()) {
            URL url = roots.nextElement();
            if ("file".equals(url.getProtocol())) {
                File[] files = new File(URLDecoder.decode(url.getPath(), "UTF-8")).listFiles();
                if (files != null) {
                    for (File f : files) {
                        names.add(f.getName());
                    }
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                for (Enumeration<JarEntry> it = jar.entries(); it.hasMoreElements(); ) {
                    String name = it.nextElement().getName();
                    if (name.startsWith(dir + "/") && name.indexOf('/', dir.length() + 1) < 0) {
                        names.add(name.substring(dir.length() + 1));
                    }
                }
            }
        }
        List<Endpoint> endpoints = new ArrayList<>();
        for (String name : names) {
            if (!name.endsWith(".class") || name.contains("$")) {
                continue;
            }
            try {
                Class<?> c = Class.forName(HANDLER_PACKAGE + "." + name.substring(0, name.length() - 6), true, loader);
                if (Endpoint.class.isAssignableFrom(c) && !c.isInterface() && !java.lang.reflect.Modifier.isAbstract(c.getModifiers())) {
                    endpoints.add((Endpoint) c.getDeclaredConstructor().newInstance());
                }
            } catch (ReflectiveOperationException e) {
                throw new IOException("cannot create handler " + name, e);
            }
        }
        return endpoints;
    }
}

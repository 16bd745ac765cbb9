// Stand-in for the app's server (RetrofitClient.baseUrl, /now/v1/...): a small local HTTP server that
// answers those paths from the JSON files in data/ beside it and serves the media files in media/.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class LocalApiServer {
    private final HttpServer server;
    private final File root;

    /** Serves from root (the folder holding data/ and media/) on 127.0.0.1:port; port 0 picks a free one. */
    public LocalApiServer(File root, int port) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/now/v1/", this::api);
        server.createContext("/media/", this::media);
    }

    public String start() {
        server.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    // /now/v1/<name>[?type=<t>] answers data/<name>[-<t>].json; {{base}} in it becomes this server's address.
    private void api(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/now/v1/".length());
        String query = exchange.getRequestURI().getQuery();
        if (query != null) {
            for (String part : query.split("&")) {
                if (part.startsWith("type=")) name += "-" + part.substring(5);
            }
        }
        File file = new File(root, "data/" + name + ".json");
        if (!file.isFile()) {
            send(exchange, 404, "application/json", "{\"status\":\"not found\",\"code\":404,\"data\":[]}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("{{base}}", baseUrl());
        send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private void media(HttpExchange exchange) throws IOException {
        String name = new File(exchange.getRequestURI().getPath()).getName();
        File file = new File(root, "media/" + name);
        if (!file.isFile()) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".m4a") ? "audio/mp4" : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        send(exchange, 200, type, Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Starts the server once for this JVM (root: system property timewarp.serverRoot, else stubs/server) and points the app at it. */
    public static synchronized String startForApp() throws IOException {
        String running = System.getProperty("timewarp.localServer");
        if (running != null) {
            System.setProperty("timewarp.baseUrl", running);
            return running;
        }
        String base = new LocalApiServer(new File(System.getProperty("timewarp.serverRoot", "stubs/server")), 0).start();
        System.setProperty("timewarp.localServer", base);
        System.setProperty("timewarp.baseUrl", base);
        return base;
    }

    /** Runs the server in the foreground: java server.LocalApiServer [port] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        LocalApiServer server = new LocalApiServer(new File(System.getProperty("timewarp.serverRoot", "stubs/server")), port);
        System.out.println("Local API server at " + server.start());
    }
}

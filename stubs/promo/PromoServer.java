package promo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the promotion server that the app asks for apps to promote, which can't be had: a
 * small HTTP server on loopback answering POSTs on its three pages with {"data":[...]} built from
 * catalogue.json beside it (AppName, PkgName, AppIcon, AppDescreption of each app).
 */
public final class PromoServer {
    public static final String FRONT = "/Apps/AppFront/appsfront.php";
    public static final String STATIC = "/Apps/AppStatic/appsstatic.php";
    public static final String EXIT = "/Apps/AppExit/appsexit.php";

    private final HttpServer server;
    private final byte[] answer;

    /** Starts serving on a free loopback port. */
    public PromoServer() throws IOException {
        try (InputStream in = PromoServer.class.getResourceAsStream("catalogue.json")) {
            answer = ("{\"data\":" + new String(in.readAllBytes(), StandardCharsets.UTF_8).trim() + "}")
                    .getBytes(StandardCharsets.UTF_8);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        for (String page : new String[] {FRONT, STATIC, EXIT}) {
            server.createContext(page, this::handle);
        }
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        boolean post = "POST".equals(exchange.getRequestMethod());
        byte[] body = post ? answer : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(post ? 200 : 405, post ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The address of one of the pages on this server. */
    public String url(String page) {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + page;
    }

    public void stop() {
        server.stop(0);
    }
}

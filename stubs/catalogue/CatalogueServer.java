// Stand-in for the face catalogue server: face groups, faces, WFF lists, preview and face packages and images, from stubs/catalogue/data on 127.0.0.1.
package catalogue;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The data folder mirrors the API's paths: GET /a/b answers data/a/b.json (JSON, with "{base}" replaced by
 * this server's base URL) or else the file data/a/b as bytes; 404 when neither exists. The faces of a group
 * (groups/{g}/faces) are filtered to those whose wearVersion is at most the query's wearVersion. A face
 * marked "unavailable": true in a faces.json has its packages (preview/{pkg}, packages/{pkg}.apk) answer 401.
 * Folder: system property catalogue.data, default stubs/catalogue/data (relative to the project root).
 */
public final class CatalogueServer {
    private final HttpServer server;
    private final Path data;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private CatalogueServer(HttpServer server, Path data) {
        this.server = server;
        this.data = data;
    }

    /** Starts on 127.0.0.1 at the port (0: any free port). */
    public static CatalogueServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            CatalogueServer catalogue = new CatalogueServer(http,
                    Paths.get(System.getProperty("catalogue.data", "stubs/catalogue/data")).toAbsolutePath());
            http.createContext("/", catalogue::handle);
            http.start();
            return catalogue;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** What the app's API_BASE_URL setting (WATCH_FACES_PREF) should hold. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Requests received so far, as "GET /path?query". */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        requests.add(exchange.getRequestMethod() + " " + path + (query != null ? "?" + query : ""));
        String rel = path.replaceAll("^/+|/+$", "");
        if (!"GET".equals(exchange.getRequestMethod()) || rel.isEmpty() || rel.contains("..")) {
            send(exchange, 404, null, new byte[0]);
            return;
        }
        String[] parts = rel.split("/");
        if (parts.length == 2 && (parts[0].equals("preview") || parts[0].equals("packages"))
                && isUnavailable(parts[1].replaceAll("\\.apk$", ""))) {
            send(exchange, 401, null, new byte[0]);
            return;
        }
        Path json = data.resolve(rel + ".json");
        Path file = data.resolve(rel);
        if (Files.isRegularFile(json)) {
            JsonElement body = JsonParser.parseString(
                    new String(Files.readAllBytes(json), StandardCharsets.UTF_8).replace("{base}", baseUrl()));
            if (parts.length == 3 && parts[0].equals("groups") && parts[2].equals("faces") && query != null) {
                body = forWearVersion(body.getAsJsonArray(), wearVersion(query));
            }
            send(exchange, 200, "application/json; charset=UTF-8", new GsonBuilder().disableHtmlEscaping().create().toJson(body).getBytes(StandardCharsets.UTF_8));
        } else if (Files.isRegularFile(file)) {
            send(exchange, 200, rel.endsWith(".png") ? "image/png" : "application/octet-stream", Files.readAllBytes(file));
        } else {
            send(exchange, 404, null, new byte[0]);
        }
    }

    private static int wearVersion(String query) {
        for (String pair : query.split("&")) {
            if (pair.startsWith("wearVersion=")) {
                return Integer.parseInt(pair.substring("wearVersion=".length()));
            }
        }
        return Integer.MAX_VALUE;
    }

    private static JsonArray forWearVersion(JsonArray faces, int wearVersion) {
        JsonArray out = new JsonArray();
        for (JsonElement face : faces) {
            JsonElement version = face.getAsJsonObject().get("wearVersion");
            if (version == null || version.getAsInt() <= wearVersion) {
                out.add(face);
            }
        }
        return out;
    }

    private boolean isUnavailable(String packageName) throws IOException {
        try (DirectoryStream<Path> groups = Files.newDirectoryStream(data.resolve("groups"))) {
            for (Path group : groups) {
                Path faces = group.resolve("faces.json");
                if (!Files.isRegularFile(faces)) {
                    continue;
                }
                for (JsonElement face : JsonParser.parseString(Files.readString(faces)).getAsJsonArray()) {
                    JsonObject o = face.getAsJsonObject();
                    if (o.has("unavailable") && o.get("unavailable").getAsBoolean()
                            && packageName.equals(o.get("packageName").getAsString())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Manual runs: java catalogue.CatalogueServer [port] (default 8080), from the project root. */
    public static void main(String[] args) {
        CatalogueServer catalogue = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Catalogue server at " + catalogue.baseUrl() + " serving " + catalogue.data);
    }
}

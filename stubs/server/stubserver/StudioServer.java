/*
 * Stand-in for the studio's server (clienthub.example) and its photo stores (s3.amazonaws.com,
 * storage.example), which can't be had here. An HTTPS server on 127.0.0.1:443 that answers the
 * app's calls in server/ApiServices.java from data.json and serves the files under photos/ by
 * their keys. Changes (passwords, selections) live in memory while it runs. The test JVM maps the
 * three host names to 127.0.0.1 (hosts) and trusts the key in stub.p12.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StudioServer {

    private static final Path DIR = Paths.get("stubs", "server");
    private static final Path PHOTOS = DIR.resolve("photos");
    private static final char[] KEY_PASSWORD = "stubpass".toCharArray();

    private final Gson gson = new Gson();
    private final JsonArray clients;
    /** Selected file names by client id and album id. */
    private final Map<String, Set<String>> selections = new HashMap<>();

    private StudioServer() throws IOException {
        clients = gson.fromJson(Files.readString(DIR.resolve("data.json")), JsonObject.class).getAsJsonArray("clients");
    }

    /**
     * Starts the server once per JVM; the flag lives in the system properties because each
     * Robolectric sandbox loads this class anew.
     */
    public static void start() throws Exception {
        synchronized (System.getProperties()) {
            if (System.getProperty("stubserver.started") != null) {
                return;
            }
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(DIR.resolve("stub.p12").toFile())) {
                keyStore.load(in, KEY_PASSWORD);
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, KEY_PASSWORD);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(keys.getKeyManagers(), null, null);

            StudioServer studio = new StudioServer();
            HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server.setExecutor(Executors.newCachedThreadPool());
            server.createContext("/", studio::handle);
            server.start();
            System.setProperty("stubserver.started", "true");
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (exchange.getRequestMethod().equals("GET")) {
            Path file = PHOTOS.resolve(path.replaceFirst("^/(studioalbum|album)/", "")).normalize();
            if (file.startsWith(PHOTOS) && Files.isRegularFile(file)) {
                send(exchange, 200, "image/png", Files.readAllBytes(file));
            } else {
                error(exchange, 404, "No such photo");
            }
            return;
        }
        Map<String, String> form = readForm(exchange);
        switch (path.substring(path.lastIndexOf('/') + 1)) {
            case "authenticateClient.php": {
                JsonObject client = find("name", form.get("name"));
                if (client == null || !client.get("password").getAsString().equals(form.get("password"))) {
                    error(exchange, 401, "Wrong email or password");
                    return;
                }
                JsonObject person = client.deepCopy();
                person.remove("password");
                json(exchange, 200, person);
                return;
            }
            case "recoverPassword.php": {
                JsonObject client = find("id", form.get("userId"));
                if (client == null || !client.get("email").getAsString().equals(form.get("email"))
                        || !client.get("cell").getAsString().equals(form.get("cell"))) {
                    error(exchange, 404, "No client with these details");
                    return;
                }
                JsonObject answer = new JsonObject();
                answer.add("password", client.get("password"));
                json(exchange, 200, answer);
                return;
            }
            case "changePassword.php": {
                JsonObject client = find("id", form.get("userId"));
                if (client == null || !client.get("password").getAsString().equals(form.get("password"))) {
                    error(exchange, 401, "Wrong password");
                    return;
                }
                client.addProperty("password", form.get("newPassword"));
                message(exchange, "Password changed");
                return;
            }
            case "uploadSelection.php": {
                JsonObject upload = gson.fromJson(form.get("json"), JsonObject.class);
                Set<String> selection = selection(form.get("userId"), upload.get("albumId").getAsString());
                String fileName = upload.get("fileName").getAsString();
                if ("add".equals(form.get("operation"))) {
                    selection.add(fileName);
                } else if ("delete".equals(form.get("operation"))) {
                    selection.remove(fileName);
                } else {
                    error(exchange, 400, "Unknown operation");
                    return;
                }
                message(exchange, "Selection saved");
                return;
            }
            case "returnSelection.php": {
                JsonObject request = gson.fromJson(form.get("json"), JsonObject.class);
                JsonObject answer = new JsonObject();
                answer.addProperty("data", String.join(",", selection(form.get("userId"), request.get("albumId").getAsString())));
                json(exchange, 200, answer);
                return;
            }
            case "files": {
                Path album = PHOTOS.resolve("unencrypted").resolve(form.get("client_id")).resolve(form.get("album_id")).normalize();
                if (!album.startsWith(PHOTOS) || !Files.isDirectory(album)) {
                    error(exchange, 404, "No such album");
                    return;
                }
                JsonObject answer = new JsonObject();
                try (Stream<Path> files = Files.list(album)) {
                    answer.add("photos", gson.toJsonTree(files.filter(Files::isRegularFile).sorted()
                            .map(file -> PHOTOS.relativize(file).toString().replace('\\', '/'))
                            .collect(Collectors.toList())));
                }
                json(exchange, 200, answer);
                return;
            }
            default:
                error(exchange, 404, "No such endpoint");
        }
    }

    private JsonObject find(String field, String value) {
        for (JsonElement client : clients) {
            if (client.getAsJsonObject().get(field).getAsString().equals(value)) {
                return client.getAsJsonObject();
            }
        }
        return null;
    }

    private Set<String> selection(String userId, String albumId) {
        return selections.computeIfAbsent(userId + "/" + albumId, key -> new LinkedHashSet<>());
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private void message(HttpExchange exchange, String message) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", message);
        json(exchange, 200, answer);
    }

    private void error(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", message);
        json(exchange, status, answer);
    }

    private void json(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        send(exchange, status, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

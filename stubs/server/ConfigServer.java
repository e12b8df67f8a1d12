// Stand-in for the app's config server, which cannot be reached here. On this machine it answers
// a POST that carries an id with the hex of the AES/CBC-encrypted config.json of its folder, and
// serves the folder's files (web ad page, pictures). "{server}" in config.json stands for its own
// address.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ConfigServer {
    public final HttpServer http;
    private final File folder;
    /** The form of the last config request. */
    public volatile Map<String, String> lastForm;

    /** Starts on localhost at port (0: any free one), serving folder. */
    public ConfigServer(int port, File folder) throws IOException {
        this.folder = folder;
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", exchange -> {
            try (exchange) {
                if ("POST".equals(exchange.getRequestMethod())) {
                    answerConfig(exchange);
                } else {
                    File file = new File(folder, exchange.getRequestURI().getPath());
                    if (file.isFile()) {
                        exchange.getResponseHeaders().set("Content-Type", URLConnection.guessContentTypeFromName(file.getName()));
                        send(exchange, 200, Files.readAllBytes(file.toPath()));
                    } else {
                        send(exchange, 404, new byte[0]);
                    }
                }
            }
        });
        http.start();
    }

    public String address() {
        return "http://localhost:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void answerConfig(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2) {
                form.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
            }
        }
        lastForm = form;
        if (form.getOrDefault("id", "").isEmpty()) {
            send(exchange, 400, "no id".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String json = Files.readString(new File(folder, "config.json").toPath()).replace("{server}", address());
        // NoPadding on the app's side: the JSON is padded with spaces to whole 16-byte blocks.
        json += " ".repeat(Math.floorMod(-json.getBytes(StandardCharsets.UTF_8).length, 16));
        String hex;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("KEY_PLACEHOLDER_".getBytes(), "AES"),
                    new IvParameterSpec("IV__PLACEHOLDER_".getBytes()));
            hex = HexFormat.of().formatHex(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IOException(e);
        }
        send(exchange, 200, hex.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

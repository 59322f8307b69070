/*
 * Serves three paths on the loopback address, each through sendJson or send. version_check reads a
 * JSON body and marks a forced update when the posted version is below minimumVersion by
 * compareVersions, which compares the numeric parts one by one. sticker_list reads a form-encoded
 * udid, rereads the data file on every request and points each colour at this server's own
 * /stickers/ path. That path draws a 64-by-64 single-colour PNG from a six-hex-digit name, and
 * gives 404 for any other name.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1.
 * POST /version_check compares the posted version with its minimum (older: a forced update);
 * POST /sticker_list answers the categories of its data file, with sticker images on its own
 * address; GET /stickers/RRGGBB.png is a plain image of that one colour.
 * Settings (system properties): server.port (18080), server.data (stubs/server/categories.json),
 * server.minVersion (1.0), server.currentVersion (1.0), server.updateMessage.
 */
public final class StickerServer {
    public String minimumVersion = System.getProperty("server.minVersion", "1.0");
    public String currentVersion = System.getProperty("server.currentVersion", "1.0");
    public String updateMessage = System.getProperty("server.updateMessage",
            "A new version is out. Please update to keep using the stickers.");

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final Path dataFile;

    public StickerServer(int port, Path dataFile) throws IOException {
        this.dataFile = dataFile;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/version_check", exchange -> {
            Map<String, String> posted = gson.fromJson(new InputStreamReader(exchange.getRequestBody(),
                    StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() { }.getType());
            sendJson(exchange, versionCheck(posted == null ? null : posted.get("version"),
                    posted == null ? null : posted.get("deviceType")));
        });
        http.createContext("/sticker_list", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String udid = "";
            for (String pair : form.split("&")) {
                if (pair.startsWith("udid=")) udid = URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8);
            }
            sendJson(exchange, stickerList(udid));
        });
        http.createContext("/stickers/", this::sendImage);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    private Map<String, Object> versionCheck(String version, String deviceType) {
        Map<String, Object> answer = new LinkedHashMap<>();
        if (version == null || version.trim().isEmpty()) {
            answer.put("status", "0");
            answer.put("message", "The app version is missing.");
            return answer;
        }
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("version", currentVersion);
        payload.put("UpdateMessage", updateMessage);
        payload.put("isForcefullyUpdate", compareVersions(version, minimumVersion) < 0 ? "1" : "0");
        payload.put("deviceType", deviceType);
        answer.put("status", "1");
        answer.put("message", "");
        answer.put("payload", payload);
        return answer;
    }

    /** Compares dotted versions part by part as numbers; a missing part counts as 0. */
    static int compareVersions(String left, String right) {
        String[] a = left.trim().split("\\.");
        String[] b = right.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int difference = Integer.compare(part(a, i), part(b, i));
            if (difference != 0) return difference;
        }
        return 0;
    }

    private static int part(String[] parts, int index) {
        String digits = index < parts.length ? parts[index].replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private Map<String, Object> stickerList(String udid) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        if (udid.trim().isEmpty()) {
            answer.put("status", "0");
            answer.put("message", "The device id is missing.");
            return answer;
        }
        List<Map<String, Object>> categories = gson.fromJson(Files.readString(dataFile),
                new TypeToken<List<Map<String, Object>>>() { }.getType());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> category : categories) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", ((Number) category.get("id")).intValue());
            row.put("category_name", category.get("category_name"));
            row.put("category_url", category.get("category_url"));
            List<Map<String, String>> stickers = new ArrayList<>();
            for (Object colour : (List<?>) category.get("colours")) {
                stickers.add(Map.of("url", "http://127.0.0.1:" + port() + "/stickers/" + colour + ".png"));
            }
            row.put("sticker", stickers);
            rows.add(row);
        }
        answer.put("status", "1");
        answer.put("message", "");
        answer.put("row", rows);
        return answer;
    }

    private void sendJson(HttpExchange exchange, Map<String, Object> answer) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        send(exchange, 200, gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private void sendImage(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/stickers/".length());
        if (!name.matches("[0-9A-Fa-f]{6}\\.png")) {
            send(exchange, 404, new byte[0]);
            return;
        }
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics graphics = image.getGraphics();
        graphics.setColor(new Color(Integer.parseInt(name.substring(0, 6), 16)));
        graphics.fillRect(0, 0, 64, 64);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        send(exchange, 200, png.toByteArray());
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        StickerServer server = new StickerServer(Integer.getInteger("server.port", 18080),
                Paths.get(System.getProperty("server.data", "stubs/server/categories.json")));
        server.start();
        System.out.println("Stand-in backend on http://127.0.0.1:" + server.port() + "/");
    }
}

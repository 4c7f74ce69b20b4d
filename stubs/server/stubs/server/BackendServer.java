// Stand-in for the apps' backend under /BirthCoin/ (the real one can't be had): a small server on
// the JDK's com.sun.net.httpserver, answering the calls the code makes from its own data file.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * POST /BirthCoin/mallShopList (type), POST /BirthCoin/mallLogin (name, pwd),
 * POST /BirthCoin/update (market_name), GET any *.png or *.jpg (a placeholder image), GET /PartTimeApk/xianren_server.apk.
 * Data: the file named by system property "backend.data", else stubs/server/backend-data.json
 * relative to the working directory.
 */
public class BackendServer {
    private static final Gson GSON = new Gson();
    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonObject data;

    private BackendServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    private static BackendServer shared;

    /** One stand-in for the whole JVM, started on a free port; the setting "xianren.server" points both apps at it. */
    public static synchronized BackendServer shared() throws IOException {
        if (shared == null) {
            shared = start(0);
            System.setProperty("xianren.server", shared.baseUrl());
        }
        return shared;
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static BackendServer start(int port) throws IOException {
        String path = System.getProperty("backend.data", "stubs/server/backend-data.json");
        JsonObject data;
        try (Reader in = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(in, JsonObject.class);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        BackendServer s = new BackendServer(http, data);
        http.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            boolean post = "POST".equals(ex.getRequestMethod());
            if (path.endsWith(".png") || path.endsWith(".jpg")) {
                send(ex, 200, "image/png", png(path.hashCode()));
            } else if (path.equals("/PartTimeApk/xianren_server.apk")) {
                send(ex, 200, "application/vnd.android.package-archive", apk());
            } else if (!post && (path.equals("/BirthCoin/mallShopList") || path.equals("/BirthCoin/mallLogin")
                    || path.equals("/BirthCoin/update"))) {
                send(ex, 405, "text/plain; charset=utf-8", "POST only".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/BirthCoin/mallShopList")) {
                json(ex, shopList(form(ex).get("type")));
            } else if (path.equals("/BirthCoin/mallLogin")) {
                Map<String, String> f = form(ex);
                JsonObject user = new JsonObject();
                user.addProperty("name", f.get("name"));
                user.addProperty("exit", knownUser(f.get("name"), f.get("pwd")));
                json(ex, user);
            } else if (path.equals("/BirthCoin/update")) {
                String answer = hasUpdate(form(ex).get("market_name")) ? "false" : "true";
                send(ex, 200, "text/plain; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private JsonArray shopList(String type) {
        JsonArray out = new JsonArray();
        JsonObject shops = data.getAsJsonObject("shops");
        int id = 0;
        for (Map.Entry<String, JsonElement> area : shops.entrySet()) {
            for (JsonElement e : area.getValue().getAsJsonArray()) {
                id++; // ids run across all areas, so each shop has one id and one image
                if (!area.getKey().equals(type)) continue;
                JsonObject src = e.getAsJsonObject();
                JsonObject shop = new JsonObject();
                shop.addProperty("id", id);
                shop.addProperty("shopimageurl", baseUrl() + "BirthCoin/img/" + id + ".png");
                shop.addProperty("shopdesc", src.get("shopdesc").getAsString());
                shop.addProperty("shoptitle", src.get("shoptitle").getAsString());
                shop.addProperty("shopprice", src.get("shopprice").getAsString());
                shop.addProperty("number", 1);
                shop.addProperty("isChecked", false);
                out.add(shop);
            }
        }
        return out;
    }

    private boolean knownUser(String name, String pwd) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("name").getAsString().equals(name) && u.get("pwd").getAsString().equals(pwd)) {
                return true;
            }
        }
        return false;
    }

    /** True when the market's latest version is newer than the one it ships; unknown -> false. */
    private boolean hasUpdate(String market) {
        for (JsonElement e : data.getAsJsonArray("markets")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("market_name").getAsString().equals(market)) {
                return m.get("latest").getAsInt() > m.get("installed").getAsInt();
            }
        }
        return false;
    }

    /** URL-decoded UTF-8 fields of the query string and an x-www-form-urlencoded body. */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> out = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), out);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            for (int b; (b = in.read()) != -1; ) buf.write(b);
        }
        parse(new String(buf.toByteArray(), StandardCharsets.UTF_8), out);
        return out;
    }

    private static void parse(String s, Map<String, String> out) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            out.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static byte[] png(int seed) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((seed & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A small unsigned zip (one entry): the app must refuse it as an update. */
    private static byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write("<manifest package=\"shop.xianren.app\"/>".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    private static void json(HttpExchange ex, JsonElement body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}

/*
 * Stand-in for the maker's content server (ringtones, wallpapers, live wallpapers, video ringtones, the app
 * config, user login and user sync), which cannot be had. A small HTTP server on com.sun.net.httpserver:
 * it serves the catalog shipped beside it (contentserver/catalog.json) page by page, registers users and
 * stores the user data it is sent, and serves the media files that MediaGenerator writes at start.
 *
 * Settings (system properties):
 *   content.port       port to listen on (default 8080; 0 = any free port)
 *   content.media.dir  where the media files are written (default: a temporary directory)
 *   content.catalog    a catalog file to use instead of the shipped one
 * It listens on the loopback address; the app's content_server_url and page URLs (privacy_url, service_url,
 * service_mark_url) name port 8080 on this machine.
 *
 * Every answer is {"code": 0, "msg": "ok", "data": ...}; a refused request answers a code other than 0.
 *   GET  /api/home/features                          FeatureAllBean: featured ringtones, wallpapers, video ringtones
 *   GET  /api/ringtones[/featured]?page=&size=       page of RingtoneBean
 *   GET  /api/wallpapers[/featured]?page=&size=      page of WallpaperImgBean
 *   GET  /api/live-wallpapers[/featured]?page=&size= page of VideoBean
 *   GET  /api/video-ringtones[/featured]?page=&size= page of VideoBean
 *   GET  /api/app/config                             the app config
 *   POST /api/user/login                             creates a user; answers its UserInfo
 *   POST /api/user/sync   (UserInfo JSON)            stores it; answers the user's new revision number
 *   GET  /media/...                                  media files
 *   GET  /privacy.html, /agreement.html, /agreement-free.html   placeholder pages (the .html files beside it)
 * Pages have PageHelper's fields (pageNum, pageSize, size, total, pages, list, hasNext, ...).
 *
 * Start: java -cp <classes and gson> contentserver.ContentServer   (see main)
 */
package contentserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

public final class ContentServer {

    public static final String PORT_PROPERTY = "content.port";
    public static final String MEDIA_DIR_PROPERTY = "content.media.dir";
    public static final String CATALOG_PROPERTY = "content.catalog";
    public static final int DEFAULT_PORT = 8080;

    /** How many items the home answer carries of each kind. */
    static final int HOME_COUNT = 6;
    static final int MAX_PAGE_SIZE = 50;
    static final int NAVIGATE_PAGES = 8;

    private static final String[] RINGTONE_FIELDS =
            {"ringtoneId", "duration", "hotCount", "ringName", "singerName", "tag", "url"};
    private static final String[] WALLPAPER_FIELDS = {"content", "coverUrl", "url", "wallpaperId"};
    private static final String[] VIDEO_FIELDS = {"content", "coverUrl", "url", "videoId"};

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final JsonObject catalog;
    private final File mediaDir;
    private final boolean tempMedia;
    private final HttpServer server;
    private final ExecutorService executor;

    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, Integer> revisions = new ConcurrentHashMap<>();
    private final AtomicInteger nextUserNumber = new AtomicInteger(10001);
    private final SecureRandom random = new SecureRandom();

    private ContentServer(JsonObject catalog, int port, File mediaDir, boolean tempMedia) throws IOException {
        this.catalog = catalog;
        this.mediaDir = mediaDir;
        this.tempMedia = tempMedia;
        generateMedia();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/api/", this::handleApi);
        server.createContext("/media/", this::handleMedia);
        server.createContext("/", this::handlePage);
        server.start();
    }

    /** Starts with the settings of the system properties (see the top of this file). */
    public static ContentServer start() throws IOException {
        int port = Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT);
        String dir = System.getProperty(MEDIA_DIR_PROPERTY);
        return start(port, dir == null ? null : new File(dir));
    }

    /** Starts on {@code port} (0 = any free port); media go to {@code mediaDir}, or a temporary directory. */
    public static ContentServer start(int port, File mediaDir) throws IOException {
        boolean temp = mediaDir == null;
        File dir = temp ? Files.createTempDirectory("content-media").toFile() : mediaDir;
        return new ContentServer(loadCatalog(), port, dir, temp);
    }

    public static void main(String[] args) throws IOException {
        ContentServer server = start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Content server at " + server.baseUrl() + " (media in " + server.mediaDir + ")");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The address the server answers at on this machine, ending in '/'. */
    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    /** The stored data of a user, or null. */
    public JsonObject user(String userId) {
        return users.get(userId);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        if (tempMedia) {
            try (Stream<java.nio.file.Path> paths = Files.walk(mediaDir.toPath())) {
                paths.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
            } catch (IOException ignored) {
                // a temporary directory; nothing else to do
            }
        }
    }

    // ---------------------------------------------------------------- catalog and media

    private static JsonObject loadCatalog() throws IOException {
        String path = System.getProperty(CATALOG_PROPERTY);
        InputStream in = path != null ? Files.newInputStream(new File(path).toPath())
                : ContentServer.class.getResourceAsStream("catalog.json");
        if (in == null) {
            throw new IOException("catalog.json not found beside ContentServer");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private void generateMedia() throws IOException {
        System.setProperty("java.awt.headless", "true");
        for (JsonElement element : catalog.getAsJsonArray("ringtones")) {
            JsonObject ringtone = element.getAsJsonObject();
            MediaGenerator.writeWav(mediaFile(ringtone, "url"), ringtone.get("duration").getAsInt(), ringtone.get("tone").getAsInt());
        }
        for (JsonElement element : catalog.getAsJsonArray("wallpapers")) {
            JsonObject wallpaper = element.getAsJsonObject();
            Color color = Color.decode(wallpaper.get("color").getAsString());
            long seed = wallpaper.get("wallpaperId").getAsString().hashCode();
            MediaGenerator.writeJpeg(mediaFile(wallpaper, "url"), 270, 480, color, seed);
            MediaGenerator.writeJpeg(mediaFile(wallpaper, "coverUrl"), 135, 240, color, seed);
        }
        for (String kind : new String[]{"liveWallpapers", "videoRingtones"}) {
            for (JsonElement element : catalog.getAsJsonArray(kind)) {
                JsonObject video = element.getAsJsonObject();
                Color color = Color.decode(video.get("color").getAsString());
                MediaGenerator.writeMp4(mediaFile(video, "url"), color);
                MediaGenerator.writeJpeg(mediaFile(video, "coverUrl"), 135, 240, color,
                        video.get("videoId").getAsString().hashCode());
            }
        }
    }

    private File mediaFile(JsonObject item, String field) {
        String path = item.get(field).getAsString();
        if (!path.startsWith("media/")) {
            throw new IllegalArgumentException("catalog media path outside media/: " + path);
        }
        return new File(mediaDir, path.substring("media/".length()));
    }

    // ---------------------------------------------------------------- API

    private void handleApi(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "localhost:" + port()) + "/";
            if ("POST".equals(method)) {
                switch (path) {
                    case "/api/user/login":
                        drain(exchange);
                        answer(exchange, ok(login()));
                        return;
                    case "/api/user/sync":
                        answer(exchange, sync(readBody(exchange)));
                        return;
                    default:
                        notFound(exchange);
                        return;
                }
            }
            if (!"GET".equals(method)) {
                notFound(exchange);
                return;
            }
            switch (path) {
                case "/api/home/features":
                    answer(exchange, ok(features(base)));
                    return;
                case "/api/app/config":
                    answer(exchange, ok(catalog.get("config")));
                    return;
                case "/api/ringtones/featured":
                    answer(exchange, page(base, "ringtones", true, RINGTONE_FIELDS, query));
                    return;
                case "/api/ringtones":
                    answer(exchange, page(base, "ringtones", false, RINGTONE_FIELDS, query));
                    return;
                case "/api/wallpapers/featured":
                    answer(exchange, page(base, "wallpapers", true, WALLPAPER_FIELDS, query));
                    return;
                case "/api/wallpapers":
                    answer(exchange, page(base, "wallpapers", false, WALLPAPER_FIELDS, query));
                    return;
                case "/api/live-wallpapers/featured":
                    answer(exchange, page(base, "liveWallpapers", true, VIDEO_FIELDS, query));
                    return;
                case "/api/live-wallpapers":
                    answer(exchange, page(base, "liveWallpapers", false, VIDEO_FIELDS, query));
                    return;
                case "/api/video-ringtones/featured":
                    answer(exchange, page(base, "videoRingtones", true, VIDEO_FIELDS, query));
                    return;
                case "/api/video-ringtones":
                    answer(exchange, page(base, "videoRingtones", false, VIDEO_FIELDS, query));
                    return;
                default:
                    notFound(exchange);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "application/json", gson.toJson(error(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject features(String base) {
        JsonObject data = new JsonObject();
        data.add("ringtones", beans(base, catalogItems("ringtones", true), RINGTONE_FIELDS, 0, HOME_COUNT));
        data.add("videos", beans(base, catalogItems("videoRingtones", true), VIDEO_FIELDS, 0, HOME_COUNT));
        data.add("wallpapers", beans(base, catalogItems("wallpapers", true), WALLPAPER_FIELDS, 0, HOME_COUNT));
        return data;
    }

    private JsonObject page(String base, String kind, boolean featuredOnly, String[] fields,
                            Map<String, String> query) {
        int pageNum = intParam(query, "page");
        int pageSize = intParam(query, "size");
        if (pageNum < 1) {
            return error(400, "page must be a number from 1");
        }
        if (pageSize < 1 || pageSize > MAX_PAGE_SIZE) {
            return error(400, "size must be a number from 1 to " + MAX_PAGE_SIZE);
        }
        List<JsonObject> items = catalogItems(kind, featuredOnly);
        int total = items.size();
        int pages = (total + pageSize - 1) / pageSize;
        int from = Math.min(total, (pageNum - 1) * pageSize);
        int to = Math.min(total, from + pageSize);
        JsonArray list = beans(base, items, fields, from, to);

        JsonObject page = new JsonObject();
        page.addProperty("pageNum", pageNum);
        page.addProperty("pageSize", pageSize);
        page.addProperty("size", list.size());
        page.addProperty("startRow", list.size() == 0 ? 0 : from + 1);
        page.addProperty("endRow", list.size() == 0 ? 0 : to);
        page.addProperty("total", total);
        page.addProperty("pages", pages);
        page.add("list", list);
        page.addProperty("prePage", pageNum > 1 ? pageNum - 1 : 0);
        page.addProperty("nextPage", pageNum < pages ? pageNum + 1 : 0);
        page.addProperty("isFirstPage", pageNum == 1);
        page.addProperty("isLastPage", pageNum >= pages);
        page.addProperty("hasPreviousPage", pageNum > 1);
        page.addProperty("hasNext", pageNum < pages);
        int first = Math.max(1, Math.min(pageNum - NAVIGATE_PAGES / 2, pages - NAVIGATE_PAGES + 1));
        int last = Math.min(pages, first + NAVIGATE_PAGES - 1);
        JsonArray nums = new JsonArray();
        for (int i = first; i <= last; i++) {
            nums.add(i);
        }
        page.addProperty("navigatePages", NAVIGATE_PAGES);
        page.add("navigatepageNums", nums);
        page.addProperty("navigateFirstPage", nums.size() == 0 ? 0 : first);
        page.addProperty("navigateLastPage", nums.size() == 0 ? 0 : last);
        return ok(page);
    }

    private List<JsonObject> catalogItems(String kind, boolean featuredOnly) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : catalog.getAsJsonArray(kind)) {
            JsonObject item = element.getAsJsonObject();
            if (!featuredOnly || item.get("featured").getAsBoolean()) {
                items.add(item);
            }
        }
        return items;
    }

    /** The items from..to as beans: only the beans' fields, media paths made absolute. */
    private static JsonArray beans(String base, List<JsonObject> items, String[] fields, int from, int to) {
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(to, items.size()); i++) {
            JsonObject item = items.get(i);
            JsonObject bean = new JsonObject();
            for (String field : fields) {
                JsonElement value = item.get(field);
                if (value != null && value.isJsonPrimitive() && value.getAsString().startsWith("media/")) {
                    bean.addProperty(field, base + value.getAsString());
                } else {
                    bean.add(field, value);
                }
            }
            out.add(bean);
        }
        return out;
    }

    // ---------------------------------------------------------------- users

    private JsonObject login() {
        int number = nextUserNumber.getAndIncrement();
        byte[] openid = new byte[12];
        random.nextBytes(openid);
        StringBuilder hex = new StringBuilder("o");
        for (byte b : openid) {
            hex.append(String.format("%02x", b));
        }
        JsonObject user = new JsonObject();
        user.addProperty("userId", "U" + number);
        user.addProperty("id", String.valueOf(number));
        user.addProperty("openid", hex.toString());
        user.addProperty("aliUserId", "");
        user.add("extendJson", null);
        user.addProperty("headimgurl", "");
        user.addProperty("nickname", "User " + number);
        JsonObject extend = new JsonObject();
        for (String field : Arrays.asList("newCashOutCount", "newCashOutVideoCount", "newCashOutVideoArpu",
                "wxWithdrawTimes", "wxWithdrawAmount", "adArpuInterstitial", "adArpuSplash",
                "activityStartTime", "activityEndTime", "hbGroupPlayLastDayCount", "hbGroupPlayLastDayTime")) {
            extend.addProperty(field, 0);
        }
        extend.addProperty("gift666Fen", false);
        user.add("extendJsonData", extend);
        JsonObject userData = new JsonObject();
        for (String field : Arrays.asList("realMoney", "arpu", "adRewardTimes", "adRewardArpu")) {
            userData.addProperty(field, 0);
        }
        user.add("userData", userData);
        users.put("U" + number, user);
        revisions.put("U" + number, 0);
        return user;
    }

    private JsonObject sync(JsonElement body) {
        if (body == null || !body.isJsonObject()) {
            return error(400, "a user object is expected");
        }
        JsonObject sent = body.getAsJsonObject();
        JsonElement userId = sent.get("userId");
        JsonObject stored = userId == null || !userId.isJsonPrimitive() ? null : users.get(userId.getAsString());
        if (stored == null) {
            return error(404, "unknown user");
        }
        JsonObject copy = sent.deepCopy();
        // the server's own identity fields stay as it gave them
        for (String field : new String[]{"userId", "id", "openid"}) {
            copy.add(field, stored.get(field));
        }
        String id = userId.getAsString();
        users.put(id, copy);
        return ok(new com.google.gson.JsonPrimitive(revisions.merge(id, 1, Integer::sum)));
    }

    // ---------------------------------------------------------------- pages and media

    private void handlePage(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        InputStream in = "GET".equals(exchange.getRequestMethod()) && name.matches("[a-z-]+\\.html")
                ? ContentServer.class.getResourceAsStream(name) : null;
        if (in == null) {
            notFound(exchange);
            return;
        }
        try (InputStream page = in) {
            send(exchange, 200, "text/html; charset=utf-8", page.readAllBytes());
        }
    }

    private void handleMedia(HttpExchange exchange) throws IOException {
        String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8").substring("/media/".length());
        File file = new File(mediaDir, path).getCanonicalFile();
        if (!"GET".equals(exchange.getRequestMethod()) && !"HEAD".equals(exchange.getRequestMethod())
                || !file.toPath().startsWith(mediaDir.getCanonicalFile().toPath()) || !file.isFile()) {
            notFound(exchange);
            return;
        }
        long length = file.length();
        long start = 0;
        long end = length - 1;
        int status = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String[] parts = range.substring(6).split("-", -1);
            try {
                if (parts[0].isEmpty()) {
                    start = Math.max(0, length - Long.parseLong(parts[1]));
                } else {
                    start = Long.parseLong(parts[0]);
                    if (!parts[1].isEmpty()) {
                        end = Math.min(end, Long.parseLong(parts[1]));
                    }
                }
            } catch (NumberFormatException e) {
                start = length;
            }
            if (start >= length || start > end) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
                send(exchange, 416, "text/plain", new byte[0]);
                return;
            }
            status = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + length);
        }
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
        long count = end - start + 1;
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : count);
        if (!head) {
            try (RandomAccessFile in = new RandomAccessFile(file, "r"); OutputStream out = exchange.getResponseBody()) {
                in.seek(start);
                byte[] buffer = new byte[16384];
                while (count > 0) {
                    int n = in.read(buffer, 0, (int) Math.min(buffer.length, count));
                    if (n < 0) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    count -= n;
                }
            }
        }
        exchange.close();
    }

    private static String contentType(String name) {
        if (name.endsWith(".wav")) {
            return "audio/wav";
        } else if (name.endsWith(".jpg")) {
            return "image/jpeg";
        } else if (name.endsWith(".mp4")) {
            return "video/mp4";
        }
        return "application/octet-stream";
    }

    // ---------------------------------------------------------------- HTTP helpers

    private static JsonObject ok(JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", 0);
        envelope.addProperty("msg", "ok");
        envelope.add("data", data);
        return envelope;
    }

    private static JsonObject error(int code, String message) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", message);
        envelope.add("data", null);
        return envelope;
    }

    private void answer(HttpExchange exchange, JsonObject envelope) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private void notFound(HttpExchange exchange) throws IOException {
        drain(exchange);
        send(exchange, 404, "application/json; charset=utf-8",
                gson.toJson(error(404, "no such resource")).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }

    private static JsonElement readBody(HttpExchange exchange) {
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException | JsonParseException e) {
            return null;
        }
    }

    private static void drain(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(OutputStream.nullOutputStream());
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static int intParam(Map<String, String> query, String name) {
        try {
            return Integer.parseInt(query.getOrDefault(name, ""));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}

/*
 * Stands in for the app's REST backend, which cannot be had: a small working replacement with
 * in-memory state, built on the JDK's com.sun.net.httpserver and Gson. It serves the endpoints of
 * network.ApiService (users, friends, sticks, the sticker catalogue, feedback)
 * and the image files under /files/. Every API answer is HTTP 200 with {code, message, data}:
 * code 200 is success, any other code carries a message. It binds to 127.0.0.1 only.
 * Start it on its own with main(port), e.g. port 8080 (see the README); tests call start(0).
 */
package com.welnevia.sticker.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StickerServer {

    private static final String[] LEVEL_TAGS = {"日常", "心情", "搞怪", "节日"};

    private final HttpServer http;
    private final String base;
    private final Gson gson = new GsonBuilder().serializeNulls().create();

    // state, guarded by this
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Set<String>> friends = new HashMap<>();
    private final List<StickRec> sticks = new ArrayList<>();
    private final List<Sticker> stickers = new ArrayList<>();
    private final List<Option> options = new ArrayList<>();
    private final List<Feedback> feedback = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextUserId = 1;
    private int nextStickId = 1;
    private int nextFileId = 1;

    private StickerServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.createContext("/", this::handle);
        seed();
    }

    /** Starts a server on 127.0.0.1 and the given port (0: any free port). */
    public static StickerServer start(int port) throws IOException {
        StickerServer server = new StickerServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StickerServer server = start(port);
        System.out.println("StickerServer listening on " + server.getBaseUrl());
    }

    /** The URL to give the app as STICKER_API_URL. */
    public String getBaseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized int feedbackCount() {
        return feedback.size();
    }

    // ------------------------------------------------------------------ state

    static final class User {
        String id, username, password, nickname, avatar;
        int emotion;
    }

    static final class StickRec {
        String id, userid, url, cover, text, file, coverFile;
        List<String> targets;
        int mode, type;
        long createtime;
    }

    static final class Sticker {
        String id, url, name, tag;
        int type, level;
    }

    static final class Option {
        Integer id;
        String name;
        boolean enable;

        Option(int id, String name, boolean enable) {
            this.id = id;
            this.name = name;
            this.enable = enable;
        }
    }

    static final class Feedback {
        int num;
        String content, userid;
    }

    private void seed() {
        files.put("avatar.png", png(64, 0x4682b4));
        User admin = newUser("admin", "admin123");
        admin.nickname = "管理员";
        int n = 0;
        for (int type = 1; type <= 2; type++) {
            for (int level = 0; level < 4; level++) {
                for (int i = 0; i < 2; i++) {
                    n++;
                    String name = "sticker" + n + ".png";
                    files.put(name, png(96, 0x202020 + n * 0x0b1d27));
                    Sticker s = new Sticker();
                    s.id = String.valueOf(n);
                    s.type = type;
                    s.level = level;
                    s.tag = LEVEL_TAGS[level];
                    s.name = "贴纸" + n;
                    s.url = base + "files/" + name;
                    stickers.add(s);
                }
            }
        }
        options.add(new Option(1, "功能建议", true));
        options.add(new Option(2, "程序错误", true));
        options.add(new Option(3, "账号问题", true));
        options.add(new Option(4, "其他", false));
    }

    private User newUser(String username, String password) {
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        u.username = username;
        u.password = password;
        u.nickname = username;
        u.avatar = base + "files/avatar.png";
        users.put(u.id, u);
        return u;
    }

    // ------------------------------------------------------------------ routes

    private JsonObject route(String path, Req r) {
        switch (path) {
            case "/user/register": return register(r);
            case "/user/login": return login(r);
            case "/user/logoff": return logOff(r);
            case "/user/info": return userInfo(r);
            case "/user/attribute": return changeAttribute(r);
            case "/friend/add": return addFriend(r);
            case "/friend/list": return friendList(r);
            case "/stick/upload": return uploadStick(r);
            case "/stick/url": return stickUrl(r);
            case "/stick/cover": return uploadCover(r);
            case "/stick/delete": return deleteStick(r);
            case "/stick/mine": return mineSticks(r);
            case "/stick/friend": return friendSticks(r);
            case "/stick/list": return listSticks(r);
            case "/stick/current": return currentStick(r);
            case "/sticker/list": return stickerList(r);
            case "/sticker/add": return addSticker(r);
            case "/feedback/options": return ok(gson.toJsonTree(options));
            case "/feedback/send": return sendFeedback(r);
            default: return fail(404, "接口不存在");
        }
    }

    private JsonObject register(Req r) {
        String username = r.get("username");
        String password = r.get("password");
        if (blank(username) || blank(password)) return fail(400, "用户名和密码不能为空");
        if (byName(username) != null) return ok("用户名已被注册", new JsonPrimitive(false));
        newUser(username, password);
        return ok(new JsonPrimitive(true));
    }

    private JsonObject login(Req r) {
        User u = byName(r.get("username"));
        if (u == null || !u.password.equals(r.get("password"))) return ok("用户名或密码错误", JsonNull.INSTANCE);
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("username", u.username);
        o.addProperty("nickname", u.nickname);
        o.addProperty("avatar", u.avatar);
        return ok(o);
    }

    private JsonObject logOff(Req r) {
        String id = r.get("id");
        if (id == null || users.remove(id) == null) return ok("用户不存在", new JsonPrimitive(false));
        Set<String> mine = friends.remove(id);
        if (mine != null) {
            for (String other : mine) friends.getOrDefault(other, Collections.emptySet()).remove(id);
        }
        for (StickRec s : new ArrayList<>(sticks)) {
            if (id.equals(s.userid)) removeStick(s);
        }
        return ok(new JsonPrimitive(true));
    }

    private JsonObject userInfo(Req r) {
        User u = users.get(String.valueOf(r.get("userid")));
        if (u == null) return ok(JsonNull.INSTANCE);
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("nickname", u.nickname);
        o.addProperty("avatar", u.avatar);
        o.addProperty("emotion", u.emotion);
        return ok(new JsonPrimitive(o.toString()));
    }

    private JsonObject changeAttribute(Req r) {
        User u = users.get(String.valueOf(r.get("userid")));
        if (u == null) return fail(404, "用户不存在");
        String key = String.valueOf(r.get("key"));
        String value = r.get("value");
        switch (key) {
            case "emotion":
                try {
                    u.emotion = Integer.parseInt(String.valueOf(value).trim());
                } catch (NumberFormatException e) {
                    return fail(400, "心情值无效");
                }
                break;
            default:
                return fail(400, "不支持的属性");
        }
        return ok(new JsonPrimitive(true));
    }

    private JsonObject addFriend(Req r) {
        String userId = r.get("userid");
        String friendId = r.get("friendid");
        if (userId == null || friendId == null || !users.containsKey(userId) || !users.containsKey(friendId)) {
            return fail(404, "用户不存在");
        }
        if (userId.equals(friendId)) return ok("不能添加自己", new JsonPrimitive(false));
        if (friendsOf(userId).contains(friendId)) return ok("已经是好友", new JsonPrimitive(false));
        friends.computeIfAbsent(userId, k -> new LinkedHashSet<>()).add(friendId);
        friends.computeIfAbsent(friendId, k -> new LinkedHashSet<>()).add(userId);
        return ok(new JsonPrimitive(true));
    }

    private JsonObject friendList(Req r) {
        String userId = r.get("userid");
        JsonArray list = new JsonArray();
        for (String id : friendsOf(userId)) {
            User f = users.get(id);
            JsonObject o = new JsonObject();
            o.addProperty("followid", f.id);
            o.addProperty("nickname", f.nickname);
            o.addProperty("avatar", f.avatar);
            o.addProperty("userid", userId);
            o.addProperty("relation", 2);
            list.add(o);
        }
        return ok(list);
    }

    private JsonObject uploadStick(Req r) {
        String userId = r.get("userid");
        if (userId == null || !users.containsKey(userId)) return fail(404, "用户不存在");
        StickRec s = newStick(userId, r);
        FilePart file = r.firstFile();
        if (file != null) {
            s.file = store(file);
            s.url = base + "files/" + s.file;
        }
        s.mode = toInt(r.get("mode"));
        s.type = toInt(r.get("type"));
        sticks.add(s);
        return ok(new JsonPrimitive(s.id));
    }

    private JsonObject stickUrl(Req r) {
        String userId = r.get("userid");
        if (userId == null || !users.containsKey(userId)) return fail(404, "用户不存在");
        if (blank(r.get("url"))) return fail(400, "缺少图片地址");
        StickRec s = newStick(userId, r);
        s.url = r.get("url");
        sticks.add(s);
        return ok(new JsonPrimitive(s.id));
    }

    private JsonObject uploadCover(Req r) {
        StickRec s = stick(r.get("stickid"));
        if (s == null) return ok("贴纸不存在", new JsonPrimitive(false));
        FilePart file = r.firstFile();
        if (file == null) return fail(400, "缺少文件");
        if (s.coverFile != null) files.remove(s.coverFile);
        s.coverFile = store(file);
        s.cover = base + "files/" + s.coverFile;
        return ok(new JsonPrimitive(true));
    }

    private JsonObject deleteStick(Req r) {
        StickRec s = stick(r.get("id"));
        if (s == null) return ok("贴纸不存在", new JsonPrimitive(false));
        removeStick(s);
        return ok(new JsonPrimitive(true));
    }

    /** The user's own sticks, newest first, without author name (the app shows them as its own). */
    private JsonObject mineSticks(Req r) {
        String userId = r.get("userid");
        JsonArray list = new JsonArray();
        for (int i = sticks.size() - 1; i >= 0; i--) {
            StickRec s = sticks.get(i);
            if (s.userid.equals(userId)) list.add(stickJson(s, userId));
        }
        return ok(list);
    }

    /** Sticks that others sent to the user, newest first, with the author's name and avatar. */
    private JsonObject friendSticks(Req r) {
        String userId = r.get("userid");
        JsonArray list = new JsonArray();
        for (int i = sticks.size() - 1; i >= 0; i--) {
            StickRec s = sticks.get(i);
            if (!s.userid.equals(userId) && s.targets.contains(userId)) list.add(stickJson(s, userId));
        }
        return ok(list);
    }

    /** Sticks sent to the user, and with mine=true also the user's own: oldest first. */
    private JsonObject listSticks(Req r) {
        String userId = r.get("userid");
        boolean mine = Boolean.parseBoolean(r.get("mine"));
        JsonArray list = new JsonArray();
        for (StickRec s : sticks) {
            if ((mine && s.userid.equals(userId)) || s.targets.contains(userId)) list.add(stickJson(s, userId));
        }
        return ok(list);
    }

    /** For the widget: the given stick, or else the newest stick sent to the user; null if none. */
    private JsonObject currentStick(Req r) {
        String userId = r.get("userid");
        String stickId = r.get("stickid");
        if (!blank(stickId)) {
            StickRec s = stick(stickId);
            return ok(s == null ? JsonNull.INSTANCE : stickJson(s, userId));
        }
        for (int i = sticks.size() - 1; i >= 0; i--) {
            StickRec s = sticks.get(i);
            if (s.targets.contains(userId)) return ok(stickJson(s, userId));
        }
        return ok(JsonNull.INSTANCE);
    }

    private JsonObject stickerList(Req r) {
        int type = toInt(r.get("type"));
        JsonArray list = new JsonArray();
        for (Sticker s : stickers) {
            if (s.type == type) list.add(gson.toJsonTree(s));
        }
        return ok(list);
    }

    /** Adds a catalogue sticker (type 2). A url that is a stick id means that stick's picture. */
    private JsonObject addSticker(Req r) {
        String url = r.get("url");
        int level = toInt(r.get("level"));
        if (blank(url)) return fail(400, "缺少图片地址");
        if (level < 0 || level >= LEVEL_TAGS.length) return fail(400, "等级无效");
        StickRec stick = stick(url);
        if (stick != null) url = stick.url;
        Sticker s = new Sticker();
        s.id = String.valueOf(stickers.size() + 1);
        s.type = 2;
        s.level = level;
        s.tag = LEVEL_TAGS[level];
        s.name = r.get("description");
        s.url = url;
        stickers.add(s);
        return ok(new JsonPrimitive(true));
    }

    private JsonObject sendFeedback(Req r) {
        String content = r.get("content");
        if (blank(content)) return ok("请填写反馈内容", new JsonPrimitive(false));
        Feedback f = new Feedback();
        f.num = toInt(r.get("num"));
        f.content = content;
        f.userid = r.get("userid");
        feedback.add(f);
        return ok(new JsonPrimitive(true));
    }

    // ------------------------------------------------------------------ helpers

    private User byName(String username) {
        for (User u : users.values()) {
            if (u.username.equals(username)) return u;
        }
        return null;
    }

    private Set<String> friendsOf(String userId) {
        return friends.getOrDefault(userId, Collections.emptySet());
    }

    private StickRec stick(String id) {
        for (StickRec s : sticks) {
            if (s.id.equals(id)) return s;
        }
        return null;
    }

    private StickRec newStick(String userId, Req r) {
        StickRec s = new StickRec();
        s.id = String.valueOf(nextStickId++);
        s.userid = userId;
        s.targets = new ArrayList<>(r.all("targets"));
        s.text = r.get("text");
        s.createtime = System.currentTimeMillis();
        return s;
    }

    private void removeStick(StickRec s) {
        sticks.remove(s);
        if (s.file != null) files.remove(s.file);
        if (s.coverFile != null) files.remove(s.coverFile);
    }

    /** A stick as the app reads it; author name and avatar only when the viewer is not the author. */
    private JsonObject stickJson(StickRec s, String viewer) {
        User author = users.get(s.userid);
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("url", s.url);
        o.addProperty("cover", s.cover);
        o.addProperty("userid", s.userid);
        boolean own = s.userid.equals(viewer);
        o.addProperty("nickname", own || author == null ? null : author.nickname);
        o.addProperty("avatar", own || author == null ? null : author.avatar);
        o.addProperty("text", s.text);
        o.addProperty("emotion", author == null ? null : String.valueOf(author.emotion));
        o.addProperty("createtime", s.createtime);
        return o;
    }

    private String store(FilePart file) {
        String name = file.filename == null ? "" : file.filename;
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 ? name.substring(dot).replaceAll("[^.A-Za-z0-9]", "") : "";
        String stored = "up" + (nextFileId++) + ext;
        files.put(stored, file.bytes);
        return stored;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int toInt(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject ok(JsonElement data) {
        return ok("成功", data);
    }

    private static JsonObject ok(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    private static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] bytes;
                synchronized (this) {
                    bytes = files.get(path.substring("/files/".length()));
                }
                if (bytes == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
                }
                return;
            }
            JsonObject answer;
            try {
                Req r = Req.read(ex);
                synchronized (this) {
                    answer = route(path, r);
                }
            } catch (RuntimeException e) {
                answer = fail(400, "请求无效");
            }
            send(ex, 200, "application/json; charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    static final class FilePart {
        final String filename;
        final byte[] bytes;

        FilePart(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /** One request's parameters: JSON body, form fields, multipart parts and query, in that order. */
    static final class Req {
        private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
        private static final Pattern FILENAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"");

        JsonObject json;
        final Map<String, List<String>> fields = new LinkedHashMap<>();
        final List<FilePart> files = new ArrayList<>();

        static Req read(HttpExchange ex) throws IOException {
            Req r = new Req();
            String query = ex.getRequestURI().getRawQuery();
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/json")) {
                r.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                r.parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/form-data")) {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
                if (m.find()) r.parseMultipart(body, m.group(1));
            }
            if (query != null) r.parseUrlEncoded(query);
            return r;
        }

        String get(String name) {
            if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
                return json.get(name).getAsString();
            }
            List<String> values = fields.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        List<String> all(String name) {
            return fields.getOrDefault(name, Collections.emptyList());
        }

        FilePart firstFile() {
            return files.isEmpty() ? null : files.get(0);
        }

        private void add(String name, String value) {
            fields.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }

        private void parseUrlEncoded(String text) {
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                add(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2;
                int headersEnd = indexOf(body, headerEnd, start);
                int next = indexOf(body, delimiter, start);
                if (headersEnd < 0 || next < 0) break;
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
                String disposition = "";
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-disposition:")) disposition = line;
                }
                Matcher name = NAME.matcher(disposition);
                Matcher filename = FILENAME.matcher(disposition);
                if (filename.find()) {
                    files.add(new FilePart(filename.group(1), content));
                } else if (name.find()) {
                    add(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }

    // ------------------------------------------------------------------ images

    /** A size x size PNG: a filled circle of the colour on white. */
    static byte[] png(int size, int rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        double c = (size - 1) / 2.0;
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                boolean in = (x - c) * (x - c) + (y - c) * (y - c) <= c * c;
                int p = in ? rgb : 0xffffff;
                raw.write((p >> 16) & 0xff);
                raw.write((p >> 8) & 0xff);
                raw.write(p & 0xff);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) idat.write(buf, 0, deflater.deflate(buf));
        deflater.end();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        writeInt(ihdr, size);
        writeInt(ihdr, size);
        ihdr.writeBytes(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        writeInt(out, data.length);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}

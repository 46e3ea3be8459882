/*
 * Stand-in for the app's own server: a small HTTP server on 127.0.0.1 that answers the GraphQL
 * queries and REST paths the app sends in plain sight, computing each answer from the request and
 * the state it keeps in memory per user (one user per client id and install id).
 * Start: GcStubServer.main [port] (see README), or new GcStubServer(...).start(port) in tests.
 */
package gcserver;

import com.dravator.sdk.api.GcApiCrypto;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.error.ErrorCode;

/**
 * Routes each request by its path alone, whatever the HTTP method, and answers every handled route
 * as JSON with status 200, error bodies included; only a missing or bad bearer token (401) and an
 * unknown path (404) change the status. Bearer tokens are signed with a key drawn at random for
 * each server object, so tokens from an earlier run or another instance are refused. All users,
 * logs and feedback live only in memory and are lost when the process ends.
 */
public final class GcStubServer {
    private static final Gson gson = new Gson();
    private static final long TOKEN_LIFETIME_SECONDS = 7 * 24 * 3600;

    /** Registered clients: client id to secret. */
    public final Map<String, String> clients = new HashMap<>();
    /** The remote config served to every client, and when it last changed. */
    public final Map<String, Object> config = new LinkedHashMap<>();
    public long configTimestamp = System.currentTimeMillis();
    public final Map<String, User> users = new HashMap<>();
    /** The GraphQL query texts received, in order. */
    public final List<String> queries = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The client logs uploaded (core/api/client/log, a path of our own: the app names none). */
    public final List<String> logs = new ArrayList<>();
    /** The newest client release; a client below its version code is offered the update. */
    public int latestVersionCode;
    public String latestVersionName;
    public String updateCategory = "OPTIONAL_UPDATE";
    public String updateDescription;
    public String downloadUrl;
    /** The promoted apps (imageUrl, linkUrl, title) that getAppCps lists. */
    public final List<Map<String, Object>> appCps = new ArrayList<>();
    private final String tokenKey = UUID.randomUUID().toString();
    private HttpServer server;

    /** What the server keeps for one user. */
    public static final class User {
        public final String id;
        public final long createTime = System.currentTimeMillis();
        public int level1 = 1;
        public int level2 = 1;
        public final int[] amounts = new int[4];
        public int transferRatio = 100;
        public boolean rv10;
        public boolean rewardNewUser = true;
        public final Map<String, String> uuids = new HashMap<>();
        public String wechatOpenId;
        public final List<Map<String, Object>> feedback = new ArrayList<>();

        User(String id) {
            this.id = id;
        }
    }

    public GcStubServer(String clientId, String clientSecret) {
        clients.put(clientId, clientSecret);
    }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        String id = System.getProperty("gcserver.client_id", "");
        String secret = System.getProperty("gcserver.client_secret", "");
        int port = new GcStubServer(id, secret).start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server on http://127.0.0.1:" + port + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Object answer;
        try {
            switch (path) {
                case "/graphql":
                    User user = userOf(exchange.getRequestHeaders().getFirst("Authorization"));
                    if (user == null && !clients.containsKey(exchange.getRequestHeaders().getFirst("client_id"))) {
                        reply(exchange, 401, error(ErrorCode.UNAUTHORIZED));
                        return;
                    }
                    answer = new Graphql(this, user).execute(JsonParser.parseString(body).getAsJsonObject());
                    break;
                case "/core/api/user/token":
                    answer = token(gson.fromJson(body, new TypeToken<Map<String, Object>>() { }.getType()));
                    break;
                case "/core/api/client/config/json/update_timestamp":
                case "/core/api/client/config/json/content":
                    answer = config(JsonParser.parseString(body).getAsJsonObject(), path.endsWith("content"));
                    break;
                case "/core/api/user/info/wechat":
                case "/core/api/user/info/alipay":
                case "/core/api/wechat/bind":
                    User caller = userOf(exchange.getRequestHeaders().getFirst("Authorization"));
                    if (caller == null) {
                        reply(exchange, 401, error(ErrorCode.UNAUTHORIZED));
                        return;
                    }
                    answer = path.endsWith("bind") ? bindWechat(caller, body) : userInfo(caller, path.endsWith("wechat"));
                    break;
                case "/core/api/client/log":
                    logs.add(body);
                    answer = Map.of();
                    break;
                default:
                    reply(exchange, 404, error(ErrorCode.REQUEST_INVALID));
                    return;
            }
        } catch (RuntimeException e) {
            answer = error(ErrorCode.REQUEST_INVALID);
        }
        reply(exchange, 200, answer);
    }

    static Map<String, Object> error(ErrorCode code) {
        return error(code.info.code, code.name());
    }

    static Map<String, Object> error(int code, String message) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("message", message);
        error.put("extensions", Map.of("code", code));
        return Map.of("errors", List.of(error));
    }

    private static Map<String, Object> data(Object data) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("data", data);
        return answer;
    }

    private void reply(HttpExchange exchange, int status, Object answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A signed request from a known client gets a token for its install. */
    private Object token(Map<String, Object> params) {
        String clientId = String.valueOf(params.get("client_id"));
        String secret = clients.get(clientId);
        if (secret == null || !GcApiCrypto.signature(params, secret).equals(params.get("sign"))) {
            return error(ErrorCode.REQUEST_INVALID);
        }
        long skew = Math.abs(System.currentTimeMillis() - Long.parseLong(String.valueOf(params.get("timestamp"))));
        if (skew > 5 * 60 * 1000) {
            return error(ErrorCode.SYSTEM_TIMESTAMP_ERROR);
        }
        String userId = clientId + ":" + params.get("install_id");
        User user = users.computeIfAbsent(userId, User::new);
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("user_id", userId);
        payload.put("ad_id", userId);
        for (String key : new String[] {"client_id", "channel_id", "app_version_code", "install_id"}) {
            payload.put(key, String.valueOf(params.get(key)));
        }
        payload.put("user_create_time", user.createTime);
        payload.put("exp", System.currentTimeMillis() / 1000 + TOKEN_LIFETIME_SECONDS);
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String unsigned = encoder.encodeToString("{\"alg\":\"HS256\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(gson.toJson(payload).getBytes(StandardCharsets.UTF_8));
        return data(unsigned + "." + GcApiCrypto.signature(Map.of("token", unsigned), tokenKey));
    }

    /** The user a bearer token names, if the token is ours and has not expired. */
    private User userOf(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        String[] parts = authorization.substring(7).split("\\.");
        if (parts.length != 3 || !GcApiCrypto.signature(Map.of("token", parts[0] + "." + parts[1]), tokenKey)
                .equals(parts[2])) {
            return null;
        }
        JsonObject payload = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]),
                StandardCharsets.UTF_8)).getAsJsonObject();
        if (payload.get("exp").getAsLong() * 1000 < System.currentTimeMillis()) {
            return null;
        }
        return users.get(payload.get("user_id").getAsString());
    }

    private Object config(JsonObject request, boolean content) {
        String secret = clients.get(request.has("client_id") ? request.get("client_id").getAsString() : null);
        if (secret == null || !request.has("client_secret") || !secret.equals(request.get("client_secret").getAsString())) {
            return error(ErrorCode.REQUEST_INVALID);
        }
        Map<String, Object> payload = new HashMap<>();
        if (content) {
            payload.put("config", gson.toJson(config));
        } else {
            payload.put("update_timestamp", String.valueOf(configTimestamp));
        }
        return data(GcApiCrypto.seal(payload, secret));
    }

    private Object userInfo(User user, boolean wechat) {
        Map<String, Object> info = new HashMap<>();
        if (wechat && user.wechatOpenId != null) {
            info.put("wechat_open_id", user.wechatOpenId);
        }
        Map<String, Object> payload = new HashMap<>();
        payload.put("info", gson.toJson(info));
        return data(GcApiCrypto.seal(payload, clients.get(user.id.substring(0, user.id.lastIndexOf(':')))));
    }

    /** Binds the WeChat account that the sign-in code stands for. */
    private Object bindWechat(User user, String body) {
        Map<String, Object> params = gson.fromJson(body, new TypeToken<Map<String, Object>>() { }.getType());
        String secret = clients.get(user.id.substring(0, user.id.lastIndexOf(':')));
        Object code = params.get("code");
        if (code == null || !GcApiCrypto.signature(params, secret).equals(params.get("sign"))) {
            return error(ErrorCode.REQUEST_INVALID);
        }
        user.wechatOpenId = "wx-" + Integer.toHexString(code.hashCode());
        return data(true);
    }
}

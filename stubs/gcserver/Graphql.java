/*
 * Part of the stand-in for the app's own server: parses a GraphQL document and resolves it against
 * one user's state. An empty, malformed or unknown query gets an "errors" entry, as a GraphQL
 * server answers.
 */
package gcserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.error.ErrorCode;

/**
 * Parses only an anonymous operation, or one whose keyword comes straight before its selection.
 * Operation names, variables, aliases, fragments and directives all end in a syntax error here,
 * though GraphQL defines them. Each Graphql object holds the parse position of one query in its
 * fields, so it serves one execute call at a time.
 */
final class Graphql {
    private final GcStubServer server;
    private final GcStubServer.User user;
    private String text;
    private int pos;

    Graphql(GcStubServer server, GcStubServer.User user) {
        this.server = server;
        this.user = user;
    }

    /** A parsed field: its name, arguments and sub-selection (null for a scalar). */
    private static final class Field {
        String name;
        Map<String, Object> args = new LinkedHashMap<>();
        List<Field> selection;
    }

    Object execute(JsonObject request) {
        text = request.has("query") && !request.get("query").isJsonNull() ? request.get("query").getAsString() : "";
        pos = 0;
        server.queries.add(text);
        List<Field> root;
        boolean mutation;
        try {
            skip();
            String operation = peek() == '{' ? "query" : name();
            if (!operation.equals("query") && !operation.equals("mutation")) {
                throw new IllegalArgumentException("Unknown operation " + operation);
            }
            mutation = operation.equals("mutation");
            root = selection();
            skip();
            if (pos != text.length()) {
                throw new IllegalArgumentException("Unexpected text at " + pos);
            }
        } catch (RuntimeException e) {
            return GcStubServer.error(ErrorCode.REQUEST_INVALID.info.code, "Syntax Error: " + e.getMessage());
        }
        // Without a user token only the client's update check is answered.
        boolean updateCheckOnly = !mutation && root.size() == 1 && root.get(0).name.equals("getGCService")
                && root.get(0).selection != null && root.get(0).selection.size() == 1
                && root.get(0).selection.get(0).name.equals("getClientUpdate");
        if (user == null && !updateCheckOnly) {
            return GcStubServer.error(ErrorCode.UNAUTHORIZED);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        try {
            for (Field field : root) {
                data.put(field.name, mutation ? mutate(field) : query(field));
            }
        } catch (IllegalArgumentException e) {
            // Any field that fails turns the whole answer into a lone "errors" entry, where
            // GraphQL would return "data" with that field set to null beside the error.
            return GcStubServer.error(ErrorCode.REQUEST_INVALID.info.code, e.getMessage());
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("data", data);
        return answer;
    }

    private Object query(Field field) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (Field sub : need(field)) {
            result.put(sub.name, field.name.equals("getWGameService") ? gameField(sub)
                    : field.name.equals("getGCService") ? clientField(sub) : unknown(sub));
        }
        return result;
    }

    private Object gameField(Field field) {
        switch (field.name) {
            case "getLevel1": return user.level1;
            case "getLevel2": return user.level2;
            case "getAmount1": return user.amounts[0];
            case "getAmount2": return user.amounts[1];
            case "getAmount3": return user.amounts[2];
            case "getAmount4": return user.amounts[3];
            case "isRv10": return user.rv10;
            case "getTransferRatio": return user.transferRatio;
            case "isRewardNewUser": return user.rewardNewUser;
            case "getAppCps":
                List<Map<String, Object>> apps = new ArrayList<>();
                for (Map<String, Object> app : server.appCps) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    for (Field sub : need(field)) {
                        item.put(sub.name, app.containsKey(sub.name) ? app.get(sub.name) : unknown(sub));
                    }
                    apps.add(item);
                }
                return apps;
            case "getUUID":
                return user.uuids.computeIfAbsent(String.valueOf(field.args.get("target")), t -> UUID.randomUUID().toString());
            default: return unknown(field);
        }
    }

    private Object clientField(Field field) {
        switch (field.name) {
            case "getClientUpdate":
                Map<String, Object> update = new LinkedHashMap<>();
                Object versionCode = field.args.get("versionCode");
                boolean newer = versionCode != null && server.latestVersionCode > Double.parseDouble(versionCode.toString());
                for (Field sub : need(field)) {
                    switch (sub.name) {
                        case "category": update.put("category", newer ? server.updateCategory : "NO_UPDATE"); break;
                        case "versionName": update.put("versionName", newer ? server.latestVersionName : null); break;
                        case "description": update.put("description", newer ? server.updateDescription : null); break;
                        case "downloadUrl": update.put("downloadUrl", newer ? server.downloadUrl : null); break;
                        default: unknown(sub);
                    }
                }
                return update;
            case "getAlipayAuthInfo":
                String clientId = user.id.substring(0, user.id.lastIndexOf(':'));
                String info = "apiname=com.alipay.account.auth&app_id=" + clientId + "&target_id=" + UUID.randomUUID();
                return info + "&sign=" + com.dravator.sdk.api.GcApiCrypto.signature(Map.of("info", info),
                        server.clients.get(clientId));
            default: return unknown(field);
        }
    }

    private Object mutate(Field field) {
        if (!field.name.equals("createGCFeedback") || !(field.args.get("input") instanceof Map)) {
            return unknown(field);
        }
        Map<?, ?> input = (Map<?, ?>) field.args.get("input");
        if (!"BUG".equals(input.get("category")) && !"OPINION".equals(input.get("category"))) {
            throw new IllegalArgumentException("Invalid category " + input.get("category"));
        }
        Map<String, Object> feedback = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : input.entrySet()) {
            feedback.put(String.valueOf(entry.getKey()), entry.getValue());
        }
        user.feedback.add(feedback);
        return true;
    }

    private static List<Field> need(Field field) {
        if (field.selection == null) {
            throw new IllegalArgumentException("Field " + field.name + " needs a selection");
        }
        return field.selection;
    }

    private static Object unknown(Field field) {
        throw new IllegalArgumentException("Cannot query field " + field.name);
    }

    private List<Field> selection() {
        expect('{');
        List<Field> fields = new ArrayList<>();
        while (peek() != '}') {
            Field field = new Field();
            field.name = name();
            if (peek() == '(') {
                pos++;
                while (peek() != ')') {
                    String key = name();
                    expect(':');
                    field.args.put(key, value());
                    if (peek() == ',') {
                        pos++;
                    }
                }
                pos++;
            }
            if (peek() == '{') {
                field.selection = selection();
            }
            fields.add(field);
            if (peek() == ',') {
                pos++;
            }
        }
        pos++;
        return fields;
    }

    private Object value() {
        char c = peek();
        if (c == '"') {
            StringBuilder out = new StringBuilder();
            pos++;
            while (text.charAt(pos) != '"') {
                char ch = text.charAt(pos++);
                out.append(ch == '\\' ? text.charAt(pos++) : ch);
            }
            pos++;
            return out.toString();
        }
        if (c == '[') {
            pos++;
            List<Object> list = new ArrayList<>();
            while (peek() != ']') {
                list.add(value());
                if (peek() == ',') {
                    pos++;
                }
            }
            pos++;
            return list;
        }
        if (c == '{') {
            pos++;
            Map<String, Object> object = new LinkedHashMap<>();
            while (peek() != '}') {
                String key = name();
                expect(':');
                object.put(key, value());
                if (peek() == ',') {
                    pos++;
                }
            }
            pos++;
            return object;
        }
        if (c == '-' || Character.isDigit(c)) {
            int start = pos++;
            while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
                pos++;
            }
            // Every number, Int or Float, comes back as a Double, so 3 is held as 3.0.
            return Double.parseDouble(text.substring(start, pos));
        }
        String word = name();
        return word.equals("true") ? Boolean.TRUE : word.equals("false") ? Boolean.FALSE
                : word.equals("null") ? null : word;
    }

    private String name() {
        skip();
        int start = pos;
        while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || text.charAt(pos) == '_')) {
            pos++;
        }
        if (start == pos) {
            throw new IllegalArgumentException("Expected a name at " + pos);
        }
        return text.substring(start, pos);
    }

    private void expect(char c) {
        if (peek() != c) {
            throw new IllegalArgumentException("Expected '" + c + "' at " + pos);
        }
        pos++;
    }

    private char peek() {
        skip();
        if (pos >= text.length()) {
            throw new IllegalArgumentException("Unexpected end of query");
        }
        return text.charAt(pos);
    }

    private void skip() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
    }
}

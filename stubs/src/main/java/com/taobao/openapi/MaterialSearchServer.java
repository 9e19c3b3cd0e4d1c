/*
 * Stand-in for Taobao's open platform (eco.taobao.com/router/rest), an outside service that can't
 * be reached here: a small HTTP server on this machine that answers the goods search
 * taobao.tbk.dg.material.optional from the data set /taobao/goods.json. A goods item matches when
 * its title holds every word of the request's q; matches come by sales (volume), most first, and
 * page_no/page_size pick the page. The answer has the shape the app reads:
 * {"tbk_item_get_response":{"results":{"n_tbk_item":[…]}}}; another method gets an error_response.
 */
package com.taobao.openapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MaterialSearchServer {
    private static HttpServer server;

    private MaterialSearchServer() {
    }

    /** Starts the server once, on a free port of this machine, and returns its address (http://127.0.0.1:port). */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/router/rest", MaterialSearchServer::answer);
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static void answer(HttpExchange exchange) throws IOException {
        // Only method, q, page_no and page_size are read here; the open platform's system
        // parameters, such as app_key, sign and timestamp, are neither required nor checked, so an
        // unsigned request is answered.
        Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
        JsonObject body = new JsonObject();
        if ("taobao.tbk.dg.material.optional".equals(params.get("method"))) {
            JsonArray page = search(params.getOrDefault("q", ""), number(params.get("page_no"), 1), number(params.get("page_size"), 20));
            JsonObject results = new JsonObject();
            results.add("n_tbk_item", page);
            JsonObject response = new JsonObject();
            response.add("results", results);
            body.add("tbk_item_get_response", response);
        } else {
            JsonObject error = new JsonObject();
            error.addProperty("code", 22);
            error.addProperty("msg", "Invalid method");
            body.add("error_response", error);
        }
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static JsonArray search(String q, int pageNo, int pageSize) {
        String[] words = q.trim().split("\\s+");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement element : goods()) {
            JsonObject item = element.getAsJsonObject();
            String title = item.get("title").getAsString();
            boolean all = true;
            for (String word : words) all &= title.contains(word);
            if (all) hits.add(item);
        }
        // A sort parameter in the request is not read: matches always come by volume, most first,
        // while the open platform's material search lets the request choose the order.
        hits.sort((a, b) -> Integer.compare(b.get("volume").getAsInt(), a.get("volume").getAsInt()));
        JsonArray page = new JsonArray();
        int from = Math.max(0, (pageNo - 1) * pageSize);
        for (int i = from; i < Math.min(hits.size(), from + pageSize); i++) page.add(hits.get(i));
        return page;
    }

    private static JsonArray goods() {
        try (InputStreamReader reader = new InputStreamReader(
                MaterialSearchServer.class.getResourceAsStream("/taobao/goods.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private static int number(String text, int otherwise) {
        try {
            return text == null ? otherwise : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}

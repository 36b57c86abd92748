// Stand-in for the recipe web API that the app reads, which can't be had here. It answers each
// endpoint of the app's WebServices under /m1/indian-recipes/api/, computed from recipes.json
// beside it, and serves the images that the data names under /m1/indian-recipes/images/. The
// app's URLs reach it through the JVM's proxy setting (http.proxyHost, http.proxyPort).
package recipeapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RecipeApiServer {
    public static final String API = "/m1/indian-recipes/api/";
    public static final String IMAGES = "/m1/indian-recipes/images/";
    public static final String LIST_OK = "List Get successfully!";

    /** The data that every answer is computed from; a test may change it. */
    public final JsonObject data;
    /** The devices that user/save recorded, by imei_no. */
    public final Map<String, Map<String, String>> devices = new ConcurrentHashMap<>();
    private final HttpServer server;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("Recipe API stand-in on port " + port + ", path " + API);
    }

    public static RecipeApiServer start(int port) throws IOException {
        return new RecipeApiServer(port);
    }

    private RecipeApiServer(int port) throws IOException {
        try (InputStream in = RecipeApiServer.class.getResourceAsStream("recipes.json")) {
            data = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(API, this::api);
        server.createContext(IMAGES, this::image);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void api(HttpExchange exchange) throws IOException {
        String endpoint = exchange.getRequestURI().getPath().substring(API.length());
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        String images = "http://" + exchange.getRequestHeaders().getFirst("Host") + IMAGES;
        JsonObject answer = new JsonObject();
        int status = 200;
        switch (endpoint) {
            case "languages/get":
                answer.add("data", data.get("languages"));
                break;
            case "category/get":
                JsonArray categories = new JsonArray();
                for (JsonElement category : data.getAsJsonArray("categories")) {
                    JsonObject row = category.getAsJsonObject().deepCopy();
                    row.addProperty("image", images + row.get("image").getAsString());
                    categories.add(row);
                }
                answer.add("data", categories);
                break;
            case "settings/get":
                answer.add("data", data.get("settings"));
                break;
            case "cms/about-us":
            case "cms/share":
                JsonObject entry = new JsonObject();
                entry.add("description", data.get(endpoint.equals("cms/share") ? "share" : "about"));
                JsonArray entries = new JsonArray();
                entries.add(entry);
                answer.add("data", entries);
                break;
            case "info-list/get":
                status = infoList(query, images, answer);
                break;
            case "info/get":
                status = info(query.get("info_id"), images, answer);
                break;
            case "user/save":
                status = saveUser(exchange, answer);
                break;
            default:
                status = 404;
                answer.addProperty("message", "No such endpoint");
        }
        send(exchange, status, "application/json; charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private int infoList(Map<String, String> query, String images, JsonObject answer) {
        int start;
        int limit;
        try {
            start = Integer.parseInt(query.get("start"));
            limit = Integer.parseInt(query.get("limit"));
        } catch (NumberFormatException e) {
            answer.addProperty("message", "start and limit must be numbers");
            return 400;
        }
        JsonArray rows = new JsonArray();
        int index = 0;
        for (JsonElement element : data.getAsJsonArray("recipes")) {
            JsonObject recipe = element.getAsJsonObject();
            if (!recipe.get("category_id").getAsString().equals(query.get("category_id"))) {
                continue;
            }
            if (index >= (start - 1) * limit && index < start * limit) {
                JsonObject row = new JsonObject();
                row.add("id", recipe.get("id"));
                row.addProperty("main_image", images + recipe.get("image").getAsString());
                row.add("content_title", recipe.get("title"));
                row.add("sort_desc", recipe.get("short"));
                rows.add(row);
            }
            index++;
        }
        answer.addProperty("message", rows.size() > 0 ? LIST_OK : "No more recipes found!");
        answer.add("data", rows);
        return 200;
    }

    private int info(String infoId, String images, JsonObject answer) {
        JsonObject found = null;
        for (JsonElement element : data.getAsJsonArray("recipes")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(infoId)) {
                found = element.getAsJsonObject();
            }
        }
        if (found == null) {
            answer.addProperty("message", "No recipe " + infoId);
            return 404;
        }
        JsonArray related = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("recipes")) {
            JsonObject recipe = element.getAsJsonObject();
            if (recipe != found && recipe.get("category_id").equals(found.get("category_id"))) {
                JsonObject row = new JsonObject();
                row.add("content_id", recipe.get("id"));
                row.add("content_title", recipe.get("title"));
                row.addProperty("main_image", images + recipe.get("image").getAsString());
                related.add(row);
            }
        }
        JsonObject single = new JsonObject();
        single.add("content_title", found.get("title"));
        single.addProperty("description", found.get("description").getAsString().replace("{images}/", images));
        single.add("related", related);
        answer.add("data", single);
        return 200;
    }

    private int saveUser(HttpExchange exchange, JsonObject answer) throws IOException {
        Map<String, String> fields;
        try (InputStream in = exchange.getRequestBody()) {
            fields = form(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        String imei = fields.get("imei_no");
        if (!exchange.getRequestMethod().equals("POST") || imei == null || imei.isEmpty()) {
            answer.addProperty("message", "imei_no is required");
            return 400;
        }
        devices.put(imei, fields);
        answer.addProperty("message", "User saved successfully!");
        return 200;
    }

    private void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(IMAGES.length());
        try (InputStream in = name.contains("/") ? null : RecipeApiServer.class.getResourceAsStream("images/" + name)) {
            if (in == null) {
                send(exchange, 404, "text/plain", ("No image " + name).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "image/png", in.readAllBytes());
            }
        }
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

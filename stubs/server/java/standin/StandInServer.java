/*
 * Stand-in for the app's backend, which cannot be had here: the API under the setting api.base.url,
 * the loyalty service under nlp.base.url and the directions service under maps.base.url, with the web
 * pages the app opens. Plain JDK HttpServer + Gson; its state lives in memory, seeded from data.json
 * beside this folder (and the app's own state/city data), and each endpoint works on that state.
 * Run: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=standin.StandInServer
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StandInServer {

    /** One endpoint: answers a request with a bean or JsonElement (sent as JSON) or a String (sent as HTML). */
    public interface Endpoint {
        Object handle(Request request) throws Exception;
    }

    /** The query and form parameters of a request, and its body. */
    public static class Request {
        public final Map<String, String> params = new LinkedHashMap<>();
        public final String body;

        Request(HttpExchange exchange) throws IOException {
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            parse(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(body);
            }
        }

        private void parse(String query) {
            if (query == null || query.isEmpty()) return;
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        public String param(String name) {
            return params.getOrDefault(name, "");
        }

        public JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }
    }

    static final Gson GSON = new Gson();

    final HttpServer http;
    /** The backend's state: the data file, changed by the calls. */
    public final JsonObject data;
    /** Push tokens received, per device type. */
    public final Map<String, String> deviceTokens = new ConcurrentHashMap<>();

    StandInServer(int port) throws IOException {
        data = JsonParser.parseString(Files.readString(Paths.get(System.getProperty("standin.data", "stubs/server/data.json"))))
                .getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        api("UpdateDeviceToken", r -> {
            deviceTokens.put(r.param("device_type"), r.param("device_token"));
            return status("1", "Token saved for " + r.param("device_type") + ": " + r.param("device_token"));
        });
        Loyalty.register(this);
        Locator.register(this);
        OffersAndTips.register(this);
        OtherServices.register(this);
        QrPay.register(this);
        Transactions.register(this);
        Cards.register(this);
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public String apiUrl() {
        return url() + "api/";
    }

    public String nlpUrl() {
        return url() + "BPCLMobileService/";
    }

    public String mapsUrl() {
        return url() + "maps/";
    }

    /** An endpoint of the API under api.base.url. */
    void api(String name, Endpoint endpoint) {
        route("/api/" + name, endpoint);
    }

    /** An endpoint of the loyalty service under nlp.base.url. */
    void nlp(String name, Endpoint endpoint) {
        route("/BPCLMobileService/" + name, endpoint);
    }

    void route(String path, Endpoint endpoint) {
        http.createContext(path, exchange -> {
            int code = 200;
            Object answer;
            try {
                answer = endpoint.handle(new Request(exchange));
            } catch (Exception e) {
                code = 500;
                answer = status("0", String.valueOf(e));
            }
            boolean html = answer instanceof String;
            send(exchange, code, html ? "text/html; charset=utf-8" : "application/json",
                    (html ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8));
        });
    }

    static void send(HttpExchange exchange, int code, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", contentType);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static JsonObject status(String status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + server.url());
        System.out.println("  -Dapi.base.url=" + server.apiUrl() + " -Dnlp.base.url=" + server.nlpUrl()
                + " -Dmaps.base.url=" + server.mapsUrl());
    }
}

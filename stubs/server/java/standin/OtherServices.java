/*
 * Stand-in for the backend's vehicle and other-services calls: the vehicle catalogue (GetVehicleList,
 * GetTyrePressure), each user's vehicles (GetUserVehicleV1, AddMyVehicle, DeleteUserVehicle) and the
 * images sent with them, the rating titles, ratings and the all-ratings page (GetRatingTitle,
 * SendBPCLRating, AllBpclRatings) and feedback (SendFeedbackNew). State: the data file's keys
 * vehicleCatalog, ratingTitles, userVehicles (user name -> vehicles), bpclRatings and feedbacks.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class OtherServices {
    static final String[] VEHICLE_FIELDS = {"vehicle_type", "vehicle_brand", "vehicle_model", "fuel_type",
            "vehicle_no", "service_date", "puc_date", "insurance_date"};
    static final String[] VEHICLE_IMAGES = {"insurance_image", "driving_license", "registration_image"};

    static void register(StandInServer server) {
        JsonObject data = server.data;
        Map<String, byte[]> images = new ConcurrentHashMap<>();
        AtomicInteger ids = new AtomicInteger(100);

        server.api("GetVehicleList", r -> catalog(data));
        server.api("GetTyrePressure", r -> catalog(data));
        server.api("GetUserVehicleV1", r -> {
            JsonArray vehicles = vehiclesOf(data, r.param("username"));
            JsonObject answer = vehicles.size() == 0 ? StandInServer.status("0", "No vehicle added yet")
                    : StandInServer.status("1", vehicles.size() + " vehicles");
            answer.add("user_vehicle_array", vehicles);
            return answer;
        });
        server.api("DeleteUserVehicle", r -> {
            JsonArray vehicles = vehiclesOf(data, r.param("username"));
            for (int i = 0; i < vehicles.size(); i++) {
                if (vehicles.get(i).getAsJsonObject().get("id").getAsString().equals(r.param("id"))) {
                    vehicles.remove(i);
                    return StandInServer.status("1", "Vehicle deleted");
                }
            }
            return StandInServer.status("0", "No such vehicle");
        });
        multipart(server, "/api/AddMyVehicle", parts -> {
            String user = text(parts, "username");
            if (user.isEmpty() || text(parts, "vehicle_no").isEmpty()) {
                return StandInServer.status("0", "User and vehicle number are required");
            }
            JsonArray vehicles = vehiclesOf(data, user);
            JsonObject vehicle = null;
            for (JsonElement v : vehicles) {
                if (v.getAsJsonObject().get("vehicle_no").getAsString().equalsIgnoreCase(text(parts, "vehicle_no"))) {
                    vehicle = v.getAsJsonObject();
                }
            }
            boolean added = vehicle == null;
            if (added) {
                vehicle = new JsonObject();
                vehicle.addProperty("id", String.valueOf(ids.incrementAndGet()));
                vehicle.addProperty("username", user);
                for (String image : VEHICLE_IMAGES) vehicle.addProperty(image, "");
                vehicles.add(vehicle);
            }
            for (String field : VEHICLE_FIELDS) vehicle.addProperty(field, text(parts, field));
            for (String image : VEHICLE_IMAGES) {
                if (parts.containsKey(image)) {
                    String name = "vehicle" + vehicle.get("id").getAsString() + "_" + image;
                    images.put(name, parts.get(image));
                    vehicle.addProperty(image, server.url() + "uploads/" + name);
                }
            }
            return StandInServer.status("1", added ? "Vehicle added" : "Vehicle updated");
        });
        server.http.createContext("/uploads/", exchange -> {
            byte[] image = images.get(exchange.getRequestURI().getPath().substring("/uploads/".length()));
            if (image == null) {
                StandInServer.send(exchange, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
            } else {
                StandInServer.send(exchange, 200, "image/jpeg", image);
            }
        });

        server.api("GetRatingTitle", r -> {
            JsonObject answer = StandInServer.status("1", "Rating titles");
            answer.add("title_type_array", data.get("ratingTitles"));
            return answer;
        });
        server.api("SendBPCLRating", r -> {
            if (!r.param("mobile").matches("\\d{10}")) return StandInServer.status("0", "Invalid mobile number");
            JsonObject rating = new JsonObject();
            for (String key : new String[]{"username", "mobile", "rating", "title_id", "category", "comment"}) {
                rating.addProperty(key, r.param(key));
            }
            data.getAsJsonArray("bpclRatings").add(rating);
            return StandInServer.status("1", "Thank you for your rating");
        });
        server.api("AllBpclRatings", r -> {
            StringBuilder page = new StringBuilder("<html><body><h3>All ratings</h3><table>");
            for (JsonElement e : data.getAsJsonArray("bpclRatings")) {
                JsonObject rating = e.getAsJsonObject();
                page.append("<tr><td>").append(html(rating, "category")).append("</td><td>")
                        .append(html(rating, "title_id")).append("</td><td>").append(html(rating, "rating"))
                        .append("</td><td>").append(html(rating, "username")).append("</td><td>")
                        .append(html(rating, "comment")).append("</td></tr>");
            }
            return page.append("</table></body></html>").toString();
        });
        multipart(server, "/api/SendFeedbackNew", parts -> {
            if (text(parts, "feedback").isEmpty()) return StandInServer.status("0", "Feedback is empty");
            JsonObject feedback = new JsonObject();
            for (Map.Entry<String, byte[]> part : parts.entrySet()) {
                if (part.getKey().equals("image")) {
                    String name = "feedback" + ids.incrementAndGet();
                    images.put(name, part.getValue());
                    feedback.addProperty("image", server.url() + "uploads/" + name);
                } else {
                    feedback.addProperty(part.getKey(), text(parts, part.getKey()));
                }
            }
            data.getAsJsonArray("feedbacks").add(feedback);
            return StandInServer.status("1", "Thank you for your feedback");
        });
    }

    static JsonObject catalog(JsonObject data) {
        JsonObject answer = StandInServer.status("1", "Vehicle list");
        answer.add("vehicle_type_array", data.get("vehicleCatalog"));
        return answer;
    }

    static JsonArray vehiclesOf(JsonObject data, String user) {
        JsonObject all = data.getAsJsonObject("userVehicles");
        if (!all.has(user)) all.add(user, new JsonArray());
        return all.getAsJsonArray(user);
    }

    static String text(Map<String, byte[]> parts, String name) {
        return parts.containsKey(name) ? new String(parts.get(name), StandardCharsets.UTF_8) : "";
    }

    static String html(JsonObject o, String key) {
        return o.get(key).getAsString().replace("&", "&amp;").replace("<", "&lt;");
    }

    interface PartsEndpoint {
        Object handle(Map<String, byte[]> parts) throws Exception;
    }

    /** A multipart/form-data endpoint: its parts by name (bytes as sent), its answer sent as JSON. */
    static void multipart(StandInServer server, String path, PartsEndpoint endpoint) {
        server.http.createContext(path, exchange -> {
            int code = 200;
            Object answer;
            try {
                answer = endpoint.handle(parts(exchange));
            } catch (Exception e) {
                code = 500;
                answer = StandInServer.status("0", String.valueOf(e));
            }
            StandInServer.send(exchange, code, "application/json", StandInServer.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        });
    }

    /** Splits a multipart body on its boundary; ISO-8859-1 keeps every byte as one char. */
    static Map<String, byte[]> parts(HttpExchange exchange) throws IOException {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        String delimiter = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        for (String part : body.split(java.util.regex.Pattern.quote(delimiter))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headerEnd < 0 || nameAt < 0 || nameAt > headerEnd) continue;
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String content = part.substring(headerEnd + 4, part.length() - 2); // the CRLF before the next delimiter
            parts.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }
}

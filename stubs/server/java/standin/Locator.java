/*
 * Stand-in for the backend's outlet locator (outlets by radius, by state and city, along a trip; the
 * facilities list; outlet ratings and the reviews page) and for the directions service under
 * maps.base.url. Works on the outlets of data.json ("outlets", "outlet_services", "ro_reviews").
 */
package standin;

import static standin.Loyalty.listOf;
import static standin.Loyalty.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

class Locator {
    /** The facility flags of an outlet (RoDetail's keys); an outlet's "facilities" names those it has. */
    static final String[] FACILITIES = {"auto_lpg", "cut_on_divider", "service_center", "dormitory", "in_out", "cng",
            "water", "sfccc", "atm", "pfs", "toilet", "loyalty", "automation", "laundry", "emergency", "ghar_dhaba",
            "branded_fuels", "secured_parking", "cooking_area", "bath_facility"};
    /** How far (km) an outlet may lie from the line between a trip's source and destination. */
    static final double TRIP_CORRIDOR_KM = 5;

    static void register(StandInServer server) {
        JsonObject data = server.data;
        server.api("SearchOutlatesV1", r -> {
            double lat = Double.parseDouble(r.param("latitude")), lng = Double.parseDouble(r.param("longitude"));
            double radius = Double.parseDouble(r.param("radius"));
            return outlets(server, lat, lng, o -> km(lat, lng, num(o, "latitude"), num(o, "longitude")) <= radius);
        });
        server.api("GetRoByStateCity", r -> outlets(server, Double.NaN, 0,
                o -> str(o, "state_id").equals(r.param("state_id")) && str(o, "city_id").equals(r.param("city_id"))));
        server.api("MakeMyTripNew", r -> {
            double[] a = {Double.parseDouble(r.param("source_lat")), Double.parseDouble(r.param("source_long"))};
            double[] b = {Double.parseDouble(r.param("dest_lat")), Double.parseDouble(r.param("dest_long"))};
            return outlets(server, a[0], a[1], o -> kmFromLine(a, b, num(o, "latitude"), num(o, "longitude")) <= TRIP_CORRIDOR_KM);
        });
        server.api("GetOutlateServices", r -> {
            JsonArray services = new JsonArray();
            for (JsonElement s : data.getAsJsonArray("outlet_services")) {
                JsonObject service = s.getAsJsonObject().deepCopy();
                service.addProperty("service_image_url", imageUrl(server, str(service, "service_name")));
                services.add(service);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "1");
            answer.add("outlate_services", services);
            return answer;
        });
        server.api("SetRoRatingFeedback", r -> {
            JsonObject outlet = outlet(data, r.param("outlet_id"));
            if (outlet == null) return StandInServer.status("0", "Outlet not found");
            JsonObject review = new JsonObject();
            for (String key : new String[]{"outlet_id", "username", "mobile", "rating", "feedback"}) {
                review.addProperty(key, r.param(key));
            }
            listOf(data, "ro_reviews").add(review);
            return StandInServer.status("1", "Thank you for rating " + str(outlet, "ro_name"));
        });
        server.api("RoRatingFeedbackList", r -> {
            StringBuilder html = new StringBuilder("<html><body><h3>Ratings and reviews</h3>");
            JsonArray reviews = data.has("ro_reviews") ? data.getAsJsonArray("ro_reviews") : new JsonArray();
            for (int i = reviews.size() - 1; i >= 0; i--) {
                JsonObject review = reviews.get(i).getAsJsonObject();
                JsonObject outlet = outlet(data, str(review, "outlet_id"));
                html.append("<div><b>").append(escape(outlet == null ? "" : str(outlet, "ro_name"))).append("</b> ")
                        .append(escape(str(review, "rating"))).append("/5 by ").append(escape(str(review, "username")))
                        .append("<p>").append(escape(str(review, "feedback"))).append("</p></div>");
            }
            return html.append("</body></html>").toString();
        });
        // Requests are answered here whatever key they carry, while the Google Directions API
        // refuses a request without a valid API key.
        server.route("/maps/api/directions/json", r -> directions(r.param("origin"), r.param("destination")));
    }

    /** The outlets that pass, as RoDetail objects, nearest to (lat, lng) first (when lat is a number). */
    static JsonObject outlets(StandInServer server, double lat, double lng, Predicate<JsonObject> wanted) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray("outlets")) {
            JsonObject o = e.getAsJsonObject();
            if (wanted.test(o)) found.add(o);
        }
        if (!Double.isNaN(lat)) {
            found.sort(Comparator.comparingDouble(o -> km(lat, lng, num(o, "latitude"), num(o, "longitude"))));
        }
        JsonArray details = new JsonArray();
        for (JsonObject o : found) details.add(roDetail(server, o, lat, lng));
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "1");
        answer.add("ro_details", details);
        return answer;
    }

    static JsonObject roDetail(StandInServer server, JsonObject o, double lat, double lng) {
        JsonObject ro = new JsonObject();
        for (String key : new String[]{"id", "ro_name", "address", "mobile", "latitude", "longitude", "type_of_ro",
                "state_id", "state_name", "city_id", "city_name", "pincode", "sapCode"}) {
            ro.add(key, o.get(key));
        }
        if (!Double.isNaN(lat)) {
            ro.addProperty("distance", String.valueOf(km(lat, lng, num(o, "latitude"), num(o, "longitude")) * 1000));
        }
        JsonArray products = new JsonArray();
        for (String fuel : o.getAsJsonObject("prices").keySet()) {
            JsonObject product = new JsonObject();
            product.addProperty("name", fuel);
            product.addProperty("rsp", str(o.getAsJsonObject("prices"), fuel));
            products.add(product);
        }
        ro.add("productList", products);
        List<String> has = new ArrayList<>();
        for (JsonElement f : o.getAsJsonArray("facilities")) has.add(f.getAsString().toLowerCase());
        for (String facility : FACILITIES) ro.addProperty(facility, has.contains(facility) ? "1" : "0");
        JsonArray services = new JsonArray();
        for (JsonElement s : o.getAsJsonArray("facilities")) {
            JsonObject service = new JsonObject();
            service.addProperty("service_name", s.getAsString());
            service.addProperty("service_image", imageUrl(server, s.getAsString()));
            services.add(service);
        }
        ro.add("service_array", services);
        return ro;
    }

    static JsonObject outlet(JsonObject data, String id) {
        for (JsonElement e : data.getAsJsonArray("outlets")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A route from origin to destination ("lat,lng" each): one leg, one step, ten stretches. */
    static JsonObject directions(String origin, String destination) {
        // Origin and destination must each be "lat,lng" here, and anything else throws when
        // parsed, while the Google Directions API also accepts place names and addresses.
        String[] a = origin.split(","), b = destination.split(",");
        double lat1 = Double.parseDouble(a[0]), lng1 = Double.parseDouble(a[1]);
        double lat2 = Double.parseDouble(b[0]), lng2 = Double.parseDouble(b[1]);
        List<double[]> points = new ArrayList<>();
        // Unlike the Google Directions API, which follows roads and returns many steps, each with
        // its own distance and duration, this stub draws a straight line from origin to
        // destination and splits it into ten equal stretches as one step.
        for (int i = 0; i <= 10; i++) points.add(new double[]{lat1 + (lat2 - lat1) * i / 10, lng1 + (lng2 - lng1) * i / 10});
        JsonObject step = new JsonObject(), polyline = new JsonObject(), leg = new JsonObject(), route = new JsonObject();
        polyline.addProperty("points", encode(points));
        step.add("polyline", polyline);
        JsonArray steps = new JsonArray();
        steps.add(step);
        JsonObject distance = new JsonObject();
        // The leg's distance here is the great-circle length of that straight line in metres, not
        // a road distance, and the leg has no duration, which the Google Directions API gives.
        distance.addProperty("value", Math.round(km(lat1, lng1, lat2, lng2) * 1000));
        leg.add("distance", distance);
        leg.add("steps", steps);
        JsonArray legs = new JsonArray();
        legs.add(leg);
        route.add("legs", legs);
        JsonArray routes = new JsonArray();
        routes.add(route);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "OK");
        answer.add("routes", routes);
        return answer;
    }

    /** The encoded polyline format: each coordinate's change in 1e5 units, zig-zag, in 5-bit chunks. */
    static String encode(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encode(lat - lastLat, out);
            encode(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    static void encode(long v, StringBuilder out) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    /** Distance (km) from the point to the segment a-b, on a flat map around a. */
    static double kmFromLine(double[] a, double[] b, double lat, double lng) {
        double kx = 111.32 * Math.cos(Math.toRadians(a[0])), ky = 110.57;
        double bx = (b[1] - a[1]) * kx, by = (b[0] - a[0]) * ky, px = (lng - a[1]) * kx, py = (lat - a[0]) * ky;
        double len2 = bx * bx + by * by;
        double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, (px * bx + py * by) / len2));
        return Math.hypot(px - t * bx, py - t * by);
    }

    static String imageUrl(StandInServer server, String name) {
        return server.url() + "images/" + name.toLowerCase() + ".png";
    }

    static double num(JsonObject o, String key) {
        return Double.parseDouble(str(o, key));
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}

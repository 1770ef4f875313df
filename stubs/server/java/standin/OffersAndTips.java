/*
 * Stand-in for the backend's offers and help & tips (GetOffers, HelpAndTips) and the images they name:
 * the offers under "offers" in data.json that are current today (offer_start..offer_end, yyyy-MM-dd),
 * the tips under "help_tips", and for each image name (theirs and the outlet facilities' of Locator) a
 * small solid-colour PNG made here.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;

import javax.imageio.ImageIO;

class OffersAndTips {

    static void register(StandInServer server) {
        server.api("GetOffers", r -> {
            LocalDate today = LocalDate.now();
            JsonArray current = new JsonArray();
            for (JsonElement e : server.data.getAsJsonArray("offers")) {
                JsonObject offer = e.getAsJsonObject();
                if (!today.isBefore(LocalDate.parse(offer.get("offer_start").getAsString()))
                        && !today.isAfter(LocalDate.parse(offer.get("offer_end").getAsString()))) {
                    current.add(withImageUrl(server, offer, "offer_image", "offers"));
                }
            }
            JsonObject answer = StandInServer.status("1", current.size() + " offers");
            answer.add("offer_array", current);
            return answer;
        });
        server.api("HelpAndTips", r -> {
            JsonArray tips = new JsonArray();
            for (JsonElement e : server.data.getAsJsonArray("help_tips")) {
                tips.add(withImageUrl(server, e.getAsJsonObject(), "help_image", "tips"));
            }
            JsonObject answer = StandInServer.status("1", tips.size() + " tips");
            answer.add("help_tips_array", tips);
            return answer;
        });
        server.http.createContext("/images/", OffersAndTips::png);
    }

    /** A small PNG of one colour, chosen by the image's path. */
    static void png(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath();
        BufferedImage image = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        StandInServer.send(exchange, 200, "image/png", png.toByteArray());
    }

    /** A copy of the item whose image name is the URL this server serves it at (an item without one keeps ""). */
    static JsonObject withImageUrl(StandInServer server, JsonObject item, String key, String folder) {
        JsonObject copy = item.deepCopy();
        if (item.get(key).getAsString().isEmpty()) return copy;
        copy.addProperty(key, server.url() + "images/" + folder + "/" + item.get(key).getAsString());
        return copy;
    }
}

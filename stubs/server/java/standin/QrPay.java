/*
 * Stand-in for the loyalty service's QR payment at the pump (under nlp.base.url): the products and
 * prices of the outlet a QR code names (sapCodeDtlsQR) and the sale paid from a loyalty card
 * (qrSaleTrn). Works on data.json's "outlets" (their "prices"), "qr_terminals" (which outlet a
 * merchant id belongs to) and the customers' cards in "loyalty"; a sale is added to the card
 * owner's "transactions" in the shape consTranHist lists (TransactionHistoryResponse's keys).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

final class QrPay {
    /** The outlets' fuels (their "prices" keys) as products: product code, name, type. */
    static final String[][] PRODUCTS = {
            {"petrol", "MS", "MOTOR SPIRIT", "Petrol"},
            {"diesel", "HSD", "HIGH SPEED DIESEL", "Diesel"},
            {"speed", "SPD", "SPEED PETROL", "Speed"}};

    /** The last retrieval reference number given to a sale. */
    static final AtomicLong RRN = new AtomicLong(610000000000L);

    static void register(StandInServer server) {
        server.nlp("sapCodeDtlsQR", r -> {
            JsonObject outlet = outlet(server, Loyalty.str(r.json(), "sapCode"));
            if (outlet == null) return Loyalty.list("errorMsg", "No Data found for given Sapcode");
            JsonArray products = new JsonArray();
            JsonObject prices = outlet.getAsJsonObject("prices");
            for (String[] p : PRODUCTS) {
                if (!prices.has(p[0])) continue;
                JsonObject product = new JsonObject();
                product.addProperty("sapCode", Loyalty.str(outlet, "sapCode"));
                product.addProperty("RSP", prices.get(p[0]).getAsString());
                product.addProperty("prodCode", p[1]);
                product.addProperty("prodName", p[2]);
                product.addProperty("prodType", p[3]);
                product.addProperty("roName", Loyalty.str(outlet, "ro_name"));
                product.addProperty("effDate", new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date()));
                products.add(product);
            }
            return products;
        });
        server.nlp("qrSaleTrn", r -> {
            JsonObject in = r.json();
            JsonObject owner = Loyalty.cardOwner(server, Loyalty.str(in, "cardNumber"));
            JsonObject card = owner == null ? null : Cards.cardOf(owner, Loyalty.str(in, "cardNumber"));
            if (owner == null || !Loyalty.str(owner, "cuNumber").equalsIgnoreCase(Loyalty.str(in, "crnNo"))) {
                return answer("11", "", "Invalid card number");
            }
            BigDecimal amount = new BigDecimal(Loyalty.str(in, "txnAmt"));
            BigDecimal balance = card.get("cardBalance").getAsBigDecimal();
            if (balance.compareTo(amount) < 0) return answer("22", "", "Insufficient card balance");
            card.addProperty("cardBalance", balance.subtract(amount));

            String rrn = String.valueOf(RRN.incrementAndGet());
            JsonObject outlet = null;
            for (JsonElement t : server.data.getAsJsonArray("qr_terminals")) {
                if (Loyalty.str(t.getAsJsonObject(), "mid").equals(Loyalty.str(in, "mid"))) {
                    outlet = outlet(server, Loyalty.str(t.getAsJsonObject(), "sapCode"));
                }
            }
            String rate = "";
            for (String[] p : PRODUCTS) {
                if (outlet != null && p[1].equals(Loyalty.str(in, "productCode")) && outlet.getAsJsonObject("prices").has(p[0])) {
                    rate = outlet.getAsJsonObject("prices").get(p[0]).getAsString();
                }
            }
            JsonObject sale = Transactions.addTransaction(owner, Loyalty.str(in, "txnType"), "QR", Loyalty.str(card, "caNo"), amount);
            sale.addProperty("tranId", rrn);
            sale.addProperty("saleRefund", "S");
            sale.addProperty("tId", Loyalty.str(in, "tid"));
            sale.addProperty("roName", outlet == null ? "" : Loyalty.str(outlet, "ro_name"));
            sale.addProperty("roCity", outlet == null ? "" : Loyalty.str(outlet, "city_name"));
            sale.addProperty("rate", rate);
            sale.addProperty("volume", rate.isEmpty() ? "" : amount.divide(new BigDecimal(rate), 2, RoundingMode.HALF_UP).toPlainString());
            return answer("00", rrn, "Transaction successful");
        });
    }

    static JsonObject outlet(StandInServer server, String sapCode) {
        for (JsonElement o : server.data.getAsJsonArray("outlets")) {
            if (Loyalty.str(o.getAsJsonObject(), "sapCode").equals(sapCode)) return o.getAsJsonObject();
        }
        return null;
    }

    /** The service's answer to a sale: a one-item list. */
    static JsonArray answer(String code, String rrn, String description) {
        JsonObject answer = new JsonObject();
        answer.addProperty("responseCode", code);
        answer.addProperty("rrn", rrn);
        answer.addProperty("responseDescription", description);
        JsonArray answers = new JsonArray();
        answers.add(answer);
        return answers;
    }
}

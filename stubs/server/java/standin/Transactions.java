/*
 * Stand-in for the loyalty service's money calls (under nlp.base.url): transaction history (consTranHist,
 * consGenOldTrnHist), online recharge (showPayment; getPgData and pgResponsePage with the encrypted requests
 * of the card gateway; getbdPgData and its net-banking gateway page billdeskPay), recharge history
 * (consRechargeHist), redemption history (consSearchRedempHist), queries and disputes (consAddNewDispute,
 * consDisputeList), and the two web pages the app posts a signed form to (cashBackHistory, contest).
 * State: on each loyalty customer (data.json "loyalty.customers"), the lists "transactions",
 * "oldTransactions", "recharges", "redemptions", "disputes", "cashBack" and "contestEntries"; the gateway
 * orders under the data file's key "payments" ("payments.orders"; "payments.billDeskPays" true makes the net-banking
 * page pay, else it answers unpaid).
 */
package standin;

import static standin.Loyalty.customer;
import static standin.Loyalty.list;
import static standin.Loyalty.listOf;
import static standin.Loyalty.primaryCard;
import static standin.Loyalty.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Transactions {
    /** The AES key and IV the app encrypts gateway requests with (the protocol's shared key). */
    static final String AES_KEY = "AES_KEY_16_CHARS", AES_IV = "AES_IV_16_CHARS_";
    /** The key both sides sign the web pages' forms with, followed by the day (yyyyMMdd). */
    static final String HASH_CODE = "P5KnjLoZxHwkSYBC.";
    static final double MONTHLY_RECHARGE_LIMIT = 20000;
    static final String[][] COMPLAINT_TYPES = {{"Card Damage", "CD"}, {"Card Lost", "CL"}, {"Enrollment", "EN"},
            {"General", "GN"}, {"Loyalty Points", "LP"}, {"Transaction Related", "TR"}};

    static void register(StandInServer server) {
        server.nlp("consTranHist", r -> history(server, r.json(), "transactions", "message", "No Transaction History Found"));
        server.nlp("consGenOldTrnHist", r -> history(server, r.json(), "oldTransactions", "message", "No Transaction History Found"));
        server.nlp("consSearchRedempHist", r -> history(server, r.json(), "redemptions", "errorMessage", "No Record Found"));
        server.nlp("consRechargeHist", r -> history(server, r.json(), "recharges", null, null));
        server.nlp("showPayment", r -> list("totRchrgAmtPerMonth",
                String.format(Locale.US, "%.2f", rechargedThisMonth(customer(server, str(r.json(), "loginId"))))));
        server.nlp("getPgData", r -> order(server, JsonParser.parseString(decrypt(str(r.json(), "encReq"))).getAsJsonObject(), "Cards"));
        server.nlp("getbdPgData", r -> {
            JsonArray answers = order(server, r.json(), "Net Banking");
            JsonObject answer = answers.get(0).getAsJsonObject();
            if (answer.has("orderId")) {
                answer.addProperty("url", server.nlpUrl() + "billdeskPay?msg=");
                answer.addProperty("msg", str(answer, "orderId"));
            }
            return answers;
        });
        server.nlp("pgResponsePage", r -> {
            JsonObject in = JsonParser.parseString(decrypt(str(r.json(), "encReq"))).getAsJsonObject();
            JsonObject order = orders(server).getAsJsonObject(str(in, "orderId"));
            if (order == null || !str(order, "loginId").equalsIgnoreCase(str(in, "loginId")) || !str(order, "status").equals("pending")) {
                return list("failMsg", "Invalid order");
            }
            if (!str(in, "pgRespCode").equals("0300")) {
                order.addProperty("status", "failed");
                return list("failMsg", "Recharge failed: " + str(in, "statusDescreption"));
            }
            recharge(server, order, str(in, "transrefno"));
            return list("sucMsg", "Recharge of Rs. " + str(order, "amount") + " is successful");
        });
        server.nlp("billdeskPay", r -> {
            JsonObject order = orders(server).getAsJsonObject(r.param("msg"));
            if (order == null || !str(order, "status").equals("pending")) return "<html><body><h3>Invalid order</h3></body></html>";
            if (!payments(server).has("billDeskPays") || !payments(server).get("billDeskPays").getAsBoolean()) {
                order.addProperty("status", "failed");
                return "<html><body><h3>Payment not completed</h3><p>Order " + r.param("msg") + " was not paid.</p></body></html>";
            }
            recharge(server, order, "BD" + System.currentTimeMillis());
            return "<html><body><h3>Payment successful</h3><p>Rs. " + str(order, "amount") + " added to your card.</p></body></html>";
        });
        server.nlp("consAddNewDispute", r -> {
            JsonObject in = r.json();
            JsonObject customer = customer(server, str(in, "loginId"));
            String type = in.has("complaintType") && in.getAsJsonArray("complaintType").size() > 0
                    ? str(in.getAsJsonArray("complaintType").get(0).getAsJsonObject(), "complaintType") : "";
            if (customer == null || type.isEmpty() || str(in, "complaintDesc").isEmpty()) return list("errorMsg", "Please select complaint type and enter description");
            JsonObject dispute = new JsonObject();
            dispute.addProperty("ticketNo", "TKT" + (100001 + countAll(server, "disputes")));
            dispute.addProperty("quertType", type);
            dispute.addProperty("status", "O");
            dispute.addProperty("reqDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            dispute.addProperty("closedDate", "");
            dispute.addProperty("custName", str(customer.getAsJsonObject("profile"), "nameOnCard"));
            dispute.addProperty("mobileNo", str(customer, "mobile"));
            dispute.addProperty("accNo/cardNo/terminalId", str(primaryCard(customer), "caNo"));
            dispute.addProperty("ComplaintSource", "Mobile App");
            dispute.addProperty("complaintDesc", str(in, "complaintDesc"));
            listOf(customer, "disputes").add(dispute);
            return list("successStatus", "Your query has been registered. Ticket No. " + str(dispute, "ticketNo"));
        });
        server.nlp("consDisputeList", r -> {
            JsonObject in = r.json();
            JsonArray answers = new JsonArray();
            for (JsonObject dispute : between(customer(server, str(in, "loginId")), "disputes", in)) {
                if (str(in, "status").isEmpty() || str(in, "status").equals(str(dispute, "status"))) answers.add(dispute);
            }
            // The service ends the list with the complaint types (the app drops this last entry).
            JsonObject types = new JsonObject();
            for (String[] type : COMPLAINT_TYPES) types.addProperty(type[0], type[1]);
            JsonArray typeList = new JsonArray();
            typeList.add(types);
            JsonObject last = new JsonObject();
            last.add("complaintType", typeList);
            answers.add(last);
            return answers;
        });
        server.nlp("cashBackHistory", r -> {
            JsonObject customer = signed(server, r, "{\"cu_number\":\"" + r.param("cu_number") + "\",\"mobile\":\"" + r.param("mobile") + "\"}");
            if (customer == null) return "<html><body><h3>Invalid request</h3></body></html>";
            StringBuilder page = new StringBuilder("<html><body><h3>Cash back history of " + str(customer, "cuNumber")
                    + "</h3><table><tr><th>Date</th><th>Transaction</th><th>Amount</th><th>Cash back</th></tr>");
            for (JsonElement e : listOf(customer, "cashBack")) {
                JsonObject c = e.getAsJsonObject();
                page.append("<tr><td>").append(str(c, "date")).append("</td><td>").append(str(c, "tranId")).append("</td><td>")
                        .append(str(c, "amount")).append("</td><td>").append(str(c, "cashBack")).append("</td></tr>");
            }
            return page.append("</table></body></html>").toString();
        });
        server.nlp("contest", r -> {
            JsonObject customer = signed(server, r, "{\"cu_number\":\"" + r.param("cu_number") + "\",\"bill_amount\":\"" + r.param("bill_amount")
                    + "\",\"mobile\":\"" + r.param("mobile") + "\",\"transaction_id\":\"" + r.param("transaction_id") + "\",\"dealer_code\":\""
                    + r.param("dealer_code").trim() + "\",\"fuel_type\":\"" + r.param("fuel_type").trim() + "\"}");
            if (customer == null) return "<html><body><h3>Invalid request</h3></body></html>";
            JsonObject entry = null;
            for (JsonElement e : listOf(customer, "contestEntries")) {
                if (str(e.getAsJsonObject(), "transaction_id").equals(r.param("transaction_id"))) entry = e.getAsJsonObject();
            }
            if (entry == null) {
                entry = new JsonObject();
                for (String key : new String[]{"transaction_id", "bill_amount", "dealer_code", "fuel_type"}) entry.addProperty(key, r.param(key));
                entry.addProperty("date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
                listOf(customer, "contestEntries").add(entry);
            }
            return "<html><body><h3>Contest entry</h3><p>Transaction " + str(entry, "transaction_id") + ", amount Rs. "
                    + str(entry, "bill_amount") + ", entered on " + str(entry, "date") + ".</p><p>Entries so far: "
                    + listOf(customer, "contestEntries").size() + "</p></body></html>";
        });
    }

    /**
     * Records a transaction on the customer's list "transactions" (what consTranHist lists, newest first):
     * keys as TransactionHistoryResponse has them; trnAmt in paise; trnDate yyyy-MM-dd and trnTime HH:mm:ss
     * (now). Returns it so that a caller can add roName, roCity, tId, volume, rate, vehicleNo, odoMeter.
     */
    static JsonObject addTransaction(JsonObject customer, String trnReqType, String payMode, String caNo, BigDecimal rupees) {
        JsonObject txn = new JsonObject();
        Date now = new Date();
        txn.addProperty("tranId", String.valueOf(now.getTime()));
        txn.addProperty("trnReqType", trnReqType);
        txn.addProperty("trnAmt", Cards.paise(rupees));
        txn.addProperty("trnDate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now));
        txn.addProperty("trnTime", new SimpleDateFormat("HH:mm:ss", Locale.US).format(now));
        txn.addProperty("statusDesc", "Success");
        txn.addProperty("payMode", payMode);
        txn.addProperty("custName", str(customer.getAsJsonObject("profile"), "nameOnCard"));
        txn.addProperty("mobile", str(customer, "mobile"));
        txn.addProperty("caNo", caNo);
        txn.addProperty("lPoints", "0");
        listOf(customer, "transactions").add(txn);
        return txn;
    }

    /** The customer's entries of this list dated from/to (dd-MMM-yyyy, inclusive; a null bound is open), newest first. */
    static List<JsonObject> between(JsonObject customer, String key, JsonObject in) throws Exception {
        List<JsonObject> found = new ArrayList<>();
        if (customer == null) return found;
        SimpleDateFormat day = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        String from = str(in, "fromDate").isEmpty() ? "" : String.format("%tF", day.parse(str(in, "fromDate")));
        String to = str(in, "toDate").isEmpty() ? "9999" : String.format("%tF", day.parse(str(in, "toDate")));
        for (JsonElement e : listOf(customer, key)) {
            JsonObject entry = e.getAsJsonObject();
            String date = dateOf(entry).substring(0, 10);
            if (date.compareTo(from) >= 0 && date.compareTo(to) <= 0) found.add(entry);
        }
        found.sort((a, b) -> dateOf(b).compareTo(dateOf(a)));
        return found;
    }

    /** The entry's date and time as yyyy-MM-dd HH:mm:ss, whichever list it is in. */
    static String dateOf(JsonObject entry) {
        if (entry.has("trnTime")) return str(entry, "trnDate") + " " + str(entry, "trnTime");
        for (String key : new String[]{"trnDate", "transactionDate", "reqDate"}) {
            if (entry.has(key)) return str(entry, key);
        }
        return "";
    }

    static JsonArray history(StandInServer server, JsonObject in, String key, String emptyKey, String emptyMessage) throws Exception {
        List<JsonObject> found = between(customer(server, str(in, "loginId")), key, in);
        if (found.isEmpty() && emptyKey != null) return list(emptyKey, emptyMessage);
        JsonArray answers = new JsonArray();
        found.forEach(answers::add);
        return answers;
    }

    /** A gateway order for a recharge (getPgData, getbdPgData), pending until the gateway's answer. */
    static JsonArray order(StandInServer server, JsonObject in, String payType) {
        JsonObject customer = customer(server, str(in, "loginId"));
        if (customer == null) return list("failMsg", "Invalid Login ID");
        double amount;
        try {
            amount = Double.parseDouble(str(in, "txnAmount"));
        } catch (NumberFormatException e) {
            return list("failMsg", "Invalid amount");
        }
        if (amount < 1) return list("failMsg", "Invalid amount");
        if (rechargedThisMonth(customer) + amount > MONTHLY_RECHARGE_LIMIT) {
            return list("failMsg", "Your recharge amount exceeds the limit set for the month Rs.20,000");
        }
        String orderId = "ORD" + (100001 + orders(server).size());
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("loginId", str(customer, "cuNumber"));
        order.addProperty("amount", String.format(Locale.US, "%.2f", amount));
        order.addProperty("payType", payType);
        order.addProperty("remark", str(in, "remark"));
        order.addProperty("status", "pending");
        orders(server).add(orderId, order);
        JsonObject answer = new JsonObject();
        answer.addProperty("custId", str(customer, "cuNumber"));
        answer.addProperty("txnType", str(in, "txnReqType"));
        answer.addProperty("accNo", str(primaryCard(customer), "caNo"));
        answer.addProperty("accName", str(customer.getAsJsonObject("profile"), "nameOnCard"));
        answer.addProperty("email", str(customer.getAsJsonObject("profile"), "email"));
        answer.addProperty("orderId", orderId);
        answer.addProperty("respCode", "00");
        JsonArray answers = new JsonArray();
        answers.add(answer);
        return answers;
    }

    /** A paid order: the primary card is credited, and the recharge and its transaction are recorded. */
    static void recharge(StandInServer server, JsonObject order, String trnRefNo) {
        JsonObject customer = customer(server, str(order, "loginId"));
        JsonObject card = primaryCard(customer);
        BigDecimal amount = new BigDecimal(str(order, "amount"));
        card.addProperty("cardBalance", card.get("cardBalance").getAsBigDecimal().add(amount));
        order.addProperty("status", "paid");
        JsonObject txn = addTransaction(customer, "Recharge", "Online", str(card, "caNo"), amount);
        JsonObject recharge = new JsonObject();
        recharge.addProperty("OrderNo", str(order, "orderId"));
        recharge.addProperty("trnRefNo", trnRefNo);
        recharge.addProperty("payType", str(order, "payType"));
        recharge.addProperty("acqBank", str(order, "payType").equals("Cards") ? "Card gateway" : "Net banking gateway");
        recharge.addProperty("trnAmount", str(order, "amount"));
        recharge.addProperty("trnDate", str(txn, "trnDate") + " " + str(txn, "trnTime"));
        recharge.addProperty("accountNo", str(card, "caNo"));
        recharge.addProperty("accountName", str(customer.getAsJsonObject("profile"), "nameOnCard"));
        recharge.addProperty("remark", str(order, "remark"));
        recharge.addProperty("points", "0");
        recharge.addProperty("currStatus", "Success");
        listOf(customer, "recharges").add(recharge);
    }

    static double rechargedThisMonth(JsonObject customer) {
        double total = 0;
        if (customer == null) return total;
        String month = new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date());
        for (JsonElement e : listOf(customer, "recharges")) {
            if (str(e.getAsJsonObject(), "trnDate").startsWith(month)) total += Double.parseDouble(str(e.getAsJsonObject(), "trnAmount"));
        }
        return total;
    }

    /** The customer whose CU number and mobile the form names, if its hash is today's HMAC of this text; else null. */
    static JsonObject signed(StandInServer server, StandInServer.Request r, String text) throws Exception {
        JsonObject customer = customer(server, r.param("cu_number"));
        if (customer == null || !str(customer, "mobile").equals(r.param("mobile"))) return null;
        String key = HASH_CODE + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        return hex.toString().equals(r.param("hash")) ? customer : null;
    }

    static String decrypt(String encrypted) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(AES_IV.getBytes(StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
    }

    static int countAll(StandInServer server, String key) {
        int count = 0;
        for (JsonElement c : Loyalty.customers(server)) count += listOf(c.getAsJsonObject(), key).size();
        return count;
    }

    static JsonObject payments(StandInServer server) {
        if (!server.data.has("payments")) server.data.add("payments", new JsonObject());
        return server.data.getAsJsonObject("payments");
    }

    /** The gateway orders by order id ("payments.orders"). */
    static JsonObject orders(StandInServer server) {
        if (!payments(server).has("orders")) payments(server).add("orders", new JsonObject());
        return payments(server).getAsJsonObject("orders");
    }
}

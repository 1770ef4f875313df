/*
 * Stand-in for the loyalty service's card management calls (under nlp.base.url): the card lists
 * (consCardMgmt, consCardList, getProfileList), card status changes (consProcessCard), balance
 * transfers between a customer's cards and their history (consUpdateCustTxn, consBalanceTransfer),
 * petromiles to cash (consViewPtsToCash, consConvPtsToCash), card reissue (consReIssueCardList,
 * consShowReIssueCardList, consReqCardReIss) and new add-on cards (consumerChildReg,
 * consumerChildRegister). State: the customers' cards in data.json's "loyalty" (balances in rupees,
 * the service answers cash amounts in paise), what each customer did ("transfers", "conversions",
 * "reissueRequests", kept on the customer) and the service's rules in data.json's "cardService".
 */
package standin;

import static standin.Loyalty.cards;
import static standin.Loyalty.customer;
import static standin.Loyalty.list;
import static standin.Loyalty.listOf;
import static standin.Loyalty.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

final class Cards {

    static void register(StandInServer server) {
        JsonObject rules = server.data.getAsJsonObject("cardService");

        server.nlp("consCardMgmt", r -> {
            JsonObject customer = customer(server, str(r.json(), "loginId"));
            JsonArray answers = new JsonArray();
            if (customer == null) return answers;
            for (JsonElement c : cards(customer)) {
                JsonObject card = c.getAsJsonObject();
                JsonObject answer = new JsonObject();
                answer.addProperty("caNo", str(card, "caNo"));
                answer.addProperty("parentFlag", str(card, "parentFlag"));
                answer.addProperty("crnNo", str(customer, "cuNumber"));
                answer.addProperty("firstName", firstName(customer, card));
                answer.addProperty("loyaltyCardBalance", isPrimary(card) ? customer.get("points").getAsInt() : 0);
                answer.addProperty("currStatus", str(card, "currStatus"));
                answer.add("cardBalance", card.get("cardBalance"));
                answers.add(answer);
            }
            return answers;
        });
        server.nlp("consCardList", r -> {
            JsonObject customer = customer(server, str(r.json(), "loginId"));
            JsonArray answers = new JsonArray();
            if (customer == null) return answers;
            JsonObject primary = Loyalty.primaryCard(customer);
            for (JsonElement c : cards(customer)) {
                JsonObject card = c.getAsJsonObject();
                JsonObject answer = new JsonObject();
                answer.addProperty("parentFlag", str(card, "parentFlag"));
                answer.addProperty("primaryAccountNo", str(primary, "caNo"));
                if (isPrimary(card)) {
                    answer.addProperty("primaryCardStatus", str(card, "currStatus"));
                } else {
                    answer.addProperty("addOnCardNo", str(card, "caNo"));
                    answer.addProperty("addOnCardStatus", str(card, "currStatus"));
                }
                answers.add(answer);
            }
            return answers;
        });
        server.nlp("getProfileList", r -> {
            JsonObject customer = customer(server, str(r.json(), "loginId"));
            JsonArray answers = new JsonArray();
            if (customer == null) return answers;
            for (JsonElement c : cards(customer)) {
                JsonObject card = c.getAsJsonObject();
                if (isPrimary(card)) continue;
                JsonObject answer = new JsonObject();
                answer.addProperty("addOnCardNo", str(card, "caNo"));
                answer.addProperty("addOnProfileStatus", str(card, "currStatus").equals("9") ? "S" : "U");
                answer.addProperty("parentFlag", str(card, "parentFlag"));
                answers.add(answer);
            }
            return answers;
        });

        server.nlp("consProcessCard", r -> {
            JsonObject in = r.json();
            JsonObject customer = customer(server, str(in, "loginId"));
            if (customer == null) return list("failMsg", "Invalid Login ID");
            JsonArray asked = in.getAsJsonArray("cardList");
            if (asked == null || asked.size() == 0) return list("failMsg", "No card selected");
            for (JsonElement a : asked) {
                JsonObject card = cardOf(customer, str(a.getAsJsonObject(), "caNo"));
                if (card == null) return list("failMsg", "Card " + str(a.getAsJsonObject(), "caNo") + " is not yours");
                if (str(a.getAsJsonObject(), "currStatus").isEmpty()) return list("failMsg", "Select the new card status");
            }
            for (JsonElement a : asked) {
                cardOf(customer, str(a.getAsJsonObject(), "caNo")).addProperty("currStatus", str(a.getAsJsonObject(), "currStatus"));
            }
            return list("sucMsg", "Card status updated successfully");
        });

        server.nlp("consUpdateCustTxn", r -> {
            JsonObject in = r.json();
            JsonObject customer = customer(server, str(in, "loginId"));
            if (customer == null) return list("errorStatus", "Invalid Login ID");
            JsonObject from = cardOf(customer, str(in, "fromAccNo"));
            JsonObject to = cardOf(customer, str(in, "toAccNo"));
            BigDecimal amount;
            try {
                amount = new BigDecimal(str(in, "balAmount"));
            } catch (NumberFormatException e) {
                return list("errorStatus", "Enter a valid amount");
            }
            if (from == null || to == null) return list("errorStatus", "Both cards must be yours");
            if (from == to) return list("errorStatus", "Select two different cards");
            if (amount.signum() <= 0) return list("errorStatus", "Amount should be greater than 0");
            if (from.get("cardBalance").getAsBigDecimal().compareTo(amount) < 0) {
                return list("errorStatus", "Insufficient balance on card " + str(from, "caNo"));
            }
            from.addProperty("cardBalance", from.get("cardBalance").getAsBigDecimal().subtract(amount));
            to.addProperty("cardBalance", to.get("cardBalance").getAsBigDecimal().add(amount));
            JsonObject transfer = new JsonObject();
            transfer.addProperty("fromAccNo", str(from, "caNo"));
            transfer.addProperty("toAccNo", str(to, "caNo"));
            transfer.addProperty("amount", amount);
            transfer.addProperty("remarks", str(in, "remarks"));
            transfer.addProperty("date", now());
            listOf(customer, "transfers").add(transfer);
            return list("successStatus", "Rs " + amount.toPlainString() + " transferred from card "
                    + str(from, "caNo") + " to card " + str(to, "caNo"));
        });
        server.nlp("consBalanceTransfer", r -> {
            JsonObject customer = customer(server, str(r.json(), "loginId"));
            if (customer == null) return list("errorStatus", "Invalid Login ID");
            JsonArray transfers = listOf(customer, "transfers");
            if (transfers.size() == 0) return list("errorStatus", "No balance transfers yet");
            // one row a transfer, for the card that received it
            JsonArray answers = new JsonArray();
            for (JsonElement t : transfers) {
                JsonObject transfer = t.getAsJsonObject();
                JsonObject from = cardOf(customer, str(transfer, "fromAccNo"));
                JsonObject to = cardOf(customer, str(transfer, "toAccNo"));
                JsonObject answer = new JsonObject();
                answer.addProperty("parentFlag", str(to, "parentFlag"));
                answer.addProperty("addOnAccountNo", str(to, "caNo"));
                answer.addProperty("addOnAccountName", nameOnCard(customer, to));
                answer.addProperty("primaryAccountNo", str(from, "caNo"));
                answer.addProperty("primaryAccountName", nameOnCard(customer, from));
                answer.addProperty("cashBal", paise(transfer.get("amount").getAsBigDecimal()));
                answer.addProperty("petromiles", "0");
                answers.add(answer);
            }
            return answers;
        });

        server.nlp("consViewPtsToCash", r -> {
            JsonObject customer = customer(server, str(r.json(), "loginId"));
            if (customer == null) return list("errorStatus", "Invalid Login ID");
            // first the points balance, then the conversions
            JsonArray answers = list("lPointsBal", str(customer, "points"));
            for (JsonElement c : listOf(customer, "conversions")) {
                answers.add(c.deepCopy());
            }
            return answers;
        });
        server.nlp("consConvPtsToCash", r -> {
            JsonObject in = r.json();
            JsonObject customer = customer(server, str(in, "loginID"));
            if (customer == null) return list("errorStatus", "Invalid Login ID");
            int points;
            try {
                points = Integer.parseInt(str(in, "lPoints"));
            } catch (NumberFormatException e) {
                return list("errorStatus", "Enter the petromiles to convert");
            }
            if (points <= 0) return list("errorStatus", "Petromiles should be greater than 0");
            if (points > customer.get("points").getAsInt()) return list("errorStatus", "Insufficient Petromiles");
            BigDecimal cash = BigDecimal.valueOf(points).multiply(rules.get("rupeesPerPoint").getAsBigDecimal());
            customer.addProperty("points", customer.get("points").getAsInt() - points);
            JsonObject primary = Loyalty.primaryCard(customer);
            primary.addProperty("cardBalance", primary.get("cardBalance").getAsBigDecimal().add(cash));
            JsonObject conversion = new JsonObject();
            conversion.addProperty("petromilesConverted", String.valueOf(points));
            conversion.addProperty("cashAccured", paise(cash));
            conversion.addProperty("transactionDate", now());
            listOf(customer, "conversions").add(conversion);
            return list("successStatus", points + " Petromiles converted to Rs " + cash.toPlainString()
                    + " on card " + str(primary, "caNo"));
        });

        server.nlp("consReIssueCardList", r -> {
            JsonObject customer = customer(server, str(r.json(), "loginId"));
            JsonArray answers = new JsonArray();
            if (customer == null) return answers;
            for (JsonElement c : cards(customer)) {
                JsonObject card = c.getAsJsonObject();
                if (!reissuable(rules, card)) continue;
                JsonObject answer = new JsonObject();
                answer.addProperty("caNo", str(card, "caNo"));
                answer.addProperty("currStatus", str(card, "currStatus"));
                answer.addProperty("updateStatus", requested(customer, str(card, "caNo"))
                        ? "Reissue requested" : "Eligible for reissue");
                answers.add(answer);
            }
            return answers;
        });
        server.nlp("consShowReIssueCardList", r -> {
            JsonObject in = r.json();
            JsonObject customer = customer(server, str(in, "loginId"));
            JsonArray answers = new JsonArray();
            if (customer == null) return answers;
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement a : in.getAsJsonArray("cardList")) {
                JsonObject card = cardOf(customer, str(a.getAsJsonObject(), "caNo"));
                if (card == null || !reissuable(rules, card)) continue;
                JsonObject answer = new JsonObject();
                answer.addProperty("caNo", str(card, "caNo"));
                answer.addProperty("nameOnCard", nameOnCard(customer, card));
                answer.addProperty("cardType", isPrimary(card) ? "Primary Card" : "Add-On Card");
                answer.addProperty("userType", "Individual");
                answer.add("cardBalance", card.get("cardBalance"));
                answer.addProperty("loyaltyCardBalance", isPrimary(card) ? customer.get("points").getAsInt() : 0);
                answers.add(answer);
                total = total.add(rules.get("reissueFee").getAsBigDecimal());
            }
            // the total entry has no card number and comes last
            JsonObject totalEntry = new JsonObject();
            totalEntry.addProperty("totAmt", total.toPlainString());
            answers.add(totalEntry);
            return answers;
        });
        server.nlp("consReqCardReIss", r -> {
            JsonObject in = r.json();
            JsonObject customer = customer(server, str(in, "loginId"));
            if (customer == null) return list("failMsg", "Invalid Login ID");
            JsonArray asked = in.getAsJsonArray("cardList");
            if (asked == null || asked.size() == 0) return list("failMsg", "No card selected for reissue");
            if (str(in, "remarks").isEmpty()) return list("failMsg", "Please Enter Remarks");
            for (JsonElement a : asked) {
                String caNo = str(a.getAsJsonObject(), "caNo");
                JsonObject card = cardOf(customer, caNo);
                if (card == null || !reissuable(rules, card)) return list("failMsg", "Card " + caNo + " cannot be reissued");
                if (requested(customer, caNo)) return list("failMsg", "Reissue of card " + caNo + " is already requested");
            }
            for (JsonElement a : asked) {
                JsonObject request = new JsonObject();
                request.addProperty("caNo", str(a.getAsJsonObject(), "caNo"));
                request.addProperty("remarks", str(in, "remarks"));
                request.addProperty("cardPreference", str(in, "cardPreference"));
                request.addProperty("totAmt", str(in, "totAmt"));
                request.addProperty("date", now());
                listOf(customer, "reissueRequests").add(request);
            }
            return list("sucMsg", "Your request to reissue the card is registered");
        });

        server.nlp("consumerChildReg", r -> {
            JsonObject customer = customer(server, str(r.json(), "loginId"));
            if (customer == null) return list("errorMsg", "Invalid Login ID");
            int left = rules.get("maxAddOnCards").getAsInt() - addOnCount(customer);
            if (left <= 0) return list("errorMsg", "You already have the most add-on cards allowed");
            return list("succMsg", "You can add " + left + " more add-on card(s)");
        });
        server.nlp("consumerChildRegister", r -> {
            JsonObject in = r.json();
            JsonObject customer = customer(server, str(in, "loginId"));
            if (customer == null) return list("errorMsg", "Invalid Login ID");
            if (addOnCount(customer) >= rules.get("maxAddOnCards").getAsInt()) {
                return list("errorMsg", "You already have the most add-on cards allowed");
            }
            if (str(in, "firstName").isEmpty() || str(in, "nameOnCard").isEmpty()) {
                return list("errorMsg", "Name and name on card are required");
            }
            JsonObject card = Loyalty.newCard(server, "C");
            JsonObject holder = new JsonObject();
            for (String key : new String[]{"firstName", "middleName", "lastName", "nameOnCard", "dob", "gender",
                    "mobile", "email", "relation", "cAdd1", "cCity", "cDistrict", "cpState", "cPincode"}) {
                holder.addProperty(key, str(in, key));
            }
            card.add("holder", holder);
            cards(customer).add(card);
            JsonObject answer = holder.deepCopy();
            answer.addProperty("caNo", str(card, "caNo"));
            answer.addProperty("crnNo", str(customer, "cuNumber"));
            answer.addProperty("primaryCardName", nameOnCard(customer, Loyalty.primaryCard(customer)));
            answer.addProperty("cardPreference", str(in, "cardReq").equals("Y") ? "PHYSICAL" : "VIRTUAL");
            JsonArray answers = new JsonArray();
            answers.add(answer);
            return answers;
        });
    }

    static boolean isPrimary(JsonObject card) {
        return str(card, "parentFlag").equals("P");
    }

    /** The customer's card with this number, or null. */
    static JsonObject cardOf(JsonObject customer, String caNo) {
        for (JsonElement c : cards(customer)) {
            if (str(c.getAsJsonObject(), "caNo").equals(caNo)) return c.getAsJsonObject();
        }
        return null;
    }

    static int addOnCount(JsonObject customer) {
        int count = 0;
        for (JsonElement c : cards(customer)) {
            if (!isPrimary(c.getAsJsonObject())) count++;
        }
        return count;
    }

    /** The holder's details of an add-on card added through the app, else the customer's profile. */
    static JsonObject holder(JsonObject customer, JsonObject card) {
        return card != null && card.has("holder") ? card.getAsJsonObject("holder") : customer.getAsJsonObject("profile");
    }

    static String firstName(JsonObject customer, JsonObject card) {
        return str(holder(customer, card), "firstName");
    }

    static String nameOnCard(JsonObject customer, JsonObject card) {
        return str(holder(customer, card), "nameOnCard");
    }

    static boolean reissuable(JsonObject rules, JsonObject card) {
        for (JsonElement status : rules.getAsJsonArray("reissueStatuses")) {
            if (status.getAsString().equals(str(card, "currStatus"))) return true;
        }
        return false;
    }

    static boolean requested(JsonObject customer, String caNo) {
        for (JsonElement request : listOf(customer, "reissueRequests")) {
            if (str(request.getAsJsonObject(), "caNo").equals(caNo)) return true;
        }
        return false;
    }

    static String paise(BigDecimal rupees) {
        return rupees.movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm"));
    }
}

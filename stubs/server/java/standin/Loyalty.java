/*
 * Stand-in for the loyalty service's customer accounts (under nlp.base.url): login, passwords,
 * registration, profile, the dashboard balances, coupons and the pincode lookup, plus the two account calls of the app's own backend
 * (under api.base.url) that look up or copy a loyalty customer. State: data.json's "loyalty" object
 * (customers with their profile, cards and coupons; the text messages the service "sent") and the app's own
 * state/city data (src/main/assets/json.txt) for pincodes.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

final class Loyalty {

    static void register(StandInServer server) {
        server.nlp("authUser", r -> {
            JsonObject in = r.json();
            JsonObject customer = customer(server, str(in, "loginId"));
            String msg;
            if (customer == null || !str(customer, "programType").equalsIgnoreCase(str(in, "programType"))) {
                msg = "Invalid Login ID";
            } else if (str(customer, "password").isEmpty()) {
                msg = "First Time Login";
            } else if (str(customer, "password").equals(str(in, "password"))) {
                msg = "success";
            } else {
                msg = "Invalid Password";
            }
            return list("loginMsg", msg);
        });
        server.api("GetCUNumberByMobile", r -> {
            JsonObject customer = customerByMobile(server, r.param("mobile"));
            if (customer == null) return StandInServer.status("0", "Mobile number is not registered");
            JsonObject answer = StandInServer.status("1", "CU number found");
            answer.addProperty("cu_number", str(customer, "cuNumber"));
            return answer;
        });
        server.nlp("changeUserPass", r -> {
            JsonObject in = r.json();
            JsonObject customer = customer(server, str(in, "loginId"));
            JsonObject answer;
            if (customer == null) {
                answer = StandInServer.status("0", "Invalid Login ID");
            } else if (!str(customer, "password").equals(str(in, "oldPassword"))) {
                answer = StandInServer.status("0", "Old password is incorrect");
            } else if (str(in, "newPassword").isEmpty()) {
                answer = StandInServer.status("0", "Please enter new password");
            } else {
                customer.addProperty("password", str(in, "newPassword"));
                answer = StandInServer.status("1", "Password changed successfully");
            }
            JsonArray answers = new JsonArray();
            answers.add(answer);
            return answers;
        });
        server.nlp("forgotPass", r -> {
            JsonObject customer = customer(server, str(r.json(), "loginId"));
            if (customer == null) return list("errorMsg", "Invalid CU Number");
            String password = "Tmp" + (1000 + (int) (Math.random() * 9000));
            customer.addProperty("password", password);
            String mobile = str(customer, "mobile");
            sms(server, mobile, "Your new password is " + password);
            return list("sucMsg", "Your new password has been sent to your registered mobile number XXXXXX"
                    + mobile.substring(mobile.length() - 4));
        });
        server.nlp("insertConsumer", r -> {
            JsonObject in = r.json();
            String mobile = str(in, "mobile");
            if (customerByMobile(server, mobile) != null) return list("errorMsg", "Mobile number is already registered");
            JsonObject profile = new JsonObject();
            for (Map.Entry<String, JsonElement> e : in.entrySet()) {
                if (e.getValue().isJsonPrimitive() && !e.getKey().equals("mobile") && !e.getKey().equals("programType")) {
                    profile.add(e.getKey(), e.getValue());
                }
            }
            JsonObject customer = new JsonObject();
            customer.addProperty("cuNumber", String.format("CU%010d", next(server, "cuNumber")));
            customer.addProperty("mobile", mobile);
            customer.addProperty("programType", str(in, "programType"));
            customer.addProperty("points", 0);
            customer.add("profile", profile);
            JsonArray cards = new JsonArray();
            cards.add(newCard(server, "P"));
            customer.add("cards", cards);
            customers(server).add(customer);
            sms(server, mobile, "Welcome! Your CU number is " + str(customer, "cuNumber"));
            return list("message", "Registration successful");
        });
        server.nlp("getGeoLocation", r -> {
            String pincode = str(r.json(), "pincode");
            for (JsonElement state : states().getAsJsonArray("state_array")) {
                for (JsonElement city : state.getAsJsonObject().getAsJsonArray("city_array")) {
                    if (str(city.getAsJsonObject(), "pincode").equals(pincode)) {
                        String name = str(city.getAsJsonObject(), "city_name");
                        JsonObject answer = new JsonObject();
                        answer.addProperty("state", str(state.getAsJsonObject(), "state_name"));
                        answer.addProperty("city", name);
                        answer.addProperty("district", name);
                        JsonArray answers = new JsonArray();
                        answers.add(answer);
                        return answers;
                    }
                }
            }
            return list("errorStatus", "Invalid Pincode");
        });
        server.nlp("consViewApp", r -> {
            JsonObject customer = customer(server, str(r.json(), "loginId"));
            if (customer == null) return list("errorMsg", "Invalid Login ID");
            JsonArray answers = new JsonArray();
            answers.add(profileOf(customer));
            return answers;
        });
        server.nlp("getDashBoardCons", r -> {
            JsonObject customer = customer(server, str(r.json(), "loginId"));
            if (customer == null) return list("message", "Invalid Login ID");
            JsonObject primary = primaryCard(customer);
            JsonObject answer = new JsonObject();
            answer.addProperty("pCardBalance", primary.get("cardBalance").getAsBigDecimal().movePointRight(2).toBigInteger().toString());
            answer.addProperty("rewardAmount", "0");
            answer.addProperty("loyaltyCardBalance", str(customer, "points"));
            answer.addProperty("redeeemPoint", str(customer, "points"));
            answer.addProperty("caNo", str(primary, "caNo"));
            JsonArray answers = new JsonArray();
            answers.add(answer);
            return answers;
        });
        server.nlp("consCouponList", r -> {
            JsonObject customer = customer(server, str(r.json(), "loginId"));
            return customer == null ? new JsonArray() : listOf(customer, "coupons");
        });
        server.nlp("consSaveApp", r -> {
            JsonObject in = r.json();
            JsonObject customer = customer(server, str(in, "loginId"));
            if (customer == null) return list("errorMsg", "Invalid Login ID");
            for (Map.Entry<String, JsonElement> e : in.entrySet()) {
                if (!e.getKey().equals("loginId") && !e.getKey().equals("mobile")) {
                    customer.getAsJsonObject("profile").add(e.getKey(), e.getValue());
                }
            }
            JsonObject answer = profileOf(customer);
            answer.addProperty("sucMsg", "Profile saved");
            JsonArray answers = new JsonArray();
            answers.add(answer);
            return answers;
        });
        server.api("UpdateNLPUserDetails", r -> {
            JsonObject customer = customer(server, r.param("cu_number"));
            if (customer == null) return StandInServer.status("0", "Invalid CU number");
            JsonObject details = new JsonObject();
            for (String key : new String[]{"name", "mobile", "state", "city", "address", "dob", "pincode", "email"}) {
                details.addProperty(key, r.param(key));
            }
            customer.add("appDetails", details);
            return StandInServer.status("1", "User details updated");
        });
    }

    // ---- helpers, for the other loyalty endpoints as well ----

    static JsonObject loyalty(StandInServer server) {
        if (!server.data.has("loyalty")) server.data.add("loyalty", new JsonObject());
        return server.data.getAsJsonObject("loyalty");
    }

    static JsonArray customers(StandInServer server) {
        return listOf(loyalty(server), "customers");
    }

    /** The array under this key (a customer's "transactions", "transfers", ...), made empty when missing. */
    static JsonArray listOf(JsonObject owner, String key) {
        if (!owner.has(key)) owner.add(key, new JsonArray());
        return owner.getAsJsonArray(key);
    }

    /** The customer whose CU number (in any case) or mobile number is this login id, or null. */
    static JsonObject customer(StandInServer server, String loginId) {
        for (JsonElement c : customers(server)) {
            JsonObject customer = c.getAsJsonObject();
            if (str(customer, "cuNumber").equalsIgnoreCase(loginId) || str(customer, "mobile").equals(loginId)) {
                return customer;
            }
        }
        return null;
    }

    static JsonObject customerByMobile(StandInServer server, String mobile) {
        for (JsonElement c : customers(server)) {
            if (str(c.getAsJsonObject(), "mobile").equals(mobile)) return c.getAsJsonObject();
        }
        return null;
    }

    /** The customer's cards: the primary one has parentFlag "P", add-on cards "C". */
    static JsonArray cards(JsonObject customer) {
        return customer.getAsJsonArray("cards");
    }

    static JsonObject primaryCard(JsonObject customer) {
        for (JsonElement card : cards(customer)) {
            if (str(card.getAsJsonObject(), "parentFlag").equals("P")) return card.getAsJsonObject();
        }
        return null;
    }

    /** The owner of the card with this CA number, or null. */
    static JsonObject cardOwner(StandInServer server, String caNo) {
        for (JsonElement c : customers(server)) {
            if (Cards.cardOf(c.getAsJsonObject(), caNo) != null) return c.getAsJsonObject();
        }
        return null;
    }

    /** A new active card (status code "4") with a new CA number and no balance; parentFlag "P" or "C". */
    static JsonObject newCard(StandInServer server, String parentFlag) {
        JsonObject card = new JsonObject();
        card.addProperty("caNo", String.valueOf(next(server, "caNo")));
        card.addProperty("parentFlag", parentFlag);
        card.addProperty("currStatus", "4");
        card.addProperty("cardBalance", 0);
        return card;
    }

    /** The text fields and the list fields of the backend's profile record. */
    static final String[] PROFILE_FIELDS = {"appNo", "totAmt", "tId", "posBahId", "selPmMod", "postId", "phone",
            "othdbtCrDhld", "pAdd1", "pState", "cDistrict", "nameOnCard", "pCity", "cAdd1", "addProofNo", "maritalStatus",
            "lpgConn", "dbtCrDhld", "cardPreference", "cpState", "gender", "mthMaiName", "firstName", "kycIdProof_dtl",
            "middleName", "lastName", "occupation", "othcRecRdHld", "orgName", "pPinCode", "cCity", "panNo", "pDistrict",
            "email", "idProofNo", "dob", "kycAddProof_dtl", "stdCode", "indPlace", "cRecRdHld", "posRoc", "cPincode"};
    static final String[] PROFILE_LISTS = {"bdMoTins", "vehbrand", "vehNo", "fuelType", "othBdMoTins", "vehtype", "inSexPDate"};

    /** The profile as consViewApp answers it: every field of the record (the stored value, else empty) and the mobile number. */
    static JsonObject profileOf(JsonObject customer) {
        JsonObject profile = customer.getAsJsonObject("profile").deepCopy();
        for (String field : PROFILE_FIELDS) if (!profile.has(field)) profile.addProperty(field, "");
        for (String field : PROFILE_LISTS) if (!profile.has(field)) profile.add(field, new JsonArray());
        profile.addProperty("mobile", str(customer, "mobile"));
        return profile;
    }

    /** Records a text message the service sends to a mobile number (loyalty.sms). */
    static void sms(StandInServer server, String mobile, String text) {
        JsonObject message = new JsonObject();
        message.addProperty("mobile", mobile);
        message.addProperty("text", text);
        listOf(loyalty(server), "sms").add(message);
    }

    /** One more than the highest number in this field of the customers ("cuNumber") or cards ("caNo"). */
    static long next(StandInServer server, String field) {
        long max = 0;
        for (JsonElement c : customers(server)) {
            JsonObject customer = c.getAsJsonObject();
            if (field.equals("cuNumber")) max = Math.max(max, Long.parseLong(str(customer, "cuNumber").substring(2)));
            else for (JsonElement card : cards(customer)) max = Math.max(max, Long.parseLong(str(card.getAsJsonObject(), field)));
        }
        return max + 1;
    }

    /** A member as text; "" when missing or null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The loyalty service answers with a list: here a list of one object with one member. */
    static JsonArray list(String key, String value) {
        JsonObject answer = new JsonObject();
        answer.addProperty(key, value);
        JsonArray answers = new JsonArray();
        answers.add(answer);
        return answers;
    }

    /** The app's own state/city data, whose cities carry a pincode. */
    static JsonObject states() throws IOException {
        return JsonParser.parseString(Files.readString(Paths.get(System.getProperty("standin.states", "src/main/assets/json.txt"))))
                .getAsJsonObject();
    }
}

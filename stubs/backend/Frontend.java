// Stand-in for the company's backend, frontend API part: every endpoint of the app's FrontendApi,
// answered from and applied to the in-memory state (users with their subscriptions, appointments,
// invoices; stores, regions, vouchers, ...). Shapes follow the app's request and response classes.
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.BackendServer.Reply;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.BackendServer.str;

final class Frontend {

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final int DELIVERY_SCHEDULED = 2, DELIVERY_COMPLETE = 3, PICKUP_SCHEDULED = 4, REQUIRES_PLANNING = 7;

    private final BackendServer server;
    private final JsonObject state;
    /** Time slots handed out, by id: start, end and the address the appointment takes when booked on it. */
    private final Map<String, JsonObject> slots = new HashMap<>();
    private int sequence = 1000;

    Frontend(BackendServer server) {
        this.server = server;
        this.state = server.state;
        // user
        server.on("GET", "api/v3/users", true, c -> wrap("result", c.user.get("user")));
        server.on("PUT", "api/v2/users/{customerUserId}", true, this::editUser);
        server.on("POST", "api/v1/me/delete", true, this::deleteAccount);
        server.on("PATCH", "api/v1/frontend/Customer/device_id", true, c -> {
            c.user.add("deviceId", c.json().get("deviceId"));
            return null;
        });
        server.on("GET", "api/v1/customer-service-configurations", true, c -> state.get("customerServiceConfigurations"));
        // subscription
        server.on("GET", "api/v1/Subscription/Info", true, c -> info(subscription(c, c.need("subscriptionId"))));
        server.on("GET", "api/v1/Subscription/{subscriptionId}/details", true, c -> details(subscription(c, c.path.get("subscriptionId"))));
        server.on("GET", "api/v1/subscription/{subscriptionId}/contract", true, this::contract);
        server.on("POST", "api/v2/me/subscriptions/{subscriptionId}/cancel", true, this::cancelSubscription);
        server.on("POST", "api/v1/me/subscriptions/{subscriptionId}/cancel/revert", true, this::reactivate);
        server.on("GET", "/api/v1/subscription/{subscriptionId}/upfront_payment", true,
                c -> wrap("upfrontPayment", hidden(subscription(c, c.path.get("subscriptionId"))).get("upfrontPayment")));
        server.on("DELETE", "/api/v1/subscription/{subscriptionId}/delete", true, this::cancelInactive);
        server.on("GET", "api/v1/subscriptionOffer/{subscriptionId}/available-offers", true, c -> offers(subscription(c, c.path.get("subscriptionId"))));
        server.on("POST", "api/v1/subscriptionOffer/{subscriptionId}/apply-extension-offer", true, this::applyExtensionOffer);
        server.on("POST", "api/v1/subscription/{subscriptionId}/apply_offer", true, this::applyChurnOffer);
        server.on("GET", "api/v2/subscription-types/available-for-bike-type-change", true, this::bikeTypes);
        // moving house
        server.on("GET", "api/v1/countries/{countryCode}/cities", true, this::cities);
        server.on("GET", "api/v1/Subscription/{subscriptionId}/relocation-availability", true, this::relocationAvailability);
        server.on("POST", "api/v1/subscription/{subscriptionId}/relocate", true, this::relocate);
        // stores
        server.on("GET", "api/v2/locations", true, c -> withNulls(wrap("result", stores(null))));
        // a guest (the scan flow) asks without a subscription and without signing in
        server.on("GET", "api/v2/locations/{businessUnitId}", false, c -> {
            if (c.q("subscriptionId") != null) {
                c.user = server.auth.userFor(c.exchange.getRequestHeaders().getFirst("Authorization"));
                if (c.user == null) throw new Fail(401, "unknown or expired token");
                subscription(c, c.q("subscriptionId"));
            }
            return wrap("result", stores(c.path.get("businessUnitId")));
        });
        // appointments
        server.on("GET", "api/v3/appointment/all", true, c -> wrap("appointments", booked(c.user)));
        server.on("GET", "api/v1/appointment/swap-type", true, this::swapType);
        server.on("GET", "api/v1/appointment/{appointmentId}/reschedule-eligibility", true, c -> {
            JsonObject appointment = appointment(c, c.path.get("appointmentId"));
            JsonObject answer = new JsonObject();
            answer.addProperty("canReschedule", "booked".equals(str(appointment, "_state"))
                    && LocalDateTime.parse(str(appointment, "startTime"), ISO).isAfter(LocalDateTime.now()));
            return answer;
        });
        server.on("GET", "api/planning/v1/Availability/{regionId}/{latitude}/{longitude}", true, this::inBusinessArea);
        server.on("POST", "api/planning/v2/Appointments", true, this::createAppointment);
        server.on("GET", "api/planning/v2/Appointments/{appointmentId}/timeslots/field", true, this::fieldTimeslots);
        server.on("GET", "api/planning/v2/Appointments/{appointmentId}/timeslots/store", true, this::storeTimeslots);
        server.on("PATCH", "api/planning/v2/Appointments/{appointmentId}", true, c -> {
            book(c.user, appointment(c, c.path.get("appointmentId")), slot(str(c.json(), "timeslotId")));
            return null;
        });
        server.on("DELETE", "api/planning/v2/Appointments/{appointmentId}", true, this::cancelAppointment);
        server.on("GET", "api/v1/appointment/earliest-field-timeslot", true, this::earliestField);
        server.on("GET", "api/v1/appointment/earliest-store-timeslot", true, this::earliestStore);
        server.on("POST", "api/v1/appointment/restore", true, this::restore);
        // the old store booking: a store's blocks on a day, booked by the block's key by a customer, or for a scanned bike
        // (blocks and the bike's booking without sign-in: a guest scans)
        server.on("POST", "api/v1/appointment/store-blocks", false, this::storeBlocks);
        server.on("POST", "api/v1/appointment/store", true, c -> {
            JsonObject body = c.json();
            if (!String.valueOf(str(body, "customerId")).equals(str(c.user.getAsJsonObject("user"), "customerUserId"))) throw new Fail(403, "not this customer");
            return bookAtStore(c.user, subscription(c, str(body, "subscriptionId")), body);
        });
        server.on("POST", "api/v1/appointment/store/asset", false, c -> {
            JsonObject[] owner = ownerOf(str(c.json(), "assetId"));
            return bookAtStore(owner[0], owner[1], c.json());
        });
        // the old home-visit booking, the same way
        server.on("POST", "api/v1/appointment/blocks", false, this::fieldBlocks);
        server.on("POST", "api/v1/appointment/field", true, c -> {
            JsonObject body = c.json();
            if (!String.valueOf(str(body, "customerUserId")).equals(str(c.user.getAsJsonObject("user"), "customerUserId"))) throw new Fail(403, "not this customer");
            return bookField(c.user, subscription(c, str(body, "subscriptionId")), body);
        });
        server.on("GET", "api/v1/geofence/{businessUnitId}", false, this::geofence);
        server.on("POST", "api/v1/appointment/field/asset", false, c -> {
            JsonObject[] owner = ownerOf(str(c.json(), "assetCode"));
            return bookField(owner[0], owner[1], c.json());
        });
        // lost keys
        server.on("POST", "api/v1/keyRequest/create", true, this::createKeyRequest);
        server.on("POST", "api/v1/keyRequest/UploadImage/{keyRequestId}", true, this::uploadImage);
        // invoices and payments
        server.on("GET", "api/v2/invoices", true, this::invoices);
        server.on("GET", "api/v2/invoices/{invoiceId}/pdf", true, this::invoicePdf);
        server.on("GET", "api/v1/payments/recipient", true, c -> c.user.get("recipient"));
        // vouchers, referrals, banners
        server.on("POST", "/api/v1/giftcard/redeem", true, this::redeemVoucher);
        server.on("GET", "api/v1/vouchers/referrer", true, c -> {
            if (!c.user.has("giftCard")) throw new Fail(404, "no referral code");
            return c.user.get("giftCard");
        });
        server.on("GET", "api/v2/Referral/credits/{countryCode}", true,
                c -> find(state.getAsJsonArray("referralCredits"), "countryCode", c.path.get("countryCode")));
        server.on("GET", "api/v3/home/banners", true, this::banners);
        // the bike of a scanned QR code (no sign-in: a guest scans)
        server.on("GET", "api/v1/assets/{code}", false, this::asset);
    }

    private Object asset(Call c) {
        for (JsonElement user : state.getAsJsonArray("users")) {
            for (JsonElement subscription : subscriptions(user.getAsJsonObject())) {
                for (JsonElement asset : subscription.getAsJsonObject().getAsJsonArray("assets")) {
                    if (c.path.get("code").equals(str(asset.getAsJsonObject(), "code"))) return asset;
                }
            }
        }
        throw new Fail(404, "no bike with code " + c.path.get("code"));
    }

    // ---- user

    private Object editUser(Call c) {
        JsonObject user = c.user.getAsJsonObject("user");
        if (!c.path.get("customerUserId").equals(str(user, "customerUserId"))) throw new Fail(403, "not this user");
        JsonObject body = c.json();
        // The app's Gson leaves null fields out, so an absent suffix or prefix means it was cleared.
        for (String field : new String[] {"street", "zipCode", "houseNumber", "houseNumberSuffix", "city", "country", "email",
                "phoneNumber", "firstName", "lastName", "lastnamePrefix", "locale"}) {
            if (body.has(field) || field.equals("houseNumberSuffix") || field.equals("lastnamePrefix")) user.add(field, body.get(field));
        }
        return null;
    }

    private Object deleteAccount(Call c) {
        state.getAsJsonArray("users").remove(c.user);
        server.auth.forget(c.user);
        return null;
    }

    // ---- subscriptions

    private static JsonArray subscriptions(JsonObject user) {
        return user.getAsJsonObject("user").getAsJsonArray("subscriptions");
    }

    private static JsonObject subscription(Call c, String uuid) {
        for (JsonElement element : subscriptions(c.user)) {
            if (element.getAsJsonObject().get("uuid").getAsString().equals(uuid)) return element.getAsJsonObject();
        }
        throw new Fail(404, "no subscription " + uuid + " for this user");
    }

    private static JsonObject subscriptionByNumber(JsonObject user, int number) {
        for (JsonElement element : subscriptions(user)) {
            if (element.getAsJsonObject().get("subscriptionNumber").getAsInt() == number) return element.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject hidden(JsonObject subscription) {
        if (!subscription.has("_details")) subscription.add("_details", new JsonObject());
        return subscription.getAsJsonObject("_details");
    }

    private static int status(JsonObject subscription) {
        return subscription.get("status").getAsInt();
    }

    private static JsonObject info(JsonObject subscription) {
        JsonObject details = hidden(subscription);
        JsonObject info = new JsonObject();
        info.add("subscriptionTypeId", details.get("subscriptionTypeId"));
        info.add("businessUnitId", subscription.get("businessUnitId"));
        info.add("isFlexible", details.get("isFlexible"));
        info.add("currencySymbol", subscription.get("currentSymbol"));
        info.add("currencyISOCode", subscription.get("currency"));
        info.add("minimumTypeDuration", details.get("minimumTypeDuration"));
        info.add("minimumTypePeriod", details.get("minimumTypePeriod"));
        info.add("addons", details.has("addons") ? details.get("addons") : new JsonArray());
        return info;
    }

    private static JsonObject details(JsonObject subscription) {
        JsonObject details = hidden(subscription);
        String end = str(subscription, "end");
        int status = status(subscription);
        String state = status == DELIVERY_COMPLETE ? (end == null ? "InUse" : "CancellationWithoutSwap")
                : status == PICKUP_SCHEDULED ? "CancellationRequested"
                : status == 5 ? "DroppedOff"
                : status == 15 || status == 16 ? "Cancelled" : "Undefined";
        JsonObject answer = new JsonObject();
        answer.add("subscriptionId", subscription.get("uuid"));
        answer.addProperty("state", state);
        answer.addProperty("cancellationState", end == null ? "NotRequested"
                : LocalDateTime.parse(end, ISO).isBefore(LocalDateTime.now()) ? "TerminationIsInPast" : "TerminationIsInFuture");
        answer.add("regionName", details.get("regionName"));
        answer.addProperty("customerType", str(subscription, "customerType") == null ? "Normal" : str(subscription, "customerType"));
        for (String field : new String[] {"categoryCode", "categoryName", "isFlexible", "totalAmount", "cancellationDate",
                "contractDetails", "rolloverContractDetails", "asset", "addons"}) {
            if (details.has(field)) answer.add(field, details.get(field));
        }
        answer.add("currencyIsoCode", subscription.get("currency"));
        answer.add("currencySymbol", subscription.get("currentSymbol"));
        answer.addProperty("terminationDate", end);
        return answer;
    }

    private Object contract(Call c) {
        JsonObject subscription = subscription(c, c.path.get("subscriptionId"));
        JsonObject user = c.user.getAsJsonObject("user");
        JsonObject details = hidden(subscription);
        return pdf("Subscription contract " + str(subscription, "subscriptionNumber"),
                "Customer: " + str(user, "firstName") + " " + str(user, "lastName") + " (" + str(user, "customerNumber") + ")",
                "Bike: " + str(details, "categoryName") + ", start " + str(subscription, "start"),
                "Monthly rate: " + str(subscription, "rate") + " " + str(subscription, "currency"),
                "Flexible: " + str(details, "isFlexible"));
    }

    /** Asks to end a delivered subscription: it ends at the minimum end date, or in 30 days if that is later. */
    private Object cancelSubscription(Call c) {
        JsonObject subscription = subscription(c, c.path.get("subscriptionId"));
        if (status(subscription) != DELIVERY_COMPLETE || str(subscription, "end") != null) {
            throw new Fail(400, "this subscription cannot be cancelled");
        }
        LocalDate end = LocalDate.now().plusDays(30);
        String minimum = str(subscription, "minimunEndDate");
        if (minimum != null && LocalDate.parse(minimum.substring(0, 10)).isAfter(end)) end = LocalDate.parse(minimum.substring(0, 10));
        subscription.addProperty("end", ISO.format(end.atStartOfDay()));
        hidden(subscription).addProperty("cancellationDate", ISO.format(LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS)));
        return null;
    }

    /** Withdraws a requested cancellation; a drop-off still planned for it goes as well. */
    private Object reactivate(Call c) {
        JsonObject subscription = subscription(c, c.path.get("subscriptionId"));
        int status = status(subscription);
        if (str(subscription, "end") == null || (status != DELIVERY_COMPLETE && status != PICKUP_SCHEDULED)) {
            throw new Fail(400, "no cancellation to revert");
        }
        subscription.add("end", JsonNull.INSTANCE);
        subscription.addProperty("status", DELIVERY_COMPLETE);
        hidden(subscription).add("cancellationDate", JsonNull.INSTANCE);
        appointments(c.user).asList().removeIf(a -> isFor(a, subscription) && "Pickup".equals(str(a.getAsJsonObject(), "type")));
        return null;
    }

    /** Removes a subscription whose bike was never delivered, with its appointments. */
    private Object cancelInactive(Call c) {
        JsonObject subscription = subscription(c, c.path.get("subscriptionId"));
        int status = status(subscription);
        if (status != 1 && status != DELIVERY_SCHEDULED && status != 6 && status != REQUIRES_PLANNING) {
            throw new Fail(400, "the bike of this subscription has been delivered");
        }
        subscriptions(c.user).remove(subscription);
        appointments(c.user).asList().removeIf(a -> isFor(a, subscription));
        return null;
    }

    private static JsonObject offers(JsonObject subscription) {
        if (!subscription.has("_offers")) {
            JsonObject none = new JsonObject();
            for (String kind : new String[] {"obvaNix", "churnOffer"}) {
                JsonObject offer = new JsonObject();
                offer.addProperty("status", "NotAvailable");
                none.add(kind, offer);
            }
            subscription.add("_offers", none);
        }
        return subscription.getAsJsonObject("_offers");
    }

    private Object applyExtensionOffer(Call c) {
        JsonObject subscription = subscription(c, c.path.get("subscriptionId"));
        JsonObject extension = offers(subscription).getAsJsonObject("obvaNix");
        String chosen = str(c.json(), "chosenSubscriptionTypeId");
        if (!"Available".equals(str(extension, "status"))) throw new Fail(400, "no extension offer available");
        for (JsonElement element : extension.getAsJsonObject("offer").getAsJsonArray("obvaNixSubscriptions")) {
            JsonObject option = element.getAsJsonObject();
            if (option.get("subscriptionTypeId").getAsString().equals(chosen)) {
                extension.addProperty("status", "Applied");
                hidden(subscription).addProperty("subscriptionTypeId", chosen);
                hidden(subscription).addProperty("isFlexible", false);
                subscription.add("rate", option.get("price"));
                return null;
            }
        }
        throw new Fail(400, "not an offered subscription type: " + chosen);
    }

    private Object applyChurnOffer(Call c) {
        JsonObject subscription = subscription(c, c.path.get("subscriptionId"));
        JsonObject churn = offers(subscription).getAsJsonObject("churnOffer");
        if (!"Available".equals(str(churn, "status"))) throw new Fail(400, "no offer available");
        churn.addProperty("status", "Applied");
        subscription.add("rate", churn.getAsJsonObject("offer").get("discountedPrice"));
        return null;
    }

    /** The bike types the subscription can change to: all but the one it has. */
    private Object bikeTypes(Call c) {
        JsonObject subscription = subscription(c, c.need("subscriptionId"));
        String current = str(hidden(subscription), "categoryCode");
        JsonArray types = new JsonArray();
        for (JsonElement type : state.getAsJsonArray("bikeTypes")) {
            if (!type.getAsJsonObject().get("assetCategoryCode").getAsString().equals(current)) types.add(type);
        }
        return types;
    }

    // ---- regions and moving house

    private JsonObject region(String idOrCode) {
        for (JsonElement element : state.getAsJsonArray("regions")) {
            JsonObject region = element.getAsJsonObject();
            if (idOrCode.equalsIgnoreCase(str(region, "regionId")) || idOrCode.equalsIgnoreCase(str(region, "regionCode"))) return region;
        }
        return null;
    }

    private JsonObject regionOfBusinessUnit(String businessUnitId) {
        for (JsonElement element : state.getAsJsonArray("regions")) {
            if (businessUnitId.equals(str(element.getAsJsonObject(), "businessUnitId"))) return element.getAsJsonObject();
        }
        return null;
    }

    /** The region whose service area holds the point, or null. */
    private JsonObject regionAt(double latitude, double longitude) {
        for (JsonElement element : state.getAsJsonArray("regions")) {
            if (inside(element.getAsJsonObject(), latitude, longitude)) return element.getAsJsonObject();
        }
        return null;
    }

    private static boolean inside(JsonObject region, double latitude, double longitude) {
        double lat1 = Math.toRadians(region.get("latitude").getAsDouble()), lat2 = Math.toRadians(latitude);
        double dLat = lat2 - lat1, dLon = Math.toRadians(longitude - region.get("longitude").getAsDouble());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h)) <= region.get("radiusKm").getAsDouble();
    }

    private Object inBusinessArea(Call c) {
        // The app passes the subscription's business unit id in the region's place.
        JsonObject region = region(c.path.get("regionId"));
        if (region == null) region = regionOfBusinessUnit(c.path.get("regionId"));
        if (region == null) throw new Fail(404, "unknown region");
        JsonObject answer = new JsonObject();
        try {
            boolean valid = inside(region, Double.parseDouble(c.path.get("latitude")), Double.parseDouble(c.path.get("longitude")));
            answer.addProperty("isValid", valid);
            if (!valid) answer.addProperty("coordinatesInvalidReason", "MemberIsNotInTheServiceArea");
        } catch (NumberFormatException e) {
            throw new Fail(400, "bad coordinates");
        }
        return answer;
    }

    private Object cities(Call c) {
        JsonArray cities = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("regions")) {
            JsonObject region = element.getAsJsonObject();
            if (!c.path.get("countryCode").equalsIgnoreCase(str(region, "countryCode"))) continue;
            JsonObject city = new JsonObject();
            for (String field : new String[] {"regionId", "name", "code", "countryCode", "regionCode", "regionName"}) city.add(field, region.get(field));
            cities.add(city);
        }
        return wrap("cities", cities);
    }

    private Object relocationAvailability(Call c) {
        JsonObject subscription = subscription(c, c.path.get("subscriptionId"));
        JsonObject region = regionAt(c.number("latitude"), c.number("longitude"));
        String reason = "None";
        if ("HeavyUser".equals(str(subscription, "customerType"))) {
            reason = "SubscriptionTypeIsHeavyUser";
        } else if (booked(c.user).asList().stream().anyMatch(a -> isFor(a, subscription)
                && LocalDateTime.parse(str(a.getAsJsonObject(), "startTime"), ISO).isAfter(LocalDateTime.now()))) {
            reason = "SubscriptionHasAppointmentsInFuture";
        } else if (region != null && !str(region, "countryCode").equalsIgnoreCase(str(c.user.getAsJsonObject("user"), "country"))) {
            reason = "RelocationAddressInDifferentCountry";
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("availability", "None".equals(reason) ? "Available" : "NotAvailable");
        answer.addProperty("reason", reason);
        answer.addProperty("relocationRegionCode", region == null || !"None".equals(reason) ? null : str(region, "regionCode"));
        return answer;
    }

    /** Moves the user, and the subscription to the chosen service city's business unit. */
    private Object relocate(Call c) {
        JsonObject subscription = subscription(c, c.path.get("subscriptionId"));
        JsonObject body = c.json();
        JsonObject region = str(body, "regionCode") == null ? null : region(str(body, "regionCode"));
        JsonObject user = c.user.getAsJsonObject("user");
        if (region == null) throw new Fail(400, "unknown regionCode");
        if (!str(region, "countryCode").equalsIgnoreCase(str(user, "country"))) throw new Fail(400, "the region is in another country");
        JsonObject address = body.has("address") && body.get("address").isJsonObject() ? body.getAsJsonObject("address") : null;
        String[][] fields = {{"street", "street"}, {"houseNumber", "houseNumber"}, {"houseNumberSuffix", "houseNumberSuffix"},
                {"postalCode", "zipCode"}, {"city", "city"}};
        for (String[] field : address == null ? new String[0][] : fields) {
            if (address.has(field[0]) || field[0].equals("houseNumberSuffix")) user.add(field[1], address.get(field[0]));
        }
        subscription.add("businessUnitId", region.get("businessUnitId"));
        subscription.add("businessUnitName", region.get("businessUnitName"));
        hidden(subscription).add("regionName", region.get("regionName"));
        return null;
    }

    // ---- stores

    private JsonArray stores(String businessUnitId) {
        JsonArray stores = new JsonArray();
        for (JsonElement store : state.getAsJsonArray("stores")) {
            if (businessUnitId == null || businessUnitId.equals(str(store.getAsJsonObject(), "_businessUnitId"))) stores.add(store);
        }
        return stores;
    }

    private JsonObject store(String locationId) {
        for (JsonElement store : state.getAsJsonArray("stores")) {
            if (store.getAsJsonObject().get("locationId").getAsString().equals(locationId)) return store.getAsJsonObject();
        }
        throw new Fail(404, "unknown store " + locationId);
    }

    /** An appointment address (the app's Address) at a store. */
    private JsonObject storeAddress(JsonObject store) {
        JsonObject region = regionOfBusinessUnit(str(store, "_businessUnitId"));
        JsonObject address = new JsonObject();
        address.add("regionId", region == null ? JsonNull.INSTANCE : region.get("regionId"));
        address.add("city", store.get("city"));
        address.add("street", store.get("street"));
        address.add("latitude", store.get("latitude"));
        address.add("longitude", store.get("longitude"));
        address.add("houseNumber", store.get("houseNumber"));
        address.add("houseNumberSuffix", JsonNull.INSTANCE);
        address.add("postalCode", store.get("zipcode"));
        address.add("countryCode", region == null ? JsonNull.INSTANCE : region.get("countryCode"));
        JsonObject storeInfo = new JsonObject();
        storeInfo.add("locationId", store.get("locationId"));
        storeInfo.add("locationName", store.get("name"));
        address.add("storeInfo", storeInfo);
        return address;
    }

    // ---- appointments

    private static JsonArray appointments(JsonObject user) {
        return user.getAsJsonArray("appointments");
    }

    private static boolean isFor(JsonElement appointment, JsonObject subscription) {
        return appointment.getAsJsonObject().get("subscriptionNumber").getAsInt() == subscription.get("subscriptionNumber").getAsInt();
    }

    private static JsonArray booked(JsonObject user) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement a : appointments(user)) if ("booked".equals(str(a.getAsJsonObject(), "_state"))) list.add(a);
        list.sort((x, y) -> str(x.getAsJsonObject(), "startTime").compareTo(str(y.getAsJsonObject(), "startTime")));
        JsonArray sorted = new JsonArray();
        list.forEach(sorted::add);
        return sorted;
    }

    private static JsonObject appointment(Call c, String id) {
        for (JsonElement a : appointments(c.user)) {
            if (a.getAsJsonObject().get("appointmentId").getAsString().equals(id)) return a.getAsJsonObject();
        }
        throw new Fail(404, "no appointment " + id + " for this user");
    }

    /** The kind of visit a set of bike issues needs: key and missing-bike visits, a bike exchange, or a repair on site. */
    private Object swapType(Call c) {
        JsonObject subscription = c.q("subscriptionId") == null ? null : subscription(c, c.q("subscriptionId"));
        String category = subscription == null ? "" : String.valueOf(str(hidden(subscription), "categoryCode"));
        String issues = String.join(" ", c.query.getOrDefault("issues", List.of())).toLowerCase(Locale.ROOT);
        String type = issues.contains("lost") || issues.contains("key") ? "NorsaLia"
                : issues.contains("missing") ? "Missing"
                : category.contains("pwr") || issues.contains("rear") || issues.contains("saddle") || issues.contains("other")
                        || (issues.contains("front") && category.equals("dlu")) ? "Exchange"
                : "OnSiteRepair";
        return wrap("swapType", new JsonPrimitive(type));
    }

    /** A draft appointment: it gets a time and a place when booked on one of its time slots. */
    private Object createAppointment(Call c) {
        JsonObject body = c.json();
        JsonObject member = body.has("member") && body.get("member").isJsonObject() ? body.getAsJsonObject("member") : null;
        if (member == null || !member.has("subscriptionNumber") || str(body, "swapType") == null || str(body, "regionId") == null) {
            throw new Fail(400, "member.subscriptionNumber, swapType and regionId are required");
        }
        JsonObject subscription = subscriptionByNumber(c.user, member.get("subscriptionNumber").getAsInt());
        if (subscription == null) throw new Fail(400, "not a subscription of this user");
        int id = ++sequence;
        JsonObject appointment = new JsonObject();
        appointment.addProperty("appointmentId", "apt-" + id);
        appointment.addProperty("actionId", "act-" + id);
        appointment.add("subscriptionNumber", subscription.get("subscriptionNumber"));
        appointment.addProperty("date", "");
        appointment.addProperty("startTime", "");
        appointment.addProperty("endTime", "");
        appointment.addProperty("isBrisaRex", true);
        appointment.add("type", body.get("swapType"));
        appointment.add("remarks", body.has("remarks") && body.get("remarks").isJsonObject() ? body.get("remarks") : new JsonObject());
        JsonObject change = body.has("productTypeChangeDetails") && body.get("productTypeChangeDetails").isJsonObject()
                ? body.getAsJsonObject("productTypeChangeDetails") : null;
        if (change != null) {
            for (JsonElement type : state.getAsJsonArray("bikeTypes")) {
                for (JsonElement subType : type.getAsJsonObject().getAsJsonArray("subscriptionTypes")) {
                    if (subType.getAsJsonObject().get("subscriptionTypeId").getAsString().equals(str(change, "newSubscriptionTypeId"))) {
                        JsonObject bike = new JsonObject();
                        bike.add("isEBike", type.getAsJsonObject().get("isEbike"));
                        appointment.add("jalvoVelAppointmentDetails", bike);
                    }
                }
            }
            appointment.add("_productTypeChange", change);
        }
        if (body.has("productMissingReportDetails")) appointment.add("_missingReport", body.get("productMissingReportDetails"));
        appointment.addProperty("_state", "draft");
        appointment.add("_regionId", body.get("regionId"));
        appointments(c.user).add(appointment);
        return wrap("appointmentId", appointment.get("appointmentId"));
    }

    private JsonObject slot(String id) {
        JsonObject slot = id == null ? null : slots.get(id);
        if (slot == null) throw new Fail(400, "unknown or taken time slot " + id);
        return slot;
    }

    private JsonObject newSlot(LocalDateTime start, LocalDateTime end, JsonObject address) {
        String id = "ts-" + (++sequence);
        JsonObject slot = new JsonObject();
        slot.addProperty("timeslotId", id);
        slot.addProperty("startTime", ISO.format(start));
        slot.addProperty("endTime", ISO.format(end));
        slot.add("_address", address);
        slots.put(id, slot);
        return slot;
    }

    /** Three home-visit windows on each working day of the coming week. */
    private List<JsonObject> fieldSlots(JsonObject address, int days) {
        List<JsonObject> list = new ArrayList<>();
        for (LocalDate day = LocalDate.now().plusDays(1); !day.isAfter(LocalDate.now().plusDays(days)); day = day.plusDays(1)) {
            if (day.getDayOfWeek() == DayOfWeek.SUNDAY) continue;
            for (int hour : new int[] {9, 12, 15}) list.add(newSlot(day.atTime(hour, 0), day.atTime(hour + 3, 0), address));
        }
        return list;
    }

    /** One-hour slots within the store's opening hours, from now on. */
    private List<JsonObject> storeSlots(JsonObject store, LocalDate from, LocalDate to) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject hours = store.getAsJsonObject("openinghours");
        JsonObject address = storeAddress(store);
        for (LocalDate day = from; !day.isAfter(to) && !day.isAfter(from.plusDays(62)); day = day.plusDays(1)) {
            String weekday = day.getDayOfWeek().name().toLowerCase(Locale.ROOT);
            String open = str(hours, weekday + "_start"), close = str(hours, weekday + "_close");
            if (open == null || close == null || open.isEmpty() || close.isEmpty()) continue;
            LocalTime closing = LocalTime.parse(close);
            for (LocalTime t = LocalTime.parse(open); !t.plusHours(1).isAfter(closing); t = t.plusHours(1)) {
                if (day.atTime(t).isAfter(LocalDateTime.now())) list.add(newSlot(day.atTime(t), day.atTime(t).plusHours(1), address));
                if (t.plusHours(1).isBefore(t)) break;
            }
        }
        return list;
    }

    private static JsonObject timeslots(List<JsonObject> list) {
        JsonArray dates = new JsonArray();
        JsonObject day = null;
        for (JsonObject slot : list) {
            String date = str(slot, "startTime").substring(0, 10);
            if (day == null || !date.equals(str(day, "date"))) {
                day = new JsonObject();
                day.addProperty("date", date);
                day.add("timeslots", new JsonArray());
                dates.add(day);
            }
            day.getAsJsonArray("timeslots").add(slot);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("expiresAt", OffsetDateTime.now().plusMinutes(15).truncatedTo(ChronoUnit.SECONDS).toString());
        answer.add("availableDates", dates);
        return answer;
    }

    private JsonObject fieldAddress(Call c, String regionId, String streetParam) {
        JsonObject address = new JsonObject();
        address.addProperty("regionId", regionId);
        address.addProperty("city", c.q("City"));
        address.addProperty("street", c.q(streetParam));
        address.addProperty("latitude", c.q("Coordinates.Latitude") == null ? null : c.number("Coordinates.Latitude"));
        address.addProperty("longitude", c.q("Coordinates.Longitude") == null ? null : c.number("Coordinates.Longitude"));
        address.addProperty("houseNumber", c.q("HouseNumber"));
        address.addProperty("houseNumberSuffix", c.q("HouseNumberSuffix"));
        address.addProperty("postalCode", c.q("PostalCode"));
        address.addProperty("countryCode", c.q("CountryCode"));
        address.add("storeInfo", JsonNull.INSTANCE);
        return address;
    }

    private Object fieldTimeslots(Call c) {
        JsonObject appointment = appointment(c, c.path.get("appointmentId"));
        c.need("street");
        c.need("PostalCode");
        c.need("City");
        return timeslots(fieldSlots(fieldAddress(c, str(appointment, "_regionId"), "street"), 7));
    }

    private Object storeTimeslots(Call c) {
        appointment(c, c.path.get("appointmentId"));
        JsonObject store = store(c.need("storeId"));
        List<JsonObject> list;
        try {
            list = storeSlots(store, LocalDate.parse(c.need("dateFrom").substring(0, 10)), LocalDate.parse(c.need("dateTo").substring(0, 10)));
        } catch (DateTimeParseException e) {
            throw new Fail(400, "dateFrom and dateTo are yyyy-MM-dd");
        }
        // no free slot in the range: the service answers 410, which the app shows as "no time slots"
        if (list.isEmpty()) throw new Fail(410, "no free time slot at this store in this range");
        return timeslots(list);
    }

    /** Books (or moves) an appointment on a time slot; a booked drop-off or first delivery moves the subscription on. */
    private void book(JsonObject user, JsonObject appointment, JsonObject slot) {
        slots.remove(str(slot, "timeslotId"));
        String start = str(slot, "startTime");
        appointment.addProperty("date", start.substring(0, 10) + "T00:00:00");
        appointment.addProperty("startTime", start);
        appointment.add("endTime", slot.get("endTime"));
        appointment.add("address", slot.get("_address"));
        appointment.addProperty("_state", "booked");
        JsonObject subscription = subscriptionByNumber(user, appointment.get("subscriptionNumber").getAsInt());
        String type = str(appointment, "type");
        if (subscription != null && "Pickup".equalsIgnoreCase(type) && status(subscription) == DELIVERY_COMPLETE) {
            subscription.addProperty("status", PICKUP_SCHEDULED);
            if (str(subscription, "end") == null) subscription.addProperty("end", appointment.get("date").getAsString());
        }
        if (subscription != null && "FirstDelivery".equalsIgnoreCase(type) && status(subscription) == REQUIRES_PLANNING) {
            subscription.addProperty("status", DELIVERY_SCHEDULED);
        }
    }

    private Object cancelAppointment(Call c) {
        JsonObject appointment = appointment(c, c.path.get("appointmentId"));
        c.need("cancellationReason");
        appointments(c.user).remove(appointment);
        JsonObject subscription = subscriptionByNumber(c.user, appointment.get("subscriptionNumber").getAsInt());
        String type = str(appointment, "type");
        if (subscription != null && "Pickup".equalsIgnoreCase(type) && status(subscription) == PICKUP_SCHEDULED) {
            subscription.addProperty("status", DELIVERY_COMPLETE);
        }
        if (subscription != null && "FirstDelivery".equalsIgnoreCase(type) && status(subscription) == DELIVERY_SCHEDULED) {
            subscription.addProperty("status", REQUIRES_PLANNING);
        }
        return null;
    }

    /** The app's Location for an address. */
    private static JsonObject location(JsonObject address, String name) {
        JsonObject location = new JsonObject();
        location.addProperty("name", name);
        JsonObject point = new JsonObject();
        point.add("latitude", address.get("latitude"));
        point.add("longitude", address.get("longitude"));
        location.add("latLng", point);
        location.add("coordinates", point);
        location.add("street", address.get("street"));
        location.add("houseNumber", address.get("houseNumber"));
        location.add("houseNumberSuffix", address.get("houseNumberSuffix"));
        location.add("zipCode", address.get("postalCode"));
        location.add("postalCode", address.get("postalCode"));
        location.add("city", address.get("city"));
        location.add("country", address.get("countryCode"));
        location.add("countryCode", address.get("countryCode"));
        return location;
    }

    /**
     * The earliest slot as the service answers it: unlike the slot lists, its times carry the
     * service's UTC offset ("2026-12-18T09:00:00+01:00").
     */
    private static JsonObject earliest(JsonObject slot, String name) {
        JsonObject answer = new JsonObject();
        answer.addProperty("nearestTimeslotStart", withOffset(str(slot, "startTime")));
        answer.addProperty("nearestTimeslotEnd", withOffset(str(slot, "endTime")));
        answer.add("timeslotId", slot.get("timeslotId"));
        answer.add("address", location(slot.getAsJsonObject("_address"), name));
        return answer;
    }

    private static String withOffset(String localTime) {
        return LocalDateTime.parse(localTime, ISO).atZone(ZoneId.of("Europe/Amsterdam")).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    private Object earliestField(Call c) {
        JsonObject appointment = appointment(c, c.need("appointmentId"));
        c.number("Coordinates.Latitude");
        c.number("Coordinates.Longitude");
        return earliest(fieldSlots(fieldAddress(c, str(appointment, "_regionId"), "Street"), 7).get(0), "");
    }

    /** The earliest slot at the store the appointment was at, else the first store of its region. */
    private Object earliestStore(Call c) {
        JsonObject appointment = appointment(c, c.need("appointmentId"));
        c.need("swapType");
        JsonObject address = appointment.has("address") && appointment.get("address").isJsonObject() ? appointment.getAsJsonObject("address") : null;
        JsonObject store;
        if (address != null && address.has("storeInfo") && address.get("storeInfo").isJsonObject()) {
            store = store(str(address.getAsJsonObject("storeInfo"), "locationId"));
        } else {
            JsonObject region = region(c.need("regionId"));
            JsonArray stores = region == null ? new JsonArray() : stores(str(region, "businessUnitId"));
            if (stores.isEmpty()) throw new Fail(404, "no store in region " + c.q("regionId"));
            store = stores.get(0).getAsJsonObject();
        }
        List<JsonObject> list = storeSlots(store, LocalDate.now().plusDays(1), LocalDate.now().plusDays(14));
        if (list.isEmpty()) throw new Fail(404, "no store time slot in the coming two weeks");
        JsonObject answer = earliest(list.get(0), str(store, "name"));
        answer.add("locationId", store.get("locationId"));
        answer.add("secretKey", list.get(0).get("timeslotId"));
        return answer;
    }

    /** A store's one-hour blocks on the body's day (keyed by their time slot); closed when the store does not open that day. */
    private Object storeBlocks(Call c) {
        JsonObject body = c.json();
        JsonObject store = store(str(body, "locationId"));
        LocalDate day;
        try {
            day = LocalDate.parse(String.valueOf(str(body, "date")).substring(0, 10));
        } catch (DateTimeParseException | StringIndexOutOfBoundsException e) {
            throw new Fail(400, "date is yyyy-MM-dd");
        }
        JsonArray blocks = new JsonArray();
        for (JsonObject slot : storeSlots(store, day, day)) {
            JsonObject block = new JsonObject();
            block.addProperty("date", day + "T00:00:00");
            block.addProperty("startTime", str(slot, "startTime").substring(11));
            block.addProperty("endTime", str(slot, "endTime").substring(11));
            block.add("key", slot.get("timeslotId"));
            blocks.add(block);
        }
        String weekday = day.getDayOfWeek().name().toLowerCase(Locale.ROOT);
        JsonObject answer = new JsonObject();
        answer.addProperty("closed", str(store.getAsJsonObject("openinghours"), weekday + "_start") == null);
        answer.add("result", blocks);
        return answer;
    }

    /** The business unit's region as one polygon: 24 "latitude,longitude" points on its circle. */
    private Object geofence(Call c) {
        JsonObject region = regionOfBusinessUnit(c.path.get("businessUnitId"));
        if (region == null) throw new Fail(404, "unknown business unit " + c.path.get("businessUnitId"));
        double latitude = region.get("latitude").getAsDouble(), longitude = region.get("longitude").getAsDouble();
        double radiusKm = region.get("radiusKm").getAsDouble();
        JsonArray points = new JsonArray();
        for (int i = 0; i < 24; i++) {
            double angle = 2 * Math.PI * i / 24;
            double pointLatitude = latitude + radiusKm / 111.32 * Math.cos(angle);
            double pointLongitude = longitude + radiusKm / (111.32 * Math.cos(Math.toRadians(latitude))) * Math.sin(angle);
            points.add(String.format(Locale.ROOT, "%.6f,%.6f", pointLatitude, pointLongitude));
        }
        JsonObject polygon = new JsonObject();
        polygon.add("coordinates", points);
        JsonArray polygons = new JsonArray();
        polygons.add(polygon);
        return wrap("polygons", polygons);
    }

    /** The user and subscription a bike (its assetId) belongs to. */
    private JsonObject[] ownerOf(String assetId) {
        for (JsonElement user : state.getAsJsonArray("users")) {
            for (JsonElement subscription : subscriptions(user.getAsJsonObject())) {
                for (JsonElement asset : subscription.getAsJsonObject().getAsJsonArray("assets")) {
                    if (String.valueOf(str(asset.getAsJsonObject(), "assetId")).equals(assetId)) {
                        return new JsonObject[] {user.getAsJsonObject(), subscription.getAsJsonObject()};
                    }
                }
            }
        }
        throw new Fail(404, "no bike " + assetId);
    }

    /** Three home-visit blocks on the body's day (not on Sundays) where the place lies in the business unit's region; each names the region's van. */
    private Object fieldBlocks(Call c) {
        JsonObject body = c.json();
        LocalDate day;
        try {
            day = LocalDate.parse(String.valueOf(str(body, "date")).substring(0, 10));
        } catch (DateTimeParseException | StringIndexOutOfBoundsException e) {
            throw new Fail(400, "date is yyyy-MM-dd");
        }
        JsonObject region = regionAt(body.get("latitude").getAsDouble(), body.get("longitude").getAsDouble());
        JsonArray blocks = new JsonArray();
        if (region != null && str(region, "businessUnitId").equals(str(body, "businessUnitId")) && day.getDayOfWeek() != DayOfWeek.SUNDAY) {
            JsonObject address = new JsonObject();
            address.add("regionId", region.get("regionId"));
            for (int hour : new int[] {9, 12, 15}) {
                if (!day.atTime(hour, 0).isAfter(LocalDateTime.now())) continue;
                JsonObject slot = newSlot(day.atTime(hour, 0), day.atTime(hour + 3, 0), address);
                JsonObject block = new JsonObject();
                block.addProperty("date", day + "T00:00:00");
                block.addProperty("startTime", str(slot, "startTime").substring(11));
                block.addProperty("endTime", str(slot, "endTime").substring(11));
                block.add("key", slot.get("timeslotId"));
                block.addProperty("vehicleId", "van-" + str(region, "regionCode"));
                blocks.add(block);
            }
        }
        return wrap("result", blocks);
    }

    /** Books a home-visit block (the body's key) at the body's address. */
    private Object bookField(JsonObject user, JsonObject subscription, JsonObject body) {
        JsonObject slot = slot(str(body, "key"));
        JsonElement storeInfo = slot.getAsJsonObject("_address").get("storeInfo");
        if (storeInfo != null && storeInfo.isJsonObject()) throw new Fail(400, "the block is at a store");
        JsonObject address = new JsonObject();
        address.add("regionId", slot.getAsJsonObject("_address").get("regionId"));
        for (String[] field : new String[][] {{"city", "city"}, {"street", "street"}, {"latitude", "latitude"}, {"longitude", "longitude"},
                {"houseNumber", "housenumber"}, {"houseNumberSuffix", "housenumberSuffix"}, {"postalCode", "zipcode"}, {"countryCode", "country"}}) {
            address.add(field[0], body.get(field[1]));
        }
        address.add("storeInfo", JsonNull.INSTANCE);
        slot.add("_address", address);
        return bookBlock(user, subscription, body, slot);
    }

    private Object bookAtStore(JsonObject user, JsonObject subscription, JsonObject body) {
        JsonObject slot = slot(str(body, "key"));
        JsonElement storeInfo = slot.getAsJsonObject("_address").get("storeInfo");
        if (storeInfo == null || !storeInfo.isJsonObject() || !str(storeInfo.getAsJsonObject(), "locationId").equals(str(body, "locationId"))) {
            throw new Fail(400, "the block is not at store " + str(body, "locationId"));
        }
        return bookBlock(user, subscription, body, slot);
    }

    /** Books a block for a subscription; the remarks text ("[{"saddle": ["loose"]}, ...]") becomes the appointment's remarks. */
    private Object bookBlock(JsonObject user, JsonObject subscription, JsonObject body, JsonObject slot) {
        JsonObject remarks = new JsonObject();
        if (str(body, "remarks") != null && !str(body, "remarks").isEmpty()) {
            for (JsonElement entry : JsonParser.parseString(str(body, "remarks")).getAsJsonArray()) {
                entry.getAsJsonObject().entrySet().forEach(e -> {
                    JsonArray values = new JsonArray();
                    if (e.getValue().isJsonArray()) e.getValue().getAsJsonArray().forEach(v -> values.add(v.getAsString()));
                    else values.add(e.getValue().getAsString());
                    remarks.add(e.getKey(), values);
                });
            }
        }
        int id = ++sequence;
        JsonObject appointment = new JsonObject();
        appointment.addProperty("appointmentId", "apt-" + id);
        appointment.addProperty("actionId", "act-" + id);
        appointment.add("subscriptionNumber", subscription.get("subscriptionNumber"));
        appointment.addProperty("isBrisaRex", false);
        appointment.add("type", body.get("type"));
        appointment.add("remarks", remarks);
        appointment.add("_regionId", slot.getAsJsonObject("_address").get("regionId"));
        appointments(user).add(appointment);
        book(user, appointment, slot);
        JsonObject answer = new JsonObject();
        answer.add("actionId", appointment.get("actionId"));
        answer.add("result", appointment.get("appointmentId"));
        answer.addProperty("now", ISO.format(LocalDateTime.now()));
        answer.addProperty("status", "booked");
        return answer;
    }

    /** Books the replacement of an appointment the company cancelled, and drops the cancelled one. */
    private Object restore(Call c) {
        JsonObject body = c.json();
        String newId = str(body, "newAppointmentId");
        if (newId == null) throw new Fail(400, "newAppointmentId is required");
        JsonObject replacement = appointment(c, newId);
        book(c.user, replacement, slot(str(body, "timeslotId") != null ? str(body, "timeslotId") : str(body, "secretKey")));
        appointments(c.user).asList().removeIf(a -> {
            JsonElement details = a.getAsJsonObject().get("cancellationDetails");
            return details != null && details.isJsonObject() && newId.equals(str(details.getAsJsonObject(), "newAppointmentId"));
        });
        JsonObject answer = new JsonObject();
        answer.add("actionId", replacement.get("actionId"));
        answer.add("appointmentId", replacement.get("appointmentId"));
        return answer;
    }

    // ---- lost keys

    private Object createKeyRequest(Call c) {
        JsonObject body = c.json();
        subscription(c, str(body, "subscriptionId"));
        for (String field : new String[] {"city", "street", "houseNumber", "postalCode", "recipientName"}) {
            if (str(body, field) == null || str(body, field).isEmpty()) throw new Fail(400, field + " is required");
        }
        if (!c.user.has("keyRequests")) c.user.add("keyRequests", new JsonArray());
        JsonObject request = body.deepCopy();
        request.addProperty("keyRequestId", "kr-" + (++sequence));
        c.user.getAsJsonArray("keyRequests").add(request);
        return wrap("keyRequestId", request.get("keyRequestId"));
    }

    private Object uploadImage(Call c) {
        JsonArray requests = c.user.has("keyRequests") ? c.user.getAsJsonArray("keyRequests") : new JsonArray();
        JsonObject request = find(requests, "keyRequestId", c.path.get("keyRequestId"));
        String type = c.exchange.getRequestHeaders().getFirst("Content-Type");
        String head = new String(c.body, 0, Math.min(c.body.length, 1024), StandardCharsets.ISO_8859_1);
        if (type == null || !type.startsWith("multipart/") || !head.contains("name=\"image\"")) throw new Fail(400, "an image part is required");
        request.addProperty("imageBytes", c.body.length);
        return wrap("keyRequestId", request.get("keyRequestId"));
    }

    // ---- invoices

    private Object invoices(Call c) {
        JsonArray invoices = new JsonArray();
        for (JsonElement element : c.user.getAsJsonArray("invoices")) {
            JsonObject invoice = element.getAsJsonObject().deepCopy();
            String id = str(invoice, "invoiceId");
            invoice.addProperty("downloadPdfLink", c.base() + "api/v2/invoices/" + id + "/pdf");
            invoice.addProperty("paymentLink", paymentLink(c, invoice));
            invoices.add(invoice);
        }
        return wrap("invoices", invoices);
    }

    /** An unpaid invoice is paid online; one sent to the debt collector is paid to the agency, so it has no link. */
    private static String paymentLink(Call c, JsonObject invoice) {
        if (invoice.get("paid").getAsBoolean() || invoice.get("sentToDca").getAsBoolean()) return null;
        return c.base() + "pay/" + str(invoice, "invoiceId");
    }

    private Object invoicePdf(Call c) {
        JsonObject invoice = find(c.user.getAsJsonArray("invoices"), "invoiceId", c.path.get("invoiceId"));
        JsonObject user = c.user.getAsJsonObject("user");
        return pdf("Invoice " + str(invoice, "invoiceId"),
                "Customer: " + str(user, "firstName") + " " + str(user, "lastName") + " (" + str(user, "customerNumber") + ")",
                "Date: " + str(invoice, "invoiceDate").substring(0, 10),
                "Total: " + str(invoice, "totalAmount") + " " + str(invoice, "currency"),
                "Status: " + str(invoice, "invoiceStatus"));
    }

    // ---- vouchers and banners

    /** A voucher code redeems once, onto a subscription of the user. */
    private Object redeemVoucher(Call c) {
        JsonObject body = c.json();
        String uuid = str(body, "subscriptionId");
        if (uuid == null || subscriptions(c.user).asList().stream().noneMatch(s -> uuid.equals(str(s.getAsJsonObject(), "uuid")))) {
            throw new Fail(400, "not a subscription of this user");
        }
        String code = str(body, "giftCardCode");
        for (JsonElement element : state.getAsJsonArray("vouchers")) {
            JsonObject voucher = element.getAsJsonObject();
            if (code == null || !code.trim().equalsIgnoreCase(str(voucher, "code"))) continue;
            if (voucher.get("redeemed").getAsBoolean()) throw new Fail(400, "voucher already redeemed");
            voucher.addProperty("redeemed", true);
            voucher.addProperty("_subscriptionId", uuid);
            JsonObject answer = new JsonObject();
            answer.add("code", voucher.get("code"));
            answer.add("credit", voucher.get("credit"));
            answer.add("currency", voucher.get("currency"));
            return answer;
        }
        throw new Fail(400, "unknown voucher");
    }

    private Object banners(Call c) {
        JsonArray banners = new JsonArray();
        List<JsonObject> unpaid = new ArrayList<>();
        for (JsonElement invoice : c.user.getAsJsonArray("invoices")) {
            if (!invoice.getAsJsonObject().get("paid").getAsBoolean()) unpaid.add(invoice.getAsJsonObject());
        }
        if (!unpaid.isEmpty()) {
            JsonObject banner = new JsonObject();
            banner.addProperty("severity", "Warning");
            banner.addProperty("type", "UnpaidInvoicesOverview");
            JsonObject invoice = new JsonObject();
            invoice.add("invoiceId", unpaid.get(0).get("invoiceId"));
            invoice.add("invoiceDate", unpaid.get(0).get("invoiceDate"));
            invoice.addProperty("paymentLink", paymentLink(c, unpaid.get(0)));
            banner.add("invoiceDetails", invoice);
            banner.add("unpaidInvoicesOverviewDetails", wrap("unpaidInvoicesCount", new JsonPrimitive(unpaid.size())));
            banners.add(banner);
        }
        if (c.q("subscriptionId") != null) {
            JsonObject extension = offers(subscription(c, c.q("subscriptionId"))).getAsJsonObject("obvaNix");
            if ("Available".equals(str(extension, "status"))) {
                JsonObject banner = new JsonObject();
                banner.addProperty("severity", "Offer");
                banner.addProperty("type", "ObvaNix");
                banner.add("obvaNixDetails", wrap("expiresAt", extension.getAsJsonObject("offer").get("expiresAt")));
                banners.add(banner);
            }
        }
        return wrap("banners", banners);
    }

    // ---- helpers

    /** A 200 answer that keeps its null members (a store's closed days), which the server's own serializer drops. */
    private static Reply withNulls(JsonElement body) {
        return new Reply(200, "application/json; charset=utf-8",
                new GsonBuilder().serializeNulls().create().toJson(BackendServer.visible(body)).getBytes(StandardCharsets.UTF_8), null);
    }

    private static JsonObject wrap(String name, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(name, value);
        return object;
    }

    private static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement element : array) {
            if (value != null && value.equalsIgnoreCase(str(element.getAsJsonObject(), field))) return element.getAsJsonObject();
        }
        throw new Fail(404, "no " + field + " " + value);
    }

    /** A one-page PDF document with the given lines, the title first. */
    private static Reply pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 56 780 Td 18 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
        }
        text.append(" ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return new Reply(200, "application/pdf", out.toByteArray(), null);
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }
}

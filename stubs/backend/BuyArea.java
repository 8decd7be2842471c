package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The buying calls of the backend stand-in: a course's detail (with whether the user bought or
 * likes it), its plans and instalments, coupons, free enrolment, demo requests, likes, payment
 * orders and book orders. Purchases go to "course_purchases", which the user's courses read.
 */
final class BuyArea implements BackendServer.Area {
    @Override
    public boolean answer(BackendServer.Call call) throws IOException {
        String[] parts = call.route.split(" ", 2);
        String method = parts[0];
        String[] path = parts[1].split("/");
        if (path[0].equals("courses") && path.length >= 2) {
            JsonObject course = course(call, path[1]);
            if (course == null) return false;
            String action = path.length == 2 ? "" : path[2];
            switch (method + " " + action) {
                case "GET ":
                    detail(call, course);
                    return true;
                case "GET plans":
                    call.reply(200, listOf(call, "course_plans", path[1]));
                    return true;
                case "GET installments":
                    call.reply(200, listOf(call, "course_installments", path[1]));
                    return true;
                case "POST demo_requests":
                    demoRequest(call, course);
                    return true;
                case "POST like":
                    like(call, path[1]);
                    return true;
                default:
                    return false;
            }
        }
        switch (call.route) {
            case "POST coupons/apply":
                applyCoupon(call);
                return true;
            case "POST purchases/free":
                freePurchase(call);
                return true;
            case "POST payments/orders":
                paymentOrder(call);
                return true;
            case "POST book_orders":
                bookOrder(call);
                return true;
            default:
                return false;
        }
    }

    private static JsonObject course(BackendServer.Call call, String id) {
        for (JsonElement element : call.data.getAsJsonArray("courses")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) return element.getAsJsonObject();
        }
        return null;
    }

    private static String userId(BackendServer.Call call) {
        return call.user == null ? null : call.user.get("id").getAsString();
    }

    private static boolean purchased(BackendServer.Call call, String userId, String courseId) {
        for (JsonElement element : call.data.getAsJsonArray("course_purchases")) {
            JsonObject purchase = element.getAsJsonObject();
            if (purchase.get("user").getAsString().equals(userId) && purchase.get("course").getAsString().equals(courseId)) return true;
        }
        return false;
    }

    private static JsonArray likes(BackendServer.Call call, String courseId) {
        JsonObject all = call.data.getAsJsonObject("course_likes");
        if (!all.has(courseId)) all.add(courseId, new JsonArray());
        return all.getAsJsonArray(courseId);
    }

    private static JsonArray listOf(BackendServer.Call call, String key, String courseId) {
        JsonObject all = call.data.getAsJsonObject(key);
        return all.has(courseId) ? all.getAsJsonArray(courseId) : new JsonArray();
    }

    private static void detail(BackendServer.Call call, JsonObject course) throws IOException {
        String userId = userId(call);
        if (userId == null) {
            call.fail(401, "Not logged in");
            return;
        }
        String id = course.get("id").getAsString();
        JsonObject answer = course.deepCopy();
        JsonObject extra = call.data.getAsJsonObject("course_buy").getAsJsonObject(id);
        if (extra != null) extra.entrySet().forEach(entry -> answer.add(entry.getKey(), entry.getValue()));
        JsonArray likes = likes(call, id);
        int base = course.has("likes") ? course.get("likes").getAsInt() : 0;
        answer.addProperty("likes", String.valueOf(base + likes.size()));
        answer.addProperty("isLiked", likes.contains(call.user.get("id")) ? "1" : "0");
        answer.addProperty("isPurchased", purchased(call, userId, id) ? "1" : "0");
        call.reply(200, answer);
    }

    /** Each user's like turns on or off; the count is the seed's plus the users who like it. */
    private static void like(BackendServer.Call call, String courseId) throws IOException {
        if (userId(call) == null) {
            call.fail(401, "Not logged in");
            return;
        }
        JsonArray likes = likes(call, courseId);
        boolean liked;
        synchronized (likes) {
            liked = !likes.remove(call.user.get("id"));
            if (liked) likes.add(call.user.get("id"));
        }
        JsonObject course = course(call, courseId);
        int base = course.has("likes") ? course.get("likes").getAsInt() : 0;
        JsonObject answer = new JsonObject();
        answer.addProperty("likes", base + likes.size());
        answer.addProperty("liked", liked);
        call.reply(200, answer);
    }

    private static void demoRequest(BackendServer.Call call, JsonObject course) throws IOException {
        String phone = call.field("phone");
        if (userId(call) == null) {
            call.fail(401, "Not logged in");
            return;
        }
        if (phone == null || !phone.matches("[0-9]{10}")) {
            call.fail(400, "A 10 digit phone number is required");
            return;
        }
        JsonObject request = new JsonObject();
        request.addProperty("user", userId(call));
        request.addProperty("course", course.get("id").getAsString());
        request.addProperty("phone", phone);
        call.data.getAsJsonArray("demo_requests").add(request);
        reply(call, "Your demo request has been sent. We will call you soon.");
    }

    /** The coupon with that code, any case, or null. */
    private static JsonObject findCoupon(BackendServer.Call call, String code) {
        if (code == null) return null;
        for (JsonElement element : call.data.getAsJsonArray("coupons")) {
            JsonObject coupon = element.getAsJsonObject();
            if (coupon.get("code").getAsString().equalsIgnoreCase(code.trim())) return coupon;
        }
        return null;
    }

    /** Percent coupons take that share off, flat ones that amount; the price never goes below 0. */
    static BigDecimal discounted(BigDecimal price, JsonObject coupon) {
        BigDecimal value = coupon.get("value").getAsBigDecimal();
        BigDecimal off = "percent".equals(coupon.get("type").getAsString())
                ? price.multiply(value).divide(BigDecimal.valueOf(100), 0, RoundingMode.HALF_UP) : value;
        return price.subtract(off).max(BigDecimal.ZERO);
    }

    /** A course (item type 7), or a test series (item type 2), by id. */
    private static JsonObject item(BackendServer.Call call, String itemType, String itemId) {
        if ("2".equals(itemType)) {
            for (JsonElement element : call.data.getAsJsonArray("test_series")) {
                if (element.getAsJsonObject().get("id").getAsString().equals(itemId)) return element.getAsJsonObject();
            }
            return null;
        }
        return "7".equals(itemType) ? course(call, itemId) : null;
    }

    /** What the item costs: a test series its offer price, a course its price. */
    private static BigDecimal itemPrice(JsonObject item) {
        return new BigDecimal((item.has("offerPrice") ? item.get("offerPrice") : item.get("price")).getAsString());
    }

    private static void applyCoupon(BackendServer.Call call) throws IOException {
        String code = call.field("code");
        JsonObject answer = new JsonObject();
        answer.addProperty("couponCode", code);
        JsonObject item = item(call, call.field("item_type"), call.field("item_id"));
        BigDecimal price = item == null ? null : itemPrice(item);
        JsonObject coupon = findCoupon(call, code);
        if (code == null || code.trim().isEmpty()) {
            answer.addProperty("valid", false);
            answer.addProperty("message", "Please enter a coupon code");
        } else if (price == null) {
            answer.addProperty("valid", false);
            answer.addProperty("message", "This item does not take coupons");
        } else if (coupon == null) {
            answer.addProperty("valid", false);
            answer.addProperty("message", "Invalid coupon code");
        } else if (!coupon.get("active").getAsBoolean()) {
            answer.addProperty("valid", false);
            answer.addProperty("message", "This coupon has expired");
        } else {
            BigDecimal finalPrice = discounted(price, coupon);
            answer.addProperty("valid", true);
            answer.addProperty("discount", price.subtract(finalPrice).toPlainString());
            answer.addProperty("finalPrice", finalPrice.toPlainString());
            answer.addProperty("message", "Coupon applied: you save " + price.subtract(finalPrice).toPlainString());
        }
        call.reply(200, answer);
    }

    /** Free enrolment: only in a free item, or one that an active coupon makes free. */
    private static void freePurchase(BackendServer.Call call) throws IOException {
        String userId = userId(call);
        String itemId = call.field("item_id");
        String itemType = call.field("item_type");
        JsonObject item = itemId == null ? null : item(call, itemType, itemId);
        if (userId == null) {
            call.fail(401, "Not logged in");
            return;
        }
        if (item == null) {
            call.fail(404, "No such item");
            return;
        }
        JsonObject coupon = findCoupon(call, call.field("coupon_code"));
        boolean free = itemPrice(item).signum() == 0 || (item.has("isPaid") && "0".equals(item.get("isPaid").getAsString()))
                || (coupon != null && coupon.get("active").getAsBoolean() && discounted(itemPrice(item), coupon).signum() == 0);
        if (!free) {
            call.fail(402, "This item is not free");
            return;
        }
        boolean course = "7".equals(itemType);
        JsonArray purchases = call.data.getAsJsonArray(course ? "course_purchases" : "test_series_purchases");
        JsonObject purchase = new JsonObject();
        purchase.addProperty("user", userId);
        purchase.addProperty(course ? "course" : "test_series", itemId);
        if (!purchases.contains(purchase)) purchases.add(purchase);
        String name = item.has("courseName") ? item.get("courseName").getAsString() : item.get("title").getAsString();
        reply(call, "You are enrolled in " + name);
    }

    /**
     * A payment order for the course, with the plan's price in place of the course's where one is
     * chosen, the book's price where the book is, and the coupon taken off. The payment service
     * takes it from here; the order stays "created" until it is paid.
     */
    private static void paymentOrder(BackendServer.Call call) throws IOException {
        String userId = userId(call);
        String itemId = call.field("item_id");
        JsonObject course = itemId == null ? null : course(call, itemId);
        if (userId == null) {
            call.fail(401, "Not logged in");
            return;
        }
        if (course == null) {
            call.fail(404, "No such course");
            return;
        }
        JsonObject extra = call.data.getAsJsonObject("course_buy").getAsJsonObject(itemId);
        if (extra != null && extra.has("paymentDisabled") && "1".equals(extra.get("paymentDisabled").getAsString())) {
            call.fail(403, "Payment is disabled for this Course");
            return;
        }
        if (purchased(call, userId, itemId)) {
            call.fail(409, "You have already bought this course");
            return;
        }
        BigDecimal amount = new BigDecimal(course.get("price").getAsString());
        String planId = call.field("plan_id");
        if (planId != null && !planId.equals("0")) {
            JsonObject plan = plan(call, itemId, planId);
            if (plan == null) {
                call.fail(400, "No such plan");
                return;
            }
            amount = new BigDecimal(plan.get("price").getAsString());
        }
        JsonObject coupon = findCoupon(call, call.field("coupon_code"));
        if (coupon != null && coupon.get("active").getAsBoolean()) amount = discounted(amount, coupon);
        if ("1".equals(call.field("book")) && course.has("bookPrice")) amount = amount.add(new BigDecimal(course.get("bookPrice").getAsString()));
        JsonArray orders = call.data.getAsJsonArray("payment_orders");
        JsonObject order = new JsonObject();
        order.addProperty("order_id", "order_" + (orders.size() + 1));
        order.addProperty("user", userId);
        order.addProperty("course", itemId);
        order.addProperty("plan_id", planId);
        order.addProperty("book", call.field("book"));
        order.addProperty("course_option", call.field("course_option"));
        order.addProperty("amount", amount.toPlainString());
        order.addProperty("status", "created");
        orders.add(order);
        call.reply(200, order);
    }

    private static JsonObject plan(BackendServer.Call call, String courseId, String planId) {
        for (String key : new String[]{"course_plans", "course_installments"}) {
            for (JsonElement element : listOf(call, key, courseId)) {
                if (element.getAsJsonObject().get("id").getAsString().equals(planId)) return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static void bookOrder(BackendServer.Call call) throws IOException {
        String userId = userId(call);
        if (userId == null) {
            call.fail(401, "Not logged in");
            return;
        }
        String courseId = call.field("course_id");
        if (courseId == null || course(call, courseId) == null) {
            call.fail(404, "No such course");
            return;
        }
        JsonObject order = new JsonObject();
        order.addProperty("user", userId);
        order.addProperty("course", courseId);
        for (String field : new String[]{"name", "phone", "address"}) order.addProperty(field, call.field(field));
        call.data.getAsJsonArray("book_orders").add(order);
        reply(call, "Your book order has been placed");
    }

    private static void reply(BackendServer.Call call, String message) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", message);
        call.reply(200, answer);
    }
}

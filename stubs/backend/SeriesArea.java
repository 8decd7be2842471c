package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * The test-series calls of the backend stand-in: the user's test series (those of the user's exam
 * category, each marked bought or not), one series, the demos and the offline test forms (kept in
 * the data).
 */
final class SeriesArea implements BackendServer.Area {
    @Override
    public boolean answer(BackendServer.Call call) throws IOException {
        String[] path = call.route.split(" ", 2)[1].split("/");
        String method = call.route.split(" ", 2)[0];
        if (call.route.equals("GET test_series/mine")) {
            if (call.user == null) {
                call.fail(401, "Not logged in");
                return true;
            }
            JsonArray mine = new JsonArray();
            for (JsonElement element : call.data.getAsJsonArray("test_series")) {
                JsonObject series = element.getAsJsonObject();
                if (!series.get("category").getAsString().equals(call.user.get("app_category").getAsString())) continue;
                JsonObject answer = series.deepCopy();
                answer.addProperty("isPurchased", bought(call, series.get("id").getAsString()) ? "1" : "0");
                mine.add(answer);
            }
            call.reply(200, mine);
            return true;
        }
        if (method.equals("GET") && path.length == 2 && path[0].equals("test_series")) {
            JsonObject series = find(call.data.getAsJsonArray("test_series"), "id", path[1]);
            if (series == null) call.fail(404, "No such test series");
            else call.reply(200, series);
            return true;
        }
        if (method.equals("GET") && path.length == 3 && path[0].equals("demos")) {
            for (JsonElement element : call.data.getAsJsonArray("demos")) {
                JsonObject demo = element.getAsJsonObject();
                if (demo.get("type").getAsString().equals(path[1]) && demo.get("id").getAsString().equals(path[2])) {
                    call.reply(200, demo);
                    return true;
                }
            }
            call.fail(404, "No demo for this item");
            return true;
        }
        if (method.equals("POST") && path.length == 3 && path[0].equals("test_series") && path[2].equals("offline_forms")) {
            offlineForm(call, path[1]);
            return true;
        }
        return false;
    }

    private static void offlineForm(BackendServer.Call call, String seriesId) throws IOException {
        if (call.user == null) {
            call.fail(401, "Not logged in");
            return;
        }
        JsonObject series = find(call.data.getAsJsonArray("test_series"), "id", seriesId);
        if (series == null || !"1".equals(series.get("offlineTest").getAsString())) {
            call.fail(400, "This test series has no offline test");
            return;
        }
        String name = call.field("name");
        String phone = call.field("phone");
        String centre = call.field("centre");
        if (name == null || name.trim().isEmpty() || phone == null || phone.trim().isEmpty() || centre == null || centre.trim().isEmpty()) {
            call.fail(400, "Please fill in your name, phone and test centre");
            return;
        }
        JsonObject form = new JsonObject();
        form.addProperty("user", call.user.get("id").getAsString());
        form.addProperty("test_series", seriesId);
        form.addProperty("name", name.trim());
        form.addProperty("phone", phone.trim());
        form.addProperty("centre", centre.trim());
        call.data.getAsJsonArray("offline_test_forms").add(form);
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "Your offline test form has been submitted");
        call.reply(200, answer);
    }

    /** Whether the user has bought the test series (a paid order or a free claim adds it). */
    static boolean bought(BackendServer.Call call, String seriesId) {
        for (JsonElement element : call.data.getAsJsonArray("test_series_purchases")) {
            JsonObject purchase = element.getAsJsonObject();
            if (purchase.get("user").getAsString().equals(call.user.get("id").getAsString())
                    && purchase.get("test_series").getAsString().equals(seriesId)) return true;
        }
        return false;
    }

    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement element : list) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) return element.getAsJsonObject();
        }
        return null;
    }
}

package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * The profile calls of the backend stand-in (seed: profile.json): the user's details (with the
 * messaging topics from the user's category and courses), a new password checked against the
 * stored one, profile edits, the user's notifications, purchases (the enrolments and test series
 * that the other areas recorded) and the final lock. All are the logged-in user's calls.
 */
final class ProfileArea implements BackendServer.Area {
    @Override
    public boolean answer(BackendServer.Call call) throws IOException {
        String route = call.route;
        if (!route.startsWith("GET users/") && !route.equals("POST users/password") && !route.equals("POST profile") && !route.startsWith("GET profile/")
                && !route.equals("POST profile/lock")) return false;
        if (call.user == null) {
            call.fail(401, "Not logged in");
            return true;
        }
        String userId = call.user.get("id").getAsString();
        JsonObject profile = call.data.getAsJsonObject("profiles").getAsJsonObject(userId);
        switch (route) {
            case "POST users/password":
                changePassword(call, userId, profile);
                return true;
            case "POST profile": {
                String name = call.field("name");
                String email = call.field("email");
                if (name == null || name.isEmpty()) {
                    message(call, 203, "Name is required");
                    return true;
                }
                call.user.addProperty("name", name);
                profile.addProperty("email", email == null ? "" : email);
                message(call, 200, "Profile updated");
                return true;
            }
            case "GET profile/notifications": {
                JsonArray answer = new JsonArray();
                for (JsonElement n : call.data.getAsJsonArray("notifications")) {
                    String to = n.getAsJsonObject().get("user").getAsString();
                    if (to.equals("all") || to.equals(userId)) answer.add(n);
                }
                call.reply(200, answer);
                return true;
            }
            case "GET profile/purchases": {
                JsonArray data = new JsonArray();
                purchases(call, userId, "course_purchases", "course", "courses", "courseName", "1", data);
                purchases(call, userId, "test_series_purchases", "test_series", "test_series", "title", "2", data);
                JsonObject answer = new JsonObject();
                answer.add("data", data);
                call.reply(200, answer);
                return true;
            }
            case "POST profile/lock":
                call.data.getAsJsonArray("profile_locks").add(userId);
                message(call, 200, "Your profile is locked");
                return true;
            default:
                if (!route.equals("GET users/" + userId)) {
                    call.fail(403, "Not your profile");
                    return true;
                }
                JsonObject user = profile.deepCopy();
                user.addProperty("id", userId);
                user.addProperty("name", call.user.get("name").getAsString());
                user.add("topics", topics(call, userId));
                JsonArray data = new JsonArray();
                data.add(user);
                JsonObject answer = new JsonObject();
                answer.add("data", data);
                call.reply(200, answer);
                return true;
        }
    }

    /** The new password is stored only with the right current one and a matching confirmation. */
    private static void changePassword(BackendServer.Call call, String userId, JsonObject profile) throws IOException {
        String old = call.field("old_password");
        String fresh = call.field("new_password");
        String confirm = call.field("confirm_password");
        if (!userId.equals(call.field("user_id"))) {
            call.fail(403, "Not your profile");
        } else if (old == null || old.isEmpty() || fresh == null || fresh.isEmpty() || confirm == null || confirm.isEmpty()) {
            call.fail(400, "All fields are required");
        } else if (!old.equals(profile.get("password").getAsString())) {
            call.fail(400, "Current password is wrong");
        } else if (!fresh.equals(confirm)) {
            call.fail(400, "New password and confirmation do not match");
        } else {
            profile.addProperty("password", fresh);
            message(call, 200, "Password changed");
        }
    }

    /** The user's messaging topics: everybody's, the user's category, each course bought. */
    private static JsonArray topics(BackendServer.Call call, String userId) {
        JsonArray topics = new JsonArray();
        topics.add("all");
        topics.add("category_" + call.user.get("app_category").getAsString());
        for (JsonElement p : call.data.getAsJsonArray("course_purchases")) {
            if (p.getAsJsonObject().get("user").getAsString().equals(userId)) topics.add("course_" + p.getAsJsonObject().get("course").getAsString());
        }
        return topics;
    }

    private static void purchases(BackendServer.Call call, String userId, String list, String key, String items, String title, String type, JsonArray data) {
        for (JsonElement p : call.data.getAsJsonArray(list)) {
            JsonObject purchase = p.getAsJsonObject();
            if (!purchase.get("user").getAsString().equals(userId)) continue;
            String id = purchase.get(key).getAsString();
            for (JsonElement i : call.data.getAsJsonArray(items)) {
                if (!i.getAsJsonObject().get("id").getAsString().equals(id)) continue;
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                item.addProperty("courseName", i.getAsJsonObject().get(title).getAsString());
                JsonArray course = new JsonArray();
                course.add(item);
                JsonObject row = new JsonObject();
                row.addProperty("itemid", id);
                row.addProperty("itemtypeid", type);
                row.add("course", course);
                data.add(row);
            }
        }
    }

    private static void message(BackendServer.Call call, int status, String message) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        call.reply(status, answer);
    }
}

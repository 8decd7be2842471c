package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The course home's calls: banners, testimonials (a posted one is kept and listed), the exam
 * categories, the trending courses, the combos and the Telegram and WhatsApp groups of a course.
 */
public final class HomeArea implements BackendServer.Area {
    private static final Pattern TELEGRAM = Pattern.compile("GET courses/([^/]+)/telegram");

    @Override
    public boolean answer(BackendServer.Call call) throws IOException {
        JsonObject data = call.data;
        switch (call.route) {
            case "GET home/sliders":
                call.reply(200, data.get("sliders"));
                return true;
            case "GET home/testimonials":
                call.reply(200, data.get("testimonials"));
                return true;
            case "POST home/testimonials":
                postTestimonial(call);
                return true;
            case "GET home/categories":
                call.reply(200, data.get("course_categories"));
                return true;
            case "GET home/trending":
                call.reply(200, trending(data));
                return true;
            case "GET combos":
                call.reply(200, data.get("combos"));
                return true;
            default:
                Matcher telegram = TELEGRAM.matcher(call.route);
                if (!telegram.matches()) return false;
                call.reply(200, groups(data, telegram.group(1), call.field("type")));
                return true;
        }
    }

    private static void postTestimonial(BackendServer.Call call) throws IOException {
        String text = call.field("text");
        if (call.user == null) {
            call.fail(401, "Not logged in");
        } else if (text == null || text.trim().isEmpty()) {
            call.fail(400, "text is required");
        } else {
            synchronized (call.data) {
                JsonArray testimonials = call.data.getAsJsonArray("testimonials");
                JsonObject testimonial = new JsonObject();
                testimonial.addProperty("id", String.valueOf(testimonials.size() + 1));
                testimonial.addProperty("name", call.user.get("name").getAsString());
                testimonial.addProperty("text", text.trim());
                testimonial.addProperty("image", "");
                testimonials.add(testimonial);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "ok");
            call.reply(200, answer);
        }
    }

    /** The courses whose ids the seed lists as trending, in the order of the courses. */
    private static JsonArray trending(JsonObject data) {
        JsonArray ids = data.getAsJsonArray("trending_course_ids");
        JsonArray courses = new JsonArray();
        if (!data.has("courses")) return courses;
        for (JsonElement course : data.getAsJsonArray("courses")) {
            if (ids.contains(course.getAsJsonObject().get("id"))) courses.add(course);
        }
        return courses;
    }

    /** A course's groups of the given type ("1" for a course, "10" for a folder course). */
    private static JsonArray groups(JsonObject data, String courseId, String type) {
        JsonArray groups = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("telegram_groups")) {
            JsonObject group = element.getAsJsonObject();
            if (group.get("course_id").getAsString().equals(courseId) && group.get("type").getAsString().equals(type)) groups.add(group);
        }
        return groups;
    }
}

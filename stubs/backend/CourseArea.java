package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The course lists of the backend stand-in: courses by class, exam category, teacher, search and
 * GD category, sorted and filtered as asked; the user's courses (from the purchases in the data);
 * free content, live classes, the feed, test series by course and the plain named lists. Lists
 * that take an offset answer ten items from it.
 */
final class CourseArea implements BackendServer.Area {
    private static final int PAGE = 10;

    @Override
    public boolean answer(BackendServer.Call call) throws IOException {
        switch (call.route) {
            case "GET courses":
                call.reply(200, courses(call));
                return true;
            case "GET courses/free":
                call.reply(200, withField(call.data.getAsJsonArray("courses"), "isPaid", "0"));
                return true;
            case "GET courses/subscription":
                call.reply(200, withField(call.data.getAsJsonArray("courses"), "subscription", "1"));
                return true;
            case "GET courses/mine":
                myCourses(call);
                return true;
            case "GET courses/gd": {
                JsonArray gd = new JsonArray();
                for (JsonElement course : call.data.getAsJsonArray("courses")) {
                    if (course.getAsJsonObject().has("gdCategory")) gd.add(course);
                }
                call.reply(200, gd);
                return true;
            }
            case "GET courses/gd/categories":
                call.reply(200, call.data.getAsJsonArray("gd_categories"));
                return true;
            case "GET courses/free_content": {
                JsonArray content = withField(call.data.getAsJsonArray("free_content"), "course", call.query.get("course"));
                String type = call.query.get("type");
                call.reply(200, type == null ? content : withField(content, "type", type));
                return true;
            }
            case "GET live":
                live(call);
                return true;
            case "GET feed": {
                String category = call.query.get("category");
                JsonArray feed = call.data.getAsJsonArray("feed");
                if (category != null && !category.equals("-1")) feed = withField(feed, "category", category);
                String type = call.query.get("type");
                if (type != null) feed = withField(feed, "type", type);
                call.reply(200, page(feed, call));
                return true;
            }
            case "GET test_series":
                testSeries(call);
                return true;
            case "GET lists/teachers": {
                JsonArray teachers = new JsonArray();
                for (JsonElement element : call.data.getAsJsonArray("teachers")) {
                    JsonObject teacher = element.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.add("id", teacher.get("id"));
                    row.add("title", teacher.get("name"));
                    row.add("subtitle", teacher.get("subject"));
                    teachers.add(row);
                }
                call.reply(200, page(teachers, call));
                return true;
            }
            case "GET lists/exams":
                call.reply(200, page(call.data.getAsJsonArray("exams"), call));
                return true;
            default:
                if (call.route.startsWith("GET lists/")) {
                    JsonElement list = call.data.getAsJsonObject("lists").get(call.route.substring("GET lists/".length()));
                    if (list == null) call.fail(404, "No such list");
                    else call.reply(200, page(list.getAsJsonArray(), call));
                    return true;
                }
                return false;
        }
    }

    /** The courses that match every field sent, in the order and with the filter asked. */
    private static JsonArray courses(BackendServer.Call call) {
        JsonArray courses = call.data.getAsJsonArray("courses");
        if (call.query.containsKey("class")) courses = withField(courses, "classId", call.query.get("class"));
        if (call.query.containsKey("category")) courses = withField(courses, "examCategory", call.query.get("category"));
        if (call.query.containsKey("teacher")) courses = withField(courses, "teacherId", call.query.get("teacher"));
        String param = call.query.get("param");
        String filter = call.query.getOrDefault("filter", "0");
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonElement element : courses) {
            JsonObject course = element.getAsJsonObject();
            boolean free = "0".equals(course.get("isPaid").getAsString());
            if (filter.equals("1") && !free || filter.equals("2") && free) continue;
            if (param != null && !course.get("courseName").getAsString().toLowerCase().contains(param.toLowerCase())) continue;
            chosen.add(course);
        }
        String sort = call.query.get("sort");
        if (sort != null) {
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(course -> Double.parseDouble(course.get("price").getAsString()));
            chosen.sort(sort.equals("1") ? byPrice.reversed() : byPrice);
        }
        JsonArray answer = new JsonArray();
        chosen.forEach(answer::add);
        return answer;
    }

    private static void myCourses(BackendServer.Call call) throws IOException {
        if (call.user == null) {
            call.fail(401, "Not logged in");
            return;
        }
        String userId = call.user.get("id").getAsString();
        String classId = call.query.get("class");
        JsonArray mine = new JsonArray();
        for (JsonElement element : call.data.getAsJsonArray("courses")) {
            JsonObject course = element.getAsJsonObject();
            if (!purchased(call, userId, course.get("id").getAsString())) continue;
            if (classId != null && !classId.equals(course.get("classId").getAsString())) continue;
            JsonObject answer = course.deepCopy();
            answer.addProperty("isPurchased", "1");
            mine.add(answer);
        }
        call.reply(200, mine);
    }

    private static boolean purchased(BackendServer.Call call, String userId, String courseId) {
        for (JsonElement element : call.data.getAsJsonArray("course_purchases")) {
            JsonObject purchase = element.getAsJsonObject();
            if (purchase.get("user").getAsString().equals(userId) && purchase.get("course").getAsString().equals(courseId)) return true;
        }
        return false;
    }

    /**
     * The app's live and upcoming classes (navigation), those of a type (dance), or a course's: live
     * and upcoming (all, upcoming), live only (new) or the earlier ones (previous).
     */
    private static void live(BackendServer.Call call) throws IOException {
        String kind = call.query.getOrDefault("kind", "");
        JsonArray classes = call.data.getAsJsonArray("live_classes");
        JsonArray answer = new JsonArray();
        for (JsonElement element : classes) {
            JsonObject live = element.getAsJsonObject();
            String status = live.get("status").getAsString();
            // Without a course, the classes of every course.
            boolean ofCourse = call.query.get("course") == null || live.get("course").getAsString().equals(call.query.get("course"));
            boolean keep;
            switch (kind) {
                case "navigation":
                    keep = !status.equals("previous");
                    break;
                case "dance":
                    keep = call.query.get("type") == null || live.get("type").getAsString().equals(call.query.get("type"));
                    break;
                case "new":
                    keep = ofCourse && status.equals("live");
                    break;
                case "all":
                case "upcoming":
                    keep = ofCourse && !status.equals("previous");
                    break;
                case "previous":
                case "previous_new":
                    keep = ofCourse && status.equals("previous");
                    break;
                default:
                    call.fail(400, "Unknown kind of live classes");
                    return;
            }
            if (keep) answer.add(live);
        }
        call.reply(200, page(answer, call));
    }

    /** Test series by course, the free ones, the live ones, or all of them whose title holds the search. */
    private static void testSeries(BackendServer.Call call) throws IOException {
        JsonArray all = call.data.getAsJsonArray("test_series");
        JsonArray answer = new JsonArray();
        String course = call.query.get("course");
        String search = call.query.get("search");
        for (JsonElement element : all) {
            JsonObject series = element.getAsJsonObject();
            if (course != null) {
                JsonElement ofCourse = call.data.getAsJsonObject("course_test_series").get(course);
                if (ofCourse == null || !ofCourse.getAsJsonArray().contains(series.get("id"))) continue;
            }
            if ("1".equals(call.query.get("free")) && !"0".equals(series.get("price").getAsString())) continue;
            if ("1".equals(call.query.get("live")) && !call.data.getAsJsonArray("live_test_series_ids").contains(series.get("id"))) continue;
            if (search != null && !series.get("title").getAsString().toLowerCase().contains(search.toLowerCase())) continue;
            answer.add(series);
        }
        call.reply(200, page(answer, call));
    }

    private static JsonArray withField(JsonArray list, String field, String value) {
        JsonArray answer = new JsonArray();
        for (JsonElement element : list) {
            JsonElement own = element.getAsJsonObject().get(field);
            if (own != null && own.getAsString().equals(value)) answer.add(element);
        }
        return answer;
    }

    /** Ten items from the offset sent (0 if none). */
    private static JsonArray page(JsonArray list, BackendServer.Call call) {
        int offset = Integer.parseInt(call.query.getOrDefault("offset", "0"));
        JsonArray answer = new JsonArray();
        for (int i = offset; i < Math.min(list.size(), offset + PAGE); i++) answer.add(list.get(i));
        return answer;
    }
}

package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The doubts calls of the backend stand-in (seed: doubts.json): the user's doubts, the exams they
 * name, and uploads. A posted file is kept in memory and served back at uploads/NAME, as are the
 * seed's files in stubs/backend/doubts/. Relative image and audio paths are served as full URLs.
 */
final class DoubtArea implements BackendServer.Area {
    static final Map<String, byte[]> UPLOADS = new ConcurrentHashMap<>();

    @Override
    public boolean answer(BackendServer.Call call) throws IOException {
        if (call.route.startsWith("GET uploads/")) {
            String name = call.route.substring("GET uploads/".length());
            byte[] bytes = UPLOADS.get(name);
            Path seed = Paths.get("stubs/backend/doubts", name);
            if (bytes == null && Files.isRegularFile(seed)) bytes = Files.readAllBytes(seed);
            if (bytes == null) call.fail(404, "No such file");
            else call.replyBytes(200, String.valueOf(URLConnection.guessContentTypeFromName(name)), bytes);
            return true;
        }
        switch (call.route) {
            case "GET doubts":
            case "GET doubts/exams":
            case "POST uploads":
                break;
            default:
                return false;
        }
        if (call.user == null) {
            call.fail(401, "Not logged in");
            return true;
        }
        switch (call.route) {
            case "GET doubts": {
                JsonArray doubts = new JsonArray();
                for (JsonElement element : call.data.getAsJsonArray("doubts")) {
                    JsonObject doubt = element.getAsJsonObject();
                    if (!doubt.get("userId").equals(call.user.get("id"))) continue;
                    doubt = doubt.deepCopy();
                    for (String field : new String[]{"image", "audio"}) {
                        String path = doubt.has(field) ? doubt.get(field).getAsString() : "";
                        if (!path.isEmpty() && !path.startsWith("http")) doubt.addProperty(field, System.getProperty("app.base_url") + path);
                    }
                    doubts.add(doubt);
                }
                call.reply(200, doubts);
                return true;
            }
            case "GET doubts/exams":
                call.reply(200, call.data.get("doubt_exams"));
                return true;
            default: {
                String name = "upload" + (UPLOADS.size() + 1) + call.field("extension");
                UPLOADS.put(name, call.bytes);
                JsonObject answer = new JsonObject();
                answer.addProperty("url", System.getProperty("app.base_url") + "uploads/" + name);
                call.reply(200, answer);
                return true;
            }
        }
    }
}

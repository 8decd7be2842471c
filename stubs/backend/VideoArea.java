package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The video calls: classes, YouTube keys and their quota; without client headers, the lesson
 * files (built from video.json) and the YouTube Data API, which refuses a key out of quota.
 */
final class VideoArea implements BackendServer.Area {
    @Override
    public boolean answer(BackendServer.Call call) throws IOException {
        switch (call.route) {
            case "GET video/classes": {
                if (call.user == null) {
                    call.fail(401, "Not logged in");
                    return true;
                }
                JsonObject answer = new JsonObject();
                answer.add("data", call.data.get("video_classes"));
                call.reply(200, answer);
                return true;
            }
            case "GET youtube/keys": {
                JsonArray keys = new JsonArray();
                for (JsonElement key : call.data.getAsJsonArray("youtube_keys")) {
                    if (!"0".equals(key.getAsJsonObject().get("quota").getAsString())) keys.add(key);
                }
                call.reply(200, keys);
                return true;
            }
            case "POST youtube/quota": {
                String key = call.field("key");
                for (JsonElement element : call.data.getAsJsonArray("youtube_keys")) {
                    if (element.getAsJsonObject().get("key").getAsString().equals(key)) {
                        element.getAsJsonObject().addProperty("quota", call.field("quota"));
                        JsonObject answer = new JsonObject();
                        answer.addProperty("status", "ok");
                        call.reply(200, answer);
                        return true;
                    }
                }
                call.fail(404, "No such key");
                return true;
            }
            default:
                return false;
        }
    }

    /** The calls that come without the app's client headers: lesson files and the YouTube Data API. */
    static boolean isOpen(String path) {
        return path.startsWith("video/files/") || path.startsWith("youtube/v3/");
    }

    static void answerOpen(BackendServer.Call call) throws IOException {
        JsonObject youtube = call.data.getAsJsonObject("youtube");
        if (call.route.startsWith("GET video/files/")) {
            String name = call.route.substring("GET video/files/".length());
            for (JsonElement element : call.data.getAsJsonArray("video_files")) {
                JsonObject file = element.getAsJsonObject();
                if (file.get("name").getAsString().equals(name)) {
                    call.replyBytes(200, "application/octet-stream", bytes(file));
                    return;
                }
            }
            call.fail(404, "No such file");
            return;
        }
        // The channels call takes its key from a Bearer header and checks it against the same
        // per-key quota table, whereas YouTube treats that header as an OAuth access token.
        String key = call.route.equals("GET youtube/v3/channels") ? String.valueOf(call.header("Authorization")).replaceFirst("^Bearer ", "") : call.field("key");
        JsonObject quota = youtube.getAsJsonObject("quota");
        if (key == null || !quota.has(key)) {
            youtubeError(call, 400, "keyInvalid");
            return;
        }
        int left = quota.get(key).getAsInt();
        if (left <= 0) {
            youtubeError(call, 403, "quotaExceeded");
            return;
        }
        quota.addProperty(key, left - 1);
        JsonObject answer = new JsonObject();
        if (call.route.equals("GET youtube/v3/channels")) {
            answer.add("items", youtube.get("channels"));
        } else if (call.route.equals("GET youtube/v3/playlistItems")) {
            JsonArray items = youtube.getAsJsonObject("playlists").getAsJsonArray(String.valueOf(call.field("playlistId")));
            if (items == null) {
                youtubeError(call, 404, "playlistNotFound");
                return;
            }
            answer.add("items", items);
        } else if (call.route.equals("GET youtube/v3/videos")) {
            // A video is found only when the whole id parameter equals one video id, and the reply
            // holds the playlist items that carry it, unlike YouTube, which accepts
            // comma-separated ids and returns video resources.
            JsonArray items = new JsonArray();
            for (java.util.Map.Entry<String, JsonElement> playlist : youtube.getAsJsonObject("playlists").entrySet()) {
                for (JsonElement item : playlist.getValue().getAsJsonArray()) {
                    String id = item.getAsJsonObject().getAsJsonObject("snippet").getAsJsonObject("resourceId").get("videoId").getAsString();
                    if (id.equals(call.field("id"))) items.add(item);
                }
            }
            answer.add("items", items);
        } else {
            youtubeError(call, 404, "notFound");
            return;
        }
        call.reply(200, answer);
    }

    /**
     * The reason goes into message and there is no errors array, unlike YouTube, whose error
     * object also lists each error's reason under errors.
     */
    private static void youtubeError(BackendServer.Call call, int code, String reason) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", reason);
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        call.reply(code, answer);
    }

    /** A file as the seed describes it: a zip of its entries, or its text repeated to its size. */
    private static byte[] bytes(JsonObject file) throws IOException {
        if (file.has("entries")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                for (java.util.Map.Entry<String, JsonElement> entry : file.getAsJsonObject("entries").entrySet()) {
                    zip.putNextEntry(new ZipEntry(entry.getKey()));
                    zip.write(entry.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
            }
            return out.toByteArray();
        }
        byte[] text = file.get("text").getAsString().getBytes(StandardCharsets.UTF_8);
        byte[] bytes = new byte[file.get("size").getAsInt()];
        for (int i = 0; i < bytes.length; i++) bytes[i] = text[i % text.length];
        return bytes;
    }
}

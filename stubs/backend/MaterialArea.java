package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;

/**
 * The study-material and notes calls of the backend stand-in: the materials of a type (or only
 * its PDFs), notes narrowed by a search query, and the PDF files and web pages they open, from
 * stubs/backend/material. A paid material's PDF goes only to a user who bought it.
 */
final class MaterialArea implements BackendServer.Area {
    private static final Path FILES = Paths.get("stubs/backend/material");

    @Override
    public boolean answer(BackendServer.Call call) throws IOException {
        switch (call.route) {
            case "GET study_material":
                materials(call, false);
                return true;
            case "GET study_material/pdf":
                materials(call, true);
                return true;
            case "GET notes":
                notes(call);
                return true;
            default:
                break;
        }
        if (call.route.startsWith("GET files/")) {
            file(call, call.route.substring("GET files/".length()), "application/pdf");
            return true;
        }
        if (call.route.startsWith("GET pages/")) {
            file(call, call.route.substring("GET pages/".length()), "text/html; charset=utf-8");
            return true;
        }
        return false;
    }

    private void materials(BackendServer.Call call, boolean pdfOnly) throws IOException {
        String type = call.field("type");
        if (type == null || type.isEmpty()) {
            call.fail(400, "type is required");
            return;
        }
        String userId = call.user == null ? "" : call.user.get("id").getAsString();
        JsonArray answer = new JsonArray();
        for (JsonElement element : call.data.getAsJsonArray("study_material")) {
            JsonObject material = element.getAsJsonObject();
            if (!type.equals(material.get("type").getAsString())) continue;
            if (pdfOnly && !material.has("pdf")) continue;
            JsonObject item = material.deepCopy();
            item.remove("purchased_by");
            boolean bought = material.has("purchased_by") && material.getAsJsonArray("purchased_by").toString().contains("\"" + userId + "\"");
            item.addProperty("purchased_status", bought ? "1" : "0");
            boolean free = !material.has("price") || "1".equals(text(material, "free_status")) || "0".equals(text(material, "price"));
            if (!free && !bought) item.remove("pdf");
            for (String link : new String[]{"pdf", "url"}) {
                if (item.has(link)) item.addProperty(link, System.getProperty("app.base_url") + item.get(link).getAsString());
            }
            answer.add(item);
        }
        call.reply(200, answer);
    }

    private void notes(BackendServer.Call call) throws IOException {
        String query = call.field("query") == null ? "" : call.field("query").toLowerCase(Locale.ROOT);
        JsonArray answer = new JsonArray();
        for (JsonElement element : call.data.getAsJsonArray("notes")) {
            JsonObject note = element.getAsJsonObject();
            String text = (text(note, "title") + " " + text(note, "description")).toLowerCase(Locale.ROOT);
            if (text.contains(query)) answer.add(note);
        }
        call.reply(200, answer);
    }

    private void file(BackendServer.Call call, String name, String contentType) throws IOException {
        Path file = FILES.resolve(name).normalize();
        if (!file.getParent().equals(FILES) || !Files.isRegularFile(file)) {
            call.fail(404, "No such file: " + name);
            return;
        }
        call.replyBytes(200, contentType, Files.readAllBytes(file));
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) ? object.get(name).getAsString() : "";
    }
}

package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** The test-terms calls of the backend stand-in: where the terms page is, and the page, written from terms.json. */
final class TermsArea implements BackendServer.Area {
    @Override
    public boolean answer(BackendServer.Call call) throws IOException {
        JsonObject terms = call.data.getAsJsonObject("test_terms");
        switch (call.route) {
            case "GET tests/terms": {
                if (call.user == null) {
                    call.fail(401, "Not logged in");
                    return true;
                }
                JsonObject answer = new JsonObject();
                if (terms != null) {
                    JsonObject data = new JsonObject();
                    data.addProperty("termsUrl", System.getProperty("app.base_url") + "tests/terms/page");
                    answer.add("data", data);
                }
                call.reply(200, answer);
                return true;
            }
            case "GET tests/terms/page": {
                StringBuilder page = new StringBuilder("<html><body><h1>").append(terms.get("title").getAsString()).append("</h1><ol>");
                for (JsonElement rule : terms.getAsJsonArray("rules")) page.append("<li>").append(rule.getAsString()).append("</li>");
                call.replyBytes(200, "text/html; charset=utf-8", page.append("</ol></body></html>").toString().getBytes(StandardCharsets.UTF_8));
                return true;
            }
            default:
                return false;
        }
    }
}

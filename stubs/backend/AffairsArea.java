package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * The current-affairs calls of the backend stand-in (seed: affairs.json): the records of a type
 * (daily "1", monthly "2"), the bytes three a page from an offset, the PDFs, and the titles of
 * the quiz list that a quiz type names, ten a page. All are the logged-in user's calls.
 */
final class AffairsArea implements BackendServer.Area {
    static final int BYTES_PAGE = 3;
    static final int QUIZ_PAGE = 10;

    @Override
    public boolean answer(BackendServer.Call call) throws IOException {
        switch (call.route) {
            case "GET current_affairs":
            case "GET current_affairs/bytes":
            case "GET current_affairs/pdfs":
            case "GET quizzes/titles":
            case "GET quizzes/latest":
                break;
            default:
                return false;
        }
        if (call.user == null) {
            call.fail(401, "Not logged in");
            return true;
        }
        JsonObject affairs = call.data.getAsJsonObject("current_affairs");
        switch (call.route) {
            case "GET current_affairs": {
                String type = call.field("type");
                JsonArray records = new JsonArray();
                for (JsonElement record : affairs.getAsJsonArray("records")) {
                    if (type == null || record.getAsJsonObject().get("type").getAsString().equals(type)) records.add(record);
                }
                call.reply(200, withData(records));
                return true;
            }
            case "GET current_affairs/bytes":
                call.reply(200, withData(page(affairs.getAsJsonArray("bytes"), offset(call), BYTES_PAGE)));
                return true;
            case "GET current_affairs/pdfs":
                call.reply(200, withData(affairs.getAsJsonArray("pdfs")));
                return true;
            case "GET quizzes/titles": {
                JsonObject lists = call.data.getAsJsonObject("quiz_lists");
                String type = call.field("type");
                JsonArray titles = new JsonArray();
                if (type != null && lists.has(type)) {
                    String listId = lists.get(type).getAsString();
                    for (JsonElement quiz : call.data.getAsJsonArray("quiz_titles")) {
                        if (quiz.getAsJsonObject().get("list").getAsString().equals(listId)) titles.add(QuizArea.withAttempted(call, quiz));
                    }
                }
                call.reply(200, page(titles, offset(call), QUIZ_PAGE));
                return true;
            }
            default: {
                JsonArray latest = new JsonArray();
                JsonArray all = call.data.getAsJsonArray("quiz_titles");
                for (int i = all.size() - 1; i >= 0; i--) latest.add(QuizArea.withAttempted(call, all.get(i)));
                call.reply(200, page(latest, offset(call), QUIZ_PAGE));
                return true;
            }
        }
    }

    private static int offset(BackendServer.Call call) {
        String offset = call.field("offset");
        return offset == null ? 0 : Integer.parseInt(offset);
    }

    private static JsonArray page(JsonArray items, int offset, int size) {
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(items.size(), offset + size); i++) page.add(items.get(i));
        return page;
    }

    private static JsonObject withData(JsonArray items) {
        JsonObject answer = new JsonObject();
        answer.add("data", items);
        return answer;
    }
}

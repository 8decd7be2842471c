package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The quiz calls of the backend stand-in (seed: quiz.json): a quiz's questions without their
 * answers, the submit of an attempt, which it scores and keeps in "attempts", and the subjective
 * tests with their top scorers. All are the logged-in user's calls.
 */
final class QuizArea implements BackendServer.Area {
    @Override
    public boolean answer(BackendServer.Call call) throws IOException {
        String[] parts = call.route.split("[ /]");
        boolean quiz = parts.length == 4 && parts[1].equals("quizzes");
        boolean subjective = parts.length >= 2 && parts[1].equals("subjective_tests");
        if (!(quiz && (call.route.endsWith("/questions") || call.route.endsWith("/attempts"))) && !subjective) return false;
        if (call.user == null) {
            call.fail(401, "Not logged in");
            return true;
        }
        if (subjective) {
            subjective(call, parts);
            return true;
        }
        String quizId = parts[2];
        List<JsonObject> questions = questions(call.data, quizId);
        if (questions.isEmpty()) {
            call.fail(404, "No such quiz: " + quizId);
        } else if (parts[0].equals("GET")) {
            JsonObject answer = new JsonObject();
            JsonArray shown = new JsonArray();
            for (JsonObject question : questions) {
                JsonObject copy = question.deepCopy();
                copy.remove("answer");
                shown.add(copy);
            }
            answer.add("questions", shown);
            call.reply(200, answer);
        } else {
            String sent = call.field("response");
            if (sent == null) {
                call.fail(400, "response is required");
                return true;
            }
            JsonObject response = JsonParser.parseString(sent).getAsJsonObject();
            JsonObject attempt = score(questions, response.getAsJsonObject("answers"));
            attempt.addProperty("quiz", quizId);
            attempt.addProperty("user", call.user.get("id").getAsString());
            attempt.addProperty("time", response.has("time") ? response.get("time").getAsInt() : 0);
            call.data.getAsJsonArray("attempts").add(attempt);
            call.reply(200, attempt);
        }
        return true;
    }

    /** Scores the answers: a right one earns the question's marks, a wrong one loses its negative marks. */
    static JsonObject score(List<JsonObject> questions, JsonObject answers) {
        int correct = 0, incorrect = 0, unattempted = 0;
        double score = 0;
        JsonObject given = new JsonObject();
        for (JsonObject question : questions) {
            String id = question.get("id").getAsString();
            String chosen = answers.has(id) && !answers.get(id).isJsonNull() ? answers.get(id).getAsString() : "";
            if (chosen.isEmpty()) {
                unattempted++;
                continue;
            }
            given.addProperty(id, chosen);
            if (chosen.equals(question.get("answer").getAsString())) {
                correct++;
                score += question.get("marks").getAsDouble();
            } else {
                incorrect++;
                score -= question.get("negative").getAsDouble();
            }
        }
        JsonObject attempt = new JsonObject();
        attempt.add("answers", given);
        attempt.addProperty("correct", correct);
        attempt.addProperty("incorrect", incorrect);
        attempt.addProperty("unattempted", unattempted);
        attempt.addProperty("score", Math.round(score * 100) / 100.0);
        return attempt;
    }

    static List<JsonObject> questions(JsonObject data, String quizId) {
        List<JsonObject> questions = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("quiz_questions")) {
            if (element.getAsJsonObject().get("quiz").getAsString().equals(quizId)) questions.add(element.getAsJsonObject());
        }
        return questions;
    }

    /** A quiz title of the lists, marked "1" in attempted when the calling user has an attempt of it. */
    static JsonObject withAttempted(BackendServer.Call call, JsonElement title) {
        JsonObject marked = title.getAsJsonObject().deepCopy();
        String quizId = marked.get("id").getAsString();
        boolean attempted = false;
        for (JsonElement element : call.data.getAsJsonArray("attempts")) {
            JsonObject attempt = element.getAsJsonObject();
            attempted |= attempt.get("quiz").getAsString().equals(quizId) && attempt.get("user").getAsString().equals(call.user.get("id").getAsString());
        }
        marked.addProperty("attempted", attempted ? "1" : "0");
        return marked;
    }

    /** "GET subjective_tests": the tests; ".../{id}/top_scorers": its scores, highest first. */
    private static void subjective(BackendServer.Call call, String[] parts) throws IOException {
        JsonArray tests = call.data.getAsJsonArray("subjective_tests");
        if (parts.length == 2) {
            JsonArray answer = new JsonArray();
            for (JsonElement test : tests) {
                JsonObject copy = test.getAsJsonObject().deepCopy();
                copy.remove("scores");
                copy.addProperty("solutionsVideo", System.getProperty("app.base_url") + copy.get("solutionsVideo").getAsString());
                answer.add(copy);
            }
            call.reply(200, answer);
            return;
        }
        for (JsonElement test : tests) {
            if (parts.length == 4 && parts[3].equals("top_scorers") && test.getAsJsonObject().get("id").getAsString().equals(parts[2])) {
                List<JsonElement> scores = new ArrayList<>();
                test.getAsJsonObject().getAsJsonArray("scores").forEach(scores::add);
                scores.sort((a, b) -> Double.compare(b.getAsJsonObject().get("marks").getAsDouble(), a.getAsJsonObject().get("marks").getAsDouble()));
                JsonArray answer = new JsonArray();
                scores.forEach(answer::add);
                call.reply(200, answer);
                return;
            }
        }
        call.fail(404, "No such call: " + call.route);
    }
}

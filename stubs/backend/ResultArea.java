package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The result calls of the backend stand-in, computed from the quizzes' questions and the attempts
 * that QuizArea keeps (quiz.json): "GET results/{id}" the user's last attempt with its questions
 * sorted into correct, incorrect and unattempted; ".../rank?score=" the rank and percentile of a
 * score; ".../analysis" the marks spread, the rank predictor table, the average and the topper;
 * ".../top_scorers". Each user counts with the last attempt. All are the logged-in user's calls.
 */
final class ResultArea implements BackendServer.Area {
    @Override
    public boolean answer(BackendServer.Call call) throws IOException {
        String[] parts = call.route.split("[ /]");
        if (!parts[0].equals("GET") || parts.length < 3 || parts.length > 4 || !parts[1].equals("results")) return false;
        if (call.user == null) {
            call.fail(401, "Not logged in");
            return true;
        }
        String quizId = parts[2];
        List<JsonObject> questions = QuizArea.questions(call.data, quizId);
        Map<String, JsonObject> last = lastAttempts(call.data, quizId);
        String what = parts.length == 4 ? parts[3] : "";
        double total = 0;
        for (JsonObject question : questions) total += question.get("marks").getAsDouble();
        if (questions.isEmpty()) {
            call.fail(404, "No such quiz: " + quizId);
        } else if (what.isEmpty()) {
            JsonObject attempt = last.get(call.user.get("id").getAsString());
            if (attempt == null) call.fail(404, "No attempt of quiz " + quizId);
            else call.reply(200, result(call.data, quizId, questions, attempt, total));
        } else if (what.equals("rank")) {
            call.reply(200, rank(last, Double.parseDouble(call.field("score"))));
        } else if (what.equals("analysis")) {
            call.reply(200, analysis(last, questions.size(), total));
        } else if (what.equals("top_scorers")) {
            call.reply(200, topScorers(call.data, last));
        } else {
            return false;
        }
        return true;
    }

    /** Each user's last attempt of the quiz, by user id. */
    private static Map<String, JsonObject> lastAttempts(JsonObject data, String quizId) {
        Map<String, JsonObject> last = new LinkedHashMap<>();
        for (JsonElement element : data.getAsJsonArray("attempts")) {
            JsonObject attempt = element.getAsJsonObject();
            if (attempt.get("quiz").getAsString().equals(quizId)) last.put(attempt.get("user").getAsString(), attempt);
        }
        return last;
    }

    private static JsonObject result(JsonObject data, String quizId, List<JsonObject> questions, JsonObject attempt, double total) {
        JsonObject result = new JsonObject();
        JsonObject title = new JsonObject();
        for (JsonElement quiz : data.getAsJsonArray("quizzes")) {
            if (quiz.getAsJsonObject().get("id").getAsString().equals(quizId)) title = quiz.getAsJsonObject().deepCopy();
        }
        title.addProperty("id", quizId);
        result.add("testTitle", title);
        JsonArray[] lists = {new JsonArray(), new JsonArray(), new JsonArray()};
        JsonObject answers = attempt.getAsJsonObject("answers");
        for (JsonObject question : questions) {
            JsonObject shown = question.deepCopy();
            String id = question.get("id").getAsString();
            String chosen = answers.has(id) ? answers.get(id).getAsString() : "";
            if (!chosen.isEmpty()) shown.addProperty("chosen", chosen);
            lists[chosen.isEmpty() ? 2 : chosen.equals(question.get("answer").getAsString()) ? 0 : 1].add(shown);
        }
        result.add("correct", lists[0]);
        result.add("incorrect", lists[1]);
        result.add("unattempted", lists[2]);
        JsonObject entity = new JsonObject();
        entity.add("score", attempt.get("score"));
        entity.addProperty("total", total);
        entity.add("correct", attempt.get("correct"));
        entity.add("incorrect", attempt.get("incorrect"));
        entity.add("unattempted", attempt.get("unattempted"));
        // An attempt keeps only its whole time: each question is taken to have had an equal share of it.
        int time = attempt.get("time").getAsInt();
        entity.addProperty("totalTimeConsumed", time);
        entity.addProperty("correctAnswerTimeConsumed", time * lists[0].size() / questions.size());
        entity.addProperty("wrongAnswerTimeConsumed", time * lists[1].size() / questions.size());
        entity.addProperty("unAttemptedAnswerTimeConsumed", time * lists[2].size() / questions.size());
        result.add("entity", entity);
        return result;
    }

    /** The rank of a score: one more than the users who scored higher; the percentile: the share who scored lower. */
    private static JsonObject rank(Map<String, JsonObject> last, double score) {
        int higher = 0, lower = 0;
        for (JsonObject attempt : last.values()) {
            double other = attempt.get("score").getAsDouble();
            if (other > score) higher++;
            if (other < score) lower++;
        }
        JsonObject rank = new JsonObject();
        rank.addProperty("rank", String.valueOf(higher + 1));
        rank.addProperty("total", String.valueOf(last.size()));
        rank.addProperty("percentile", last.isEmpty() ? "0" : decimal(lower * 100.0 / last.size()));
        return rank;
    }

    private static JsonObject analysis(Map<String, JsonObject> last, int questionCount, double total) {
        JsonObject analysis = new JsonObject();
        // Ten buckets of the marks, each counting the scores above the bucket before and up to its own top.
        JsonArray spread = new JsonArray();
        for (int i = 1; i <= 10; i++) {
            double top = total * i / 10, bottom = total * (i - 1) / 10;
            int count = 0;
            for (JsonObject attempt : last.values()) {
                double score = attempt.get("score").getAsDouble();
                if (score <= top && (i == 1 || score > bottom)) count++;
            }
            JsonObject bucket = new JsonObject();
            bucket.addProperty("toMarks", decimal(top));
            bucket.addProperty("count", String.valueOf(count));
            spread.add(bucket);
        }
        JsonObject marksDistData = new JsonObject();
        marksDistData.add("data", spread);
        analysis.add("marksDistData", marksDistData);
        // Rising marks in equal steps, each with the rank that a score of those marks takes now.
        JsonArray predictor = new JsonArray();
        int step = Math.max(1, (int) Math.ceil(total / 10));
        for (int marks = 0; marks <= total; marks += step) {
            JsonObject row = new JsonObject();
            row.addProperty("marks", String.valueOf(marks));
            row.addProperty("rank", rank(last, marks).get("rank").getAsInt());
            predictor.add(row);
        }
        analysis.add("rankPredictor", predictor);
        JsonObject topper = null;
        double score = 0, correct = 0, wrong = 0, time = 0;
        int longest = 0;
        for (JsonObject attempt : last.values()) {
            score += attempt.get("score").getAsDouble();
            correct += attempt.get("correct").getAsInt();
            wrong += attempt.get("incorrect").getAsInt();
            time += attempt.get("time").getAsInt();
            longest = Math.max(longest, attempt.get("time").getAsInt());
            if (topper == null || better(attempt, topper)) topper = attempt;
        }
        int users = Math.max(1, last.size());
        JsonObject compare = new JsonObject();
        // The time of the longest attempt stands for the whole time, since a quiz names no time limit.
        compare.add("average", compared(score / users, total, correct / users, wrong / users, questionCount, time / users, longest));
        compare.add("topper", topper == null ? compared(0, total, 0, 0, questionCount, 0, longest)
                : compared(topper.get("score").getAsDouble(), total, topper.get("correct").getAsInt(), topper.get("incorrect").getAsInt(),
                questionCount, topper.get("time").getAsInt(), longest));
        analysis.add("compare", compare);
        return analysis;
    }

    /** A higher score, or the same score in less time. */
    private static boolean better(JsonObject attempt, JsonObject than) {
        int byScore = Double.compare(attempt.get("score").getAsDouble(), than.get("score").getAsDouble());
        return byScore > 0 || byScore == 0 && attempt.get("time").getAsInt() < than.get("time").getAsInt();
    }

    private static JsonObject compared(double score, double total, double correct, double wrong, int questions, double time, int totalTime) {
        JsonObject item = new JsonObject();
        item.addProperty("score", decimal(score));
        item.addProperty("totalScore", decimal(total));
        item.addProperty("accuracy", decimal(correct + wrong == 0 ? 0 : correct * 100 / (correct + wrong)) + "%");
        item.addProperty("correct", decimal(correct));
        item.addProperty("totalCorrect", String.valueOf(questions));
        item.addProperty("wrong", decimal(wrong));
        item.addProperty("totalWrong", String.valueOf(questions));
        item.addProperty("timeTaken", clock((int) Math.round(time)));
        item.addProperty("totalTime", clock(totalTime));
        return item;
    }

    /** The users' last attempts, best first, with their names. */
    private static JsonArray topScorers(JsonObject data, Map<String, JsonObject> last) {
        List<JsonObject> attempts = new ArrayList<>(last.values());
        attempts.sort((a, b) -> better(a, b) ? -1 : better(b, a) ? 1 : 0);
        JsonArray scorers = new JsonArray();
        for (JsonObject attempt : attempts) {
            String user = attempt.get("user").getAsString();
            String name = "User " + user;
            for (JsonElement known : data.getAsJsonArray("users")) {
                if (known.getAsJsonObject().get("id").getAsString().equals(user)) name = known.getAsJsonObject().get("name").getAsString();
            }
            JsonObject scorer = new JsonObject();
            scorer.addProperty("rank", String.valueOf(scorers.size() + 1));
            scorer.addProperty("name", name);
            scorer.addProperty("score", decimal(attempt.get("score").getAsDouble()));
            scorers.add(scorer);
        }
        return scorers;
    }

    private static String decimal(double value) {
        return String.valueOf(Math.round(value * 100) / 100.0);
    }

    private static String clock(int seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}

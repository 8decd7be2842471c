package listener;

import com.google.gson.JsonObject;

/** Told whether a submitted quiz was saved; the saved attempt carries the score the backend gave. */
public interface QuizResponseListener {
    void responseSaved(JsonObject attempt);

    /**
     * Carries no attempt, so no score is available in this case.
     */
    void responseNotSaved();
}

package callbacks;

import java.util.HashMap;
import java.util.List;

/** Told the live-class poll as FirebaseViewModel reads it, and the votes of its option list. */
public interface LivePollCallback {
    void updatePoll(HashMap<String, Object> model, boolean updateTimer);

    void submitVote(String optionIndex, String optionText);

    void showLeaderboard(List<Object> leaderBoardList);

    void updateResults(HashMap<String, Object> map);

    /**
     * Options arrive as Object here, not as Long as in PollCallback.showActivePoll.
     */
    void showOptions(List<Object> options);
}

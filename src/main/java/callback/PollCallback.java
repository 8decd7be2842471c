package callback;

import java.util.HashMap;
import java.util.List;

/** Told a course chat room's poll as FolderCourseChatRoomViewModel reads it, and the votes of its option list. */
public interface PollCallback {
    void onPollDataLoaded(HashMap<String, Object> data, boolean modifyLastRecord);

    void onOptionSelected(String optionIndex, String optionText);

    void showLeaderboard(List<Object> leaderBoardList);

    void updatePollResults(HashMap<String, Object> currentPollModel);

    /**
     * Options come as Long here, unlike LivePollCallback.showOptions, which takes Object.
     */
    void showActivePoll(List<Long> options);
}

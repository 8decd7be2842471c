/*
 * Follows a course chat room's poll with the shared helpers of FirebaseViewModel. getPollData
 * keeps the active poll from each update, and votes builds the vote path from its createdAt, so
 * the saved options, votes and results all refer to the poll active at the last update; before the
 * first update that path segment is the text "null". The leaderboard reads every poll of the room.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.PollCallback;

/** A course chat room's poll: course_chat_polls/POLL as its publisher sets it; course_chat_poll_votes/POLL/CREATED_AT/USER the votes. */
public class FolderCourseChatRoomViewModel extends ViewModel {
    private DatabaseReference poll;
    private ValueEventListener pollListener;
    private Map<?, ?> activePoll;

    public void getPollData(PollCallback callback, String pollId) {
        poll = FirebaseDatabase.getInstance().getReference("course_chat_polls").child(pollId);
        pollListener = FirebaseViewModel.listener(snapshot -> {
            HashMap<String, Object> data = (HashMap<String, Object>) snapshot.getValue();
            activePoll = data == null ? null : (Map<?, ?>) data.get("activePollData");
            // The changed flag is always false here, unlike in the live-class poll.
            callback.onPollDataLoaded(data, false);
        });
        poll.addValueEventListener(pollListener);
    }

    public void getSavedPollOptions(PollCallback callback, String pollId) {
        FirebaseViewModel.once(votes(pollId).child(FirebaseViewModel.userId()).child("options"), snapshot -> {
            List<Long> options = new ArrayList<>();
            // Numbers from the database are turned into longs for the callback.
            for (Object option : FirebaseViewModel.options(snapshot)) options.add(((Number) option).longValue());
            callback.showActivePoll(options);
        });
    }

    public void updateVotes(String pollId, List<Long> options, List<String> texts, List<?> answers, String type) {
        FirebaseViewModel.vote(votes(pollId), options, texts, answers, type);
    }

    public void getPollResults(PollCallback callback, String pollId) {
        Object options = activePoll == null ? null : activePoll.get("options");
        int total = options instanceof List ? ((List<?>) options).size() : 0;
        // Keys here are option0, option1 and so on, without the underscore that the live-class
        // poll uses.
        FirebaseViewModel.once(votes(pollId), snapshot -> callback.updatePollResults(FirebaseViewModel.counts(snapshot, total, "option")));
    }

    public void getLeaderboard(PollCallback callback, String pollId) {
        // Reads all the room's polls, not only the active one, to rank users over all of them.
        FirebaseViewModel.once(FirebaseDatabase.getInstance().getReference("course_chat_poll_votes").child(pollId), snapshot -> callback.showLeaderboard(FirebaseViewModel.leaderboard(snapshot)));
    }

    /** The votes of the poll now active in the room. */
    private DatabaseReference votes(String pollId) {
        return FirebaseDatabase.getInstance().getReference("course_chat_poll_votes").child(pollId).child(String.valueOf(activePoll == null ? null : activePoll.get("createdAt")));
    }

    @Override
    protected void onCleared() {
        if (poll != null) poll.removeEventListener(pollListener);
    }
}

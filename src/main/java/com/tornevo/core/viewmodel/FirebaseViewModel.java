/*
 * Follows one live-class poll and stores and counts its votes in the Firebase Realtime Database.
 * getLiveClassPoll listens to the poll and records the active poll and its created_at, which
 * getSavedPollOptions and getVoteCounts use to find that poll's votes, so it must have delivered
 * data before those calls. The static helpers listener, once, options, vote, counts and
 * leaderboard are shared with the course chat room's poll, which keeps the same vote layout under
 * other paths.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.tornevo.core.utils.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

import callbacks.LivePollCallback;

/** Live-class polls: live_class_polls/KEY as the publisher sets it; live_class_poll_votes/KEY/CREATED_AT/USER the votes. */
public class FirebaseViewModel extends ViewModel {
    private static final FirebaseDatabase DATABASE = FirebaseDatabase.getInstance();
    private DatabaseReference poll;
    private ValueEventListener pollListener;
    /**
     * The last active_poll_data seen; compared with each new one to tell the callback whether the
     * poll changed.
     */
    private Object activePoll;
    /**
     * created_at of the active poll, the key of its votes; it keeps its old value while no poll is
     * active.
     */
    private long createdAt;

    public void getLiveClassPoll(LivePollCallback callback, String key) {
        poll = DATABASE.getReference("live_class_polls").child(key);
        pollListener = listener(snapshot -> {
            HashMap<String, Object> model = (HashMap<String, Object>) snapshot.getValue();
            Object active = model == null ? null : model.get("active_poll_data");
            if (active != null) createdAt = (Long) ((Map<?, ?>) active).get("created_at");
            // Map equality, so a republished poll with the same content counts as unchanged.
            boolean changed = !Objects.equals(active, activePoll);
            activePoll = active;
            callback.updatePoll(model, changed);
        });
        poll.addValueEventListener(pollListener);
    }

    public void getSavedPollOptions(LivePollCallback callback, String key) {
        once(votes(key).child(String.valueOf(createdAt)).child(userId()).child("options"), snapshot -> callback.showOptions(options(snapshot)));
    }

    /**
     * Uses the createdAt passed in rather than the field, so the caller chooses which poll the
     * vote goes to.
     */
    public void updateVotes(String key, List<Long> options, List<String> texts, List<?> answers, String type, long createdAt) {
        vote(votes(key).child(String.valueOf(createdAt)), options, texts, answers, type);
    }

    public void getVoteCounts(LivePollCallback callback, String key) {
        Object options = activePoll == null ? null : ((Map<?, ?>) activePoll).get("options");
        // The option count comes from the active poll; with no active poll it is zero and the
        // result holds only totalOptions.
        int total = options instanceof List ? ((List<?>) options).size() : 0;
        once(votes(key).child(String.valueOf(createdAt)), snapshot -> callback.updateResults(counts(snapshot, total, "option_")));
    }

    public void getLeaderboard(LivePollCallback callback, String key) {
        once(votes(key), snapshot -> callback.showLeaderboard(leaderboard(snapshot)));
    }

    @Override
    protected void onCleared() {
        // Stops the live listener when the ViewModel goes away; the once-listeners end by
        // themselves after one answer.
        if (poll != null) poll.removeEventListener(pollListener);
    }

    private static DatabaseReference votes(String key) {
        return DATABASE.getReference("live_class_poll_votes").child(key);
    }

    static String userId() {
        return UserSession.getInstance().getUserId();
    }

    static ValueEventListener listener(Consumer<DataSnapshot> onData) {
        return new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                onData.accept(snapshot);
            }

            // Cancelled reads are ignored, so the callback is then never called.
            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
    }

    static void once(DatabaseReference ref, Consumer<DataSnapshot> onData) {
        ref.addListenerForSingleValueEvent(listener(onData));
    }

    static List<Object> options(DataSnapshot snapshot) {
        // Anything but a list, including a missing node, reads as empty.
        return snapshot.getValue() instanceof List ? new ArrayList<>((List<?>) snapshot.getValue()) : new ArrayList<>();
    }

    /** The user's one vote: single choice replaces it, other polls add each option once; right if the texts are the answers. */
    static void vote(DatabaseReference pollVotes, List<Long> options, List<String> texts, List<?> answers, String type) {
        DatabaseReference mine = pollVotes.child(userId());
        // Reads the user's earlier vote first, since a multi-choice vote adds to it.
        once(mine, snapshot -> {
            boolean single = "single_correct".equals(type);
            List<Object> chosen = single ? new ArrayList<>() : options(snapshot.child("options"));
            List<Object> chosenTexts = single ? new ArrayList<>() : options(snapshot.child("texts"));
            for (int i = 0; i < options.size(); i++) {
                // Options already chosen are skipped with their texts: earlier [1] plus new [1, 2]
                // gives [1, 2]. texts must be at least as long as options.
                if (chosen.contains(options.get(i))) continue;
                chosen.add(options.get(i));
                chosenTexts.add(texts.get(i));
            }
            Map<String, Object> vote = new HashMap<>();
            vote.put("options", chosen);
            vote.put("texts", chosenTexts);
            // Right only when the chosen texts equal the answers as sets, so order and repeats
            // don't matter; null answers mean not right.
            vote.put("correct", answers != null && new HashSet<Object>(answers).equals(new HashSet<>(chosenTexts)));
            vote.put("name", UserSession.getInstance().getName());
            // The server fills in its own time, which the leaderboard adds up to break ties.
            vote.put("time", ServerValue.TIMESTAMP);
            mine.setValue(vote);
        });
    }

    static HashMap<String, Object> counts(DataSnapshot pollVotes, int total, String prefix) {
        long[] counts = new long[total];
        for (DataSnapshot voter : pollVotes.getChildren()) {
            for (Object option : options(voter.child("options"))) {
                int index = ((Number) option).intValue();
                // Option indexes at or above the option count are not counted. With total 3 and
                // votes [0] and [0, 2], the map is totalOptions 3, option_0 2, option_1 0,
                // option_2 1.
                if (index < total) counts[index]++;
            }
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("totalOptions", total);
        for (int i = 0; i < total; i++) map.put(prefix + i, counts[i]);
        return map;
    }

    /** The top ten by right answers in all the polls; on a tie, the earlier answers (times added) first. */
    static List<Object> leaderboard(DataSnapshot allVotes) {
        Map<String, Map<String, Object>> users = new HashMap<>();
        for (DataSnapshot pollVotes : allVotes.getChildren()) {
            for (DataSnapshot voter : pollVotes.getChildren()) {
                // Only right votes count, so a user with none doesn't appear.
                if (!Boolean.TRUE.equals(voter.child("correct").getValue())) continue;
                Map<String, Object> entry = users.computeIfAbsent(voter.getKey(), id -> new HashMap<>(Map.of("name", String.valueOf(voter.child("name").getValue()), "score", 0L, "time", 0L)));
                // Each right vote adds one to score and its server time to time.
                entry.put("score", (Long) entry.get("score") + 1);
                entry.put("time", (Long) entry.get("time") + ((Number) voter.child("time").getValue()).longValue());
            }
        }
        List<Object> ranked = new ArrayList<>(users.values());
        ranked.sort((a, b) -> {
            Map<?, ?> x = (Map<?, ?>) a;
            Map<?, ?> y = (Map<?, ?>) b;
            int byScore = Long.compare((Long) y.get("score"), (Long) x.get("score"));
            // Higher score first, then the smaller time sum: two users with score 2 and times 300
            // and 250 put the 250 user first.
            return byScore != 0 ? byScore : Long.compare((Long) x.get("time"), (Long) y.get("time"));
        });
        return new ArrayList<>(ranked.subList(0, Math.min(10, ranked.size())));
    }
}

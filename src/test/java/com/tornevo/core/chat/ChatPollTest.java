/*
 * Tests the admin chat and the live-class and course polls against the Firebase database the app
 * reads, writing through ref and reading values back as text through tree. Time runs on the main
 * looper: later advances it by whole seconds for countdowns and result windows, and shows idles it
 * in 100 ms steps while waiting. openLivePoll and openCoursePoll publish a poll under
 * live_class_polls or course_chat_polls, log in user "7" and build the screen that listens there;
 * votes are then read from live_class_poll_votes or course_chat_poll_votes. listeners reads the
 * database's private listener list by reflection to check that closing the chat removes its
 * listener.
 */
package com.tornevo.core.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.stfalcon.chatkit.messages.MessageInput;
import com.tornevo.core.AppTestCase;
import com.tornevo.core.R;
import com.tornevo.core.activity.AdminUserChatActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.LiveClassActivity;
import com.tornevo.core.model.AdminUserChatModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import app.poll.LivePollManager;
import app.ui.binding.PollBinding;
import holders.LeaderboardBinding;

public class ChatPollTest extends AppTestCase {
    private static DatabaseReference ref(String path) {
        return FirebaseDatabase.getInstance().getReference(path);
    }

    /** The value at the path of the stand-in's tree, as text. */
    private static String tree(String path) {
        // The one-slot array receives the value; idling the main looper runs the single-value
        // callback before returning, and if it never runs the result is the text "null".
        Object[] value = new Object[1];
        ref(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Map values print as {key=value}, which the tests match with contains and regular
        // expressions.
        return String.valueOf(value[0]);
    }

    private static void later(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Whether the screen comes to show the texts, letting its lists lay out. */
    private static boolean shows(Activity activity, String... shown) throws InterruptedException {
        return waitFor(() -> {
            // Each try moves the looper on 100 ms so the lists can lay out, and all the texts must
            // be present at once.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return texts(activity).containsAll(List.of(shown));
        });
    }

    private AdminUserChatActivity openChat() throws InterruptedException {
        login("7");
        AdminUserChatActivity chat = Robolectric.buildActivity(AdminUserChatActivity.class).setup().get();
        // Waiting for the greeting makes sure the chat's first load is done before the test goes
        // on.
        assertTrue(shows(chat, "Hi Asha, it starts on Monday at 6 PM."));
        return chat;
    }

    /** A live-class poll as its publisher starts it now. */
    private LiveClassActivity openLivePoll(String key, long duration, String type) throws InterruptedException {
        // created_at is the server timestamp, so the countdown starts now; poll_duration is in
        // milliseconds, as 2000 runs out within later(3) in pollCountdownEndsTheVote.
        ref("live_class_polls/" + key).setValue(Map.of(
                "poll_config", Map.of("enable_leaderboard", true, "start_polling", "1", "enable_private_poll", false, "update_vote_duration", 5000),
                "active_poll_data", Map.of("created_at", ServerValue.TIMESTAMP, "poll_duration", duration, "type", type,
                        "question", "What is 20% of 150?", "options", List.of("20", "30", "45"), "answer", List.of("30"))));
        login("7");
        LiveClassActivity live = Robolectric.buildActivity(LiveClassActivity.class,
                new Intent(app, LiveClassActivity.class).putExtra("id", key).putExtra("title", "Percentages")).setup().get();
        // "○" marks an option not yet chosen; the test waits for option 30 to show.
        assertTrue(waitFor(() -> texts(live).contains("○ 30")));
        return live;
    }

    /** A course chat-room poll (the course's id) as its publisher starts it, on the course's screen. */
    private FolderCourseTabContentsActivity openCoursePoll(String id, Map<String, ?> activePollData) {
        // pollStatus "1" with activePollData is published under the course's id.
        ref("course_chat_polls/" + id).setValue(Map.of("pollStatus", "1", "pollConfig", Map.of("enablePrivatePoll", false, "updateVoteDuration", 5000),
                "activePollData", activePollData));
        login("7");
        // The selected course is stored as JSON holding just its id, and that is how the screen
        // finds which poll to listen to.
        preferences().edit().putString("SELECTED_FOLDER_COURSE", "{\"id\":\"" + id + "\"}").commit();
        return Robolectric.buildActivity(FolderCourseTabContentsActivity.class).setup().get();
    }

    @Test
    public void chatSendsTextImageAndVoiceAndShowsTheAdminsReply() throws Exception {
        // The user's chat messages are cleared before opening.
        ref("admin_chat/7/chats").removeValue();
        AdminUserChatActivity chat = openChat();
        ((MessageInput) chat.findViewById(R.id.admin_chat_input)).getInputEditText().setText("Is the mock test on Sunday?");
        assertTrue(tap(chat, "Send"));
        assertTrue(waitFor(() -> tree("admin_chat/7/chats").contains("message=Is the mock test on Sunday?")));
        // The admin's reply is pushed as a new child and must show next to the message sent before
        // it.
        ref("admin_chat/7/chats").push().setValue(new AdminUserChatModel("admin", "Admin", "Yes, at 9 AM.", "0", "", ServerValue.TIMESTAMP, "", "", "0", "", "", ""));
        assertTrue(shows(chat, "Yes, at 9 AM.", "Is the mock test on Sunday?"));

        // A three-byte .png file answers the picker; the upload must end as an image URL ending in
        // .png in the chat.
        File picture = File.createTempFile("picture", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        assertTrue(tap(chat, "Attach"));
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(waitFor(() -> tree("admin_chat/7/chats").matches(".*image=http[^,]*\\.png.*")));

        // Record needs the permission granted first; later(2) lets two seconds pass before Stop,
        // and the message must carry type audio and an .mp3 URL.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertTrue(tap(chat, "Record"));
        later(2);
        assertTrue(tap(chat, "Stop"));
        assertTrue(waitFor(() -> tree("admin_chat/7/chats").matches(".*type=audio.*") && tree("admin_chat/7/chats").matches(".*audio=http[^,]*\\.mp3.*")));
    }

    @Test
    public void openingTheChatMarksTheAdminsMessagesSeenAndShowsWhenTheAdminSawTheUsers() throws Exception {
        // A message from the admin with readStatus "0" is seeded; opening the chat must set it to
        // "1".
        ref("admin_chat/7/chats").setValue(Map.of("-N1", new AdminUserChatModel("admin", "Admin", "Unread note", "0", "", 1765017600000L, "", "", "0", "", "", "")));
        AdminUserChatActivity chat = openChat();
        assertTrue(waitFor(() -> tree("admin_chat/7/chats/-N1/readStatus").equals("1")));
        // The user's own message shows "Sent" until its readStatus becomes "1", and then "Seen"
        // replaces it.
        ref("admin_chat/7/chats/-N2").setValue(new AdminUserChatModel("7", "Asha", "Thanks", "0", "", 1765017700000L, "", "", "0", "", "", ""));
        assertTrue(shows(chat, "Thanks", "Sent"));
        ref("admin_chat/7/chats/-N2/readStatus").setValue("1");
        assertTrue(shows(chat, "Seen") && !texts(chat).contains("Sent"));
    }

    /** How many listeners the stand-in's tree holds. */
    private static int listeners() throws Exception {
        // Reflection on the private field "listeners"; renaming that field breaks this helper.
        Field field = FirebaseDatabase.class.getDeclaredField("listeners");
        field.setAccessible(true);
        return ((List<?>) field.get(FirebaseDatabase.getInstance())).size();
    }

    @Test
    public void closingTheChatStopsListeningToItsMessages() throws Exception {
        login("7");
        int before = listeners();
        ActivityController<AdminUserChatActivity> chat = Robolectric.buildActivity(AdminUserChatActivity.class).setup();
        assertTrue(shows(chat.get(), "Hi Asha, it starts on Monday at 6 PM."));
        // Opening the chat adds one listener, and destroying it brings the count back to where it
        // was.
        assertEquals(before + 1, listeners());
        chat.pause().stop().destroy();
        assertEquals(before, listeners());
    }

    @Test
    public void liveClassPollTakesAVoteWithCountdownResultsAndLeaderboard() throws Exception {
        LiveClassActivity live = openLivePoll("l1", 300000, "single_correct");
        assertTrue(texts(live).contains("What is 20% of 150?"));
        // 300000 ms is five minutes, so the countdown reads 05:00 or 04:ss.
        assertTrue(texts(live).stream().anyMatch(text -> text.matches("0[45]:\\d\\d")));
        assertTrue(tap(live, "○ 30"));
        later(3);
        // One vote out of one gives the chosen option "100% (1)", with the tick for a right
        // answer.
        assertTrue(waitFor(() -> texts(live).contains("● 30  100% (1)  ✓")));
        assertTrue(tap(live, "Leaderboard"));
        // The leaderboard ranks the existing entry first and this user second, both with 1.
        assertTrue(waitFor(() -> texts(live).contains("2. Asha · 1")));
        assertTrue(texts(live).contains("1. Ravi · 1"));
    }

    @Test
    public void pollCountdownEndsTheVote() throws Exception {
        LiveClassActivity live = openLivePoll("l9", 2000, "single_correct");
        // later(3) runs past the 2000 ms duration: the countdown reads 00:00, the tap is refused
        // with a toast and no vote node is written.
        later(3);
        assertTrue(texts(live).contains("00:00"));
        assertTrue(tap(live, "○ 30"));
        assertEquals("Poll Voting is disabled", ShadowToast.getTextOfLatestToast());
        assertEquals("null", tree("live_class_poll_votes/l9"));
    }

    @Test
    public void aUserVotesOnceInAPoll() throws Exception {
        LiveClassActivity live = openLivePoll("l8", 300000, "single_correct");
        assertTrue(tap(live, "○ 30"));
        assertTrue(waitFor(() -> texts(live).contains("● 30  ✓")));
        // A second tap after voting changes nothing.
        assertTrue(tap(live, "○ 45"));
        later(3);
        assertTrue(waitFor(() -> texts(live).contains("● 30  100% (1)  ✓")));
        // One numeric poll key holding user 7's vote, with options [1], the index of "30".
        assertTrue(tree("live_class_poll_votes/l8").matches("\\{\\d+=\\{7=\\{.*options=\\[1].*}}}"));
    }

    @Test
    public void liveClassPollOfSeveralAnswersTakesEachThenASingleAnswerPollTakesOne() throws Exception {
        // A poll with several answers keeps both choices as indexes [0, 2]; removing
        // active_poll_data clears the question, and the single-answer poll published next counts
        // only its first tap.
        LiveClassActivity live = openLivePoll("l7", 300000, "multiple_correct");
        assertTrue(tap(live, "○ 20"));
        later(3);
        // Once results show, options read "0% (0)" and can still be tapped to add a choice.
        assertTrue(waitFor(() -> texts(live).contains("○ 45  0% (0)")) && tap(live, "○ 45  0% (0)"));
        assertTrue(waitFor(() -> tree("live_class_poll_votes/l7").contains("options=[0, 2]")));
        ref("live_class_polls/l7/active_poll_data").removeValue();
        assertTrue(waitFor(() -> !texts(live).contains("What is 20% of 150?")));
        ref("live_class_polls/l7/active_poll_data").setValue(Map.of("created_at", ServerValue.TIMESTAMP, "poll_duration", 300000, "type", "single_correct",
                "question", "What is 10% of 90?", "options", List.of("9", "18"), "answer", List.of("9")));
        assertTrue(shows(live, "○ 9") && tap(live, "○ 9"));
        later(3);
        assertTrue(waitFor(() -> texts(live).contains("○ 18  0% (0)")) && tap(live, "○ 18  0% (0)"));
        later(3);
        assertTrue(waitFor(() -> texts(live).contains("● 9  100% (1)  ✓")));
    }

    @Test
    public void liveClassPollWithoutALandscapeViewTakesAVote() throws Exception {
        LiveClassActivity live = openLivePoll("l6", 300000, "single_correct");
        // The screen's content is replaced by a page holding only this PollBinding, and the
        // manager is built with two null arguments, so the vote must go through this binding
        // alone.
        LinearLayout page = new LinearLayout(live);
        PollBinding poll = PollBinding.inflate(live.getLayoutInflater(), page);
        live.setContentView(page);
        new LivePollManager(live, "l6", new FirebaseViewModel(), poll, null, LeaderboardBinding.create(live), new TextView(live), null);
        assertTrue(shows(live, "○ 30") && tap(live, "○ 30"));
        later(3);
        assertTrue(waitFor(() -> texts(live).contains("● 30  100% (1)  ✓")));
    }

    @Test
    public void aLiveClassPollThatReplacesTheAnsweredOneTakesAVote() throws Exception {
        LiveClassActivity live = openLivePoll("l5", 300000, "single_correct");
        assertTrue(tap(live, "○ 30") && waitFor(() -> texts(live).contains("● 30  ✓")));
        // The answered poll's data is replaced by a new question, and the vote on its option must
        // be taken.
        ref("live_class_polls/l5/active_poll_data").setValue(Map.of("created_at", ServerValue.TIMESTAMP, "poll_duration", 300000, "type", "single_correct",
                "question", "What is 10% of 90?", "options", List.of("9", "30"), "answer", List.of("9")));
        assertTrue(shows(live, "○ 9") && tap(live, "○ 9"));
        assertTrue(waitFor(() -> texts(live).contains("● 9  ✓")));
    }

    @Test
    public void coursePollOfSeveralAnswersTakesEachThenASingleAnswerPollTakesOne() throws Exception {
        // The course poll takes both answers as [0, 2] with later(6) between taps, and the
        // single-answer poll that replaces it counts only RBI.
        FolderCourseTabContentsActivity course = openCoursePoll("9", Map.of("createdAt", ServerValue.TIMESTAMP, "type", "multiple_correct",
                "question", "Which are banks?", "options", List.of("SBI", "RBI", "NABARD"), "answer", List.of("SBI", "RBI")));
        assertTrue(waitFor(() -> texts(course).contains("○ SBI")) && tap(course, "○ SBI"));
        later(6);
        assertTrue(waitFor(() -> texts(course).contains("○ NABARD  0% (0)")) && tap(course, "○ NABARD  0% (0)"));
        assertTrue(waitFor(() -> tree("course_chat_poll_votes/9").contains("options=[0, 2]")));
        ref("course_chat_polls/9/activePollData").setValue(Map.of("createdAt", ServerValue.TIMESTAMP, "type", "single_correct",
                "question", "Which bank is India's central bank?", "options", List.of("SBI", "RBI"), "answer", List.of("RBI")));
        assertTrue(shows(course, "○ RBI") && tap(course, "○ RBI"));
        later(6);
        assertTrue(waitFor(() -> texts(course).contains("○ SBI  0% (0)")) && tap(course, "○ SBI  0% (0)"));
        later(6);
        assertTrue(waitFor(() -> texts(course).contains("● RBI  100% (1)  ✓")));
    }

    @Test
    public void aSecondCoursePollTakesAVoteAfterTheFirstIsAnswered() throws Exception {
        FolderCourseTabContentsActivity course = openCoursePoll("10", Map.of("createdAt", ServerValue.TIMESTAMP, "type", "single_correct",
                "question", "Which bank is India's central bank?", "options", List.of("SBI", "RBI"), "answer", List.of("RBI")));
        assertTrue(waitFor(() -> texts(course).contains("○ RBI")) && tap(course, "○ RBI"));
        assertTrue(waitFor(() -> texts(course).contains("● RBI  ✓")));
        ref("course_chat_polls/10/activePollData").setValue(Map.of("createdAt", ServerValue.TIMESTAMP, "type", "single_correct",
                "question", "Which bank funds farming?", "options", List.of("NABARD", "RBI"), "answer", List.of("NABARD")));
        assertTrue(shows(course, "○ NABARD") && tap(course, "○ NABARD"));
        assertTrue(waitFor(() -> texts(course).contains("● NABARD  ✓")));
    }

    @Test
    public void coursePollTakesAVoteAndItsLeaderboardRanksMostRightAnswersThenTheEarliest() throws Exception {
        // Two earlier votes are seeded under course 8: one right at a later time, one wrong at an
        // earlier time.
        ref("course_chat_poll_votes/8/1764800000000").setValue(Map.of(
                "21", Map.of("options", List.of(1), "texts", List.of("RBI"), "correct", true, "name", "Meera", "time", 1764800090000L),
                "22", Map.of("options", List.of(0), "texts", List.of("SBI"), "correct", false, "name", "Kabir", "time", 1764800010000L)));
        login("7");
        preferences().edit().putString("SELECTED_FOLDER_COURSE", "{\"id\":\"8\"}").commit();
        FolderCourseTabContentsActivity course = Robolectric.buildActivity(FolderCourseTabContentsActivity.class).setup().get();
        // The question shown comes from the poll data the database already holds for course 8.
        assertTrue(waitFor(() -> texts(course).contains("Which bank is India's central bank?")));
        assertTrue(tap(course, "○ RBI"));
        later(6);
        assertTrue(waitFor(() -> texts(course).contains("● RBI  100% (1)  ✓")));
        assertTrue(tap(course, "Leaderboard"));
        // This user's right answer, made now, ranks third behind the earlier right answers; the
        // entry with no right answer shows as "4. -".
        assertTrue(waitFor(() -> texts(course).contains("3. Asha · 1")));
        List<String> shown = texts(course);
        assertTrue(shown.contains("1. Meera · 1") && shown.contains("2. Ravi · 1"));
        assertTrue(shown.contains("4. -"));
    }
}

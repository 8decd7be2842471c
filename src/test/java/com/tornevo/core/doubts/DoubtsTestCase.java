/*
 * Shared setup for the doubt tests: a logged-in user 7, a way to open a doubt from the home menu,
 * and a way to answer activity results on the main activity. Comments live under "doubt_comments"
 * in the Firebase database and are cleared before each test, so each test writes its own with
 * writeComment. AudioProvider serves a content uri whose size column each pick sets, letting a
 * test choose the file size the fragment sees. The main activity is built on the first openDoubt
 * and reused by later calls in the same test.
 */
package com.tornevo.core.doubts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.database.*;
import android.net.Uri;
import android.os.Looper;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.tornevo.core.AppTestCase;
import com.tornevo.core.R;
import com.tornevo.core.activity.MainActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.util.Map;

import app.ui.DoubtCommentsFragment;

/** Seed user 7; the comments start empty in the database stand-in. */
@Config(qualifiers = "h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class DoubtsTestCase extends AppTestCase {
    /**
     * Listed text of the seed doubt that most tests open.
     */
    static final String DOUBT = "How is compound interest worked out when it is added every half year?";
    /**
     * Null until the first openDoubt; JUnit makes a new instance for each test, so every test logs
     * in and launches afresh.
     */
    MainActivity main;

    @Before
    public void clearComments() {
        // Setting null deletes the whole node, so comments from one test never reach the next.
        comments().setValue(null);
    }

    static DatabaseReference comments() {
        return FirebaseDatabase.getInstance().getReference("doubt_comments");
    }

    /** Writes a comment as another user's phone and the admin panel would. */
    static void writeComment(String doubtId, String key, String userId, String name, String text, int approvalFlag) {
        // The keys are the fields a comment carries; approvalFlag 0 shows the comment and 1 keeps
        // it hidden.
        comments().child(doubtId).child(key).setValue(Map.of("id", key, "doubtId", doubtId, "userId", userId, "name", name, "text", text, "approvalFlag", approvalFlag));
    }

    /** From the home's menu: Doubts, then the doubt showing the text. */
    DoubtCommentsFragment openDoubt(String text) throws InterruptedException {
        if (main == null) {
            login("7");
            launch(launcherIntent());
            // The launcher's next started intent is the one that opens MainActivity.
            main = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup().get();
        }
        tapWhenShown(main, "Doubts");
        // Waits until the doubt screen has stored DOUBT_EXAMS in preferences; its result is not
        // checked, as the tap below waits again anyway.
        waitFor(() -> preferences().contains("DOUBT_EXAMS"));
        tapWhenShown(main, text);
        // The doubt screen replaces whatever the main container held.
        return (DoubtCommentsFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    static boolean shows(Activity activity, String text) throws InterruptedException {
        // Matches against all the screen's texts joined, so a piece of a longer text also counts.
        return waitFor(() -> texts(activity).toString().contains(text));
    }

    static void tapWhenShown(Activity activity, String text) throws InterruptedException {
        // The failure lists every text on screen, to show what was there instead.
        if (!waitFor(() -> tap(activity, text))) throw new AssertionError(text + " not in " + texts(activity));
    }

    /** Answers as the camera, picker or cropper does. */
    void answer(int resultCode, Intent data) throws InterruptedException {
        // A one-element array lets the lambda keep the request it finds.
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (request[0] = shadowOf(main).getNextStartedActivityForResult()) != null);
        shadowOf(main).receiveResult(request[0].intent, resultCode, data);
        // Running the main looper lets the fragment handle the result before this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static class AudioProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance that runs query; each pick sets
         * it anew for the next query.
         */
        static Object size;

        /** The size that the provider reports: a number of bytes, or null for none. */
        static Uri pick(Object bytes) {
            size = bytes;
            Robolectric.setupContentProvider(AudioProvider.class, "doubts.audio");
            Uri uri = Uri.parse("content://doubts.audio/question.mp3");
            // The stream always holds 3 bytes whatever size is reported, so only the _size column
            // decides the size checks.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[3]));
            return uri;
        }

        @Override
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // "_size" and "_display_name" are Android's OpenableColumns; the display name is the
            // one the doubt screen shows.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_size", "_display_name"});
            cursor.addRow(new Object[]{size, "question.mp3"});
            return cursor;
        }

        /**
         * No other provider call is used, so the rest do nothing.
         */
        public boolean onCreate() { return true; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }
}

package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tornevo.core.AppTestCase;
import com.tornevo.core.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

/**
 * The app's start command (see README): brings up the backend stand-in, starts the launcher
 * activity as the phone does, then each activity that the app asks for in turn, and prints and
 * photographs every screen reached. -Dstart.user=ID logs in as that seed user first;
 * -Dstart.extras="key=value;..." adds launch extras, as a notification tap does;
 * -Dstart.tap="Text one;Text two" then taps, in order, the menu item or view showing each text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Numbers the printed screens and the picture files.
     */
    private int screens;
    private android.widget.Toast lastToast;
    /**
     * Texts of the screen last printed, so follow reprints only when they have changed.
     */
    private java.util.List<String> shownTexts;

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start();
        // Robolectric has no codecs: any media that the app plays (a doubt's audio, a voice message) lasts a second.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's disk has no free space unless it is told: give the app's storage 512 MB.
        org.robolectric.shadows.ShadowStatFs.registerStats(app.getFilesDir(), 131072, 131072, 131072);
        String userId = System.getProperty("start.user", "");
        // The loop does not stop at a match, so with duplicate ids the last user wins; an id that
        // matches no user leaves the app logged out.
        for (JsonElement element : backend.data().getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("id").getAsString().equals(userId)) {
                AppUtils.getAppPreferences(app).edit().putString("USER_ID", userId)
                        .putString("TOKEN", user.get("token").getAsString())
                        .putString("NAME", user.get("name").getAsString())
                        .putString("APP_CATEGORY", user.get("app_category").getAsString()).commit();
                // The profile screen reads the name from the default preferences.
                android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putString("name", user.get("name").getAsString()).commit();
                System.out.println("Logged in as user " + userId);
            }
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (String pair : System.getProperty("start.extras", "").split(";")) {
            // Splits at the first '=', so a value may contain '='; every extra is a string, and
            // pairs without '=' are skipped.
            if (pair.contains("=")) intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        // The launch gets 20 seconds to settle; each tap afterwards gets 3.
        Activity current = follow(app, start(intent), 20000);
        for (String text : System.getProperty("start.tap", "").split(";")) {
            if (text.isEmpty()) continue;
            // Any step containing '=' is typing, so a label with '=' in it cannot be tapped.
            if (text.contains("=")) {
                // "Hint=words" types the words into the text box that shows that hint.
                // A dialog on top is looked in first, as a tap does.
                boolean typed = false;
                for (View root : AppTestCase.roots(current)) {
                    if (!typed) typed = type(root, text.substring(0, text.indexOf('=')), text.substring(text.indexOf('=') + 1));
                }
                if (!typed) {
                    System.out.println("No text box shows \"" + text.substring(0, text.indexOf('=')) + "\"");
                    // A failed step ends the sequence; later steps are not tried.
                    break;
                }
                System.out.println("Typed \"" + text + "\"");
                // Typing does not run follow, so its effects show only after the next tap.
                continue;
            }
            if (!AppTestCase.tap(current, text)) {
                System.out.println("Nothing on screen shows \"" + text + "\"");
                break;
            }
            System.out.println("Tapped \"" + text + "\"");
            current = follow(app, current, 3000);
        }
        if (ShadowToast.getLatestToast() != null) System.out.println("Last toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("Backend calls: " + backend.paths());
        backend.stop();
    }

    /**
     * Shows the screen, then runs the app for the given time, starting and showing each activity
     * that it asks for; returns the last one.
     */
    private Activity follow(Application app, Activity current, long millis) throws Exception {
        show(current);
        // Each activity started inside the loop resets the deadline to 5 seconds after it, so a
        // chain of screens can run past millis.
        long deadline = System.currentTimeMillis() + millis;
        boolean changed = false;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                // Gives background threads time to post their results before the looper is idled
                // again.
                Thread.sleep(50);
            } else if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                current = start(next);
                show(current);
                deadline = System.currentTimeMillis() + 5000;
                changed = false;
                continue;
            } else {
                System.out.println("Asked the system for: " + next);
                // -Dstart.pick=FILE answers a picker that the app started for a result with that file.
                String pick = System.getProperty("start.pick", "");
                if (!pick.isEmpty() && Intent.ACTION_GET_CONTENT.equals(next.getAction())) {
                    PickedFile.file = new File(pick);
                    // The provider must exist under start.picked before the app resolves the
                    // content URI it is handed.
                    Robolectric.setupContentProvider(PickedFile.class, "start.picked");
                    android.net.Uri uri = android.net.Uri.parse("content://start.picked/" + PickedFile.file.getName());
                    shadowOf(app.getContentResolver()).registerInputStream(uri, new java.io.FileInputStream(PickedFile.file));
                    shadowOf(current).receiveResult(next, Activity.RESULT_OK, new Intent().setData(uri));
                    System.out.println("Picked " + pick);
                }
            }
            // Reached after every pass that started no activity, so changed is false only when the
            // loop ended right after a new screen was shown.
            changed = true;
        }
        // Printed again only if its texts differ from what show last recorded.
        if (changed && !AppTestCase.texts(current).equals(shownTexts)) show(current);
        return current;
    }

    /** The picked file as a phone's picker hands it on: a content link with its size and name. */
    public static class PickedFile extends android.content.ContentProvider {
        /**
         * Set before the provider is registered and shared by every query.
         */
        static File file;

        @Override
        public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{"_size", "_display_name"});
            cursor.addRow(new Object[]{file.length(), file.getName()});
            return cursor;
        }

        public boolean onCreate() { return true; }
        public String getType(android.net.Uri u) { return null; }
        public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) { return null; }
        public int delete(android.net.Uri u, String s, String[] a) { return 0; }
        public int update(android.net.Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    private static boolean type(View view, String hint, String words) {
        // A null hint counts as empty, and the hint must match exactly.
        if (view instanceof android.widget.EditText && hint.contentEquals(((android.widget.EditText) view).getHint() == null ? "" : ((android.widget.EditText) view).getHint())) {
            ((android.widget.EditText) view).setText(words);
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            // Depth first; only the first matching box receives the words.
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (type(((android.view.ViewGroup) view).getChildAt(i), hint, words)) return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) throws ClassNotFoundException {
        // The intent needs an explicit component; an implicit one throws here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void show(Activity activity) throws Exception {
        // Runs pending posts first so the texts and picture reflect the settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== Screen " + (++screens) + ": " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                System.out.println("   fragment: " + fragment.getClass().getSimpleName());
            }
        }
        shownTexts = AppTestCase.texts(activity);
        System.out.println("   texts: " + shownTexts);
        // Each toast is printed once, however many screens it stays the latest for.
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
        View root = activity.getWindow().getDecorView();
        File dir = new File("target/screens");
        dir.mkdirs();
        // Names repeat across runs, so earlier pictures are overwritten.
        File png = new File(dir, screens + "-" + activity.getClass().getSimpleName() + ".png");
        // A view not yet laid out has zero size; no picture is taken, since a bitmap cannot be
        // zero-sized.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   picture: " + png);
        }
    }
}

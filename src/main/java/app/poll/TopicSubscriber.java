package app.poll;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Subscribes the device to messaging topics (Firebase Cloud Messaging) and keeps the list in the
 * app's preferences.
 */
public class TopicSubscriber {
    public final SharedPreferences preferences;

    public TopicSubscriber(Context context) {
        preferences = context.getSharedPreferences("topics", Context.MODE_PRIVATE);
    }

    public void subscribe(String topic) {
        // Copied because the set from getStringSet must not be changed; adding a topic already
        // there changes nothing.
        Set<String> topics = new HashSet<>(preferences.getStringSet("subscribed", new HashSet<>()));
        topics.add(topic);
        preferences.edit().putStringSet("subscribed", topics).apply();
        // Stored first; the subscription runs asynchronously and its outcome is not checked.
        com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }
}

/*
 * Fetches a demo from the backend for the type and id in the intent and lists it in a scrolling
 * column: the title first, then one line per item. Every line comes from addText, which appends a
 * TextView to content, so rows appear in the order they are added.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tornevo.core.R;

import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The demo of an item (extras "type", "id", "title"): its title and its sample items from the backend. */
public class DemoActivity extends CustomAppCompatActivity {
    /**
     * Used to post the UI work to the main looper.
     */
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private LinearLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(content);
        setContentView(scrollView);
        // Missing extras default to 0 for both type and id.
        ApiClient.getInstance().createService().getDemo(getIntent().getIntExtra("type", 0), getIntent().getIntExtra("id", 0))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        JsonObject demo = response.body();
                        mainThread.post(() -> {
                            // Retrofit gives a null body for an unsuccessful response, so an error
                            // status shows the no-data line.
                            if (demo == null) {
                                addText(getString(R.string.no_data_available));
                                return;
                            }
                            addText(demo.get("title").getAsString());
                            // For example, {"title":"Maths","items":["Q1","Q2"]} gives three rows:
                            // Maths, Q1, Q2.
                            for (JsonElement item : demo.getAsJsonArray("items")) addText(item.getAsString());
                        });
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // A network or conversion failure adds a single connection-failed line.
                        mainThread.post(() -> addText(getString(R.string.connection_failed)));
                    }
                });
    }

    private void addText(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        content.addView(view);
    }
}

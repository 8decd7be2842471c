/*
 * Receives a link in the intent data and posts a TaskDispatcher with tag 5, carrying the link's
 * path and id. handleLink, given a path and id, opens the player for a /video link whose id
 * matches a video class from the backend. Every branch of handleLink finishes the activity.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tornevo.core.model.YoutubeClassModel;
import com.tornevo.core.model.YoutubeClassResponse;

import app.dispatch.TaskDispatcher;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Opens the app's links (https://links.tornevo.example/video?id=N): the video class they name. */
public class DynamicLinksActivity extends CustomAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri link = getIntent().getData();
        // With no data there is nothing to open, so the screen closes at once.
        if (link == null) {
            finish();
            return;
        }
        // String.valueOf turns a missing path or id into the string "null".
        new Handler(Looper.getMainLooper()).post(new TaskDispatcher(this, String.valueOf(link.getPath()), String.valueOf(link.getQueryParameter("id")), 5));
    }

    /** Opens the screen a link's path names with its id; an unknown link just closes. */
    public static void handleLink(DynamicLinksActivity activity, String path, String id) {
        // Any path other than exactly "/video" closes without a network call.
        if (!"/video".equals(path)) {
            activity.finish();
            return;
        }
        ApiClient.getInstance().createService().getVideoClasses().enqueue(new Callback<YoutubeClassResponse>() {
            @Override
            public void onResponse(Call<YoutubeClassResponse> call, Response<YoutubeClassResponse> response) {
                if (response.isSuccessful() && response.body().getData() != null) {
                    for (YoutubeClassModel video : response.body().getData()) {
                        // Every class is compared, so each class with a matching id starts a
                        // player. For id "42", only classes whose id is "42" open.
                        if (id.equals(video.id)) {
                            activity.startActivity(new Intent(activity, CoreYoutubePlayer2Activity.class).putExtra("video", video));
                        }
                    }
                }
                // This is reached whether or not a match was found, so the screen closes either
                // after starting the player or with nothing opened.
                activity.finish();
            }

            @Override
            public void onFailure(Call<YoutubeClassResponse> call, Throwable t) {
                activity.finish();
            }
        });
    }
}

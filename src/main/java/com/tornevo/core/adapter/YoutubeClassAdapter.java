/*
 * Lists video classes as plain text rows and routes a tap by the model's player string. Binding
 * puts the title in a padded TextView and points its click at open. open either hands a web
 * class's url to a trusted web activity through TwaLauncher, or picks one of the player activities
 * and starts it with the whole model attached.
 */
package com.tornevo.core.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.androidbrowserhelper.trusted.TwaLauncher;
import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.tornevo.core.activity.NewStreamingActivity;
import com.tornevo.core.activity.PlayerRecordYoutube2Activity;
import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.activity.WebViewPlayerActivityNew;
import com.tornevo.core.model.YoutubeClassModel;

import java.util.List;

/**
 * The video classes; a tap opens the class in the screen its "player" names, and a web class's
 * link in a trusted web activity.
 */
public class YoutubeClassAdapter extends RecyclerView.Adapter<YoutubeClassAdapter.Holder> {
    public final Context context;
    public final int kind;
    public final List<YoutubeClassModel> videos;

    public YoutubeClassAdapter(Context context, int kind, List<YoutubeClassModel> videos) {
        this.context = context;
        this.kind = kind;
        this.videos = videos;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is built in code with no layout file; the TextView itself is the holder's only
        // view.
        TextView row = new TextView(parent.getContext());
        row.setPadding(24, 24, 24, 24);
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        YoutubeClassModel video = videos.get(position);
        holder.title.setText(video.title);
        holder.title.setOnClickListener(v -> open(video));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    private void open(YoutubeClassModel video) {
        Class<? extends Activity> screen;
        // String.valueOf turns a null player into "null", which falls to the default, so a class
        // with no player opens CoreYoutubePlayer2Activity.
        switch (String.valueOf(video.player)) {
            case "web":
                // The web case launches the url and returns before any Intent is built, so no
                // "video" extra is sent.
                new TwaLauncher(context).launch(Uri.parse(video.url));
                return;
            case "record":
                screen = PlayerRecordYoutube2Activity.class;
                break;
            case "download":
                screen = VideoDownloadActivity.class;
                break;
            case "stream":
                screen = NewStreamingActivity.class;
                break;
            case "webplayer":
                screen = WebViewPlayerActivity.class;
                break;
            case "webplayernew":
                screen = WebViewPlayerActivityNew.class;
                break;
            default:
                screen = CoreYoutubePlayer2Activity.class;
        }
        // Every other player gets the same Intent shape: the chosen screen, with the model under
        // the "video" extra.
        context.startActivity(new Intent(context, screen).putExtra("video", video));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(TextView title) {
            super(title);
            this.title = title;
        }
    }
}

/*
 * Shows a live class titled by the extra "title", with its poll run by a LivePollManager for the
 * class id in the extra "id". Two PollBinding instances are inflated into the same page, one for
 * portrait and one for landscape. Both are passed to the manager together with a leaderboard
 * binding, the FirebaseViewModel and the leaderboard label.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.R;
import com.tornevo.core.viewmodel.FirebaseViewModel;

import app.poll.LivePollManager;
import app.ui.binding.PollBinding;
import holders.LeaderboardBinding;

/** A live class (extras "id" and "title"), with its poll: LivePollManager on the portrait and landscape poll views. */
public class LiveClassActivity extends CustomAppCompatActivity {
    public LivePollManager pollManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        PollBinding poll = PollBinding.inflate(getLayoutInflater(), page);
        PollBinding landscapePoll = PollBinding.inflate(getLayoutInflater(), page);
        TextView leaderboard = new TextView(this);
        leaderboard.setText(R.string.poll_leaderboard);
        page.addView(leaderboard);
        setContentView(page);
        // The manager is built after setContentView, so every view it receives is already part of
        // the shown page.
        pollManager = new LivePollManager(this, getIntent().getStringExtra("id"), new ViewModelProvider(this).get(FirebaseViewModel.class),
                poll, landscapePoll, LeaderboardBinding.create(this), leaderboard, null);
    }
}

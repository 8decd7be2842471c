/*
 * Handles clicks on a subjective test screen: type 0 opens the video player with the test's
 * solutions video and title, and any other type opens the top-scorer screen for the test's id.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.activity.SubjectiveTopScorerActivity;
import com.tornevo.core.model.CustomExoPlayerBundle;

public final class SubjectiveActionListener implements View.OnClickListener {
    public final int type;
    public final SubjectiveTestFragment fragment;

    public SubjectiveActionListener(SubjectiveTestFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                SubjectiveTestFragment host = this.fragment;
                // Starts from the host's context and activity fields, so both must be set on the
                // fragment before this click.
                Intent intent = new Intent(host.context, CustomExoPlayerActivity.class);
                intent.putExtra("model", new CustomExoPlayerBundle(host.testModel.getSolutionsVideo(), host.testModel.getTitle()));
                host.activity.startActivity(intent);
                return;
            }
            default: {
                SubjectiveTestFragment host = this.fragment;
                // Uses the fragment's own context and startActivity, so the fragment must be
                // attached.
                Intent intent = new Intent(host.getContext(), SubjectiveTopScorerActivity.class);
                intent.putExtra("id", host.testModel.getId());
                host.startActivity(intent);
            }
        }
    }
}

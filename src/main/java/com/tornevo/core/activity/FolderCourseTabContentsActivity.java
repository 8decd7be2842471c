/*
 * Shows the selected course of this screen's FolderCourseViewModel as a vertical page with the
 * course name, the course's chat-room poll and a leaderboard button. The poll view, a leaderboard
 * binding and this activity's FolderCourseChatRoomViewModel all go into one ActivePollController.
 * The room model then loads poll data and the leaderboard into that controller, and both requests
 * are keyed by the course id.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

/** The contents of the course that was opened (FolderCourseViewModel's selected course). */
public class FolderCourseTabContentsActivity extends CustomAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CourseModel course = new ViewModelProvider(this).get(FolderCourseViewModel.class).getSelectedCourse();
        setTitle(course.getCourseName());
        TextView name = new TextView(this);
        name.setPadding(32, 32, 32, 32);
        name.setText(course.getCourseName());
        // The course's chat room poll (its id is the course's), with a button for its leaderboard.
        android.widget.LinearLayout page = new android.widget.LinearLayout(this);
        page.setOrientation(android.widget.LinearLayout.VERTICAL);
        page.addView(name);
        app.ui.binding.StudyMaterialBinding poll = app.ui.binding.StudyMaterialBinding.inflate(getLayoutInflater(), page);
        com.tornevo.core.viewmodel.FolderCourseChatRoomViewModel room = new ViewModelProvider(this).get(com.tornevo.core.viewmodel.FolderCourseChatRoomViewModel.class);
        // The controller is built before the button's listener and the poll request below, because
        // both of them pass it to the room model.
        pollController = new app.poll.ActivePollController(this, poll, holders.LeaderboardBinding.create(this), room, course.getId());
        android.widget.Button leaderboard = new android.widget.Button(this);
        leaderboard.setText(com.tornevo.core.R.string.poll_leaderboard);
        leaderboard.setOnClickListener(v -> room.getLeaderboard(pollController, course.getId()));
        page.addView(leaderboard);
        setContentView(page);
        // Poll data is requested only after setContentView, so the poll views the controller fills
        // are already on screen.
        room.getPollData(pollController, course.getId());
    }

    public app.poll.ActivePollController pollController;
}

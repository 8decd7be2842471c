/*
 * Serves two row modes that share TextRowHolder. The int constructor gives course rows, where a
 * tap is passed on only for TeacherPaidCourseModel entries. The fragment constructor sets
 * quizListener, which switches every bind to quiz rows. The mode is checked on each bind, so items
 * must hold QuizTitleModel or null entries in quiz mode, and CourseModel entries otherwise.
 */
package com.tornevo.core.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.TeacherPaidCourseModel;

import java.util.ArrayList;
import java.util.List;

import listener.TeacherCoursesListener;

/** The rows of a course list; a tap on a teacher's course tells the listener. */
public class CourseAdapter extends RecyclerView.Adapter<TextRowHolder> {
    public final int kind;
    public ConfigurationModel config;
    /**
     * Raw list filled by the caller; its entry type must match the mode, or the casts in the bind
     * methods throw.
     */
    public List items = new ArrayList();
    public Context context;
    public TeacherCoursesListener listener;
    public boolean isTeacherView;
    public Activity activity;

    public CourseAdapter(int kind) {
        this.kind = kind;
    }

    /** The quiz rows of a quiz list (QuizFragment); a null item is the row shown while a page loads. */
    public com.tornevo.core.adapter.QuizItemListener quizListener;

    /**
     * Quiz mode: kind is set to -1, and the non-null quizListener is what onBindViewHolder checks.
     */
    public CourseAdapter(androidx.fragment.app.Fragment fragment, listener.QuizTitlesListener titlesListener, QuizItemListener quizListener) {
        this.kind = -1;
        this.quizListener = quizListener;
    }

    private void bindQuiz(TextRowHolder holder, int position) {
        com.tornevo.core.model.QuizTitleModel quiz = (com.tornevo.core.model.QuizTitleModel) items.get(position);
        holder.text.setText(quiz == null ? "Loading…" : quiz.getTitle());
        holder.itemView.setOnClickListener(quiz == null ? null : v -> {
            quizListener.saveCurrentQuiz(quiz);
            // saveCurrentQuiz always runs first, so the listener has the quiz stored before either
            // handler runs. Only the exact string "1" counts as attempted; any other value,
            // including null, goes to onQuizClick.
            if ("1".equals(quiz.getAttempted())) quizListener.onAttemptedQuizClick(quiz);
            else quizListener.onQuizClick(quiz);
        });
    }

    @Override
    public TextRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(TextRowHolder holder, int position) {
        // A non-null quizListener marks quiz mode for every row; this check must come before the
        // CourseModel cast, which would fail on quiz entries.
        if (quizListener != null) {
            bindQuiz(holder, position);
            return;
        }
        CourseModel course = (CourseModel) items.get(position);
        holder.text.setText(TextRowHolder.courseText(course));
        holder.itemView.setOnClickListener(v -> {
            // A click handler is set on every row, but the tap does nothing when no listener is
            // set or the course is not a TeacherPaidCourseModel.
            if (listener != null && course instanceof TeacherPaidCourseModel) {
                listener.onTeacherCourseSelected((TeacherPaidCourseModel) course);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

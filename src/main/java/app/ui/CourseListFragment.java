/*
 * Runs in one of two modes, chosen by whether the arguments hold "quiz_id". As a list, each bound
 * row gets an ItemClickListener of kind 0 that leads to openItem. With a category it observes the
 * activity's GD courses and keeps those in that category; without one, refreshData fetches all
 * courses. As a quiz player, created by quiz(quizId), it observes the questions and the submit
 * flag through QuizObserver kinds 0 and 1, and ends in responseSaved or responseNotSaved. A
 * non-null binding marks quiz mode for the later lifecycle steps.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.tornevo.core.activity.TestResultActivity;
import com.tornevo.core.adapter.TextRowHolder;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizResponse;
import com.tornevo.core.viewmodel.QuizMainViewModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.QuizPlayerBinding;

/**
 * A course list whose rows open the course: the GD courses of a category (argument "category"),
 * held by the activity's CourseViewModel, or else all courses. A page inside another screen
 * (standalone false) leaves the pull to refresh to that screen.
 */
public class CourseListFragment extends RemoteListFragment implements listener.QuizResponseListener {
    public boolean standalone = true;
    public CourseViewModel courseViewModel;
    public String category;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Quiz mode uses its own view and skips the list view from RemoteListFragment.
        if (getArguments() != null && getArguments().containsKey("quiz_id")) {
            binding = new QuizPlayerBinding(inflater.getContext());
            return binding.root;
        }
        // An anonymous subclass binds as usual, then attaches the click listener with the row's
        // position at bind time.
        rowAdapter = new RowAdapter() {
            @Override
            public void onBindViewHolder(TextRowHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.itemView.setOnClickListener(new ItemClickListener(CourseListFragment.this, position, 0));
            }
        };
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Returns before the list setup and before super.onViewCreated, as the quiz screen has no
        // list.
        if (binding != null) {
            startQuiz();
            return;
        }
        courseViewModel = new ViewModelProvider(requireActivity()).get(CourseViewModel.class);
        category = getArguments() == null ? null : getArguments().getString("category");
        // A host that embeds this as a page sets standalone to false before the view is created,
        // which turns pull to refresh off.
        swipeRefresh.setEnabled(standalone);
        if (category != null) {
            // Filters on every change: courses in categories A, B, A with category A give two
            // rows, and a course with a null category never matches.
            courseViewModel.getAllGDCourses(false).observe(getViewLifecycleOwner(), courses -> {
                List inCategory = new ArrayList();
                for (CourseModel course : courses) {
                    if (category.equals(course.getGdCategory())) inCategory.add(course);
                }
                setItems(inCategory);
            });
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void refreshData() {
        // In category mode the list follows the shared view model, so a refresh fetches nothing
        // here.
        if (category == null) courseViewModel.fetchAllCourses(this);
    }

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return this::refreshData;
    }

    public void openItem(int position) {
        // The row is cast to CourseModel, so rows must hold courses in list mode.
        setSelectedCourse((CourseModel) rows.get(position));
    }

    // The quiz player: the same screen opened with quiz(quizId) shows the quiz's questions and takes the answers.
    public QuizPlayerBinding binding;
    public String quizId;
    public QuizMainViewModel quizViewModel;
    public QuizQuestionsModel quizQuestionsModel;
    public QuizResponse quizResponse = new QuizResponse();
    public final List<String> attemptedQuestions = new ArrayList<>();

    public static CourseListFragment quiz(String quizId) {
        CourseListFragment player = new CourseListFragment();
        Bundle arguments = new Bundle();
        arguments.putString("quiz_id", quizId);
        player.setArguments(arguments);
        return player;
    }

    private void startQuiz() {
        quizId = getArguments().getString("quiz_id");
        quizViewModel = new ViewModelProvider(this).get(QuizMainViewModel.class);
        // Both observers are tied to the view's lifecycle, so they stop with the view.
        quizViewModel.getQuizQuestions(quizId).observe(getViewLifecycleOwner(), new QuizObserver(this, 0));
        quizViewModel.submitQuiz.observe(getViewLifecycleOwner(), new QuizObserver(this, 1));
        binding.submitButton.setOnClickListener(v -> {
            // Disabled at once so repeated taps do not submit twice; responseNotSaved turns it
            // back on.
            binding.submitButton.setEnabled(false);
            quizViewModel.submitQuiz.setValue(true);
        });
    }

    /** Each question with its options; a chosen option is kept as the question's answer. */
    public void showQuestions(QuizQuestionsModel model) {
        // The progress bar counts answered questions out of all of them.
        binding.progressBar.setMax(model.getQuestions().size());
        for (QuizQuestionsModel.Question question : model.getQuestions()) {
            TextView text = new TextView(requireContext());
            text.setText(question.getQuestion());
            text.setPadding(0, 24, 0, 8);
            binding.questionsLayout.addView(text);
            RadioGroup options = new RadioGroup(requireContext());
            for (String option : question.getOptions()) {
                RadioButton button = new RadioButton(requireContext());
                button.setText(option);
                options.addView(button);
            }
            // Records the chosen option's text for the question and counts each question once:
            // with 10 questions, answering one and then changing that answer leaves progress at 1
            // of 10.
            options.setOnCheckedChangeListener((group, checkedId) -> {
                quizResponse.choose(question.getId(), ((RadioButton) group.findViewById(checkedId)).getText().toString());
                if (!attemptedQuestions.contains(question.getId())) attemptedQuestions.add(question.getId());
                binding.progressBar.setProgress(attemptedQuestions.size());
            });
            binding.questionsLayout.addView(options);
        }
    }

    /** The attempt is saved: its result is shown in place of the quiz. */
    @Override
    public void responseSaved(JsonObject attempt) {
        Intent result = new Intent(requireContext(), TestResultActivity.class);
        result.putExtra("id", quizId);
        startActivity(result);
        // Pops the activity's fragment back stack so the finished quiz does not show again on
        // return.
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void responseNotSaved() {
        // Lets the user submit again after a failed save.
        binding.submitButton.setEnabled(true);
    }
}

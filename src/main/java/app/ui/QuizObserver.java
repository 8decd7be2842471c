/*
 * Observes values for a CourseListFragment, and type decides what each value is. Type 0 takes a
 * QuizQuestionsModel, stores it on the fragment, hides the loading layout and shows the questions.
 * Any other type takes a Boolean: true sets the progress bar to the number of attempted questions,
 * enables the progress view and sends the fragment's response JSON for quizId through
 * saveResponseByApi, while false does nothing.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.viewmodel.QuizMainViewModel;

public final class QuizObserver implements Observer {
    public final int type;
    public final CourseListFragment fragment;

    public QuizObserver(CourseListFragment courseListFragment, int type) {
        this.type = type;
        this.fragment = courseListFragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0: {
                QuizQuestionsModel quizQuestionsModel = (QuizQuestionsModel) value;
                CourseListFragment courseListFragment = this.fragment;
                courseListFragment.quizQuestionsModel = quizQuestionsModel;
                ((LinearLayout) courseListFragment.binding.loadingLayout).setVisibility(View.GONE);
                courseListFragment.showQuestions(quizQuestionsModel);
                return;
            }
            default: {
                // A null value would throw NullPointerException when unboxed.
                Boolean submitted = (Boolean) value;
                CourseListFragment courseListFragment = this.fragment;
                if (submitted.booleanValue()) {
                    ((ProgressBar) courseListFragment.binding.progressBar).setProgress(courseListFragment.attemptedQuestions.size());
                    ((ProgressBar) courseListFragment.binding.progressView).setEnabled(true);
                    ((ProgressBar) courseListFragment.binding.progressView).setEnabled(true);
                    QuizMainViewModel quizViewModel = courseListFragment.quizViewModel;
                    // requireContext() throws when detached, so this callback expects the
                    // fragment to be attached.
                    Context context = courseListFragment.requireContext();
                    // The response JSON is read at the moment the true value arrives and is passed
                    // with the fragment as the save listener.
                    String responseJson = courseListFragment.quizResponse.getResponseJson();
                    quizViewModel.saveResponseByApi(context, courseListFragment.quizId, responseJson, courseListFragment);
                    return;
                }
                return;
            }
        }
    }
}

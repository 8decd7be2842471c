/*
 * Lists quiz titles in a RecyclerView backed by a CourseAdapter, with an empty-state view when
 * nothing has been loaded. onViewCreated fetches either the latest quizzes or the titles of
 * quizType and attaches a load-more scroll listener. Each result arrives in setQuizTitles or
 * setLatestQuizzes, which append to the adapter's item list. Clicking a quiz replaces a
 * container's content with a QuizTitleAction, and the chosen quiz can be saved to shared
 * preferences as JSON.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.adapter.CourseAdapter;
import com.tornevo.core.adapter.QuizItemListener;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.QuizMainViewModel;
import com.google.gson.Gson;

import app.ui.binding.RecyclerBinding;

import java.util.ArrayList;
import java.util.List;

import app.layout.EmptyStateBinding;

import listener.QuizTitlesListener;

import navigation.FragmentNavigator;

import views.ViewBinder;

public class QuizFragment extends BaseFragment implements QuizTitlesListener, QuizItemListener {

    public CourseAdapter adapter;

    public QuizMainViewModel quizMainViewModel;

    public RecyclerBinding binding;

    /**
     * -1 marks that no container was given; onQuizClick then falls back to a fixed container id.
     */
    public final int containerId;

    public boolean isLoading = false;

    public FragmentActivity fragmentActivity;

    public String quizType;

    /**
     * With this constructor quizType stays null, so onViewCreated starts no fetch.
     */
    public QuizFragment() {
        this.containerId = -1;
    }

    /**
     * This constructor fixes quizType to current affairs.
     */
    public QuizFragment(int containerId) {
        this.quizType = "current affairs";
        this.containerId = containerId;
    }

    @Override
    public final void onAttemptedQuizClick(QuizTitleModel quizTitleModel) {
        // The quiz id is parsed as an int, so a non-numeric id throws NumberFormatException.
        openScreen(12, Integer.parseInt(quizTitleModel.getId()), "Attempted");
    }

    @Override
    public final void onQuizClick(QuizTitleModel quizTitleModel) {
        int targetId = this.containerId;
        if (targetId == -1) {
            targetId = 2131362479;
        }
        FragmentNavigator.replaceFragment(this.fragmentActivity, targetId, new QuizTitleAction(quizTitleModel, targetId, false), "QuizFragment");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131558957, null, false);
        // missingId follows the lookup in progress, so the exception names whichever required view
        // is absent. The empty-state view is bound before the list is looked up.
        int missingId = 2131363326;
        View emptyView = ViewBinder.findChildView(2131363326, inflate);
        if (emptyView != null) {
            EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyView);
            int recyclerId = 2131363665;
            RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildView(2131363665, inflate);
            if (recyclerView != null) {
                this.binding = new RecyclerBinding(emptyState, (LinearLayout) inflate, recyclerView);
                return (LinearLayout) inflate;
            }
            missingId = recyclerId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.fragmentActivity = getActivity();
        this.quizMainViewModel = new ViewModelProvider(this).get(QuizMainViewModel.class);
        this.adapter = new CourseAdapter(this, this, this);
        common.Helpers.setVerticalLayout(this.binding.list);
        this.binding.list.setAdapter(this.adapter);
        String type = this.quizType;
        if (type != null) {
            // latest matches in any letter case; any other non-null type is passed to
            // getQuizTitles as given.
            if (type.equalsIgnoreCase("latest")) {
                this.quizMainViewModel.getLatestQuiz(0, this);
            } else {
                this.quizMainViewModel.getQuizTitles(0, this.quizType, this);
            }
        }
        this.binding.list.addOnScrollListener(new recycler.LoadMoreScrollListener(this, 16));
    }

    @Override
    public final void setQuizTitles(List list) {
        // The empty state shows only when the new list is null or empty and the adapter holds
        // nothing yet, so an empty later page keeps the loaded items visible.
        showEmptyView(AppUtils.isListEmpty(list) && ((ArrayList) this.adapter.items).size() == 0);
        // While a load-more is pending, the adapter's last item is dropped first. With 11 items,
        // the one at index 10 is removed and notifyItemRemoved(10) reports it, since size is read
        // after the removal.
        if (this.isLoading) {
            CourseAdapter courseAdapter = this.adapter;
            ArrayList items = (ArrayList) courseAdapter.items;
            items.remove(items.size() - 1);
            courseAdapter.notifyItemRemoved(items.size());
            this.isLoading = false;
        }
        // A null list only updates the empty state and the loading flag.
        if (list != null) {
            CourseAdapter courseAdapter = this.adapter;
            ((ArrayList) courseAdapter.items).addAll(list);
            courseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void setQuizCategories(List list) {
    }

    @Override
    public final void setLatestQuizzes(List list) {
        // Same handling as setQuizTitles, for results of getLatestQuiz.
        showEmptyView(AppUtils.isListEmpty(list) && ((ArrayList) this.adapter.items).size() == 0);
        if (this.isLoading) {
            CourseAdapter courseAdapter = this.adapter;
            ArrayList items = (ArrayList) courseAdapter.items;
            items.remove(items.size() - 1);
            courseAdapter.notifyItemRemoved(items.size());
            this.isLoading = false;
        }
        if (list != null) {
            CourseAdapter courseAdapter = this.adapter;
            ((ArrayList) courseAdapter.items).addAll(list);
            courseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Swaps visibility between the list and the empty-state root, and resets the empty-state
     * message on every call whichever way it switches.
     */
    public final void showEmptyView(boolean empty) {
        this.binding.list.setVisibility(empty ? View.GONE : View.VISIBLE);
        ((RelativeLayout) this.binding.emptyState.rootLayout).setVisibility(!empty ? View.GONE : View.VISIBLE);
        ((TextView) this.binding.emptyState.messageView).setText(AppUtils.getResourceString(2132018173));
    }

    @Override
    public final void saveCurrentQuiz(QuizTitleModel quizTitleModel) {
        // Stored as JSON under CURRENT_QUIZ_MODEL; apply writes in the background, so the call
        // does not block.
        this.sharedPreferences.edit().putString("CURRENT_QUIZ_MODEL", new Gson().toJson(quizTitleModel)).apply();
    }
}

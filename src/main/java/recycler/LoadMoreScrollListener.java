package recycler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ui.QuizFragment;

/**
 * Scroll listener of the app's paged lists; kind 16: the quiz list. At the end of the list, while
 * no page is on its way, a loading row is added and the next page is asked for.
 */
public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final Object owner;
    public final int kind;

    public LoadMoreScrollListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only a scroll down by the user asks for more, not the layout's own scroll events.
        if (kind != 16 || dy <= 0) return;
        QuizFragment f = (QuizFragment) owner;
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        ArrayList items = (ArrayList) f.adapter.items;
        // Nothing is asked while a page is loading, before the first page arrives, or until the
        // last row is fully in view.
        if (f.isLoading || f.quizType == null || items.isEmpty() || manager.findLastCompletelyVisibleItemPosition() != items.size() - 1) return;
        f.isLoading = true;
        // The count of rows before the loading row; for example, 20 rows ask for the page at
        // offset 20.
        int offset = items.size();
        // The null entry stands for the loading row. Only this method sets isLoading, so the
        // answer must clear it or no later page is asked.
        items.add(null);
        f.adapter.notifyItemInserted(items.size() - 1);
        if (f.quizType.equalsIgnoreCase("latest")) {
            f.quizMainViewModel.getLatestQuiz(offset, f);
        } else {
            f.quizMainViewModel.getQuizTitles(offset, f.quizType, f);
        }
    }
}

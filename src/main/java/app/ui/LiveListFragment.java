package app.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.R;
import com.tornevo.core.viewmodel.CurrentAffairsViewModel;

import app.ui.binding.YoutubeRequestHandler;

/** The PDF list of current affairs, with pull to refresh (ActionHandler kind 10). */
public class LiveListFragment extends RemoteListFragment {
    // The views and list of YoutubeRequestHandler's kind 1 (the materials answer).
    public java.util.List<com.tornevo.core.model.ListItemModel> materials;
    public com.tornevo.core.adapter.MaterialAdapter adapter;
    public android.view.View progressView;
    public android.view.View emptyView;

    /** The list's views, with a progress bar until the first answer and a text for no PDFs. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // The progress bar and the empty text go into the FrameLayout that super.onCreateView puts
        // round the list, so super must run first; both lie centred over the list.
        ViewGroup frame = (ViewGroup) recyclerView.getParent();
        progressView = new ProgressBar(inflater.getContext());
        // -2 is WRAP_CONTENT for width and height.
        frame.addView(progressView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        TextView empty = new TextView(inflater.getContext());
        empty.setText(R.string.no_data_available);
        // Hidden at first, so only the progress bar shows until an answer comes.
        empty.setVisibility(View.GONE);
        emptyView = empty;
        frame.addView(emptyView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        return root;
    }

    @Override
    public void refreshData() {
        // ViewModelProvider(this) gives the same CurrentAffairsViewModel on every refresh while
        // this fragment lives, so each pull asks the same view model again.
        new ViewModelProvider(this).get(CurrentAffairsViewModel.class).fetchPdfs(new YoutubeRequestHandler(this, 1));
    }

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new ActionHandler(this, 10);
    }
}

package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.adapter.TextRowHolder;
import com.tornevo.core.model.CourseModel;

import java.util.ArrayList;
import java.util.List;

import listener.CourseListener;
import listener.ListListener;

/**
 * The plain form of the app's list screens: a list loaded from the backend, with pull to refresh
 * through the refresh listener that the screen names (ActionHandler with its kind).
 */
public abstract class RemoteListFragment extends BaseFragment implements ListListener, CourseListener {
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public TextView messageView;
    /**
     * This is final because the adapter reads this same list, and setItems refills it in place.
     */
    public final ArrayList rows = new ArrayList();
    /**
     * If this is set before onCreateView, that adapter is used; otherwise RowAdapter is. The field
     * also keeps it when the view is made again.
     */
    public RecyclerView.Adapter rowAdapter;

    /** Loads the list: what the screen's refresh listener does, unless the screen says otherwise. */
    public void refreshData() {
        // A screen that overrides neither method needs a refresh listener whose onRefresh actually
        // loads the list.
        refreshListener().onRefresh();
    }

    /** The listener that the screen's swipe-refresh layout gets. */
    protected abstract SwipeRefreshLayout.OnRefreshListener refreshListener();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // SwipeRefreshLayout takes one child, so a frame holds both the list and the message, with
        // the message over the list.
        swipeRefresh = new SwipeRefreshLayout(context);
        FrameLayout frame = new FrameLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setVisibility(View.GONE);
        frame.addView(recyclerView, new FrameLayout.LayoutParams(-1, -1));
        // The message is full width, wraps its height and sits centred.
        frame.addView(messageView, new FrameLayout.LayoutParams(-1, -2, Gravity.CENTER));
        swipeRefresh.addView(frame, new ViewGroup.LayoutParams(-1, -1));
        // An adapter from an earlier view is kept, so the rows survive when the view is made
        // again.
        if (rowAdapter == null) rowAdapter = new RowAdapter();
        recyclerView.setAdapter(rowAdapter);
        return swipeRefresh;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The listener is set before the first load.
        swipeRefresh.setOnRefreshListener(refreshListener());
        // The list loads every time the view is made, including on coming back from a screen
        // opened with openOver.
        refreshData();
    }

    @Override
    public void setItems(List items) {
        // An answer that comes after the view is gone is dropped, and rows stay as they were.
        if (getView() == null) return;
        swipeRefresh.setRefreshing(false);
        rows.clear();
        // items must not be null. For example, 0 items show "Nothing here yet", and 3 items show 3
        // rows with no message.
        rows.addAll(items);
        rowAdapter.notifyDataSetChanged();
        showMessage(items.isEmpty() ? "Nothing here yet" : null);
    }

    @Override
    public void setLayoutForNoConnection() {
        if (getView() == null) return;
        swipeRefresh.setRefreshing(false);
        // The old rows stay under the message.
        showMessage("Could not load the list. Pull down to try again.");
    }

    /** Shows the message over the list, or hides it for null. */
    public void showMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setCourses(List courseList) {
        // Courses go in as rows; rowText and onRowClick handle CourseModel.
        setItems(courseList);
    }

    /** A tapped course opens its detail screen. */
    @Override
    public void setSelectedCourse(CourseModel courseModel) {
        openOver(this, courseDetail(courseModel));
    }

    /** The detail screen of the course, which reads the course id from the argument "id". */
    public static CourseDetailFragment courseDetail(CourseModel courseModel) {
        CourseDetailFragment detail = new CourseDetailFragment();
        Bundle arguments = new Bundle();
        // Only the course id goes to the detail screen.
        arguments.putString("id", courseModel.getId());
        detail.setArguments(arguments);
        return detail;
    }

    @Override
    public void setCourseSubs(List courseList) {
    }

    @Override
    public void hideDialog() {
    }

    /** What a tapped row does; a course opens its detail screen. */
    protected void onRowClick(Object item) {
        // A tap on any other type of item does nothing.
        if (item instanceof CourseModel) setSelectedCourse((CourseModel) item);
    }

    /** The text of a row: a course's name and price, else the item's text. */
    protected String rowText(Object item) {
        // String.valueOf turns a null item into the text "null".
        return item instanceof CourseModel ? TextRowHolder.courseText((CourseModel) item) : String.valueOf(item);
    }

    /** Puts the screen in place of the top-level screen that holds the given fragment, with back. */
    public static void openOver(Fragment from, Fragment screen) {
        Fragment top = from;
        while (top.getParentFragment() != null) top = top.getParentFragment();
        // The top fragment's id is the container it was put in, and addToBackStack makes back
        // bring that fragment back.
        top.getParentFragmentManager().beginTransaction().replace(top.getId(), screen).addToBackStack(null).commit();
    }

    /** One line a row, from rowText; a tap goes to onRowClick. */
    public class RowAdapter extends RecyclerView.Adapter<TextRowHolder> {
        @Override
        public TextRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TextRowHolder(parent);
        }

        @Override
        public void onBindViewHolder(TextRowHolder holder, int position) {
            Object item = rows.get(position);
            holder.text.setText(rowText(item));
            // The listener is set again on every bind, so a reused holder opens the item it now
            // shows.
            holder.itemView.setOnClickListener(v -> onRowClick(item));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}

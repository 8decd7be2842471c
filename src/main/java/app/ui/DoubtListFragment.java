/*
 * Shows the doubts in a RecyclerView whose adapter reads the doubts list. Loading starts in
 * onViewCreated, where the CustomDoubtsViewModel is given this fragment as the DoubtListView to
 * answer. setDoubtList replaces the list and redraws it, setDoubtExams saves the exams as JSON,
 * and teachers are ignored. A row tap puts a DoubtCommentsFragment carrying that doubt into
 * main_container, on the back stack.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tornevo.core.R;
import com.tornevo.core.adapter.TextRowHolder;
import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.TeacherModel;
import com.tornevo.core.viewmodel.CustomDoubtsViewModel;

import java.util.ArrayList;
import java.util.List;

import app.listener.DoubtListView;

/**
 * The user's doubts from the backend; a tap opens the doubt with its comments. The exams they
 * name are kept in the preference DOUBT_EXAMS, where DoubtCommentsFragment reads them.
 */
public class DoubtListFragment extends BaseFragment implements DoubtListView {
    public RecyclerView recyclerView;
    /**
     * Shared by the adapter and setDoubtList; it is refilled in place, so the adapter always reads
     * the same list object.
     */
    public final List<DoubtListDataModel> doubts = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(new RecyclerView.Adapter<TextRowHolder>() {
            @Override
            public TextRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new TextRowHolder(parent);
            }

            @Override
            public void onBindViewHolder(TextRowHolder holder, int position) {
                DoubtListDataModel doubt = doubts.get(position);
                holder.text.setText(doubt.getDoubt());
                // The lambda captures the doubt bound at this position, and each rebind sets a
                // fresh listener, so a recycled row opens its current doubt.
                holder.text.setOnClickListener(view -> open(doubt));
            }

            @Override
            public int getItemCount() {
                return doubts.size();
            }
        });
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        new ViewModelProvider(this).get(CustomDoubtsViewModel.class).getDoubtList(this);
    }

    public void open(DoubtListDataModel doubt) {
        DoubtCommentsFragment fragment = new DoubtCommentsFragment();
        Bundle arguments = new Bundle();
        // The whole doubt is passed as a Serializable under "doubt".
        arguments.putSerializable("doubt", doubt);
        fragment.setArguments(arguments);
        // replace swaps out what main_container shows, and addToBackStack lets Back return to this
        // list.
        getParentFragmentManager().beginTransaction().replace(R.id.main_container, fragment).addToBackStack(null).commit();
    }

    @Override
    public void setDoubtList(List<DoubtListDataModel> model) {
        doubts.clear();
        doubts.addAll(model);
        // notifyDataSetChanged redraws every row, because no per-item change is worked out.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void setDoubtExams(List<DoubtExamDataModel> model) {
        // Any earlier value is overwritten with the exams as a Gson JSON array string; apply
        // writes it in the background.
        sharedPreferences.edit().putString("DOUBT_EXAMS", new Gson().toJson(model)).apply();
    }

    @Override
    public void setTeachers(List<TeacherModel> model) {
    }
}

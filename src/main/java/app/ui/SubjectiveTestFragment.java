/*
 * Shows a subjective test's title and two buttons. Each button is wired to a
 * SubjectiveActionListener that gets this fragment and the button's index as its kind. newInstance
 * sets the test directly on the field, and onCreateView reads it and stores the host activity in
 * activity.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tornevo.core.model.SubjectiveTestModel;

/** A subjective test: its title, its solution video and its top scorers (SubjectiveActionListener). */
public class SubjectiveTestFragment extends BaseFragment {
    public SubjectiveTestModel testModel;
    public FragmentActivity activity;

    public static SubjectiveTestFragment newInstance(SubjectiveTestModel testModel) {
        SubjectiveTestFragment fragment = new SubjectiveTestFragment();
        fragment.testModel = testModel;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getActivity gives null if the fragment is not attached; it is stored before any button
        // exists to be tapped.
        activity = getActivity();
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(32, 32, 32, 32);
        TextView title = new TextView(inflater.getContext());
        title.setText(testModel.getTitle());
        page.addView(title);
        String[] actions = {"Solution video", "Top scorers"};
        // The loop index is the kind: 0 for "Solution video", 1 for "Top scorers", so the order of
        // the array decides what each button does.
        for (int kind = 0; kind < actions.length; kind++) {
            Button button = new Button(inflater.getContext());
            button.setText(actions[kind]);
            button.setOnClickListener(new SubjectiveActionListener(this, kind));
            page.addView(button);
        }
        return page;
    }
}

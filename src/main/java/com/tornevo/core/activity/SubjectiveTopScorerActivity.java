/*
 * Lists a subjective test's top scorers for the id in the extra "id", as QuizMainViewModel's
 * getSubjectiveTopScorers delivers them. Each line shows a rank, a name and marks, and the ranks
 * follow the order of the delivered array.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tornevo.core.viewmodel.QuizMainViewModel;

/** The top scorers of a subjective test (extra "id"), highest marks first. */
public class SubjectiveTopScorerActivity extends CustomAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Top scorers");
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(32, 32, 32, 32);
        setContentView(list);
        new QuizMainViewModel().getSubjectiveTopScorers(getIntent().getStringExtra("id"), scorers -> {
            // rank counts rows as they are added, and the pre-increment numbers them from 1. For
            // example, a first scorer {"name":"A","marks":"88"} shows as "1. A · 88".
            int rank = 0;
            for (JsonElement element : scorers) {
                JsonObject scorer = element.getAsJsonObject();
                TextView row = new TextView(this);
                row.setText(++rank + ". " + scorer.get("name").getAsString() + " · " + scorer.get("marks").getAsString());
                list.addView(row);
            }
            // If rank is still 0, the array was empty, so a placeholder line stands in for the
            // list.
            if (rank == 0) {
                TextView none = new TextView(this);
                none.setText("No scores yet");
                list.addView(none);
            }
        });
    }
}

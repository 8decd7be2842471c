/*
 * Binds each SectionOverviewEntity to one text row of its name, score out of total, and correct,
 * incorrect and unattempted counts. The values are shown exactly as stored; nothing is computed
 * here.
 */
package com.tornevo.core.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.SectionOverviewEntity;

import java.util.ArrayList;

/** The sections of a test result, one row each: the name, the score and the counts. */
public class SectionOverviewAdapter extends RecyclerView.Adapter<TextRowHolder> {
    private final ArrayList<SectionOverviewEntity> sections;

    public SectionOverviewAdapter(ArrayList<SectionOverviewEntity> sections) {
        this.sections = sections;
    }

    @Override
    public TextRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(TextRowHolder holder, int position) {
        SectionOverviewEntity section = sections.get(position);
        // Worked example: name Reasoning, score 18, total 25, 20 correct, 4 incorrect and 1
        // unattempted show as "Reasoning  18/25  (20 correct, 4 incorrect, 1 unattempted)".
        holder.text.setText(section.name + "  " + section.score + "/" + section.total + "  (" + section.correct + " correct, "
                + section.incorrect + " incorrect, " + section.unattempted + " unattempted)");
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }
}

/*
 * Binds each StudyModel's title and description into a card from StudyMaterialBinding and sends a
 * tap to open. Folder type "1" or "2" pushes a list fragment over the fragment that hosts the
 * list; otherwise a non-empty PDF URL opens PdfViewerActivity, and a non-empty web URL opens
 * WebViewActivity. The checks run in that order, so a folder type wins over a PDF and a PDF wins
 * over a URL. When none applies, the tap does nothing. The int constructor leaves activity null,
 * so the caller must set it before any PDF or web row can be opened.
 */
package com.tornevo.core.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import app.ui.RemoteListFragment;
import app.ui.StudyMaterialTypeOneFragment;
import app.ui.StudyMaterialTypeTwoFragment;
import app.support.StudyMaterialBinding;
import listener.StudyMaterialListener;

/**
 * The study materials of a list, one card each: a tap opens the PDF in the PDF screen, a web page
 * in the in-app browser, or a folder's list of the materials of its type.
 */
public class StudyMaterialAdapter extends RecyclerView.Adapter<StudyMaterialAdapter.Holder> {
    public Activity activity;
    public List<StudyModel> items = new ArrayList<>();
    public int kind;
    public boolean flag;
    public StudyMaterialListener listener;

    public StudyMaterialAdapter(int kind) {
        this.kind = kind;
    }

    public StudyMaterialAdapter(Context context, List<StudyModel> items, boolean flag, StudyMaterialListener listener) {
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        this.activity = (Activity) context;
        this.items = items;
        this.flag = flag;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(StudyMaterialBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        StudyModel item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.detail.setText(item.getDescription());
        holder.itemView.setOnClickListener(v -> open(v, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void open(View view, StudyModel item) {
        // Folder types are compared as strings: "1" opens StudyMaterialTypeOneFragment and "2"
        // opens StudyMaterialTypeTwoFragment.
        if ("1".equals(item.getFolderType()) || "2".equals(item.getFolderType())) {
            Fragment list = "1".equals(item.getFolderType()) ? new StudyMaterialTypeOneFragment() : new StudyMaterialTypeTwoFragment();
            // findFragment walks up from the tapped view to the fragment that hosts this list, and
            // throws IllegalStateException if the list is not inside a fragment.
            RemoteListFragment.openOver(FragmentManager.findFragment(view), list);
        } else if (!AppUtils.isNullOrEmpty(item.getPdf())) {
            Intent intent = new Intent(activity, PdfViewerActivity.class);
            // The PDF screen gets the material's title and its PDF URL under the "title" and "url"
            // extras.
            intent.putExtra("title", item.getTitle());
            intent.putExtra("url", item.getPdf());
            activity.startActivity(intent);
        } else if (!AppUtils.isNullOrEmpty(item.getUrl())) {
            Intent intent = new Intent(activity, WebViewActivity.class);
            // WebViewActivity reads this "url" extra and passes it to the WebViewFragment it
            // shows.
            intent.putExtra("url", item.getUrl());
            activity.startActivity(intent);
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView detail;

        Holder(StudyMaterialBinding binding) {
            // wrapped is used as the card's root view, state as the title and cache as the detail
            // text; the casts assume those are a View and two TextViews.
            super((View) binding.wrapped);
            title = (TextView) binding.state;
            detail = (TextView) binding.cache;
        }
    }
}

package com.tornevo.core.viewmodel;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.DynamicLinkModel;

/** Shares a link of the app: the system's share sheet with the link's title and address. */
public class DynamicLinkViewModel extends ViewModel {
    public void generateDynamicLink(Context context, DynamicLinkModel model) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, model.getTitle());
        share.putExtra(Intent.EXTRA_TEXT, model.getLink());
        // Through a chooser the user picks the app each time, with the link's title as the
        // chooser's heading.
        context.startActivity(Intent.createChooser(share, model.getTitle()));
    }
}

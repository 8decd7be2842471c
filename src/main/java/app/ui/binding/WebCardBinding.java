/*
 * Holds a card layout with title, description, author, date, tag, label, price and footer text, an
 * icon, a list, a web view from the AdvancedWebView library and a nested profile-tabs binding. The
 * ConstraintLayout passed first is not stored, so card is the outermost view kept.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import im.delight.android.webview.AdvancedWebView;

import app.views.FragmentProfileTabsBinding;

public final class WebCardBinding {
    public final MaterialCardView card;
    public final TextView title;
    public final AdvancedWebView webView;
    public final TextView description;
    public final TextView author;
    public final TextView date;
    public final LinearLayout container;
    public final TextView tag;
    public final TextView label;
    public final ImageView icon;
    public final TextView price;
    public final RecyclerView list;
    public final TextView footer;
    public final FragmentProfileTabsBinding binding;

    /**
     * Apart from the first, arguments match the field order one to one. Many are TextViews, so
     * swapped arguments compile without error.
     */
    public WebCardBinding(ConstraintLayout layout, MaterialCardView card, TextView title, AdvancedWebView webView, TextView description, TextView author, TextView date, LinearLayout container, TextView tag, TextView label, ImageView icon, TextView price, RecyclerView list, TextView footer, FragmentProfileTabsBinding binding) {
        this.card = card;
        this.title = title;
        this.webView = webView;
        this.description = description;
        this.author = author;
        this.date = date;
        this.container = container;
        this.tag = tag;
        this.label = label;
        this.icon = icon;
        this.price = price;
        this.list = list;
        this.footer = footer;
        this.binding = binding;
    }
}

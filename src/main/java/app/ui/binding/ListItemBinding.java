/*
 * Holds the views of a list row, with two constructors that fit two different row layouts. One
 * takes text, image and card views, the other form widgets such as an EditText, spinners, a Button
 * and a nested RecyclerView. The fields use common supertypes so both constructors can fill them.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class ListItemBinding {
    public final LinearLayout root;
    public final TextView title;
    /**
     * card is a ViewGroup because it receives a CardView from the first constructor and a
     * LinearLayout from the second.
     */
    public final ViewGroup card;
    public final TextView subtitle;
    public final ImageView icon;
    public final View divider;
    public final View note;
    /**
     * date and status can stay TextView fields because EditText and Button, passed by the second
     * constructor, both extend TextView.
     */
    public final TextView date;
    public final View extra;
    public final View detail;
    public final View meta;
    public final ImageView badge;
    public final ImageView arrow;
    public final TextView status;
    public final LinearLayout container;
    public final ImageView chevron;

    /**
     * Parameter order differs from the field order and from the second constructor, so arguments
     * must follow this list exactly.
     */
    public ListItemBinding(LinearLayout root, TextView title, CardView card, TextView subtitle, ImageView icon, TextView divider, TextView date, TextView meta, TextView extra, TextView detail, ImageView badge, ImageView arrow, TextView note, LinearLayout container, ImageView chevron, TextView status) {
        this.root = root;
        this.title = title;
        this.card = card;
        this.subtitle = subtitle;
        this.icon = icon;
        this.divider = divider;
        this.date = date;
        this.meta = meta;
        this.extra = extra;
        this.detail = detail;
        this.badge = badge;
        this.arrow = arrow;
        this.note = note;
        this.container = container;
        this.chevron = chevron;
        this.status = status;
    }

    /**
     * Form-widget layout. divider, note, meta, extra and detail get container, spinner or list
     * views here, which is why those fields are typed View.
     */
    public ListItemBinding(LinearLayout root, EditText date, TextView title, LinearLayout container, ImageView icon, RecyclerView meta, TextView subtitle, LinearLayout card, Spinner extra, RelativeLayout note, ImageView badge, Button status, LinearLayout divider, Spinner detail, ImageView arrow, ImageView chevron) {
        this.root = root;
        this.date = date;
        this.title = title;
        this.container = container;
        this.icon = icon;
        this.meta = meta;
        this.subtitle = subtitle;
        this.card = card;
        this.extra = extra;
        this.note = note;
        this.badge = badge;
        this.status = status;
        this.divider = divider;
        this.detail = detail;
        this.arrow = arrow;
        this.chevron = chevron;
    }
}

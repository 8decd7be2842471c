/*
 * Holds the views of a layout with two cards, an image and a caption. The constructor takes them
 * in a different order from the fields, so arguments must follow the parameter list.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardPairBinding {
    public final CardView primaryCard;
    public final ImageView image;
    public final CardView secondaryCard;
    public final TextView caption;

    public CardPairBinding(ImageView image, TextView caption, CardView primaryCard, CardView secondaryCard) {
        this.primaryCard = primaryCard;
        this.image = image;
        this.secondaryCard = secondaryCard;
        this.caption = caption;
    }
}

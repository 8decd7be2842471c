package app.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.adapter.PurchaseAdapter;

/** The user's purchases (MultiCallback kind 3); its views and jobs come with the profile issue. */
public class PurchasesFragment extends BaseFragment {
    public Binding binding;
    public PurchaseAdapter purchaseAdapter = new PurchaseAdapter();
    public Context hostContext;

    /** The purchases list and its no-data layout. */
    public static final class Binding {
        public View noDataLayout;
        public RecyclerView recyclerView;
    }
}

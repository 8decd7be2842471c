/*
 * Shows the user's purchases. onCreateView inflates the layout and keeps its empty view and list
 * in a Binding. onViewCreated requests the purchases from the backend service, and the answer
 * goes, wrapped by MainThreadCallback, to a MultiCallback of kind 3 that holds this fragment.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.adapter.PurchaseAdapter;

import network.ApiClient;
import network.MainThreadCallback;
import retrofit2.Call;

/** The user's purchases, loaded from the backend (MultiCallback kind 3 shows them). */
public class PurchasesFragment extends BaseFragment {
    public Binding binding;
    /**
     * Created with the fragment, so it exists before any answer comes back.
     */
    public PurchaseAdapter purchaseAdapter = new PurchaseAdapter();
    public Context hostContext;

    /** The purchases list and its no-data layout. */
    public static final class Binding {
        public View noDataLayout;
        public RecyclerView recyclerView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchases, container, false);
        binding = new Binding();
        binding.noDataLayout = view.findViewById(R.id.purchasesEmpty);
        binding.recyclerView = view.findViewById(R.id.purchasesList);
        // The list shows no rows without a layout manager.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // hostContext is set before the request is sent, so it is already in place when the answer
        // is handled.
        hostContext = requireContext();
        ((Call) ApiClient.getInstance().createService().getMyPurchases()).enqueue(MainThreadCallback.wrap(new MultiCallback(this, 3)));
    }
}

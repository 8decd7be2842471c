/*
 * Lists link entries for a course and opens the one tapped in a suitable app. onViewCreated reads
 * courseid and isFolderCourse from the arguments, falling back to "-1" and false when they cannot
 * be read. onResumed then asks TelegramViewModel to fetch, passing "10" for folder courses and "1"
 * otherwise. The view model answers through showTelegramList or showNoData, which switch between
 * the list and the no-data layout, and a tap comes back through openTelegramLink.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.adapter.SimpleListAdapter;
import com.tornevo.core.adapter.TelegramAdapterListener;
import com.tornevo.core.model.TelegramModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.TelegramViewModel;

import java.util.List;

import app.control.TelegramBinding;
import app.listener.TelegramListener;
import views.ViewBinder;

public class TelegramFragment extends BaseFragment implements TelegramListener, TelegramAdapterListener {
    public TelegramBinding binding;
    public String courseId;
    public boolean folderCourse;
    public TelegramViewModel viewModel;

    /**
     * Fetches again on every resume using courseId, which is set in onViewCreated, so that must
     * have run first.
     */
    @Override
    public void onResumed() {
        this.mCalled = true;
        this.viewModel.fetch(this, this.courseId, this.folderCourse ? "10" : "1");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Inflated without a parent, and each lookup updates id so the exception names the first
        // missing child. The TextView looked up second is only checked for presence and is not
        // stored in the binding.
        View inflate = inflater.inflate(2131558985, null, false);
        int id = 2131363322;
        ImageView imageView = (ImageView) ViewBinder.findChildViewById(2131363322, inflate);
        if (imageView != null) {
            int nextId = 2131363333;
            if (((TextView) ViewBinder.findChildViewById(2131363333, inflate)) != null) {
                nextId = 2131363334;
                LinearLayout linearLayout = (LinearLayout) ViewBinder.findChildViewById(2131363334, inflate);
                if (linearLayout != null) {
                    nextId = 2131363816;
                    RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(2131363816, inflate);
                    if (recyclerView != null) {
                        RelativeLayout relativeLayout = (RelativeLayout) inflate;
                        this.binding = new TelegramBinding(relativeLayout, imageView, linearLayout, recyclerView, 7);
                        return relativeLayout;
                    }
                }
                id = nextId;
            } else {
                id = nextId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewModel = new ViewModelProvider(this).get(TelegramViewModel.class);
        // A null arguments bundle throws here, and that exception, like any other in this block,
        // resets both values to their defaults.
        try {
            this.courseId = getArguments().getString("courseid", "-1");
            this.folderCourse = getArguments().getBoolean("isFolderCourse");
        } catch (Exception unused) {
            this.courseId = "-1";
            this.folderCourse = false;
        }
    }

    @Override
    public void showTelegramList(List list) {
        ((LinearLayout) this.binding.noDataLayout).setVisibility(View.GONE);
        ((RecyclerView) this.binding.recyclerView).setVisibility(View.VISIBLE);
        // A new adapter and layout manager are built for each result, and 11 is passed to
        // SimpleListAdapter as given.
        SimpleListAdapter adapter = new SimpleListAdapter(getContext(), list, this, 11);
        ((RecyclerView) this.binding.recyclerView).setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ((RecyclerView) this.binding.recyclerView).setAdapter(adapter);
    }

    @Override
    public void showNoData() {
        ((RecyclerView) this.binding.recyclerView).setVisibility(View.GONE);
        ((LinearLayout) this.binding.noDataLayout).setVisibility(View.VISIBLE);
    }

    @Override
    public void openTelegramLink(TelegramModel telegramModel) {
        // Routing is by substring and in order. A link containing "wa.me" or "whatsapp.com" goes
        // to WhatsApp even if it also contains "t.me"; otherwise a link with "t.me" goes to
        // Telegram, and anything else is offered to any app through ACTION_VIEW. A null or empty
        // link only shows a toast.
        if (!AppUtils.isNullOrEmpty(telegramModel.getLink())) {
            if (!telegramModel.getLink().contains("wa.me") && !telegramModel.getLink().contains("whatsapp.com")) {
                if (telegramModel.getLink().contains("t.me")) {
                    AppUtils.openTelegram(this.context, telegramModel.getLink());
                    return;
                } else {
                    // A link that no app opens, such as one without a scheme, is told, not opened.
                    try {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(telegramModel.getLink())));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(this.context, "No app can open this link", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            }
            AppUtils.openWhatsApp(this.context, telegramModel.getLink());
            return;
        }
        Toast.makeText(this.context, "Empty link", Toast.LENGTH_SHORT).show();
    }
}

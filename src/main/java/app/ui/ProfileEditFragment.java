package app.ui;

import android.widget.TextView;

import com.tornevo.core.utils.PrefsHelper;

/** The profile edit screen; its views and jobs come with the profile issue. */
public class ProfileEditFragment extends BaseFragment {
    /** The open edit screen, whose language label a profile answer refreshes. */
    public static ScreenHolder currentHolder;
    public PrefsHelper prefsHelper;
    /**
     * This class never sets binding itself, so it stays null until something else sets it.
     */
    public Binding binding;

    /** The edit screen's language label. */
    public static final class Binding {
        public TextView empty;
    }
}

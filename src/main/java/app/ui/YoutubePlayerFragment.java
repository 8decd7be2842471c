package app.ui;

import com.tornevo.core.viewmodel.YoutubeViewModel;

/** A YouTube player page whose API key YoutubeRequestHandler (kind 2) checks. */
public abstract class YoutubePlayerFragment extends BaseFragment {
    /**
     * reload() loads the player with the key held in this field.
     */
    public String youtubeKey;
    public YoutubeViewModel viewModel;

    /** Loads the player again, with the key now current. */
    public abstract void reload();
}

// Shell for AppCompat's SupportActionModeWrapper: a framework ActionMode around an AppCompat one (library inner work).
package actionmode;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

public class ModeWrapper extends ActionMode {
    public final Context context;
    public final androidx.appcompat.view.ActionMode wrappedMode;
    private CharSequence title;
    private CharSequence subtitle;
    private View customView;

    public ModeWrapper(Context context, androidx.appcompat.view.ActionMode wrappedMode) {
        this.context = context;
        this.wrappedMode = wrappedMode;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Kept locally, whereas AppCompat's wrapper passes titles on to the wrapped mode.
        this.title = title;
    }

    @Override
    public void setTitle(int resId) {
        this.title = context.getString(resId);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public void setSubtitle(int resId) {
        this.subtitle = context.getString(resId);
    }

    @Override
    public void setCustomView(View view) {
        this.customView = view;
    }

    @Override
    public void invalidate() {
    }

    /**
     * Does nothing, unlike AppCompat, which finishes the wrapped mode.
     */
    @Override
    public void finish() {
    }

    @Override
    public Menu getMenu() {
        // Null here, whereas AppCompat wraps the wrapped mode's menu.
        return null;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public CharSequence getSubtitle() {
        return subtitle;
    }

    @Override
    public View getCustomView() {
        return customView;
    }

    @Override
    public MenuInflater getMenuInflater() {
        return new MenuInflater(context);
    }
}

package handlers;

import android.view.View;

import app.ui.CurrentAffairsFragment;

/** Click handler of a screen; kind 12: the bytes' reload layout asks again for the next page. */
public class ClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    /**
     * kind picks the action; for kind 12, owner must be a CurrentAffairsFragment.
     */
    public ClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 12: {
                CurrentAffairsFragment f = (CurrentAffairsFragment) owner;
                f.reloadLayout.setVisibility(View.GONE);
                f.progressLayout.setVisibility(View.VISIBLE);
                // The number of items already shown is the offset, so the next page starts after
                // them.
                f.currentAffairsViewModel.currentAffairBytes(f, f.items.size());
                break;
            }
            default:
                break;
        }
    }
}

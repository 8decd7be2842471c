/*
 * Opens the list item at a fixed position in its CourseListFragment when a view is tapped. Every
 * mode value, the default included, makes the same openItem call.
 */
package app.ui;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final CourseListFragment owner;
    public final int position;
    public final int mode;

    public ItemClickListener(CourseListFragment courseListFragment, int position, int mode) {
        this.mode = mode;
        this.owner = courseListFragment;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            default: {
                this.owner.openItem(this.position);
                break;
            }
            case 0: {
                this.owner.openItem(this.position);
                break;
            }
            case 1: {
                this.owner.openItem(this.position);
            }
        }
    }
}

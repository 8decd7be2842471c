/*
 * Handles taps in the course bottom sheet. The type chosen at construction decides the action: it
 * sets the owner fragment's selectedMode to 0 or 1, or for any other type resets selectedFilter to
 * 0. Every branch then dismisses the dialog and has the owner refresh its list.
 */
package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final CourseBottomSheetFragment owner;
    public final BottomSheetDialog dialog;

    public final int type;

    public BottomSheetClickListener(BottomSheetDialog dialog, CourseBottomSheetFragment course, int type) {
        this.type = type;
        this.dialog = dialog;
        this.owner = course;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.dialog.dismiss();
                owner.selectedMode = 0;
                owner.refreshList();
                return;
            case 1:
                this.dialog.dismiss();
                owner.selectedMode = 1;
                owner.refreshList();
                return;
            default:
                owner.selectedFilter = 0;
                this.dialog.dismiss();
                owner.refreshList();
                return;
        }
    }

    /**
     * This constructor fixes type at 2, so its taps take the default branch and reset the filter.
     */
    public BottomSheetClickListener(CourseBottomSheetFragment bottomSheetFragment, BottomSheetDialog bottomSheetDialog) {
        this.type = 2;
        this.owner = bottomSheetFragment;
        this.dialog = bottomSheetDialog;
    }
}

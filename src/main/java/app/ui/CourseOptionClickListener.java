/*
 * Handles a tap on one option in a course bottom sheet. Each tap dismisses the sheet, and then
 * mode picks the next step: either a purchase starts on the host fragment with a book or course
 * option recorded first, or the book order detail screen opens for the course. The two
 * constructors differ only in argument order and set the same four fields.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tornevo.core.activity.BookOrderDetailActivity;
import com.tornevo.core.model.CourseModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CourseOptionClickListener implements View.OnClickListener {
    public final int mode;
    public final CourseDetailFragment host;
    public final BottomSheetDialog dialog;
    public final CourseModel course;

    public CourseOptionClickListener(CourseDetailFragment courseDetailFragment, BottomSheetDialog bottomSheetDialog, CourseModel courseModel, int n) {
        this.mode = n;
        this.host = courseDetailFragment;
        this.dialog = bottomSheetDialog;
        this.course = courseModel;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 and 1 record bookOption, while mode 2 and any other value record courseOption,
        // always before the host call that follows.
        switch (mode) {
            case 0: {
                this.host.bookOption = 0;
                this.dialog.dismiss();
                this.host.startPurchase(this.course);
                break;
            }
            case 1: {
                this.host.bookOption = 1;
                this.dialog.dismiss();
                this.host.dismissPleaseWaitDialog();
                Bundle bundle = new Bundle();
                // The whole course goes in under the key "courseModel", so CourseModel must be
                // Serializable for putSerializable to accept it.
                bundle.putSerializable("courseModel", this.course);
                Intent intent = new Intent(this.host.requireActivity(), BookOrderDetailActivity.class);
                intent.putExtras(bundle);
                this.host.startActivity(intent);
                break;
            }
            case 2: {
                this.dialog.dismiss();
                this.host.courseOption = 0;
                this.host.startPurchase(this.course);
                break;
            }
            default: {
                this.dialog.dismiss();
                this.host.courseOption = 1;
                this.host.startPurchase(this.course);
            }
        }
    }

    public CourseOptionClickListener(BottomSheetDialog bottomSheetDialog, CourseDetailFragment courseDetailFragment, CourseModel courseModel, int n) {
        this.mode = n;
        this.dialog = bottomSheetDialog;
        this.host = courseDetailFragment;
        this.course = courseModel;
    }
}

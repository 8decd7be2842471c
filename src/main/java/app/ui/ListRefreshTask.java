/*
 * Runnable that drives paged loading for a LectureListFragment's adapter. Kind 1 drops the loading
 * row, clears isLoading and appends the next batch from allItems. Kind 0 announces a row appended
 * at the end, and any other kind announces a row removed at the end.
 */
package app.ui;

import common.ListHelpers;

import com.tornevo.core.adapter.CourseAdapter2;

import java.util.List;

import logging.AppLogger;

public final class ListRefreshTask implements Runnable {
    public final LectureListFragment owner;
    public final int kind;

    public ListRefreshTask(LectureListFragment lectureListFragment, int kind) {
        this.kind = kind;
        this.owner = lectureListFragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                this.owner.adapter.notifyItemRemoved(this.owner.adapter.items.size());
                break;
            }
            case 1: {
                // Removes the loading placeholder row and announces it at once, before the next
                // items are added.
                ListHelpers.removeFromEnd(1, this.owner.adapter.items);
                new ListRefreshTask(this.owner, 2).run();
                this.owner.isLoading = false;
                // The next batch is up to ten items starting at the adapter's current size. With
                // 20 shown and 35 in total it adds items 20 to 29, and with 25 in total it adds 20
                // to 24.
                int n = this.owner.adapter.items.size() + 10;
                if (this.owner.allItems.size() > n) {
                    AppLogger.log();
                    CourseAdapter2 courseAdapter2 = this.owner.adapter;
                    List list = this.owner.allItems.subList(courseAdapter2.items.size(), n);
                    courseAdapter2.addItems(list);
                    break;
                }
                AppLogger.log(this.owner.allItems.size());
                CourseAdapter2 courseAdapter2 = this.owner.adapter;
                List list = this.owner.allItems.subList(courseAdapter2.items.size(), this.owner.allItems.size());
                courseAdapter2.addItems(list);
                break;
            }
            case 0: {
                this.owner.adapter.notifyItemInserted(this.owner.adapter.items.size() - 1);
            }
        }
    }
}

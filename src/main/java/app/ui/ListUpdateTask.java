/*
 * Runnable that pages a BookListFragment's book list. Mode 1 drops the loading row, clears
 * isLoading and appends up to ten more books from allBooks. Mode 0 announces a row appended at the
 * end, and any other mode announces a row removed at the end.
 */
package app.ui;

import common.ListHelpers;

import com.tornevo.core.adapter.BookAdapter;

import java.util.List;

import logging.AppLogger;

public final class ListUpdateTask implements Runnable {
    public final int mode;
    public final BookListFragment host;

    public ListUpdateTask(BookListFragment bookListFragment, int mode) {
        this.mode = mode;
        this.host = bookListFragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            default: {
                this.host.bookAdapter.notifyItemRemoved(this.host.bookAdapter.items.size());
                break;
            }
            case 1: {
                ListHelpers.removeFromEnd(1, this.host.bookAdapter.items);
                // Announced now, while size() is still the removed row's index.
                new ListUpdateTask(this.host, 2).run();
                this.host.isLoading = false;
                // subList reads books from the adapter's current size onward. With 10 shown and 30
                // in total it adds books 10 to 19, and with 14 in total it adds 10 to 13.
                // notifyDataSetChanged then redraws the whole list.
                int n = this.host.bookAdapter.items.size() + 10;
                if (this.host.allBooks.size() > n) {
                    AppLogger.log();
                    BookAdapter bookAdapter = this.host.bookAdapter;
                    List list = this.host.allBooks.subList(bookAdapter.items.size(), n);
                    bookAdapter.items.addAll(list);
                    bookAdapter.notifyDataSetChanged();
                    break;
                }
                AppLogger.log(this.host.allBooks.size());
                BookAdapter bookAdapter = this.host.bookAdapter;
                List list = this.host.allBooks.subList(bookAdapter.items.size(), this.host.allBooks.size());
                bookAdapter.items.addAll(list);
                bookAdapter.notifyDataSetChanged();
                break;
            }
            case 0: {
                this.host.bookAdapter.notifyItemInserted(this.host.bookAdapter.items.size() - 1);
            }
        }
    }
}

package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import listener.ListListener;
import network.ApiClient;

/** Loads one of the backend's plain lists by name (exams, teachers, quizzes...), ten from the offset. */
public class ListViewModel extends ViewModel {
    public void fetchList(String name, int offset, ListListener listener) {
        // On failure, the no-connection layout is shown instead of items.
        ApiClient.getInstance().createService().getList(name, offset)
                .enqueue(new ApiCallback<>(listener::setItems, listener::setLayoutForNoConnection));
    }
}

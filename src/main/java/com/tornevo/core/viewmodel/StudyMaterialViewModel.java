package com.tornevo.core.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;

import listener.StudyMaterialListener;
import network.ApiClient;

/** Loads the study materials of a type: all of them, or only its PDFs; answers on the main thread. */
public class StudyMaterialViewModel extends ViewModel {
    public void getStudyMaterialsByType(String type, StudyMaterialListener listener) {
        // A failure calls noData, not onLoaded.
        ApiClient.getInstance().createService().getStudyMaterials(type)
                .enqueue(new ApiCallback<>(list -> main().post(() -> listener.onLoaded(list)), () -> main().post(listener::noData)));
    }

    public void getPDF(String type, StudyMaterialListener listener) {
        // This calls the same listener methods as getStudyMaterialsByType, so the listener can't
        // tell which call answered.
        ApiClient.getInstance().createService().getStudyMaterialPdfs(type)
                .enqueue(new ApiCallback<>(list -> main().post(() -> listener.onLoaded(list)), () -> main().post(listener::noData)));
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }
}

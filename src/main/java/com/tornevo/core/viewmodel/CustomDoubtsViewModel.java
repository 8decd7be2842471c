/*
 * Loads doubts and doubt exams from the backend straight into the view, and reads, adds and
 * removes comments under doubt_comments/DOUBT_ID in the Realtime Database. Comment writes tell the
 * view of success as soon as they are issued, without waiting for the database. It also uploads a
 * comment's audio through ImageHelperViewModel and sets the static fields StreamingActivity reads
 * to play a record.
 */
package com.tornevo.core.viewmodel;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.adapter.DoubtUploadListener;
import com.tornevo.core.model.AddDoubtCommentModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.DoubtCommentModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.listener.DoubtCommentsView;
import app.listener.DoubtListView;
import app.download.DownloadUnzipHelper;
import network.ApiClient;

/**
 * The user's doubts and their exams from the backend; a doubt's comments, kept in the Realtime
 * Database under doubt_comments/DOUBT_ID; the uploads of a comment's audio; the record to play.
 */
public class CustomDoubtsViewModel extends ViewModel {
    public void getDoubtList(DoubtListView view) {
        // The two calls run independently, so doubts and exams may arrive in either order; a
        // failure of either hands the view an empty list.
        ApiClient.getInstance().createService().getDoubts()
                .enqueue(new ApiCallback<>(view::setDoubtList, () -> view.setDoubtList(new ArrayList<>())));
        ApiClient.getInstance().createService().getDoubtExams()
                .enqueue(new ApiCallback<>(view::setDoubtExams, () -> view.setDoubtExams(new ArrayList<>())));
    }

    private static DatabaseReference comments(String doubtId) {
        return FirebaseDatabase.getInstance().getReference("doubt_comments").child(doubtId);
    }

    /** Reads the comments once; DownloadUnzipHelper keeps the approved ones. */
    public void getDoubtComments(DoubtCommentsView view, String doubtId) {
        MutableLiveData<List<DoubtCommentModel>> comments = new MutableLiveData<>();
        // A fresh LiveData per call, observed forever, delivers the comments to the view once the
        // single read finishes.
        comments.observeForever(view::setDoubtComments);
        comments(doubtId).addListenerForSingleValueEvent(new DownloadUnzipHelper(new ArrayList<DoubtCommentModel>(), comments, true));
    }

    public void addNewDoubtComment(DoubtCommentsView view, AddDoubtCommentModel model) {
        DatabaseReference comment = comments(model.getId()).push();
        Map<String, Object> value = new HashMap<>();
        // The push key is stored as the comment's id, which deleteDoubtComment later uses to find
        // the node.
        value.put("id", comment.getKey());
        value.put("doubtId", model.getId());
        value.put("text", model.getText());
        value.put("userId", model.getUserId());
        value.put("name", model.getName());
        value.put("imageUrl", model.getImageUrl());
        value.put("audioUrl", model.getAudioUrl());
        comment.setValue(value);
        // Reported at once; the write goes on in the background and its outcome is not checked.
        view.doubtAddedSuccessfully(true);
    }

    public void deleteDoubtComment(DoubtCommentsView view, DoubtCommentModel model) {
        comments(model.doubtId).child(model.id).removeValue();
        view.doubtDeletedSuccessfully(true);
    }

    /** Uploads the picked audio, then posts the comment with its URL. */
    public void uploadAudioByApi(DoubtUploadListener listener, String id, Uri uri) {
        // Once the upload yields its URL, addDoubts gets empty text and that URL.
        ImageHelperViewModel.upload(".mp3", uri, null, url -> listener.addDoubts("", url));
    }

    /** Sets what StreamingActivity plays next. */
    public void setSelectedRecordVideo(AllRecordModel record) {
        StreamingActivity.url = record.getAudio();
        StreamingActivity.title = record.getDoubt();
        StreamingActivity.pdf = "";
        // Clears pdf and marks the item as not live, and closeWhenEnded true asks the player to
        // close when the record ends.
        StreamingActivity.closeWhenEnded = true;
        StreamingActivity.isLive = false;
    }
}

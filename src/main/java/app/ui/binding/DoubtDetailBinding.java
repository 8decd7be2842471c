/*
 * Holds the views of a doubt page. inflate inflates fragment_doubt_detail, and the private
 * constructor looks up each view once by id under the root, so screens reach them as fields. The
 * fields cover the doubt itself, its image and audio controls, the comment list, and the comment
 * input with its image and audio attachments.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;

/**
 * The views of a doubt with its comments (layout fragment_doubt_detail). selectedImage and
 * imagePreview are the one preview of the image to attach.
 */
public final class DoubtDetailBinding {
    public final View root;
    public final TextView userNameText;
    public final TextView dateTimeText;
    public final TextView doubtText;
    public final TextView examNameText;
    public final View doubtImageCard;
    public final ImageView doubtImage;
    public final Button playAudio;
    public final Button attachAudio;
    public final Button attachImage;
    public final View attachmentLayout;
    public final ImageView closeAttachment;
    public final RecyclerView commentsRecycler;
    public final EditText commentInput;
    public final ImageView selectedImage;
    public final ImageView imagePreview;
    public final View audioLayout;
    public final TextView audioName;
    public final Button removeAudio;
    public final Button postComment;

    /**
     * Private, so inflate is the only way to build one.
     */
    private DoubtDetailBinding(View root) {
        this.root = root;
        // findViewById returns null for an id missing from the layout, and a view of another class
        // than the field's throws ClassCastException here.
        userNameText = root.findViewById(R.id.user_name_text);
        dateTimeText = root.findViewById(R.id.date_time_text);
        doubtText = root.findViewById(R.id.doubt_text);
        examNameText = root.findViewById(R.id.exam_name_text);
        doubtImageCard = root.findViewById(R.id.doubt_image_card);
        doubtImage = root.findViewById(R.id.doubt_image);
        playAudio = root.findViewById(R.id.play_audio);
        attachAudio = root.findViewById(R.id.attach_audio);
        attachImage = root.findViewById(R.id.attach_image);
        attachmentLayout = root.findViewById(R.id.attachment_layout);
        closeAttachment = root.findViewById(R.id.close_attachment);
        commentsRecycler = root.findViewById(R.id.comments_recycler);
        commentInput = root.findViewById(R.id.comment_input);
        selectedImage = root.findViewById(R.id.selected_image);
        // Both fields name the same ImageView, so a change through one shows through the other.
        imagePreview = selectedImage;
        audioLayout = root.findViewById(R.id.audio_layout);
        audioName = root.findViewById(R.id.audio_name);
        removeAudio = root.findViewById(R.id.remove_audio);
        postComment = root.findViewById(R.id.post_comment);
    }

    public static DoubtDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater.inflate returns the parent, so root is then the
        // parent and each lookup searches its whole tree.
        return new DoubtDetailBinding(inflater.inflate(R.layout.fragment_doubt_detail, parent, attachToParent));
    }
}

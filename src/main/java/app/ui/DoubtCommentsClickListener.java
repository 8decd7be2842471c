/*
 * Routes clicks on DoubtCommentsFragment's doubt detail screen by action value. The branches open
 * the doubt's image full screen, select the doubt as a record, post a comment, open an attachment
 * chooser dialog, or clear the attached audio. Posting reads the attachments that
 * DoubtAttachmentListener stored on the fragment: imageUri (audio) comes before pendingUploadUri
 * (image), and with neither set the doubt is added directly. The chooser dialog gives its three
 * buttons to DoubtDialogButtonListener with actions 0 to 2. Branches that read doubt, binding or a
 * view model throw if that field was never set.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.tornevo.core.activity.FullImageViewActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.CustomDoubtsViewModel;
import com.tornevo.core.viewmodel.ImageHelperViewModel;

import app.ui.binding.DoubtDetailBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DoubtCommentsClickListener implements View.OnClickListener {
    /**
     * Picks the branch: 0 image, 1 select record, 2 post, 3 chooser dialog; any other value clears
     * the audio attachment.
     */
    public final int action;
    public final DoubtCommentsFragment fragment;

    public DoubtCommentsClickListener(DoubtCommentsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                DoubtCommentsFragment fragment = this.fragment;
                Context context = fragment.requireContext();
                Intent intent = new Intent(context, FullImageViewActivity.class);
                DoubtListDataModel doubtListDataModel = fragment.doubt;
                if (doubtListDataModel != null) {
                    // The doubt's image value goes into the intent under the extra key "image"
                    // before the activity starts.
                    intent.putExtra("image", doubtListDataModel.getImage());
                    fragment.startActivity(intent);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("doubt");
                    throw null;
                }
                return;
            }
            case 1: {
                DoubtCommentsFragment fragment = this.fragment;
                // The current doubt's id, text and audio are copied into a new AllRecordModel,
                // which is handed to setSelectedRecord.
                DoubtListDataModel doubtListDataModel = fragment.doubt;
                if (doubtListDataModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("doubt");
                    throw null;
                }
                String id = doubtListDataModel.getId();
                DoubtListDataModel doubtListDataModel2 = fragment.doubt;
                if (doubtListDataModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("doubt");
                    throw null;
                }
                String doubt = doubtListDataModel2.getDoubt();
                DoubtListDataModel doubtListDataModel3 = fragment.doubt;
                if (doubtListDataModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("doubt");
                    throw null;
                }
                String audio = doubtListDataModel3.getAudio();
                fragment.setSelectedRecord(new AllRecordModel(id, doubt, audio));
                return;
            }
            case 2: {
                DoubtCommentsFragment fragment = this.fragment;
                DoubtDetailBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The input is trimmed before AppUtils.isBlank sees it. A non-blank result posts,
                // and anything else shows the toast asking for a doubt.
                if (!AppUtils.isBlank(kotlin.text.StringsKt.trim((CharSequence) binding.commentInput.getText().toString()).toString())) {
                    Uri audioUri = fragment.imageUri;
                    // Audio takes priority: when imageUri is set, only the audio upload runs on
                    // this click, even if a cropped image is also pending.
                    if (audioUri != null) {
                        CustomDoubtsViewModel viewModel = fragment.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        viewModel.uploadAudioByApi(fragment, "-1", audioUri);
                    } else {
                        Uri imageUri = fragment.pendingUploadUri;
                        if (imageUri != null) {
                            ImageHelperViewModel imageHelperViewModel = fragment.imageHelperViewModel;
                            if (imageHelperViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("imageHelperViewModel");
                                throw null;
                            }
                            imageHelperViewModel.uploadByApi(fragment, ".jpg", imageUri, null);
                        } else {
                            // With no audio and no image pending, the doubt is added directly with
                            // two empty string arguments.
                            fragment.addDoubts("", "");
                        }
                    }
                } else {
                    Toast.makeText(fragment.requireContext(), "Enter a doubt to post", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 3: {
                DoubtCommentsFragment fragment = this.fragment;
                Q6.a_2.c();
                Context context = fragment.requireContext();
                // A new cancelable dialog is built on every click. Its three buttons share this
                // dialog and fragment through DoubtDialogButtonListener, and the image view closes
                // it through DialogDismissListener.
                Dialog dialog = new Dialog(context);
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                // getWindow is asserted non-null so that its background can be set to transparent
                // before the content is attached.
                Intrinsics.checkNotNull(window);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(2131559031);
                ((Button) dialog.findViewById(2131362101)).setOnClickListener(new DoubtDialogButtonListener(dialog, fragment, 0));
                ((Button) dialog.findViewById(2131362754)).setOnClickListener(new DoubtDialogButtonListener(dialog, fragment, 1));
                ((Button) dialog.findViewById(2131362169)).setOnClickListener(new DoubtDialogButtonListener(dialog, fragment, 2));
                ((ImageView) dialog.findViewById(2131362190)).setOnClickListener(new DialogDismissListener(dialog, 1));
                dialog.show();
                return;
            }
            default: {
                DoubtCommentsFragment fragment = this.fragment;
                DoubtDetailBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Hiding the audio row and clearing imageUri together undo the audio attachment,
                // so the next post uses the pending image or the plain path.
                binding.audioLayout.setVisibility(View.GONE);
                fragment.imageUri = null;
                return;
            }
        }
    }
}

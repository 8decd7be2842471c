package app.listener;

import com.tornevo.core.model.DoubtCommentModel;

import java.util.List;

/** A screen showing a doubt's comments: the comments read, and the answers to a post or a delete. */
public interface DoubtCommentsView {
    void setDoubtComments(List<DoubtCommentModel> model);

    /**
     * One boolean outcome for a post here and for a delete below.
     */
    void doubtAddedSuccessfully(boolean model);

    void doubtDeletedSuccessfully(boolean model);
}

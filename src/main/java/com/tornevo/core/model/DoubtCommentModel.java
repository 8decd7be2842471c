package com.tornevo.core.model;

/**
 * A comment on a doubt, as the Realtime Database keeps it under doubt_comments/DOUBT_ID/ID. The
 * admin's approval sets approvalFlag to 0; other values keep the comment hidden.
 */
public class DoubtCommentModel {
    public String id;
    public String doubtId;
    public String text;
    public String userId;
    public String name;
    public String imageUrl;
    public String audioUrl;
    /**
     * A new object starts at 0, which already reads as approved.
     */
    public int approvalFlag;

    public int getApprovalFlag() {
        return approvalFlag;
    }

    /** The row's text: the author, the comment and what is attached. */
    @Override
    public String toString() {
        // A null name or text prints as "null". An empty URL adds no tag, like a null one, e.g.
        // "u: hi [image]".
        return name + ": " + text + (imageUrl == null || imageUrl.isEmpty() ? "" : " [image]")
                + (audioUrl == null || audioUrl.isEmpty() ? "" : " [audio]");
    }
}

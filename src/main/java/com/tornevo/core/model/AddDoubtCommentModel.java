package com.tornevo.core.model;

/** A comment the user posts on a doubt: the doubt's id, the text, the author and the attachments' URLs. */
public class AddDoubtCommentModel {
    private final String id;
    private final String text;
    private final String userId;
    private final String name;
    private final String imageUrl;
    private final String audioUrl;

    /**
     * id names the doubt the comment belongs to, not the comment itself. All fields are fixed at
     * construction.
     */
    public AddDoubtCommentModel(String id, String text, String userId, String name, String imageUrl, String audioUrl) {
        this.id = id;
        this.text = text;
        this.userId = userId;
        this.name = name;
        this.imageUrl = imageUrl;
        this.audioUrl = audioUrl;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }
}

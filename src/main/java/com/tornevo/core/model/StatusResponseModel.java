package com.tornevo.core.model;

/** The backend's plain answer to a change: its status and message. */
public class StatusResponseModel {
    /**
     * An int, so a status that is never set reads as 0, not null.
     */
    private int status;
    private String message;

    public String getMessage() {
        return message;
    }
}

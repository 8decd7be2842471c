package com.tornevo.core.model;

/** The backend's answer that carries only a message. */
public class CustomResponse {
    /**
     * message is null when the answer carries none; check it before showing it.
     */
    public String message;
}

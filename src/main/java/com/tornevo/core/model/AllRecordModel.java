package com.tornevo.core.model;

/** A recording to play: its id, its title and its audio URL. */
public class AllRecordModel {
    private final String id;
    private final String doubt;
    private final String audio;

    /**
     * id is stored but no getter exposes it.
     */
    public AllRecordModel(String id, String doubt, String audio) {
        this.id = id;
        this.doubt = doubt;
        this.audio = audio;
    }

    public String getDoubt() {
        return doubt;
    }

    public String getAudio() {
        return audio;
    }
}

package com.tornevo.core.model;

/** A Telegram or WhatsApp group of a course. */
public class TelegramModel {
    private String id;
    private String title;
    /**
     * Open it with AppUtils.openTelegram or openWhatsApp, which fall back to the browser.
     */
    private String link;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}

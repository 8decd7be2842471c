package com.tornevo.core.model;

/** The YouTube Data API's answer to the channel lookup. */
public class ChannelDataResponse {
    /**
     * Raw JsonObjects: the code that reads them decides each item's shape.
     */
    public java.util.List<com.google.gson.JsonObject> items;
}

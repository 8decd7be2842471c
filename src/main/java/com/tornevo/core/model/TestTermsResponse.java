package com.tornevo.core.model;

/** The backend's answer with a test's terms page. */
public class TestTermsResponse {
    /**
     * The URL sits under data, and data itself may be null, so check it first.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String termsUrl;

        public String getTermsUrl() {
            return termsUrl;
        }
    }
}

package config;

/** What a purchase is for; its name keys the cached PAID_STATUS preference. */
public enum PaidType {
    /**
     * Renaming a constant changes its preference key and loses the cached status.
     */
    TestSeries,
    Course
}

package com.tornevo.core.model;

/**
 * A test (or quiz) as its result screen knows it: the solutions it offers, the Telegram link and
 * the score that unlocks it, the cutoff, and whether the rank shows out of how many took it.
 */
public class TestTitleModel {
    private String id;
    private String title;
    private String telegramLink;
    /**
     * telegramScore and cutoffScore are strings, so parse them before comparing them with a score.
     */
    private String telegramScore;
    private String cutoffScore;
    private String testSolutionsVideo;
    /**
     * Each kind of solution pairs a link with its show flag, and the flag is a "1"-or-other
     * string.
     */
    private String showSolutionsVideo;
    private String testSolutionsPdf;
    private String showSolutionsPdf;
    private String testSolutionsImage;
    private String showSolutionsImage;
    private String showTotalStudents;
    private String saveFlag;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getTelegramLink() { return telegramLink; }
    public String getTelegramScore() { return telegramScore; }
    public String getCutoffScore() { return cutoffScore; }
    public String getTestSolutionsVideo() { return testSolutionsVideo; }
    public String getShowSolutionsVideo() { return showSolutionsVideo; }
    public String getTestSolutionsPdf() { return testSolutionsPdf; }
    public String getShowSolutionsPdf() { return showSolutionsPdf; }
    public String getTestSolutionsImage() { return testSolutionsImage; }
    public String getShowSolutionsImage() { return showSolutionsImage; }
    public String getShowTotalStudents() { return showTotalStudents; }
    public String getSaveFlag() { return saveFlag; }
}

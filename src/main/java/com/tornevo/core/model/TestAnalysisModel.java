/*
 * Mirrors the analysis answer as nested classes: MarksDistData wraps the list of buckets,
 * rankPredictor lists marks-to-rank rows, and Compare pairs two CompareItem records for the
 * average and the topper. Every value, counts and times included, is a string except
 * RankPredictor's rank, so callers parse before charting or comparing.
 */
package com.tornevo.core.model;

import java.util.List;

/** The analysis of a test: how its marks are spread, the rank predictor table, and the average and topper. */
public class TestAnalysisModel {
    private MarksDistData marksDistData;
    private List<RankPredictor> rankPredictor;
    private Compare compare;

    public MarksDistData getMarksDistData() {
        return marksDistData;
    }

    public List<RankPredictor> getRankPredictor() {
        return rankPredictor;
    }

    public Compare getCompare() {
        return compare;
    }

    /**
     * An extra wrapper around the bucket list; a caller goes through getMarksDistData().getData(),
     * and either step can be null if its key is absent.
     */
    public static class MarksDistData {
        private List<MarksDist> data;

        public List<MarksDist> getData() {
            return data;
        }
    }

    /** How many took marks up to toMarks (and above the bucket before). */
    public static class MarksDist {
        /**
         * Both are strings, so a chart must parse them; toMarks "40" with count "12" reads as
         * twelve takers in the bucket that ends at 40.
         */
        private String toMarks;
        private String count;

        public String getToMarks() {
            return toMarks;
        }

        public String getCount() {
            return count;
        }
    }

    /**
     * The average and the topper share one CompareItem shape, so one view can bind either.
     */
    public static class Compare {
        private CompareItem average;
        private CompareItem topper;

        public CompareItem getAverage() {
            return average;
        }

        public CompareItem getTopper() {
            return topper;
        }
    }

    /** Scores of the average or of the topper; times as "HH:mm:ss". */
    public static class CompareItem {
        private String score;
        private String totalScore;
        private String accuracy;
        private String correct;
        private String totalCorrect;
        private String wrong;
        private String totalWrong;
        private String timeTaken;
        private String totalTime;

        public String getScore() {
            return score;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public String getAccuracy() {
            return accuracy;
        }

        public String getCorrect() {
            return correct;
        }

        public String getTotalCorrect() {
            return totalCorrect;
        }

        public String getWrong() {
            return wrong;
        }

        public String getTotalWrong() {
            return totalWrong;
        }

        public String getTimeTaken() {
            return timeTaken;
        }

        public String getTotalTime() {
            return totalTime;
        }
    }
}

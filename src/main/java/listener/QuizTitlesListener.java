package listener;

import java.util.List;

/** Receives the quiz lists that QuizMainViewModel loads. */
public interface QuizTitlesListener {
    /**
     * Each list has its own method, so a screen fills each section on its own.
     */
    void setQuizTitles(List list);

    void setQuizCategories(List list);

    void setLatestQuizzes(List list);
}

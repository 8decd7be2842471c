package listener;

import com.tornevo.core.model.RankModel;

import java.util.List;

/** Receives the user's rank in a test and the test's top scorers. */
public interface RankListener {
    void showRank(RankModel rankModel);

    void setList(List<Object> list);

    /**
     * Takes the place of setList when there are no top scorers to show.
     */
    void setEmptyList();
}

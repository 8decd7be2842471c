package listener;

import com.tornevo.core.model.StudyModel;

import java.util.List;

/** Receives the study materials that were asked for; the list screens name its result in two forms. */
public interface StudyMaterialListener {
    /**
     * Forwards to the raw form, so a screen may override either; overriding neither drops the
     * list.
     */
    default void onLoaded(List<StudyModel> studyMaterials) {
        onStudyMaterialsLoaded(studyMaterials);
    }

    default void onStudyMaterialsLoaded(List studyMaterialList) {
    }

    /** The call failed or answered nothing. */
    void noData();
}

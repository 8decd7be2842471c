package listener;

import com.tornevo.core.model.TestAnalysisModel;

/** Receives the analysis of a test. */
public interface AnalysisListener {
    /**
     * The only callback: this interface has no way to report a failed call.
     */
    void showAnalysis(TestAnalysisModel testAnalysisModel);
}

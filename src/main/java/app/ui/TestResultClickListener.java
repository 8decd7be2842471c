/*
 * Handles the buttons on a test result screen for one TestTitleModel, with the action fixed at
 * construction. Action 0 opens the solutions PDF in PdfViewerActivity. Action 1 opens the title's
 * linked page through AppUtils.openLink. Any other action shares a text built from the fragment's
 * overview score, the title and several string resources, ending with the app's store URL.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.OverviewEntity;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.utils.AppUtils;

public final class TestResultClickListener implements View.OnClickListener {
    /**
     * 0 opens the solutions PDF, 1 opens the link, and any other value shares the result.
     */
    public final int action;
    public final TestResultFragment fragment;
    public final TestTitleModel testTitle;

    public TestResultClickListener(TestResultFragment fragment, TestTitleModel testTitle, int action) {
        this.action = action;
        this.fragment = fragment;
        this.testTitle = testTitle;
    }

    @Override
    public final void onClick(View view) {
        TestTitleModel testTitle = this.testTitle;
        TestResultFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                // The title, the solutions PDF URL and the save flag are passed under the "title",
                // "url" and "save_flag" extras.
                Intent intent = new Intent(fragment.context, PdfViewerActivity.class);
                intent.putExtra("title", testTitle.getTitle());
                intent.putExtra("url", testTitle.getTestSolutionsPdf());
                intent.putExtra("save_flag", testTitle.getSaveFlag());
                fragment.startActivity(intent);
                return;
            }
            case 1: {
                String telegramLink = testTitle.getTelegramLink();
                AppUtils.openLink(fragment.context, telegramLink);
                return;
            }
            default: {
                String title = testTitle.getTitle();
                // The share text is built by concatenation: two resources, then score and total as
                // "score/total", a resource, the title in quotes, a formatted resource, three more
                // resources, and the store URL made from getPackageName. For score 7 and total 10
                // the score part reads " 7/10 ". fragment.overview must be set before this click,
                // because its fields are read directly.
                String resources = fragment.getActivity().getResources().getString(2132017805);
                String share_txt = fragment.getActivity().getResources().getString(2132018382);
                OverviewEntity overviewEntity = fragment.overview;
                AppUtils.shareText(fragment.getActivity(), resources
                        + "\n\n"
                        + share_txt
                        + " "
                        + overviewEntity.score
                        + "/"
                        + overviewEntity.total
                        + " "
                        + fragment.getActivity().getResources().getString(2132018383)
                        + " \""
                        + title
                        + "\" "
                        + fragment.getActivity().getResources().getString(2132018618, "Quiz Corner")
                        + "\n\n"
                        + fragment.getActivity().getResources().getString(2132017514)
                        + " "
                        + fragment.getActivity().getResources().getString(2132017248)
                        + " "
                        + fragment.getActivity().getResources().getString(2132017244)
                        + "\n\n"
                        + "https://play.google.com/store/apps/details?id="
                        + fragment.getActivity().getPackageName());
                return;
            }
        }
    }
}

/*
 * Holds a test title, the overview screen and a kind, and a tap picks one action by kind. PDF is
 * -1 and is set only by the two-argument constructor. Kind 2 opens the Telegram link, and every
 * other kind, 0 included, shares the score.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.utils.AppUtils;

/**
 * Taps on a test result's overview: kind 0 the score card (shares the score), kind 2 the Telegram
 * group, and the two-argument form the solutions PDF.
 */
public class OverviewClickListener implements View.OnClickListener {
    private static final int PDF = -1;
    private final TestTitleModel testTitle;
    private final OverviewFragment fragment;
    private final int kind;

    public OverviewClickListener(TestTitleModel testTitle, OverviewFragment fragment, int kind) {
        this.testTitle = testTitle;
        this.fragment = fragment;
        this.kind = kind;
    }

    /**
     * The argument order is the reverse of the three-argument constructor's.
     */
    public OverviewClickListener(OverviewFragment fragment, TestTitleModel testTitle) {
        this(testTitle, fragment, PDF);
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case PDF: {
                // The save flag is passed on to the viewer along with the title and URL.
                Intent intent = new Intent(fragment.requireContext(), PdfViewerActivity.class);
                intent.putExtra("title", testTitle.getTitle());
                intent.putExtra("url", testTitle.getTestSolutionsPdf());
                intent.putExtra("save_flag", testTitle.getSaveFlag());
                fragment.startActivity(intent);
                break;
            }
            case 2:
                AppUtils.openTelegram(fragment.requireContext(), testTitle.getTelegramLink());
                break;
            default: {
                com.tornevo.core.model.OverviewEntity entity = (com.tornevo.core.model.OverviewEntity) fragment.requireArguments().get("entity");
                AppUtils.shareText(fragment.requireActivity(), "I scored " + entity.score + "/" + entity.total + " in \"" + testTitle.getTitle() + "\"");
            }
        }
    }
}

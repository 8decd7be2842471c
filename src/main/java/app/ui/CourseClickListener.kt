/*
 * A single click handler that runs one of several course-detail actions, picked by the integer
 * code given at construction. Every branch reads or changes state on the fragment it holds: the
 * fullscreen flag and player layout, the course model, shared preferences and view models. Code 0
 * switches the video player between fullscreen and normal size. Codes 1 to 5 start a free
 * purchase, show payment choices, open installments, open the course contents or open the demo
 * PDF. Any other code updates the like count.
 */
package app.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import common.Helpers
import com.tornevo.core.R
import com.tornevo.core.activity.CustomAppCompatActivity
import com.tornevo.core.activity.FolderCourseTabContentsActivity
import com.tornevo.core.activity.PdfViewerActivity
import com.tornevo.core.databinding.LayoutBottomSheetBuyNowBinding
import com.tornevo.core.model.PurchaseNotificationModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.utils.PaymentOptionListener
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import app.poll.AppConfig
import repository.ChatValueListener

/**
 * The action code is fixed when the listener is created, and the clicked view `v` is never read.
 * The fragment must be attached to an activity, since most branches call requireActivity, context
 * or startActivity on it.
 */
class CourseClickListener(val fragment: CourseDetailFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // `isFullScreen` is the only record of the current mode, and each branch flips it
                // at its end. If it is changed anywhere else without the matching UI changes, the
                // next click applies the wrong set of changes.
                if (fragment.isFullScreen) {
                    // Leave fullscreen mode
                    fragment.fullScreenButton.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.requireActivity(),
                            R.drawable.ic_baseline_fullscreen_24
                        )
                    )
                    // This cast throws if the fragment has no activity or its host is not a
                    // CustomAppCompatActivity.
                    val activity = fragment.activity as CustomAppCompatActivity
                    activity.getSupportActionBar()?.show()
                    // SYSTEM_UI_FLAG_VISIBLE clears the fullscreen, hide-navigation and immersive
                    // flags set when entering fullscreen.
                    fragment.requireActivity().getWindow().getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE)
                    // An unspecified orientation removes the forced landscape, so the system picks
                    // the orientation again.
                    fragment.requireActivity()
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)

                    // Restore PlayerView to its default size
                    fragment.binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT

                    // This cast assumes the player view sits in a RelativeLayout; any other parent
                    // makes it throw.
                    val params =
                        fragment.binding.playerView.layoutParams as RelativeLayout.LayoutParams
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    // The same dimension resource sets both the player height and the container
                    // height, so the two stay the same size.
                    params.height =
                        fragment.resources.getDimensionPixelSize(R.dimen.default_player_height)

                    fragment.binding.playerView.layoutParams = params
                    fragment.binding.relativeLayout.layoutParams.height =
                        fragment.resources.getDimensionPixelSize(R.dimen.default_player_height).toInt()
                    // The container's existing params are changed in place, which does not
                    // re-measure on its own, so requestLayout is needed.
                    fragment.binding.relativeLayout.requestLayout()

                    fragment.isFullScreen = false
                } else {
                    // Enter fullscreen mode
                    fragment.fullScreenButton.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.requireActivity(),
                            R.drawable.ic_baseline_fullscreen_exit_24
                        )
                    )
                    val activity = fragment.activity as CustomAppCompatActivity
                    activity.supportActionBar?.hide()
                    // Immersive sticky keeps both bars hidden, and a swipe only shows them for a
                    // moment.
                    fragment.requireActivity().window?.decorView?.systemUiVisibility =
                        (View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                    // Sensor landscape allows either landscape direction, following the device
                    // sensor.
                    fragment.requireActivity().requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

                    // Adjust PlayerView for landscape mode
                    fragment.binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
                    val params =
                        fragment.binding.playerView.layoutParams as RelativeLayout.LayoutParams
                    params.width = RelativeLayout.LayoutParams.MATCH_PARENT
                    params.height = RelativeLayout.LayoutParams.MATCH_PARENT

                    fragment.binding.playerView.layoutParams = params
                    fragment.binding.relativeLayout.layoutParams.height =
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    fragment.binding.relativeLayout.requestLayout()

                    fragment.isFullScreen = true
                }
            }

            // The purchase notification is sent before the free purchase starts, and both use the
            // FolderCourse type, whose key is passed as a string.
            1 -> {
                AppUtils.sendPurchaseNotification(
                    fragment.activity,
                    PurchaseNotificationModel(
                        fragment.courseModel.courseName,
                        fragment.courseModel.id,
                        fragment.courseModel.courseThumbnail,
                        fragment.courseModel.price,
                        fragment.courseModel.priceWithoutGst,
                        fragment.courseModel.mrp,
                        fragment.courseModel.test_series_id,
                        PurchaseType.FolderCourse
                    )
                )
                fragment.initiateFreePurchase(
                    fragment.courseModel,
                    fragment.courseModel.id,
                    PurchaseType.FolderCourse.key.toString()
                )
            }

            2 -> {
                // With `useBottomSheet` set, a bottom sheet is built here; otherwise the
                // fragment's own showPaymentOptions handles the choice.
                if (fragment.useBottomSheet) {
                    val context = fragment.context
                    val e = ChatValueListener(fragment, 3)
                    val emitter = ChatValueListener(context, e)
                    val dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
                    // The sheet is inflated with no parent and not attached, so its root can be
                    // used as the dialog's content.
                    val binding = LayoutBottomSheetBuyNowBinding.inflate(
                        LayoutInflater.from(context), null, false
                    )
                    binding.directly.setOnClickListener(
                        PaymentOptionListener(
                            19,
                            emitter,
                            dialog
                        )
                    )
                    // The go-back button only closes the dialog.
                    binding.goBack.setOnClickListener(DialogDismissListener(dialog, 0))
                    dialog.setContentView(binding.root)
                    dialog.show()
                } else {
                    fragment.showPaymentOptions()
                }
            }

            // The selected plan id is reset to "-1" before the payment check, so the old choice is
            // cleared even when payment is disabled.
            3 -> {
                // Reset installment selection
                Helpers.putString(fragment.sharedPreferences, "COURSE_SELECTED_PRICE_PLAN_ID", "-1")

                // Check if payments are disabled
                if (AppUtils.isPaymentDisabled(fragment.courseModel) ) {
                    Toast.makeText(
                        fragment.context,
                        "Payment is disabled for this Course",
                        Toast.LENGTH_SHORT
                    ).show()
                    // Returning here skips saving the model and opening the installment screen.
                    return
                } else {

                    // Store course model in shared preferences
                    fragment.sharedPreferences.edit()
                        .putString(
                            "COURSE_INSTALLMENT_MODEL",
                            Gson().toJson(fragment.courseModel)
                        )
                        .apply()
                    // The course is saved as JSON under COURSE_INSTALLMENT_MODEL just before this.
                    // apply updates the in-memory preferences at once, so the installment screen
                    // can read it even before the disk write finishes.
                    val context = fragment.context

                    val intent = Intent(
                        context,
                        com.tornevo.core.activity.CourseInstallmentActivity::class.java
                    )
                    // The intent carries no extras, so the course reaches that screen only through
                    // the saved preference.
                    fragment.startActivity(intent)
                }


            }

            4 -> {
                // All three conditions must hold to show the Aadhaar dialog. For example, a value
                // of "0", an empty value or a disabled config flag each fall through to open the
                // contents.
                if (!AppUtils.isNullOrEmpty(fragment.courseModel.isAadharMandatory) &&
                    fragment.courseModel.isAadharMandatory == "1" && AppConfig.isAadharCheckEnabled()
                ) {
                    fragment.showAadharDialog(fragment.courseModel)
                } else {

                    // The contents intent carries no extras, so the course is handed over only
                    // through this view model field, which must be set before startActivity.
                    fragment.folderCourseViewModel.selectedCourse = fragment.courseModel

                    val activity = fragment.activity
                    val intent = Intent(
                        activity,
                        FolderCourseTabContentsActivity::class.java
                    )
                    fragment.startActivity(intent)
                }
            }

            5 -> {
                // Handle Demo Pdf click
                val context = fragment.context

                val intent = Intent(context, PdfViewerActivity::class.java)
                intent.putExtra("url", fragment.courseModel.courseDemoPdf)
                // The title falls back to "Demo Pdf" only when it is null; an empty title is
                // passed as it is.
                intent.putExtra(
                    "title",
                    fragment.courseModel.courseDemoPdfTitle ?: "Demo Pdf"
                )
                // `save_flag` is always sent as false for the demo PDF.
                intent.putExtra("save_flag", false)

                fragment.startActivity(intent)
            }

            else -> fragment.dashboardViewModel.getUpdateLikeCount(
                fragment, fragment.courseModel.id, "10"
            )
        }
    }

}

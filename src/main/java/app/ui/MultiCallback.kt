/*
 * Routes Retrofit results for several screens through one callback object. The integer kind picks
 * a branch in onResponse and onFailure, and owner is cast to that screen's type: 0 CaListFragment,
 * 1 DailyFragment, 2 FragmentTabContent, 3 PurchasesFragment, anything else EmptyStateBinding.
 * Each branch turns the outcome into visibility changes, adapter updates or stored preferences,
 * and kinds 0 to 2 stop the swipe-refresh spinner in every outcome. The same object also acts as a
 * refresh listener that delegates to a Reloadable owner, and as a Flow whose collect runs owner as
 * a suspend block. Since owner is cast on each call, every kind must be paired with the matching
 * owner type, or the cast throws ClassCastException.
 */
package app.ui

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.compat.SystemHelper
import app.dispatch.ScopedReceiver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger
import app.poll.TopicRegistry
import app.poll.TopicSubscriber
import signing.PackageSignature
import app.signature.SignatureResolverV28
import app.layout.EmptyStateBinding
import views.ViewBinder
import com.tornevo.core.Appx
import com.tornevo.core.R
import com.tornevo.core.adapter.CourseAdapter3
import com.tornevo.core.model.CaResponse
import com.tornevo.core.model.CustomResponse
import com.tornevo.core.model.GeneralResponse
import com.tornevo.core.model.MyPurchaseModel
import com.tornevo.core.model.MyPurchaseResponse
import com.tornevo.core.model.PurchasedCourseModel
import com.tornevo.core.utils.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import java.io.IOException
import java.net.HttpURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.coroutineContext

/**
 * Shared callback; [kind] selects which screen [owner] is and how responses are handled.
 */
class MultiCallback(val owner: Any, val kind: Int) : Callback<Any?>, SwipeRefreshLayout.OnRefreshListener, Flow<Any?> {

    // Runs the stored block against a receiver bound to the current context and always releases it.
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The block gets this receiver, built from the collector and the collecting coroutine's
        // context, instead of the raw collector.
        val receiver = ScopedReceiver(collector, coroutineContext)
        try {
            // The cast is unchecked, so owner must be a suspend function taking a FlowCollector;
            // any other owner fails here with ClassCastException before the block runs.
            @Suppress("UNCHECKED_CAST")
            (owner as suspend (FlowCollector<Any?>) -> Unit).invoke(receiver)
        } finally {
            // The finally block runs on normal return, on an exception and on cancellation, so the
            // receiver is released in each case.
            receiver.releaseIntercepted()
        }
    }

    /**
     * Called by the SwipeRefreshLayout this object is registered on; owner must implement
     * Reloadable or the cast throws.
     */
    override fun onRefresh() {
        (owner as Reloadable).refreshData()
    }

    companion object {
        /**
         * Builds an instance from the package's signature bytes and returns null on any shown
         * failure path.
         */
        @JvmStatic
        fun fromPackage(packageName: String, manager: PackageManager): MultiCallback? {
            // The chain stays null if the lookup throws NameNotFoundException, which is swallowed,
            // so a missing package ends as a null result rather than an exception.
            var chain: ArrayList<Any>? = null
            try {
                // API 28 and above use SignatureResolverV28; older levels use SystemHelper(26).
                val resolver = if (Build.VERSION.SDK_INT >= 28) SignatureResolverV28() else SystemHelper(26)
                chain = resolver.getSignatureBytes(packageName, manager)
            } catch (e: PackageManager.NameNotFoundException) {
            }
            // A null chain, whether from the swallowed exception or from the resolver itself,
            // returns null here.
            chain ?: return null
            return try {
                // Kind 7 matches no numbered case, so this instance takes the else branches of
                // onResponse and onFailure.
                MultiCallback(PackageSignature.create(packageName, chain), 7)
            } catch (e: IOException) {
                // IOException from PackageSignature.create also yields null instead of
                // propagating.
                null
            }
        }
    }

    /**
     * Retrofit calls this when no HTTP response was obtained or processing threw, so each branch
     * shows the screen's generic failure state.
     */
    override fun onFailure(call: Call<Any?>, error: Throwable) {
        when (kind) {
            // The list screen stops its spinner, shows the server-error text and hides the
            // secondary text and the list, leaving only the message.
            0 -> {
                val f = owner as CaListFragment
                (f.binding.swipeRefresh as SwipeRefreshLayout).setRefreshing(false)
                (f.binding.statusText as TextView).setText(f.stringSource.getString(R.string.error_server))
                f.binding.statusText.visibility = View.VISIBLE
                f.binding.secondaryText.visibility = View.GONE
                f.binding.recyclerView.visibility = View.GONE
            }
            // Same outcome as kind 0, but this fragment exposes its views as direct fields instead
            // of through a binding.
            1 -> {
                val f = owner as DailyFragment
                f.swipeRefresh.isRefreshing = false
                f.messageText.text = f.stringSource.getString(R.string.error_server)
                f.messageText.visibility = View.VISIBLE
                f.secondaryView.visibility = View.GONE
                f.recyclerView.visibility = View.GONE
            }
            // The profile tab swaps its content for the error layout and also hides the action
            // button.
            2 -> {
                val f = owner as FragmentTabContent
                (f.binding.swipeRefresh as SwipeRefreshLayout).isRefreshing = false
                f.binding.contentLayout.visibility = View.GONE
                (f.binding.errorLayout as RelativeLayout).visibility = View.VISIBLE
                (f.binding.actionButton as Button).visibility = View.GONE
            }
            // The purchases screen only logs. Its views stay as they were, and no spinner is
            // reset.
            3 -> {
                error.toString()
                AppLogger.log()
            }
            else -> {
                // Any other kind shows a fixed toast with the binding's context.
                Toast.makeText((owner as EmptyStateBinding).context as Context, "Network issue", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Retrofit calls this for every HTTP response, 4xx and 5xx included. So each list-style branch
     * checks for a 2xx status first, then 401 to end the session, and treats any other code as a
     * load failure.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (kind) {
            0 -> {
                val f = owner as CaListFragment
                // isSuccessful covers codes 200 to 299.
                if (response.raw().isSuccessful) {
                    val body = response.body() as CaResponse
                    // A null and an empty data list both lead to the no-data message.
                    if (body.data != null && !body.data.isEmpty()) {
                        body.data.toString()
                        AppLogger.log()
                        // Records are appended; caList is not cleared here, so anything it already
                        // held stays ahead of the new records.
                        for (rec in body.data) f.caList.add(rec)
                        (f.binding.recyclerView as RecyclerView).setAdapter(f.caAdapter)
                        f.caAdapter.notifyDataSetChanged()
                        f.binding.statusText.visibility = View.GONE
                        f.binding.secondaryText.visibility = View.GONE
                        f.binding.recyclerView.visibility = View.VISIBLE
                    } else {
                        (f.binding.statusText as TextView).text = f.stringSource.getString(R.string.no_data_found)
                        f.binding.statusText.visibility = View.VISIBLE
                        f.binding.secondaryText.visibility = View.GONE
                        f.binding.recyclerView.visibility = View.GONE
                    }
                } else if (HttpURLConnection.HTTP_UNAUTHORIZED == response.raw().code) {
                    // A 401 shows the session-timeout toast and logs out, and the status views are
                    // left unchanged.
                    Toast.makeText(f.hostContext, f.hostContext.resources.getString(R.string.session_timeout), Toast.LENGTH_SHORT).show()
                    f.logout()
                } else {
                    (f.binding.statusText as TextView).text = f.stringSource.getString(R.string.new_version_not_loaded)
                    // Any other non-2xx code shows the version-not-loaded text in place of the
                    // list.
                    f.binding.statusText.visibility = View.VISIBLE
                    f.binding.secondaryText.visibility = View.GONE
                    f.binding.recyclerView.visibility = View.GONE
                }
                (f.binding.swipeRefresh as SwipeRefreshLayout).setRefreshing(false)
            }
            1 -> {
                val f = owner as DailyFragment
                if (response.raw().isSuccessful) {
                    val body = response.body() as CaResponse
                    if (body.data != null) {
                        // Only records whose type converts to the Int 1 are kept; with types 1, 2
                        // and 1, two records are added.
                        for (rec in body.data) if (rec.type.toInt() == 1) f.caList.add(rec)
                        // The empty state shows when no record passed the filter and caList held
                        // nothing before.
                        if (AppUtils.isListEmpty(f.caList)) {
                            DailyFragment.showEmptyState(f)
                        } else {
                            // A new adapter is built over the same caList on each success, which
                            // replaces the previous one.
                            f.dailyAdapter = CourseAdapter3(f.hostActivity, f.caList, "Daily", f.activity)
                            f.recyclerView.adapter = f.dailyAdapter
                            f.dailyAdapter.notifyDataSetChanged()
                            f.messageText.visibility = View.GONE
                            f.secondaryView.visibility = View.GONE
                            f.recyclerView.visibility = View.VISIBLE
                            // The item listener is set on the new adapter after it is attached, so
                            // each rebuilt adapter gets it again.
                            f.dailyAdapter.listener = f.itemListener
                        }
                    } else {
                        // Only a null data list lands here. An empty list goes through the loop
                        // and the isListEmpty check above.
                        DailyFragment.showEmptyState(f)
                    }
                } else if (HttpURLConnection.HTTP_UNAUTHORIZED == response.raw().code) {
                    Toast.makeText(f.hostActivity, f.hostActivity.resources.getString(R.string.session_timeout), Toast.LENGTH_SHORT).show()
                    f.logout()
                } else {
                    f.messageText.text = f.stringSource.getString(R.string.new_version_not_loaded)
                    f.messageText.visibility = View.VISIBLE
                    f.secondaryView.visibility = View.GONE
                    f.recyclerView.visibility = View.GONE
                }
                // The spinner is reset after all three outcomes: success, 401 and other errors.
                f.swipeRefresh.isRefreshing = false
            }
            2 -> {
                val f = owner as FragmentTabContent
                if (response.raw().isSuccessful) {
                    val body = response.body() as GeneralResponse
                    if (body.data != null && !body.data.isEmpty()) {
                        val list = body.data
                        // Only the first user record is used. It is stored as JSON under
                        // USER_DETAILS through apply, which writes asynchronously.
                        f.sharedPreferences.edit().putString("USER_DETAILS", Gson().toJson(list[0])).apply()
                        (f.binding.nameText as TextView).text = list[0].name
                        (f.binding.phoneText as TextView).text = list[0].phone
                        (f.binding.emailText as TextView).text = list[0].email
                        (f.binding.usernameText as TextView).text = list[0].username
                        (f.binding.passwordInput as TextInputEditText).setText(list[0].password)
                        // Each optional field is written and shown only when non-empty, so a blank
                        // value leaves the stored value and the label as they were.
                        if (!AppUtils.isStringEmpty(list[0].district)) {
                            (f.binding.districtText as TextView).text = list[0].district
                            com.google.firebase.crashlytics.internal.model.a_2.r(f.prefsHelper.editor, "district", list[0].district)
                        }
                        if (!AppUtils.isStringEmpty(list[0].infoOne)) {
                            f.prefsHelper.setInfoOne(list[0].infoOne)
                            (f.binding.infoOneText as TextView).text = list[0].infoOne
                        }
                        if (!AppUtils.isStringEmpty(list[0].infoTwo)) {
                            com.google.firebase.crashlytics.internal.model.a_2.r(f.prefsHelper.editor, "info_2", list[0].infoTwo)
                            (f.binding.infoTwoText as TextView).text = list[0].infoTwo
                        }
                        if (!AppUtils.isStringEmpty(list[0].infoThree)) {
                            com.google.firebase.crashlytics.internal.model.a_2.r(f.prefsHelper.editor, "country", list[0].infoThree)
                        }
                        if (!AppUtils.isStringEmpty(list[0].infofour)) {
                            com.google.firebase.crashlytics.internal.model.a_2.r(f.prefsHelper.editor, "collegename", list[0].infofour)
                        }
                        if (!AppUtils.isStringEmpty(list[0].infoThree)) {
                            com.google.firebase.crashlytics.internal.model.a_2.r(f.prefsHelper.editor, "country", list[0].infoThree)
                        }
                        if (!AppUtils.isStringEmpty(list[0].infofive)) {
                            com.google.firebase.crashlytics.internal.model.a_2.r(f.prefsHelper.editor, "batch", list[0].infofive)
                        }
                        if (!AppUtils.isStringEmpty(list[0].state)) {
                            f.prefsHelper.setState(list[0].state)
                        }
                        // The password title is hidden when the password is empty and shown
                        // otherwise.
                        if (list[0].password.isEmpty()) {
                            f.binding.passwordTitle.visibility = View.GONE
                        } else {
                            f.binding.passwordTitle.visibility = View.VISIBLE
                        }
                        // The user id is kept on the fragment along with the now-visible content.
                        f.userId = list[0].id
                        f.binding.contentLayout.visibility = View.VISIBLE
                        (f.binding.errorLayout as RelativeLayout).visibility = View.GONE
                        // The identity block shows only when the fragment flag is on and both the
                        // image and the status are non-null; otherwise it is hidden.
                        if (f.aadharEnabled && list[0].aadharImage != null && list[0].aadharStatus != null) {
                            f.binding.aadharLayout.visibility = View.VISIBLE
                            // No image with status 0 shows the upload button. Every other
                            // combination shows the status text instead.
                            if (AppUtils.isStringEmpty(list[0].aadharImage) && list[0].aadharStatus!!.toInt() == 0) {
                                (f.binding.aadharUploadButton as Button).visibility = View.VISIBLE
                                (f.binding.aadharStatusText as TextView).visibility = View.GONE
                            } else {
                                (f.binding.aadharUploadButton as Button).visibility = View.GONE
                                (f.binding.aadharStatusText as TextView).visibility = View.VISIBLE
                                // An image with status 0 is amber "in progress" and an image with
                                // status 1 is green "approved". Other combinations, such as no
                                // image with status 1, leave the text and colour as they were.
                                if (!AppUtils.isStringEmpty(list[0].aadharImage) && list[0].aadharStatus!!.toInt() == 0) {
                                    (f.binding.aadharStatusText as TextView).text = "Aadhaar Verification is in Progress"
                                    (f.binding.aadharStatusText as TextView).setTextColor(ContextCompat.getColor(f.appContext, R.color.amber))
                                }
                                if (!AppUtils.isStringEmpty(list[0].aadharImage) && list[0].aadharStatus!!.toInt() == 1) {
                                    (f.binding.aadharStatusText as TextView).text = "Aadhaar Approved"
                                    (f.binding.aadharStatusText as TextView).setTextColor(ContextCompat.getColor(f.appContext, R.color.green))
                                }
                            }
                        } else {
                            f.binding.aadharLayout.visibility = View.GONE
                        }
                        // Refreshes the label of an open profile edit screen, if any.
                        val c = ProfileEditFragment.currentHolder
                        // currentHolder is static, so this updates any profile edit screen that is
                        // set, even though it is not the owner of this callback.
                        if (c != null) {
                            val f2 = c.target as ProfileEditFragment
                            // A non-empty saved selection fills the label with the beta tag and
                            // the formatted selection; otherwise the fixed alternative text is
                            // used.
                            if (!AppUtils.isStringEmpty(f2.prefsHelper.getSelection())) {
                                f2.binding.empty.text = java.lang.String.format(AppUtils.getResString(R.string.choose_your_language_text), AppUtils.getResString(R.string.beta), AppUtils.formatValue(f2.prefsHelper.getSelection()))
                            } else {
                                f2.binding.empty.text = AppUtils.getResString(R.string.choose_your_language_text_hindi)
                            }
                        }
                    }
                } else if (HttpURLConnection.HTTP_UNAUTHORIZED == response.raw().code) {
                    // A 401 ends the session; the content and error layouts keep their current
                    // visibility.
                    Toast.makeText(f.hostContext, f.hostContext.resources.getString(R.string.session_timeout), Toast.LENGTH_SHORT).show()
                    f.logout()
                } else {
                    // Other failures hide the content and show the error layout. A successful
                    // response with empty data changes neither layout.
                    f.binding.contentLayout.visibility = View.GONE
                    (f.binding.errorLayout as RelativeLayout).visibility = View.VISIBLE
                }
                (f.binding.swipeRefresh as SwipeRefreshLayout).isRefreshing = false
            }
            3 -> {
                // The purchases branch never touches a spinner.
                val f = owner as PurchasesFragment
                if (response.raw().isSuccessful) {
                    val body = response.body() as MyPurchaseResponse?
                    if (body != null && body.data.size > 0) {
                        // A 2xx response with at least one item fills the list and returns early.
                        // A 2xx response with a null or empty body falls through to the no-data
                        // view below.
                        body.data.size
                        AppLogger.log()
                        f.binding.noDataLayout.visibility = View.GONE
                        f.binding.recyclerView.visibility = View.VISIBLE
                        val adapter = f.purchaseAdapter
                        val sourceList = body.data
                        // The merged list keeps source order and always takes every item; earlier
                        // entries may only be changed, never removed.
                        val mergedList = ArrayList<MyPurchaseModel>()
                        sourceList.size
                        AppLogger.log()
                        // An earlier course purchase of the same item loses its extended validity price.
                        for (item in sourceList) {
                            // The inner scan keeps the last earlier entry that matches on both
                            // item id and item type id.
                            var idx = -1
                            var found: MyPurchaseModel? = null
                            for (j in 0 until mergedList.size) {
                                val candidate = mergedList[j]
                                if (candidate.itemid == item.itemid && candidate.itemtypeid == item.itemtypeid) {
                                    idx = j
                                    found = candidate
                                }
                            }
                            // Example: the items are A (type "1", id 5), then B, then A2 (type
                            // "1", id 5). When A2 is processed, A matches at index 0, so A's first
                            // course gets extendedValidityPrice "-1" and A2 keeps its own value.
                            // Items of other types, or matches with no courses, are left
                            // untouched.
                            if (found != null && "1" == item.itemtypeid && mergedList[idx].course.size > 0) {
                                (mergedList[idx].course[0] as PurchasedCourseModel).extendedValidityPrice = "-1"
                            }
                            mergedList.add(item)
                        }
                        // The items are assigned before the adapter is attached and notified, so
                        // the first bind sees the merged list.
                        adapter.items = mergedList
                        f.binding.recyclerView.adapter = f.purchaseAdapter
                        f.purchaseAdapter.notifyDataSetChanged()
                        return
                    }
                }
                // This is also reached by 2xx responses with no items. Those are not 401, so they
                // show the no-data layout.
                if (HttpURLConnection.HTTP_UNAUTHORIZED == response.raw().code) {
                    Toast.makeText(f.hostContext, f.hostContext.resources.getString(R.string.session_timeout), Toast.LENGTH_SHORT).show()
                    f.logout()
                } else {
                    f.binding.noDataLayout.visibility = View.VISIBLE
                    f.binding.recyclerView.visibility = View.GONE
                }
            }
            else -> {
                // Used for kind 7 and any other unlisted kind; owner must be an EmptyStateBinding
                // whose context is a Context.
                val b = owner as EmptyStateBinding
                // On success, every registered topic is subscribed before the bottom sheet opens.
                if (response.raw().isSuccessful) {
                    val ts = TopicSubscriber(Appx.appContext)
                    // Each topic is cast to String; any other type throws ClassCastException and
                    // stops the loop.
                    for (t in TopicRegistry.topics) ts.subscribe(t as String)
                    val ctx = b.context as Context
                    // The layout is inflated without a parent; attachToRoot is false, and the
                    // dialog becomes its container.
                    val sheetView = LayoutInflater.from(ctx).inflate(R.layout.final_lock, null, false)
                    // The cancel button is required. If it is missing, a NullPointerException
                    // naming the resource ID is thrown before the sheet is built.
                    val cancelBtn = ViewBinder.findRequiredView(R.id.cancel_btn, sheetView) as Button?
                        ?: throw NullPointerException("Missing required view with ID: ${sheetView.resources.getResourceName(R.id.cancel_btn)}")
                    // The sheet's root view must be a LinearLayout, or this cast throws.
                    val layout = sheetView as LinearLayout
                    val sheet = BottomSheetDialog(ctx, R.style.BottomSheetDialogTheme)
                    sheet.setContentView(layout)
                    // Touching outside the sheet also cancels it, besides the cancel button.
                    sheet.setCanceledOnTouchOutside(true)
                    // The cancel button is given a DialogDismissListener that holds the sheet.
                    cancelBtn.setOnClickListener(DialogDismissListener(sheet, 1))
                    sheet.show()
                } else {
                    val ctx = b.context as Context
                    // The message is read with a safe call, so a null body passes null text to the
                    // toast.
                    val msg = response.body() as CustomResponse?
                    Toast.makeText(
                        ctx,
                        msg?.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}

/*
 * Implements several unrelated callback roles in one class, selected by kind, with target holding
 * the object that role works on. Each method casts target to the type it needs, so an instance
 * only serves the methods that match how it was constructed. The roles are HTTP route planning
 * over a SchemeTable, challenge/response authentication logging through a Log, swipe-to-refresh,
 * Retrofit responses for several fragments, a billing product and purchase query through a
 * BillingHelper, and replacing one entry in a DownloadManager group. For authentication,
 * prepareAuthentication reads challenges and stores a queue of options or a scheme in AuthStatus,
 * addAuthorization turns that state into a request header, and handleAuthResponse records success
 * or failure once a reply arrives.
 */
package app.handlers

import app.asserts.StateAsserts
import app.auth.AuthChoice
import app.auth.AuthStatus
import app.authflow.AuthStrategy
import app.authscheme.AuthMethod
import app.billing.ProductDetailsCallback
import app.checks.ArgChecks
import app.compat.ProductQueryBuilder
import retrofit2.Call as ApiCall
import retrofit2.Response as ApiResponse
import retrofit2.Callback as HttpCallback
import app.dispatch2.TaskRunnable
import app.download.ListHeaderBinding
import app.enums.StateOrdinals
import app.fetch.DownloadManager
import app.fetch.StoredDownload
import app.http.Challenge
import app.http.IncomingResponse
import app.http.OutgoingRequest
import app.http.TargetHost
import logging.AppLogger
import app.params.ProductQueryParams
import app.poll.BillingHelper
import app.protocol.RequestContext
import app.routeparams.RouteDefaults
import app.routing.Route
import app.routing.RoutePlanner
import app.scheme.SchemeTable
import app.ui.ChangePasswordFragment
import app.ui.HomeFragment
import app.ui.Reloadable
import app.ui.StudyMaterialTypeOneFragment
import app.ui.WebPageClient
import app.ui.TestTermsFragment
import app.ui.YoutubeVideoFragment
import app.youtube.YoutubeKeys
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.j_2
import com.android.billingclient.api.o_2
import com.android.billingclient.api.q_2
import com.tornevo.core.adapter.YoutubeClassAdapter
import com.tornevo.core.model.GeneralResponse
import com.tornevo.core.model.TestTermsResponse
import com.tornevo.core.model.YoutubeClassResponse
import com.tornevo.core.utils.AppUtils
import com.google.android.gms.internal.play_billing.zzai
import com.google.common.collect.ImmutableList
import com.google.gson.Gson
import com.tonyodev.fetch2.Download
import java.net.InetAddress
import java.util.Locale
import org.apache.commons.logging.Log
import org.apache.commons.logging.LogFactory
import org.apache.http.HttpException
import org.apache.http.auth.AuthenticationException
import org.apache.http.auth.MalformedChallengeException

/**
 * The listener, HTTP callback and route-planner roles are all switched on the same kind value;
 * kind is not checked against the method being called, so a mismatched call fails at the cast of
 * target.
 */
class ActionRowBinding : SwipeRefreshLayout.OnRefreshListener, HttpCallback<Any?>, RoutePlanner {
    // Selects which of the callback roles this instance plays.
    val kind: Int

    // The object the selected role works on (fragment, log, registry, ...).
    var target: Any?

    constructor() {
        // A default instance has kind 10 and no target.
        this.kind = 10
        this.target = null
    }

    /**
     * General-purpose constructor: kind picks the branch in onRefresh, onFailure and onResponse,
     * for example 3 for the home refresh, 5 for the video key check, 6 for password change, 7 for
     * test terms, and any other value for the Reloadable list.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Only the card view is stored as target; the layout argument is not kept.
     */
    constructor(linearLayout: LinearLayout, cardView: CardView) {
        this.kind = 1
        this.target = cardView
    }

    /**
     * A null log is replaced by a commons-logging logger for this class, so the authentication
     * methods can cast target to Log and call it without a null check.
     */
    constructor(log: Log?) {
        this.kind = 11
        this.target = log ?: LogFactory.getLog(javaClass)
    }

    /**
     * The registry is checked with ArgChecks.notNull before it is stored, because determineRoute
     * casts target to SchemeTable and looks schemes up in it.
     */
    constructor(schemeRegistry: SchemeTable?) {
        this.kind = 12
        ArgChecks.notNull(schemeRegistry, "Scheme registry")
        this.target = schemeRegistry
    }

    private fun handleFailure(call: ApiCall<Any?>, t: Throwable?) {
    }

    /**
     * Adds at most one authorization header to the request, based on the ordinal of
     * authState.state and on any queue of options that prepareAuthentication left there.
     */
    fun addAuthorization(context: RequestContext, request: OutgoingRequest, authState: AuthStatus) {
        val scheme = authState.scheme
        val credentials = authState.credentials
        val ordinal = StateOrdinals.ordinal(authState.state)
        val log = this.target as Log
        // An ordinal of 3 adds nothing, and an ordinal of 4 adds nothing for a connection-based
        // scheme; other ordinals, apart from 1, go straight to the single-scheme step at the end.
        if (ordinal != 1) {
            if (ordinal == 3) {
                return
            }
            if (ordinal == 4) {
                StateAsserts.notNull(scheme, "Auth scheme")
                if (scheme.isConnectionBased()) {
                    return
                }
            }
        } else {
            // The queue is consumed as it is read: each remove() drops an option, so a later call
            // finds fewer or no options left.
            val queue = authState.options
            if (queue != null) {
                // Try the queued options until one produces a header.
                while (!queue.isEmpty()) {
                    val option = queue.remove() as AuthChoice
                    val optionScheme = option.scheme
                    val optionCredentials = option.credentials
                    // The state is switched to each option before it is tried, so the scheme and
                    // credentials left in authState are those of the last option attempted. For
                    // example, with a queue of A, which throws, then B, which succeeds, the state
                    // ends on B and the header comes from B.
                    authState.update(optionScheme, optionCredentials)
                    if (log.isDebugEnabled()) {
                        log.debug("Generating response to an authentication challenge using " + optionScheme.schemeName() + " scheme")
                    }
                    // AuthMethod schemes receive the RequestContext through the three-argument
                    // authenticate; other schemes use the two-argument form.
                    try {
                        request.addHeader(
                            if (optionScheme is AuthMethod) optionScheme.authenticate(optionCredentials, request, context)
                            else optionScheme.authenticate(optionCredentials, request)
                        )
                    } catch (e2: AuthenticationException) {
                        if (log.isWarnEnabled()) {
                            log.warn(optionScheme.toString() + " authentication error: " + e2.message)
                        }
                        // A failing option is logged as a warning and the loop moves on to the
                        // next one instead of giving up.
                        continue
                    }
                    // The first header added successfully ends the loop, so later options stay in
                    // the queue.
                    break
                }
                // The queue branch returns even when every option failed, so in that case no
                // header is added and the fallback below is not used.
                return
            }
            // With ordinal 1 and no queue, a scheme is required before the single-scheme step
            // below runs.
            StateAsserts.notNull(scheme, "Auth scheme")
        }
        // Single-scheme step: an AuthenticationException is only logged at error level, and the
        // request goes on without a header.
        if (scheme != null) {
            try {
                request.addHeader(
                    if (scheme is AuthMethod) scheme.authenticate(credentials, request, context)
                    else scheme.authenticate(credentials, request)
                )
            } catch (e3: AuthenticationException) {
                if (log.isErrorEnabled()) {
                    log.error(scheme.toString() + " authentication error: " + e3.message)
                }
            }
        }
    }

    /**
     * Puts download in place of the entry in group i that has the same StoredDownload id, and
     * returns the group list. Both the entries and the argument must be StoredDownload instances,
     * or the casts throw.
     */
    fun replaceDownload(
        i: Int,
        download: Download
    ): ArrayList<Download> {
        val list = (target as DownloadManager).getDownloadsInGroup(i) as ArrayList<Download>
        val iterator = list.iterator()
        var i2 = 0
        while (true) {
            if (!iterator.hasNext()) {
                // -1 marks "no match": an empty group or an unknown id leaves the list as it was.
                // For example, ids 7, 9, 12 with an incoming id of 9 stop the loop at index 1, and
                // that slot is overwritten.
                i2 = -1
                break
            }
            if ((iterator.next() as StoredDownload).id == (download as StoredDownload).id) {
                break
            }
            i2++
        }
        // Only the first entry with a matching id is replaced; later duplicates are kept
        // unchanged.
        if (i2 != -1) {
            list.set(i2, download)
        }
        return list
    }

    /**
     * Picks the route for host from request parameters, in this order: a forced route, then the
     * local address and default proxy, then the scheme's secure flag from the registry held in
     * target.
     */
    @Throws(HttpException::class)
    override fun determineRoute(host: TargetHost, request: OutgoingRequest, context: RequestContext): Route {
        val parameters = request.getParams()
        val noHost = RouteDefaults.NO_HOST
        ArgChecks.notNull(parameters, "Parameters")
        var forcedRoute = parameters.getParameter("http.route.forced-route") as Route?
        var proxy: TargetHost? = null
        // The NO_ROUTE sentinel counts as "no forced route", so planning carries on instead of
        // returning that sentinel.
        if (forcedRoute != null && RouteDefaults.NO_ROUTE == forcedRoute) {
            forcedRoute = null
        }
        // A real forced route is returned as it is, before the target host is even checked.
        if (forcedRoute != null) {
            return forcedRoute
        }
        StateAsserts.notNull(host, "Target host")
        val parameters1 = request.getParams()
        ArgChecks.notNull(parameters1, "Parameters")
        val localAddress = parameters1.getParameter("http.route.local-address") as InetAddress?
        val parameters2 = request.getParams()
        ArgChecks.notNull(parameters2, "Parameters")
        // A default proxy equal to the NO_HOST sentinel leaves proxy null, which gives a direct
        // route; any other non-null value becomes the proxy.
        val defaultProxy = parameters2.getParameter("http.route.default-proxy") as TargetHost?
        if (defaultProxy == null || RouteDefaults.NO_HOST != defaultProxy) {
            proxy = defaultProxy
        }
        // An IllegalStateException from the scheme lookup is rethrown as HttpException with the
        // same message, matching the declared @Throws.
        val scheme = try {
            (this.target as SchemeTable).getScheme(host.schemeName)
        } catch (e: IllegalStateException) {
            throw HttpException(e.message)
        }
        // The route's secure flag comes from the scheme registered for the host's scheme name, not
        // from the proxy.
        val secure = scheme.secure
        return if (proxy == null) Route(host, localAddress, secure) else Route(host, localAddress, proxy, secure)
    }

    /**
     * Reacts to an authentication challenge in response. It returns true when authState now holds
     * something for addAuthorization to send, and false when the attempt should stop.
     */
    fun prepareAuthentication(
        host: TargetHost,
        response: IncomingResponse,
        strategy: AuthStrategy,
        authState: AuthStatus,
        context: RequestContext
    ): Boolean {
        val log = this.target as Log
        try {
            if (log.isDebugEnabled()) {
                log.debug(host.hostString() + " requested authentication")
            }
            // Challenges are keyed by lower-case scheme name, which is why the lookup below
            // lower-cases the current scheme's name.
            val challenges = strategy.getChallenges(response, context)
            if (challenges.isEmpty()) {
                log.debug("Response contains no authentication challenges")
                return false
            }
            val scheme = authState.scheme
            val ordinal = StateOrdinals.ordinal(authState.state)
            // Only ordinals 0, 1 and 2 reach the scheme-matching step. Ordinal 3 returns false,
            // ordinal 4 resets the state, and every other ordinal skips straight to selecting new
            // options.
            run selection@{
                if (ordinal != 0) {
                    if (ordinal != 1 && ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                return@selection
                            }
                            authState.reset()
                            return@selection
                        }
                        return false
                    }
                    // With ordinal 1 or 2 there must already be a scheme; without one the attempt
                    // is reported as failed, reset, and moved to state 4.
                    if (scheme == null) {
                        log.debug("Auth scheme is null")
                        strategy.authFailed(host, null, context)
                        authState.reset()
                        authState.changeState(4)
                        return false
                    }
                }
                if (scheme != null) {
                    // Locale.ROOT keeps the lower-casing independent of the device locale, so the
                    // key matches the challenge map in every language.
                    val challenge = challenges[scheme.schemeName().lowercase(Locale.ROOT)] as Challenge?
                    if (challenge != null) {
                        log.debug("Authorization challenge processed")
                        scheme.processChallenge(challenge)
                        // A scheme that reports itself complete after processing a new challenge
                        // is treated as rejected: the failure is reported, the state is reset and
                        // set to 4, and no retry is made.
                        if (scheme.isComplete()) {
                            log.debug("Authentication failed")
                            strategy.authFailed(host, authState.scheme, context)
                            authState.reset()
                            authState.changeState(4)
                            return false
                        }
                        // The current scheme can answer the challenge, so the state moves to 3 and
                        // the caller is told to retry.
                        authState.changeState(3)
                        return true
                    }
                    // No challenge matches the current scheme, so the state is cleared and a fresh
                    // choice is made from the offered challenges.
                    authState.reset()
                }
            }
            // The strategy ranks the challenges into options; an empty result means nothing usable
            // was offered, and the method returns false.
            val linkedList = strategy.select(challenges, host, response, context)
            if (!linkedList.isEmpty()) {
                if (log.isDebugEnabled()) {
                    log.debug("Selected authentication options: $linkedList")
                }
                authState.changeState(2)
                ArgChecks.notEmpty(linkedList, "Queue of auth options")
                // The options are stored and the single scheme and credentials are cleared, so
                // addAuthorization later works through this queue instead of a stale scheme.
                authState.options = linkedList
                authState.scheme = null
                authState.credentials = null
                return true
            }
            return false
        } catch (e3: MalformedChallengeException) {
            if (log.isWarnEnabled()) {
                log.warn("Malformed challenge: " + e3.message)
            }
            authState.reset()
            return false
        }
    }

    /**
     * Called after a response arrives. It returns true only when the server asks for
     * authentication again, and otherwise updates authState from its ordinal.
     */
    fun handleAuthResponse(
        host: TargetHost,
        response: IncomingResponse,
        strategy: AuthStrategy,
        authState: AuthStatus,
        context: RequestContext
    ): Boolean {
        val requested = strategy.isAuthenticationRequested(response, context)
        val log = this.target as Log
        if (requested) {
            log.debug("Authentication required")
            // Here the raw state is compared with 5, the value set below on success, so a new
            // challenge after a success is reported to the strategy as a failure of that scheme.
            if (authState.state == 5) {
                strategy.authFailed(host, authState.scheme, context)
            }
            return true
        }
        val ordinal = StateOrdinals.ordinal(authState.state)
        // Ordinals 1 and 2 count as success and move the state to 5. Ordinal 4 is left alone, and
        // any other ordinal is set to 1.
        if (ordinal != 1 && ordinal != 2) {
            if (ordinal != 4) {
                authState.changeState(1)
            }
        } else {
            log.debug("Authentication succeeded")
            authState.changeState(5)
            strategy.authSucceeded(host, authState.scheme, context)
        }
        return false
    }

    /**
     * Kind 3 reloads the home combos through the fragment's own listener; every other kind treats
     * target as a StudyMaterialTypeOneFragment.
     */
    override fun onRefresh() {
        when (this.kind) {
            3 -> {
                val homeFragment = this.target as HomeFragment
                homeFragment.viewModel.fetchCombos(homeFragment.comboListener)
            }
            else -> (this.target as StudyMaterialTypeOneFragment).loadMaterials()
        }
    }

    /**
     * Handles the billing connection result by showing a message on failure, or by starting a
     * product-details query and a purchases query on success; the wait dialog is dismissed first
     * in every case.
     */
    fun queryProducts(billingResult: BillingResult) {
        val helper = this.target as BillingHelper
        helper.host.dismissPleaseWaitDialog()
        val responseCode = billingResult.responseCode
        val billingView = helper.billingView
        // Response codes -3 and -1 get the fixed timeout and disconnect messages, 0 goes on to the
        // queries, and any other code shows the result's debug message.
        if (responseCode != -3) {
            if (responseCode != -1) {
                if (responseCode != 0) {
                    billingView.playBillingMessage(billingResult.debugMessage)
                } else {
                    // Two in-app products, course_one and course_two, are built with
                    // ListHeaderBinding and wrapped in ImmutableList.
                    val builder = ProductQueryBuilder(24, false)
                    val toolbarBinding1 = ListHeaderBinding(14, false)
                    toolbarBinding1.productId = "course_one"
                    toolbarBinding1.productType = "inapp"
                    val firstProduct = toolbarBinding1.build()
                    val toolbarBinding2 = ListHeaderBinding(14, false)
                    toolbarBinding2.productId = "course_two"
                    toolbarBinding2.productType = "inapp"
                    val products: List<com.android.billingclient.api.i>? = ImmutableList.of(firstProduct, toolbarBinding2.build())
                    if (products == null || products.isEmpty()) {
                        throw IllegalArgumentException("Product list cannot be empty.")
                    }
                    val hashSet = HashSet<Any?>()
                    for (product in products) {
                        // The type check leaves out "play_pass_subs", so those products may sit
                        // alongside another type. Here both products are "inapp", the set has size
                        // 1, and the check passes.
                        if ("play_pass_subs" != product.b) {
                            hashSet.add(product.b)
                        }
                    }
                    if (hashSet.size > 1) {
                        throw IllegalArgumentException("All products should be of the same product type.")
                    }
                    // Each failed branch below passes the product result and an empty list to
                    // detailsCallback, so the callback is reached whether or not the query was
                    // submitted.
                    builder.productList = zzai.zzj(products)
                    val queryParams = ProductQueryParams(builder)
                    val detailsCallback = ProductDetailsCallback(helper, 21)
                    val client = helper.billingClient as com.android.billingclient.api.a_2
                    if (!client.a()) {
                        val result = q_2.j
                        client.f(o_2.a(2, 7, result))
                        detailsCallback.onResult(result, ArrayList())
                    } else if (!client.p) {
                        // This branch is taken when client.p is false: it logs the warning and
                        // reports q_2.o to the callback.
                        android.util.Log.w("BillingClient", "Querying product details is not supported.")
                        val result = q_2.o
                        client.f(o_2.a(20, 7, result))
                        detailsCallback.onResult(result, ArrayList())
                    } else if (client.e(j_2(client, queryParams, detailsCallback, 1), 30000L, TaskRunnable(16, client, detailsCallback, false), client.b()) == null) {
                        // Submitting through e(...) returned null, so the result of d() is
                        // reported instead.
                        val result = client.d()
                        client.f(o_2.a(25, 7, result))
                        detailsCallback.onResult(result, ArrayList())
                    }
                    // Any pending action on the helper runs after the product query is started,
                    // without waiting for its callback.
                    if (helper.pendingAction != null) {
                        helper.runPendingAction()
                    }
                    // The purchases query runs on every successful connection, independent of how
                    // the product query went, and its failure branches report to
                    // helper.onPurchasesResult.
                    val purchasesClient = helper.billingClient as com.android.billingclient.api.a_2
                    if (!purchasesClient.a()) {
                        val result = q_2.j
                        purchasesClient.f(o_2.a(2, 9, result))
                        helper.onPurchasesResult(result, zzai.zzk())
                    } else if (TextUtils.isEmpty("inapp")) {
                        android.util.Log.w("BillingClient", "Please provide a valid product type.")
                        val result = q_2.e
                        purchasesClient.f(o_2.a(50, 9, result))
                        helper.onPurchasesResult(result, zzai.zzk())
                    } else if (purchasesClient.e(j_2(purchasesClient, helper), 30000L, TaskRunnable(15, purchasesClient, helper, false), purchasesClient.b()) == null) {
                        val result = purchasesClient.d()
                        purchasesClient.f(o_2.a(25, 9, result))
                        helper.onPurchasesResult(result, zzai.zzk())
                    }
                }
            } else {
                // Code -1 lands here.
                billingView.playBillingMessage("Service Disconnected")
            }
        } else {
            // Code -3 lands here.
            billingView.playBillingMessage("Service Timeout")
        }
    }

    /**
     * Failure handling by kind: kind 5 ignores it, and the other kinds restore their screens so
     * that the user can retry.
     */
    override fun onFailure(call: ApiCall<Any?>, t: Throwable) {
        when (this.kind) {
            5 -> return
            // Clearing busy and showing the container again lets the password form be used after a
            // failed request.
            6 -> {
                val changePasswordFragment = this.target as ChangePasswordFragment
                changePasswordFragment.dismissPleaseWaitDialog()
                changePasswordFragment.busy = false
                (changePasswordFragment.binding.container as RelativeLayout).setVisibility(View.VISIBLE)
            }
            // The refresh spinner stops and the message text replaces both the info text and the
            // content.
            7 -> {
                val termsFragment = this.target as TestTermsFragment
                (termsFragment.binding.swipeRefresh as SwipeRefreshLayout).setRefreshing(false)
                (termsFragment.binding.messageText as TextView).setText(AppUtils.getStringById(2132018518))
                (termsFragment.binding.messageText as TextView).setVisibility(View.VISIBLE)
                (termsFragment.binding.infoText as TextView).setVisibility(View.GONE)
                (termsFragment.binding.contentLayout as ConstraintLayout).setVisibility(View.GONE)
            }
            else -> {
                // The Reloadable list shows the message and empty view, and hides both the loader
                // and the list.
                val reloadable = this.target as Reloadable
                reloadable.swipeRefresh.setRefreshing(false)
                reloadable.messageText.setText(reloadable.hostActivity.getString(2132018518))
                reloadable.messageText.setVisibility(View.VISIBLE)
                reloadable.emptyView.setVisibility(View.VISIBLE)
                reloadable.loadingView.setVisibility(View.GONE)
                reloadable.recyclerView.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Success handling by kind. Kinds 7 and the default share a pattern of success, 401 and other
     * errors, and both stop the refresh spinner at the end.
     */
    override fun onResponse(call: ApiCall<Any?>, response: ApiResponse<Any?>) {
        when (this.kind) {
            5 -> {
                val raw = response.raw()
                val url = raw.request.url.toString()
                val successful = raw.isSuccessful
                val videoFragment = this.target as YoutubeVideoFragment
                // A successful call makes the fragment's key the current one. Any code of 400 or
                // more posts a quota of "0" for that key and retries; other unsuccessful codes do
                // nothing.
                if (successful) {
                    YoutubeKeys.current = videoFragment.apiKey
                } else if (raw.code >= 400) {
                    AppLogger.log()
                    videoFragment.viewModel.postYoutubeQuota(videoFragment.apiKey, "0")
                    videoFragment.retry()
                }
            }
            // The dialog is dismissed on every response, but user details are saved only when the
            // call succeeded and carried data.
            6 -> {
                val changePasswordFragment = this.target as ChangePasswordFragment
                changePasswordFragment.dismissPleaseWaitDialog()
                if (response.raw().isSuccessful) {
                    val data = (response.body() as GeneralResponse).getData()
                    if (data != null) {
                        // The first data element is stored as JSON under "USER_DETAILS", replacing
                        // any earlier value.
                        changePasswordFragment.sharedPreferences.edit().putString("USER_DETAILS", Gson().toJson(data.get(0))).apply()
                        // A blank user keeps busy set and hides the container; otherwise busy is
                        // cleared and the container is shown, since 0 is View.VISIBLE.
                        val booIsBlank = data.get(0).isBlank
                        changePasswordFragment.busy = booIsBlank
                        (changePasswordFragment.binding.container as RelativeLayout).setVisibility(
                            if (booIsBlank) View.GONE else 0
                        )
                    }
                }
            }
            // Test terms: success with data loads the terms page, success without data shows a
            // message, 401 logs the user out, and any other code shows an error message.
            7 -> {
                val response1 = response.raw()
                val i3 = response1.code
                AppLogger.log()
                val successful = response1.isSuccessful
                val termsFragment = this.target as TestTermsFragment
                if (successful) {
                    val termsResponse = response.body() as TestTermsResponse
                    // JavaScript, DOM storage, wide viewport and cache-first loading are enabled
                    // before the URL is loaded, so the page opens with these settings in place.
                    if (termsResponse.getData() != null) {
                        termsResponse.toString()
                        AppLogger.log()
                        (termsFragment.binding.webView as WebView).getSettings().setJavaScriptEnabled(true)
                        (termsFragment.binding.webView as WebView).setWebChromeClient(WebChromeClient())
                        (termsFragment.binding.webView as WebView).getSettings().setDomStorageEnabled(true)
                        (termsFragment.binding.webView as WebView).getSettings().setLoadWithOverviewMode(true)
                        (termsFragment.binding.webView as WebView).getSettings().setUseWideViewPort(true)
                        (termsFragment.binding.webView as WebView).getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK)
                        (termsFragment.binding.webView as WebView).setWebViewClient(WebPageClient(response, 0))
                        (termsFragment.binding.webView as WebView).loadUrl(termsResponse.getData().getTermsUrl())
                        (termsFragment.binding.messageText as TextView).setVisibility(View.GONE)
                        (termsFragment.binding.infoText as TextView).setVisibility(View.GONE)
                        (termsFragment.binding.contentLayout as ConstraintLayout).setVisibility(View.VISIBLE)
                    } else {
                        (termsFragment.binding.messageText as TextView).setText(AppUtils.getStringById(2132018148))
                        (termsFragment.binding.messageText as TextView).setVisibility(View.VISIBLE)
                        (termsFragment.binding.infoText as TextView).setVisibility(View.GONE)
                        (termsFragment.binding.contentLayout as ConstraintLayout).setVisibility(View.GONE)
                    }
                } else if (401 == response1.code) {
                    // A 401 shows a short toast and logs out; the spinner is still stopped below.
                    Toast.makeText(termsFragment.hostContext, AppUtils.getStringById(2132018520), Toast.LENGTH_SHORT).show()
                    termsFragment.logout()
                } else {
                    (termsFragment.binding.messageText as TextView).setText(AppUtils.getStringById(2132018176))
                    (termsFragment.binding.messageText as TextView).setVisibility(View.VISIBLE)
                    (termsFragment.binding.infoText as TextView).setVisibility(View.GONE)
                    (termsFragment.binding.contentLayout as ConstraintLayout).setVisibility(View.GONE)
                }
                (termsFragment.binding.swipeRefresh as SwipeRefreshLayout).setRefreshing(false)
            }
            else -> {
                // Default kind: loads the class video list into the Reloadable screen.
                val raw = response.raw()
                val successful = raw.isSuccessful
                val reloadable = this.target as Reloadable
                if (successful) {
                    val data = (response.body() as YoutubeClassResponse).getData()
                    // A null or empty list is handled like "no data"; only a list with at least
                    // one item replaces videos and installs a new adapter.
                    if (data != null && data.size > 0) {
                        reloadable.videos = data
                        val youtubeClassAdapter = YoutubeClassAdapter(reloadable.currentContext(), 2, reloadable.videos)
                        reloadable.adapter = youtubeClassAdapter
                        reloadable.recyclerView.setAdapter(youtubeClassAdapter)
                        reloadable.adapter.notifyDataSetChanged()
                        reloadable.messageText.setVisibility(View.GONE)
                        reloadable.emptyView.setVisibility(View.GONE)
                        reloadable.loadingView.setVisibility(View.GONE)
                        reloadable.recyclerView.setVisibility(View.VISIBLE)
                    } else {
                        reloadable.messageText.setText(reloadable.hostActivity.getString(2132018148))
                        reloadable.messageText.setVisibility(View.VISIBLE)
                        reloadable.emptyView.setVisibility(View.VISIBLE)
                        reloadable.loadingView.setVisibility(View.GONE)
                        reloadable.recyclerView.setVisibility(View.GONE)
                    }
                } else if (401 == raw.code) {
                    // The duration argument 0 equals Toast.LENGTH_SHORT.
                    val context = reloadable.appContext
                    Toast
                        .makeText(
                            context,
                            context.getResources().getString(2132018520),
                            0
                        )
                        .show()
                    reloadable.logout()
                } else {
                    // Any other unsuccessful code shows an error message with the empty view.
                    reloadable.messageText.setText(reloadable.hostActivity.getString(2132018176))
                    reloadable.messageText.setVisibility(View.VISIBLE)
                    reloadable.emptyView.setVisibility(View.VISIBLE)
                    reloadable.loadingView.setVisibility(View.GONE)
                    reloadable.recyclerView.setVisibility(View.GONE)
                }
                // This runs after every outcome, including the logout path, so the spinner never
                // stays on.
                reloadable.swipeRefresh.setRefreshing(false)
            }
        }
    }
}

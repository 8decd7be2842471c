/*
 * Provides one class that plays several roles, chosen by the integer mode set at construction: a
 * database open-helper factory, a page transformer, a feature toggle, a media data-source
 * initializer and a data-store corruption handler. Its companion object holds a lazily created
 * shared instance and a Retrofit client, which stays null until the no-argument constructor builds
 * it and is replaced by every later such construction. The companion also offers stateless
 * helpers: comparing a planned route with a tracked one, parsing error codes from JSON, mapping
 * integers to download enums, and a binary search over newline-separated rules. The methods d and
 * g branch on mode, so one instance behaves differently depending on which constructor or mode
 * value created it.
 */
package app.compat

import analytics.FeatureInitializer
import browser.DisplayMode
import checks.Arguments
import downloads.DownloadStatus
import downloads.EnqueueAction
import network.RequestInterceptor
import requests.RequestTreeNode
import routing.Route
import routing.RouteTracker
import safety.CrashShield
import sdk.SdkConfig
import sdk.UserSettings
import sqlite.OpenHelper
import sqlite.OpenHelperConfig
import sqlite.OpenHelperFactory
import sqliteframework.FrameworkOpenHelper
import storage.CorruptionHandler
import tasks.BackgroundTask
import video.MediaInitializer
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.View
import androidx.datastore.core.CorruptionException
import com.facebook.internal.FacebookRequestErrorClassification
import com.facebook.internal.O_2
import com.facebook.internal.q_2
import com.google.gson.GsonBuilder
import com.smarteist.autoimageslider.j_2
import java.nio.charset.StandardCharsets
import java.util.HashMap
import java.util.HashSet
import kotlin.math.abs
import kotlin.math.max
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Modes seen in this class are 0 from getInstance, 17 and 27 from the JSONObject and no-argument
 * constructors, and any value passed to the Int constructor; d singles out 9 to 12 and g singles
 * out 22, and every other mode takes their default branches.
 */
class AppHelper : OpenHelperFactory, RequestTreeNode, MediaInitializer, j_2, DisplayMode, q_2, CorruptionHandler {

    // Selects which behaviour the shared methods below carry out
    @JvmField
    val mode: Int

    companion object {
        /**
         * Shared instance handed out by getInstance; it stays null until that method is first
         * called.
         */
        @JvmField
        var instance: AppHelper? = null

        /**
         * Set by the no-argument constructor, so it is null before any such construction and is
         * overwritten by each one.
         */
        @JvmField
        var client: Retrofit? = null

        /**
         * Returns the SDK's default classification object, the same one the instance method
         * defaultErrorClassification returns.
         */
        @JvmStatic
        fun createErrorClassification(): FacebookRequestErrorClassification {
            val errorCodes = hashMapOf<Int, Set<Int>?>(2 to null, 4 to null, 9 to null, 17 to null, 341 to null)
            val otherErrorCodes = hashMapOf<Int, Set<Int>?>(102 to null, 190 to null, 412 to null)
            // The SDK's constructor is internal to it; its default is built from these same codes.
            return FacebookRequestErrorClassification.defaultErrorClassification
        }

        /**
         * Synchronized on the companion, so concurrent first calls create only one mode-0
         * instance; later calls return that same object.
         */
        @Synchronized
        @JvmStatic
        fun getInstance(): AppHelper {
            if (instance == null) {
                instance = AppHelper(0)
            }
            return instance!!
        }

        /**
         * Returns -1 when the routes cannot be matched and 0 when they match; 1 or 2 when there is
         * no actual route yet, 4 when the plan has more hops than the actual route, 3 when only
         * the plan is tunnelled and 5 when only the plan is layered.
         */
        @JvmStatic
        fun compareRoutes(
            planned: Route,
            actual: RouteTracker?,
        ): Int {
            Arguments.notNull(planned, "Planned route")

            // Is there an actual route at all?
            if (actual == null || actual.hopCount() < 1) {
                // With no actual hops, a multi-hop plan gives 2 and a plan of one hop gives 1.
                return if (planned.hopCount() > 1) 2 else 1
            }

            if (planned.hopCount() > 1) { // we have a non-trivial planned route

                // A multi-hop plan with an actual route of exactly one hop fails this test and
                // ends at -1, as does any target mismatch.
                if (actual.hopCount() > 1 && planned.targetHost() == actual.targetHost) {
                    val plhops = planned.hopCount()
                    val rthops = actual.hopCount()

                    // An actual route with more hops than planned skips this block and also yields
                    // -1.
                    if (plhops >= rthops) {
                        // all hops before the last actual one have to match
                        for (i in 0 until rthops - 1) {
                            if (planned.hopTarget(i) != actual.hopTarget(i)) {
                                return -1
                            }
                        }

                        if (plhops > rthops) {
                            return 4 // planned route is longer
                        }

                        // An actual route that already has a tunnel or layer the plan lacks cannot
                        // be turned back into the plan, so this is a mismatch rather than a step
                        // still to take.
                        if (actual.isTunnelled() && !planned.isTunnelled() // no tunnelled to non-tunnelled
                            || actual.isLayered() && !planned.isLayered() // no layered to non-layered
                        ) {
                            return -1
                        }
                        if (planned.isTunnelled() && !actual.isTunnelled()) {
                            return 3
                        }
                        if (planned.isLayered() && !actual.isLayered()) {
                            return 5
                        }
                        // Security is compared only after tunnelling and layering, so a plan still
                        // awaiting a tunnel returns 3 even if its secure flag differs.
                        if (planned.isSecure() != actual.secure) {
                            return -1
                        }
                        return 0 // same hops, same attributes
                    }
                }

            } else if (actual.hopCount() <= 1 // trivial actual route
                && planned.targetHost() == actual.targetHost // same target
                && planned.isSecure() == actual.secure
                && (planned.localAddress() == null || planned.localAddress() == actual.localAddress)
            ) {
                // A direct or single-hop plan matches only an actual route of at most one hop with
                // the same target and secure flag; a plan with no local address accepts any actual
                // local address.
                return 0
            }

            return -1 // routes cannot be matched
        } // compareRoutes


        /**
         * Builds a map from each nonzero code to its nonzero subcodes, for example items
         * [{"code":5,"subcodes":[7,0]},{"code":6}] gives {5:{7}, 6:null}; a null value means no
         * subcodes were listed.
         */
        @JvmStatic
        fun parseErrorCodes(error: JSONObject): HashMap<Int, HashSet<Int>?>? {
            val items = error.optJSONArray("items")
            if (items.length() == 0) {
                // Return `null` to indicate that error codes are not available from the current
                // JSON object.
                return null
            }
            val result: HashMap<Int, HashSet<Int>?> = HashMap()
            val numItems = items.length()
            for (i in 0 until numItems) {
                // Entries that are not JSON objects are skipped rather than failing the whole
                // parse.
                val item = items.optJSONObject(i) ?: continue
                val code = item.optInt("code")
                // optInt returns 0 for a missing or non-numeric code, so such items are dropped.
                if (code == 0) {
                    continue
                }
                var subcodesSet: HashSet<Int>? = null
                val subcodesArray = item.optJSONArray("subcodes")
                // The set is created once the array is non-empty, so an array holding only zeros
                // gives an empty set instead of null.
                if (subcodesArray != null && subcodesArray.length() > 0) {
                    subcodesSet = HashSet()
                    val numSubcodes = subcodesArray.length()
                    for (j in 0 until numSubcodes) {
                        val subcode = subcodesArray.optInt(j)
                        if (subcode != 0) {
                            subcodesSet.add(subcode)
                        }
                    }
                }
                // A code listed twice keeps only the subcodes of its last occurrence.
                result[code] = subcodesSet
            }
            return result
        }

        /**
         * Values outside 0 to 9, negatives included, fall back to NONE.
         */
        @JvmStatic
        fun toDownloadStatus(value: Int) = when (value) {
            0 -> DownloadStatus.NONE
            1 -> DownloadStatus.QUEUED
            2 -> DownloadStatus.DOWNLOADING
            3 -> DownloadStatus.PAUSED
            4 -> DownloadStatus.COMPLETED
            5 -> DownloadStatus.CANCELLED
            6 -> DownloadStatus.FAILED
            7 -> DownloadStatus.REMOVED
            8 -> DownloadStatus.DELETED
            9 -> DownloadStatus.ADDED
            else -> DownloadStatus.NONE
        }

        /**
         * Both 0 and any value other than 1 to 3 map to REPLACE_EXISTING.
         */
        @JvmStatic
        fun toExistingFileBehavior(value: Int) = when (value) {
            1 -> EnqueueAction.INCREMENT_FILE_NAME
            2 -> EnqueueAction.DO_NOT_ENQUEUE_IF_EXISTING
            3 -> EnqueueAction.UPDATE_ACCORDINGLY
            else -> EnqueueAction.REPLACE_EXISTING
        }

        /**
         * Binary search over rules, a byte array of newline-terminated rules sorted by unsigned
         * byte value, for the rule equal to the labels from labelIndex onward joined with dots;
         * returns that rule's text or null. For rules "a\nb.c\nd\n" and labels ["b","c"] at index
         * 0, the midpoint 4 lands in "b.c", start is 2, length is 3, every byte matches, nothing
         * is left on either side, and "b.c" is returned.
         */
        @JvmStatic
        fun findSuffix(
            rules: ByteArray,
            labels: Array<ByteArray>,
            labelIndex: Int,
        ): String? {
            var low = 0
            var high = rules.size

            while (low < high) {
                // Move back from the middle to the start of the rule it falls into
                var previousNewline = (low + high) / 2
                // The scan may stop at -1, giving start 0 for the first rule, which has no newline
                // before it.
                while (previousNewline > -1 && rules[previousNewline] != '\n'.code.toByte()) {
                    previousNewline--
                }
                val start = previousNewline + 1

                // Find the newline that ends the current rule
                var ruleLength = 1
                // Length starts at 1, so each rule is taken to hold at least one byte before its
                // terminating newline, which must exist or the scan runs past the array.
                while (rules[start + ruleLength] != '\n'.code.toByte()) {
                    ruleLength++
                }
                val ruleEnd = start + ruleLength

                // Compare the labels, joined with dots, against the rule byte by byte
                var currentLabel = labelIndex
                var expectDot = false
                var labelByteIndex = 0
                var ruleByteIndex = 0
                var compareResult: Int
                // Walks the labels and the rule in step, emitting a dot byte between labels, until
                // the bytes differ, the rule ends or the last label is used up.
                while (true) {
                    val labelByte: Int
                    if (expectDot) {
                        labelByte = '.'.code
                        expectDot = false
                    } else {
                        // Bytes are masked to 0 to 255 so the comparison follows unsigned order,
                        // matching how the rules are sorted.
                        labelByte = labels[currentLabel][labelByteIndex].toInt() and 0xff
                    }
                    compareResult = labelByte - (rules[start + ruleByteIndex].toInt() and 0xff)
                    if (compareResult != 0) {
                        break
                    }
                    ruleByteIndex++
                    labelByteIndex++
                    if (ruleByteIndex == ruleLength) {
                        break
                    }
                    if (labels[currentLabel].size == labelByteIndex) {
                        // No more labels to compare
                        if (currentLabel == labels.size - 1) {
                            break
                        }
                        currentLabel++
                        expectDot = true
                        // Set to -1 because the dot step still increments it, leaving it at 0 for
                        // the first byte of the next label.
                        labelByteIndex = -1
                    }
                }

                // A negative result means the joined labels sort before this rule, so the search
                // continues to its left; otherwise it resumes just past the rule's newline.
                if (compareResult < 0) {
                    high = start - 1
                } else if (compareResult > 0) {
                    low = ruleEnd + 1
                } else {
                    // Prefixes match: the lengths left over decide the direction
                    val ruleBytesLeft = ruleLength - ruleByteIndex
                    // Counts the label bytes not yet compared, including all later labels; the
                    // dots between them are not added to this count.
                    var labelBytesLeft = labels[currentLabel].size - labelByteIndex
                    for (i in currentLabel + 1 until labels.size) {
                        labelBytesLeft += labels[i].size
                    }
                    // When one side is a prefix of the other, the shorter sorts first, so fewer
                    // remaining label bytes means searching left.
                    if (labelBytesLeft < ruleBytesLeft) {
                        high = start - 1
                    } else if (labelBytesLeft > ruleBytesLeft) {
                        low = ruleEnd + 1
                    } else {
                        return String(rules, start, ruleLength, StandardCharsets.UTF_8)
                    }
                }
            }

            // Reached once the range is empty, meaning no rule equals the joined labels.
            return null
        }
    }

    constructor(mode: Int) {
        this.mode = mode
    }

    /**
     * Writes only the id 0 under the androidx display-mode key; nothing else goes into the bundle.
     */
    override fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("androidx.browser.trusted.displaymode.KEY_ID", 0)
        return result
    }

    /**
     * Instances made this way carry mode 17, which d and g handle with their default branches.
     */
    constructor(productDetails: JSONObject) {
        mode = 17
        productDetails.optString("billingPeriod")
        productDetails.optString("priceCurrencyCode")
        productDetails.optString("formattedPrice")
        productDetails.optLong("priceAmountMicros")
        productDetails.optInt("recurrenceMode")
        productDetails.optInt("billingCycleCount")
    }

    /**
     * Sets mode 27 and, as a side effect, replaces the shared companion client with a newly built
     * Retrofit instance.
     */
    constructor() {
        mode = 27
        val clientBuilder = OkHttpClient.Builder()
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // Application interceptors run in the order added, so the body-level logger wraps
        // RequestInterceptor and logs the request before that interceptor changes it.
        clientBuilder.interceptors().add(loggingInterceptor)
        val requestInterceptor = RequestInterceptor(1)
        clientBuilder.interceptors().add(requestInterceptor)
        val httpClient = clientBuilder.build()
        val apiBuilder = Retrofit.Builder()
        // Lenient Gson accepts JSON that strict parsing would reject, such as unquoted names.
        val converter = GsonConverterFactory.create(GsonBuilder().setLenient().create())
        apiBuilder.converterFactories().add(converter)
        apiBuilder.baseUrl("https://api.example/")
        apiBuilder.client(httpClient)
        client = apiBuilder.build()
    }

    /**
     * Always an empty set, so this node reports no descendants.
     */
    override fun descendants(): Set<*> {
        return emptySet<Any>()
    }

    /**
     * Rethrows the exception unchanged, so the corruption reaches the caller and no replacement
     * data is supplied.
     */
    override fun handleCorruption(e: CorruptionException): Any {
        throw e
    }

    /**
     * The SDK's default, which it keeps once made.
     */
    @Synchronized
    fun defaultErrorClassification(): FacebookRequestErrorClassification {
        return FacebookRequestErrorClassification.defaultErrorClassification
    }

    /**
     * Copies each configuration field into a framework-backed helper; the constructor's argument
     * order must be kept as written, with the two booleans last.
     */
    override fun create(configuration: OpenHelperConfig): OpenHelper {
        val name = configuration.name
        val callback = configuration.callback
        val context = configuration.context
        val useNoBackupDirectory = configuration.useNoBackupDirectory
        val allowDataLossOnRecovery = configuration.allowDataLossOnRecovery

        return FrameworkOpenHelper(context, name, callback, useNoBackupDirectory, allowDataLossOnRecovery)
    }

    /**
     * The source must be a non-null ParcelFileDescriptor; any other value, null included, makes
     * the cast throw before the retriever is touched.
     */
    override fun initialize(retriever: MediaMetadataRetriever, source: Any?) {
        return retriever.setDataSource((source as ParcelFileDescriptor).fileDescriptor)

    }

    /**
     * Position 0 is the centred page and -1 or 1 are one page to either side; every mode sets
     * alpha 0 outside that range.
     */
    override fun d(view: View, position: Float) {
        when (mode) {
            // Translating by -position × width counters the page's horizontal offset so pages turn
            // in place; at position -0.25 the page is scaled to 0.75 and rotated by 270 degrees.
            9 -> {
                view.translationX = -position * view.width
                // At exactly |position| 0.5 neither branch runs, so visibility and scale keep
                // their previous values.
                if (abs(position) < 0.5f) {
                    view.visibility = View.VISIBLE
                    view.scaleX = 1.0f - abs(position)
                    view.scaleY = 1.0f - abs(position)
                } else if (abs(position) > 0.5f) {
                    view.visibility = View.GONE
                }
                if (position < -1.0f) {
                    view.alpha = 0.0f
                } else if (position <= 0.0f) {
                    view.alpha = 1.0f
                    view.rotation = (1.0f - abs(position)) * 360.0f
                } else if (position <= 1.0f) {
                    view.alpha = 1.0f
                    view.rotation = (1.0f - abs(position)) * -360.0f
                } else {
                    view.alpha = 0.0f
                }
            }

            // Left pages pivot on their right edge and right pages on their left edge, so each
            // turns about the edge nearest the centre.
            10 -> {
                if (position < -1.0f) {
                    view.alpha = 0.0f
                } else if (position <= 0.0f) {
                    view.alpha = 1.0f
                    view.pivotX = view.width.toFloat()
                    view.rotationY = abs(position) * -90.0f
                } else if (position <= 1.0f) {
                    view.alpha = 1.0f
                    view.pivotX = 0.0f
                    view.rotationY = abs(position) * 90.0f
                } else {
                    view.alpha = 0.0f
                }
                if (abs(position) <= 0.5f) {
                    // Height shrinks with distance but never below 0.4; at position 0.8 it is 0.4,
                    // and beyond |1| it is left as it was.
                    view.scaleY = max(0.4f, 1.0f - abs(position))
                } else if (abs(position) <= 1.0f) {
                    view.scaleY = max(0.4f, 1.0f - abs(position))
                }
            }

            // Pivot on the left edge at mid-height; at position 0.5 rotationY is 60 degrees.
            11 -> {
                view.translationX = -position * view.width
                view.pivotX = 0.0f
                view.pivotY = (view.height / 2).toFloat()
                // A larger camera distance lessens the perspective stretch during the 120-degree
                // turn.
                view.cameraDistance = 20000.0f
                if (position < -1.0f) {
                    view.alpha = 0.0f
                } else if (position <= 0.0f) {
                    view.alpha = 1.0f
                    view.rotationY = abs(position) * -120.0f
                } else if (position <= 1.0f) {
                    view.alpha = 1.0f
                    view.rotationY = abs(position) * 120.0f
                } else {
                    view.alpha = 0.0f
                }
            }

            // Same scale and visibility rule as mode 9, without rotation or alpha changes.
            12 -> {
                view.translationX = -position * view.width
                if (abs(position) < 0.5f) {
                    view.visibility = View.VISIBLE
                    view.scaleX = 1.0f - abs(position)
                    view.scaleY = 1.0f - abs(position)
                } else if (abs(position) > 0.5f) {
                    view.visibility = View.GONE
                }
            }

            else -> {
                // The huge camera distance keeps the flip nearly flat; only pages strictly within
                // 0.5 of the centre stay visible, the rest are made invisible but keep their
                // layout space.
                view.translationX = -position * view.width
                view.cameraDistance = 1.0E9f
                if (position < 0.5f && position > -0.5f) {
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.INVISIBLE
                }
                if (position < -1.0f) {
                    view.alpha = 0.0f
                } else if (position <= 0.0f) {
                    view.alpha = 1.0f
                    // (2 - |position|) × 180 gives 360 at the centre and 270 at position -0.5;
                    // right-hand pages turn the opposite way.
                    view.rotationX = (1.0f - abs(position) + 1.0f) * 180.0f
                } else if (position <= 1.0f) {
                    view.alpha = 1.0f
                    view.rotationX = (1.0f - abs(position) + 1.0f) * -180.0f
                } else {
                    view.alpha = 0.0f
                }
            }
        }
    }

    /**
     * With enabled false nothing happens in either branch.
     */
    override fun g(enabled: Boolean) {
        when (mode) {
            // Failures in each guarded call are handed to CrashShield instead of propagating; a
            // class listed as disabled is skipped altogether.
            22 -> if (enabled) {
                var autoLogEnabled = false
                // If UserSettings is disabled or its setup throws, auto logging stays off and
                // nothing further runs.
                if (!CrashShield.disabledClasses.contains(UserSettings::class.java)) {
                    try {
                        UserSettings.initializeIfNeeded()
                        autoLogEnabled = UserSettings.autoLogAppEvents.isEnabled()
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(UserSettings::class.java, e)
                    }
                }
                if (autoLogEnabled) {
                    O_2.f()
                    val settings = com.facebook.internal.y_2.b(SdkConfig.applicationId)
                    // Continues only when the lookup for the application id returns a non-null
                    // result whose l flag is true.
                    if (settings != null && settings.l) {
                        val disabledClasses = CrashShield.disabledClasses
                        if (!disabledClasses.contains(AppEventsTracker::class.java)) {
                            try {
                                // start only once
                                if (!AppEventsTracker.enabled) {
                                    // The flag is set before scheduling, so a failure to schedule
                                    // does not cause a retry on a later call.
                                    AppEventsTracker.enabled = true
                                    if (!disabledClasses.contains(AppEventsTracker::class.java)) {
                                        try {
                                            // A scheduling failure is caught here, so the watcher
                                            // below still starts.
                                            SdkConfig.getExecutor().execute(BackgroundTask(16))
                                        } catch (e: Throwable) {
                                            CrashShield.handleThrowable(AppEventsTracker::class.java, e)
                                        }
                                    }
                                    // An exception from starting the watcher is caught by the
                                    // outer handler and reported against AppEventsTracker.
                                    AppEventsTracker.watcher.start()
                                }
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(AppEventsTracker::class.java, e)
                            }
                        }
                    }
                }
            }

            else -> if (enabled && !CrashShield.disabledClasses.contains(FeatureInitializer::class.java)) {
                try {
                    try {
                        // Any Exception is swallowed here without reporting; only Throwables that
                        // are not Exceptions, such as Errors, reach the outer CrashShield handler.
                        SdkConfig.getExecutor().execute(BackgroundTask(8))
                    } catch (e: Exception) {
                        // the task is skipped when it cannot be scheduled
                    }
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(FeatureInitializer::class.java, e)
                }
            }
        }

 }


}

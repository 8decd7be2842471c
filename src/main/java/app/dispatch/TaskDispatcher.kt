/*
 * Runs one action per instance, chosen by an integer tag, and casts three untyped arguments to the
 * types that action needs. Most tags pass the arguments on to a method or listener. Tag 12
 * downloads a URL into app storage and sends progress, the finished file or an error back through
 * the download bar's handler; tag 13 is the task it posts to deliver the file. Each action expects
 * its arguments in fixed positions, and a wrong type only fails when run executes, with a
 * ClassCastException. Instances share no state, and the fields never change after construction.
 */
package app.dispatch

import android.content.Context
import android.view.View
import android.webkit.WebView
import common.Helpers
import androidx.fragment.app.f_2
import androidx.fragment.app.j_2
import androidx.fragment.app.k0_2
import calls.CallHolder
import com.tornevo.core.activity.CoreYoutubePlayer2Activity
import com.tornevo.core.activity.DynamicLinksActivity
import com.tornevo.core.activity.NewStreamingActivity
import com.tornevo.core.activity.PlayerRecordYoutube2Activity
import com.tornevo.core.activity.StreamingActivity
import com.tornevo.core.activity.VideoDownloadActivity
import com.tornevo.core.activity.WebViewPlayerActivity
import com.tornevo.core.activity.WebViewPlayerActivityNew
import com.tornevo.core.model.VideoDownloadQuality
import com.tornevo.core.utils.DownloadProgress
import com.tornevo.core.utils.EmojiLoader
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.androidbrowserhelper.trusted.TwaLauncher
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.common.d_2
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import download.DownloadBar
import emoji.FontMetadataLoader
import emoji.LoadCallback
import emoji.MetadataLoader
import handlers.ErrorRunnable
import launcher.LauncherCallback
import listeners.DownloadCallback
import session.SessionHolder
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

/**
 * Runs one of several small tasks, chosen by [tag], on the three given arguments.
 */
class TaskDispatcher(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val tag: Int
) : Runnable {
    /**
     * Each call reads the tag again and repeats the action. Running a tag 12 instance a second
     * time after it succeeded finds the file already there and posts tag 13 at once.
     */
    override fun run() {
        // Any tag outside 0 to 25, negative ones included, falls through to the else branch that
        // loads emoji metadata.
        when (tag) {
            // If the call was canceled, the callback gets a new IOException instead of the
            // response in third, so each run reports exactly one of the two outcomes.
            0 -> {
                ((first as CallHolder).call as ForwardingCall).let { callB ->
                    if (callB.rawCall.isCanceled()) {
                        (second as HttpCallback).onFailure(callB, IOException("Canceled"))
                    } else {
                        (second as HttpCallback).onResponse(callB, third as ApiResponse)
                    }
                }
            }

            // The throwable in third reaches the callback unchanged, together with the same
            // wrapped call that tag 0 passes.
            1 -> {
                ((first as CallHolder).call as ForwardingCall).let { callB ->
                    (second as HttpCallback).onFailure(callB, third as Throwable)
                }
            }

            2 -> {
                val awaitingContainerChanges = first as MutableList<Any>
                val operation = second as k0_2
                // The contains check means the final state is applied at most once for each time
                // the operation is in the list; if it has already been removed, this run does
                // nothing.
                if (awaitingContainerChanges.contains(operation)) {
                    awaitingContainerChanges.remove(operation)
                    val view = operation.c.V_3
                    val state = operation.a
                    Helpers.applyFinalState(state, view)
                }
            }

            3 -> {
                val definedFragmentHolder = first as j_2
                val any = third as f_2
                // The view transition on the view in second is ended before the call on third
                // runs.
                definedFragmentHolder.a.endViewTransition(second as View)
                any.e()
            }

            // Tags 4 and 6 to 11 each start a download in one activity class with a quality
            // choice. Tags 4, 6, 8 and 9 take the activity first and the String second, while 7,
            // 10 and 11 take the String first, so posting code must follow each tag's order.
            4 -> {
                CoreYoutubePlayer2Activity.startDownload(
                    first as CoreYoutubePlayer2Activity,
                    second as String,
                    third as VideoDownloadQuality
                )
            }

            5 -> {
                // Not a download: the activity and two strings go to its link handler.
                DynamicLinksActivity.handleLink(
                    first as DynamicLinksActivity,
                    second as String,
                    third as String
                )
            }

            6 -> {
                NewStreamingActivity.startDownload(
                    first as NewStreamingActivity,
                    second as String,
                    third as VideoDownloadQuality
                )
            }

            7 -> {
                PlayerRecordYoutube2Activity.startDownload(
                    first as String,
                    second as PlayerRecordYoutube2Activity,
                    third as VideoDownloadQuality
                )
            }

            8 -> {
                StreamingActivity.startDownload(
                    first as StreamingActivity,
                    second as String,
                    third as VideoDownloadQuality
                )
            }

            9 -> {
                VideoDownloadActivity.startDownload(
                    first as VideoDownloadActivity,
                    second as String,
                    third as VideoDownloadQuality
                )
            }

            10 -> {
                WebViewPlayerActivity.startDownload(
                    first as String,
                    second as WebViewPlayerActivity,
                    third as VideoDownloadQuality
                )
            }

            11 -> {
                WebViewPlayerActivityNew.startDownload(
                    first as String,
                    second as WebViewPlayerActivityNew,
                    third as VideoDownloadQuality
                )
            }

            // The whole download blocks inside run, and network I/O on Android's main thread is
            // rejected, so this tag has to run on a worker thread; results go back through the
            // bar's handler.
            12 -> {
                val downloadBar = first as DownloadBar
                val outPath = second as String
                val imageUrl = third as String
                // Declared outside the try so every catch can close whatever stream was opened; it
                // stays null when the file already exists.
                var outputStream: FileOutputStream? = null
                try {
                    val file = File(downloadBar.context.filesDir, outPath)
                    // An existing file counts as already downloaded: it goes to the callback with
                    // no network access and no size check.
                    if (file.exists()) {
                        val handler = downloadBar.handler
                        // With no handler, nothing is posted and the callback never hears about
                        // the file.
                        handler?.post(
                            TaskDispatcher(
                                downloadBar,
                                imageUrl,
                                file,
                                13
                            )
                        )
                    } else {
                        file.delete()
                        outputStream = FileOutputStream(file)
                        val openConnection =
                            FirebasePerfUrlConnection.instrument(URL(imageUrl).openConnection()) as HttpURLConnection
                        // contentLength is -1 when the server sends no length, and that value goes
                        // into the progress reports unchanged.
                        val fileLength = openConnection.contentLength
                        val buffer = ByteArray(1024)
                        val bufferedInputStream = BufferedInputStream(openConnection.inputStream)
                        var bytesSinceUpdate = 0
                        var totalRead = 0
                        while (true) {
                            val read = bufferedInputStream.read(buffer)
                            // read returns -1 at end of stream; a 0 also ends the loop here.
                            if (read <= 0) break
                            totalRead += read
                            outputStream.write(buffer, 0, read)
                            bytesSinceUpdate += read
                            // report progress about every 150 KiB
                            if (bytesSinceUpdate > 153600) {
                                // With full 1024-byte reads, the counter first goes above 153600
                                // after 151 reads (151 × 1024 = 154624), so the first update
                                // reports totalRead 154624. The counter then restarts at zero
                                // instead of carrying over the excess.
                                downloadBar.handler?.post(
                                    DownloadProgress(downloadBar, totalRead, fileLength, 0)
                                )
                                bytesSinceUpdate = 0
                            }
                        }
                        bufferedInputStream.close()
                        openConnection.disconnect()
                        // The file is closed before success is posted, so a failed close is
                        // reported as an error only.
                        outputStream.close()
                        // Success goes out as tag 13 with the same URL and file, the same path an
                        // existing file takes.
                        val handler2 = downloadBar.handler
                        handler2?.post(
                            TaskDispatcher(
                                downloadBar,
                                imageUrl,
                                file,
                                13
                            )
                        )
                        try {
                            outputStream.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                } catch (ex: MalformedURLException) {
                    // MalformedURLException extends IOException, so it must be caught before the
                    // IOException branch to reach this one; both branches post the same
                    // ErrorRunnable and clean up the same way.
                    val handler2 = downloadBar.handler
                    handler2?.post(ErrorRunnable(10, downloadBar, ex))
                    try {
                        outputStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    // A partial or empty file is removed, so a later run does not take it as
                    // already downloaded.
                    File(downloadBar.context.filesDir, outPath).delete()
                } catch (ex2: IOException) {
                    val handler1 = downloadBar.handler
                    handler1?.post(ErrorRunnable(10, downloadBar, ex2))
                    try {
                        outputStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    File(downloadBar.context.filesDir, outPath).delete()
                } catch (throwable: Throwable) {
                    // Any other throwable closes the stream and is rethrown to the thread running
                    // this task; nothing is posted to the handler in that case.
                    try {
                        outputStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    throw throwable
                }
            }

            13 -> {
                val binding = first as DownloadBar
                val url = second as String
                // The instance holds the URL second and the file third, while the callback takes
                // the file first and the URL second.
                val file = third as File
                (binding.callback as DownloadCallback).onDownloaded(file, url)
            }

            // Tags 14 and 17 pass a new input format and its decoder reuse evaluation to the
            // renderer listener held by the dispatcher, for audio and video.
            14 -> {
                val dispatcher = first as AudioRendererEventListener.EventDispatcher
                val audioRendererEventListener = dispatcher.b
                val format = second as Format
                val decoderReuseEvaluation = third as DecoderReuseEvaluation

                Util.a
                audioRendererEventListener.onAudioInputFormatChanged(format, decoderReuseEvaluation)
            }

            15 -> {
                // Tags 15 and 16 combine values stored in the dispatcher with the error or load
                // data in third and hand them to the listener given in second, not to one held by
                // the dispatcher.
                val dispatcher = first as DrmSessionEventListener.EventDispatcher
                val drmSessionEventListener = second as DrmSessionEventListener
                val windowIndex = dispatcher.a
                val mediaPeriodID = dispatcher.b
                drmSessionEventListener.onDrmSessionManagerError(windowIndex, mediaPeriodID, third as Exception)
            }

            16 -> {
                val dispatcher = first as MediaSourceEventListener.EventDispatcher
                val mediaSourceEventListener = second as MediaSourceEventListener
                val windowIndex = dispatcher.a
                val mediaPeriodID = dispatcher.b
                mediaSourceEventListener.e(windowIndex, mediaPeriodID, third as MediaLoadData)
            }

            17 -> {
                val dispatcher = first as VideoRendererEventListener.EventDispatcher
                val videoRendererEventListener = dispatcher.b
                val format = second as Format
                val decoderReuseEvaluation = third as DecoderReuseEvaluation
                Util.a
                videoRendererEventListener.onVideoInputFormatChanged(format, decoderReuseEvaluation)
            }

            18 -> {
                (first as TwaLauncher).a(
                    second as SessionHolder,
                    third as LauncherCallback
                )
            }

            // The callable runs right here, and the task it returns is continued on the executor.
            // If call throws before any task exists, the completion source fails with that
            // exception directly, so a synchronous failure still reaches whoever waits on the
            // source.
            19 -> (first as Callable<Task<Any>>).also {
                val executor = second as Executor
                val taskCompletionSource = third as TaskCompletionSource<Any>
                Utils.a
                try {
                    it.call()
                        .continueWith(executor, d_2(1, taskCompletionSource))
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }

            20 -> {
                val sessionManager = first as SessionManager
                val context = second as Context
                val perfSession = third as PerfSession
                // Delegates to a static helper on SessionManager, with the manager, context and
                // session in that order.
                SessionManager.b(sessionManager, context, perfSession)
            }

            // Tags 21, 22 and 23 share one shape: a new PerfMetric builder gets exactly one metric
            // (gauge, trace or network request) and goes to the transport manager with the process
            // state. Only the call that attaches the metric differs between them.
            21 -> {
                val transportManager = first as TransportManager
                val gaugeMetric = second as GaugeMetric
                val applicationProcessState = third as ApplicationProcessState

                TransportManager.E
                val builder = PerfMetric.U()
                builder.r()
                PerfMetric.P(builder.b as PerfMetric, gaugeMetric)
                transportManager.d(builder, applicationProcessState)
            }

            22 -> {
                val transportManager = first as TransportManager
                val traceMetric = second as TraceMetric
                val applicationProcessState = third as ApplicationProcessState

                TransportManager.E
                val builder = PerfMetric.U()
                builder.r()
                PerfMetric.Q(builder.b as PerfMetric, traceMetric)
                transportManager.d(builder, applicationProcessState)
            }

            23 -> {
                val transportManager = first as TransportManager
                val networkRequestMetric = second as NetworkRequestMetric
                val applicationProcessState = third as ApplicationProcessState

                TransportManager.E
                val builder = PerfMetric.U()
                builder.r()
                PerfMetric.R(builder.b as PerfMetric, networkRequestMetric)
                transportManager.d(builder, applicationProcessState)
            }

            24 -> {
                val biConsumer = first as BiConsumer<String, Any>
                val key = second as String
                ConfigGetParameterHandler.e
                // The ConfigContainer in third is passed as the value for the key, though the
                // consumer's value type is Any.
                biConsumer.accept(
                    key, third as ConfigContainer
                )
            }

            25 -> {
                val webView = first as WebView
                val functionName = second as String
                val stringArgs = third as List<*>
                // The arguments are joined with commas without quoting or escaping, so each
                // element's text must already be a valid JavaScript expression. For example,
                // functionName play with list [1, 'a'] gives javascript:play(1,'a'), and an empty
                // list gives javascript:play().
                val script = "javascript:$functionName(${stringArgs.joinToString(",")})"
                webView.loadUrl(script)
            }

            else ->
            {
                val emojiLoader = first as EmojiLoader
                val loaderCallback = second as com.bumptech.glide.d_2
                val executor = third as ThreadPoolExecutor
                // Every error ends in the catch below, including the missing-provider exception
                // thrown here. The callback gets the error and the executor is shut down, so it
                // cannot be reused for a later load.
                try {
                    val context = emojiLoader.context
                    val config = com.bumptech.glide.c_2.c(context)
                    if (config == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val fontLoader = config.b as FontMetadataLoader
                    // The executor is assigned under the loader's lock, and this happens before
                    // load is called.
                    synchronized(fontLoader.lock) {
                        fontLoader.executor = executor
                    }
                    (config.b as MetadataLoader).load(LoadCallback(loaderCallback, executor))
                } catch (e: Throwable) {
                    loaderCallback.g(e)
                    executor.shutdown()
                }
            }
        }
    }
}

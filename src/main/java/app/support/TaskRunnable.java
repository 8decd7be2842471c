/*
 * Runs one of several unrelated jobs chosen by kind, with target and argument read differently in
 * each case, so callers must pair the kind with the right object types. Kinds 0 and 1 serve
 * StudyMaterialBinding's indexing: 0 replaces its Timer and starts a repeating TimerTask, 1
 * derives a digest of a tree string and uploads the tree unless the server already accepted the
 * same one. The other kinds deliver a loader result, redraw a seekbar, reset voice player
 * controls, send a logged event, resume a suspended continuation, report a failure to a listener,
 * and, in the default branch, drain a LimitedDispatcher's queue in batches.
 */
package app.support;

import androiddispatch.HandlerDispatcher;

import app.download.DownloadUnzipHelper;

import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ProgressBar;

import com.facebook.internal.O_2;
import com.facebook.internal.e0_2;
import com.google.android.gms.auth.api.signin.internal.zbc;
import com.google.android.gms.tasks.OnFailureListener;

import coroutines.CoroutineHelpers;

import dispatch.LimitedDispatcher;

import errorguard.ErrorReporter;

import events.LoggedEvent;

import eventsend.EventSender;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

import livedata.LoaderResultData;

import loaders.LoadTask;

import me.jagar.chatvoiceplayerlibrary.PlayerVisualizerSeekbar;
import me.jagar.chatvoiceplayerlibrary.VoicePlayerView;
import me.jagar.chatvoiceplayerlibrary.e_2;

import sdk.ApiRequest;
import sdk.DebugFlags;
import sdk.PagesBinding;
import sdk.SessionToken;


import visualizer.SeekbarHolder;

public final class TaskRunnable implements Runnable {
    /**
     * Meaning depends on kind; kinds 6 and 8 use target and argument for swapped roles,
     * continuation and dispatcher.
     */
    public final Object target;
    /**
     * Not final because the default branch replaces it with each next queued task it pulls.
     */
    public Object argument;
    public final int kind;

    /**
     * Takes argument before target, the reverse of the three-argument constructor, so swapping the
     * two silently mismatches the casts in run.
     */
    public TaskRunnable(int kind, Object argument, Object target, boolean flag) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }


    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            case 0:
                StudyMaterialBinding binding = (StudyMaterialBinding) this.target;
                if (ErrorReporter.disabledObjects.contains(this)) {
                    return;
                }
                try {
                    try {
                        // Any previous timer is cancelled first, so rerunning kind 0 never leaves
                        // two timers firing.
                        if (StudyMaterialBinding.getTimer(binding) != null) {
                            StudyMaterialBinding.getTimer(binding).cancel();
                        }
                        if (!ErrorReporter.disabledObjects.contains(StudyMaterialBinding.class)) {
                            try {
                                // Clearing the stored digest makes the next kind-1 run upload the
                                // tree even if it matches what was sent before.
                                binding.cache = null;
                            } catch (Throwable e) {
                                ErrorReporter.handleThrowable(StudyMaterialBinding.class, e);
                            }
                        }
                        Timer timer = new Timer();
                        if (!ErrorReporter.disabledObjects.contains(StudyMaterialBinding.class)) {
                            try {
                                // The new Timer is stored before scheduling so a later kind-0 run
                                // can find and cancel it.
                                binding.state = timer;
                            } catch (Throwable e) {
                                ErrorReporter.handleThrowable(StudyMaterialBinding.class, e);
                            }
                        }
                        // Fires at once, then every 1000 ms at fixed rate. A TimerTask can be
                        // scheduled only once, so reusing the same task throws
                        // IllegalStateException, which the Exception catch absorbs, as it does the
                        // NullPointerException when getTimer returns null.
                        StudyMaterialBinding.getTimer(binding).scheduleAtFixedRate((TimerTask) this.argument, 0L, 1000L);
                    } catch (Exception e) {
                        StudyMaterialBinding.getLogTag();
                    }
                } catch (Throwable e) {
                    ErrorReporter.handleThrowable(this, e);
                }
                break;
            case 1:
                if (!ErrorReporter.disabledObjects.contains(this)) {
                    try {
                        // The digest comes from the tree string's bytes in the platform default
                        // charset and is compared with the digest the binding last stored.
                        String messageDigest = e0_2.r("MD5", ((String) this.argument).getBytes());
                        Date date = SessionToken.DEFAULT_DATE;
                        SessionToken token = (SessionToken) PagesBinding.getInstance().currentToken;
                        // When no digest is produced, the duplicate check is skipped and the tree
                        // is uploaded.
                        if (messageDigest != null) {
                            StudyMaterialBinding indexer = (StudyMaterialBinding) this.target;
                            String lastDigest = null;
                            if (!ErrorReporter.disabledObjects.contains(StudyMaterialBinding.class)) {
                                try {
                                    lastDigest = (String) indexer.cache;
                                } catch (Throwable e) {
                                    ErrorReporter.handleThrowable(StudyMaterialBinding.class, e);
                                }
                            }
                            // the same tree was already sent
                            if (messageDigest.equals(lastDigest)) {
                                return;
                            }
                        }
                        String str = (String) this.argument;
                        HashSet flagSet = DebugFlags.flagSet;
                        O_2.f();
                        // The request is null when the tree is null or indexing helpers are
                        // disabled; handleIndexingResponse returns at once on null.
                        ApiRequest createIndexRequest = StudyMaterialBinding.createIndexRequest(str, token, DebugFlags.basePath);
                        ((StudyMaterialBinding) this.target).handleIndexingResponse(createIndexRequest, messageDigest);
                    } catch (Throwable e) {
                        ErrorReporter.handleThrowable(this, e);
                    }
                }
                break;
            case 2:
                LoadTask task = (LoadTask) this.target;
                Object obj = this.argument;
                // A cancelled task only clears loader.i, when it still points at this task, and
                // calls b(); its result is never delivered.
                if (task.cancelled.get()) {
                    zbc loader = task.loader;
                    if (loader.i == task) {
                        SystemClock.uptimeMillis();
                        loader.i = null;
                        loader.b();
                    }
                } else {
                    zbc loader = task.loader;
                    // A result is delivered only when this task is still loader.h and loader.d is
                    // false; a stale task that is loader.i is handled like a cancelled one.
                    if (loader.h != task) {
                        if (loader.i == task) {
                            SystemClock.uptimeMillis();
                            loader.i = null;
                            loader.b();
                        }
                    } else if (!loader.d) {
                        SystemClock.uptimeMillis();
                        loader.h = null;
                        LoaderResultData data = loader.b;
                        if (data != null) {
                            // Uses setValue when already on the main looper and postValue
                            // otherwise.
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                data.setValue(obj);
                            } else {
                                data.postValue(obj);
                            }
                        }
                    }
                }
                // Status 3 is set on every path, whether or not the result was delivered.
                task.status = 3;
                break;
            case 3:
                SeekbarHolder holder = (SeekbarHolder) this.target;
                ((PlayerVisualizerSeekbar) holder.seekbar).setBytes((byte[]) this.argument);
                ((PlayerVisualizerSeekbar) holder.seekbar).invalidate();
                break;
            case 4:
                e_2 listener = (e_2) this.target;
                ProgressBar progressBar = listener.b.seekBar;
                MediaPlayer mediaPlayer = (MediaPlayer) this.argument;
                String sb3;
                StringBuilder sb2;
                // The player's duration in ms becomes each bar's max, and progress resets to 0.
                progressBar.setMax(mediaPlayer.getDuration());
                listener.b.seekBar.setProgress(0);
                if (listener.b.seekbarV.getVisibility() == View.VISIBLE) {
                    listener.b.seekbarV.setMax(mediaPlayer.getDuration());
                    listener.b.seekbarV.setProgress(0);
                }
                // The pause icon is swapped for the play icon only when it is currently shown.
                if (listener.b.imgPause.getVisibility() == View.VISIBLE) {
                    listener.b.imgPause.setVisibility(View.GONE);
                    listener.b.imgPlay.setVisibility(View.VISIBLE);
                }
                StringBuilder sb = new StringBuilder();
                sb.append("00:00:00/");
                sb2 = sb;
                // Integer division truncates to whole seconds: a duration of 125900 ms is passed
                // as 125.
                sb2.append(VoicePlayerView.convertSecondsToHMmSs(mediaPlayer.getDuration() / 1000));
                sb3 = sb2.toString();
                listener.b.txtProcess.setText(sb3);
                break;
            case 5:
                if (!ErrorReporter.disabledObjects.contains(this)) {
                    try {
                        String str2 = (String) this.argument;
                        // The event is wrapped in a one-element list and sent with the string
                        // argument; failures in EventSender are reported against EventSender,
                        // others against this runnable.
                        List asList = Arrays.asList(new LoggedEvent[]{(LoggedEvent) this.target});
                        if (!ErrorReporter.disabledObjects.contains(EventSender.class)) {
                            try {
                                EventSender.send(2, str2, asList);
                            } catch (Throwable e) {
                                ErrorReporter.handleThrowable(EventSender.class, e);
                            }
                        }
                    } catch (Throwable e) {
                        ErrorReporter.handleThrowable(this, e);
                    }
                }
                break;
            case 6:
                ((CancellableContinuation) this.target).resumeUndispatched((CoroutineDispatcher) this.argument, Unit.INSTANCE);
                break;
            case 7:
                ((OnFailureListener) ((DownloadUnzipHelper) this.target).second).onFailure((Exception) this.argument);
                break;
            case 8:
                ((CancellableContinuation) this.argument).resumeUndispatched((HandlerDispatcher) this.target, Unit.INSTANCE);
                break;
            default:
                LimitedDispatcher limited;
                int count = 0;
                // runs queued tasks, yielding back to the dispatcher after 16 of them
                do {
                    try {
                        ((Runnable) this.argument).run();
                    } catch (Throwable e) {
                        // A failing task is reported and the drain goes on, so one exception does
                        // not stall the queue.
                        CoroutineHelpers.handleException(EmptyCoroutineContext.INSTANCE, e);
                    }
                    limited = (LimitedDispatcher) this.target;
                    Runnable runnable = limited.nextTask();
                    // An empty queue ends the drain without re-dispatching.
                    if (runnable == null) {
                        return;
                    }
                    this.argument = runnable;
                } while (++count < 16 || !limited.dispatcher.isDispatchNeeded(limited));
                // Re-dispatching this runnable, not the task, resumes the drain later with the
                // pending task and a fresh count of 0.
                limited.dispatcher.dispatch(limited, this);
                break;
        }
    }
}

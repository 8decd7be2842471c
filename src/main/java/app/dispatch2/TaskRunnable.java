/*
 * Packs many unrelated deferred actions into one Runnable: the int type picks a branch of run(),
 * and each branch casts target and argument to the classes it needs. The branches cover login
 * event logging, activity recreation, font and GIF callbacks, worker and foreground-work steps,
 * list diff dispatch, billing results and timeouts, PDF render callbacks, a slider timer, and
 * request batch callbacks. Several branches share a crash guard: they skip the run once this
 * instance is in ErrorReporter.crashingObjects and send any throwable to ErrorReporter.handle.
 * Branches 22 and 23 chain: 23 posts a new type-22 instance to the UI thread with itself as
 * target.
 */
package app.dispatch2;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.N_2;
import androidx.work.Worker;

import captions.CaptionBinding;
import compat.ActivityRecreation;
import compat.RecreationTracker;
import events.BatchCallback;
import events.DebugFlags;
import events.RequestBatch;
import events.RequestCallback;
import events.RequestResponse;
import foreground.ForegroundDispatcher;
import future.CancelledState;
import future.SettableResult;
import guard.ErrorReporter;
import ids.WorkIds;
import inputs.TextInputObserver;
import model.EventLogger;
import model.WorkSpecEntry;
import pdf.PageSegment;
import scheduling.DelayedScheduleTracker;
import utils.DefaultForegroundSetter;
import utils.ForegroundUpdateTask;
import utils.ForegroundWorkRunnable;
import utils.SerialRunner;
import work.BillingResponseHandler;
import work.WorkerRunner;
import workapi.ForegroundDetails;
import workapi.WorkLogger;

import com.tornevo.core.activity.SliderTimer;
import com.tornevo.core.youtube.YTubePlayerView;
import com.facebook.internal.j0_2;
import com.facebook.internal.k0_2;
import com.facebook.login.widget.LoginButton;
import com.github.barteksc.pdfviewer.exception.PageRenderingException;
import com.github.islamkhsh.CardSliderViewPager;
import com.github.islamkhsh.viewpager2.ViewPager2;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Future;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import app.poll.PurchaseHandler;

import pl.droidsonroids.gif.GifTextureView;

/**
 * Each instance runs only the branch fixed at construction, so the caller must pair type with a
 * target and argument of the classes that branch casts to. Otherwise run() throws
 * ClassCastException, which the guarded branches report instead of throwing.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Values 0 through 28 have their own cases, and any other value runs the EditText observer
     * branch.
     */
    public final int type;
    /**
     * What target and argument hold depends on type; each case shows the classes they are cast to.
     */
    public final Object target;
    public final Object argument;

    public TaskRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    // Same as the three-argument constructor, with the two objects given in the other order.
    public TaskRunnable(int type, Object argument, Object target, boolean flag) {
        this.type = type;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Runs the wrapped task, then in a finally asks the serial runner, under its lock, to schedule
     * the next task. A task that throws still lets later tasks start, and its exception still
     * reaches the caller.
     */
    private final void runThenRelease() {
        try {
            ((Runnable) this.target).run();
        } finally {
            SerialRunner serialRunner = (SerialRunner) this.argument;
            synchronized (serialRunner.lock) {
                serialRunner.scheduleNext();
            }
        }
    }

    @Override
    public final void run() {
        int nextItem;
        switch (this.type) {
            case 0:
                // Crash guard: once this instance is listed in crashingObjects the action is
                // skipped entirely. The same check heads cases 22, 23, 27, 28 and the default
                // branch.
                if (ErrorReporter.crashingObjects.contains(this)) {
                    return;
                }
                try {
                    // Reads the login logger's event logger under its own class-level guard, then
                    // logs the argument bundle as an implicit heartbeat event.
                    LoginEventLogger loginLogger = (LoginEventLogger) this.target;
                    EventLogger eventLogger = null;
                    if (!ErrorReporter.crashingObjects.contains(LoginEventLogger.class)) {
                        try {
                            eventLogger = loginLogger.appEventsLogger;
                        } catch (Throwable error) {
                            ErrorReporter.handle(LoginEventLogger.class, error);
                        }
                    }
                    eventLogger.logImplicitly((Bundle) this.argument, "fb_mobile_login_heartbeat");
                    return;
                } catch (Throwable error) {
                    // Any throwable from the casts or the logging call is reported against this
                    // instance instead of reaching the thread that runs the task.
                    ErrorReporter.handle(this, error);
                    return;
                }
            // Stores the target as the tracker's current activity with no type check, since it
            // stays a plain Object.
            case 1:
                ((RecreationTracker) this.argument).currentActivity = this.target;
                return;
            // Removes the target tracker from the argument application's lifecycle callbacks.
            case 2:
                ((Application) this.argument).unregisterActivityLifecycleCallbacks((RecreationTracker) this.target);
                return;
            case 3:
                // The target is passed as the token and the argument is the receiver of the
                // reflective stop call.
                Object token = this.target;
                Object receiver = this.argument;
                try {
                    // Prefers the reflected stop method that also takes a reason string, and falls
                    // back to the two-argument form when that method was not found; both get false
                    // as the flag.
                    Method stopWithReason = ActivityRecreation.performStopWithReason;
                    if (stopWithReason != null) {
                        stopWithReason.invoke(receiver, token, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ActivityRecreation.performStop.invoke(receiver, token, Boolean.FALSE);
                    }
                    return;
                } catch (RuntimeException exception) {
                    // Only an exception of exactly class RuntimeException whose message begins
                    // with "Unable to stop" is rethrown. Subclasses, other messages and every
                    // other throwable, including reflection failures, end the task quietly.
                    if (exception.getClass() == RuntimeException.class && exception.getMessage() != null && exception.getMessage().startsWith("Unable to stop")) {
                        throw exception;
                    }
                    return;
                } catch (Throwable ignored) {
                    return;
                }
            case 4:
                ((GifTextureView) this.argument).updateTextureViewSize(((pl.droidsonroids.gif.d_2) this.target).b);
                return;
            case 5:
                // Resumes the argument continuation, through its interceptor, with the
                // target exception as its failure result.
                IntrinsicsKt.intercepted((Continuation) this.argument).resumeWith(ResultKt.createFailure((Exception) this.target));
                return;
            case 6:
                // The binding's callback is read as a font callback and may be null, in which case
                // the retrieved typeface is dropped.
                ResourcesCompat.FontCallback fontListener = (ResourcesCompat.FontCallback) ((CaptionBinding) this.argument).callback;
                if (fontListener != null) {
                    fontListener.onFontRetrieved((Typeface) this.target);
                    return;
                }
                return;
            // Hands the target to the consumer as is, with no null check on either.
            case 7:
                ((Consumer) this.argument).accept(this.target);
                return;
            case 8:
                // This branch always fails the argument result. getClass only forces a
                // NullPointerException for a null worker; otherwise the IllegalStateException is
                // thrown. Both land in the catch, which stores the error rather than propagating
                // it.
                try {
                    ((Worker) this.target).getClass();
                    throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for \n `getForegroundInfo()`");
                } catch (Throwable error) {
                    ((SettableResult) this.argument).fail(error);
                    return;
                }
            case 9:
                // Nothing is done once the runner's result future holds a cancelled state, so a
                // cancelled run never waits on the argument future.
                if (((WorkerRunner) this.target).resultFuture.value instanceof CancelledState) {
                    return;
                }
                // get blocks this thread until the argument future completes and rethrows its
                // failure, which the catch turns into a failure of the runner's result future.
                try {
                    ((ListenableFuture) this.argument).get();
                    WorkLogger logger = WorkLogger.get();
                    int tag = WorkerRunner.tagId;
                    String workerClassName = ((WorkerRunner) this.target).workSpec.workerClassName;
                    logger.getClass();
                    WorkerRunner runner = (WorkerRunner) this.target;
                    // The runner's result future is bound to the worker's d result only after the
                    // argument future has succeeded.
                    runner.resultFuture.bind(runner.worker.d());
                    return;
                } catch (Throwable error) {
                    ((WorkerRunner) this.target).resultFuture.fail(error);
                    return;
                }
            case 10:
                WorkLogger schedulerLogger = WorkLogger.get();
                int trackerTag = DelayedScheduleTracker.tagId;
                // Schedules the argument work spec through the tracker's scheduler, on whatever
                // thread runs this task.
                WorkSpecEntry workSpec = (WorkSpecEntry) this.argument;
                String workSpecId = workSpec.id;
                schedulerLogger.getClass();
                ((DelayedScheduleTracker) this.target).scheduler.schedule(workSpec);
                return;
            case 11:
                ForegroundDispatcher dispatcher = (ForegroundDispatcher) this.target;
                // Looks the argument id up in the work spec store. A missing spec, or one without
                // constraints, leaves the dispatcher untouched.
                WorkSpecEntry foundSpec = dispatcher.workManager.workSpecStore.findById((String) this.argument);
                if (foundSpec != null && foundSpec.hasConstraints()) {
                    // All three updates happen under the dispatcher's lock so the map, the tracked
                    // collection and the constraints tracker stay in step. The constraints tracker
                    // gets the whole tracked collection, not just the new spec.
                    synchronized (dispatcher.lock) {
                        dispatcher.workSpecsById.put(WorkIds.generationalIdOf(foundSpec), foundSpec);
                        dispatcher.trackedWorkSpecs.add(foundSpec);
                        dispatcher.constraintsTracker.replace(dispatcher.trackedWorkSpecs);
                    }
                    return;
                }
                return;
            case 12:
                runThenRelease();
                return;
            case 13:
                // As in case 9, a cancelled future ends the branch before it waits on the
                // argument.
                if (((ForegroundWorkRunnable) this.target).future.value instanceof CancelledState) {
                    return;
                }
                try {
                    // get waits for the argument result. A null value becomes an
                    // IllegalStateException naming the worker class, which fails the runnable's
                    // future through the catch.
                    ForegroundDetails foregroundDetails = (ForegroundDetails) ((SettableResult) this.argument).get();
                    if (foregroundDetails == null) {
                        throw new IllegalStateException("Worker was marked important (" + ((ForegroundWorkRunnable) this.target).workSpec.workerClassName + ") but did not provide ForegroundInfo");
                    }
                    WorkLogger logger = WorkLogger.get();
                    int tag = ForegroundWorkRunnable.tagId;
                    String workerClassName = ((ForegroundWorkRunnable) this.target).workSpec.workerClassName;
                    logger.getClass();
                    ForegroundWorkRunnable foregroundRunnable = (ForegroundWorkRunnable) this.target;
                    SettableResult resultFuture = foregroundRunnable.future;
                    Context context = foregroundRunnable.context;
                    UUID workId = foregroundRunnable.worker.b.a;
                    DefaultForegroundSetter foregroundSetter = (DefaultForegroundSetter) foregroundRunnable.foregroundSetter;
                    foregroundSetter.getClass();
                    // The foreground update runs on the setter's task executor against a fresh
                    // result, and the runnable's future is bound to that result instead of being
                    // completed here.
                    SettableResult updateFuture = new SettableResult();
                    ForegroundUpdateTask updateTask = new ForegroundUpdateTask(foregroundSetter, updateFuture, workId, foregroundDetails, context, 0);
                    foregroundSetter.taskExecutor.execute(updateTask);
                    resultFuture.bind(updateFuture);
                    return;
                } catch (Throwable error) {
                    ((ForegroundWorkRunnable) this.target).future.fail(error);
                    return;
                }
            case 14:
                androidx.recyclerview.widget.e_2 diffTask = (androidx.recyclerview.widget.e_2) this.target;
                androidx.recyclerview.widget.g_2 differ = diffTask.e;
                // Proceeds only while the differ's g still equals the task's c. When they differ,
                // the computed result is discarded and neither the lists nor the callbacks are
                // touched.
                if (differ.g == diffTask.c) {
                    // Publishes the task's b as the differ's list, and an unmodifiable view of it,
                    // before any update is dispatched.
                    differ.f = Collections.unmodifiableList(differ.e = diffTask.b);
                    androidx.recyclerview.widget.r_2 diffResult = (androidx.recyclerview.widget.r_2) this.argument;
                    diffResult.getClass();
                    N_2 listCallback = differ.a;
                    // Reuses the list callback when it already is an h_2 and wraps it otherwise,
                    // so every call below goes through one h_2 whose e runs once at the end.
                    androidx.recyclerview.widget.h_2 batchingCallback = listCallback instanceof androidx.recyclerview.widget.h_2 ? (androidx.recyclerview.widget.h_2) listCallback : new androidx.recyclerview.widget.h_2((androidx.recyclerview.widget.c_2) listCallback);
                    // Holds entries seen on one side whose partner index has not been reached yet;
                    // r_2.a is consulted with a position and a side flag before a new entry is
                    // added.
                    ArrayDeque postponedUpdates = new ArrayDeque();
                    List diagonals = diffResult.a;
                    // Walks the diagonals from last to first while posX and posY move backwards
                    // from diffResult.e and diffResult.f. currentListSize starts equal to posX and
                    // is adjusted as callbacks run.
                    int diagonalIndex = diagonals.size() - 1;
                    int currentListSize = diffResult.e;
                    int posY = diffResult.f;
                    int posX = currentListSize;
                    while (diagonalIndex >= 0) {
                        androidx.recyclerview.widget.q_2 diagonal = (androidx.recyclerview.widget.q_2) diagonals.get(diagonalIndex);
                        int diagonalSize = diagonal.c;
                        int endX = diagonal.a + diagonalSize;
                        int endY = diagonal.b + diagonalSize;
                        // Every old-side index between this diagonal's end and posX is handled
                        // before the new side.
                        while (posX > endX) {
                            posX--;
                            int status = diffResult.b[posX];
                            // A nonzero status & 12 means the entry carries a partner index in the
                            // bits above the low four, read with status >> 4.
                            if ((status & 12) != 0) {
                                int newPosition = status >> 4;
                                androidx.recyclerview.widget.s_2 update = androidx.recyclerview.widget.r_2.a(postponedUpdates, newPosition, false);
                                if (update != null) {
                                    // Stored entries hold an offset from the list end and are
                                    // converted back here: with currentListSize 6 and stored value
                                    // 1, the position is 6 - 1 - 1 = 4.
                                    int updatedPosition = (currentListSize - update.b) - 1;
                                    batchingCallback.a(posX, updatedPosition);
                                    if ((status & 4) != 0) {
                                        // When bit 4 is also set, the index pair goes to
                                        // diffResult.d.g, followed by a single-item d call at the
                                        // converted position.
                                        diffResult.d.g(posX, newPosition);
                                        batchingCallback.d(updatedPosition, 1);
                                    }
                                } else {
                                    // With no stored partner, the entry is postponed with posX and
                                    // its distance from the end; for example, posX 3 with size 5
                                    // stores 5 - 3 - 1 = 1.
                                    postponedUpdates.add(new androidx.recyclerview.widget.s_2(posX, currentListSize - posX - 1, true));
                                }
                            } else {
                                // Entries without partner bits go to c one at a time, and each
                                // shrinks currentListSize by one.
                                batchingCallback.c(posX, 1);
                                currentListSize--;
                            }
                        }
                        // The new side mirrors the old-side loop, but its unpartnered entries go
                        // to b and grow currentListSize.
                        while (posY > endY) {
                            posY--;
                            int status = diffResult.c[posY];
                            if ((status & 12) != 0) {
                                int oldPosition = status >> 4;
                                androidx.recyclerview.widget.s_2 update = androidx.recyclerview.widget.r_2.a(postponedUpdates, oldPosition, true);
                                if (update == null) {
                                    // A postponed new-side entry stores currentListSize - posX,
                                    // without the minus one used for old-side entries.
                                    postponedUpdates.add(new androidx.recyclerview.widget.s_2(posY, currentListSize - posX, false));
                                } else {
                                    batchingCallback.a((currentListSize - update.b) - 1, posX);
                                    if ((status & 4) != 0) {
                                        diffResult.d.g(oldPosition, posY);
                                        batchingCallback.d(posX, 1);
                                    }
                                }
                            } else {
                                batchingCallback.b(posX, 1);
                                currentListSize++;
                            }
                        }
                        int startX = diagonal.a;
                        int startY = diagonal.b;
                        // Inside the diagonal, only items whose low four status bits equal 2 get
                        // the g and d calls; the rest need nothing.
                        for (int offset = 0; offset < diagonalSize; offset++) {
                            int oldItem = startX + offset;
                            if ((diffResult.b[oldItem] & 15) == 2) {
                                diffResult.d.g(oldItem, startY + offset);
                                batchingCallback.d(oldItem, 1);
                            }
                        }
                        // The next diagonal resumes from this diagonal's start on both sides.
                        diagonalIndex--;
                        posX = startX;
                        posY = startY;
                    }
                    // e runs once after all diagonals, and only then does the differ's a receive
                    // the task's d.
                    batchingCallback.e();
                    differ.a(diffTask.d);
                    return;
                }
                return;
            case 15:
                // Records an event built by o_2.a(24, 9, ...) on the client, then gives the
                // purchase handler the fixed result q_2.k with an empty list.
                com.android.billingclient.api.a_2 purchasesClient = (com.android.billingclient.api.a_2) this.argument;
                purchasesClient.getClass();
                com.android.billingclient.api.BillingResult purchasesTimeout = com.android.billingclient.api.q_2.k;
                purchasesClient.f(com.android.billingclient.api.o_2.a(24, 9, purchasesTimeout));
                zzai emptyPurchases = zzai.zzk();
                ((PurchaseHandler) this.target).c(purchasesTimeout, emptyPurchases);
                return;
            case 16:
                // Same shape as case 15, with code 7 and a new empty ArrayList passed to the
                // handler's l.
                com.android.billingclient.api.a_2 detailsClient = (com.android.billingclient.api.a_2) this.argument;
                detailsClient.getClass();
                com.android.billingclient.api.BillingResult detailsTimeout = com.android.billingclient.api.q_2.k;
                detailsClient.f(com.android.billingclient.api.o_2.a(24, 7, detailsTimeout));
                ArrayList emptyDetails = new ArrayList();
                ((BillingResponseHandler) this.target).l(detailsTimeout, emptyDetails);
                return;
            case 17:
                com.android.billingclient.api.a_2 listenerClient = (com.android.billingclient.api.a_2) this.argument;
                com.android.billingclient.api.BillingResult listenerResult = (com.android.billingclient.api.BillingResult) this.target;
                // The purchase handler is read from client.d.c, and the target result reaches it
                // with a null list. When the handler is null, the result is only logged as having
                // no listener.
                if (((PurchaseHandler) listenerClient.d.c) != null) {
                    ((PurchaseHandler) listenerClient.d.c).b(listenerResult, null);
                    return;
                } else {
                    com.google.android.gms.internal.play_billing.zza.zzk("BillingClient", "No valid listener is set in BroadcastManager");
                    return;
                }
            case 18:
                com.android.billingclient.api.a_2 acknowledgeClient = (com.android.billingclient.api.a_2) this.argument;
                acknowledgeClient.getClass();
                com.android.billingclient.api.BillingResult acknowledgeTimeout = com.android.billingclient.api.q_2.k;
                // Like cases 15 and 16 but with code 3; the handler's j gets the result alone,
                // with no list.
                acknowledgeClient.f(com.android.billingclient.api.o_2.a(24, 3, acknowledgeTimeout));
                ((BillingResponseHandler) this.target).j(acknowledgeTimeout);
                return;
            case 19:
                Future future = (Future) this.argument;
                // A finished or cancelled future is left alone. Otherwise it is cancelled with
                // interruption allowed and logged, and then the optional target runnable runs.
                if (future.isDone() || future.isCancelled()) {
                    return;
                }
                future.cancel(true);
                com.google.android.gms.internal.play_billing.zza.zzk("BillingClient", "Async task is taking too long, cancel it!");
                Object onTimeout = this.target;
                if (onTimeout != null) {
                    ((Runnable) onTimeout).run();
                    return;
                }
                return;
            case 20:
                // Refreshes the player with the web view, then reposts this same instance to the
                // view's handler after 3000 ms, so it repeats every three seconds until it is
                // removed from that handler.
                YTubePlayerView.refreshPlayer((YTubePlayerView) this.target, (WebView) this.argument);
                YTubePlayerView.handlerOf((YTubePlayerView) this.target).postDelayed(this, 3000L);
                return;
            case 21:
                k0_2 workQueue = (k0_2) this.argument;
                j0_2 workItem = (j0_2) this.target;
                // The finally passes the item to the queue's b whether or not its d runnable
                // throws; an exception still propagates after that.
                try {
                    workItem.d.run();
                    return;
                } finally {
                    workQueue.b(workItem);
                }
            case 22:
                if (ErrorReporter.crashingObjects.contains(this)) {
                    return;
                }
                try {
                    // showToolTipPerSettings is private to the library's LoginButton.
                    Method showToolTip = LoginButton.class.getDeclaredMethod("showToolTipPerSettings", com.facebook.internal.FetchedAppSettings.class);
                    showToolTip.setAccessible(true);
                    // Here target is the type-23 instance that posted this one, so its target is
                    // the LoginButton, and argument is the settings that instance fetched.
                    showToolTip.invoke(((TaskRunnable) this.target).target, this.argument);
                    return;
                } catch (Throwable error) {
                    ErrorReporter.handle(this, error);
                    return;
                }
            case 23:
                if (ErrorReporter.crashingObjects.contains(this)) {
                    return;
                }
                try {
                    // Fetches settings for the argument string on the current thread, then posts a
                    // type-22 instance to the UI thread of the button's activity. A context that
                    // is not an Activity ends in the catch.
                    com.facebook.internal.FetchedAppSettings settings = com.facebook.internal.FetchedAppSettingsManager.queryAppSettings((String) this.argument, false);
                    ((android.app.Activity) ((LoginButton) this.target).getContext()).runOnUiThread(new TaskRunnable(22, this, settings));
                    return;
                } catch (Throwable error) {
                    ErrorReporter.handle(this, error);
                    return;
                }
            // Both PDF branches only forward the argument to the c of the target, on whatever
            // thread runs this task.
            case 24:
                ((com.github.barteksc.pdfviewer.m_2) this.target).c.onBitmapRendered((PageSegment) this.argument);
                return;
            case 25:
                ((com.github.barteksc.pdfviewer.m_2) this.target).c.onPageError((PageRenderingException) this.argument);
                return;
            case 26:
                SliderTimer sliderTimer = (SliderTimer) this.target;
                // Advances one page and wraps to 0 on the last item: with 4 items, page 3 goes to
                // 0 and page 1 goes to 2. With no items the comparison is with -1 and never
                // matches, so the current page plus one is requested.
                ViewPager2 viewPager2 = (CardSliderViewPager) sliderTimer.slider;
                int currentItem = viewPager2.getCurrentItem();
                nextItem = 0;
                if (currentItem != ((androidx.recyclerview.widget.RecyclerView.Adapter) this.argument).getItemCount() - 1) {
                    nextItem = ((CardSliderViewPager) sliderTimer.slider).getCurrentItem() + 1;
                }
                viewPager2.setCurrentItem(nextItem);
                return;
            case 27:
                if (ErrorReporter.crashingObjects.contains(this)) {
                    return;
                }
                try {
                    // Passes the argument context and the target string to DebugFlags.execute.
                    DebugFlags.execute((Context) this.argument, (String) this.target);
                    return;
                } catch (Throwable error) {
                    ErrorReporter.handle(this, error);
                    return;
                }
            case 28:
                RequestBatch requestBatch = (RequestBatch) this.target;
                if (ErrorReporter.crashingObjects.contains(this)) {
                    return;
                }
                try {
                    // Each pair's callback gets its own response in list order, then every
                    // callback of the batch is notified. A throw stops the remaining callbacks and
                    // goes to the error handler.
                    Iterator pairs = ((ArrayList) this.argument).iterator();
                    while (pairs.hasNext()) {
                        Pair pair = (Pair) pairs.next();
                        ((RequestCallback) pair.first).onCompleted((RequestResponse) pair.second);
                    }
                    Iterator batchCallbacks = requestBatch.callbacks.iterator();
                    while (batchCallbacks.hasNext()) {
                        ((BatchCallback) batchCallbacks.next()).onBatchCompleted();
                    }
                    return;
                } catch (Throwable error) {
                    ErrorReporter.handle(this, error);
                    return;
                }
            default:
                if (ErrorReporter.crashingObjects.contains(this)) {
                    return;
                }
                try {
                    // Only EditText views reach the observer, and only while the observer class
                    // itself is not in the crashing set. The observer's errors are reported
                    // against that class rather than this instance.
                    if (((View) this.argument) instanceof EditText) {
                        TextInputObserver inputObserver = (TextInputObserver) this.target;
                        if (!ErrorReporter.crashingObjects.contains(TextInputObserver.class)) {
                            try {
                                inputObserver.observe((View) this.argument);
                                return;
                            } catch (Throwable error) {
                                ErrorReporter.handle(TextInputObserver.class, error);
                                return;
                            }
                        }
                        return;
                    }
                    return;
                } catch (Throwable error) {
                    ErrorReporter.handle(this, error);
                    return;
                }
        }
    }
}

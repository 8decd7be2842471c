/*
 * A general two-slot object: each constructor fills `first` and `second` with different objects,
 * and each method casts those slots to the types it expects, so an instance works only with the
 * methods that match how it was built. For archives, startExtraction checks free space with
 * hasEnoughSpace, then submits an UnzipTask to the executor in `first` and records the Future
 * under the zip's absolute path in the map in `second`. extractZip streams entries to disk, and
 * reportError and postResult hand errors and outcomes to the main thread. The other methods
 * forward library callbacks, log byte streams, release counted locks, store paid status in
 * preferences, format axis labels and search child views.
 */
package app.download;

import B2.I_2;
import B2.s_2;

import D1.J_2;

import K1.z_2;

import K6.X_2;
import K6.v_2;

import Q.V_2;
import Q.Z_2;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.D_2;
import androidx.appcompat.app.u_2;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.H0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.e0_2;

import app.offline.OfflineItem;
import config.PaidType;
import app.payment.PaidStatusMapType;
import app.results.ResultPoster;
import app.unzip.ErrorReportTask;
import app.unzip.RetryUnzipListener;
import app.unzip.UnzipCallback;
import app.unzip.UnzipTask;

import com.tornevo.core.R;
import com.tornevo.core.activity.DialogClickListener;
import com.tornevo.core.model.DoubtCommentModel;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.TestAnalysisModel;
import com.tornevo.core.utils.AppUtils;
import com.facebook.FacebookException;
import com.facebook.internal.f0_2;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import app.ui.binding.FragmentBinding;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.ui.EditProfileFragment;
import app.ui.GdListFragment;
import app.ui.OverviewFragment;

import org.apache.commons.logging.Log;

/**
 * It implements many unrelated callback interfaces, and a callback is only valid on an instance
 * built with the slot contents that callback casts to.
 */
public final class DownloadUnzipHelper implements f0_2, com.bumptech.glide.load.data.d_2, K1.p_2, okhttp3.Callback, m.a_2,
        ValueEventListener, retrofit2.Callback, com.kevalpatel2106.rulerpicker.f_2, s4.b_2 {
    /**
     * Untyped slots whose meaning depends on the constructor used; each method casts them, so a
     * mismatched instance fails with ClassCastException.
     */
    public Object first;
    public Object second;

    /**
     * The first parameter is stored in `second` and the second in `first`, which is the reverse of
     * the (first, second, boolean) constructor.
     */
    public DownloadUnzipHelper(Object second, Object first) {
        this.second = second;
        this.first = first;
    }

    /**
     * The kind selects the slot contents. 15 gives a two-entry formatter cache for
     * formatAxisLabel, 22 gives the executor and Future map for startExtraction, and every other
     * value gives the HashMap and z2.d_2 pair that releaseLock casts to.
     */
    public DownloadUnzipHelper(int kind) {
        switch (kind) {
            case 4:
                this.first = new LinkedList();
                this.second = new HashMap();
                return;
            case 15:
                this.first = new NumberFormat[2];
                return;
            case 22:
                this.first = Executors.newCachedThreadPool();
                this.second = new ConcurrentHashMap();
                return;
            default:
                this.first = new HashMap();
                this.second = new z2.d_2(4);
                return;
        }
    }

    /**
     * Pairs the Context used for preferences with the reflective map Type that Gson needs in
     * savePaidStatus to parse the stored JSON.
     */
    public DownloadUnzipHelper(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.first = context;
        Type type = new PaidStatusMapType().getType();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
        this.second = type;
    }

    /**
     * The unused boolean only separates this overload from the (second, first) one; here the
     * argument order is kept, and inflate relies on that.
     */
    public DownloadUnzipHelper(Object first, Object second, boolean unused) {
        this.first = first;
        this.second = second;
    }

    /**
     * The ViewGroup argument is ignored; only the two views are kept.
     */
    public DownloadUnzipHelper(ViewGroup viewGroup, View view, View view2) {
        this.first = view;
        this.second = view2;
    }

    /**
     * Uses an empty prefix, so each line that logStream logs starts with a single space followed
     * by the direction marker.
     */
    public DownloadUnzipHelper(Log log) {
        this(log, "", false);
    }

    /**
     * Leaves both slots null, so any method that dereferences a slot throws until the fields are
     * assigned.
     */
    public DownloadUnzipHelper() {
    }

    /**
     * Reads the stream byte by byte and builds one quoted log line per LF, for example prefix ">>
     * " and bytes "ab\r\n" give `">> "ab[\r][\n]""` after the Log prefix in `second`.
     */
    public void logStream(String str, ByteArrayInputStream byteArrayInputStream) throws IOException {
        StringBuilder sb = new StringBuilder();
        while (true) {
            int read = byteArrayInputStream.read();
            if (read == -1) {
                break;
            } else if (read == 13) {
                sb.append("[\\r]");
            } else if (read == 10) {
                sb.append("[\\n]\"");
                sb.insert(0, "\"");
                sb.insert(0, str);
                Log log = (Log) this.first;
                log.debug((String) this.second + " " + sb.toString());
                sb.setLength(0);
            } else if (read < 32 || read > 127) {
                sb.append("[0x");
                sb.append(Integer.toHexString(read));
                sb.append("]");
            } else {
                sb.append((char) read);
            }
        }
        // Text left after the final LF is logged without the [\n] marker, and empty input logs
        // nothing.
        if (sb.length() > 0) {
            sb.append('\"');
            sb.insert(0, '\"');
            sb.insert(0, str);
            Log log2 = (Log) this.first;
            log2.debug((String) this.second + " " + sb.toString());
        }
    }

    /**
     * Posting to the main looper lets this be called from a worker thread while the
     * ErrorReportTask runs on the UI thread.
     */
    public static void reportError(Context context, IOException iOException) {
        iOException.printStackTrace();
        new Handler(Looper.getMainLooper()).post(new ErrorReportTask(0, context, iOException));
    }

    /**
     * Both required children must exist, and `i` holds the id of the first missing one so the
     * exception names it. The root goes into `first` and the RecyclerView into `second`.
     */
    public static DownloadUnzipHelper inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.fragment_player_download, (ViewGroup) null, false);
        int i = R.id.bottomSheetContainer;
        if (((FrameLayout) views.ViewBinder.findChildViewById(R.id.bottomSheetContainer, inflate)) != null) {
            i = R.id.downloadlist;
            RecyclerView recyclerView = (RecyclerView) views.ViewBinder.findChildViewById(R.id.downloadlist, inflate);
            if (recyclerView != null) {
                return new DownloadUnzipHelper((LinearLayout) inflate, recyclerView, false);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Creates the target directory if needed and reports false if it cannot. Otherwise free space
     * must strictly exceed twice the archive size, so a 300 MB zip needs more than 600 MB free.
     */
    public static boolean hasEnoughSpace(File zipFile, File targetDir) {
        if (!targetDir.exists() && !targetDir.mkdirs()) {
            return false;
        }
        StatFs statFs = new StatFs(targetDir.getPath());
        return (statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong()) > zipFile.length() * 2;
    }

    /**
     * The ResultPoster runs on the main thread, so the callback can touch views.
     */
    public static void postResult(UnzipCallback callback, boolean z, OfflineItem item) {
        new Handler(Looper.getMainLooper()).post(new ResultPoster(callback, z, item));
    }

    /**
     * Creates the target directory first and fails with an IOException if that is impossible; the
     * total free-space check is done separately by hasEnoughSpace.
     */
    public static void extractZip(Context context, File zipFile, File targetDir) throws IOException {
        int bufferSize;
        if (!targetDir.exists() && !targetDir.mkdirs()) {
            throw new IOException("Failed to create target directory");
        }
        long length = zipFile.length();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        long availableMemory = memoryInfo.availMem;
        // Buffer size follows the heap limit and free memory; large archives always use the largest buffer
        if (Runtime.getRuntime().maxMemory() < 134217728) {
            bufferSize = 16384;
        } else if (length <= 104857600) {
            bufferSize = availableMemory < 52428800 ? 32768 : availableMemory < 209715200 ? 49152 : 65536;
        } else {
            bufferSize = 65536;
        }
        byte[] buffer = new byte[bufferSize];
        // The trailing separator makes the prefix test below reject a sibling such as "out2" when
        // the target is "out".
        String targetPath = targetDir.getCanonicalPath() + File.separator;
        FileInputStream fileInputStream = new FileInputStream(zipFile);
        try {
            ZipInputStream zipInputStream = new ZipInputStream(fileInputStream);
            while (true) {
                try {
                    ZipEntry nextEntry = zipInputStream.getNextEntry();
                    if (nextEntry == null) {
                        break;
                    }
                    File entryFile = new File(targetDir, nextEntry.getName());
                    // Files already extracted are skipped, playlists are always written again
                    if (entryFile.exists() && entryFile.length() > 0 && !nextEntry.getName().contains("m3u8")) {
                        zipInputStream.closeEntry();
                        continue;
                    }
                    // Canonical paths resolve ".." parts, so an entry such as "../x" lands outside
                    // targetPath and is reported and skipped rather than written.
                    if (!entryFile.getCanonicalPath().startsWith(targetPath)) {
                        reportError(context, new IOException("Entry is outside of the target directory: " + nextEntry.getName()));
                        continue;
                    }
                    // Per-entry problems such as this one are reported through reportError and the
                    // loop moves on to the next entry, while the whole extraction continues.
                    if (nextEntry.isDirectory()) {
                        if (!entryFile.mkdirs()) {
                            reportError(context, new IOException("Failed to create directory: " + entryFile.getAbsolutePath()));
                            continue;
                        }
                    } else {
                        File parentFile = entryFile.getParentFile();
                        if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs()) {
                            reportError(context, new IOException("Failed to create directory: " + parentFile.getAbsolutePath()));
                            continue;
                        }
                        // Free space is checked again for each entry; ZipEntry.getSize returns -1
                        // when the size is unknown, and then this check always passes.
                        StatFs statFs = new StatFs(targetDir.getPath());
                        if (statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong() < nextEntry.getSize()) {
                            reportError(context, new IOException("Not enough space to extract: " + nextEntry.getName()));
                            continue;
                        }
                        FileOutputStream fileOutputStream = new FileOutputStream(entryFile);
                        while (true) {
                            try {
                                // Copies through the shared buffer until read returns -1 at the
                                // end of the entry.
                                int read = zipInputStream.read(buffer);
                                if (read <= 0) {
                                    break;
                                }
                                fileOutputStream.write(buffer, 0, read);
                            } catch (Throwable th) {
                                try {
                                    fileOutputStream.close();
                                } catch (Throwable th2) {
                                    th.addSuppressed(th2);
                                }
                                throw th;
                            }
                        }
                        fileOutputStream.close();
                    }
                    zipInputStream.closeEntry();
                } catch (Throwable th5) {
                    try {
                        zipInputStream.close();
                    } catch (Throwable th6) {
                        th5.addSuppressed(th6);
                    }
                    throw th5;
                }
            }
            zipInputStream.close();
        } catch (Throwable th7) {
            try {
                fileInputStream.close();
            } catch (Throwable th8) {
                th7.addSuppressed(th8);
            }
            throw th7;
        }
        fileInputStream.close();
    }

    @Override // m.a_2
    public void b(m.b_2 mode) {
        ((m.a_2) this.first).b(mode);
        D_2 delegate = (D_2) this.second;
        if (delegate.J != null) {
            delegate.l.getDecorView().removeCallbacks(delegate.K);
        }
        if (delegate.I != null) {
            Z_2 runningAnimator = delegate.L_2;
            if (runningAnimator != null) {
                runningAnimator.b();
            }
            Z_2 fadeAnimator = V_2.a(delegate.I);
            fadeAnimator.a(0.0f);
            delegate.L_2 = fadeAnimator;
            fadeAnimator.d(new u_2(this, 2));
        }
        androidx.appcompat.app.n_2 appCompatCallback = delegate.A;
        if (appCompatCallback != null) {
            appCompatCallback.onSupportActionModeFinished(delegate.H);
        }
        delegate.H = null;
        ViewGroup viewGroup = delegate.N;
        WeakHashMap weakHashMap = V_2.a;
        Q.J_2.c(viewGroup);
        delegate.I();
    }

    /**
     * Passes the bundle and exception to I_2.l, together with the s_2 held in `first`.
     */
    @Override // com.facebook.internal.f0_2
    public void f(Bundle bundle, FacebookException facebookException) {
        ((I_2) this.second).l((s_2) this.first, bundle, facebookException);
    }

    /**
     * Calls Q.J_2.c on N before handing the call to the wrapped handler.
     */
    @Override // m.a_2
    public boolean d(m.b_2 mode, Menu menu) {
        ViewGroup viewGroup = ((D_2) this.second).N;
        WeakHashMap weakHashMap = V_2.a;
        Q.J_2.c(viewGroup);
        return ((m.a_2) this.first).d(mode, menu);
    }

    /**
     * Acts only when the current load data in `generator.f` is the same instance captured in
     * `first`, so a failure from an older load is ignored. Otherwise the key, exception, fetcher
     * and data source are passed on through `generator.b`.
     */
    @Override // com.bumptech.glide.load.data.d_2
    public void a(Exception exc) {
        J_2 generator = (J_2) this.second;
        H1.p_2 loadData = (H1.p_2) this.first;
        H1.p_2 currentLoadData = generator.f;
        if (currentLoadData != null && currentLoadData == loadData) {
            D1.f_2 key = generator.g;
            com.bumptech.glide.load.data.e_2 fetcher = loadData.c;
            B1.a_2 dataSource = fetcher.getDataSource();
            generator.b.c(key, exc, fetcher, dataSource);
        }
    }

    /**
     * Errors thrown by the Retrofit callback are passed to X_2.o and printed, so they do not
     * propagate out of this method.
     */
    @Override // okhttp3.Callback
    public void onFailure(okhttp3.Call call, IOException iOException) {
        try {
            ((retrofit2.Callback) this.first).onFailure((v_2) this.second, iOException);
        } catch (Throwable th) {
            X_2.o(th);
            th.printStackTrace();
        }
    }

    /**
     * Shows the rank that findRankForMarks derives from the mark value and the model's rank
     * predictor; the label uses two spaces after "Rank".
     */
    @Override
    public void e(int i) {
        OverviewFragment overviewFragment = (OverviewFragment) this.first;
        FragmentBinding fragmentBinding = overviewFragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(fragmentBinding);
        fragmentBinding.analysisLayout.rankValueText.setText("Rank  " + overviewFragment.findRankForMarks(i, ((TestAnalysisModel) this.second).getRankPredictor()));
    }

    /**
     * If converting the raw response with `c` throws, the callback receives onFailure instead, and
     * the return ensures onResponse is never also called for that call.
     */
    @Override // okhttp3.Callback
    public void onResponse(okhttp3.Call call, okhttp3.Response rawResponse) {
        retrofit2.Response response;
        retrofit2.Callback callback = (retrofit2.Callback) this.first;
        v_2 retrofitCall = (v_2) this.second;
        try {
            response = retrofitCall.c(rawResponse);
        } catch (Throwable th) {
            X_2.o(th);
            try {
                callback.onFailure(retrofitCall, th);
            } catch (Throwable th2) {
                X_2.o(th2);
                th2.printStackTrace();
            }
            return;
        }
        try {
            callback.onResponse(retrofitCall, response);
        } catch (Throwable th3) {
            X_2.o(th3);
            th3.printStackTrace();
        }
    }

    @Override // m.a_2
    public boolean i(m.b_2 mode, androidx.appcompat.view.menu.MenuBuilder menuBuilder) {
        return ((m.a_2) this.first).i(mode, menuBuilder);
    }

    /**
     * A null id is bound with T0 and any other id with x; null tag values stay as null elements of
     * the list.
     */
    public ArrayList getTagsForWorkSpec(String str) {
        A0.r_2 query = A0.r_2.d(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        if (str == null) {
            query.T0(1);
        } else {
            query.x(1, str);
        }
        A0.o_2 database = (A0.o_2) this.first;
        database.b();
        Cursor cursor = database.m(query, null);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.e();
        }
    }

    /**
     * Sets `c` to the length of `a` while holding the object's own monitor.
     */
    @Override // K1.p_2
    public void h() {
        z_2 bufferedStream = (z_2) this.first;
        synchronized (bufferedStream) {
            bufferedStream.c = bufferedStream.a.length;
        }
    }

    /**
     * The flag selects slot 1 or 0, and each slot's formatter is built once from the visible range
     * at that moment. A range of 0.5 gives 4 fraction digits, 50 gives 1 and 150 gives 0; a later
     * range change does not update an existing formatter.
     */
    public String formatAxisLabel(double d, boolean z) {
        NumberFormat[] numberFormatArr = (NumberFormat[]) this.first;
        if (numberFormatArr[z ? 1 : 0] == null) {
            numberFormatArr[z ? 1 : 0] = NumberFormat.getNumberInstance();
            com.jjoe64.graphview.m_2 viewport = (com.jjoe64.graphview.m_2) this.second;
            double upper = z ? viewport.a(false) : viewport.e.c;
            com.jjoe64.graphview.m_2 viewport2 = (com.jjoe64.graphview.m_2) this.second;
            double range = upper - (z ? viewport2.b(false) : viewport2.e.d);
            if (range < 0.1d) {
                numberFormatArr[z ? 1 : 0].setMaximumFractionDigits(6);
            } else if (range < 1.0d) {
                numberFormatArr[z ? 1 : 0].setMaximumFractionDigits(4);
            } else if (range < 20.0d) {
                numberFormatArr[z ? 1 : 0].setMaximumFractionDigits(3);
            } else if (range < 100.0d) {
                numberFormatArr[z ? 1 : 0].setMaximumFractionDigits(1);
            } else {
                numberFormatArr[z ? 1 : 0].setMaximumFractionDigits(0);
            }
        }
        return numberFormatArr[z ? 1 : 0].format(d);
    }

    /**
     * Nothing happens when X1.f_2 holds no exception. Otherwise a non-null bitmap is handed to the
     * pool with `c` and the stored exception is thrown.
     */
    @Override // K1.p_2
    public void j(E1.a_2 bitmapPool, Bitmap bitmap) throws IOException {
        IOException iOException = ((X1.f_2) this.second).b;
        if (iOException == null) {
            return;
        }
        if (bitmap != null) {
            bitmapPool.c(bitmap);
        }
        throw iOException;
    }

    /**
     * Uses the same staleness check as `a`. Non-null data that the cache strategy accepts for its
     * source is stored in `e`, and `b.e()` is called; null data, or a source the strategy rejects,
     * goes through `b.d` with the source key instead.
     */
    @Override // com.bumptech.glide.load.data.d_2
    public void k(Object obj) {
        J_2 generator = (J_2) this.second;
        H1.p_2 loadData = (H1.p_2) this.first;
        H1.p_2 currentLoadData = generator.f;
        if (currentLoadData != null && currentLoadData == loadData) {
            D1.n_2 cacheStrategy = generator.a.p;
            if (obj != null && cacheStrategy.c(loadData.c.getDataSource())) {
                generator.e = obj;
                generator.b.e();
                return;
            }
            B1.e_2 sourceKey = loadData.a;
            com.bumptech.glide.load.data.e_2 fetcher = loadData.c;
            B1.a_2 dataSource = fetcher.getDataSource();
            D1.f_2 key = generator.g;
            generator.b.d(sourceKey, obj, fetcher, dataSource, key);
        }
    }

    /**
     * Walks from start toward end with end excluded, stepping +1 or -1, and returns null at once
     * when start equals end.
     */
    public View findChildInRange(int start, int end, int preferredBoundFlags, int acceptableBoundFlags) {
        int step;
        e0_2 callback = (e0_2) this.first;
        int e2 = callback.e();
        int d = callback.d();
        if (end > start) {
            step = 1;
        } else {
            step = -1;
        }
        View view = null;
        for (int index = start; index != end; index += step) {
            View child = callback.a(index);
            int c = callback.c(child);
            int b = callback.b(child);
            // The shared bounds object is refilled for every child, so neither this method nor
            // isViewVisible keeps state between calls.
            H0_2 boundFlags = (H0_2) this.second;
            boundFlags.b = e2;
            boundFlags.c = d;
            boundFlags.d = c;
            boundFlags.e = b;
            // A match on the preferred flags returns that child immediately. For the acceptable
            // flags each match overwrites `view`, so the last match in walk order wins, and a zero
            // flag value skips that test.
            if (preferredBoundFlags != 0) {
                boundFlags.a = preferredBoundFlags;
                if (boundFlags.a()) {
                    return child;
                }
            }
            if (acceptableBoundFlags != 0) {
                boundFlags.a = acceptableBoundFlags;
                if (boundFlags.a()) {
                    view = child;
                }
            }
        }
        return view;
    }

    /**
     * On cancellation observers receive null instead of a list.
     */
    @Override // com.google.firebase.database.ValueEventListener
    public void onCancelled(DatabaseError databaseError) {
        ((MutableLiveData) this.second).setValue(null);
    }

    /**
     * Only comments whose approval flag is 0 are added to the list in `first`, and the same list
     * is then published to the LiveData in `second`.
     */
    @Override // com.google.firebase.database.ValueEventListener
    public void onDataChange(DataSnapshot dataSnapshot) {
        Iterator<DataSnapshot> it = dataSnapshot.getChildren().iterator();
        while (it.hasNext()) {
            try {
                DoubtCommentModel doubtCommentModel = (DoubtCommentModel) it.next().getValue(DoubtCommentModel.class);
                if (doubtCommentModel.getApprovalFlag() == 0) {
                    ((List) this.first).add(doubtCommentModel);
                }
            } catch (Exception e) {
                // comments that cannot be read are skipped
            }
        }
        ((MutableLiveData) this.second).setValue((List) this.first);
    }

    /**
     * The progress dialog is dismissed before the error message is shown.
     */
    @Override // retrofit2.Callback
    public void onFailure(retrofit2.Call call, Throwable th) {
        ((ProgressDialog) this.first).dismiss();
        Toast.makeText(((EditProfileFragment) this.second).getActivity(), th.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Fills the bounds object like findChildInRange but tests one fixed flag set.
     */
    public boolean isViewVisible(View view) {
        e0_2 callback = (e0_2) this.first;
        int e2 = callback.e();
        int d = callback.d();
        int c = callback.c(view);
        int b = callback.b(view);
        H0_2 boundFlags = (H0_2) this.second;
        boundFlags.b = e2;
        boundFlags.c = d;
        boundFlags.d = c;
        boundFlags.e = b;
        boundFlags.a = 24579;
        return boundFlags.a();
    }

    @Override // m.a_2
    public boolean l(m.b_2 mode, MenuItem menuItem) {
        return ((m.a_2) this.first).l(mode, menuItem);
    }

    /**
     * Only status 200 counts as success, so a 203, which isSuccessful also accepts, falls to the
     * else branch. A 200 with a null body only dismisses the dialog.
     */
    @Override // retrofit2.Callback
    public void onResponse(retrofit2.Call call, retrofit2.Response o_2) {
        ((ProgressDialog) this.first).dismiss();
        if (o_2.isSuccessful() && o_2.code() == 200) {
            StatusResponseModel statusResponse = (StatusResponseModel) o_2.body();
            if (statusResponse != null) {
                EditProfileFragment profileFragment = (EditProfileFragment) this.second;
                // Name and email are read from the input fields instead of the response and saved
                // before leaving the screen.
                profileFragment.loginManager.setUserName(((EditText) profileFragment.binding.nameInput).getText().toString());
                EditProfileFragment profileFragment2 = (EditProfileFragment) this.second;
                profileFragment2.loginManager.setUserEmail(((EditText) profileFragment2.binding.emailInput).getText().toString());
                Toast.makeText(((EditProfileFragment) this.second).getActivity(), statusResponse.getMessage(), Toast.LENGTH_LONG).show();
                ((EditProfileFragment) this.second).getActivity().getSupportFragmentManager().popBackStack();
                Bundle bundle = new Bundle();
                bundle.putInt("container", ((EditProfileFragment) this.second).containerId);
                GdListFragment gdListFragment = new GdListFragment();
                gdListFragment.setArguments(bundle);
                androidx.fragment.app.FragmentManager supportFragmentManager = ((EditProfileFragment) this.second).getActivity().getSupportFragmentManager();
                supportFragmentManager.getClass();
                androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.addToBackStack("GeneralFragment");
                transaction.replace(((EditProfileFragment) this.second).containerId, gdListFragment, null);
                transaction.commitAllowingStateLoss();
                return;
            }
            return;
        }
        int i = o_2.code();
        // A 203 response still carries a message body, which is shown; 401 logs the user out.
        if (i == 203) {
            Toast.makeText(((EditProfileFragment) this.second).getActivity(), ((StatusResponseModel) o_2.body()).getMessage(), Toast.LENGTH_SHORT).show();
        } else if (401 == i) {
            ((EditProfileFragment) this.second).logout();
        } else {
            EditProfileFragment profileFragment3 = (EditProfileFragment) this.second;
            Toast.makeText(profileFragment3.getActivity(), "error " + o_2.errorBody(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The string is turned into bytes with the platform default charset and logged with the ">>"
     * marker.
     */
    public void logOutput(String str) throws IOException {
        e1.a_2.m(str, "Output");
        logOutputBytes(str.getBytes());
    }

    public void logOutputBytes(byte[] bArr) throws IOException {
        e1.a_2.m(bArr, "Output");
        logStream(">> ", new ByteArrayInputStream(bArr));
    }

    /**
     * When space is short, a toast and a dialog are shown, and the Retry listener holds every
     * argument so it can try again. The method then returns without starting work.
     */
    public void startExtraction(File zipFile, File targetDir, UnzipCallback callback, OfflineItem item, Context context) {
        if (!hasEnoughSpace(zipFile, targetDir)) {
            Toast.makeText(context, "No Enough space for downloading", Toast.LENGTH_SHORT).show();
            new AlertDialog.Builder(context).setTitle("Not Enough Space").setMessage("You do not have enough space to unzip the file. Please free up some space and try again.").setPositiveButton("Retry", new RetryUnzipListener(this, zipFile, targetDir, callback, item, context)).setNegativeButton("Cancel", new DialogClickListener(7)).show();
            return;
        }
        String absolutePath = zipFile.getAbsolutePath();
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.second;
        // A Future already stored for the same absolute path means extraction of that file was
        // already submitted, so no second task starts.
        if (((Future) concurrentHashMap.get(absolutePath)) != null) {
            return;
        }
        Future submit = ((ExecutorService) this.first).submit(new UnzipTask(this, zipFile, targetDir, context, absolutePath, callback, item));
        concurrentHashMap.put(absolutePath, submit);
    }

    /**
     * Works like logOutput but marks the data with "<<" as input.
     */
    public void logInput(String str) throws IOException {
        byte[] bytes;
        e1.a_2.m(str, "Input");
        bytes = str.getBytes();
        e1.a_2.m(bytes, "Input");
        logStream("<< ", new ByteArrayInputStream(bytes));
    }

    /**
     * The count in `b` is lowered under this object's monitor. With b=2 the lock stays mapped with
     * 1, with b=1 it drops to 0 and is removed and passed to `x` on `second`, and with b=0 an
     * IllegalStateException is thrown.
     */
    public void releaseLock(String safeKey) {
        F1.b_2 writeLock;
        synchronized (this) {
            Object lock = ((HashMap) this.first).get(safeKey);
            X1.h_2.c(lock, "Argument must not be null");
            writeLock = (F1.b_2) lock;
            int interestedThreads = writeLock.b;
            if (interestedThreads < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey
                        + ", interestedThreads: " + writeLock.b);
            }
            if ((writeLock.b = interestedThreads - 1) == 0) {
                F1.b_2 removedLock = (F1.b_2) ((HashMap) this.first).remove(safeKey);
                if (!removedLock.equals(writeLock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + writeLock
                            + ", but actually removed: " + removedLock + ", safeKey: " + safeKey);
                }
                ((z2.d_2) this.second).x(removedLock);
            }
        }
        // The unlock runs outside the synchronized block, after the count and the map have been
        // updated.
        writeLock.a.unlock();
    }

    /**
     * The map is stored as JSON under "PAID_STATUS_" plus the type, which string concatenation
     * renders as "PAID_STATUS_null" for a null type. Missing data parses from "{}"; putting id
     * "42" with status "paid" stores {"42":"paid"}, and apply writes it asynchronously.
     */
    public void savePaidStatus(String status, PaidType type, String id) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "status");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        Gson gson = new Gson();
        Object fromJson = gson.fromJson(AppUtils.getPrefs((Context) this.first).getString("PAID_STATUS_" + type, "{}"), (Type) this.second);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
        Map map = (Map) fromJson;
        if (AppUtils.isEmpty(map)) {
            map = new ArrayMap();
        }
        map.put(id, status);
        AppUtils.getPrefs((Context) this.first).edit().putString("PAID_STATUS_" + type, new Gson().toJson(map)).apply();
    }

    /**
     * Builds the child-view search helper: the callback goes in `first` and a fresh bounds object
     * with no flags in `second`, which findChildInRange and isViewVisible refill on each call.
     */
    public DownloadUnzipHelper(e0_2 e0_2Var) {
        this.first = e0_2Var;
        H0_2 boundFlags = new H0_2();
        boundFlags.a = 0;
        this.second = boundFlags;
    }
}

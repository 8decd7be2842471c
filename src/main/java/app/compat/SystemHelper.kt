package app.compat

import logging.Logger
import imaging.BitmapPool
import imaging.ImageOptions
import resource.ValueHolder
import okhttp3.Dns
import stream.DataStream
import gif.GifDataHolder
import gif.GifHolder
import security.SignatureUtil
import bitmap.SignatureSource
import logging.AppLogger
import coroutine.SuspendFunction
import coroutine.SuspendLambda
import fileio.FileWriter
import binding.ListHeaderBinding
import scheduling.Priority
import app.poll.AppConfig
import androidx.viewpager.widget.l_2
import com.facebook.internal.h_2
import com.facebook.internal.q_2
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.smarteist.autoimageslider.j_2
import settings.AppPreferences
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import signing.PackageSignature
import signing.SignatureVerifier
import reporting.ErrorReporter
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.net.Inet4Address
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import kotlin.math.abs
import kotlin.math.max

/*
   Helper class combining several callbacks: DNS lookup, bitmap creation and
   GIF encoding, package signature checks, pager page transformations and a
   database listener.
*/
open class SystemHelper(val transformType: Int):
    Dns,
    BitmapPool,
    SignatureSource,
    j_2,
    l_2,
    q_2,
    ValueEventListener,
    SignatureVerifier,
    DataStream {

    /* Retrieves list of IP addresses for the provided hostname
       When enabled by config, results are either filtered to IPv4 or sorted */
    override fun lookup(hostname: String): List<InetAddress> {
        // Without a loaded config, DNS handling is enabled and not filtered to IPv4
        val isCustomDNSEnabled = if (AppConfig.isReady()) AppConfig.config().basic?.RETROFIT_DNS_ENABLED == "1" else true
        if (isCustomDNSEnabled) {
            val isIPv4PreferredDNS = if (AppConfig.isReady()) AppConfig.config().basic?.RETROFIT_IPV4_FILTERED == "1" else false
            if (isIPv4PreferredDNS) {
                try {
                    // Non-IPv4 addresses are dropped. A host with only IPv6 addresses therefore
                    // yields an empty list rather than an exception.
                    val ipv4Only = InetAddress.getAllByName(hostname).toList().mapNotNull { it as? Inet4Address }
                    return ipv4Only
                } catch (e: NullPointerException) {
                    val unknownHost = UnknownHostException("Broken system behaviour for dns lookup of $hostname")
                    unknownHost.initCause(e)
                    throw unknownHost
                }
            } else {
                try {
                    // The full address list is reordered with a comparator rather than filtered,
                    // so every address is kept.
                    return InetAddress.getAllByName(hostname)
                        .toList()
                        .sortedWith(androidx.coordinatorlayout.widget.i(16))
                } catch (e: NullPointerException) {
                    val unknownHost = UnknownHostException("Broken system behaviour for dns lookup of $hostname")
                    unknownHost.initCause(e)
                    throw unknownHost
                }
            }
        }
        return try {
            InetAddress.getAllByName(hostname).toList()
        } catch (e: NullPointerException) {
            val unknownHost = UnknownHostException("Broken system behaviour for dns lookup of $hostname")
            unknownHost.initCause(e)
            throw unknownHost
        }
    }

    /* Creates a new bitmap with the specified dimensions and config */
    override fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /* Recycles the given bitmap */
    override fun recycleBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /* Applies different page transition animations based on transformType */
    override fun d(page: View, position: Float) {
        when (transformType) {
            10 -> {
                page.apply {
                    // A large camera distance keeps the 90-degree Y rotation from distorting the
                    // page in perspective.
                    cameraDistance = 20000f
                    when {
                        /* Logic for scale animation based on position */
                        position < -1 -> {alpha = 0f}
                        // Pages on the left pivot on their right edge and pages on the right pivot
                        // on their left edge. At position -0.5 the rotation is 45 degrees.
                        position <= 0 -> {alpha = 1f; pivotX = width.toFloat(); rotationY = 90 * abs(position)}
                        position <= 1 -> {alpha = 1f; pivotX = 0f; rotationY = -90 * abs(position)}
                        else -> {alpha = 0f}
                    }
                    // Scale dips toward the middle of a swipe and recovers at the ends, never
                    // falling below 0.4. At 0.3 it is 0.7, and at 0.8 it is 0.8.
                    if (abs(position) <= .50) {scaleY = max(.4f, 1 - abs(position))}
                    else if (abs(position) <= 1){scaleY = max(.4f, abs(position))}
                }
            }
            11 -> {
                // Cancelling the pager's own slide keeps every page stacked in place, so only
                // alpha changes.
                page.translationX = -position * page.width
                page.alpha = when {
                    /* Logic for fade animation based on position */
                    position < -1.0f -> {0.0f}
                    // Alpha falls linearly with distance from the center. At -0.25 it is 0.75, and
                    // at 0.6 it is 0.4.
                    position <= 0 -> position + 1
                    position <= 1 -> 1 - position
                    position == 0.0f -> 1.0f
                    else -> 0f
                }
            }
            12 -> {
                page.translationX = -position * page.width
                page.cameraDistance = 20000f
                page.visibility = when{ /* Hide pages that are far from current position */
                    // Only the page within half a width of the center is visible. This hides the
                    // back of a page that has rotated past 90 degrees.
                    position < .5 && position > -.5 -> View.VISIBLE
                    else -> View.INVISIBLE
                }
                when {
                    /* Logic for drop animation based on position */
                    position < -1 -> {page.alpha = 0f}
                    position <= 0 -> {
                        page.alpha = 1f
                        // At position 0 this gives 360 degrees (flat), and at -0.5 it gives 270
                        // degrees.
                        page.rotationX = (1 - abs(position) + 1) * 180
                        abs(position)
                    }
                    position <= 1 -> {
                        page.alpha = 1f
                        page.rotationX = (1 - abs(position) + 1) * -180
                        abs(position)
                    }
                    else -> {page.alpha = 0f}
                }
            }
            13 -> {
                page.translationX = -position * page.width
                page.cameraDistance = 12000f
                page.visibility = when{ /* Hide pages that are far from current position */
                    position < .5 && position > -.5 -> View.VISIBLE
                    else -> View.INVISIBLE
                }
                when {
                    /* Logic for flip animation based on position */
                    position < -1 -> {page.alpha = 0f}
                    position <= 0 -> {
                        page.alpha = 1f
                        page.rotationY = (1 - abs(position) + 1) * 180
                    }
                    position <= 1 -> {
                        page.alpha = 1f
                        page.rotationY = (1 - abs(position) + 1) * -180
                    }
                    else -> {page.alpha = 0f}
                }
            }
            else -> {
                when {
                    /* Default transformation for other animation types */
                    position < -1 -> {page.alpha = 0f}
                    position <= 0 -> {
                        page.alpha = 1f
                        page.translationX = page.width * -position
                        // The outgoing page slides diagonally, up-left, as position goes toward
                        // -1.
                        page.translationY = page.height * position
                        page.scaleX = 1f
                        page.scaleY = 1f
                    }
                    position <= 1 -> {
                        page.alpha = 1f
                        page.translationX = page.width * -position
                        /* Scale down pages as they move away from center */
                        val scaleFactor = 0.75f + (1 - abs(position)) * 0.25f
                        page.scaleX = scaleFactor
                        page.scaleY = scaleFactor
                    }
                    else -> {page.alpha = 0f}
                }
            }
        }

    }

    /* Gets the signatures of a package as byte arrays,
       or null if one of them cannot be converted */
    override fun getSignatureBytes(packageName: String, packageManager: PackageManager): ArrayList<ByteArray>? {
        // Throws NameNotFoundException if the package is not installed. A signature that fails to
        // convert makes the whole result null, not a partial list.
        val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        val result = ArrayList<ByteArray>(packageInfo.signatures!!.size)
        for (signature in packageInfo.signatures!!) {
            result.add(SignatureUtil.toBytes(signature) ?: return null)
        }
        return result
    }

    /* Verifies if a package signature matches the expected one */
    override fun verifySignature(
        packageName: String,
        packageManager: PackageManager,
        sigToCheck: PackageSignature
    ): Boolean {
        sigToCheck.load()
        // load() must run first, because the package name is read from the loaded signature. A
        // missing name is treated as an illegal state rather than a mismatch.
        val packageNameToCheck = sigToCheck.packageName ?: throw IllegalStateException()
        if (packageName != packageNameToCheck) {
            return false
        }
        // A package whose certificates cannot all be converted never verifies.
        val certs = getSignatureBytes(packageName, packageManager) ?: return false
        // Equality compares the expected signature with one rebuilt from the installed package's
        // name and certificates.
        return sigToCheck == PackageSignature.create(packageName, certs)
    }

    /* Sets the debug flag when debugMode is true */
    override fun g(debugMode: Boolean) {
        // This only ever turns the flag on. Passing false leaves an earlier true in place.
        if (debugMode) {
            AppPreferences.debugMode = true
        }
    }

    /* Allocates a new bitmap with the specified dimensions and config */
    override fun allocateBitmap(width: Int, height: Int, bitmapConfig: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, bitmapConfig)
    }

    /* Writes GIF data to the specified file */
    override fun writeGifToFile(gifData: Any, outputFile: File, options: ImageOptions): Boolean {
        val gifHolder = (gifData as ValueHolder).get() as GifHolder

        return try {
            FileWriter.write(
                (gifHolder.state.source as GifDataHolder).buffer.bytes.asReadOnlyBuffer(),
                outputFile
            )
            true
        } catch (e: IOException) {
            Log.isLoggable("GifEncoder", Log.WARN)
            false
        }
    }

    override fun trimMemory(level: Int) {}

    override fun getEncodeStrategy(options: ImageOptions): Int {
        // The encode strategy is always 1, whatever the options.
        return 1
    }

    override fun clearMemory() {}

    override fun onDataChange(data: DataSnapshot) {
        val snapshotData = data.children

        for (child in snapshotData) {
            val fileUtil = child.value
            val path = child.key.toString()
            val fileName = child.value.toString()
            AppLogger.log()
        }
    }

    override fun onCancelled(error: DatabaseError) {}

    /*
        @return Array of package signature objects for the given package name
        @throws PackageManager.NameNotFoundException if package is not installed
    */
    fun getSignatures(packageName: String, packageManager: PackageManager): Array<Signature>? {
        return packageManager
            .getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            .signatures
    }

    /* Registers the callback unless one is already stored for the key */
    @Synchronized
    fun registerFactory(key: Int, callback: h_2) {
        val effectFactories = com.facebook.internal.i.b
        // First registration wins. Later callbacks for the same key are ignored.
        if (!effectFactories.containsKey(key)) {
            effectFactories.put(key, callback)
        }
    }

    /* Helper methods and companion object for SystemHelper class */
    companion object {
        /* Singleton instance of SystemHelper */
        var instance: SystemHelper? = null

        /**
         * Creation is synchronized so at most one instance is made. Classes listed as ignored are
         * never initialized.
         */
        @Synchronized
        fun initInstance() {
            /* Initialize the singleton instance if not already created */
            if (!ErrorReporter.ignoredClasses.contains(SystemHelper::class.java)) {
                try {
                    if (instance == null) {
                        instance = SystemHelper(0)
                        val defaultEffectFactories = HashMap<Any?, Any?>()
                    }
                } catch (t: Throwable) {
                    ErrorReporter.report(SystemHelper::class.java, t)
                }
            }
        }

        /*
           Maps an integer priority level to a Priority value
           @param priority Integer priority level
           @return Corresponding Priority enum value
        */
        fun priorityFor(priority: Int): Priority {
            // Any level other than -1 or 1 maps to NORMAL.
            return when (priority) {
                -1 -> Priority.LOW
                0 -> Priority.NORMAL
                1 -> Priority.HIGH
                else -> Priority.NORMAL
            }
        }


        fun findLibraryInApk(
            context: Context,
            abis: Array<String>,
            libraryName: String,
            logger: Logger
        ): ListHeaderBinding? {
            // The base APK always comes first, followed by any split APKs. A null or empty
            // splitSourceDirs leaves only sourceDir to search.
            val searchedAPKFilePaths =
                context.applicationInfo.let { info -> info.splitSourceDirs?.takeIf { it.isNotEmpty() }?.let { arrayOf(info.sourceDir, *it) } ?: arrayOf(info.sourceDir) }

            val searchedAPKFileCount = searchedAPKFilePaths.size

            var apkFile: ZipFile? = null

            for (i in 0 until searchedAPKFileCount) {
                val apkFilePath = searchedAPKFilePaths[i]

                apkFile = null
                var j = 0
                // Opening each APK is tried up to five times. The first success breaks out, and
                // IOExceptions are swallowed so a transient failure does not abort the search.
                while (j < 5) {
                    j++

                    try {
                        apkFile = ZipFile(File(apkFilePath), ZipFile.OPEN_READ)
                        break
                    } catch(ignored: IOException) {
                    }
                }

                // If every attempt failed, this path is skipped.
                if (apkFile == null) continue

                var k = 0
                while (k < 5) {
                    k++

                    for (abi in abis) {
                        // The entry path is built as lib/<abi>/<libraryName>, using the platform
                        // separator. ABIs are tried in the order given, so an earlier ABI wins.
                        val zipEntryPath = "lib${File.separatorChar}$abi${File.separatorChar}${libraryName}"
                        Logger.debug("Looking for %s in APK %s...", zipEntryPath, apkFilePath)

                        val mtmpZipEntry: ZipEntry? = apkFile.getEntry(zipEntryPath)
                        if (mtmpZipEntry != null) {
                            // On a hit the open ZipFile is handed to the returned binding and is
                            // not closed here. The caller owns closing it.
                            return ListHeaderBinding(6, false)
                                .apply {
                                    zipFile = apkFile
                                    entry = mtmpZipEntry
                                }
                        }
                    }
                }

                // Reached only when no ABI matched in this APK. Close errors are ignored so the
                // next path is still searched.
                try {
                    apkFile.close()
                } catch(e: IOException) {
                }
            }

            return null
        }
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (thrown: IOException) {
                    // Do nothing.
                }
            }
        }
        /* Runs the block through scopes, then invokes every collected cleanup;
           the first failure is rethrown with later ones added as suppressed */
        suspend fun invokeAllSuspending(callers: List<Any?>, scopes: SuspendFunction) {
            val suspensions = ArrayList<suspend () -> Unit>()
            // The lambda fills suspensions while the scopes execute. The list is read only after
            // execute returns, so cleanups run in the order they were added.
            scopes.execute(SuspendLambda(callers, suspensions, null))

            var ex: Throwable? = null

            // Every cleanup runs even after an earlier one throws, so one failure never stops
            // later cleanups. The first exception is kept and each later one is attached to it
            // with addSuppressed.
            for (each in suspensions) {
                try {
                    each()
                } catch (e: Throwable) {
                    if (ex == null) {
                        ex = e
                    } else {
                        ex.addSuppressed(e)
                    }
                }
            }

            if (ex != null) {
                throw ex
            }
        }
    }
}

/*
 * Holds one payload in `object` and gives it many roles: a big-endian byte reader over a
 * ByteBuffer, a Lottie network-cache namer, writer and finder, a WebView boundary factory
 * delegate, a map of touch regions, a settings parser, a map copier that checks value types, and
 * several UI, billing and task callbacks. Each method casts `object` to the type it needs, so a
 * method works only when the instance was built with the matching payload; any other payload
 * throws ClassCastException. The Int constructor picks the payload, and slotMap shares its map
 * with `object` for kind 28. The cache methods call getNetworkCacheDir on every use, so the
 * directory is created as needed.
 */
package app.adapter

import app.image.TextAnimUpdateListener

import app.reader.ByteReader

import android.content.Context
import android.graphics.RectF
import android.os.Bundle
import android.os.ResultReceiver
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebView

import app.measurement.SettingsV3Transform
import app.measurement.InternalErrorLogger
import app.measurement.MeasurementContext
import app.measurement.ConnectionPoolCore
import app.measurement.DefaultSettingsTransform

import com.airbnb.lottie.network.FileExtension
import com.android.billingclient.api.ProxyBillingActivityV2
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.google.android.gms.internal.play_billing.o
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.sessions.k0_2
import com.pelmetec.watchfaces.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.pelmetec.watchfaces.activity.FaceListActivity
import com.pelmetec.watchfaces.activity.MobileEditActivity
import com.pelmetec.watchfaces.activity.MwfPushActivity
import com.pelmetec.watchfaces.commons.views.WatchFaceView

import app.tasks.TaskCompleteListener
import app.tasks.TaskFailureListener
import tasks.TaskCallback as TaskSource
import tasks.Task as PendingTask

import app.registry.EncoderEntry

import app.encoding.DataEncoder

import api.ClientCallback
import app.dispatch.DispatchListener

import app.client.ServiceClient
import app.dispatch.CapabilityDescriptor as ClientEvent

import app.listener.ClientListener
import app.callback.TaskResultForwarder
import app.request.RequestParams
import app.components.ComponentHolder
import app.core.CoreApp
import app.cache.CacheContextHolder
import app.time.CurrentTimeSource
import app.settings.SettingsData
import app.settings.SettingsTransform
import app.wrappers.PackageWrappers
import app.webkit.BoundaryReflection
import app.regions.TouchRegion
import util.LayoutFactory as PreviewUtils
import app.concurrent.TaskScheduler
import result.ActivityResult as ResultData
import result.ActivityResultCallback as ResultCallback

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger

import app.loader.LoadCallback

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

import faces.PreviewCallback

import app.calls.ClientCall

import app.insets.InsetsListener
import app.insets.ViewInsets

/**
 * The single payload `object` is mutable and untyped; whichever interface method runs casts it
 * afresh, so the type fixed at construction decides which methods can run without throwing.
 */
class WrapperAdapter(var `object`: Any?) :
    TextAnimUpdateListener,
    ByteReader,
    InternalErrorLogger,
    app.provider.InstanceProvider,
    TaskFailureListener,
    DispatchListener,
    ClientCallback,
    InsetsListener,
    LoadCallback,
    PreviewCallback,
    ClientCall,
    TaskCompleteListener,
    ResultCallback,
    ChipGroup.OnCheckedChangeListener {

    /**
     * Leaves `object` null, so any method called before the payload is assigned fails on its cast
     * or on a null receiver.
     */
    constructor(): this(null)
    /**
     * Sets big-endian order on the buffer; readUInt16 also puts the high byte first when it
     * assembles its value.
     */
    constructor(byteBuffer: ByteBuffer): this(byteBuffer as Any?) {
        byteBuffer.order(ByteOrder.BIG_ENDIAN)
    }

    /**
     * Picks the payload by kind: 11 gives PendingTask, 12 ConcurrentHashMap, 13 ArrayList, 20
     * HashMap, 27 ConnectionPoolCore, 28 a LinkedHashMap, and any other value an AtomicInteger(0);
     * for example, kind 5 yields the counter.
     */
    constructor(index: Int): this(null) {
        if (index != 11) {
            if (index == 12) {
                `object` = ConcurrentHashMap<Any, Any>(16)
                return
            }
            if (index == 13) {
                `object` = ArrayList<Any>()
                return
            }
            if (index != 20) {
                if (index == 27) {
                    `object` = ConnectionPoolCore(TaskScheduler.shared)
                    return
                }
                if (index != 28) {
                    `object` = AtomicInteger(0)
                    return
                }
                // slotMap and `object` point at the same map, so entries added by putEntry through
                // `object` also show through slotMap.
                slotMap = LinkedHashMap()
                `object` = slotMap
                return
            }
            `object` = HashMap<Any, Any>()
            return
        }
        `object` = PendingTask()
    }

    companion object {
        // Keys that are too long for a file name are replaced by their MD5 hex digest
        @JvmStatic
        fun getCacheFileName(
            cacheKey: String,
            extension: FileExtension,
            isTemp: Boolean
        ): String {
            // The temp variant puts ".temp" before the extension, which gives writeToCache a
            // different name from the one findCachedFile looks for.
            val result = if(!isTemp) {
                extension.extension
            } else {
                ".temp${extension.extension}"
            }

            val tempCacheKey = cacheKey.replace("\\W+".toRegex(), "")

            // Keys longer than 242 minus the suffix length become a 32-character MD5 hex digest,
            // so the name keeps a bounded length; shorter keys pass through unchanged.
            return PreviewUtils.concat("lottie_cache_", if (tempCacheKey.length > 242 - result.length) {
                try {
                    val instance = MessageDigest.getInstance("MD5")
                    val digest = instance.digest(tempCacheKey.toByteArray())
                    val sb = StringBuilder()
                    for (b in digest) {
                        // With %02x, Java formats a Byte as unsigned, so a byte of -1 becomes "ff"
                        // and each byte gives exactly two digits.
                        sb.append(String.format("%02x", b))
                    }
                    sb.toString()
                } catch (e: NoSuchAlgorithmException) {
                    // If MD5 cannot be obtained, the key is cut to the largest length the limit
                    // allows.
                    tempCacheKey.substring(0, 242 - result.length)
                }
            } else {
                tempCacheKey
            }, result)
        }
    }

    override fun getSupportedFeatures(): Array<String> = (`object` as WebViewProviderFactoryBoundaryInterface).supportedFeatures

    /**
     * Wraps the completion source in TaskResultForwarder so the dispatcher's outcome reaches it;
     * the payload supplies the request parameters.
     */
    override fun accept(client: Any?, completion: Any?) {
        val serviceClient = client as ServiceClient
        val taskSource = completion as TaskSource
        val forwarder = TaskResultForwarder(taskSource)
        val requestParams = `object` as RequestParams
        serviceClient.dispatcher.dispatch(serviceClient, forwarder, requestParams)
    }

    /**
     * Sends the payload event to the listener; both casts throw when the types do not match.
     */
    override fun notifyListener(listener: Any?) {
        val clientListener = listener as ClientListener
        clientListener.onEvent(`object` as ClientEvent)
    }

    /**
     * A non-empty source always throws; a null or empty source passes the bundle to D with fixed
     * arguments and the current wall-clock time.
     */
    override fun logInternalError(source: String?, bundle: Bundle?, extra: String?) {
        val `object` = `object` as com.google.android.gms.measurement.internal.b_2
        if (!TextUtils.isEmpty(source)) {
            throw IllegalStateException("Unexpected call on client side")
        } else {
            `object`.D("auto", "_err", bundle, true, true, System.currentTimeMillis())
        }
    }

    /**
     * Only works on the kind-28 LinkedHashMap; an existing id is overwritten but keeps its place
     * in iteration order.
     */
    fun putEntry(id: Int, rectF: RectF?, settingsPreview: TypedDispatcher?) {
        (`object` as LinkedHashMap<Int?, TouchRegion?>).put(
            id,
            TouchRegion(
                rectF,
                settingsPreview
            )
        )
    }

    override fun createWebView(webView: WebView?): WebViewProviderBoundaryInterface {
        return BoundaryReflection.castTo(
            WebViewProviderBoundaryInterface::class.java,
            (`object` as WebViewProviderFactoryBoundaryInterface).createWebView(
                webView
            )
        ) as WebViewProviderBoundaryInterface
    }

    /**
     * Forwards the response code, and the intent's extras when there are any, to the activity's
     * receiver. It logs unless resultCode is -1 (Activity.RESULT_OK) and responseCode is 0, and it
     * always finishes the activity.
     */
    override fun onActivityResult(result: Any?) {
        val proxyBillingActivityV2: ProxyBillingActivityV2 = `object` as ProxyBillingActivityV2
        val offerResult = result as ResultData
        val intent = offerResult.data
        val billingResult = o.e(intent, "ProxyBillingActivityV2")
        val responseCode: Int = billingResult.a
        val receiver: ResultReceiver? = proxyBillingActivityV2.T
        if (receiver != null) {
            receiver.send(
                responseCode,
                if (intent == null) null else intent.extras
            )
        }
        val resultCode: Int = offerResult.resultCode
        if (resultCode != -1 || responseCode != 0) {
            o.i(
                "ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode
            )
        }
        proxyBillingActivityV2.finish()
    }

    @Throws(DefaultImageHeaderParser.Reader.EndOfFileException::class)
    override fun readUInt16() = readUInt8().toInt() shl 8 or readUInt8().toInt()

    /**
     * Synchronized scan in list order; the first entry whose dataClass is the class or one of its
     * supertypes wins. For example, an entry for Number matches Integer.
     */
    @Synchronized
    fun findFactory(cls: Class<*>): DataEncoder? {
        val arrayList = `object` as ArrayList<EncoderEntry>
        val size: Int = arrayList.size
        for (i in 0 until size) {
            val entry: EncoderEntry = arrayList[i]
            if (entry.dataClass.isAssignableFrom(cls)) {
                return entry.encoder
            }
        }
        return null
    }

    override fun get(): Any? {
        val app = (`object` as ComponentHolder).instance as CoreApp
        return k0_2.a(app)
    }

    override fun getProfileStore(): ProfileStoreBoundaryInterface {
        return BoundaryReflection.castTo(
            ProfileStoreBoundaryInterface::class.java,
            (`object` as WebViewProviderFactoryBoundaryInterface).profileStore
        ) as ProfileStoreBoundaryInterface
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return BoundaryReflection.castTo(
            StaticsBoundaryInterface::class.java,
            (`object` as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    /**
     * Looks for a finished (non-temp) file in the order JSON, ZIP, GZIP and returns the first that
     * exists, or null when none does.
     */
    fun findCachedFile(cacheKey: String): File? {
        var file: File = File(getNetworkCacheDir(), getCacheFileName(cacheKey, FileExtension.JSON, false))
        if (file.exists()) {
            return file
        }
        file = File(getNetworkCacheDir(), getCacheFileName(cacheKey, FileExtension.ZIP, false))


        if (file.exists()) {
            return file
        }
        file = File(getNetworkCacheDir(), getCacheFileName(cacheKey, FileExtension.GZIP, false))
        return if (file.exists()) {
            file
        } else null
    }

    @Throws(DefaultImageHeaderParser.Reader.EndOfFileException::class)
    override fun readUInt8(): Short {
        // Masking with 255 turns the signed byte into 0..255, so byte -1 reads as 255; an empty
        // buffer throws instead.
        val byteBuffer = `object` as ByteBuffer
        if (byteBuffer.remaining() < 1) {
            throw DefaultImageHeaderParser.Reader.EndOfFileException()
        }
        return (byteBuffer.get().toInt() and 255).toShort()
    }

    /**
     * Releases one count on the payload latch, so a waiter blocked on it can go on once every
     * expected load has reported.
     */
    override fun onLoaded(task: PendingTask) {
        (`object` as CountDownLatch).countDown()
    }

    override fun onReady() {
        val `object` = `object` as FaceListActivity
        // Forces a redraw of the live face; the !! throws if the layout has no view with that id.
        `object`.findViewById<WatchFaceView?>(R.id.live_face_view)!!.invalidate()
    }

    /**
     * Copies the map's keys in insertion order; every key must be an Int or the cast throws.
     */
    fun getKeys(): IntArray {
        val linkedHashMap = `object` as LinkedHashMap<*, *>
        val keys = IntArray(
            linkedHashMap.size
        )
        val iterator: MutableIterator<*> = linkedHashMap.keys.iterator()
        var index = 0
        while (iterator.hasNext()) {
            keys[index] = iterator.next() as Int
            index++
        }
        return keys
    }

    /**
     * Mode 0 sets the interval from the display refresh rate, so 60 Hz gives 1000/60 = 16.67,
     * truncated to 16 ms. Modes 1 and 2 use 1 s and 60 s, mode 3 removes the pending refresh
     * without restarting it, and any other mode changes nothing.
     */
    override fun setMode(mode: Int) {
        val `object` = `object` as FaceListActivity
        if (mode == 0) {
            `object`.updateIntervalMs =
                (1000.0f / com.bumptech.glide.c_2.refreshRate(`object`.applicationContext))
                    .toLong()
            `object`.restartRefresh()
        } else if (mode == 1) {
            `object`.updateIntervalMs = 1000
            `object`.restartRefresh()
        } else if (mode == 2) {
            `object`.updateIntervalMs = 60000
            `object`.restartRefresh()
        } else if (mode == 3) {
            `object`.updateIntervalMs = 60000
            `object`.handler.removeCallbacks(`object`.refreshTask)
        }
    }

    override fun onApplyWindowInsets(view: View?, insets: ViewInsets?): ViewInsets? {
        val appBarLayout = `object` as AppBarLayout
        // Insets are dropped when the bar does not fit system windows. Layout is requested only
        // when the stored value changes, and drawing is enabled only when there is a status-bar
        // foreground and a top inset above zero.
        val newInsets: ViewInsets? = if (appBarLayout.fitsSystemWindows) insets else null
        if (!Objects.equals(appBarLayout.lastInsets, newInsets)) {
            appBarLayout.lastInsets = newInsets
            appBarLayout.setWillNotDraw(!(appBarLayout.statusBarForeground != null && appBarLayout.topInset > 0))
            appBarLayout.requestLayout()
        }
        // Returns the original insets, not newInsets, so they are not consumed for other
        // listeners.
        return insets
    }

    override fun readBytes(byteCount: Int, buffer: ByteArray): Int {
        val byteBuffer = `object` as ByteBuffer
        // Copies at most what remains: asking for 10 with 3 left copies 3 and returns 3. When
        // nothing is copied, including a request for 0, it returns -1.
        val min = Math.min(byteCount, byteBuffer.remaining())
        if (min == 0) {
            return -1
        }
        byteBuffer[buffer, 0, min]
        return min
    }

    override fun onDone() {}

    /**
     * Single-choice chips of the editor: the checked chip's tag becomes the current property's
     * value, then the preview refreshes (as ChipCheckListener does for bit-mask chips).
     */
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        val activity = `object` as MobileEditActivity
        val chip = group.findViewById<Chip>(checkedId) ?: return
        // The old value is read first so that the reset runs only when the chip's tag actually
        // changes the stored value; the preview refreshes either way. An unchecked group, where no
        // chip has the id, returns early and leaves everything as it was.
        val oldVal = activity.currentPref.getInt(activity.currentPropId, 0)
        activity.currentPref.putInt(activity.currentPropId, chip.tag as Int)
        if (activity.currentPref.getInt(activity.currentPropId, 0) != oldVal) {
            activity.resetCurrentPref()
        }
        activity.refreshPreview(true)
    }

    /** Kind 28: slot id -> its bounds and property group, in insertion order. */
    @JvmField
    var slotMap: LinkedHashMap<Int, TouchRegion>? = null

    /**
     * Alias of getKeys, so it needs the same kind-28 map payload.
     */
    fun getSlotIds(): IntArray = getKeys()

    override fun onFailure(exception: Exception) {
        // Shows the install message as a status and clears the downloading flag; the !! throws if
        // the payload is null.
        val `object` = `object` as MwfPushActivity?
        val string = `object`!!.getString(R.string.install_play_msg)
        `object`.showStatus(string, true)
        `object`.downloading = false
    }

    /**
     * Stored bounds are fractions of the view. For example, (0.1, 0.2, 0.5, 0.6) at 200×100
     * becomes (20, 20, 100, 60); an unknown id returns null.
     */
    fun getScaledBounds(id: Int, width: Int, height: Int): RectF? {
        val `object` = `object` as LinkedHashMap<Int, TouchRegion>

        val coordinateAttribute: TouchRegion? = `object`[id]
        if (coordinateAttribute != null) {
            val rectF: RectF = coordinateAttribute.bounds
            val scaledWidth = rectF.left * width
            val scaledHeight = rectF.top * height
            val scaledRight = rectF.right * width
            val scaledBottom = rectF.bottom * height
            return RectF(scaledWidth, scaledHeight, scaledRight, scaledBottom)
        }
        return null
    }

    fun getNetworkCacheDir(): File {
        val file: File = File(((`object` as CacheContextHolder).context as Context).cacheDir, "lottie_network_cache")
        // A plain file with the directory's name is deleted first, because mkdirs cannot create a
        // directory over an existing file.
        if (file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    override fun skip(total: Long): Long {
        val byteBuffer = `object` as ByteBuffer
        // Moves the position by the smaller of the request and what remains: asking for 8 with 5
        // left moves 5 and returns 5.
        val min = Math.min(byteBuffer.remaining().toLong(), total).toInt()
        byteBuffer.position(byteBuffer.position() + min)
        return min.toLong()
    }

    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): SettingsData {
        // A missing or non-integer settings_version throws JSONException. Version 3 gets
        // SettingsV3Transform, and any other version is logged and gets DefaultSettingsTransform;
        // both receive 25 and the payload time source.
        val version = json.getInt("settings_version")

        val settingsTransform: SettingsTransform = if (version != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version $version. Using default settings values.", null)
            // Use default settings values
            DefaultSettingsTransform(25)
        } else {
            SettingsV3Transform(25)
        }
        return settingsTransform.parse(
            `object` as CurrentTimeSource,
            json
        )
    }

    /**
     * Copies each entry into the payload HashMap. Null values and the listed scalar, String and
     * boxed-array types are stored as they are, and primitive arrays are boxed, so IntArray [1, 2]
     * becomes Array<Int> [1, 2]. Any other type throws, and entries copied before that one stay in
     * the target. Each key must be a String or the cast throws.
     */
    fun sanitizeMap(hashMap: HashMap<*, *>) {
        for (entry: Map.Entry<*, *> in hashMap.entries) {
            val key = entry.key as String
            val value: Any? = entry.value
            val target = `object` as HashMap<String?, Any?>
            if (value == null) {
                target[key] = null

            } else {
                val cls = value.javaClass
                if (cls != Boolean::class.javaObjectType && cls != Byte::class.javaObjectType && cls != Int::class.javaObjectType && cls != Long::class.javaObjectType && cls != Float::class.javaObjectType && cls != Double::class.javaObjectType && cls != String::class.java && cls != Array<Boolean>::class.java && cls != Array<Byte>::class.java && cls != Array<Int>::class.java && cls != Array<Long>::class.java && cls != Array<Float>::class.java && cls != Array<Double>::class.java && cls != Array<String>::class.java) {
                    // Primitive arrays are stored as their boxed counterparts
                    if (cls == BooleanArray::class.java) {
                        val booleans = value as BooleanArray
                        target[key] = Array(booleans.size) { booleans[it] }
                    } else if (cls == ByteArray::class.java) {
                        val bytes = value as ByteArray
                        target[key] = Array(bytes.size) { bytes[it] }
                    } else if (cls == IntArray::class.java) {
                        val ints = value as IntArray
                        target[key] = Array(ints.size) { ints[it] }
                    } else if (cls == LongArray::class.java) {
                        val longs = value as LongArray
                        target[key] = Array(longs.size) { longs[it] }
                    } else if (cls == FloatArray::class.java) {
                        val floats = value as FloatArray
                        target[key] = Array(floats.size) { floats[it] }
                    } else {
                        if (cls != DoubleArray::class.java) {
                            throw IllegalArgumentException("Key $key has invalid type $cls")
                        }
                        val doubles = value as DoubleArray
                        target[key] = Array(doubles.size) { doubles[it] }
                    }
                } else {
                    target[key] = value
                }
            }
        }
    }

    @Throws(IOException::class)
    fun writeToCache(cacheKey: String, inputStream: InputStream, fileExtension: FileExtension): File {
        val cacheFileName = getCacheFileName(cacheKey, fileExtension, true)
        val file = File(getNetworkCacheDir(), cacheFileName)

        try {
            val fileOutputStream = FileOutputStream(file)
            try {
                val buffer = ByteArray(1024)
                while (true) {
                    val read = inputStream.read(buffer)
                    if (read == -1) break
                    fileOutputStream.write(buffer, 0, read)
                }
                fileOutputStream.flush()
            } finally {
                fileOutputStream.close()
            }
        } finally {
            inputStream.close()
        }
        return file
    }

    /**
     * Returns true only when a package manager is available and the Play Store package's
     * versionCode is at least the given threshold. A missing package manager or any exception
     * during the lookup is logged as a warning and returns false.
     */
    fun isPlayStoreCompatible(): Boolean {
        val measurementContext = `object` as MeasurementContext
        try {
            val packageManager = PackageWrappers.packageManager(measurementContext.context)
            if (packageManager != null) {
                return packageManager.getPackageInfo(128, "com.android.vending").versionCode >= 80837300
            }
            val logger = measurementContext.logger
            MeasurementContext.checkInitialized(logger)
            logger.warnChannel.log("Failed to get PackageManager for Install Referrer Play Store compatibility check")
            return false
        } catch (e: Exception) {
            val logger = measurementContext.logger
            MeasurementContext.checkInitialized(logger)
            logger.warnChannel.logWith(e, "Failed to retrieve Play Store version for Install Referrer")
            return false
        }
    }
}

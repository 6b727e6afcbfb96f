/*
 * Routes many unrelated Android callbacks through one class: the kind passed at construction
 * decides what target holds, and each method casts target to the type it needs before acting on
 * it. The paths cover swiping a view away, a one-way binder call, activity results for the home
 * feed and a billing proxy, byte, short and skip reads from an InputStream, Lottie animation
 * loading with an optional disk cache, measurement event timing, and releasing a latch when a task
 * ends. Only onActivityResult and onDataLoaded branch on kind when called; every other method
 * assumes the instance was built with the matching target.
 */
package app.adapter

import accessibility.ClockFacePreview
import adconfig.AdSettings
import adlog.AdLogger
import adservices.HandlerMediator
import adutil.StringListener
import anim.BinaryParser
import anim.BinaryPreview
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.TextView
import androidx.datastore.core.j_2
import androidx.fragment.app.FragmentHostCallback
import api.ClientCallback
import api.LoadCallback
import app.dispatch.EventSink
import app.dispatch.PhotoItem
import app.image.TextAnimUpdateListener
import app.measurement.MeasurementContext
import app.measurement.MeasurementFlags
import app.measurement.NetworkFetcher
import app.ui.MultiActionClickListener
import client.ClientRequest
import client.ServiceBinder
import com.airbnb.lottie.network.FileExtension
import com.android.billingclient.api.ProxyBillingActivityV2
import com.bumptech.glide.c_2
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException
import com.google.android.gms.ads.nonagon.signalgeneration.i_2
import com.google.android.gms.ads.nonagon.signalgeneration.r_2
import com.google.android.gms.internal.ads.pj
import com.google.android.gms.internal.ads.q31
import com.google.android.gms.internal.play_billing.o
import com.google.android.gms.internal.play_billing.zzjd
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.button.MaterialButton
import com.pelmetec.watchfaces.R
import com.pelmetec.watchfaces.activity.FeedbackActivity
import com.pelmetec.watchfaces.activity.MobileEditActivity
import com.pelmetec.watchfaces.activity.MobileHomeActivityV36
import com.pelmetec.watchfaces.activity.OnboardActivity
import com.pelmetec.watchfaces.commons.data.ColorPref
import com.pelmetec.watchfaces.commons.data.MwfData
import common.ParcelItem
import compat.AsyncHandlers
import encoding.EncoderRegistry
import app.json.JsonValueWriter
import holder.ClearableHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import logging.LogHelper
import result.ActivityResult
import result.ActivityResultCallback
import store.FlowHolder
import tasks.ActionListener
import tasks.CancelListener
import tasks.NodeListListener
import tasks.Task as ResultHolder
import tasks.ResultSink
import tasks.TaskCallback
import text.CharClass
import trace.TraceFlags
import viewsupport.ViewCompat
import wearable.MessageEventParcelable
import wearable.NamedFlagRecord
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

/**
 * Multi-purpose callback: [kind] selects the behaviour of shared members and
 * [target] holds the object the selected behaviour works on.
 */
typealias CacheProvider = WrapperAdapter

/**
 * Each method casts target without checking it, so calling a method meant for another kind throws
 * ClassCastException. For example, skip on a kind 29 instance fails because target is then a
 * LinkedHashMap.
 */
class TypedDispatcher(
    val kind: Int,
    var target: Any?,
) : TextAnimUpdateListener, Flow<Any?>, ResultSink, NodeListListener, CancelListener, q31,
    ClientCallback, LoadCallback, ClockFacePreview, ActionListener, ActivityResultCallback, ClearableHolder {

    /**
     * Returns true only when the view was moved off screen, faded and reported through the
     * behaviour's listener.
     */
    override fun hideSwipedView(deletedView: View): Boolean {
        val touchListener = target as SwipeDismissBehavior<View>
        // When touchListener.canSwipeDismissView rejects the view, it is left untouched and false is returned.
        if (touchListener.canSwipeDismissView(deletedView)) {
            val rtl = deletedView.layoutDirection == View.LAYOUT_DIRECTION_RTL
            // The view slides left when the swipe runs start-to-end in RTL layout or end-to-start
            // in LTR layout, and slides right otherwise. For example, a 300px view in RTL with
            // START_TO_END moves by -300.
            val direction = (if ((touchListener.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && rtl) || (touchListener.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !rtl)) {
                -deletedView.width
            } else {
                deletedView.width
            })
            val newPosition = direction
            val viewMap = ViewCompat.viewMap
            deletedView.offsetLeftAndRight(newPosition)
            val newAlpha = 0f
            deletedView.alpha = newAlpha
            val listener = touchListener.listener
            if (listener != null) {
                listener.onDismiss(deletedView)
            }
            return true
        }
        return false
    }

    /**
     * Sends target to the request's service and then completes the callback with null straight
     * away, without waiting for any reply.
     */
    override fun accept(request: Any?, taskCallback: Any?) {
        val client = request as ClientRequest
        val callback = taskCallback as TaskCallback
        val service = client.getService() as ServiceBinder
        val parcelItem = target as ParcelItem?
        val obtain = Parcel.obtain()
        obtain.writeInterfaceToken(service.x)
        val flag = TraceFlags.flag
        // A leading int of 0 or 1 marks whether a parcelable follows, so the receiving side can
        // tell a null item from a present one.
        if (parcelItem == null) {
            obtain.writeInt(0)
        } else {
            obtain.writeInt(1)
            parcelItem.writeToParcel(obtain, 0)
        }
        try {
            // Transaction code 1 is sent with flag 1, which is IBinder.FLAG_ONEWAY, so no reply
            // parcel is passed. The finally block recycles the parcel even when transact throws.
            service.c.transact(1, obtain, null, 1)
        } finally {
            obtain.recycle()
        }
        callback.setResult(null)
    }

    override fun notifyListener(listener: Any?) {
        (listener as EventSink).onMessageReceived(target as MessageEventParcelable)
    }

    /**
     * Runs when the webview set up succeeds. With the flag on, it reports "sgs" with the current Y
     * count and sets X to true. Once X is true, s() no longer calls o4.
     */
    override fun c(value: Any?) {
        val webview = value as r_2
        AdLogger.debug("Initialized webview successfully for SDKCore.")
        val flag = pj.Va
        if (AdSettings.shared.flags.get(flag) as Boolean) {
            val generator = target as i_2
            val pairs = arrayOf(
                Pair("se", "query_g"),
                Pair("ad_format", "BANNER"),
                Pair("rtype", Integer.toString(6)),
                Pair("scar", "true"),
                Pair("sgi_rn", Integer.toString(generator.Y.get())),
            )
            StringListener.report(generator.G, "sgs", pairs)
            generator.X.set(true)
        }
    }

    override fun onActivityResult(value: Any?) {
        when (kind) {
            // Kind 25 comes back from the home feed screen. It stores the returned MwfData as the
            // adapter's installed face and redraws two rows: the previously active position and
            // the newly chosen one.
            25 -> {
                val result = value as ActivityResult
                val host = target as MobileHomeActivityV36
                // Nothing is refreshed unless the result is OK, carries data and feedAdapter
                // exists.
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        val adapter = host.feedAdapter
                        if (adapter != null) {
                            adapter.installedFace = data.getSerializableExtra("mwfData") as MwfData?
                            adapter.notifyItemChanged(data.getIntExtra("activePos", -1))
                            adapter.notifyItemChanged(data.getIntExtra("position", -1))
                        }
                    }
                }
            }
            else -> {
                // Any other kind handles the billing proxy's external offer result. The activity
                // always finishes at the end, whatever the outcome.
                val result = value as ActivityResult
                val host = target as ProxyBillingActivityV2
                host.javaClass
                val data: Intent? = result.data
                val resultCode = result.resultCode
                var internalBundle: Bundle? = if (data == null) null else data.extras
                // -1 is Activity.RESULT_OK. Any other code gets an error reason and details added
                // to the extras bundle, and a new bundle is created when the intent had none.
                if (resultCode != -1) {
                    if (internalBundle == null) internalBundle = Bundle()
                    o.i("ProxyBillingActivityV2", "External offer flow finished with resultCode: $resultCode")
                    internalBundle.putInt("INTERNAL_LOG_ERROR_REASON", zzjd.ERROR_IN_ACTIVITY_RESULT.a())
                    internalBundle.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS", "External offer flow finished with error resultCode: $resultCode")
                }
                // The value read by o.e is sent to host.U together with the bundle, which may be
                // null when the result was OK and carried no extras. A missing U is only logged.
                val responseCode = o.e(data, "ProxyBillingActivityV2").a
                val br = host.U
                if (br != null) {
                    br.send(responseCode, internalBundle)
                } else {
                    o.i("ProxyBillingActivityV2", "External offer flow result receiver is null")
                }
                if (responseCode != 0) {
                    o.i("ProxyBillingActivityV2", "External offer flow finished with billing responseCode: $responseCode")
                }
                host.finish()
            }
        }
    }

    /**
     * Reads the high byte first (big-endian). For example, bytes 0x12 then 0x34 give 0x1234, which
     * is 4660. Either read can throw EndOfFileException.
     */
    override fun readUnsignedShort(): Int =
        (readByte().toInt() shl 8) or readByte().toInt()

    /**
     * Wraps the collector in j_2 and hands it to the FlowHolder target, so this flow emits
     * whatever that holder emits.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        (target as FlowHolder).collect(j_2(collector))
    }

    /**
     * onSuccess, onFailure and onCanceled each count down the same latch. A thread waiting on a
     * count-1 latch therefore wakes on any outcome, not only on success.
     */
    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Turns the -1 end-of-stream marker into EndOfFileException, so a returned value is always a
     * byte in the range 0..255.
     */
    override fun readByte(): Short {
        val read = (target as InputStream).read()
        if (read == -1) {
            throw EndOfFileException()
        }
        return read.toShort()
    }

    override fun onDataLoaded(result: ResultHolder) {
        when (kind) {
            // Kind 23 marks the rating as done in the FeedbackActivity's prefs before finishing
            // that activity, whatever the task result was.
            23 -> {
                val holder = target as FlowHolder
                (holder.owner as FeedbackActivity).prefs.putBoolean("RATING_STATUS", true)
                (holder.owner as FeedbackActivity).finish()
            }
            else -> {
                val host = target as OnboardActivity
                // Both a failed task and an empty node list lead to the no-device screen.
                if (result.isSuccessful() && (result.getResult() as List<*>).isNotEmpty()) {
                    // The list is ordered by c_2.priorityFirst using the stored PRIORITY_NODE_ID.
                    // The first entry becomes the node whose id the action button later passes to
                    // MultiActionClickListener with action 6.
                    val nodes = c_2.priorityFirst(result.getResult() as Collection<*>, host.prefs.prefs.getString("PRIORITY_NODE_ID", ""))
                    val node = nodes[0] as PhotoItem
                    val nodeName = (node as NamedFlagRecord).id
                    val msgTV = host.findViewById<TextView>(R.id.msg_tv)!!
                    val subMsgTV: View = host.findViewById<TextView>(R.id.sub_msg_tv)!!
                    val actionBtn = host.findViewById<MaterialButton>(R.id.action_btn)!!
                    msgTV.setTextColor(host.getColor(R.color.accent_blue))
                    msgTV.setText(R.string.install_app_msg)
                    subMsgTV.setVisibility(View.GONE)
                    host.showNodeSelector(nodes)
                    actionBtn.setVisibility(View.VISIBLE)
                    actionBtn.setIconResource(R.drawable.ic_update)
                    actionBtn.setOnClickListener(MultiActionClickListener(host, 6, nodeName))
                    host.setStep(2)
                } else {
                    OnboardActivity.showNoDevice(host)
                }
            }
        }
    }

    /**
     * Despite its name, this writes JSON with JsonValueWriter using the registry's encoders. If an
     * IOException occurs, whatever had been written before it is returned.
     */
    fun toXmlString(value: Any?): String {
        val stringWriter = StringWriter()
        try {
            val registry = target as EncoderRegistry
            val jsonValueWriter =
                JsonValueWriter(stringWriter, registry.objectEncoders, registry.valueEncoders, registry.fallbackEncoder, registry.ignoreNullValues)
            jsonValueWriter.encodeValue(value)
            jsonValueWriter.checkOpen()
            jsonValueWriter.writer.flush()
        } catch (e: IOException) {
        }
        return stringWriter.toString()
    }

    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    /**
     * Picks the format from the content type, falling back to the URL path with its query removed.
     * Zip types or ".lottie" give ZIP. Gzip types or ".tgs" give GZIP. Anything else, including a
     * null type, which is treated as application/json, gives JSON.
     */
    fun on(context: Context, url: String, inputStream: InputStream, type: String?, cacheKey: String?): BinaryPreview {
        val provider = target as CacheProvider
        val type = type ?: "application/json"
        val extension: FileExtension
        val binaryPreview: BinaryPreview
        // For example, "anim.lottie?v=2" splits at "?" into "anim.lottie", which ends with
        // .lottie, so ZIP is chosen even when the type says JSON.
        if (type.contains("application/zip") || type.contains("application/x-zip") || type.contains("application/x-zip-compressed") || url.split("\\?".toRegex())[0].endsWith(".lottie")) {
            LogHelper.trace()
            extension = FileExtension.ZIP
            // cacheKey is only checked for null. When it is set, the stream is first written to
            // the cache by writeToCache, then parsed from that file, and the URL is passed
            // through. Without it, the stream is parsed directly and no URL is passed.
            binaryPreview = if (cacheKey != null) {
                val file = provider.writeToCache(url, inputStream, extension)
                BinaryParser.parseZip(context, ZipInputStream(FileInputStream(file)), url)
            } else {
                BinaryParser.parseZip(context, ZipInputStream(inputStream), null)
            }
        } else if (!type.contains("application/gzip") && !type.contains("application/x-gzip") && !url.split("\\?".toRegex())[0].endsWith(".tgs")) {
            LogHelper.trace()
            extension = FileExtension.JSON
            binaryPreview = if (cacheKey != null) {
                val file = provider.writeToCache(url, inputStream, extension)
                BinaryParser.parseStream(FileInputStream(file.absolutePath), url)
            } else {
                BinaryParser.parseStream(inputStream, null)
            }
        } else {
            LogHelper.trace()
            extension = FileExtension.GZIP
            binaryPreview = if (cacheKey != null) {
                val file = provider.writeToCache(url, inputStream, extension)
                BinaryParser.parseStream(GZIPInputStream(FileInputStream(file)), url)
            } else {
                BinaryParser.parseStream(GZIPInputStream(inputStream), null)
            }
        }
        // The cached file is renamed only after a successful parse, which means a non-null value.
        // A failed rename is logged, and the parsed result is still returned.
        if (cacheKey != null) {
            if (binaryPreview.value != null) {
                val tempFileName = CacheProvider.getCacheFileName(url, extension, true)
                val tempFile = File(provider.getNetworkCacheDir(), tempFileName)
                // Every ".temp" in the absolute path is removed, not just the suffix.
                val cachePath = tempFile.absolutePath.replace(".temp", "")
                val cacheFile = File(cachePath)
                val fileRenamed = tempFile.renameTo(cacheFile)
                cacheFile.toString()
                LogHelper.trace()
                if (!fileRenamed) {
                    LogHelper.warning("Unable to rename cache file " + tempFile.absolutePath + " to " + cacheFile.absolutePath + ".")
                }
            }
        }
        return binaryPreview
    }

    /**
     * Runs any fragment transactions that were queued on the host's FragmentManager.
     */
    fun run() {
        (target as FragmentHostCallback).fragmentManager.execPendingActions()
    }

    /**
     * Loops because one read may return fewer bytes than asked. It stops at count or at end of
     * stream. It throws only when the stream ended before any byte was read; a short final read
     * returns the partial count.
     */
    override fun readFully(count: Int, bs: ByteArray): Int {
        var read = 0
        var lastRead = 0
        while (read < count) {
            lastRead = (target as InputStream).read(bs, read, count - read)
            if (lastRead == -1) break
            read += lastRead
        }
        if (read == 0 && lastRead == -1) {
            throw EndOfFileException()
        }
        return read
    }

    override fun clear() {}

    /** Kind 29: slot property id -> its value range or options, in insertion order. */
    @JvmField
    var propMap: LinkedHashMap<Int, CharClass>? = null

    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Adds an entry to the map held in target. For kind 29 this is the same map as propMap. A
     * repeated index replaces the value but keeps the entry's first insertion position.
     */
    fun putEntry(index: Int, option: CharClass) {
        (target as LinkedHashMap<Int, CharClass>).put(index, option)
    }

    /** Kind 24: a colour swatch tapped in the editor's grid is stored and previewed on the watch. */
    fun onColorPicked(pref: ColorPref) {
        val activity = target as MobileEditActivity
        // The colour is stored under currentPropId before resetCurrentPref and
        // refreshPreview(true) run.
        activity.currentPref.putColor(activity.currentPropId, pref)
        activity.resetCurrentPref()
        activity.refreshPreview(true)
    }

    /**
     * Runs when the webview set up fails. It reports the error and an "sgf" event carrying the
     * failure message.
     */
    override fun s(th: Throwable) {
        HandlerMediator.instance.errorReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", th)
        val generator = target as i_2
        val pairs = arrayOf(
            Pair("sgf_reason", th.message),
            Pair("se", "query_g"),
            Pair("ad_format", "BANNER"),
            Pair("rtype", Integer.toString(6)),
            Pair("scar", "true"),
            Pair("sgi_rn", Integer.toString(generator.Y.get())),
        )
        StringListener.report(generator.G, "sgf", pairs)
        AdLogger.error("Failed to initialize webview for loading SDKCore. ", th)
        val flag = pj.Va
        val settings = AdSettings.shared
        // While the flag is on and no success has set X, Y is incremented on each failure, and o4
        // is called only when Y's previous value was below the Wa limit. With a limit of 3,
        // failures seen at counts 0, 1 and 2 call o4, but the one at 3 does not.
        if (settings.flags.get(flag) as Boolean && !generator.X.get()) {
            val andIncrement = generator.Y.getAndIncrement()
            val limitFlag = pj.Wa
            if (andIncrement < (settings.flags.get(limitFlag) as Int)) {
                generator.o4()
            }
        }
    }

    /**
     * Returns how many bytes were actually skipped; a negative request returns 0. When skip makes
     * no progress, one byte is read to tell a stalled stream from end of stream. For example,
     * asking for 10 with only 4 bytes left returns 4.
     */
    override fun skip(l1: Long): Long {
        val inputStream = target as InputStream
        if (l1 < 0) return 0L
        var n = l1
        while (n > 0) {
            var skipped = inputStream.skip(n)
            if (skipped <= 0) {
                if (inputStream.read() == -1) break
                skipped = 1L
            }
            n -= skipped
        }
        return l1 - n
    }

    /**
     * The event is only saved when the context is active, on its thread and not blocked, and the
     * bundle is non-empty. A saved event also updates lastEventTime, which isRefreshDue and
     * hasLastSync later read.
     */
    fun trackEvent(event: Bundle, clickID: String) {
        val ctx = target as MeasurementContext
        val scheduler = ctx.scheduler
        val storage = ctx.storage
        MeasurementContext.requireActive(scheduler)
        scheduler.verifyThread()
        if (ctx.isBlocked()) {
            return
        }
        // Encodes the event as "<clickID or auto>?key=value&..."
        val str = if (event.isEmpty) {
            null
        } else {
            val cid = if (clickID.isEmpty()) "auto" else clickID
            val builder = Uri.Builder()
            builder.path(cid)
            for (keyName in event.keySet()) {
                builder.appendQueryParameter(keyName, event.getString(keyName))
            }
            builder.build().toString()
        }
        if (TextUtils.isEmpty(str)) {
            return
        }
        MeasurementContext.requireInitialized(storage)
        storage.pendingEvent.set(str)
        val lastEventTime = storage.lastEventTime
        ctx.clock.javaClass
        lastEventTime.set(System.currentTimeMillis())
    }

    /**
     * True only when an event time was stored and more than the configured refresh interval has
     * passed since then. For example, last 1000, now 5000 and interval 3000 gives 4000 > 3000, so
     * the result is true.
     */
    fun isRefreshDue(): Boolean {
        if (hasLastSync()) {
            val ctx = target as MeasurementContext
            ctx.clock.javaClass
            val currentTimeMillis = System.currentTimeMillis()
            val storage = ctx.storage
            MeasurementContext.requireInitialized(storage)
            if (currentTimeMillis - storage.lastEventTime.get() > ctx.config.getLong(null, MeasurementFlags.refreshInterval)) {
                return true
            }
        }
        return false
    }

    /**
     * A lastEventTime of 0 or less counts as never recorded, so isRefreshDue returns false until
     * trackEvent has stored a time.
     */
    fun hasLastSync(): Boolean {
        val storage = (target as MeasurementContext).storage
        MeasurementContext.requireInitialized(storage)
        return storage.lastEventTime.get() > 0L
    }

    /**
     * Builds kind 16, keeping only source as target; the other four maps are not stored.
     */
    constructor(source: Map<*, *>?, map: Map<*, *>?, map1: Map<*, *>?, map2: Map<*, *>?, map3: Map<*, *>?) : this(16, source)

    /**
     * Builds kind 0 with the cache as target, which is what the animation loader casts it to.
     */
    constructor(cache: CacheProvider?, fetcher: NetworkFetcher?) : this(0, cache)

    /**
     * For kinds with no caller-supplied object, target is created here. Kind 17 leaves it null,
     * and every kind not listed gets a count-1 latch for the task callbacks.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            11 -> target = CacheProvider(11)
            17 -> {}
            21 -> {
                val mainLooper = Looper.getMainLooper()
                val handler: Handler
                // From API 28 an async main-looper handler comes from AsyncHandlers. Below that,
                // the hidden Handler(Looper, Callback, boolean) constructor is called with async
                // set to true.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = AsyncHandlers.create(mainLooper)
                } else {
                    // Creates an asynchronous main-thread handler through the hidden constructor.
                    handler = try {
                        Handler::class.java
                            .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
                            .newInstance(mainLooper, null, true)
                    } catch (e: InvocationTargetException) {
                        // A failure thrown inside the constructor is rethrown unchanged when it is
                        // a RuntimeException or an Error, and wrapped otherwise. Only a failure to
                        // find or call the constructor falls back to a plain synchronous Handler.
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        if (cause is Error) {
                            throw cause
                        }
                        throw RuntimeException(cause)
                    } catch (e: ReflectiveOperationException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    }
                }
                target = handler
            }
            // propMap and target point at the same map, so putEntry fills propMap.
            29 -> { propMap = LinkedHashMap(); target = propMap }
            else -> target = CountDownLatch(1)
        }
    }
}

/*
 * Implements many unrelated callback interfaces in one class and picks its behaviour from the
 * integer kind, casting the shared target field to whatever type that kind's callbacks expect. The
 * constructors fix kind and target, and every later call reads target without checking it first.
 * The d method routes activity and launcher results by kind: permission results go to the fragment
 * manager, a cropped image is copied and uploaded over a wearable channel, color editor actions
 * update the list, picked faces are pushed, and the billing external-link flow is completed.
 * currentState and updateState keep a datastore State in a flow with a retry loop.
 * onApplyWindowInsets and onPostMessage handle view insets and WebView session messages, and
 * checkForeground, handleSessionTick and startSession run session logic against the target
 * context.
 */
package app.dispatch2

import android.app.ActivityManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.widget.ViewUtils
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.datastore.core.CorruptionException
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import colors.ColorGridAdapter as ColorPrefAdapter
import billing.BillingManager
import app.bridge.CallbackBridge
import storage.DataHelper as DbManager
import channel.ChannelTransfer
import app.ui.ColorPrefHolder as ColorRemovedCallback
import app.listeners.DispatchListener
import app.ui.ColorInsertClickListener as UndoColorRemoveListener
import app.measurement.a2_2
import app.measurement.l1_2
import app.measurement.r1_2
import app.measurement.w3_2
import com.android.billingclient.api.ProxyBillingActivityV2
import com.canhub.cropper.CropImageView
import com.google.android.gms.internal.ads.h31
import com.google.android.gms.internal.ads.ir0
import com.google.android.gms.internal.ads.jr0
import com.google.android.gms.internal.ads.kr0
import com.google.android.gms.internal.ads.ze
import com.google.android.gms.internal.play_billing.o
import com.google.android.gms.internal.play_billing.zzjd
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.firebase.sessions.q0_2
import com.google.firebase.sessions.r0
import com.pelmetec.watchfaces.R
import com.pelmetec.watchfaces.activity.FaceListActivity
import com.pelmetec.watchfaces.activity.MobileEditActivity
import com.pelmetec.watchfaces.activity.MobileHomeActivityV36
import com.pelmetec.watchfaces.activity.MwfPushActivity
import com.pelmetec.watchfaces.activity.OnboardActivity
import com.pelmetec.watchfaces.commons.data.ColorPref
import com.pelmetec.watchfaces.commons.data.MwfData
import wearable.c2_2
import wearable.k1_2
import wearable.NamedFlagRecord
import kotlinx.coroutines.flow.q_2
import n.a0_2
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationHandler
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.LinkedHashSet
import org.json.JSONException
import org.json.JSONObject
import w0.n0_2
import w0.OnApplyWindowInsetsListener
import w0.y0_2

/**
 * One instance stands in for every listed interface. Each callback casts target to the type its
 * own kind needs, so calling a method that does not match the instance's kind throws
 * ClassCastException at the cast.
 */
class TaskDispatcher : WebMessageListenerBoundaryInterface, r3.e_2, k.b_2, h31, gb.b_2, z4.CacheKeyUpdater, f7.OnSuccessListener,
    androidx.datastore.core.CorruptionHandler, h6.RemoteCall, h6.e_2, h6.j_2, k2.a_2, OnApplyWindowInsetsListener, f7.OnCompleteListener {

    /**
     * Chooses the branch taken in d, get and onApplyWindowInsets, and the target type picked by
     * the one-argument constructor; it cannot change after construction.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the object that each callback works on. Its type depends on kind, and every method
     * casts it with as and no check.
     */
    @JvmField
    var target: Any? = null

    // Kind 27 (billing product-details params): the product list that ProductQueryTask sets.
    @JvmField
    var productList: Any? = null

    /**
     * Stores both values as given, so the caller is responsible for passing a target whose type
     * matches what this kind's callbacks cast to.
     */
    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * The target depends on kind. Kind 17 gets a Rect for computeWidthPx/computeHeightPx. Kind 2
     * gets a q_2 seeded with UnInitialized.INSTANCE for currentState/updateState. Kind 29 gets a LinkedHashSet and
     * kind 27 gets null. Every other kind gets an 8-byte buffer, which holds exactly one Long for
     * e.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            17 -> target = Rect()
            2 -> target = q_2(androidx.datastore.core.UnInitialized.INSTANCE)
            27 -> target = null
            29 -> target = LinkedHashSet<Any?>()
            else -> target = ByteBuffer.allocate(8)
        }
    }

    /**
     * Kind is always 18 here and the holder becomes target. This instance is passed to request.n
     * only after both fields are set, so anything that reaches back into it during that call
     * already sees them.
     */
    constructor(request: a7.a_2, holder: DbManager) {
        kind = 18
        target = holder

        request.n(j9.c_2(1, this))
    }

    override fun a(): d9.b_2 {
        val service = target as com.google.android.gms.ads.nonagon.signalgeneration.i_2
        // Apart from service.x and the literal BANNER, every argument is null, 0 or a new empty
        // Bundle; the method returns generator.b.d() cast to d9.b_2.
        val generator = service.q4(
            service.x,
            null,
            "BANNER",
            null,
            null,
            0,
            null,
            Bundle(),
            null
        )
        return generator.b.d() as d9.b_2
    }

    /**
     * o1 must be the client and o2 the completion source. The source is wrapped in a
     * CallbackBridge and passed with the request taken from target, so this instance must have
     * been built with that request as its target.
     */
    override fun accept(o1: Any?, o2: Any?) {
        val client = o1 as c2_2
        val taskSource = o2 as f7.TaskCompletionSource
        val callback = CallbackBridge(taskSource)
        val request = target as h7.d_2
        client.e0.c(client, callback, request)
    }

    override fun b(o1: Any?) {
        (target as h7.k_2).r(o1 as g7.d_2)
    }

    /**
     * Hands the exception to the function held in target; whatever it returns is returned from
     * handling the corruption, and anything it throws propagates to the caller.
     */
    override fun handleCorruption(e1: CorruptionException): Any? {
        return (target as (Any?) -> Any?).invoke(e1)
    }

    /**
     * Kinds 3, 22, 24 and 25 have their own branches. Every other kind falls to the billing
     * external-link branch, so its target must be a ProxyBillingActivityV2.
     */
    override fun d(o1: Any?) {
        when (kind) {
            // Permission results delivered to the fragment manager.
            3 -> {
                val map = o1 as Map<String, *>
                val manager = target as FragmentManager
                // Keys and values are read from the same map in the same iteration order, so
                // permissions[i] and grantResults[i] refer to the same permission.
                val permissions = map.keys.toTypedArray()
                val results = ArrayList(map.values)
                val grantResults = IntArray(results.size)
                for (i in results.indices) {
                    // true maps to 0 and false to -1; for {camera=true, mic=false} the result is
                    // grantResults [0, -1].
                    grantResults[i] = if (results[i] as Boolean) 0 else -1
                }
                // pollFirst removes the oldest pending launch, so results are matched to requests
                // in launch order; an empty queue gives null and only a warning.
                val info = manager.launchedFragments.pollFirst()
                if (info == null) {
                    Log.w("FragmentManager", "No permissions were requested for $this")
                } else {
                    val who = info.who
                    // A result for a fragment no longer known to the manager is only logged; a
                    // known fragment gets the permissions and their results.
                    val fragment = manager.fragmentStore.findFragmentByWho(who)
                    if (fragment == null) {
                        Log.w("FragmentManager", "Permission request result delivered for unknown Fragment $who")
                    } else {
                        fragment.onRequestPermissionsResult(info.requestCode, permissions, grantResults)
                    }
                }
            }
            // Cropped background image: copy it into the app's storage and send it over the wearable channel.
            22 -> {
                val result = o1 as CropImageView.CropResult
                val activity = target as FaceListActivity
                val imageUri = result.uriContent
                // A null uriContent turns the whole branch into a no-op: nothing is faded, no
                // progress is shown and nothing is sent.
                if (imageUri != null) {
                    // The file name bg<id>.jpg is keyed to the wear node's id, so cropping again
                    // for the same node overwrites that node's earlier image.
                    val nodeId = (activity.nodeStore.getWearNode() as NamedFlagRecord).id
                    com.bumptech.glide.c_2.fadeOut(activity.findViewById<View>(R.id.live_face_view))
                    activity.findViewById<View>(R.id.progress)!!.visibility = View.VISIBLE
                    val context = activity.context
                    val dataDir = context.applicationInfo.dataDir
                    val dir = File(dataDir + "/bg_images")
                    // mkdirs also creates missing parents and its result is ignored; if it fails,
                    // the failure shows up as an IOException when FileOutputStream opens the file.
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                    val bgFile = File("$dir/bg$nodeId.jpg")
                    var input: InputStream? = null
                    try {
                        // The input is opened outside use, so the finally block closes it; use
                        // closes only the output stream.
                        input = context.contentResolver.openInputStream(imageUri)
                        // The copy runs in 1024-byte chunks until read returns -1. After an
                        // IOException nothing is sent, and the screen is restored as after a send.
                        FileOutputStream(bgFile).use { output ->
                            val buffer = ByteArray(1024)
                            while (true) {
                                val read = input!!.read(buffer)
                                if (read == -1) {
                                    break
                                }
                                output.write(buffer, 0, read)
                            }
                            output.flush()
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        DispatchListener(0, this).onResult(null)
                        return
                    } finally {
                        // A failure while closing is only printed, so it cannot stop the upload
                        // that follows.
                        if (input != null) {
                            try {
                                input.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // The directory and file path are built again exactly as above, so sendFile
                    // names the file that was just written.
                    val uploadManager = activity.uploadManager
                    val dataDir1 = activity.context.applicationInfo.dataDir
                    val dir2 = File(dataDir1 + "/bg_images")
                    if (!dir2.exists()) {
                        dir2.mkdirs()
                    }
                    val sendFile = File("$dir2/bg$nodeId.jpg")
                    // createNewFile runs only when the file is missing; that leaves an empty file
                    // to send instead of a missing one.
                    if (!sendFile.exists()) {
                        try {
                            sendFile.createNewFile()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    val fileUri = Uri.fromFile(sendFile)
                    // The channel is opened to the upload manager's node on the path
                    // /chnl_bg_image. ChannelTransfer, given the file URI, this listener and 13,
                    // is attached to the open call's result.
                    val listener = DispatchListener(0, this)
                    (uploadManager.client as wearable.ChannelApi).openChannel(uploadManager.nodeId as String, "/chnl_bg_image")
                        .addListener(ChannelTransfer(uploadManager, fileUri, listener, 13))
                }
            }
            // Color editor result: action 1 adds, 2 updates, 3 removes with an undo snackbar.
            24 -> {
                val result = o1 as k.a_2
                val holder = (target as MobileEditActivity).colorAdapterHelper
                // Only RESULT_OK (-1) is handled, and only when the activity has an adapter
                // helper; a cancelled editor does nothing.
                if (holder != null && result.a == -1) {
                    val data = result.c
                    if (data != null) {
                        // Missing extras default to -1, and action -1 matches no branch, so an
                        // Intent without an action changes nothing.
                        val action = data.getIntExtra("action", -1)
                        val position = data.getIntExtra("position", -1)
                        val colorPref = data.getSerializableExtra("colorPref") as ColorPref?
                        when (action) {
                            1 -> {
                                // The pref is marked user-defined before it is inserted. The value
                                // that insertColor returns, not the extra itself, is put at index
                                // 0, selected and applied to the current property.
                                colorPref!!.markUserDefined()
                                val added = (holder.third as MobileEditActivity).dataHelper.insertColor(colorPref)
                                val adapter = holder.first as ColorPrefAdapter
                                adapter.items.add(0, added)
                                adapter.a.d(0)
                                adapter.selectedPref = added
                                val activity = holder.third as MobileEditActivity
                                activity.currentPref.putColor(activity.currentPropId, added)
                                activity.refreshPreview(true)
                                activity.resetCurrentPref()
                                (holder.second as RecyclerView).scrollToPosition(position)
                            }
                            // The writable database is fetched before the write. The update
                            // targets the row whose color_id equals the pref's id, and
                            // last_updated takes the current wall-clock millis.
                            2 -> {
                                val db = (holder.third as MobileEditActivity).dataHelper
                                db.database = db.helper.writableDatabase
                                if (colorPref != null) {
                                    val values = ContentValues()
                                    values.put("color_pref", com.google.gson.Gson().toJson(colorPref))
                                    values.put("color_category", colorPref.category)
                                    // isUser is stored as 1 or 0 because SQLite has no boolean
                                    // column type.
                                    values.put("is_user", if (colorPref.isUser) 1 else 0)
                                    values.put("last_updated", System.currentTimeMillis())
                                    // The id is passed as a bound argument for the ? placeholder,
                                    // so the where clause is not built by string concatenation.
                                    val args = arrayOf(colorPref.id.toString())
                                    db.database.update("color_data_tbl", values, "color_id= ?", args)
                                }
                                val adapter = holder.first as ColorPrefAdapter
                                val items = adapter.items
                                // Removing and re-adding at the same index replaces the entry in
                                // place; position must be a valid index, or removeAt throws.
                                items.removeAt(position)
                                items.add(position, colorPref)
                                adapter.d(position)
                                adapter.selectedPref = colorPref
                                val activity = holder.third as MobileEditActivity
                                activity.currentPref.putColor(activity.currentPropId, colorPref)
                                activity.refreshPreview(true)
                                activity.resetCurrentPref()
                            }
                            // The entry leaves the list at once, before the snackbar appears.
                            // ColorRemovedCallback gets the activity and pref, and
                            // UndoColorRemoveListener gets the recycler, position and pref, so
                            // each can act on the removed color later.
                            3 -> {
                                val adapter = holder.first as ColorPrefAdapter
                                adapter.items.removeAt(position)
                                adapter.a.e(position)
                                val activity = holder.third as MobileEditActivity
                                val recycler = holder.second as RecyclerView
                                // The search starts at parent_layout and walks up the parents; the
                                // !! means a missing parent_layout throws before any snackbar work
                                // starts.
                                var view: View? = activity.findViewById<View>(R.id.parent_layout)
                                val text = view!!.resources.getText(R.string.color_removed_msg)
                                // Finds the snackbar's parent the same way Snackbar.make does.
                                var group: ViewGroup? = null
                                do {
                                    // A CoordinatorLayout ends the search at once, and so does the
                                    // content FrameLayout. Any other FrameLayout is remembered and
                                    // then overwritten by higher ones, so with parent_layout
                                    // inside frame A inside content, group ends up as content.
                                    if (view is CoordinatorLayout) {
                                        group = view
                                        break
                                    }
                                    if (view is FrameLayout) {
                                        if (view.id == android.R.id.content) {
                                            group = view
                                            break
                                        }
                                        group = view
                                    }
                                    val parent = view!!.parent
                                    view = if (parent is View) parent else null
                                } while (view != null)
                                // group stays null only when no CoordinatorLayout or FrameLayout
                                // lies anywhere on the path up.
                                if (group == null) {
                                    throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
                                }
                                val context = group.context
                                val inflater = LayoutInflater.from(context)
                                val attrs = context.obtainStyledAttributes(l8.Snackbar.SNACKBAR_BUTTON_STYLE_ATTRS)
                                val resourceId = attrs.getResourceId(0, -1)
                                val resourceId1 = attrs.getResourceId(1, -1)
                                attrs.recycle()
                                // The Material layout is used only when the theme defines both
                                // styled attributes; if either is missing (-1), the design layout
                                // is used.
                                val layout = inflater.inflate(
                                    if (resourceId != -1 && resourceId1 != -1) R.layout.mtrl_layout_snackbar_include
                                    else R.layout.design_layout_snackbar_include,
                                    group,
                                    false
                                ) as SnackbarContentLayout
                                val snackbar = l8.Snackbar(context, group, layout, layout)
                                (snackbar.i.getChildAt(0) as SnackbarContentLayout).messageView.text = text
                                // findViewById searches only group's subtree, so an anchor outside
                                // group also ends in this exception.
                                val anchor = group.findViewById<View>(R.id.bottom_lt)
                                    ?: throw IllegalArgumentException("Unable to find anchor view with id: 2131427461")
                                snackbar.k?.a()
                                val anchorListener = l8.g_2(snackbar, anchor)
                                // The layout listener is registered now only if the anchor is
                                // already attached; the attach-state listener added next covers an
                                // anchor that attaches later.
                                if (anchor.isAttachedToWindow) {
                                    anchor.viewTreeObserver.addOnGlobalLayoutListener(anchorListener)
                                }
                                anchor.addOnAttachStateChangeListener(anchorListener)
                                snackbar.k = anchorListener
                                snackbar.i.backgroundTintList =
                                    ColorStateList.valueOf(l0.ContextCompat.getColor(activity.context, R.color.medBluishGray))
                                val warningColor = l0.ContextCompat.getColor(activity.context, R.color.warning)
                                (snackbar.i.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(warningColor)
                                val whiteColor = l0.ContextCompat.getColor(activity.context, R.color.white)
                                (snackbar.i.getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(whiteColor)
                                // This second tint replaces the medBluishGray one set just above,
                                // so the snackbar shows liteBluishGray.
                                snackbar.i.backgroundTintList =
                                    ColorStateList.valueOf(l0.ContextCompat.getColor(activity.context, R.color.liteBluishGray))
                                val removedCallback = ColorRemovedCallback(activity, colorPref)
                                // The callback list is created on first use and then gets the
                                // removal callback appended.
                                if (snackbar.t == null) {
                                    snackbar.t = ArrayList()
                                }
                                snackbar.t.add(removedCallback)
                                val undoListener = UndoColorRemoveListener(recycler, position, colorPref)
                                val undoText = context.getText(R.string.undo_label)
                                val actionView = (snackbar.i.getChildAt(0) as SnackbarContentLayout).actionView
                                // A non-empty undo label shows the action and sets D to true, and
                                // a click goes through l8.l with the undo listener; an empty label
                                // hides the action and clears D.
                                if (!TextUtils.isEmpty(undoText)) {
                                    snackbar.D = true
                                    actionView.visibility = View.VISIBLE
                                    actionView.text = undoText
                                    actionView.setOnClickListener(l8.l(snackbar, undoListener))
                                } else {
                                    actionView.visibility = View.GONE
                                    actionView.setOnClickListener(null)
                                    snackbar.D = false
                                }
                                val manager = o5.SnackbarManager.getInstance()
                                val accessibility = snackbar.C
                                // On API 29 and above the flags are 7 with an action and 3 without
                                // one. Below 29 the duration is -2 only with an action while touch
                                // exploration is on, and 0 otherwise.
                                val duration = if (Build.VERSION.SDK_INT >= 29) {
                                    i0.AccessibilityManagerCompat.getRecommendedTimeoutMillis(accessibility, (if (snackbar.D) 4 else 0) or 3)
                                } else if (snackbar.D && accessibility.isTouchExplorationEnabled) {
                                    -2
                                } else {
                                    0
                                }
                                val callback = snackbar.v
                                // All queue state is read and written under `manager.lock`.
                                synchronized(manager.lock) {
                                    // If this snackbar is already the current one, only its
                                    // duration changes: its pending messages are removed and the
                                    // timeout is scheduled again, and nothing is queued.
                                    if (manager.isCurrentSnackbarLocked(callback)) {
                                        val current = manager.currentSnackbar
                                        current.duration = duration
                                        manager.handler.removeCallbacksAndMessages(current)
                                        manager.scheduleTimeoutLocked(manager.currentSnackbar)
                                        return
                                    }
                                    val next = manager.nextSnackbar
                                    // An existing next record is reused only when get() returns
                                    // this very callback; otherwise a new record replaces it,
                                    // dropping any snackbar that was queued before.
                                    if (next != null && next.callback.get() === callback) {
                                        manager.nextSnackbar.duration = duration
                                    } else {
                                        manager.nextSnackbar = l8.SnackbarRecord(duration, callback)
                                    }
                                    // While the current one still holds the slot (cancelSnackbarLocked
                                    // returns true), this one stays queued. Otherwise the slot is
                                    // cleared and the next is shown.
                                    val current = manager.currentSnackbar
                                    if (current != null && manager.cancelSnackbarLocked(current, 4)) {
                                        return
                                    }
                                    manager.currentSnackbar = null
                                    manager.showNextSnackbarLocked()
                                    return
                                }
                            }
                        }
                    }
                }
            }
            // Face picked for pushing; faces with a SKU are pushed only when purchased.
            25 -> {
                val result = o1 as k.a_2
                val activity = target as MobileHomeActivityV36
                // Only RESULT_OK with a data Intent that carries an mwfData extra goes further;
                // every other result is ignored.
                if (result.a == -1) {
                    val data = result.c
                    if (data != null) {
                        val mwfData = data.getSerializableExtra("mwfData") as MwfData?
                        if (mwfData != null) {
                            // A non-blank skuId that BillingManager does not report as owned ends
                            // the branch silently; a blank skuId skips the ownership check.
                            if (!com.bumptech.glide.c_2.isBlank(mwfData.skuId)) {
                                val skuId = mwfData.skuId
                                if (!BillingManager.isProductOwned(skuId)) {
                                    return
                                }
                            }
                            // activePos and position default to -1 when absent and are forwarded
                            // unchanged to MwfPushActivity.
                            activity.alertsPermissionLauncher.launch(
                                Intent(activity.context, MwfPushActivity::class.java).putExtra("mwfData", mwfData)
                                    .putExtra("activePos", data.getIntExtra("activePos", -1))
                                    .putExtra("position", data.getIntExtra("position", -1))
                            )
                        }
                    }
                }
            }
            // Result of the billing library's external link flow.
            else -> {
                val activity = target as ProxyBillingActivityV2
                val result = o1 as k.a_2
                val data = result.c
                val resultCode = result.a
                var bundle: Bundle? = null
                if (data != null) {
                    bundle = data.extras
                }
                // Any result other than RESULT_OK adds error details to the extras, creating a
                // Bundle when the result carried none.
                if (resultCode != -1) {
                    if (bundle == null) {
                        bundle = Bundle()
                    }
                    o.i("ProxyBillingActivityV2", "Launch external link flow finished with resultCode: $resultCode")
                    bundle.putInt("INTERNAL_LOG_ERROR_REASON", zzjd.ERROR_IN_ACTIVITY_RESULT.a())
                    bundle.putString(
                        "INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS",
                        "Launch external link flow finished with error resultCode: $resultCode"
                    )
                }
                // The response code is read from the data Intent whatever the resultCode was; the
                // receiver is sent it first, and a nonzero code is logged afterwards.
                val responseCode = o.e(data, "ProxyBillingActivityV2").a
                // A missing receiver is only logged; the activity finishes in every case.
                val receiver = activity.V
                if (receiver != null) {
                    receiver.send(responseCode, bundle)
                } else {
                    o.i("ProxyBillingActivityV2", "Launch external link flow result receiver is null")
                }
                if (responseCode != 0) {
                    o.i("ProxyBillingActivityV2", "Launch external link flow finished with billing responseCode: $responseCode")
                }
                activity.finish()
            }
        }
    }

    // Adds the key bytes and the long value to the digest.
    override fun update(bs: ByteArray, o1: Any?, digest: MessageDigest) {
        // o1 must be a Long, and target must be the 8-byte ByteBuffer made by the one-argument
        // constructor.
        val value = o1 as Long
        digest.update(bs)
        val buffer = target as ByteBuffer
        // The buffer is shared, so the lock keeps one call's rewind and write from interleaving
        // with another's. position(0) makes putLong overwrite the same 8 bytes each time; for
        // example, 1L produces seven zero bytes and then 1, in ByteBuffer's default big-endian
        // order. Casting to Buffer calls position through the base-class signature.
        synchronized(buffer) {
            (buffer as Buffer).position(0)
            digest.update(buffer.putLong(value).array())
        }
    }

    fun currentState(): androidx.datastore.core.State? {
        val flow = target as q_2
        // The flow's value is read directly, without suspending; a value identical to g_2.a is
        // reported as null.
        val value = q_2.z.get(flow)
        return (if (value === kotlinx.coroutines.flow.internal.g_2.a) null else value) as androidx.datastore.core.State?
    }

    fun computeWidthPx(fraction: Float): Int {
        val rect = target as Rect
        // Turns a fraction of the rect's width into an absolute x: with left 10 and width 200, a
        // fraction of 0.5 gives round(100 + 10) = 110.
        return Math
            .round(fraction * rect.width() + rect.left)
    }

    override fun get(): Any {
        when (kind) {
            9 -> {
                // Each call builds a new q0_2 from the r0 that the provider in target currently
                // returns.
                val sessionData = (target as gb.c_2).get() as r0
                return q0_2(sessionData)
            }
            else -> {
                // Every other kind builds a new SchemaManager on each call, at its schema version.
                val context = (target as xb.a_2).get() as Context
                return e5.SchemaManager(e5.SchemaManager.SCHEMA_VERSION, context, "com.google.android.datatransport.events")
            }
        }
    }

    override fun getSupportedFeatures(): Array<String> {
        // Names the WebView message listener features this object declares; onPostMessage reads
        // ArrayBuffer payloads but only acts on strings.
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    /**
     * The success value is ignored; only the completion source inside target is touched.
     */
    override fun onSuccess(o1: Any?) {
        ((target as j3.c_2).c as f7.TaskCompletionSource).task.o()
    }

    fun computeHeightPx(fraction: Float): Int {
        val rect = target as Rect
        // Turns a fraction of the rect's height into an absolute y: with top 20 and height 50, a
        // fraction of 0.3 gives round(15 + 20) = 35.
        return Math
            .round(fraction * rect.height() + rect.top)
    }

    override fun onComplete(task: f7.n_2) {
        val activity = target as OnboardActivity
        // Only a successful task with a non-null result is stored under MOBILE_NODE. The
        // wear_capability string then goes to capabilityClient.g with a CallbackBridge for the
        // activity as its success listener, and any other outcome shows the no-device screen.
        if (task.isSuccessful && task.result != null) {
            activity.nodeStore.putValue(task.result, "MOBILE_NODE")
            val capability = activity.getString(R.string.wear_capability)
            activity.capabilityClient.g(capability).addOnSuccessListener(CallbackBridge(activity))
            return
        }
        OnboardActivity.showNoDevice(activity)
    }

    // Keeps a final state, and only moves a data state to a newer version.
    fun updateState(newState: androidx.datastore.core.State) {
        val flow = target as q_2
        var current: Any?
        var next: Any?
        do {
            current = q_2.z.get(flow)
            next = kotlinx.coroutines.flow.internal.g_2.a
            // A stored value identical to g_2.a is treated as having no state while the checks
            // below run.
            if (current === next) {
                current = null
            }
            // A ReadException or UnInitialized value is always replaced. A Data is replaced only by a higher
            // version: with a stored 3, version 2 is dropped and version 4 wins. A Final is kept,
            // and any other type throws.
            var state = current as androidx.datastore.core.State?
            if (if (state is androidx.datastore.core.ReadException) false else state != androidx.datastore.core.UnInitialized.INSTANCE) {
                if (state !is androidx.datastore.core.Data) {
                    if (state !is androidx.datastore.core.Final) {
                        throw NoWhenBranchMatchedException()
                    }
                } else if (newState.version > state.version) {
                    state = newState
                }
            } else {
                state = newState
            }
            // current is restored to the stored marker so that F compares against the value
            // actually in the flow.
            if (current == null) {
                current = next
            }
            if (state != null) {
                next = state
            }
        } while (!flow.F(current, next))
    }

    fun checkForeground() {
        val ctx = target as w3_2

        // ctx.y() runs before the service is read, in the same order used by handleSessionTick and
        // startSession.
        ctx.y()
        val service = ctx.c as r1_2
        val prefs = service.z
        r1_2.j(prefs)
        // The foreground check runs only when prefs.I returns true for the current time.
        if (prefs.I(System.currentTimeMillis())) {
            val p = service.z
            r1_2.j(p)
            p.H.b(true)
            val info = ActivityManager.RunningAppProcessInfo()
            // getMyMemoryState fills info for this process. Only IMPORTANCE_FOREGROUND logs and
            // starts a session, using a fresh clock reading.
            ActivityManager.getMyMemoryState(info)
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                val logger = service.A
                r1_2.l(logger)
                logger.J.f("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    fun logEvent(scope: Int, key: String, value: List<Any?>, primary: Boolean, secondary: Boolean) {
        val owner: a2_2 = target as l1_2
        val logger = (owner.c as r1_2).A
        r1_2.l(logger)
        // scope is counted from 1. Scope 1 uses I, scope 2 picks C, D or B by the flags, scope 4
        // uses J, scope 5 picks F, G or E, and scope 3 or any other value falls to H.
        val channel = when (scope - 1) {
            0 -> logger.I
            // primary wins over secondary: with scope 2, primary false and secondary true, the
            // channel is B, and with both false it is D.
            1 -> if (primary) logger.C else if (!secondary) logger.D else logger.B
            3 -> logger.J
            4 -> if (primary) logger.F else if (!secondary) logger.G else logger.E
            else -> logger.H
        }
        // Lists of one to three values use the overload with that many arguments; an empty list,
        // or one with four or more values, logs only the key and drops the values.
        when (value.size) {
            1 -> channel.g(value[0], key)
            2 -> channel.h(value[0], key, value[1])
            3 -> channel.i(key, value[0], value[1], value[2])
            else -> channel.f(key)
        }
    }

    override fun onApplyWindowInsets(view: View, insets: w0.WindowInsetsCompat): w0.WindowInsetsCompat {
        when (kind) {
            20 -> {
                // The bottom, left and right insets are stored on the helper before f is called,
                // so f sees the new values; the top inset is not read.
                val helper = target as l8.j_2
                // The insets are returned unchanged.
                helper.m = insets.systemWindowInsetBottom
                helper.n = insets.systemWindowInsetLeft
                helper.o = insets.systemWindowInsetRight
                helper.f()
                return insets
            }
            // Keeps the status bar guard view in line with the action mode view's margins.
            else -> {
                // originalTop is kept so that the insets are replaced only when newTop ends up
                // different from it.
                val originalTop = insets.systemWindowInsetTop
                val delegate = target as a0_2
                val context = delegate.F
                var newTop = insets.systemWindowInsetTop
                val actionModeView = delegate.Q
                val showGuard: Boolean
                // Without an action mode view that uses margin layout params, the guard is hidden
                // and the insets pass through unchanged.
                if (actionModeView != null && actionModeView.layoutParams is ViewGroup.MarginLayoutParams) {
                    val params = delegate.Q.layoutParams as ViewGroup.MarginLayoutParams
                    val layoutChanged: Boolean
                    if (delegate.Q.isShown) {
                        // x0 and y0 are allocated once and then reused on every insets pass.
                        if (delegate.x0 == null) {
                            delegate.x0 = Rect()
                            delegate.y0 = Rect()
                        }
                        val insetsRect = delegate.x0
                        val localInsets = delegate.y0
                        insetsRect.set(
                            insets.systemWindowInsetLeft, insets.systemWindowInsetTop,
                            insets.systemWindowInsetRight, insets.systemWindowInsetBottom
                        )
                        // insetsRect is both input and output here; its adjusted top, left and
                        // right become the action mode view's margins.
                        ViewUtils.computeFitSystemWindows(delegate.V, insetsRect, localInsets)
                        val top = insetsRect.top
                        val left = insetsRect.left
                        val right = insetsRect.right
                        val rootInsets = n0_2.getRootWindowInsets(delegate.V)
                        // Root insets can be null, and the guard's side margins then fall back to
                        // 0.
                        val guardLeft = rootInsets?.systemWindowInsetLeft ?: 0
                        val guardRight = rootInsets?.systemWindowInsetRight ?: 0
                        val marginsChanged: Boolean
                        // Margins are written only when they differ, and marginsChanged records
                        // this so that layoutParams is reassigned only then.
                        if (params.topMargin == top && params.leftMargin == left && params.rightMargin == right) {
                            marginsChanged = false
                        } else {
                            params.topMargin = top
                            params.leftMargin = left
                            params.rightMargin = right
                            marginsChanged = true
                        }
                        // The guard view is created once, hidden, the first time a positive top
                        // appears, with its height set to the top margin. Later passes only resize
                        // it, and only when its height or side margins differ.
                        if (top > 0 && delegate.X == null) {
                            delegate.X = View(context)
                            delegate.X.visibility = View.GONE
                            val guardParams = FrameLayout.LayoutParams(-1, params.topMargin, 51)
                            guardParams.leftMargin = guardLeft
                            guardParams.rightMargin = guardRight
                            delegate.V.addView(delegate.X, -1, guardParams)
                        } else {
                            val guard = delegate.X
                            if (guard != null) {
                                val guardParams = guard.layoutParams as ViewGroup.MarginLayoutParams
                                val height = guardParams.height
                                val topMargin = params.topMargin
                                if (height != topMargin || guardParams.leftMargin != guardLeft
                                    || guardParams.rightMargin != guardRight
                                ) {
                                    guardParams.height = topMargin
                                    guardParams.leftMargin = guardLeft
                                    guardParams.rightMargin = guardRight
                                    delegate.X.layoutParams = guardParams
                                }
                            }
                        }
                        val guard = delegate.X
                        showGuard = guard != null
                        // The guard's color is set only while it is not yet visible: bit 0x2000 in
                        // the window's system UI flags selects the light guard color.
                        if (guard != null && guard.visibility != View.VISIBLE) {
                            val statusGuard = delegate.X
                            statusGuard.setBackgroundColor(
                                if ((statusGuard.windowSystemUiVisibility and 0x2000) != 0)
                                    l0.ContextCompat.getColor(context, R.color.abc_decor_view_status_guard_light)
                                else l0.ContextCompat.getColor(context, R.color.abc_decor_view_status_guard)
                            )
                        }
                        // When c0 is false and a guard exists, the top inset passed on becomes 0.
                        if (!delegate.c0 && showGuard) {
                            newTop = 0
                        }
                        layoutChanged = marginsChanged
                    } else if (params.topMargin != 0) {
                        params.topMargin = 0
                        showGuard = false
                        layoutChanged = true
                    } else {
                        showGuard = false
                        layoutChanged = false
                    }
                    if (layoutChanged) {
                        delegate.Q.layoutParams = params
                    }
                } else {
                    showGuard = false
                }
                // Guard visibility is set on every pass, including passes where the action mode
                // view is absent.
                val statusGuard = delegate.X
                if (statusGuard != null) {
                    statusGuard.visibility = if (showGuard) View.VISIBLE else View.GONE
                }
                // New insets are built only if the top changed. For example, an original top of 63
                // with a guard and c0 false becomes a top of 0, with the sides and bottom kept.
                return y0_2.onApplyWindowInsets(
                    view,
                    if (originalTop != newTop) insets.replaceSystemWindowInsets(
                        insets.systemWindowInsetLeft, newTop, insets.systemWindowInsetRight, insets.systemWindowInsetBottom
                    ) else insets
                )
            }
        }
    }

    override fun o(o1: Any?) {
        val taskSource = target as f7.TaskCompletionSource
        val response = o1 as k1_2
        val status = response.a
        // A status code of 0 or below counts as success and completes the source with response.c;
        // a positive code fails it with an exception built from the status.
        if (status.statusCode <= 0) {
            taskSource.setResult(response.c)
            return
        }
        taskSource.setException(j6.m_2.n(status))
    }

    override fun onPostMessage(
        view: WebView,
        message: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler
    ) {
        // The raw invocation handlers are cast to the support library boundary interfaces by
        // reflection before any of their fields are read.
        val messageBoundary = ud.BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageBoundaryInterface::class.java, message)
        val ports = messageBoundary.ports
        val portBridges = arrayOfNulls<CallbackBridge>(ports.size)
        for (i in ports.indices) {
            val portHandler = ports[i]
            val bridge = CallbackBridge()
            bridge.port = ud.BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePortBoundaryInterface::class.java, portHandler)
            portBridges[i] = bridge
        }
        val payload: ea.a_2?
        if (l.a.b()) {
            val payloadBoundary = ud.BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                WebMessagePayloadBoundaryInterface::class.java,
                messageBoundary.messagePayload
            )
            payload = when (payloadBoundary.type) {
                0 -> ea.a_2(payloadBoundary.asString)
                1 -> ea.a_2(payloadBoundary.asArrayBuffer)
                else -> null
            }
        } else {
            payload = ea.a_2(messageBoundary.data)
        }
        if (payload != null) {
            val replyBoundary: IsomorphicObjectBoundaryInterface =
                ud.BoundaryInterfaceReflectionUtil.castToSuppLibClass(JsReplyProxyBoundaryInterface::class.java, replyProxy)
            val peer = replyBoundary.getOrCreatePeer(a3.l(4, replyBoundary)) as l2.f_2
            val sessionService = (target as jr0).c as kr0
            val accessorType = payload.b
            // Only string payloads get past this point; any other accessor type throws
            // IllegalStateException.
            if (accessorType != 0) {
                val text = "Wrong data accessor type detected. " +
                    (if (accessorType != 0) (if (accessorType != 1) "Unknown" else "ArrayBuffer") else "String") +
                    " expected, but got String"
                throw IllegalStateException(text)
            }
            val json = payload.a
            try {
                // The JSON must contain a method string and data.adSessionId. A missing key or
                // malformed text throws JSONException, which is logged, and the message is then
                // dropped.
                val obj = JSONObject(json)
                val method = obj.getString("method")
                val sessionId = obj.getJSONObject("data").getString("adSessionId")
                // startSession passes the id to the session service. finishSession on a known id
                // calls c on that session and removes it from the map. Unknown ids and other
                // method names do nothing.
                if (method == "startSession") {
                    sessionService.a(sessionId)
                    return
                }
                if (method == "finishSession") {
                    val sessions = sessionService.d
                    val session = sessions[sessionId] as ir0?
                    if (session != null) {
                        session.c()
                        sessions.remove(sessionId)
                        return
                    }
                }
            } catch (e: JSONException) {
                ze.m("Error parsing JS message in JavaScriptSessionService.", e)
                return
            }
        }
    }

    /**
     * Has no effect.
     */
    override fun p() {}

    fun handleSessionTick(time: Long) {
        val ctx = target as w3_2
        ctx.y()
        ctx.C()

        val service = ctx.c as r1_2
        val prefs = service.z
        r1_2.j(prefs)
        // Uses the same prefs.I check as checkForeground, but against the given time, and on a
        // pass it also runs service.q().D().
        if (prefs.I(time)) {
            r1_2.j(prefs)
            prefs.H.b(true)
            service.q().D()
        }
        r1_2.j(prefs)
        // The time is written to L whether or not a session starts.
        prefs.L.b(time)
        if (prefs.H.a()) {
            startSession(time)
        }
    }

    fun startSession(time: Long) {
        val ctx = target as w3_2
        ctx.y()
        val service = ctx.c as r1_2
        // Nothing happens unless service.c() returns true.
        if (service.c()) {
            val p = service.z
            r1_2.j(p)
            p.L.b(time)
            val rt = SystemClock.elapsedRealtime()
            val logger = service.A
            r1_2.l(logger)
            logger.J.g(rt, "Session started, time")
            // The session id is the start time in whole seconds, using integer division: 5123 ms
            // gives 5.
            val secs = time / 1000L
            val opt = java.lang.Long.valueOf(secs)

            val svc = service.H
            r1_2.k(svc)
            // _sid is recorded through svc.J before the _s event goes out through svc.G, and both
            // carry the same secs value.
            svc.J(time, opt, "auto", "_sid")

            r1_2.j(p)
            p.M.b(secs)
            p.H.b(false)

            val bundle = Bundle()
            bundle.putLong("_sid", secs)

            r1_2.k(svc)
            svc.G(time, bundle, "auto", "_s")

            // A non-empty R value is sent as _ffr in an extra _ssr event with the same time;
            // TextUtils.isEmpty treats null as empty, so a null value skips it.
            val prev = p.R.h()
            if (!TextUtils.isEmpty(prev)) {
                val ssrBundle = Bundle()
                ssrBundle.putString("_ffr", prev)
                r1_2.k(svc)
                svc.G(time, ssrBundle, "auto", "_ssr")
            }
        }
    }
}

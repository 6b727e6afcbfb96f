/*
 * A dialog button listener whose kind picks the action. Kind 0 locks the face editor's buttons,
 * swaps the face preview for the progress view and sends the face id to "/delete_face". Kind 1
 * records the clicked index in an AtomicInteger, and kind 2 runs a PendingAction. Any other kind,
 * including the 3 set by the DebugMenu constructor, opens a help page URI with the stored Context.
 * The payload must have the type its kind casts to, or onClick throws ClassCastException.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.internal.ads.WatchMessageClient;
import com.pelmetec.watchfaces.activity.MobileEditActivity;

import java.util.concurrent.atomic.AtomicInteger;

import n5.ServiceRegistry;
import r5.DebugMenu;
import r5.PendingAction;
import r5.UriOpener;

public final class DialogActionListener implements DialogInterface.OnClickListener {
   public final int kind;
   public final Object payload;

   @Override
   public final void onClick(final DialogInterface dialog, final int which) {
      final int kind = this.kind;
      final Object payload = this.payload;
      switch(kind) {
      case 0:
         // FaceEditClickListener passes itself as the payload when it builds the delete dialog,
         // which gives access to its buttons, progress view and activity.
         FaceEditClickListener editListener = (FaceEditClickListener)payload;
         editListener.actionButton.setEnabled(false);
         editListener.secondaryButton.setEnabled(false);
         MobileEditActivity activity = editListener.activity;
         activity.watchFaceView.setVisibility(View.GONE);
         editListener.progressView.setVisibility(View.VISIBLE);
         WatchMessageClient client = activity.syncClient;
         long faceId = activity.faceData.getId();
         SettingsResultCallback callback = new SettingsResultCallback(1, this);
         client.send("/delete_face", faceId, callback);
         return;
      // Android passes a button constant or, for list dialogs, the chosen item index as which, and
      // that value is what gets stored.
      case 1:
         ((AtomicInteger)payload).set(which);
         return;
      case 2:
         ((PendingAction)payload).run();
         return;
      default:
         UriOpener uriOpener = ServiceRegistry.INSTANCE.uriOpener;
         UriOpener.openUri((Context)payload, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
      }
   }

   public DialogActionListener(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   public DialogActionListener(DebugMenu debugMenu, Context context) {
      this.kind = 3;
      this.payload = context;
   }
}

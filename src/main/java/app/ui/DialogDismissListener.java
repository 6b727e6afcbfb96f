/*
 * A dialog button listener that dismisses the dialog for kind 0 and ignores the click for any
 * other kind. NO_OP_LISTENER is a shared kind-1 instance.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
   public static final DialogDismissListener NO_OP_LISTENER = new DialogDismissListener(1);
   public final int kind;

   public DialogDismissListener (int kind) {
      this.kind = kind;
   }

   private final void ignoreClick(DialogInterface dialog, int which) {}

   @Override
   public final void onClick(final DialogInterface dialog, final int which) {
      int kind = this.kind;

      switch(kind){
         case 0:
            dialog.dismiss();
            return;
         default:
            return;
      }
   }
}

/*
 * Handles dialog dismissal: destroys the held ComposeHostOwner, then invokes the cleanup
 * ClickWrapper, skipping whichever is null. Any Throwable from cleanup is caught and dropped,
 * while destroy runs outside the try.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

   public final ComposeHostOwner listener;
   public final ClickWrapper cleanup;


   public DialogDismissListener(ComposeHostOwner listener, ClickWrapper cleanup) {
      this.listener = listener;
      this.cleanup = cleanup;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      ComposeHostOwner listener = this.listener;
      if(listener != null) {
         listener.destroy();
      }

      ClickWrapper cleanup = this.cleanup;
      if(cleanup != null) {
         try {
            cleanup.invoke();
         } catch (Throwable ignored) {
            ;
         }

      }
   }
}

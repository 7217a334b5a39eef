/*
 * Derives a virtual autofill ID for the given child id from the held view's own autofill ID, using
 * the stored content-capture session. On API levels below 29 it returns null instead.
 */
package app.autofill;

import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import java.util.Objects;

public final class AutofillHelper {
   /**
    * Held as Object and cast back to ContentCaptureSession only on the API 29 path.
    */
   public final Object session;
   public final View view;

   public AutofillHelper(ContentCaptureSession session, View view) {
      this.session = session;
      this.view = view;
   }

   public final AutofillId toAutofillId(long id) {
      AutofillId result;
      if (Build.VERSION.SDK_INT >= 29) {
         ContentCaptureSession captureSession = (ContentCaptureSession)this.session;
         ValueHolder holder = new ValueHolder(CompatHelper.getAutofillId(this.view));
         Objects.requireNonNull(holder);
         result = captureSession.newAutofillId((AutofillId)holder.value, id);
      } else {
         result = null;
      }

      return result;
   }
}

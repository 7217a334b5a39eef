/*
 * Wraps the model detail page as a two-argument Compose function that takes a Composer and an
 * integer. Each call redraws the page through SettingsPages.drawModelDetail, using the activity,
 * model id and page holder captured at construction. Both branches of the switch make the same
 * call.
 */
package app.cyvora;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import android.app.Activity;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

// Composable content that draws the model detail page.
public final class ProfileDialogCallback implements Function2 {
   public final int classId;
   public final SettingsPages pages;
   public final String modelId;
   public final Activity activity;

   /**
    * Stores the page holder, activity and model id that every invocation passes on, and keeps
    * classId for the switch in invoke.
    */
   public ProfileDialogCallback(SettingsPages pages, Activity activity, String modelId, int flags, int classId) {
      this.classId = classId;
      this.pages = pages;
      this.activity = activity;
      this.modelId = modelId;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      switch (classId) {
         case 0: {
            Composer composer = (Composer)arg1;
            ((Number)arg2).intValue();
            // The changed flags passed to drawModelDetail come from the fixed value 385, run
            // through Compose's updateChangedFlags.
            int changed = RecomposeScopeImplKt.updateChangedFlags(385);
            pages.drawModelDetail(activity, modelId, composer, changed);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)arg1;
            ((Number)arg2).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(385);
            pages.drawModelDetail(activity, modelId, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}

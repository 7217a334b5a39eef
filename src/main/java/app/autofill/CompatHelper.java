/*
 * Static wrappers around platform calls for notification builders, adaptive icons, autofill IDs,
 * scroll factors, menu items and broadcast receiver registration. Most of them forward their
 * arguments to a single framework method. The notification setters that take only a builder pass
 * fixed values: badge icon type 0, group alert behavior 0, null settings text, null shortcut id
 * and timeout 0. The Fallback scroll-factor variants call the same ViewConfiguration getters as
 * their primary counterparts. Only registerReceiverWithFlags chooses between two calls.
 */
package app.autofill;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.autofill.AutofillId;

public abstract class CompatHelper {
   public static Notification.Builder createNotificationBuilder(Context context, String channelId) {
      return new Notification.Builder(context, channelId);
   }

   public static Icon createAdaptiveIcon(Bitmap bitmap) {
      return Icon.createWithAdaptiveBitmap(bitmap);
   }

   public static AutofillId getAutofillId(View view) {
      return view.getAutofillId();
   }

   public static float getHorizontalScrollFactor(ViewConfiguration configuration) {
      return configuration.getScaledHorizontalScrollFactor();
   }

   public static float getHorizontalScrollFactorFallback(ViewConfiguration configuration) {
      return configuration.getScaledHorizontalScrollFactor();
   }

   public static float getVerticalScrollFactor(ViewConfiguration configuration) {
      return configuration.getScaledVerticalScrollFactor();
   }

   public static float getVerticalScrollFactorFallback(ViewConfiguration configuration) {
      return configuration.getScaledVerticalScrollFactor();
   }

   /**
    * When bit 4 of flags is set, the four-argument overload is used with a permission string
    * obtained through ContextCompatAccess, so the flags themselves are not passed on. Otherwise it
    * registers with a null permission and flags 0. For example, flags 4 takes the permission path,
    * while flags 2 takes the second path and registers with 0.
    */
   public static Intent registerReceiverWithFlags(Context context, BroadcastReceiver receiver, IntentFilter filter, Handler handler, int flags) {
      // Non-exported receivers are guarded by the app's own permission
      if ((flags & 4) != 0) {
         return context.registerReceiver(receiver, filter, androidx.core.content.ContextCompatAccess.obtainAndCheckReceiverPermission(context), handler);
      }

      return context.registerReceiver(receiver, filter, (String)null, handler, 0);
   }

   /**
    * Passes the caller's flags unchanged to the five-argument overload, with no permission string.
    */
   public static Intent registerReceiverLegacy(Context context, BroadcastReceiver receiver, IntentFilter filter, Handler handler, int flags) {
      return context.registerReceiver(receiver, filter, (String)null, handler, flags);
   }

   /**
    * The modifiers mask goes to the framework together with the character; the numeric variant
    * below works the same way.
    */
   public static void setAlphabeticShortcut(MenuItem item, char shortcut, int modifiers) {
      item.setAlphabeticShortcut(shortcut, modifiers);
   }

   public static void setBadgeIconType(Notification.Builder builder) {
      builder.setBadgeIconType(0);
   }

   public static void setContentDescription(MenuItem item, CharSequence description) {
      item.setContentDescription(description);
   }

   public static void setGroupAlertBehavior(Notification.Builder builder) {
      builder.setGroupAlertBehavior(0);
   }

   public static void setIconTintList(MenuItem item, ColorStateList tint) {
      item.setIconTintList(tint);
   }

   public static void setIconTintMode(MenuItem item, PorterDuff.Mode mode) {
      item.setIconTintMode(mode);
   }

   public static void setNumericShortcut(MenuItem item, char shortcut, int modifiers) {
      item.setNumericShortcut(shortcut, modifiers);
   }

   public static void setSettingsText(Notification.Builder builder) {
      builder.setSettingsText((CharSequence)null);
   }

   public static void setShortcutId(Notification.Builder builder) {
      builder.setShortcutId((String)null);
   }

   public static void setTimeoutAfter(Notification.Builder builder) {
      builder.setTimeoutAfter(0L);
   }

   public static void setTooltipText(MenuItem item, CharSequence text) {
      item.setTooltipText(text);
   }
}

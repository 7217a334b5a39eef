/*
 * Handles the profile settings screen's events, with classId choosing the behaviour. Branches 0, 1
 * and 2 write a boolean preference (bg_enabled, show_avatar or bubble_user_frost), pass the shared
 * numeric state to Counter.bump with step 1, and request permissions. Branch 3 saves a resized
 * avatar image and stores its path in the state. The default branch registers a DollAction
 * listener and returns a DisposeCallback for it. All branches share one MutableState, so its
 * content type depends on the branch in use.
 */
package app.cyvora;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.DisposableEffectScope;

import app.backdrop.BackdropBlur;

import app.core.DebugLog;

import app.doll.AppPrefs;

import app.doll.DollStore;

import app.doll.ListenerHub;

import app.norroren.DisposeCallback;

import app.backdrop.PermissionUtils;

import app.state.Counter;

import app.ui2.DollAction;

import com.norroren.app.MainActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

// Callbacks of the profile settings screen; classId selects which one runs.
public final class ProfileSettingsCallback implements Function1 {
   public final int classId;
   public final MainActivity activity;
   public final MutableState state;

   /**
    * n becomes classId. The state must hold a Number for branches 0 to 2 and accept a String for
    * branch 3, because those branches cast or set it that way.
    */
   public ProfileSettingsCallback(MainActivity activity, MutableState state, int n) {
      this.classId = n;
      this.activity = activity;
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      switch (classId) {
         case 1: {
            MainActivity context = activity;
            boolean it = ((Boolean)value).booleanValue();
            AppPrefs.prefs(context).edit().putBoolean("show_avatar", it).apply();
            // Hands the current number, the step 1 and the state to Counter.bump after the
            // preference edit has been applied.
            Counter.bump((Number)state.getValue(), 1, state);
            PermissionUtils.requestPermissions();
            return Unit.INSTANCE;
         }
         case 2: {
            MainActivity context = activity;
            boolean it = ((Boolean)value).booleanValue();
            AppPrefs.prefs(context).edit().putBoolean("bubble_user_frost", it).apply();
            Counter.bump((Number)state.getValue(), 1, state);
            PermissionUtils.requestPermissions();
            return Unit.INSTANCE;
         }
         case 3: {
            String path = (String)value;
            Intrinsics.checkNotNullParameter(path, "path");
            // Starts empty so that a null activity, an empty path or a failed save all leave the
            // state unchanged at the length check below.
            String savedPath = "";
            if (activity != null && path.length() != 0) {
               try {
                  // Saves with size 512 and the prefix my_avatar_pending_. Any throwable is logged
                  // under NorrorenMyProfile and swallowed, so savedPath stays empty.
                  savedPath = DollStore.saveResizedImage(512, activity, path, "my_avatar_pending_");
               } catch (Throwable error) {
                  DebugLog.warnWithError("NorrorenMyProfile", "ignored", error);
               }
            }

            if (savedPath.length() > 0) {
               state.setValue(savedPath);
            }

            return Unit.INSTANCE;
         }
         default: {
            // Registers a listener while the effect is active; the returned result removes it.
            Intrinsics.checkNotNullParameter((DisposableEffectScope)value, "$this$DisposableEffect");
            // The same action object goes into ListenerHub.listeners and into the DisposeCallback,
            // so disposal refers to exactly the listener that was added.
            DollAction action = new DollAction(activity, state, 15);
            ListenerHub.listeners.add(action);
            return new DisposeCallback(action, 15);
         }
         case 0: {
            MainActivity context = activity;
            boolean it = ((Boolean)value).booleanValue();
            AppPrefs.prefs(context).edit().putBoolean("bg_enabled", it).apply();
            Counter.bump((Number)state.getValue(), 1, state);
            // Only the bg_enabled toggle refreshes every backdrop blur, and it does so before
            // requesting permissions like the other toggles.
            BackdropBlur blur = BackdropBlur.INSTANCE;
            blur.refreshAll();
            PermissionUtils.requestPermissions();
            return Unit.INSTANCE;
         }
      }
   }
}

/*
 * Serves as one Function2 behind many call sites. The variant given at construction picks the body
 * invoke runs, and every body works with the same activity. Most variants are composable content
 * lambdas that take the Composer and changed flags, then either skip their group or hand drawing
 * to a screen or settings page. Variant 6 turns a drag distance into a 0..1 progress value for
 * ProfileScreen. Variants 11 to 16 are slider handlers taking an Integer and a Boolean: each
 * clamps and stores the value under its own preference key and publishes it to a UiStateFlags
 * state. Only when the Boolean is true does it push the change into the live appearance.
 */
package app.ui2;

import app.ui.ComposeValues;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlin.Unit;
import android.os.Build;
import android.view.View;
import android.view.Window;

import app.backdrop.AnimConstants;
import app.backdrop.BackdropBlur;
import app.backdrop.CardShadow;
import app.backdrop.PermissionUtils;
import app.backdrop.TintApplier;
import app.chat.ChatListUi;
import kotlin.ranges.RangesKt;
import app.doll.AppPrefs;
import app.cyvora.SettingsPages;
import app.ui.RecompositionCounter;
import app.ui3.MainActionHandler;
import app.ui3.ProfileSections;
import app.ui3.ProfileScreen;
import app.ui3.MainScreens;
import app.ui3.UiStateFlags;
import com.norroren.app.MainActivity;

import java.util.WeakHashMap;

/**
 * Shared two-argument callback; {@code index} selects which composable or slider handler runs.
 */
public final class SettingsComposeHandler implements Function2 {
    /**
     * Fixed per instance; values 0 to 19 pick a case, and any other value draws the chat list.
     */
    public final int index;
    /**
     * Shared by every case: it supplies preferences, resources and the window, and it is passed as
     * the argument to the delegated screens.
     */
    public final MainActivity activity;

    public SettingsComposeHandler(MainActivity activity, int variant) {
        this.index = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // This is the target passed to PermissionUtils.post when getWindow() returns null.
        View view = null;
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) obj;
                int dirty = (Integer) obj2;
                // Two-argument composable lambdas test the mask 3: the body is skipped only when
                // dirty & 3 equals 2. For example, dirty = 2 skips, while dirty = 0 or 3 runs.
                if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
                    // The 48 is the changed mask forwarded to the delegated call; most delegating
                    // cases pass 48, cases 7 and 10 pass 0, and case 8 passes 384.
                    ActionEditorDialog.FOUR.render(mainActivity, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int dirty = (Integer) obj2;
                if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
                    ActionEditorDialog.DEFAULT2.render(mainActivity, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int dirty = (Integer) obj2;
                if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
                    ActionEditorDialog.SEVENTEEN.render(mainActivity, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) obj;
                int dirty = (Integer) obj2;
                if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
                    ActionEditorDialog.SEVENTEEN.render(mainActivity, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) obj;
                int dirty = (Integer) obj2;
                if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
                    MainScreens.Default.showIndexedList(mainActivity, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) obj;
                int dirty = (Integer) obj2;
                if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
                    ProfileScreen.instance.ProfileHeader(mainActivity, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                float floatValue = (Float) obj;
                ((Float) obj2).getClass();
                ProfileScreen screen = ProfileScreen.instance;
                // Drag distance normalised to 300dp.
                float progress = floatValue / (300.0F * mainActivity.getResources().getDisplayMetrics().density);
                // A pending job, if any, is cancelled before the new progress is written.
                Job dragJob = ProfileScreen.pendingJob;
                if (dragJob != null) {
                    dragJob.cancel(null);
                }
                // With a density of 2 the divisor is 600 px: a 300 px drag gives 0.5, 900 px gives
                // 1.5 and is stored as 1.0, and a negative drag is stored as 0.0.
                Float clamped = RangesKt.coerceIn(progress, 0.0F, 1.0F);
                ProfileScreen.dragProgress.setValue(clamped);
                // Called after dragProgress is set, so it sees the new value.
                ProfileScreen.updateBlocking();
                return unit;
            }
            case 7: {
                Composer composer = (Composer) obj;
                int dirty = (Integer) obj2;
                if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
                    ProfileScreen.instance.SettingsPanel(mainActivity, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                Composer composer = (Composer) obj;
                int dirty = (Integer) obj2;
                if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
                    ProfileSections profileSections = ProfileSections.INSTANCE;
                    // Keyed only on the activity, because MainActionHandler variant 0 captures
                    // nothing else; the section receives it as a one-argument callback.
                    boolean changed = composer.changedInstance(mainActivity);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == ComposeValues.Empty) {
                        rememberedValue = new MainActionHandler(mainActivity, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    profileSections.section(mainActivity, (Function1) rememberedValue, composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                Composer composer = (Composer) obj;
                int dirty = (Integer) obj2;
                if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
                    MainScreens.Default.showSettingsButton(mainActivity, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                Composer composer = (Composer) obj;
                int dirty = (Integer) obj2;
                if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
                    SettingsPages.shellPage.drawSubPage(mainActivity, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                // In slider handlers the first argument is the new value and the second a Boolean
                // that decides whether live effects are applied.
                Integer integer = (Integer) obj;
                int intValue = integer;
                boolean booleanValue = (Boolean) obj2;
                String[] keys = AppPrefs.keys;
                Intrinsics.checkNotNullParameter(mainActivity, "context");
                // The stored value is clamped to 0..100, so 130 stores 100, while the state below
                // receives the Integer exactly as given.
                AppPrefs.prefs(mainActivity).edit().putInt("dialog_alpha", Math.max(0, Math.min(100, intValue))).apply();
                UiStateFlags.alpha.setValue(integer);
                if (booleanValue) {
                    WeakHashMap viewTasks = PermissionUtils.viewTasks;
                    // The tints are resolved before and after dialogAlpha changes so that an
                    // unchanged result posts nothing; a change whose resolved colours come out the
                    // same leaves both pairs equal.
                    int oldTint = AnimConstants.resolve(AnimConstants.primaryTint());
                    int oldBlend = AnimConstants.resolve(AnimConstants.blend(AnimConstants.baseTint, 0.5F));
                    // Uses the same clamp as the stored preference, so the live value and the
                    // persisted value agree.
                    AnimConstants.dialogAlpha = Math.max(0, Math.min(100, intValue));
                    int newTint = AnimConstants.resolve(AnimConstants.primaryTint());
                    int newBlend = AnimConstants.resolve(AnimConstants.blend(AnimConstants.baseTint, 0.5F));
                    if (oldTint != newTint || oldBlend != newBlend) {
                        Window window = mainActivity.getWindow();
                        // TintApplier receives the old and new values of both colours and is
                        // posted against the decor view.
                        PermissionUtils.post(window != null ? window.getDecorView() : view,
                                new TintApplier(oldTint, newTint, oldBlend, newBlend));
                        // Runs only when at least one of the two resolved colours actually
                        // changed.
                        RecompositionCounter.increment();
                    }
                }
                return unit;
            }
            case 12: {
                Integer integer = (Integer) obj;
                int intValue = integer;
                boolean booleanValue = (Boolean) obj2;
                String[] keys = AppPrefs.keys;
                Intrinsics.checkNotNullParameter(mainActivity, "context");
                // The blur range is 0..25, unlike the 0..24 bound for blur_radius in case 14; a
                // value of 30 stores 25.
                AppPrefs.prefs(mainActivity).edit().putInt("dialog_blur", Math.max(0, Math.min(25, intValue))).apply();
                UiStateFlags.rotation.setValue(integer);
                if (booleanValue) {
                    WeakHashMap viewTasks = PermissionUtils.viewTasks;
                    int blurDefault = AnimConstants.defaultBlur;
                    AnimConstants.dialogBlur = Math.max(0, Math.min(25, intValue));
                    // Below Android 12 a blur the window could not apply is redrawn by hand.
                    if (!AnimConstants.applyBlur(mainActivity.getWindow()) && intValue > 0 && Build.VERSION.SDK_INT < 31) {
                        // Example: on API 30 with a value of 5 and applyBlur returning false, the
                        // counter is incremented; a value of 0, or API 31 and above, never reaches
                        // this line.
                        RecompositionCounter.increment();
                    }
                }
                return unit;
            }
            case 13: {
                Integer integer = (Integer) obj;
                int intValue = integer;
                boolean booleanValue = (Boolean) obj2;
                String[] keys = AppPrefs.keys;
                Intrinsics.checkNotNullParameter(mainActivity, "context");
                // Clamped to 0..100 for storage; the state below receives the raw Integer.
                AppPrefs.prefs(mainActivity).edit().putInt("chat_bg_alpha", Math.max(0, Math.min(100, intValue))).apply();
                UiStateFlags.minWidth.setValue(integer);
                if (booleanValue) {
                    // The pet service is refreshed before the backdrop, and both refreshes happen
                    // only when the flag is true.
                    mainActivity.refreshPetService();
                    BackdropBlur.INSTANCE.refreshAll();
                }
                return unit;
            }
            case 14: {
                Integer integer = (Integer) obj;
                int intValue = integer;
                boolean booleanValue = (Boolean) obj2;
                String[] keys = AppPrefs.keys;
                Intrinsics.checkNotNullParameter(mainActivity, "context");
                // Clamped to 0..24, so 30 stores 24 and -1 stores 0.
                AppPrefs.prefs(mainActivity).edit().putInt("blur_radius", Math.max(0, Math.min(24, intValue))).apply();
                UiStateFlags.offsetY.setValue(integer);
                if (booleanValue) {
                    BackdropBlur.INSTANCE.refreshAll();
                }
                return unit;
            }
            case 15: {
                Integer integer = (Integer) obj;
                int intValue = integer;
                boolean booleanValue = (Boolean) obj2;
                String[] keys = AppPrefs.keys;
                Intrinsics.checkNotNullParameter(mainActivity, "context");
                // Clamped to 0..100, then published to UiStateFlags.maxHeight.
                AppPrefs.prefs(mainActivity).edit().putInt("scrim_strength", Math.max(0, Math.min(100, intValue))).apply();
                UiStateFlags.maxHeight.setValue(integer);
                if (booleanValue) {
                    BackdropBlur.INSTANCE.refreshAll();
                }
                return unit;
            }
            case 16: {
                Integer integer = (Integer) obj;
                int intValue = integer;
                boolean booleanValue = (Boolean) obj2;
                String[] keys = AppPrefs.keys;
                Intrinsics.checkNotNullParameter(mainActivity, "context");
                AppPrefs.prefs(mainActivity).edit().putInt("card_alpha", Math.max(0, Math.min(100, intValue))).apply();
                UiStateFlags.maxWidth.setValue(integer);
                if (booleanValue) {
                    WeakHashMap viewTasks = PermissionUtils.viewTasks;
                    // Five colours are read before setCardAlpha and again after; the CardShadow
                    // task and the two refreshes run only if at least one colour differs.
                    int oldCard = AnimConstants.cardColor();
                    int oldSurface = AnimConstants.applyCardAlpha(AnimConstants.surfaceColor);
                    int oldContainer = AnimConstants.applyCardAlpha(AnimConstants.containerColor);
                    int oldHighlight = AnimConstants.applyCardAlpha(AnimConstants.highlightColor);
                    int oldStroke = AnimConstants.cardStrokeColor();
                    // The reads after this call are compared with those taken before it to detect
                    // whether it changed any of the five colours.
                    AnimConstants.setCardAlpha(intValue);
                    int newCard = AnimConstants.cardColor();
                    int newSurface = AnimConstants.applyCardAlpha(AnimConstants.surfaceColor);
                    int newContainer = AnimConstants.applyCardAlpha(AnimConstants.containerColor);
                    int newHighlight = AnimConstants.applyCardAlpha(AnimConstants.highlightColor);
                    int newStroke = AnimConstants.cardStrokeColor();
                    if (oldCard != newCard || oldSurface != newSurface || oldContainer != newContainer
                            || oldHighlight != newHighlight || oldStroke != newStroke) {
                        Window window = mainActivity.getWindow();
                        // CardShadow receives the old and new value of each of the five colours as
                        // pairs, in the same order they were read.
                        PermissionUtils.post(window != null ? window.getDecorView() : view,
                                new CardShadow(oldCard, newCard, oldSurface, newSurface, oldContainer, newContainer,
                                        oldHighlight, newHighlight, oldStroke, newStroke));
                        RecompositionCounter.increment();
                        BackdropBlur.INSTANCE.refreshAll();
                    }
                    // Unlike the colour updates, the pet service is refreshed whenever the flag is
                    // true, even if no colour changed.
                    mainActivity.refreshPetService();
                }
                return unit;
            }
            case 17: {
                Composer composer = (Composer) obj;
                int dirty = (Integer) obj2;
                if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
                    // The font, popup and root settings pages are each drawn with mask 48; the
                    // shell page in case 10 receives 0.
                    SettingsPages.fontPage.drawSubPage(mainActivity, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                Composer composer = (Composer) obj;
                int dirty = (Integer) obj2;
                if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
                    SettingsPages.popupPage.drawSubPage(mainActivity, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                Composer composer = (Composer) obj;
                int dirty = (Integer) obj2;
                if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
                    SettingsPages.rootPage.drawSubPage(mainActivity, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Any index above 19, or a negative one, draws the chat list screen.
            default: {
                Composer composer = (Composer) obj;
                int dirty = (Integer) obj2;
                if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
                    ChatListUi.INSTANCE.ChatListScreen(mainActivity, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}

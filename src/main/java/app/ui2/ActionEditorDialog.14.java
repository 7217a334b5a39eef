package app.ui2;

import app.components.AppColors;
import app.components.Components;
import app.components.ThemeLocals;
import app.core.MediaSource;
import app.data.ActionConfig;
import app.data.ActionSettingsStore;
import app.data.ActionStore;
import app.data.OffsetSettings;
import app.data.TriggerSettings;
import app.player.AnimationPlayer;
import app.player.FileSource;
import app.player.LottieSource;
import app.player.PlayerRegistry;
import app.ui.FlagCallback;
import app.ui.PlayerDisposableEffect;
import com.norroren.app.MainActivity;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Holds the editor screen for one action of one doll. The method reads its remembered values
 * strictly in the order written here, so reordering, adding or removing a slot read shifts every
 * later slot.
 */
public final class ActionEditorDialog {
    public static final K3.g_2[] ICONS;
    public static final ActionEditorDialog ACTION_EDITOR;
    public static final ActionEditorDialog ALTERNATE;
    public final int index;

    /**
     * Builds the whole editor on every pass. The `changed` argument carries the caller's change
     * bits, and the same value is handed to the re-run callback at the end.
     */
    public void actionEditor(MainActivity activity, String dollId, String actionId, Q.q_2 composer, int changed) {
        composer.f0(2132947041);
        // Each parameter gets two bits, with the higher one meaning "differs from last pass".
        // These are 4/2 for activity, 32/16 for dollId and 256/128 for actionId.
        int dirty = changed | (composer.h(activity) ? 4 : 2) | (composer.f(dollId) ? 32 : 16)
                | (composer.f(actionId) ? 256 : 128);
        // The 0x93 mask (147) keeps bit 1 plus the "same" bits 2, 16 and 128. When exactly 146
        // (2+16+128) is set, every argument is unchanged and bit 1 is clear, so the whole body is
        // skipped through `composer.Y()`.
        if (composer.V(dirty & 1, (dirty & 0x93) != 146)) {
            // The 0x380 mask covers bits 128, 256 and 512. Only the value 256 means actionId
            // changed, which resets the tracked id to the new argument.
            boolean actionIdChanged = (dirty & 0x380) == 256;
            // Each remembered slot is read and, when empty or stale, filled in composition order.
            Object cached = composer.Q();
            Q.e_2 empty = Q.l_2.a;
            if (actionIdChanged || cached == empty) {
                cached = Q.r.w(actionId);
                composer.o0(cached);
            }
            Q.Z_2 currentActionId = (Q.Z_2) cached;
            AppColors colors = (AppColors) composer.j(ThemeLocals.COLORS);
            // The loaded action is keyed on the tracked id rather than the `actionId` argument.
            // The stored action is reloaded whenever that id changes.
            boolean idChanged = composer.f((String) currentActionId.getValue());
            cached = composer.Q();
            if (idChanged || cached == empty) {
                cached = Q.r.w(ActionStore.load(activity, dollId, (String) currentActionId.getValue()));
                composer.o0(cached);
            }
            Q.Z_2 action = (Q.Z_2) cached;
            cached = composer.Q();
            if (cached == empty) {
                cached = Q.r.w(L3.u_2.d);
                composer.o0(cached);
            }
            Q.Z_2 frames = (Q.Z_2) cached;
            cached = composer.Q();
            if (cached == empty) {
                cached = Q.r.w(Boolean.FALSE);
                composer.o0(cached);
            }
            Q.Z_2 framesLoaded = (Q.Z_2) cached;
            cached = composer.Q();
            Q.Z_2 frameIndex = (Q.Z_2) (cached == empty ? l.a_2.e(0, composer) : cached);
            // Frame details reset to their initial value each time the tracked id changes, so
            // details from another action never carry over.
            boolean detailsKeyChanged = composer.f((String) currentActionId.getValue());
            cached = composer.Q();
            if (detailsKeyChanged || cached == empty) {
                cached = Q.r.w(L3.v_2.d);
                composer.o0(cached);
            }
            Q.Z_2 frameDetails = (Q.Z_2) cached;
            cached = composer.Q();
            if (cached == empty) {
                cached = Q.r.w(Boolean.FALSE);
                composer.o0(cached);
            }
            Q.Z_2 playing = (Q.Z_2) cached;
            cached = composer.Q();
            if (cached == empty) {
                cached = Q.r.w(0L);
                composer.o0(cached);
            }
            Q.Z_2 frameTimestamp = (Q.Z_2) cached;
            cached = composer.Q();
            if (cached == empty) {
                cached = Q.r.w(Boolean.FALSE);
                composer.o0(cached);
            }
            Q.Z_2 showNameDialog = (Q.Z_2) cached;
            cached = composer.Q();
            String noFrame = "";
            if (cached == empty) {
                cached = Q.r.w("");
                composer.o0(cached);
            }
            Q.Z_2 nameText = (Q.Z_2) cached;
            cached = composer.Q();
            if (cached == empty) {
                cached = Q.r.w(Boolean.FALSE);
                composer.o0(cached);
            }
            Q.Z_2 showDescriptionDialog = (Q.Z_2) cached;
            cached = composer.Q();
            if (cached == empty) {
                cached = Q.r.w("");
                composer.o0(cached);
            }
            Q.Z_2 descriptionText = (Q.Z_2) cached;
            cached = composer.Q();
            if (cached == empty) {
                cached = Q.r.w(Boolean.FALSE);
                composer.o0(cached);
            }
            Q.Z_2 showSpeedDialog = (Q.Z_2) cached;
            cached = composer.Q();
            if (cached == empty) {
                cached = Q.r.w(Boolean.FALSE);
                composer.o0(cached);
            }
            Q.Z_2 showPropertiesDialog = (Q.Z_2) cached;
            cached = composer.Q();
            if (cached == empty) {
                cached = Q.r.w(Boolean.FALSE);
                composer.o0(cached);
            }
            Q.Z_2 showResourceDialog = (Q.Z_2) cached;
            cached = composer.Q();
            if (cached == empty) {
                cached = Q.r.w(Boolean.FALSE);
                composer.o0(cached);
            }
            Q.Z_2 showClearDialog = (Q.Z_2) cached;
            cached = composer.Q();
            if (cached == empty) {
                cached = Q.r.w(null);
                composer.o0(cached);
            }
            Q.Z_2 exportMessage = (Q.Z_2) cached;
            cached = composer.Q();
            if (cached == empty) {
                cached = Q.r.w(Boolean.FALSE);
                composer.o0(cached);
            }
            Q.Z_2 showAnchorDialog = (Q.Z_2) cached;
            cached = composer.Q();
            if (cached == empty) {
                cached = Q.r.w(Boolean.FALSE);
                composer.o0(cached);
            }
            Q.Z_2 showOffsetDialog = (Q.Z_2) cached;
            cached = composer.Q();
            if (cached == empty) {
                cached = Q.r.w(Boolean.FALSE);
                composer.o0(cached);
            }
            Q.Z_2 showTriggerDialog = (Q.Z_2) cached;
            // Both version counters restart from 0 per action id. The dialogs bump them to force
            // settings to be read again.
            boolean settingsKeyChanged = composer.f((String) currentActionId.getValue());
            cached = composer.Q();
            Q.Z_2 settingsVersion = (Q.Z_2) (settingsKeyChanged || cached == empty ? l.a_2.e(0, composer) : cached);
            boolean triggerKeyChanged = composer.f((String) currentActionId.getValue());
            cached = composer.Q();
            Q.Z_2 triggerVersion = (Q.Z_2) (triggerKeyChanged || cached == empty ? l.a_2.e(0, composer) : cached);
            ActionConfig modeAction = (ActionConfig) action.getValue();
            String mode;
            // With no action loaded, or no mode set, the code falls back to a fixed default mode
            // string. The checks below never see a null mode.
            if (modeAction == null || (mode = modeAction.mode) == null) {
                mode = "\u624b\u52a8\u52a8\u4f5c";
            }
            boolean fixed = ActionStore.isFixed(mode);
            boolean edgeMode = mode.equals("\u8d34\u8fb9\u52a8\u4f5c") || mode.equals("\u8d34\u5165\u77ac\u95f4");
            // Only actions with a non-sprite resource path get a player.
            ActionConfig media = (ActionConfig) action.getValue();
            // Sprite actions, and actions with an empty resource path, get no player. For those,
            // `media` is null and so are its id and path keys.
            if (media == null || X3.j_2.a(media.type, "sprite") || media.resourcePath.length() <= 0) {
                media = null;
            }
            String mediaId = media != null ? media.id : null;
            String mediaPath = media != null ? media.resourcePath : null;
            // The player is rebuilt only when the media id or the path changes. Other edits to the
            // action keep the same player instance.
            boolean mediaChanged = composer.f(mediaId) | composer.f(mediaPath);
            cached = composer.Q();
            if (mediaChanged || cached == empty) {
                if (media != null) {
                    LinkedHashMap factories = PlayerRegistry.FACTORIES;
                    String type = media.type;
                    W3.a_2 factory = (W3.a_2) factories.get(type);
                    AnimationPlayer candidate;
                    // A type with no registered factory yields no player rather than an error.
                    if (factory == null) {
                        candidate = null;
                    } else {
                        candidate = (AnimationPlayer) factory.a();
                    }
                    boolean lottie = X3.j_2.a(type, "lottie");
                    String path = media.resourcePath;
                    // Only the "lottie" type is wrapped as a LottieSource. Every other type is
                    // opened as a plain file source.
                    MediaSource source = lottie ? new LottieSource(path) : new FileSource(path);
                    if (candidate != null && candidate.load(source)) {
                        cached = candidate;
                    } else {
                        // A player whose load fails is released before being dropped. The slot
                        // then stores null, so later code must handle a missing player.
                        if (candidate != null) {
                            candidate.release();
                        }
                        cached = null;
                    }
                } else {
                    cached = null;
                }
                composer.o0(cached);
            }
            AnimationPlayer player = (AnimationPlayer) cached;
            cached = composer.Q();
            if (cached == empty) {
                cached = Q.r.w(0L);
                composer.o0(cached);
            }
            Q.Z_2 playerTime = (Q.Z_2) cached;
            // The dispose effect is recreated when either the player or the activity changes, and
            // it is keyed on the player.
            boolean playerChanged = composer.h(player) | composer.h(activity);
            cached = composer.Q();
            if (playerChanged || cached == empty) {
                cached = new PlayerDisposableEffect(player, activity, playerTime, playing, 6);
                composer.o0(cached);
            }
            Q.r.c(player, (W3.c_2) cached, composer);
            Boolean playingValue = readBoolean(playing);
            boolean playerInstanceChanged = composer.h(player);
            cached = composer.Q();
            if (playerInstanceChanged || cached == empty) {
                cached = new PlayerPlayingEffect(player, playing, null);
                composer.o0(cached);
            }
            // The playing effect re-runs when the playing flag or the player changes.
            Q.r.g(playingValue, player, (W3.e_2) cached, composer);
            String actionIdValue = (String) currentActionId.getValue();
            boolean activityChanged = composer.h(activity);
            int dollIdBits = dirty & 0x70;
            // `dollIdBits == 32` means dollId changed on this pass. In that case the load effect
            // is rebuilt with the new doll.
            boolean loadChanged = activityChanged | dollIdBits == 32 | composer.f(currentActionId) | composer.f(action);
            cached = composer.Q();
            if (loadChanged || cached == empty) {
                cached = new LoadActionEffect(activity, dollId, frames, frameIndex, playing, framesLoaded,
                        currentActionId, action, null);
                composer.o0(cached);
            }
            // The loader is keyed on the tracked action id, so it runs again only when the id
            // changes.
            Q.r.f(composer, (W3.e_2) cached, actionIdValue);
            int frameCount = ((List) frames.getValue()).size();
            int selectedFrame = readInt(frameIndex);
            // An index outside the frame list yields the empty string. For example, index 5 with 3
            // frames gives "", and so does index 0 with no frames, so the list is never read out
            // of range.
            String currentFrame = selectedFrame >= 0 && selectedFrame < frameCount
                    ? (String) ((List) frames.getValue()).get(((Number) frameIndex.getValue()).intValue()) : noFrame;
            boolean frameChanged = composer.f(currentFrame) | composer.f(frameDetails);
            cached = composer.Q();
            if (frameChanged || cached == empty) {
                cached = new FrameInfoEffect(currentFrame, frameDetails, null);
                composer.o0(cached);
            }
            // Frame info is fetched again whenever the selected frame name changes.
            Q.r.f(composer, (W3.e_2) cached, currentFrame);
            Boolean playingNow = (Boolean) playing.getValue();
            List frameList = (List) frames.getValue();
            ActionConfig fpsAction = (ActionConfig) action.getValue();
            Integer fps = fpsAction != null ? Integer.valueOf(fpsAction.fps) : null;
            ActionConfig loopAction = (ActionConfig) action.getValue();
            // Playback restarts when any of these change: the playing flag, the frame list, fps or
            // loop. A null action contributes null for both fps and loop.
            Object[] playbackKeys = {playingNow, frameList, fps, loopAction != null ? Boolean.valueOf(loopAction.loop) : null};
            boolean actionChanged = composer.f(action);
            cached = composer.Q();
            if (actionChanged || cached == empty) {
                cached = new FramePlaybackEffect(action, playing, frames, frameTimestamp, frameIndex, null);
                composer.o0(cached);
            }
            Q.r.i(playbackKeys, (W3.e_2) cached, composer);
            Components screen = Components.SCREEN;
            ActionConfig titleAction = (ActionConfig) action.getValue();
            String title;
            // With no action or no name, a fixed fallback title is shown.
            if (titleAction == null || (title = titleAction.name) == null) {
                title = "\u52a8\u4f5c";
            }
            // The subtitle marks fixed modes with an extra suffix and ends with the current frame
            // count.
            String subtitle = (fixed ? mode.concat(" \u00b7 \u56fa\u5b9a") : mode) + " \u00b7 \u5171 "
                    + ((List) frames.getValue()).size() + " \u5e27";
            boolean backChanged = composer.h(activity);
            cached = composer.Q();
            if (backChanged || cached == empty) {
                cached = new ActivityCallback(activity, 1);
                composer.o0(cached);
            }
            screen.screen(title, subtitle, (W3.a_2) cached, false,
                    Y.j_2.d(1991724841, new EditorActionsContent(fixed, colors, activity, dollId, currentActionId, action,
                    showClearDialog), composer),
                    0,
                    Y.j_2.d(153514132,
                    new EditorBodyContent(dollId, colors, edgeMode, activity, currentActionId, action, fixed, mode,
                    settingsVersion, triggerVersion, currentFrame, player, media, frameDetails, playerTime, framesLoaded,
                    frames, frameIndex, playing, nameText, showNameDialog, descriptionText, showDescriptionDialog,
                    showSpeedDialog, showPropertiesDialog, showAnchorDialog, showOffsetDialog, showTriggerDialog,
                    showResourceDialog), composer), composer, 113273856, 96);
            boolean anchorVisible = (Boolean) showAnchorDialog.getValue();
            Components dialogs = Components.DIALOG;
            // Every optional dialog opens a group with its own key, or a shared placeholder key
            // when hidden. Each is closed by `composer.q(false)` either way, so the slots of later
            // dialogs stay aligned whether or not this one shows.
            if (anchorVisible) {
                composer.e0(-1377403438);
                // Offsets are read from storage on each pass while this dialog is open, so changes
                // saved through it show up on the next pass.
                OffsetSettings offsets = ActionSettingsStore.loadOffsets(activity, dollId, (String) currentActionId.getValue());
                cached = composer.Q();
                if (cached == empty) {
                    cached = new StateSetter(showAnchorDialog, 5);
                    composer.o0(cached);
                }
                W3.a_2 dismiss = (W3.a_2) cached;
                cached = composer.Q();
                if (cached == empty) {
                    cached = new StateSetter(showAnchorDialog, 6);
                    composer.o0(cached);
                }
                // The dismiss and confirm callbacks come from separate remembered setters, and
                // each dialog's content receives its own visibility flag.
                dialogs.dialog("\u951a\u70b9", dismiss, "\u5b8c\u6210", (W3.a_2) cached, null, null,
                        Y.j_2.d(2045518231, new OffsetDialogContent(colors, offsets, activity, dollId, currentActionId,
                        settingsVersion, showAnchorDialog), composer), composer, 14159286, 48);
            } else {
                composer.e0(-1420865407);
            }
            composer.q(false);
            if ((Boolean) showOffsetDialog.getValue()) {
                composer.e0(-1375838961);
                OffsetSettings offsets = ActionSettingsStore.loadOffsets(activity, dollId, (String) currentActionId.getValue());
                cached = composer.Q();
                if (cached == empty) {
                    cached = new StateSetter(showOffsetDialog, 7);
                    composer.o0(cached);
                }
                W3.a_2 dismiss = (W3.a_2) cached;
                cached = composer.Q();
                if (cached == empty) {
                    cached = new FlagCallback(showOffsetDialog, 13);
                    composer.o0(cached);
                }
                W3.a_2 confirm = (W3.a_2) cached;
                Y.e_2 content = Y.j_2.d(-149927986, new OffsetDialogContent(offsets, colors, activity, dollId,
                        currentActionId, settingsVersion, showOffsetDialog), composer);
                dialogs.dialog("\u5185\u5bb9\u504f\u79fb", dismiss, "\u5b8c\u6210", confirm, null, null, content, composer,
                        14159286, 48);
            } else {
                composer.e0(-1420865407);
            }
            composer.q(false);
            if ((Boolean) showTriggerDialog.getValue()) {
                composer.e0(-1371733321);
                TriggerSettings trigger = ActionSettingsStore.loadTrigger(activity, dollId, (String) currentActionId.getValue());
                cached = composer.Q();
                if (cached == empty) {
                    // The editable trigger mode is seeded only once, when its slot is first
                    // filled, from the stored settings. Later changes to those settings do not
                    // reseed it while the dialog stays composed.
                    cached = Q.r.w(trigger.triggerMode);
                    composer.o0(cached);
                }
                Q.Z_2 triggerMode = (Q.Z_2) cached;
                cached = composer.Q();
                if (cached == empty) {
                    cached = new FlagCallback(showTriggerDialog, 26);
                    composer.o0(cached);
                }
                W3.a_2 dismiss = (W3.a_2) cached;
                // The save callback is rebuilt when the activity, doll, action id, loaded settings
                // or trigger version change. This keeps it from writing with stale values.
                boolean triggerChanged = composer.h(activity) | dollIdBits == 32 | composer.f(currentActionId)
                        | composer.h(trigger) | composer.f(triggerVersion);
                cached = composer.Q();
                if (triggerChanged || cached == empty) {
                    cached = new DialogConfirmAction(activity, dollId, trigger, currentActionId, triggerMode, triggerVersion,
                            showTriggerDialog, 2);
                    composer.o0(cached);
                }
                dialogs.dialog("\u89e6\u53d1\u65b9\u5f0f", dismiss, "\u4fdd\u5b58", (W3.a_2) cached, "\u53d6\u6d88", null,
                        Y.j_2.d(-1332945521, new StateFieldContent(colors, triggerMode, 0), composer), composer, 14180790, 32);
            } else {
                composer.e0(-1420865407);
            }
            composer.q(false);
            if ((Boolean) showClearDialog.getValue()) {
                composer.e0(-1370033498);
                // The clear title embeds the current mode name.
                String clearTitle = "\u6e05\u7a7a\u300c" + mode + "\u300d";
                cached = composer.Q();
                if (cached == empty) {
                    cached = new FlagCallback(showClearDialog, 27);
                    composer.o0(cached);
                }
                W3.a_2 dismiss = (W3.a_2) cached;
                // The clear action captures the frames, the index and the playing state so it can
                // reset them after clearing.
                boolean clearChanged = composer.h(activity) | dollIdBits == 32 | composer.f(currentActionId)
                        | composer.f(action);
                cached = composer.Q();
                if (clearChanged || cached == empty) {
                    cached = new ClearFramesAction(activity, dollId, currentActionId, action, frames, frameIndex, playing,
                            showClearDialog);
                    composer.o0(cached);
                }
                dialogs.dialog(clearTitle, dismiss, "\u6e05\u7a7a", (W3.a_2) cached, null, null,
                        Y.j_2.d(1779004240, new ClearConfirmContent(colors, 0), composer), composer, 14156208, 48);
            } else {
                composer.e0(-1420865407);
            }
            composer.q(false);
            if ((Boolean) showResourceDialog.getValue()) {
                composer.e0(-1369006220);
                // The dialog shows the action as it stands on this pass. Reassigning goes through
                // the callback, which reads the action state itself.
                ActionConfig resourceAction = (ActionConfig) action.getValue();
                cached = composer.Q();
                if (cached == empty) {
                    cached = new FlagCallback(showResourceDialog, 28);
                    composer.o0(cached);
                }
                W3.a_2 dismiss = (W3.a_2) cached;
                boolean resourceChanged = composer.f(action) | composer.h(activity) | dollIdBits == 32
                        | composer.f(currentActionId);
                cached = composer.Q();
                if (resourceChanged || cached == empty) {
                    cached = new ReassignResourceAction(showResourceDialog, action, currentActionId, activity, dollId);
                    composer.o0(cached);
                }
                dialogs.dialog("\u8d44\u6e90\u7ba1\u7406", dismiss, "\u91cd\u65b0\u6307\u5b9a", (W3.a_2) cached,
                        "\u5173\u95ed", null,
                        Y.j_2.d(595986705, new ActionDialogContent(resourceAction, activity, dollId, exportMessage,
                        showResourceDialog), composer), composer, 14180790, 32);
            } else {
                composer.e0(-1420865407);
            }
            composer.q(false);
            String message = (String) exportMessage.getValue();
            // A non-null message opens the result dialog. Both of its buttons only act on the
            // message state.
            if (message != null) {
                composer.e0(-1365532360);
                cached = composer.Q();
                if (cached == empty) {
                    cached = new FlagCallback(exportMessage, 29);
                    composer.o0(cached);
                }
                W3.a_2 dismiss = (W3.a_2) cached;
                cached = composer.Q();
                if (cached == empty) {
                    cached = new StateSetter(exportMessage, 0);
                    composer.o0(cached);
                }
                dialogs.dialog("\u5bfc\u51fa\u6a21\u578b\u5305", dismiss, "\u77e5\u9053\u4e86", (W3.a_2) cached, null, null,
                        Y.j_2.d(-587030830, new MessageContent(message, 2), composer), composer, 14159286, 48);
            } else {
                composer.e0(-1420865407);
            }
            composer.q(false);
            if ((Boolean) showNameDialog.getValue()) {
                composer.e0(-1364849585);
                cached = composer.Q();
                if (cached == empty) {
                    cached = new StateSetter(showNameDialog, 1);
                    composer.o0(cached);
                }
                W3.a_2 dismiss = (W3.a_2) cached;
                // Each text-field save callback is rebuilt when the action, activity or doll
                // changes. It is not rebuilt when the typed text changes, because the text is
                // passed as state.
                boolean nameChanged = composer.f(action) | composer.h(activity) | dollIdBits == 32;
                cached = composer.Q();
                if (nameChanged || cached == empty) {
                    cached = new SaveFieldAction(2, action, nameText, activity, dollId);
                    composer.o0(cached);
                }
                dialogs.dialog("\u52a8\u4f5c\u540d\u79f0", dismiss, "\u4fdd\u5b58", (W3.a_2) cached, "\u53d6\u6d88", null,
                        Y.j_2.d(-1770048365, new TextFieldContent(nameText, 0), composer), composer, 14180790, 32);
            } else {
                composer.e0(-1420865407);
            }
            composer.q(false);
            if ((Boolean) showDescriptionDialog.getValue()) {
                composer.e0(-1363948446);
                cached = composer.Q();
                if (cached == empty) {
                    cached = new StateSetter(showDescriptionDialog, 2);
                    composer.o0(cached);
                }
                W3.a_2 dismiss = (W3.a_2) cached;
                boolean descriptionChanged = composer.f(action) | composer.h(activity) | dollIdBits == 32;
                cached = composer.Q();
                if (descriptionChanged || cached == empty) {
                    cached = new SaveFieldAction(3, action, descriptionText, activity, dollId);
                    composer.o0(cached);
                }
                dialogs.dialog("\u52a8\u4f5c\u63cf\u8ff0", dismiss, "\u4fdd\u5b58", (W3.a_2) cached, "\u53d6\u6d88", null,
                        Y.j_2.d(1341901396, new TextFieldContent(descriptionText, 1), composer), composer, 14180790, 32);
            } else {
                composer.e0(-1420865407);
            }
            composer.q(false);
            if ((Boolean) showSpeedDialog.getValue()) {
                composer.e0(-1363120622);
                cached = composer.Q();
                if (cached == empty) {
                    ActionConfig speedAction = (ActionConfig) action.getValue();
                    // The speed field starts from the action's fps, or 12 when no action is
                    // loaded.
                    cached = l.a_2.e(speedAction != null ? speedAction.fps : 12, composer);
                }
                Q.Z_2 speed = (Q.Z_2) cached;
                cached = composer.Q();
                if (cached == empty) {
                    cached = new StateSetter(showSpeedDialog, 3);
                    composer.o0(cached);
                }
                W3.a_2 dismiss = (W3.a_2) cached;
                boolean speedChanged = composer.f(action) | composer.h(activity) | dollIdBits == 32;
                cached = composer.Q();
                if (speedChanged || cached == empty) {
                    cached = new SaveFieldAction(4, action, speed, activity, dollId);
                    composer.o0(cached);
                }
                dialogs.dialog("\u64ad\u653e\u901f\u5ea6", dismiss, "\u4fdd\u5b58", (W3.a_2) cached, "\u53d6\u6d88", null,
                        Y.j_2.d(158883861, new StateFieldContent(colors, speed, 1), composer), composer, 14180790, 32);
            } else {
                composer.e0(-1420865407);
            }
            composer.q(false);
            if ((Boolean) showPropertiesDialog.getValue()) {
                composer.e0(-1361189043);
                cached = composer.Q();
                if (cached == empty) {
                    cached = new StateSetter(showPropertiesDialog, 4);
                    composer.o0(cached);
                }
                // The properties dialog has no confirm button, only a close label, and dismiss is
                // its single callback.
                dialogs.dialog("\u52a8\u4f5c\u5c5e\u6027", (W3.a_2) cached, null, null, "\u5173\u95ed", null,
                        Y.j_2.d(-1024133674, new ActionDialogContent(currentActionId, action, showPropertiesDialog, activity,
                        dollId), composer), composer, 14183862, 32);
            } else {
                composer.e0(-1420865407);
            }
            composer.q(false);
        } else {
            composer.Y();
        }
        // A scope exists only when the composer can re-run this function. It then re-invokes the
        // function with the same arguments and the original `changed` bits.
        Q.t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ActionEditorRecompose(changed, 0, this, activity, dollId, actionId);
        }
    }
}

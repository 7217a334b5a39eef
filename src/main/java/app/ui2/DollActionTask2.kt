/*
 * Runs one of many doll-related UI actions when the object is invoked as a no-argument function,
 * with the branch fixed by an integer case index. Each branch reads or writes the shared
 * MutableState passed in, and the value type it expects depends on the branch: a numeric counter,
 * a Boolean flag, an action id, a sprite spec or a conversation state. Several branches hand a
 * StateSetter or StateToggleAction wrapping that same holder to a dialog, overlay or file picker
 * so a result can come back later. Case 9 builds a second instance with index 8 for its picker
 * result. Overlay branches fill the OverlayWindow or OverlayManager singletons only after addView
 * has returned.
 */
package app.ui2

import android.os.Build
import android.provider.Settings
import android.view.ViewConfiguration
import android.view.WindowManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.backdrop.TouchFeedbackListener
import app.doll.ActionSpec
import app.doll.DollAnimations
import app.telrelix.OverlayManager
import app.picker.PickFileResult
import app.ui.Navigation
import app.ui.DispatchAction as OverlayScreenContent
import app.ui.OverlayViews
import com.norroren.app.MainActivity
import com.norroren.app.PickFileActivity
import java.util.Locale
import app.ui2.StateSetter as StateAction
import app.ui2.StateToggleAction as DialogStateAction

/**
 * caseIndex decides which branch invoke takes. The holder is cast differently per branch, so
 * pairing an index with a holder of the wrong value type throws ClassCastException at invoke time.
 * Any index outside 0..17 runs the else branch.
 */
class DollActionTask2(
    private val activity: MainActivity,
    private val dollId: String,
    private val stateHolder: MutableState<Any?>,
    private val caseIndex: Int,
) : () -> Unit {

    /**
     * Uses index 18, which has no branch of its own and so runs the else branch that marks the
     * doll's conversations read. Only the parameter order, with the holder first, tells this
     * overload apart from the one below.
     */
    constructor(stateHolder: MutableState<Any?>, activity: MainActivity, dollId: String) :
        this(activity, dollId, stateHolder, 18)

    /**
     * Uses index 9, the chat-background file picker. Putting the id first selects this overload.
     */
    constructor(dollId: String, activity: MainActivity, stateHolder: MutableState<Any?>) :
        this(activity, dollId, stateHolder, 9)

    override operator fun invoke() {
        when (caseIndex) {
            0 -> {
                // The holder carries the id of the action to delete and may be null.
                val actionId = stateHolder.value as String?
                val deleted = app.doll.DollAnimations.deleteAction(activity, dollId, actionId)
                // A false result from deleteAction changes nothing and only explains itself in a
                // dialog. On success, the overlay is asked to reload, the shared reload counter
                // moves on and the page is popped, in that order.
                if (!deleted) {
                    app.core.OverlayHelper.showInfoDialog(
                        activity,
                        "\u81f3\u5c11\u4fdd\u7559\u4e00\u4e2a\u52a8\u4f5c",
                        "\u8fd9\u662f\u6700\u540e\u4e00\u4e2a\u52a8\u4f5c\u4e86\u3002\u5148\u7ed9\u5979\u4e00\u5f20\u5f62\u8c61\u56fe\uff0c\u518d\u5220\u9664\u3002",
                    )
                } else {
                    app.core.OverlayHelper.requestReload(activity)
                    ReloadCounter.increment()
                    Navigation.popBack(activity)
                }
            }
            1 -> {
                app.doll.SettingsReader.saveFrameOffset(activity, dollId, 0f, 0f)
                // Bumps the numeric holder, for example 4 becomes 5, so observers of the holder
                // see a new value after the offset is reset to (0, 0).
                stateHolder.value = (stateHolder.value as Number).toInt() + 1
            }
            2 -> {
                val stateHolderCallback = StateAction(stateHolder, 9)
                // The StateSetter wrapper lets the dialog write its result back into this same
                // holder.
                ActionEditorDialog.showAwayDialog(activity, dollId, 1, stateHolderCallback)
            }
            3 -> {
                val ctx = activity
                // The holder is the preview flag. When it is true, this branch only detaches the
                // overlay and flips the flag to false.
                val currentState = stateHolder.value as Boolean
                if (currentState) {
                    app.telrelix.OverlayWindow.detach(ctx)
                    stateHolder.value = false
                } else {
                    val previewPath = dollId
                    var overlayAdded = false
                    // When the overlay already shows this same path, the existing view is reloaded
                    // instead of removing and re-adding a window.
                    val performReloadPreview = app.telrelix.OverlayWindow.mainView != null
                        && app.telrelix.OverlayWindow.imagePath == previewPath
                    if (performReloadPreview) {
                        app.telrelix.OverlayWindow.reloadView(ctx)
                        overlayAdded = true
                    } else {
                        // A preview for another path is detached first, so OverlayWindow never
                        // tracks two views from this branch.
                        if (app.telrelix.OverlayWindow.mainView != null) {
                            app.telrelix.OverlayWindow.detach(ctx)
                        }
                        val sdkVer = Build.VERSION.SDK_INT
                        // Without overlay permission nothing is added, overlayAdded stays false
                        // and the dialog below is shown.
                        if (Settings.canDrawOverlays(ctx)) {
                            try {
                                val wm = ctx.getSystemService("window") as WindowManager
                                val view = app.telrelix.OverlayWindow.createView(ctx, previewPath)
                                // positionX is set to the device's scaled touch slop before
                                // positionView is called.
                                app.telrelix.OverlayWindow.positionX = ViewConfiguration.get(ctx).scaledTouchSlop
                                // The view reports its own width and height. The window type
                                // switches at SDK level 26.
                                val params = WindowManager.LayoutParams(
                                    view.windowWidth(),
                                    view.windowHeight(),
                                    if (sdkVer >= 26) 2038 else 2002,
                                    776, // FLAG_LAYOUT_NO_LIMITS | FLAG_LAYOUT_IN_SCREEN | FLAG_NOT_FOCUSABLE
                                    -3, // PixelFormat.TRANSLUCENT
                                )
                                params.flags = 8
                                params.format = -3
                                params.gravity = 17
                                app.telrelix.OverlayWindow.positionView(ctx, previewPath, params, view)
                                view.setOnTouchListener(TouchFeedbackListener(1))
                                wm.addView(view, params)
                                view.startAnimation()
                                // These fields are written only once addView and startAnimation
                                // have returned.
                                app.telrelix.OverlayWindow.windowManager = wm
                                app.telrelix.OverlayWindow.mainView = view
                                app.telrelix.OverlayWindow.overlayView = view
                                app.telrelix.OverlayWindow.layoutParams = params
                                app.telrelix.OverlayWindow.imagePath = previewPath
                                overlayAdded = true
                            } catch (_: Throwable) {
                                // Any failure clears all five OverlayWindow fields, so a later
                                // mainView check sees no preview.
                                app.telrelix.OverlayWindow.windowManager = null
                                app.telrelix.OverlayWindow.mainView = null
                                app.telrelix.OverlayWindow.overlayView = null
                                app.telrelix.OverlayWindow.layoutParams = null
                                app.telrelix.OverlayWindow.imagePath = null
                            }
                        }
                    }
                    // The holder ends up true only if a view was reloaded or added.
                    stateHolder.value = overlayAdded
                    if (!overlayAdded) {
                        app.core.OverlayHelper.showInfoDialog(
                            ctx,
                            "\u65e0\u6cd5\u9884\u89c8",
                            "\u9884\u89c8\u9700\u8981\u300c\u663e\u793a\u5728\u5176\u4ed6\u5e94\u7528\u4e0a\u5c42\u300d\u6743\u9650\u3002\u8bf7\u5230 \u8bbe\u7f6e \u2192 \u6743\u9650 \u91cc\u5f00\u542f\u540e\u91cd\u8bd5\u3002",
                        )
                    }
                }
            }
            4 -> {
                // The overlay content gets a StateSetter over the holder as its callback.
                val stateHolderCallback = StateAction(stateHolder, 8)
                // If a primary overlay already exists, this case does nothing at all, not even the
                // in-app fallback.
                if (OverlayManager.overlayView == null) {
                    val sdkVer = Build.VERSION.SDK_INT
                    if (Settings.canDrawOverlays(activity)) {
                        try {
                            val wm = activity.getSystemService("window") as WindowManager
                            val content = OverlayScreenContent(activity, dollId, stateHolderCallback, 27)
                            val composeView = OverlayViews.createComposeView(
                                activity,
                                composableLambdaInstance(-282918650, true, content),
                            )
                            val params = WindowManager.LayoutParams()
                            params.width = -1
                            params.height = -1
                            params.type = if (sdkVer < 26) 2002 else 2038
                            params.flags = 264 // FLAG_LAYOUT_IN_SCREEN | FLAG_NOT_FOCUSABLE
                            params.format = -3
                            params.gravity = 8388659 // TOP | START
                            // The lifecycle owner is attached before addView. If addView throws,
                            // the owner is destroyed and the error rethrown, so the outer catch
                            // clears the OverlayManager fields and control falls through to the
                            // in-app page.
                            val owner = OverlayViews.attachOwner(composeView)
                            try {
                                wm.addView(composeView, params)
                            } catch (e: Throwable) {
                                runCatching { owner.destroy() }
                                throw e
                            }
                            // Published only after addView succeeded. The early return skips the
                            // in-app navigation below.
                            OverlayManager.windowManager = wm
                            OverlayManager.overlayView = composeView
                            OverlayManager.overlayHost = owner
                            return
                        } catch (_: Throwable) {
                            OverlayManager.overlayView = null
                            OverlayManager.overlayHost = null
                            OverlayManager.windowManager = null
                        }
                    }
                    // Without an overlay, open the editor as an in-app page instead.
                    Navigation.open(activity, "doll:home:" + dollId, DollPageContent(activity, dollId, 10))
                }
            }
            5 -> {
                val stateHolderCallback = StateAction(stateHolder, 10)
                // Same flow as case 4, but it uses the secondary OverlayManager slots, content
                // variant 28 and the range route.
                if (OverlayManager.secondaryView == null) {
                    val sdkVer = Build.VERSION.SDK_INT
                    if (Settings.canDrawOverlays(activity)) {
                        try {
                            val wm = activity.getSystemService("window") as WindowManager
                            val content = OverlayScreenContent(activity, dollId, stateHolderCallback, 28)
                            val composeView = OverlayViews.createComposeView(
                                activity,
                                composableLambdaInstance(-1673653746, true, content),
                            )
                            val params = WindowManager.LayoutParams()
                            params.width = -1
                            params.height = -1
                            params.type = if (sdkVer >= 26) 2038 else 2002
                            params.flags = 264
                            params.format = -3
                            params.gravity = 8388659
                            val owner = OverlayViews.attachOwner(composeView)
                            try {
                                wm.addView(composeView, params)
                            } catch (e: Throwable) {
                                runCatching { owner.destroy() }
                                throw e
                            }
                            OverlayManager.secondaryWindowManager = wm
                            OverlayManager.secondaryView = composeView
                            OverlayManager.secondaryHost = owner
                            return
                        } catch (_: Throwable) {
                            OverlayManager.secondaryView = null
                            OverlayManager.secondaryHost = null
                            OverlayManager.secondaryWindowManager = null
                        }
                    }
                    Navigation.open(activity, "doll:range:" + dollId, DollPageContent(activity, dollId, 14))
                }
            }
            6 -> {
                val text = dollId
                val ctx = activity
                var resetPresets = 0
                // Re-add any missing built-in actions.
                synchronized(DollAnimations::class.java) {
                    // An empty id skips the preset restore, but the settings below are still
                    // removed.
                    if (text.length != 0) {
                        val actions = DollAnimations.loadActions(ctx, text)
                        for (preset in DollAnimations.PRESET_ACTIONS) {
                            // Presets are matched by id only, so any stored action already using a
                            // preset's id stops that preset from being re-added.
                            if (actions.any { it.id == preset.id }) continue
                            actions.add(
                                app.doll.Action(
                                    preset.id,
                                    preset.name,
                                    preset.desc,
                                    preset.group,
                                    null, preset.fps,
                                    preset.loop,
                                    true, "sprite", "", "", 12304,
                                )
                            )
                            // Counts re-added presets for the final message. For example, two
                            // missing presets give resetPresets = 2.
                            resetPresets++
                        }
                        DollAnimations.saveActions(ctx, text, actions)
                        // The seed version is written even when no preset was missing.
                        DollAnimations.saveSeedVersion(3, ctx, text)
                    }
                }
                // Scoped settings keys removed for this doll. Any setting not listed keeps its
                // stored value.
                val keys = listOf(
                    "away_seconds",
                    "pet_scale",
                    "return_seconds",
                    "home_rx",
                    "home_ry",
                    "bounds",
                    "talk_lines",
                    "persona",
                    "flip",
                    "frame_ox",
                    "frame_oy",
                    "chatbg",
                    "chatbg_on",
                    "chatbg_alpha",
                    "chatbg_blur",
                    "bubble_color",
                    "bubble_frost",
                    "size_spec",
                    "gesture_single",
                    "gesture_double",
                    "gesture_triple",
                    "gesture_long",
                    "gesture_hold",
                )
                try {
                    val prefs = app.doll.AppPrefs.prefs(ctx)
                    val editor = prefs.edit()
                    for (k in keys) {
                        editor.remove(app.doll.SettingsReader.scopedKey(text, k))
                    }
                    // commit writes before returning, unlike the apply in case 10. A failure here
                    // is only logged, and the reset still goes on to reload and report.
                    editor.commit()
                } catch (e: Throwable) {
                    app.core.DebugLog.warnWithError("DollProfile", "resetToFactory failed", e)
                }
                ReloadCounter.increment()
                app.core.OverlayHelper.requestReload(activity)
                stateHolder.value = null
                // The message variant depends on whether any preset was re-added, and only the
                // first variant includes the count.
                val detail = if (resetPresets > 0)
                    "\u8865\u56de\u4e86 " + resetPresets + " \u4e2a\u5185\u7f6e\u52a8\u4f5c\uff1b\u5927\u5c0f\u4e0e\u4f4d\u7f6e\u5df2\u56de\u5230\u81ea\u52a8\u9002\u914d\u3002"
                else
                    "\u5185\u7f6e\u52a8\u4f5c\u672c\u6765\u5c31\u5728\uff1b\u5927\u5c0f\u4e0e\u4f4d\u7f6e\u5df2\u56de\u5230\u81ea\u52a8\u9002\u914d\u3002"
                app.core.OverlayHelper.showInfoDialog(activity, "\u5df2\u6062\u590d\u9ed8\u8ba4\u914d\u7f6e", detail)
            }
            7 -> {
                // Restores the default sprite spec in both the holder and prefs.
                val default = app.doll.SpriteSpec.DEFAULT
                stateHolder.value = default
                val keyResolver = app.doll.SettingsReader.scopedKey(dollId, "size_spec")
                // Locale.US keeps the decimal point a dot, so the commas joining size and offsets
                // stay the only commas. An offset of 0.25 is written as 0.2500.
                val raw = String.format(Locale.US, "%.4f", default.offsetX)
                val result5 = String.format(Locale.US, "%.4f", default.offsetY)
                app.doll.AppPrefs.putString(activity, keyResolver, "" + default.size + "," + raw + "," + result5)
                app.core.OverlayHelper.requestReload(activity)
            }
            8 -> {
                // Case 9 builds an instance with this index for its picker result. This branch
                // turns the chat background on, bumps the counter and refreshes the blurred
                // backdrops.
                app.doll.SettingsReader.setChatBgOn(activity, dollId, true)
                stateHolder.value = (stateHolder.value as Number).toInt() + 1
                app.backdrop.BackdropBlur.INSTANCE.refreshAll()
            }
            9 -> {
                val ctx = activity
                val counterHolder = stateHolder
                ActionEditorDialog.pendingDollId = dollId
                // A new instance with index 8 on the same holder goes into PickFileResult. The
                // pending fields and the callback are all set before startPickActivity.
                val stateHolderCallback = DollActionTask2(ctx, dollId, counterHolder, 8)
                val activityResultLauncher = PickFileResult(ctx, stateHolderCallback)
                PickFileActivity.pendingPickTarget = "doll_chat_bg"
                app.crop.PickFileLauncher.setCallback(activityResultLauncher)
                app.crop.PickFileLauncher.startPickActivity(ctx, false)
            }
            10 -> {
                val prefs = app.doll.AppPrefs.prefs(activity)
                val editor = prefs.edit()
                val keyResolver = app.doll.SettingsReader.scopedKey(dollId, "chatbg")
                // Stores an empty chat background path with apply, which returns before the disk
                // write, and then turns the background flag off.
                editor.putString(keyResolver, "").apply()
                app.doll.SettingsReader.setChatBgOn(activity, dollId, false)
                stateHolder.value = (stateHolder.value as Number).toInt() + 1
                app.backdrop.BackdropBlur.INSTANCE.refreshAll()
            }
            11 -> {
                val ctx = activity
                // The persona greeting is trimmed, so an empty or whitespace-only greeting makes
                // this case do nothing.
                val trimmedFriend = (app.doll.SettingsReader.loadPersonaSpec(ctx, dollId).greeting).trim().toString()
                if (trimmedFriend.length != 0) {
                    try {
                        val conversations = app.chat.ConversationStore.conversationIdFor(ctx, dollId)
                        // Stored history that fails to parse falls back to an empty JSON array
                        // instead of aborting the append.
                        val history = try {
                            org.json.JSONArray(app.doll.AppPrefs.getString(ctx, conversations))
                        } catch (e: Throwable) {
                            org.json.JSONArray()
                        }
                        app.doll.ChatStorage.appendMessage(
                            ctx, "assistant", trimmedFriend, conversations, history,
                        )
                        val activeConversation = app.chat.ConversationStore.currentConversationId(ctx)
                        // The chat refresh tick is bumped only when the doll's conversation is the
                        // one currently open.
                        if (activeConversation == conversations) {
                            app.chat.ChatState.bumpRefreshTick()
                        }
                    } catch (e: Throwable) {
                        app.core.DebugLog.warnWithError("NorrorenPersona", "\u5f00\u573a\u767d\u5199\u5165\u5931\u8d25", e)
                        app.core.OverlayHelper.showInfoDialog(ctx, "\u6ca1\u80fd\u5199\u5165\u5f00\u573a\u767d", "\u8bf7\u7a0d\u540e\u518d\u8bd5\u3002")
                        return
                    }
                    stateHolder.value = true
                }
            }
            12 -> {
                // Cases 12 to 14 open entry dialogs, each given a StateToggleAction over the
                // holder as its callback.
                val stateHolderCallback = DialogStateAction(stateHolder, 5)
                ActionEditorDialog.showResidentInjectDialog(activity, dollId, null, stateHolderCallback)
            }
            13 -> {
                val stateHolderCallback = DialogStateAction(stateHolder, 3)
                ActionEditorDialog.showWorldBookEntryDialog(activity, dollId, null, stateHolderCallback)
            }
            14 -> {
                val stateHolderCallback = DialogStateAction(stateHolder, 8)
                ActionEditorDialog.showReplaceRuleDialog(activity, dollId, null, stateHolderCallback)
            }
            15 -> {
                val stateHolderCallback = DialogStateAction(stateHolder, 6)
                val ctx = activity
                val text = dollId
                // The import content serves as the pick-file callback and is registered before the
                // picker launches.
                val activityResultLauncher = app.tasks.ImportDialogContent(ctx, text, stateHolderCallback, 2)
                app.crop.PickFileLauncher.setCallback(activityResultLauncher)
                app.crop.PickFileLauncher.startPickActivity(ctx, false)
            }
            16 -> {
                ActionEditorDialog.openSwap(activity, dollId)
                // Like cases 1, 8, 10 and 17, this bumps the numeric holder after the action so
                // observers see a new value.
                stateHolder.value = (stateHolder.value as Number).toInt() + 1
            }
            17 -> {
                app.chat.ConversationStore.resetConversation(activity, dollId, null)
                // Bumps the counter after the doll's conversation is reset.
                stateHolder.value = (stateHolder.value as Number).toInt() + 1
            }
            else -> {
                // Reached through index 18 from the holder-first constructor and through any index
                // outside 0..17. The holder must contain a ConversationState, and the copy sets
                // three of its boolean flags to false.
                val currentState = stateHolder.value as app.doll.ConversationState
                val newState = app.doll.ConversationState.copy(currentState, false, false, false, 7)
                // 好友名下的会话都记为已读，聊天列表上的未读角标随之清掉
                val conversations = app.chat.ConversationStore.loadConversationIds(activity, dollId)
                for (i in 0 until conversations.length()) app.chat.ConversationStore.markRead(activity, conversations.getJSONObject(i).optString("id"))
                // The new state reaches the holder only after every conversation is marked read,
                // and is then persisted for the doll.
                stateHolder.value = newState
                app.doll.DollStore.saveFriendState(activity, dollId, newState)
            }
        }
    }
}

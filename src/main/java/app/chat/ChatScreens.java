/*
 * Draws the chat screen and its side panels through direct Jetpack Compose runtime calls. Each
 * draw method opens a restart group, uses change flags to decide whether to run or skip, emits
 * layout nodes and registers an updater so the runtime can rerun that method alone.
 * drawSettingsSection stacks the bars and message list for one ChatView, which read shared values
 * from ChatState. drawDialogs picks a dialog by the instance's mode, and drawModelSettings edits
 * per-chat model settings. Remembered values are read back by position, so every rememberedValue
 * call must keep the same order on each pass. The static show* methods host composable content in
 * a ComposeView.
 */
package app.chat;

import app.ui.ImageShims;
import androidx.compose.runtime.internal.ComposableLambda;

import app.ui.DhColors;
import app.chat.ClickForwarder;
import app.ui.ComponentStyle;
import app.ui.DispatchAction2;
import app.ui.NorrorenTheme;
import app.chat.IconLabelUpdater;
import app.chat.ImagePreviewContent;
import app.chat.ModifierScopeUpdater;
import app.ui.Navigation;

import app.chat.BooleanScopeUpdater;
import app.chat.DismissSelectionHandler;
import app.core.StringConcat;
import app.chat.SummaryRowUpdater;
import app.ui.TextFieldShims;

import app.ui2.ActivityLaunchContent;
import app.ui2.ComposeContentLambda;
import app.ui2.CharacterEditorContent;
import app.ui2.CharacterSettingsCards;
import app.norroren.nav.DialogContent;
import app.ui2.DialogRouter;
import app.ui2.DollActionRunnable;
import app.ui2.DollActionTask2;
import app.ui2.NorrorenAction;
import app.ui2.ProfileActionHandler;
import app.ui2.ReloadCounter;
import app.ui2.ResetOverridesAction;
import app.chat.ScreenArgsUpdater;
import app.ui2.SessionClearContent;
import app.chat.StateSetter2;

import app.chat.SummaryContent;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;

import app.cyvora.ActivityAction;
import app.chat.SummaryDialogUpdater;

import app.chat.ObjectScopeUpdater;
import androidx.compose.foundation.text.selection.SelectionContainerKt;

import androidx.compose.foundation.layout.ColumnKt;

import app.sheet.StateAction;

import app.doll.AppPrefs;
import app.doll.ChatConfig;
import app.doll.Doll;
import app.doll.DollStore;
import app.doll.SettingsReader;

import app.memory.ApiConfig;
import app.memory.ChatModel;
import app.memory.ValueSetter;

import androidx.compose.foundation.layout.PaddingValues;
import app.core.ClickableKt;
import app.ui.LazyShims;
import androidx.compose.foundation.layout.RowKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.chat.IndexedAction;
import app.chat.InputChangeHandler;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import app.core.ClickableKt;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.platform.ComposeView;
import app.core.Clickables;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import app.ui.AlignmentValues;
import app.ui.ArrangementValues;
import app.ui.ComposeCalls;

import app.ui.ComposeValues;
import app.ui.LayoutShims;

import app.ui.NodeShims;
import app.ui.RuntimeShims;
import app.ui.ThemeValues;
import app.ui2.CardOps;
import app.ui2.DrawOps;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlin.collections.IntIterator;
import kotlin.math.MathKt;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import material.Texts;





import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;




import app.chat.ProviderPickAction;
import app.chat.ImageUpdater;
import app.chat.ProgressRingDraw;
import app.chat.IntScopeUpdater;

import app.chat.MessageAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.norroren.app.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Instances differ only by mode. Within this class only drawDialogs reads mode. Nested draw calls,
 * except drawSummaryDivider's call to drawSummaryDialog, go through MODE_ROOT, so the other draw
 * methods behave the same on any instance. Each draw method takes the Composer and a changed flag
 * word as arguments and builds its own restart group.
 */
public final class ChatScreens {
    /** The message list's "empty" row: the no-messages hint that drawEmptyState draws. */
    public static final ComposableLambdaImpl EMPTY_CONTENT =
            new ComposableLambdaImpl(-1403781537, false,
                    (Function3<Object, Object, Object, Object>) (scope, composer, changed) -> {
                        Composer c = (Composer) composer;
                        int flags = ((Integer) changed).intValue();
                        // 17 keeps the force bit and bit 4. The hint is skipped only when bit 4 is
                        // set, bit 0 is clear and the composer allows skipping. Otherwise
                        // drawEmptyState is called with flags 0, which leaves its own skip
                        // decision to the runtime.
                        if (c.shouldExecute((flags & 17) != 16, flags & 1)) {
                            ChatScreens.MODE_ROOT.drawEmptyState(0, c);
                        } else {
                            c.skipToGroupEnd();
                        }
                        return Unit.INSTANCE;
                    });


    public static final ChatScreens MODE_FOURTH;
    public static final ChatScreens MODE_ROOT;
    public static final ChatScreens MODE_SECOND;
    public static final ChatScreens MODE_THIRD;
    public static final ChatScreens MODE_VARIANT;

    static {
        // Five shared instances carry modes 0 to 4. MODE_SECOND holds 2 and MODE_THIRD holds 3, so
        // the field names do not follow the numeric order. drawDialogs gives 1 and 2 their own
        // cases and sends 0, 3, 4 and any other value to its default branch.
        MODE_ROOT = new ChatScreens(0);
        MODE_VARIANT = new ChatScreens(1);
        MODE_THIRD = new ChatScreens(3);
        MODE_SECOND = new ChatScreens(2);
        MODE_FOURTH = new ChatScreens(4);
    }

    /**
     * Selects the dialog that drawDialogs draws. 1 is the list loaded by
     * AlignAction.loadConversations, 2 is the prompt holding CharacterSettingsCards, and any other
     * value is the dialog built from the stored doll. The value is fixed at construction.
     */
    public final int mode;

    public ChatScreens(int i) {
        this.mode = i;
    }

    /**
     * Returns without pushing anything for an empty persona id. Otherwise the route key is the id
     * appended to a fixed prefix: "p7" gives "chat:conversations:p7", with a DollActionRunnable
     * that carries the activity, the id and code 19. A null id throws on length() before any route
     * is pushed.
     */
    public static void refreshConversations(final MainActivity activity, final String personaId) {
        if (personaId.length() == 0) {
            return;
        }
        Navigation.pushRoute(activity, "chat:conversations:".concat(personaId), new DollActionRunnable(activity, personaId, 19));
    }

    /**
     * Installs the lifecycle owner on the activity first, then returns a ComposeView whose content
     * is a tracked composable lambda wrapping a DialogRouter with code 16. showPersonaPanel and
     * showPersonaSheet repeat these two steps with codes 17 and 18. showConversation uses
     * ActivityLaunchContent with the conversation id instead. Each lambda has its own fixed group
     * key.
     */
    public static ComposeView showHistoryPanel(final MainActivity activity, final String personaId) {
        ComponentStyle.installLifecycleOwner(activity);
        return ComponentStyle.createComposeView(activity, new ComposableLambdaImpl(745932007, true, new DialogRouter(activity, personaId, 16)));
    }

    /**
     * Takes one more argument than the other show methods: the conversation id goes into
     * ActivityLaunchContent along with the persona id and code 1. The lifecycle owner is installed
     * before the view is created, as in the other show methods.
     */
    public static ComposeView showConversation(final MainActivity activity, final String personaId, final String conversationId) {
        ComponentStyle.installLifecycleOwner(activity);
        return ComponentStyle.createComposeView(activity, new ComposableLambdaImpl(-765476768, true, new ActivityLaunchContent(activity, personaId, conversationId, 1)));
    }

    public static ComposeView showPersonaPanel(final MainActivity activity, final String personaId) {
        ComponentStyle.installLifecycleOwner(activity);
        return ComponentStyle.createComposeView(activity, new ComposableLambdaImpl(-1410497661, true, new DialogRouter(activity, personaId, 17)));
    }

    public static ComposeView showPersonaSheet(final MainActivity activity, final String personaId) {
        ComponentStyle.installLifecycleOwner(activity);
        return ComponentStyle.createComposeView(activity, new ComposableLambdaImpl(-1001771033, true, new DialogRouter(activity, personaId, 18)));
    }

    /**
     * Change flags hold a force bit (bit 0) and then three bits per parameter slot. In each slot
     * the lowest bit means "same" and the next bit means "different", so slot 0 reads 2 or 4, slot
     * 1 reads 16 or 32 and slot 2 reads 128 or 256. Here only onClick is compared, and it sits in
     * slot 2. iconRes and label are not compared; their bits come only from the caller's changed
     * value.
     */
    public void drawIconButton(int iconRes, int changed, Composer composer, Function0 onClick, final String label) {
        composer.startRestartGroup(234029119);
        int dirty = changed | (composer.changedInstance(onClick) ? 256 : 128);
        // 0x93 keeps the force bit and the "same" bit of slots 0 to 2. Callers pass 3126, which
        // sets bits 1, 2, 4, 5, 10 and 11. With an unchanged onClick the mask gives 2 + 16 + 128 =
        // 146 and the body may be skipped. A new onClick sets 256 instead of 128, the mask gives
        // 18, and the chip is rebuilt.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            DhColors theme = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            Modifier.Companion fill = Modifier.Companion;
            Modifier marginMod = LayoutShims.padding(fill, 0.0F, 0.0F, 6, 0.0F, 11);
            float corner = 10;
            Modifier bgSized = CardOps.background(ClipKt.clip(marginMod, LayoutShims.roundedCorners(corner)), theme.chatChipBg, ComposeValues.RectangleShape);
            // (dirty & 0x380) == 256 means slot 2 reports a different onClick. Only then, or on
            // first composition when the slot still holds the Empty marker, is the ClickForwarder
            // with code 18 rebuilt around it. Otherwise the forwarder from the previous pass is
            // reused.
            int changedOnClick = (dirty & 0x380) == 256 ? 1 : 0;
            Object rememberedValue = composer.rememberedValue();
            if (changedOnClick != 0 || rememberedValue == ComposeValues.Empty) {
                rememberedValue = new ClickForwarder(onClick, 18);
                composer.updateRememberedValue(rememberedValue);
            }
            // Modifier order sets the tap area. marginMod comes first, so its padding lies outside
            // both the clipped chip and the click area. Clip with corner 10 and the chip
            // background come next. The inner padding of 10 and 5 comes after clickable, so taps
            // on that padding still reach the handler.
            Modifier clickableMod = LayoutShims.padding(Clickables.clickable(bgSized, false, null, (Function0) rememberedValue, 15), corner, 5);
            Alignment.Vertical verticalAlignment = AlignmentValues.CenterVertically;
            MeasurePolicy row = RowKt.rowMeasurePolicy(ArrangementValues.Start, verticalAlignment, composer, 48);
            int hash = RuntimeShims.compositeKeyHash(composer);
            CompositionLocalMap compositionScope = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, clickableMod);
            Function0 key = NodeShims.Constructor;
            // startReusableNode opens the layout node. createNode runs while inserting on the
            // first pass, and useNode reuses the existing node on later passes. The sets that
            // follow apply the measure policy, composition locals, key hash and modifier.
            // Everything emitted before the matching endNode becomes a child of this row. Every
            // other node in this class repeats this same sequence.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(key);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, row);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, compositionScope);
            RuntimeShims.set(composer, hash, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, rowModifier);
            // The row's children are a 14-size glyph in the subtitle colour, a 4 dp spacer and the
            // label. Their order here is their left-to-right order in the row.
            ComponentStyle.OUTLINED.IconGlyph(iconRes, 14.0F, theme.subtitle, null, composer, 24630, 8);
            ComposeCalls.Spacer(composer, LayoutShims.width(fill, 4));
            // Calling pack with 1L << 32 as the unit type builds a sp value, so this is 12 sp. The
            // same pattern gives 15 sp in the input bar and the system notice.
            long fontSize = TextUnitKt.pack(4294967296L, 12.0F);
            FontFamily bodyFont = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);
            Texts.text(label, null, theme.subtitle, fontSize, null, bodyFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 261994);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read in the body can invalidate this group.
        // Otherwise the IconLabelUpdater stores the same arguments with the caller's original
        // changed value, not dirty, so a later recomposition of this method starts from the
        // caller's flags again.
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new IconLabelUpdater(this, label, iconRes, onClick, changed, 16));
        }
    }

    /**
     * Draws a row of two drawIconButton chips, each with a fixed label and icon resource. Their
     * handlers are ChatViewLambda objects bound to chatView with codes 7 and 8. chatView is slot 0
     * and is compared by instance, so the row can skip while the same ChatView object is passed.
     */
    public void drawMessageActions(ChatView chatView, Composer composer, int changed) {
        composer.startRestartGroup(-917491427);
        int dirty = (composer.changedInstance(chatView) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            composer.consume(NorrorenTheme.dhColorsLocal);
            Modifier row = LayoutShims.padding(ComposeValues.FillWholeMaxWidth, 2, 0.0F, 0.0F, 6, 6);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ArrangementValues.Start, AlignmentValues.CenterVertically, composer, 54);
            int hash = RuntimeShims.compositeKeyHash(composer);
            CompositionLocalMap compositionScope = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, row);
            Function0 key = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(key);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, rowPolicy);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, compositionScope);
            RuntimeShims.set(composer, hash, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, rowModifier);
            ChatScreens mode = MODE_ROOT;
            boolean changedAction = composer.changedInstance(chatView);
            // The two handler slots are read in a fixed order on every pass. Moving one remember,
            // or making one conditional without its own group, would make each handler read the
            // other's slot. Each handler is rebuilt on its own when chatView changes instance.
            Object rememberedValue = composer.rememberedValue();
            Object empty = ComposeValues.Empty;
            if (changedAction || rememberedValue == empty) {
                rememberedValue = new ChatViewLambda(chatView, 7);
                composer.updateRememberedValue(rememberedValue);
            }
            // 3126 marks the icon and label slots of drawIconButton as static. Each chip then
            // reruns only when its remembered handler is a new object, which happens only when
            // chatView changes.
            mode.drawIconButton(2131165390, 3126, composer, (Function0) rememberedValue, "\u91cd\u65b0\u751f\u6210");
            boolean changedCopy = composer.changedInstance(chatView);
            Object copyRemembered = composer.rememberedValue();
            if (changedCopy || copyRemembered == empty) {
                copyRemembered = new ChatViewLambda(chatView, 8);
                composer.updateRememberedValue(copyRemembered);
            }
            mode.drawIconButton(2131165328, 3126, composer, (Function0) copyRemembered, "\u590d\u5236");
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new ChatViewUpdater(this, chatView, changed, 9));
        }
    }

    /**
     * Shows a card between the message list and the toolbar, but only while
     * ChatState.quoteImagePath or ChatState.quoteMessageId is set. The card has an optional 40 dp
     * thumbnail, ChatState.quoteText on one weighted line, and a trailing Avatar control whose
     * handler is ChatViewLambda code 4.
     */
    public void drawPersonaHeader(ChatView chatView, Composer composer, int changed) {
        composer.startRestartGroup(534117998);
        int dirty = (composer.changedInstance(chatView) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            final DhColors theme = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            final String imagePath = (String) ChatState.quoteImagePath.getValue();
            String quoteId = (String) ChatState.quoteMessageId.getValue();
            // With neither quote value set, the method closes its restart group itself and returns
            // without emitting a node. The group must still be closed and ChatViewUpdater code 5
            // registered, so that the values read above can bring this method back. The normal end
            // of the method, with code 6, is never reached on this path.
            if (imagePath == null && quoteId == null) {
                ScopeUpdateScope earlyScope = composer.endRestartGroup();
                if (earlyScope != null) {
                    earlyScope.updateScope(new ChatViewUpdater(this, chatView, changed, 5));
                    return;
                }
                return;
            }
            Context context = (Context) composer.consume(ComposeValues.LocalContext);
            Modifier.Companion fill = Modifier.Companion;
            Modifier bgPadded = CardOps.background(ClipKt.clip(LayoutShims.padding(LayoutShims.padding(ComposeValues.FillWholeMaxWidth, 10, 0.0F, 2), 0.0F, 0.0F, 0.0F, 2, 7), LayoutShims.roundedCorners(16)),
                    theme.card, ComposeValues.RectangleShape);
            float start = 8;
            float edge = 6;
            Modifier contentRow = LayoutShims.padding(bgPadded, start, edge, edge, edge);
            MeasurePolicy row = RowKt.rowMeasurePolicy(ArrangementValues.Start, AlignmentValues.CenterVertically, composer, 48);
            int hash = RuntimeShims.compositeKeyHash(composer);
            CompositionLocalMap compositionScope = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, contentRow);
            Function0 key = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(key);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, row);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, compositionScope);
            RuntimeShims.set(composer, hash, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, rowModifier);
            Object emptyMarker = ComposeValues.Empty;
            // The thumbnail lives in its own replace group so its slots stay separate from the
            // text that follows. The load block is rebuilt for a new context instance or a new
            // path. produceState restarts its producer whenever imagePath changes.
            if (imagePath != null) {
                composer.startReplaceGroup(-659710990);
                boolean changedCtx = composer.changedInstance(context) | composer.changed(imagePath);
                Object loadBlock = composer.rememberedValue();
                if (changedCtx || loadBlock == emptyMarker) {
                    loadBlock = new LoadThumbnailCoroutine(context, imagePath, null);
                    composer.updateRememberedValue(loadBlock);
                }
                // produceState starts at null. On the first frames after a new path the card shows
                // neither image nor spacer. The 40 dp image clipped with corner 8, followed by an
                // 8 dp spacer, appears once the loader yields a bitmap. A loader that yields null
                // leaves the card with text only.
                Bitmap bitmapState = (Bitmap) SnapshotStateKt.produceState(null, imagePath, (Function2) loadBlock, composer, 0).getValue();
                if (bitmapState != null) {
                    composer.startReplaceGroup(-659356815);
                    ImageShims.Image(AndroidImageBitmap_androidKt.asImageBitmap(bitmapState), null, ClipKt.clip(LayoutShims.size(fill, 40), LayoutShims.roundedCorners(start)), ComposeValues.Crop, composer, 24624);
                    ComposeCalls.Spacer(composer, LayoutShims.width(fill, start));
                } else {
                    composer.startReplaceGroup(-698978504);
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-698978504);
            }
            composer.endReplaceGroup();
            String nickname = (String) ChatState.quoteText.getValue();
            // A null quote text is shown as an empty string instead of dropping the Text. The
            // weighted middle cell therefore stays in place and keeps the close control at the
            // row's end.
            if (nickname == null) {
                nickname = "";
            }
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            Modifier avatarRowWeight = ComposeCalls.weight(1.0F);
            long fontSize = TextUnitKt.pack(4294967296L, 12.0F);
            FontFamily bodyFont = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);
            Texts.text(nickname, avatarRowWeight, theme.hintFg, fontSize, null, bodyFont, 0L, null, 0L, 0, false, 1, 0, null, composer, 24576, 24576, 245608);
            ComponentStyle avatarControls = ComponentStyle.OUTLINED;
            // The close handler is rebuilt only for a new ChatView instance. It reuses the
            // emptyMarker read above, the same Empty marker as the thumbnail's load block.
            boolean changedChat = composer.changedInstance(chatView);
            Object openSettings = composer.rememberedValue();
            if (changedChat || openSettings == emptyMarker) {
                openSettings = new ChatViewLambda(chatView, 4);
                composer.updateRememberedValue(openSettings);
            }
            Function0 onClose = (Function0) openSettings;
            avatarControls.Avatar(2131165326, 16.0F, theme.hintFg, null, null, null, onClose, composer, 12582966, 56);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new ChatViewUpdater(this, chatView, changed, 6));
        }
    }

    /**
     * Draws one message as a full-width row. The row holds an optional avatar and a clipped bubble
     * with an optional image and selectable text. For user messages the avatar goes after the
     * bubble. item.role equal to "user" decides the row's alignment, the bubble colour and which
     * side the avatar takes.
     */
    public void drawPersonaCard(ChatView chatView, ChatItem item, Composer composer, int changed) {
        composer.startRestartGroup(-1985794370);
        // chatView is slot 0 (4 or 2) and item is slot 1 (32 or 16). The item is compared with
        // changed, which uses equals, so an equal but new item counts as unchanged. The mask 0x13
        // against 18 skips the row only when both slots report "same" and the force bit is clear.
        int dirty = changed | (composer.changedInstance(chatView) ? 4 : 2) | (composer.changed(item) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            final DhColors theme = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            boolean isUser = Intrinsics.areEqual(item.role, "user");
            final Context context = (Context) composer.consume(ComposeValues.LocalContext);
            final int screenWidthDp = ((Configuration) composer.consume(ComposeValues.LocalConfiguration)).screenWidthDp;
            boolean changedContextA = composer.changed(context);
            Object scaleRemembered = composer.rememberedValue();
            Object emptyMarker = ComposeValues.Empty;
            if (changedContextA || scaleRemembered == emptyMarker) {
                // Bubble width as a share of the screen, by the chosen bubble size
                int scaleMode = AppPrefs.bubbleScaleMode(context);
                // Mode 0 gives 0.6, mode 2 gives 0.84 and any other value gives 0.72. On a 400 dp
                // wide screen, mode 2 caps bubbles at 336 dp and mode 0 at 240 dp. The factor is
                // remembered per context, so a changed setting shows only after the context
                // changes or the row leaves composition.
                scaleRemembered = scaleMode != 0 ? scaleMode != 2 ? 0.72F : 0.84F : 0.6F;
                composer.updateRememberedValue(scaleRemembered);
            }
            final float bubbleMaxWidth = screenWidthDp * ((Number) scaleRemembered).floatValue();
            boolean changedContextB = composer.changed(context);
            Object showAvatarRemembered = composer.rememberedValue();
            if (changedContextB || showAvatarRemembered == emptyMarker) {
                // show_avatar defaults to true when the key is absent. Like the scale, it is read
                // once per context instance and then kept in the slot.
                showAvatarRemembered = AppPrefs.prefs(context).getBoolean("show_avatar", true);
                composer.updateRememberedValue(showAvatarRemembered);
            }
            boolean showAvatar = (Boolean) showAvatarRemembered;
            Modifier.Companion fill = Modifier.Companion;
            Modifier fillWidth = ComposeValues.FillWholeMaxWidth;
            // User rows pack to the end and other rows to the start. Children align to the top, so
            // an avatar stays level with the top edge of a tall bubble instead of its centre.
            MeasurePolicy row = RowKt.rowMeasurePolicy(isUser ? ArrangementValues.End : ArrangementValues.Start, AlignmentValues.Top, composer, 0);
            int hash = RuntimeShims.compositeKeyHash(composer);
            CompositionLocalMap compositionScope = composer.getCurrentCompositionLocalMap();
            Modifier chainModifier = ComposedModifierKt.materializeModifier(composer, fillWidth);
            Function0 key = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(key);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, row);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, compositionScope);
            RuntimeShims.set(composer, hash, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, chainModifier);
            ChatScreens mode = MODE_ROOT;
            // When avatars are on, the other speaker's avatar and a 6 dp gap come before the
            // bubble. The user's avatar is added after the bubble further down, so the avatar sits
            // on the row's outer edge on both sides. Both branches use replace groups, and the
            // empty branches share key -218495256.
            if (showAvatar && !isUser) {
                composer.startReplaceGroup(-195021560);
                mode.drawAvatar(false, composer, 54);
                ComposeCalls.Spacer(composer, LayoutShims.width(fill, 6));
            } else {
                composer.startReplaceGroup(-218495256);
            }
            composer.endReplaceGroup();
            // widthIn from 0 to bubbleMaxWidth lets short messages shrink while long ones wrap at
            // the cap. The clip with radius 16 comes before the background, so the colour follows
            // the rounded shape.
            Modifier bubbleBg = ClipKt.clip(LayoutShims.widthIn(fill, 0.0F, bubbleMaxWidth, 1), LayoutShims.roundedCorners(16));
            long bubbleColor;
            if (isUser) {
                bubbleColor = theme.chatBubbleUser;
            } else {
                bubbleColor = theme.card;
            }
            Modifier bubbleSurface = CardOps.background(bubbleBg, bubbleColor, ComposeValues.RectangleShape);
            int itemBits = dirty & 0x70;
            // (dirty & 0x70) == 32 means the item slot reports a new item. Only then, or on first
            // composition, is MessageAction with code 14 rebuilt. An equal item keeps the existing
            // handler.
            int changedOnLongClick = itemBits == 32 ? 1 : 0;
            Object longClickRemembered = composer.rememberedValue();
            if (changedOnLongClick != 0 || longClickRemembered == emptyMarker) {
                longClickRemembered = new MessageAction(item, 14);
                composer.updateRememberedValue(longClickRemembered);
            }
            Function0 onLongClick = (Function0) longClickRemembered;
            // The DispatchAction2 handler captures context, chatView and item. It is rebuilt when
            // the item slot changes or when either the context or the ChatView is a different
            // instance.
            boolean changedClickHandler = itemBits == 32 | (composer.changedInstance(context) | composer.changedInstance(chatView));
            Object clickRemembered = composer.rememberedValue();
            if (changedClickHandler || clickRemembered == emptyMarker) {
                clickRemembered = new DispatchAction2(context, chatView, item, 20);
                composer.updateRememberedValue(clickRemembered);
            }
            // MessageAction goes in as the second argument and DispatchAction2 as the third. The
            // 12 by 8 padding comes after the clickable, so presses on the bubble's inner margin
            // also reach the handlers.
            Modifier contentPadded = LayoutShims.padding(ClickableKt.combinedClickableWithPress(bubbleSurface, onLongClick, (Function0) clickRemembered, composer), 12, 8);
            MeasurePolicy column = ColumnKt.columnMeasurePolicy(ArrangementValues.Top, AlignmentValues.Start, composer, 0);
            int messageHash = RuntimeShims.compositeKeyHash(composer);
            CompositionLocalMap messageScope = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, contentPadded);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(key);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, column);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, messageScope);
            RuntimeShims.setHashAndInit(messageHash, composer, NodeShims.SetCompositeKeyHash, composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, columnModifier);
            String imagePath = item.image;
            // An image is drawn only when the path is non-empty and DollStore.fileExists reports
            // the file. A path whose file is missing gives a bubble without an image instead of a
            // load attempt. The image shares bubbleMaxWidth with the bubble and is followed by a 6
            // dp gap.
            if (imagePath != null && imagePath.length() != 0 && DollStore.fileExists(context, imagePath)) {
                composer.startReplaceGroup(282736777);
                mode.drawBitmapImage(context, imagePath, bubbleMaxWidth, composer, 3072);
                ComposeCalls.Spacer(composer, LayoutShims.height(fill, 6));
            } else {
                composer.startReplaceGroup(258122622);
            }
            composer.endReplaceGroup();
            if (item.text.length() > 0) {
                composer.startReplaceGroup(282921785);
                // The text goes inside a SelectionContainer so it can be selected. StateSetter2
                // receives isUser, the item and the theme to draw it. Empty text skips the
                // container, so a message with only an image shows just the picture.
                SelectionContainerKt.SelectionContainer(null, (Function2) ComposeCalls.rememberComposableLambda(953631183, new StateSetter2(isUser, item, theme), composer), composer, 48, 1);
            } else {
                composer.startReplaceGroup(258122622);
            }
            composer.endReplaceGroup();
            composer.endNode();
            if (showAvatar && isUser) {
                composer.startReplaceGroup(-192994935);
                ComposeCalls.Spacer(composer, LayoutShims.width(fill, 6));
                mode.drawAvatar(true, composer, 54);
            } else {
                composer.startReplaceGroup(-218495256);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // ChatEventHandler with code 0 records chatView, item and the caller's changed value so
        // this row can be recomposed alone.
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new ChatEventHandler(this, chatView, item, changed, 0));
        }
    }

    /**
     * Draws a 34 dp box in the capsule colour. It shows a bitmap once the remembered state holds
     * one, and otherwise a placeholder glyph chosen by useUserAvatar. No dirty value is computed,
     * so skipping depends only on the caller's flags. drawPersonaCard passes 54, and 54 & 3 = 2,
     * so the avatar may skip on recomposition.
     */
    public void drawAvatar(boolean useUserAvatar, Composer composer, int changed) {
        composer.startRestartGroup(-1160520956);
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Context context = (Context) composer.consume(ComposeValues.LocalContext);
            DhColors theme = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            Object avatarState = composer.rememberedValue();
            Object emptyMarker = ComposeValues.Empty;
            // The bitmap state is created once with no key, so it outlives a flip of
            // useUserAvatar. The same state object is handed to every LoadAvatarEffect built
            // below.
            if (avatarState == emptyMarker) {
                avatarState = RuntimeShims.mutableStateOf(null);
                composer.updateRememberedValue(avatarState);
            }
            MutableState avatarState2 = (MutableState) avatarState;
            Boolean effectKey = useUserAvatar;
            boolean changedLoad = composer.changed(avatarState2) | composer.changedInstance(context);
            Object loadAvatar = composer.rememberedValue();
            if (changedLoad || loadAvatar == emptyMarker) {
                loadAvatar = new LoadAvatarEffect(useUserAvatar, context, avatarState2, null);
                composer.updateRememberedValue(loadAvatar);
            }
            // LaunchedEffect cancels and restarts only when effectKey changes. A new context
            // rebuilds the remembered block, but that block runs only at the next change of
            // useUserAvatar or when the avatar enters composition again.
            EffectsKt.LaunchedEffect(effectKey, (Function2) loadAvatar, composer, 0);
            Modifier avatarBox = CardOps.background(ClipKt.clip(LayoutShims.size(Modifier.Companion, 34), LayoutShims.roundedCorners(999)), theme.capsule, ComposeValues.RectangleShape);
            MeasurePolicy startAligned = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.Center, false);
            int hash = RuntimeShims.compositeKeyHash(composer);
            CompositionLocalMap compositionScope = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, avatarBox);
            Function0 key = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(key);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, startAligned);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, compositionScope);
            RuntimeShims.set(composer, hash, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, rowModifier);
            Bitmap bitmapState = (Bitmap) avatarState2.getValue();
            // A recycled bitmap counts as missing and shows the placeholder, because Android
            // throws when a recycled Bitmap is drawn. The two branches use separate replace
            // groups.
            if (bitmapState != null && !bitmapState.isRecycled()) {
                composer.startReplaceGroup(-850466294);
                ImageShims.Image(AndroidImageBitmap_androidKt.asImageBitmap(bitmapState), null, LayoutShims.fillMaxSize(1.0F), ComposeValues.Crop, composer, 25008);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-850193587);
                ComponentStyle.OUTLINED.IconGlyph(useUserAvatar ? 2131165323 : 2131165366, 16.0F, theme.hintFg, null, composer, 24624, 8);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new BooleanScopeUpdater(this, useUserAvatar, changed, 1));
        }
    }

    /**
     * Loads a message image with LoadFullImageCoroutine through produceState keyed on imagePath.
     * It draws the image at most maxWidth wide, scaled to fill that width, with corners of radius
     * 12. While loading, or when the loader yields null, nothing is emitted.
     */
    public void drawBitmapImage(Context activity, String imagePath, float maxWidth, Composer composer, int changed) {
        composer.startRestartGroup(982480916);
        // activity is slot 0 and is compared by instance. imagePath is slot 1 and maxWidth is slot
        // 2, both compared by value. A width change from 240 to 336 sets 256, the mask 0x93 then
        // gives 2 + 16 = 18 instead of 146, and the image is laid out again.
        int dirty = (composer.changedInstance(activity) ? 4 : 2) | changed | (composer.changed(imagePath) ? 32 : 16) | (composer.changed(maxWidth) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // The loader is rebuilt for a new path, when slot 1 reads 32, or for a new context
            // instance. A change of maxWidth alone reuses the loader and the bitmap already
            // produced.
            boolean changedLoad = (dirty & 0x70) == 32 | composer.changedInstance(activity);
            Object loadBlock = composer.rememberedValue();
            if (changedLoad || loadBlock == ComposeValues.Empty) {
                loadBlock = new LoadFullImageCoroutine(activity, imagePath, null);
                composer.updateRememberedValue(loadBlock);
            }
            Bitmap bitmapState = (Bitmap) SnapshotStateKt.produceState(null, imagePath, (Function2) loadBlock, composer, 0).getValue();
            if (bitmapState != null) {
                composer.startReplaceGroup(-1112723464);
                ImageShims.Image(AndroidImageBitmap_androidKt.asImageBitmap(bitmapState), null, ClipKt.clip(LayoutShims.widthIn(Modifier.Companion, 0.0F, maxWidth, 1), LayoutShims.roundedCorners(12)), ComposeValues.FillWidth, composer,
                        24624);
            } else {
                composer.startReplaceGroup(-1142074450);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new ImageUpdater(this, activity, imagePath, maxWidth, changed));
        }
    }

    /**
     * Stacks the chat screen in a full-size column. From top to bottom the children are the top
     * bar, banner, message list, quote card, toolbar and input bar. Only the message list gets
     * weight 1, so it takes the height left after the other five measure themselves, and the bars
     * stay at the top and bottom edges.
     */
    public void drawSettingsSection(final ChatView chatView, Composer composer, final int changed) {
        composer.startRestartGroup(800031744);
        int dirty = (composer.changedInstance(chatView) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            composer.consume(NorrorenTheme.dhColorsLocal);
            Modifier.Companion fill = Modifier.Companion;
            Modifier fillSize = LayoutShims.fillMaxSize(1.0F);
            MeasurePolicy column = ColumnKt.columnMeasurePolicy(ArrangementValues.Top, AlignmentValues.Start, composer, 0);
            int compositeHash = RuntimeShims.compositeKeyHash(composer);
            CompositionLocalMap compositionScope = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, fillSize);
            Function0 key = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(key);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, column);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, compositionScope);
            RuntimeShims.set(composer, compositeHash, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, columnModifier);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            ChatScreens mode = MODE_ROOT;
            int chatChangedBits = dirty & 0xe;
            // Each child receives chatView's own slot-0 bits (dirty & 0xe), so it can skip while
            // the ChatView is unchanged. 0x30 marks slot 1 static. The message list gets 0x180
            // instead, which marks slot 2 static and leaves its modifier slot for the list to
            // compare itself.
            int childFlags = chatChangedBits | 0x30;
            mode.drawTopBar(chatView, composer, childFlags);
            mode.drawBanner(chatView, composer, childFlags);
            mode.drawMessageList(chatView, ComposeCalls.weight(columnScope, fill), composer, chatChangedBits | 0x180);
            mode.drawPersonaHeader(chatView, composer, childFlags);
            mode.drawToolbar(chatView, composer, childFlags);
            mode.drawInputBar(chatView, composer, childFlags);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new ChatViewUpdater(this, chatView, changed, 3));
        }
    }

    /**
     * Switches on mode and draws one of three dialogs for a persona. Mode 1 is a conversation list
     * with rename and delete sheets. Mode 2 is an AlertPrompt holding CharacterSettingsCards. Any
     * other mode is a dialog built from the stored doll, with clear and delete sheets. Each case
     * opens its own restart group with a distinct key and registers a ChatEventHandler, using
     * codes 2, 3 and 4.
     */
    public void drawDialogs(final MainActivity activity, final String personaId, Composer composer, int changed) {
        switch (mode) {
            case 1:
                {
                    composer.startRestartGroup(-1539128167);
                    int dirty = changed | (composer.changedInstance(activity) ? 4 : 2) | (composer.changed(personaId) ? 32 : 16);
                    if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
                        final DhColors theme = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
                        Object counterRemembered = composer.rememberedValue();
                        Object unchanged = ComposeValues.Empty;
                        // The local counter starts at 0 and is handed to the create, save and
                        // delete handlers. Any new value makes reloadChanged true, so the next
                        // pass reads the conversations from storage again.
                        MutableState reloadCounter = (MutableState) (counterRemembered == unchanged ? RuntimeShims.rememberedIntState(0, composer) : counterRemembered);
                        boolean reloadChanged = composer.changed(((Number) reloadCounter.getValue()).intValue());
                        Object conversationsRemembered = composer.rememberedValue();
                        if (reloadChanged || conversationsRemembered == unchanged) {
                            // Each element becomes a Triple of id, title and update time. A
                            // missing id gives the empty string, a missing title gives a fixed
                            // default, and a missing time gives 0. Elements that are not JSON
                            // objects are dropped. For [{"id":"a","updated":5}, 3] the result
                            // holds one Triple("a", default title, 5).
                            JSONArray conversations = AlignAction.loadConversations(activity, personaId);
                            IntRange conversationRange = RangesKt.until(0, conversations.length());
                            ArrayList newConversations = new ArrayList<>();
                            Iterator rangeIterator = conversationRange.iterator();
                            while (((IntIterator) rangeIterator).hasNext()) {
                                JSONObject json = conversations.optJSONObject(((IntIterator) rangeIterator).nextInt());
                                Triple entry;
                                if (json == null) {
                                    entry = null;
                                } else {
                                    entry = new Triple(json.optString("id"),
                                            json.optString("title", "\u65b0\u7684\u5bf9\u8bdd"),
                                            json.optLong("updated", 0L));
                                }
                                if (entry != null) {
                                    newConversations.add(entry);
                                }
                            }
                            composer.updateRememberedValue(newConversations);
                            conversationsRemembered = newConversations;
                        }
                        // Each reload stores a fresh ArrayList, so a new list instance signals new
                        // data to ListContent's key further down.
                        List list = (List) conversationsRemembered;
                        Object renameStateRemembered = composer.rememberedValue();
                        if (renameStateRemembered == unchanged) {
                            renameStateRemembered = RuntimeShims.mutableStateOf(null);
                            composer.updateRememberedValue(renameStateRemembered);
                        }
                        // While dialogState is non-null the rename sheet shows. dialogText holds
                        // the edited text. While pendingState is non-null the delete sheet shows.
                        // All three are remembered with no key, so a reload of the list does not
                        // clear them.
                        MutableState dialogState = (MutableState) renameStateRemembered;
                        Object renameTextRemembered = composer.rememberedValue();
                        if (renameTextRemembered == unchanged) {
                            renameTextRemembered = RuntimeShims.mutableStateOf("");
                            composer.updateRememberedValue(renameTextRemembered);
                        }
                        MutableState dialogText = (MutableState) renameTextRemembered;
                        Object pendingStateRemembered = composer.rememberedValue();
                        if (pendingStateRemembered == unchanged) {
                            pendingStateRemembered = RuntimeShims.mutableStateOf(null);
                            composer.updateRememberedValue(pendingStateRemembered);
                        }
                        MutableState pendingState = (MutableState) pendingStateRemembered;
                        Modifier content = LayoutShims.padding(LayoutShims.fillMaxSize(1.0F), 16);
                        // Children are spaced 12 dp apart inside 16 dp padding: the header row,
                        // the create button and the list. The sheets are composed after this
                        // column node closes.
                        MeasurePolicy column = ColumnKt.columnMeasurePolicy(LayoutShims.spacedBy(12), AlignmentValues.Start, composer, 6);
                        int columnHash = RuntimeShims.compositeKeyHash(composer);
                        CompositionLocalMap columnScope = composer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, content);
                        Function0 key = NodeShims.Constructor;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(key);
                        } else {
                            composer.useNode();
                        }
                        RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, column);
                        RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, columnScope);
                        RuntimeShims.set(composer, columnHash, NodeShims.SetCompositeKeyHash);
                        RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
                        RuntimeShims.set(composer, NodeShims.SetModifier, columnModifier);
                        Modifier boxFill = ComposeValues.FillWholeMaxWidth;
                        MeasurePolicy rowLayout = RowKt.rowMeasurePolicy(ArrangementValues.Start, AlignmentValues.CenterVertically, composer, 48);
                        int rowHash = RuntimeShims.compositeKeyHash(composer);
                        CompositionLocalMap rowScope = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, boxFill);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(key);
                        } else {
                            composer.useNode();
                        }
                        RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, rowLayout);
                        RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, rowScope);
                        RuntimeShims.setHashAndInit(rowHash, composer, NodeShims.SetCompositeKeyHash, composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
                        RuntimeShims.set(composer, NodeShims.SetModifier, rowModifier);
                        ComponentStyle ctrl = ComponentStyle.OUTLINED;
                        long titleColor = theme.title;
                        boolean closeChanged = composer.changedInstance(activity);
                        Object closeRemembered = composer.rememberedValue();
                        if (closeChanged || closeRemembered == unchanged) {
                            closeRemembered = new ActivityAction(activity, 2);
                            composer.updateRememberedValue(closeRemembered);
                        }
                        // The back control uses ActivityAction with code 2. It is rebuilt only for
                        // a new activity instance. A fixed title at 20 sp follows it in the same
                        // row.
                        ctrl.Avatar(2131165297, 20.0F, titleColor, null, null, null, (Function0) closeRemembered, composer, 12582966, 56);
                        long titleSize = TextUnitKt.getSp(20);
                        Texts.text("\u5386\u53f2\u4f1a\u8bdd", null, theme.title, titleSize, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 24582, 0, 262122);
                        composer.endNode();
                        int personaBits = dirty & 0x70;
                        // personaBits == 32 means personaId changed. The create handler,
                        // DollActionTask2 with code 17, is rebuilt on that change or for a new
                        // activity, and it also receives reloadCounter.
                        boolean createChanged = composer.changedInstance(activity) | personaBits == 32;
                        Object createRemembered = composer.rememberedValue();
                        if (createChanged || createRemembered == unchanged) {
                            createRemembered = new DollActionTask2(activity, personaId, reloadCounter, 17);
                            composer.updateRememberedValue(createRemembered);
                        }
                        ctrl.ActionButton("\u65b0\u5efa\u4f1a\u8bdd", null, 2131165388, (Function0) createRemembered, composer, 24966, 2);
                        Arrangement.HorizontalOrVertical arrangedContentX = LayoutShims.spacedBy(8);
                        // ListContent is rebuilt for a new list instance, which every reload
                        // produces, and for a new activity or persona. Along with the list it
                        // receives the three sheet states. The LazyColumn spaces its items 8 dp
                        // apart.
                        boolean listChanged = composer.changedInstance(list) | composer.changedInstance(activity) | personaBits == 32;
                        Object contentRemembered = composer.rememberedValue();
                        if (listChanged || contentRemembered == unchanged) {
                            contentRemembered = new ListContent(list, activity, personaId, dialogState, dialogText, pendingState);
                            composer.updateRememberedValue(contentRemembered);
                        }
                        LazyShims.LazyColumn(24576, 495, composer, (Function1) contentRemembered, null, null, null, null, arrangedContentX, null, null, false);
                        composer.endNode();
                        String renaming = (String) dialogState.getValue();
                        ComponentStyle sheet = ComponentStyle.FILLED;
                        // The rename sheet's dismiss handler is StateAction code 18 on dialogState
                        // and is remembered once. Its save handler is ProfileActionHandler code 3,
                        // which gets dialogState, dialogText and reloadCounter. The sheet body is
                        // ComposeContentLambda code 14 over dialogText.
                        if (renaming != null) {
                            composer.startReplaceGroup(-1633344859);
                            Object dismissRemembered = composer.rememberedValue();
                            if (dismissRemembered == unchanged) {
                                dismissRemembered = new StateAction(dialogState, 18);
                                composer.updateRememberedValue(dismissRemembered);
                            }
                            Function0 negBlock = (Function0) dismissRemembered;
                            boolean saveChanged = composer.changedInstance(activity);
                            Object saveRemembered = composer.rememberedValue();
                            if (saveChanged || saveRemembered == unchanged) {
                                saveRemembered = new ProfileActionHandler(activity, dialogState, dialogText, reloadCounter, 3);
                                composer.updateRememberedValue(saveRemembered);
                            }
                            sheet.ModalSheet("\u91cd\u547d\u540d\u4f1a\u8bdd", negBlock, "\u4fdd\u5b58", (Function0) saveRemembered, "\u53d6\u6d88",
                                    null, ComposeCalls.rememberComposableLambda(-2063761245, new ComposeContentLambda(dialogText, 14), composer), composer, 14180790, 32);
                        } else {
                            composer.startReplaceGroup(901776937);
                        }
                        composer.endReplaceGroup();
                        // The delete sheet has its own test, so if both states are non-null both
                        // sheets are composed, with rename first. Confirming runs NorrorenAction
                        // code 8 with pendingState, reloadCounter, the activity and personaId. The
                        // body is SessionClearContent with code 2.
                        if ((String) pendingState.getValue() != null) {
                            composer.startReplaceGroup(-1633335077);
                            Object pendingDeleteRemembered = composer.rememberedValue();
                            if (pendingDeleteRemembered == unchanged) {
                                pendingDeleteRemembered = new StateAction(pendingState, 19);
                                composer.updateRememberedValue(pendingDeleteRemembered);
                            }
                            Function0 onPendingDeleteClick = (Function0) pendingDeleteRemembered;
                            boolean deleteChanged = composer.changedInstance(activity) | personaBits == 32;
                            Object deleteRemembered = composer.rememberedValue();
                            if (deleteChanged || deleteRemembered == unchanged) {
                                deleteRemembered = new NorrorenAction(8, pendingState, reloadCounter, activity, personaId);
                                composer.updateRememberedValue(deleteRemembered);
                            }
                            sheet.ModalSheet("\u5220\u9664\u8fd9\u6bb5\u4f1a\u8bdd\uff1f", onPendingDeleteClick, "\u5220\u9664", (Function0) deleteRemembered,
                                    "\u53d6\u6d88", null, ComposeCalls.rememberComposableLambda(-1197521524, new SessionClearContent(theme, 2), composer), composer, 14180790,
                                    32);
                        } else {
                            composer.startReplaceGroup(901776937);
                        }
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    ScopeUpdateScope updateScope = composer.endRestartGroup();
                    if (updateScope != null) {
                        updateScope.updateScope(new ChatEventHandler(this, activity, personaId, changed, 2));
                    }
                    return;
                }
            case 2:
                {
                    composer.startRestartGroup(761819317);
                    int dirty = changed | (composer.changedInstance(activity) ? 4 : 2) | (composer.changed(personaId) ? 32 : 16);
                    if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
                        ComponentStyle controls = ComponentStyle.OUTLINED;
                        boolean changedActionA = composer.changedInstance(activity);
                        Object activityRemembered = composer.rememberedValue();
                        if (changedActionA || activityRemembered == ComposeValues.Empty) {
                            activityRemembered = new ActivityAction(activity, 3);
                            composer.updateRememberedValue(activityRemembered);
                        }
                        // With the same activity and persona, the whole prompt is skipped. Closing
                        // runs ActivityAction code 3. The body, CharacterSettingsCards with code
                        // 1, receives the activity and personaId.
                        controls.AlertPrompt("\u804a\u5929\u5916\u89c2", "\u4ec5\u5f71\u54cd\u5f53\u524d\u597d\u53cb", (Function0) activityRemembered,
                                false, null, 0, ComposeCalls.rememberComposableLambda(-1362249246, new CharacterSettingsCards(activity, personaId, 1), composer), composer, 113246262, 120);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    ScopeUpdateScope updateScope = composer.endRestartGroup();
                    if (updateScope != null) {
                        updateScope.updateScope(new ChatEventHandler(this, activity, personaId, changed, 3));
                    }
                    return;
                }
            default:
                {
                    composer.startRestartGroup(50555545);
                    int dirty = changed | (composer.changedInstance(activity) ? 4 : 2) | (composer.changed(personaId) ? 32 : 16);
                    if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
                        int personaBits = dirty & 0x70;
                        int personaChanged = personaBits == 32 ? 1 : 0;
                        Object counterRemembered = composer.rememberedValue();
                        Object unchanged = ComposeValues.Empty;
                        // A new persona, or the first pass, calls rememberedIntState(0) for a
                        // fresh local counter. Otherwise the counter already in the slot is
                        // reused.
                        MutableState reloadRemembered = (MutableState) (personaChanged != 0 || counterRemembered == unchanged ? RuntimeShims.rememberedIntState(0, composer) : counterRemembered);
                        // ReloadCounter.getCount() is a shared count read from outside this
                        // dialog. A change to it, like a new personaId, reloads the doll, the
                        // name, the summary and the bitmap state below.
                        int reloadState = ReloadCounter.getCount();
                        boolean dollChanged = personaBits == 32 | composer.changed(reloadState);
                        Object dollRemembered = composer.rememberedValue();
                        if (dollChanged || dollRemembered == unchanged) {
                            dollRemembered = DollStore.findDoll(activity, personaId);
                            composer.updateRememberedValue(dollRemembered);
                        }
                        Doll doll = (Doll) dollRemembered;
                        boolean nameChanged = personaBits == 32 | composer.changed(reloadState);
                        Object nameRemembered = composer.rememberedValue();
                        // A null doll, a null name or a blank name such as "   " all give the same
                        // fixed placeholder. A name like "Ann" is kept unchanged.
                        if (nameChanged || nameRemembered == unchanged) {
                            String name;
                            if (doll != null) {
                                name = doll.name;
                                if (name != null) {
                                    if (StringsKt.isBlank(name)) {
                                        name = null;
                                    }
                                    if (name == null) {
                                        name = "\u672a\u547d\u540d\u597d\u53cb";
                                    }
                                } else {
                                    name = "\u672a\u547d\u540d\u597d\u53cb";
                                }
                            } else {
                                name = "\u672a\u547d\u540d\u597d\u53cb";
                            }
                            nameRemembered = name;
                            composer.updateRememberedValue(nameRemembered);
                        }
                        String str = (String) nameRemembered;
                        int countState = ((Number) reloadRemembered.getValue()).intValue();
                        boolean reloadChanged = personaBits == 32 | composer.changed(reloadState);
                        boolean summaryChanged = composer.changed(countState) | reloadChanged;
                        Object summaryRemembered = composer.rememberedValue();
                        if (summaryChanged || summaryRemembered == unchanged) {
                            // The brief from loadPersonaSpec is trimmed and used when anything is
                            // left. The summary is also recomputed when the local counter's value
                            // changes, not only on persona or shared count changes.
                            String summary = StringsKt.trim(SettingsReader.loadPersonaSpec(activity, personaId).brief).toString();
                            if (summary.length() <= 0) {
                                // No profile text: fall back to the first non-empty line of the notes
                                Iterator iterator = StringsKt.lines(SettingsReader.loadPersona(activity, personaId)).iterator();
                                String line;
                                // Each line is trimmed and stored before the loop test, so the
                                // loop stops at the first line that has text. If every line is
                                // blank, summaryRemembered ends as null and the fixed placeholder
                                // below is used.
                                do {
                                    if (!iterator.hasNext()) {
                                        line = null;
                                        summaryRemembered = null;
                                        break;
                                    }
                                    String raw = (String) iterator.next();
                                    line = StringsKt.trim(raw).toString();
                                    summaryRemembered = line;
                                } while (line.length() <= 0);
                                if (summaryRemembered != null) {
                                    // A line longer than 80 characters keeps its first 80 and
                                    // gains a one-character suffix, so a 100-character line
                                    // becomes 81 characters. A line of exactly 80 characters is
                                    // left whole.
                                    if (line.length() > 80) {
                                        summary = StringsKt.take(line, 80).concat("\u2026");
                                        summaryRemembered = summary;
                                    }
                                } else {
                                    summary = "\u8fd8\u6ca1\u6709\u5199\u7b80\u4ecb\uff0c\u70b9\u300c\u89d2\u8272\u8bbe\u5b9a\u300d\u8865\u4e00\u53e5\u5427";
                                    summaryRemembered = summary;
                                }
                            } else {
                                summaryRemembered = summary;
                            }
                            composer.updateRememberedValue(summaryRemembered);
                        }
                        String subtitle = (String) summaryRemembered;
                        boolean stateChanged = personaBits == 32 | composer.changed(reloadState);
                        Object stateRemembered = composer.rememberedValue();
                        if (stateChanged || stateRemembered == unchanged) {
                            stateRemembered = RuntimeShims.mutableStateOf(null);
                            composer.updateRememberedValue(stateRemembered);
                        }
                        // toggleState starts at null and is reset for a new persona or a new
                        // shared count. The LaunchedEffect keyed on personaId and that count then
                        // runs LoadActivityBitmap with it, so the reset and the reload happen on
                        // the same changes.
                        MutableState toggleState = (MutableState) stateRemembered;
                        Integer reloadKey = reloadState;
                        boolean bindChanged = composer.changed(toggleState) | composer.changedInstance(activity) | composer.changed(doll);
                        Object bindRemembered = composer.rememberedValue();
                        if (bindChanged || bindRemembered == unchanged) {
                            bindRemembered = new LoadActivityBitmap(activity, doll, toggleState, null);
                            composer.updateRememberedValue(bindRemembered);
                        }
                        EffectsKt.LaunchedEffect(personaId, reloadKey, (Function2) bindRemembered, composer, 0);
                        int enableChanged = personaBits == 32 ? 1 : 0;
                        Object toggleStateRemembered = composer.rememberedValue();
                        if (enableChanged != 0 || toggleStateRemembered == unchanged) {
                            // enableState is seeded from DollStore.loadFriendState. It and the
                            // three states below are reset only for a new persona, not for a
                            // shared count change. An open sheet therefore stays open through a
                            // reload.
                            toggleStateRemembered = RuntimeShims.mutableStateOf(DollStore.loadFriendState(activity, personaId));
                            composer.updateRememberedValue(toggleStateRemembered);
                        }
                        MutableState enableState = (MutableState) toggleStateRemembered;
                        int confirmChanged = personaBits == 32 ? 1 : 0;
                        Object confirmRemembered = composer.rememberedValue();
                        if (confirmChanged != 0 || confirmRemembered == unchanged) {
                            confirmRemembered = RuntimeShims.mutableStateOf(Boolean.FALSE);
                            composer.updateRememberedValue(confirmRemembered);
                        }
                        MutableState confirmClearState = (MutableState) confirmRemembered;
                        int deleteChanged = personaBits == 32 ? 1 : 0;
                        Object contentRemembered = composer.rememberedValue();
                        if (deleteChanged != 0 || contentRemembered == unchanged) {
                            contentRemembered = RuntimeShims.mutableStateOf(Boolean.FALSE);
                            composer.updateRememberedValue(contentRemembered);
                        }
                        MutableState pendingDeleteChatState = (MutableState) contentRemembered;
                        int bridgeChanged = personaBits == 32 ? 1 : 0;
                        Object bridgeRemembered = composer.rememberedValue();
                        if (bridgeChanged != 0 || bridgeRemembered == unchanged) {
                            bridgeRemembered = RuntimeShims.mutableStateOf(null);
                            composer.updateRememberedValue(bridgeRemembered);
                        }
                        MutableState enabledBridgeState = (MutableState) bridgeRemembered;
                        ComponentStyle dialogButtons = ComponentStyle.OUTLINED;
                        boolean changedClose = composer.changedInstance(activity);
                        Object closeRemembered = composer.rememberedValue();
                        if (changedClose || closeRemembered == unchanged) {
                            closeRemembered = new ActivityAction(activity, 10);
                            composer.updateRememberedValue(closeRemembered);
                        }
                        Function0 onCloseClick = (Function0) closeRemembered;
                        // CharacterEditorContent receives the name, the summary and all five
                        // states, including the two flags read below to open the sheets.
                        ComposableLambda detailContent = ComposeCalls.rememberComposableLambda(665737606,
                                new CharacterEditorContent(str, subtitle, toggleState, activity, personaId, enableState, confirmClearState, pendingDeleteChatState, enabledBridgeState), composer);
                        // The resolved name is the prompt's second argument. Closing runs
                        // ActivityAction code 10, which is rebuilt only for a new activity
                        // instance.
                        dialogButtons.AlertPrompt("\u597d\u53cb\u8d44\u6599", str, onCloseClick, false, null, 0, detailContent, composer, 113246214, 120);
                        boolean clearPending = (Boolean) confirmClearState.getValue();
                        ComponentStyle fillButtons = ComponentStyle.FILLED;
                        // This sheet shows while confirmClearState is true. Cancelling uses
                        // StateAction code 23. Confirming uses NorrorenAction code 9 with
                        // enabledBridgeState, the local counter, the activity and personaId. The
                        // body is AlignAction.clearAllHandler.
                        if (clearPending) {
                            composer.startReplaceGroup(-1426150946);
                            boolean dismissChanged = composer.changed(confirmClearState);
                            Object startAllDismissRemembered = composer.rememberedValue();
                            if (dismissChanged || startAllDismissRemembered == unchanged) {
                                startAllDismissRemembered = new StateAction(confirmClearState, 23);
                                composer.updateRememberedValue(startAllDismissRemembered);
                            }
                            Function0 cancelClearRemembered = (Function0) startAllDismissRemembered;
                            // The confirm handler is rebuilt when the activity, the persona, the
                            // bridge state or the counter state object changes. The counter object
                            // is replaced whenever personaId changes.
                            boolean clearChatChanged = composer.changedInstance(activity) | personaBits == 32 | composer.changed(enabledBridgeState) | composer.changed(reloadRemembered);
                            Object clearAllRemembered = composer.rememberedValue();
                            if (clearChatChanged || clearAllRemembered == unchanged) {
                                clearAllRemembered = new NorrorenAction(9, enabledBridgeState, reloadRemembered, activity, personaId);
                                composer.updateRememberedValue(clearAllRemembered);
                            }
                            fillButtons.ModalSheet("\u6e05\u7a7a\u5168\u90e8\u4f1a\u8bdd", cancelClearRemembered, "\u6e05\u7a7a", (Function0) clearAllRemembered,
                                    "\u53d6\u6d88", null, AlignAction.clearAllHandler, composer, 14180742, 32);
                        } else {
                            composer.startReplaceGroup(-1437161495);
                        }
                        composer.endReplaceGroup();
                        // The delete-chat sheet follows the same pattern with its own flag and
                        // NorrorenAction code 10.
                        if ((Boolean) pendingDeleteChatState.getValue()) {
                            composer.startReplaceGroup(-1425666726);
                            boolean dismissChanged = composer.changed(pendingDeleteChatState);
                            Object deleteChatDismissRemembered = composer.rememberedValue();
                            if (dismissChanged || deleteChatDismissRemembered == unchanged) {
                                deleteChatDismissRemembered = new StateAction(pendingDeleteChatState, 24);
                                composer.updateRememberedValue(deleteChatDismissRemembered);
                            }
                            Function0 cancelDeleteChatRemembered = (Function0) deleteChatDismissRemembered;
                            boolean dialogActionChanged = composer.changedInstance(activity) | personaBits == 32 | composer.changed(enabledBridgeState) | composer.changed(reloadRemembered);
                            Object rebindRemembered = composer.rememberedValue();
                            if (dialogActionChanged || rebindRemembered == unchanged) {
                                rebindRemembered = new NorrorenAction(10, enabledBridgeState, reloadRemembered, activity, personaId);
                                composer.updateRememberedValue(rebindRemembered);
                            }
                            fillButtons.ModalSheet("\u5220\u9664\u804a\u5929", cancelDeleteChatRemembered, "\u5220\u9664", (Function0) rebindRemembered, "\u53d6\u6d88", null,
                                    AlignAction.deleteChatHandler, composer, 14180742, 32);
                        } else {
                            composer.startReplaceGroup(-1437161495);
                        }
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    ScopeUpdateScope updateScope = composer.endRestartGroup();
                    if (updateScope != null) {
                        updateScope.updateScope(new ChatEventHandler(this, activity, personaId, changed, 4));
                    }
                    return;
                }
        }
    }

    /**
     * Edits model and generation settings for one persona and conversation. Editable states are
     * seeded from the stored ChatConfig, falling back to global values. The screen shows provider
     * and chat model pickers while the override switch is on, plus a vision model picker, four
     * text fields and a stream switch. Every state is then handed to SaveChatConfigAction.
     */
    public void drawModelSettings(final MainActivity activity, final String personaId, final String conversationId, Composer composer, int changed) {
        composer.startRestartGroup(805832716);
        int dirty = changed | (composer.changedInstance(activity) ? 4 : 2) | (composer.changed(personaId) ? 32 : 16) | (composer.changed(conversationId) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            final DhColors theme = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            // The config and every state seeded from it are remembered with no key. They are read
            // once, when the screen enters composition. A different personaId or conversationId on
            // a later pass does not reload them, although the save and reset handlers are rebuilt
            // with the new ids.
            Object settingsRemembered = composer.rememberedValue();
            Object unchanged = ComposeValues.Empty;
            if (settingsRemembered == unchanged) {
                settingsRemembered = SettingsReader.loadChatConfig(activity, personaId, conversationId);
                composer.updateRememberedValue(settingsRemembered);
            }
            ChatConfig cfg = (ChatConfig) settingsRemembered;
            Object usePersonaRemembered = composer.rememberedValue();
            if (usePersonaRemembered == unchanged) {
                // The switch starts on when the stored config has a non-empty provider id or a
                // non-empty model id. If both are null or empty, it starts off.
                String personaProvider = cfg.providerId;
                boolean override;
                if (personaProvider == null || personaProvider.length() == 0) {
                    String personaModel = cfg.modelId;
                    if (personaModel == null || personaModel.length() == 0) {
                        override = false;
                    } else {
                        override = true;
                    }
                } else {
                    override = true;
                }
                usePersonaRemembered = RuntimeShims.mutableStateOf(override);
                composer.updateRememberedValue(usePersonaRemembered);
            }
            MutableState usePersonaState = (MutableState) usePersonaRemembered;
            Object defaultProviderRemembered = composer.rememberedValue();
            if (defaultProviderRemembered == unchanged) {
                String personaProvider = cfg.providerId;
                // A stored provider id wins over the global default even when it is empty. Only
                // null falls back to SettingsReader.defaults. The model id below follows the same
                // rule.
                defaultProviderRemembered = RuntimeShims.mutableStateOf(personaProvider == null ? (String) SettingsReader.defaults(activity).providerId : personaProvider);
                composer.updateRememberedValue(defaultProviderRemembered);
            }
            MutableState providerState = (MutableState) defaultProviderRemembered;
            Object defaultModelRemembered = composer.rememberedValue();
            if (defaultModelRemembered == unchanged) {
                String personaModel = cfg.modelId;
                defaultModelRemembered = RuntimeShims.mutableStateOf(personaModel == null ? (String) SettingsReader.defaults(activity).modelId : personaModel);
                composer.updateRememberedValue(defaultModelRemembered);
            }
            MutableState modelState = (MutableState) defaultModelRemembered;
            Object defaultThinkRemembered = composer.rememberedValue();
            if (defaultThinkRemembered == unchanged) {
                Integer personaThink = cfg.thinkLevel;
                // Numbers are held as strings for the text fields. A stored think level of 3 gives
                // "3", and a missing one falls back to AppPrefs.thinkingLevel. A missing
                // temperature gives "0.7", a missing top P "0.9" and missing max tokens "0".
                defaultThinkRemembered = RuntimeShims.mutableStateOf(String.valueOf(personaThink != null ? personaThink.intValue() : AppPrefs.thinkingLevel(activity)));
                composer.updateRememberedValue(defaultThinkRemembered);
            }
            MutableState thinkState = (MutableState) defaultThinkRemembered;
            Object defaultTempRemembered = composer.rememberedValue();
            if (defaultTempRemembered == unchanged) {
                Double personaTemp = cfg.temperature;
                defaultTempRemembered = RuntimeShims.mutableStateOf(String.valueOf(personaTemp != null ? personaTemp.doubleValue() : 0.7));
                composer.updateRememberedValue(defaultTempRemembered);
            }
            MutableState tempState = (MutableState) defaultTempRemembered;
            Object defaultTopPRemembered = composer.rememberedValue();
            if (defaultTopPRemembered == unchanged) {
                Double personaTopP = cfg.topP;
                defaultTopPRemembered = RuntimeShims.mutableStateOf(String.valueOf(personaTopP != null ? personaTopP.doubleValue() : 0.9));
                composer.updateRememberedValue(defaultTopPRemembered);
            }
            MutableState topPState = (MutableState) defaultTopPRemembered;
            Object defaultMaxRemembered = composer.rememberedValue();
            if (defaultMaxRemembered == unchanged) {
                Integer personaMax = cfg.maxTokens;
                defaultMaxRemembered = RuntimeShims.mutableStateOf(String.valueOf(personaMax != null ? personaMax.intValue() : 0));
                composer.updateRememberedValue(defaultMaxRemembered);
            }
            MutableState maxTokensState = (MutableState) defaultMaxRemembered;
            Object defaultStreamRemembered = composer.rememberedValue();
            if (defaultStreamRemembered == unchanged) {
                Boolean personaStream = cfg.streamOutput;
                // A stored stream flag wins. Otherwise the stream_output preference is used, and
                // it defaults to true when the key is absent.
                defaultStreamRemembered = RuntimeShims.mutableStateOf(personaStream != null ? personaStream.booleanValue() : AppPrefs.prefs(activity).getBoolean("stream_output", true));
                composer.updateRememberedValue(defaultStreamRemembered);
            }
            MutableState streamState = (MutableState) defaultStreamRemembered;
            Object defaultVisionRemembered = composer.rememberedValue();
            if (defaultVisionRemembered == unchanged) {
                String personaVisionModel = cfg.visionModelId;
                // A stored vision model id, even an empty one, wins. Only null falls back to
                // AppPrefs.visionModel.
                defaultVisionRemembered = RuntimeShims.mutableStateOf(personaVisionModel == null ? AppPrefs.visionModel(activity) : personaVisionModel);
                composer.updateRememberedValue(defaultVisionRemembered);
            }
            MutableState visionModelState = (MutableState) defaultVisionRemembered;
            Object modelsRemembered = composer.rememberedValue();
            if (modelsRemembered == unchanged) {
                // This list holds only enabled models that support vision, and it is loaded once.
                // It feeds the vision label and the vision picker, not the chat model picker.
                ArrayList allModels = DollStore.loadModels(activity);
                ArrayList visibleModels = new ArrayList<>();
                for (Object entry : allModels) {
                    ChatModel model = (ChatModel) entry;
                    if (model.enabled && model.supportsVision) {
                        visibleModels.add(entry);
                    }
                }
                composer.updateRememberedValue(visibleModels);
                modelsRemembered = visibleModels;
            }
            Iterable models = (List) modelsRemembered;
            Object errorRemembered = composer.rememberedValue();
            // selectedVision stays null unless the search further down finds a vision model whose
            // id matches the chosen one.
            Object selectedVision = null;
            if (errorRemembered == unchanged) {
                errorRemembered = RuntimeShims.mutableStateOf(null);
                composer.updateRememberedValue(errorRemembered);
            }
            MutableState errorState = (MutableState) errorRemembered;
            Object providersRemembered = composer.rememberedValue();
            if (providersRemembered == unchanged) {
                // Only enabled providers are kept. The list is loaded once, so a provider enabled
                // elsewhere appears only after the screen is composed afresh.
                ArrayList allProviders = SettingsReader.loadProviders(activity);
                ArrayList visibleProviders = new ArrayList<>();
                for (Object entry : allProviders) {
                    if (((ApiConfig) entry).enabled) {
                        visibleProviders.add(entry);
                    }
                }
                composer.updateRememberedValue(visibleProviders);
                providersRemembered = visibleProviders;
            }
            Iterable providers = (List) providersRemembered;
            // The chat model list is keyed on the chosen provider id. Picking a provider changes
            // providerState, composer.changed sees the new string, and the list is rebuilt from
            // DollStore.loadModels. With provider "a" and models m1 (a, enabled), m2 (a, disabled)
            // and m3 (b, enabled), the list is [m1].
            boolean filterChanged = composer.changed((String) providerState.getValue());
            Object filterRemembered = composer.rememberedValue();
            if (filterChanged || filterRemembered == unchanged) {
                ArrayList allModels = DollStore.loadModels(activity);
                ArrayList filteredModels = new ArrayList<>();
                filterRemembered = filteredModels;
                for (Object entry : allModels) {
                    ChatModel model = (ChatModel) entry;
                    if (Intrinsics.areEqual(model.providerId, (String) providerState.getValue()) && model.enabled) {
                        filteredModels.add(entry);
                    }
                }
                composer.updateRememberedValue(filterRemembered);
            }
            Iterable filteredModels = (List) filterRemembered;
            Modifier.Companion fill = Modifier.Companion;
            // The column scrolls vertically, fills the screen and has 16 dp padding. Its children
            // are spaced 10 dp apart: the header, a hint, the switches, the badges, the fields and
            // the buttons.
            Modifier root = LayoutShims.padding(ScrollKt.verticalScroll(LayoutShims.fillMaxSize(1.0F), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), 16);
            MeasurePolicy column = ColumnKt.columnMeasurePolicy(LayoutShims.spacedBy(10), AlignmentValues.Start, composer, 6);
            int columnHash = RuntimeShims.compositeKeyHash(composer);
            CompositionLocalMap columnScope = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, root);
            Function0 key = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(key);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, column);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, columnScope);
            RuntimeShims.set(composer, columnHash, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, columnModifier);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ArrangementValues.Start, AlignmentValues.CenterVertically, composer, 48);
            int rowHash = RuntimeShims.compositeKeyHash(composer);
            CompositionLocalMap rowScope = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, fill);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(key);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, rowPolicy);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, rowScope);
            RuntimeShims.setHashAndInit(rowHash, composer, NodeShims.SetCompositeKeyHash, composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, rowModifier);
            ComponentStyle controls = ComponentStyle.OUTLINED;
            long titleColor = theme.title;
            boolean closeChanged = composer.changedInstance(activity);
            Object closeRemembered = composer.rememberedValue();
            if (closeChanged || closeRemembered == unchanged) {
                closeRemembered = new ActivityAction(activity, 4);
                composer.updateRememberedValue(closeRemembered);
            }
            // Back runs ActivityAction code 4, rebuilt only for a new activity instance. A fixed
            // 20 sp title follows in the same row.
            controls.Avatar(2131165297, 20.0F, titleColor, null, null, null, (Function0) closeRemembered, composer, 12582966, 56);
            long titleSize = TextUnitKt.getSp(20);
            Texts.text("\u6a21\u578b\u4e0e\u751f\u6210", null, theme.title, titleSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    24582, 0, 262122);
            composer.endNode();
            ComponentStyle forms = ComponentStyle.FILLED;
            forms.HintText("\u672a\u5f00\u542f\u72ec\u7acb\u6a21\u578b\u65f6\u7ee7\u627f\u5168\u5c40\uff1bProvider \u51ed\u636e\u53ea\u6309\u5f15\u7528\u4f7f\u7528\u3002",
                    null, null, composer, 3078, 6);
            // The switch shows usePersonaState. Its setter, ValueSetter code 11, is remembered
            // once because it captures only that state.
            boolean overrideOn = (Boolean) usePersonaState.getValue();
            Object overrideToggle = composer.rememberedValue();
            if (overrideToggle == unchanged) {
                overrideToggle = new ValueSetter(usePersonaState, 11);
                composer.updateRememberedValue(overrideToggle);
            }
            controls.SwitchRow("\u72ec\u7acb\u6a21\u578b", overrideOn, null,
                    "\u53ea\u4fee\u6539\u5f53\u524d\u597d\u53cb\uff0c\u4e0d\u6539\u53d8\u5176\u4ed6\u597d\u53cb", 0,
                    false, (Function1) overrideToggle, composer, 14158854, 52);
            // Provider and chat model badges appear only while the switch is on. Each label gets a
            // marker prefix when its id equals the current state. A provider pick runs
            // ProviderPickAction code 2, which also receives modelState.
            if ((Boolean) usePersonaState.getValue()) {
                composer.startReplaceGroup(-2067812958);
                composer.startReplaceGroup(-205250265);
                for (ApiConfig provider : (Iterable<ApiConfig>) providers) {
                    String label = StringConcat.concat(Intrinsics.areEqual(provider.id, (String) providerState.getValue()) ? "\u25cf " : "", provider.name);
                    // Handlers are remembered by position on each loop pass. A different provider
                    // count shifts which slot each badge reads, and changedInstance then rebuilds
                    // the handlers that no longer match their provider.
                    boolean providerChanged = composer.changedInstance(provider);
                    Object pickRemembered = composer.rememberedValue();
                    if (providerChanged || pickRemembered == unchanged) {
                        pickRemembered = new ProviderPickAction(provider, providerState, modelState, 2);
                        composer.updateRememberedValue(pickRemembered);
                    }
                    controls.Badge(label, null, null, "\u9009\u62e9\u4f9b\u5e94\u5546", null, false, (Function0) pickRemembered, composer, 100666368, 118);
                }
                composer.endReplaceGroup();
                // Chat model badges list filteredModels, so they follow the chosen provider. Each
                // one runs ModelPickAction code 1 on modelState.
                for (ChatModel model : (Iterable<ChatModel>) filteredModels) {
                    String label = StringConcat.concat(Intrinsics.areEqual(model.id, (String) modelState.getValue()) ? "\u25cf " : "", model.name);
                    boolean modelChanged = composer.changedInstance(model);
                    Object pickRemembered = composer.rememberedValue();
                    if (modelChanged || pickRemembered == unchanged) {
                        pickRemembered = new ModelPickAction(model, modelState, 1);
                        composer.updateRememberedValue(pickRemembered);
                    }
                    controls.Badge(label, null, null, "\u804a\u5929\u6a21\u578b", null, false, (Function0) pickRemembered, composer, 100666368, 118);
                }
            } else {
                composer.startReplaceGroup(-2072156864);
            }
            composer.endReplaceGroup();
            // Finds the first vision model whose id equals the chosen vision id. If none matches,
            // or the match has a null name, the label uses a fixed fallback name after its fixed
            // prefix.
            for (Object entry : models) {
                if (Intrinsics.areEqual(((ChatModel) entry).id, (String) visionModelState.getValue())) {
                    selectedVision = entry;
                    break;
                }
            }
            ChatModel visionModel = (ChatModel) selectedVision;
            String visionName;
            if (visionModel == null || (visionName = visionModel.name) == null) {
                visionName = "\u8ddf\u968f\u5168\u5c40";
            }
            String visionLabel = "\u8bc6\u56fe\u6a21\u578b\uff1a".concat(visionName);
            Integer visionIcon = 2131165349;
            Object visionRemembered = composer.rememberedValue();
            if (visionRemembered == unchanged) {
                visionRemembered = new StateAction(visionModelState, 20);
                composer.updateRememberedValue(visionRemembered);
            }
            // This badge carries an icon resource and opens through StateAction code 20 on
            // visionModelState. It is remembered once because that state object never changes.
            controls.Badge(visionLabel, null, visionIcon, "\u4ec5\u5f71\u54cd\u5f53\u524d\u597d\u53cb\u5f53\u524d\u4f1a\u8bdd", null, false,
                    (Function0) visionRemembered, composer, 113249664, 114);
            composer.startReplaceGroup(-205234165);
            // The vision picker lists every enabled vision model whether or not the switch is on.
            // Each badge runs ModelPickAction code 0 on visionModelState, while the chat model
            // badges use code 1 on modelState.
            for (ChatModel model : (Iterable<ChatModel>) models) {
                String label = StringConcat.concat(Intrinsics.areEqual(model.id, (String) visionModelState.getValue()) ? "\u25cf " : "", model.name);
                boolean modelChanged = composer.changedInstance(model);
                Object pickRemembered = composer.rememberedValue();
                if (modelChanged || pickRemembered == unchanged) {
                    pickRemembered = new ModelPickAction(model, visionModelState, 0);
                    composer.updateRememberedValue(pickRemembered);
                }
                controls.Badge(label, null, null, "\u8bbe\u4e3a\u5f53\u524d\u4f1a\u8bdd\u8bc6\u56fe\u6a21\u578b", null, false,
                        (Function0) pickRemembered, composer, 100666368, 118);
            }
            composer.endReplaceGroup();
            // The four fields show the raw strings through ValueSetter codes 6 to 9. This method
            // does no parsing or range checking on them. The third-from-last TextInput argument is
            // 3 for the think level and max token fields and 9 for temperature and top P.
            String thinkValue = (String) thinkState.getValue();
            Object thinkSetter = composer.rememberedValue();
            if (thinkSetter == unchanged) {
                thinkSetter = new ValueSetter(thinkState, 6);
                composer.updateRememberedValue(thinkSetter);
            }
            forms.TextInput(thinkValue, (Function1) thinkSetter, null, "\u601d\u8003\u6863\u4f4d\uff080\u20135\uff09", null, false, false, 3, 0,
                    null, composer, 12586032, 884);
            String tempValue = (String) tempState.getValue();
            Object tempSetter = composer.rememberedValue();
            if (tempSetter == unchanged) {
                tempSetter = new ValueSetter(tempState, 7);
                composer.updateRememberedValue(tempSetter);
            }
            forms.TextInput(tempValue, (Function1) tempSetter, null, "\u6e29\u5ea6\uff080\u20132\uff09", null, false, false, 9, 0, null, composer,
                    12586032, 884);
            String topPValue = (String) topPState.getValue();
            Object topPSetter = composer.rememberedValue();
            if (topPSetter == unchanged) {
                topPSetter = new ValueSetter(topPState, 8);
                composer.updateRememberedValue(topPSetter);
            }
            forms.TextInput(topPValue, (Function1) topPSetter, null, "Top P\uff080\u20131\uff09", null, false, false, 9, 0, null, composer, 12586032,
                    884);
            String maxValue = (String) maxTokensState.getValue();
            Object maxSetter = composer.rememberedValue();
            if (maxSetter == unchanged) {
                maxSetter = new ValueSetter(maxTokensState, 9);
                composer.updateRememberedValue(maxSetter);
            }
            forms.TextInput(maxValue, (Function1) maxSetter, null, "\u6700\u5927\u8f93\u51fa Token", null, false, false, 3, 0, null, composer,
                    12586032, 884);
            boolean streamOn = (Boolean) streamState.getValue();
            Object streamToggle = composer.rememberedValue();
            if (streamToggle == unchanged) {
                streamToggle = new ValueSetter(streamState, 10);
                composer.updateRememberedValue(streamToggle);
            }
            controls.SwitchRow("\u6d41\u5f0f\u8f93\u51fa", streamOn, null, "\u9010\u6bb5\u663e\u793a\u6b63\u6587", 0, false,
                    (Function1) streamToggle, composer, 14158854, 52);
            // errorState starts at null and is also handed to SaveChatConfigAction. When it holds
            // text, the text is shown in the theme's error colour just above the buttons.
            String errorText = (String) errorState.getValue();
            if (errorText == null) {
                composer.startReplaceGroup(-2066516384);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2066516383);
                Texts.text(errorText, null, theme.error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                composer.endReplaceGroup();
            }
            Integer saveIcon = 2131165315;
            boolean activityChanged = composer.changedInstance(activity);
            int personaBits = dirty & 0x70;
            int conversationBits = dirty & 0x380;
            // personaBits == 32 means a new personaId and conversationBits == 256 means a new
            // conversationId. With a new activity, either change rebuilds the save and reset
            // handlers, so they act on the ids passed in on the latest pass.
            boolean saveChanged = activityChanged | personaBits == 32 | conversationBits == 256;
            Object saveRemembered = composer.rememberedValue();
            if (saveChanged || saveRemembered == unchanged) {
                // The save handler receives both ids and ten states: the switch, provider, model,
                // four text fields, stream, vision model and error.
                saveRemembered = new SaveChatConfigAction(activity, personaId, conversationId, usePersonaState, providerState, modelState, thinkState, tempState, topPState, maxTokensState, streamState, visionModelState, errorState);
                composer.updateRememberedValue(saveRemembered);
            }
            controls.Badge("\u4fdd\u5b58\u5f53\u524d\u597d\u53cb\u914d\u7f6e", null, saveIcon, null, null, false, (Function0) saveRemembered,
                    composer, 100663686, 122);
            Integer resetIcon = 2131165390;
            boolean resetChanged = composer.changedInstance(activity) | personaBits == 32 | conversationBits == 256;
            Object resetRemembered = composer.rememberedValue();
            if (resetChanged || resetRemembered == unchanged) {
                // The reset handler, ResetOverridesAction code 2, receives only the activity and
                // the ids. It is not given any of the states shown on this screen.
                resetRemembered = new ResetOverridesAction(activity, personaId, conversationId, 2);
                composer.updateRememberedValue(resetRemembered);
            }
            controls.Badge("\u5168\u90e8\u6062\u590d\u5168\u5c40\u7ee7\u627f", null, resetIcon, null, null, false, (Function0) resetRemembered,
                    composer, 100663686, 122);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new ScreenArgsUpdater(changed, 16, this, activity, personaId, conversationId));
        }
    }

    /**
     * Draws a 30 dp tappable ring for ChatState.contextUsage, clamped to 0..1. The percentage is
     * printed in 10 sp: 0.456 shows 46, 1.3 shows 100 and -0.2 shows 0. Tapping runs
     * ChatViewLambda code 5.
     */
    public void drawProgressRing(ChatView chatView, Composer composer, int changed) {
        composer.startRestartGroup(362619941);
        int dirty = changed | (composer.changedInstance(chatView) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            DhColors theme = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            float progress = RangesKt.coerceIn(((Number) ChatState.contextUsage.getValue()).floatValue(), 0.0F, 1.0F);
            Modifier ringSize = LayoutShims.size(Modifier.Companion, 30);
            boolean tapChanged = composer.changedInstance(chatView);
            Object tapRemembered = composer.rememberedValue();
            Object emptyMarker = ComposeValues.Empty;
            if (tapChanged || tapRemembered == emptyMarker) {
                tapRemembered = new ChatViewLambda(chatView, 5);
                composer.updateRememberedValue(tapRemembered);
            }
            Modifier tappable = ClickableKt.clickableWithPressIndication(ringSize, (Function0) tapRemembered, composer, 6);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.Center, false);
            int hash = RuntimeShims.compositeKeyHash(composer);
            CompositionLocalMap compositionScope = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, tappable);
            Function0 key = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(key);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, boxPolicy);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, compositionScope);
            RuntimeShims.set(composer, hash, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, boxModifier);
            Modifier canvasSize = LayoutShims.fillMaxSize(1.0F);
            // The draw block is rebuilt only when the theme or the clamped progress changes. A
            // usage change that stays above the clamp, such as 1.2 to 1.5, therefore keeps the
            // same block and the same drawing.
            boolean drawChanged = composer.changed(theme) | composer.changed(progress);
            Object drawRemembered = composer.rememberedValue();
            if (drawChanged || drawRemembered == emptyMarker) {
                drawRemembered = new ProgressRingDraw(theme, progress, 2);
                composer.updateRememberedValue(drawRemembered);
            }
            CanvasKt.Canvas(canvasSize, (Function1) drawRemembered, composer, 6);
            // roundToInt rounds to the nearest whole percent, so 0.995 shows 100 even though the
            // ring is not quite full.
            Texts.text(String.valueOf(MathKt.roundToInt(progress * 100.0F)), null, theme.title, TextUnitKt.getSp(10), null, (FontFamily) composer.consume(NorrorenTheme.fontLocal), 0L, null,
                    0L, 0, false, 0, 0, null, composer, 24576, 0, 261994);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new ChatViewUpdater(this, chatView, changed, 7));
        }
    }

    /**
     * Takes no parameters besides its flags, so only the force bit decides. With bit 0 clear, the
     * body runs on first composition and then skips until the runtime invalidates this group. The
     * column shows a 28-size glyph, a 10 dp gap and a fixed hint at 12 sp.
     */
    public void drawEmptyState(int changed, Composer composer) {
        composer.startRestartGroup(-1366314667);
        int forceBit = changed & 1;
        if (composer.shouldExecute(forceBit != 0, forceBit)) {
            DhColors theme = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            Modifier.Companion fill = Modifier.Companion;
            Modifier topPadded = LayoutShims.padding(ComposeValues.FillWholeMaxWidth, 0.0F, 80, 0.0F, 0.0F, 13);
            Alignment.Horizontal centered = AlignmentValues.CenterHorizontally;
            MeasurePolicy column = ColumnKt.columnMeasurePolicy(ArrangementValues.Top, centered, composer, 48);
            int hash = RuntimeShims.compositeKeyHash(composer);
            CompositionLocalMap compositionScope = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, topPadded);
            Function0 key = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(key);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, column);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, compositionScope);
            RuntimeShims.set(composer, hash, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, columnModifier);
            ComponentStyle.OUTLINED.IconGlyph(2131165366, 28.0F, theme.hintFg, null, composer, 24630, 8);
            ComposeCalls.Spacer(composer, LayoutShims.height(fill, 10));
            long fontSize = TextUnitKt.pack(4294967296L, 12.0F);
            FontFamily bodyFont = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);
            Texts.text("\u8fd8\u6ca1\u6709\u804a\u8fc7\uff0c\u8bf4\u70b9\u4ec0\u4e48\u5427", null, theme.hintFg, fontSize, null, bodyFont, 0L,
                    null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 261994);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new IntScopeUpdater(this, changed, 3));
        }
    }

    /**
     * Wraps an ImagePreviewContent in an outlined CardSurface. The content receives the theme,
     * bitmap, title and subtitle. title is slot 0, subtitle slot 1, and bitmap is slot 2 compared
     * by instance, so a new Bitmap object with the same pixels still reruns the card.
     */
    public void drawImagePreview(String title, String subtitle, Bitmap bitmap, Composer composer, int changed) {
        composer.startRestartGroup(119535509);
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(subtitle) ? 32 : 16) | (composer.changedInstance(bitmap) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            DhColors theme = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            ComponentStyle.OUTLINED.CardSurface(null, false, null, 0,
                    ComposeCalls.rememberComposableLambda(606407907, new ImagePreviewContent(theme, (Object) bitmap, (Object) title, (Object) subtitle, 17), composer), composer, 1769472,
                    31);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new ScreenArgsUpdater(this, title, subtitle, bitmap, changed, 17));
        }
    }

    /**
     * Shows ChatState.bannerText in a tappable rounded box, or nothing while it is null. The null
     * path closes the restart group early with updater code 12. The shown path registers code 0
     * and taps run ChatViewLambda code 0.
     */
    public void drawBanner(ChatView chatView, Composer composer, int changed) {
        composer.startRestartGroup(-12222123);
        int dirty = (composer.changedInstance(chatView) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            DhColors theme = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            String banner = (String) ChatState.bannerText.getValue();
            if (banner == null) {
                ScopeUpdateScope earlyScope = composer.endRestartGroup();
                if (earlyScope != null) {
                    earlyScope.updateScope(new ChatViewUpdater(this, chatView, changed, 12));
                    return;
                }
                return;
            }
            Modifier.Companion fill = Modifier.Companion;
            Modifier fillWidth = ComposeValues.FillWholeMaxWidth;
            float inset = 10;
            Modifier outer = LayoutShims.padding(LayoutShims.padding(fillWidth, inset, 0.0F, 2), 0.0F, 6, 0.0F, 0.0F, 13);
            Alignment topStart = AlignmentValues.TopStart;
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int hash = RuntimeShims.compositeKeyHash(composer);
            CompositionLocalMap compositionScope = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, outer);
            Function0 key = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(key);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, boxPolicy);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, compositionScope);
            RuntimeShims.set(composer, hash, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, boxModifier);
            // The order is clip with radius 10, background, clickable, then inner padding of 14 by
            // 7. The press indication and click area cover the whole rounded box including its
            // padding, while the outer box's padding stays outside it.
            Modifier bannerBg = CardOps.background(ClipKt.clip(fill, LayoutShims.roundedCorners(inset)), theme.hintBg, ComposeValues.RectangleShape);
            boolean tapChanged = composer.changedInstance(chatView);
            Object tapRemembered = composer.rememberedValue();
            if (tapChanged || tapRemembered == ComposeValues.Empty) {
                tapRemembered = new ChatViewLambda(chatView, 0);
                composer.updateRememberedValue(tapRemembered);
            }
            Modifier inner = LayoutShims.padding(ClickableKt.clickableWithPressIndication(bannerBg, (Function0) tapRemembered, composer, 0), 14, 7);
            MeasurePolicy innerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int innerHash = RuntimeShims.compositeKeyHash(composer);
            CompositionLocalMap innerScope = composer.getCurrentCompositionLocalMap();
            Modifier innerModifier = ComposedModifierKt.materializeModifier(composer, inner);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(key);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, innerPolicy);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, innerScope);
            RuntimeShims.setHashAndInit(innerHash, composer, NodeShims.SetCompositeKeyHash, composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, innerModifier);
            long fontSize = TextUnitKt.pack(4294967296L, 12.0F);
            FontFamily bodyFont = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);
            Texts.text(banner, null, theme.hintFg, fontSize, null, bodyFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994);
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new ChatViewUpdater(this, chatView, changed, 0));
        }
    }

    /**
     * Hidden while ChatState.inputHidden is true, using the same early-close pattern as drawBanner
     * with updater code 1. Otherwise draws a rounded card row with a weighted BasicTextField and a
     * 40 dp send button in the accent colour.
     */
    public void drawInputBar(ChatView chatView, Composer composer, int changed) {
        composer.startRestartGroup(-373505899);
        int dirty = (composer.changedInstance(chatView) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            DhColors theme = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            if ((Boolean) ChatState.inputHidden.getValue()) {
                ScopeUpdateScope earlyScope = composer.endRestartGroup();
                if (earlyScope != null) {
                    earlyScope.updateScope(new ChatViewUpdater(this, chatView, changed, 1));
                    return;
                }
                return;
            }
            Modifier.Companion fill = Modifier.Companion;
            Modifier fillWidth = ComposeValues.FillWholeMaxWidth;
            float inset = 10;
            Modifier barShape = ClipKt.clip(LayoutShims.padding(LayoutShims.padding(fillWidth, inset, 0.0F, 2), 0.0F, 0.0F, 0.0F, inset, 7), LayoutShims.roundedCorners(16));
            long surface = theme.card;
            Shape rectangle = ComposeValues.RectangleShape;
            Modifier barBg = CardOps.background(barShape, surface, rectangle);
            float vertical = 8;
            Modifier barContent = LayoutShims.padding(barBg, inset, vertical, 6, vertical);
            MeasurePolicy row = RowKt.rowMeasurePolicy(ArrangementValues.Start, AlignmentValues.CenterVertically, composer, 48);
            int hash = RuntimeShims.compositeKeyHash(composer);
            CompositionLocalMap compositionScope = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, barContent);
            Function0 key = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(key);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, row);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, compositionScope);
            RuntimeShims.set(composer, hash, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, rowModifier);
            String input = (String) ChatState.inputText.getValue();
            boolean inputChanged = composer.changedInstance(chatView);
            Object changeRemembered = composer.rememberedValue();
            Object emptyMarker = ComposeValues.Empty;
            if (inputChanged || changeRemembered == emptyMarker) {
                // Edits go to InputChangeHandler code 16, which is bound to chatView. The field
                // always displays ChatState.inputText, so typed text appears only once that shared
                // value holds it.
                changeRemembered = new InputChangeHandler(chatView, 16);
                composer.updateRememberedValue(changeRemembered);
            }
            Function1 onValueChange = (Function1) changeRemembered;
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            Modifier inputWeight = ComposeCalls.weight(1.0F);
            long fontSize = TextUnitKt.pack(4294967296L, 15.0F);
            FontFamily bodyFont = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);
            long textColor = theme.title;
            TextStyle inputStyle = TextFieldShims.textStyle(textColor, fontSize, null, bodyFont, 0L, 0, 0L, 16777180);
            long accent = theme.accent;
            // The accent colour goes in as a solid brush, and SessionClearContent with code 1 is
            // passed as a composable argument built from the theme. The field is given the value 4
            // after the false flag.
            TextFieldShims.BasicTextField(input, onValueChange, inputWeight, false, inputStyle, null, null, false, 4, 0, null, null, ThemeValues.solidColor(accent),
                    ComposeCalls.rememberComposableLambda(-1117003722, new SessionClearContent(theme, 1), composer), composer, 805306368, 15832);
            ComposeCalls.Spacer(composer, LayoutShims.width(fill, vertical));
            Modifier sendBg = CardOps.background(ClipKt.clip(LayoutShims.size(fill, 40), LayoutShims.roundedCorners(999)), accent, rectangle);
            boolean sendChanged = composer.changedInstance(chatView);
            Object sendRemembered = composer.rememberedValue();
            if (sendChanged || sendRemembered == emptyMarker) {
                sendRemembered = new ChatViewLambda(chatView, 1);
                composer.updateRememberedValue(sendRemembered);
            }
            // The click sits after the clip and background, so the whole 40 dp accent circle is
            // the tap target for ChatViewLambda code 1.
            Modifier sendButton = Clickables.clickable(sendBg, false, null, (Function0) sendRemembered, 15);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.Center, false);
            int sendHash = RuntimeShims.compositeKeyHash(composer);
            CompositionLocalMap sendScope = composer.getCurrentCompositionLocalMap();
            Modifier sendModifier = ComposedModifierKt.materializeModifier(composer, sendButton);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(key);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, boxPolicy);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, sendScope);
            RuntimeShims.setHashAndInit(sendHash, composer, NodeShims.SetCompositeKeyHash, composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, sendModifier);
            // While a reply is running the button shows the stop icon
            ComponentStyle.OUTLINED.IconGlyph(((Boolean) ChatState.replying.getValue()).booleanValue() ? 2131165326 : 2131165397, 20.0F, theme.onAccent, null, composer,
                    24624, 8);
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new ChatViewUpdater(this, chatView, changed, 2));
        }
    }

    /**
     * Draws a centred pill with the chip background and a fixed label in chatChipFg at 12 sp.
     * Tapping it runs ChatViewLambda code 9. The press area covers the pill and its 12 by 6 inner
     * padding.
     */
    public void drawLoadMore(ChatView chatView, Composer composer, int changed) {
        composer.startRestartGroup(-1720055099);
        int dirty = changed | (composer.changedInstance(chatView) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            DhColors theme = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            Modifier.Companion fill = Modifier.Companion;
            Modifier outer = LayoutShims.padding(ComposeValues.FillWholeMaxWidth, 0.0F, 0.0F, 0.0F, 4, 7);
            MeasurePolicy row = RowKt.rowMeasurePolicy(ArrangementValues.Center, AlignmentValues.Top, composer, 6);
            int hash = RuntimeShims.compositeKeyHash(composer);
            CompositionLocalMap compositionScope = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, outer);
            Function0 key = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(key);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, row);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, compositionScope);
            RuntimeShims.set(composer, hash, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, rowModifier);
            Modifier pill = CardOps.background(ClipKt.clip(fill, LayoutShims.roundedCorners(10)), theme.chatChipBg, ComposeValues.RectangleShape);
            boolean tapChanged = composer.changedInstance(chatView);
            Object tapRemembered = composer.rememberedValue();
            if (tapChanged || tapRemembered == ComposeValues.Empty) {
                tapRemembered = new ChatViewLambda(chatView, 9);
                composer.updateRememberedValue(tapRemembered);
            }
            Modifier inner = LayoutShims.padding(ClickableKt.clickableWithPressIndication(pill, (Function0) tapRemembered, composer, 0), 12, 6);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.TopStart, false);
            int innerHash = RuntimeShims.compositeKeyHash(composer);
            CompositionLocalMap innerScope = composer.getCurrentCompositionLocalMap();
            Modifier innerModifier = ComposedModifierKt.materializeModifier(composer, inner);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(key);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, boxPolicy);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, innerScope);
            RuntimeShims.setHashAndInit(innerHash, composer, NodeShims.SetCompositeKeyHash, composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, innerModifier);
            long fontSize = TextUnitKt.pack(4294967296L, 12.0F);
            FontFamily bodyFont = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);
            Texts.text("\u70b9\u51fb\u52a0\u8f7d\u66f4\u65e9\u7684\u5386\u53f2\u8bb0\u5f55", null, theme.chatChipFg, fontSize, null, bodyFont, 0L,
                    null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 261994);
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new ChatViewUpdater(this, chatView, changed, 10));
        }
    }

    /**
     * Draws the message LazyColumn and starts two effects against its scroll state. listModifier
     * is slot 1 and is compared with equals. The list fills the width of whatever height that
     * modifier grants, with 12 by 8 content padding and 3 dp between items.
     */
    public void drawMessageList(ChatView chatView, Modifier listModifier, Composer composer, int changed) {
        composer.startRestartGroup(393089586);
        int dirty = changed | (composer.changedInstance(chatView) ? 4 : 2) | (composer.changed(listModifier) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            LazyListState listState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
            List messages = ChatState.getMessages();
            // messageCount is read through its state's getValue. A change in the count therefore
            // reaches this method even when getMessages returns the same list instance.
            int messageCount = ((Number) ChatState.messageCount.getValue()).intValue();
            Context context = (Context) composer.consume(ComposeValues.LocalContext);
            boolean contextChanged = composer.changed(context);
            Object showThinkingRemembered = composer.rememberedValue();
            Object emptyMarker = ComposeValues.Empty;
            if (contextChanged || showThinkingRemembered == emptyMarker) {
                // show_thinking defaults to true and is read once per context instance. It is a
                // key of the item content below, so a new value rebuilds the list content.
                showThinkingRemembered = AppPrefs.prefs(context).getBoolean("show_thinking", true);
                composer.updateRememberedValue(showThinkingRemembered);
            }
            boolean showThinking = (Boolean) showThinkingRemembered;
            int streaming = ((Boolean) ChatState.streaming.getValue()).booleanValue() ? 1 : 0;
            int pendingScroll;
            if ((String) ChatState.pendingScrollId.getValue() != null) {
                pendingScroll = 1;
            } else {
                pendingScroll = 0;
            }
            Integer countKey = messageCount;
            // The scroll block is rebuilt when the count, the list instance, the list state,
            // streaming or the pending-scroll flag changes. The LaunchedEffect below is keyed on
            // the count alone, so it relaunches with the latest block only when messageCount
            // changes. A streaming flip with the same count leaves the running effect and its
            // captured values in place.
            boolean scrollChanged = composer.changed(messageCount) | composer.changedInstance(messages) | composer.changed(listState) | composer.changed(streaming) | composer.changed(pendingScroll);
            Object scrollRemembered = composer.rememberedValue();
            if (scrollChanged || scrollRemembered == emptyMarker) {
                ScrollToItemCoroutine scrollEffect = new ScrollToItemCoroutine(messageCount, messages, listState, streaming, pendingScroll);
                composer.updateRememberedValue(scrollEffect);
                scrollRemembered = scrollEffect;
            }
            EffectsKt.LaunchedEffect(countKey, (Function2) scrollRemembered, composer, 0);
            Integer streamingKey = streaming;
            boolean stateChanged = composer.changed(listState) | composer.changedInstance(chatView) | composer.changed(streaming);
            Object stateRemembered = composer.rememberedValue();
            if (stateChanged || stateRemembered == emptyMarker) {
                stateRemembered = new CollectScrollFlow(listState, chatView, streaming);
                composer.updateRememberedValue(stateRemembered);
            }
            // CollectScrollFlow is keyed on the list state and the streaming flag. Starting or
            // stopping streaming cancels the running collector and starts a new one with the new
            // flag.
            EffectsKt.LaunchedEffect(listState, streamingKey, (Function2) stateRemembered, composer, 0);
            Modifier listBounds = listModifier.then(ComposeValues.FillWholeMaxWidth);
            float horizontal = 12;
            float vertical = 8;
            PaddingValues contentPadding = LayoutShims.PaddingValues(horizontal, vertical, horizontal, vertical);
            Arrangement.HorizontalOrVertical spacing = LayoutShims.spacedBy(3);
            // LazyMessageList is rebuilt for a new ChatView, a new messages instance or a changed
            // showThinking value. The LazyColumn then re-reads its items from the new content.
            boolean contentChanged = composer.changedInstance(chatView) | composer.changedInstance(messages) | composer.changed(showThinking);
            Object contentRemembered = composer.rememberedValue();
            if (contentChanged || contentRemembered == emptyMarker) {
                contentRemembered = new LazyMessageList(messages, chatView, showThinking);
                composer.updateRememberedValue(contentRemembered);
            }
            LazyShims.LazyColumn(24960, 488, composer, (Function1) contentRemembered, null, listBounds, null, null, spacing, contentPadding, listState, false);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new ModifierScopeUpdater(this, chatView, listModifier, changed, 29));
        }
    }

    /**
     * summary is slot 0 and count is slot 1. onDismiss is not compared, so its bits come only from
     * the caller. drawSummaryDivider marks that slot static with 0x180, so with summary and count
     * unchanged the mask 0x93 gives 2 + 16 + 128 = 146 and the sheet may skip.
     */
    public void drawSummaryDialog(int count, int changed, Composer composer, Function0 onDismiss, String summary) {
        composer.startRestartGroup(1623013391);
        int dirty = changed | (composer.changed(summary) ? 4 : 2) | (composer.changed(count) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            DhColors theme = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            ComponentStyle.FILLED.ModalSheet("\u5386\u53f2\u5bf9\u8bdd\u6458\u8981", onDismiss, "\u5173\u95ed", null, null, null,
                    ComposeCalls.rememberComposableLambda(370481578, new SummaryContent(summary, theme, count, 2), composer), composer, 14156214, 56);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new SummaryDialogUpdater(this, summary, count, onDismiss, changed));
        }
    }

    public void drawSummaryDivider(String summary, int count, Composer composer, int changed) {
        composer.startRestartGroup(-368571396);
        int dirty = changed | (composer.changed(summary) ? 4 : 2) | (composer.changed(count) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            DhColors theme = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            // openState is remembered with no key. The sheet stays open if the summary or count
            // changes while it shows.
            Object openRemembered = composer.rememberedValue();
            Object emptyMarker = ComposeValues.Empty;
            if (openRemembered == emptyMarker) {
                openRemembered = RuntimeShims.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(openRemembered);
            }
            MutableState openState = (MutableState) openRemembered;
            Modifier.Companion fill = Modifier.Companion;
            Modifier fillWidth = ComposeValues.FillWholeMaxWidth;
            float small = 4;
            Modifier outer = LayoutShims.padding(fillWidth, 0.0F, 10, 0.0F, small, 5);
            Modifier tapModifier;
            // An empty summary gives a plain divider with no click. A non-empty summary makes the
            // row open the sheet through StateAction code 16. Each branch has its own replace
            // group, so switching between them does not disturb the slots that follow.
            if (summary.length() > 0) {
                composer.startReplaceGroup(-2009777163);
                Object openAction = composer.rememberedValue();
                if (openAction == emptyMarker) {
                    openAction = new StateAction(openState, 16);
                    composer.updateRememberedValue(openAction);
                }
                tapModifier = ClickableKt.clickableWithPressIndication(fill, (Function0) openAction, composer, 54);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2009776188);
                composer.endReplaceGroup();
                tapModifier = fill;
            }
            // outer.then(tapModifier) puts the click inside the outer padding, so presses on that
            // padding band do not open the sheet.
            Modifier rowContent = outer.then(tapModifier);
            Alignment.Vertical centerVertically = AlignmentValues.CenterVertically;
            Arrangement.Horizontal start = ArrangementValues.Start;
            MeasurePolicy row = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
            int hash = RuntimeShims.compositeKeyHash(composer);
            CompositionLocalMap compositionScope = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, rowContent);
            Function0 key = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(key);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, row);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, compositionScope);
            RuntimeShims.set(composer, hash, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, rowModifier);
            Modifier lineWeight = ComposeCalls.weight(1.0F);
            float lineHeight = 1;
            Modifier line = LayoutShims.height(lineWeight, lineHeight);
            // Two 1 dp lines, each with weight 1, flank the chip, so the chip sits centred and the
            // lines share the remaining width equally. The lines use the accent at 50% alpha and
            // the chip background uses it at 10%.
            long lineColor = DrawOps.withAlpha(theme.accent, 0.5F);
            Shape rectangle = ComposeValues.RectangleShape;
            BoxKt.Box(CardOps.background(line, lineColor, rectangle), composer, 0);
            float horizontal = 8;
            Modifier chip = ClipKt.clip(LayoutShims.padding(fill, horizontal, 0.0F, 2), LayoutShims.roundedCorners(12));
            long accent = theme.accent;
            Modifier chipContent = LayoutShims.padding(CardOps.background(chip, DrawOps.withAlpha(accent, 0.1F), rectangle), horizontal, 2);
            MeasurePolicy chipRow = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
            int chipHash = RuntimeShims.compositeKeyHash(composer);
            CompositionLocalMap chipScope = composer.getCurrentCompositionLocalMap();
            Modifier chipModifier = ComposedModifierKt.materializeModifier(composer, chipContent);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(key);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, chipRow);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, chipScope);
            RuntimeShims.setHashAndInit(chipHash, composer, NodeShims.SetCompositeKeyHash, composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, chipModifier);
            ComponentStyle.OUTLINED.IconGlyph(2131165352, 14.0F, theme.accent, null, composer, 24630, 8);
            ComposeCalls.Spacer(composer, LayoutShims.width(fill, small));
            long fontSize = TextUnitKt.pack(4294967296L, 12.0F);
            FontFamily bodyFont = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);
            FontWeight semiBold = ComposeValues.SemiBold;
            Texts.text("\u5386\u53f2\u5bf9\u8bdd\u6458\u8981", null, theme.accent, fontSize, semiBold, bodyFont, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 1597446, 0, 261930);
            composer.endNode();
            BoxKt.Box(CardOps.background(LayoutShims.height(ComposeCalls.weight(1.0F), lineHeight), DrawOps.withAlpha(accent, 0.5F), rectangle), composer, 0);
            composer.endNode();
            if ((Boolean) openState.getValue()) {
                composer.startReplaceGroup(2122816822);
                Object closeAction = composer.rememberedValue();
                if (closeAction == emptyMarker) {
                    closeAction = new StateAction(openState, 17);
                    composer.updateRememberedValue(closeAction);
                }
                // The dialog is composed inside this method's group while openState is true, and
                // closing runs StateAction code 17. The flags forward summary's and count's bits
                // and mark slots 2 and 3 static.
                drawSummaryDialog(count, dirty & 0xe | 0x180 | dirty & 0x70 | 0xc00, composer, (Function0) closeAction, summary);
            } else {
                composer.startReplaceGroup(2090856070);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new SummaryRowUpdater(count, changed, 20, this, summary));
        }
    }

    /**
     * Draws a collapsible card for one ThinkingBlock. A tappable header shows the elapsed time and
     * toggles a remembered flag. The reasoning text is shown below the header while that flag is
     * on. The icon on the right switches between two resources with the flag.
     */
    public void drawThinking(ThinkingBlock block, Composer composer, int changed) {
        composer.startRestartGroup(-1542534446);
        int dirty = changed | (composer.changed(block) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            DhColors theme = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            // (dirty & 0xe) == 4 means a different block by equals. Only then is the flag reset to
            // collapsed, so a new reasoning block never opens already expanded.
            int blockChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object expandedRemembered = composer.rememberedValue();
            Object emptyMarker = ComposeValues.Empty;
            if (blockChanged != 0 || expandedRemembered == emptyMarker) {
                expandedRemembered = RuntimeShims.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(expandedRemembered);
            }
            MutableState expandedState = (MutableState) expandedRemembered;
            Modifier.Companion fill = Modifier.Companion;
            Modifier fillWidth = ComposeValues.FillWholeMaxWidth;
            Modifier outer = LayoutShims.padding(fillWidth, 0.0F, 0.0F, 0.0F, 4, 7);
            Arrangement.Vertical top = ArrangementValues.Top;
            Alignment.Horizontal startAlignment = AlignmentValues.Start;
            MeasurePolicy column = ColumnKt.columnMeasurePolicy(top, startAlignment, composer, 0);
            int hash = RuntimeShims.compositeKeyHash(composer);
            CompositionLocalMap compositionScope = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, outer);
            Function0 key = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(key);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, column);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, compositionScope);
            RuntimeShims.set(composer, hash, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, columnModifier);
            Modifier card = LayoutShims.padding(CardOps.background(ClipKt.clip(fill, LayoutShims.roundedCorners(16)), theme.soft, ComposeValues.RectangleShape), 12, 8);
            MeasurePolicy cardColumn = ColumnKt.columnMeasurePolicy(top, startAlignment, composer, 0);
            int cardHash = RuntimeShims.compositeKeyHash(composer);
            CompositionLocalMap cardScope = composer.getCurrentCompositionLocalMap();
            Modifier cardModifier = ComposedModifierKt.materializeModifier(composer, card);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(key);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, cardColumn);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, cardScope);
            RuntimeShims.setHashAndInit(cardHash, composer, NodeShims.SetCompositeKeyHash, composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, cardModifier);
            boolean toggleChanged = composer.changed(expandedState);
            Object toggleRemembered = composer.rememberedValue();
            if (toggleChanged || toggleRemembered == emptyMarker) {
                toggleRemembered = new StateAction(expandedState, 15);
                composer.updateRememberedValue(toggleRemembered);
            }
            // The clickable spans the full header width, so presses anywhere on the row run
            // StateAction code 15 on the expanded flag.
            Modifier header = ClickableKt.clickableWithPressIndication(fillWidth, (Function0) toggleRemembered, composer, 6);
            MeasurePolicy headerRow = RowKt.rowMeasurePolicy(ArrangementValues.Start, AlignmentValues.CenterVertically, composer, 48);
            int headerHash = RuntimeShims.compositeKeyHash(composer);
            CompositionLocalMap headerScope = composer.getCurrentCompositionLocalMap();
            Modifier headerModifier = ComposedModifierKt.materializeModifier(composer, header);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(key);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, headerRow);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, headerScope);
            RuntimeShims.setHashAndInit(headerHash, composer, NodeShims.SetCompositeKeyHash, composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, headerModifier);
            ComponentStyle controls = ComponentStyle.OUTLINED;
            controls.IconGlyph(2131165305, 14.0F, theme.subtitle, null, composer, 24630, 8);
            // costMs is divided by 1000.0 and raised to at least 0.1. 40 ms shows 0.1, and 2345 ms
            // gives 2.345, which formats as 2.3.
            double seconds = block.costMs / 1000.0;
            double shownSeconds = seconds < 0.1 ? 0.1 : seconds;
            // A fixed locale keeps the decimal point as '.' whatever the device locale is. The
            // single value goes in through a one-element array.
            String label = String.format(Locale.CHINA, "\u601d\u8003\u4e86 %.1f \u79d2",
                    Arrays.copyOf(new Object[]{Double.valueOf(shownSeconds)}, 1));
            float gap = 6;
            Modifier labelPadding = LayoutShims.padding(fill, gap, 0.0F, 0.0F, 0.0F, 14);
            long fontSize = TextUnitKt.pack(4294967296L, 12.0F);
            CompositionLocal fontLocal = NorrorenTheme.typographyLocal;
            FontFamily bodyFont = (FontFamily) composer.consume(fontLocal);
            long labelColor = theme.subtitle;
            State expanded = expandedState;
            Texts.text(label, labelPadding, labelColor, fontSize, null, bodyFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 261992);
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            ComposeCalls.Spacer(composer, ComposeCalls.weight(1.0F));
            controls.IconGlyph(((Boolean) expanded.getValue()).booleanValue() ? 2131165320 : 2131165317, 14.0F, theme.subtitle, null, composer, 24624, 8);
            composer.endNode();
            if ((Boolean) expanded.getValue()) {
                composer.startReplaceGroup(1490911515);
                Modifier bodyPadding = LayoutShims.padding(fill, 0.0F, gap, 0.0F, 0.0F, 13);
                long bodySize = TextUnitKt.pack(4294967296L, 12.0F);
                FontFamily bodyFont2 = (FontFamily) composer.consume(fontLocal);
                Texts.text(block.reasoning, bodyPadding, theme.hintFg, bodySize, null, bodyFont2, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 261992);
            } else {
                composer.startReplaceGroup(1454715388);
            }
            composer.endReplaceGroup();
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new ObjectScopeUpdater(this, block, changed, 15));
        }
    }

    /**
     * Draws text in a soft-coloured rounded box at the start of a full-width row, at 15 sp. The
     * text's slot-0 bits (dirty & 0xe) pass on to Texts.text with 0x6000 added, so the text node
     * can skip when the string is unchanged.
     */
    public void drawSystemNotice(String text, Composer composer, int changed) {
        composer.startRestartGroup(209288947);
        int dirty = changed | (composer.changed(text) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            DhColors theme = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            Modifier.Companion fill = Modifier.Companion;
            Modifier fillWidth = ComposeValues.FillWholeMaxWidth;
            MeasurePolicy row = RowKt.rowMeasurePolicy(ArrangementValues.Start, AlignmentValues.Top, composer, 6);
            int hash = RuntimeShims.compositeKeyHash(composer);
            CompositionLocalMap compositionScope = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, fillWidth);
            Function0 key = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(key);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, row);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, compositionScope);
            RuntimeShims.set(composer, hash, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, rowModifier);
            Modifier bubble = LayoutShims.padding(CardOps.background(ClipKt.clip(fill, LayoutShims.roundedCorners(16)), theme.soft, ComposeValues.RectangleShape), 12, 8);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.TopStart, false);
            int bubbleHash = RuntimeShims.compositeKeyHash(composer);
            CompositionLocalMap bubbleScope = composer.getCurrentCompositionLocalMap();
            Modifier bubbleModifier = ComposedModifierKt.materializeModifier(composer, bubble);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(key);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, boxPolicy);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, bubbleScope);
            RuntimeShims.setHashAndInit(bubbleHash, composer, NodeShims.SetCompositeKeyHash, composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, bubbleModifier);
            long fontSize = TextUnitKt.pack(4294967296L, 15.0F);
            FontFamily bodyFont = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);
            Texts.text(text, null, theme.subtitle, fontSize, null, bodyFont, 0L, null, 0L, 0, false, 0, 0, null, composer, dirty & 0xe | 0x6000, 0, 261994);
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new ObjectScopeUpdater(this, text, changed, 16));
        }
    }

    /**
     * Hidden while ChatState.inputHidden is true, the same flag that hides the input bar, with
     * updater code 8. Otherwise it draws a row of three labelled buttons using ChatViewLambda
     * codes 6, 10 and 11, then a weighted spacer. After the spacer come the selection controls
     * while SelectionState.active, and ChatState.statusText when it is set.
     */
    public void drawToolbar(ChatView chatView, Composer composer, int changed) {
        composer.startRestartGroup(492764415);
        int dirty = (composer.changedInstance(chatView) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            DhColors theme = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            if ((Boolean) ChatState.inputHidden.getValue()) {
                ScopeUpdateScope earlyScope = composer.endRestartGroup();
                if (earlyScope != null) {
                    earlyScope.updateScope(new ChatViewUpdater(this, chatView, changed, 8));
                    return;
                }
                return;
            }
            Modifier.Companion fill = Modifier.Companion;
            Modifier horizontal = LayoutShims.padding(ComposeValues.FillWholeMaxWidth, 10, 0.0F, 2);
            float gap = 2;
            Modifier bar = LayoutShims.padding(horizontal, 0.0F, 0.0F, 0.0F, gap, 7);
            MeasurePolicy row = RowKt.rowMeasurePolicy(ArrangementValues.Start, AlignmentValues.CenterVertically, composer, 48);
            int hash = RuntimeShims.compositeKeyHash(composer);
            CompositionLocalMap compositionScope = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, bar);
            Function0 key = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(key);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, row);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, compositionScope);
            RuntimeShims.set(composer, hash, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, rowModifier);
            ComponentStyle controls = ComponentStyle.OUTLINED;
            long iconColor = theme.title;
            boolean modelChanged = composer.changedInstance(chatView);
            Object modelRemembered = composer.rememberedValue();
            Object emptyMarker = ComposeValues.Empty;
            if (modelChanged || modelRemembered == emptyMarker) {
                modelRemembered = new ChatViewLambda(chatView, 6);
                composer.updateRememberedValue(modelRemembered);
            }
            controls.Avatar(2131165356, 20.0F, iconColor, null, "\u6a21\u578b", null, (Function0) modelRemembered, composer, 12607542, 40);
            ComposeCalls.Spacer(composer, LayoutShims.width(fill, gap));
            boolean thinkChanged = composer.changedInstance(chatView);
            Object thinkRemembered = composer.rememberedValue();
            if (thinkChanged || thinkRemembered == emptyMarker) {
                thinkRemembered = new ChatViewLambda(chatView, 10);
                composer.updateRememberedValue(thinkRemembered);
            }
            Function0 onThinkClick = (Function0) thinkRemembered;
            controls.Avatar(2131165305, 20.0F, theme.hintFg, null, "\u601d\u8003", null, onThinkClick, composer, 12607542, 40);
            ComposeCalls.Spacer(composer, LayoutShims.width(fill, gap));
            boolean imageChanged = composer.changedInstance(chatView);
            Object imageRemembered = composer.rememberedValue();
            if (imageChanged || imageRemembered == emptyMarker) {
                imageRemembered = new ChatViewLambda(chatView, 11);
                composer.updateRememberedValue(imageRemembered);
            }
            Function0 onImageClick = (Function0) imageRemembered;
            controls.Avatar(2131165350, 20.0F, theme.hintFg, null, "\u56fe\u7247", null, onImageClick, composer, 12607542, 40);
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // The weighted spacer takes all free width, so the selection controls and the status
            // text sit at the row's end.
            ComposeCalls.Spacer(composer, ComposeCalls.weight(1.0F));
            if (SelectionState.active) {
                composer.startReplaceGroup(-549666470);
                // The number in the label is the size of the copied id set. Three selected ids
                // give the fixed prefix joined with 3 by StringConcat.withCount. The label is kept
                // to one line.
                ArrayList selected = new ArrayList<>(SelectionState.selectedIds);
                CollectionsKt.sort(selected);
                String countLabel = StringConcat.withCount(selected.size(), "\u5df2\u9009 ");
                float countGap = 4;
                Modifier countPadding = LayoutShims.padding(fill, 0.0F, 0.0F, countGap, 0.0F, 11);
                long fontSize = TextUnitKt.pack(4294967296L, 12.0F);
                FontFamily bodyFont = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);
                Texts.text(countLabel, countPadding, theme.hintFg, fontSize, null, bodyFont, 0L, null, 0L, 0, false, 1, 0, null, composer, 24624, 24576, 245608);
                boolean copyChanged = composer.changedInstance(chatView);
                Object copyRemembered = composer.rememberedValue();
                if (copyChanged || copyRemembered == emptyMarker) {
                    copyRemembered = new ChatViewLambda(chatView, 12);
                    composer.updateRememberedValue(copyRemembered);
                }
                Function0 onCopyClick = (Function0) copyRemembered;
                controls.Avatar(2131165328, 20.0F, theme.title, null, "\u590d\u5236", null, onCopyClick, composer, 12607542, 40);
                ComposeCalls.Spacer(composer, LayoutShims.width(fill, gap));
                Object exitRemembered = composer.rememberedValue();
                if (exitRemembered == emptyMarker) {
                    // IndexedAction code 11 captures nothing from this call, so it is remembered
                    // once with no key. The copy handler, ChatViewLambda code 12, is rebuilt for a
                    // new ChatView.
                    exitRemembered = new IndexedAction(11);
                    composer.updateRememberedValue(exitRemembered);
                }
                Function0 onExitClick = (Function0) exitRemembered;
                controls.Avatar(2131165326, 20.0F, theme.hintFg, null, "\u9000\u51fa", null, onExitClick, composer, 14180406, 40);
                ComposeCalls.Spacer(composer, LayoutShims.width(fill, countGap));
            } else {
                composer.startReplaceGroup(-591887385);
            }
            composer.endReplaceGroup();
            // A non-null status shows as one line in the subtitle colour. Each case has its own
            // replace group, keys -548626390 and -548626389.
            String status = (String) ChatState.statusText.getValue();
            if (status == null) {
                composer.startReplaceGroup(-548626390);
            } else {
                composer.startReplaceGroup(-548626389);
                Modifier statusPadding = LayoutShims.padding(fill, 6, 0.0F, gap, 0.0F, 10);
                long fontSize = TextUnitKt.pack(4294967296L, 12.0F);
                FontFamily bodyFont = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);
                Texts.text(status, statusPadding, theme.subtitle, fontSize, null, bodyFont, 0L, null, 0L, 0, false, 1, 0, null, composer, 24624, 24576, 245608);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new ChatViewUpdater(this, chatView, changed, 11));
        }
    }

    /**
     * Builds the header row. It holds a back button, a tappable title area with avatar, name and
     * reply status, the context usage ring and a trailing button. The bar sits below the status
     * bar insets.
     */
    public void drawTopBar(ChatView chatView, Composer composer, int changed) {
        composer.startRestartGroup(-599093915);
        int dirty = changed | (composer.changedInstance(chatView) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            DhColors theme = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            Context context = (Context) composer.consume(ComposeValues.LocalContext);
            Modifier.Companion fill = Modifier.Companion;
            boolean dismissChanged = composer.changedInstance(chatView);
            Object dismissRemembered = composer.rememberedValue();
            Object emptyMarker = ComposeValues.Empty;
            if (dismissChanged || dismissRemembered == emptyMarker) {
                dismissRemembered = new DismissSelectionHandler(chatView, 8);
                composer.updateRememberedValue(dismissRemembered);
            }
            // pointerInput keyed on chatView restarts DismissSelectionHandler when the ChatView
            // changes. It comes before the insets padding and the row padding, so it covers the
            // whole bar, including the status bar area.
            Modifier dismissInput = SuspendingPointerInputFilterKt.pointerInput(fill, chatView, (PointerInputEventHandler) dismissRemembered);
            Modifier fillWidth = dismissInput.then(ComposeValues.FillWholeMaxWidth);
            Modifier insets = WindowInsetsPaddingKt.windowInsetsPadding(fillWidth, WindowInsets_androidKt.getStatusBars(WindowInsets.Companion, composer, 6));
            float vertical = 6;
            float horizontal = 8;
            Modifier barContent = LayoutShims.padding(insets, vertical, vertical, horizontal, horizontal);
            Alignment.Vertical centerVertically = AlignmentValues.CenterVertically;
            Arrangement.Horizontal start = ArrangementValues.Start;
            MeasurePolicy row = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
            int hash = RuntimeShims.compositeKeyHash(composer);
            CompositionLocalMap compositionScope = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, barContent);
            Function0 key = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(key);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, row);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, compositionScope);
            RuntimeShims.set(composer, hash, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, rowModifier);
            ComponentStyle controls = ComponentStyle.OUTLINED;
            long iconColor = theme.title;
            boolean backChanged = composer.changedInstance(chatView);
            Object backRemembered = composer.rememberedValue();
            if (backChanged || backRemembered == emptyMarker) {
                backRemembered = new ChatViewLambda(chatView, 2);
                composer.updateRememberedValue(backRemembered);
            }
            controls.Avatar(2131165297, 20.0F, iconColor, null, null, null, (Function0) backRemembered, composer, 12582966, 56);
            ComposeCalls.Spacer(composer, LayoutShims.width(fill, 2));
            Object scopeRemembered = composer.rememberedValue();
            if (scopeRemembered == emptyMarker) {
                // Scope, persona id and doll are remembered with no key, so each is read once per
                // entry into composition. An empty persona id gives a null doll without calling
                // DollStore.findDoll.
                scopeRemembered = AlignAction.currentScope(context);
                composer.updateRememberedValue(scopeRemembered);
            }
            String scopeKey = (String) scopeRemembered;
            Object personaRemembered = composer.rememberedValue();
            if (personaRemembered == emptyMarker) {
                personaRemembered = AlignAction.activePersonaId(context, scopeKey);
                composer.updateRememberedValue(personaRemembered);
            }
            String personaId = (String) personaRemembered;
            Object dollRemembered = composer.rememberedValue();
            String title = null;
            if (dollRemembered == emptyMarker) {
                if (personaId.length() == 0) {
                    dollRemembered = null;
                } else {
                    dollRemembered = DollStore.findDoll(context, personaId);
                }
                composer.updateRememberedValue(dollRemembered);
            }
            Doll doll = (Doll) dollRemembered;
            Object avatarRemembered = composer.rememberedValue();
            if (avatarRemembered == emptyMarker) {
                avatarRemembered = RuntimeShims.mutableStateOf(null);
                composer.updateRememberedValue(avatarRemembered);
            }
            MutableState avatarState = (MutableState) avatarRemembered;
            boolean contextChanged = composer.changedInstance(context);
            Object loadRemembered = composer.rememberedValue();
            State avatar;
            // The avatar load block is rebuilt only for a new context instance. The LaunchedEffect
            // is keyed on scopeKey and personaId, which stay fixed after the first pass, so the
            // load normally runs once each time the bar enters composition.
            if (!contextChanged && loadRemembered != emptyMarker) {
                avatar = avatarState;
            } else {
                HeaderAvatarEffect loadEffect = new HeaderAvatarEffect(context, scopeKey, doll, avatarState, null);
                avatar = avatarState;
                composer.updateRememberedValue(loadEffect);
                loadRemembered = loadEffect;
            }
            EffectsKt.LaunchedEffect(scopeKey, personaId, (Function2) loadRemembered, composer, 0);
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            Modifier titleArea = LayoutShims.padding(ComposeCalls.weight(1.0F), 4, 0.0F, 0.0F, 0.0F, 14);
            boolean openChanged = composer.changedInstance(chatView);
            Object openRemembered = composer.rememberedValue();
            if (openChanged || openRemembered == emptyMarker) {
                openRemembered = new PersonaClickAction(chatView, personaId, 0);
                composer.updateRememberedValue(openRemembered);
            }
            Function0 onTitleClick = (Function0) openRemembered;
            boolean longPressChanged = composer.changedInstance(chatView);
            Object longPressRemembered = composer.rememberedValue();
            if (longPressChanged || longPressRemembered == emptyMarker) {
                longPressRemembered = new ChatViewLambda(chatView, 3);
                composer.updateRememberedValue(longPressRemembered);
            }
            // The title area takes weight 1. It gets PersonaClickAction code 0 as the second
            // argument and ChatViewLambda code 3 as the third. Both are rebuilt only for a new
            // ChatView.
            Modifier titleClickable = ClickableKt.combinedClickableWithPress(titleArea, onTitleClick, (Function0) longPressRemembered, composer);
            MeasurePolicy titleRow = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
            int titleHash = RuntimeShims.compositeKeyHash(composer);
            CompositionLocalMap titleScope = composer.getCurrentCompositionLocalMap();
            Modifier titleModifier = ComposedModifierKt.materializeModifier(composer, titleClickable);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(key);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, titleRow);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, titleScope);
            RuntimeShims.setHashAndInit(titleHash, composer, NodeShims.SetCompositeKeyHash, composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, titleModifier);
            Modifier avatarClip = ClipKt.clip(LayoutShims.size(fill, 32), LayoutShims.roundedCorners(999));
            Shape rectangle = ComposeValues.RectangleShape;
            Modifier avatarBox = CardOps.background(avatarClip, theme.capsule, rectangle);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.Center, false);
            int avatarHash = RuntimeShims.compositeKeyHash(composer);
            CompositionLocalMap avatarScope = composer.getCurrentCompositionLocalMap();
            Modifier avatarModifier = ComposedModifierKt.materializeModifier(composer, avatarBox);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(key);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, boxPolicy);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, avatarScope);
            RuntimeShims.setHashAndInit(avatarHash, composer, NodeShims.SetCompositeKeyHash, composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, avatarModifier);
            Bitmap avatarBitmap = (Bitmap) avatar.getValue();
            // Shows the loaded bitmap cropped into the 32 dp capsule. Otherwise, while loading,
            // after a failed load or when the bitmap was recycled, the fallback glyph is shown.
            if (avatarBitmap != null && !avatarBitmap.isRecycled()) {
                composer.startReplaceGroup(1164470885);
                ImageShims.Image(AndroidImageBitmap_androidKt.asImageBitmap(avatarBitmap), null, LayoutShims.fillMaxSize(1.0F), ComposeValues.Crop, composer, 25008);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1164793254);
                controls.IconGlyph(2131165323, 16.0F, theme.hintFg, null, composer, 24630, 8);
                composer.endReplaceGroup();
            }
            composer.endNode();
            ComposeCalls.Spacer(composer, LayoutShims.width(fill, horizontal));
            MeasurePolicy column = ColumnKt.columnMeasurePolicy(ArrangementValues.Top, AlignmentValues.Start, composer, 0);
            int columnHash = RuntimeShims.compositeKeyHash(composer);
            CompositionLocalMap columnScope = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, fill);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(key);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, column);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, columnScope);
            RuntimeShims.setHashAndInit(columnHash, composer, NodeShims.SetCompositeKeyHash, composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, columnModifier);
            // The title falls back to "Norroren" when the doll is null or its name is null or
            // empty. A blank name is still shown, unlike the profile dialog, which treats blank
            // names as missing.
            if (doll != null) {
                String name = doll.name;
                if (name != null) {
                    if (name.length() > 0) {
                        title = name;
                    }
                    if (title == null) {
                        title = "Norroren";
                    }
                } else {
                    title = "Norroren";
                }
            } else {
                title = "Norroren";
            }
            long titleSize = TextUnitKt.getSp(16);
            FontFamily titleFont = (FontFamily) composer.consume(NorrorenTheme.fontLocal);
            FontWeight bold = ComposeValues.Bold;
            Texts.text(title, null, theme.title, titleSize, bold, titleFont, 0L, null, 0L, 2, false, 1, 0, null, composer, 1597440, 24960, 241450);
            // While ChatState.replying is true, the second line uses one fixed text in the accent
            // colour. Otherwise it uses another fixed text in hintFg. The line is limited to one
            // line.
            MutableState replying = ChatState.replying;
            Texts.text(((Boolean) replying.getValue()).booleanValue() ? "\u6b63\u5728\u56de\u590d\u2026" : "\u5728\u7ebf", null,
                    ((Boolean) replying.getValue()).booleanValue() ? theme.accent : theme.hintFg, TextUnitKt.pack(4294967296L, 12.0F), null,
                    (FontFamily) composer.consume(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 1, 0, null, composer, 24576, 24576, 245610);
            composer.endNode();
            composer.endNode();
            // The ring receives chatView's slot-0 bits with slot 1 marked static, so it skips
            // while the same ChatView is passed and the usage state is unchanged.
            MODE_ROOT.drawProgressRing(chatView, composer, dirty & 0xe | 0x30);
            boolean moreChanged = composer.changedInstance(chatView);
            Object moreRemembered = composer.rememberedValue();
            if (moreChanged || moreRemembered == emptyMarker) {
                // The trailing button uses PersonaClickAction code 1 with the same personaId
                // captured on the first pass. It is rebuilt only when chatView changes instance.
                moreRemembered = new PersonaClickAction(chatView, personaId, 1);
                composer.updateRememberedValue(moreRemembered);
            }
            Function0 onMoreClick = (Function0) moreRemembered;
            controls.Avatar(2131165370, 20.0F, theme.title, null, null, null, onMoreClick, composer, 12582966, 56);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new ChatViewUpdater(this, chatView, changed, 4));
        }
    }
}

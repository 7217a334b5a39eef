/*
 * Routes one two-argument function object to one of many screen-drawing calls, picked by a variant
 * fixed at construction. Three untyped slots, owner, value and extra, hold the receiver and
 * arguments, and each case casts them to the types its target needs. So pairing a variant with the
 * wrong objects fails, with ClassCastException, only when invoke runs. Most cases take a Composer
 * and an Integer, turn a per-case constant into changed flags and forward the call. Case 15 emits
 * a layout node itself, case 25 takes two strings and writes three MutableState values, and
 * unmatched variants draw the chat message list.
 */
package app.ui;

import androidx.compose.ui.layout.OnPlacedModifierKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.chat.ChatScreens;
import app.chat.ChatView;
import app.crashlog.DiagnosticEvent;
import app.cyvora.MemoryPage;
import app.cyvora.SettingsPages;
import app.telrelix.OverlayManager;
import app.doll.MemoryNote;
import app.memory.ChatModel;
import app.provider.ColorTextField;
import app.ui2.ActionEditorDialog;
import app.ui2.EditorScreens;
import app.ui2.ImportDialogs;
import app.ui2.ImportScreens;
import app.ui2.StateSetter;
import app.ui3.MainScreens;


import android.app.Activity;
import android.content.Context;

import com.norroren.app.MainActivity;

import java.util.concurrent.atomic.AtomicReference;


public final class DispatchAction implements Function2 {
    /**
     * Picks the branch in invoke; 1 and 26 have no case of their own, so they take the default
     * path like any other unmatched number.
     */
    public final int variant;

    /**
     * Holds the receiver of the forwarded call in most cases. In case 23 it is an Activity
     * argument, in 27 and 28 a Context, in 15 a Modifier and in 25 a MutableState.
     */
    public final Object extra;

    public final Object value;

    public final Object owner;

    /**
     * Stores the three slots as given; no type is checked until invoke casts them.
     */
    public DispatchAction(Object owner, Object value, Object extra, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.value = value;
        this.extra = extra;
    }

    /**
     * Puts label in value and activity in extra, the slot order that cases 2 to 13 and 22 read
     * back. Most of those cases cast extra to MainActivity, so the activity passed must be one;
     * flags is not stored.
     */
    public DispatchAction(Object owner, Activity activity, String label, int flags, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.extra = activity;
        this.value = label;
    }

    /**
     * Behaves like the four-argument constructor; flags is accepted but not stored.
     */
    public DispatchAction(Object owner, Object value, Object extra, int flags, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.value = value;
        this.extra = extra;
    }

    /**
     * In most composable cases the incoming Integer is only type-checked, by a cast followed by
     * getClass that throws on null or a non-Integer. Its value is then replaced by a fixed
     * constant; only cases 15, 23, 27 and 28 read it.
     */
    @Override
    public final Object invoke(Object richAdapter, Object resourceCleaner) {
        switch (variant) {
            case 0: {
                Composer content = (Composer) richAdapter;
                ((Integer) resourceCleaner).getClass();
                // The constant passed to RecomposeScopeImplKt.updateChangedFlags differs per case (385, 391, 1, 433 and others) and
                // must stay matched to the target method it is handed to.
                int eventKey = RecomposeScopeImplKt.updateChangedFlags(391);
                String label = (String) value;
                // The cast to Modifier.Companion accepts only the bare Modifier object; a chained
                // modifier in extra throws ClassCastException.
                Modifier.Companion modifier = (Modifier.Companion) extra;
                ((ComponentStyle) owner).Title(label, modifier, content, eventKey);
                return Unit.INSTANCE;
            }

            case 2: {
                Composer cleaner = (Composer) richAdapter;
                ((Integer) resourceCleaner).getClass();
                // Cases 2, 3, 4, 8, 10, 11 and 13 make the same renderContent call with constant
                // 385 and differ only in variant number; case 7 makes that call with 1.
                int flags = RecomposeScopeImplKt.updateChangedFlags(385);
                MainActivity event = (MainActivity) extra;
                String label = (String) value;
                ((ActionEditorDialog) owner).renderContent(event, label, cleaner, flags);
                return Unit.INSTANCE;
            }

            case 3: {
                Composer match = (Composer) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int cache = RecomposeScopeImplKt.updateChangedFlags(385);
                MainActivity error = (MainActivity) extra;
                String hint = (String) value;
                ((ActionEditorDialog) owner).renderContent(error, hint, match, cache);
                return Unit.INSTANCE;
            }

            case 4: {
                Composer composer = (Composer) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int lever = RecomposeScopeImplKt.updateChangedFlags(385);
                MainActivity component = (MainActivity) extra;
                String label = (String) value;
                ((ActionEditorDialog) owner).renderContent(component, label, composer, lever);
                return Unit.INSTANCE;
            }

            case 5: {
                Composer composer = (Composer) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int constraints = RecomposeScopeImplKt.updateChangedFlags(385);
                MainActivity activity = (MainActivity) extra;
                String action = (String) value;
                ((ImportScreens) owner).drawPositionPicker(
                        activity, action, composer, constraints);
                return Unit.INSTANCE;
            }

            case 6: {
                Composer composer = (Composer) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                String label = (String) value;
                Function0 onClick = (Function0) extra;
                ((ActionEditorDialog) owner).DollHeaderCard(label, onClick, composer, changed);
                return Unit.INSTANCE;
            }

            case 7: {
                Composer composer = (Composer) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int cache = RecomposeScopeImplKt.updateChangedFlags(1);
                MainActivity activity = (MainActivity) extra;
                String label = (String) value;
                ((ActionEditorDialog) owner).renderContent(activity, label, composer, cache);
                return Unit.INSTANCE;
            }

            case 8: {
                Composer composer = (Composer) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                MainActivity hint = (MainActivity) extra;
                String label = (String) value;

                ((ActionEditorDialog) owner).renderContent(hint, label, composer, changed);
                return Unit.INSTANCE;
            }

            case 9: {
                Composer style = (Composer) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int advance = RecomposeScopeImplKt.updateChangedFlags(385);
                MainActivity activity = (MainActivity) extra;
                String label = (String) value;
                ((EditorScreens) owner).drawOrientationScreen(
                        activity, label, style, advance);
                return Unit.INSTANCE;
            }

            case 10: {
                Composer composer = (Composer) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(385);
                MainActivity activity = (MainActivity) extra;
                String avail = (String) value;
                ((ActionEditorDialog) owner).renderContent(activity, avail, composer, flags);
                return Unit.INSTANCE;
            }

            case 11: {
                Composer descriptor = (Composer) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int cache = RecomposeScopeImplKt.updateChangedFlags(385);
                MainActivity capability = (MainActivity) extra;
                String label = (String) value;
                ((ActionEditorDialog) owner).renderContent(capability, label, descriptor, cache);
                return Unit.INSTANCE;
            }

            case 12: {
                Composer composer = (Composer) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                MainActivity blockKey = (MainActivity) extra;
                String label = (String) value;
                ((ImportDialogs) owner).renderImportPanel(
                        blockKey, label, composer, changed);
                return Unit.INSTANCE;
            }

            case 13: {
                Composer composer = (Composer) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int slot = RecomposeScopeImplKt.updateChangedFlags(385);
                MainActivity activity = (MainActivity) extra;
                String label = (String) value;
                ((ActionEditorDialog) owner).renderContent(activity, label, composer, slot);
                return Unit.INSTANCE;
            }

            case 14: {
                Composer buffer = (Composer) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int cache = RecomposeScopeImplKt.updateChangedFlags(385);
                // Here the Activity sits in value and the callback in extra, the reverse of the
                // slot order used by cases 2 to 13.
                Activity clipboard = (Activity) value;
                Function1 callback = (Function1) extra;
                ((MainScreens) owner).showOptionPicker(clipboard, callback, buffer, cache);
                return Unit.INSTANCE;
            }

            case 15: {
                Composer interaction = (Composer) richAdapter;
                int changed = (Integer) resourceCleaner;
                // Runs the body unless the two lowest bits of changed equal 2: changed 2 or 6
                // skips to the group end, while 0, 1 or 3 draws. The lowest bit is passed on as
                // the second argument.
                if (interaction.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Object remembered = interaction.rememberedValue();
                    // The remembered slot keeps one ColorTextField built around the value state,
                    // so later passes reuse the same onPlaced callback instead of creating a new
                    // one.
                    if (remembered == RuntimeShims.Empty) {
                        remembered = new ColorTextField((MutableState) value, 1);
                        interaction.updateRememberedValue(remembered);
                    }
                    Function1 callback = (Function1) remembered;
                    Modifier modifier = OnPlacedModifierKt.onPlaced((Modifier) owner, callback);
                    // Uses top-start alignment, and true as the second argument, which for a
                    // Compose Box passes the incoming minimum constraints on to the content.
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.TopStart, true);
                    int compositeKeyHash = Long.hashCode(interaction.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = interaction.getCurrentCompositionLocalMap();
                    // The modifier is resolved against this composer, and the node receives the
                    // resolved result rather than the raw modifier.
                    Modifier materialized = ComposedModifierKt.materializeModifier(interaction, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 factory = NodeShims.Constructor;
                    // Emits a layout node that hosts the content lambda.
                    interaction.startReusableNode();
                    // A node is created only while the composer is inserting new content; on
                    // recomposition the existing node is reused, and the setters below update it
                    // in both cases.
                    if (interaction.getInserting()) {
                        interaction.createNode(factory);
                    } else {
                        interaction.useNode();
                    }
                    // These setters must run after the node is created or reused and before the
                    // content lambda. endNode must close each startReusableNode, or the composer's
                    // group structure no longer matches.
                    RuntimeShims.set(interaction, NodeShims.SetMeasurePolicy, measurePolicy);
                    RuntimeShims.set(interaction, NodeShims.SetResolvedCompositionLocals, localMap);
                    RuntimeShims.set(interaction, compositeKeyHash, NodeShims.SetCompositeKeyHash);
                    RuntimeShims.init(interaction, NodeShims.ApplyOnDeactivatedNodeAssertion);
                    RuntimeShims.set(interaction, NodeShims.SetModifier, materialized);
                    // The content lambda gets 0 as its changed flags rather than anything derived
                    // from changed.
                    int contentFlags = 0;
                    ((ComposableLambdaImpl) extra).invoke(interaction, Integer.valueOf(contentFlags));
                    interaction.endNode();
                } else {
                    // Skipping leaves the node and content from the previous pass in place.
                    interaction.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 16: {
                Composer interaction = (Composer) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(433);
                Activity activity = (Activity) value;
                Function0 onDismiss = (Function0) extra;
                ((SettingsPages) owner).drawClearOldRecords(activity, onDismiss, interaction, changed);
                return Unit.INSTANCE;
            }

            case 17: {
                Composer composer = (Composer) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int cache = RecomposeScopeImplKt.updateChangedFlags(385);
                Activity activity = (Activity) value;
                DiagnosticEvent diagnostic = (DiagnosticEvent) extra;
                ((SettingsPages) owner).drawErrorDetail(activity, diagnostic, composer, cache);
                return Unit.INSTANCE;
            }

            case 18: {
                Composer content = (Composer) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int candidate = RecomposeScopeImplKt.updateChangedFlags(385);
                DiagnosticEvent event = (DiagnosticEvent) value;
                Function0 onClick = (Function0) extra;
                ((SettingsPages) owner).drawErrorItem(
                        event, onClick, content, candidate);
                return Unit.INSTANCE;
            }

            case 19: {
                Composer composer = (Composer) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(55);
                String name = (String) value;
                String text = (String) extra;
                ((SettingsPages) owner).drawNameValue(name, text, composer, changed);
                return Unit.INSTANCE;
            }

            case 20: {
                Composer composer = (Composer) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(49);
                MemoryNote note = (MemoryNote) value;
                Function0 onDismiss = (Function0) extra;
                ((MemoryPage) owner).MemoryDetailDialog(note, onDismiss, composer, changed);
                return Unit.INSTANCE;
            }

            case 21: {
                Composer composer = (Composer) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                String label = (String) value;
                String text = (String) extra;
                ((MemoryPage) owner).InfoRow(label, text, composer, changed);
                return Unit.INSTANCE;
            }

            case 22: {
                Composer composer = (Composer) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                Activity activity = (Activity) extra;
                String label = (String) value;
                ((MemoryPage) owner).MemoryGraphScreen(activity, label, composer, changed);
                return Unit.INSTANCE;
            }

            case 23: {
                Composer composer = (Composer) richAdapter;
                int changed = (Integer) resourceCleaner;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Passes 3072 directly, without updateChangedFlags, and calls the static
                    // SettingsPages.modelPage rather than owner; owner here is the Activity
                    // argument.
                    SettingsPages.modelPage.drawModelEditor((Activity) owner, (String) value, (ChatModel) extra, composer, 3072);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // This ImportDialogs is written out in full as app.sheet.ImportDialogs because it is a
            // different class from the imported app.ui2 one used by case 12.
            case 24: {
                Composer composer = (Composer) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int cache = RecomposeScopeImplKt.updateChangedFlags(385);
                AtomicReference reference = (AtomicReference) extra;
                ((app.sheet.ImportDialogs) owner).Content((Activity) value, reference, composer, cache);
                return Unit.INSTANCE;
            }

            case 25: {
                // Not a composable case: both arguments arrive as strings, a fallback first and a
                // result second, and anything else makes the casts throw.
                String fallback = (String) richAdapter;
                String result = (String) resourceCleaner;
                ((MutableState) owner).setValue(Boolean.FALSE);
                // owner has just been set false; next, value gets whether a result arrived, and
                // extra then gets the chosen text, in that order.
                Boolean present = result != null;
                ((MutableState) value).setValue(present);
                String text;
                // The text is the result when present, else the fallback, else an empty string.
                // For example, ("a", null) gives "a", (null, null) gives "" and ("a", "b") gives
                // "b".
                if (result == null) {
                    if (fallback == null) {
                        text = "";
                    } else {
                        text = fallback;
                    }
                } else {
                    text = result;
                }
                ((MutableState) extra).setValue(text);
                return Unit.INSTANCE;
            }

            // Cases 27 and 28 differ only in the OverlayManager instance and method used. Both
            // pass 0 as changed flags and run under the same skip check as case 15.
            case 27: {
                Composer composer = (Composer) richAdapter;
                int changed = (Integer) resourceCleaner;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    OverlayManager.instance.showPreview(
                            (Context) owner, (String) value, (StateSetter) extra, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 28: {
                Composer composer = (Composer) richAdapter;
                int changed = (Integer) resourceCleaner;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    OverlayManager.secondInstance.showOrientedPreview(
                            (Context) owner, (String) value, (StateSetter) extra, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Any variant above 28 falls through to the message list below.
            default:
                break;
        }

        // Variants 1 and 26, negative values and every other unmatched number also reach here. So
        // a variant without its own case draws the chat message list, with value cast to ChatView
        // and extra to Modifier.
        Composer composer = (Composer) richAdapter;
        ((Integer) resourceCleaner).getClass();
        int receiverId = RecomposeScopeImplKt.updateChangedFlags(385);
        ChatView chatView = (ChatView) value;

        Modifier modifier = (Modifier) extra;
        ((ChatScreens) this.owner).drawMessageList(chatView, modifier, composer, receiverId);
        return Unit.INSTANCE;
    }
}

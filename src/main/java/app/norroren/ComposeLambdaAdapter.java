/*
 * Runs one two-argument composable call through one of twenty-one bodies chosen by kind. Cases 0
 * to 19 each cast arg1 and arg2 to the types that body needs and call a library or app composable.
 * Any other kind draws a summary divider through ChatScreens. The Composer arrives as the first
 * argument and the boxed changed flags as the second. Depending on the case, slot is either folded
 * into the changed flags passed on or passed as an ordinary integer argument. Only cases 1, 4 and
 * 18 can skip their body.
 */
package app.norroren;

import androidx.compose.runtime.Composer;
import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.text.AnnotatedStringResolveInlineContentKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import app.ui.ComposeValues;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


import android.app.Activity;
import android.content.Context;

import app.chat.ChatListUi;
import app.chat.ChatScreens;
import app.cyvora.SettingsPages;
import app.memory.PetManager;
import app.provider.ProviderDialogs;
import app.ui2.ActionEditorDialog;
import app.ui2.BranchRunner;
import app.ui3.MainScreens;

import java.util.List;

/**
 * Composable lambda bodies sharing one class; {@code kind} selects which body runs.
 */
public final class ComposeLambdaAdapter implements Function2 {
    /**
     * Set at construction and never changed; any value outside 0 to 19 falls to the default body.
     */
    public final int kind;
    /**
     * In cases 0, 2, 3, 5, 7, 9 to 14 and 19 this is the caller's changed-flags value. In cases 1,
     * 4, 6, 8, 15 to 18 and the default it is a row, index, count or scale argument passed on as
     * is.
     */
    public final int slot;
    /**
     * Both arguments are held as plain objects and each case casts them, so a kind paired with the
     * wrong argument types fails with ClassCastException only when invoke runs.
     */
    public final Object arg1;
    public final Object arg2;

    /**
     * arg2 is declared String here, so only kinds that read arg2 as a String or Object fit
     * instances built through this constructor.
     */
    public ComposeLambdaAdapter(int slot, int ignored, int kind, Object arg1, String arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.slot = slot;
    }

    /**
     * a0 is the Composer and a1 the boxed changed flags; every case returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object a0, Object a1) {
        switch (kind) {
            case 0: {
                Composer $c = (Composer) a0;
                ((Integer) a1).intValue();
                // The incoming a1 flags are only unboxed, which fails on null, and then dropped.
                // The flags passed on are slot with its lowest bit set, run through
                // updateChangedFlags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(slot | 1);
                AnnotatedStringResolveInlineContentKt.InlineChildren((AnnotatedString) arg1, (List) arg2, $c, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $c = (Composer) a0;
                int $changed = (Integer) a1;
                // shouldExecute decides whether this group runs or may be skipped; its first
                // argument is false when the two low bits of the flags equal 2. On skip,
                // skipToGroupEnd keeps the content emitted before.
                if ($c.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    ActionEditorDialog dialog = ActionEditorDialog.DEFAULT2;
                    int row = slot;
                    // The non-short-circuit | makes changed run on all three inputs, so each
                    // current value is recorded for the next comparison even when an earlier input
                    // has already changed.
                    boolean changed = $c.changed(row);
                    Function0 first = (Function0) arg1;
                    changed = changed | $c.changed(first);
                    Function0 second = (Function0) arg2;
                    changed = changed | $c.changed(second);
                    Object onClick = $c.rememberedValue();
                    // Remembered click handler, rebuilt only when its inputs change
                    if (changed || onClick == ComposeValues.Empty) {
                        onClick = new BranchRunner(row, first, second);
                        $c.updateRememberedValue(onClick);
                    }
                    // The remembered handler is passed, not a fresh BranchRunner, so the button
                    // keeps the same lambda instance across recompositions whose inputs are
                    // unchanged.
                    dialog.ShowLabeledButton("\u5217\u6570  \u203a", false, (Function0) onClick, $c, 3126);
                } else {
                    $c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer $c = (Composer) a0;
                ((Integer) a1).getClass();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(slot | 1);
                String startText = (String) arg2;
                ((ActionEditorDialog) arg1).ShowTitledCard(startText, $c, $changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer $c = (Composer) a0;
                ((Integer) a1).getClass();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(slot | 1);
                MainScreens linesField = (MainScreens) arg1;
                linesField.showUnderConstruction((String) arg2, $c, $changed);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer $c = (Composer) a0;
                int $changed = (Integer) a1;
                if ($c.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // Here slot is a plain argument of showModelList, and the flags are a fixed
                    // constant rather than derived from a1.
                    ProviderDialogs.defaultInstance.showModelList((Activity) arg1, (String) arg2, slot, $c, 24576);
                } else {
                    $c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer $c = (Composer) a0;
                ((Integer) a1).getClass();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(slot | 1);
                String startText = (String) arg2;
                ((SettingsPages) arg1).drawCaption(startText, $c, $changed);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer $c = (Composer) a0;
                ((Integer) a1).getClass();
                // slot is the first argument of tabSelector here, so the flags passed on come from
                // a fixed constant instead of slot.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(49);
                int holdState = slot;
                Function1 onPick = (Function1) arg2;
                ((SettingsPages) arg1).tabSelector(holdState, onPick, $c, $changed);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer $c = (Composer) a0;
                ((Integer) a1).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(slot | 1);
                ((SettingsPages) arg1).drawEmptyState((String) arg2, $c, $changed);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer $c = (Composer) a0;
                ((Integer) a1).getClass();
                // Same pattern as case 6: slot goes in as the count argument and the flags are a
                // fixed constant.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(55);
                String startLabel = (String) arg2;
                int countState = slot;
                ((SettingsPages) arg1).drawSectionHeader(startLabel, countState, $c, $changed);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer $c = (Composer) a0;
                ((Integer) a1).getClass();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(slot | 1);
                ((SettingsPages) arg1).drawFloatingButton((Context) arg2, $c, $changed);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer $c = (Composer) a0;
                ((Integer) a1).getClass();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(slot | 1);
                Function2 content = (Function2) arg2;
                // Provides a single value; case 11 makes the same call with an array of values.
                CompositionLocalKt.CompositionLocalProvider((ProvidedValue) arg1, content, $c, $changed);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer $c = (Composer) a0;
                ((Integer) a1).getClass();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(slot | 1);
                CompositionLocalKt.CompositionLocalProvider((ProvidedValue[]) arg1, (Function2) arg2, $c, $changed);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer $c = (Composer) a0;
                ((Integer) a1).intValue();
                // Unlike the other cases, the low bit is set after updateChangedFlags rather than
                // before. For example, slot 4 gives updateChangedFlags(4) | 1.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(slot) | 1;
                ((ComposableLambdaImpl) arg1).invoke(arg2, $c, $changed);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer $c = (Composer) a0;
                ((Integer) a1).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(slot | 1);
                ((Transition) arg1).animateTo$animation_core(arg2, $c, $changed);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer $c = (Composer) a0;
                ((Integer) a1).getClass();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(slot | 1);
                CanvasKt.Canvas((Modifier) arg1, (Function1) arg2, $c, $changed);
                return Unit.INSTANCE;
            }
            case 15: {
                Composer $c = (Composer) a0;
                ((Integer) a1).getClass();
                // slot is the scale argument of drawPets, so the flags are a fixed constant.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(49);
                int fullScale = slot;
                Function1 photoOf = (Function1) arg2;
                ((PetManager) arg1).drawPets(fullScale, photoOf, $c, $changed);
                return Unit.INSTANCE;
            }
            case 16: {
                Composer $c = (Composer) a0;
                ((Integer) a1).getClass();
                // Cases 16 and 17 run identical bodies: slot is the item index, arg2 its key, and
                // the flags are updateChangedFlags(1).
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                int index = slot;
                Object key = arg2;
                ((LazyLayoutItemProvider) arg1).Item(index, key, $c, $changed);
                return Unit.INSTANCE;
            }
            case 17: {
                Composer $c = (Composer) a0;
                ((Integer) a1).getClass();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                int index = slot;
                Object key = arg2;
                ((LazyLayoutItemProvider) arg1).Item(index, key, $c, $changed);
                return Unit.INSTANCE;
            }
            case 18: {
                Composer $c = (Composer) a0;
                int $changed = (Integer) a1;
                // Unlike cases 16 and 17, this body honours skipping and passes flags 0 to Item.
                if ($c.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    ((LazyLayoutItemProvider) arg1).Item(slot, arg2, $c, 0);
                } else {
                    $c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer $c = (Composer) a0;
                ((Integer) a1).getClass();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(slot | 1);
                String key = (String) arg2;
                ((ChatListUi) arg1).SectionCaption(key, $c, $changed);
                return Unit.INSTANCE;
            }
            // Reached for every kind not listed above, negative values included. slot is passed as
            // the second argument of drawSummaryDivider.
            default: {
                Composer $c = (Composer) a0;
                ((Integer) a1).getClass();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(385);
                String state = (String) arg2;
                ((ChatScreens) arg1).drawSummaryDivider(state, slot, $c, $changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes kind 1: slot becomes the row, and the two callbacks feed the remembered BranchRunner.
     */
    public ComposeLambdaAdapter(int slot, Function0 arg1, Function0 arg2) {
        kind = 1;
        this.slot = slot;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Fixes kind 18, with slot as the item index and arg2 as its key.
     */
    public ComposeLambdaAdapter(int slot, Object arg2, LazyLayoutItemProvider arg1) {
        kind = 18;
        this.arg1 = arg1;
        this.slot = slot;
        this.arg2 = arg2;
    }

    /**
     * Differs from the next constructor only in parameter order. The kind passed must match the
     * runtime types of arg1 and arg2.
     */
    public ComposeLambdaAdapter(Object arg1, int slot, Object arg2, int ignored, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.slot = slot;
        this.arg2 = arg2;
    }

    public ComposeLambdaAdapter(Object arg1, Object arg2, int slot, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.slot = slot;
    }
}

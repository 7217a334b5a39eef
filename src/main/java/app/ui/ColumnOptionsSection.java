/*
 * Wraps one of three composable calls as a function of a Composer and a flags number, chosen by
 * variant: 0 calls ComponentStyle.Gap, 1 draws a column-count picker and any other value calls
 * ChatListUi.UnreadBadge, each using the stored value. target holds the receiver or, for the
 * picker, the selection callback, so its runtime type must match the variant or the cast in invoke
 * fails.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.doll.AppPrefs;
import app.ui2.ActionEditorDialog;
import app.chat.ChatListUi;

public final class ColumnOptionsSection implements Function2 {
    public final int variant;
    public final int value;
    public final Object target;

    /**
     * Picker form: variant is fixed at 1 and value is the currently selected column count.
     */
    public ColumnOptionsSection(int value, Function1 onSelect) {
        this.variant = 1;
        this.value = value;
        this.target = onSelect;
    }

    public ColumnOptionsSection(Object target, int value, int variant) {
        this.variant = variant;
        this.target = target;
        this.value = value;
    }

    public ColumnOptionsSection(Object target, int value, int extra, int variant) {
        this.variant = variant;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        if (variant == 0) {
            Composer $composer = (Composer) obj;
            ((Number) obj2).intValue();
            int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
            ((ComponentStyle) this.target).Gap(this.value, updated, $composer);
            return Unit.INSTANCE;
        }
        if (variant == 1) {
            Composer composer = (Composer) obj;
            int flags = ((Number) obj2).intValue();
            // The body runs only when the composer says this group must execute; otherwise
            // skipToGroupEnd keeps the previous output.
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                for (int columns : AppPrefs.COLUMN_COUNTS) {
                    ActionEditorDialog actionEditorDialog = ActionEditorDialog.INSTANCE;
                    // Counts 1 and 2 get their own labels and every other count gets the
                    // three-column label; the selected count also gets a check mark appended.
                    String str = columns != 1 ? columns != 2 ? "三列" : "两列" : "一列";
                    if (columns == this.value) {
                        str = str.concat("  ✓");
                    }
                    boolean selected = columns == this.value;
                    Function1 function1 = (Function1) this.target;
                    // The click callback is rebuilt only when the callback or the count changed or
                    // nothing is remembered yet, so the same DraftSnapshot is reused across
                    // recompositions.
                    boolean changed = composer.changed(function1) | composer.changed(columns);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == RuntimeShims.Empty) {
                        remembered = new DraftSnapshot(function1, columns, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    actionEditorDialog.ShowLabeledButton(str, selected, (Function0) remembered, composer, 3072);
                }
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        Composer $composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
        ((ChatListUi) this.target).UnreadBadge(this.value, updated, $composer);
        return Unit.INSTANCE;
    }
}

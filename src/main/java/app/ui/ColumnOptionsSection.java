package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.doll.AppPrefs;
import app.ui2.ActionEditorDialog;
import app.chat.ChatListUi;

/**
 * One composable body per variant: 0 Gap, 1 column-count picker, 2 to 4 forwarded content, and any
 * other value UnreadBadge.
 */
public final class ColumnOptionsSection implements Function2 {
    public final int variant;
    public final int value;
    public final Object target;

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

    /**
     * The extra argument is not stored.
     */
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
            // 49 is passed as a fixed changed mask instead of a value derived from a caller.
            int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
            ((ComponentStyle) this.target).Gap(this.value, updated, $composer);
            return Unit.INSTANCE;
        }
        if (variant == 1) {
            Composer composer = (Composer) obj;
            int flags = ((Number) obj2).intValue();
            // Skips the body when the composer reports nothing changed, and then Y() skips the
            // group.
            if (composer.V(flags & 1, (flags & 3) != 2)) {
                for (int columns : AppPrefs.COLUMN_COUNTS) {
                    ActionEditorDialog actionEditorDialog = ActionEditorDialog.INSTANCE;
                    // Counts other than 1 and 2 are labelled as three columns.
                    String str = columns != 1 ? columns != 2 ? "三列" : "两列" : "一列";
                    if (columns == this.value) {
                        str = str.concat("  ✓");
                    }
                    boolean selected = columns == this.value;
                    Function1 function1 = (Function1) this.target;
                    // The click lambda is rebuilt only when the callback or column changes, so
                    // each recomposition does not allocate a new one.
                    boolean changed = composer.f(function1) | composer.d(columns);
                    Object remembered = composer.Q();
                    if (changed || remembered == Q.l_2.a) {
                        remembered = new DraftSnapshot(function1, columns, 1);
                        composer.o0(remembered);
                    }
                    actionEditorDialog.ShowLabeledButton(str, selected, (Function0) remembered, composer, 3072);
                }
            } else {
                composer.Y();
            }
            return Unit.INSTANCE;
        }
        if (variant == 2) {
            Composer composer = (Composer) obj;
            ((Number) obj2).intValue();
            int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.value | 1);
            ((K1.d) this.target).a(updated, composer);
            return Unit.INSTANCE;
        }
        if (variant == 3) {
            Composer composer = (Composer) obj;
            int flags = ((Number) obj2).intValue();
            if (composer.V(flags & 1, (flags & 3) != 2)) {
                w.i_2 provider = (w.i_2) this.target;
                // value is a global index; subtracting the interval start gives the index within
                // that interval.
                y.i_2 interval = provider.b.b.c(this.value);
                ((w.g_2) interval.c).c.d(provider.c, Integer.valueOf(this.value - interval.a), composer, 0);
            } else {
                composer.Y();
            }
            return Unit.INSTANCE;
        }
        if (variant == 4) {
            Composer composer = (Composer) obj;
            int flags = ((Number) obj2).intValue();
            if (composer.V(flags & 1, (flags & 3) != 2)) {
                y.i_2 interval = ((x.h_2) this.target).b.c.c(this.value);
                int index = this.value;
                ((x.f_2) interval.c).d.d(x.i_2.a, index - interval.a, composer, 6);
            } else {
                composer.Y();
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

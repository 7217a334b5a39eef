package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.ui2.ShizukuAction;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The doll tab's top-bar actions and their callbacks; kind picks the body: 4 draws the "添加人偶" button
 * (Function3 row content), 5 is its click (waits for the doll:add page's result, then opens that page),
 * 6 is that result (bumps refresh so the doll groups reload).
 */
public final class HeaderActions implements Function3, Function0, kotlin.jvm.internal.FunctionBase {
    public final DhColors colors;
    public final MainActivity activity;
    public final State refresh;
    public final int kind;

    public HeaderActions(DhColors colors, MainActivity activity, State refresh, int kind) {
        this.colors = colors;
        this.activity = activity;
        this.refresh = refresh;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            boolean argsChanged = composer.changedInstance(this.activity) | composer.changed(this.refresh);
            Object onAdd = composer.rememberedValue();
            if (argsChanged || onAdd == ComposeValues.Empty) {
                onAdd = new HeaderActions(this.colors, this.activity, this.refresh, 5);
                composer.updateRememberedValue(onAdd);
            }
            ComponentStyle.OUTLINED.IconButton(2131165388, 20.0F, this.colors.subtitle, null, "添加人偶", null,
                    (Function0) onAdd, composer, 0, 40);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 5:
                Navigation.onResult("doll:add", new HeaderActions(this.colors, this.activity, this.refresh, 6));
                new ShizukuAction(this.activity, 13).invoke();
                return Unit.INSTANCE;
            default:
                MutableState counter = (MutableState) this.refresh;
                counter.setValue(((Number) counter.getValue()).intValue() + 1);
                return Unit.INSTANCE;
        }
    }

    /** The arity this kind is called with; Kotlin's function casts (ComposableLambdaImpl's on its block) check it. */
    @Override
    public final int getArity() {
        return this.kind == 5 || this.kind == 6 ? 0 : 3;
    }
}

/*
 * Wraps a label and a composable content lambda as a Compose two-argument function: invoking it
 * with a Composer draws them through LabeledText.showLabel and returns Unit.
 */
package ui.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.core.LabeledText;

public final class LabeledContent implements Function2 {
    public final int kind;
    public final String label;
    public final ComposableLambda content;
    public final int flags;

    /**
     * Argument order differs from field order: the third argument is stored as flags and the
     * fourth as kind.
     */
    public LabeledContent(String string, ComposableLambda composableLambda, int n, int n2) {
        this.kind = n2;
        this.label = string;
        this.content = composableLambda;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                object = (Composer)object;
                object2 = (Integer)object2;
                // Bit 0 is set on the stored flags before updateChangedFlags, e.g. flags 6 becomes
                // 7.
                LabeledText.showLabel(this.label, this.content, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
        object = (Composer)object;
        object2 = (Integer)object2;
        LabeledText.showLabel(this.label, this.content, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}

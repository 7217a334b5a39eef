/*
 * Draws a full-width Compose row with two stat items of equal width: the peak token count,
 * formatted through PetManager.formatCount, and the request count followed by a unit suffix. The
 * lambda ignores its row-scope argument and reads the composer and the changed flags. If the
 * composer reports that it need not execute, the lambda skips to the group end. Otherwise it
 * builds the row's layout node by hand, setting the measure policy, composition locals, key hash
 * and modifier. It then emits both items through PetManager.statItem and closes the node.
 */
package app.memory;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import java.util.Objects;

/** Card content with the peak token count and the number of requests. */
public final class PeakTokenCard implements Function3 {

    public final long peakTokens;

    /**
     * Shown as a plain number with its suffix, with no formatCount grouping.
     */
    public final long requestCount;

    public PeakTokenCard(long peakTokens, long requestCount) {
        this.peakTokens = peakTokens;
        this.requestCount = requestCount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // When the changed flags let the composer skip this call, skipToGroupEnd keeps the slot
        // table in step without emitting the row.
        if (!composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap scope = composer.getCurrentCompositionLocalMap();
        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
        Function0 factory = ComposeUiNode.Companion.getConstructor();
        composer.startReusableNode();
        // On first composition a new node comes from the factory; on later compositions the
        // existing node is reused.
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        composer.apply(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        composer.apply(scope, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        // The composite key hash is stored and applied only when the node is new or the stored
        // hash differs.
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), hashCode)) { composer.updateRememberedValue(hashCode); composer.apply(hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash()); }
        if (composer.getInserting()) composer.apply(Unit.INSTANCE, (Function2<ComposeUiNode, Unit, Unit>) (node, unit) -> ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion().invoke(node));
        composer.apply(rowModifier, ComposeUiNode.Companion.getSetModifier());
        PetManager petManager = PetManager.INSTANCE;
        // Both items use weight 1 with fill set to true, so each takes half the row width.
        petManager.statItem("峰值 Token", PetManager.formatCount(this.peakTokens), RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), composer, 6);
        petManager.statItem("请求次数", this.requestCount + " 次", RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), composer, 6);
        // Must pair with startReusableNode above; an unmatched node would corrupt the composer's
        // group structure.
        composer.endNode();
        return Unit.INSTANCE;
    }
}

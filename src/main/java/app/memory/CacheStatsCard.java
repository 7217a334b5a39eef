/*
 * Draws a full-width Compose row with two stat items of equal width: the cache hit count,
 * formatted through PetManager.formatCount, and the cache rate text exactly as given. The lambda
 * receives a row scope that it ignores, then the composer and the changed flags. If the composer
 * reports that it need not execute, the lambda skips to the group end and emits nothing. Otherwise
 * it builds the row's layout node by hand, setting the measure policy, composition locals, key
 * hash and modifier. It then emits both items through PetManager.statItem and closes the node.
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

/** Card content with the cache hit count and the cache rate. */
public final class CacheStatsCard implements Function3 {

    /**
     * Kept as a raw count and formatted only when the row is drawn.
     */
    public final long cacheHits;

    /**
     * Text that is already formatted and shown unchanged.
     */
    public final String cacheRate;

    /**
     * The rate string comes first and the count second, so callers must not swap them.
     */
    public CacheStatsCard(String str, long cacheHits) {
        this.cacheHits = cacheHits;
        this.cacheRate = str;
    }

    @Override
    public final Object invoke(Object obj, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // When the changed flags let the composer skip this call, skipToGroupEnd keeps the slot
        // table in step without rebuilding the row.
        if (!composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
        // Items are laid out from the start edge and aligned to the top of the row.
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
        // The composite key hash is stored and pushed to the node only when the node is new or the
        // stored hash differs.
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), hashCode)) { composer.updateRememberedValue(hashCode); composer.apply(hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash()); }
        if (composer.getInserting()) composer.apply(Unit.INSTANCE, (Function2<ComposeUiNode, Unit, Unit>) (node, unit) -> ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion().invoke(node));
        composer.apply(rowModifier, ComposeUiNode.Companion.getSetModifier());
        PetManager petManager = PetManager.INSTANCE;
        // Both items use weight 1 with fill set to true, so they split the row width in half.
        petManager.statItem("缓存命中", PetManager.formatCount(this.cacheHits), RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), composer, 6);
        petManager.statItem("缓存率", this.cacheRate, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), composer, 6);
        // Closes the node opened by startReusableNode; every path that opens it must reach this
        // call to keep the composer's groups balanced.
        composer.endNode();
        return Unit.INSTANCE;
    }
}

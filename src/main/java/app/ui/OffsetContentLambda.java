/*
 * Emits one column layout node, arranged from the top and aligned to the start, and runs the given
 * content inside it with ColumnScope. The modifier applies padding with 16 and 0, then a second
 * padding whose last value is 24 plus extraPadding: for example, extraPadding 8 gives 32. invoke
 * follows the node-emission order: start a reusable node, create or reuse it, apply the measure
 * policy, composition locals, key hash and modifier, run the content, then end the node.
 */
package app.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import java.util.Objects;

public final class OffsetContentLambda implements kotlin.jvm.functions.Function3 {
    public final int extraPadding;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;

    public OffsetContentLambda(int extraPadding, androidx.compose.runtime.internal.ComposableLambdaImpl content) {
        this.extraPadding = extraPadding;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int flags = (Integer) flagsArg;
        // Execution is needed unless flags has 16 set and 1 clear. For example, flags 16 lets the
        // composer skip the group, while 17 or 0 force it to run.
        if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            androidx.compose.ui.Modifier modifier = LayoutShims.padding(LayoutShims.padding(androidx.compose.ui.Modifier.Companion, 16, 0.0f), 0.0f, 0.0f, 0.0f, ((float) 24) + extraPadding);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // While inserting, a new node is built from factory. Otherwise the node from the
            // previous composition is reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            composer.apply(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            composer.apply(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            // The key hash is stored and applied only while inserting or when the remembered hash
            // has changed, which avoids redundant node updates.
            if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), compositeKeyHash)) { composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash()); }
            if (composer.getInserting()) composer.apply(kotlin.Unit.INSTANCE, (kotlin.jvm.functions.Function2<ComposeUiNode, kotlin.Unit, kotlin.Unit>) (node, unit) -> ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion().invoke(node));
            composer.apply(materialized, ComposeUiNode.Companion.getSetModifier());
            // The content runs between starting and ending the node, so whatever it emits becomes
            // a child of this column.
            content.invoke(ColumnScopeInstance.INSTANCE, composer, 6);
            // endNode pairs with startReusableNode above. Removing either one breaks the
            // composer's group structure.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
